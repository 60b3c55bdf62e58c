/*
 * A ViewModel that doubles as the body type of the comment responses: list and result are filled
 * in the parsed instance, and commentList republishes that list to observers of this instance.
 * Each fetch method records its kind in type, sends the request through a new SendPostsMolde and
 * sets commentList on a response; the two delete methods only pass an id on.
 */
package com.mellavio.renrenjiang.model.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCommentResult extends ViewModel {

    private List<PostCommentBean> list;
    private String result;

    //0：表示从无数据点击回复按钮，1：表示有数据
    private int type=-1;

    public MutableLiveData<List<PostCommentBean>> commentList=new MutableLiveData<>();

    public List<PostCommentBean> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    /**
     * -1 until a fetch method runs; it is set before the request is sent, so it tells which fetch
     * was started last, not which one has answered.
     */
    public int getType() {
        return type;
    }

    public void setList(List<PostCommentBean> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    //获取有数据的评论回复
    public void getPostCommentList(int exercise_submission_id, int limit, int order, String key){
        type=1;
        new SendPostsMolde().replyComment(new Callback<PostCommentResult>() {
            @Override
            public void onResponse(Call<PostCommentResult> call, Response<PostCommentResult> response) {
                if (response.body()!=null){
                    // The parsed body is a separate PostCommentResult; only its list reference
                    // moves into this instance's LiveData.
                    commentList.setValue(response.body().list);
                }else {
                    // A null body publishes null, so observers must handle a missing list as well
                    // as an empty one.
                    commentList.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<PostCommentResult> call, Throwable t) {

            }
        },exercise_submission_id,limit,order,key);
    }

    //获取无数据时直接回复按钮
    public void getPostCommentReplyList(int exercise_submission_id, int limit, int order, String key){
        type=0;
        new SendPostsMolde().updateComment(new Callback<PostCommentResult>() {
            @Override
            public void onResponse(Call<PostCommentResult> call, Response<PostCommentResult> response) {
                // Unlike the fetch above, a null body sets nothing, so observers keep the list
                // they last received.
                if (response.body()!=null){
                    commentList.setValue(response.body().list);
                }
            }

            @Override
            public void onFailure(Call<PostCommentResult> call, Throwable t) {

            }
        },exercise_submission_id,limit,order,key);

    }

    public void deleteComment(int exercise_submission_id){
        // Both callbacks are empty, so neither success nor failure reaches commentList or the
        // caller.
        new SendPostsMolde().getPostExtra(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        },exercise_submission_id);
    }

    public void deleteSubmission(int exercise_submission_id){
        new SendPostsMolde().getPostStatus(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        },exercise_submission_id);
    }



}
