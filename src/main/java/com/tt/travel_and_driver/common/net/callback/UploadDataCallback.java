package com.tt.travel_and_driver.common.net.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * The end of an upload to OSS; it is handed to the OSS client as it is.
 */
public interface UploadDataCallback extends OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    @Override
    void onSuccess(PutObjectRequest request, PutObjectResult result);

    @Override
    void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
}
