/*
 * Declares an IUserColumnPurchaseModel implementation that adds no members of its own.
 */
package com.mellavio.renrenjiang.mvp.model;

public class UserColumnPurchaseModel implements IUserColumnPurchaseModel {
}
