/*
 * Shows a popup with the passenger list of an intercity order in a RecyclerView whose height is
 * capped by MaxHeightRecyclerView. The constructor copies the passengers into the popup's own
 * list, binds the adapter, and makes the popup focusable and dismissable by touching outside it.
 * Both show methods dim the host activity, and dismissing the popup, by back button or outside
 * touch, restores full opacity. The host Context must be a RootActivity, because every alpha
 * change casts it to one.
 */
package com.tt.travel_and_driver.intercity.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.RootActivity;
import com.tt.travel_and_driver.base.widget.MaxHeightRecyclerView;
import com.tt.travel_and_driver.intercity.adapter.InterCityInTripPassengerAdapter;
import com.tt.travel_and_driver.intercity.bean.InterCityOrderDetailBean;

import java.util.ArrayList;
import java.util.List;

//自定义PopupWindow
public class InterCityPassengerPop extends PopupWindow {
    //乘客列表的适配器
    private InterCityInTripPassengerAdapter adapter;

    /**
     * The adapter is bound to this list, so adding or removing items in the caller's list later
     * does not change what the popup shows.
     */
    private List<InterCityOrderDetailBean.PassengerListBean> mPassengerList = new ArrayList<>();

    private ImageView ivBack;
    private MaxHeightRecyclerView maxRclvPassenger;

    private View popupView;
    private Context mContext;

    public InterCityPassengerPop(Context context, List<InterCityOrderDetailBean.PassengerListBean> passengerList) {
        super(context);
        mContext = context;
        //找到布局
        popupView = LayoutInflater.from(context).inflate(R.layout.layout_inter_city_paseenger_pop, null);
        //手动测量的方法
        popupView.measure(0, 0);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置高度
        // The list is cleared before the copy, so the passed list's contents are the only entries.
        mPassengerList.clear();
        mPassengerList.addAll(passengerList);
        // Must run after inflation and after the list is filled, because it looks up views in
        // popupView and hands mPassengerList to the adapter.
        initPopView();
        setContentView(popupView);

        //设置一些属性
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);//弹窗时是否获取焦点
        setTouchable(true);//处理PopupWindow的点击事件
        setOutsideTouchable(true);//外部是否可点击
        //设置弹窗的背景(如果弹窗想要点击外部取消自动消失的话，一定要设置背景)
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.PopupWindowAnimation);
        // Restoring alpha here covers every way the popup closes, including outside touches and
        // the back key, not only the back icon.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                ((RootActivity) mContext).backgroundAlpha(1f);
            }
        });
        update();
    }


    private void initPopView() {
        ivBack = popupView.findViewById(R.id.iv_inter_city_passenger_pop_back);
        maxRclvPassenger = popupView.findViewById(R.id.maxRclv_inter_city_passenger_pop);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RootActivity) mContext).backgroundAlpha(1f);
                // dismiss() also fires the dismiss listener, which sets alpha 1f a second time;
                // the result is the same.
                dismiss();
            }
        });
        adapter = new InterCityInTripPassengerAdapter(mContext, R.layout.item_rclv_inter_city_intrip_passenger_list, mPassengerList);
        maxRclvPassenger.setLayoutManager(new LinearLayoutManager(mContext));
        maxRclvPassenger.setAdapter(adapter);
    }

    /**
     * 根据布局尺寸生成MeasureSpec
     *
     * @param measureSpec
     * @return
     */
    public static int makeDropDownMeasureSpec(int measureSpec) {
        // For a pixel value such as 300, this returns an EXACTLY spec of size 300; only
        // WRAP_CONTENT maps to UNSPECIFIED.
        int mode;
        //WRAP_CONTENT时不限制大小，否则精确测量
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        //根据MeasureSpec生成具体的大小
        measureSpec = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(measureSpec),
                mode);
        return measureSpec;
    }

    /**
     * Replaces the three-argument show so that any drop-down display dims the activity to 0.5
     * first and aligns to Gravity.START.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        //改变透明度
        ((RootActivity) mContext).backgroundAlpha(0.5f);
        //设置PopupWindow显示的位置
        showAsDropDown(anchor, xoff, yoff, Gravity.START);

    }

    /**
     * 在底部按指定偏移显示PopupWindow
     *
     * @param parent
     * @param width
     * @param height
     */
    public void showAtLocations(View parent, int width, int height) {
        ((RootActivity) mContext).backgroundAlpha(0.7f);//0.0-1.0
        Logger.e("Y洲偏移量==========" + height);
        // Despite their names, width and height are used as x and y offsets from the bottom of the
        // parent's window, not as popup sizes.
        showAtLocation(parent, Gravity.BOTTOM, width, height);
    }
}
