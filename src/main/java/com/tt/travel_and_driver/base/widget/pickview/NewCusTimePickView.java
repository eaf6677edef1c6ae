/*
 * Builds and shows a three-column day, hour and minute picker on top of the pickerview options
 * picker, with seven day entries starting today. show() rebuilds the day, hour and minute lists on
 * every call, builds the picker only on the first call, restores the last saved positions and
 * displays it. Each wheel change calls returnData, so the select listener keeps passing the
 * current text and the confirm button to MyTimePickListener. The dismiss listener calls
 * onTimePickOk only when the confirm button started the dismissal. The Context must be an
 * Activity, because the picker is attached to that Activity's content view.
 */
package com.tt.travel_and_driver.base.widget.pickview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.utils.CollectionUtil;
import com.tt.travel_and_driver.base.utils.StringUtil;
import com.tt.travel_and_driver.base.utils.TimePickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的日期-小时-分钟选择器
 * Tips:下标0:指今天，1:指 第二天
 */
public class NewCusTimePickView {

    /**
     * Positions saved by the last select callback. show() uses them to reopen the picker where the
     * user left it, and getChooseDayPosition returns the day index: 0 is today, 1 the next day, up
     * to 6.
     */
    private int mDaySelectPosition, mHourSelectPosition, mMinSelectPosition;

    private OptionsPickerView<String> pvCustomOptions;
    private Button btnOk;
    private Context mContext;
    private List<String> mDayTimes;
    private List<List<String>> mHourTimes;
    private List<List<List<String>>> mMinTimes;
    private String pickStr;
    private String mTitleStr;
    private String mTitleRemarkStr;
    /**
     * The confirm button sets this just before dismissing, and the dismiss listener clears it, so
     * only a confirmed close reaches onTimePickOk. The cancel icon never sets it.
     */
    private boolean isClickOk = false;
    private MyTimePickListener mMyTimePickListener;

    public NewCusTimePickView(Context context) {
        this.mContext = context;
    }


    public void setTimePickListener(MyTimePickListener timePickListener) {
        mMyTimePickListener = timePickListener;
    }

    public void setTitle(String title) {
        setTitle(title, "");
    }

    public void setTitle(String title, String titleRemark) {
        this.mTitleStr = title;
        this.mTitleRemarkStr = titleRemark;
    }


    /**
     * Rebuilds all three lists from scratch on each show, so today's entries are computed afresh.
     * The lists are parallel: hour list i and minute list i belong to day i. An empty source list
     * is stored as null instead of an empty list.
     */
    private void initData() {
        mDayTimes = new ArrayList<>();
        mHourTimes = new ArrayList<>();
        mMinTimes = new ArrayList<>();
        TimePickUtils.currentHour();
        TimePickUtils.currentMin();

        // Offsets 0 to 6 give seven day labels, today first, each formatted with the flight date
        // format string.
        mDayTimes.add(TimePickUtils.getPickDataDayStr(mContext.getString(R.string.home_menu_flight_date_format), 0));
        mDayTimes.add(TimePickUtils.getPickDataDayStr(mContext.getString(R.string.home_menu_flight_date_format), 1));
        mDayTimes.add(TimePickUtils.getPickDataDayStr(mContext.getString(R.string.home_menu_flight_date_format), 2));
        mDayTimes.add(TimePickUtils.getPickDataDayStr(mContext.getString(R.string.home_menu_flight_date_format), 3));
        mDayTimes.add(TimePickUtils.getPickDataDayStr(mContext.getString(R.string.home_menu_flight_date_format), 4));
        mDayTimes.add(TimePickUtils.getPickDataDayStr(mContext.getString(R.string.home_menu_flight_date_format), 5));
        mDayTimes.add(TimePickUtils.getPickDataDayStr(mContext.getString(R.string.home_menu_flight_date_format), 6));

        List<String> nextTwoHour = TimePickUtils.getTodayHourData();
        List<String> hour = TimePickUtils.getHourData();
        List<String> hourT = TimePickUtils.getHourData();
        List<List<String>> nextTwoHourMin = TimePickUtils.getTodayHourMinDataT();
        List<List<String>> minT = TimePickUtils.getHourMinData();
        List<List<String>> minTT = TimePickUtils.getHourMinData();

        //hour 小时  min 分钟
        mHourTimes.add(!CollectionUtil.isNotEmpty(nextTwoHour) ? null : nextTwoHour);
        // Day 0 alone takes its data from getTodayHourData and getTodayHourMinDataT, so today's
        // hours and minutes can differ from the other six days.
        mMinTimes.add(!CollectionUtil.isNotEmpty(nextTwoHourMin) ? null : nextTwoHourMin);

        // Days 1 to 6 share the same hourT and minTT list instances rather than separate copies.
        mHourTimes.add(!CollectionUtil.isNotEmpty(hour) ? null : hour);
        mHourTimes.add(CollectionUtil.isNotEmpty(hourT) ? hourT : null);
        mHourTimes.add(CollectionUtil.isNotEmpty(hourT) ? hourT : null);
        mHourTimes.add(CollectionUtil.isNotEmpty(hourT) ? hourT : null);
        mHourTimes.add(CollectionUtil.isNotEmpty(hourT) ? hourT : null);
        mHourTimes.add(!CollectionUtil.isNotEmpty(hourT) ? null : hourT);


        mMinTimes.add(!CollectionUtil.isNotEmpty(minT) ? null : minT);
        mMinTimes.add(CollectionUtil.isNotEmpty(minTT) ? minTT : null);
        mMinTimes.add(CollectionUtil.isNotEmpty(minTT) ? minTT : null);
        mMinTimes.add(CollectionUtil.isNotEmpty(minTT) ? minTT : null);
        mMinTimes.add(CollectionUtil.isNotEmpty(minTT) ? minTT : null);
        mMinTimes.add(!CollectionUtil.isNotEmpty(minTT) ? null : minTT);
    }


    /**
     * Builds the picker once. The listeners read the list fields when they run, so they see
     * whatever lists the latest initData call produced.
     */
    private void init() {
        // Joins the day, hour and minute labels into pickStr with no separator. options1 selects
        // the hour list, and options1 with options2 selects the minute list.
        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                pickStr = mDayTimes.get(options1)
                        + mHourTimes.get(options1).get(options2)
                        + mMinTimes.get(options1).get(options2).get(options3);
                mDaySelectPosition = options1;
                mHourSelectPosition = options2;
                mMinSelectPosition = options3;
                if (mMyTimePickListener != null) {
                    mMyTimePickListener.getTimePickStr(pickStr, mDayTimes.get(options1), mHourTimes.get(options1).get(options2), mMinTimes.get(options1).get(options2).get(options3), btnOk);
                }
            }
        })
                .setLayoutRes(R.layout.layout_cus_time_pick, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = v.findViewById(R.id.tvTitle);
                        final TextView tvTitleRemark = v.findViewById(R.id.tvTitleRemark);
                        final ImageView ivCancel = v.findViewById(R.id.ivCancel);
                        btnOk = v.findViewById(R.id.btn_option_ok);
                        if (mMyTimePickListener != null) {
                            // Runs when the custom layout is inflated, before any selection.
                            // pickStr is therefore null on the first build, and the labels passed
                            // are the first entries of day 0, not the restored positions.
                            mMyTimePickListener.onTimePickInit(pickStr, mDayTimes.get(0), mHourTimes.get(0).get(0), mMinTimes.get(0).get(0).get(0), btnOk);
                        }
                        if (!StringUtil.isEmpty(mTitleStr)) {
                            tvTitle.setText(mTitleStr);
                        }
                        if (!StringUtil.isEmpty(mTitleRemarkStr)) {
                            tvTitleRemark.setText(mTitleRemarkStr);
                            tvTitleRemark.setVisibility(View.VISIBLE);
                        }

                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isClickOk = true;
                                // The flag is set before dismissing so the dismiss listener can
                                // tell a confirm from a cancel.
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel reports through onTimePickDismiss directly. The dismiss
                                // listener then skips onTimePickOk because isClickOk is still
                                // false.
                                pvCustomOptions.dismiss();
                                if (null != mMyTimePickListener) {
                                    mMyTimePickListener.onTimePickDismiss();
                                }
                            }
                        });
                    }
                }).setCyclic(false, false, false)
                .setLineSpacingMultiplier(2.f) // 字体行间距
                .setOutSideCancelable(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // returnData makes the picker deliver its current positions to
                        // onOptionsSelect. As a result, every wheel move updates pickStr, the
                        // saved positions and the listener while the picker is open, not only on
                        // confirm.
                        if (pvCustomOptions.isShowing()) {
                            pvCustomOptions.returnData();
                        }

                    }
                })
                .setDecorView(((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (null != mMyTimePickListener && isClickOk) {
                    mMyTimePickListener.onTimePickOk();
                    isClickOk = false;
                }
            }
        });

    }

    public int getChooseDayPosition() {
        return mDaySelectPosition;
    }

    /**
     * initData runs before init because the layout callback inside init reads index 0 of the lists
     * while the picker is being built.
     */
    public void show() {

        initData();
        if (pvCustomOptions == null) {
            init();
        }

        try {
            // If restoring the saved positions throws, every column falls back to position 0. The
            // new lists are then handed over by setPicker.
            pvCustomOptions.setSelectOptions(mDaySelectPosition, mHourSelectPosition, mMinSelectPosition);
        } catch (Exception e) {
            pvCustomOptions.setSelectOptions(0, 0, 0);
        }

        pvCustomOptions.setPicker(mDayTimes, mHourTimes, mMinTimes);

        pvCustomOptions.show();
    }

    /**
     * getTimePickStr fires on every selection with the joined string, each part and the confirm
     * button. onTimePickInit fires once when the layout is built, onTimePickDismiss on cancel, and
     * onTimePickOk after a confirmed close.
     */
    public interface MyTimePickListener {
        void getTimePickStr(String AllData, String Day, String Hour, String Min, Button btnSure);

        void onTimePickInit(String AllData, String Day, String Hour, String Min, Button btnSure);

        void onTimePickDismiss();

        void onTimePickOk();
    }

}
