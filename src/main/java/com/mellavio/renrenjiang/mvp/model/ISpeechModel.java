/*
 * Interface that declares no methods and extends nothing.
 */
package com.mellavio.renrenjiang.mvp.model;

public interface ISpeechModel {
}
