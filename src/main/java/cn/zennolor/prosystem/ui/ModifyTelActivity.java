/*
 * Changes the saved phone number in two steps, tracked by mOldCode. First, a code sent for the
 * current phone is checked with the server. Then the old-phone form is swapped for the new-phone
 * form, whose number and code are submitted along with the old code. Both send buttons use
 * runVerCode's 60-second countdown through the shared mdDisposable. On success the cached user
 * gets the new number, and an UpdateUserEvent lets MineFragment reload the user from the server.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.data.event.UpdateUserEvent;
import com.ralnoria.common.util.VerifyUtil;
import com.ralnoria.common.widget.ToastHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Change phone number. A code sent to the current phone first verifies the user, then a code is
 * sent to the new number and submitted.
 */
public class ModifyTelActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_old)
    LinearLayout layoutOld;
    @BindView(R.id.tv_old_tel)
    TextView tvOldTel;
    @BindView(R.id.et_old_code)
    EditText etOldCode;
    @BindView(R.id.tv_get_old_code)
    TextView tvGetOldCode;
    @BindView(R.id.layout_new)
    LinearLayout layoutNew;
    @BindView(R.id.et_new_tel)
    EditText etNewTel;
    @BindView(R.id.et_new_code)
    EditText etNewCode;
    @BindView(R.id.tv_get_new_code)
    TextView tvGetNewCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Holds the most recently started countdown; step one's success and onDestroy dispose it.
     */
    private Disposable mdDisposable;
    // Code from the passed old-phone check. Non-null means the second step.
    private String mOldCode;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_tel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("修改手机号");
        // Expects a saved user in UserManager, whose number is shown here.
        tvOldTel.setText("当前手机号：" + UserManager.getInstance().getUserResponse(this).getPhone());
    }

    @OnClick({R.id.iv_back, R.id.tv_get_old_code, R.id.tv_get_new_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // Read on every click; only the new-code and second-step branches use it.
        String newTel = etNewTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_old_code:
                showRunningDialog();
                // Takes no typed number, only the activity.
                startTask(CommonBiz.getInstance().changePhoneSend(this), response -> {
                    dismissRunningDialog();
                    runVerCode(tvGetOldCode);
                });
                break;
            case R.id.tv_get_new_code:
                if (!VerifyUtil.isMobileNO(newTel)) {
                    ToastHelper.show(this, "请输入正确的手机号");
                    return;
                }
                showRunningDialog();
                startTask(CommonBiz.getInstance().changeNewPhoneSend(newTel), response -> {
                    dismissRunningDialog();
                    runVerCode(tvGetNewCode);
                });
                break;
            case R.id.tv_next:
                // Null means step one: the old code is checked before anything about the new
                // number.
                if (mOldCode == null) {
                    String oldCode = etOldCode.getText().toString().trim();
                    if (TextUtils.isEmpty(oldCode)) {
                        ToastHelper.show(this, "验证码不能为空");
                        return;
                    }
                    showRunningDialog();
                    startTask(CommonBiz.getInstance().changePhone(oldCode), response -> {
                        dismissRunningDialog();
                        // Stored only after the server accepts it, so a failed check keeps
                        // mOldCode null and the screen on step one.
                        mOldCode = oldCode;
                        // Stops the old-phone countdown before its layout is hidden.
                        if (mdDisposable != null) {
                            mdDisposable.dispose();
                        }
                        layoutOld.setVisibility(View.GONE);
                        layoutNew.setVisibility(View.VISIBLE);
                        tvNext.setText("确定");
                    });
                    // Returns so the same click does not go on to submit step two.
                    return;
                }
                String code = etNewCode.getText().toString().trim();
                if (!VerifyUtil.isMobileNO(newTel)) {
                    ToastHelper.show(this, "请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastHelper.show(this, "验证码不能为空");
                    return;
                }
                showRunningDialog();
                // The accepted old code goes along with the new number and its code.
                startTask(CommonBiz.getInstance().changeNewPhone(mOldCode, newTel, code), response -> {
                    dismissRunningDialog();
                    // Updates the cached user locally so the new number shows at once; the posted
                    // event then makes MineFragment reload the user from the server.
                    UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
                    userResponse.setPhone(newTel);
                    UserManager.getInstance().saveUserResponse(this, userResponse);
                    EventBus.getDefault().post(new UpdateUserEvent());
                    ToastHelper.show(this, "手机号修改成功");
                    finish();
                });
                break;
        }
    }

    /**
     * After a successful send, counts down 60 seconds. No new code can be sent until it ends.
     */
    private void runVerCode(TextView tvGetVerCode) {
        tvGetVerCode.setEnabled(false);
        // Emits 0 to 60, one per second starting at once, so the label runs from 60 down to 0 and
        // completion about 60 seconds later re-enables the given button. The button is a parameter
        // so the same countdown serves both send buttons, and observeOn brings ticks to the main
        // thread for the view calls.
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
        // Stops a running countdown so it no longer writes to views after destroy.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }
}
