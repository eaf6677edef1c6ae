package com.tt.travel_and_driver.common.net.manager;

import android.os.Handler;
import android.os.Looper;

import com.tt.travel_and_driver.base.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. The services name absolute URLs; every request carries the
 * driver's uuid, and the callbacks come on the main thread.
 *
 * <p>The one setting "travel.host" (a system property, or the environment variable TRAVEL_HOST)
 * points every outside server at one host: each request then goes to http://HOST with the port
 * and path it names (one that names no port, to 28081), MQTT to tcp://HOST:58919 and OSS to
 * http://HOST:28081. Unset, the URLs stand as they are.
 */
public class HttpManager {
    public static final String HOST = System.getProperty("travel.host", System.getenv("TRAVEL_HOST"));
    private static final int OSS_PORT = 28081;
    private static HttpManager instance;
    private static String uuId;
    private final OkHttpClient client;
    private final Retrofit retrofit;

    private HttpManager() {
        final Handler main = new Handler(Looper.getMainLooper());
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder()
                            .url(redirect(request.url()))
                            .header("uuid", getuuId())
                            .build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * The client every request goes through; pictures go through it too.
     */
    public OkHttpClient client() {
        return client;
    }

    public <S> S req(Class<S> service) {
        return retrofit.create(service);
    }

    /**
     * The uuid the server gave at login; it goes with every later request.
     */
    public static void setuuId(String uuid) {
        uuId = uuid;
    }

    private static String getuuId() {
        return uuId != null ? uuId : SPUtils.getString("driverUuid", "");
    }

    /**
     * A URL on the setting's host; one with no port of its own (an image or file host) goes to
     * the file host's port.
     */
    public static HttpUrl redirect(HttpUrl url) {
        if (HOST == null) {
            return url;
        }
        int port = url.port() == HttpUrl.defaultPort(url.scheme()) ? OSS_PORT : url.port();
        return url.newBuilder().scheme("http").host(HOST).port(port).build();
    }

    /**
     * The MQTT broker's URI, on the setting's host when it is set.
     */
    public static String redirectBroker(String uri) {
        return HOST == null ? uri : "tcp://" + HOST + uri.substring(uri.lastIndexOf(':'));
    }

    public static String ossEndpoint(String region) {
        return HOST == null ? "https://" + region + ".aliyuncs.com" : "http://" + HOST + ":" + OSS_PORT;
    }
}
