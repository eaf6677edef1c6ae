/*
 * Abstract base activity that connects the AMap navigation SDK to the app's MVP base activity.
 * onCreate takes the SDK's AMapNavi instance, turns on its built-in voice and registers this
 * activity as its navigation listener. Subclasses create the navi view and store it in
 * mapNaviView. Once it is set, resume, pause and save-state are forwarded to it. Each
 * AMapNaviListener and AMapNaviViewListener callback has an empty or logging-only default, so a
 * subclass overrides only the events it reacts to.
 */
package com.tt.travel_and_driver.base.activity;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

public abstract class BaseNaviActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> implements AMapNaviListener,
        AMapNaviViewListener {
    /**
     * Assigned in onCreate right after super.onCreate, so it is still null inside any code that
     * super.onCreate runs.
     */
    public AMapNavi mapNavi;
    /**
     * Never assigned in this class; a subclass must set it before onResume, or the view gets no
     * lifecycle calls from here.
     */
    public AMapNaviView mapNaviView;

    @Override
    protected int attachLayoutRes() {
        // Default of 0 for screens that set no layout through the base class; a subclass with a
        // layout overrides it.
        return 0;
    }

    /**
     * Left empty, so a subclass that needs a presenter must create it itself.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapNaviView 初始化在子类实现
        // 获取 AMapNavi 实例
        mapNavi = AMapNavi.getInstance(getApplicationContext());
        //加载语音合成助手，初始化语音播放        内部语音
        mapNavi.setUseInnerVoice(true);
        // 添加监听回调，用于处理算路成功
        mapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers subclasses that have not created a navi view yet, or never do.
        if (mapNaviView != null) {
            mapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapNaviView != null) {
            mapNaviView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapNaviView != null) {
            // Lets the navi view store its own state in the same bundle as the activity.
            mapNaviView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the base activity's teardown runs here; nothing is done with mapNaviView or
        // mapNavi.
        super.onDestroy();
    }

    /**
     * From here on, every callback is a no-op or only logs; override just the ones a screen needs.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {
        // Only logs; the navigation type argument is ignored.
        Logger.e("onStartNavi");
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {
        // Logs each navigation text the SDK emits, joined to its type code, so spoken prompts can
        // be followed in the log.
        Logger.e(i + "==============" + s);
    }

    @Override
    public void onGetNavigationText(String s) {
        Logger.e("==============" + s);

    }

    @Override
    public void onEndEmulatorNavi() {
        // Only logs at error level; a subclass must override this to react when simulated
        // navigation ends.
        Logger.e("模拟导航停止");

    }

    @Override
    public void onArriveDestination() {
        // Logging only; arrival handling belongs in a subclass override.
        Logger.e("到达目的地");

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false and does nothing else with the back click from the navi view.
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {

    }

    /**
     * This result-object overload of route success is also empty, like the int[] one above;
     * override whichever one the SDK version calls.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {

    }

    @Override
    public void onGpsSignalWeak(boolean weak) {

    }

    @Override
    public void onMapTypeChanged(int mapType) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCamera,
                                         AMapNaviCameraInfo endCamera, int status) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] serviceAreaInfos) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(
            AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo facilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross cross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo,
                             byte[] laneRecommendedInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo congestionInfo) {

    }

    @Override
    public void onPlayRing(int type) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {

    }


}
