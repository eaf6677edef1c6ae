/*
 * Builds the income statistics request as a plain HashMap rather than a TravelRequestModel and
 * returns the Call from MyIncomeService without running it.
 */
package com.tt.travel_and_driver.main.manager;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.main.service.MyIncomeService;

import java.util.HashMap;

import retrofit2.Call;

public class MyIncomeCallManager {

    public static Call getDriverGetStatistics(int page, String sdate, String edate) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("driverId", SPUtils.getString("driverId", ""));
        requestMap.put("startDate", sdate);
        requestMap.put("endDate", edate);
        requestMap.put("page", page);
        // The page size is fixed at 15 and driverType at 0; the stored driverId and the given
        // dates are sent as they are.
        requestMap.put("limit", 15);
        requestMap.put("driverType", 0);
        return HttpManager.getInstance().req(MyIncomeService.class).getDriverGetStatistics(requestMap);
    }

}
