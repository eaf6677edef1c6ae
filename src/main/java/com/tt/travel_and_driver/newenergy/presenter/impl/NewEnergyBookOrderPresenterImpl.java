/*
 * Drives the booking-order screen. One path tries to claim a booked order for the driver. The
 * other loads an order's details and, depending on a handler type, announces the order by voice
 * with the road distance to pickup before refreshing the view. Both paths start with the same
 * order-detail request, and claiming goes on to the bind request only when that detail arrives and
 * is not in status "8". Every failure of either request plays the same prompt and reports
 * orderBeRobbed(false) to the view. The network units are kept in fields so cancelBiz can stop
 * them.
 */
package com.tt.travel_and_driver.newenergy.presenter.impl;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.DateUtils;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.newenergy.bean.BindOrderBean;
import com.tt.travel_and_driver.newenergy.bean.OrderDetailBean;
import com.tt.travel_and_driver.newenergy.manager.NewEnergyCallManager;
import com.tt.travel_and_driver.newenergy.presenter.NewEnergyBookOrderPresenter;
import com.tt.travel_and_driver.newenergy.view.NewEnergyBookOrderView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewEnergyBookOrderPresenterImpl extends NewEnergyBookOrderPresenter<NewEnergyBookOrderView> {
    /**
     * Shared by bindBookOrder and getOrderDetail. Whichever of them ran last owns this reference,
     * and that request is the only detail request cancelBiz can reach.
     */
    private BeanNetUnit orderDetailNetUnit;
    /**
     * Set only inside the detail success callback, so it keeps its previous value (null at first)
     * until a detail response has arrived.
     */
    private BeanNetUnit bindBookOrderNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(orderDetailNetUnit, bindBookOrderNetUnit);
    }

    /**
     * Checks the order's current status before claiming it. A status "8" order skips the bind
     * request and is reported to the view as not obtained, with the passenger-cancel prompt
     * instead of the robbed prompt.
     */
    @Override
    public void bindBookOrder(String orderId) {

        orderDetailNetUnit = new BeanNetUnit<OrderDetailBean>().setCall(NewEnergyCallManager.getOrderDetail(orderId))
                .request(new NetBeanListener<OrderDetailBean>() {

                    @Override
                    public void onSuc(OrderDetailBean orderDetailBean) {
                        if ("8".equals(orderDetailBean.getOrderStatus())) {
                            MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_passenger_cancel_order));
                            v.orderBeRobbed(false);
                        } else {
                            // The bind request runs only from here, after a fresh detail response.
                            // Its outcome is the single result the view gets: true on success,
                            // false on any kind of failure.
                            bindBookOrderNetUnit = new BeanNetUnit<BindOrderBean>().setCall(NewEnergyCallManager.bindBookOrder(orderId)).request(new NetBeanListener<BindOrderBean>() {
                                // The subscription uses the id returned by the bind response
                                // rather than the orderId argument, and it happens before the
                                // success prompt and the view update.
                                @Override
                                public void onSuc(BindOrderBean bindOrderBean) {
                                    //关注订单
                                    MqttManager.startSubscribeFollowOrder(bindOrderBean.getId() + "");

                                    MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_booking_order_get_success));

                                    v.orderBeRobbed(true);
                                }

                                @Override
                                public void onFail(int i, String s) {
                                    MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_booking_order_be_robbed));
                                    v.orderBeRobbed(false);
                                }

                                @Override
                                public void onNetErr() {
                                    MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_booking_order_be_robbed));
                                    v.orderBeRobbed(false);
                                }

                                @Override
                                public void onSysErr(int i, String s) {
                                    MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_booking_order_be_robbed));
                                    v.orderBeRobbed(false);
                                }

                                // Neither request in this flow touches the progress indicator;
                                // only getOrderDetail shows and hides it.
                                @Override
                                public void onLoadStart() {

                                }

                                @Override
                                public void onLoadFinished() {

                                }
                            });
                        }
                    }

                    // A failed detail lookup ends the claim attempt the same way as a failed bind,
                    // so the view cannot tell which of the two requests failed.
                    @Override
                    public void onFail(int i, String s) {
                        MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_booking_order_be_robbed));
                        v.orderBeRobbed(false);
                    }

                    @Override
                    public void onNetErr() {
                        MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_booking_order_be_robbed));
                        v.orderBeRobbed(false);
                    }

                    @Override
                    public void onSysErr(int i, String s) {
                        MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_booking_order_be_robbed));
                        v.orderBeRobbed(false);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    /**
     * handlerType selects the outcome. Types 2 and 4 announce the order with the distance to
     * pickup and then refresh, and type 3 refreshes at once. Any other value leaves the view
     * untouched after the detail arrives. Types 2 and 4 differ only in the voice string they fill.
     */
    @Override
    public void getOrderDetail(int handlerType, String orderId) {
        orderDetailNetUnit = new BeanNetUnit<OrderDetailBean>().setCall(NewEnergyCallManager.getOrderDetail(orderId))
                .request(new NetBeanListener<OrderDetailBean>() {

                    @Override
                    public void onSuc(OrderDetailBean orderDetailBean) {
                        if (handlerType == 2) {
                            // Road distance from the driver's last location to the pickup point.
                            // The view refreshes only when the async result arrives with at least
                            // one item, so an empty result leaves it silent and unrefreshed.
                            // Before any location has come in there is no distance to tell, and
                            // the order is shown without the announcement.
                            if (null == MyApplication.getInstance().getMqttService().lastLocation) {
                                v.refreshOrder(orderDetailBean);
                                return;
                            }
                            // A new search object and listener are created for each call. The
                            // listener captures the detail bean so the later callback can both
                            // speak and refresh with it.
                            final DistanceSearch search = new DistanceSearch(MyApplication.getInstance());
                            search.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
                                @Override
                                public void onDistanceSearched(DistanceResult distanceResult, int i) {
                                    if (distanceResult.getDistanceResults().size() > 0) {
                                        DistanceItem item = distanceResult.getDistanceResults().get(0);
                                        // The "0.##" pattern keeps at most two decimals and drops
                                        // trailing zeros, so 1.5 reads "1.5", 3.0 reads "3" and
                                        // 2.346 reads "2.35".
                                        DecimalFormat df = new DecimalFormat("0.##");
                                        // Divides the first item's distance by 1000 to turn meters
                                        // into kilometers for the announcement.
                                        float distance = item.getDistance() / 1000;
                                        String arriveDistanceStr = df.format(distance);

                                        // The day label and the clock time both come from the
                                        // order's call time in milliseconds. "HH:mm" is 24-hour,
                                        // so a call at 2:05 pm reads "14:05".
                                        String day = DateUtils.getTodayOrTomorrow(orderDetailBean.getOrderCalltime());
                                        Date date = new Date(orderDetailBean.getOrderCalltime());
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                                        String time = sdf.format(date);

                                        // Fills the spoken template in this order: day, time,
                                        // distance, start address, end address. The template's
                                        // placeholders must keep this order.
                                        String speakText = MyApplication.getInstance().getString(R.string.voice_new_booking_order_now, day, time, arriveDistanceStr, orderDetailBean.getOrderStart(), orderDetailBean.getOrderEnd());
                                        MyApplication.getInstance().playVoice(speakText);
                                        // The refresh happens only after the voice is queued,
                                        // inside the async callback, so the view updates after
                                        // onSuc has already returned.
                                        v.refreshOrder(orderDetailBean);
                                    }
                                }
                            });

                            // Only one origin, the driver's last location, is sent, so the first
                            // result item is the one the listener reads.
                            List<LatLonPoint> points = new ArrayList<LatLonPoint>();
                            points.add(new LatLonPoint(MyApplication.getInstance().getMqttService().lastLocation.getLatitude(), MyApplication.getInstance().getMqttService().
                                    lastLocation.getLongitude()));
                            DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
                            query.setOrigins(points);
                            query.setDestination(new LatLonPoint(orderDetailBean.getStartLat(), orderDetailBean.getStartLon()));
                            query.setType(1);
                            // Starts the search without waiting for it. onSuc returns here, and
                            // the listener does the announcing later.
                            search.calculateRouteDistanceAsyn(query);
                        } else if (handlerType == 3) {
                            v.refreshOrder(orderDetailBean);
                        } else if (handlerType == 4) {
                            // The same location guard as type 2: with no location, the order is
                            // refreshed at once with no announcement.
                            if (null == MyApplication.getInstance().getMqttService().lastLocation) {
                                v.refreshOrder(orderDetailBean);
                                return;
                            }
                            final DistanceSearch search = new DistanceSearch(MyApplication.getInstance());
                            search.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
                                @Override
                                public void onDistanceSearched(DistanceResult distanceResult, int i) {
                                    if (distanceResult.getDistanceResults().size() > 0) {
                                        DistanceItem item = distanceResult.getDistanceResults().get(0);
                                        DecimalFormat df = new DecimalFormat("0.##");
                                        float distance = item.getDistance() / 1000;
                                        String arriveDistanceStr = df.format(distance);

                                        String day = DateUtils.getTodayOrTomorrow(orderDetailBean.getOrderCalltime());
                                        Date date = new Date(orderDetailBean.getOrderCalltime());
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                                        String time = sdf.format(date);

                                        // Uses voice_new_booking_order where type 2 uses
                                        // voice_new_booking_order_now; every other step matches
                                        // the type 2 branch.
                                        String speakText = MyApplication.getInstance().getString(R.string.voice_new_booking_order, day, time, arriveDistanceStr, orderDetailBean.getOrderStart(), orderDetailBean.getOrderEnd());
                                        MyApplication.getInstance().playVoice(speakText);
                                        v.refreshOrder(orderDetailBean);
                                    }
                                }
                            });

                            List<LatLonPoint> points = new ArrayList<LatLonPoint>();
                            points.add(new LatLonPoint(MyApplication.getInstance().getMqttService().lastLocation.getLatitude(), MyApplication.getInstance().getMqttService().
                                    lastLocation.getLongitude()));
                            DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
                            query.setOrigins(points);
                            query.setDestination(new LatLonPoint(orderDetailBean.getStartLat(), orderDetailBean.getStartLon()));
                            query.setType(1);
                            search.calculateRouteDistanceAsyn(query);
                        }
                    }

                    // Failures here play the robbed prompt and call orderBeRobbed(false), just
                    // like the claim path, whatever the handlerType was. No refresh follows.
                    @Override
                    public void onFail(int i, String s) {
                        MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_booking_order_be_robbed));
                        v.orderBeRobbed(false);
                    }

                    @Override
                    public void onNetErr() {
                        MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_booking_order_be_robbed));
                        v.orderBeRobbed(false);
                    }

                    @Override
                    public void onSysErr(int i, String s) {
                        MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.voice_booking_order_be_robbed));
                        v.orderBeRobbed(false);
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress covers the detail request only; the distance search that may
                        // follow it has no progress handling of its own.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }
}
