/*
 * Pairs a gallery PhotoInfo with an int type tag, storing and returning both as given; the type is
 * 0 until set.
 */
package com.mellavio.renrenjiang.model.bean;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PhotoBean {
    private PhotoInfo info;
    private int type;

    public PhotoInfo getInfo(){
        return info;
    }
    public int getType(){
        return type;
    }
    public void setInfo(PhotoInfo info){
        this.info=info;
    }
    public void setType(int type){
        this.type=type;
    }

}
