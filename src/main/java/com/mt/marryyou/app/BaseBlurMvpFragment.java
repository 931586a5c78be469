/*
 * Shows a like result over a blurred snapshot of the current screen. When the presenter delivers
 * user info, showUserInfo takes a reduced-size copy of the activity's content view on the calling
 * thread. It blurs that copy on the background executor and hands the bitmap to
 * UserInfoBlurSubscriber on the main thread. The subscriber then opens the like-each-other screen
 * with the user info and the bitmap.
 */
package com.mt.marryyou.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.mt.marryyou.common.mvp.UserInfoView;
import com.mt.marryyou.common.presenter.LikePresenter;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.blur.BlurUtils;

import rx.Subscriber;

public abstract class BaseBlurMvpFragment<V extends UserInfoView, P extends LikePresenter<V>>  extends BasePaymentMvpFragment<V, P> implements UserInfoView {

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The capture runs here on the calling thread, before the observable is built, because it
        // reads view state; only the blur itself is moved off that thread.
        Bitmap bitmap = captureBlurredBackground();
        BlurUtils.blur(getActivity(), bitmap, 16, 0.0F).subscribeOn(rx.schedulers.Schedulers.from(BackgroundExecutor.getInstance())).observeOn(MainThreadExecutor.getInstance().getScheduler()).subscribe(new UserInfoBlurSubscriber(userInfo));
    }

    /**
     * Raw Subscriber, so onNext receives Object and casts it to the Bitmap that the blur emits.
     */
    private class UserInfoBlurSubscriber extends Subscriber {

        /**
         * Fixed at construction so the screen opened later shows the user the blur was started
         * for.
         */
        private UserInfo userInfo;

        public UserInfoBlurSubscriber(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            saveBlurredAvatar((Bitmap) o);
        }

        public void saveBlurredAvatar(Bitmap bitmap) {
            // Opens the like-each-other screen rather than storing anything, passing the held user
            // info and the blurred bitmap.
            ActivityLauncher.startLikeEachOther(getActivity(), userInfo, bitmap);
        }
    }

    @Override
    public void showUserMessage(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        // The toast is shown first and any loading dialog is hidden afterwards.
        hideLoading();
    }

    private View getRootContentView(Activity activity) {
        ViewGroup contentViewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        // First child of android.R.id.content is the layout the activity set as its content, so
        // this needs a content view to have been set.
        return contentViewGroup.getChildAt(0);
    }

    // 以 1/8 尺寸截取当前页面，作为模糊处理的输入
    public Bitmap captureBlurredBackground() {
        View rootView = getRootContentView(getActivity());
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap bm = rootView.getDrawingCache();
        // Integer division truncates, e.g. a 1080x1920 root gives a 135x240 bitmap and a width of
        // 1081 still gives 135.
        Bitmap overlay = Bitmap.createBitmap(
                (int) (rootView.getMeasuredWidth() / 8f),
                (int) (rootView.getMeasuredHeight() / 8f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        float scaleFactor = 1 / 8f;
        // Scaling the canvas by the same 1/8 makes the full-size drawing cache drawn at 0,0
        // exactly fill the small bitmap.
        canvas.scale(scaleFactor, scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the 8-to-1 downsampling instead of picking single pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bm, 0, 0, paint);
        return overlay;
    }


}
