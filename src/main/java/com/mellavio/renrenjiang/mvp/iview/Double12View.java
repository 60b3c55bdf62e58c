/*
 * View contract that shows a Double12Bean or its empty state, and separately a HolidayBean.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.Double12Bean;
import com.mellavio.renrenjiang.model.bean.HolidayBean;

public interface Double12View {
    void showDouble12(Double12Bean double12);
    void showDouble12Empty();
    void showHoliday(HolidayBean holiday);

}
