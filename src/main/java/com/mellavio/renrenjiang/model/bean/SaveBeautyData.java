package com.mellavio.renrenjiang.model.bean;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped store of the beauty effect strengths, keyed by effect node id, so the values
 * survive the beauty sheet being closed and opened again.
 */
public class SaveBeautyData extends ViewModel {
    public SparseArray<Float> mProgressMap = new SparseArray<>();
}
