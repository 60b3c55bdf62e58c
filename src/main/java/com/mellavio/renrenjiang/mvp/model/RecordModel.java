package com.mellavio.renrenjiang.mvp.model;

public class RecordModel implements IRecordModel {
    /**
     * Does nothing. Calling release has no effect in this class.
     */
    @Override
    public void release() {

    }
}
