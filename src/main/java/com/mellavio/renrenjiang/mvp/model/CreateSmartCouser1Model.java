/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.mellavio.renrenjiang.mvp.model;

public class CreateSmartCouser1Model{
}
