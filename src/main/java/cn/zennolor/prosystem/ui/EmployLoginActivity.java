/*
 * Staff login screen: the login button is marked selected only while both phone and password are
 * filled. A login request stores the returned token, then a second request fetches the user
 * profile, saves it and posts a LoginEvent. The activity asks for event-bus delivery with
 * setNeedOnBus(true) and finishes itself in onLoginEvent, so it closes only after both requests
 * have completed. The right header button opens the ordinary user login, and the eye icon toggles
 * password visibility.
 */
package cn.zennolor.prosystem.ui;

import android.content.Intent;
import android.graphics.Color;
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
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.MyAlertDialog;
import com.ralnoria.common.widget.MyTextWatcher;
import com.ralnoria.common.widget.PreferencesHelper;
import com.ralnoria.common.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployLoginActivity extends BaseActivity {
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
    protected boolean isStatusBarTextBlack() {
        // Returns false, so the base class does not use black status-bar text on this screen.
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_employ_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set first in initView so that onLoginEvent below can receive the LoginEvent.
        setNeedOnBus(true);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("员工登录");
        tvRight.setText("用户登录");
        tvRight.setVisibility(View.VISIBLE);
        // One watcher is shared by both fields, so a change to either rechecks both; for example,
        // tel "123" with pwd "" leaves the button unselected.
        MyTextWatcher myTextWatcher = new MyTextWatcher(() -> {
            String tel = etTel.getText().toString().trim();
            String pwd = etPwd.getText().toString().trim();
            // The selected state acts as the enabled flag that the tv_login click checks.
            if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(pwd)) {
                tvLogin.setSelected(false);
            } else {
                tvLogin.setSelected(true);
            }
        });
        etTel.addTextChangedListener(myTextWatcher);
        etPwd.addTextChangedListener(myTextWatcher);

        // In debug builds the fields are pre-filled; setText fires the watcher, so tvLogin starts
        // selected.
        if (CommonUtils.isDebug(this)) {
            etTel.setText("demo_user");
            etPwd.setText("YOUR_PASSWORD_HERE");
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_pwd, R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pwd:
                // ivPwd's selected state records whether the password is shown: selected means
                // plain text through HideReturnsTransformationMethod.
                if (ivPwd.isSelected()) {
                    ivPwd.setSelected(false);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivPwd.setSelected(true);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_forget_pwd:
                new MyAlertDialog(this)
                        .builder()
                        .setMsg("请联系系统管理员重置密码")
                        .setPositiveButton("好的", null)
                        .setPositiveButtonColor(Color.parseColor("#9658D7"))
                        .show();
                break;
            case R.id.tv_login:
                // An unselected button means a field was empty, so the tap does nothing.
                if (!tvLogin.isSelected()) {
                    return;
                }
                String tel = etTel.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // Repeats the watcher's rule but adds a message naming the empty field.
                if (TextUtils.isEmpty(tel)) {
                    ToastHelper.show(this, "请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    ToastHelper.show(this, "密码不能为空");
                    return;
                }
                showRunningDialog();
                // The calls are chained: the token is stored under "token" in preferences before
                // userInfo() is started.
                startTask(CommonBiz.getInstance().login(tel, pwd, true), loginResult -> {
                    PreferencesHelper.getInstance().setString(this, "token", loginResult.data.getToken());
                    startTask(CommonBiz.getInstance().userInfo(), userResult -> {
                        // The running dialog shown above is dismissed only in this inner callback.
                        dismissRunningDialog();
                        UserResponse userResponse = userResult.data;
                        UserManager.getInstance().saveUserResponse(this, userResponse);
                        // The event reaches onLoginEvent below, which closes this screen.
                        EventBus.getDefault().post(new LoginEvent());
                    });
                });
                break;
            case R.id.tv_right:
                // Opens the user login without finishing this screen, so pressing back returns
                // here.
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    /**
     * MAIN thread mode makes finish() run on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }
}
