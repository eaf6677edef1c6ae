/*
 * Drives a carpool trip in progress for the driver: fetching its detail, arriving at a passenger's
 * start point, checking a ticket, marking a passenger late, dropping a passenger off, ending the
 * trip, plus uploading text to OSS. Each network method builds a call through
 * CarpoolInTripCallManager, runs it in a BeanNetUnit or StringNetUnit kept in a field, and reports
 * to the view v. Replies carrying trip detail go to refreshTripDetail with the detail's own trip
 * status. Each success, failure, network error and system error callback dismisses the dialog.
 * cancelBiz cancels whatever units the fields hold, and the ticket check refreshes by calling
 * carpoolTripDetail rather than showing a reply of its own.
 */
package com.tt.travel_and_driver.carpool.prsenter.impl;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.carpool.bean.CarpoolTripDetailBean;
import com.tt.travel_and_driver.carpool.manager.CarpoolInTripCallManager;
import com.tt.travel_and_driver.carpool.prsenter.CarpoolInTripPresenter;
import com.tt.travel_and_driver.carpool.view.CarpoolInTripView;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;

public class CarpoolInTripPresenterImpl extends CarpoolInTripPresenter<CarpoolInTripView> {
    /**
     * Each field keeps the unit from the latest call of its method. A new call overwrites it, so
     * cancelBiz reaches only the most recent request of each kind.
     */
    private BeanNetUnit carpoolTripDetailBeanNetUnit;
    private BeanNetUnit driverArriveMemberStartBeanNetUnit;
    private StringNetUnit carpoolMemberCheckTicketStringNetUnit;
    private BeanNetUnit carpoolMemberIslateBeanNetUnit;
    private BeanNetUnit carpoolMemberGetOffBeanNetUnit;
    private StringNetUnit carpoolEndDistanceStringNetUnit;

    /**
     * All six units go to cancelRequest, including any that are still null because their method
     * was never called.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(
                carpoolTripDetailBeanNetUnit,
                driverArriveMemberStartBeanNetUnit,
                carpoolMemberCheckTicketStringNetUnit,
                carpoolMemberIslateBeanNetUnit,
                carpoolMemberGetOffBeanNetUnit,
                carpoolEndDistanceStringNetUnit
        );
    }

    /**
     * Loads the full trip detail and shows it. onFail and onSysErr toast the server's msg, while
     * onNetErr only closes the dialog. carpoolMemberCheckTicket calls this to re-read the trip
     * after a scan.
     */
    @Override
    public void carpoolTripDetail(String tripId) {
        carpoolTripDetailBeanNetUnit = new BeanNetUnit<CarpoolTripDetailBean>()
                .setCall(CarpoolInTripCallManager.carpoolTripDetail(tripId))
                .request(new NetBeanListener<CarpoolTripDetailBean>() {
                    @Override
                    public void onSuc(CarpoolTripDetailBean bean) {
                        Logger.e(bean.toString());
                        v.refreshTripDetail(bean.getTripStatus(),bean);
                        v.setDialogDismiss();
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        v.setDialogDismiss();
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.setDialogDismiss();
                        v.toast(msg);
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
     * The reply to the arrival report is already a fresh trip detail, so it is shown directly
     * without a second fetch.
     */
    @Override
    public void driverArriveMemberStart(String tripId,String memberId) { //司机到达乘客开车点
        driverArriveMemberStartBeanNetUnit = new BeanNetUnit<CarpoolTripDetailBean>()
                .setCall(CarpoolInTripCallManager.carpoolDriverArriveMemberStart(tripId,memberId))
                .request(new NetBeanListener<CarpoolTripDetailBean>() {
                    @Override
                    public void onSuc(CarpoolTripDetailBean bean) {
                        v.refreshTripDetail(bean.getTripStatus(),bean);
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        v.setDialogDismiss();
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.setDialogDismiss();
                        v.toast(msg);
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
     * The string reply is not parsed. Whatever the outcome, the trip state is re-read through
     * carpoolTripDetail, which also replaces carpoolTripDetailBeanNetUnit. None of these callbacks
     * toast; only the detail request's own failure would.
     */
    @Override
    public void carpoolMemberCheckTicket(String tripId,String ticketCode) { //乘客扫码上车
        carpoolMemberCheckTicketStringNetUnit = new StringNetUnit()
                .setCall(CarpoolInTripCallManager.carpoolMemberCheckTicket(tripId,ticketCode))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String bean) {
                        // The voice prompt plays only on success, before the refetch starts.
                        MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.tv_carpool_scan_success));
                        carpoolTripDetail(tripId);//拉取最新数据
                        // The dialog is closed now, while the refetch started above may still be
                        // running and will close it again when it ends.
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        carpoolTripDetail(tripId);//拉取最新数据
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onNetErr() {
                        carpoolTripDetail(tripId);//拉取最新数据
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        carpoolTripDetail(tripId);//拉取最新数据
                        v.setDialogDismiss();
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
     * Handled like driverArriveMemberStart: the returned detail is shown directly, and only onFail
     * and onSysErr toast.
     */
    @Override
    public void carpoolMemberIslate(String tripId, String memberId) {//寻客失败
        carpoolMemberIslateBeanNetUnit = new BeanNetUnit<CarpoolTripDetailBean>()
                .setCall(CarpoolInTripCallManager.carpoolMemberIslate(tripId,memberId))
                .request(new NetBeanListener<CarpoolTripDetailBean>() {
                    @Override
                    public void onSuc(CarpoolTripDetailBean bean) {
                        v.refreshTripDetail(bean.getTripStatus(),bean);
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        v.setDialogDismiss();
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.setDialogDismiss();
                        v.toast(msg);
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
     * Same flow as the other detail-returning calls, with a voice prompt played on success before
     * the view refresh.
     */
    @Override
    public void carpoolMemberGetOff(String tripId, String memberId) { //乘客下车
        carpoolMemberGetOffBeanNetUnit = new BeanNetUnit<CarpoolTripDetailBean>()
                .setCall(CarpoolInTripCallManager.carpoolMemberGetOff(tripId,memberId))
                .request(new NetBeanListener<CarpoolTripDetailBean>() {
                    @Override
                    public void onSuc(CarpoolTripDetailBean bean) {
                        MyApplication.getInstance().playVoice(MyApplication.getInstance().getString(R.string.tv_carpool_in_trip_get_off));
                        v.refreshTripDetail(bean.getTripStatus(),bean);
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        v.setDialogDismiss();
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.setDialogDismiss();
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }


    @Override
    public void carpoolPickUpPassengerInfoList(String tripId) { //查询行程内上车乘客信息列表

    }

    @Override
    public void carpoolGetOffPassengerInfoList(String tripId) { //查询行程内下车乘客信息列表

    }

    /**
     * Ends the trip. The view learns the result through endDistanceSuccess: true comes only from
     * onSuc, and each failure path sends false.
     */
    @Override
    public void carpoolEndDistance(String tripId) {//拼车行程结束
        carpoolEndDistanceStringNetUnit = new StringNetUnit()
                .setCall(CarpoolInTripCallManager.carpoolEndDistance(tripId))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String bean) {
                        // Local state is reset before the view hears of success. The saved trip id
                        // becomes empty and the saved status becomes 40. Then the MQTT
                        // subscription for this trip id is stopped, and a note is passed to
                        // writeCheckNewOrderAvailableData.
                        SPUtils.putString("acceptOrderTripId", "");
                        SPUtils.putInt("acceptOrderTripStatus", 40);
                        MqttManager.stopSubscribeCarpoolOrder(tripId);
                        MyApplication.getInstance().writeCheckNewOrderAvailableData("穿梭快线行程结束");
                        v.endDistanceSuccess(true);
                        v.setDialogDismiss();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        v.endDistanceSuccess(false);
                        v.setDialogDismiss();
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        v.setDialogDismiss();
                        v.endDistanceSuccess(false);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.endDistanceSuccess(false);
                        v.setDialogDismiss();
                        v.toast(msg);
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
     * Uploads the text uploadFilePath to bucketName/objectKey with an async OSS put. Success
     * and failure are passed on unchanged to callback, which must not be null.
     */
    @Override
    public void updateDevData(OSS oss, String uploadFilePath, String bucketName, String objectKey, final UploadDataCallback callback) {
        // The request body is the bytes of the uploadFilePath string itself, in the platform
        // default charset, not the contents of a file at that path.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath.getBytes());
        // 指定上传的内容类型。
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream"); //被属为二进制的字节流数据

        try {
            // Content-MD5 is computed from the text's bytes and lets the server reject a body that
            // does not match. If hashing throws, the upload still goes ahead without the header.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(uploadFilePath.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        put.setMetadata(metadata);


        // Progress reports are ignored; only completion is passed on.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // asyncPutObject returns at once, and this method returns nothing. The outcome reaches
        // callback only later, when the upload completes or fails.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                callback.onFailure(request, clientException, serviceException);
            }
        });


    }
}
