/*
 * Base activity for QQ, WeChat and Weibo sign-in. Subclasses call login with "qq", "wx" or "weibo"
 * and get results through resultLogin as type, open id or uid, and access token. initView creates
 * the QQ client, registers the app with WeChat plus a receiver that registers it again on
 * broadcast, and installs the Weibo SDK. onActivityResult routes QQ and Weibo results back to
 * their SDK callbacks. For WeChat, this class only sends the auth request.
 */
package cn.zennolor.prosystem.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.widget.ToastHelper;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public abstract class ThirdLoginActivity extends BaseActivity {
    private static final String TAG = "ThirdLoginActivity";

    //qq
    private Tencent mTencent;
    //wx
    private IWXAPI api;
    /**
     * Held so onDestroy can unregister the receiver that regToWx registered.
     */
    private BroadcastReceiver mWxReceiver;
    //wb
    private SsoHandler mSsoHandler;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The QQ client is created only if not already set, so it is reused if initView runs again
        // on the same instance.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        regToWx();
        regWb();
    }

    /**
     * 注册微博
     */
    private void regWb() {
        // SDK 初始化
        WbSdk.install(this, new AuthInfo(this, "YOUR_WB_APP_KEY", "https://api.weibo.com/oauth2/default.html", ""));
        // The handler is tied to this activity, and onActivityResult passes non-QQ results to its
        // callback.
        mSsoHandler = new SsoHandler(this);
    }

    /**
     * 第三方登录
     */
    protected void login(String type) {
        // Any type other than the three literals does nothing.
        if ("qq".equals(type)) {
            mTencent.login(this, "all", loginListener);
        } else if ("wx".equals(type)) {
            // Installation is checked before building the request; without the app a toast is
            // shown and nothing is sent.
            if (!api.isWXAppInstalled()) {
                ToastHelper.show(this, "您的设备未安装微信客户端");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // The scope asks WeChat for user-info access; state is sent as a fixed string.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } else if ("weibo".equals(type)) {
            mSsoHandler.authorize(new SelfWbAuthListener());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // QQ 登录的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        } else {
            // Every request code that is not QQ's goes to the Weibo handler, when one exists.
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }


    /**
     * 第三方授权成功后的回调
     */
    public abstract void resultLogin(String type, String openId, String token);

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        // 监听微信启动广播，重新注册到微信
        mWxReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID");
            }
        };
        // Registered with this activity, so it must be unregistered before the activity is
        // destroyed.
        registerReceiver(mWxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onDestroy() {
        // Assumes initView ran, because mWxReceiver is registered only by regToWx.
        unregisterReceiver(mWxReceiver);
        super.onDestroy();
    }

    /**
     * Initialized with the object, so it exists before initView. It reads "openid" and
     * "access_token", and optString yields "" when a key is missing.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            String openId = values.optString("openid");
            String accessToken = values.optString("access_token");
            resultLogin("qq", openId, accessToken);
        }
    };

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // A null response or an empty JSON object shows a toast and never reaches doComplete.
            if (null == response) {
                ToastHelper.show(ThirdLoginActivity.this, "返回为空\", \"登录失败");
                return;
            }
            // The cast assumes the SDK returns a JSONObject; any other type throws
            // ClassCastException.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastHelper.show(ThirdLoginActivity.this, "返回为空\", \"登录失败");
                return;
            }
            doComplete(jsonResponse);
        }

        /**
         * No-op by default; loginListener overrides it to forward the QQ result.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            // Error and cancel both dismiss the running dialog, which a subclass may have shown
            // before calling login.
            ToastHelper.show(ThirdLoginActivity.this, "onError: " + e.errorDetail);
            dismissRunningDialog();
        }

        @Override
        public void onCancel() {
            ToastHelper.show(ThirdLoginActivity.this, "onCancel: ");
            dismissRunningDialog();
        }
    }

    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken oauth2AccessToken) {
            String token = oauth2AccessToken.getToken();
            // Weibo's uid is passed in the openId position of resultLogin.
            String uid = oauth2AccessToken.getUid();
            resultLogin("weibo", uid, token);
        }

        @Override
        public void cancel() {
            ToastHelper.show(ThirdLoginActivity.this, "授权取消");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // The SDK's own error text is shown as is.
            ToastHelper.show(ThirdLoginActivity.this, errorMessage.getErrorMessage());
        }
    }

}
