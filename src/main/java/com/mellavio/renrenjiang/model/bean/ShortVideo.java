/*
 * Declares an interface with no members, so it asks nothing of any implementing class.
 */
package com.mellavio.renrenjiang.model.bean;

public interface ShortVideo {
}
