/*
 * Builds the button list for a beauty panel type. Each call returns a new list with new nodes, so
 * intensity changes on one list do not affect another.
 */
package com.mellavio.renrenjiang.qiniu;

import com.mellavio.renrenjiang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a beauty panel by type.
 */
public class ItemGetPresenter {
    /** Face beautification: smoothing, whitening, sharpening. */
    public static final int TYPE_BEAUTY_FACE = 0x70000;
    /**
     * Node ids are offsets from the type value, 0x70001 to 0x70003, so they never equal the type
     * itself.
     */
    public static final int NODE_SMOOTH = TYPE_BEAUTY_FACE + 1;
    public static final int NODE_WHITEN = TYPE_BEAUTY_FACE + 2;
    public static final int NODE_SHARPEN = TYPE_BEAUTY_FACE + 3;

    public List<ButtonItem> getButtonItems(int type) {
        List<ButtonItem> items = new ArrayList<>();
        // Any other type returns an empty list, never null. The three face items share icons and
        // start at intensity 0.
        if (type == TYPE_BEAUTY_FACE) {
            items.add(new ButtonItem("磨皮", R.drawable.beauty_off, R.drawable.beauty_on,
                    new ButtonItem.Node(NODE_SMOOTH, "smooth", 0f)));
            items.add(new ButtonItem("美白", R.drawable.beauty_off, R.drawable.beauty_on,
                    new ButtonItem.Node(NODE_WHITEN, "whiten", 0f)));
            items.add(new ButtonItem("锐化", R.drawable.beauty_off, R.drawable.beauty_on,
                    new ButtonItem.Node(NODE_SHARPEN, "sharpen", 0f)));
        }
        return items;
    }
}
