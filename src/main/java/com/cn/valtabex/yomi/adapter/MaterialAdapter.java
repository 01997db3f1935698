/*
 * Serves a fixed list of fragments to a ViewPager, titling page i with entry i of a parallel
 * string list.
 */
package com.cn.valtabex.yomi.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MaterialAdapter extends FragmentPagerAdapter {

    /**
     * Must hold at least as many titles as there are fragments, because getPageTitle is asked for
     * every page.
     */
    private List<String> materiatitle ; // vp标题集合
    private List<Fragment> materialList; // vp的内容集合

    public MaterialAdapter(@NonNull FragmentManager fm, List<Fragment> materialList, List<String> materiatitle) {
        super(fm);
        this.materialList = materialList;
        this.materiatitle = materiatitle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return materialList.get(position);
    }

    @Override
    public int getCount() {
        // Unlike the other pager adapters here, the count follows the fragment list.
        return materialList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return materiatitle.get(position);
    }
}
