/* Stand-in for AMap's search SDK (com.amap.api.services), whose search is AMap's cloud: it
 * searches the small file of places that ships with it (amap/pois.json) for the keyword, the
 * query's city first and then the others, and answers on the main looper. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        int code = 1000;
        int firstOther = 0;
        try (InputStream in = PoiSearch.class.getResourceAsStream("/amap/pois.json")) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray places = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                boolean inCity = query.city.isEmpty() || query.city.equals(p.getString("cityCode")) || p.getString("city").startsWith(query.city);
                boolean matches = p.getString("name").contains(query.keyword) || p.getString("address").contains(query.keyword);
                if (matches && !query.keyword.isEmpty()) {
                    List<SubPoiItem> subs = new ArrayList<>();
                    JSONArray subPois = p.getJSONArray("subPois");
                    for (int j = 0; j < subPois.length(); j++) {
                        JSONObject s = subPois.getJSONObject(j);
                        subs.add(new SubPoiItem(p.getString("name") + s.getString("name"), s.getString("name"), new LatLonPoint(s.getDouble("lat"), s.getDouble("lon"))));
                    }
                    found.add(inCity ? firstOther++ : found.size(), new PoiItem(p.getString("name"), p.getString("address"), new LatLonPoint(p.getDouble("lat"), p.getDouble("lon")),
                            p.getString("adcode"), p.getString("cityCode"), subs));
                }
            }
        } catch (Exception e) {
            code = 1900;
        }
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResult(found), rCode));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;

        /**
         * The type argument is dropped, so results are never narrowed by category, unlike AMap's
         * query, which uses it as the POI category.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city == null ? "" : city;
        }
    }
}
