package com.mellavio.renrenjiang.mvp.iview;

/**
 * The short-video tab. Its presenter only keeps the view; the tab drives its pages itself.
 */
public interface ShortVodeoView {
}
