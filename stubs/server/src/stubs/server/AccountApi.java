/* Stand-in for the app's backend: the driver service's account endpoints (port 28041). */
package stubs.server;

import java.util.Random;
import java.util.UUID;

import static stubs.server.State.object;

public class AccountApi {
    private final StubServer server;
    private final Random random = new Random();

    AccountApi(StubServer server) {
        this.server = server;
    }

    /**
     * The five account routes are registered with onOpen and only the review status with on; that
     * handler reads the driver found through the request's uuid header and answers with a
     * one-element list.
     */
    void register() {
        server.onOpen("/app/versiondriver/version.api", this::version);
        server.onOpen("/app/driver/sendcode.api", this::sendCode);
        server.onOpen("/app/driver/regist.api", this::regist);
        server.onOpen("/app/driver/login.api", this::login);
        server.onOpen("/app/driver/updatepwd.api", this::updatePassword);
        server.on("/app/driver/getDriverReviewStatus.api", call -> object("list",
                new Object[]{object("reviewStatus", call.driver().reviewStatus, "vehicleId", call.driver().vehicleId, "reviewRemark", call.driver().reviewRemark)}));
    }

    /**
     * Versions compare number by number: 1.10.0 is newer than 1.9.2.
     */
    static int compare(String a, String b) {
        // The dot is escaped because split takes a regex, and a bare "." would match every
        // character.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // A missing part counts as 0, so "1.2" and "1.2.0" compare equal. Tracing 1.10.0 against
        // 1.9.2: part 0 gives 1 vs 1, then part 1 gives 10 vs 9, which returns a positive result.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A part that is not a plain integer, such as "2-beta", makes parseInt throw
            // NumberFormatException.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * The newest version is always returned, but the remark and download URL are filled in only
     * when it is strictly newer than the version the client sent; otherwise both are empty
     * strings.
     */
    private Object version(Call call) throws Exception {
        State.Version newest = server.state.version;
        boolean newer = compare(newest.version, call.need("version")) > 0;
        return object("version_", newest.version, "remark_", newer ? newest.remark : "",
                "url_all", newer ? "http://" + server.host + ":28041/download/" + newest.file : "");
    }

    private Object sendCode(Call call) throws Exception {
        String phone = call.need("phoneNumber");
        String type = call.need("type");
        // Type "1" is the code that regist later checks and refuses for a known phone; type "2" is
        // the one updatePassword checks and refuses for an unknown phone. Any other type is issued
        // without either check.
        boolean known = server.state.driverByPhone(phone) != null;
        if ("1".equals(type) && known) {
            throw new StubServer.ApiError(301, "该手机号已注册");
        }
        if ("2".equals(type) && !known) {
            throw new StubServer.ApiError(302, "该手机号未注册");
        }
        // Zero-padded to six digits, so a draw of 4217 becomes "004217".
        String code = String.format("%06d", random.nextInt(1000000));
        // Keying by phone and type lets a registration code and a reset code live side by side,
        // while a second send of the same type overwrites the first.
        server.state.codes.put(phone + "/" + type, code);
        // The code is only printed to the console, so reading it there is the way to register or
        // reset in this server.
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return null;
    }

    private void checkCode(Call call, String type) throws Exception {
        String expected = server.state.codes.get(call.need("phoneNumber") + "/" + type);
        // A missing code reads as "" through str and never equals a stored six-digit code, so it
        // fails with 303 like a wrong one.
        if (expected == null || !expected.equals(call.str("code"))) {
            throw new StubServer.ApiError(303, "验证码错误");
        }
        // The code is removed only after a match, so a wrong guess leaves it usable while a
        // successful check consumes it.
        server.state.codes.remove(call.str("phoneNumber") + "/" + type);
    }

    private Object regist(Call call) throws Exception {
        String phone = call.need("phoneNumber");
        // The duplicate check runs before the password and code checks, so a taken phone fails
        // with 301 even when the code is right.
        if (server.state.driverByPhone(phone) != null) {
            throw new StubServer.ApiError(301, "该手机号已注册");
        }
        // The password is required before checkCode, so a request without it fails with 400
        // without consuming the code.
        String password = call.need("password");
        checkCode(call, "1");
        State.Driver driver = new State.Driver();
        driver.id = server.state.nextId(server.state.drivers);
        driver.phoneNumber = phone;
        driver.password = password;
        // The nickname takes the phone's last four digits; a phone shorter than four characters
        // makes substring throw.
        driver.nickName = "司机" + phone.substring(phone.length() - 4);
        driver.driverType = "1";
        driver.cityCode = "370100";
        driver.uuid = UUID.randomUUID().toString();
        // New drivers start in review status "3"; DriverApi.perfectInfo later moves them to "5".
        driver.reviewStatus = "3";
        driver.reviewRemark = "待入职,请完善司机资料";
        driver.score = 10;
        driver.status = "0";
        driver.userPicture = "";
        server.state.drivers.add(driver);
        return object("recordInfo", object("id", driver.id, "nickName", driver.nickName, "phoneNumber", phone, "status", driver.status,
                "uuid", driver.uuid, "driverType", driver.driverType, "score", driver.score, "isTest", driver.isTest));
    }

    /**
     * A driver is bound to the first device he logs in from.
     */
    private Object login(Call call) throws Exception {
        State.Driver driver = server.state.driverByPhone(call.need("phoneNumber"));
        if (driver == null) {
            throw new StubServer.ApiError(302, "该手机号未注册");
        }
        // Errors come in this order: unknown phone 302, wrong password 303, then device mismatch
        // 424. A missing password reads as "" and fails as wrong.
        if (!driver.password.equals(call.str("password"))) {
            throw new StubServer.ApiError(303, "密码错误");
        }
        String device = call.need("imei");
        // The device is bound only after the password matches, and nothing in this class clears
        // deviceId, so the binding lasts as long as the driver's state.
        if (driver.deviceId == null) {
            driver.deviceId = device;
        } else if (!driver.deviceId.equals(device)) {
            throw new StubServer.ApiError(424, "该设备与初始登录设备不一致");
        }
        return object("userInfo", object("id", driver.id, "userName", driver.userName, "nickName", driver.nickName,
                "userPicture", driver.userPicture, "phoneNumber", driver.phoneNumber, "sex", driver.sex, "status", driver.status,
                "uuid", driver.uuid, "driverType", driver.driverType, "cityCode", driver.cityCode, "score", driver.score, "isTest", driver.isTest));
    }

    private Object updatePassword(Call call) throws Exception {
        State.Driver driver = server.state.driverByPhone(call.need("phoneNumber"));
        if (driver == null) {
            throw new StubServer.ApiError(302, "该手机号未注册");
        }
        // As in regist, the password is checked for presence before the type "2" code is consumed,
        // and it is replaced only after the code matches.
        String password = call.need("password");
        checkCode(call, "2");
        driver.password = password;
        return null;
    }
}
