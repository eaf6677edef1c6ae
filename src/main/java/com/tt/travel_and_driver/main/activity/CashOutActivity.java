/*
 * 提现界面 (withdrawal screen). On creation it fills the card number and bank name from the cached
 * keys cashOutCardNumber and cashOutBankName, read through SPUtils, then asks the presenter for
 * the available income. The presenter answers through showAvailableIncome, which stores the value
 * for the withdraw-all button. Confirm checks that all three fields are non-empty, asks the user
 * to confirm in a dialog, then passes the raw field strings to withdrawToCard. withDrawSuccess
 * closes the screen. Nothing in this class writes the cached keys.
 */
package com.tt.travel_and_driver.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.main.presenter.impl.CashOutPresenterImpl;
import com.tt.travel_and_driver.main.view.CashOutView;

/**
 * 功能：提现界面
 */

public class CashOutActivity extends BaseActivity<CashOutView, CashOutPresenterImpl>
        implements CashOutView {


    @BindView(R.id.et_cash_out_bank_name) EditText etCashOutBankName;
    @BindView(R.id.et_cash_out_card_number) EditText etCashOutCardNumber;
    @BindView(R.id.et_cash_out_money) EditText etCashOutMoney;
    @BindView(R.id.tv_cash_out_income) TextView tvCashOutIncome;
    @BindView(R.id.bt_cash_out_all_cash_out) Button btCashOutAllCashOut;
    @BindView(R.id.bt_cash_out_confirm) Button btCashOutConfirm;

    /**
     * Stays null until showAvailableIncome runs. Tapping withdraw-all before then passes null to
     * setText, which leaves the amount field empty.
     */
    private String income;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cash_out;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle(getString(R.string.tv_cash_out_title));
        // An empty default means nothing is cached. The length checks below then leave the
        // layout's own field contents unchanged.
        String cacheCardNumber = SPUtils.getString("cashOutCardNumber", "");
        String cacheBankName = SPUtils.getString("cashOutBankName", "");

        if (cacheCardNumber.length() > 0) {
            etCashOutCardNumber.setText(cacheCardNumber);
        }

        if (cacheBankName.length() > 0) {
            etCashOutBankName.setText(cacheBankName);
        }

        // The result comes back through showAvailableIncome, not as a return value.
        presenter.getAvailableIncome();
    }

    @Override
    protected void createPresenter() {
        setPresenter(new CashOutPresenterImpl());
    }

    @OnClick({R.id.bt_cash_out_all_cash_out, R.id.bt_cash_out_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cash_out_all_cash_out:
                etCashOutMoney.setText(income);
                break;
            case R.id.bt_cash_out_confirm:
                // Validation runs before the dialog, so an empty field never reaches the
                // presenter.
                if (!verifyData()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The fields are read when the user confirms and are passed unparsed.
                        // There is no numeric, card-format or income comparison here.
                        String money = etCashOutMoney.getText().toString();
                        String cardNumber = etCashOutCardNumber.getText().toString();
                        String bankName = etCashOutBankName.getText().toString();
                        presenter.withdrawToCard(money, cardNumber, bankName);
                    }
                });
                // Only a positive button is set, so backing out of or dismissing the dialog
                // cancels without calling the presenter.
                builder.setMessage("提现的金额将在1~3个工作日内到账，确认提现？");
                builder.create().show();
                break;
        }
    }

    private boolean verifyData() {
        // TextUtils.isEmpty is true only for null or zero length, so text made only of spaces
        // passes this check.
        if (TextUtils.isEmpty(etCashOutCardNumber.getText()) ||
                TextUtils.isEmpty(etCashOutBankName.getText()) ||
                TextUtils.isEmpty(etCashOutMoney.getText())) {
            toast("请核对信息");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showAvailableIncome(String income) {
        // Kept so the withdraw-all button can copy the same string into the amount field.
        this.income = income;
        // The income fills the format argument of the tip string resource.
        tvCashOutIncome.setText(getString(R.string.tv_cash_out_money_tip, income));
    }

    @Override
    public void withDrawSuccess() {
        toast("提现成功");
        // Closes the screen after the success toast, so returning here requires reopening it.
        finish();
    }
}
