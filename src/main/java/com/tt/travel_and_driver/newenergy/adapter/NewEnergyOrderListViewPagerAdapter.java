/*
 * Adds nothing to MessageViewPagerAdapter. The constructor forwards the fragment manager, page
 * fragments and titles unchanged, so these order tabs behave exactly like the message tabs.
 */
package com.tt.travel_and_driver.newenergy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tt.travel_and_driver.main.adapter.MessageViewPagerAdapter;

import java.util.List;

/**
 * Tabs of pages, each with its title, as MessageViewPagerAdapter.
 */
public class NewEnergyOrderListViewPagerAdapter extends MessageViewPagerAdapter {
    public NewEnergyOrderListViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
