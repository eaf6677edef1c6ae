/* Stand-in for the app's backend: the shuttle service's carpool trips (port 28061). */
package stubs.server;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubs.server.State.object;

public class ShuttleApi {
    private final StubServer server;

    ShuttleApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("/app/shuttle/drivergettriplist.api", call -> {
            List<String> statuses = call.list("tripStatusList");
            List<State.Trip> mine = server.state.trips.stream()
                    .filter(t -> t.driverId == call.driver().id && statuses.contains(String.valueOf(t.tripStatus)))
                    .sorted(Comparator.comparingLong((State.Trip t) -> t.earliestTime).reversed()).collect(Collectors.toList());
            return object("records", call.has("page") ? OrderApi.page(mine, call.integer("page", 1), call.integer("pageSize", 15)) : mine);
        });
        server.on("/app/siteCarpool/getDriverDayFlowBalance.api", call -> {
            String on = call.str("date");
            List<State.Trip> done = server.state.trips.stream()
                    .filter(t -> t.driverId == call.driver().id && t.tripStatus == 40 && on.equals(OrderApi.day(t.finishTime))).collect(Collectors.toList());
            return object("todayAmount", done.stream().mapToDouble(t -> t.amount).sum(), "orderCount", done.size(), "onlineTime", OrderApi.onlineTime(call.driver()));
        });
        server.on("/app/shuttle/getavailabletrip4Face.api", call -> {
            String id = call.str("tripId");
            State.Trip trip = server.state.trips.stream().filter(t -> t.driverId == call.driver().id && t.tripStatus < 40
                    && (id.isEmpty() || String.valueOf(t.id).equals(id))).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(607, "暂无可用行程"));
            if (trip.ftPieceOrderlists.size() + call.integer("memberNum", 1) > 6) {
                throw new StubServer.ApiError(608, "座位不足");
            }
            return object("tripId", String.valueOf(trip.id), "lineId", "L" + trip.id);
        });
        server.on("/app/shuttle/driverAcceptOrder.api", call -> object("tripId", trip(call, "tripOrderId").id));
        server.on("/app/shuttle/tripdetail.api", call -> detail(trip(call, "tripId")));
        server.on("/app/shuttle/driverarrivememberstart.api", call -> {
            State.Trip trip = trip(call, "tripId");
            piece(trip, call, 20).orderStatus = 25;
            trip.tripStatus = Math.max(trip.tripStatus, 20);
            return detail(trip);
        });
        server.on("/app/shuttle/checkticket.api", call -> {
            State.Trip trip = trip(call, "tripId");
            String code = call.need("ticketCode");
            State.Piece piece = trip.ftPieceOrderlists.stream().filter(p -> String.valueOf(p.pieceId).equals(code) && p.orderStatus == 25)
                    .findFirst().orElseThrow(() -> new StubServer.ApiError(604, "验票失败,车票无效"));
            piece.orderStatus = 30;
            return null;
        });
        server.on("/app/shuttle/memberislate.api", call -> {
            State.Trip trip = trip(call, "tripId");
            piece(trip, call, 25).orderStatus = 40;
            return detail(trip);
        });
        server.on("/app/shuttle/membergetoff.api", call -> {
            State.Trip trip = trip(call, "tripId");
            piece(trip, call, 30).orderStatus = 40;
            trip.tripStatus = 30;
            return detail(trip);
        });
        server.on("/app/shuttle/endDistance.api", call -> {
            State.Trip trip = trip(call, "tripId");
            if (trip.ftPieceOrderlists.stream().anyMatch(p -> p.orderStatus < 40)) {
                throw new StubServer.ApiError(605, "还有乘客未下车");
            }
            trip.tripStatus = 40;
            trip.finishTime = System.currentTimeMillis();
            server.broker.publishLater("/mqtt/tripStatus_" + trip.id, object("event", "tripStatus", "orderId", trip.id));
            return null;
        });
    }

    private State.Trip trip(Call call, String key) throws Exception {
        String id = call.need(key);
        return server.state.trips.stream().filter(t -> String.valueOf(t.id).equals(id) && t.driverId == call.driver().id).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(404, "行程不存在"));
    }

    private static State.Piece piece(State.Trip trip, Call call, int status) throws Exception {
        String id = call.need("pieceId");
        State.Piece piece = trip.ftPieceOrderlists.stream().filter(p -> String.valueOf(p.pieceId).equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(404, "乘客订单不存在"));
        if (piece.orderStatus != status) {
            throw new StubServer.ApiError(603, "乘客订单状态已变更");
        }
        return piece;
    }

    static Object detail(State.Trip trip) {
        return object("tripStatus", trip.tripStatus, "ftPieceOrderlists", trip.ftPieceOrderlists);
    }

    /**
     * A passenger joins the trip (the passenger's app books a seat), and the driver is told.
     */
    static Object newMember(StubServer server, Call call) throws Exception {
        String id = call.need("tripId");
        State.Trip trip = server.state.trips.stream().filter(t -> String.valueOf(t.id).equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(404, "行程不存在"));
        State.Piece piece = StubServer.GSON.fromJson(StubServer.GSON.toJson(trip.ftPieceOrderlists.get(0)), State.Piece.class);
        piece.pieceId = trip.ftPieceOrderlists.stream().mapToLong(p -> p.pieceId).max().orElse(0) + 1;
        piece.orderStatus = 20;
        piece.memberPhoneNumber = call.has("phoneNumber") ? call.str("phoneNumber") : "1370000" + String.format("%04d", piece.pieceId);
        piece.pickUpOrder = trip.ftPieceOrderlists.size() + 1;
        piece.getOffOrder = trip.ftPieceOrderlists.size() + 1;
        trip.ftPieceOrderlists.add(piece);
        server.broker.publish("/mqtt/tripNewMember_" + trip.id, object("event", "tripNewMember", "orderId", String.valueOf(trip.id)));
        return piece;
    }
}
