/*
 * Shows the mutual-like screen: both users' avatars slide toward each other over a passed-in
 * background, with a message naming the other user. newInstance stores the arguments, and
 * onViewCreated reads them back. Tapping send message starts a chat payment check through the
 * payment base class. getPaymentDetail supplies the token and the other user's uid for that check,
 * and showPayMessage with the key chat opens the chat.
 */
package com.mt.marryyou.module.hunt.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.ActivityLauncher;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class LikeEachOtherFragment extends BasePaymentMvpFragment implements PaymentView {
    @Bind(R.id.iv_opposite)
    CircleImageView iv_opposite;
    @Bind(R.id.iv_me)
    CircleImageView iv_me;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.content)
    View ll_content;
    UserInfo oppositeUser;
    public static final String ARGS_KEY_BG = "args_key_bg";
    public static final String ARGS_KEY_OPPOSITE_USER = "args_key_opposite_user";

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_each_other;
    }

    /**
     * Packs the bitmap and the user into fragment arguments, which stay available when the
     * fragment is recreated.
     */
    public static Fragment newInstance(Bitmap bg, UserInfo oppositeUser) {
        LikeEachOtherFragment likeEachOtherFragment = new LikeEachOtherFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_KEY_BG, bg);
        args.putSerializable(ARGS_KEY_OPPOSITE_USER, oppositeUser);
        likeEachOtherFragment.setArguments(args);
        return likeEachOtherFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bitmap bg = getArguments().getParcelable(ARGS_KEY_BG);
        oppositeUser = (UserInfo) getArguments().getSerializable(ARGS_KEY_OPPOSITE_USER);
        // The passed bitmap becomes the backdrop of the whole content container.
        ll_content.setBackgroundDrawable(new BitmapDrawable(bg));
        // Assumes oppositeUser has a cover image and that a user is logged in; a null anywhere in
        // these chains throws here.
        ImageLoader.getInstance().displayImage(oppositeUser.getBaseUserInfo().getCover().getImg().getUrl(), iv_opposite);
        ImageLoader.getInstance().displayImage(MYApplication.getInstance().getLoginUser().getAvatar(), iv_me);
        tv.setText(getString(R.string.like_each_other, oppositeUser.getBaseUserInfo().getName()));
        // The other user's avatar moves by +translation and the own avatar by -translation, each
        // over 800 ms. A 40 px dimension would shift them 40 px right and 40 px left, toward each
        // other.
        int translation = getResources().getDimensionPixelSize(R.dimen.translation_x);
        iv_opposite.animate().translationX(translation).setDuration(800L).start();
        iv_me.animate().translationX(-translation).setDuration(800L).start();
    }

    @OnClick({R.id.tv_send_msg, R.id.iv_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_msg:
                // The chat is not opened directly; the payment check decides, and showPayMessage
                // opens it.
                checkPayment("chat");
                break;
            case R.id.iv_close:
                getActivity().finish();
                break;
        }
    }

    public ProfilePresenter<PaymentView> newPresenter() {
        return new ProfilePresenter<>();
    }

    @Override
    public void setPayEnabled(boolean enabled) {
        // Whatever the flag, only the loading indicator is shown.
        showLoading();
    }

    @Override
    public void showPayMessage(String key) {
        if (key == "chat") {
            ActivityLauncher.openChatWithUser(getActivity(), oppositeUser);
        }
    }

    @Override
    public PaymentDetail getPaymentDetail(String purchaseType) {
        PaymentDetail detail = new PaymentDetail();
        detail.setType(purchaseType);
        detail.setToken(MYApplication.getInstance().getLoginUser().getToken());
        // Without an opposite user the detail carries only the type and the token.
        if (oppositeUser != null) {
            detail.setToUid(oppositeUser.getBaseUserInfo().getUid());
        }
        return detail;
    }
}
