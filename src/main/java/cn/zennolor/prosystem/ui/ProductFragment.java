/*
 * Loads the product categories and builds a ViewPager with one ProductListFragment per category,
 * plus a sliding tab bar titled with the category names. The tab bar and the pager listen to each
 * other so they stay on the same index, and every switch restyles the tabs through setTabSize. The
 * search and filter buttons act on the category of the current page. The filter screen's result
 * comes back through onActivityResult and is applied to that page's list fragment.
 */
package cn.zennolor.prosystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.MyPagerAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.local.TabEntity;
import cn.zennolor.prosystem.data.response.ProductCategoryResponse;
import cn.zennolor.prosystem.widget.MySlidingTabLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralnoria.common.base.BaseFragment;
import com.ralnoria.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {


    @BindView(R.id.tab)
    MySlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * mTitles, mFragments and mTabEntities are parallel lists in the same order as the category
     * list.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * Kept so the current pager index can be mapped back to its category.
     */
    private List<ProductCategoryResponse> mProductCategoryResponses = new ArrayList<>();

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    @Override
    protected void initView(View view) {
        showRunningDialog();
        startTask(CommonBiz.getInstance().productCategory(), response -> {
            dismissRunningDialog();
            // Clears before adding, so the response replaces any earlier list rather than
            // appending to it.
            mProductCategoryResponses.clear();
            mProductCategoryResponses.addAll(response.data);
            initTab(mProductCategoryResponses);
        });
    }

    private void initTab(List<ProductCategoryResponse> list) {
        mTitles.clear();
        mFragments.clear();
        for (ProductCategoryResponse c : list) {
            mTitles.add(c.getName());
            mFragments.add(ProductListFragment.newInstance(c.getId()));
        }

        for (int i = 0; i < mFragments.size(); i++) {
            // Title-only tab entities with no icon resources.
            mTabEntities.add(new TabEntity(mTitles.get(i), 0, 0));
        }

        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        // The limit covers every page; for example, 4 categories give 7, above the 3 needed to
        // keep all pages alive. Swiped-away lists therefore keep their loaded data.
        vp.setOffscreenPageLimit(2 * mTitles.size() - 1);

        String[] titleList = mTitles.toArray(new String[mTitles.size()]);
        tab.setViewPager(vp, titleList);
        // A tab tap moves the pager and a swipe moves the tab; both paths restyle the tabs.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
                setTabSize(position);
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
                setTabSize(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applies the selected style to the first tab, since neither listener has fired yet.
        setTabSize(0);
    }

    /**
     * The selected tab is 16sp bold with its right-hand image shown; every other tab is 13sp
     * normal with the image hidden.
     */
    private void setTabSize(int position) {
        for (int i = 0; i < tab.getTabCount(); i++) {
            TextView tvTitle = tab.getTitleView(i);
            ImageView rightPic = tab.getRightPic(i);
            if (position == i) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rightPic.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rightPic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_product;
    }

    @OnClick({R.id.iv_search, R.id.layout_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Skips when the categories are not loaded yet or the current page has no matching
                // category.
                if (CommonUtils.isEmpty(mProductCategoryResponses) || vp.getCurrentItem() >= mProductCategoryResponses.size()) {
                    return;
                }
                ProductCategoryResponse productCategoryResponse = mProductCategoryResponses.get(vp.getCurrentItem());
                startActivity(ProductSearchActivity.newIntent(getActivity(), productCategoryResponse.getId()));
                break;
            case R.id.layout_screen:
                if (CommonUtils.isEmpty(mProductCategoryResponses) || vp.getCurrentItem() >= mProductCategoryResponses.size()) {
                    return;
                }

                ProductCategoryResponse productCategoryResponse1 = mProductCategoryResponses.get(vp.getCurrentItem());

                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(ProductScreenActivity.newIntent(getActivity(), productCategoryResponse1.getId()), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The "list" extra holds the chosen filter strings. They go to the list fragment on the
        // current page, which reloads with them.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> list = (List<String>) data.getSerializableExtra("list");
            ProductListFragment productListFragment = (ProductListFragment) mFragments.get(vp.getCurrentItem());
            productListFragment.setFilterList(list);
        }
    }
}
