/* Stand-in for AppUpdate's DownloadManager (com.azhon.appupdate), which is not served: downloads
 * the apk over HTTP into the download path, showing its progress in a notification, then hands it
 * to the system installer through the app's FileProvider (authority: package + ".fileprovider"). */
package com.azhon.appupdate.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static final String CHANNEL = "appUpdate";
    private static final int NOTIFICATION_ID = 1011;
    private static DownloadManager instance;
    private final Context context;
    private String apkName;
    private String apkUrl;
    private String downloadPath;
    private int smallIcon;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public File getApkFile() {
        return new File(downloadPath, apkName);
    }

    /**
     * Starts downloading at once on a plain thread, with no check of the URL, name or icon. The
     * library instead runs the download in a service, and first refuses an empty apkUrl or an
     * apkName that does not end in .apk.
     */
    public void download() {
        new Thread(this::run, "appUpdate").start();
    }

    private void run() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "AppUpdate", NotificationManager.IMPORTANCE_LOW));
        Notification.Builder notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(smallIcon).setContentTitle(apkName).setProgress(100, 0, false);
        manager.notify(NOTIFICATION_ID, notification.build());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            long total = connection.getContentLengthLong();
            File file = getApkFile();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        manager.notify(NOTIFICATION_ID, notification.setProgress(100, (int) (done * 100 / total), false).build());
                    }
                }
            }
            manager.notify(NOTIFICATION_ID, notification.setProgress(0, 0, false).setContentText("下载完成").build());
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(install));
        } catch (Exception e) {
            manager.notify(NOTIFICATION_ID, notification.setProgress(0, 0, false).setContentText("下载失败").build());
        }
    }
}
