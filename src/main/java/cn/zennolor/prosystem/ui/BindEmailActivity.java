/*
 * Screen that binds an email address to the logged-in user in two steps: the user first requests a
 * verification code for a well-formed address, then submits the address and the code together.
 * Both input fields feed one watcher that sets the confirm button's selected state, and
 * onViewClicked uses that state as the gate for submitting. A sent code starts a 60-second
 * countdown held in mdDisposable, which onDestroy disposes. A successful bind writes the email
 * into the cached user record, saves it, posts an UpdateUserEvent and closes the screen.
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
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.data.event.UpdateUserEvent;
import com.ralnoria.common.util.VerifyUtil;
import com.ralnoria.common.widget.ClearEditText;
import com.ralnoria.common.widget.MyTextWatcher;
import com.ralnoria.common.widget.ToastHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindEmailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.tv_get_ver_code)
    TextView tvGetVerCode;
    @BindView(R.id.et_ver_code)
    ClearEditText etVerCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("绑定邮箱");
        // One shared watcher re-checks both fields whenever either one changes, so the confirm
        // state always reflects both inputs.
        MyTextWatcher watcher = new MyTextWatcher(this::updateConfirmState);
        etEmail.addTextChangedListener(watcher);
        etVerCode.addTextChangedListener(watcher);
    }

    /**
     * Confirm is selected only when both trimmed fields are non-empty, so whitespace alone counts
     * as empty; the click handler ignores confirm while it is unselected.
     */
    private void updateConfirmState() {
        String email = etEmail.getText().toString().trim();
        String vercode = etVerCode.getText().toString().trim();
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(vercode))
            tvConfirm.setSelected(false);
        else
            tvConfirm.setSelected(true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_email;
    }

    /**
     * Countdown subscription for the resend button; it stays null until a code has been sent
     * successfully.
     */
    private Disposable mdDisposable;

    @OnClick({R.id.iv_back, R.id.tv_get_ver_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_ver_code:
                String email = etEmail.getText().toString().trim();
                if (!VerifyUtil.isEmail(email)) {
                    ToastHelper.show(this, "邮箱格式错误");
                    return;
                }

                showRunningDialog();
                startTask(CommonBiz.getInstance().bindMailSend(email), response -> {
                    dismissRunningDialog();
                    // The button is disabled before the countdown so a new code cannot be
                    // requested while it runs.
                    tvGetVerCode.setEnabled(false);
                    // Emits 0 through 60 one second apart, the first at once, so the label reads
                    // 60, 59, down to 0; after the value 60 the stream completes and the button is
                    // restored.
                    mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(aLong -> {
                                tvGetVerCode.setText(getString(R.string.ver_code_time, 60 - aLong));
                            })
                            .doOnComplete(() -> {
                                tvGetVerCode.setEnabled(true);
                                tvGetVerCode.setBackground(null);
                                tvGetVerCode.setText(R.string.send_ver_code);
                            })
                            .subscribe();
                });
                break;
            case R.id.tv_confirm:
                // The format is checked again here because a selected button only means that both
                // fields are non-empty.
                if (!tvConfirm.isSelected()) return;
                String email1 = etEmail.getText().toString().trim();
                String vercode = etVerCode.getText().toString().trim();
                if (!VerifyUtil.isEmail(email1)) {
                    ToastHelper.show(this, "邮箱格式错误");
                    return;
                } else if (TextUtils.isEmpty(vercode)) {
                    ToastHelper.show(this, "验证码不能为空");
                    return;
                }

                showRunningDialog();
                startTask(CommonBiz.getInstance().bindMail(email1, vercode), response -> {
                    dismissRunningDialog();
                    // The cached user is updated in place rather than fetched again, and the event
                    // lets other screens refresh from it before this one finishes.
                    UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
                    userResponse.setEmail(email1);
                    UserManager.getInstance().saveUserResponse(this, userResponse);
                    EventBus.getDefault().post(new UpdateUserEvent());
                    ToastHelper.show(this, "绑定成功");
                    finish();
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its callbacks do not touch views after the activity is
        // gone.
        if (mdDisposable != null) mdDisposable.dispose();
        super.onDestroy();
    }
}
