/*
 * Checks the rules behind the account screens: input checks, buttons that only act when selected,
 * SMS and email codes that are wrong or already spent, and logout when the token has expired.
 * `refused` expects exactly one new toast with the given text while the screen stays open.
 * `ignored` expects an unselected button to show nothing. Real codes come from `codeFor`, and
 * adding a digit to one makes it wrong. Tokens are read straight from `PreferencesHelper` under
 * the key `token`.
 */
package cn.zennolor.prosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.UserResponse;
import cn.zennolor.prosystem.ui.BaseInfoActivity;
import cn.zennolor.prosystem.ui.BindEmailActivity;
import cn.zennolor.prosystem.ui.EmployLoginActivity;
import cn.zennolor.prosystem.ui.ForgetPwdTelActivity;
import cn.zennolor.prosystem.ui.LoginActivity;
import cn.zennolor.prosystem.ui.MainActivity;
import cn.zennolor.prosystem.ui.ModifyPwdActivity;
import cn.zennolor.prosystem.ui.ModifyTelActivity;
import cn.zennolor.prosystem.ui.RegisterActivity;
import cn.zennolor.prosystem.ui.ThirdLoginBindActivity;

import com.ralnoria.common.widget.PreferencesHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules under jobs 10 and 11: input checks, selected-button gates, SMS codes, an expired token. */
public class RulesTest extends AppTest {

    /**
     * Every wrong, edited or already spent code in these tests is refused with this same text.
     */
    private static final String BAD_CODE = "验证码错误或已失效";

    /** Clicks and expects exactly this message, shown at once or after the backend answers. */
    private static void refused(Activity a, int id, String message) {
        // The count is taken before the click, so the wait stops only on a new toast, whether it
        // is shown at once or after the backend answers. The check that follows reads the latest
        // toast.
        int before = ShadowToast.shownToastCount();
        click(a, id);
        waitUntil(message, () -> ShadowToast.shownToastCount() > before);
        assertEquals(message, lastToast());
        assertFalse(a.isFinishing());
    }

    /** Clicks a button that is not selected: nothing is shown and nothing happens. */
    private static void ignored(Activity a, int id) {
        // Counts are compared right after the click without waiting, so only toasts shown
        // immediately are checked.
        assertFalse(a.findViewById(id).isSelected());
        int before = ShadowToast.shownToastCount();
        click(a, id);
        assertEquals(before, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
    }

    private static String token() {
        return PreferencesHelper.getInstance().getString(RuntimeEnvironment.getApplication(), "token");
    }

    @Test
    public void registerChecksGatesAndWrongCode() throws Exception {
        RegisterActivity r = start(RegisterActivity.class);
        // A seven-digit number is refused before any code is sent, and the code button stays
        // enabled.
        type(r, R.id.et_tel, "1234567");
        refused(r, R.id.tv_get_ver_code, "请输入正确的手机号");
        assertTrue(r.findViewById(R.id.tv_get_ver_code).isEnabled());

        type(r, R.id.et_tel, "12345678901");
        type(r, R.id.et_ver_code, "123456");
        type(r, R.id.et_pwd, "abc12345");
        // Register is unselected until the password confirmation is filled in. With agent mode on,
        // it also needs a company name.
        ignored(r, R.id.tv_register);
        type(r, R.id.et_pwd_confirm, "abc12345");
        click(r, R.id.tv_is_agent);
        ignored(r, R.id.tv_register);
        type(r, R.id.et_company_name, "光影科技");
        assertTrue(r.findViewById(R.id.tv_register).isSelected());
        // Turning agent mode off hides the company field. Register then stays selected even though
        // that field is cleared, and the click reaches the phone check, which refuses this number
        // with its own message.
        click(r, R.id.tv_is_agent);
        assertEquals(View.GONE, r.findViewById(R.id.layout_company_name).getVisibility());
        type(r, R.id.et_company_name, "");
        refused(r, R.id.tv_register, "请输入正确手机号");

        // A new number is used so a real code can be sent to it.
        String phone = newPhone();
        type(r, R.id.et_tel, phone);
        type(r, R.id.et_pwd, "ab12");
        // Order of checks: password length first (4 characters is too short), then whether the two
        // passwords match.
        refused(r, R.id.tv_register, "密码长度为6-16位");
        type(r, R.id.et_pwd, "abc12346");
        refused(r, R.id.tv_register, "两次输入的密码不同");
        type(r, R.id.et_pwd, "abc12345");
        sendCode(r, R.id.tv_get_ver_code);
        // A wrong code ends registration without storing a token.
        type(r, R.id.et_ver_code, codeFor(phone) + "0");
        refused(r, R.id.tv_register, BAD_CODE);
        assertEquals("", token());
    }

    @Test
    public void forgotPasswordCodeIsCheckedAndSpent() throws Exception {
        String phone = registerCustomer(null);
        loggedOut();
        ForgetPwdTelActivity f = start(ForgetPwdTelActivity.class);
        type(f, R.id.et_tel, phone);
        // An empty code is refused before any request is made.
        refused(f, R.id.tv_confirm, "验证码不能为空");
        sendCode(f, R.id.tv_get_ver_code);
        String code = codeFor(phone);
        type(f, R.id.et_ver_code, code);
        type(f, R.id.et_pwd, "new12345");
        // The correct code is overwritten by an edited one. After that refusal the correct code
        // still works, so a failed attempt does not spend it.
        type(f, R.id.et_ver_code, "9" + code);
        refused(f, R.id.tv_confirm, BAD_CODE);
        type(f, R.id.et_ver_code, code);
        click(f, R.id.tv_confirm);
        waitUntil("the password reset", f::isFinishing);

        // Using the same code again after a successful reset is refused, because a successful
        // reset spends the code.
        ForgetPwdTelActivity again = start(ForgetPwdTelActivity.class);
        type(again, R.id.et_tel, phone);
        type(again, R.id.et_ver_code, code);
        type(again, R.id.et_pwd, "other12345");
        refused(again, R.id.tv_confirm, BAD_CODE);
    }

    @Test
    public void loginChecks() throws Exception {
        String phone = registerCustomer(null);
        loggedOut();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_tel, "");
        type(login, R.id.et_pwd, "abc12345");
        // Login stays unselected while the phone field is empty.
        ignored(login, R.id.tv_login);
        type(login, R.id.et_tel, "2345");
        refused(login, R.id.tv_login, "请输入正确手机号");
        type(login, R.id.et_tel, phone);
        type(login, R.id.et_pwd, "abc123456");
        refused(login, R.id.tv_login, "账号或密码错误");

        // Customer credentials are refused on the staff login, and the app stays logged out.
        EmployLoginActivity employ = start(EmployLoginActivity.class);
        type(employ, R.id.et_tel, phone);
        type(employ, R.id.et_pwd, "abc12345");
        refused(employ, R.id.tv_login, "账号或密码错误");
        assertFalse(UserManager.getInstance().isLogin(employ));
    }

    @Test
    public void profileAndPasswordChecks() throws Exception {
        registerCustomer(null);
        BaseInfoActivity info = start(BaseInfoActivity.class);
        // A name made only of spaces is refused just like an empty one.
        type(info, R.id.et_name, "  ");
        refused(info, R.id.tv_right, "请输入姓名");
        type(info, R.id.et_name, "张三");
        refused(info, R.id.tv_right, "请输入公司名称");
        type(info, R.id.et_company_name, "光影科技");
        refused(info, R.id.tv_right, "请选择城市");
        type(info, R.id.tv_city, "北京市朝阳区");
        // Checks run in order: name, company, city, then WeChat. Each refusal names the first
        // field still missing.
        refused(info, R.id.tv_right, "请输入微信");

        ModifyPwdActivity pwd = start(ModifyPwdActivity.class);
        // An empty password is refused before the confirmation is compared.
        refused(pwd, R.id.tv_confirm, "密码不能为空");
        type(pwd, R.id.et_pwd, "abc12345");
        type(pwd, R.id.et_pwd_confirm, "abc1234");
        refused(pwd, R.id.tv_confirm, "两次输入的密码不同");
    }

    @Test
    public void emailGateAndPhoneCodeChecks() throws Exception {
        String phone = registerCustomer(null);
        BindEmailActivity mail = start(BindEmailActivity.class);
        type(mail, R.id.et_email, "user@example.com");
        // A valid address with no code leaves confirm unselected.
        ignored(mail, R.id.tv_confirm);
        type(mail, R.id.et_email, "user@example");
        // A malformed address is refused both by the code button and by confirm.
        refused(mail, R.id.tv_get_ver_code, "邮箱格式错误");
        type(mail, R.id.et_ver_code, "123456");
        refused(mail, R.id.tv_confirm, "邮箱格式错误");
        // `nanoTime` makes the address unique to this run, so a code can be sent to it.
        String address = "w" + System.nanoTime() + "@example.com";
        type(mail, R.id.et_email, address);
        sendCode(mail, R.id.tv_get_ver_code);
        type(mail, R.id.et_ver_code, codeFor(address) + "1");
        refused(mail, R.id.tv_confirm, BAD_CODE);
        // After a wrong code the account still has no email.
        assertNull(UserManager.getInstance().getUserResponse(mail).getEmail());

        ModifyTelActivity tel = start(ModifyTelActivity.class);
        // Changing the phone is a two-step process: a code sent to the current phone, then the new
        // phone. Next is refused without that first code.
        refused(tel, R.id.tv_next, "验证码不能为空");
        click(tel, R.id.tv_get_old_code);
        // Sending the code disables its button, so the test waits for that before reading the
        // code.
        waitUntil("the code sent", () -> !tel.findViewById(R.id.tv_get_old_code).isEnabled());
        type(tel, R.id.et_old_code, codeFor(phone) + "1");
        refused(tel, R.id.tv_next, BAD_CODE);
        // A wrong code keeps the new-phone step hidden.
        assertEquals(View.GONE, tel.findViewById(R.id.layout_new).getVisibility());
        type(tel, R.id.et_old_code, codeFor(phone));
        click(tel, R.id.tv_next);
        waitUntil("the new phone step", () -> tel.findViewById(R.id.layout_new).getVisibility() == View.VISIBLE);
        type(tel, R.id.et_new_tel, "1391234");
        refused(tel, R.id.tv_get_new_code, "请输入正确的手机号");
        type(tel, R.id.et_new_tel, phone);
        // The account's own number counts as already registered, so no code is sent to it.
        refused(tel, R.id.tv_get_new_code, "该手机号已注册");
    }

    @Test
    public void weiboSignInWithARegisteredPhoneBindsThatAccount() throws Exception {
        String phone = registerCustomer(null);
        loggedOut();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_sina);
        // The bind screen opens only after the sign-in step returns. `peek` leaves its intent
        // queued for `next`.
        waitUntil("the bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        ThirdLoginBindActivity bind = next(login, ThirdLoginBindActivity.class);
        type(bind, R.id.et_tel, phone);
        sendCode(bind, R.id.tv_get_ver_code);
        type(bind, R.id.et_ver_code, codeFor(phone));
        click(bind, R.id.tv_next);
        waitUntil("logged in", bind::isFinishing);
        // Binding a phone that is already registered logs straight in. No further screen opens,
        // both screens finish, and that account now shows Weibo as linked.
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertTrue(login.isFinishing());
        UserResponse user = UserManager.getInstance().getUserResponse(bind);
        assertEquals(phone, user.getPhone());
        assertTrue(user.getThirdAccountMap().isWeibo());
    }

    @Test
    public void expiredTokenLogsOut() throws Exception {
        registerCustomer(null);
        Context context = RuntimeEnvironment.getApplication();
        // The current user is kept so it can be stored again before the last check.
        UserResponse user = UserManager.getInstance().getUserResponse(context);
        // an activity's call answered "000002" drops the token
        PreferencesHelper.getInstance().setString(context, "token", "expired1");
        // All four profile fields are filled, so the local checks pass and the save actually
        // reaches the backend with the expired token.
        BaseInfoActivity info = start(BaseInfoActivity.class);
        type(info, R.id.et_name, "张三");
        type(info, R.id.et_company_name, "光影科技");
        type(info, R.id.tv_city, "北京市朝阳区");
        type(info, R.id.et_wx, "zs_wx");
        refused(info, R.id.tv_right, "请先登录");
        assertEquals("", token());

        // so does a page's: the consult lists load as the main screen starts; the mine page offers login
        PreferencesHelper.getInstance().setString(context, "token", "expired2");
        // A new `MainActivity` is started under a second expired token. The test waits until its
        // mine page shows the login entry and checks that both the token and the stored user are
        // gone.
        View mine = minePage(start(MainActivity.class));
        waitUntil("the mine page to offer login", () -> texts(mine).contains("登录 / 注册"));
        assertEquals("", token());
        assertNull(UserManager.getInstance().getUserResponse(context));

        // the activity's LogoutEvent reaches the mine page, which drops the kept user
        PreferencesHelper.getInstance().setString(context, "token", "expired3");
        // The user is stored again, and the still-open profile screen is refused a second time.
        // That refusal clears the user again.
        UserManager.getInstance().saveUserResponse(context, user);
        refused(info, R.id.tv_right, "请先登录");
        assertNull(UserManager.getInstance().getUserResponse(context));
    }
}
