/*
 * Android service that, once created, registers itself with MyApplication, starts AMap location
 * updates that keep lastLocation current, and connects MqttManager's shared client on a background
 * thread. As the client's callback, it logs connection changes, posts MqttConnectBean on each
 * completed connection, and sorts every incoming JSON message by its "event" field into EventBus
 * events. It also starts and stops a MediaRecorderManager on request. onDestroy stops the connect
 * loop and the location updates, then unregisters from MyApplication.
 */
package com.tt.travel_and_driver.common.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.manager.MediaRecorderManager;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.common.mqtt.bean.MqttConnectBean;
import com.tt.travel_and_driver.intercity.bean.event.RefreshInterCityEvent;
import com.tt.travel_and_driver.main.bean.event.AcceptOrderEvent;
import com.tt.travel_and_driver.main.bean.event.PassengerCancelOrderEvent;
import com.tt.travel_and_driver.main.bean.event.PassengerPaySuccessEvent;
import com.tt.travel_and_driver.main.bean.event.RefreshBookOrderEvent;
import com.tt.travel_and_driver.main.bean.event.RefreshPendingOrderEvent;
import com.tt.travel_and_driver.main.bean.event.RefreshTripStatusEvent;
import com.tt.travel_and_driver.main.bean.event.TripNewMemberEvent;
import com.tt.travel_and_driver.newenergy.bean.event.NewEnergyOrderEvent;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.nio.charset.StandardCharsets;

/**
 * Runs while the app does: locates the driver, keeps MqttManager's client connected to the
 * broker, and turns each message on the subscribed topics into the event its screens wait for.
 * It also holds the in-trip recording.
 */
public class MqttService extends Service implements MqttCallbackExtended {
    /**
     * This is the pause, in milliseconds, between failed first-connection attempts.
     */
    private static final long RETRY_MILLIS = 5000;
    /**
     * Null until the first location arrives; each update replaces it.
     */
    public AMapLocation lastLocation;
    private AMapLocationClient locationClient;
    private MediaRecorderManager mediaRecorderManager;
    private Thread connector;
    /**
     * This is volatile because onDestroy clears it on the main thread while the connect loop reads
     * it on its own thread.
     */
    private volatile boolean running;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering first lets other code reach this service as soon as onCreate runs.
        MyApplication.getInstance().setMqttService(this);
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(location -> lastLocation = location);
        locationClient.startLocation();
        running = true;
        // MqttClient.connect blocks, so connecting runs off the main thread.
        connector = new Thread(this::connect, "mqtt-connect");
        connector.start();
    }

    /**
     * Tries until the broker answers; later losses are mended by the client itself.
     */
    private void connect() {
        MqttClient client = MqttManager.getMqttClient();
        // With no client from MqttManager there is nothing to connect, and the thread just ends.
        if (client == null) {
            return;
        }
        // The callback is set before connecting so that connectComplete also fires for the first
        // connection.
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        // Automatic reconnect lets Paho restore later drops on its own, which is why the loop
        // below only covers the first connection. With a clean session the broker keeps no
        // subscriptions across connections, so MqttConnectBean prompts screens to subscribe again.
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        // Paho takes these in seconds: a 10 second connect timeout and a 20 second keep-alive.
        options.setConnectionTimeout(10);
        options.setKeepAliveInterval(20);
        // The loop stops once the client reports it is connected or the service is being
        // destroyed. Each failure is logged and followed by a wait of RETRY_MILLIS.
        while (running && !client.isConnected()) {
            try {
                client.connect(options);
            } catch (Exception e) {
                Logger.e("mqtt connect failed: " + e.getMessage());
                try {
                    Thread.sleep(RETRY_MILLIS);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        // The server URI is logged through MyApplication for first connections and automatic
        // reconnects alike.
        MyApplication.getInstance().writeCheckNewOrderAvailableData("mqtt连接成功 " + serverURI);
        // Posted on every connection, reconnects included, because the clean session drops earlier
        // subscriptions.
        EventBusUtil.post(new MqttConnectBean());
    }

    @Override
    public void connectionLost(Throwable cause) {
        // If cause is null, the concatenation simply writes "null".
        MyApplication.getInstance().writeCheckNewOrderAvailableData("mqtt连接断开 " + cause);
    }

    /**
     * Nothing here publishes, so delivery acknowledgements need no handling.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    /**
     * The message's "event" tells what happened; an order push carries its handlerType instead.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // The payload bytes are decoded as UTF-8 and logged before parsing.
        String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
        MyApplication.getInstance().writeCheckNewOrderAvailableData("mqtt " + topic + " " + payload);
        // The payload sits in MyApplication's queue while it is dispatched and is removed after
        // the switch.
        MyApplication.getInstance().queue.offer(payload);
        Gson gson = new Gson();
        JsonObject json = gson.fromJson(payload, JsonObject.class);
        // A missing "event" or "orderId" becomes an empty string; an empty event falls to the
        // default branch and is only logged.
        String event = json.has("event") ? json.get("event").getAsString() : "";
        String orderId = json.has("orderId") ? json.get("orderId").getAsString() : "";
        switch (event) {
            case "order":
                NewEnergyOrderEvent order = gson.fromJson(json, NewEnergyOrderEvent.class);
                // A handlerType of 1 or 5 also subscribes to that order's follow-up before the
                // event is posted.
                if (order.getHandlerType() == 1 || order.getHandlerType() == 5) {
                    MqttManager.startSubscribeFollowOrder(order.getOrderId());
                }
                EventBusUtil.post(order);
                break;
            case "cancel":
                // Cancel and pay each post their own event first and then a pending-order refresh,
                // in that order.
                EventBusUtil.post(new PassengerCancelOrderEvent(orderId));
                EventBusUtil.post(new RefreshPendingOrderEvent());
                break;
            case "pay":
                EventBusUtil.post(new PassengerPaySuccessEvent());
                EventBusUtil.post(new RefreshPendingOrderEvent());
                break;
            case "bookOrder":
                EventBusUtil.post(new RefreshBookOrderEvent());
                break;
            case "tripAccept":
                EventBusUtil.post(new AcceptOrderEvent(orderId));
                break;
            case "tripStatus":
                EventBusUtil.post(new RefreshTripStatusEvent());
                break;
            case "tripNewMember":
                EventBusUtil.post(new TripNewMemberEvent(orderId));
                break;
            case "interCity":
                RefreshInterCityEvent interCity = new RefreshInterCityEvent();
                // The topic travels with the event, so the receiver can tell which subscription
                // the message came on.
                interCity.setTopic(topic);
                interCity.setMemberOrderId(orderId);
                EventBusUtil.post(interCity);
                break;
            default:
                // Unknown events are only logged, together with their topic and payload.
                Logger.e("unknown push " + topic + " " + payload);
        }
        MyApplication.getInstance().queue.remove(payload);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    /**
     * Each call makes and starts a new recorder, which stopMediaRecord later ends.
     */
    public void initMediaRecord() {
        mediaRecorderManager = new MediaRecorderManager(this);
        mediaRecorderManager.start();
    }

    public void stopMediaRecord(String tripId) {
        // Does nothing when no recorder is held. Otherwise it stops the recorder with the trip id
        // and drops the reference, so a second stop does nothing.
        if (mediaRecorderManager != null) {
            mediaRecorderManager.stop(tripId);
            mediaRecorderManager = null;
        }
    }

    @Override
    public void onDestroy() {
        // running is cleared before the interrupt, so the loop makes no further attempt once it is
        // woken from its sleep or its current attempt fails.
        running = false;
        connector.interrupt();
        locationClient.stopLocation();
        // Unregistering stops MyApplication from handing out this destroyed service.
        MyApplication.getInstance().setMqttService(null);
        super.onDestroy();
    }
}
