/*
 * Each case builds a fresh presenter with a RecordingView attached and feeds a raw JSON answer
 * straight into that presenter's listener through onSuccess. It then returns the calls the view
 * received, in order. No network is involved: only the listener's reading of items.logout or
 * items.close decides between showLoading and the retry toast.
 */
package com.mt.marryyou.module.mine.presenter;

import static org.junit.Assert.assertEquals;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.view.MineActionView;
import com.mt.marryyou.module.mine.view.MineDetailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * What the server's "items" must say: logout has succeeded only when items.logout is "1";
 * closing the account has succeeded whenever items.close is anything but "0". Success reaches
 * the view as showLoading, failure as the retry toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class LogoutAndCloseRulesTest {

    /** Records what the presenters tell their view. */
    static class RecordingView implements MineDetailView, MineActionView {
        /**
         * Calls are kept in arrival order. One success or one toast yields a one-element list, so
         * any extra view call makes the equality assertions fail.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void showLoading() {
            // showLoading is recorded as the word "success" because it is how both presenters
            // report success.
            calls.add("success");
        }

        @Override
        public void showToast(String message) {
            calls.add(message);
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showContent() {
        }

        @Override
        public void showEmpty() {
        }
    }

    private List<String> logoutAnswer(String body) {
        RecordingView view = new RecordingView();
        LogoutPresenter presenter = new LogoutPresenter();
        // attachView must come before onSuccess, or the listener's result would have no view to
        // reach.
        presenter.attachView(view);
        new LogoutListener(presenter).onSuccess(body);
        return view.calls;
    }

    private List<String> closeAnswer(String body) {
        RecordingView view = new RecordingView();
        AccountClosePresenter presenter = new AccountClosePresenter();
        presenter.attachView(view);
        new AccountCloseCallback(presenter).onSuccess(body);
        return view.calls;
    }

    @Test
    public void logoutNeedsItemsLogoutOneAndCloseAnythingButZero() {
        // Only the exact string "1" counts for logout, so "0" and "2" both give the toast. For
        // close only "0" fails, and "2" passes just like "1".
        assertEquals(List.of("success"), logoutAnswer("{\"err\":0,\"items\":{\"logout\":\"1\"}}"));
        assertEquals(List.of("退出失败，请重试！"), logoutAnswer("{\"err\":0,\"items\":{\"logout\":\"0\"}}"));
        assertEquals(List.of("退出失败，请重试！"), logoutAnswer("{\"err\":0,\"items\":{\"logout\":\"2\"}}"));

        assertEquals(List.of("success"), closeAnswer("{\"err\":0,\"items\":{\"close\":\"1\"}}"));
        assertEquals(List.of("success"), closeAnswer("{\"err\":0,\"items\":{\"close\":\"2\"}}"));
        assertEquals(List.of("关闭失败，请重试！"), closeAnswer("{\"err\":0,\"items\":{\"close\":\"0\"}}"));
    }
}
