/*
 * Builds AudienceBean instances from org.json objects and arrays and carries ten fields with plain
 * getters and setters. createFromJsonObj copies each key only when present, so absent keys leave
 * the Java defaults of 0, 0L or null, and getBeansFromJsonArray calls it once per element to
 * collect the results. A JSONException makes either method print the stack trace and return null
 * instead of a partial result.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudienceBean extends ItemBean implements Serializable {
	/**
	 * Declared explicitly, so the JVM does not recompute it from the class shape, and instances
	 * serialized earlier can still be read after fields are added.
	 */
	private static final long serialVersionUID = -3572393432377344390L;
	//字段
	private int video_id;//视频ID
	private int status;// 状态
	private long destroy_at;// 销毁时间
	private int audiences;//当前观看数
	private String rtmp_url;//RTMP地址
	private String hls_url;//HLS地址
	private int praise_count;//点赞统计
	private long started_at;//开始时间
	private long stopped_at; // 结束时间
	private int watches;
	
	public AudienceBean() {}
	
	/**
	 * Returns null for a null argument or when a present key holds a value of the wrong type; for
	 * example {"video_id":"abc"} makes getInt throw, and the half-filled bean is dropped.
	 */
	public static AudienceBean createFromJsonObj(JSONObject jsonObject){
		if (jsonObject != null) {
			AudienceBean now = new AudienceBean();
			try {
				if (jsonObject.has("video_id")) {
					now.setVideo_id(jsonObject.getInt("video_id"));
				}
				if (jsonObject.has("rtmp_url")) {
					now.setRtmp_url(jsonObject.getString("rtmp_url"));
				}
				if (jsonObject.has("hls_url")) {
					now.setHls_url(jsonObject.getString("hls_url"));
				}
				if (jsonObject.has("praise_count")) {
					now.setPraise_count(jsonObject.getInt("praise_count"));
				}
				if (jsonObject.has("watches")) {
					now.setWatches(jsonObject.getInt("watches"));
				}
				if (jsonObject.has("audiences")) {
					now.setAudiences(jsonObject.getInt("audiences"));
				}
				if (jsonObject.has("started_at")) {
					now.setStarted_at(jsonObject.getLong("started_at"));
				}
				if (jsonObject.has("stopped_at")) {
					now.setStopped_at(jsonObject.getLong("stopped_at"));
				}
				if (jsonObject.has("destroy_at")) {
					now.setDestroy_at(jsonObject.getLong("destroy_at"));
				}
				// 状态为 -2 时不写入
				if (jsonObject.has("status") && jsonObject.getInt("status") != -2) {
					now.setStatus(jsonObject.getInt("status"));
				}
				return now;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Returns null rather than an empty list for a null array, an empty array, or one where no
	 * element produced a bean; if any element is not a JSON object, getJSONObject throws and the
	 * whole call returns null, discarding beans already built.
	 */
	public static List<AudienceBean> getBeansFromJsonArray(JSONArray jsonArray){
		if (jsonArray != null) {
			try {
				List<AudienceBean> list = new ArrayList<>();
				for (int i = 0; i < jsonArray.length(); i++) {
					AudienceBean bean = AudienceBean.createFromJsonObj(jsonArray.getJSONObject(i));
					// createFromJsonObj returns null only when that element failed to parse, so
					// this skips such elements and keeps the rest in array order.
					if (bean != null) {
						list.add(bean);
					}
				}
				return list.size() != 0 ? list : null;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}


	//GETTER SETTER
	
	public int getVideo_id() {
		return video_id;
	}

	public int getStatus() {
		return status;
	}

	public long getDestroy_at() {
		return destroy_at;
	}

	public int getAudiences() {
		return audiences;
	}

	public String getRtmp_url() {
		return rtmp_url;
	}

	public String getHls_url() {
		return hls_url;
	}

	public int getPraise_count() {
		return praise_count;
	}

	public long getStarted_at() {
		return started_at;
	}

	public long getStopped_at() {
		return stopped_at;
	}

	public int getWatches() {
		return watches;
	}

	public void setVideo_id(int video_id) {
		this.video_id = video_id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setDestroy_at(long destroy_at) {
		this.destroy_at = destroy_at;
	}

	public void setAudiences(int audiences) {
		this.audiences = audiences;
	}

	public void setRtmp_url(String rtmp_url) {
		this.rtmp_url = rtmp_url;
	}

	public void setHls_url(String hls_url) {
		this.hls_url = hls_url;
	}

	public void setPraise_count(int praise_count) {
		this.praise_count = praise_count;
	}

	public void setStarted_at(long started_at) {
		this.started_at = started_at;
	}

	public void setStopped_at(long stopped_at) {
		this.stopped_at = stopped_at;
	}

	public void setWatches(int watches) {
		this.watches = watches;
	}


	@Override
	public String toString() {
		return "AudienceBean {" +
				"video_id=’" + video_id + '\'' +
				", status='" + status + '\'' +
				", destroy_at='" + destroy_at + '\'' +
				", audiences='" + audiences + '\'' +
				", rtmp_url='" + rtmp_url + '\'' +
				", hls_url='" + hls_url + '\'' +
				", praise_count=" + praise_count +
				", started_at='" + started_at + '\'' +
				", stopped_at='" + stopped_at + '\'' +
				", watches='" + watches + '}';
	}
}
