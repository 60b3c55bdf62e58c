package com.mellavio.renrenjiang.mvp.model;

public interface IUserColumnPurchaseModel {
}
