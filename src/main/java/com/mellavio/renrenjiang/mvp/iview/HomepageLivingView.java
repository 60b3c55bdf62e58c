/*
 * View contract for a homepage live entry, with separate ongoing and ended displays of one bean
 * type.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.HomepageLivingBean;

public interface HomepageLivingView {

    void showLiving(HomepageLivingBean bean);

    void showLivingEnded(HomepageLivingBean bean);
}
