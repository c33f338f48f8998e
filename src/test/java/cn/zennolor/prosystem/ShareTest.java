package cn.zennolor.prosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.service.ShareService;
import cn.zennolor.prosystem.ui.ArticleDetailActivity;
import cn.zennolor.prosystem.ui.CaseDetailActivity;
import cn.zennolor.prosystem.ui.VideoDetailActivity;

import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.widget.PreferencesHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the share sheet of the detail screens and the share count that ShareService reports to the backend. */
public class ShareTest extends AppTest {

    private <T extends Activity> T detail(Class<T> type, Intent intent) {
        T d = start(type, intent);
        waitUntil("the resource", () -> ((TextView) d.findViewById(R.id.tv_name)).getText().length() > 0);
        return d;
    }

    /** Opens the sheet, taps one channel and runs the ShareService that the screen started, as the system would. */
    private static void share(Activity d, int channel, String id) {
        click(d.findViewById(R.id.iv_right));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("分享到\n微信\n朋友圈\nQQ\n微博\n取消\n", texts(sheet.getWindow().getDecorView()));
        click(sheet.findViewById(channel));
        assertFalse(sheet.isShowing());
        Intent service = shadowOf(d).getNextStartedService();
        assertEquals(ShareService.class.getName(), service.getComponent().getClassName());
        assertEquals(id, service.getStringExtra("id"));
        ShareService running = Robolectric.buildService(ShareService.class, service).create().get();
        // redelivered, not restarted without its intent, if the process dies before the request ends
        assertEquals(Service.START_REDELIVER_INTENT, running.onStartCommand(service, 0, 1));
    }

    private static void waitForCount(long id, int count) {
        waitUntil("share count " + count, () -> {
            try {
                return resourceCount(id, "分享") == count;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void everyChannelOfTheSheetSharesAndCounts() throws Exception {
        registerCustomer(null);
        Context app = RuntimeEnvironment.getApplication();
        CaseDetailActivity d = detail(CaseDetailActivity.class, CaseDetailActivity.newIntent(app, "211"));
        int shares = resourceCount(211, "分享");
        int[] channels = {R.id.tv_wx, R.id.tv_wx_circle, R.id.tv_qq, R.id.tv_sina};
        for (int channel : channels) {
            share(d, channel, "211");
            waitForCount(211, ++shares);
        }
        // QQ and Weibo report success, which shows nothing; no failure or cancel toast
        Thread.sleep(300);
        idle();
        assertNull(ShadowToast.getLatestToast());

        // cancel closes the sheet without sharing
        click(d.findViewById(R.id.iv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(d).getNextStartedService());

        // an article opens in the case screen, which counts its shares too
        CaseDetailActivity article = detail(CaseDetailActivity.class, ArticleDetailActivity.newIntent(app, "201"));
        int articleShares = resourceCount(201, "分享");
        share(article, R.id.tv_qq, "201");
        waitForCount(201, articleShares + 1);

        VideoDetailActivity v = detail(VideoDetailActivity.class, VideoDetailActivity.newIntent(app, "221"));
        int videoShares = resourceCount(221, "分享");
        share(v, R.id.tv_sina, "221");
        waitForCount(221, videoShares + 1);
        assertEquals(shares, resourceCount(211, "分享"));

        // a closed screen no longer listens for WeChat's refresh
        int listening = wxRefreshListeners();
        controller(v).pause().stop().destroy();
        assertEquals(listening - 1, wxRefreshListeners());
    }

    private boolean loggedOut;

    @Subscribe
    public void onLogout(LogoutEvent event) {
        loggedOut = true;
    }

    /** A share whose token the backend no longer knows logs the user out and counts nothing. */
    @Test
    public void expiredTokenOnShareLogsOut() throws Exception {
        registerCustomer(null);
        Context app = RuntimeEnvironment.getApplication();
        CaseDetailActivity d = detail(CaseDetailActivity.class, CaseDetailActivity.newIntent(app, "211"));
        int shares = resourceCount(211, "分享");
        PreferencesHelper.getInstance().setString(app, "token", "expired");
        EventBus.getDefault().register(this);
        try {
            share(d, R.id.tv_qq, "211");
            waitUntil("the logout", () -> loggedOut);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertFalse(UserManager.getInstance().isLogin(app));
        assertEquals(shares, resourceCount(211, "分享"));
    }
}
