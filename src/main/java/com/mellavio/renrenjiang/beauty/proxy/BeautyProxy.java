package com.mellavio.renrenjiang.beauty.proxy;

import android.util.SparseArray;

import com.mellavio.renrenjiang.qiniu.ButtonItem;

/**
 * The app's side of the beauty effects: whether they are on and how strongly each effect node is
 * applied, as the beauty panel sets them, for the renderer to read.
 */
public class BeautyProxy {
    private static final BeautyProxy INSTANCE = new BeautyProxy();

    /** Effects are applied only while this is true. */
    public boolean beautyEnabled = true;
    private final SparseArray<Float> intensities = new SparseArray<>();

    public static BeautyProxy getInstance() {
        return INSTANCE;
    }

    /** Applies node's intensity (update false removes the node). */
    public synchronized void updateComposerNode(ButtonItem.Node node, boolean update) {
        if (node == null) {
            return;
        }
        if (update) {
            intensities.put(node.getId(), node.getIntensity());
        } else {
            intensities.remove(node.getId());
        }
    }

    /** Intensity (0..1) of effect node id; 0 while effects are off or the node is not applied. */
    public synchronized float getIntensity(int nodeId) {
        if (!beautyEnabled) {
            return 0f;
        }
        Float value = intensities.get(nodeId);
        return value == null ? 0f : value;
    }
}
