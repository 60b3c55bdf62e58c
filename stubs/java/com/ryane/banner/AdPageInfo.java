// Stand-in for AdPlayBanner's AdPageInfo (the ryane AdPlayBanner library is not served).
package com.ryane.banner;

/** One banner page: title, picture URL, link and its place in the order. */
public class AdPageInfo {
    public final String title;
    public final String picUrl;
    public final String clickUrl;
    public final int order;

    public AdPageInfo(String title, String picUrl, String clickUrl, int order) {
        this.title = title;
        this.picUrl = picUrl;
        this.clickUrl = clickUrl;
        this.order = order;
    }
}
