/*
 * Builds each server endpoint by joining a service root with a relative path, so every constant is
 * a complete URL fixed when the class loads. Most service roots are ROOT plus a port and a
 * trailing slash, and endpoints are grouped by which root they use. The MQTT broker, file host and
 * image host are the only roots not built from ROOT.
 */
package com.tt.travel_and_driver.common.constant;

public class URLConstant {

    /**
     * Has no port or trailing slash; each service root below adds both, so the relative paths
     * joined to those roots start without a slash.
     */
    public static final String ROOT = "https://api.rideapp.example";
    /**
     * Broker address with a tcp scheme; MqttManager passes it through HttpManager.redirectBroker
     * before it creates the client.
     */
    public static final String ROOT_MQTT = "tcp://mqtt.rideapp.example:58919";
    public static final String ROOT_DRIVER = ROOT + ":28041/";
    public static final String ROOT_ORDER = ROOT + ":28031/";
    public static final String ROOT_PAY = ROOT + ":28051/";
    public static final String ROOT_MESSAGE = ROOT + ":28011/";
    /**
     * Unlike the service roots, this host and ROOT_OSS are not derived from ROOT, and both already
     * end with a slash.
     */
    public static final String ROOT_FTP = "http://203.0.113.10/";
    public static final String ROOT_OSS = "http://imgs.rideapp.example/";

    /**
     * Shuttle root on port 28061; DRIVER_GETTRIPLIST at the end writes out this same port instead
     * of reusing this constant.
     */
    public static final String ROOT_SHUTTLE = ROOT + ":28061/";

    /**
     * 跨城
     */
    public static final String ROOT_INTERCITY = ROOT + ":28091/";

    /**
     * Account endpoints resolve to ROOT_DRIVER plus the path, for example ROOT + ':28041/' +
     * 'app/driver/login.api'.
     */
    public static final String LOGIN = ROOT_DRIVER + "app/driver/login.api";
    public static final String SEND_CODE = ROOT_DRIVER + "app/driver/sendcode.api";
    public static final String REGISTER = ROOT_DRIVER + "app/driver/regist.api";

    /**
     * Device token upload uses the message root rather than the driver root, while VERSION below
     * uses the driver root.
     */
    public static final String UPLOAD_TOKEN = ROOT_MESSAGE + "app/device/updatetoken.api";
    public static final String VERSION = ROOT_DRIVER + "app/versiondriver/version.api";

    public static final String UPDATE_PASSWORD = ROOT_DRIVER + "app/driver/updatepwd.api";
    public static final String PERFECT_INFO_NEW = ROOT_DRIVER + "app/driver/perfectinfoNew.api";
    public static final String DRIVER_REVIEW_STATUS = ROOT_DRIVER + "app/driver/getDriverReviewStatus.api";
    public static final String WORK_TIME = ROOT_DRIVER + "app/driver/worktime.api";
    public static final String VERIFY_WORK_TIME = ROOT_DRIVER + "app/driver/worktimeCheck.api";
    public static final String HEAT_MAP = ROOT_DRIVER + "app/heatmap/selectHeatMap.api";
    public static final String DRIVER_REVIEW_INFO = ROOT_DRIVER + "app/driver/getDriverReviewInfo.api";
    public static final String SELECTE_VALUATE = ROOT_DRIVER + "app/evaluatedriver/selectEvaluate.api";

    //乘客服务
    public static final String DRIVER_ORDER = ROOT_ORDER + "app/orderlist/driverorderNew.api";
    /**
     * Although it is listed with the order endpoints, image upload uses the driver root.
     */
    public static final String UPLOAD_IMG = ROOT_DRIVER + "app/driver/uploadimg.api";
    public static final String ORDER_DETAIL = ROOT_ORDER + "app/orderlist/orderdetail.api";
    public static final String BIND_ORDER = ROOT_ORDER + "app/orderlist/bindorder.api";
    public static final String CANClE_ORDER = ROOT_ORDER + "app/orderlist/drivercancleorder.api";
    public static final String GET_MEMBER = ROOT_ORDER + "app/orderlist/getmember.api";
    public static final String BIND_MEMBER = ROOT_ORDER + "app/orderlist/bindmember.api";
    public static final String GET_BILLS = ROOT_ORDER + "app/orderlist/getbills.api";
    public static final String PAY_CASH = ROOT_ORDER + "app/orderlist/paycash.api";
    public static final String PAY_ORDER = ROOT_ORDER + "app/orderlist/payorder.api";
    public static final String WITHDRAW = ROOT_ORDER + "app/orderlist/driverWithdraw.api";
    public static final String REASSIGN_ORDER = ROOT_ORDER + "app/orderlist/reassignmentorder.api";
    public static final String TO_PICK_UP_PASSENGER = ROOT_ORDER + "app/orderlist/driverdeparture.api";
    public static final String ARRIVE_PASSENGER_LOCATION = ROOT_ORDER + "app/orderlist/driverarrival.api";
    public static final String LOCATIONS_TRACK = ROOT_ORDER + "app/orderlist/ordertrack.api";
    public static final String QUERY_ORDER_LIST = ROOT_ORDER + "app/orderlist/queryorderlist.api";
    /**
     * From here to GETOFF_PASSENGER_ROUTE, the endpoints use the shuttle root instead of the order
     * root.
     */
    public static final String GETAVAILABLETRIP_4_FACE = ROOT_SHUTTLE + "app/shuttle/getavailabletrip4Face.api";
    public static final String DRIVER_ACCEPT_ORDER = ROOT_SHUTTLE + "app/shuttle/driverAcceptOrder.api";
    public static final String CHECK_TICKET = ROOT_SHUTTLE + "app/shuttle/checkticket.api";
    public static final String DRIVER_DEPARTURE = ROOT_SHUTTLE + "app/shuttle/driverdeparture.api";
    public static final String DRIVER_ARRIVE_START = ROOT_SHUTTLE + "app/shuttle/driverarrivememberstart.api";
    public static final String TRIP_DETAIL = ROOT_SHUTTLE + "/app/shuttle/tripdetail.api";
    public static final String MEMBER_GETOFF = ROOT_SHUTTLE + "app/shuttle/membergetoff.api";
    public static final String MEMBER_ISLATE = ROOT_SHUTTLE + "app/shuttle/memberislate.api";
    public static final String END_DISTANCE = ROOT_SHUTTLE  + "app/shuttle/endDistance.api";
    public static final String PICKUP_PASSENGER_ROUTE = ROOT_SHUTTLE  + "app/shuttle/pickUpPassengerRoute.api";
    public static final String GETOFF_PASSENGER_ROUTE = ROOT_SHUTTLE  + "app/shuttle/getOffPassengerRoute.api";
    /**
     * On the same order root, nearby cars sits under app/order rather than app/orderlist.
     */
    public static final String NEARBY_CAR = ROOT_ORDER + "app/order/nearfreecar.api";
    public static final String TAXI_AMOUNT = ROOT_ORDER + "app/orderlist/taxiamount.api ";
    public static final String PAYMENT = ROOT_ORDER + "app/orderlist/payment.api";
    public static final String SCAN_CODE_BIND_ORDER = ROOT_ORDER + "app/orderlist/scancodebindorder.api";
    /**
     * The face-to-face amount is served from the intercity root, even though it is listed among
     * the order endpoints.
     */
    public static final String FACETOFACEAMOUNT = ROOT_INTERCITY + "app/cityOrder/getFaceToFaceAmount.api";





    /**
     * The available balance comes from the driver root, while the daily flow list on the next line
     * comes from the order root.
     */
    public static final String AVAILABLE_INCOME = ROOT_DRIVER + "app/driver/getDriverFlowBalance.api";
    public static final String INCOME_LIST = ROOT_ORDER + "app/orderlist/getDriverDayFlowBalance.api";
    /**
     * The two QR code endpoints and PAY_DETAIL use the payment root.
     */
    public static final String ALI_QR_CODE_URL = ROOT_PAY + "app/alipay/tradeprecreate.api ";
    public static final String WX_QR_CODE_URL = ROOT_PAY + "app/wxpay/wxqrcodeurl.api ";
    public static final String MSG_LIST = ROOT_MESSAGE + "app/msg/msglist.api";
    public static final String MSG_DETAIL = ROOT_MESSAGE + "app/msg/msgdetail.api";
    public static final String PAY_DETAIL = ROOT_PAY + "app/order/paydetail.api";
    public static final String ORDER_LIST = ROOT_ORDER + "app/orderlist/orderlist.api";
    public static final String SUM_AND_MONEY = ROOT_ORDER + "app/orderlist/driverordersum.api";
    public static final String WORKOUT = ROOT_ORDER + "app/orderlist/workout.api";
    public static final String BIND_VEHICLE = ROOT_ORDER + "app/orderlist/bindvehicle.api";
    public static final String BIND_BOOKING_ORDER = ROOT_ORDER + "app/orderlist/bindbookorder.api";
    public static final String BOOKING_ORDER_LIST = ROOT_ORDER + "app/orderlist/orderlist_reserve.api";
    public static final String REJECT_ORDER = ROOT_ORDER + "app/orderlist/rejectorder.api";

    //拼车
    public static final String CARPOOL_SITE_LIST = ROOT_ORDER + "app/siteCarpool/getSiteList.api";
    public static final String CARPOOL_ROUTE_LIST = ROOT_ORDER + "app/siteCarpool/getRoutePriceList.api";
    public static final String CARPOOL_ORDER_LIST = ROOT_ORDER + "app/siteCarpool/getDriverOrderList.api";
    public static final String CARPOOL_CANCEL_TRIP = ROOT_ORDER + "app/siteCarpool/driverCancel.api";
    public static final String CARPOOL_LAUNCH = ROOT_ORDER + "app/siteCarpool/beginDistance.api";
    public static final String CARPOOL_ARRIVED = ROOT_ORDER + "app/siteCarpool/endDistance.api";
    public static final String CARPOOL_MEMBER_LIST = ROOT_ORDER + "app/siteCarpool/getMemberList.api";
    public static final String CARPOOL_AVAILABLE_TRIP = ROOT_ORDER + "app/siteCarpool/getMemberEnableOrderList.api";
    public static final String CARPOOL_REASSIGN_MEMBER = ROOT_ORDER + "app/siteCarpool/reassignMember.api";
    public static final String MODIFY_CARPOOL_SEAT = ROOT_ORDER + "app/siteCarpool/modifyTrip.api";
    public static final String CARPOOL_INCOME_LIST = ROOT_ORDER + "app/siteCarpool/getDriverDayFlowBalance.api";
    public static final String PUBLISH_CARPOOL_ORDER = ROOT_ORDER + "app/siteCarpool/publishCarpoolInfo.api";


    //跨城
    public static final String DRIVER_CITY_DRIVERSTATISTICS = ROOT_INTERCITY + "app/driverStatistics/driverGetTodayStatistics.api?";
    public static final String DRIVER_CITYORDER_LIST = ROOT_INTERCITY + "app/cityOrder/driverOrderList.api?";
    public static final String DRIVER_CITYORDER_STATUS = ROOT_INTERCITY + "app/cityOrder/orderStatus.api";
    public static final String DRIVER_DRIVERGETSTATISTICS = ROOT_INTERCITY + "app/driverStatistics/driverGetStatistics.api?";
    public static final String DRIVER_CITYORDER_DETAIL = ROOT_INTERCITY + "app/cityOrder/driverOrderDetails.api?";
    /**
     * Built from ROOT with the shuttle port written out, so it equals ROOT_SHUTTLE +
     * 'app/shuttle/drivergettriplist.api'.
     */
    public static final String DRIVER_GETTRIPLIST = ROOT + ":28061/app/shuttle/drivergettriplist.api";
}
