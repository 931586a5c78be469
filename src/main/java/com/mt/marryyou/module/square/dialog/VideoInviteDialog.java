/*
 * Shows an incoming video-invite dialog with a cover image, a message and two buttons, built from
 * a VideoInviteInfo passed in the arguments. It drives a Mosby MVP delegate by hand: each
 * lifecycle callback calls super and then forwards to the delegate, which obtains a
 * BoxDetailPresenter through createPresenter and stores it through setPresenter. The left button
 * dismisses the dialog, drops the invite from the application's list and sends a monitorVideoCall
 * request. The right button asks the presenter for the channel's box details. The empty-state
 * callback closes the dialog and starts a video call with the inviting channel.
 */
package com.mt.marryyou.module.square.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.main.bean.Photo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.register.bean.Img;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.bean.VideoInviteInfo;
import com.mt.marryyou.module.square.presenter.BoxDetailPresenter;
import com.mt.marryyou.module.square.view.VideoHouseView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppSessionManager;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VideoInviteDialog extends BaseLoadingDialogFragment implements com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback,VideoHouseView{
    /**
     * Argument key under which the caller must put a Serializable VideoInviteInfo, because
     * onViewCreated reads it with no null check.
     */
    public static final String INVITE_INFO_ARG = "args_invite_info";

    @Bind(R.id.iv_cover)
    ImageView iv_cover;
    @Bind(R.id.tv_msg)
    TextView tv_msg;

    private VideoInviteInfo inviteInfo;
    private VideoInviteCallback callback;

    private boolean inviteClicked;

    /**
     * getMvpDelegate creates this lazily, so every lifecycle callback works with the same delegate
     * instance.
     */
    protected com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate<VideoHouseView, BoxDetailPresenter> mvpDelegate;
    /**
     * Filled in by the delegate through setPresenter. The right-button branch uses it.
     */
    BoxDetailPresenter invitePresenter;
    @NonNull
    protected com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate<VideoHouseView, BoxDetailPresenter> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl<VideoHouseView, BoxDetailPresenter>(this);
        }
        return mvpDelegate;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_video_invite, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
        setStyle(0,android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Mosby delegate creates and attaches the presenter here, so invitePresenter is set
        // before either button can be clicked.
        getMvpDelegate().onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // If the arguments hold no VideoInviteInfo under INVITE_INFO_ARG, the next line fails on a
        // null inviteInfo.
        inviteInfo = (VideoInviteInfo) getArguments().getSerializable(INVITE_INFO_ARG);
        tv_msg.setText(inviteInfo.getContent());
        ImageLoader.getInstance().displayImage(inviteInfo.getCover(), iv_cover);
    }

    @OnClick({R.id.tv_left_btn,R.id.tv_right_btn})
    public void onViewClick(View view){
        inviteClicked = true;
        // This stop runs for both buttons, before the code branches on the view ID.
        AppSessionManager.getInstance(MYApplication.getInstance()).stop();
        switch (view.getId()){
            case R.id.tv_left_btn:
                // Dismisses first, then removes this invite from the application's invite list and
                // sends the monitor request for its channel.
                dismiss();
                MYApplication.getInstance().removeVideoInvite(inviteInfo);
                requestInvite();
                break;
            case R.id.tv_right_btn:
                // Without a logged-in user, only a toast appears and the dialog stays open. With
                // one, the presenter loads the box details for the invite's channel ID.
                if(MYApplication.getInstance().getLoginUser() == null){
                    ToastUtils.showToast(getActivity(),"您还没有登录,请登录后再操作!");
                }else{
                    invitePresenter.loadBoxDetail(inviteInfo.getChannelId());
                }
                break;
        }
    }

    public void requestInvite(){
        // Sends the invite's channel ID together with the literal "1".
        SquareApi.getInstance().monitorVideoCall(inviteInfo.getChannelId(), "1");
    }

    /**
     * VideoHouseView callback. It dismisses the dialog and removes the invite, then builds a
     * minimal UserInfo whose UID is the channel ID, with the invite's name and a cover photo
     * wrapping the cover URL. It starts a video call with that user and channel, passing false as
     * the last argument.
     */
    @Override
    public void showEmptyState() {
        dismiss();
        MYApplication.getInstance().removeVideoInvite(inviteInfo);
        UserInfo userInfo = new UserInfo();
        BaseUserInfo baseUserInfo = new BaseUserInfo();
        baseUserInfo.setUid(inviteInfo.getChannelId());
        baseUserInfo.setName(inviteInfo.getName());
        Photo photo = new Photo();
        Img img = new Img();
        img.setUrl(inviteInfo.getCover());
        photo.setImg(img);
        baseUserInfo.setCover(photo);
        userInfo.setBaseUserInfo(baseUserInfo);
        ActivityLauncher.startVideoCall(getActivity(),userInfo,inviteInfo.getChannelId(),false);
    }

    public interface VideoInviteCallback{
        void onInviteConfirmed();
    }

    /**
     * Returns a new BoxDetailPresenter when the delegate calls createPresenter. setPresenter casts
     * the result back to that type.
     */
    public BoxDetailPresenter newPresenter() {
        return new BoxDetailPresenter();
    }

    public BoxDetailPresenter getBoundPresenter() {
        return invitePresenter;
    }

    public void setInvitePresenter(BoxDetailPresenter presenter){
        this.invitePresenter = presenter;
    }

    public VideoHouseView asMvpView() {
        return this;
    }

    @Override
    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    /**
     * Returning false keeps the delegate from retaining the presenter when the fragment is
     * recreated.
     */
    @Override
    public boolean shouldInstanceBeRetained() {
        return false;
    }

    @Override
    public void setPresenter(MvpPresenter presenter) {
        setInvitePresenter((BoxDetailPresenter)presenter);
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

    /**
     * Each lifecycle override from here down calls super first and then the matching delegate
     * method; new callbacks should keep that order.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getMvpDelegate().onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    public void setCallback(VideoInviteCallback callback) {
        this.callback = callback;
    }
}
