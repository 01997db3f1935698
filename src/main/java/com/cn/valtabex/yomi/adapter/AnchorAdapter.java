/*
 * Feeds a ViewPager with prebuilt fragments, one page per tab model, and titles each page with
 * that model's title.
 */
package com.cn.valtabex.yomi.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cn.valtabex.yomi.model.HomeTabModel;

import java.util.List;

public class AnchorAdapter extends FragmentPagerAdapter {

    /**
     * Must hold at least as many fragments as tabLayoutList has entries, since getItem is asked
     * for every position below getCount.
     */
    private List<Fragment> list ; // Fragment的集合
    private List<HomeTabModel> tabLayoutList ; // TabLayout标签 的集合

    public AnchorAdapter(@NonNull FragmentManager fm, List<Fragment> list, List<HomeTabModel> tabLayoutList) {
        super(fm);
        this.tabLayoutList = tabLayoutList;
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the tab list, not from the fragment list.
        return tabLayoutList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabLayoutList.get(position).getTitle();
    }
}
