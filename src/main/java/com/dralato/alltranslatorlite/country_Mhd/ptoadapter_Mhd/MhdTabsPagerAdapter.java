/*
 * Serves a view pager whose pages and tab titles are registered through addFragmentkaka, which
 * appends to two parallel lists so index i in each belongs to the same page. getCount, getItem and
 * getPageTitle all read those lists by position, so every page must be added before the pager
 * first asks for its count.
 */
package com.dralato.alltranslatorlite.country_Mhd.ptoadapter_Mhd;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dralato.alltranslatorlite.R;

import java.util.ArrayList;
import java.util.List;

public class MhdTabsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragmentListMhd = new ArrayList<>();
    private final List<String> mFragmentTitleListMhd = new ArrayList<>();
    private final Context context;
    private final String[] tabTitleskaka = new String[]{"Details", "Currency"};
    private final int[] imageResIdkaka = {
            R.drawable.camera_fnc_mhd,
            R.drawable.camera_fnc_mhd,
    };

    public MhdTabsPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        this.context = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        // An index at or beyond the number of added pages throws IndexOutOfBoundsException from
        // the list.
        return mFragmentListMhd.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentListMhd.size();
    }

    /**
     * Call order sets tab order; duplicates are kept as separate pages, and adding after the pager
     * is shown needs notifyDataSetChanged to take effect.
     */
    public void addFragmentkaka(Fragment fragment, String title) {
        mFragmentListMhd.add(fragment);
        mFragmentTitleListMhd.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleListMhd.get(position);
    }
}
