/*
 * Fragment counterpart of BaseActivity. onCreateView inflates and binds the subclass layout;
 * onViewCreated sets swipe colours, calls initView and optionally registers with EventBus;
 * onDestroyView unregisters and unbinds. Because registration follows the view rather than the
 * fragment, a fragment on the back stack is unregistered while its view is gone and registered
 * again when the view is recreated. startTask, defOnError and the dialog methods behave as in the
 * activity but use getActivity() as context.
 */
package com.ralnoria.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoria.common.R;
import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.exception.AppException;
import com.ralnoria.common.util.RxUtils;
import com.ralnoria.common.widget.DialogHelper;
import com.ralnoria.common.widget.PreferencesHelper;
import com.ralnoria.common.widget.ToastHelper;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment {

    protected ProgressDialog mRunningDialog;

    /**
     * Must be set before onViewCreated runs, since it decides both registration there and
     * unregistration in onDestroyView.
     */
    private boolean mNeedOnBus;
    Unbinder unbinder;

    /**
     * 触发event
     *
     *
     */
    protected void setNeedOnBus(boolean needOnBus) {
        mNeedOnBus = needOnBus;
    }

    /**
     * 绑定布局
     *
     * @return 布局文件Id
     */
    protected abstract int getLayoutResID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutResID();
        View view = null;
        // With no layout the method returns null and unbinder stays null, which is why
        // onDestroyView checks it. The framework doesn't call onViewCreated for a null view, so
        // initView and bus registration are skipped too.
        if (layoutId > 0) {
            view = inflater.inflate(layoutId, null);
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseHelper.initSwipeRefreshLayoutColor(view);
        initView(view);
        if (mNeedOnBus)
            EventBus.getDefault().register(this);
    }


    /**
     * 初始化业务及视图处理
     *
     */
    protected abstract void initView(View view);

    @Override
    public void onDestroyView() {
        if (mNeedOnBus)
            EventBus.getDefault().unregister(this);
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    //--------------------------------------拱子类调用---------------------------------
    //请求网络，并处理业务逻辑
    protected <T> void startTask(Single<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {

        // Subscriptions started from initView, which runs in onViewCreated, are disposed at
        // onDestroyView by the lifecycle binding, so their callbacks don't run against a destroyed
        // view.
        observable
                .compose(bindToLifecycle())
                .compose(RxUtils.ioToMainTreadSingle())
                .subscribe(onNext, onError);
    }

    //请求网络
    protected <T> void startTask(Single<T> observable, Consumer<? super T> onNext) {

        observable.compose(bindToLifecycle())
                .compose(RxUtils.ioToMainTreadSingle())
                .subscribe(onNext, this::defOnError);
    }

    private void onComplete() {
        dismissRunningDialog();
    }

    /**
     * 统一处理异常
     */
    protected void defOnError(Throwable e) {

        dismissRunningDialog();
        if (e instanceof AppException) {
            AppException appException = (AppException) e;
            if (!TextUtils.isEmpty(appException.getMsg()))
                ToastHelper.show(getActivity(), appException.getMsg());
            // Same handling as the activity: when the code equals "000002", the "token" preference
            // is removed and a LogoutEvent is posted on the bus.
            if ("000002".equals(appException.getCode())) {
                PreferencesHelper.getInstance().remove(getActivity(), "token");
                EventBus.getDefault().post(new LogoutEvent());
            }
        } else {
            if (!TextUtils.isEmpty(e.getMessage()))
                ToastHelper.show(getActivity(), e.getMessage());
        }
    }

    /**
     * 弹出等待的Diaolog
     */
    protected void showRunningDialog() {
        // One dialog is created on first use with the current activity as context; later calls
        // from either overload only replace its message.
        if (mRunningDialog == null) {
            mRunningDialog = DialogHelper.getProgressDialog(getActivity(), R.string.running);
        } else {
            mRunningDialog.setMessage(getString(R.string.running));
        }
        mRunningDialog.show();
    }


    protected void showRunningDialog(int msgResId) {
        if (mRunningDialog == null) {
            mRunningDialog = DialogHelper.getProgressDialog(getActivity(), msgResId);
        } else {
            mRunningDialog.setMessage(getString(msgResId));
        }
        mRunningDialog.show();
    }


    protected void dismissRunningDialog() {
        if (mRunningDialog != null && mRunningDialog.isShowing()) {
            mRunningDialog.dismiss();
        }
    }

}
