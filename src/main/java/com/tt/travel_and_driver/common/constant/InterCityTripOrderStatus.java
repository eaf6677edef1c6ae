/*
 * String status codes for intercity trip orders, plus a helper that maps an integer status code to
 * the Chinese text shown to the driver.
 */
package com.tt.travel_and_driver.common.constant;

public class InterCityTripOrderStatus {

    /**
     * 待接单
     */
    public static final String INTERCITY_WAIT = "10";
    /**
     * 行程进行中
     */
    public static final String INTERCITY_TRIP_ERROR = "30";
    /**
     * 未接单
     */
    public static final String INTERCITY_OUTTIME = "50";
    /**
     * 已完成
     */
    public static final String INTERCITY_ARRIVE_END = "40";
    /**
     * 已取消
     */
    public static final String INTERCITY_CANCEL = "60";
    /**
     * 已接单
     */
    public static final String INTERCITY_ALREAD = "20";
    /**
     * 待改派
     */
    public static final String INTERCITY_REASSIGNMENT = "100";

    /**
     * 订单状态码转换为显示文字，未知状态返回空字符串
     */
    public static String getInterCityOrderStatus(int orderStatus) {
        String status = "";
        // Codes 20, 30 and 40 share one label, and code 0 has its own case. Any code without a
        // case, such as 100, leaves status as the empty string set above.
        switch (orderStatus) {
            case 0:
                status = "未接单";
                break;
            case 10:
                status = "已接单";
                break;
            case 40:
            case 20:
            case 30:
                status = "进行中";
                break;
            case 50:
                status = "已完成";
                break;
            case 60:
                status = "已取消";
                break;
        }
        return status;
    }
}
