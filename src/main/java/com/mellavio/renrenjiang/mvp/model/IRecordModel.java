/*
 * Declares no methods of its own beyond those inherited from BaseModel.
 */
package com.mellavio.renrenjiang.mvp.model;

public interface IRecordModel extends BaseModel {
}
