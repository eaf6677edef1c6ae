/* Stand-in for AMap's search SDK (com.amap.api.services). */
package com.amap.api.services.nearby;

public interface UploadInfoCallback {
    UploadInfo OnUploadInfoCallback();
}
