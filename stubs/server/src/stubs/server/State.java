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
    static final long MINUTE = 60_000L;
    static final long DAY = 24 * 60 * MINUTE;
    public Version version;
    public List<Driver> drivers = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Trip> trips = new ArrayList<>();
    public List<CityTrip> cityTrips = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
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
        /** Submitted qualification: the DriverInfo the app sent, as it sent it. */
        public JsonObject info;
        public double withdrawn;
        public transient Long onDutySince;
        /** Minutes on duty today, before the current turn. */
        public long dutyMinutes;
    }

    /**
     * A new-energy, ride-hailing or taxi order. orderType "1" real-time, "2" booking, "3" taken
     * at the roadside; orderStatus "1" waiting for a driver, "2" accepted, "2.2" on the way, "2.5"
     * at the pick-up, "3" in trip, "3.5" arrived, "4" waiting for payment, "5" done, "8" cancelled.
     */
    public static class Order {
        public long id;
        public long memberId;
        public String memberPhone;
        public long driverId;
        public String driverType;
        public String orderType;
        public String orderStatus;
        public String orderStart;
        public String orderEnd;
        public double startLat;
        public double startLon;
        public double endLat;
        public double endLon;
        /** Minutes from the start of the stand-in: when the order was called (or booked for). */
        public long callIn;
        public long orderCalltime;
        public long orderStarttime;
        public double orderAmount;
        public double distance;
        public String behalfName;
        public String behalfPhone;
        public String payType;
        /** Days before the start of the stand-in that a done order finished. */
        public Integer finishedDaysAgo;
        public long finishTime;
        public List<double[]> track = new ArrayList<>();
    }

    /**
     * A shuttle carpool trip: 10 waiting to start, 20 picking up, 30 dropping off, 40 done.
     */
    public static class Trip {
        public long id;
        public long tripId;
        public long driverId;
        public int tripStatus;
        public long startIn;
        public long earliestTime;
        public long latestTime;
        public int isChartered;
        public List<Site> siteIdList = new ArrayList<>();
        public List<Piece> ftPieceOrderlists = new ArrayList<>();
        public double amount;
        public Integer finishedDaysAgo;
        public long finishTime;
    }

    public static class Site {
        public String siteName;
    }

    /**
     * A passenger's part of a shuttle trip: 20 to pick up, 25 ticket to check, 30 on board, 40 off.
     */
    public static class Piece {
        public long pieceId;
        public int orderStatus;
        public String memberPhoneNumber;
        public int specialMark;
        public Long flightArrTimeActualDate;
        public double getOnRouteLat;
        public double getOnRouteLon;
        public double getOffRouteLat;
        public double getOffRouteLon;
        public String memberStartPointName;
        public String memberEndPointName;
        public long estimatePickUpEarliestTime;
        public long estimatePickUpLatestTime;
        public int pickUpOrder;
        public int getOffOrder;
    }

    /**
     * An intercity trip of a driver, with its passengers' orders.
     */
    public static class CityTrip {
        public String id;
        public long driverId;
        public String startName;
        public String endName;
        public long startIn;
        public long planStartTime;
        public List<CityOrder> list = new ArrayList<>();
    }

    /**
     * A member order of an intercity trip: 10 accepted, 20 started, 30 arrived at the pick-up,
     * 40 on board, 50 off, 60 cancelled.
     */
    public static class CityOrder {
        public String id;
        public String startName;
        public String endName;
        public double startLat;
        public double startLon;
        public double endLat;
        public double endLon;
        public int orderStatus;
        public int payStatus;
        public int memberNum;
        public double orderAmount;
        public String contactName;
        public String contactPhoneNumber;
        public Integer finishedDaysAgo;
        public long finishTime;
        public List<Passenger> passengerList = new ArrayList<>();
    }

    public static class Passenger {
        public String passengerName;
        public int passengerType;
        public String certificateCode;
        public String phoneNumber;
        public String guardianCertificateCode;
        public String guardianCertificatePhoneNumber;
    }

    /**
     * A message to drivers: acceptor "0" and "9" are the two tabs of the messages screen.
     */
    public static class Message {
        public long driverId;
        public String acceptor;
        public String messageTitle;
        public String messageContent;
        public long hoursAgo;
        public long pushTime;
    }

    static State load(Path file) throws IOException {
        State state = StubServer.GSON.fromJson(new String(StubServer.read(file), StandardCharsets.UTF_8), State.class);
        state.codes = new HashMap<>();
        state.objects = new HashMap<>();
        long now = System.currentTimeMillis();
        for (Order o : state.orders) {
            o.orderCalltime = now + o.callIn * MINUTE;
            o.orderStarttime = o.orderCalltime;
            o.finishTime = o.finishedDaysAgo == null ? 0 : now - o.finishedDaysAgo * DAY;
        }
        for (Trip t : state.trips) {
            t.tripId = t.id;
            t.earliestTime = now + t.startIn * MINUTE;
            t.latestTime = t.earliestTime + 30 * MINUTE;
            t.finishTime = t.finishedDaysAgo == null ? 0 : now - t.finishedDaysAgo * DAY;
            for (Piece p : t.ftPieceOrderlists) {
                p.estimatePickUpEarliestTime = t.earliestTime + (p.pickUpOrder - 1) * 10 * MINUTE;
                p.estimatePickUpLatestTime = p.estimatePickUpEarliestTime + 10 * MINUTE;
            }
        }
        for (CityTrip t : state.cityTrips) {
            t.planStartTime = now + t.startIn * MINUTE;
            for (CityOrder o : t.list) {
                o.finishTime = o.finishedDaysAgo == null ? 0 : now - o.finishedDaysAgo * DAY;
            }
        }
        for (Message m : state.messages) {
            m.pushTime = now - m.hoursAgo * 60 * MINUTE;
        }
        return state;
    }

    public Driver driverByUuid(String uuid) {
        return drivers.stream().filter(d -> uuid.equals(d.uuid)).findFirst().orElse(null);
    }

    public Driver driverByPhone(String phone) {
        return drivers.stream().filter(d -> phone.equals(d.phoneNumber)).findFirst().orElse(null);
    }

    public Order order(String id) throws StubServer.ApiError {
        return orders.stream().filter(o -> String.valueOf(o.id).equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(404, "订单不存在"));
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
