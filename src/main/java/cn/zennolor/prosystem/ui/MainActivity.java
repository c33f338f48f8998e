/*
 * Builds the four-tab main screen. Titles and fragments are added in matching order, with one tab
 * entry per fragment. The pager then gets an adapter over both lists, and the tab strip gets its
 * entries. Two listeners keep the strip and the pager on the same index, whichever one the user
 * moves.
 */
package cn.zennolor.prosystem.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.MyPagerAdapter;
import cn.zennolor.prosystem.data.local.TabEntity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralnoria.common.base.BaseActivity;
import com.ralnoria.common.base.BaseFragment;

import java.util.ArrayList;

/**
 * Main screen with four bottom tabs (home, product library, consult, mine). HomeFragment
 * switches tab and vp directly.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tab)
    public CommonTabLayout tab;
    @BindView(R.id.vp)
    public ViewPager vp;

    /**
     * Index i in the three lists must describe the same page, since the loop and the adapter pair
     * them by position.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitles.add("首页");
        mTitles.add("产品库");
        mTitles.add("咨询");
        mTitles.add("我的");
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(ProductFragment.newInstance());
        mFragments.add(ConsultFragment.newInstance());
        mFragments.add(MineFragment.newInstance());
        for (int i = 0; i < mFragments.size(); i++) {
            // Takes the title at the same index; the loop length comes from mFragments, so mTitles
            // needs at least as many entries.
            mTabEntities.add(new TabEntity(mTitles.get(i), 0, 0));
        }

        // All four pages are kept, so their event subscriptions and loaded data are not lost.
        vp.setOffscreenPageLimit(mFragments.size() - 1);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        tab.setTabData(mTabEntities);

        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager to that page.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight; for example, swiping to page 2
                // highlights the consult tab.
                tab.setCurrentTab(position);
            }
        });
    }
}
