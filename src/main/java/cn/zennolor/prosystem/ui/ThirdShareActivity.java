/*
 * Sets up the QQ, WeChat and Weibo share clients in initView and builds a bottom-sheet menu whose
 * buttons call share with the values stored by setShareData. share builds one request per channel:
 * the QQ call is posted to the main handler, while the WeChat and Weibo messages are built and
 * sent on new threads. QQ results come back through onActivityResult to qqShareListener, and any
 * other result goes to the Weibo handler, which reports to the WbShareCallback methods. A
 * broadcast receiver registered in regToWx re-registers the app with WeChat until onDestroy
 * unregisters it.
 */
package cn.zennolor.prosystem.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.utils.ImageUtils;
import cn.zennolor.prosystem.utils.ThreadManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.widget.ToastHelper;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 第三方分享
 */
public abstract class ThirdShareActivity extends BaseActivity implements WbShareCallback {
	private static final String TAG = "ThirdShareActivity";

	/**
	 * Created in initBottomView during initView; subclasses call show on it from their own share
	 * buttons.
	 */
	protected BottomSheetDialog bottomSheetDialog;

	/**
	 * Created and registered in regToWx; the refresh receiver and the WeChat branch of share both
	 * use this handle.
	 */
	private IWXAPI api;
	private WbShareHandler mShareHandler;
	private Tencent mTencent;
	/**
	 * Kept so onDestroy can unregister the same receiver instance that regToWx registered.
	 */
	private BroadcastReceiver mWxReceiver;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Created only when null, so a repeated initView reuses the existing Tencent instance.
		if (mTencent == null) {
			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		}
		regToWx();
		initWb();
		// Built last, because its click handlers call share, which needs api, mShareHandler and
		// mTencent already set up.
		initBottomView();
	}

	private void initWb() {
		WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", ""));
		mShareHandler = new WbShareHandler(this);
		mShareHandler.registerApp();
		mShareHandler.setProgressColor(0xff33b5e5);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
		// QQ 分享回调的请求码
		if (requestCode == 11101 || requestCode == 10102) {
			Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
		} else if (mShareHandler != null) {
			mShareHandler.doResultIntent(data, this);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void regToWx() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");

		// When WeChat broadcasts its refresh action, this receiver registers the app with WeChat
		// again. It is registered on this activity's context until the activity is destroyed.
		mWxReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// 将该app注册到微信
				api.registerApp("YOUR_WX_APP_ID");
			}
		};
		registerReceiver(mWxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mWxReceiver);
		super.onDestroy();
	}

	/**
	 * The same listener is passed to shareToQQ and to Tencent.onActivityResultData. A completed
	 * share shows nothing, while cancel and error each show a toast.
	 */
	IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			ToastHelper.show(ThirdShareActivity.this, "取消分享");
		}

		@Override
		public void onComplete(Object response) {

		}

		@Override
		public void onError(UiError e) {
			ToastHelper.show(ThirdShareActivity.this, "onError: " + e.errorMessage);
		}
	};

	/**
	 * Sends the share to the given channel: "qq", "qzone", "wx", "wx_circle" or "weibo".
	 * Any other key only calls shareSuc. shareSuc runs before any SDK call, so it fires on every
	 * attempt, not on a confirmed share.
	 */
	protected void share(String channel, String title, String url, String description, String imgUrl) {
		shareSuc(channel);
		if ("qq".equals(channel) || "qzone".equals(channel)) {//qq 分享
			// QQ and Qzone share one Bundle and differ only in cflag: 0 for QQ, 1 for Qzone. The
			// description argument is not sent, and summary goes out empty.
			Bundle params = new Bundle();
			params.putString("title", title);
			params.putString("targetUrl", url);
			params.putString("summary", "");
			params.putString("imageUrl", imgUrl);
			params.putString("appName", getString(R.string.app_name));
			params.putInt("req_type", 1);
			if ("qq".equals(channel)) {
				params.putInt("cflag", 0);
			} else if ("qzone".equals(channel)) {
				params.putInt("cflag", 1);
			}
			// The QQ share call is posted to the main handler, whatever thread share runs on.
			ThreadManager.getMainHandler().post(() -> {
				if (mTencent != null) {
					mTencent.shareToQQ(ThirdShareActivity.this, params, qqShareListener);
				}
			});
		} else if ("wx".equals(channel) || "wx_circle".equals(channel)) {//微信分享
			// Any exception while building or sending the WeChat request is only printed, so the
			// user sees no message.
			new Thread(() -> {
				try {
					WXWebpageObject webpage = new WXWebpageObject();
					webpage.webpageUrl = url;
					WXMediaMessage msg = new WXMediaMessage(webpage);
					msg.title = title;
					msg.description = description;

					// The thumbnail always comes from the bundled icon resource, never from
					// imgUrl.
					Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_consult_icon);
					byte[] bytes = ImageUtils.bmpToByteArray(bmp, true);
					msg.thumbData = bytes;

					// 构造一个Req
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					// The current time in milliseconds is the transaction string, so two requests
					// built in the same millisecond carry the same value.
					req.transaction = String.valueOf(System.currentTimeMillis());
					req.message = msg;
					// "wx" targets a chat session and "wx_circle" the timeline; the rest of the
					// request is identical.
					if ("wx".equals(channel)) {
						req.scene = SendMessageToWX.Req.WXSceneSession;
					} else if ("wx_circle".equals(channel)) {
						req.scene = SendMessageToWX.Req.WXSceneTimeline;
					}

					api.sendReq(req);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}).start();

		} else if ("weibo".equals(channel)) {
			// 微博分享
			new Thread(() -> {
				// This runs on a new thread, so the getBitmap(imgUrl) lookup below stays off the
				// caller's thread.
				WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
				// 初始化从第三方到微博的消息请求
				TextObject textObject = new TextObject();
				// For example, title "A", description "B" and url "u" give the text "A:B。u".
				textObject.text = title + ":" + description + "。" + url;
				weiboMessage.textObject = textObject;

				ImageObject imageObject = new ImageObject();
				imageObject.setImageObject(ImageUtils.getInstance().getBitmap(imgUrl));
				weiboMessage.imageObject = imageObject;

				mShareHandler.shareMessage(weiboMessage, false);
			}).start();
		}
	}

	/**
	 * A hook that is empty here. It receives the channel key once per share call.
	 */
	protected void shareSuc(String type) {

	}

	/**
	 * Success needs no feedback; failure and cancel each show a toast.
	 */
	@Override
	public void onWbShareSuccess() {
	}

	@Override
	public void onWbShareFail() {
		ToastHelper.show(this, "分享失败");
	}

	@Override
	public void onWbShareCancel() {
		ToastHelper.show(this, "取消分享");
	}

	/**
	 * Each platform button calls share with the fields stored by setShareData and then dismisses
	 * the sheet. The fields are read when the button is clicked, not when the sheet is built. No
	 * button in the sheet shares to Qzone.
	 */
	private void initBottomView() {
		bottomSheetDialog = new BottomSheetDialog(this);
		View bottomDialogView = View.inflate(this, R.layout.dialog_share, null);

		//微信
		bottomDialogView.findViewById(R.id.tv_wx).setOnClickListener(view -> {
			share("wx", title, targetUrl, summary, imageUrl);
			bottomSheetDialog.dismiss();
		});
		//朋友圈
		bottomDialogView.findViewById(R.id.tv_wx_circle).setOnClickListener(v -> {
			share("wx_circle", title, targetUrl, summary, imageUrl);
			bottomSheetDialog.dismiss();
		});
		//qq
		bottomDialogView.findViewById(R.id.tv_qq).setOnClickListener(v -> {
			share("qq", title, targetUrl, summary, imageUrl);
			bottomSheetDialog.dismiss();
		});
		//微博
		bottomDialogView.findViewById(R.id.tv_sina).setOnClickListener(v -> {
			share("weibo", title, targetUrl, summary, imageUrl);
			bottomSheetDialog.dismiss();
		});
		//取消
		bottomDialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
			bottomSheetDialog.dismiss();
		});
		bottomSheetDialog.setContentView(bottomDialogView);
		// Clears the background of the sheet's own container, so only the inflated layout's
		// background is visible.
		bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
	}

	/**
	 * These stay null until setShareData runs, and a share made before then passes nulls to the
	 * SDK calls.
	 */
	private String title, targetUrl, summary, imageUrl;
	/**
	 * Can be called at any time after initView, because the sheet's click handlers read these
	 * fields only when a button is clicked.
	 */
	protected void setShareData(String title, String targetUrl, String summary, String imageUrl) {
		this.title = title;
		this.targetUrl = targetUrl;
		this.summary = summary;
		this.imageUrl = imageUrl;
	}
}
