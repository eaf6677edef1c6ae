/*
 * Runs the startup screen: it shows the app version, waits two seconds, then goes through the
 * startup steps in a fixed order. On the first launch an agreement popup appears first. After it,
 * or directly on later launches, a root check either blocks the app with a dialog or moves on to
 * the runtime permission request. That request calls initAmap and activeEngine for whatever was
 * granted and asks the presenter to check the version. The view callbacks then show a forced
 * update dialog or route to login, face registration or the main screen, and a VerifyFaceEvent on
 * the EventBus finishes the face path into the main screen.
 */
package com.tt.travel_and_driver.login.acticity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.azhon.appupdate.manager.DownloadManager;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.activity.CommonWebActivity;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.GlobalUtil;
import com.tt.travel_and_driver.base.utils.LogUtils;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.utils.RootUtil;
import com.tt.travel_and_driver.face.activity.RegisterAndRecognizeActivity;
import com.tt.travel_and_driver.face.bean.event.VerifyFaceEvent;
import com.tt.travel_and_driver.face.config.BaseVariable;
import com.tt.travel_and_driver.login.bean.VersionBean;
import com.tt.travel_and_driver.login.prsenter.impl.WelcomePresenterImpl;
import com.tt.travel_and_driver.login.view.WelcomeView;
import com.tt.travel_and_driver.main.activity.MainActivity;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends BaseActivity<WelcomeView, WelcomePresenterImpl> implements WelcomeView {
    @BindView(R.id.iv_welcome_pic)
    ImageView ivWelcomePic;
    @BindView(R.id.tv_welcome_version_name)
    TextView tvWelcomeVersionName;
    /**
     * Both are read in initData and passed to checkVersion; versionName is also shown in the
     * version label.
     */
    private String packageName;
    private String versionName;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new WelcomePresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        // Registered so a VerifyFaceEvent can finish this screen; unregistered in onDestroy.
        EventBusUtil.register(activity);
        MyApplication.getInstance().writeCheckNewOrderAvailableData("WelcomeActivity页面");
    }

    private void initData() {
        packageName = GlobalUtil.getPackageName(activity);
        versionName = GlobalUtil.getAppVersion(activity);
        tvWelcomeVersionName.setText("当前版本v" + versionName);
        // java.util.Timer runs the task on its own background thread, so the UI work is posted
        // with runOnUiThread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Back may have closed the screen before the two seconds were up.
                        if (isFinishing()) {
                            return;
                        }
                        // isFirst defaults to true and is cleared only when the agreement is
                        // accepted, so the popup returns on every launch until then.
                        if (SPUtils.getBoolean("isFirst", true)) {
                            initAgreement();
                        } else {
                            initRootCheck();
                        }
                    }
                });
                // Cancelling from inside the task ends the timer thread after this single run.
                timer.cancel();
            }
        }, 2000);
    }


    /**
     * 申请权限
     */
    public void requestPermission() {
        // Location, phone state and storage permissions are requested together. The denied branch
        // checks each group on its own, so partial grants still start the matching service.
        String[] mPermissionList = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsUtil.requestPermission(MyApplication.getInstance(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                Logger.e("22222222222222222222222");
                MyApplication.getInstance().initAmap();
                MyApplication.getInstance().activeEngine();
                presenter.checkVersion(versionName, packageName);
            }

            @Override
            public void permissionDenied(String[] permission) {
                // initAmap needs both location permissions and activeEngine needs phone state.
                // Each runs only if its own permissions are held, and the version check runs
                // either way.
                if (PermissionsUtil.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {  //验证是否许可权限
                    Logger.e("1231231312");
                    MyApplication.getInstance().initAmap();
                }
                if (PermissionsUtil.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)) {  //验证是否许可权限
                    Logger.e("1231231312");
                    MyApplication.getInstance().activeEngine();
                }
                presenter.checkVersion(versionName, packageName);
            }
        }, mPermissionList);
    }

    @Override
    public void showUpdateDialog(VersionBean version) {
        // Posted to the UI thread so the dialog is built on the main thread even when this
        // callback arrives from another thread.
        runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);
                builder.setTitle("更新提示框");
                builder.setIcon(R.mipmap.ic_driver);
                builder.setMessage(version.getRemark_());
                // Only a positive button is set and the dialog is not cancelable, so there is no
                // way to skip it and move on from here. Tapping the button downloads the APK from
                // version.getUrl_all() into a folder on external storage.
                builder.setPositiveButton(R.string.dialog_confirm_update_btn_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadManager manager = DownloadManager.getInstance(WelcomeActivity.this);
                        manager.setApkName("driver.apk")
                                .setApkUrl(version.getUrl_all())
                                .setDownloadPath(Environment.getExternalStorageDirectory() + "/TjTripDriver")
                                .setSmallIcon(R.mipmap.ic_driver)
                                .download();
                    }
                });
                AlertDialog ad = builder.create();
                ad.setCancelable(false);
                ad.show();
            }
        });
    }

    @Override
    public void goMainActivity(boolean isSuccess) {
        // Not logged in goes to LoginActivity. Logged in on API 29 or lower without isFaceRegist
        // goes to face registration with faceType_1 and leaves this screen open for the
        // VerifyFaceEvent handler. Every other logged-in case goes straight to MainActivity.
        if (SPUtils.getBoolean("isLogin", false)) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (SPUtils.getBoolean("isFaceRegist", false)) {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, RegisterAndRecognizeActivity.class);
                    intent.putExtra("type", BaseVariable.faceType_1);
                    startActivity(intent);
                }
            } else {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
        }
    }

    private void initRootCheck() {
        // On a rooted device the only way out is the confirm button, which closes this screen; the
        // permission request and everything after it never run.
        if (RootUtil.isDeviceRooted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_driver)
                    .setTitle("Root危险提示")
                    .setMessage("您的设备已开启ROOT权限,请关闭后使用")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // show holds the dialog returned by builder.show(), which is assigned
                            // before any click can arrive.
                            show.dismiss();
                            WelcomeActivity.this.finish();
                        }
                    })
                    .create();
            show = builder.show();
        } else {
            requestPermission();
        }
    }

    /**
     * Builds the first-launch popup from agreement.txt and links characters 149 to 159 (11
     * characters, end index exclusive) to the privacy text shown in CommonWebActivity. The text
     * must be at least 160 characters or setSpan throws, and that includes the empty result
     * returned when reading fails.
     */
    private void initAgreement() {
        String agreement = readAgreement();
        SpannableString spannableString = new SpannableString(agreement);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtils.e("121212122");
                Intent intent = new Intent(activity, CommonWebActivity.class);
                intent.putExtra("urlPath", "file:///android_asset/privacy.txt");
                intent.putExtra("urlTitle", "乘客使用协议及隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.white));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 149, 160, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        View popview = LayoutInflater.from(this).inflate(R.layout.layout_pop_agreement, null);
        TextView cancle = popview.findViewById(R.id.tv_pop_agreement_cancle);
        TextView agree = popview.findViewById(R.id.tv_pop_agreement_agree);
        TextView agreementContent = popview.findViewById(R.id.tv_pop_agreement_message);

        // LinkMovementMethod makes the span tappable, and the transparent highlight hides the
        // press background.
        agreementContent.setMovementMethod(LinkMovementMethod.getInstance());
        agreementContent.setText(spannableString);
        agreementContent.setHighlightColor(getResources().getColor(android.R.color.transparent));

        PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // setOutsideTouchable(false) keeps touches outside the popup from dismissing it, so one of
        // its two buttons has to be used.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(popview, Gravity.CENTER, 0, 0);

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Only agreeing clears isFirst. Cancelling still continues to the root check, but
                // the popup returns on the next launch.
                SPUtils.putBoolean("isFirst", false);
                initRootCheck();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                initRootCheck();
            }
        });
    }

    /**
     * Reads the asset the same way as the registration screen: the buffer is sized from
     * available(), filled by one read and decoded with the default charset, and an empty string is
     * returned if anything throws.
     */
    private String readAgreement() {
        String result = "";
        try {
            InputStream inputStream = getAssets().open("agreement.txt");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(activity);
    }

    /**
     * Set by initRootCheck and read by its confirm handler.
     */
    private AlertDialog show;


    /**
     * Arrives on the main thread after face verification. It opens MainActivity and closes this
     * screen, completing the path started in goMainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVerifyFaceEventSuccess(VerifyFaceEvent event) {
        goActivity(MainActivity.class);
        finish();
    }
}
