/*
 * Collects a new account's phone, username, password and SMS code, and sends validated input to
 * the presenter only after the user has accepted a service agreement. The code button starts a
 * 30-second countdown that blocks resending while it runs. The agreement can be accepted by
 * tapping the check image or through the dialog opened from a link in the agreement label, and
 * both paths write the shared isAgree flag. When the presenter reports back through
 * goLoginActivity, the countdown is cancelled and the screen either moves on to face registration
 * or closes. In the face case it stays open until a VerifyFaceEvent arrives on the EventBus.
 */
package com.tt.travel_and_driver.login.acticity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.face.activity.RegisterAndRecognizeActivity;
import com.tt.travel_and_driver.face.bean.event.VerifyFaceEvent;
import com.tt.travel_and_driver.face.config.BaseVariable;
import com.tt.travel_and_driver.login.prsenter.impl.RegisterPresenterImpl;
import com.tt.travel_and_driver.login.view.RegisterView;

import java.io.InputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity<RegisterView, RegisterPresenterImpl> implements RegisterView {

    @BindView(R.id.et_register_username)
    EditText etRegisterUsername;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.btn_register_code)
    TextView btnRegisterCode;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.iv_register_agree)
    ImageView ivRegisterAgree;
    @BindView(R.id.tv_register_agree)
    TextView tvRegisterAgree;
    @BindView(R.id.btn_register_register)
    Button btnRegisterRegister;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new RegisterPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so onEventVerifyFaceEventSuccess can close this screen, and unregistered
        // in onDestroy to balance it.
        EventBusUtil.register(activity);
        initGoBack();
        settitle(getString(R.string.tv_register_title));
        initAgreement();

    }

    /**
     * Makes part of the agreement label a link covering indices 2 to 7 (end index 8 is exclusive,
     * so six characters). Tapping it opens a dialog with the agreement text, whose buttons set
     * both the check image and isAgree. The label string must be at least 8 characters long or
     * setSpan throws.
     */
    private void initAgreement() {
        SpannableString spannableString = new SpannableString(getString(R.string.tv_register_agree));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ivRegisterAgree.setImageResource(R.mipmap.onselected);
                        isAgree = true;
                    }
                });
                builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ivRegisterAgree.setImageResource(R.mipmap.selected);
                        isAgree = false;
                    }
                });
                builder.setMessage(readAgreement());
                builder.create().show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Recolours the link and removes the default underline.
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan, so
        // the dialog would never open.
        tvRegisterAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegisterAgree.setText(spannableString);
        // A transparent highlight hides the background that LinkMovementMethod draws on the
        // pressed span.
        tvRegisterAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 读取协议内容
     */
    private String readAgreement() {
        // Starts empty, so if opening or reading the asset fails (the error is only logged), the
        // dialog shows an empty message.
        String result = "";
        try {
            InputStream inputStream = getAssets().open("agreement.txt");
            // The buffer is sized from available(), filled by a single read call, then decoded
            // with the platform default charset.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            result = new String(buffer);
        } catch (Exception e) {
            Logger.e("readAgreement", e);
        }
        return result;
    }

    /**
     * Kept so goLoginActivity and onDestroy can cancel a running countdown.
     */
    private CountDownTimer timer;

    /**
     * 验证码倒计时
     */
    public void codeCountdown() {
        // Blocks further taps until onFinish restores them, so a second code cannot be requested
        // during the countdown.
        btnRegisterCode.setClickable(false);
        // Runs 30 000 ms in total with a tick every 1000 ms. Each tick shows the whole seconds
        // left; for example, 24 600 ms remaining is shown as 24 by integer division.
        timer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnRegisterCode.setText(getResources().getString(R.string.tv_forgot_send_code_countdown, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                btnRegisterCode.setText(R.string.tv_forgot_send_code);
                btnRegisterCode.setClickable(true);
            }
        }.start();
    }

    /**
     * Starts false, so registration is refused until the user accepts through the check image or
     * the agreement dialog.
     */
    private boolean isAgree;

    @OnClick({R.id.btn_register_code, R.id.iv_register_agree, R.id.tv_register_agree, R.id.btn_register_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_code:
                // Accepts only a non-empty value of exactly 11 characters; the content is not
                // checked beyond its length.
                if (TextUtils.isEmpty(etRegisterPhone.getText()) || etRegisterPhone.getText().length() != 11) {
                    toast("请正确填写手机号");
                    return;
                }
                // The countdown starts before the request is sent and does not depend on its
                // outcome.
                codeCountdown();
                presenter.sendCode(etRegisterPhone.getText().toString(), "1");
                break;
            case R.id.btn_register_register:
                // Agreement is checked first. The field checks then run in the order phone,
                // username, password length, empty password, code, and the first failure shows its
                // toast and returns.
                if (isAgree) {
                    if (TextUtils.isEmpty(etRegisterPhone.getText()) || etRegisterPhone.getText().length() != 11) {
                        toast("请正确填写手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(etRegisterUsername.getText())) {
                        toast("请正确填写用户名");
                        return;
                    }
                    if (etRegisterPassword.getText().length() < 6) {
                        toast("请输入不小于6位数密码");
                        return;
                    }
                    if (TextUtils.isEmpty(etRegisterPassword.getText())) {
                        toast("请正确填写密码");
                        return;
                    }
                    if (TextUtils.isEmpty(etRegisterCode.getText())) {
                        toast("请正确填写验证码");
                        return;
                    }
                    // Sends phone, password and code with an empty fourth argument; the username
                    // is only checked for presence here.
                    presenter.regist(etRegisterPhone.getText().toString(), etRegisterPassword.getText().toString(), etRegisterCode.getText().toString(), "");
                } else {
                    toast("请先同意《服务协议》");
                    return;
                }

                break;
            // Toggles agreement. The image is swapped to the opposite state before the flag flips,
            // so onselected shows while agreed and selected while not.
            case R.id.iv_register_agree:
                if (isAgree) {
                    ivRegisterAgree.setImageResource(R.mipmap.selected);
                } else {
                    ivRegisterAgree.setImageResource(R.mipmap.onselected);
                }
                isAgree = !isAgree;
                break;
        }
    }

    @Override
    public void goLoginActivity(boolean isSuccess) {
        // Stops the countdown so its callbacks no longer update the button once registration has
        // returned.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // On API 29 (Q) and below the user goes on to face registration with faceType_1, and this
        // screen stays open until the VerifyFaceEvent handler closes it. On newer versions the
        // screen simply closes. isSuccess is not read.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Intent intent = new Intent(RegisterActivity.this, RegisterAndRecognizeActivity.class);
            intent.putExtra("type", BaseVariable.faceType_1);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer may already be null after goLoginActivity cleared it, hence the check.
        if (timer != null) {
            timer.cancel();
        }
        EventBusUtil.unregister(activity);
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVerifyFaceEventSuccess(VerifyFaceEvent event) {
        finish();
    }
}
