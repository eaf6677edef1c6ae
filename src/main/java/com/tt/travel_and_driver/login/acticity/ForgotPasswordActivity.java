/*
 * Lets a user reset a password: the screen checks the phone, code and both new-password fields
 * locally, then hands the request to ForgotPasswordPresenterImpl. Asking for a code first checks
 * the phone length, then starts a 30-second countdown that locks the code button, then asks the
 * presenter to send the code. When goLoginActivity is called the screen closes, and onDestroy
 * stops any running countdown.
 */
package com.tt.travel_and_driver.login.acticity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.login.prsenter.impl.ForgotPasswordPresenterImpl;
import com.tt.travel_and_driver.login.view.ForgotPasswordView;

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordView, ForgotPasswordPresenterImpl>
        implements ForgotPasswordView {


    @BindView(R.id.et_forgot_phone)
    EditText etForgotPhone;
    @BindView(R.id.et_forgot_code)
    EditText etForgotCode;
    @BindView(R.id.btn_forgot_code)
    TextView btnForgotCode;
    @BindView(R.id.et_forgot_new_password)
    EditText etForgotNewPassword;
    @BindView(R.id.et_forgot_confirm_password)
    EditText etForgotConfirmPassword;
    @BindView(R.id.btn_forgot_confirm)
    Button btnForgotConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle(getString(R.string.tv_forgot_password_title));

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new ForgotPasswordPresenterImpl());

    }

    /**
     * Held so onDestroy can cancel it; each request replaces it, which can only happen after the
     * previous countdown has unlocked the button.
     */
    private CountDownTimer timer;

    public void sendCodeCountdown() {

        // Locked before the timer starts so repeat taps cannot start a second countdown or send
        // another code; onFinish unlocks it.
        btnForgotCode.setClickable(false);

        timer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are truncated, e.g. 29,400 ms left shows 29.
                btnForgotCode.setText(getResources().getString(R.string.tv_forgot_send_code_countdown, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                btnForgotCode.setText(R.string.tv_forgot_send_code);
                btnForgotCode.setClickable(true);
            }
        }.start();
    }

    /**
     * 校验手机号、验证码和两次输入的密码
     */
    private boolean verifyData() {
        // Checks run in order and stop at the first failure, so only one toast shows; empty fields
        // are caught before the length checks.
        if (TextUtils.isEmpty(etForgotPhone.getText())
                || TextUtils.isEmpty(etForgotCode.getText())
                || TextUtils.isEmpty(etForgotNewPassword.getText())
                || TextUtils.isEmpty(etForgotConfirmPassword.getText())) {
            Toast.makeText(this, "请正确填写信息", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Length counts characters, not digits: any 11-character entry passes.
        if (etForgotPhone.getText().length()!=11){
            Toast.makeText(this, "请正确填写手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etForgotCode.getText().length()!=6){
            Toast.makeText(this, "请正确填写验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Compares the two texts only; nothing here checks password length or content.
        if (!etForgotNewPassword.getText().toString().equals(etForgotConfirmPassword.getText().toString())){
            Toast.makeText(this, "两次密码不一致，请核对", Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }

    @OnClick({R.id.btn_forgot_code, R.id.btn_forgot_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forgot_code:

                // Same 11-character rule as verifyData, checked here so a code can be requested
                // before the other fields are filled.
                if (!TextUtils.isEmpty(etForgotPhone.getText())&&etForgotPhone.getText().length()==11) {
                    // The countdown starts before the request, so the button stays locked for 30
                    // seconds even if sending fails.
                    sendCodeCountdown();
                    presenter.sendCode(etForgotPhone.getText().toString(), "2");
                } else {
                    Toast.makeText(this, "请正确填写手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_forgot_confirm:
                if (verifyData()){
                    presenter.updatePassword(etForgotPhone.getText().toString(), etForgotNewPassword.getText().toString(), etForgotCode.getText().toString());
                }
                break;
        }
    }

    @Override
    public void goLoginActivity(boolean isSuccessed) {
        // The flag is ignored: the screen closes whichever value is reported.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views of a destroyed screen; timer is
        // null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
    }
}
