/*
 * Pins down rules of shared utilities: EncryptUtil.encrypt's signature depends on the key and on
 * the order of the parameters, CommonUtils.getAge counts completed years up to the birthday, and
 * NetworkUtils reads connectivity from ConnectivityManager's active network. The network state is
 * changed through Robolectric's connectivity shadow.
 */
package com.mt.marryyou.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void signatureIsHmacMd5OfTheParametersInTheirGivenOrder() {
        // A LinkedHashMap keeps insertion order, so the order the signature covers is the order of
        // these puts.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("sign_key", "SK");
        params.put("country_code", "86");
        params.put("phone", "13800138000");
        params.put("conv_time", "1712345678");
        params.put("ifa", "abc");
        // The expected value is fixed for this key and these parameters; changing the order, the
        // encoding or a value changes it.
        assertEquals("382f2424961c7a18d30ee561101a94f1", EncryptUtil.encrypt("EK", params));

        Map<String, String> reordered = new LinkedHashMap<>();
        reordered.put("phone", "13800138000");
        // phone is already in the map, so putAll only overwrites its value and keeps it first: the
        // same pairs in a different order.
        reordered.putAll(params);
        assertNotEquals(EncryptUtil.encrypt("EK", params), EncryptUtil.encrypt("EK", reordered));
    }

    @Test
    public void ageCountsFullYearsUpToTheBirthday() {
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, hence + 1; the date is written without zero padding.
        int year = today.get(Calendar.YEAR) - 30;
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        // A birthday exactly 30 years ago today counts as 30 full years.
        assertEquals(30, CommonUtils.getAge(year + "-" + month + "-" + day));
        // Tomorrow, 30 years back, has not come yet this year, so the age is still 29.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String notYet = (tomorrow.get(Calendar.YEAR) - 30) + "-" + (tomorrow.get(Calendar.MONTH) + 1)
                + "-" + tomorrow.get(Calendar.DAY_OF_MONTH);
        assertEquals(29, CommonUtils.getAge(notYet));
    }

    @Test
    public void networkIsAvailableOnlyWhileTheActiveNetworkIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected active network.
        assertTrue(NetworkUtils.isNetworkAvailable(context));
        // An active network that exists but is disconnected must not count as available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(NetworkUtils.isNetworkAvailable(context));
        // With no active network at all, isConnected is false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isConnected(context));
    }
}
