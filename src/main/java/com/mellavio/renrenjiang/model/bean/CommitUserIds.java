/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.mellavio.renrenjiang.model.bean;

public class CommitUserIds {
}
