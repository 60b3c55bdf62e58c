/*
 * Declares an empty class that has no fields, methods or state.
 */
package com.mellavio.renrenjiang.model.bean;

public class AcceptPrizeEggs {
}
