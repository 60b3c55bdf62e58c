/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.mellavio.renrenjiang.model.bean;

public class UpdateMealBean {
}
