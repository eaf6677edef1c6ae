/*
 * Adds nothing to MessageViewPagerAdapter; it keeps the same page, title and resume handling.
 */
package com.tt.travel_and_driver.intercity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tt.travel_and_driver.main.adapter.MessageViewPagerAdapter;

import java.util.List;

/**
 * Tabs of pages, each with its title, as MessageViewPagerAdapter.
 */
public class InterCityListViewPagerAdapter extends MessageViewPagerAdapter {
    /**
     * The two lists must match in order, since one position indexes both.
     */
    public InterCityListViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
