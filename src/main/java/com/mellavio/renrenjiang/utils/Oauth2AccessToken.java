/*
 * Holds an OAuth2 login result: uid, access token, refresh token, phone number and an expiry time.
 * It is built from a Bundle, a JSON response text or a token plus lifetime. Every path turns the
 * lifetime in seconds into milliseconds added to the current clock, so expiresTime is a wall-clock
 * instant rather than the raw expires_in, and 0 means none was set. isAccessTokenValid checks only
 * that an access token string is present, not whether that instant has passed.
 */
package com.mellavio.renrenjiang.utils;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Oauth2AccessToken {
  public static final String UID_KEY = "uid";
  public static final String ACCESS_TOKEN_KEY = "access_token";
  public static final String EXPIRES_IN_KEY = "expires_in";
  public static final String REFRESH_TOKEN_KEY = "refresh_token";
  public static final String PHONE_NUM_KEY = "phone_num";
  /**
   * Only fromBundle sets this, so tokens built from JSON or the constructors leave it null.
   */
  Bundle bundle;
  private String uid = "";
  private String accessToken = "";
  private String refreshToken = "";
  private long expiresTime = 0L;
  private String phoneNum = "";

  public Oauth2AccessToken() {
  }

  /**
   * Returns the default when the Bundle is null or the key is absent or maps to null. An empty
   * stored string is passed through as it is.
   */
  private static String getStringOrDefault(Bundle bundle, String key, String defaultValue) {
    if (bundle != null) {
      String string = bundle.getString(key);
      if (string != null) {
        defaultValue = string;
      }
    }

    return defaultValue;
  }

  public static Oauth2AccessToken fromBundle(Bundle bundle) {
    if (bundle != null) {
      Oauth2AccessToken token = new Oauth2AccessToken();
      // These literal keys match the public *_KEY constants above.
      token.setUid(getStringOrDefault(bundle, "uid", ""));
      token.setAccessToken(getStringOrDefault(bundle, "access_token", ""));
      // A missing key gives "", which setExpiresIn ignores, leaving expiresTime at 0.
      token.setExpiresIn(getStringOrDefault(bundle, "expires_in", ""));
      token.setRefreshToken(getStringOrDefault(bundle, "refresh_token", ""));
      token.setPhoneNum(getStringOrDefault(bundle, "phone_num", ""));
      token.setBundle(bundle);
      return token;
    } else {
      return null;
    }
  }

  public static Oauth2AccessToken fromJson(String responseJsonText) {
    // Text with no "{" is rejected early. Malformed JSON that does contain one is caught below and
    // also returns null.
    if (!TextUtils.isEmpty(responseJsonText) && responseJsonText.indexOf("{") >= 0) {
      try {
        JSONObject object = new JSONObject(responseJsonText);
        Oauth2AccessToken token = new Oauth2AccessToken();
        // optString yields "" for absent keys, so missing fields become empty strings rather than
        // null.
        token.setUid(object.optString("uid"));
        token.setAccessToken(object.optString("access_token"));
        // A non-numeric expires_in throws NumberFormatException out of this method.
        token.setExpiresIn(object.optString("expires_in"));
        token.setRefreshToken(object.optString("refresh_token"));
        token.setPhoneNum(object.optString("phone_num"));
        return token;
      } catch (JSONException e) {
        e.printStackTrace();
        return null;
      }
    } else {
      return null;
    }
  }

  @Deprecated
  public Oauth2AccessToken(String responseText) {
    // Unlike fromJson, empty or malformed text leaves the object holding its field defaults
    // instead of signalling failure.
    if (responseText != null && responseText.indexOf("{") >= 0) {
      try {
        JSONObject object = new JSONObject(responseText);
        this.setUid(object.optString("uid"));
        this.setAccessToken(object.optString("access_token"));
        this.setExpiresIn(object.optString("expires_in"));
        this.setRefreshToken(object.optString("refresh_token"));
        this.setPhoneNum(object.optString("phone_num"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

  }

  public Oauth2AccessToken(String accessToken, String expiresIn) {
    this.accessToken = accessToken;
    // For example, expiresIn "7200" at clock T gives T + 7,200,000 ms. A null expiresIn leaves the
    // expiry at the moment of creation.
    this.expiresTime = System.currentTimeMillis();
    if (expiresIn != null) {
      long expiresInSeconds = Long.parseLong(expiresIn);
      this.expiresTime += expiresInSeconds * 1000L;
    }

  }

  private void setPhoneNum(String mPhoneNum) {
    this.phoneNum = mPhoneNum;
  }

  public Bundle getBundle() {
    return this.bundle;
  }

  public long getExpiresTime() {
    return this.expiresTime;
  }

  public String getPhoneNum() {
    return this.phoneNum;
  }

  public String getRefreshToken() {
    return this.refreshToken;
  }

  public String getAccessToken() {
    return this.accessToken;
  }

  public String getUid() {
    return this.uid;
  }

  public boolean isAccessTokenValid() {
    return !TextUtils.isEmpty(this.accessToken);
  }

  public void setBundle(Bundle bundle) {
    this.bundle = bundle;
  }

  public void setExpiresIn(String expiresIn) {
    // Both "" and "0" are skipped, so any earlier expiresTime stays. For example, "3600" sets now
    // + 3,600,000.
    if (!TextUtils.isEmpty(expiresIn) && !expiresIn.equals("0")) {
      this.setExpiresTime(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
    }

  }

  public void setExpiresTime(long mExpiresTime) {
    this.expiresTime = mExpiresTime;
  }

  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  public void setAccessToken(String mToken) {
    this.accessToken = mToken;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  @Override
  public String toString() {
    // The expires_in label prints the absolute millisecond instant, not the lifetime in seconds.
    return "uid: " + this.uid + ", access_token: " + this.accessToken + ", refresh_token: " + this.refreshToken + ", phone_num: " + this.phoneNum + ", expires_in: " + Long.toString(this.expiresTime);
  }
}
