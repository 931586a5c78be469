/*
 * Checks which data store HuntUserDataStoreFactory hands out for a request map. A load_from of "1"
 * gives the cloud store and "0" the disk store, while "2" gives the disk store only once a page
 * for that order_rand and page has been saved. The test saves one response through
 * HuntUserRequest.saveResponse and waits for its cache file. It then reads the page back through
 * the disk store, and checks that another page or another order still falls back to the cloud.
 */
package com.mt.marryyou.module.main.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.request.HuntUserRequest;
import com.mt.marryyou.module.main.response.HuntUserResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class HuntUserDataStoreFactoryTest {

    /**
     * Builds the three keys the factory reads, all as strings; for example, params("2", "1", "1")
     * asks for load_from 2, order 1, page 1.
     */
    private static Map<String, String> params(String loadFrom, String orderRand, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("load_from", loadFrom);
        params.put("order_rand", orderRand);
        params.put("page", page);
        return params;
    }

    @Test
    public void cloudOnOneDiskOnZeroOtherwiseTheCachedPageOfThatOrderWhileFresh() throws Exception {
        HuntUserDataStoreFactory factory = new HuntUserDataStoreFactory();
        assertTrue(factory.createDataStore(params("1", "1", "1")) instanceof CloudHuntUserDataStore);
        assertTrue(factory.createDataStore(params("0", "1", "1")) instanceof DiskHuntUserDataStore);
        // Nothing cached yet for order 1, page 1.
        assertTrue(factory.createDataStore(params("2", "1", "1")) instanceof CloudHuntUserDataStore);

        // A one-user response with a known timestamp and uid, so the values read back from disk
        // can be matched exactly.
        BaseUserInfo base = new BaseUserInfo();
        base.setUid("7");
        UserInfo user = new UserInfo();
        user.setBaseUserInfo(base);
        HuntUserResponse.Hunt hunt = new HuntUserResponse.Hunt();
        hunt.setTimestamp("1700000000");
        hunt.setUserInfos(Collections.singletonList(user));
        HuntUserResponse response = new HuntUserResponse();
        response.setHunt(hunt);
        new HuntUserRequest("1", "1").saveResponse(response);
        // The file the test expects for the request ("1", "1"), under the app cache folder; its
        // existence is the signal that the save has finished.
        File file = new File(MYApplication.getInstance().getCacheDir(), "hunt_users_1/hunt_users_1_1");
        // Polls at most 100 times, 20 ms apart, which is about two seconds; if the file never
        // appears, the next assertion fails rather than hanging.
        for (int i = 0; i < 100 && !file.exists(); i++) Thread.sleep(20); // written in the background

        // The same map that went to the cloud before the save must now give the disk store.
        HuntUserDataStore fresh = factory.createDataStore(params("2", "1", "1"));
        assertTrue(fresh instanceof DiskHuntUserDataStore);
        // The cached page keeps the paging time the next page is asked with (max_time) and its users.
        HuntUserResponse cached = (HuntUserResponse) fresh.load(params("2", "1", "1")).toBlocking().first();
        assertEquals("1700000000", cached.getHunt().getTimestamp());
        assertEquals("7", cached.getHunt().getUserInfos().get(0).getBaseUserInfo().getUid());

        // The cache is kept per order and page: the next page, or another order, goes to the cloud.
        assertTrue(factory.createDataStore(params("2", "1", "2")) instanceof CloudHuntUserDataStore);
        assertTrue(factory.createDataStore(params("2", "2", "1")) instanceof CloudHuntUserDataStore);
    }
}
