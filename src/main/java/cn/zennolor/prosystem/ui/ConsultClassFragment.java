/*
 * Shows a consult screen with three tabbed lists (all, awaiting reply, replied) for one consult
 * type taken from the fragment arguments. initView reads the type and shows a pre-sale or
 * after-sale banner image only for those two types. It then builds the three ConsultListFragment
 * pages and keeps the tab strip and the ViewPager in step in both directions. Tapping the banner
 * checks login and profile completeness before opening the sale form for a result. A RESULT_OK
 * result makes every list refresh.
 */
package cn.zennolor.prosystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.MyPagerAdapter;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.local.TabEntity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralnoria.common.base.BaseFragment;
import com.ralnoria.common.widget.MyAlertDialog;

import java.util.ArrayList;

public class ConsultClassFragment extends BaseFragment {
    /**
     * These are type codes for newInstance. In this class only TYPE_SALE_PRE and TYPE_SALE_AFTER
     * change the behaviour, by turning on the banner and its form.
     */
    public static final String TYPE_ALL_CONSULT = "4";
    public static final String TYPE_MY_CONSULT = "3";

    public static final String TYPE_SALE_PRE = "pre";
    public static final String TYPE_SALE_AFTER = "after";

    /**
     * These are reply filters, one per tab, handed to each ConsultListFragment along with the
     * consult type.
     */
    public static final String TYPE_ALL_REPLY = "all_reply";
    public static final String TYPE_NO_REPLY = "no_reply";
    public static final String TYPE_HAS_REPLY = "has_reply";
    @BindView(R.id.iv_sale)
    ImageView ivSale;

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The three lists are filled in parallel, so index i in each one refers to the same tab.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String mType;

    /**
     * The type goes into the arguments Bundle so that it survives when the framework re-creates
     * the fragment.
     */
    public static ConsultClassFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ConsultClassFragment fragment = new ConsultClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        mType = getArguments().getString("type");
        // Any other type, including null, hides the banner.
        if (TYPE_SALE_PRE.equals(mType)) {
            ivSale.setImageResource(R.mipmap.ic_sale_consult_pre);
            ivSale.setVisibility(View.VISIBLE);
        } else if (TYPE_SALE_AFTER.equals(mType)) {
            ivSale.setImageResource(R.mipmap.ic_sale_consult_after);
            ivSale.setVisibility(View.VISIBLE);
        } else {
            ivSale.setVisibility(View.GONE);
        }
        initTab();
    }

    private void initTab() {
        // The title order must match the fragment order below, because the pager adapter and the
        // tab entities pair them by index.
        mTitles.add("全部");
        mTitles.add("待回复");
        mTitles.add("已回复");
        mFragments.add(ConsultListFragment.newInstance(mType, TYPE_ALL_REPLY));
        mFragments.add(ConsultListFragment.newInstance(mType, TYPE_NO_REPLY));
        mFragments.add(ConsultListFragment.newInstance(mType, TYPE_HAS_REPLY));
        for (int i = 0; i < mFragments.size(); i++) {
            mTabEntities.add(new TabEntity(mTitles.get(i), 0, 0));
        }
        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        // A limit of 7 is more than the three pages here, so all of them stay alive instead of
        // being torn down when off screen.
        vp.setOffscreenPageLimit(7);
        tab.setTabData(mTabEntities);
        // This listener and the page listener below mirror each other: a tab tap moves the pager,
        // and a swipe moves the tab highlight.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick(R.id.iv_sale)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_sale) {
            // A logged-out user is sent to login and nothing else happens, so the tap must be
            // repeated after signing in.
            if (!UserManager.getInstance().isLogin(getActivity())) {
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(loginIntent);
                return;
            }
            // With a complete profile, only the two sale types open the form; other types fall
            // through and do nothing. Request code 1 is matched in onActivityResult.
            if (UserManager.getInstance().getUserResponse(getActivity()).isComplete()) {
                if (TYPE_SALE_PRE.equals(mType)) {
                    startActivityForResult(ProductSalePreActivity.newIntent(getActivity(), TYPE_SALE_PRE, null, null), 1);
                } else if (TYPE_SALE_AFTER.equals(mType)) {
                    startActivityForResult(ProductSalePreActivity.newIntent(getActivity(), TYPE_SALE_AFTER, null, null), 1);
                }
            } else {
                new MyAlertDialog(getActivity()).builder().setMsg("请先完善您的个人信息")
                        .setPositiveButton("去完善", v -> {
                            Intent intent = new Intent(getActivity(), BaseInfoActivity.class);
                            startActivity(intent);
                        }).setNegativeButton("取消", null).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The cast holds because initTab adds only ConsultListFragment instances. Every tab is
            // refreshed, not only the visible one.
            for (BaseFragment fragment : mFragments) {
                ((ConsultListFragment) fragment).refresh();
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_consult_class;
    }
}
