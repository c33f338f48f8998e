/*
 * Hosts a tabbed consultation screen whose tab set depends on the login state and user type:
 * visitors and "normal" or "dealer" users get the pre-sale and after-sale tabs, while "preSale"
 * and "afterSale" users get the my-consult and all-consult tabs. initView builds one
 * ConsultClassFragment per tab, then switchView chooses the visible tabs and the first selected
 * one. Every tab change goes through setSelectText, which restyles the tab headers, and
 * changeFragment, which swaps child fragments inside layoutContainer. Login and logout events
 * rerun switchView, so the tab set follows the session without rebuilding the view.
 */
package cn.zennolor.prosystem.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.base.BaseFragment;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.data.event.LogoutEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultFragment extends BaseFragment {
    @BindView(R.id.tv_sale_pre)
    TextView tvSalePre;
    @BindView(R.id.tv_sale_after)
    TextView tvSaleAfter;
    @BindView(R.id.tv_my_consult)
    TextView tvMyConsult;
    @BindView(R.id.tv_all_consult)
    TextView tvAllConsult;
    @BindView(R.id.layout_container)
    FrameLayout layoutContainer;
    @BindView(R.id.iv_sale_pre)
    ImageView ivSalePre;
    @BindView(R.id.iv_sale_after)
    ImageView ivSaleAfter;
    @BindView(R.id.iv_my_consult)
    ImageView ivMyConsult;
    @BindView(R.id.iv_all_consult)
    ImageView ivAllConsult;
    /**
     * The child fragment now shown in layoutContainer. It is null until the first changeFragment
     * call, and it is compared by identity to skip repeated switches.
     */
    private BaseFragment mCurFragment;
    /**
     * One fragment per tab, built in initView. Each is added to the container lazily, on its first
     * selection, and after that it is only hidden or shown.
     */
    private ConsultClassFragment mSalePreFragment;
    private ConsultClassFragment mSaleAfterFragment;
    private ConsultClassFragment mMyConsultFragment;
    private ConsultClassFragment mAllConsultFragment;

    public static ConsultFragment newInstance() {
        return new ConsultFragment();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_consult;
    }

    @Override
    protected void initView(View view) {
        setNeedOnBus(true);
        // The four tab fragments are created once per view setup, so tabs restored from saved
        // state are removed first. switchView then picks which tab set is visible and which tab
        // is selected.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        // commitAllowingStateLoss lets the removal run even after the host has saved its state, at
        // the cost of the change possibly being lost on restore.
        transaction.commitAllowingStateLoss();
        mSalePreFragment = ConsultClassFragment.newInstance(ConsultClassFragment.TYPE_SALE_PRE);
        mSaleAfterFragment = ConsultClassFragment.newInstance(ConsultClassFragment.TYPE_SALE_AFTER);
        mMyConsultFragment = ConsultClassFragment.newInstance(ConsultClassFragment.TYPE_MY_CONSULT);
        mAllConsultFragment = ConsultClassFragment.newInstance(ConsultClassFragment.TYPE_ALL_CONSULT);
        switchView();
    }

    /**
     * Picks the visible tab pair from the session. Example: a logged-in user whose type is
     * "afterSale" gets the my and all tabs shown, the sale tabs hidden, and the all-consult
     * fragment selected. A logged-in user whose type matches none of the four strings leaves the
     * tabs and the current fragment unchanged.
     */
    private void switchView() {
        if (UserManager.getInstance().isLogin(getActivity())) {
            UserResponse userResponse = UserManager.getInstance().getUserResponse(getActivity());
            if ("normal".equals(userResponse.getType())
                    || "dealer".equals(userResponse.getType())) {
                normal();
            } else if ("preSale".equals(userResponse.getType())
                    || "afterSale".equals(userResponse.getType())) {
                setSelectText(tvAllConsult);
                changeFragment(mCurFragment, mAllConsultFragment);
                tvMyConsult.setVisibility(View.VISIBLE);
                tvAllConsult.setVisibility(View.VISIBLE);
                tvSalePre.setVisibility(View.GONE);
                tvSaleAfter.setVisibility(View.GONE);
            }
        } else {
            normal();
        }
    }

    /**
     * Default layout for visitors and normal or dealer users: the pre-sale tab is selected, only
     * the two sale tabs are visible, and the consult tabs are hidden.
     */
    private void normal() {
        setSelectText(tvSalePre);
        changeFragment(mCurFragment, mSalePreFragment);
        tvMyConsult.setVisibility(View.GONE);
        tvAllConsult.setVisibility(View.GONE);
        tvSalePre.setVisibility(View.VISIBLE);
        tvSaleAfter.setVisibility(View.VISIBLE);
    }

    /**
     * Each tab header selects its own fragment. The search icon opens the search screen only for a
     * logged-in user; otherwise it opens the login screen and returns.
     */
    @OnClick({R.id.iv_search,R.id.tv_sale_pre, R.id.tv_sale_after, R.id.tv_my_consult, R.id.tv_all_consult})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                if (!UserManager.getInstance().isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), ConsultSearchActivity.class));
                break;
            case R.id.tv_sale_pre:
                setSelectText(tvSalePre);
                changeFragment(mCurFragment, mSalePreFragment);
                break;
            case R.id.tv_sale_after:
                setSelectText(tvSaleAfter);
                changeFragment(mCurFragment, mSaleAfterFragment);
                break;
            case R.id.tv_my_consult:
                setSelectText(tvMyConsult);
                changeFragment(mCurFragment, mMyConsultFragment);
                break;
            case R.id.tv_all_consult:
                setSelectText(tvAllConsult);
                changeFragment(mCurFragment, mAllConsultFragment);
                break;
        }
    }

    /**
     * Marks exactly one tab as selected: that header turns bold and shows its indicator image,
     * while the other three go back to normal weight with their indicators hidden. Passing a view
     * that is not one of the four headers clears every tab.
     */
    private void setSelectText(TextView textView) {
        if (textView == tvSalePre) {
            tvSalePre.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivSalePre.setVisibility(View.VISIBLE);
        } else {
            tvSalePre.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivSalePre.setVisibility(View.GONE);
        }
        if (textView == tvSaleAfter) {
            tvSaleAfter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivSaleAfter.setVisibility(View.VISIBLE);
        } else {
            tvSaleAfter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivSaleAfter.setVisibility(View.GONE);
        }
        if (textView == tvMyConsult) {
            tvMyConsult.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivMyConsult.setVisibility(View.VISIBLE);
        } else {
            tvMyConsult.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivMyConsult.setVisibility(View.GONE);
        }
        if (textView == tvAllConsult) {
            tvAllConsult.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivAllConsult.setVisibility(View.VISIBLE);
        } else {
            tvAllConsult.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivAllConsult.setVisibility(View.GONE);
        }
    }

    /**
     * The from argument is expected to be the current fragment. If the target is already current,
     * nothing happens. Otherwise the target becomes current, and one transaction hides the old
     * fragment (when there is one) and then adds the target on its first use or shows it if it was
     * already added. Keeping the fragments added, rather than replacing them, preserves each tab's
     * state between switches.
     */
    private void changeFragment(BaseFragment from, BaseFragment to) {
        if (mCurFragment != to) {
            mCurFragment = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                if (from != null) {
                    transaction.hide(from).add(R.id.layout_container, to).commitAllowingStateLoss();
                } else {
                    transaction.add(R.id.layout_container, to).commitAllowingStateLoss();
                }
            } else {
                if (from != null) {
                    transaction.hide(from).show(to).commitAllowingStateLoss();
                } else {
                    transaction.show(to).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Both session events rerun switchView on the main thread. A logout therefore returns to the
     * sale tabs, and a login moves a staff user to the consult tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        switchView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        switchView();
    }
}
