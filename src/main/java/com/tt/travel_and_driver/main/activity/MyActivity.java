/*
 * Runs the driver's profile screen: head photo, name, available income and registration review
 * status, with taps routed to messages, income, Monday-only cash-out, the order list for the
 * driver type, legal text, the customer service dialer and logout. onCreate registers for events,
 * configures TakePhoto and shows cached name and photo while the presenter fetches income;
 * onResume asks it for review status unless the application allows receiving orders, and results
 * return through the MyActicityView callbacks. A new head photo flows from the camera permission
 * to a capture-or-gallery popup, TakePhoto, takeSuccess and a presenter upload. Five quick taps on
 * settings offer to upload the local "logInfo" file.
 */
package com.tt.travel_and_driver.main.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.activity.BaseTakePhotoActivity;
import com.tt.travel_and_driver.base.activity.CommonWebActivity;
import com.tt.travel_and_driver.base.utils.ClickUtil;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.carpool.acticity.CarpoolTripListActivity;
import com.tt.travel_and_driver.common.constant.DriverType;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.face.faceserver.FaceServer;
import com.tt.travel_and_driver.intercity.activity.InterCityListActivity;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.main.bean.UserSiftBean;
import com.tt.travel_and_driver.main.bean.event.FillDriverInfoSuccessEvent;
import com.tt.travel_and_driver.main.presenter.impl.MyActicityPresenterImpl;
import com.tt.travel_and_driver.main.view.MyActicityView;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyOrderListActivity;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the presenter's view and the permission listener, so camera and phone permission
 * results both arrive in permissionGranted below.
 */
public class MyActivity extends BaseTakePhotoActivity<MyActicityView, MyActicityPresenterImpl> implements MyActicityView, PermissionListener{
    @BindView(R.id.iv_my_head_image)
    ShapeImageView ivMyHeadImage;
    @BindView(R.id.tv_my_driver_name)
    TextView tvMyDriverName;
    @BindView(R.id.tv_my_register_progress_desc)
    TextView tvMyRegisterProgressDesc;
    @BindView(R.id.rl_my_register_progress)
    RelativeLayout rlMyRegisterProgress;
    @BindView(R.id.tv_my_edit_driver_message)
    TextView tvMyEditDriverMessage;
    @BindView(R.id.ll_my_message)
    LinearLayout llMyMessage;
    @BindView(R.id.ll_my_legal_provisions)
    LinearLayout llMyLegalProvisions;
    @BindView(R.id.ll_my_setting)
    LinearLayout llMySetting;
    @BindView(R.id.tv_my_driver_income)
    TextView tvMyDriverIncome;
    @BindView(R.id.ll_my_income)
    LinearLayout llMyIncome;
    @BindView(R.id.bt_my_driver_income)
    Button btMyDriverIncome;
    @BindView(R.id.ll_my_order_record)
    LinearLayout llMyOrderRecord;
    @BindView(R.id.tv_my_quit)
    TextView tvMyQuit;
    /**
     * Order matters: index 0 is the capture entry and index 1 the gallery entry, matching the
     * popup positions handled in permissionGranted.
     */
    private List<UserSiftBean> mUserHeadSiftBeans;
    /**
     * takePhoto, imageUri and cropOptions are set once in initTakePhoto; every capture or gallery
     * pick in this activity instance reuses the same imageUri file.
     */
    private TakePhoto takePhoto;
    private Uri imageUri;
    private CropOptions cropOptions;
    /**
     * Uptime timestamps of the last five settings taps; null until the first tap and reset to null
     * after the upload dialog opens, so counting starts over.
     */
    private long[] mHits = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.acticity_my;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new MyActicityPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; needed for onEventFillDriverInfoSuccess to be
        // delivered.
        EventBusUtil.register(activity);
        initGoBack();
        setPageTitle(getString(R.string.tv_my_title));
        initTakePhoto();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // While orders can't be received, the block is shown and the presenter's answer later
        // fills its text and clickability through showFillDriverInfoBlock.
        if(!MyApplication.getInstance().isCanReceiveOrder){
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
            presenter.getDriverReviewStatus();
        }else {
            rlMyRegisterProgress.setVisibility(View.GONE);
        }
    }

    private void initData() {
        showDriverPhoto(SPUtils.getString("driverPictureUrl",""));
        // A stored name of "" or the literal string "null" both count as missing, so the nickname
        // is shown instead.
        if(!"null".equals(SPUtils.getString("driverName",""))&&!"".equals(SPUtils.getString("driverName",""))){
            showDriverName(SPUtils.getString("driverName",""));
        }else {
            showDriverName(SPUtils.getString("driverNice",""));
        }
        presenter.getAvailableIncome();
        // Only read after the camera permission is granted, so building it after the income
        // request is harmless.
        mUserHeadSiftBeans = new ArrayList<>();
        mUserHeadSiftBeans.add(new UserSiftBean(getString(R.string.my_head_image_for_take_picture)));
        mUserHeadSiftBeans.add(new UserSiftBean(getString(R.string.my_head_image_for_photograph)));
    }

    private void initTakePhoto() {
        takePhoto = getTakePhoto();
        //此步骤为 设定压缩参数.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)// 压缩到最大为 50k
                .setMaxPixel(800) // 宽x长 较长的一边 最大为 800
                .create();
        //此步骤为 拍照或者从相册取并裁切 的配置.
        cropOptions = new CropOptions.Builder()
                .setAspectX(1)// 宽比例
                .setAspectY(1)// 高比例
                .setWithOwnCrop(true)//true代表使用takePhoto自带的裁切工具
                .create();
        takePhoto.onEnableCompress(config, true);
        // The file name takes the millisecond time at activity creation; the temp directory is
        // created first if it does not exist yet.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
    }

    @OnClick({R.id.iv_my_head_image, R.id.tv_my_driver_name, R.id.tv_my_edit_driver_message, R.id.bt_my_driver_income,
            R.id.rl_my_register_progress, R.id.ll_my_order_record, R.id.ll_my_income, R.id.ll_my_setting,
            R.id.ll_my_custom_service, R.id.ll_my_legal_provisions, R.id.ll_my_message, R.id.tv_my_quit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_my_head_image:
                PermissionsUtil.requestPermission(activity, this, Manifest.permission.CAMERA);

                break;
            case R.id.ll_my_message:
                if(ClickUtil.isNotFastClick()){
                    goActivity(MessageActivity.class);
                }
                break;
            case R.id.bt_my_driver_income:
                if(ClickUtil.isNotFastClick()){
                    // Calendar.getInstance uses the device's default time zone, so Monday is
                    // judged by local device time; a tap on Sunday at 23:30 local time gets the
                    // dialog instead of the cash-out screen.
                    Calendar cal = Calendar.getInstance();
                    if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                        startActivity(new Intent(this, CashOutActivity.class));
                    }else {
                        AlertDialog.Builder builder=new AlertDialog.Builder(this);
                        builder.setPositiveButton("知道了", null);
                        builder.setMessage("提现功能仅支持每周一操作");
                        builder.create().show();
                    }
                }
                break;
            case R.id.ll_my_income:
                if(ClickUtil.isNotFastClick()){
                    goActivity(MyIncomeActivity.class);
                }
                break;
            case R.id.ll_my_order_record:
                if(ClickUtil.isNotFastClick()){
                    // driverType picks the order list: carpool, intercity, and
                    // anything else, including a missing value, is new energy.
                    if(DriverType.POINT_POOL_DRIVER.equals(SPUtils.getString("driverType",""))){
                        goActivity(CarpoolTripListActivity.class);
                    }else if(DriverType.INTER_CITY_DRIVER.equals(SPUtils.getString("driverType",""))){
                        goActivity(InterCityListActivity.class);
                    }else {
                        goActivity(NewEnergyOrderListActivity.class);
                    }

                }
                break;
            case R.id.tv_my_quit://退出登录要关闭人脸识别
                // An on-duty driver is stopped here with a dialog and the method returns before
                // any unsubscribe or logout step runs.
                if (SPUtils.getBoolean("isOnDuty",false)) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(activity);
                    builder.setMessage("请先下班");
                    builder.setPositiveButton("确定", null);
                    builder.show();
                    return;
                }
                // The carpool MQTT subscription for the accepted trip is stopped before the logout
                // dialog appears, so it is stopped even if the driver then cancels.
                if (SPUtils.getString("acceptOrderTripId","").length()>0){
                    MqttManager.stopSubscribeCarpoolOrder(SPUtils.getString("acceptOrderTripId",""));
                }
                clearFaces();
                break;
            case R.id.rl_my_register_progress:
                // registerStatus holds the last status from showFillDriverInfoBlock, or "0" if
                // none has arrived; this case fires only while the block is clickable.
                Intent intent=new Intent(activity,FillDriverInfoActivity.class);
                intent.putExtra("reviewStatus",registerStatus);
                startActivity(intent);
                break;
            case R.id.ll_my_legal_provisions:
                if (ClickUtil.isNotFastClick()) {
                    Intent mIntent = new Intent(activity, CommonWebActivity.class);
                    mIntent.putExtra("urlPath", "file:///android_asset/privacy.txt");
                    mIntent.putExtra("urlTitle", getString(R.string.login_agreement_title));
                    startActivity(mIntent);
                }
                break;
            case R.id.ll_my_custom_service:
                if (ClickUtil.isNotFastClick()) {
                    // With the permission already held, the dialer opens at once; otherwise the
                    // request is made and permissionGranted opens the same dial screen.
                    if(PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)){
                        Intent intent1 = new
                                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                        startActivity(intent1);
                    }else {
                        PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
                    }
                }
                break;
            case R.id.ll_my_setting:
                // Shift left by one and put the newest tap last, keeping a five-tap window; taps
                // at 0, 400, 800, 1200 and 1600 ms leave 1600 - 0 = 1600 <= 2000, so the dialog
                // opens.
                if (mHits == null) mHits = new long[5];
                // 将mHits的1位 至 length-1位 拷贝到0位至length-2位上  然后当前时间给到length-1位
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // Empty slots hold 0, so with fewer than five taps the difference is the whole
                // uptime and stays above 2000 except just after boot.
                if (SystemClock.uptimeMillis() - mHits[0] <= 2000) {
                    // Clearing the array means the next dialog needs five fresh taps rather than a
                    // single one.
                    mHits=null;
                    android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(activity);
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            uploadLogFile();
                        }
                    });
                    builder.setNegativeButton("取消",null);
                    builder.setMessage("确定上传相关数据给开发人员？");
                    android.app.AlertDialog dialog=builder.create();
                    // Not cancelable, so back or an outside touch won't dismiss it; the driver
                    // must pick confirm or cancel.
                    dialog.setCancelable(false);
                    dialog.show();
                }
        }
    }


    // 退出登陆设计
    public void clearFaces() {
        FaceServer faceServer= FaceServer.getInstance();
        // The logout confirmation appears whether or not a face is stored.
        new AlertDialog.Builder(this)
                    .setMessage("确认退出登录")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Stored faces go first, then SPUtils.clear wipes every saved
                            // preference, including driverType, isOnDuty and the cached name and
                            // photo path.
                            int deleteCount = faceServer.clearAllFaces(MyActivity.this);
                            SPUtils.clear();
                            Intent intent=new Intent(activity,LoginActivity.class);
                            MyApplication.getInstance().writeCheckNewOrderAvailableData("退出登录");
                            // NEW_TASK with CLEAR_TASK drops this activity and every one beneath
                            // it, so back from the login screen can't return to a logged-in page.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                            Logger.e(deleteCount + " faces cleared!");
                        }
                    })
                    .setNegativeButton("取消",null)
                    .create().show();
    }

    private void uploadLogFile(){
        // The two formatters make a date folder and a time-of-day file name: des becomes
        // clientType/phone/yyyy-MM-dd/HHmmss.txt, with "x" as the phone when none is stored, e.g.
        // a tap at 14:05:09 ends in "/140509.txt".
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat df0=new SimpleDateFormat("HHmmss",Locale.CHINA);
        String des=MyApplication.getInstance().appClientType+"/"+ SPUtils.getString("driverPhone","x")+"/"+
                df.format(new Date())+"/"+df0.format(new Date())+".txt";
        // The log text is read synchronously by readOrderData before the upload call and sent to
        // the "driver-info" bucket under the key des.
        presenter.updateDevData(MyApplication.getInstance().ossBeijing,readOrderData(),"driver-info", des, new UploadDataCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d(request.getObjectKey());
                // Only a successful upload deletes the local log and records the current epoch
                // milliseconds, as a string, under "LogData".
                if (activity!=null){
                    activity.deleteFile("logInfo");
                    SPUtils.putString("LogData",new Date().getTime()+"");
                }

                toast("上传成功");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // only one of the two exceptions is set for a given failure
                if (clientException != null) {
                    Logger.e(clientException.getMessage());
                }
                if (serviceException != null) {
                    // A service failure is logged by its raw message, a client failure by its
                    // exception message; neither shows the driver a toast.
                    Logger.e(serviceException.getRawMessage());
                }
            }
        });
    }

    private String readOrderData(){
        // Without an activity there is nothing to read, and an empty string is uploaded.
        if (activity==null) return "";
        String result = "";
        try {
            FileInputStream inputStream = openFileInput("logInfo");
            // The buffer is sized from available(), the remaining byte count of the local file,
            // and filled by a single read.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            result = new String(buffer, "UTF-8");
            inputStream.close();
        } catch (Exception e) {
            // A missing or unreadable file is only logged, and the method returns "".
            Logger.e(e.getMessage());
        }
        Logger.d(result);
        return result;
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The original path is used for both the immediate local preview and the upload;
        // uploadImageSuccess later reloads the picture from the server path.
        String imagePath = result.getImage().getOriginalPath();
        Glide.with(this).load(imagePath).into(ivMyHeadImage);
        // The presenter receives the form field name "fileimg" with the local file path.
        presenter.uploadPhoto("fileimg", imagePath);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void showDriverPhoto(String photoUrl) {
        // photoUrl is a path relative to the fixed image host; the default driver icon shows while
        // loading and when the load fails.
        Logger.e("showDriverPhoto======"+"http://203.0.113.1/"+photoUrl);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_driver)
                .error(R.mipmap.ic_driver);
        Glide.with(MyActivity.this).load("http://203.0.113.1/"+photoUrl).apply(options).into(ivMyHeadImage);
    }


    @Override
    public void showDriverName(String userName) {
        tvMyDriverName.setText(userName);
    }

    @Override
    public void uploadImageSuccess(String imgUrl) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_driver)
                .error(R.mipmap.ic_driver);
        // Same host prefix and options as showDriverPhoto, so the server copy replaces the local
        // preview in the same view.
        Glide.with(MyActivity.this).load("http://203.0.113.1/"+imgUrl).apply(options).into(ivMyHeadImage);

    }

    @Override
    public void showAvailableIncome(String data) {
        tvMyDriverIncome.setText(data);
    }

    /**
     * Public and starting at "0"; overwritten by every showFillDriverInfoBlock call and read when
     * the block is tapped.
     */
    public String registerStatus="0";
    @Override
    public void showFillDriverInfoBlock(String status,String reviewRemark) {
        registerStatus=status;
        if("2".equals(status)) {
            tvMyRegisterProgressDesc.setText(reviewRemark);
            rlMyRegisterProgress.setClickable(true);
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
        } else if("0".equals(status)) {
            tvMyRegisterProgressDesc.setText(reviewRemark);
            rlMyRegisterProgress.setClickable(false);
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
        } else if("3".equals(status)) {
            tvMyRegisterProgressDesc.setText(reviewRemark);
            rlMyRegisterProgress.setClickable(true);
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
        } else if("1".equals(status)) {
            rlMyRegisterProgress.setVisibility(View.GONE);
        } else if("4".equals(status)) {
            tvMyRegisterProgressDesc.setText(reviewRemark);
            rlMyRegisterProgress.setClickable(false);
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
        } else if ("5".equals(status)){
            tvMyRegisterProgressDesc.setText(reviewRemark);
            rlMyRegisterProgress.setClickable(true);
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unregistration comes after super.onDestroy, matching the register call in onCreate.
        EventBusUtil.unregister(activity);
    }

    /*完善信息界面重新获取审核状态的*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFillDriverInfoSuccess(FillDriverInfoSuccessEvent event) {
        // MAIN thread mode delivers this on the UI thread; the new status comes back through
        // showFillDriverInfoBlock.
        presenter.getDriverReviewStatus();
    }
    @Override
    public void permissionGranted(String[] permissions) {
        // Camera and phone requests share this callback; each asks for one permission, and the
        // granted one tells which of them this is.
        if(Manifest.permission.CAMERA.equals(permissions[0])) {
            showSingleListPopupWindow(mUserHeadSiftBeans, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Both choices crop to a 1:1 ratio with TakePhoto's own cropper and write to
                    // the shared imageUri.
                    if (position == 0) {
                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                    } else if (1 == position) {
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                    }
                    // The popup is dismissed after every tap, including one on a position other
                    // than 0 or 1.
                    mPopupWindow.dismiss();
                }
            });
        }

        if(Manifest.permission.CALL_PHONE.equals(permissions[0])){
            Intent intent = new
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
            startActivity(intent);
        }
    }

    @Override
    public void permissionDenied(String[] permissions) {

    }
}
