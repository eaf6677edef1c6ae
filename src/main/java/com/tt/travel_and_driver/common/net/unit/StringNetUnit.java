/*
 * Runs a call whose answer is raw text. handle parses the text as JSON and reads its code and
 * message, and the whole unparsed text goes to onSuc only when dispatch sees SUCCESS.
 */
package com.tt.travel_and_driver.common.net.unit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.tt.travel_and_driver.common.net.listener.NetStringListener;

import retrofit2.Call;

/**
 * A request whose answer is read as text; onSuc gets the whole answer for its caller to parse.
 */
public class StringNetUnit extends NetUnit<String> {
    private NetStringListener listener;

    public StringNetUnit setCall(Call<String> call) {
        this.call = call;
        return this;
    }

    public StringNetUnit request(NetStringListener listener) {
        this.listener = listener;
        enqueue(listener);
        return this;
    }

    @Override
    protected void handle(String body, Listener l) {
        JsonObject json;
        try {
            json = parse(body);
        } catch (JsonParseException e) {
            l.onSysErr(-1, e.getMessage());
            return;
        }
        // An empty body, which Gson parses to null, or JSON without a code field, is reported as a
        // system error whose message is the raw text.
        if (json == null || !json.has("code")) {
            l.onSysErr(-1, body);
            return;
        }
        // A missing or JSON-null message becomes an empty string, so this path never passes null
        // to onFail.
        String message = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : "";
        dispatch(json.get("code").getAsInt(), message, () -> listener.onSuc(body), l);
    }
}
