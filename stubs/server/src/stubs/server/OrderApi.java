/* Stand-in for the app's backend: the order service's new-energy, ride-hailing and taxi orders
 * (port 28031), their payment (28051), and the driver's work time (28041). */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static stubs.server.State.object;

public class OrderApi {
    static final double START_PRICE = 10;
    static final double PRICE_PER_KM = 2.5;
    private final StubServer server;

    OrderApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("/app/driver/worktime.api", this::goOnDuty);
        server.on("/app/orderlist/workout.api", this::goOffDuty);
        server.on("/app/driver/worktimeCheck.api", call -> null);
        server.on("/app/device/updatetoken.api", call -> null);
        server.on("/app/orderlist/getDriverDayFlowBalance.api", call -> today(call.driver(), doneOrders(call.driver(), call.str("date"))));
        server.on("/app/orderlist/queryorderlist.api", this::queryOrderList);
        server.on("/app/orderlist/orderlist_reserve.api", call -> object("list", server.state.orders.stream()
                .filter(o -> "2".equals(o.orderType) && "1".equals(o.orderStatus) && o.driverId == 0 && sameKind(o, call.driver()))
                .sorted(Comparator.comparingLong(o -> o.orderCalltime)).collect(Collectors.toList())));
        server.on("/app/orderlist/bindbookorder.api", this::bindOrder);
        server.on("/app/orderlist/bindorder.api", this::bindOrder);
        server.on("/app/orderlist/orderdetail.api", call -> server.state.order(call.need("orderId")));
        server.on("/app/orderlist/rejectorder.api", call -> null);
        server.on("/app/orderlist/driverdeparture.api", call -> step(call, "2", "2.2"));
        server.on("/app/orderlist/driverarrival.api", call -> step(call, "2.2", "2.5"));
        server.on("/app/orderlist/bindmember.api", call -> step(call, "2.5", "3"));
        server.on("/app/orderlist/getmember.api", call -> object("phoneNumber", server.state.orders.stream()
                .filter(o -> String.valueOf(o.memberId).equals(call.str("memberId"))).map(o -> o.memberPhone).findFirst().orElse("")));
        server.on("/app/orderlist/ordertrack.api", call -> object("list", track(server.state.order(call.need("orderId"))).stream()
                .map(p -> object("lat", p[0], "lon", p[1])).collect(Collectors.toList())));
        server.on("/app/orderlist/payment.api", this::bill);
        server.on("/app/order/paydetail.api", call -> {
            State.Order order = server.state.order(call.need("orderId"));
            return object("orderAmount", order.orderAmount, "distance", order.distance, "startPrice", START_PRICE,
                    "mileagePrice", round(order.orderAmount - START_PRICE), "payStatus", "5".equals(order.orderStatus) ? "1" : "0");
        });
        server.on("/app/orderlist/payorder.api", call -> {
            State.Order order = server.state.order(call.need("orderId"));
            return object("id", order.id, "orderStatus", order.orderStatus);
        });
        server.on("/app/orderlist/paycash.api", call -> DriverApi.pay(server, server.state.order(call.need("orderId")), "1"));
        server.on("/app/alipay/tradeprecreate.api", call -> qrCode(call, "2"));
        server.on("/app/wxpay/wxqrcodeurl.api", call -> qrCode(call, "3"));
        server.on("/app/orderlist/taxiamount.api", call -> {
            State.Order order = server.state.order(call.need("orderId"));
            if (order.driverId != call.driver().id || !"3".equals(order.orderStatus)) {
                throw new StubServer.ApiError(603, "订单状态已变更");
            }
            order.orderAmount = round(call.num("taxiAmount") + call.num("passengerTip"));
            order.distance = call.num("distance");
            order.orderStatus = "5";
            order.finishTime = System.currentTimeMillis();
            return null;
        });
    }

    static double round(double amount) {
        return Math.round(amount * 10) / 10.0;
    }

    /**
     * The trip ends: its distance comes from its track, and its fare from the distance.
     */
    private Object bill(Call call) throws Exception {
        State.Order order = server.state.order(call.need("orderId"));
        if ("3".equals(order.orderStatus) || "3.5".equals(order.orderStatus)) {
            List<double[]> track = track(order);
            double metres = 0;
            for (int i = 1; i < track.size(); i++) {
                metres += metres(track.get(i - 1), track.get(i));
            }
            order.distance = round(metres / 1000);
            order.orderAmount = round(START_PRICE + PRICE_PER_KM * order.distance);
            order.orderStatus = "4";
        } else if (!"4".equals(order.orderStatus)) {
            throw new StubServer.ApiError(603, "订单状态已变更");
        }
        return object("id", order.id, "orderStatus", order.orderStatus, "orderAmount", order.orderAmount);
    }

    /**
     * The code the passenger scans to pay: the passenger's pay page for this order.
     */
    private Object qrCode(Call call, String payType) throws Exception {
        State.Order order = server.state.order(call.need("orderId"));
        return "http://" + server.host + ":28051/stub/passenger/pay?orderId=" + order.id + "&payType=" + payType;
    }

    static double metres(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
        return 2 * 6371009 * Math.asin(Math.sqrt(h));
    }

    static boolean sameKind(State.Order order, State.Driver driver) {
        return order.driverType.equals(driver.driverType);
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    private List<State.Order> doneOrders(State.Driver driver, String date) {
        String on = date.isEmpty() ? day(System.currentTimeMillis()) : date;
        return server.state.orders.stream().filter(o -> o.driverId == driver.id && "5".equals(o.orderStatus) && on.equals(day(o.finishTime)))
                .collect(Collectors.toList());
    }

    /**
     * Today's turnover, orders and time on duty.
     */
    static Object today(State.Driver driver, List<State.Order> done) {
        return object("todayAmount", done.stream().mapToDouble(o -> o.orderAmount).sum(), "orderCount", done.size(), "onlineTime", onlineTime(driver));
    }

    static String onlineTime(State.Driver driver) {
        long minutes = driver.dutyMinutes + (driver.onDutySince == null ? 0 : (System.currentTimeMillis() - driver.onDutySince) / State.MINUTE);
        return minutes / 60 + "小时" + minutes % 60 + "分";
    }

    /**
     * 上班: the turn starts, and a moment later the orders waiting for this driver are pushed.
     */
    private Object goOnDuty(Call call) {
        State.Driver driver = call.driver();
        if (driver.onDutySince == null) {
            driver.onDutySince = System.currentTimeMillis();
        }
        new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (server) {
                dispatch(driver);
            }
        }, "dispatch").start();
        return null;
    }

    /**
     * A taxi driver hears only his city's topic; the others also their own.
     */
    private void dispatch(State.Driver driver) {
        String topic = "/monitor/orderforce_" + ("2".equals(driver.driverType) ? "2_" + driver.cityCode : String.valueOf(driver.id));
        for (State.Order o : server.state.orders) {
            boolean mine = o.driverId == driver.id && "2".equals(o.orderStatus) && "1".equals(o.orderType);
            boolean open = o.driverId == 0 && "1".equals(o.orderStatus) && "1".equals(o.orderType) && sameKind(o, driver);
            if (mine || open) {
                server.broker.publish(topic, push(o, mine ? 1 : "2".equals(driver.driverType) ? 2 : 4));
            }
        }
        for (State.Trip t : server.state.trips) {
            if (t.driverId == driver.id && t.tripStatus == 10) {
                server.broker.publish("/mqtt/forcedOrder_" + driver.id, object("event", "tripAccept", "orderId", t.id));
            }
        }
        for (State.CityTrip t : server.state.cityTrips) {
            if (t.driverId == driver.id && t.list.stream().anyMatch(o -> o.orderStatus < 50)) {
                server.broker.publish("/mqtt/forcedNewOrder_" + driver.id, object("event", "interCity", "orderId", t.id));
            }
        }
    }

    static Object push(State.Order o, int handlerType) {
        return object("event", "order", "handlerType", handlerType, "order_id", String.valueOf(o.id), "order_type", o.orderType,
                "orderId", String.valueOf(o.id), "orderType", o.orderType, "orderStart", o.orderStart, "orderEnd", o.orderEnd,
                "orderStatus", o.orderStatus, "startLat", o.startLat, "startLon", o.startLon, "endLat", o.endLat, "endLon", o.endLon,
                "memberId", o.memberId, "behalfName", o.behalfName, "behalfPhone", o.behalfPhone, "orderCallTime", o.orderCalltime);
    }

    /**
     * 下班: refused while one of the driver's orders is still being served.
     */
    private Object goOffDuty(Call call) throws Exception {
        State.Driver driver = call.driver();
        List<String> open = call.list("orderStatus");
        boolean busy = server.state.orders.stream().anyMatch(o -> o.driverId == driver.id
                && open.stream().anyMatch(s -> o.orderStatus.startsWith(s)));
        if (busy) {
            throw new StubServer.ApiError(501, "您还有未完成的订单,请完成后再下班");
        }
        if (driver.onDutySince != null) {
            driver.dutyMinutes += (System.currentTimeMillis() - driver.onDutySince) / State.MINUTE;
            driver.onDutySince = null;
        }
        return object("onlineTime", onlineTime(driver));
    }

    private Object queryOrderList(Call call) {
        State.Driver driver = call.driver();
        List<String> statuses = call.list("orderStatus");
        int page = call.integer("page", 1);
        int size = call.integer("pageSize", 20);
        List<State.Order> mine = server.state.orders.stream().filter(o -> o.driverId == driver.id && statuses.contains(o.orderStatus))
                .sorted(Comparator.comparingLong((State.Order o) -> o.orderCalltime).reversed()).collect(Collectors.toList());
        return object("list", page(mine, page, size));
    }

    static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.min(items.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /**
     * The driver takes the order; one already taken, or cancelled, is refused.
     */
    private Object bindOrder(Call call) throws Exception {
        State.Order order = server.state.order(call.need("orderId"));
        State.Driver driver = call.driver();
        if ("8".equals(order.orderStatus)) {
            throw new StubServer.ApiError(602, "乘客已取消订单");
        }
        if (order.driverId != 0 && order.driverId != driver.id) {
            throw new StubServer.ApiError(601, "订单已被抢");
        }
        order.driverId = driver.id;
        if ("1".equals(order.orderStatus)) {
            order.orderStatus = "2";
        }
        server.broker.publish("/monitor/push_", object("event", "bookOrder", "orderId", order.id));
        return object("id", order.id, "orderStatus", order.orderStatus);
    }

    /**
     * Moves the driver's order one status on; the passenger boarding also starts its track.
     */
    private Object step(Call call, String from, String to) throws Exception {
        State.Order order = server.state.order(call.need("orderId"));
        boolean roadside = "3".equals(order.orderType) && "2".equals(order.orderStatus) && "3".equals(to);
        if (order.driverId != call.driver().id || !(from.equals(order.orderStatus) || roadside)) {
            throw new StubServer.ApiError(603, "订单状态已变更");
        }
        order.orderStatus = to;
        return object("id", order.id, "orderStatus", order.orderStatus);
    }

    /**
     * The points the car went through, one about every 100 m from the pick-up to the destination.
     */
    static List<double[]> track(State.Order order) {
        if (order.track.isEmpty() && order.orderStatus.compareTo("3") >= 0) {
            double[] from = {order.startLat, order.startLon};
            double[] to = {order.endLat, order.endLon};
            int steps = Math.max(1, (int) Math.ceil(metres(from, to) / 100));
            for (int i = 0; i <= steps; i++) {
                order.track.add(new double[]{from[0] + (to[0] - from[0]) * i / steps, from[1] + (to[1] - from[1]) * i / steps});
            }
        }
        return order.track;
    }
}
