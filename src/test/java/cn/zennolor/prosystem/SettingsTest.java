/*
 * Drives the profile, account-settings and logout screens end to end, with each test registering a
 * fresh customer through registerCustomer and then checking that the screen, the toast and the
 * user record read back from the backend all agree. Three small helpers are shared by every test.
 * server re-reads the user, shown reads a TextView's text, and confirmDialog accepts the
 * confirmation dialog that several account actions raise before they act.
 */
package cn.zennolor.prosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.UserResponse;
import cn.zennolor.prosystem.ui.AccountSetActivity;
import cn.zennolor.prosystem.ui.BaseInfoActivity;
import cn.zennolor.prosystem.ui.BindEmailActivity;
import cn.zennolor.prosystem.ui.MainActivity;
import cn.zennolor.prosystem.ui.ModifyPwdActivity;
import cn.zennolor.prosystem.ui.ModifyTelActivity;

import com.ralnoria.common.widget.PreferencesHelper;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 11 (part): profile with the city picker, account settings, logout, and the mine page that shows them. */
public class SettingsTest extends AppTest {

    /**
     * Blocks on the backend's user-info call and returns its payload, so the asserts compare
     * against what was stored rather than what a screen happens to display.
     */
    private static UserResponse server() {
        return CommonBiz.getInstance().userInfo().blockingGet().data;
    }

    /**
     * The cast means the id must name a TextView or a subclass such as EditText; if the id is
     * absent from the layout, getText fails with a NullPointerException.
     */
    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void confirmDialog() {
        // Takes the most recently shown dialog, so it must be called straight after the tap that
        // raises the confirmation, before any other dialog appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        // Lets the work queued by the positive button run before the caller's next check.
        idle();
    }

    @Test
    public void profileWithCityPicker() throws Exception {
        String phone = registerCustomer(null);
        MainActivity main = start(MainActivity.class);
        // Before a name is saved, the mine page shows the phone number returned at registration.
        assertTrue(texts(minePage(main)).contains(phone));
        completeProfile(openFromMine(main, R.id.tv_base_info, BaseInfoActivity.class), "广东省", "佛山市");
        assertEquals("保存成功", lastToast());
        // The same mine page is read again after saving, so it must refresh with the new name
        // without being reopened.
        assertTrue(texts(minePage(main)).contains("张三"));
        UserResponse saved = server();
        assertEquals("光影科技", saved.getCompany());
        // The province and city chosen in the picker are stored joined into one string, as the
        // single element of the city list.
        assertEquals(Collections.singletonList("广东省佛山市"), saved.getCity());
        assertEquals("zs_wx", saved.getWechat());

        // A freshly started screen must fill every field from the stored profile, with the city
        // shown in that same joined form.
        BaseInfoActivity again = start(BaseInfoActivity.class);
        assertEquals("张三", shown(again, R.id.et_name));
        assertEquals("光影科技", shown(again, R.id.et_company_name));
        assertEquals("广东省佛山市", shown(again, R.id.tv_city));
        assertEquals("zs_wx", shown(again, R.id.et_wx));
    }

    @Test
    public void changePhoneWithTwoCodes() throws Exception {
        String phone = registerCustomer(null);
        AccountSetActivity set = start(AccountSetActivity.class);
        assertEquals(phone, shown(set, R.id.tv_tel));
        // Tapping the phone row first raises a confirmation, and ModifyTelActivity opens only
        // after it is accepted.
        click(set, R.id.layout_tel);
        confirmDialog();
        ModifyTelActivity modify = next(set, ModifyTelActivity.class);
        // Step one proves ownership of the old number with a code sent to it; tv_next is pressed
        // once per step.
        sendCode(modify, R.id.tv_get_old_code);
        type(modify, R.id.et_old_code, codeFor(phone));
        click(modify, R.id.tv_next);
        // The new-number step appears on the same screen rather than in a new activity, so the
        // test waits for its layout to become visible.
        waitUntil("the new phone step", () -> modify.findViewById(R.id.layout_new).getVisibility() == View.VISIBLE);
        String newPhone = newPhone();
        type(modify, R.id.et_new_tel, newPhone);
        sendCode(modify, R.id.tv_get_new_code);
        type(modify, R.id.et_new_code, codeFor(newPhone));
        click(modify, R.id.tv_next);
        // On success the screen finishes, and the settings screen underneath must show the new
        // number without being restarted.
        waitUntil("the phone changed", modify::isFinishing);
        assertEquals("手机号修改成功", lastToast());
        assertEquals(newPhone, shown(set, R.id.tv_tel));
        assertEquals(newPhone, server().getPhone());
    }

    @Test
    public void bindAndUnbindEmail() throws Exception {
        registerCustomer(null);
        AccountSetActivity set = start(AccountSetActivity.class);
        // 未绑定 means not bound and 已绑定 means bound; these are the two states the row text switches
        // between.
        assertEquals("未绑定", shown(set, R.id.tv_email));
        click(set, R.id.layout_email);
        BindEmailActivity bind = next(set, BindEmailActivity.class);
        // nanoTime makes each run use an address not bound before.
        String mail = "u" + System.nanoTime() + "@example.com";
        type(bind, R.id.et_email, mail);
        sendCode(bind, R.id.tv_get_ver_code);
        type(bind, R.id.et_ver_code, codeFor(mail));
        click(bind, R.id.tv_confirm);
        waitUntil("the mail bound", bind::isFinishing);
        assertEquals("已绑定", shown(set, R.id.tv_email));
        assertEquals(mail, server().getEmail());

        // Once a mail is bound, the same row asks to unbind instead of opening BindEmailActivity.
        click(set, R.id.layout_email);
        confirmDialog();
        waitUntil("the mail unbound", () -> "未绑定".equals(shown(set, R.id.tv_email)));
        // After unbinding, the backend returns no email at all (null), not an empty string.
        assertNull(server().getEmail());
    }

    @Test
    public void changePassword() throws Exception {
        String phone = registerCustomer(null);
        AccountSetActivity set = start(AccountSetActivity.class);
        click(set, R.id.layout_pwd);
        ModifyPwdActivity modify = next(set, ModifyPwdActivity.class);
        type(modify, R.id.et_pwd, "xyz67890");
        type(modify, R.id.et_pwd_confirm, "xyz67890");
        click(modify, R.id.tv_confirm);
        waitUntil("the password changed", modify::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // Only a successful login with the new password proves the backend changed it; the phone
        // check confirms the session belongs to this user.
        login(phone, "xyz67890", false);
        assertEquals(phone, server().getPhone());
    }

    @Test
    public void bindAndUnbindThirdAccounts() throws Exception {
        registerCustomer(null);
        AccountSetActivity set = start(AccountSetActivity.class);
        // Binding QQ completes from the tap alone, while unbinding needs the confirmation below.
        click(set, R.id.layout_qq);
        waitUntil("QQ bound", () -> "已绑定".equals(shown(set, R.id.tv_qq)));
        assertTrue(server().getThirdAccountMap().isQq());
        click(set, R.id.layout_qq);
        confirmDialog();
        waitUntil("QQ unbound", () -> "未绑定".equals(shown(set, R.id.tv_qq)));
        assertFalse(server().getThirdAccountMap().isQq());

        // Weibo is bound through the sina row and its flag is isWeibo.
        click(set, R.id.layout_sina);
        waitUntil("Weibo bound", () -> "已绑定".equals(shown(set, R.id.tv_sina)));
        assertTrue(server().getThirdAccountMap().isWeibo());

        // WeChat binding needs its client installed; with none on the test device the tap only
        // toasts, and the row stays unbound.
        click(set, R.id.layout_wx);
        assertEquals("您的设备未安装微信客户端", lastToast());
        assertEquals("未绑定", shown(set, R.id.tv_wx));
    }

    @Test
    public void logout() throws Exception {
        String phone = registerCustomer(null);
        MainActivity main = start(MainActivity.class);
        // This page view is kept and read again after logout, so it must update in place.
        View mine = minePage(main);
        assertTrue(texts(mine).contains(phone));
        AccountSetActivity set = openFromMine(main, R.id.tv_account_set, AccountSetActivity.class);
        click(set, R.id.tv_logout);
        confirmDialog();
        assertTrue(set.isFinishing());
        // Logout leaves an empty string, not null, as the stored token, drops the cached user, and
        // puts the login / register prompt back on the mine page.
        assertEquals("", PreferencesHelper.getInstance().getString(set, "token"));
        assertNull(UserManager.getInstance().getUserResponse(set));
        assertTrue(texts(mine).contains("登录 / 注册"));
        assertFalse(texts(mine).contains(phone));
    }
}
