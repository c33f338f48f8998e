/*
 * Hosts two MsgNoticeFragment pages in a ViewPager under a CommonTabLayout: the first is built
 * with isNotice false and the second with true. initView is called by BaseActivity with the layout
 * from getLayoutResID and runs initTab. initTab fills three parallel lists by index, sets the
 * pager adapter and the tab data, then wires two listeners so that a tab tap moves the pager and a
 * swipe moves the tab highlight. Clicking the back view closes the activity.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.MyPagerAdapter;
import cn.zennolor.prosystem.data.local.TabEntity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.base.BaseFragment;

import java.util.ArrayList;

public class MsgNoticeActivity extends BaseActivity {

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Titles, fragments and tab entities are matched by index: index 0 is the message page and
     * index 1 the notice page. All three lists must keep the same length and order.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTab();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_msg_notice;
    }

    private void initTab() {
        mTitles.add("消息");
        mTitles.add("通知");

        mFragments.add(MsgNoticeFragment.newInstance(false));
        mFragments.add(MsgNoticeFragment.newInstance(true));

        // Builds one tab entity per fragment from the title at the same index, passing 0 for both
        // remaining arguments.
        for (int i = 0; i < mFragments.size(); i++) {
            mTabEntities.add(new TabEntity(mTitles.get(i), 0, 0));
        }

        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));

        tab.setTabData(mTabEntities);

        // Tab to pager direction: selecting a tab shows the page at the same index, and
        // reselecting the current tab does nothing.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Pager to tab direction, so a swipe keeps the tab highlight in step; only page selection
        // is handled.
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

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
