/*
 * Collects a driver's registration details and document photos, fills them in from the server,
 * uploads each picked photo to object storage, and submits the whole form through the presenter.
 * onCreate loads level "2" cities from a bundled JSON asset and then asks the presenter for
 * existing review info, which arrives in showRemoteInfo and fills the fields, the shared
 * DriverInfo and the path strings. Tapping a photo view stores a slot number in selectPhoto and
 * opens the gallery through TakePhoto. takeSuccess then previews the compressed image and uploads
 * it, and the upload callback writes the object key into that slot's path field. commitInfo copies
 * the path fields and the form text into DriverInfo, validates them and calls the presenter, whose
 * answer comes back in perfectInfoNewResult.
 */
package com.tt.travel_and_driver.main.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.JSONUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.main.bean.CityBean;
import com.tt.travel_and_driver.main.bean.DriverInfo;
import com.tt.travel_and_driver.main.bean.DriverReviewInfoBean;
import com.tt.travel_and_driver.main.bean.event.FillDriverInfoSuccessEvent;
import com.tt.travel_and_driver.main.presenter.impl.FillDriverInfoPresenterImpl;
import com.tt.travel_and_driver.main.view.FillDriverInfoView;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;

/**
 * 描述:完善司机信息界面
 */

public class FillDriverInfoActivity extends BaseActivity<FillDriverInfoView, FillDriverInfoPresenterImpl> implements FillDriverInfoView, InvokeListener, TakePhoto.TakeResultListener {

    /**
     * Views bound by ButterKnife from the layout given by attachLayoutRes. The EditTexts hold form
     * text, the ImageViews preview each document photo, and the TextViews are photo labels that
     * onSuccess recolors once that slot's upload is done.
     */
    @BindView(R.id.et_fill_driver_info_city_code)
    EditText etCityCode;
    @BindView(R.id.et_fill_driver_info_join_type)
    EditText etJoinType;
    @BindView(R.id.et_fill_driver_info_driver_name)
    EditText etDriverName;
    @BindView(R.id.et_fill_driver_info_card_id)
    EditText etCardId;
    @BindView(R.id.et_fill_driver_info_driving_licence_id)
    EditText etDrivingLicenceId;
    @BindView(R.id.et_fill_driver_info_car_owner)
    EditText etCarOwner;
    @BindView(R.id.et_fill_driver_info_car_vehicle_type)
    EditText etCarVehicleType;
    @BindView(R.id.et_fill_driver_info_car_type)
    EditText etCarType;
    @BindView(R.id.et_fill_driver_info_car_number)
    EditText etCarNumber;
    @BindView(R.id.et_fill_driver_info_car_register_date)
    EditText etCarRegisterDate;
    @BindView(R.id.et_fill_driver_info_car_brand)
    EditText etCarBrand;
    @BindView(R.id.et_fill_driver_info_car_vehicle_color)
    EditText etCarVehicleColor;
    @BindView(R.id.iv_fill_driver_info_photo_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_fill_driver_info_photo_card_back)
    ImageView ivCardBack;
    @BindView(R.id.iv_fill_driver_info_photo_driving_licence_front)
    ImageView ivDrivingLicenceFront;
    @BindView(R.id.iv_fill_driver_info_photo_driving_licence_back)
    ImageView ivDrivingLicenceBack;
    @BindView(R.id.iv_fill_driver_info_photo_logbook_front)
    ImageView ivLogbookFront;
    @BindView(R.id.iv_fill_driver_info_photo_logbook_back)
    ImageView ivLogbookBack;
    @BindView(R.id.iv_fill_driver_info_photo_logbook_back_back)
    ImageView ivLogbookBackBack;
    @BindView(R.id.iv_fill_driver_info_photo_car_1)
    ImageView ivCar1;
    @BindView(R.id.iv_fill_driver_info_photo_car_2)
    ImageView ivCar2;
    @BindView(R.id.iv_fill_driver_info_photo_car_3)
    ImageView ivCar3;
    @BindView(R.id.iv_fill_driver_info_photo_car_4)
    ImageView ivCar4;
    @BindView(R.id.iv_fill_driver_info_photo_man_and_card)
    ImageView ivManAndCard;
    @BindView(R.id.iv_fill_driver_info_photo_man_and_car)
    ImageView ivManAndCar;
    @BindView(R.id.iv_fill_driver_info_photo_net_qualification)
    ImageView ivNetQualification;
    @BindView(R.id.iv_fill_driver_info_photo_net_road)
    ImageView ivNetRoad;
    @BindView(R.id.tv_fill_driver_info_photo_car_1)
    TextView tvCar1;
    @BindView(R.id.tv_fill_driver_info_photo_car_2)
    TextView tvCar2;
    @BindView(R.id.tv_fill_driver_info_photo_car_3)
    TextView tvCar3;
    @BindView(R.id.tv_fill_driver_info_photo_car_4)
    TextView tvCar4;
    @BindView(R.id.tv_fill_driver_info_photo_card_back)
    TextView tvCardBack;
    @BindView(R.id.tv_fill_driver_info_photo_card_front)
    TextView tvCardFront;
    @BindView(R.id.tv_fill_driver_info_photo_driving_licence_back)
    TextView tvDrivingLicenceBack;
    @BindView(R.id.tv_fill_driver_info_photo_driving_licence_front)
    TextView tvDrivingLicenceFront;
    @BindView(R.id.tv_fill_driver_info_photo_logbook_back)
    TextView tvLogbookBack;
    @BindView(R.id.tv_fill_driver_info_photo_logbook_back_back)
    TextView tvLogbookBackBack;
    @BindView(R.id.tv_fill_driver_info_photo_logbook_front)
    TextView tvLogbookFront;
    @BindView(R.id.tv_fill_driver_info_photo_man_and_car)
    TextView tvManAndCar;
    @BindView(R.id.tv_fill_driver_info_photo_man_and_card)
    TextView tvManAndCard;
    @BindView(R.id.tv_fill_driver_info_photo_net_qualification)
    TextView tvNetQualification;
    @BindView(R.id.tv_fill_driver_info_photo_net_road)
    TextView tvNetRoad;
    /**
     * Filled only by the licence date picker or by showRemoteInfo, which also writes the same
     * value into driverInfo.
     */
    @BindView(R.id.et_fill_driver_info_driving_licence_date)
    EditText etDrivingLicenceDate;
    /**
     * Made unclickable while a submission is in flight; perfectInfoNewResult makes it clickable
     * again whatever the outcome.
     */
    @BindView(R.id.btn_fill_driver_info_commit)
    Button btnCommit;

    /**
     * A list index plus one is the driver type code stored in DriverInfo, so picking the second
     * entry stores "2"; showRemoteInfo maps a code back to an entry by subtracting one.
     */
    public String[] driverType = new String[]{"网约车司机", "出租车司机"};
    /**
     * Same index-plus-one coding as driverType: the third entry is stored as "3". showRemoteInfo
     * never fills this field back in.
     */
    public String[] vehicleType = new String[]{"小型普通客车", "中型普通客车", "大型普通客车"};
    /**
     * Only the level "2" entries from the asset, kept in file order, so a dialog item index picks
     * the matching city directly.
     */
    private List<CityBean.City> cityData;
    /**
     * One request object built up across the city, type and date dialogs, the remote prefill and
     * commitInfo, then handed whole to the presenter.
     */
    private DriverInfo driverInfo;
    /**
     * Kept only when the permission check answers WAIT, so onRequestPermissionsResult can resume
     * the pending gallery call.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; always read through that method, never directly.
     */
    private TakePhoto takePhoto;
    /**
     * Photo slot from 1 to 15, set by the tap handler and read by takeSuccess when the gallery
     * returns. updateImage receives it as a final parameter, so a later tap cannot move where an
     * in-flight upload's key is stored.
     */
    private int selectPhoto;
    /**
     * Storage object keys for each photo slot, filled either from the server prefill or by the
     * upload callback. showWebImage loads them with a fixed host prefix, and commitInfo copies
     * them into driverInfo. Null or empty means the slot has no photo yet.
     */
    public String pathCardFront, pathCardBack, pathDrivingLicenceFront, pathDrivingLicenceBack,
            pathLogbookFront, pathLogbookBack, pathCar1, pathCar2, pathCar3, pathCar4, pathManAndCard,
            pathManAndCar, pathNetRoad, pathNetQualification, pathLogbookBackBack;
    /**
     * Review status passed in through the launching Intent; only the value "2" lets
     * showReviewReason show its dialog.
     */
    private String reviewStatus;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fill_driver_info;
    }


    /**
     * Order matters here: the city list must exist before the presenter call, because
     * showRemoteInfo looks city names up in cityData and writes into driverInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto gets the saved state first, so a gallery pick started before the activity was
        // recreated can still be restored.
        getTakePhoto().onCreate(savedInstanceState);
        initGoBack();
        settitle(getString(R.string.tv_fill_driver_info_title));
        initCityDate();
        driverInfo = new DriverInfo();
        reviewStatus = getIntent().getStringExtra("reviewStatus");
        // The result comes back through the FillDriverInfoView callbacks, at least showRemoteInfo
        // and showReviewReason.
        presenter.getDriverReviewInfo();
    }

    @Override
    protected void createPresenter() {
        setPresenter(new FillDriverInfoPresenterImpl());
    }

    /**
     * TakePhoto saves its own state before the activity does, mirroring the restore in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    /**
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler bound to this activity, so its calls go
     * through the permission check in invoke before the gallery opens.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) (TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this)));
        }
        return takePhoto;
    }

    /**
     * Parses the asset text into a CityBean and keeps only the entries whose level equals "2", in
     * their original order.
     */
    private void initCityDate() {
        CityBean cityBean = JSONUtil.jsonToObject(readCityFile(), CityBean.class);
        cityData = new ArrayList<>();
        for (int i = 0; i < cityBean.getCityData().size(); i++) {
            // The constant goes first in the comparison, so an entry with a null level is skipped
            // rather than throwing.
            if ("2".equals(cityBean.getCityData().get(i).getLevel())) {
                cityData.add(cityBean.getCityData().get(i));
            }
        }
    }

    /**
     * Reads the whole city asset into one buffer sized from available() and decodes it with the
     * platform's default charset. Any exception is logged and an empty string is returned instead.
     */
    private String readCityFile() {
        String data = "";
        try {
            InputStream is = getAssets().open("city.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            data = new String(buffer);
        } catch (Exception e) {
            Logger.e("city:", e);
        }
        return data;
    }

    /**
     * Presenter callback for a submission. Both outcomes hide the progress indicator and re-enable
     * the commit button; failure only shows the message as a toast.
     */
    @Override
    public void perfectInfoNewResult(boolean isSuccess, String msg) {
        hideProgress();
        btnCommit.setClickable(true);
        if (isSuccess) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // finish() only schedules the activity's destruction, so the event below is
                    // still posted for any subscribers after the user confirms.
                    finish();
                    EventBus.getDefault().post(new FillDriverInfoSuccessEvent());
                }
            });
            builder.setMessage("上传成功");
            builder.create().show();
        } else {
            toast(msg);
        }
    }


    /**
     * Uses only the first entry of the returned list. The driver part and the vehicle part are
     * each applied only when present, so a response with just one of them fills in only half the
     * form.
     */
    @Override
    public void showRemoteInfo(DriverReviewInfoBean driverReviewInfoBean) {
        if (driverReviewInfoBean != null) {
            if (driverReviewInfoBean.getList().size() > 0) {
                Logger.e(driverReviewInfoBean.getList().toString());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                if (driverReviewInfoBean.getList().get(0).getDriver() != null) {
                    // Looks the city id up among the level "2" cities. If nothing matches, the
                    // field stays empty while the id is still stored, so verifyInfo will ask the
                    // user to pick a city.
                    String cityId = driverReviewInfoBean.getList().get(0).getDriver().getCity();
                    String cityName = "";
                    for (int i = 0; i < cityData.size(); i++) {
                        if (cityData.get(i).getId().equals(cityId)) {
                            cityName = cityData.get(i).getName();
                            break;
                        }
                    }
                    etCityCode.setText(cityName);
                    driverInfo.setCity(cityId);
                    // Codes 1 and 2 index driverType directly; any code of 3 or more is shown as
                    // the first entry, so "4" shows index 0. driverInfo keeps the raw code string
                    // unchanged.
                    int driverType = Integer.parseInt(driverReviewInfoBean.getList().get(0).getDriver().getDriverType());
                    if (driverType >= 3) driverType = 1;
                    etJoinType.setText(this.driverType[driverType - 1]);
                    driverInfo.setDriverType(driverReviewInfoBean.getList().get(0).getDriver().getDriverType());
                    etDriverName.setText(driverReviewInfoBean.getList().get(0).getDriver().getUserName());
                    etCardId.setText(driverReviewInfoBean.getList().get(0).getDriver().getPinCode());
                    etDrivingLicenceId.setText(driverReviewInfoBean.getList().get(0).getDriver().getDriverLicense());
                    // A time equal to this constant is treated as unset and the field is left
                    // blank. Any other value is formatted as yyyy-MM-dd and stored both in
                    // driverInfo and in the field.
                    if (driverReviewInfoBean.getList().get(0).getDriver().getLicenseTime() != -28800000) {
                        driverInfo.setLicenseTime(sdf.format(driverReviewInfoBean.getList().get(0).getDriver().getLicenseTime()));
                        etDrivingLicenceDate.setText(sdf.format(driverReviewInfoBean.getList().get(0).getDriver().getLicenseTime()));
                    }
                    // Each server key is kept in its path field so commitInfo can resend it
                    // without a new upload; showWebImage skips keys that are empty.
                    pathCardFront = driverReviewInfoBean.getList().get(0).getDriver().getCardFront();
                    showWebImage(pathCardFront, ivCardFront);
                    pathCardBack = driverReviewInfoBean.getList().get(0).getDriver().getCardBack();
                    showWebImage(pathCardBack, ivCardBack);
                    pathDrivingLicenceFront = driverReviewInfoBean.getList().get(0).getDriver().getDriverLicenseFront();
                    showWebImage(pathDrivingLicenceFront, ivDrivingLicenceFront);
                    pathDrivingLicenceBack = driverReviewInfoBean.getList().get(0).getDriver().getDriverLicenseBack();
                    showWebImage(pathDrivingLicenceBack, ivDrivingLicenceBack);
                    pathLogbookFront = driverReviewInfoBean.getList().get(0).getDriver().getDrivingLicenseFront();
                    showWebImage(pathLogbookFront, ivLogbookFront);
                    pathLogbookBack = driverReviewInfoBean.getList().get(0).getDriver().getDrivingLicenseBack();
                    showWebImage(pathLogbookBack, ivLogbookBack);
                    pathLogbookBackBack = driverReviewInfoBean.getList().get(0).getDriver().getDrivingLicensePageBack();
                    showWebImage(pathLogbookBackBack, ivLogbookBackBack);
                    pathCar1 = driverReviewInfoBean.getList().get(0).getDriver().getCarPhoto1();
                    showWebImage(pathCar1, ivCar1);
                    pathCar2 = driverReviewInfoBean.getList().get(0).getDriver().getCarPhoto2();
                    showWebImage(pathCar2, ivCar2);
                    pathCar3 = driverReviewInfoBean.getList().get(0).getDriver().getCarPhoto3();
                    showWebImage(pathCar3, ivCar3);
                    pathCar4 = driverReviewInfoBean.getList().get(0).getDriver().getCarPhoto4();
                    showWebImage(pathCar4, ivCar4);
                    pathManAndCar = driverReviewInfoBean.getList().get(0).getDriver().getPeopleCar();
                    showWebImage(pathManAndCar, ivManAndCar);
                    pathManAndCard = driverReviewInfoBean.getList().get(0).getDriver().getHandheldCard();
                    showWebImage(pathManAndCard, ivManAndCard);
                    pathNetQualification = driverReviewInfoBean.getList().get(0).getDriver().getNetcarCertificate();
                    showWebImage(pathNetQualification, ivNetQualification);
                    pathNetRoad = driverReviewInfoBean.getList().get(0).getDriver().getRoadTransportPermit();
                    showWebImage(pathNetRoad, ivNetRoad);
                }
                // The vehicle type is not restored from the server, so etCarVehicleType stays
                // empty and verifyInfo makes the user choose it again.
                if (driverReviewInfoBean.getList().get(0).getVehicle() != null) {
                    etCarOwner.setText(driverReviewInfoBean.getList().get(0).getVehicle().getOwnerName());
                    etCarType.setText(driverReviewInfoBean.getList().get(0).getVehicle().getCarType());
                    etCarNumber.setText(driverReviewInfoBean.getList().get(0).getVehicle().getCarNo());
                    // Same unset-date rule as the licence time above, applied to the vehicle
                    // registration date.
                    if (driverReviewInfoBean.getList().get(0).getVehicle().getCertifyDateA() != -28800000) {
                        driverInfo.setRegistrationDate(sdf.format(driverReviewInfoBean.getList().get(0).getVehicle().getCertifyDateA()));
                        etCarRegisterDate.setText(sdf.format(driverReviewInfoBean.getList().get(0).getVehicle().getCertifyDateA()));
                    }
                    etCarBrand.setText(driverReviewInfoBean.getList().get(0).getVehicle().getBrand());
                    etCarVehicleColor.setText(driverReviewInfoBean.getList().get(0).getVehicle().getVehicleColor());
                }
            }
        }
    }

    /**
     * A null or empty key returns at once and leaves the view's current image. Any other key is
     * loaded by Glide after a fixed image host prefix.
     */
    private void showWebImage(String imgPath, ImageView view) {
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load("https://photo-bucket.example/" + imgPath).into(view);
    }

    /**
     * Shows the server's rejection reason only when reviewStatus is "2". The dialog cannot be
     * cancelled, so the user must press the confirm button to dismiss it.
     */
    @Override
    public void showReviewReason(String reason) {
        if (!"2".equals(reviewStatus)) return; //不是驳回状态
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确认", null);
        builder.setMessage(reason);
        builder.setTitle("失败原因");
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * One handler for every tappable field, photo and the commit button. Text fields open pickers,
     * photo views pick an image, and the button submits.
     */
    @OnClick({R.id.et_fill_driver_info_city_code, R.id.et_fill_driver_info_join_type,
            R.id.iv_fill_driver_info_photo_card_front, R.id.iv_fill_driver_info_photo_card_back,
            R.id.iv_fill_driver_info_photo_driving_licence_front, R.id.iv_fill_driver_info_photo_driving_licence_back,
            R.id.iv_fill_driver_info_photo_logbook_front, R.id.iv_fill_driver_info_photo_logbook_back,
            R.id.iv_fill_driver_info_photo_car_1, R.id.iv_fill_driver_info_photo_car_2,
            R.id.iv_fill_driver_info_photo_car_3, R.id.iv_fill_driver_info_photo_car_4,
            R.id.iv_fill_driver_info_photo_man_and_card, R.id.iv_fill_driver_info_photo_man_and_car,
            R.id.iv_fill_driver_info_photo_net_qualification, R.id.iv_fill_driver_info_photo_net_road,
            R.id.et_fill_driver_info_car_vehicle_type,
            R.id.et_fill_driver_info_car_register_date, R.id.et_fill_driver_info_driving_licence_date,
            R.id.iv_fill_driver_info_photo_logbook_back_back,
            R.id.btn_fill_driver_info_commit})
    public void onViewClicked(View view) {
        // Today's date, read fresh on every tap, is the starting date for both date pickers below.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        switch (view.getId()) {
            case R.id.et_fill_driver_info_city_code:
                // Names are listed in cityData order, so the chosen item index maps straight back
                // to the city's id.
                String[] cityName = new String[cityData.size()];
                for (int i = 0; i < cityData.size(); i++) {
                    cityName[i] = cityData.get(i).getName();
                }
                AlertDialog.Builder cityDialog = new AlertDialog.Builder(this);
                cityDialog.setItems(cityName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etCityCode.setText(cityData.get(which).getName());
                        driverInfo.setCity(cityData.get(which).getId());
                    }
                });
                cityDialog.show();
                break;
            case R.id.et_fill_driver_info_join_type:
                AlertDialog.Builder driverTypeDialog = new AlertDialog.Builder(this);
                driverTypeDialog.setTitle("选择要加入的类型");
                driverTypeDialog.setItems(driverType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etJoinType.setText(driverType[which]);
                        // A zero-based choice becomes a one-based code string; for example, item 1
                        // is stored as "2".
                        driverInfo.setDriverType(String.valueOf(which + 1));
                    }
                });
                driverTypeDialog.show();
                break;
            case R.id.et_fill_driver_info_car_vehicle_type:
                AlertDialog.Builder vehicleDialog = new AlertDialog.Builder(this);
                vehicleDialog.setTitle("选择车辆类型");
                vehicleDialog.setItems(vehicleType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etCarVehicleType.setText(vehicleType[which]);
                        driverInfo.setVehicleType(which + 1 + "");
                    }
                });
                vehicleDialog.show();
                break;
            // The picker's values are joined into a string such as "2020-3-5" and parsed leniently
            // as yyyy-MM-dd, then formatted back, giving "2020-03-05". Future dates are rejected
            // with a toast. Today is allowed, because its parsed value is midnight, which is
            // before now.
            case R.id.et_fill_driver_info_car_register_date:
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        try {
                            // DatePicker months run from 0 to 11, hence the plus one.
                            Date regDate = format.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            Date curDate = new Date();
                            if (regDate.after(curDate)) {
                                toast("请选择合法日期");
                            } else {
                                String date = format.format(regDate);
                                driverInfo.setRegistrationDate(date);
                                etCarRegisterDate.setText(date);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month, day);
                dialog.show();
                break;
            // Same parse, future-date check and formatting as the registration date, but stored as
            // the licence time.
            case R.id.et_fill_driver_info_driving_licence_date:
                DatePickerDialog dialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        try {
                            Date regDate = format.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            Date curDate = new Date();
                            if (regDate.after(curDate)) {
                                toast("请选择合法日期");
                            } else {
                                String date = format.format(regDate);
                                driverInfo.setLicenseTime(date);
                                etDrivingLicenceDate.setText(date);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month, day);
                dialog1.show();
                break;
            // The slot numbers here must match the cases in takeSuccess and in the upload
            // callback; note that net road is 14 and net qualification is 13.
            case R.id.iv_fill_driver_info_photo_card_front:
                selectPhoto = 1;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_card_back:
                selectPhoto = 2;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_driving_licence_front:
                selectPhoto = 3;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_driving_licence_back:
                selectPhoto = 4;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_logbook_front:
                selectPhoto = 5;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_logbook_back:
                selectPhoto = 6;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_car_1:
                selectPhoto = 7;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_car_2:
                selectPhoto = 8;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_car_3:
                selectPhoto = 9;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_car_4:
                selectPhoto = 10;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_man_and_card:
                selectPhoto = 11;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_man_and_car:
                selectPhoto = 12;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_net_road:
                selectPhoto = 14;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_net_qualification:
                selectPhoto = 13;
                getPhoto();
                break;
            case R.id.iv_fill_driver_info_photo_logbook_back_back:
                selectPhoto = 15;
                getPhoto();
                break;
            case R.id.btn_fill_driver_info_commit:
                commitInfo();
                break;
        }
    }

    /**
     * Turns compression on with a limit of 100 * 1024 and opens the gallery. The result arrives
     * later in takeSuccess, takeFail or takeCancel, after any permission round trip through
     * invoke.
     */
    private void getPhoto() {
        TakePhoto takePhoto = getTakePhoto();
        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).create();
        takePhoto.onEnableCompress(config, false);
        takePhoto.onPickFromGallery();
    }

    /**
     * The path fields are copied into driverInfo before verifyInfo runs, because its photo checks
     * read them from driverInfo rather than from the fields. The text fields are copied only after
     * validation passes.
     */
    private void commitInfo() {
        driverInfo.setCardFrontFile(pathCardFront);
        driverInfo.setCardBackFile(pathCardBack);
        driverInfo.setDriverLicenseFrontFile(pathDrivingLicenceFront);
        driverInfo.setDriverLicenseBackFile(pathDrivingLicenceBack);
        driverInfo.setDrivingLicenseFrontFile(pathLogbookFront);
        driverInfo.setDrivingLicenseBackFile(pathLogbookBack);
        driverInfo.setDrivingLicensePageBack(pathLogbookBackBack);
        driverInfo.setCarPhotoFile1(pathCar1);
        driverInfo.setCarPhotoFile2(pathCar2);
        driverInfo.setCarPhotoFile3(pathCar3);
        driverInfo.setCarPhotoFile4(pathCar4);
        driverInfo.setHandheldCardFile(pathManAndCard);
        driverInfo.setNetcarCertificateFile(pathNetQualification);
        driverInfo.setRoadTransportPermitFile(pathNetRoad);
        driverInfo.setPeopleCarFile(pathManAndCar);
        if (!verifyInfo()) return;
        showProgress();
        // Blocks double submission until perfectInfoNewResult re-enables the button.
        btnCommit.setClickable(false);
        // The driver id comes from shared preferences under "driverId", falling back to an empty
        // string.
        driverInfo.setDriverId(SPUtils.getString("driverId", ""));
        driverInfo.setUserName(etDriverName.getText().toString());
        driverInfo.setPinCode(etCardId.getText().toString());
        driverInfo.setDriverLicense(etDrivingLicenceId.getText().toString());
        driverInfo.setOwner(etCarOwner.getText().toString());
        driverInfo.setCarType(etCarType.getText().toString());
        driverInfo.setCarNo(etCarNumber.getText().toString());
        driverInfo.setBrand(etCarBrand.getText().toString());
        driverInfo.setVehicleColor(etCarVehicleColor.getText().toString());
        presenter.perfectInfoNew(driverInfo);
    }

    /**
     * Checks in a fixed order, text fields first and then photos. It stops at the first failure
     * and shows a toast naming that field. Slots 13 and 14, net qualification and net road, are
     * not among the required photos.
     */
    private boolean verifyInfo() {
        if (TextUtils.isEmpty(etCityCode.getText())) {
            toast("城市不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etJoinType.getText())) {
            toast("加入方式不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etDriverName.getText())) {
            toast("司机姓名不能为空");
            return false;
        }
        // The emptiness test runs first, so isLegalId never gets an empty string from here.
        if (TextUtils.isEmpty(etCardId.getText()) || !isLegalId(etCardId.getText().toString())) {
            toast("身份证号不合法");
            return false;
        }
        if (TextUtils.isEmpty(etDrivingLicenceId.getText())) {
            toast("档案编号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etCarOwner.getText())) {
            toast("车辆所有人不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etCarType.getText())) {
            toast("车型不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etCarNumber.getText())) {
            toast("车牌号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etCarRegisterDate.getText())) {
            toast("车辆注册日期不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etCarBrand.getText())) {
            toast("车辆品牌不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etCarVehicleColor.getText())) {
            toast("车身颜色不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etCarVehicleType.getText())) {
            toast("车辆类型不能为空");
            return false;
        }
        // These checks read the keys that commitInfo just copied in, so a slot whose upload has
        // not finished still counts as empty.
        if (TextUtils.isEmpty(driverInfo.getCardFrontFile())) {
            toast("身份证正面不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getCardBackFile())) {
            toast("身份证背面不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getDriverLicenseFrontFile())) {
            toast("驾驶证正面不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getDriverLicenseBackFile())) {
            toast("驾驶证背面不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getDrivingLicenseFrontFile())) {
            toast("行驶证正页不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getDrivingLicenseBackFile())) {
            toast("行驶证副页不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getDrivingLicensePageBack())) {
            toast("行驶证副页背面不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getCarPhotoFile1())) {
            toast("45°车照不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getCarPhotoFile2())) {
            toast("交强险保单不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getCarPhotoFile3())) {
            toast("商业险保单不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getCarPhotoFile4())) {
            toast("无犯罪记录证明不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getHandheldCardFile())) {
            toast("手持身份证照片不能为空");
            return false;
        }
        if (TextUtils.isEmpty(driverInfo.getPeopleCarFile())) {
            toast("人车合一照片不能为空");
            return false;
        }
        return true;
    }

    /**
     * 验证是否是合法的身份证号码
     *
     * @param s 身份证号码
     * @return 合法为true，非法为false
     */
    @SuppressLint("DefaultLocale")
    public boolean isLegalId(String s) {
        // Upper-cases the input, then accepts either 15 digits, or 17 digits followed by a digit
        // or X. For example, "12345678901234567x" passes after upper-casing; no checksum is
        // computed.
        return s.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)");
    }

    /**
     * Called through the TakePhoto proxy before a guarded call. When the answer is WAIT, a
     * permission request is pending, so the call is saved for onRequestPermissionsResult to
     * resume.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Uses the compressed image path. The upload name is the stored driver id, an underscore, the
     * current time in milliseconds and ".jpg", so driver "42" gives a name shaped like
     * "42_123456789.jpg".
     */
    @Override
    public void takeSuccess(TResult result) {
        String imagePath = result.getImage().getCompressPath();
        String fileName = SPUtils.getString("driverId", "") + "_" + new Date().getTime() + ".jpg";

        // Shows the local image right away, before the upload has finished; a slot number outside
        // 1 to 15 changes no preview.
        switch (selectPhoto) {
            case 1:
                Glide.with(this).load(imagePath).into(ivCardFront);
                break;
            case 2:
                Glide.with(this).load(imagePath).into(ivCardBack);
                break;
            case 3:
                Glide.with(this).load(imagePath).into(ivDrivingLicenceFront);
                break;
            case 4:
                Glide.with(this).load(imagePath).into(ivDrivingLicenceBack);
                break;
            case 5:
                Glide.with(this).load(imagePath).into(ivLogbookFront);
                break;
            case 6:
                Glide.with(this).load(imagePath).into(ivLogbookBack);
                break;
            case 7:
                Glide.with(this).load(imagePath).into(ivCar1);
                break;
            case 8:
                Glide.with(this).load(imagePath).into(ivCar2);
                break;
            case 9:
                Glide.with(this).load(imagePath).into(ivCar3);
                break;
            case 10:
                Glide.with(this).load(imagePath).into(ivCar4);
                break;
            case 11:
                Glide.with(this).load(imagePath).into(ivManAndCard);
                break;
            case 12:
                Glide.with(this).load(imagePath).into(ivManAndCar);
                break;
            case 13:
                Glide.with(this).load(imagePath).into(ivNetQualification);
                break;
            case 14:
                Glide.with(this).load(imagePath).into(ivNetRoad);
                break;
            case 15:
                Glide.with(this).load(imagePath).into(ivLogbookBackBack);
                break;
        }
        // Reads selectPhoto now and passes it on, fixing which slot this upload belongs to.
        updateImage(fileName, imagePath, selectPhoto);
    }

    /**
     * Uploads the file under the key made of appClientType, "/driver/" and the name. It attaches a
     * Base64 MD5 of the file; if that MD5 cannot be computed, the error is logged and the upload
     * goes ahead without it.
     */
    private void updateImage(String name, String path, final int which) {
        PutObjectRequest put = new PutObjectRequest("photo-bucket", MyApplication.getInstance().appClientType + "/driver/" + name, path);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");

        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);

        // The progress callback is empty; no progress is shown to the user.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {
            }
        });

        // Asynchronous put using the shared client held by MyApplication; exactly one of onSuccess
        // or onFailure handles the outcome.
        MyApplication.getInstance().ossQingDao.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The storage client answers on its own thread; the label and the paths that
                // commit reads are set on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    runOnUiThread(() -> onSuccess(request, result));
                    return;
                }
                // From here on this runs on the main thread. The uploaded key is stored in the
                // path field that matches the slot captured when the upload started.
                String objectKey = request.getObjectKey();
                Logger.d(objectKey);
                TextView tv = null;
                switch (which) {
                    case 1:
                        tv = tvCardFront;
                        pathCardFront = objectKey;
                        break;
                    case 2:
                        tv = tvCardBack;
                        pathCardBack = objectKey;
                        break;
                    case 3:
                        tv = tvDrivingLicenceFront;
                        pathDrivingLicenceFront = objectKey;
                        break;
                    case 4:
                        tv = tvDrivingLicenceBack;
                        pathDrivingLicenceBack = objectKey;
                        break;
                    case 5:
                        tv = tvLogbookFront;
                        pathLogbookFront = objectKey;
                        break;
                    case 6:
                        tv = tvLogbookBack;
                        pathLogbookBack = objectKey;
                        break;
                    case 7:
                        tv = tvCar1;
                        pathCar1 = objectKey;
                        break;
                    case 8:
                        tv = tvCar2;
                        pathCar2 = objectKey;
                        break;
                    case 9:
                        tv = tvCar3;
                        pathCar3 = objectKey;
                        break;
                    case 10:
                        tv = tvCar4;
                        pathCar4 = objectKey;
                        break;
                    case 11:
                        tv = tvManAndCard;
                        pathManAndCard = objectKey;
                        break;
                    case 12:
                        tv = tvManAndCar;
                        pathManAndCar = objectKey;
                        break;
                    case 13:
                        tv = tvNetQualification;
                        pathNetQualification = objectKey;
                        break;
                    case 14:
                        tv = tvNetRoad;
                        pathNetRoad = objectKey;
                        break;
                    case 15:
                        tv = tvLogbookBackBack;
                        pathLogbookBackBack = objectKey;
                        break;
                }
                // The recolored label is the only sign that a slot has uploaded. A slot outside 1
                // to 15 leaves tv null and changes nothing.
                if (tv != null) {
                    tv.setTextColor(getResources().getColor(R.color.colorAccent));
                }
            }

            // Only logs the client error and the service error details. The slot's path field
            // keeps its previous key, even though the preview already shows the new local image.
            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (e1 != null) {
                    Logger.e("ErrorCode", e1.getErrorCode());
                    Logger.e("RequestId", e1.getRequestId());
                    Logger.e("HostId", e1.getHostId());
                    Logger.e("RawMessage", e1.getRawMessage());
                }
            }
        });
    }

    /**
     * A failed pick is only logged; no path or preview changes.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        Logger.e(msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * Passes the result to TakePhoto first, so a gallery result is turned into a takeSuccess,
     * takeFail or takeCancel call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands the permission outcome and the saved invokeParam back to PermissionManager, so a
     * gallery pick that was waiting on permission can continue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }
}
