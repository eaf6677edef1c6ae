/*
 * Sends the in-trip status steps for an order, looks up the passenger, and uploads trip text to
 * OSS. goPassenger and arrivePassenger go through step, which reports a BindOrderBean to
 * refreshOrder. pickUpPassenger reports a BindMemberBean to pickUpPassanger. All three use
 * StepListener, so setSlideEnable runs when each finishes. stepNetUnit holds only the latest step,
 * which cancelBiz cancels together with the member lookup.
 */
package com.tt.travel_and_driver.newenergy.presenter.impl;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.newenergy.bean.BindMemberBean;
import com.tt.travel_and_driver.newenergy.bean.BindOrderBean;
import com.tt.travel_and_driver.newenergy.bean.MemberBean;
import com.tt.travel_and_driver.newenergy.manager.NewEnergyCallManager;
import com.tt.travel_and_driver.newenergy.view.NewEnergyInTripView;

import retrofit2.Call;

/**
 * 行程中Presenter实现类: each step moves the order one status on; whatever the answer, the
 * slider is enabled again.
 */
public class NewEnergyInTripPresenterImpl extends BasePresenter<NewEnergyInTripView> {
    private BeanNetUnit stepNetUnit;
    private BeanNetUnit memberNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(stepNetUnit, memberNetUnit);
    }

    /**
     * Re-enables the slider when a step request finishes, so the driver can slide again after
     * either a success or a failure.
     */
    private abstract class StepListener<T> implements NetBeanListener<T> {
        @Override
        public void onLoadFinished() {
            v.setSlideEnable();
        }
    }

    /**
     * Shared by the steps whose reply is a BindOrderBean; the new order state goes to
     * refreshOrder.
     */
    private void step(Call call) {
        stepNetUnit = new BeanNetUnit<BindOrderBean>().setCall(call).request(new StepListener<BindOrderBean>() {
            @Override
            public void onSuc(BindOrderBean bean) {
                v.refreshOrder(bean);
            }
        });
    }

    /**
     * 出发去接乘客
     */
    public void goPassenger(String orderId) {
        step(NewEnergyCallManager.goPassenger(orderId));
    }

    /**
     * 到达上车点
     */
    public void arrivePassenger(String orderId) {
        step(NewEnergyCallManager.arrivePassenger(orderId));
    }

    /**
     * 乘客上车
     */
    public void pickUpPassenger(String orderId) {
        // Uses the step field and listener too, but the reply is a BindMemberBean and goes to
        // pickUpPassanger.
        stepNetUnit = new BeanNetUnit<BindMemberBean>().setCall(NewEnergyCallManager.pickUpPassenger(orderId)).request(new StepListener<BindMemberBean>() {
            @Override
            public void onSuc(BindMemberBean bean) {
                v.pickUpPassanger(bean);
            }
        });
    }

    public void getPassengerInfo(String memberId) {
        memberNetUnit = new BeanNetUnit<MemberBean>().setCall(NewEnergyCallManager.getPassengerInfo(memberId)).request(new StepListener<MemberBean>() {
            @Override
            public void onSuc(MemberBean bean) {
                v.showMemberPhone(bean);
            }

            // Empty override: the member lookup does not re-enable the slider, unlike the steps.
            @Override
            public void onLoadFinished() {
            }
        });
    }

    /**
     * Uploads the text the caller read (the trip's log) as the object bucketName/objectKey.
     */
    public void updateDevData(OSS oss, String uploadData, String bucketName, String objectKey, UploadDataCallback callback) {
        // The text is encoded with the platform default charset. OSS reports the result later
        // through callback, not through this method.
        oss.asyncPutObject(new PutObjectRequest(bucketName, objectKey, uploadData.getBytes()), callback);
    }
}
