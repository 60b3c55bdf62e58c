/*
 * Declares an ISpeechModel implementation that adds no members of its own.
 */
package com.mellavio.renrenjiang.mvp.model;

public class SpeechModelImpl implements ISpeechModel {
}
