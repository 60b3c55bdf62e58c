/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

public class SpecialAreaShortVideoActivity {}
