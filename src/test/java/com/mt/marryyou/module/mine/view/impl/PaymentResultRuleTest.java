/*
 * Registers a Counter on the default EventBus. It drives BuyUFragment.onActivityResult with each
 * pay_result value and OrderDetailActivity.showOrderDetail with each status. After each group it
 * checks how many EmptyHolderC and EmptyHolderF events arrived and the view_online_status
 * preference. The API URL points at loopback port 9, where the test starts no server. The counter
 * is unregistered at the end.
 */
package com.mt.marryyou.module.mine.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.module.mine.BuyUActivity;
import com.mt.marryyou.module.mine.bean.OrderDetail;
import com.mt.marryyou.module.mine.event.EmptyHolderC;
import com.mt.marryyou.module.mine.event.EmptyHolderF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import de.greenrobot.event.EventBus;

/**
 * A payment counts only when the pay screen answers pay_result "success" (then, 2 s later, the
 * U-coin screen posts EmptyHolderC); an order counts as paid only with status 1 (then the order
 * screen sets view_online_status to "1" and posts EmptyHolderF).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class PaymentResultRuleTest {

    /** Counts the events the two screens post. */
    public static class Counter {
        /**
         * EventBus delivers by the onEvent parameter type: EmptyHolderC raises paid and
         * EmptyHolderF raises orderPaid.
         */
        int paid;
        int orderPaid;

        public void onEvent(EmptyHolderC event) {
            paid++;
        }

        public void onEvent(EmptyHolderF event) {
            orderPaid++;
        }
    }

    private void payResult(BuyUFragment fragment, String result) {
        // Every call uses request code 1 and RESULT_OK, so pay_result is the only thing that
        // varies.
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("pay_result", result));
        // Advances the main looper by 3 s, past the 2 s delay before the post. The failing answers
        // are therefore given the same chance to post as success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void orderStatus(OrderDetailActivity activity, int status) {
        OrderDetail detail = new OrderDetail();
        detail.setStatus(status);
        // Calls the view method directly with a bean, so no order request has to be answered.
        activity.showOrderDetail(detail);
    }

    @Test
    public void onlySuccessAndStatusOneCountAsPaid() {
        System.setProperty("marryyou.api.url", "http://127.0.0.1:9/");
        LoginUser user = new LoginUser();
        user.setUid("1001");
        user.setToken("token-1001");
        LoginUserDao.getInstance().save(user);
        Counter counter = new Counter();
        EventBus.getDefault().register(counter);

        BuyUActivity buyU = Robolectric.buildActivity(BuyUActivity.class).setup().get();
        BuyUFragment fragment = (BuyUFragment) buyU.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        payResult(fragment, "fail");
        payResult(fragment, "cancel");
        payResult(fragment, "invalid");
        // After three non-success answers and 9 s of looper time, nothing has been posted.
        assertEquals(0, counter.paid);
        payResult(fragment, "success");
        assertEquals(1, counter.paid);

        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.EXTRA_ORDER_ID, "order-1")).setup().get();
        orderStatus(order, 0);
        orderStatus(order, 2);
        assertEquals(0, counter.orderPaid);
        // assertNotEquals keeps the check independent of whatever the preference holds before any
        // order is paid.
        assertNotEquals("1", order.getPrefString("view_online_status"));
        orderStatus(order, 1);
        assertEquals(1, counter.orderPaid);
        assertEquals("1", order.getPrefString("view_online_status"));

        EventBus.getDefault().unregister(counter);
    }
}
