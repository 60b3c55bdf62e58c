/*
 * Declares an empty type with no fields or methods.
 */
package com.mellavio.renrenjiang.model.bean;

public class DeleteMealBean {
}
