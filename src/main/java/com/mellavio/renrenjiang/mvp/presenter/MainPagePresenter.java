/*
 * Presenter type with no members beyond what BasePresenter provides.
 */
package com.mellavio.renrenjiang.mvp.presenter;

public class MainPagePresenter extends BasePresenter{
}
