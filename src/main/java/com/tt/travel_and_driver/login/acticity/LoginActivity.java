/*
 * Logs a driver in with phone, password and the device IMEI through LoginPresenterImpl, then
 * decides where to go. On Android 10 and lower a stored flag chooses between the main screen and a
 * face-registration screen; newer versions go straight to the main screen. A VerifyFaceEvent
 * arriving over EventBus also opens the main screen, which is why the activity registers in
 * onCreate and unregisters in onDestroy. A styled link text leads to password reset and
 * registration, and showCustomerService displays an informational dialog.
 */
package com.tt.travel_and_driver.login.acticity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.base.utils.StringUtil;
import com.tt.travel_and_driver.base.utils.SystemUtil;
import com.tt.travel_and_driver.face.activity.RegisterAndRecognizeActivity;
import com.tt.travel_and_driver.face.bean.event.VerifyFaceEvent;
import com.tt.travel_and_driver.face.config.BaseVariable;
import com.tt.travel_and_driver.login.prsenter.impl.LoginPresenterImpl;
import com.tt.travel_and_driver.login.view.LoginView;
import com.tt.travel_and_driver.main.activity.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginView, LoginPresenterImpl> implements LoginView {

    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.tv_login_forgot_and_register)
    TextView tvForgotRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle(getString(R.string.tv_login_title));
        // Registered up front so a VerifyFaceEvent posted while this screen is alive, including
        // while the face screen sits above it, reaches its handler.
        EventBusUtil.register(activity);
        initForgotRegisterTextView();


    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new LoginPresenterImpl());
    }

    /**
     * 设置忘记密码和注册TextView点击事件
     */
    private void initForgotRegisterTextView() {
        Spannable forgotAndRegister = new SpannableString(getResources().getString(R.string.tv_login_forgot_and_register));
        ClickableSpan forgotSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goActivity(ForgotPasswordActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link color matches secondary text and the underline is removed, so the links
                // look like plain text.
                ds.setColor(getResources().getColor(R.color.textSecond));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan registerSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goActivity(RegisterActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.textSecond));
                ds.setUnderlineText(false);
            }
        };

        // Spans assume the first four and last four characters of the string resource are the two
        // link words; the text must be at least four characters long or setSpan throws, and below
        // eight characters the spans overlap.
        forgotAndRegister.setSpan(forgotSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgotAndRegister.setSpan(registerSpan, forgotAndRegister.length() - 4, forgotAndRegister.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans still draw but taps never reach their onClick.
        tvForgotRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvForgotRegister.setText(forgotAndRegister);
    }

    @OnClick(R.id.btn_login_login)
    public void onViewClicked() {
        String username = etLoginUsername.getText().toString();
        String password = etLoginPassword.getText().toString();
        // Username is checked before password, so only the first missing field is reported and no
        // request is sent.
        if (StringUtil.isEmpty(username)) {
            toast("请输入手机号");
            return;
        } else if (StringUtil.isEmpty(password)) {
            toast("请输入密码");
            return;
        }
        showProgress();
        // Kept unclickable until goMainActivity runs, so a pending login cannot be submitted
        // twice.
        btnLoginLogin.setClickable(false);
        presenter.login(username, password, SystemUtil.getIMEI(activity));
    }

    @Override
    public void goMainActivity(boolean isSuccessed) {
        // Progress and the button are restored whatever the outcome; on failure nothing else
        // happens here.
        hideProgress();
        btnLoginLogin.setClickable(true);
        if (isSuccessed) {
            //如果设备的Android版本不高于10.0则使用自带的人脸识别
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                //判断是否注册了人脸
                boolean isFaceRegist = SPUtils.getBoolean("isFaceRegist", false);
                //若已经注册了人脸,且登录成功,则直接进入主页面
                if (isFaceRegist) {
                    goActivity(MainActivity.class);
                    finish();
                } else {
                    //若未注册人脸则进入注册界面
                    Intent intent = new Intent(this, RegisterAndRecognizeActivity.class);
                    // Login is not finished here, so this screen stays beneath the face screen and
                    // can still receive VerifyFaceEvent.
                    intent.putExtra("type", BaseVariable.faceType_1);
                    startActivity(intent);
                }
            } else {
                //跳过自带的人脸识别
                goActivity(MainActivity.class);
                finish();
            }

        }
    }

    @Override
    public void showCustomerService() {
        // Informational only: both buttons just close the dialog.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setMessage("请联系相关运营人员,重置设备登录!");
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so a destroyed screen no longer receives events.
        EventBusUtil.unregister(activity);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where starting an activity and
     * finishing this one must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVerifyFaceEventSuccess(VerifyFaceEvent verifyFaceEvent) {
        goActivity(MainActivity.class);
        finish();
    }
}
