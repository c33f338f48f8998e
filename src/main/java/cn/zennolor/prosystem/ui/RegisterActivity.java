/*
 * Runs sign-up: the phone, verification code, password, confirmation and optional company name
 * fields drive whether the register button is marked selected. The code button checks the phone,
 * asks CommonBiz to send a code and then starts a 60-second countdown on itself. The register
 * button checks every field again and sends a RegisterRequest. It then stores the returned token
 * under "token", fetches user info, saves it through UserManager and posts a LoginEvent.
 * onLoginEvent finishes the activity when such an event reaches it, and onDestroy disposes the
 * countdown.
 */
package cn.zennolor.prosystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.request.RegisterRequest;
import cn.zennolor.prosystem.data.response.RegisterResponse;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.data.entity.DataResponse;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.util.VerifyUtil;
import com.ralnoria.common.widget.ClearEditText;
import com.ralnoria.common.widget.MyTextWatcher;
import com.ralnoria.common.widget.PreferencesHelper;
import com.ralnoria.common.widget.ToastHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_tel)
    ClearEditText etTel;
    @BindView(R.id.tv_get_ver_code)
    TextView tvGetVerCode;
    @BindView(R.id.et_ver_code)
    ClearEditText etVerCode;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    ClearEditText etPwdConfirm;
    @BindView(R.id.et_company_name)
    ClearEditText etCompanyName;
    @BindView(R.id.tv_is_agent)
    TextView tvIsAgent;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.layout_company_name)
    View layoutCompanyName;

    /**
     * Countdown subscription from runVerCode, kept so onDestroy can stop the timer; it stays null
     * until a code has been sent successfully.
     */
    private Disposable mdDisposable;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isStatusBarTextBlack() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Flag passed to BaseActivity; onLoginEvent depends on the event bus delivering LoginEvent
        // to this activity.
        setNeedOnBus(true);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("注册");
        tvRight.setText("登录");
        tvRight.setVisibility(View.VISIBLE);
        tvIsAgent.setVisibility(View.VISIBLE);
        // One watcher is shared by all five fields, so an edit in any of them re-runs
        // isSelectedRegister and updates the register button state.
        MyTextWatcher myTextWatcher = new MyTextWatcher(() -> isSelectedRegister());
        etTel.addTextChangedListener(myTextWatcher);
        etVerCode.addTextChangedListener(myTextWatcher);
        etPwd.addTextChangedListener(myTextWatcher);
        etPwdConfirm.addTextChangedListener(myTextWatcher);
        etCompanyName.addTextChangedListener(myTextWatcher);
    }

    /**
     * The selected state of tvRegister serves as the "form complete" flag that the tv_register
     * click checks. Phone, code, password and confirmation must be non-empty after trimming. The
     * company name counts only while tvIsAgent is selected. For example, with all four filled,
     * agent selected and company "", the result is false; with agent unselected it is true. Only
     * emptiness is tested here, and format checks wait for the click.
     */
    private void isSelectedRegister() {
        String tel = etTel.getText().toString().trim();
        String verCode = etVerCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdConfirm = etPwdConfirm.getText().toString().trim();
        String companyName = etCompanyName.getText().toString().trim();
        if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(verCode) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdConfirm)) {
            if (tvIsAgent.isSelected()) {
                if (!TextUtils.isEmpty(companyName)) {
                    tvRegister.setSelected(true);
                } else {
                    tvRegister.setSelected(false);
                }
            } else {
                tvRegister.setSelected(true);
            }
        } else {
            tvRegister.setSelected(false);
        }
    }

    /**
     * One handler serves six views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_agreement, R.id.tv_get_ver_code, R.id.tv_register, R.id.tv_right, R.id.tv_is_agent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this,AgreementActivity.class));
                break;
            case R.id.tv_right://登录
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_get_ver_code://获取验证码
                String tel = etTel.getText().toString().trim();
                // A bad phone shows a toast and returns before the running dialog appears, so no
                // dialog is left open.
                if (!VerifyUtil.isMobileNO(tel)) {
                    ToastHelper.show(this, "请输入正确的手机号");
                    return;
                }
                showRunningDialog();
                // Only this success callback dismisses the dialog and starts the countdown;
                // failure handling is left to startTask.
                startTask(CommonBiz.getInstance().registerSend(tel), (DataResponse response) -> {
                    dismissRunningDialog();
                    runVerCode();
                });
                break;
            case R.id.tv_register: {//注册
                // A click is ignored until isSelectedRegister has marked the form complete.
                if (!tvRegister.isSelected()) {
                    return;
                }
                String phone = etTel.getText().toString().trim();
                String code = etVerCode.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                String pwdConfirm = etPwdConfirm.getText().toString().trim();
                String companyName = etCompanyName.getText().toString().trim();
                // Checks run in order, and the first failure shows its message and stops the
                // click.
                if (!VerifyUtil.isMobileNO(phone)) {
                    ToastHelper.show(this, "请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastHelper.show(this, "验证码不能为空");
                    return;
                }
                // validPwd gets the context and returns false on a bad password; this branch shows
                // no toast of its own.
                if (!VerifyUtil.validPwd(this, password)) {
                    return;
                }
                // Both values are trimmed, so "abc " and "abc" count as equal.
                if (!password.equals(pwdConfirm)) {
                    ToastHelper.show(this, "两次输入的密码不同");
                    return;
                }
                if (tvIsAgent.isSelected() && TextUtils.isEmpty(companyName)) {
                    ToastHelper.show(this, "公司名称不能为空");
                    return;
                }
                RegisterRequest request = new RegisterRequest();
                request.setPhone(phone);
                request.setPassword(password);
                request.setCode(code);
                // The company text is sent even when agent is not selected; in that case it is
                // whatever the hidden field holds, often empty.
                request.setCompany(companyName);
                showRunningDialog();
                // The two requests are nested: the token is stored before userInfo() starts, and
                // the running dialog stays up until user info arrives. The LoginEvent posted at
                // the end also reaches onLoginEvent here, which closes this screen.
                startTask(CommonBiz.getInstance().register(request), response -> {
                    RegisterResponse registerResponse = response.data;
                    PreferencesHelper.getInstance().setString(RegisterActivity.this, "token", registerResponse.getToken());

                    startTask(CommonBiz.getInstance().userInfo(), userInfoResponse -> {
                        dismissRunningDialog();
                        UserResponse userResponse = userInfoResponse.data;
                        UserManager.getInstance().saveUserResponse(RegisterActivity.this, userResponse);
                        EventBus.getDefault().post(new LoginEvent());
                    });
                });
                break;
            }
            case R.id.tv_is_agent:
                // Toggling agent mode shows or hides the company field, and the button state is
                // recomputed because the company requirement changes with it.
                if (tvIsAgent.isSelected()) {
                    tvIsAgent.setSelected(false);
                    layoutCompanyName.setVisibility(View.GONE);
                } else {
                    tvIsAgent.setSelected(true);
                    layoutCompanyName.setVisibility(View.VISIBLE);
                }
                isSelectedRegister();
                break;
        }
    }

    /**
     * The button is disabled while counting. intervalRange(0, 61, 0, 1s) emits 0 at once and then
     * 1 to 60 once a second, so the label shows 60 down to 0. After the last tick, completion
     * re-enables the button and restores its text.
     */
    private void runVerCode() {
        tvGetVerCode.setEnabled(false);
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        tvGetVerCode.setText(getString(R.string.ver_code_time, 60 - tick));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvGetVerCode.setEnabled(true);
                        tvGetVerCode.setBackground(null);
                        tvGetVerCode.setText(R.string.send_ver_code);
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        // The field is null if no code was ever sent; disposing stops pending ticks from updating
        // views after destroy.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }
}
