/*
 * Runs the paid screens of Mine against the test API server with a registered, logged-in user: VIP
 * service, U-coin purchase and order detail. Every purchase takes the same path. The test taps a
 * package, taps the pay button in PaymentDialog, and takes the started WXPayEntryActivity intent.
 * It then runs PaymentActivity on that intent and passes its result back to the screen that asked.
 * An order counts as paid only when the test both marks it paid on the server and makes
 * PaymentActivity answer success; after any other answer the screen is expected to stay as it was.
 */
package com.mt.marryyou.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.module.mine.view.impl.H5Activity;
import com.mt.marryyou.module.mine.view.impl.OrderDetailActivity;
import com.mt.marryyou.module.mine.view.impl.VipServiceActivity;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The paid jobs of the Mine part against the API server stand-in: VIP service, U coins and the
 * order detail. The pay stand-in answers unpaid; a test pays an order only by its own calls
 * (ApiServer.markOrderPaid, PaymentActivity.answerNextWith).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    /**
     * Runs the looper up to 1000 times until the TextView shows the text, then asserts, so a late
     * server answer fails with the last text seen instead of hanging.
     */
    private static void awaitText(View view, int id, String text) {
        for (int i = 0; i < 1000 && !text.equals(((TextView) view.findViewById(id)).getText().toString()); i++) {
            ServerSession.idle();
        }
        assertEquals(text, ((TextView) view.findViewById(id)).getText().toString());
    }

    /** Taps the pay button of the dialog the fragment showed; returns the pay stand-in's intent. */
    private static Intent payThroughDialog(Fragment host) {
        // The dialog is shown by a fragment transaction; without idling first, findFragmentByTag
        // would still return null.
        ServerSession.idle();
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("PaymentDialog");
        dialog.getDialog().findViewById(R.id.tv_right_btn).performClick();
        Intent pay = ServerSession.nextStarted();
        // The pay button must start an activity whose class name ends with
        // .wxapi.WXPayEntryActivity; the returned intent carries the charge the later steps read.
        assertTrue(pay.getComponent().getClassName().endsWith(".wxapi.WXPayEntryActivity"));
        return pay;
    }

    /** Runs the pay stand-in on the charge and hands its answer back to the screen that asked. */
    private static void runPayStandIn(Activity screen, Intent pay) {
        // setup takes PaymentActivity through create, start and resume with the charge intent; its
        // result code and intent are then delivered to the asking screen as an activity result.
        ActivityController<PaymentActivity> payScreen = Robolectric.buildActivity(PaymentActivity.class, pay).setup();
        shadowOf(screen).receiveResult(pay, shadowOf(payScreen.get()).getResultCode(), shadowOf(payScreen.get()).getResultIntent());
    }

    /**
     * The charge extra is JSON; its order_no is the id that the server's markOrderPaid and
     * OrderDetailActivity both use.
     */
    private static String orderId(Intent pay) {
        return JSON.parseObject(pay.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")).getString("order_no");
    }

    @Test
    public void buyVipThenOrderDetail() {
        session.registerUser("13900000031", "secret31");
        session.loginAs("13900000031", "secret31");
        VipServiceActivity vip = ServerSession.start(VipServiceActivity.class, new Intent());
        Fragment fragment = vip.getSupportFragmentManager().findFragmentById(R.id.vip_service_fragment);
        View root = fragment.getView();
        // Waiting for the balance text gives the screen's first server answer time to arrive
        // before the package grid is counted.
        awaitText(root, R.id.tv_balance_u, "0 U币");
        GridView packages = (GridView) root.findViewById(R.id.gv_vip);
        assertEquals(3, packages.getCount());
        // The no-pay tip shows while the user holds no membership; it is checked again after the
        // unpaid answer to prove nothing changed.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_no_pay_tip).getVisibility());
        ((ListView) root.findViewById(R.id.lv_vip_introduce)).performItemClick(null, 0, 0); // a service's page
        // A tap on the first service in the introduction list must open H5Activity on the server's
        // explainNew page.
        assertEquals(session.server.webUrl() + "/App/explainNew", ServerSession.nextStarted().getStringExtra(H5Activity.EXTRA_KEY_URL));

        // the unpaid answer changes nothing
        packages.performItemClick(null, 0, 0);
        Intent pay = payThroughDialog(fragment);
        runPayStandIn(vip, pay);
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_no_pay_tip).getVisibility());

        // paid: the screen opens the order and shows the membership's end
        packages.performItemClick(null, 0, 0);
        pay = payThroughDialog(fragment);
        // The order is marked paid on the server before the pay screen runs, so the app's check
        // after a success answer finds it paid.
        session.server.markOrderPaid(orderId(pay));
        PaymentActivity.answerNextWith("success");
        runPayStandIn(vip, pay);
        // Advances the main looper by three seconds so that work the screen posts with a delay
        // after payment gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent order = ServerSession.nextStarted();
        // After a paid answer the screen must open the order detail for the very order that was
        // charged.
        assertEquals(orderId(pay), order.getStringExtra(OrderDetailActivity.EXTRA_ORDER_ID));
        // The membership end shows once the refreshed user data arrives, so the loop waits for the
        // view to become visible.
        for (int i = 0; i < 1000 && root.findViewById(R.id.tv_vip_time).getVisibility() != View.VISIBLE; i++) ServerSession.idle();
        assertTrue(((TextView) root.findViewById(R.id.tv_vip_time)).getText().toString().startsWith("会员有效期至"));
    }

    /** Opens the U-coin screen and waits for its packages. */
    private static Fragment openBuyU(BuyUActivity[] screen) {
        screen[0] = ServerSession.start(BuyUActivity.class, new Intent());
        Fragment fragment = screen[0].getSupportFragmentManager().findFragmentById(R.id.fl_container);
        awaitText(fragment.getView(), R.id.tv_balance_u, "60 U币"); // balance 0 + the first package
        return fragment;
    }

    @Test
    public void buyUCoins() {
        session.registerUser("13900000032", "secret32");
        session.loginAs("13900000032", "secret32");
        BuyUActivity[] screen = new BuyUActivity[1];
        Fragment fragment = openBuyU(screen);
        View root = fragment.getView();
        ((GridView) root.findViewById(R.id.gv_u)).performItemClick(null, 1, 1);
        assertEquals("30.00", ((TextView) root.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("300 U币", ((TextView) root.findViewById(R.id.tv_balance_u)).getText().toString());

        // The buy button opens the PaymentDialog for the picked package, which payThroughDialog
        // then taps through.
        root.findViewById(R.id.tv_buy).performClick();
        Intent pay = payThroughDialog(fragment);
        session.server.markOrderPaid(orderId(pay));
        PaymentActivity.answerNextWith("success");
        runPayStandIn(screen[0], pay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        awaitText(root, R.id.tv_balance_u, "360 U币"); // now 300 coins + the first package again
    }

    @Test
    public void orderDetailShowsPaidAfterRefresh() {
        session.registerUser("13900000033", "secret33");
        session.loginAs("13900000033", "secret33");
        BuyUActivity[] screen = new BuyUActivity[1];
        Fragment fragment = openBuyU(screen);
        // Buys the first package, which stays selected after openBuyU.
        fragment.getView().findViewById(R.id.tv_buy).performClick();
        Intent pay = payThroughDialog(fragment);
        runPayStandIn(screen[0], pay); // unpaid

        OrderDetailActivity detail = ServerSession.start(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.EXTRA_ORDER_ID, orderId(pay)));
        // With the order still unpaid, the title shows the unpaid text, a MyTipDialog gives the
        // pull-to-refresh hint, and the view_online_status preference is not yet "1".
        awaitText(detail.getWindow().getDecorView(), R.id.tv_order_title, "订单支付未支付");
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("MyTipDialog") != null); // pull to refresh hint
        assertTrue(!"1".equals(detail.getPrefString("view_online_status")));

        // The server marks the order paid only now, so the page can change only through the
        // refresh that follows.
        session.server.markOrderPaid(orderId(pay));
        ((PullToRefreshScrollView) detail.findViewById(R.id.sv)).setRefreshing(false); // pull down
        // The detail reloads after the refresh to the success title, the price of the order and
        // view_online_status set to "1".
        awaitText(detail.getWindow().getDecorView(), R.id.tv_order_title, "订单支付成功");
        assertEquals("￥6.00", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("1", detail.getPrefString("view_online_status"));
    }
}
