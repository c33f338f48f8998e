/*
 * Completes a third-party-login registration for a phone number that has no account yet. It takes
 * the phone and code passed in by ThirdLoginBindActivity, collects a password and its
 * confirmation, plus a company name for agents, and sends them in one bind request. Edits to the
 * three fields, and toggles of the agent option, re-run isSelectedRegister, and register taps are
 * ignored until it marks the button selected. On success the token is stored, the user profile is
 * fetched and saved, and a LoginEvent is posted, which both this screen and the bind screen handle
 * by finishing.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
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
import cn.zennolor.prosystem.data.request.BindRequest;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.util.VerifyUtil;
import com.ralnoria.common.widget.ClearEditText;
import com.ralnoria.common.widget.MyTextWatcher;
import com.ralnoria.common.widget.PreferencesHelper;
import com.ralnoria.common.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdRegisterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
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
     * Phone and code from the launching intent. They are read once in initView and sent unchanged
     * in the bind request.
     */
    private String mPhone;
    private String mCode;

    /**
     * Builds the intent that initView reads, so these extra keys must match the ones read there.
     */
    public static Intent newIntent(Context context, String phone, String code) {
        Intent intent = new Intent(context, ThirdRegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_third_register;
    }

    @Override
    protected boolean isStatusBarTextBlack() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");

        // Registers for the LoginEvent that this screen posts after binding, so its own handler
        // closes it.
        setNeedOnBus(true);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("设置密码");

        MyTextWatcher myTextWatcher = new MyTextWatcher(() -> isSelectedRegister());
        etPwd.addTextChangedListener(myTextWatcher);
        etPwdConfirm.addTextChangedListener(myTextWatcher);
        etCompanyName.addTextChangedListener(myTextWatcher);
    }

    /**
     * The register button is ready when both passwords are non-empty and, if the agent option is
     * selected, the company name is too. Example: with both passwords filled, agent on and company
     * blank, the button is unselected; turning agent off makes it selected. Whether the passwords
     * match and how strong they are is checked only on submit.
     */
    private void isSelectedRegister() {
        String pwd = etPwd.getText().toString().trim();
        String pwdConfirm = etPwdConfirm.getText().toString().trim();
        String companyName = etCompanyName.getText().toString().trim();

        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdConfirm)) {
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

    @OnClick({R.id.iv_back, R.id.tv_is_agent, R.id.tv_register, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_is_agent:
                // Toggles the agent flag and shows or hides the company field with it. The button
                // is then re-evaluated because the company rule depends on this flag.
                if (tvIsAgent.isSelected()) {
                    tvIsAgent.setSelected(false);
                    layoutCompanyName.setVisibility(View.GONE);
                } else {
                    tvIsAgent.setSelected(true);
                    layoutCompanyName.setVisibility(View.VISIBLE);
                }
                isSelectedRegister();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.tv_register:
                if (!tvRegister.isSelected())
                    return;

                String pwd = etPwd.getText().toString().trim();
                String pwdConfirm = etPwdConfirm.getText().toString().trim();
                String companyName = etCompanyName.getText().toString().trim();
                // Checks run in order: the password rule, then the confirmation match, then the
                // company name for agents. The first failure stops the submit.
                if (!VerifyUtil.validPwd(this, pwd))//验证密码
                    return;
                if (!pwd.equals(pwdConfirm)) {
                    ToastHelper.show(this, "两次输入的密码不同");
                    return;
                }
                if (tvIsAgent.isSelected() && TextUtils.isEmpty(companyName)) {
                    ToastHelper.show(this, "公司名称不能为空");
                    return;
                }

                BindRequest bindRequest = new BindRequest();
                bindRequest.setPhone(mPhone);
                bindRequest.setCode(mCode);
                bindRequest.setPassword(pwd);
                // The company text is sent as typed whether or not the agent option is on, and it
                // may be empty.
                bindRequest.setCompany(companyName);

                // The dialog spans both requests and is dismissed only in the inner profile
                // callback.
                showRunningDialog();
                startTask(CommonBiz.getInstance().bind(bindRequest), response -> {
                    // The token is stored before the userInfo request is started.
                    PreferencesHelper.getInstance().setString(this, "token", response.data.getToken());

                    startTask(CommonBiz.getInstance().userInfo(), userInfoResponse -> {
                        dismissRunningDialog();

                        UserResponse userResponse = userInfoResponse.data;
                        UserManager.getInstance().saveUserResponse(this, userResponse);
                        // The posted event finishes this activity and the bind screen through
                        // their onLoginEvent handlers.
                        EventBus.getDefault().post(new LoginEvent());
                    });
                });

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }
}
