/*
 * Base for screens that wires up each activity in a fixed order. onCreate inflates the subclass
 * layout, sets the status bar, binds views, calls initView and then optionally registers with
 * EventBus; onDestroy undoes the bus and the binding. startTask runs Rx Singles tied to the
 * activity lifecycle and by default sends failures to defOnError. defOnError closes the shared
 * running dialog, so a request that fails through it never leaves the dialog up.
 */
package com.ralnoria.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoria.common.R;
import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.exception.AppException;
import com.ralnoria.common.util.Desity;
import com.ralnoria.common.util.RxUtils;
import com.ralnoria.common.util.bar.StatusBarUtil;
import com.ralnoria.common.widget.DialogHelper;
import com.ralnoria.common.widget.PreferencesHelper;
import com.ralnoria.common.widget.ToastHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends RxAppCompatActivity {


    protected ProgressDialog mRunningDialog;
    /**
     * Read at the end of onCreate and again in onDestroy. Set it before onCreate finishes, for
     * example in initView, and don't change it afterwards, or registration and unregistration fall
     * out of step.
     */
    private boolean mNeedOnBus;
    Unbinder unbinder;

    /**
     * 监听event
     *
     * @param needOnBus
     */
    protected void setNeedOnBus(boolean needOnBus) {
        mNeedOnBus = needOnBus;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Desity.setOrientation(this, Desity.WIDTH, 1);
        super.onCreate(savedInstanceState);
        int layoutResID = getLayoutResID();
        // A value of zero or less skips setContentView, leaving the subclass to set its own
        // content.
        if (0 < layoutResID) {
            setContentView(layoutResID);
        }
        StatusBarUtil.setStatusBarMode(this, isStatusBarTextBlack(), R.color.transparent);
        // Binding comes after setContentView so the annotated views can be found, and before
        // initView so they are ready for it.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);

        if (mNeedOnBus)
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate, so the views set there are already in the decor view
        // handed to BaseHelper.
        if (getWindow() != null)
            BaseHelper.initSwipeRefreshLayoutColor(getWindow().getDecorView());
    }

    /**
     * 绑定布局
     *
     * @return 布局文件Id
     */
    protected abstract int getLayoutResID();

    /**
     * 初始化业务处理
     *
     * @param savedInstanceState 保存状态
     */
    protected abstract void initView(Bundle savedInstanceState);

    protected boolean isStatusBarTextBlack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (mNeedOnBus)
            EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }


    //--------------------------------------拱子类调用---------------------------------
    //请求网络，并处理业务逻辑
    protected <T> void startTask(Single<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {

        // bindToLifecycle comes first, so the subscription is disposed when the activity reaches
        // the lifecycle event opposite to the one it started in. After that, neither callback
        // runs.
        observable
                .compose(bindToLifecycle())
                .compose(RxUtils.ioToMainTreadSingle())
                .subscribe(onNext, onError

                );
    }

    //请求网络
    protected <T> void startTask(Single<T> observable, Consumer<? super T> onNext) {

        observable.compose(bindToLifecycle())
                .compose(RxUtils.ioToMainTreadSingle())
                .subscribe(onNext, this::defOnError);
    }

    /**
     * 统一处理异常
     *
     * @param throwable
     */
    protected void defOnError(Throwable throwable) {
        // For an AppException its own message is shown. When its code equals "000002", the saved
        // "token" preference is also removed and a LogoutEvent is posted. Any other throwable
        // shows getMessage. Empty or null messages show no toast.
        dismissRunningDialog();

        if (throwable instanceof AppException) {
            AppException appException = (AppException) throwable;
            if (!TextUtils.isEmpty(appException.getMsg()))
                ToastHelper.show(this, appException.getMsg());
            if ("000002".equals(appException.getCode())) {
                PreferencesHelper.getInstance().remove(this, "token");
                EventBus.getDefault().post(new LogoutEvent());
            }
        } else {
            if (!TextUtils.isEmpty(throwable.getMessage()))
                ToastHelper.show(this, throwable.getMessage());
        }

    }

    /**
     * 弹出等待的Diaolog
     */
    public void showRunningDialog() {
        // Both overloads share one dialog. It is created on first use, and later calls only change
        // its message, so a custom message from showRunningDialog(int) is replaced by the default
        // here.
        if (mRunningDialog == null) {
            mRunningDialog = DialogHelper.getProgressDialog(this, R.string.running);
        } else {
            mRunningDialog.setMessage(getString(R.string.running));
        }
        mRunningDialog.show();
    }


    public void showRunningDialog(int msgResId) {
        if (mRunningDialog == null) {
            mRunningDialog = DialogHelper.getProgressDialog(this, msgResId);
        } else {
            mRunningDialog.setMessage(getString(msgResId));
        }
        mRunningDialog.show();
    }


    public void dismissRunningDialog() {
        if (mRunningDialog != null && mRunningDialog.isShowing()) {
            mRunningDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng's analytics agent is reported to in pairs, once from onResume and once from
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
