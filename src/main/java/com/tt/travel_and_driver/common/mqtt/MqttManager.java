/*
 * Holds one static, lazily built Paho MqttClient, with the stored driverId as its client id.
 * Publish, subscribe and unsubscribe calls quietly do nothing while that client is disconnected.
 * Topic names are built by adding the driver id, driver type, city code or an order id to the
 * prefixes declared here, and the receive-order methods choose topics from the stored driverType.
 * Subscribing to receive orders also starts a periodic location upload to AMap's nearby service,
 * and unsubscribing stops it. No method here connects the client, so subscriptions only take
 * effect once the shared client is already connected.
 */
package com.tt.travel_and_driver.common.mqtt;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.UploadInfo;
import com.amap.api.services.nearby.UploadInfoCallback;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.constant.CityCode;
import com.tt.travel_and_driver.common.constant.DriverType;
import com.tt.travel_and_driver.common.constant.URLConstant;
import com.tt.travel_and_driver.common.net.manager.HttpManager;

import java.util.Random;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 封装mqtt
 */
public class MqttManager {

    /**
     * Shared by every method here. getMqttClient creates it once and nothing clears it, so after
     * disConnect the same instance is returned again.
     */
    private static MqttClient mqttClient;
    private static MqttAndroidClient androidClient;
    /**
     * 推送订阅的主题设置
     */
    public static final String PUSH = "/monitor/push_";
    /**
     * 司机抢单使用
     */
    public static final String RECEIVE_ORDER = "/monitor/orderforce_";
    /**
     * 顺风车
     */
    public static final String CARPOOL_RECEIVE_ORDER = "/mqtt/acceptOrder_";
    /**
     * 强派单，拼车
     */
    public static final String CARPOOL_FORCED_ORDER = "/mqtt/forcedOrder_";
    /**
     *  强派单，跨城
     */
    public static final String INTER_CITY_FORCED_ORDER = "/mqtt/forcedNewOrder_";
    /**
     * 司机跟单使用
     */
    public static final String FOLLOW_ORDER = "/monitor/order_";
    /**
     * 优惠推送使用的主题
     */
    public static final String DISCOUNT = "/monitor/discount_";
    /**
     * 调遣使用
     */
    public static final String TRACK = "/mqtt/track";

    public static final String WORK_TIME = "/mqtt/worktime";

    /**
     * 坐席乘客更新坐标
     */
    public static final String UPDATE_LOCATION_FOR_PASSENGER = "/monitor/vehicle_";

    /**
     * 上报坐标
     */
    public static final String LOCATION = "/mqtt/position";

    /**
     * 站点拼车订阅的主题
     */
    public static final String CARPOOL_TRIP_STATUS = "/mqtt/tripStatus_";
    /**
     * Both station-carpool topics take the trip's order id as a suffix, added in
     * startSubscribeCarpoolOrder.
     */
    public static final String CARPOOL_TRIP_NEW_MEMBER = "/mqtt/tripNewMember_";

    /**
     * 跨城订单订阅的主题
     */
    public static final String INTER_CITY_MEMBER_CANCEL = "/mqtt/memberCancel_";
    /**
     * These intercity topics take an order id as a suffix, added in startSubscribeInterCityOrder.
     */
    public static final String INTER_CITY_NEW_MEMBER = "/mqtt/newMember_";
    public static final String INTER_CITY_ORDER_CANCEL = "/mqtt/orderCancel";


    /**
     * Builds the client on the first call, using the stored driverId as client id (empty string if
     * none) and the broker URI from HttpManager.redirectBroker. The id is fixed at that point, so
     * a later change to driverId does not reach the client. If creation throws, the error is only
     * printed and mqttClient stays null. The next call then tries again, which is why callers
     * check for null.
     */
    public static MqttClient getMqttClient() {
        try {
            if (null == mqttClient) {
                String id = SPUtils.getString("driverId", "");
                // MemoryPersistence keeps the state of in-flight QoS 1 and 2 messages in memory
                // only, so that state is lost when the process ends.
                mqttClient = new MqttClient(HttpManager.redirectBroker(URLConstant.ROOT_MQTT), id, new MemoryPersistence());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mqttClient;
    }

    /**
     * 获取IMEI
     * 手机串号
     */
    private static String getIMEI() {
        // Returns the empty string when reading the device id is refused for lack of phone-state
        // permission, because the SecurityException is caught.
        String imei = "";

        try {
            TelephonyManager manager = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            imei = manager.getDeviceId();
        } catch (SecurityException securityException) {
        }

        return imei;
    }

    /**
     * Sends only when the client exists and is connected. Otherwise, or on MqttException, the
     * message is dropped with no error and no retry.
     */
    public static void publish(String topic, int qos, byte[] message) {
        try {
            if (null != getMqttClient() && getMqttClient().isConnected()) {
                MqttMessage mqttMessage = new MqttMessage(message);
                mqttMessage.setQos(qos);
                getMqttClient().publish(topic, mqttMessage);
            }
        } catch (MqttException e) {
        }
    }

    /**
     * 连接mqtt时订阅的主题
     */
    public static void subscribe(final String topic, final int qos) {
        // Has no effect while disconnected, and a call made before the connection exists is not
        // queued. Each subscription is also written to the app log through
        // MyApplication.writeCheckNewOrderAvailableData.
        try {
            if (null != getMqttClient() && getMqttClient().isConnected()) {
                Logger.d("Subscribing to topic \"" + topic + "\" qos " + qos);
                String log = ", Subscribing to topic \"" + topic + "\" qos " + qos;
                MyApplication.getInstance().writeCheckNewOrderAvailableData(log);
                getMqttClient().subscribe(topic, qos);
            }
        } catch (MqttException e) {
        }
    }

    /**
     * Uses the same guard as subscribe: the call is ignored while disconnected, and any
     * MqttException is swallowed.
     */
    public static void unsubscribe(String topic) {
        try {
            if (null != getMqttClient() && getMqttClient().isConnected()) {
                Logger.d("UnSubscribing to topic \"" + topic);
                String log = ", UnSubscribing to topic \"" + topic;
                MyApplication.getInstance().writeCheckNewOrderAvailableData(log);
                getMqttClient().unsubscribe(topic);
            }
        } catch (MqttException e) {
        }
    }

    /**
     * 断开MQTT连接
     * @throws MqttException
     */
    public static void disConnect() throws MqttException {
        // Unlike the other calls, this one passes MqttException to the caller. When the client is
        // not connected it does nothing.
        if (null != getMqttClient() && getMqttClient().isConnected()) {
            getMqttClient().disconnect();
        }
    }

    /**
     * 订阅推送
     */
    public static void subscribePush() {
        // The push topic and the discount topic both use the bare prefix, with QoS 2 and no driver
        // suffix.
        subscribe(PUSH, 2);
    }

    public static void unSubscribePush() {
        unsubscribe(PUSH);
    }

    /**
     * 订阅优惠
     */
    public static void subscribeDiscount() {
        subscribe(DISCOUNT, 2);
    }

    public static void unSubscribeDiscount() {
        unsubscribe(DISCOUNT);
    }

    /**
     * 订阅抢单
     */
    public static void subscrubeReceiveOrder() {
        // Chooses topics from the stored driverType, with cityCode defaulting to
        // CityCode.CITY_CODE. For driverId 42, a net driver gets '/monitor/orderforce_42' and
        // '/monitor/orderforce_1_' plus the city code. A taxi driver gets only the '2_' city
        // topic. A new-energy driver gets its id topic, its own '3_' city topic and the net-driver
        // '1_' city topic. Station-carpool and intercity drivers get only topics built from the
        // id. An unrecognised type subscribes nothing.
        if (DriverType.NET_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            subscribe(RECEIVE_ORDER + SPUtils.getString("driverId", ""),0);
            subscribe(RECEIVE_ORDER +
                    SPUtils.getString("driverType", "") + "_" +
                    SPUtils.getString("cityCode", CityCode.CITY_CODE), 0);
        }  else if (DriverType.TAXI_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            subscribe(RECEIVE_ORDER +
                            DriverType.TAXI_DRIVER +
                            "_" + SPUtils.getString("cityCode", CityCode.CITY_CODE),
                    0);
        } else if (DriverType.NEW_ENERGY.equals(SPUtils.getString("driverType", ""))) {
            subscribe(RECEIVE_ORDER + SPUtils.getString("driverId", ""), 0);
            subscribe(RECEIVE_ORDER +
                    SPUtils.getString("driverType", "") + "_" +
                    SPUtils.getString("cityCode", CityCode.CITY_CODE), 0);
            subscribe(RECEIVE_ORDER +
                    DriverType.NET_DRIVER +
                    "_" + SPUtils.getString("cityCode", CityCode.CITY_CODE),
                    0);
        } else if (DriverType.POINT_POOL_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            subscribe(CARPOOL_RECEIVE_ORDER + SPUtils.getString("driverId", ""), 0);
            subscribe(CARPOOL_FORCED_ORDER + SPUtils.getString("driverId", ""), 0);
        } else if (DriverType.INTER_CITY_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            subscribe(INTER_CITY_FORCED_ORDER + SPUtils.getString("driverId", ""), 0);
        }

        // Runs for every driver type, including unrecognised ones, so order receiving and position
        // upload to AMap start together.
        startPublicLocationToAMap();
    }

    /**
     * 取消订阅抢单
     */
    public static void unsubscrubeReceiveOrder() {
        // Removes only the topics built from the driver id. The city topics stay subscribed until
        // stopSubscribeReceiveOrder_CityCode runs, so a full stop needs both calls.
        if (DriverType.NET_DRIVER.equals(SPUtils.getString("driverType", ""))) {
           unsubscribe(RECEIVE_ORDER + SPUtils.getString("driverId", ""));
        } else if (DriverType.TAXI_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            // 出租车司机没有按司机订阅的主题
        } else if (DriverType.NEW_ENERGY.equals(SPUtils.getString("driverType", ""))) {
            unsubscribe(RECEIVE_ORDER + SPUtils.getString("driverId", ""));
        } else if (DriverType.POINT_POOL_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            unsubscribe(CARPOOL_RECEIVE_ORDER + SPUtils.getString("driverId", ""));
            unsubscribe(CARPOOL_FORCED_ORDER + SPUtils.getString("driverId", ""));
        } else if (DriverType.INTER_CITY_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            unsubscribe(INTER_CITY_FORCED_ORDER + SPUtils.getString("driverId", ""));
        }
        // Stops the location upload that subscrubeReceiveOrder started, whatever the driver type.
        stopPublicLocationToAMap();
    }

    /**
     * 取消订阅按城市的抢单主题
     */
    public static void stopSubscribeReceiveOrder_CityCode() {
        // Rebuilds each city topic from the cityCode stored now. It must therefore run before that
        // value changes, or the old city topic stays subscribed. For a new-energy driver it
        // removes both the '1_' and '3_' city topics. Carpool and intercity types have no city
        // topic, so nothing is done for them.
        if (DriverType.NET_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            unsubscribe(RECEIVE_ORDER +
            SPUtils.getString("driverType", "") + "_" +
                    SPUtils.getString("cityCode", CityCode.CITY_CODE));
        }  else if (DriverType.TAXI_DRIVER.equals(SPUtils.getString("driverType", ""))) {
            unsubscribe(RECEIVE_ORDER + DriverType.TAXI_DRIVER + "_" + SPUtils.getString("cityCode", CityCode.CITY_CODE));
        } else if (DriverType.NEW_ENERGY.equals(SPUtils.getString("driverType", ""))) {
            unsubscribe(RECEIVE_ORDER + DriverType.NET_DRIVER + "_" + SPUtils.getString("cityCode", CityCode.CITY_CODE));
            unsubscribe(RECEIVE_ORDER +
                    SPUtils.getString("driverType", "") + "_" +
                    SPUtils.getString("cityCode", CityCode.CITY_CODE));
        }
    }



    /**
     * 订阅跟单
     */
    public static void startSubscribeFollowOrder(String orderId) {
        // The per-order topics below use QoS 0 with the order id as suffix; unsubscribing needs
        // the same id that was used to subscribe.
        subscribe(FOLLOW_ORDER + orderId, 0);
    }

    /**
     * 取消订阅
     */
    public static void stopSubscribeFollowOrder(String orderId) {
        unsubscribe(FOLLOW_ORDER + orderId);
    }

    /**
     * 订阅顺风车订单信息
     */
    public static void startSubscribeCarpoolOrder(String orderId) {
        // Subscribes two topics for each station-carpool trip, one for status changes and one for
        // new members.
        subscribe(CARPOOL_TRIP_STATUS + orderId, 0);
        subscribe(CARPOOL_TRIP_NEW_MEMBER + orderId, 0);
    }

    /**
     * 取消订阅顺风车订单
     */
    public static void stopSubscribeCarpoolOrder(String orderId) {
        unsubscribe(CARPOOL_TRIP_STATUS + orderId);
        unsubscribe(CARPOOL_TRIP_NEW_MEMBER + orderId);
    }

    /**
     * 订阅跨城订单信息
     */
    public static void startSubscribeInterCityOrder(String orderId) {
        // Subscribes three topics for one intercity order; stopSubscribeInterCityOrder removes the
        // same three.
        subscribe(INTER_CITY_MEMBER_CANCEL + orderId, 0);
        subscribe(INTER_CITY_NEW_MEMBER + orderId, 0);
        subscribe(INTER_CITY_ORDER_CANCEL + orderId, 0);
    }

    /**
     * 取消订阅跨城订单
     */
    public static void stopSubscribeInterCityOrder(String orderId) {
        unsubscribe(INTER_CITY_MEMBER_CANCEL + orderId);
        unsubscribe(INTER_CITY_NEW_MEMBER + orderId);
        unsubscribe(INTER_CITY_ORDER_CANCEL + orderId);
    }

    /**
     * 司机定位使用云图
     */
    public static void startPublicLocationToAMap() {
        // Starts AMap's automatic nearby upload every 7000 ms. On each round the callback reads
        // the MQTT service's lastLocation as it is at that moment, not a value captured at start.
        Random rand = new Random();
        NearbySearch.getInstance(MyApplication.getInstance()).startUploadNearbyInfoAuto(new UploadInfoCallback() {
            @Override
            public UploadInfo OnUploadInfoCallback() {

                UploadInfo info = new UploadInfo();
                info.setCoordType(NearbySearch.AMAP);
                // iRandom runs from 10 to 99, so the offset added to both latitude and longitude
                // is 0.000001 to 0.0000099 degrees; iRandom 50 adds 0.000005 to each. One Random
                // is created per start call and reused by every callback.
                int iRandom = rand.nextInt(90) + 10;
                info.setPoint(new LatLonPoint(
                        MyApplication.getInstance().getMqttService().lastLocation.getLatitude() + iRandom * 0.0000001,
                        MyApplication.getInstance().getMqttService().lastLocation.getLongitude() + iRandom * 0.0000001));
                // Each upload is keyed by driverId, which stopPublicLocationToAMap uses to clear
                // this driver's record.
                info.setUserID(SPUtils.getString("driverId", ""));
                return info;
            }
        }, 7 * 1000);
    }


    /**
     * 停止定位
     */
    public static void stopPublicLocationToAMap() {
        // Sets the user id first so that clearUserInfoAsyn removes this driver's record, then
        // NearbySearch.destroy is called.
        NearbySearch.getInstance(MyApplication.getInstance()).setUserID(SPUtils.getString("driverId", ""));
        NearbySearch.getInstance(MyApplication.getInstance()).clearUserInfoAsyn();
        NearbySearch.getInstance(MyApplication.getInstance());
        NearbySearch.destroy();
    }

}
