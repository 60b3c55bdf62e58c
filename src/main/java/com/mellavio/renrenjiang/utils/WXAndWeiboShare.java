/*
 * Shares content to WeChat (chat, timeline, mini program, image, file) and to Weibo through the
 * Umeng ShareAction. shareWebpage and shareMiniProgram take a JSON string keyed by channel name,
 * each entry holding url, title and description. A thumbnail comes from the given background path
 * or, when that is empty, from the bundled asset bg_london.png. shareDescription and
 * useShareTitle, set through the setters or filled in by shareWebpage, shape the description and
 * title of later webpage shares. shareMiniProgram sends only after an asynchronous Luban
 * compression finishes, and it keeps its working bitmaps and path in fields between steps.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class WXAndWeiboShare implements IWXAPIEventHandler {

	private static final String TAG = "WXAndWeiboShare";
	private static final int MAX_IMAGE_SIZE =150;
	/**
	 * One WeChat API handle per instance, created with the application context and app id; every
	 * instance method sends through it.
	 */
	private IWXAPI wxApi = WXAPIFactory.createWXAPI(MellavioApplication.getContext(), AppContext.WX_APP_ID);
	private ShareAction shareAction;

	private boolean useShareTitle = false;
	private String shareDescription = "";
	private Bitmap shareThumb = null;
	private Bitmap watermarkBitmap;
	@Override
	public void onReq(BaseReq resp) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only logs the result code and message; no share outcome is passed back to callers.
		Log.d(TAG, "分享错误码---"+resp.errCode + "分享错误信息---"+resp.errStr);
	}

	/**
	 * Builds a Weibo share whose text is the description with the URL appended directly, and
	 * attaches an image made from the background, or from the bundled asset when no path is given.
	 * The listener callbacks are empty, so the result is not observed.
	 */
	private void shareToWeibo(Activity context,String description,String url,String bgPath){
		UMShareListener shareListener = new UMShareListener(){
			@Override
			public void onStart(SHARE_MEDIA share_media) {

			}

			@Override
			public void onResult(SHARE_MEDIA share_media) {

			}

			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {

			}

			@Override
			public void onCancel(SHARE_MEDIA share_media) {

			}
		};
		// 获取图片并压缩
		String bgPicPath = null;
		if(!TextUtils.isEmpty(bgPath)) {
			bgPicPath = ImageTools.compressFileToSizeDefault(bgPath, 32);
		}else{
			InputStream in = null;
			try {
				in = MellavioApplication.getContext().getAssets().open("bg_london.png");
				bgPicPath =  ImageTools.compressBitmapToSize(BitmapFactory.decodeStream(in),32);
			} catch (IOException e) {
				e.printStackTrace();
			}finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		UMImage image = new UMImage(context, BitmapFactory.decodeFile(bgPicPath));
		shareAction= new ShareAction(context)
				.setPlatform(SHARE_MEDIA.SINA)
				.withText(description+url)
				.withMedia(image)
				.setCallback(shareListener);
		shareAction.share();
	}
	/**
	 * Reads the entry for channel ("wechat", "group" or "weibo") from the JSON and sends it as a
	 * webpage share. Any other channel sends nothing. Any parse or I/O exception is printed and
	 * the share is dropped.
	 */
	public void shareWebpage(Activity activity, String data, String channel, String bgPath) {
		try {
			if (TextUtils.isEmpty(data)) {
				return;
			}
			Log.e("jsonString", data);
			data = fixQuotedJson(data);
			JSONObject jOBject = new JSONObject(data);
			JSONObject target = jOBject.getJSONObject(channel);
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = target.getString("url");
			WXMediaMessage msg = new WXMediaMessage(webpage);

			String title = target.getString("title");
			// An empty shareDescription is filled from the JSON, and the field keeps that value,
			// so later calls on this instance reuse it. Either way, text over 1000 characters is
			// cut to its first 900.
			if("".equals(shareDescription)){
				shareDescription = target.getString("description");
				if (shareDescription.length() > 1000) {
					shareDescription = shareDescription.substring(0, 900);
				}

				msg.description = shareDescription;
			}else{
				if (shareDescription.length() > 1000) {
					shareDescription = shareDescription.substring(0, 900);
				}
				msg.description = shareDescription;
			}

				// 获取图片并压缩
			Log.d("myMessage", "-------- sourcePath " + bgPath);
			String bgPicPath;
			// With a background path, the thumbnail is compressed to 120×120; otherwise the
			// bundled asset is compressed and used.
			if(!TextUtils.isEmpty(bgPath)) {
				bgPicPath = ImageTools.compressImageFile(bgPath, 120, 120, 100);
				Bitmap thumbBmp = BitmapFactory.decodeFile(bgPicPath);
				msg.thumbData = ImageTools.encodePngLowQuality(thumbBmp, true);
			}else{
				InputStream in = MellavioApplication.getContext().getAssets().open("bg_london.png");

				bgPicPath = ImageTools.compressBitmapToSize(BitmapFactory.decodeStream(in), 32);
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				Bitmap thumbBmp = BitmapFactory.decodeFile(bgPicPath);
				msg.thumbData = ImageTools.encodePngLowQuality(thumbBmp, true);
			}
			msg.setThumbImage(BitmapFactory.decodeFile(bgPicPath));

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = createTransaction("webpage");
			req.message = msg;
			// Chat shares always use the JSON title. Timeline shares use it only when
			// useShareTitle is set, and otherwise show the description as the title.
			if(channel.equals("wechat")){
				msg.title = title;
				req.scene = SendMessageToWX.Req.WXSceneSession;
				wxApi.sendReq(req);
			}else if(channel.equals("group")){
				if (useShareTitle) {
					 msg.title = title;
				}else {
					msg.title = msg.description;
				}

				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				wxApi.sendReq(req);
			}else if(channel.equals("weibo")){
				if("".equals(shareDescription)){
					shareToWeibo(activity, target.getString("description"),target.getString("url"),bgPath);
				}else{
					shareToWeibo(activity,shareDescription,target.getString("url"),bgPath);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Replaces quotes inside JSON string values so that they no longer end the value. After each
	 * `:"`, any `"` not followed by `,` or `}` becomes the full-width quote ”, and the first `"`
	 * followed by one of those closes the value. For example, `{"t":"say "hi""}` becomes
	 * `{"t":"say ”hi”"}`. Keys are left alone because only text after a colon is scanned.
	 */
	private String fixQuotedJson(String data) {
		char[] chs = data.toCharArray();
		int len = chs.length;
		for (int i = 0; i < len; i++) {
			if (chs[i] == ':' && chs[i + 1] == '"') {
				for (int j = i + 2; j < len; j++) {
					if (chs[j] == '"' && (chs[j + 1] != ',' && chs[j + 1] != '}')) {
						chs[j] = '”';
					}
					if (chs[j] == '"' && (chs[j + 1] == ',' || chs[j + 1] == '}')) {
						break;
					}
				}
			}
		}
		return new String(chs);
	}

	/**
	 * Prefixes the current time in milliseconds with the share type, e.g. "webpage" + millis,
	 * giving each request a distinct transaction id; a null type yields the millis alone.
	 */
	private String createTransaction(String type) {
		if (type == null) {
			return String.valueOf(System.currentTimeMillis());
		} else {
			return type + System.currentTimeMillis();
		}
	}

	/**
	 * Background image path for shareMiniProgram; it is replaced by the compressed asset path when
	 * the caller passes none.
	 */
	private String bgPath;
	/**
	 * Builds a mini-program card whose thumbnail is the background laid over a watermark icon. An
	 * undecodable or zero-sized background returns without sharing. The request is sent from the
	 * compression callback, so it goes out after this method returns. Unlike shareWebpage, data is
	 * not passed through fixQuotedJson.
	 */
	public void shareMiniProgram(Activity activity, String data, String channel, String background,String miniChannel) {
		bgPath = background;
		String userName = "YOUR_MINI_PROGRAM_USERNAME";
			// 获取图片并压缩
		if (TextUtils.isEmpty(bgPath)){
			InputStream in = null;
			try {
				in = MellavioApplication.getContext().getAssets().open("bg_london.png");
				bgPath =  ImageTools.compressBitmapToSize(BitmapFactory.decodeStream(in),32);
			} catch (IOException e) {
				e.printStackTrace();
			}finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Bitmap tb = BitmapFactory.decodeFile(bgPath);
		if (tb == null) {
			return;
		}

		int width = tb.getWidth();
		int height = tb.getHeight();
		if (width <= 0) {
			return;
		}
		if (height <= 0) {
			return;
		}
		try {

			watermarkBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_program);
			// The background is scaled to the watermark's size, composed over it, and then scaled
			// to half that size before being written to a temp file.
			shareThumb = ImageTools.scaleBitmapToFit(tb, watermarkBitmap.getWidth(), watermarkBitmap.getHeight());

			shareThumb = composeWatermark(activity, shareThumb);
			shareThumb = ImageTools.scaleBitmapToFit(shareThumb, watermarkBitmap.getWidth()/2, watermarkBitmap.getHeight()/2);

			String path = ImageTools.saveBitmapToTempFile(shareThumb);

			File img = new File(path);
			readFileBytes(img);
			Log.d("filesize", "size---"+img.length());
			// Luban compresses the temp file asynchronously; only onFileCompressed acts, and an
			// error in compression means no share is sent.
			Luban.get(activity)
					.load(new File(path))
					.putGear(3)
					.setFilename(System.currentTimeMillis()+"")
					.setCompressListener(new OnCompressListener() {
						@Override
						public void onStart() {}

						@Override
						public void onCompressError(Throwable e) {}

						@Override
						public void onBitmapCompressed(Bitmap bitmap) {}

						@Override
						public void onFileCompressed(File file) {
							try {
								JSONObject jOBject = new JSONObject(data);
								JSONObject target = jOBject.getJSONObject(channel);
								WXMiniProgramObject webpage = new WXMiniProgramObject();
								webpage.webpageUrl = target.getString("url");
								webpage.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
								// The mini program receives miniChannel as its page path. The
								// compressed file's bytes become the thumbnail.
								webpage.userName = userName;
								webpage.path = miniChannel;
								WXMediaMessage msg = new WXMediaMessage(webpage);
								String title = target.getString("title");
								msg.title = title;
								msg.description = target.getString("description");
								msg.thumbData = readFileBytes(file);
								Log.d("filesize", "size---" + file.length());
								SendMessageToWX.Req req = new SendMessageToWX.Req();
								req.transaction = createTransaction("webpage");
								req.message = msg;
								// The scene is always a chat session, whatever channel names;
								// channel is only used to pick the JSON entry.
								req.scene = SendMessageToWX.Req.WXSceneSession;
								wxApi.sendReq(req);

								wxApi.handleIntent(activity.getIntent(),null);
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}).launch();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole file in 1 KB chunks. It returns null for a path that is not a regular file,
	 * or when reading fails.
	 */
	private byte[] readFileBytes( File file) {
		if (!file.isFile()) {
			return null;
		}
		byte[] bytes = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			byte[] buffer = new byte[1024];
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			bytes = out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bytes;
	}


	/**
	 * Sends the full image by path, with a separately built thumbnail. A missing file shows a
	 * toast, and any channel other than "wechat" or "group" sends nothing.
	 */
	public void shareImage(Context context, String imagePath, String channel) {
		// 判断图片是否存在
		File file = new File(imagePath);
		if (!file.exists()) {
			Toastor.showShort(context.getString(R.string.send_img_file_not_exist) + " path = " + imagePath);
			return;
		}
		WXImageObject imgObj = new WXImageObject();
		imgObj.setImagePath(imagePath);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		Bitmap tb = BitmapFactory.decodeFile(imagePath);
		if (tb == null) {
			return;
		}

		int width = tb.getWidth();
		int height = tb.getHeight();
		if (width <= 0) {
			return;
		}
		if (height <= 0) {
			return;
		}

		// Both sides shrink by 10% per step, each truncated to an int, until both fit within
		// MAX_IMAGE_SIZE. For example, 200×100 becomes 180×90, then 162×81, then 145×72.
		while (width > MAX_IMAGE_SIZE) {
			width *= 0.9;
			height *= 0.9;
		}

		while (height > MAX_IMAGE_SIZE) {
			width *= 0.9;
			height *= 0.9;
		}

		LogUtil.logDebugWithPrefix("final width => " + width + " ,height => " + height);

		// 获取图片并压缩
		String thumbPath = ImageTools.compressImageFile(imagePath, width, height, 100);
		LogUtil.logDebugWithPrefix("thumbPath=> " + thumbPath);
		// 设置缩略图
		Bitmap thumbBmp = BitmapFactory.decodeFile(thumbPath);
		// The compressed thumbnail is scaled to exactly the computed size. The first decoded
		// bitmap was only needed for its dimensions, so it is recycled here.
		Bitmap newbitmap = Bitmap.createScaledBitmap(thumbBmp, width, height, true);
		tb.recycle();
		msg.thumbData = ImageTools.encodePngLowQuality(newbitmap, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransaction("img");
		req.message = msg;
		if (channel.equals("wechat")) {
			// 发送到聊天界面
			req.scene = SendMessageToWX.Req.WXSceneSession;
			wxApi.sendReq(req);
		} else if (channel.equals("group")) {
			// 发送到朋友圈
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			wxApi.sendReq(req);
		}
	}

	public String getDescription() {
		return shareDescription;
	}

	/**
	 * Setting a description also sets useShareTitle, so timeline webpage shares then show the JSON
	 * title rather than the description.
	 */
	public void setDescription(String description) {
		this.shareDescription = description;
		useShareTitle = true;
	}

	public void setUseShareTitle(boolean useShareTitle) {
		this.useShareTitle = useShareTitle;
	}

	/**
	 * Draws onto a canvas of the watermark's size: the watermark first, then the given bitmap at
	 * the top-left over it.
	 */
	private Bitmap composeWatermark(Activity context, Bitmap urlBitmap) {
		Bitmap newb = Bitmap.createBitmap( watermarkBitmap.getWidth(),watermarkBitmap.getHeight(), Bitmap.Config.ARGB_8888 );
		watermarkBitmap = ImageTools.scaleBitmapToFit(watermarkBitmap,watermarkBitmap.getWidth(),watermarkBitmap.getHeight());
		Canvas canvas = new Canvas( newb );
		canvas.setBitmap(newb);
		canvas.drawBitmap(watermarkBitmap, 0, 0, null );
		canvas.drawBitmap(urlBitmap, 0, 0, null);
		canvas.save();
		return newb;
	}

	/**
	 * Sends the file to a WeChat chat, titled with its name. A missing file sends nothing.
	 */
	public static void shareFileToWeChat(Context context, File file) {
		if (file == null || !file.exists()) {
			return;
		}
		WXFileObject fileObject = new WXFileObject(file.getAbsolutePath());
		WXMediaMessage msg = new WXMediaMessage(fileObject);
		msg.title = file.getName();
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "file" + System.currentTimeMillis();
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		// Being static, this method builds its own API handle from the given context instead of
		// using the instance's wxApi.
		WXAPIFactory.createWXAPI(context, AppContext.WX_APP_ID).sendReq(req);
	}
}
