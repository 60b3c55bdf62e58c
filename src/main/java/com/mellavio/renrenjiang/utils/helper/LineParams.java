package com.mellavio.renrenjiang.utils.helper;

/**
 * Where the guide page's connecting lines run, in pixels of the parent layout: from the top of the
 * logo row down to the bottom of the banner, between the banner's left and right edges.
 */
public class LineParams {

    public final int top;
    public final int bottom;
    public final int left;
    public final int right;

    public LineParams(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }
}
