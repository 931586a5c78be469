/*
 * Checks how DataStoreFactory picks a store from a uid and a mode number. Mode 1 always gives
 * CloudDataStore and mode 0 always gives DiskDataStore. Mode 2 gives DiskDataStore only while a
 * TaResponse saved for that uid exists and its stored timestamp is recent. The test saves a
 * response through TaRequest, waits for the file, reads it back through the chosen store, then
 * backdates the preference timestamp to push mode 2 back to the cloud.
 */
package com.mt.marryyou.module.hunt.data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.data.cache.TaRequest;
import com.mt.marryyou.module.hunt.response.TaResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class DataStoreFactoryTest {

    @Test
    public void remoteOnOneDiskOnZeroOtherwiseTheCacheOnlyWhileFresh() throws Exception {
        DataStoreFactory factory = new DataStoreFactory();
        assertTrue(factory.createDataStore("42", 1) instanceof CloudDataStore);
        assertTrue(factory.createDataStore("42", 0) instanceof DiskDataStore);
        // Nothing cached yet for uid 42.
        assertTrue(factory.createDataStore("42", 2) instanceof CloudDataStore);

        TaResponse response = new TaResponse();
        response.setErrMsg("from cache");
        new TaRequest("42").saveResponse(response);
        File file = new File(MYApplication.getInstance().getCacheDir(), "hunt_ta/hunt_ta_42");
        // Polls at most 100 times at 20 ms, about two seconds, so the next mode-2 call sees the
        // cached file.
        for (int i = 0; i < 100 && !file.exists(); i++) Thread.sleep(20); // written in the background
        DataStore fresh = factory.createDataStore("42", 2);
        assertTrue(fresh instanceof DiskDataStore);
        // toBlocking().first() waits for the store's observable, so the assertions below run on
        // the loaded value.
        BaseResponse cached = fresh.load("42", "token").toBlocking().first();
        assertTrue(cached instanceof TaResponse);
        assertEquals("from cache", cached.getErrMsg());

        // Saved eleven minutes ago: older than the ten minutes a cache entry lives.
        MYApplication.getInstance().getSharedPreferences("com.marryu.SETTINGS", Context.MODE_PRIVATE).edit()
                .putLong("last_cache_update_hunt_ta_hunt_ta_42", System.currentTimeMillis() - 11 * 60 * 1000).commit();
        // Only the timestamp changed, not the file, so the cloud choice here comes from age alone.
        assertTrue(factory.createDataStore("42", 2) instanceof CloudDataStore);
    }
}
