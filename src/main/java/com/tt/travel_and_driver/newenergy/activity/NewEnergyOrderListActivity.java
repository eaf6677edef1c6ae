/*
 * Shows the driver's orders on two tabs, pending and completed. Both tabs use the same list
 * fragment class, and each fragment is told which tab it serves through an integer "type" argument
 * equal to its tab index. onCreate registers with the event bus, sets up the back button and
 * title, and then builds the tabs, fragments and pager adapter in initData. onStop removes the
 * event bus registration.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.newenergy.adapter.NewEnergyOrderListViewPagerAdapter;
import com.tt.travel_and_driver.newenergy.fragment.NewEnergyOrderListViewpagerfragment;
import com.tt.travel_and_driver.newenergy.presenter.impl.NewEnergyOrderListPresenterImpl;
import com.tt.travel_and_driver.newenergy.view.NewEnergyOrderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新能源订单
 */
public class NewEnergyOrderListActivity extends BaseActivity<NewEnergyOrderListView,
        NewEnergyOrderListPresenterImpl> {

    /**
     * titles and fragmentList are parallel lists: index i in each describes the same tab, and the
     * adapter receives both.
     */
    private List<String> titles;
    private List<Fragment> fragmentList;
    private NewEnergyOrderListViewPagerAdapter newEnergyOrderListViewPagerAdapter;
    @BindView(R.id.tab_new_energy_order_list_title)
    TabLayout tabNewEnergyOrderListTitle;
    @BindView(R.id.vp_new_energy_order_list)
    ViewPager vpNewEnergyOrderList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_new_energy_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here, and the matching unregister call is in onStop.
        EventBusUtil.register(activity);
        initGoBack();
        settitle(getString(R.string.tv_carpool_trip_list_title));
        initData();
    }

    @Override
    protected void createPresenter() {
        setPresenter(new NewEnergyOrderListPresenterImpl());
    }

    private void initData() {
        //初始化标题存储list并添加选项卡名称
        titles = new ArrayList<>();
        fragmentList = new ArrayList<>();
        titles.add("待完成");
        titles.add("已完成");

        // For each title, this adds a tab and creates a fragment whose "type" is the loop index.
        // "待完成" gets 0 and "已完成" gets 1, so reordering the titles changes which type each fragment
        // receives.
        for (int i = 0; i < titles.size(); i++) {
            tabNewEnergyOrderListTitle.addTab(tabNewEnergyOrderListTitle.newTab().setText(titles.get(i)));
            //初始化Fragment并添加到列表
            NewEnergyOrderListViewpagerfragment fragment = new NewEnergyOrderListViewpagerfragment();
            //设置Fragment传输参数
            Bundle bundle = new Bundle();
            // The fragment reads the key "type" to decide which orders to list.
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        //初始化ViewPager适配器
        newEnergyOrderListViewPagerAdapter = new NewEnergyOrderListViewPagerAdapter(getSupportFragmentManager(),
                fragmentList, titles);
        // The adapter must be set before the tab layout is linked to the pager, because the link
        // reads its pages from the adapter.
        vpNewEnergyOrderList.setAdapter(newEnergyOrderListViewPagerAdapter);
        //把TabLayout和ViewPager关联起来
        tabNewEnergyOrderListTitle.setupWithViewPager(vpNewEnergyOrderList);
        //给TabLayout设置适配器
        tabNewEnergyOrderListTitle.setTabsFromPagerAdapter(newEnergyOrderListViewPagerAdapter);
    }

    /**
     * Unregisters from the event bus, which onCreate registered.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBusUtil.unregister(activity);
    }
}
