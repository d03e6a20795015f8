/*
 * Drives the pay page end to end against the in-process server, with each test logged in first.
 * Every payment opens a new KyzhPayActivity from the intent that the game's pay button started.
 * One test buys platform coins through the cashier and pays that order with the server's markPaid.
 * It then spends the coins on a ¥6 product until the balance runs short. The other test checks
 * what the page reports for a cashier order once the page is paused and resumed, before and after
 * the order is marked paid.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.tellerel.sdk2.pager.pay.KyzhPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PayTest extends SdkTest {
    @Before
    public void enterGame() throws Exception {
        init();
        login();
    }

    /**
     * Each call presses the pay button again and builds a new activity from the intent that press
     * started, so every payment gets its own page.
     */
    private ActivityController<KyzhPayActivity> pay() {
        press("支付");
        return Robolectric.buildActivity(KyzhPayActivity.class, shadowOf(game).getNextStartedActivity()).setup();
    }

    private static View view(ActivityController<KyzhPayActivity> pay) {
        return pay.get().findViewById(android.R.id.content);
    }

    /** The order id of the cashier page that the activity opened. */
    private static String cashier(Activity from) throws InterruptedException {
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The cashier URL ends in "cashier?order=" followed by the id, so deleting everything up
        // to that marker leaves only the order id, such as "KY7".
        return opened[0].getStringExtra("url").replaceAll(".*/cashier\\?order=", "");
    }

    @Test
    public void boughtCoinsPayForTheProductUntilTheyRunOut() throws Exception {
        panel(2);
        View buy = page(game, "edtMoney");
        type(buy, "edtMoney", "10");
        click(buy, "tvSure");
        String coinOrder = cashier(game);
        View pay = view(pay());
        // The balance still reads 0 here because the coin order has not been paid yet.
        await(() -> text(pay, "tvPtb").equals("平台币余额: 0"));
        // markPaid on a 平台币 order adds its money to the account, so the balance goes from 0 to 10.
        server("markPaid", coinOrder);
        View paid = view(pay());
        assertEquals("60元宝", text(paid, "tvPayName"));
        assertEquals("¥6", text(paid, "tvPayMoney"));
        await(() -> text(paid, "tvPtb").equals("平台币余额: 10"));
        click(paid, "tvSure");
        await(() -> heard().startsWith("支付 success: KY"));
        assertTrue(((Activity) paid.getContext()).isFinishing());
        View poor = view(pay());
        // Paying ¥6 out of 10 leaves 4, so the next ¥6 purchase must be refused by the server's
        // balance check.
        await(() -> text(poor, "tvPtb").equals("平台币余额: 4"));
        click(poor, "tvSure");
        await(() -> heard().equals("支付 error: 平台币余额不足"));
        panel(5);
        ListView records = page(game, "ivBack").findViewById(id("listView"));
        // Only two rows are expected: the paid coin order and the coin-paid product. The refused
        // purchase throws before orders.put, and orders are filtered by account, which is new for
        // each test's fast login. Rows come back in creation order because the server keeps orders
        // in a LinkedHashMap.
        await(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        assertEquals("平台币  ¥10  paid", records.getAdapter().getItem(0));
        assertEquals("60元宝  ¥6  paid", records.getAdapter().getItem(1));
    }

    @Test
    public void cashierPayIsUnpaidUntilTheTestPaysIt() throws Exception {
        ActivityController<KyzhPayActivity> unpaid = pay();
        click(view(unpaid), "tvPayWay");
        cashier(unpaid.get());
        // This order was never marked paid, so after the pause and resume the listener must hear
        // the unpaid error.
        unpaid.pause().resume();
        await(() -> heard().equals("支付 error: 订单未支付"));
        ActivityController<KyzhPayActivity> paid = pay();
        click(view(paid), "tvPayWay");
        String order = cashier(paid.get());
        server("markPaid", order);
        paid.pause().resume();
        await(() -> heard().equals("支付 success: " + order));
    }
}
