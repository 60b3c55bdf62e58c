/*
 * Presenter for a single-field service edit screen. initFromIntent reads the title and content
 * extras, sets the view's title, type and input length limit according to the title, and pre-fills
 * the content. returnResult puts the edited text in an Intent under "resultData" for the view to
 * finish with. Every OnServiceEditListener callback here has an empty body, so the presenter
 * reacts to none of those events.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.mellavio.renrenjiang.mvp.iview.ServiceEditProgressView;
import com.mellavio.renrenjiang.mvp.listener.OnServiceEditListener;
import com.mellavio.renrenjiang.mvp.model.ServiceModelImpl;

public  class ServiceEditPresenter extends BasePresenter<ServiceEditProgressView> implements OnServiceEditListener{
        private ServiceEditProgressView view;

        /**
         * attachView must come before getView, so that the local view field holds what the base
         * class returns.
         */
        public ServiceEditPresenter(ServiceEditProgressView<ServiceModelImpl> view) {
        attachView(view);
        this.view = getView();
        }

        @Override
        public void onSubmitStart() {

        }

        @Override
        public void onTitleEmpty() {

        }

        @Override
        public void onUploadFailed(String msg) {

        }

        @Override
        public void onDeleteFailed(String message) {

        }

        @Override
        public void onCreateFailed(String message) {

        }

        @Override
        public void onSaveFailed(String message) {

        }

        @Override
        public void onSaveSuccess(String message) {

        }

        @Override
        public void onDescriptionEmpty() {

        }

        @Override
        public void onPriceEmpty() {

        }

        @Override
        public void onServiceModeEmpty() {

        }

        @Override
        public void onTotalNumberInvalid() {

        }

        @Override
        public void onUnitEmpty() {

        }

        @Override
        public void onTotalNumberEmpty() {

        }

        @Override
        public void onBackgroundEmpty() {

        }

        @Override
        public void onTimeEmpty() {

        }

        @Override
        public void onPlaceEmpty() {

        }

        @Override
        public void onNoticeEmpty() {

        }

        @Override
        public void onDeleteSuccess(String value) {

        }

        @Override
        public void onPriceInvalid() {

        }


        public void returnResult(String content){
                Intent data = new Intent();
                data.putExtra("resultData", content);               //设置返回值

                // The view decides how to finish; the extra key "resultData" has to match the one
                // the receiving screen reads.
                view.finishWithResult(data);
        }

        /**
         * Expects both extras in the intent. The title picks the length limit: the first escaped
         * title constant gives 10, two others give 50, a fourth gives 80, and any other title
         * gives 1000.
         */
        public void initFromIntent(Intent intent){
        String title = intent.getStringExtra("serviceTitle") ;
        String content = intent.getStringExtra("serviceContent");

        view.setTitleText(title);
        view.configureForType(title);
        if(title!=null&&title.equals("\u670d\u52a1\u4ef7\u683c")){
        view.applyInfoMaxLength(10);                                              //设置服务价格的文本框只能输入10个字符
        if(!TextUtils.isEmpty(content)){
        // In the 10-character branch, every "/" is replaced by "@" before fillPriceFields, so
        // "a/b" becomes "a@b". Empty content leaves the fields untouched.
        if(content.contains("/")){
        content = content.replace("/","@");
        }
        view.fillPriceFields(content);
        }
        }else {
        if(title.equals("\u670d\u52a1\u540d\u79f0")||title.equals("\u670d\u52a1\u65f6\u95f4")){
        view.applyInfoMaxLength(50);                                          //服务名称、服务时间都限制50个字符
        }else {
        if(title.equals("\u670d\u52a1\u5730\u70b9")){
        view.applyInfoMaxLength(80);
        }else {
        view.applyInfoMaxLength(1000);
        }
        }
        // Outside that branch, content is placed with setInfoText only when it is non-empty, after
        // the limit is applied.
        if(!TextUtils.isEmpty(content)){
        view.setInfoText(content);
        }
        }
        }

        }
