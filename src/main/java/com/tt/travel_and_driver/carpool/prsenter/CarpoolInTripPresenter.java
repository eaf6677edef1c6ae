/*
 * Declares, with no state or logic of its own, the in-trip shuttle actions a presenter must
 * provide for any IBaseView. Each action is keyed by tripId, and some also by a passenger's
 * pieceId or a ticket code. It also declares an upload to OSS that reports through an
 * UploadDataCallback.
 */
package com.tt.travel_and_driver.carpool.prsenter;

import com.alibaba.sdk.android.oss.OSS;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 穿梭快线行程中Presenter
 */
public abstract class CarpoolInTripPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void carpoolTripDetail(String tripId);

    public abstract void driverArriveMemberStart(String tripId, String pieceId);

    public abstract void carpoolMemberCheckTicket(String tripId, String ticketCode);

    public abstract void carpoolMemberIslate(String tripId, String pieceId);

    public abstract void carpoolMemberGetOff(String tripId, String pieceId);

    public abstract void carpoolPickUpPassengerInfoList(String tripId);

    public abstract void carpoolGetOffPassengerInfoList(String tripId);

    public abstract void carpoolEndDistance(String tripId);

    /**
     * The callback is an OSSCompletedCallback, so it can be passed to the OSS client unchanged.
     */
    public abstract void updateDevData(OSS oss, String uploadData, String bucketName, String objectKey, UploadDataCallback callback);
}
