/*
 * Checks that a request made with a uuid the stub server does not know reaches onFail with code
 * 401, and that a BaseStateModel with state 401 goes out on the event bus. The test registers
 * itself as a subscriber to collect posted states, and it records which listener callback ran in
 * one list.
 */
package com.tt.travel_and_driver.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.common.net.bean.BaseStateModel;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.manager.HttpManager;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.main.bean.DriverReviewStatusBean;
import com.tt.travel_and_driver.main.manager.MainCallManager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetUnitTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    /**
     * Filled by onState from the event bus, so it holds every state posted while the test is
     * registered.
     */
    private final List<Integer> states = new ArrayList<>();

    @Subscribe
    public void onState(BaseStateModel state) {
        states.add(state.getState());
    }

    @Test
    public void unknownUuidIsPostedAs401AndFails() throws Exception {
        // Built without logIn; only the uuid set next identifies the driver.
        AppHost host = new AppHost();
        HttpManager.setuuId("no-such-driver");
        EventBusUtil.register(this);
        List<Integer> failures = new ArrayList<>();
        new BeanNetUnit<DriverReviewStatusBean>().setCall(MainCallManager.getDriverReviewStatus()).request(new NetBeanListener<DriverReviewStatusBean>() {
            @Override
            public void onSuc(DriverReviewStatusBean bean) {
                // Each callback adds a distinct marker: 200 for success, the code for onFail, the
                // negated code for onSysErr, 0 for network errors. A result of [401] therefore
                // means onFail ran once.
                failures.add(200);
            }

            @Override
            public void onFail(int code, String msg) {
                failures.add(code);
            }

            @Override
            public void onSysErr(int code, String msg) {
                failures.add(-code);
            }

            @Override
            public void onNetErr() {
                failures.add(0);
            }
        });
        assertTrue(host.waitFor(() -> !failures.isEmpty()));
        // Unregistered before the asserts, so a failing assertion does not leave this test
        // subscribed.
        EventBusUtil.unregister(this);
        assertEquals(List.of(401), failures);
        // Exactly one state must be posted, equal to the failure code.
        assertEquals(List.of(401), states);
    }
}
