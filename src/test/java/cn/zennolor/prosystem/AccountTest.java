/*
 * Walks the account screens the way a user would, using AppTest helpers. Each test starts a screen
 * and types into its fields. It clicks, then follows the screen that was opened with next(). It
 * waits on the main looper until the network step lands, then checks the user that UserManager now
 * keeps. sendCode must run before codeFor, because the code reaches the backend log only once it
 * has been sent. Tests that need an existing account register it through CommonBiz and then call
 * loggedOut, so the login screen starts with no token or user.
 */
package cn.zennolor.prosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.UserResponse;
import cn.zennolor.prosystem.ui.AgreementActivity;
import cn.zennolor.prosystem.ui.EmployLoginActivity;
import cn.zennolor.prosystem.ui.ForgetPwdTelActivity;
import cn.zennolor.prosystem.ui.LoginActivity;
import cn.zennolor.prosystem.ui.MainActivity;
import cn.zennolor.prosystem.ui.RegisterActivity;
import cn.zennolor.prosystem.ui.ThirdLoginBindActivity;
import cn.zennolor.prosystem.ui.ThirdRegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 10: register, login, employee login, forgotten password, QQ sign-in with binding, agreement. */
public class AccountTest extends AppTest {

    /**
     * Reads whatever user the last login or registration saved for the application, so it is only
     * meaningful after waitClosed has seen the flow finish.
     */
    private static UserResponse user() {
        return UserManager.getInstance().getUserResponse(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls isFinishing and runs the main looper between checks; waitUntil fails the test after
     * ten seconds.
     */
    private static void waitClosed(Activity a) {
        waitUntil(a.getClass().getSimpleName() + " to close", a::isFinishing);
    }

    /**
     * peekNextStartedActivity leaves the intent in place, so next() can still take it afterwards.
     */
    private static void waitOpened(Activity a) {
        waitUntil("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
    }

    @Test
    public void register() throws Exception {
        MainActivity main = start(MainActivity.class);
        LoginActivity login = openFromMine(main, R.id.layout_user, LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.et_tel, phone);
        // Waits until the countdown disables the button, so the backend has logged the code before
        // codeFor reads it.
        sendCode(register, R.id.tv_get_ver_code);
        type(register, R.id.et_ver_code, codeFor(phone));
        type(register, R.id.et_pwd, "abc12345");
        type(register, R.id.et_pwd_confirm, "abc12345");
        click(register, R.id.tv_register);
        // A successful registration is expected to finish the login screen behind it as well.
        waitClosed(register);
        waitClosed(login);
        assertEquals("normal", user().getType());
        assertTrue(texts(minePage(main)).contains(phone));
    }

    @Test
    public void login() throws Exception {
        // The customer is registered and kept logged in by registerCustomer, so loggedOut must
        // clear that before the UI login can be tested.
        String phone = registerCustomer(null);
        loggedOut();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_tel, phone);
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.tv_login);
        waitClosed(login);
        assertEquals(phone, user().getPhone());
        assertTrue(UserManager.getInstance().isLogin(login));
        // the closed screen no longer listens for WeChat's refresh
        controller(login).pause().stop().destroy();
        // Zero, not one fewer, because the login screen is the only activity this test started.
        assertEquals(0, wxRefreshListeners());
    }

    @Test
    public void employeeLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_right);
        EmployLoginActivity employ = next(login, EmployLoginActivity.class);
        // A fixed employee account that the backend is expected to know.
        type(employ, R.id.et_tel, "presale");
        type(employ, R.id.et_pwd, "presale123");
        click(employ, R.id.tv_login);
        waitClosed(employ);
        assertEquals("preSale", user().getType());
        // Finishing the employee screen also finishes the login screen that opened it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPassword() throws Exception {
        String phone = registerCustomer(null);
        loggedOut();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        ForgetPwdTelActivity forget = next(login, ForgetPwdTelActivity.class);
        type(forget, R.id.et_tel, phone);
        sendCode(forget, R.id.tv_get_ver_code);
        type(forget, R.id.et_ver_code, codeFor(phone));
        type(forget, R.id.et_pwd, "new98765");
        click(forget, R.id.tv_confirm);
        waitClosed(forget);
        assertEquals("密码重置成功", lastToast());

        // The login screen stays open during the reset, so the new password is typed straight into
        // it.
        type(login, R.id.et_tel, phone);
        type(login, R.id.et_pwd, "new98765");
        click(login, R.id.tv_login);
        waitClosed(login);
        assertEquals(phone, user().getPhone());
    }

    @Test
    public void qqSignInRegistersADealerThenLogsStraightIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_qq);
        // The bind screen opens only after the asynchronous QQ step, so next() would find no
        // intent without this wait.
        waitOpened(login);
        ThirdLoginBindActivity bind = next(login, ThirdLoginBindActivity.class);
        String phone = newPhone();
        type(bind, R.id.et_tel, phone);
        sendCode(bind, R.id.tv_get_ver_code);
        type(bind, R.id.et_ver_code, codeFor(phone));
        click(bind, R.id.tv_next);
        waitOpened(bind);
        ThirdRegisterActivity setPwd = next(bind, ThirdRegisterActivity.class);
        type(setPwd, R.id.et_pwd, "abc12345");
        type(setPwd, R.id.et_pwd_confirm, "abc12345");
        // Marking the account as an agent is what makes the company field count, and leads to the
        // "dealer" type checked below.
        click(setPwd, R.id.tv_is_agent);
        type(setPwd, R.id.et_company_name, "光影科技");
        click(setPwd, R.id.tv_register);
        waitClosed(setPwd);
        // Finishing the password screen must close the whole chain behind it.
        assertTrue(bind.isFinishing() && login.isFinishing());
        assertEquals(phone, user().getPhone());
        assertTrue(user().getThirdAccountMap().isQq());
        assertEquals("dealer", user().getType());
        assertEquals("光影科技", user().getCompany());

        // Second QQ sign-in: the account is now bound, so login closes without opening any further
        // screen.
        loggedOut();
        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.iv_qq);
        waitClosed(again);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(phone, user().getPhone());
    }

    @Test
    public void agreement() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.tv_agreement);
        AgreementActivity agreement = next(register, AgreementActivity.class);
        String shown = texts(agreement.getWindow().getDecorView());
        assertTrue(shown.contains("用户使用协议"));
        assertTrue(shown.contains("注册或登录即表示您已阅读并同意本协议"));
        click(agreement, R.id.iv_back);
        assertTrue(agreement.isFinishing());
        // Back closes only the agreement screen, not the register screen underneath.
        assertFalse(register.isFinishing());
    }
}
