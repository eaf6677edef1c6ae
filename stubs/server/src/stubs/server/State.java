/* Stand-in for the app's backend: everything it holds, seeded from data.json. */
package stubs.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {
    public Version version;
    public List<Driver> drivers = new ArrayList<>();
    /** SMS codes sent, by phone and type ("1" register, "2" reset password). */
    public transient Map<String, String> codes = new HashMap<>();
    /** OSS objects and uploaded files, by "bucket/key". */
    public transient Map<String, byte[]> objects = new HashMap<>();

    public static class Version {
        public String version;
        public String remark;
        public String file;
    }

    public static class Driver {
        public long id;
        public String phoneNumber;
        public String password;
        public String userName;
        public String nickName;
        public String sex;
        public String driverType;
        public String cityCode;
        public String uuid;
        /** The device the driver first logged in from; null until then. */
        public String deviceId;
        public String reviewStatus;
        public String reviewRemark;
        public String vehicleId;
        public double score;
        public String status;
        public String userPicture;
        public int isTest;
    }

    static State load(Path file) throws IOException {
        State state = StubServer.GSON.fromJson(new String(StubServer.read(file), StandardCharsets.UTF_8), State.class);
        state.codes = new HashMap<>();
        state.objects = new HashMap<>();
        return state;
    }

    public Driver driverByUuid(String uuid) {
        return drivers.stream().filter(d -> uuid.equals(d.uuid)).findFirst().orElse(null);
    }

    public Driver driverByPhone(String phone) {
        return drivers.stream().filter(d -> phone.equals(d.phoneNumber)).findFirst().orElse(null);
    }

    long nextId(List<? extends Object> items) {
        long max = 0;
        for (Object item : items) {
            max = Math.max(max, StubServer.GSON.toJsonTree(item).getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], StubServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }
}
