/*
 * Shows a full-screen card for one user, read from a Serializable UserInfo in the arguments. The
 * card holds a cover, UID, name, VIP and online markers, a verification label, and a one-line
 * summary of age, height, income and constellation. The close icon only dismisses the dialog. The
 * left button dismisses and then posts a UserProfileEvent on the default EventBus, and the center
 * button dismisses and then posts a UserEvent there; both events carry the user. The presenter
 * members only store and return a SquarePresenter for the BaseMvpDelegateCallback interface.
 */
package com.mt.marryyou.module.square.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.marryyou.R;
import com.mt.marryyou.app.BaseLoadingDialogFragment;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.square.event.UserEvent;
import com.mt.marryyou.module.square.event.UserProfileEvent;
import com.mt.marryyou.module.square.presenter.SquarePresenter;
import com.mt.marryyou.module.square.view.SquareEmptyView;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

public class VideoUserDialog extends BaseLoadingDialogFragment implements com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback,SquareEmptyView {
    /**
     * Argument key for the UserInfo. onViewCreated reads it with no null check, so the caller must
     * set it.
     */
    public static final String USER_ARG_KEY = "agrs_user";

    @Bind(R.id.iv_cover)
    ImageView iv_cover;
    @Bind(R.id.tv_uid)
    TextView tv_uid;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_vip)
    ImageView iv_vip;
    @Bind(R.id.tv_online)
    TextView tv_online;
    @Bind(R.id.tv_base_info)
    TextView tv_base_info;
    @Bind(R.id.tv_auth)
    TextView tv_auth;
    @Bind(R.id.tv_left_btn)
    TextView tv_left_btn;
    @Bind(R.id.tv_center_btn)
    TextView tv_center_btn;

    private UserInfo userInfo;
    SquarePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_video_user, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0,android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // Every getter chain below assumes the nested base info, cover, image and status objects
        // exist; if any is missing, the call throws.
        userInfo = (UserInfo) getArguments().getSerializable(USER_ARG_KEY);
        ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(),iv_cover);
        tv_uid.setText("UID:" + userInfo.getBaseUserInfo().getUid());
        tv_name.setText(userInfo.getBaseUserInfo().getName());
        // Only a fee status of exactly 1 shows the VIP icon. An online status of 0 hides the
        // online marker, and any other value shows it.
        if (userInfo.getStatus().getMember_fees_status() == 1) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        if (userInfo.getStatus().getOnline() == 0) {
            tv_online.setVisibility(View.GONE);
        } else {
            tv_online.setVisibility(View.VISIBLE);
        }
        setAuthLabel(tv_auth, userInfo);
        // Starts with the age and joins each non-empty part with " · ". For example, age 28,
        // height "175", an empty income and constellation "X" give "28岁 · 175cm · X". A height of
        // "0" counts as missing.
        StringBuilder sb = new StringBuilder();
        sb.append(userInfo.getBaseUserInfo().getAge() + "岁");
        String high = userInfo.getBaseUserInfo().getHigh();
        if (!TextUtils.isEmpty(high) && (!"0".equals(high))) {
            sb.append(" · ");
            sb.append(userInfo.getBaseUserInfo().getHigh() + "cm");
        }
        String incme = userInfo.getBaseUserInfo().getAnnualIncome();
        if (!TextUtils.isEmpty(incme)) {
            sb.append(" · ");
            sb.append(incme);
        }
        String star = userInfo.getBaseUserInfo().getConstellation();
        if (!TextUtils.isEmpty(star)) {
            sb.append(" · ");
            sb.append(star);
        }
        tv_base_info.setText(sb.toString());
    }

    @OnClick({R.id.iv_close,R.id.tv_left_btn,R.id.tv_center_btn})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_left_btn:
                // Left and center use dismissAllowingStateLoss, so dismissing does not fail when
                // the state is already saved, and then post their event.
                dismissAllowingStateLoss();
                EventBus.getDefault().post(new UserProfileEvent(userInfo));
                break;
            case R.id.tv_center_btn:
                dismissAllowingStateLoss();
                EventBus.getDefault().post(new UserEvent(userInfo));
                break;
        }
    }

    // Fully verified users get a single label, otherwise the verified items are listed
    private void setAuthLabel(TextView auth, UserInfo info) {
        // Starts as true, and any unverified item sets it to false, so it stays true only when all
        // four statuses are 1.
        boolean isAuth = true;
        StringBuilder sb = new StringBuilder();
        if (info.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 1) {
            // Each verified item appends its name followed by "-", and the trailing "-" is removed
            // before display.
            sb.append("个人身份-");
        } else {
            isAuth = false;
        }
        if (info.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 1) {
            sb.append("学历-");
        } else {
            isAuth = false;
        }
        if (info.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 1) {
            sb.append("房-");
        } else {
            isAuth = false;
        }
        if (info.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 1) {
            sb.append("车-");
        } else {
            isAuth = false;
        }
        if (isAuth) {
            auth.setText("认证用户");
        } else {
            // Partial case: with identity and car verified, sb holds "个人身份-车-" and shows
            // "已认证个人身份-车". With nothing verified, the unverified label is shown instead.
            if (sb.length() == 0) {
                auth.setText("未认证");
            } else {
                auth.setText("已认证" + sb.deleteCharAt(sb.length() - 1).toString());
            }
        }
    }

    /**
     * Supplies the presenter for createPresenter. setPresenter casts it back to SquarePresenter.
     */
    public SquarePresenter newPresenter() {
        return new SquarePresenter();
    }

    public SquarePresenter getBoundPresenter() {
        return presenter;
    }

    public void setUserPresenter(SquarePresenter presenter){
        this.presenter = presenter;
    }

    public SquareEmptyView asMvpView() {
        return this;
    }

    @Override
    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        return false;
    }

    @Override
    public void setPresenter(MvpPresenter presenter) {
        setUserPresenter((SquarePresenter)presenter);
    }

    @Override
    public MvpView getMvpView() {
        return asMvpView();
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public MvpPresenter getPresenter() {
        return getBoundPresenter();
    }
}
