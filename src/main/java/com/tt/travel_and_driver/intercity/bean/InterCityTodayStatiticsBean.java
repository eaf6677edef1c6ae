package com.tt.travel_and_driver.intercity.bean;

import com.tt.travel_and_driver.main.bean.IncomeBean;

/**
 * Today's intercity turnover, number of orders and time on duty.
 */
public class InterCityTodayStatiticsBean extends IncomeBean {
}
