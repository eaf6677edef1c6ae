package com.tt.travel_and_driver.common.net.unit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tt.travel_and_driver.base.utils.CToast;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.common.net.bean.BaseStateModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One request in flight. The answer's code decides the listener's callback: SUCCESS is onSuc,
 * another code onFail, an HTTP error or an unreadable answer onSysErr, no answer onNetErr. A 401,
 * as code or as HTTP status, is also posted as a BaseStateModel. A cancelled request calls nothing.
 *
 * @param <R> what the call answers
 */
public abstract class NetUnit<R> {
    public static final int SUCCESS = 200;
    public static final int UNAUTHORIZED = 401;
    protected static final Gson GSON = new Gson();
    protected Call<R> call;

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    protected void enqueue(final Listener listener) {
        listener.onLoadStart();
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> c, Response<R> response) {
                if (c.isCanceled()) {
                    return;
                }
                try {
                    if (response.code() == UNAUTHORIZED) {
                        EventBusUtil.post(new BaseStateModel(UNAUTHORIZED));
                        listener.onFail(UNAUTHORIZED, response.message());
                    } else if (!response.isSuccessful() || response.body() == null) {
                        listener.onSysErr(response.code(), response.message());
                    } else {
                        handle(response.body(), listener);
                    }
                } finally {
                    listener.onLoadFinished();
                }
            }

            @Override
            public void onFailure(Call<R> c, Throwable t) {
                if (c.isCanceled()) {
                    return;
                }
                if (t instanceof IOException) {
                    listener.onNetErr();
                } else {
                    listener.onSysErr(-1, String.valueOf(t.getMessage()));
                }
                listener.onLoadFinished();
            }
        });
    }

    /**
     * Reads the code and message of an answer and calls the listener by them.
     */
    protected abstract void handle(R body, Listener listener);

    protected static void dispatch(int code, String message, Runnable onSuc, Listener listener) {
        if (code == SUCCESS) {
            onSuc.run();
            return;
        }
        if (code == UNAUTHORIZED) {
            EventBusUtil.post(new BaseStateModel(UNAUTHORIZED));
        }
        listener.onFail(code, message);
    }

    protected static JsonObject parse(String body) {
        return GSON.fromJson(body, JsonObject.class);
    }

    /**
     * The callbacks NetBeanListener and NetStringListener share. Unless a listener says
     * otherwise, a failure is only shown as its message.
     */
    public interface Listener {
        default void onFail(int code, String msg) {
            CToast.showShort(msg);
        }

        default void onSysErr(int code, String msg) {
            CToast.showShort(msg);
        }

        default void onNetErr() {
            CToast.showShort("网络异常");
        }

        default void onLoadStart() {
        }

        default void onLoadFinished() {
        }
    }
}
