/*
 * Runs two cash-out requests, the withdrawable balance and a withdrawal to a bank card, each
 * tagged with the stored driverId, and reports the results to CashOutView. The static driver()
 * helper is also used by FillDriverInfoPresenterImpl.
 */
package com.tt.travel_and_driver.main.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.bean.TravelRequestModel;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.common.net.unit.StringNetUnit;
import com.tt.travel_and_driver.main.service.CashOutService;
import com.tt.travel_and_driver.main.view.CashOutView;

/**
 * 提现Presenter实现类
 */
public class CashOutPresenterImpl extends BasePresenter<CashOutView> {
    /**
     * Each call replaces its unit, so cancelBiz cancels only the newest request of each kind.
     */
    private StringNetUnit incomeNetUnit;
    private StringNetUnit withdrawNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(incomeNetUnit, withdrawNetUnit);
    }

    /**
     * The data of a text answer, as text.
     */
    static String data(String answer) {
        // Parses the answer as a JSON object and returns its data member as text; if data is
        // missing, get returns null and the call throws.
        return new Gson().fromJson(answer, JsonObject.class).get("data").getAsString();
    }

    static TravelRequestModel driver() {
        // Builds a new model on every call, so values added for one request never reach the next.
        return new TravelRequestModel().add("driverId", SPUtils.getString("driverId", ""));
    }

    /**
     * The balance the driver can withdraw.
     */
    public void getAvailableIncome() {
        incomeNetUnit = new StringNetUnit().setCall(HttpManager.getInstance().req(CashOutService.class).getAvailableIncome(driver().getFinalRequestBody()))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String s) {
                        // The balance reaches the view as the text of data, unformatted.
                        v.showAvailableIncome(data(s));
                    }
                });
    }

    /**
     * Withdraws to the card; the card is kept for the next time.
     */
    public void withdrawToCard(String money, String cardNumber, String bankName) {
        TravelRequestModel model = driver().add("money", money).add("cardNumber", cardNumber).add("bankName", bankName);
        withdrawNetUnit = new StringNetUnit().setCall(HttpManager.getInstance().req(CashOutService.class).withdrawToCard(model.getFinalRequestBody()))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String s) {
                        // Saved only in onSuc, so a failed withdrawal keeps the card from the last
                        // successful one.
                        SPUtils.putString("cashOutCardNumber", cardNumber);
                        SPUtils.putString("cashOutBankName", bankName);
                        v.withDrawSuccess();
                    }
                });
    }
}
