package com.mt.marryyou.module.hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.module.hunt.view.PrivateServiceActivity;
import com.mt.marryyou.module.hunt.view.PrivateServicePassFragment;
import com.mt.marryyou.module.hunt.view.PrivateServicePayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The private matchmaking service: the request form (/user/get_private_marriage,
 * /user/update_private_marriage), the package (/user/private_package) paid through
 * PricePaymentDialog and the pay stand-in (unpaid until the test marks the order paid), the success
 * screen, and the paid state on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateServiceJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @After
    public void settle() {
        ServerSession.idle();
    }

    private static PrivateServiceActivity open() {
        return ServerSession.start(PrivateServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivateServiceActivity.class));
    }

    @Test
    public void requestAndPayForTheService() {
        session.registerUser("13700000061", "secret");
        session.loginAs("13700000061", "secret");
        PrivateServiceActivity service = open();
        TaProfileJobsTest.waitFor(() -> service.findViewById(R.id.tv_start_service) != null);
        ((TextView) service.findViewById(R.id.tv_phone)).setText("13700000061");
        service.findViewById(R.id.tv_start_service).performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals(PrivateServicePayActivity.class.getName(), next.getComponent().getClassName());

        PrivateServicePayActivity pay = ServerSession.start(PrivateServicePayActivity.class, next);
        TaProfileJobsTest.waitFor(() -> ((android.widget.ListView) pay.findViewById(R.id.lv)).getCount() > 0);
        pay.findViewById(R.id.tv_start_pay).performClick();
        ServerSession.idle();
        Fragment payPage = pay.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        DialogFragment dialog = (DialogFragment) payPage.getChildFragmentManager().findFragmentByTag("PaymentDialog");
        dialog.getView().findViewById(R.id.tv_right_btn).performClick();
        Intent charge = ServerSession.nextStarted(); // the pay stand-in, started with the order's charge
        String orderId = JSON.parseObject(charge.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")).getString("order_no");

        session.server.markOrderPaid(orderId);
        shadowOf(pay).receiveResult(charge, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        assertEquals("com.mt.marryyou.module.hunt.view.PrivateServicePaySuccessActivity",
                ServerSession.nextStarted().getComponent().getClassName());

        PrivateServiceActivity again = open();
        TaProfileJobsTest.waitFor(() -> again.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof PrivateServicePassFragment);
    }
}
