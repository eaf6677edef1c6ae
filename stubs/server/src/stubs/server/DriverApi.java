/* Stand-in for the app's backend: the driver's money, qualification and messages (ports 28041,
 * 28031, 28091, 28011), and the passenger's side of an order, which the passenger's app would do. */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static stubs.server.State.object;

public class DriverApi {
    private final StubServer server;

    DriverApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("/app/driver/getDriverFlowBalance.api", call -> balance(call.driver()));
        server.on("/app/orderlist/driverWithdraw.api", call -> {
            // A missing money field reads as 0 and is refused by the check below.
            double money = call.num("money");
            call.need("cardNumber");
            // The 1e-9 margin lets a withdrawal of exactly the cent-rounded balance pass despite
            // floating-point error; for example, 12.34 against a balance of 12.34.
            if (money <= 0 || money > balance(call.driver()) + 1e-9) {
                throw new StubServer.ApiError(606, "提现金额超过可提现余额");
            }
            // Only the running withdrawn total changes; the balance is always recomputed from
            // earnings minus that total.
            call.driver().withdrawn += money;
            return balance(call.driver());
        });
        server.on("/app/driverStatistics/driverGetStatistics.api", this::statistics);
        server.on("/app/orderlist/getbills.api", call -> object("todayAmount", 0, "weekAmount", 0, "monthAmount", 0));
        server.on("/app/orderlist/bindvehicle.api", call -> object("vehicleId", call.driver().vehicleId, "carNo", ""));
        server.on("/app/driver/getDriverReviewInfo.api", call -> {
            JsonObject info = call.driver().info;
            // The review remark is returned only while reviewStatus is "2"; info is null until
            // perfectInfo has run, and then both fields are null.
            return object("list", new Object[]{object("driver", info == null ? null : info.get("driver"), "vehicle", info == null ? null : info.get("vehicle"),
                    "reviewRemark", "2".equals(call.driver().reviewStatus) ? call.driver().reviewRemark : null)});
        });
        server.on("/app/driver/perfectinfoNew.api", this::perfectInfo);
        server.on("/app/msg/msglist.api", call -> {
            List<String> kinds = call.list("acceptor");
            // Messages with driverId 0 reach every driver, and only those whose acceptor is in the
            // requested list are kept. They are sorted newest pushTime first, then paged with
            // defaults of page 1 and size 10.
            List<State.Message> mine = server.state.messages.stream()
                    .filter(m -> (m.driverId == 0 || m.driverId == call.driver().id) && kinds.contains(m.acceptor))
                    .sorted(Comparator.comparingLong((State.Message m) -> m.pushTime).reversed()).collect(Collectors.toList());
            return object("list", OrderApi.page(mine, call.integer("page", 1), call.integer("pageSize", 10)));
        });
        server.onOpen("/stub/passenger/cancel", call -> {
            State.Order order = server.state.order(call.need("orderId"));
            // A passenger cancel sets status "8" from any state and pushes at once, not through
            // publishLater.
            order.orderStatus = "8";
            server.broker.publish("/monitor/order_" + order.id, object("event", "cancel", "orderId", String.valueOf(order.id)));
            return null;
        });
        // When the passenger gives no payType, "2" is used.
        server.onOpen("/stub/passenger/pay", call -> pay(server, server.state.order(call.need("orderId")), call.has("payType") ? call.str("payType") : "2"));
        server.onOpen("/stub/passenger/joinTrip", call -> ShuttleApi.newMember(server, call));
    }

    /**
     * The order is paid: done, and the driver is told.
     */
    static Object pay(StubServer server, State.Order order, String payType) throws Exception {
        // Only an order in status "4" can be paid, so paying a second time fails with 603.
        if (!"4".equals(order.orderStatus)) {
            throw new StubServer.ApiError(603, "订单不在待支付状态");
        }
        order.orderStatus = "5";
        order.payType = payType;
        // This finishTime is the one that earnings and statistics later use to place the payment
        // on a day.
        order.finishTime = System.currentTimeMillis();
        // publishLater delays the push so the driver's app gets the pay event after this call's
        // answer.
        server.broker.publishLater("/monitor/order_" + order.id, object("event", "pay", "orderId", String.valueOf(order.id)));
        return object("id", order.id, "orderStatus", order.orderStatus, "payType", payType);
    }

    /**
     * Each finished piece of work of the driver: when it finished, and what it earned.
     */
    private List<double[]> earnings(State.Driver driver) {
        // Three sources count as earned work: orders in status "5", trips with tripStatus 40, and
        // the sub-orders with status 50 of the driver's city trips. Each becomes {finishTime,
        // amount}.
        List<double[]> earned = new ArrayList<>();
        server.state.orders.stream().filter(o -> o.driverId == driver.id && "5".equals(o.orderStatus))
                .forEach(o -> earned.add(new double[]{o.finishTime, o.orderAmount}));
        server.state.trips.stream().filter(t -> t.driverId == driver.id && t.tripStatus == 40)
                .forEach(t -> earned.add(new double[]{t.finishTime, t.amount}));
        server.state.cityTrips.stream().filter(t -> t.driverId == driver.id).flatMap(t -> t.list.stream()).filter(o -> o.orderStatus == 50)
                .forEach(o -> earned.add(new double[]{o.finishTime, o.orderAmount}));
        return earned;
    }

    private double balance(State.Driver driver) {
        // The result is rounded to cents: earnings of 25.126 minus 5 withdrawn gives 2012.6,
        // rounded to 2013, so 20.13.
        return Math.round((earnings(driver).stream().mapToDouble(e -> e[1]).sum() - driver.withdrawn) * 100) / 100.0;
    }

    /**
     * Income between two days, by day, newest first.
     */
    private Object statistics(Call call) throws Exception {
        // Dots in the dates become dashes so they can be compared as strings with the day text;
        // both ends of the range are inclusive.
        String from = call.need("startDate").replace('.', '-');
        String to = call.need("endDate").replace('.', '-');
        // The reversed TreeMap keeps one entry per day, ordered from the largest day string to the
        // smallest.
        Map<String, double[]> days = new TreeMap<>(Comparator.reverseOrder());
        for (double[] e : earnings(call.driver())) {
            String day = OrderApi.day((long) e[0]);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                // For each day, sum[0] counts the work items and sum[1] adds up their amounts.
                double[] sum = days.computeIfAbsent(day, d -> new double[2]);
                sum[0]++;
                sum[1] += e[1];
            }
        }
        List<Object> records = days.entrySet().stream().map(d -> object("date", d.getKey(), "orderNum", (int) d.getValue()[0], "orderSumAmount", d.getValue()[1]))
                .collect(Collectors.toList());
        // The total covers every day in the range, not just the returned page; pages default to
        // page 1 and 15 records.
        return object("totalOrderAmount", days.values().stream().mapToDouble(d -> d[1]).sum(),
                "records", OrderApi.page(records, call.integer("page", 1), call.integer("limit", 15)));
    }

    /**
     * Stores the driver's and vehicle's information as the review will read it; the driver now
     * waits for the review.
     */
    private Object perfectInfo(Call call) throws Exception {
        JsonObject in = call.json;
        // All five required fields are checked before anything is written, so a missing one fails
        // with 400 and leaves the driver unchanged.
        for (String key : new String[]{"userName", "pinCode", "driverLicense", "city", "carNo"}) {
            call.need(key);
        }
        JsonObject driver = new JsonObject();
        JsonObject vehicle = new JsonObject();
        // Each pair maps a request field to the name it is stored under; for example,
        // cardFrontFile is stored as cardFront. Only fields present in the request are copied, as
        // the JSON values that were sent.
        String[][] driverFields = {{"city", "city"}, {"driverType", "driverType"}, {"userName", "userName"}, {"pinCode", "pinCode"},
                {"driverLicense", "driverLicense"}, {"cardFrontFile", "cardFront"}, {"cardBackFile", "cardBack"},
                {"driverLicenseFrontFile", "driverLicenseFront"}, {"driverLicenseBackFile", "driverLicenseBack"},
                {"drivingLicenseFrontFile", "drivingLicenseFront"}, {"drivingLicenseBackFile", "drivingLicenseBack"},
                {"drivingLicensePageBack", "drivingLicensePageBack"}, {"carPhotoFile1", "carPhoto1"}, {"carPhotoFile2", "carPhoto2"},
                {"carPhotoFile3", "carPhoto3"}, {"carPhotoFile4", "carPhoto4"}, {"peopleCarFile", "peopleCar"},
                {"handheldCardFile", "handheldCard"}, {"netcarCertificateFile", "netcarCertificate"}, {"roadTransportPermitFile", "roadTransportPermit"}};
        for (String[] f : driverFields) {
            if (in.has(f[0])) {
                driver.add(f[1], in.get(f[0]));
            }
        }
        // An absent licenseTime becomes -28800000 through millis.
        driver.addProperty("licenseTime", millis(call.str("licenseTime")));
        String[][] vehicleFields = {{"owner", "ownerName"}, {"carType", "carType"}, {"carNo", "carNo"}, {"brand", "brand"}, {"vehicleColor", "vehicleColor"}};
        for (String[] f : vehicleFields) {
            if (in.has(f[0])) {
                vehicle.add(f[1], in.get(f[0]));
            }
        }
        // The request's registrationDate is stored as the vehicle's certifyDateA.
        vehicle.addProperty("certifyDateA", millis(call.str("registrationDate")));
        JsonObject info = new JsonObject();
        info.add("driver", driver);
        info.add("vehicle", vehicle);
        // The info object is replaced as a whole, so fields from an earlier submission that are
        // absent now are dropped.
        call.driver().info = info;
        call.driver().userName = call.str("userName");
        // Status "5" with this remark marks the driver as waiting for review.
        call.driver().reviewStatus = "5";
        call.driver().reviewRemark = "资料审核中";
        return null;
    }

    /**
     * A day written yyyy-MM-dd, or millis, as millis; -28800000 (the epoch in China) when empty.
     */
    static long millis(String day) throws Exception {
        if (day.isEmpty()) {
            return -28800000L;
        }
        // A string of digits only is taken as millis already.
        if (day.matches("\\d+")) {
            return Long.parseLong(day);
        }
        // The pattern is read in GMT+8; SimpleDateFormat is lenient by default, so an out-of-range
        // month or day rolls over instead of failing, and text that does not match throws
        // ParseException.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        return format.parse(day).getTime();
    }
}
