/*
 * Shows one tab of the driver's new-energy order list, filtered by the "type" argument to either
 * in-progress statuses or completed orders, with pull-to-refresh and paging. Every reload path
 * (resume, pull, empty-page retry, order event and refreshOrderList(boolean)) resets page to 1 and
 * queries the presenter with isRefresh true. Load-more increments page and queries with false.
 * refreshOrderList(boolean, bean) takes a page of results and replaces or appends rows in the
 * fragment's list, which the adapter reads directly. Tapping a row builds a Bundle from that order
 * and, depending on its status, opens the bill or in-trip screen.
 */
package com.tt.travel_and_driver.newenergy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.fragment.BaseFragment;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.base.widget.XRecyclerView;
import com.tt.travel_and_driver.base.widget.common.ThrowLayout;
import com.tt.travel_and_driver.common.constant.DriverType;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyConfirmBillActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyInTripActivity;
import com.tt.travel_and_driver.newenergy.adapter.NewEnergyOrderListAdapter;
import com.tt.travel_and_driver.newenergy.bean.QueryNewEnergyOrderListBean;
import com.tt.travel_and_driver.newenergy.bean.event.NewEnergyOrderEvent;
import com.tt.travel_and_driver.newenergy.presenter.impl.NewEnergyOrderListPresenterImpl;
import com.tt.travel_and_driver.newenergy.view.NewEnergyOrderListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewEnergyOrderListViewpagerfragment extends BaseFragment<NewEnergyOrderListView, NewEnergyOrderListPresenterImpl> implements NewEnergyOrderListView, XRecyclerView.LoadingListener {
    @BindView(R.id.xrclv_new_energy_order_list)
    XRecyclerView xrclvNewEnergyOrderList;

    private LinearLayoutManager newEnergyOrderLisLayoutManager;
    private NewEnergyOrderListAdapter newEnergyOrderListAdapter;
    /**
     * A 1-based page index sent with each query. It is reset to 1 on every reload and advanced
     * only by onLoadMore.
     */
    private int page = 1;
    /**
     * The single list handed to the adapter. It is cleared on refresh and extended on load-more
     * but never replaced, so the reference the adapter holds stays current.
     */
    private List<QueryNewEnergyOrderListBean.ListBean> orderList = new ArrayList<>();
    /**
     * The status codes this tab asks for, set in init and joined with commas for each query. For
     * type 0 this gives "2.2,2.5,3,3.5,4"; for any other type it gives "5".
     */
    List<String> orderStatusList ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so order events are received for the
        // fragment's whole lifetime.
        EventBusUtil.register(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_new_energy_order_list_viewpager;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new NewEnergyOrderListPresenterImpl());
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 for a missing key, so a missing "type" selects the in-progress
        // tab. Any nonzero value selects the completed tab.
        int position = arguments.getInt("type");
        Logger.e("通过arguments传值======" + position);
        if (position == 0) {
            orderStatusList = new ArrayList<String>();
            orderStatusList.add("2.2");
            orderStatusList.add("2.5");
            orderStatusList.add("3");
            orderStatusList.add("3.5");
            orderStatusList.add("4");
        } else {
            orderStatusList = new ArrayList<String>();
            orderStatusList.add("5");
        }
        // The adapter is built here, before any load result can reach refreshOrderList and use it.
        initRecycleView();
        xrclvNewEnergyOrderList.setLoadingListener(this);
    }

    /**
     * 初始化RecycleView
     */

    private void initRecycleView() {
        newEnergyOrderLisLayoutManager = new LinearLayoutManager(getActivity());
        newEnergyOrderListAdapter = new NewEnergyOrderListAdapter(getActivity());
        xrclvNewEnergyOrderList.setLayoutManager(newEnergyOrderLisLayoutManager);
        xrclvNewEnergyOrderList.setAdapter(newEnergyOrderListAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, so statuses are fetched again. This
        // relies on init having already built orderStatusList.
        page = 1;
        presenter.queryNewEnergyOrderList(TextUtils.join(",", orderStatusList), page, true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.queryNewEnergyOrderList(TextUtils.join(",", orderStatusList), page, true);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request. The false flag makes the result append to the list
        // rather than replace it.
        page = page + 1;
        presenter.queryNewEnergyOrderList(TextUtils.join(",", orderStatusList), page, false);
    }


    @Override
    public void refreshOrderList(boolean isRefresh, QueryNewEnergyOrderListBean newEnergyOrderListBean) {
        // A refresh drops the old rows first. An empty first page ends the pull, lets the adapter
        // see the cleared list and shows the empty layout, whose retry reloads page 1.
        if (isRefresh) {
            orderList.clear();
            if (newEnergyOrderListBean.getList().size() == 0) {
                xrclvNewEnergyOrderList.refreshComplete();
                newEnergyOrderListAdapter.notifyDataSetChanged();
                showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        page = 1;
                        presenter.queryNewEnergyOrderList(TextUtils.join(",", orderStatusList), page, true);
                    }
                });
                return;
            }
            // Only a non-empty refresh hides the empty or error page. Appended pages leave it as
            // it is.
            hideExpectionPages();
        }
        // Reached by any load-more result, even an empty one, and by a non-empty refresh. Ending
        // both indicators covers whichever gesture started the request.
        xrclvNewEnergyOrderList.loadMoreComplete();
        xrclvNewEnergyOrderList.refreshComplete();
        orderList.addAll(newEnergyOrderListBean.getList());
        // Passes the same list object again. The notify call right after it is what makes the rows
        // redraw.
        newEnergyOrderListAdapter.notifyData(orderList);
        newEnergyOrderListAdapter.notifyDataSetChanged();
        // Each result replaces the previous listener. The listener reads orderList at click time,
        // so it also sees rows added after it was set.
        newEnergyOrderListAdapter.setOnItemClickListener(new NewEnergyOrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // the list's header row takes layout position 0
                String orderStatus = orderList.get(position - 1).getOrderStatus();
                // The same bundle is passed to whichever target screen opens.
                Bundle bundle = getPendingOrderBundle(orderList.get(position - 1));
                // Statuses "4" and "3.5" open bill confirmation, unless the driver is a taxi
                // driver, in which case nothing happens. "5" and "1" do nothing. Any other status
                // opens the in-trip screen. Both screens finish the host activity.
                if ("4".equals(orderStatus)||"3.5".equals(orderStatus)) {
                    if (DriverType.TAXI_DRIVER.equals(SPUtils.getString("driverType", ""))) {
                        return;
                    }
                    Intent intent = new Intent(activity, NewEnergyConfirmBillActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().finish();
                } else if ("5".equals(orderStatus)) {
                    return;
                } else if("1".equals(orderStatus)){

                }else {
                    Intent intent = new Intent(activity, NewEnergyInTripActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Copies the order's places, start time, coordinates, type, status, amount and behalf contact
     * into extras. The numeric id and memberId become strings by concatenation, so 1024 becomes
     * "1024".
     */
    private Bundle getPendingOrderBundle(QueryNewEnergyOrderListBean.ListBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putString("orderStart", listBean.getOrderStart());
        bundle.putString("orderEnd", listBean.getOrderEnd());
        bundle.putLong("orderStarttime", listBean.getOrderStarttime());
        bundle.putDouble("startLat", listBean.getStartLat());
        bundle.putDouble("startLon", listBean.getStartLon());
        bundle.putDouble("endLat", listBean.getEndLat());
        bundle.putDouble("endLon", listBean.getEndLon());
        bundle.putString("orderType", listBean.getOrderType());
        bundle.putString("orderId", listBean.getId() + "");
        bundle.putString("orderStatus", listBean.getOrderStatus());
        bundle.putDouble("cost",listBean.getOrderAmount());
        bundle.putString("memberId", listBean.getMemberId() + "");
        bundle.putString("behalfName", listBean.getBehalfName());
        bundle.putString("behalfPhone", listBean.getBehalfPhone());
        return bundle;
    }

    @Override
    public void refreshOrderList(boolean isRefresh) {
        // Ignores its flag and always reloads from page 1 as a refresh.
        page = 1;
        presenter.queryNewEnergyOrderList(TextUtils.join(",", orderStatusList), page, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so it queries the presenter from the UI thread like the other
     * reload paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewEnergyOrderEventSuccess(NewEnergyOrderEvent event) {
        page = 1;
        presenter.queryNewEnergyOrderList(TextUtils.join(",", orderStatusList), page, true);
    }
}
