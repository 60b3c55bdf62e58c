/*
 * Collects the pieces of a post, comment or reply as LiveData and sends them to the server in a
 * fixed chain. Images are scaled and uploaded first, then the audio recording, then the video, and
 * only then does sendDataFrom build the JSON body and call the endpoint chosen by type. Each stage
 * checks which later media are present and calls the next stage itself, often from a background
 * thread or an upload callback, so the public entry points only pick the first stage. Uploaded
 * URLs are written back into the same LiveData objects that held the local paths. mResult receives
 * the server reply on success, or null on any detected failure.
 */
package com.mellavio.renrenjiang.model.bean;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;
import com.mellavio.renrenjiang.ui.widget.richtext.ImageUtils;
import com.mellavio.renrenjiang.ui.widget.richtext.SDCardUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostsInfoModel extends ViewModel {

    public MutableLiveData<String> mPostsTitle = new MutableLiveData<>();
    public MutableLiveData<String> mPostsContent = new MutableLiveData<>();
    /**
     * Only entries whose getType() is 5 survive pushImageFile. Each kept entry's info gets its
     * width, height and photo URL filled in before sending.
     */
    public MutableLiveData<List<PhotoBean>> mPostsImageContent = new MutableLiveData<>();
    /**
     * The recording's mPath starts as a local file path and is replaced by the uploaded URL. A
     * path containing "http" is treated as already uploaded.
     */
    public MutableLiveData<PostsRecordBean> mPostsRecord = new MutableLiveData<>();
    /**
     * The video is held in a PostsRecordBean as well. After upload, mPath holds the returned URL
     * and poster holds the returned snapshot URL.
     */
    public MutableLiveData<PostsRecordBean> mPostsVideo = new MutableLiveData<>();
    /**
     * Zero or null means no topic, and createPost then sends null instead of the id.
     */
    public MutableLiveData<Integer> topicId = new MutableLiveData<>();
    public MutableLiveData<String> topicName = new MutableLiveData<>();
    public MutableLiveData<Integer> playerStatus = new MutableLiveData<>();
    /**
     * Selects the endpoint in sendDataFrom: 0 creates a post, 1 submits a reply under mPostId, and
     * 2 and 3 both call getPostDetailByKey with submissionId. It must hold a value before sending,
     * because the comparison unboxes it.
     */
    public MutableLiveData<Integer> type = new MutableLiveData<>();
    public MutableLiveData<Integer> position = new MutableLiveData<>();

    /**
     * Gets the response body when the server answers "ok". It gets null for a failed upload, an
     * unusable upload reply or a non-ok result, so observers tell success from failure by null.
     */
    public MutableLiveData<PostsDetailsResult> mResult = new MutableLiveData<>();

    /**
     * Set by createReply and sent only by the type 1 request.
     */
    private int mPostId;
    private int mCommentId;
    private int mCommentUserid;

    /**
     * Set by createComment1 and createComment2, and sent by the type 2 and 3 requests.
     */
    private int submissionId;
    //pushing count
    private int count = 0;
    private int referId;
    /**
     * Set by createComment2. When it is not empty, sendDataFrom adds it as a "refer" entry.
     */
    private String referName;

    /**
     * Uploads the recording unless its path already contains "http", then hands control to
     * pushVideoFile if a video is present or to sendDataFrom otherwise. The upload runs on a new
     * thread and reports back through an Executable callback. A null reply, or one containing
     * "fail", ends the chain with mResult set to null. mPostsRecord must be non-null, since the
     * first line dereferences it.
     */
    private void pushAudioFile() {
        if (mPostsRecord.getValue().mPath.getValue().contains("http")) {
            if (mPostsVideo.getValue() != null) {
                pushVideoFile();
            } else {
                sendDataFrom();
            }
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpUtils.uploadFilePart(new Executable<String>() {
                        @Override
                        public void execute(String s) {
                            if (s == null || s.contains("fail")) {
                                mResult.postValue(null);
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // postValue applies the URL later on the main thread, so the
                                    // new value is not yet visible when this line returns.
                                    mPostsRecord.getValue().mPath.postValue(jsonObject.getString("url"));
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Polls every 10 ms until the posted URL has landed,
                                            // so the next stage never reads the old local path.
                                            while (!mPostsRecord.getValue().mPath.getValue().contains("http")) {
                                                try {
                                                    Thread.sleep(10);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (mPostsVideo.getValue() != null) {
                                                pushVideoFile();
                                            } else {
                                                sendDataFrom();
                                            }
                                        }
                                    }).start();
                                } catch (Exception e) {
                                    // Any exception, including a reply without a "url" key, is
                                    // reported as failure.
                                    mResult.postValue(null);
                                }
                            }
                        }
                    }, HttpUtils.uploadTempUrl(), mPostsRecord.getValue().mPath.getValue(), "file");
                }
            }).start();
        }
    }

    /**
     * Filters the image list, uploads each image that has no URL yet, and moves on to the audio,
     * video or send stage once every remaining entry has a URL. Scaling, saving and starting the
     * uploads happen on one background thread. Upload replies arrive through callbacks that share
     * count.
     */
    private void pushImageFile() {
        count = 0;
        // Removes entries whose type is not 5 in place, and i-- re-checks the index after the list
        // shifts. Example: types [5, 3, 5] become [5, 5], and the second 5 is examined at index 1
        // after the removal.
        for (int i = 0; i < mPostsImageContent.getValue().size(); i++) {
            if (mPostsImageContent.getValue().get(i).getType() != 5) {
                mPostsImageContent.getValue().remove(i);
                i--;
            }
        }
        // With nothing left to upload, the chain continues directly to the next stage that has
        // data.
        if (mPostsImageContent.getValue() == null || mPostsImageContent.getValue().size() == 0) {
            if (mPostsRecord.getValue() != null) {
                pushAudioFile();
            } else if (mPostsVideo.getValue() != null) {
                pushVideoFile();
            } else {
                sendDataFrom();
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mPostsImageContent.getValue().size(); i++) {
                    // Entries that already have a URL are not uploaded again but count as finished.
                    // If that completes the count, the chain continues from this point.
                    if (mPostsImageContent.getValue().get(i).getInfo().getPhotoUrl() != null) {
                        if (++count == mPostsImageContent.getValue().size()) {
                            if (mPostsRecord.getValue() != null) {
                                pushAudioFile();
                            } else if (mPostsVideo.getValue() != null) {
                                pushVideoFile();
                            } else {
                                sendDataFrom();
                            }
                        }
                        continue;
                    }
                    // Decodes a smaller bitmap with 1024 by 1024 as the requested size and saves
                    // it to app storage. The saved copy is what gets uploaded, and its pixel size
                    // becomes the width and height sent with the image.
                    Bitmap bitmap = ImageUtils.getSmallBitmap(mPostsImageContent.getValue().get(i).getInfo().getPhotoPath(), 1024, 1024);
                    String path = SDCardUtil.saveToAppPath(mPostsImageContent.getValue().get(i).getInfo().getPhotoPath(), bitmap);
                    mPostsImageContent.getValue().get(i).getInfo().setWidth(bitmap.getWidth());
                    mPostsImageContent.getValue().get(i).getInfo().setHeight(bitmap.getHeight());
                    // Captured so each callback writes its URL into the entry its upload belongs
                    // to, whatever index the loop has reached by then.
                    final int finalPos = i;
                    HttpUtils.uploadFilePart(new Executable<String>() {
                        @Override
                        public void execute(String s) {
                            if (s == null || s.contains("fail")) {
                                mResult.postValue(null);
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // A reply carrying "errcode" counts as failure even though it
                                    // parsed as JSON.
                                    if (jsonObject.has("errcode")) {
                                        mResult.postValue(null);
                                    } else {
                                        mPostsImageContent.getValue().get(finalPos).getInfo().setPhotoUrl(jsonObject.getString("url"));
                                        // count tallies images that have a URL. The chain moves on
                                        // only when count equals the list size.
                                        count++;
                                        // Example: with three images, one of them already
                                        // uploaded, the loop raises count to 1 and the callbacks
                                        // raise it to 2 and 3. Only the call that brings it to 3
                                        // starts the next stage.
                                        if (count == mPostsImageContent.getValue().size()) {
                                            if (mPostsRecord.getValue() != null) {
                                                pushAudioFile();
                                            } else if (mPostsVideo.getValue() != null) {
                                                pushVideoFile();
                                            } else {
                                                sendDataFrom();
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A reply that is not JSON, or that lacks "url", ends the
                                    // chain with null.
                                    mResult.postValue(null);
                                }
                            }
                        }
                    }, HttpUtils.uploadTempUrl(), path, "file");
                }
            }
        }).start();
    }

    /**
     * Builds the request body as a JSON array of RequestPostBean entries in a fixed order: images,
     * text, refer, audio, video. It then sends the body to the endpoint chosen by type, reading
     * the URLs the upload stages wrote back. On an "ok" reply it clears the title, content, topic,
     * images and recording, then posts the body to mResult, while any other result posts null. A
     * null body or a call failure leaves mResult unchanged.
     */
    private void sendDataFrom() {
        SendPostsMolde sendPostsMolde = new SendPostsMolde();
        List<RequestPostBean> requestPostBeanList = new ArrayList<>();
        if (mPostsImageContent.getValue() != null) {
            for (int i = 0; i < mPostsImageContent.getValue().size(); i++) {
                RequestPostBean requestPostBean = new RequestPostBean();
                // The URL comes from the upload, and the width and height come from the scaled
                // bitmap in pushImageFile.
                requestPostBean.setContent(mPostsImageContent.getValue().get(i).getInfo().getPhotoUrl());
                requestPostBean.setType("image");
                requestPostBean.setWidth(mPostsImageContent.getValue().get(i).getInfo().getWidth());
                requestPostBean.setHeight(mPostsImageContent.getValue().get(i).getInfo().getHeight());
                requestPostBeanList.add(requestPostBean);
            }
        }

        if (!TextUtils.isEmpty(mPostsContent.getValue())) {
            RequestPostBean requestPostBean = new RequestPostBean();
            requestPostBean.setType("text");
            requestPostBean.setContent(mPostsContent.getValue());
            requestPostBeanList.add(requestPostBean);
        }

        if (!TextUtils.isEmpty(referName)) {
            RequestPostBean requestPostBean = new RequestPostBean();
            requestPostBean.setType("refer");
            requestPostBean.setContent(referName);
            requestPostBeanList.add(requestPostBean);
        }

        if (mPostsRecord.getValue() != null) {
            RequestPostBean requestPostBean = new RequestPostBean();
            requestPostBean.setType("audio");
            requestPostBean.setContent(mPostsRecord.getValue().mPath.getValue());
            requestPostBean.setName("录制音频");
            // The duration is divided by 1000 and truncated, so 65400 becomes 65.
            requestPostBean.setDuration(mPostsRecord.getValue().duration.getValue() / 1000);
            requestPostBeanList.add(requestPostBean);
        }
        if (mPostsVideo.getValue() != null) {
            Log.e("Postinfo", mPostsVideo.getValue().poster.getValue() + "1");
            RequestPostBean requestPostBean = new RequestPostBean();
            requestPostBean.setType("video");
            requestPostBean.setContent(mPostsVideo.getValue().mPath.getValue());
            // The poster is the snapshot URL written by pushVideoFile after an upload.
            requestPostBean.setPoster(mPostsVideo.getValue().poster.getValue());
            requestPostBean.setName("视频");
            requestPostBeanList.add(requestPostBean);
        }

        Gson gson = new Gson();
        String json = gson.toJson(requestPostBeanList);

        // Values outside 0 to 3 match no branch, so nothing is sent and mResult never changes.
        if (type.getValue() == 0) {
            // The topic id is sent as a string, or as null when it is null or 0. The last argument
            // is the fixed value "activity".
            sendPostsMolde.createPost(new Callback<PostsDetailsResult>() {
                @Override
                public void onResponse(Call<PostsDetailsResult> call, Response<PostsDetailsResult> response) {
                    if (response.body() != null) {
                        if (response.body().getResult().equals("ok")) {
                            mPostsTitle.postValue("");
                            mPostsContent.postValue("");
                            topicName.postValue("");
                            topicId.postValue(0);
                            mPostsImageContent.postValue(null);
                            mPostsRecord.postValue(null);
                            mResult.postValue(response.body());
                        } else {
                            mResult.postValue(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PostsDetailsResult> call, Throwable t) {

                }
            }, mPostsTitle.getValue(), json, topicId.getValue() != null && topicId.getValue() != 0 ? String.valueOf(topicId.getValue()) : null, "activity");
        } else if (type.getValue() == 1) {
            sendPostsMolde.submitPostDetail(new Callback<PostsDetailsResult>() {
                @Override
                public void onResponse(Call<PostsDetailsResult> call, Response<PostsDetailsResult> response) {
                    if (response.body() != null) {
                        if (response.body().getResult().equals("ok")) {
                            mPostsTitle.postValue("");
                            mPostsContent.postValue("");
                            topicName.postValue("");
                            topicId.postValue(0);
                            mPostsImageContent.postValue(null);
                            mPostsRecord.postValue(null);
                            mResult.postValue(response.body());
                        } else {
                            mResult.postValue(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PostsDetailsResult> call, Throwable t) {

                }
            }, mPostId, json);
        } else if (type.getValue() == 2) {
            // Types 2 and 3 make the same call with submissionId.
            sendPostsMolde.getPostDetailByKey(new Callback<PostsDetailsResult>() {
                @Override
                public void onResponse(Call<PostsDetailsResult> call, Response<PostsDetailsResult> response) {
                    if (response.body() != null) {
                        if (response.body().getResult().equals("ok")) {
                            mPostsTitle.postValue("");
                            mPostsContent.postValue("");
                            topicName.postValue("");
                            topicId.postValue(0);
                            mPostsImageContent.postValue(null);
                            mPostsRecord.postValue(null);
                            mResult.postValue(response.body());
                        } else {
                            mResult.postValue(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PostsDetailsResult> call, Throwable t) {

                }
            }, submissionId, json);
        } else if (type.getValue() == 3) {
            sendPostsMolde.getPostDetailByKey(new Callback<PostsDetailsResult>() {
                @Override
                public void onResponse(Call<PostsDetailsResult> call, Response<PostsDetailsResult> response) {
                    if (response.body() != null) {
                        if (response.body().getResult().equals("ok")) {
                            mPostsTitle.postValue("");
                            mPostsContent.postValue("");
                            topicName.postValue("");
                            topicId.postValue(0);
                            mPostsImageContent.postValue(null);
                            mPostsRecord.postValue(null);
                            mResult.postValue(response.body());
                        } else {
                            mResult.postValue(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PostsDetailsResult> call, Throwable t) {

                }
            }, submissionId, json);
        }
    }

    /**
     * Stores the submission id for the type 2 and 3 requests, then starts at the first stage that
     * has data: images, then audio, then video, or sends at once when there is none. type must
     * already be set, because this method does not set it.
     */
    public void createComment1(int submissionId) {
        this.submissionId = submissionId;
        if (mPostsImageContent.getValue() != null && mPostsImageContent.getValue().size() > 0) {
            pushImageFile();
        } else {
            if (mPostsRecord.getValue() != null) {
                pushAudioFile();
            } else if (mPostsVideo.getValue() != null) {
                pushVideoFile();
            } else {
                sendDataFrom();
            }
        }
    }

    /**
     * Starts the same way as createComment1, but also stores the reference fields. referName then
     * becomes a "refer" entry in the body.
     */
    public void createComment2(int submissionId, int referId, String referName, int referUserId) {
        this.submissionId = submissionId;
        this.referId = referId;
        this.referName = referName;
        this.mCommentUserid = referUserId;

        if (mPostsImageContent.getValue() != null && mPostsImageContent.getValue().size() > 0) {
            pushImageFile();
        } else {
            if (mPostsRecord.getValue() != null) {
                pushAudioFile();
            } else if (mPostsVideo.getValue() != null) {
                pushVideoFile();
            } else {
                sendDataFrom();
            }
        }
    }

    /**
     * Unlike the other entry points, this checks the image list only for null. An empty list still
     * goes through pushImageFile, which continues the chain when no images remain.
     */
    public void createPost() {
        if (mPostsImageContent.getValue() != null) {
            pushImageFile();
        } else if (mPostsRecord.getValue() != null) {
            pushAudioFile();
        } else if (mPostsVideo.getValue() != null) {
            pushVideoFile();
        } else {
            sendDataFrom();
        }
    }

    /**
     * The id is stored as mPostId, which only the type 1 request sends.
     */
    public void createReply(int topicId) {
        mPostId = topicId;
        if (mPostsImageContent.getValue() != null && mPostsImageContent.getValue().size() > 0) {
            pushImageFile();
        } else {
            if (mPostsRecord.getValue() != null) {
                pushAudioFile();
            } else if (mPostsVideo.getValue() != null) {
                pushVideoFile();
            } else {
                sendDataFrom();
            }
        }
    }

    /**
     * Uploads the video unless its path already contains "http", then calls sendDataFrom. It is
     * the last upload stage, reached from the image or audio stage or straight from an entry
     * point. mPostsVideo must be non-null.
     */
    public void pushVideoFile() {
        if (mPostsVideo.getValue().mPath.getValue().contains("http")) {
            sendDataFrom();
        } else {
            // "?type=video" is appended to the temporary upload URL, and the callback receives the
            // raw reply string.
            HttpUtils.uploadTimestampedFile(new Executable<String>() {
                @Override
                public void execute(String s) {
                    if (s == null || s.contains("fail")) {
                        mResult.postValue(null);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            mPostsVideo.getValue().mPath.postValue(jsonObject.getString("url"));
                            // The poster is posted after mPath, and the wait below watches the
                            // poster.
                            mPostsVideo.getValue().poster.postValue(jsonObject.getString("snapshot"));

                            Log.e("Postinfo", jsonObject.getString("snapshot"));
                            Log.e("Postinfo", Thread.currentThread().getName());
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits in 10 ms steps until the posted snapshot is visible,
                                    // since postValue applies it later on the main thread and
                                    // sendDataFrom reads it.
                                    while (TextUtils.isEmpty(mPostsVideo.getValue().poster.getValue())) {
                                        try {
                                            Thread.sleep(10);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    sendDataFrom();
                                }
                            }).start();

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception, such as a missing "url" or "snapshot" key, ends the
                            // chain with null.
                            mResult.postValue(null);
                        }
                    }
                }
            }, HttpUtils.uploadTempUrl() + "?type=video", mPostsVideo.getValue().mPath.getValue(), "file");
        }
    }
}
