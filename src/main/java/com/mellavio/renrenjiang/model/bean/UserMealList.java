/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package com.mellavio.renrenjiang.model.bean;

public class UserMealList {
}
