/*
 * Implements the login screen. It handles phone and password login and also finishes third-party
 * logins through resultLogin. A text watcher marks the login button selected only when both fields
 * hold text, and onViewClicked checks that state before it validates anything. Both login paths
 * store the returned token, fetch and save the user profile and post LoginEvent. This activity's
 * own onLoginEvent then finishes it. When a third-party account is not bound yet, the bind screen
 * opens instead. A WeChat result arrives as a WxLoginEvent and goes into resultLogin.
 */
package cn.zennolor.prosystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.LoginThirdResponse;
import cn.zennolor.prosystem.data.response.RegisterResponse;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.data.event.WxLoginEvent;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.util.VerifyUtil;
import com.ralnoria.common.widget.MyTextWatcher;
import com.ralnoria.common.widget.PreferencesHelper;
import com.ralnoria.common.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends ThirdLoginActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isStatusBarTextBlack() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setNeedOnBus(true);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("登录");
        tvRight.setText("员工登录");
        tvRight.setVisibility(View.VISIBLE);

        // The button's selected state acts as its enabled flag. It is set only when both trimmed
        // fields are non-empty, so text made only of spaces counts as empty.
        MyTextWatcher myTextWatcher = new MyTextWatcher(() -> {
            String tel = etTel.getText().toString().trim();
            String pwd = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(pwd)) {
                tvLogin.setSelected(false);
            } else {
                tvLogin.setSelected(true);
            }
        });
        etTel.addTextChangedListener(myTextWatcher);
        etPwd.addTextChangedListener(myTextWatcher);
        // Debug builds prefill both fields. setText fires the watcher, so the button starts out
        // selected.
        if (CommonUtils.isDebug(this)) {
            etTel.setText("13900000000");
            etPwd.setText("YOUR_PASSWORD");

        }
    }

    @Override
    public void resultLogin(String type, String codeOpenId, String userName) {
        // The returned token is stored before userInfo is requested.
        showRunningDialog();
        startTask(CommonBiz.getInstance().loginThird(type, codeOpenId, userName), result -> {
            LoginThirdResponse thirdResponse = result.data;

            PreferencesHelper.getInstance().setString(this, "token", thirdResponse.getToken());
            // A bound account loads and saves the profile, posts LoginEvent and finishes. An
            // unbound account opens the bind screen, and this activity stays open behind it.
            if (thirdResponse.isIsBind()) {
                startTask(CommonBiz.getInstance().userInfo(), userResult -> {
                    dismissRunningDialog();
                    UserResponse userResponse = userResult.data;
                    UserManager.getInstance().saveUserResponse(this, userResponse);
                    EventBus.getDefault().post(new LoginEvent());
                    finish();
                });
            } else {
                dismissRunningDialog();
                startActivity(new Intent(this, ThirdLoginBindActivity.class));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_pwd, R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_register, R.id.tv_agreement, R.id.tv_right, R.id.iv_wx, R.id.iv_qq, R.id.iv_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pwd:
                // The icon's selected state tracks whether the password is shown: selected shows
                // plain text, unselected masks it.
                if (ivPwd.isSelected()) {
                    ivPwd.setSelected(false);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivPwd.setSelected(true);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdTelActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.tv_login:
                // Taps are ignored until the watcher has marked the button selected.
                if (!tvLogin.isSelected()) {
                    return;
                }
                String tel = etTel.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();

                // Even with the button enabled, the phone number must pass VerifyUtil.isMobileNO
                // before any request is sent.
                if (!VerifyUtil.isMobileNO(tel)) {
                    ToastHelper.show(this, "请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastHelper.show(this, "密码不能为空");
                    return;
                }


                showRunningDialog();
                startTask(CommonBiz.getInstance().login(tel, pwd, false), result -> {
                    RegisterResponse registerResponse = result.data;
                    PreferencesHelper.getInstance().setString(this, "token", registerResponse.getToken());
                    startTask(CommonBiz.getInstance().userInfo(), userResult -> {
                        dismissRunningDialog();
                        UserResponse userResponse = userResult.data;
                        UserManager.getInstance().saveUserResponse(this, userResponse);
                        // There is no finish here. Posting LoginEvent reaches onLoginEvent below,
                        // which closes this activity, and HomeFragment reloads as well.
                        EventBus.getDefault().post(new LoginEvent());
                    });
                });


                break;
            case R.id.tv_right:
                startActivity(new Intent(this, EmployLoginActivity.class));
                break;
            case R.id.iv_wx:
                // Each provider is passed to the inherited login as the string key "wx", "qq" or
                // "weibo".
                login("wx");
                break;
            case R.id.iv_qq:
                login("qq");
                break;
            case R.id.iv_sina:
                login("weibo");
                break;
        }
    }

    /**
     * Any LoginEvent closes this screen, including the one this activity posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent event) {
        // The WeChat result carries a code rather than an open id. It is passed as codeOpenId with
        // an empty user name.
        resultLogin("wx", event.code, "");
    }


}
