/*
 * Shows a driver's income statistics for a date range: a total amount above a paged list of
 * records. onCreate sets both dates to today, writes them as yyyy.MM.dd text, and asks the
 * presenter for page 1. The presenter answers through showStatistics, which fills the list that
 * the adapter displays. Every query sends the two date texts, not the stored millisecond values.
 * One DatePickerDialog serves both date rows, and dateType decides which date a pick changes.
 * Refresh and search restart at page 1, while load more moves to the next page.
 */
package com.tt.travel_and_driver.main.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.base.utils.ClickUtil;
import com.tt.travel_and_driver.base.utils.DateUtils;
import com.tt.travel_and_driver.base.utils.StringUtil;
import com.tt.travel_and_driver.base.widget.XRecyclerView;
import com.tt.travel_and_driver.main.adapter.MyIncomeStatisticsListAdapter;
import com.tt.travel_and_driver.main.bean.DriverGetStatisticsBean;
import com.tt.travel_and_driver.main.presenter.impl.MyIncomePresenterImpl;
import com.tt.travel_and_driver.main.view.MyIncomeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyIncomeActivity extends BaseActivity<MyIncomeView, MyIncomePresenterImpl> implements MyIncomeView, XRecyclerView.LoadingListener {

    @BindView(R.id.tv_my_income_money)
    TextView tvMyIncomeMoney;
    @BindView(R.id.xrclv_my_income_list)
    XRecyclerView xrclvMyIncomeList;
    @BindView(R.id.tv_my_income_start_date)
    TextView tvMyIncomeStartDate;
    @BindView(R.id.ll_my_income_start_data)
    LinearLayout llMyIncomeStartData;
    @BindView(R.id.tv_my_income_end_date)
    TextView tvMyIncomeEndDate;
    @BindView(R.id.ll_my_income_end_data)
    LinearLayout llMyIncomeEndData;
    @BindView(R.id.bt_my_income_search)
    Button btMyIncomeSearch;
    /**
     * Shared by all date handling: it gives the initial dates, and onDateSet writes each picked
     * day into it, so its time of day stays the one captured when the activity was created.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Read once when the activity is constructed; initView opens the picker on this day.
     */
    int mYear = c.get(Calendar.YEAR);// 获取当前年份
    int mMonth = c.get(Calendar.MONTH);// 获取当前月份
    int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
    private DatePickerDialog startDatePickerDialog;
    /**
     * Millisecond values of the chosen start and of the last accepted end. They are used only to
     * compare picks and to fill the end hint.
     */
    private long startDate, endDate;
    /**
     * 0 makes the next pick set the start date; the end-date row sets 1, so the pick sets the end
     * date.
     */
    private int dateType = 0;
    private MyIncomeStatisticsListAdapter statisticsListAdapter;
    private LinearLayoutManager statisticsLisLayoutManager;
    /**
     * Owned here and handed to the adapter; showStatistics changes it and then notifies the
     * adapter.
     */
    private List<DriverGetStatisticsBean.RecordsBean> list = new ArrayList<>();
    /**
     * One-based number of the last page requested.
     */
    private int page = 1;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new MyIncomePresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle(getString(R.string.tv_my_income_title));
        initData();
        initView();

    }

    private void initView() {
        //日期选择器
        startDatePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, dateSetListener,
                mYear, mMonth, mDay);
        statisticsLisLayoutManager = new LinearLayoutManager(activity);
        statisticsListAdapter = new MyIncomeStatisticsListAdapter(activity, R.layout.item_xrclv_my_income_statistics_list,
                list);
        xrclvMyIncomeList.setLayoutManager(statisticsLisLayoutManager);
        xrclvMyIncomeList.setAdapter(statisticsListAdapter);
        // This activity receives the list's pull-to-refresh and load-more callbacks.
        xrclvMyIncomeList.setLoadingListener(this);
    }

    private void initData() {
        //获取系统时间: the time the date picker keeps, so that picking today again is not earlier
        startDate = c.getTimeInMillis();
        endDate = c.getTimeInMillis();
        Logger.e(startDate + "============");
        tvMyIncomeStartDate.setText(DateUtils.getDateTime(startDate, "yyyy.MM.dd"));
        tvMyIncomeEndDate.setText(DateUtils.getDateTime(endDate, "yyyy.MM.dd"));

        // First request: page 1 with true as the first argument, for today's date as both start
        // and end.
        presenter.getDriverGetStatistics(true, page, tvMyIncomeStartDate.getText().toString(),
                tvMyIncomeEndDate.getText().toString());
    }

    /**
     * 查询司机出行统计列表结果查询成功回调
     */

    @Override
    public void showStatistics(DriverGetStatisticsBean statisticsBean, boolean isRefresh) {
        Logger.e(statisticsBean.toString());
        // The header shows "¥" followed by the total amount as returned.
        tvMyIncomeMoney.setText("¥" + statisticsBean.getTotalOrderAmount());
        // A refresh drops the old rows first, so page 1 replaces the list, while load more appends
        // to it. For example, 10 rows from page 1 followed by 10 from page 2 leaves 20 rows.
        if (isRefresh) {
            list.clear();
            xrclvMyIncomeList.refreshComplete();
        }
        // Runs on both paths, so the load-more footer is always stopped.
        xrclvMyIncomeList.loadMoreComplete();
        list.addAll(statisticsBean.getRecords());
        statisticsListAdapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新开始时的回调
     */
    @Override
    public void onRefresh() {
        if (StringUtil.isEmpty(tvMyIncomeStartDate)) {
            return;
        }
        // The end text is empty after a rejected end pick. The refresh indicator is ended before
        // returning, and the toast asks the user to choose an end date.
        if (StringUtil.isEmpty(tvMyIncomeEndDate)) {
            CToast.showShort("请选择截止日期");
            xrclvMyIncomeList.refreshComplete();
            return;
        }
        // A refresh always restarts at page 1 and passes true, matching the clearing branch in
        // showStatistics.
        page = 1;
        presenter.getDriverGetStatistics(true, page, tvMyIncomeStartDate.getText().toString(),
                tvMyIncomeEndDate.getText().toString());

    }

    /**
     * 上拉加载更多开始时的回调
     */
    @Override
    public void onLoadMore() {
        if (StringUtil.isEmpty(tvMyIncomeStartDate)) {
            return;
        }
        if (StringUtil.isEmpty(tvMyIncomeEndDate)) {
            CToast.showShort("请选择截止日期");
            xrclvMyIncomeList.loadMoreComplete();
            return;
        }
        // Incremented before the request, so after page 1 the next call asks for page 2, then page
        // 3. Passing false keeps existing rows.
        page++;
        presenter.getDriverGetStatistics(false, page, tvMyIncomeStartDate.getText().toString(),
                tvMyIncomeEndDate.getText().toString());
    }

    /**
     * 日期选择器
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months and Calendar.MONTH both count from 0, so the value is stored as
            // given; for example, March arrives as 2.
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Hour, minute and second stay as they are in c. Choosing the start day again as the
            // end day gives an equal value, which passes the check below.
            Date date = c.getTime();

            // 将时间转换为所需格式
            if (dateType == 0) {
                startDate = date.getTime();
                tvMyIncomeStartDate.setText(DateUtils.getDateTime(startDate, "yyyy.MM.dd"));
            } else {
                // A rejected end pick clears the end text and shows the last accepted end date
                // only as a hint. Search, refresh and load more stop at their empty-end check
                // until a valid end date is picked.
                if (date.getTime() < startDate) {
                    CToast.showShort("截止日期需要大于起始日期");
                    tvMyIncomeEndDate.setText("");
                    tvMyIncomeEndDate.setHint(DateUtils.getDateTime(endDate, "yyyy.MM.dd"));
                } else {
                    endDate = date.getTime();
                    tvMyIncomeEndDate.setText(DateUtils.getDateTime(endDate, "yyyy.MM.dd"));
                }
            }
        }
    };

    @OnClick({R.id.ll_my_income_start_data, R.id.ll_my_income_end_data, R.id.bt_my_income_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_income_start_data:
                // The picker opens only when ClickUtil.isNotFastClick returns true.
                if (ClickUtil.isNotFastClick()) {
                    dateType = 0;
                    startDatePickerDialog.show();

                }
                break;
            case R.id.ll_my_income_end_data:
                if (ClickUtil.isNotFastClick()) {
                    dateType = 1;
                    startDatePickerDialog.show();
                }
                break;
            case R.id.bt_my_income_search:
                // Validation runs before the fast-click check. A missing start date returns
                // silently, and a missing end date shows a toast.
                if (StringUtil.isEmpty(tvMyIncomeStartDate)) {
                    return;
                }
                if (StringUtil.isEmpty(tvMyIncomeEndDate)) {
                    CToast.showShort("请选择截止日期");
                    return;
                }
                if (ClickUtil.isNotFastClick()) {
                    // A search restarts at page 1 with the dates currently shown.
                    page = 1;
                    presenter.getDriverGetStatistics(true, page, tvMyIncomeStartDate.getText().toString(),
                            tvMyIncomeEndDate.getText().toString());
                }
                break;
        }
    }

}
