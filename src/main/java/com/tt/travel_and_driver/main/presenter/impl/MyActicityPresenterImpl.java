/*
 * Serves the driver's own screen with three network calls and one object-storage upload.
 * getDriverReviewStatus reads the review state, getAvailableIncome fetches the withdrawable
 * balance, and uploadPhoto posts a picture as multipart form data. Each call keeps its unit in its
 * own field so cancelBiz can cancel all three together. The income request body comes from
 * CashOutPresenterImpl.driver, and the income and upload replies are unwrapped with
 * CashOutPresenterImpl.data, so these helpers are shared with the cash-out flow. updateDevData
 * bypasses the network units and writes straight through the given storage client.
 */
package com.tt.travel_and_driver.main.presenter.impl;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.main.bean.DriverReviewStatusBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;
import com.tt.travel_and_driver.main.service.MyService;
import com.tt.travel_and_driver.main.view.MyActicityView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的Presenter实现类
 */
public class MyActicityPresenterImpl extends BasePresenter<MyActicityView> {
    private BeanNetUnit reviewStatusNetUnit;
    private StringNetUnit incomeNetUnit;
    private StringNetUnit uploadNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(reviewStatusNetUnit, incomeNetUnit, uploadNetUnit);
    }

    public void getDriverReviewStatus() {
        // MainCallManager supplies the prepared call. Every outcome other than success ends as a
        // toast.
        reviewStatusNetUnit = new BeanNetUnit<DriverReviewStatusBean>().setCall(MainCallManager.getDriverReviewStatus())
                .request(new NetBeanListener<DriverReviewStatusBean>() {
                    @Override
                    public void onSuc(DriverReviewStatusBean bean) {
                        // A null or empty list leaves the view untouched. When several records
                        // come back, only the first one is shown.
                        if (bean.getList() != null && !bean.getList().isEmpty()) {
                            DriverReviewStatusBean.ListBean status = bean.getList().get(0);
                            v.showFillDriverInfoBlock(status.getReviewStatus(), status.getReviewRemark());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        v.toast("网络异常");
                    }
                });
    }

    public void getAvailableIncome() {
        // Only onSuc is overridden, so failures follow whatever NetStringListener does by default.
        incomeNetUnit = new StringNetUnit().setCall(HttpManager.getInstance().req(MyService.class).getAvailableIncome(CashOutPresenterImpl.driver().getFinalRequestBody()))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String s) {
                        v.showAvailableIncome(CashOutPresenterImpl.data(s));
                    }
                });
    }

    /**
     * Uploads the picture at imagePath as the form field; the server answers its path.
     */
    public void uploadPhoto(String formField, String imagePath) {
        File file = new File(imagePath);
        // Builds a two-part form: the driver id, then the file under the caller's field name, with
        // its own file name and typed as image/jpeg.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("driverId", SPUtils.getString("driverId", ""))
                .addFormDataPart(formField, file.getName(), RequestBody.create(MediaType.get("image/jpeg"), file))
                .build();
        uploadNetUnit = new StringNetUnit().setCall(HttpManager.getInstance().req(MyService.class).uploadPhoto(body))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String s) {
                        String path = CashOutPresenterImpl.data(s);
                        // The returned path is cached under driverPictureUrl before the view is
                        // told, so later reads of that key already see the new picture.
                        SPUtils.putString("driverPictureUrl", path);
                        v.uploadImageSuccess(path);
                    }
                });
    }

    /**
     * Uploads the text the caller read (the log file) as the object bucketName/objectKey.
     */
    public void updateDevData(OSS oss, String uploadData, String bucketName, String objectKey, UploadDataCallback callback) {
        // The string becomes bytes in the platform default charset, and the callback receives the
        // asynchronous result. No unit is kept, so cancelBiz cannot stop this upload.
        oss.asyncPutObject(new PutObjectRequest(bucketName, objectKey, uploadData.getBytes()), callback);
    }
}
