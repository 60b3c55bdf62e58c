/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.mellavio.renrenjiang.mvp.model;

public class Shopping {
}
