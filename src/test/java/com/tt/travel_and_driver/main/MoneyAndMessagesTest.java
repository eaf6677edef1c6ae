/*
 * Covers the income, cash-out and message screens for one driver, reached from MyActivity. Income
 * is checked for the default range and for a range starting seven days back, and an end date
 * before the start is refused. Cash-out withdraws the whole 146.5 balance, and is refused when 500
 * is asked. Messages are counted in the default tab and found by title in another. pickDate sets a
 * date picker relative to the current day.
 */
package com.tt.travel_and_driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.host.AppHost;
import com.tt.travel_and_driver.host.StubServerRule;
import com.tt.travel_and_driver.main.activity.CashOutActivity;
import com.tt.travel_and_driver.main.activity.MainActivity;
import com.tt.travel_and_driver.main.activity.MessageActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;
import com.tt.travel_and_driver.main.activity.MyIncomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MoneyAndMessagesTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private AppHost myPage() throws Exception {
        AppHost host = new AppHost().logIn("13800000003", "123456");
        assertTrue(host.waitFor(MainActivity.class));
        host.tap("iv_main_my");
        assertTrue(host.waitFor(MyActivity.class));
        return host;
    }

    private static int rows(AppHost host, String list) {
        // Reports two fewer items than the adapter holds, the figure the assertions here compare
        // against: an adapter with 5 items gives 3. Unlike HomeTest's rows, it expects an adapter
        // to be set.
        return ((RecyclerView) host.find(list)).getAdapter().getItemCount() - 2;
    }

    /**
     * Opens the field's date dialog, moves it daysAgo days back from now and presses button1, the
     * dialog's positive button.
     */
    private static void pickDate(AppHost host, String field, int daysAgo) throws InterruptedException {
        host.waitMillis(600);
        host.tap(field);
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year, so 7 days before the 3rd lands in the previous
        // month.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((DatePickerDialog) host.dialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        host.tap("button1");
    }

    @Test
    public void incomeOverADateRange() throws Exception {
        AppHost host = myPage();
        host.tap("ll_my_income");
        assertTrue(host.waitFor(MyIncomeActivity.class));
        assertTrue(host.waitFor(() -> "¥32.5".equals(host.text("tv_my_income_money"))));
        pickDate(host, "ll_my_income_start_data", 7);
        host.waitMillis(600);
        host.tap("bt_my_income_search");
        // Seven days back gives 146.5 across 3 rows, the first showing + 32.5; 146.5 is the
        // balance DriverPageTest works out.
        assertTrue(host.waitFor(() -> "¥146.5".equals(host.text("tv_my_income_money"))));
        assertEquals(3, rows(host, "xrclv_my_income_list"));
        assertTrue(host.waitFor(() -> host.find("tv_item_xrclv_my_income_amount") != null));
        assertEquals("+ 32.5", host.text("tv_item_xrclv_my_income_amount"));
    }

    @Test
    public void anEndBeforeTheStartIsRefused() throws Exception {
        AppHost host = myPage();
        host.tap("ll_my_income");
        assertTrue(host.waitFor(MyIncomeActivity.class));
        pickDate(host, "ll_my_income_end_data", 2);
        // The end date two days back is refused as earlier than the start, and the end field stays
        // empty.
        assertEquals("截止日期需要大于起始日期", host.toast());
        assertEquals("", host.text("tv_my_income_end_date"));
    }

    @Test
    public void cashOutToACard() throws Exception {
        AppHost host = myPage();
        host.open(CashOutActivity.class);
        assertTrue(host.waitFor(() -> "可提现金额146.5元".equals(host.text("tv_cash_out_income"))));
        // The all button fills the amount, so only card number and bank are typed.
        host.tap("bt_cash_out_all_cash_out");
        host.type("et_cash_out_card_number", "6222020000000000");
        host.type("et_cash_out_bank_name", "工商银行");
        host.tap("bt_cash_out_confirm");
        host.tap("确认");
        assertTrue(host.waitFor(MyActivity.class));
        // The server's withdrawn total goes from 0 to the full 146.5, and the card number is kept
        // in SPUtils.
        assertEquals(146.5, stub.server.state.driverByPhone("13800000003").withdrawn, 1e-9);
        assertEquals("6222020000000000", SPUtils.getString("cashOutCardNumber", ""));
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        AppHost host = myPage();
        host.open(CashOutActivity.class);
        host.type("et_cash_out_money", "500");
        host.type("et_cash_out_card_number", "6222020000000000");
        host.type("et_cash_out_bank_name", "工商银行");
        host.tap("bt_cash_out_confirm");
        host.tap("确认");
        assertTrue(host.waitFor(() -> "提现金额超过可提现余额".equals(host.toast())));
        assertTrue(host.current() instanceof CashOutActivity);
        // Asking 500 against a 146.5 balance withdraws nothing.
        assertEquals(0, stub.server.state.driverByPhone("13800000003").withdrawn, 1e-9);
    }

    @Test
    public void messagesOfEachTab() throws Exception {
        AppHost host = myPage();
        host.tap("ll_my_message");
        assertTrue(host.waitFor(MessageActivity.class));
        // Seven rows, by rows' count, in the default tab.
        assertTrue(host.waitFor(() -> host.find("xrclv_main_message_list") != null && rows(host, "xrclv_main_message_list") == 7));
        assertTrue(host.waitFor(() -> host.find("tv_item_rv_main_message_title") != null));
        assertEquals("系统维护通知", host.text("tv_item_rv_main_message_title"));
        host.tap("其他");
        // Tapping the other tab must bring a message with this title into view.
        assertTrue(host.waitFor(() -> host.find("订单奖励") != null));
    }
}
