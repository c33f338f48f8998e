/*
 * Receives callbacks from the WeChat SDK: the launching Intent and any later one go to the SDK
 * handler, which calls back onReq or onResp. A successful SendAuth response posts its
 * authorization code on the default EventBus as a WxLoginEvent. The activity finishes after each
 * callback and whenever the SDK does not accept the Intent.
 */
package cn.zennolor.prosystem.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralnoria.common.data.event.WxLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat callback. On successful authorization, the code goes to the waiting screen as a
 * WxLoginEvent, then this closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before handleIntent, which both lifecycle entry points call.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest callback rather than the launching Intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // An Intent not from WeChat gets no callback, so this just closes.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled here; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxLoginEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
