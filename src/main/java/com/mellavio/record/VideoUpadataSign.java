package com.mellavio.record;

/**
 * Answer of the upload-signature, publish and upload-complete calls (ApiVideoUpload): "result" is
 * "ok" on success and "sign" carries the signature the uploader sends with the file.
 */
public class VideoUpadataSign {
    private String result;
    private String sign;
    private String msg;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
