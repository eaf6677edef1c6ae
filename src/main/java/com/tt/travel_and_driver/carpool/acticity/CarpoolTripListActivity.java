/*
 * Shows the driver's shuttle trips in two tabs. The layout holds a ViewPager and a TabLayout, and
 * onCreate builds one CarpoolTripListViewpagerfragment per title, passing its index as the "type"
 * argument. It then hands pages and titles to MessageViewPagerAdapter and links the tabs to the
 * pager. The presenter is created through createPresenter for the base class, and this activity
 * makes no requests itself.
 */
package com.tt.travel_and_driver.carpool.acticity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.carpool.fragment.CarpoolTripListViewpagerfragment;
import com.tt.travel_and_driver.carpool.prsenter.impl.CarpoolTripListPresenterImpl;
import com.tt.travel_and_driver.carpool.view.CarpoolTripListView;
import com.tt.travel_and_driver.main.adapter.MessageViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿梭快线行程记录: the driver's trips to come (page type 0) and done (type 1).
 */
public class CarpoolTripListActivity extends BaseActivity<CarpoolTripListView, CarpoolTripListPresenterImpl> {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_carpool_trip_list;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new CarpoolTripListPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle(getString(R.string.tv_carpool_trip_list_title));
        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // The order of these titles fixes each page's type: "待完成" (to complete) is index 0 and
        // "已完成" (done) is index 1.
        titles.add("待完成");
        titles.add("已完成");
        for (int i = 0; i < titles.size(); i++) {
            CarpoolTripListViewpagerfragment fragment = new CarpoolTripListViewpagerfragment();
            Bundle bundle = new Bundle();
            // The loop index becomes the page type, so adding, removing or reordering titles
            // changes what each fragment is told to load.
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        ViewPager vpCarpoolTripList = findViewById(R.id.vp_carpool_trip_list);
        // The titles go in alongside the fragments, so both lists must stay the same length. The
        // adapter is set before the tabs are linked because setupWithViewPager builds its tabs
        // from the pager's adapter.
        vpCarpoolTripList.setAdapter(new MessageViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        ((TabLayout) findViewById(R.id.tab_carpool_trip_list_title)).setupWithViewPager(vpCarpoolTripList);
    }
}
