/*
 * Feeds a ViewPager from two parallel lists, pairing the fragment and the title at each index, and
 * takes the page count from the fragment list alone.
 */
package cn.zennolor.prosystem.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnoria.common.base.BaseFragment;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's lists are kept as given, not copied. mTitles must have an entry for every index
     * of mFragments, or getPageTitle throws.
     */
    private ArrayList<BaseFragment> mFragments;
    private ArrayList<String> mTitles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
