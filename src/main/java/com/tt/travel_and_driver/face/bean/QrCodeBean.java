/*
 * Holds what a QR code scan yields: a scanType string and a nested QrCodeDataBean describing a
 * ride. The ride data covers start and end names, coordinates and region codes, passenger and
 * luggage counts, vehicle type, a charter flag and the order amount. It also holds line, trip,
 * driver and vehicle ids and a trip time. Both classes are plain mutable holders that validate
 * nothing. Unset numbers read as 0 and unset strings as null, so a missing amount or coordinate
 * looks the same as a real zero. The outer toString embeds the inner one, so printing a QrCodeBean
 * shows every field.
 */
package com.tt.travel_and_driver.face.bean;

/**
 * 扫码返回  bean
 */

public class QrCodeBean {

    /**
     * Any string is accepted; this class gives no value a special meaning.
     */
    private String scanType;

    /**
     * Null until setData is called, in which case toString prints data=null.
     */
    private QrCodeDataBean data;


    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public QrCodeDataBean getData() {
        return data;
    }

    public void setData(QrCodeDataBean data) {
        this.data = data;
    }

    /**
     * Strings are wrapped in single quotes and data is rendered by QrCodeDataBean.toString, for
     * example QrCodeBean{scanType='x', data=null} when no data is set.
     */
    @Override
    public String toString() {
        return "QrCodeBean{" +
                "scanType='" + scanType + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static, so instances can be created and filled without an outer QrCodeBean.
     */
    public static class QrCodeDataBean {


        /**
         * 用车起点地点的名称
         */
        private String memberStartPointName;
        /**
         * 用车起点地点的经度
         */
        private double memberStartPointLon;
        /**
         * 用车起点地点纬度
         */
        private double memberStartPointLat;
        /**
         * 用车终点地点名称,
         */
        private String memberEndPointName;
        /**
         * 用车终点经度,
         */
        private double memberEndPointLon;
        /**
         * 用车终点纬度,
         */
        private double memberEndPointLat;

        //   用车人数
        private int memberNum;

        //   用车行李数
        private int luggageNum;

        //    用车类型标识
        private int ftVehicleTypeId;

        //    是否包车
        private int isChartered;

        //    订单金额
        private double orderAmount;

        //    线路编号
        private String lineId;

        //    行程编号
        private String tripId;

        //    司机Id
        private String driverId;

        //    车辆id
        private String vehicleId;
        /**
         * 用车起点地点的区域编码
         */
        private String startAdcode;
        /**
         * 用车终点地点的区域编码
         */
        private String endAdcode;
        /**
         * 用车开始时间
         */
        private String tripTime;

        /**
         * The trip time is kept as plain text; no date format is parsed or checked.
         */
        public String getTripTime() {
            return tripTime;
        }

        public void setTripTime(String tripTime) {
            this.tripTime = tripTime;
        }

        public String getMemberStartPointName() {
            return memberStartPointName;
        }

        public void setMemberStartPointName(String memberStartPointName) {
            this.memberStartPointName = memberStartPointName;
        }

        /**
         * Coordinates are doubles with no range check; an unset one reads as 0.0.
         */
        public double getMemberStartPointLon() {
            return memberStartPointLon;
        }

        public void setMemberStartPointLon(double memberStartPointLon) {
            this.memberStartPointLon = memberStartPointLon;
        }

        public double getMemberStartPointLat() {
            return memberStartPointLat;
        }

        public void setMemberStartPointLat(double memberStartPointLat) {
            this.memberStartPointLat = memberStartPointLat;
        }

        public String getMemberEndPointName() {
            return memberEndPointName;
        }

        public void setMemberEndPointName(String memberEndPointName) {
            this.memberEndPointName = memberEndPointName;
        }

        public double getMemberEndPointLon() {
            return memberEndPointLon;
        }

        public void setMemberEndPointLon(double memberEndPointLon) {
            this.memberEndPointLon = memberEndPointLon;
        }

        public double getMemberEndPointLat() {
            return memberEndPointLat;
        }

        public void setMemberEndPointLat(double memberEndPointLat) {
            this.memberEndPointLat = memberEndPointLat;
        }

        /**
         * Counts are ints with no lower bound, so a negative value is stored as given.
         */
        public int getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public int getLuggageNum() {
            return luggageNum;
        }

        public void setLuggageNum(int luggageNum) {
            this.luggageNum = luggageNum;
        }

        public int getFtVehicleTypeId() {
            return ftVehicleTypeId;
        }

        public void setFtVehicleTypeId(int ftVehicleTypeId) {
            this.ftVehicleTypeId = ftVehicleTypeId;
        }

        /**
         * Stored as an int rather than a boolean; this class attaches no meaning to particular
         * values.
         */
        public int getIsChartered() {
            return isChartered;
        }

        public void setIsChartered(int isChartered) {
            this.isChartered = isChartered;
        }

        /**
         * A double kept without rounding, so an amount such as 12.3 is not stored exactly in
         * binary.
         */
        public double getOrderAmount() {
            return orderAmount;
        }

        /**
         * Overwrites the previous amount; nothing is recalculated from the other fields.
         */
        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        /**
         * Identifiers are strings and are never checked for null or format.
         */
        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public String getTripId() {
            return tripId;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        /**
         * Region codes are kept as strings, separately for start and end.
         */
        public String getStartAdcode() {
            return startAdcode;
        }

        public void setStartAdcode(String startAdcode) {
            this.startAdcode = startAdcode;
        }

        public String getEndAdcode() {
            return endAdcode;
        }

        public void setEndAdcode(String endAdcode) {
            this.endAdcode = endAdcode;
        }

        /**
         * Every field is included; string fields are quoted even when null, so an unset lineId
         * prints as lineId='null', while numbers print bare, e.g. memberNum=0.
         */
        @Override
        public String toString() {
            return "QrCodeDataBean{" +
                    "memberStartPointName='" + memberStartPointName + '\'' +
                    ", memberStartPointLon=" + memberStartPointLon +
                    ", memberStartPointLat=" + memberStartPointLat +
                    ", memberEndPointName='" + memberEndPointName + '\'' +
                    ", memberEndPointLon=" + memberEndPointLon +
                    ", memberEndPointLat=" + memberEndPointLat +
                    ", memberNum=" + memberNum +
                    ", luggageNum=" + luggageNum +
                    ", ftVehicleTypeId=" + ftVehicleTypeId +
                    ", isChartered=" + isChartered +
                    ", orderAmount=" + orderAmount +
                    ", lineId='" + lineId + '\'' +
                    ", tripId='" + tripId + '\'' +
                    ", driverId='" + driverId + '\'' +
                    ", vehicleId='" + vehicleId + '\'' +
                    ", startAdcode='" + startAdcode + '\'' +
                    ", endAdcode='" + endAdcode + '\'' +
                    '}';
        }
    }
}
