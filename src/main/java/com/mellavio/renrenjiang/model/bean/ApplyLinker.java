/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ApplyLinker implements Serializable {
}
