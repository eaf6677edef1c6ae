/* Stand-in for AMap's search SDK (com.amap.api.services), whose distance search needs AMap's
 * cloud: the great-circle distance from each origin to the destination, answered on the main
 * looper. */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        final List<DistanceItem> items = new ArrayList<>();
        LatLng to = new LatLng(query.destination.getLatitude(), query.destination.getLongitude());
        for (LatLonPoint origin : query.origins) {
            items.add(new DistanceItem(AMapUtils.calculateLineDistance(new LatLng(origin.getLatitude(), origin.getLongitude()), to)));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDistanceSearched(new DistanceResult(items), 1000));
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult distanceResult, int errorCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /**
         * The type is ignored, so the answer is always the straight-line distance, whereas AMap
         * gives driving distance unless the type asks for straight-line.
         */
        public void setType(int type) {
        }
    }
}
