/*
 * Shows the driver's inter-city orders as two tabs, 待完成 and 已完成. Each tab is a pager page holding
 * an InterCityListViewPagerFragment, and the fragment's "type" argument (0 or 1) tells it which
 * list it is. onCreate sets the back button and title, builds the tabs and pages, and records this
 * page through MyApplication. While the activity is registered for EventBus, a state event
 * carrying UNAUTHORIZED logs the driver out. That drops the MQTT subscriptions if the driver is on
 * duty, clears the queue and the stored preferences, and starts LoginActivity as a fresh task.
 */
package com.tt.travel_and_driver.intercity.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.common.net.bean.BaseStateModel;
import com.tt.travel_and_driver.common.net.unit.NetUnit;
import com.tt.travel_and_driver.intercity.adapter.InterCityListViewPagerAdapter;
import com.tt.travel_and_driver.intercity.fragment.InterCityListViewPagerFragment;
import com.tt.travel_and_driver.intercity.presenter.impl.InterCityListPresenterImpl;
import com.tt.travel_and_driver.intercity.view.InterCityListView;
import com.tt.travel_and_driver.login.acticity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：城际订单列表页面（待完成 / 已完成）<br>
 */
public class InterCityListActivity extends BaseActivity<InterCityListView, InterCityListPresenterImpl> {

    @BindView(R.id.tab_inter_city_trip_list_title)
    TabLayout tabInterCityTripListTitle;
    @BindView(R.id.vp_inter_city_trip_list)
    ViewPager vpInterCityTripList;
    /**
     * titles and fragmentList are parallel lists: index i is both a tab's title and its page. The
     * adapter receives both.
     */
    private InterCityListViewPagerAdapter interCityListViewPagerAdapter;
    private List<String> titles;
    private List<Fragment> fragmentList;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_inter_city_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onEventState receive state events. It is undone in onDestroy.
        EventBusUtil.register(this);
        initGoBack();
        settitle(getString(R.string.tv_inter_city_list_title));
        initData();

        // 记录当前所在页面
        MyApplication.getInstance().writeCheckNewOrderAvailableData("城际接单记录页面");
    }

    @Override
    protected void createPresenter() {
        setPresenter(new InterCityListPresenterImpl());
    }

    /**
     * Builds one tab and one fragment per title in a single loop, so adding a title adds a page.
     * The loop index becomes the fragment's "type", so 待完成 gets 0 and 已完成 gets 1.
     */
    private void initData() {
        titles = new ArrayList<>();
        fragmentList = new ArrayList<>();
        titles.add("待完成");
        titles.add("已完成");

        for (int i = 0; i < titles.size(); i++) {
            tabInterCityTripListTitle.addTab(tabInterCityTripListTitle.newTab().setText(titles.get(i)));
            InterCityListViewPagerFragment interCityListViewPagerFragment = new InterCityListViewPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            interCityListViewPagerFragment.setArguments(bundle);
            fragmentList.add(interCityListViewPagerFragment);
        }
        // The adapter is created only after both lists are complete, so it starts with two pages.
        interCityListViewPagerAdapter = new InterCityListViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        vpInterCityTripList.setAdapter(interCityListViewPagerAdapter);
        // setupWithViewPager keeps tab selection and page swipes in step in both directions, and
        // fills the tabs from the adapter's page titles.
        tabInterCityTripListTitle.setupWithViewPager(vpInterCityTripList);
        tabInterCityTripListTitle.setTabsFromPagerAdapter(interCityListViewPagerAdapter);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * 类描述：状态监听，401 时退出登录并回到登录页
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventState(BaseStateModel baseStateModel) {
        // Every state event is logged. Only UNAUTHORIZED leads to any action; all other states
        // fall through to default and are ignored.
        Logger.e(baseStateModel.toString());
        switch (baseStateModel.getState()) {
            case NetUnit.UNAUTHORIZED:

                //401的时候在此处清空消息队列
                if (SPUtils.getBoolean("isOnDuty", false)) {
                    //取消订阅mqtt
                    MqttManager.unsubscrubeReceiveOrder();
                    //取消订阅当前行程的拼车订单
                    String tripId = SPUtils.getString("acceptOrderTripId", "");
                    // acceptOrderTripId defaults to an empty string when nothing is stored, and
                    // only a non-empty id has its carpool subscription stopped.
                    if (tripId.length() > 0) {
                        MqttManager.stopSubscribeCarpoolOrder(tripId);
                    }
                }
                MyApplication.getInstance().queue.clear();
                // Must come after the isOnDuty and acceptOrderTripId reads above, because it wipes
                // the SPUtils values they depend on.
                SPUtils.clear();
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back
                // cannot return to a screen from the logged-out session.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
