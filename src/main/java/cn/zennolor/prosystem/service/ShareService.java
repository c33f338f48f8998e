/*
 * Runs a started service that sends one resource-share request through CommonBiz for the id
 * carried in the start intent, then ends that start. A successful response is ignored. On an
 * AppException with code 000002, the saved token is removed and a LogoutEvent is posted on the
 * EventBus, so other screens can react.
 */
package cn.zennolor.prosystem.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.zennolor.prosystem.biz.CommonBiz;

import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.exception.AppException;
import com.ralnoria.common.util.RxUtils;
import com.ralnoria.common.widget.PreferencesHelper;

import org.greenrobot.eventbus.EventBus;

public class ShareService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so this service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("appdev", "ShareService...");
        // If the intent has no id extra this is null, and it is passed on to resourceShare
        // unchanged.
        String id = intent.getStringExtra("id");
        // doFinally calls stopSelf with this start's id on success or error. If a newer start
        // arrives, its higher id keeps the service running until that request also finishes.
        CommonBiz.getInstance().resourceShare(id)
                .compose(RxUtils.ioToMainTreadSingle())
                .doFinally(() -> stopSelf(startId))
                .subscribe(response -> {
                }, throwable -> {
                    // Errors of any other type are dropped without logging.
                    if (throwable instanceof AppException) {
                        AppException appException = (AppException) throwable;
                        // token expired: log the user out
                        if ("000002".equals(appException.getCode())) {
                            PreferencesHelper.getInstance().remove(ShareService.this, "token");
                            EventBus.getDefault().post(new LogoutEvent());
                        }
                    }
                });
        // The service stops itself once the request finishes. If the process dies before that, the
        // system starts it again with the same intent.
        return START_REDELIVER_INTENT;
    }
}
