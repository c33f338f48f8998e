/*
 * Lets a user bind a phone number after a third-party login. The phone field feeds a send-code
 * request, and a successful send starts a resend countdown. Edits to both fields decide whether
 * the next button is marked selected. Pressing next checks the code with the server: for a
 * registered number the returned token is stored, the profile is fetched and saved, and a
 * LoginEvent is posted; otherwise the phone and code go to ThirdRegisterActivity. Once bus
 * delivery is switched on in initView, any LoginEvent finishes this screen, and onDestroy disposes
 * the countdown held in a field.
 */
package cn.zennolor.prosystem.ui;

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
import cn.zennolor.prosystem.data.response.BindCheckResponse;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.util.VerifyUtil;
import com.ralnoria.common.widget.ClearEditText;
import com.ralnoria.common.widget.MyTextWatcher;
import com.ralnoria.common.widget.PreferencesHelper;
import com.ralnoria.common.widget.ToastHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdLoginBindActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_tel)
    ClearEditText etTel;
    @BindView(R.id.tv_get_ver_code)
    TextView tvGetVerCode;
    @BindView(R.id.et_ver_code)
    ClearEditText etVerCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Countdown subscription from the last successful code send. It stays null until a send
     * succeeds and is disposed in onDestroy so the ticks stop updating views after the screen is
     * gone.
     */
    private Disposable mdDisposable;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_third_login_bind;
    }

    @Override
    protected boolean isStatusBarTextBlack() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turns on event-bus delivery so onLoginEvent runs, letting the LoginEvent posted after a
        // bind or a registration close this screen.
        setNeedOnBus(true);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("绑定手机号");

        // One watcher is shared by both fields, so an edit in either one re-evaluates the next
        // button.
        MyTextWatcher myTextWatcher = new MyTextWatcher(() -> isSelectedRegister());
        etTel.addTextChangedListener(myTextWatcher);
        etVerCode.addTextChangedListener(myTextWatcher);
    }

    /**
     * Marks tvNext selected only when both trimmed fields are non-empty, and onViewClicked uses
     * that flag as its gate. Example: a phone of "  " with any code trims to empty, so the button
     * stays unselected.
     */
    private void isSelectedRegister() {
        String tel = etTel.getText().toString().trim();
        String verCode = etVerCode.getText().toString().trim();
        if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(verCode)) {
            tvNext.setSelected(false);
        } else {
            tvNext.setSelected(true);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_get_ver_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_ver_code:
                String tel = etTel.getText().toString().trim();
                // The number is validated before any request, and a failure breaks out before the
                // dialog is shown.
                if (!VerifyUtil.isMobileNO(tel)) {
                    ToastHelper.show(this, "请输入正确的手机号");
                    break;
                }

                showRunningDialog();
                startTask(CommonBiz.getInstance().bindSend(tel), response -> {
                    dismissRunningDialog();

                    // Disabled for the whole countdown so the send request cannot be repeated
                    // until doOnComplete re-enables it.
                    tvGetVerCode.setEnabled(false);
                    // intervalRange(0, 61, 0, 1s) emits 0..60, the first one immediately and then
                    // one per second. The label shows 60 - tick, so it counts 60 down to 0 and
                    // completes about 60 s after sending.
                    mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(tick -> tvGetVerCode.setText(getString(R.string.ver_code_time, 60 - tick)))
                            .doOnComplete(() -> {
                                // After the last tick the button becomes clickable again, its
                                // background is cleared and the send label comes back.
                                tvGetVerCode.setEnabled(true);
                                tvGetVerCode.setBackground(null);
                                tvGetVerCode.setText(R.string.send_ver_code);
                            }).subscribe();
                });
                break;
            case R.id.tv_next:
                // Ignores taps until isSelectedRegister has seen both fields filled.
                if (!tvNext.isSelected())
                    return;

                String phone = etTel.getText().toString().trim();
                String code = etVerCode.getText().toString().trim();
                // The number is re-checked here because the watcher only tests for non-empty text,
                // not for a valid mobile number.
                if (!VerifyUtil.isMobileNO(phone)) {
                    ToastHelper.show(this, "请输入正确手机号");
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastHelper.show(this, "验证码不能为空");
                    break;
                }

                // The dialog stays up across the check and, for a registered number, the nested
                // profile fetch as well. Each final branch dismisses it.
                showRunningDialog();
                startTask(CommonBiz.getInstance().bindCheck(phone, code), response -> {
                    BindCheckResponse data = response.data;
                    // A registered number logs in directly, and its token is stored before the
                    // userInfo request is started.
                    if (data.isIsRegister()) {
                        PreferencesHelper.getInstance().setString(this, "token", data.getToken());

                        startTask(CommonBiz.getInstance().userInfo(), userInfoResponse -> {
                            dismissRunningDialog();
                            UserResponse userResponse = userInfoResponse.data;
                            UserManager.getInstance().saveUserResponse(this, userResponse);

                            // Posting LoginEvent reaches onLoginEvent, which finishes this
                            // activity.
                            EventBus.getDefault().post(new LoginEvent());
                        });
                    } else {
                        dismissRunningDialog();
                        // For an unregistered number, the phone and the checked code go to the
                        // register screen, which sends them with the password. This screen stays
                        // open underneath until a LoginEvent arrives.
                        startActivity(ThirdRegisterActivity.newIntent(this, phone, code));
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent successfully.
        if (mdDisposable != null)
            mdDisposable.dispose();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }
}
