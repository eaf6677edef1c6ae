/* Stand-in for the app's backend: the intercity service's trips and member orders (port 28091). */
package stubs.server;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubs.server.State.object;

public class InterCityApi {
    private final StubServer server;

    InterCityApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("/app/cityOrder/getFaceToFaceAmount.api", call -> {
            double km = OrderApi.metres(new double[]{call.num("startLat"), call.num("startLon")}, new double[]{call.num("endLat"), call.num("endLon")}) / 1000;
            int members = Math.max(1, call.integer("memberNum", 1));
            boolean interCity = "8".equals(call.driver().driverType);
            double each = interCity ? Math.max(30, 0.5 * km) : Math.max(15, 0.8 * km);
            return object("orderAmount", OrderApi.round(each * members));
        });
        server.onOpen("/stub/passenger/cancelCityOrder", call -> {
            String id = call.need("id");
            for (State.CityTrip trip : server.state.cityTrips) {
                for (State.CityOrder order : trip.list) {
                    if (order.id.equals(id) && order.orderStatus < 40) {
                        order.orderStatus = 60;
                        server.broker.publish("/mqtt/memberCancel_" + trip.id, object("event", "interCity", "orderId", id));
                        return null;
                    }
                }
            }
            throw new StubServer.ApiError(603, "订单不可取消");
        });
        server.on("/app/cityOrder/driverOrderList.api", call -> {
            boolean done = call.integer("type", 3) == 4;
            // type 3: the orders still to serve; type 4: those done (cancelled ones show in neither).
            List<Object> records = server.state.cityTrips.stream().filter(t -> t.driverId == call.driver().id)
                    .sorted(Comparator.comparingLong((State.CityTrip t) -> t.planStartTime).reversed())
                    .map(t -> trip(t, done)).filter(t -> t != null).collect(Collectors.toList());
            return object("records", OrderApi.page(records, call.integer("page", 1), call.integer("limit", 15)));
        });
        server.on("/app/driverStatistics/driverGetTodayStatistics.api", call -> {
            String today = OrderApi.day(System.currentTimeMillis());
            List<State.CityOrder> done = server.state.cityTrips.stream().filter(t -> t.driverId == call.driver().id)
                    .flatMap(t -> t.list.stream()).filter(o -> o.orderStatus == 50 && today.equals(OrderApi.day(o.finishTime))).collect(Collectors.toList());
            return object("todayAmount", done.stream().mapToDouble(o -> o.orderAmount).sum(), "orderCount", done.size(), "onlineTime", OrderApi.onlineTime(call.driver()));
        });
        server.on("/app/cityOrder/driverOrderDetails.api", call -> order(call));
        server.on("/app/cityOrder/orderStatus.api", call -> {
            State.CityOrder order = order(call);
            int status = call.integer("status", 0);
            if (status <= order.orderStatus || order.orderStatus >= 50) {
                throw new StubServer.ApiError(603, "订单状态已变更");
            }
            order.orderStatus = status;
            if (status == 50) {
                order.finishTime = System.currentTimeMillis();
                order.payStatus = 1;
            }
            State.CityTrip trip = tripOf(order);
            return object("orderStatus", status, "haveOrders", trip.list.stream().anyMatch(o -> o.orderStatus < 50));
        });
    }

    /**
     * The trip with its unfinished (or, for done, finished) orders; null when it has none.
     */
    private static Object trip(State.CityTrip trip, boolean done) {
        List<State.CityOrder> orders = trip.list.stream().filter(o -> o.orderStatus != 60 && done == (o.orderStatus >= 50)).collect(Collectors.toList());
        if (orders.isEmpty()) {
            return null;
        }
        return object("id", trip.id, "startName", trip.startName, "endName", trip.endName, "planStartTime", trip.planStartTime, "list", orders);
    }

    private State.CityOrder order(Call call) throws Exception {
        String id = call.has("cityOrderId") ? call.str("cityOrderId") : call.need("id");
        return server.state.cityTrips.stream().filter(t -> t.driverId == call.driver().id).flatMap(t -> t.list.stream())
                .filter(o -> o.id.equals(id)).findFirst().orElseThrow(() -> new StubServer.ApiError(404, "订单不存在"));
    }

    private State.CityTrip tripOf(State.CityOrder order) {
        return server.state.cityTrips.stream().filter(t -> t.list.contains(order)).findFirst().orElseThrow(IllegalStateException::new);
    }
}
