/*
 * Shows pages of intercity route records in a pull-to-refresh expandable list, with the order kind
 * chosen from the "type" argument. The presenter is asked for a page and answers through
 * refreshTripList, which replaces or extends the fragment's list. The adapter holds that same
 * list, so notifyDataSetChanged redraws it. Pull refresh and bus events reset the page counter to
 * 1, while load more advances it. A child card tap opens the in-trip or the detail screen
 * depending on order status.
 */
package com.tt.travel_and_driver.intercity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.fragment.BaseFragment;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.widget.MyExpandableListVIew.MyExpandableListView;
import com.tt.travel_and_driver.intercity.activity.InterCityInTripActivity;
import com.tt.travel_and_driver.intercity.activity.InterCityTripDetailActivity;
import com.tt.travel_and_driver.intercity.adapter.InterCityListExpandListAdapter;
import com.tt.travel_and_driver.intercity.bean.InterCityListBean;
import com.tt.travel_and_driver.intercity.bean.event.RefreshInterCityEvent;
import com.tt.travel_and_driver.intercity.callback.ExpandListAdapterCallBack;
import com.tt.travel_and_driver.intercity.presenter.impl.InterCityListPresenterImpl;
import com.tt.travel_and_driver.intercity.view.InterCityListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterCityListViewPagerFragment extends BaseFragment<InterCityListView, InterCityListPresenterImpl> implements InterCityListView, ExpandListAdapterCallBack, MyExpandableListView.IXExpandableListViewListener {

    @BindView(R.id.myexlv_inter_city_list)
    MyExpandableListView myexlvInterCityList;
    private int page = 1;
    private int orderType;
    private InterCityListExpandListAdapter adapter;
    /**
     * Owned here and passed to the adapter by reference; every presenter result is merged into
     * this same instance.
     */
    private List<InterCityListBean.RecordsBean> list = new ArrayList<>();

    @Override
    protected void createPresenter() {
        setPresenter(new InterCityListPresenterImpl());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes here. onDestroy unregisters.
        EventBusUtil.register(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_inter_city_list_viewpager;
    }

    @Override
    protected void init() {
       // Arguments must be set, or getArguments() returns null. A missing key reads as 0, so type
       // 0 or an absent key gives order type 3, and any other value gives 4.
       int type =  getArguments().getInt("type");
        Logger.e("通过arguments传值======"+type);
       if(type == 0){
           orderType = 3;
       }else{
           orderType = 4;
       }
        initRecycleView();
        presenter.getInterCityList(orderType, page,true);
    }



    private void initRecycleView() {
        myexlvInterCityList.setPullLoadEnable(true);
        myexlvInterCityList.setPullRefreshEnable(true);
        myexlvInterCityList.setXListViewListener(this);
        adapter = new InterCityListExpandListAdapter(getActivity(), this);
        myexlvInterCityList.setAdapter(adapter);
        //设置展开时其余的控件合起来（可以不设置）
        myexlvInterCityList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // isGroupExpanded is asked about the group just opened, so the test is true for
                // every other index. Each other group is collapsed and only the opened one stays
                // open.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i && myexlvInterCityList.isGroupExpanded(groupPosition)) {
                        myexlvInterCityList.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public void refreshTripList(boolean isRefresh,List<InterCityListBean.RecordsBean> data) {
        // A refresh clears and refills the list and ends the pull animation; otherwise the new
        // page is appended and load more ends.
        if(isRefresh){
            list.clear();
            list.addAll(data);
            myexlvInterCityList.stopRefresh();
        }else{
            list.addAll(data);
            myexlvInterCityList.stopLoadMore();
        }
        adapter.notifyData(list);
        adapter.notifyDataSetChanged();
        // Group 0 is expanded whenever the returned page is non-empty, on load more too; a second
        // page with 2 records expands group 0 again.
        if(data.size() > 0){
            myexlvInterCityList.expandGroup(0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void cvClick(View view,  List<InterCityListBean.RecordsBean>list, int groupPosition, int childPosition) {
        //行程进行中
        if (list.get(groupPosition).getList().get(childPosition).getOrderStatus() < 50) {
            Intent intent = new Intent(activity, InterCityInTripActivity.class);
            intent.putExtra("driverOrderId", list.get(groupPosition).getId());
            intent.putExtra("memberOrderId", list.get(groupPosition).getList().get(childPosition).getId());
            intent.putExtra("memberOrderStatus", list.get(groupPosition).getList().get(childPosition).getOrderStatus());
            intent.putExtra("memberPayStatus", list.get(groupPosition).getList().get(childPosition).getPayStatus());
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, InterCityTripDetailActivity.class);
            intent.putExtra("startName", list.get(groupPosition).getStartName());
            intent.putExtra("endName", list.get(groupPosition).getEndName());
            intent.putExtra("startTime", list.get(groupPosition).getPlanStartTime());
            intent.putExtra("memberOrderId", list.get(groupPosition).getList().get(childPosition).getId());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getInterCityList(orderType, page, true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load more asks for page 2.
        page += 1;
        presenter.getInterCityList(orderType, page,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInterCityOrderEvent(RefreshInterCityEvent event) {
        Logger.e("mqtt链接成功");
        page = 1;
        presenter.getInterCityList(orderType, page, true);
    }
}
