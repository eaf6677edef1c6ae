/*
 * Collects a pickup point and a drop-off point through an AMap POI search panel, then a passenger
 * count, a departure time and a price, and encodes them as JSON in a QR code. searchingStart, set
 * when the panel opens, decides which point the next pick fills. Each pick or count change calls
 * fetchAmount, which asks the presenter for a price once both points and a count exist; showAmount
 * takes the price back. confirm checks the fields in order. For a POINT_POOL_DRIVER it asks the
 * presenter for an available trip; for any other type it calls showOrder directly with no trip or
 * line id.
 */
package com.tt.travel_and_driver.face.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.SubPoiItem;
import com.google.gson.Gson;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.QrCodeUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.base.widget.pickview.NewCusTimePickView;
import com.tt.travel_and_driver.common.constant.DriverType;
import com.tt.travel_and_driver.face.adapter.SearchAddressNewAdapter;
import com.tt.travel_and_driver.face.bean.AddressBean;
import com.tt.travel_and_driver.face.bean.QrCodeBean;
import com.tt.travel_and_driver.face.presenter.impl.FacePresenterImpl;
import com.tt.travel_and_driver.face.view.FaceView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 面对面下单: the driver makes an order for a passenger at the roadside (a shuttle driver on his
 * trip, an intercity driver at a price he may change) and shows it as a QR code for the
 * passenger's app to scan.
 */
public class FaceActivity extends BaseActivity<FaceView, FacePresenterImpl> implements FaceView {
    TextView tvStartPoint;
    LinearLayout llFaceStartPoint;
    TextView tvEndPoint;
    LinearLayout llFaceEndPoint;
    TextView tvFacePassengerNumber;
    TextView tvFacePrice;
    LinearLayout llFaceEditPrice;
    EditText etFacePrice;
    TextView tvFaceTripTime;
    LinearLayout llFaceTripTime;
    Button btFaceConfirmOrder;
    /**
     * The DriverType string from the intent. It decides whether the price is editable and whether
     * confirm fetches a trip, and it goes into the QR code as scanType.
     */
    private String driverType;
    /**
     * The trip id from the intent, used only in the getAvailableTrip request for point pool
     * drivers.
     */
    private String tripId;
    private AddressBean start;
    private AddressBean end;
    /**
     * Passenger count from 1 to 4; 0 means not yet chosen, and both fetchAmount and confirm check
     * for it.
     */
    private int memberNum;
    /**
     * The price put into the QR code. showAmount sets it from the fetched amount, and confirm
     * overwrites it with the typed price.
     */
    private double amount;
    /**
     * Follows the picker as it moves; tripTime takes it only on OK, so a dismissed picker leaves
     * the earlier trip time in place.
     */
    private String pickedTime;
    private String tripTime;
    /**
     * True while the panel picks the start point and false for the end point; set each time the
     * panel opens.
     */
    private boolean searchingStart;
    private View searchView;
    /**
     * Shared with searchAdapter, which renders it, so it is cleared and refilled in place rather
     * than replaced.
     */
    private final List<AddressBean> found = new ArrayList<>();
    private SearchAddressNewAdapter searchAdapter;
    private NewCusTimePickView timePickView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_face;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new FacePresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("面对面下单");
        driverType = getIntent().getStringExtra("DriverType");
        tripId = getIntent().getStringExtra("tripId");
        // Intercity drivers get an editable price box instead of the fixed price text. showAmount
        // fills both views, so confirm can read the box for every type.
        if (DriverType.INTER_CITY_DRIVER.equals(driverType)) {
            tvFacePrice.setVisibility(View.GONE);
            llFaceEditPrice.setVisibility(View.VISIBLE);
        }
        initSearch();
    }

    private void initSearch() {
        searchView = findViewById(R.id.ll_search_address);
        findViewById(R.id.tv_search_address_cancel).setOnClickListener(v -> searchView.setVisibility(View.GONE));
        RecyclerView list = findViewById(R.id.rclv_search_address);
        list.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAddressNewAdapter(this, R.layout.item_search_address_new, found);
        searchAdapter.setOnSubPoiItemClickListener(new SearchAddressNewAdapter.onSubPoiItemClickListener() {
            @Override
            public void onAddressItemClick(int position) {
                // A main row picks the place as found, with its sub items.
                pick(found.get(position));
            }

            @Override
            public void onSubPoiItemClick(AddressBean addressBean, SubPoiItem subPoiItem) {
                // A sub item becomes a place of its own: its title and point, plus the parent's
                // sub address and ad code, with no sub items.
                pick(new AddressBean(subPoiItem.getTitle(), addressBean.getSubaddress(), subPoiItem.getLatLonPoint(), addressBean.getAdCode(), null));
            }
        });
        list.setAdapter(searchAdapter);
        ((EditText) findViewById(R.id.et_search_address)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new search, including the clearing of the box when the panel
                // opens.
                search(s.toString());
            }
        });
    }

    private void search(final String keyword) {
        // Hides the earlier no-data message before the new search starts.
        findViewById(R.id.vg_common_search_no_data).setVisibility(View.GONE);
        showSearchProgress();
        // Searches by keyword with no type filter, in the city code saved in preferences.
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyword, "", SPUtils.getString("cityCode", "")));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                hideSearchProgress();
                found.clear();
                for (PoiItem poi : result.getPois()) {
                    found.add(new AddressBean(poi.getTitle(), poi.getSnippet(), poi.getLatLonPoint(), poi.getAdCode(), poi.getSubPois()));
                }
                searchAdapter.setSearchStr(keyword);
                searchAdapter.notifyDataSetChanged();
                // The no-data message shows only for a non-blank keyword. The search run by
                // clearing the box therefore leaves an empty list without the message.
                if (found.isEmpty() && !keyword.trim().isEmpty()) {
                    ((TextView) findViewById(R.id.tv_common_search_no_data)).setText("无搜索结果,请换个地点试试吧");
                    findViewById(R.id.vg_common_search_no_data).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void pick(AddressBean place) {
        searchView.setVisibility(View.GONE);
        if (searchingStart) {
            start = place;
            tvStartPoint.setText(place.getAddress());
        } else {
            end = place;
            tvEndPoint.setText(place.getAddress());
        }
        // Each pick asks for the price again; the request goes out only when both points and a
        // count are set.
        fetchAmount();
    }

    private void fetchAmount() {
        if (start != null && end != null && memberNum > 0) {
            // Sends the latitude, then the longitude, of start, then of end, then the count.
            presenter.getFaceToFaceAmount(start.getLatLonPoint().getLatitude(), start.getLatLonPoint().getLongitude(),
                    end.getLatLonPoint().getLatitude(), end.getLatLonPoint().getLongitude(), memberNum);
        }
    }

    @Override
    public void showAmount(double orderAmount) {
        amount = orderAmount;
        // For example, 35.5 shows as "35.5元" and fills the box with "35.5"; a whole 30 shows as
        // "30.0元".
        tvFacePrice.setText(orderAmount + "元");
        etFacePrice.setText(String.valueOf(orderAmount));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_face_start_point:
            case R.id.ll_face_end_point:
                // One case serves both rows: the clicked id sets which point the next pick fills,
                // and the search box is cleared before the panel shows.
                searchingStart = view.getId() == R.id.ll_face_start_point;
                ((EditText) findViewById(R.id.et_search_address)).setText("");
                searchView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_face_passenger_number:
                final String[] numbers = {"1人", "2人", "3人", "4人"};
                new AlertDialog.Builder(this).setTitle("乘车人数").setItems(numbers, (dialog, which) -> {
                    // which is the row index from 0 to 3, so choosing "1人" gives a count of 1.
                    memberNum = which + 1;
                    tvFacePassengerNumber.setText("乘车人数: " + numbers[which]);
                    fetchAmount();
                }).show();
                break;
            case R.id.ll_face_trip_time:
                showTimePick();
                break;
            case R.id.bt_face_confirm_order:
                confirm();
                break;
        }
    }

    private void showTimePick() {
        // The picker is built once and reused, so its listener and last position carry over
        // between openings.
        if (timePickView == null) {
            timePickView = new NewCusTimePickView(this);
            timePickView.setTitle("出发时间");
            timePickView.setTimePickListener(new NewCusTimePickView.MyTimePickListener() {
                @Override
                public void getTimePickStr(String allData, String day, String hour, String min, Button btnSure) {
                    pickedTime = time(day, hour, min);
                }

                @Override
                public void onTimePickInit(String allData, String day, String hour, String min, Button btnSure) {
                    // Values reported when the picker initialises are stored the same way, so OK
                    // without moving the picker takes them.
                    pickedTime = time(day, hour, min);
                }

                @Override
                public void onTimePickDismiss() {
                }

                @Override
                public void onTimePickOk() {
                    tripTime = pickedTime;
                    tvFaceTripTime.setText(tripTime);
                }
            });
        }
        timePickView.show();
    }

    /**
     * The picked day (its offset from today) and hour and minute as "yyyy-MM-dd HH:mm".
     */
    private String time(String day, String hour, String min) {
        Calendar calendar = Calendar.getInstance();
        // Adds the picker's day position as days from today; while timePickView is still
        // unassigned the offset is 0, which is today.
        calendar.add(Calendar.DAY_OF_MONTH, timePickView == null ? 0 : timePickView.getChooseDayPosition());
        // Only digits are kept, so a label such as "09点" gives 9. Seconds keep the current value,
        // but the format drops them.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour.replaceAll("\\D", "")));
        calendar.set(Calendar.MINUTE, Integer.parseInt(min.replaceAll("\\D", "")));
        // For example, day position 1 with hour 14 and minute 05 gives tomorrow's date followed by
        // "14:05".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    private void confirm() {
        String price = etFacePrice.getText().toString();
        if (start == null) {
            toast("请选择上车点");
        } else if (end == null) {
            toast("请选择下车点");
        } else if (memberNum == 0) {
            toast("请选择乘车人数");
        } else if (price.isEmpty() || ".".equals(price) || Double.parseDouble(price) <= 0) {
            toast("请输入价格");
        } else if (tripTime == null) {
            toast("请选择出发时间");
        } else if (DriverType.POINT_POOL_DRIVER.equals(driverType)) {
            amount = Double.parseDouble(price);
            presenter.getAvailableTrip(tripId, memberNum);
        } else {
            amount = Double.parseDouble(price);
            // Other types show the code at once, with no trip or line id.
            showOrder(null, null);
        }
    }

    /**
     * The order, as JSON in a QR code.
     */
    @Override
    public void showOrder(String tripId, String lineId) {
        QrCodeBean.QrCodeDataBean data = new QrCodeBean.QrCodeDataBean();
        data.setMemberStartPointName(start.getAddress());
        data.setMemberStartPointLat(start.getLatLonPoint().getLatitude());
        data.setMemberStartPointLon(start.getLatLonPoint().getLongitude());
        data.setStartAdcode(start.getAdCode());
        data.setMemberEndPointName(end.getAddress());
        data.setMemberEndPointLat(end.getLatLonPoint().getLatitude());
        data.setMemberEndPointLon(end.getLatLonPoint().getLongitude());
        data.setEndAdcode(end.getAdCode());
        data.setMemberNum(memberNum);
        data.setOrderAmount(amount);
        data.setTripTime(tripTime);
        data.setTripId(tripId);
        data.setLineId(lineId);
        // Driver and vehicle ids are read from preferences at the time of encoding.
        data.setDriverId(SPUtils.getString("driverId", ""));
        data.setVehicleId(SPUtils.getString("vehicleId", ""));
        QrCodeBean order = new QrCodeBean();
        order.setScanType(driverType);
        order.setData(data);
        try {
            ImageView qr = findViewById(R.id.iv_face_qr_code);
            // If encoding fails, the message is shown as a toast and the image view's visibility
            // is left as it was.
            qr.setImageBitmap(QrCodeUtil.encode(new Gson().toJson(order), 480));
            qr.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel and leaves the screen only when no panel is open.
        if (searchView.getVisibility() == View.VISIBLE) {
            searchView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
