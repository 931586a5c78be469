/*
 * Builds MuVideoCallActivity to the created state with a remote user whose cover and image are
 * set, then feeds it video-call answers and checks the tip text. answer fills only the balance,
 * fee and prepaid seconds; elapsedSeconds is set directly so checkBalanceTip runs without a live
 * call clock.
 */
package com.mt.marryyou.module.square.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.main.bean.Photo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.register.bean.Img;
import com.mt.marryyou.module.square.bean.RequestVideoCall;
import com.mt.marryyou.module.square.response.RequestVideoCallResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The owner's time: the U-coins buy whole minutes at the overtime fee, added to the prepaid
 * seconds (25 coins at 10 a minute = 2 minutes, + 300 s = 420 s); in the last minute the tip
 * counts down the seconds left. A zero fee cannot be divided by: the check throws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class BalanceCountdownTest {

    @Test
    public void coinsOverFeeGiveWholeMinutesOnTopOfThePrepaidTime() {
        UserInfo remote = new UserInfo();
        remote.setBaseUserInfo(new BaseUserInfo());
        remote.getBaseUserInfo().setUid("42");
        remote.getBaseUserInfo().setName("Ta");
        remote.getBaseUserInfo().setCover(new Photo());
        remote.getBaseUserInfo().getCover().setImg(new Img());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MuVideoCallActivity.class)
                .putExtra(MuVideoCallActivity.CHAT_USER_EXTRA_KEY, remote)
                .putExtra(MuVideoCallActivity.VENDOR_KEY_EXTRA_KEY, "key")
                .putExtra(MuVideoCallActivity.CHANNEL_ID_EXTRA_KEY, "42");
        // Only create runs; the activity is never started or resumed.
        MuVideoCallActivity activity = Robolectric.buildActivity(MuVideoCallActivity.class, intent).create().get();

        activity.showVideoCallRequest(answer(25, 10, 300));
        // 420 s bought, 365 elapsed: 55 s remain, inside the last minute, so the tip reads 倒计时55.
        activity.elapsedSeconds = 365;
        activity.checkBalanceTip();
        assertEquals("倒计时55", ((TextView) activity.findViewById(R.id.tv_tip_msg)).getText().toString());

        // A fee of 0 replaces the earlier answer; the coins-over-fee division in the check then
        // throws.
        activity.showVideoCallRequest(answer(25, 0, 300));
        assertThrows(ArithmeticException.class, activity::checkBalanceTip);
    }

    /**
     * Fills only the balance coins, the overtime fee and the prepaid seconds; everything else is
     * left at its default.
     */
    private static RequestVideoCallResponse answer(int balanceUcoin, int fee, long prepaidSeconds) {
        RequestVideoCall call = new RequestVideoCall();
        call.setBalanceCurrentUcoin(balanceUcoin);
        call.setVideoOvertimeFees(fee);
        call.setBalanceVideoTime(prepaidSeconds);
        RequestVideoCallResponse response = new RequestVideoCallResponse();
        response.setVideoCall(call);
        return response;
    }
}
