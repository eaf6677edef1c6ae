/*
 * Shows incoming new-energy orders one at a time with a 20-second countdown so the driver can grab
 * them. Order details come from the presenter in refreshOrder and go into a queue. isFirst records
 * whether an order is already on screen. Each expired countdown or failed grab shows the next
 * queued order, or closes the screen when none remain. EventBus events decide what comes next:
 * some fetch another order detail, others go to the trip screen, sometimes after a random face
 * check whose result returns as a sticky event.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.RandomUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.constant.DriverType;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.face.activity.RegisterAndRecognizeActivity;
import com.tt.travel_and_driver.face.bean.event.VerifyFaceEvent;
import com.tt.travel_and_driver.face.config.BaseVariable;
import com.tt.travel_and_driver.newenergy.bean.OrderDetailBean;
import com.tt.travel_and_driver.newenergy.bean.event.NewEnergyOrderEvent;
import com.tt.travel_and_driver.newenergy.presenter.impl.NewEnergyBookOrderPresenterImpl;
import com.tt.travel_and_driver.newenergy.view.NewEnergyBookOrderView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewEnergyBookOrderActivity extends BaseActivity<NewEnergyBookOrderView, NewEnergyBookOrderPresenterImpl>
        implements NewEnergyBookOrderView {

    @BindView(R.id.tv_new_energy_bind_order_count_down)
    TextView tvNewEnergyBindOrderCountDown;

    @BindView(R.id.tv_new_energy_bind_order_order_type)
    TextView tvNewEnergyBindOrderOrderType;
    @BindView(R.id.tv_new_energy_bind_order_order_time)
    TextView tvNewEnergyBindOrderOrderTime;
    @BindView(R.id.ll_new_nenergy_bind_order_time)
    LinearLayout llNewNenergyBindOrderTime;
    @BindView(R.id.tv_new_energy_bind_order_start_point)
    TextView tvNewEnergyBindOrderStartPoint;
    @BindView(R.id.ll_new_energy_bind_order_startpoint)
    LinearLayout llNewEnergyBindOrderStartpoint;
    @BindView(R.id.tv_new_energy_bind_order_end_point)
    TextView tvNewEnergyBindOrderEndPoint;
    @BindView(R.id.ll_new_energy_bind_order_endpoint)
    LinearLayout llNewEnergyBindOrderEndpoint;
    @BindView(R.id.ll_new_nenergy_bind_order_address)
    RelativeLayout llNewNenergyBindOrderAddress;
    @BindView(R.id.tv_new_energy_bind_order)
    TextView tvNewEnergyBindOrder;
    /**
     * Recreated for each shown order; the null checks before cancel cover exits taken before the
     * first order has been shown.
     */
    private Timer receiveOrderCount;
    /**
     * Seconds left for the order on screen; set to 20 in showDialog and decremented only inside
     * the runOnUiThread block.
     */
    private int receiveOrderCountdown;
    // 当前显示订单的ID
    private String orderId;
    /**
     * Orders waiting behind the one on screen; filled by refreshOrder and drained by the countdown
     * and by a failed grab.
     */
    public Queue<OrderDetailBean> queue = new LinkedList<>();
    /**
     * True when no order is on screen, so the next refreshOrder shows at once; false while one is
     * shown, and set back to true on each exit path.
     */
    boolean isFirst = true; //记录第一次
    /**
     * Kept from a handlerType 5 event so goInTrip can still use it when the face check's result
     * comes back.
     */
    private NewEnergyOrderEvent newEnergyOrderEvent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered only here, so events arrive until onDestroy, also while the face check in
        // front has stopped this screen.
        EventBusUtil.register(activity);
        settitle("");
        // Resets the queue state and stops the countdown before closing, so no later tick calls
        // showDialog or finish.
        initGoBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFirst = true; //记录第一次
                queue.clear(); //清除队列
                if (receiveOrderCount != null) {
                    receiveOrderCount.cancel(); //关闭判断时间
                }
                finish();
            }
        });
        initData();
    }

    @Override
    protected void createPresenter() {
        setPresenter(new NewEnergyBookOrderPresenterImpl());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_new_energy_book_order;
    }

    private void initData() {
        Intent intent = getIntent();
        int handlerType = intent.getIntExtra("handlerType", 0);
        // This local shadows the orderId field; the field is set only when showDialog displays an
        // order.
        String orderId = intent.getStringExtra("orderId");
        presenter.getOrderDetail(handlerType, orderId);

    }

    /**
     * 显示新能源预约订单
     */
    @Override
    public void refreshOrder(OrderDetailBean orderDetailBean) {
        // Every detail is queued first. If nothing is showing, it is polled straight back out and
        // shown; otherwise it waits. Example: two details arriving while one order is on screen
        // leave a queue of size 2, shown later in arrival order.
        queue.offer(orderDetailBean);
        Logger.e("showOrderDialog\u4e2disFirst" + isFirst);
        if (isFirst && !queue.isEmpty()) {
            isFirst = false;
            OrderDetailBean deatil = queue.poll();
            Logger.e("showOrderDialog\u4e2dqueue" + queue.size() + "=====" + deatil);
            showDialog(deatil);
        }
    }

    private void showDialog(OrderDetailBean detailBean) {
        // Each shown order gets a fresh 20 seconds, and the old timer is cancelled so two
        // countdowns never decrement the same counter.
        receiveOrderCountdown = 20;
        if (receiveOrderCount != null) {
            receiveOrderCount.cancel();
        }
        // Stored so the grab button binds the order now on screen.
        orderId = String.valueOf(detailBean.getId());

        // orderType "1" selects the first label; any other value, null included, selects the
        // second.
        if ("1".equals(detailBean.getOrderType())) {
            tvNewEnergyBindOrderOrderType.setText("\u5b9e\u65f6\u8ba2\u5355");
        } else {
            tvNewEnergyBindOrderOrderType.setText("\u9884\u7ea6\u8ba2\u5355");
        }

        //处理日期（呼叫时间）
        long orderCalltime = detailBean.getOrderCalltime();
        // Date reads orderCalltime as epoch milliseconds, and the formatter renders it in the
        // device's default time zone as month/day hour:minute.
        Date date = new Date(orderCalltime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA);
        //呼叫时间
        tvNewEnergyBindOrderOrderTime.setText(simpleDateFormat.format(date));

        tvNewEnergyBindOrderStartPoint.setText(detailBean.getOrderStart());
        tvNewEnergyBindOrderEndPoint.setText(detailBean.getOrderEnd());


        receiveOrderCount = new Timer();
        // A TimerTask runs on the Timer's own thread, so each tick posts to the UI thread before
        // touching views, the counter or the queue.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        receiveOrderCountdown--;
                        tvNewEnergyBindOrderCountDown.setText(getString(R.string.dialog_order_countdown, receiveOrderCountdown));
                        // Example: starting from 20, the tick after 1 s shows 19 and the twentieth
                        // tick, at 20 s, reaches 0. At zero the next queued order gets its own
                        // fresh countdown through showDialog; with an empty queue the state is
                        // reset and the screen closes.
                        if (receiveOrderCountdown <= 0) {
                            receiveOrderCount.cancel();
                            if (!queue.isEmpty()) {
                                showDialog(queue.poll());
                            } else {
                                isFirst = true; //记录第一次
                                queue.clear(); //清除队列
                                receiveOrderCount.cancel(); //关闭判断时间
                                finish();
                            }
                        }
                    }
                });
            }
        };
        // First tick after one second, then one every second.
        receiveOrderCount.schedule(timerTask, 1000, 1000);
    }

    /**
     * 预约单抢单结果
     */
    @Override
    public void orderBeRobbed(boolean isSuccess) {
        // receiveOrderCount is null while the first order detail has not arrived yet.
        hideProgress();
        // On success the queue is dropped and the countdown stopped, since the driver now holds an
        // order. A random value below 20 opens the face check with faceType_2 and leaves this
        // screen open; onEventVerifyFaceEventSuccess then closes it when that result arrives.
        if (isSuccess) {
            isFirst =true;
            queue.clear();
            if (receiveOrderCount != null) {
                receiveOrderCount.cancel();
            }
            // 抢到单
            // 20%的概率进行人脸识别
            int rand = RandomUtil.getRandom(0, 100);
            if (rand <20) { // 如果是20%
                Intent intent = new Intent(this, RegisterAndRecognizeActivity.class);
                intent.putExtra("type", BaseVariable.faceType_2);
                startActivity(intent);
            } else {
                //关闭页面
                finish();
            }
        } else {
            // A failed grab moves straight to the next queued order instead of waiting for the
            // countdown; with none left the screen closes.
            if (!queue.isEmpty()) {
                showDialog(queue.poll());
            } else {
                isFirst =true; //记录第一次
                queue.clear(); //清除队列
                if (receiveOrderCount != null) {
                    receiveOrderCount.cancel(); //关闭判断时间
                }
                finish();
            }

        }
    }

    @OnClick(R.id.tv_new_energy_bind_order)
    public void onViewClicked() {
        // The progress shown here is hidden in orderBeRobbed once the grab result arrives.
        showProgress();
        presenter.bindBookOrder(orderId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running when the screen goes on to the trip screen stops here.
        if (receiveOrderCount != null) {
            receiveOrderCount.cancel();
        }
        EventBusUtil.unregister(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewEnergyOrderEventSuccess(NewEnergyOrderEvent newEnergyOrderEvent) {
        //handlerType 1代表实时订单分走 发布型订单 2表示预约订单  3调度未抢单 4调度 5人脸识别

        int handlerType = newEnergyOrderEvent.getHandlerType();
        Logger.e("handlerType===" + handlerType);
        // Type 1 goes straight to the trip screen. Types 2, 3 and 4 fetch another order detail,
        // which refreshOrder queues. Type 5 may put a face check first. Any other value is
        // ignored.
        if (handlerType == 1) { //实时订单分走 发布型订单

            goInTrip(newEnergyOrderEvent);

        } else if (handlerType == 2) { //预约订单

            // Booking orders are fetched only for a taxi driver.
            if (DriverType.TAXI_DRIVER.equals(SPUtils.getString("driverType",""))){//非调度
                getNewBookOrder(handlerType, newEnergyOrderEvent.getOrder_id());
            }

        } else if (handlerType == 3) { //调度未抢单

            getNewBookOrder(handlerType, newEnergyOrderEvent.getOrder_id());

        } else if (handlerType == 4) { //调度

            getNewBookOrder(handlerType, newEnergyOrderEvent.getOrder_id());

        }else if (handlerType == 5) { //人脸识别

            // Saved in the field so the face check's result can still reach this event.
            this.newEnergyOrderEvent = newEnergyOrderEvent;
            // 20%的概率进行人脸识别
            int rand = RandomUtil.getRandom(0, 100);
            if (rand <20) { // 如果是20%
                // The face check opens only up to API level Q (29); newer devices go straight to
                // the trip screen.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    Intent intent = new Intent(this, RegisterAndRecognizeActivity.class);
                    intent.putExtra("type", BaseVariable.faceType_3);
                    startActivity(intent);
                }else{
                    goInTrip(this.newEnergyOrderEvent);
                }
            } else {
                goInTrip(newEnergyOrderEvent);
            }

        }

    }

    /**
     * 回去出行页面
     */
    private void goInTrip(NewEnergyOrderEvent newEnergyOrderEvent) {
        // Only order_type "1" leads anywhere; any other value leaves this screen open and changes
        // nothing.
        if ("1".equals(newEnergyOrderEvent.getOrder_type())) { //0预约，1实时
            Bundle bundle = new Bundle();
            bundle.putString("orderStart", newEnergyOrderEvent.getOrderStart());
            bundle.putString("orderEnd", newEnergyOrderEvent.getOrderEnd());
            bundle.putDouble("startLat", newEnergyOrderEvent.getStartLat());
            bundle.putDouble("startLon", newEnergyOrderEvent.getStartLon());
            bundle.putDouble("endLat", newEnergyOrderEvent.getEndLat());
            bundle.putDouble("endLon", newEnergyOrderEvent.getEndLon());
            bundle.putString("orderType", newEnergyOrderEvent.getOrderType());
            bundle.putString("orderId", newEnergyOrderEvent.getOrderId());
            bundle.putString("orderStatus", newEnergyOrderEvent.getOrderStatus());
            bundle.putString("memberId", newEnergyOrderEvent.getMemberId() + "");
            bundle.putString("behalfName", newEnergyOrderEvent.getBehalfName());
            bundle.putString("behalfPhone", newEnergyOrderEvent.getBehalfPhone());

            goInTripActivity(bundle);
        }
    }

    /**
     * 跳转出行页面
     */
    private void goInTripActivity(Bundle bundle) {
        // This screen closes once the trip screen starts, so going back does not return to the
        // order offer.
        Intent intent = new Intent(activity, NewEnergyInTripActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

        finish();
    }

    public void getNewEnergyOrderDetail(int handlerType, String orderId) {
        // Type 1 uses MqttManager to subscribe to updates for the order, type 2 only logs, and any
        // other type does nothing.
        if (handlerType == 1) { //实时订单分走 发布型订单

            Logger.e("handlerType=====" + handlerType);
            MqttManager.startSubscribeFollowOrder(orderId);
        }else if (handlerType == 2){

            Logger.e("handlerType=====" + handlerType);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventVerifyFaceEventSuccess(VerifyFaceEvent verifyFaceEvent) {
        Logger.e("\u4eba\u8138\u8bc6\u522b\u6821\u9a8c\u6210\u529f");
        int type = verifyFaceEvent.getType();
        if (type == BaseVariable.faceType_2) {

            finish();
        } else if (type == BaseVariable.faceType_3) {
            goInTrip(newEnergyOrderEvent);
        }
    }

    /**
     * 获取新能源预约订单详情
     */
    public void getNewBookOrder(int handlerType, String orderId) {
        // Types 2, 3 and 4 all make the same presenter call; any other type is ignored.
        if (handlerType == 2){
            presenter.getOrderDetail(handlerType,orderId);
        }else if (handlerType == 3){
            presenter.getOrderDetail(handlerType,orderId);
        }else if (handlerType == 4){
            presenter.getOrderDetail(handlerType,orderId);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Logger.e("\u8fd4\u56de\u952e");
        // Clears the same state as the title-bar back button, so no countdown tick fires after the
        // screen has closed.
        isFirst = true;
        queue.clear();
        if (receiveOrderCount != null) {
            receiveOrderCount.cancel();
        }
        finish();
    }
}
