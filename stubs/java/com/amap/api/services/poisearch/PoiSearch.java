/*
 * Stand-in for AMap search (com.amap.api.services; its served jar only forwards to its maker's
 * servers, which these machines cannot reach): searches the small list of places below for those
 * whose title or address holds the keyword, in the query's city (any city when it is empty), and
 * answers one page of them (pageNum from 0) through the listener on the main thread, code 1000.
 * Only the members the app calls.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    private static final PoiItem[] PLACES = {
            place("天河城", "天河路208号", 23.1322, 113.3225, "440000", "广东省", "020", "广州市", "440106", "天河区"),
            place("广州塔", "阅江西路222号", 23.1064, 113.3245, "440000", "广东省", "020", "广州市", "440105", "海珠区"),
            place("北京路步行街", "北京路", 23.1267, 113.2699, "440000", "广东省", "020", "广州市", "440104", "越秀区"),
            place("深圳湾公园", "滨海大道", 22.5049, 113.9477, "440000", "广东省", "0755", "深圳市", "440305", "南山区"),
            place("华强北步行街", "华强北路", 22.5439, 114.0849, "440000", "广东省", "0755", "深圳市", "440304", "福田区"),
            place("天安门广场", "东长安街", 39.9031, 116.3976, "110000", "北京市", "010", "北京市", "110101", "东城区"),
            place("中关村大街", "中关村大街", 39.9830, 116.3162, "110000", "北京市", "010", "北京市", "110108", "海淀区"),
            place("西湖文化广场", "环城北路", 30.2772, 120.1653, "330000", "浙江省", "0571", "杭州市", "330106", "西湖区"),
            place("外滩", "中山东一路", 31.2400, 121.4900, "310000", "上海市", "021", "上海市", "310101", "黄浦区"),
    };

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> found = new ArrayList<>();
        int skip = query.pageNum * query.pageSize;
        for (PoiItem place : PLACES) {
            boolean inCity = query.city.isEmpty() || place.getCityName().contains(query.city) || query.city.contains(place.getCityName());
            boolean matches = place.getTitle().contains(query.query) || place.getSnippet().contains(query.query);
            if (inCity && matches && skip-- <= 0 && found.size() < query.pageSize) {
                found.add(place);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The code is always 1000, AMap's success code; the real search also reports
                    // error codes when it fails.
                    listener.onPoiSearched(new PoiResult(query, found), 1000);
                }
            }
        });
    }

    private static PoiItem place(String title, String snippet, double latitude, double longitude, String provinceCode,
                                 String provinceName, String cityCode, String cityName, String adCode, String adName) {
        return new PoiItem(title, snippet, new LatLonPoint(latitude, longitude), provinceCode, provinceName,
                cityCode, cityName, adCode, adName);
    }

    public static class Query {

        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /**
         * ctgr is ignored here, so no category filter applies, unlike AMap's Query, which limits
         * the search to those POI types.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
