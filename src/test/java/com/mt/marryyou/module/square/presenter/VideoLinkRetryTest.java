/*
 * Exercises the retry counting of VideoCallCallback and VideoCallRetryCallback by calling
 * onFailure directly, with no network involved. The view is a java.lang.reflect.Proxy of
 * AppointmentView: the first test records what showVideoCallRequest receives, the second ignores
 * every call and counts resends through an overridden requestVideoCallWithRetry.
 */
package com.mt.marryyou.module.square.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.square.response.RequestVideoCallResponse;
import com.mt.marryyou.module.square.view.AppointmentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The owner's /user/user_video_link is sent again after each of the first three failures; the
 * fourth failure gives up and tells the view errCode 1010 (bad network). The viewer's connect is
 * sent again after each of the first four failures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class VideoLinkRetryTest {

    @Test
    public void threeResendsThenTheBadNetworkAnswer() {
        List<RequestVideoCallResponse> shown = new ArrayList<>();
        AppointmentView view = (AppointmentView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppointmentView.class}, (proxy, method, args) -> {
                    // Object methods such as hashCode and equals go to the test instance;
                    // returning null for them would fail when unboxed to a primitive.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (method.getName().equals("showVideoCallRequest")) {
                        shown.add((RequestVideoCallResponse) args[0]);
                    }
                    return null;
                });
        VideoCallPresenter presenter = new VideoCallPresenter();
        presenter.attachView(view);
        VideoCallCallback callback = new VideoCallCallback(presenter, "42", "7");

        // The first three failures are resent, so nothing reaches the view yet.
        for (int i = 0; i < 3; i++) {
            callback.onFailure(new IOException("refused"));
        }
        assertTrue(shown.isEmpty());

        // The fourth failure produces the single error answer.
        callback.onFailure(new IOException("refused"));
        assertEquals(1, shown.size());
        assertEquals(1010, shown.get(0).getErrCode());
    }

    /** The viewer's /user/user_video_connect: five attempts in all, then no more. */
    @Test
    public void fourResendsOfTheViewersConnect() {
        int[] sent = {0};
        // The override counts resends without sending any request.
        VideoCallPresenter presenter = new VideoCallPresenter() {
            @Override
            public void requestVideoCallWithRetry(String id, String type) {
                sent[0]++;
            }
        };
        presenter.attachView((AppointmentView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppointmentView.class}, (proxy, method, args) -> null));
        VideoCallRetryCallback callback = new VideoCallRetryCallback(presenter, "42", "1");

        // Six failures, yet only four resends are made.
        for (int i = 0; i < 6; i++) {
            callback.onFailure(new IOException("refused"));
        }
        assertEquals(4, sent[0]);
    }
}
