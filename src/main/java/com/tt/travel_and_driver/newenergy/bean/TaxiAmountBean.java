/*
 * Declares an empty data holder type with no fields or methods.
 */
package com.tt.travel_and_driver.newenergy.bean;

public class TaxiAmountBean {

}
