/*
 * Shows one pager tab's list of carpool trips, paged, and filtered by trip status codes picked
 * from the "type" argument. init builds the status filter and the RecyclerView, then asks the
 * presenter for page 1. Pull-to-refresh, the empty-state retry, refreshTripList(boolean) and three
 * EventBus events all reset page to 1 and reload, while load-more asks for the next page. Fetched
 * pages arrive in refreshTripList(boolean, bean), which replaces or extends carpoolTripListList
 * and hands the whole list to the adapter. The fragment is registered on EventBus from onCreate to
 * onDestroy.
 */
package com.tt.travel_and_driver.carpool.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.fragment.BaseFragment;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.widget.XRecyclerView;
import com.tt.travel_and_driver.base.widget.common.ThrowLayout;
import com.tt.travel_and_driver.carpool.adapter.CarpoolTripListAdapter;
import com.tt.travel_and_driver.carpool.bean.CarpoolTripListBean;
import com.tt.travel_and_driver.carpool.prsenter.impl.CarpoolTripListPresenterImpl;
import com.tt.travel_and_driver.carpool.view.CarpoolTripListView;
import com.tt.travel_and_driver.main.bean.event.AcceptOrderEvent;
import com.tt.travel_and_driver.main.bean.event.RefreshTripStatusEvent;
import com.tt.travel_and_driver.main.bean.event.TripNewMemberEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarpoolTripListViewpagerfragment extends BaseFragment<CarpoolTripListView, CarpoolTripListPresenterImpl>
        implements CarpoolTripListView,XRecyclerView.LoadingListener{

    @BindView(R.id.xrclv_carpool_trip_list)
    XRecyclerView xrclvCarpoolTripList;

    private LinearLayoutManager carpoolTripLisLayoutManager;
    private CarpoolTripListAdapter carpoolTripListAdapter;

    /**
     * Number of the page last requested. It starts at 1 and rises by one on each load-more, so
     * after two load-mores it is 3. Every reload path sets it back to 1.
     */
    private int page = 1;

    /**
     * All records shown so far, across pages. It is cleared only when a reload result arrives, and
     * is always handed whole to the adapter.
     */
    private List<CarpoolTripListBean.RecordsBean> carpoolTripListList = new ArrayList<>();

    /**
     * Status codes sent with every request. They are set once in init and never changed, so
     * reloads and load-more filter the same way.
     */
    List<String> tripStatusList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_carpool_trip_list_viewpager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber methods below receive events only while registered. Unregistration
        // happens in onDestroy.
        EventBusUtil.register(this);
    }


    @Override
    protected void createPresenter() {
        setPresenter(new CarpoolTripListPresenterImpl());
    }

    @Override
    protected void init() {
        // Bundle.getInt yields 0 when the key is absent, so a missing "type" takes the first
        // branch and selects statuses "10" and "20".
        int type = getArguments().getInt("type");
        Logger.e("通过arguments传值======"+type);
        if (type==0){
            tripStatusList = new ArrayList<>();
            tripStatusList.add("10");
            tripStatusList.add("20");
        }else {
            //已完成
            tripStatusList = new ArrayList<>();
            tripStatusList.add("40");
        }

        // The adapter and layout manager are set up before the first request, because
        // refreshTripList uses the adapter as soon as a page arrives.
        initRecycleView();
        xrclvCarpoolTripList.setLoadingListener(this);

        // Every page-1 request in this class passes true as the reload flag; only onLoadMore
        // passes false.
        presenter.getCarpoolTripList(tripStatusList, page, true);

    }


    private void initRecycleView(){
        carpoolTripLisLayoutManager = new LinearLayoutManager(getActivity());
        carpoolTripListAdapter = new CarpoolTripListAdapter(getActivity());
        xrclvCarpoolTripList.setLayoutManager(carpoolTripLisLayoutManager);
        xrclvCarpoolTripList.setAdapter(carpoolTripListAdapter);
    }

    @Override
    public void onRefresh() {
        page=1;
        presenter.getCarpoolTripList(tripStatusList, page, true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the incremented number is the one fetched.
        page++;
        presenter.getCarpoolTripList(tripStatusList, page, false);
    }

    /**
     * With isRefresh the old records are dropped before the new ones are added; otherwise the page
     * is appended. For example, 10 rows shown plus a 10-record load-more page gives 20 rows.
     */
    @Override
    public void refreshTripList(boolean isRefresh, CarpoolTripListBean bean) {
        if(isRefresh){
            carpoolTripListList.clear();
            // An empty first page shows the empty-state layout, whose retry reloads page 1, after
            // the pull ends and the adapter sees the cleared list.
            if(bean.getRecords().size()==0){
                xrclvCarpoolTripList.refreshComplete();
                carpoolTripListAdapter.notifyDataSetChanged();
                showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        page = 1;
                        presenter.getCarpoolTripList(tripStatusList, page, true);
                    }
                });
                return;
            }else{
                hideExpectionPages();
            }
        }

        // Both indicators are ended whichever kind of request this was. An empty load-more page
        // also lands here and simply adds nothing.
        xrclvCarpoolTripList.loadMoreComplete();
        xrclvCarpoolTripList.refreshComplete();
        carpoolTripListList.addAll(bean.getRecords());
        // The adapter receives the full accumulated list, not only the new page.
        carpoolTripListAdapter.notifyData(carpoolTripListList);
        carpoolTripListAdapter.notifyDataSetChanged();
        carpoolTripListAdapter.setOnItemClickListener(new CarpoolTripListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {

                }
            }
        });
    }

    /**
     * Overload without data: it only restarts from page 1 with a reload.
     */
    @Override
    public void refreshTripList(boolean isRefresh) {
        page=1;
        presenter.getCarpoolTripList(tripStatusList, page, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Each of these three handlers runs on the main thread and reloads from page 1, so the list
     * catches up after an accepted order, an added passenger or a changed trip status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAcceptOrderEvent(AcceptOrderEvent event) {
        page=1;
        presenter.getCarpoolTripList(tripStatusList, page, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//接收新增乘客成功
    public void onEventTripNewMemberSuccess(TripNewMemberEvent event) {
        page=1;
        presenter.getCarpoolTripList(tripStatusList, page, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//刷新拼车行程状态
    public void onEventRefreshTripStatusEventSuccess(RefreshTripStatusEvent event) {
        Logger.e("onEventRefreshTripStatusEventSuccess======getTripDetail");
        page=1;
        presenter.getCarpoolTripList(tripStatusList, page, true);
    }
}
