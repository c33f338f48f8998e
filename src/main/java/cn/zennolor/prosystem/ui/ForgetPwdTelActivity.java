/*
 * Resets a forgotten password in two user steps. First, a valid mobile number asks the server to
 * send a code, which starts a 60-second lock on the send button. Then the number, the typed code
 * and a new password go to the server together. All clicks go through onViewClicked, while
 * runVerCode and onDestroy share the countdown held in mdDisposable.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.util.VerifyUtil;
import com.ralnoria.common.widget.ToastHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Forgotten password: phone number, SMS code and new password.
 */
public class ForgetPwdTelActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_get_ver_code)
    TextView tvGetVerCode;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Countdown started by runVerCode; null until the first successful send, and disposed in
     * onDestroy.
     */
    private Disposable mdDisposable;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_pwd_tel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("忘记密码");
    }

    @OnClick({R.id.iv_back, R.id.tv_get_ver_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Read before the switch, so the send and confirm branches check the same trimmed number;
        // the back branch ignores it.
        String tel = etTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_ver_code:
                if (!VerifyUtil.isMobileNO(tel)) {
                    ToastHelper.show(this, "请输入正确的手机号");
                    return;
                }
                showRunningDialog();
                // The countdown begins only in the success callback, so a failed send leaves the
                // button enabled for a retry.
                startTask(CommonBiz.getInstance().findPwdSend(tel), response -> {
                    dismissRunningDialog();
                    runVerCode();
                });
                break;
            case R.id.tv_confirm:
                String code = etVerCode.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                // Checks run number, then code, then password, and the first failure ends the
                // click without any request.
                if (!VerifyUtil.isMobileNO(tel)) {
                    ToastHelper.show(this, "请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastHelper.show(this, "验证码不能为空");
                    return;
                }
                if (!VerifyUtil.validPwd(this, password)) {
                    return;
                }
                showRunningDialog();
                // Argument order is number, password, code.
                startTask(CommonBiz.getInstance().findPwd(tel, password, code), response -> {
                    dismissRunningDialog();
                    ToastHelper.show(this, "密码重置成功");
                    finish();
                });
                break;
        }
    }

    /**
     * After a successful send, counts down 60 seconds. No new code can be sent until it ends.
     */
    private void runVerCode() {
        tvGetVerCode.setEnabled(false);
        // Emits 0 to 60, the first at once and then one per second: 0 shows 60, 60 shows 0, and
        // completion about 60 seconds later re-enables the button. observeOn moves ticks to the
        // main thread, since the interval runs on a background scheduler and the callbacks touch
        // views.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(elapsedSeconds -> tvGetVerCode.setText(getString(R.string.ver_code_time, 60 - elapsedSeconds)))
                .doOnComplete(() -> {
                    tvGetVerCode.setEnabled(true);
                    tvGetVerCode.setText(R.string.send_ver_code);
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its callbacks no longer write to this screen's views after
        // destroy.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }
}
