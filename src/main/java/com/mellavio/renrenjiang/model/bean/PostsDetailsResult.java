/*
 * Response wrapper, also a ViewModel, pairing a result string with the PostsDetailsBean payload,
 * both set and read only through plain accessors.
 */
package com.mellavio.renrenjiang.model.bean;

import androidx.lifecycle.ViewModel;

public class PostsDetailsResult extends ViewModel {

    private String result;

    private PostsDetailsBean data;

    public PostsDetailsBean getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(PostsDetailsBean data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }


}
