/*
 * Full-screen photo pager that shows a list of photos and, depending on the type passed in the
 * intent, lets the user delete, download, crop, share, like or chat from the current photo.
 * onCreate reads the extras and sets up the buttons, but photoList and currentPosition must be
 * filled by a subclass before showPhotos attaches the adapter. Every button click goes to onClick,
 * which routes first by view id and then by previewType and hands the work to the PhotoPresenter.
 * The UserInfoView methods further down show loading, toasts, dialogs and list changes. Liking and
 * chatting pass through a payment check that can lead to tip and payment dialogs, a payment screen
 * and a delayed follow-up task.
 */
package com.mt.marryyou.module.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.hx.activity.ChatActivity;
import com.mt.marryyou.hx.event.MessageAckEvent;
import com.mt.marryyou.common.bean.PaymentTip;
import com.mt.marryyou.common.dialog.PaymentDialog;
import com.mt.marryyou.common.dialog.PaymentTipDialog;
import com.mt.marryyou.common.dialog.SuccessDialogFragment;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.bean.Package;
import com.mt.marryyou.module.mine.event.AvatarUpdateEvent;
import com.mt.marryyou.module.mine.event.PhotoItem;
import com.mt.marryyou.module.mine.event.PhotoTag;
import com.mt.marryyou.module.mine.presenter.PhotoPresenter;
import com.mt.marryyou.module.mine.view.UserInfoView;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.RegisterDialogFragment;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ImagePathUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.blur.BlurUtils;
import com.mt.marryyou.widget.ShareLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.soundcloud.android.crop.Crop;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MYBasePhotoPreviewActivity extends BaseMvpActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, PaymentDialog.PaymentListener,
        PaymentTipDialog.PaymentTipListener, UserInfoView,RegisterDialogFragment.RegisterCallback {

    /**
     * onActivityResult also accepts request code Crop.REQUEST_CROP for the same crop upload.
     */
    private static final int REQUEST_CODE_CROP = 1024;
    /**
     * Share panel; the share button fills in its data and then makes it visible.
     */
    private ShareLayout shareLayout;

    /**
     * Intent extra holding the serializable UserInfo whose uid and name are used for sharing,
     * liking and payment details.
     */
    public static final String EXTRA_USER_INFO = "user_info";
    /**
     * Intent extra choosing previewType, which decides which buttons show in onCreate and what
     * each one does in onClick.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * TYPE_DEFAULT and TYPE_4 show a top delete button, TYPE_2 shows the bottom bar where op1
     * deletes and op2 crops, TYPE_3 uses op1 and op2 for like and chat, and TYPE_5 turns the top
     * button into download. TYPE_1 is the same value as TYPE_DEFAULT.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_1 = TYPE_DEFAULT;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    /**
     * Index into photoList of the page on screen; onPageSelected keeps it in step with the pager,
     * and the action buttons act on this photo.
     */
    protected int currentPosition;
    /**
     * Filled by a subclass before showPhotos; onClick and showIncome cast the current entry to
     * MYPhotoModel, so entries reached there must be of that type.
     */
    protected List<PhotoModel> photoList;
    /**
     * Built at field init with this activity, but attached to the pager only in showPhotos.
     */
    private PagerAdapter pageAdapter = new PhotoPagerAdapter(this);
    View.OnClickListener photoClickListener = new PhotoClickListener(this);
    private ViewPager viewPager;
    protected TextView picDescView;
    protected int previewType;
    private TextView percentView;
    protected ImageView topDeleteView;
    protected ImageView downloadView,shareView;
    protected ImageView likeButton, chatView;
    private LinearLayout contentLayout;
    protected UserInfo userInfo;
    private RelativeLayout topLayout;
    private ImageButton backButton;
    protected boolean hasChanged;
    /**
     * Id of the photo being cropped, saved before the crop screen opens so the upload in
     * onActivityResult can refer to it.
     */
    private String imageId;
    /**
     * Extra defaulting to 0; when it equals ChatActivity.DEFAULT_CHAT_TYPE, each page change posts
     * a MessageAckEvent.
     */
    private int needFeedback;
    /**
     * Extra defaulting to 0; the value 1 keeps the top delete button hidden for TYPE_DEFAULT and
     * TYPE_4.
     */
    int canDelete;
    /**
     * Kept so that a new confirm dialog can dismiss the previous one first.
     */
    MyTipDialog myTipDialog;
    PaymentTipDialog paymentTipDialog;
    PaymentDialog paymentDialog;
    /**
     * Output file of the last crop request; it stays null until op2 starts a crop, and a crop
     * result with no cropUri uploads nothing.
     */
    private Uri cropUri;
    private ImageView backToBButton;
    private RegisterDialogFragment registerDialog;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_photo_preview);
        shareLayout = (ShareLayout) findViewById(R.id.share_layout);
        // getExtras() is used without a null check, so the launching intent must carry extras.
        canDelete = getIntent().getExtras().getInt("canDelete", 0);
        previewType = getIntent().getExtras().getInt(EXTRA_TYPE);
        needFeedback=getIntent().getExtras().getInt("needFeedback",0);
        // TYPE_3 below and the share, like and payment paths dereference userInfo, so it must be
        // present for them.
        userInfo = (UserInfo) getIntent().getExtras().getSerializable(EXTRA_USER_INFO);
        contentLayout = (LinearLayout) findViewById(R.id.ll_photo_content);
        topDeleteView = (ImageView) findViewById(R.id.iv_top_del);
        backToBButton = (ImageView) findViewById(R.id.back_to_b);
        backToBButton.setOnClickListener(this);
        likeButton = (ImageView) findViewById(R.id.iv_op1);
        chatView = (ImageView) findViewById(R.id.iv_op2);
        // Sets up the buttons per type. TYPE_3 also picks the like icon from the current liked
        // flag, and TYPE_5 switches the top button to the download icon.
        switch (previewType) {
            case TYPE_DEFAULT:
            case TYPE_4:
                contentLayout.setVisibility(View.GONE);
                if (canDelete == 1)
                    topDeleteView.setVisibility(View.GONE);
                else
                    topDeleteView.setVisibility(View.VISIBLE);
                break;
            case TYPE_2:
                contentLayout.setVisibility(View.VISIBLE);
                topDeleteView.setVisibility(View.GONE);
                break;
            case TYPE_3:
                // A stored "true" preference hides the chat button in TYPE_3.
                if ("true".equals(getPrefString("pref_key_chat_activity_show"))) {
                    chatView.setVisibility(View.GONE);
                } else {
                    chatView.setVisibility(View.VISIBLE);
                }

                //是否喜欢对方
                if (userInfo.getStatus().getLiked() == 0) {
                    likeButton.setImageResource(R.drawable.ta_like);
                } else {
                    likeButton.setImageResource(R.drawable.ta_unlike);
                }
                chatView.setImageResource(R.drawable.my_ta_preview_chat);
                break;
            case TYPE_5:
                contentLayout.setVisibility(View.GONE);
                topDeleteView.setVisibility(View.GONE);
                topDeleteView.setImageResource(R.drawable.my_download);
                topDeleteView.setVisibility(View.VISIBLE);
                break;
        }
        // This activity is the single listener for every button, and onClick tells them apart by
        // view id.
        topDeleteView.setOnClickListener(this);
        topLayout = (RelativeLayout) findViewById(R.id.layout_top_app);
        backButton = (ImageButton) findViewById(R.id.btn_back_app);
        percentView = (TextView) findViewById(R.id.tv_percent_app);
        viewPager = (ViewPager) findViewById(R.id.vp_base_app);
        picDescView = (TextView) findViewById(R.id.tv_pic_desc);
        downloadView = (ImageView) findViewById(R.id.iv_download);
        shareView= (ImageView) findViewById(R.id.iv_share);
        downloadView.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        chatView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    @NonNull
    public PhotoPresenter newPresenter() {
        return new PhotoPresenter();
    }

    /**
     * Attaches the adapter and jumps to currentPosition; call it only once photoList is set.
     */
    protected void showPhotos() {
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Reuses one RegisterDialogFragment with this activity as its callback, and onRegisterResult
     * receives the outcome.
     */
    public void showRegisterDialog() {
        if (registerDialog == null) {
            registerDialog = new RegisterDialogFragment();
            registerDialog.setCallback(this);
        }
        registerDialog.show(getSupportFragmentManager(), "RegisterDialogFragment");
    }

    @Override
    public void onClick(View v) {
        // Both back buttons finish before any login check.
        if (v.getId() == R.id.btn_back_app||(v.getId() == R.id.back_to_b)) {
            finish();
        } else {
            // With no logged-in user, every other button except share opens registration instead
            // of acting.
            if (MYApplication.getInstance().getLoginUser()==null&&(v.getId()!=R.id.iv_share)) {
                showRegisterDialog();
            } else {
                MYPhotoModel photoModel = (MYPhotoModel) photoList.get(currentPosition);
                switch (v.getId()) {
                    case R.id.iv_share:
                        // Share defaults to a generic title and empty chat texts. TYPE_2 and
                        // TYPE_3 build the texts from the profile name, and TYPE_3 also changes
                        // the title and link.
                        String shareUrl="http://m.app.example/App/share?uid="+userInfo.getBaseUserInfo().getUid();
                        String shareTitle="LoveU高端真实验证婚恋平台";
                        String wechatText="";
                        String wcMomentsText="";
                        switch (previewType) {
                            case TYPE_DEFAULT:
                            case TYPE_4:

                                break;
                            case TYPE_2:
                                shareUrl="http://m.app.example/App/share?uid="+userInfo.getBaseUserInfo().getUid();
                                wechatText="认认真真找对象，我是"+userInfo.getBaseUserInfo().getName()+",我在LoveU，你在哪儿？";
                                wcMomentsText="认认真真找对象，我是"+userInfo.getBaseUserInfo().getName()+",我在LoveU，你在哪儿？";

                                break;
                            case TYPE_3:
                                shareTitle=userInfo.getBaseUserInfo().getName()+"的LoveU主页";
                                shareUrl="http://m.app.example/App/share_other?uid="+userInfo.getBaseUserInfo().getUid();
                                wechatText=userInfo.getBaseUserInfo().getName()+"也单身，认识一下？（TA想谈个恋爱，你看看，是不是你喜欢的？）";
                                wcMomentsText="来自LoveU的"+userInfo.getBaseUserInfo().getName()+"也单身，认识一下？";

                                break;
                            case TYPE_5:
                                break;
                            default:
                                break;
                        }
                        // The shared image is the current photo's remote URL.
                        UMImage umImage=new UMImage(this,photoModel.getImageWall().getImg().getUrl());
                        String uid=userInfo.getBaseUserInfo().getUid();
                        shareLayout.setShareData(umImage,shareTitle,shareUrl,wechatText,wcMomentsText, "user",uid);
                        shareLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.back_to_b:
                        onBackPressed();
                        break;
                    case R.id.iv_top_del:
                        // In TYPE_5, remote photos are downloaded by their original path and local
                        // ones are saved through savePhoto. Other types treat the top button as
                        // delete and call showIncome directly.
                        if (previewType == TYPE_5) {
                            if (photoModel.isRemote()) {
                                ((PhotoPresenter) presenter).downloadPhoto(photoList.get(currentPosition)
                                        .getOriginalPath());
                            } else {
                                ((PhotoPresenter) presenter).savePhoto(photoModel);
                            }
                        } else {
                            showIncome();
                        }
                        break;
                    case R.id.iv_download:
                        ((PhotoPresenter) presenter).downloadPhoto(photoList.get(currentPosition)
                                .getOriginalPath());
                        break;
                    case R.id.iv_op1:
                        switch (previewType) {
                            case TYPE_2:
                                confirmDelete(photoModel);
                                break;
                            case TYPE_3:
                                // Liking (liked == 0) first goes through the payment check. If it
                                // passes, showPayMessage("like") toggles it. Unliking toggles
                                // directly.
                                if (userInfo.getStatus().getLiked() == 0) {
                                    showError("like");
                                } else {
                                    ((PhotoPresenter) presenter).toggleLike(userInfo);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.iv_op2:
                        switch (previewType) {
                            case TYPE_2:
                                // Crops the copy in Universal Image Loader's disk cache, and only
                                // when that file exists.
                                File photoFile = ImageLoader.getInstance().getDiskCache().get(photoModel.getImageWall().getImg().getUrl());
                                if (photoFile.exists()) {
                                    Uri sourceUri = Uri.fromFile(photoFile);
                                    imageId = photoModel.getImageWall().getId();
                                    // The crop output goes to a new timestamp-named .jpg at a
                                    // fixed 1000 by 1000 size, and the result returns to
                                    // onActivityResult under REQUEST_CODE_CROP.
                                    cropUri = Uri.fromFile(AppUtils.getOrCreateFile(System.currentTimeMillis() + ".jpg"));
                                    ActivityLauncher.cropImageInActivityWithSize(this, sourceUri, cropUri, REQUEST_CODE_CROP, 1000, 1000);
                                }
                                break;
                            case TYPE_3:
                                // Chat goes through the same payment check as like;
                                // showPayMessage("chat") opens the conversation.
                                showError("chat");
                                break;
                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }
            }

        }
    }

    /**
     * Replaces any open confirm dialog with a new one whose confirm listener is given this photo
     * and whose cancel listener is given the activity.
     */
    private void confirmDelete(MYPhotoModel photoModel) {
        if (myTipDialog != null) {
            myTipDialog.dismiss();
        }
        myTipDialog = new MyTipDialog();
        myTipDialog.show(getSupportFragmentManager(), "MyTipDialog");
        TipDialogOptions options = new TipDialogOptions();
        options.setMessage("确认删除吗？");
        options.setCancelText("取消");
        options.setCancelListener(new PhotoPreviewBackListener(this));
        options.setConfirmText("确定");
        options.setConfirmListener(new PhotoDeleteClickListener(this,photoModel));
        myTipDialog.setConfig(options);
    }

    /**
     * Ends loading, redraws the like icon from userInfo's liked flag, and posts a HuntCriteria
     * with the uid and that flag over EventBus.
     */
    @Override
    public void showBirthday() {
        hideLoading4();
        if (userInfo.getStatus().getLiked() == 0) {
            likeButton.setImageResource(R.drawable.ta_like);

        } else {
            likeButton.setImageResource(R.drawable.ta_unlike);
        }
        EventBus.getDefault().post(new HuntCriteria(userInfo.getBaseUserInfo().getUid(), userInfo.getStatus().getLiked()));
    }

    @Override
    protected void onDestroy() {
        // dismissAllowingStateLoss is used because the state may already be saved when the
        // activity is destroyed, where a plain dismiss would throw.
        super.onDestroy();
        if (registerDialog != null) {
            registerDialog.dismissAllowingStateLoss();
            registerDialog = null;
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        showBirthday();
        BlurUtils.blur(this, captureScaledScreenshot(), 16, 0.0F)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(MainThreadExecutor.getInstance().getScheduler())
                .subscribe(new PhotoBitmapSubscriber(userInfo));
    }


    @Override
    public void onRegisterResult(RegisterResponse registerResponse) {
        JPushInterface.setAlias(this, MYApplication.getInstance().getHashedUid(),
                new IgnoreTagAliasCallback(this));
        putPrefString("info_status", "0");
        putPrefString("auth_fee_status", "0");
        putPrefString("charm_status", "0");
        putPrefString("PROP_KEY_USER_TOKEN", registerResponse.getUserInfo().getBaseUserInfo().getUid());
        MYApplication.getInstance().setUserInfo(null);
        ActivityLauncher.startBaseProfileAuth(this);
        finish();
    }

    /**
     * Receives the blurred bitmap. onCompleted and onError are empty, so a blur that fails opens
     * no screen.
     */
    private class PhotoBitmapSubscriber extends Subscriber<Bitmap> {
        private UserInfo userInfo;

        public PhotoBitmapSubscriber(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Bitmap bitmap) {
            saveBitmap(bitmap);
        }

        public void saveBitmap(Bitmap bitmap) {
            ActivityLauncher.startLikeEachOther(MYBasePhotoPreviewActivity.this, userInfo, bitmap);
        }
    }

    @Override
    public void showMessage(String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
        hideLoading4();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Updates the index before acking and refreshing, so refreshPageInfo reads the new page.
        currentPosition = position;
        if(ChatActivity.DEFAULT_CHAT_TYPE==needFeedback){
            EventBus.getDefault().post(new MessageAckEvent(position));
        }
        refreshPageInfo();
    }

    /**
     * Requires a non-null photoList and a currentPosition inside it.
     */
    protected void refreshPageInfo() {

        switch (previewType) {
            // For TYPE_DEFAULT and TYPE_4 the top button hides for paths starting with "drawable",
            // and canDelete == 1 hides it whatever the path.
            case TYPE_DEFAULT:
            case TYPE_4:
                if (!photoList.get(currentPosition)
                        .getOriginalPath().startsWith("drawable"))
                    topDeleteView.setVisibility(View.VISIBLE);
                else
                    topDeleteView.setVisibility(View.GONE);
                if (canDelete == 1)
                    topDeleteView.setVisibility(View.GONE);
                break;
        }
        // The counter is 1-based: currentPosition 2 of 5 photos shows "3/5", because the int
        // addition runs before the string join.
        percentView.setText(currentPosition + 1 + "/" + photoList.size());
        // Only MYPhotoModel entries have a caption. A null image wall leaves the caption view as
        // it was, and empty text hides it.
        if (photoList.get(currentPosition) instanceof MYPhotoModel) {
            MYPhotoModel photoModel = (MYPhotoModel) photoList.get(currentPosition);
            if (photoModel.getImageWall() != null) {
                if (TextUtils.isEmpty(photoModel.getImageWall().getText())) {
                    picDescView.setVisibility(View.GONE);
                } else {
                    picDescView.setVisibility(View.VISIBLE);
                    picDescView.setText(photoModel.getImageWall().getText());
                }
            }
        }
    }


    @Override
    public void showRefreshing() {

    }

    /**
     * Passes the image id and token on to the presenter's deletePhoto.
     */
    @Override
    public void showCityPicker(String imageId, String token) {
        ((PhotoPresenter) presenter).deletePhoto(imageId, token);
    }

    @Override
    public void showCity() {
        // Ends loading and confirms with a toast that the photo was saved locally.
        hideLoading4();
        ToastUtils.showToast(this, "已保存到本地！");
    }

    @Override
    public void showDatePicker(String imageUrl, String imageId) {
        // After the toast, it posts an AvatarUpdateEvent with the new image URL and id over
        // EventBus.
        hideLoading4();
        ToastUtils.showToast(this, "操作成功，该照片已成为您的形象照！");
        EventBus.getDefault().post(new AvatarUpdateEvent(imageUrl, imageId));
    }

    /**
     * This method and the next two only show the loading dialog, whatever their argument.
     */
    @Override
    public void showHeight() {
        showLoadingDialog();
    }

    @Override
    public void showLoading(boolean loading) {
        showLoadingDialog();
    }

    @Override
    public void setPayEnabled(boolean isEnabled) {
        showLoadingDialog();
    }

    /**
     * Starts the payment check for an action, "like" or "chat", by submitting the PaymentDetail
     * built for it.
     */
    @Override
    public void showError(String action) {
        ((PhotoPresenter) presenter).submitRequest(getPaymentDetail(action));
    }

    /**
     * Carries out an action once it is allowed: "like" toggles through the presenter, "chat" opens
     * a conversation with userInfo, and any other action does nothing.
     */
    @Override
    public void showPayMessage(String action) {
        if ("like".equals(action)) {
            ((PhotoPresenter) presenter).toggleLike(userInfo);
        } else if ("chat".equals(action)) {
            ActivityLauncher.openChatWithUser(this, userInfo);
        }

    }

    /**
     * Delegates to showBalance, which asks the presenter for the payment tip matching the code.
     */
    @Override
    public void showPayStatus(int position) {
        showBalance(position);
    }

    @Override
    public void showBalance(int code) {
        ((PhotoPresenter) presenter).loadPaymentTip(code);
    }

    /**
     * Packs the tip into the arguments of a new PaymentTipDialog with this activity as its
     * listener, so the user's choice comes back through onDetailClick. The action type travels as
     * args_error_code.
     */
    @Override
    public void showPaymentTip(PaymentTip paymentTip, String actionType) {
        paymentTipDialog = new PaymentTipDialog();
        paymentTipDialog.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("title", paymentTip.getTitle());
        bundle.putString("content", paymentTip.getContent());
        bundle.putString("price", paymentTip.getPrice());
        bundle.putString("pkg_id", paymentTip.getPkgId());
        bundle.putString("args_error_code", actionType);
        bundle.putSerializable("vip_package", paymentTip.getVipPackageList());
        paymentTipDialog.setArguments(bundle);
        paymentTipDialog.show(getSupportFragmentManager(), "PaymentTipDialog");
        hideLoading4();
    }



    @Override
    public PaymentDetail getPaymentDetail(String actionType) {
        PaymentDetail paymentDetail = new PaymentDetail();
        paymentDetail.setBankAccount(actionType);
        paymentDetail.setBankName(MYApplication.getInstance()
                .getLoginUser() != null ? MYApplication.getInstance()
                .getLoginUser().getToken() : "i-am-visitor");
        paymentDetail.setHolder(userInfo.getBaseUserInfo().getUid());
        return paymentDetail;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        hideLoading4();
    }

    @Override
    public void showBalanceText(String text) {
        hideLoading4();
        SuccessDialogFragment successDialogFragment = new SuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", text);
        bundle.putInt("args_key_auto_close", 1);
        successDialogFragment.setArguments(bundle);
        successDialogFragment.show(getSupportFragmentManager(), "MessageDialog");
    }

    @Override
    public void hideLoading2() {
        ActivityLauncher.startOrderDetail(this, "");
    }

    public void onCancel() {

    }

    @Override
    public void showWarning(String result) {

    }


    @Override
    public void showIncome() {
        ToastUtils.showToast(this, "删除照片成功");
        MYPhotoModel photoModel = (MYPhotoModel) photoList.get(currentPosition);
        switch (previewType) {
            case TYPE_1:
                PhotoTag photoTag=new PhotoTag(photoModel, currentPosition);
                EventBus.getDefault().post(photoTag);
                break;
            case TYPE_2:
                PhotoItem photoItem = new PhotoItem(photoModel);
                EventBus.getDefault().post(photoItem);
                break;
            case TYPE_4://操作封面类型
                PhotoTag photoTag2 = new PhotoTag(photoModel, currentPosition);
                photoTag2.setTag("cover");
                EventBus.getDefault().post(photoTag2);
                break;
        }
        photoList.remove(currentPosition);
        if (photoList.size() > 1) {
            if(currentPosition==photoList.size()-1){
                currentPosition=currentPosition-1;
            }
        }
        // An emptied list closes the preview. Otherwise the adapter, the pager position and the
        // counter are refreshed, and loading ends.
        if(photoList.size()==0){
            finish();
        }else{
            pageAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentPosition);
            refreshPageInfo();
            hideLoading4();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CROP:
                case Crop.REQUEST_CROP:
                    if (cropUri != null) {
                        String fileName = ImagePathUtils.getPath(this, cropUri);
                        ((PhotoPresenter) presenter).uploadPhoto(fileName, imageId);
                    }
                    break;
                // Request code 1 is the payment screen started in onOrderCreated, and its
                // pay_result extra decides the outcome.
                case 1:
                    String result = data.getExtras().getString("pay_result");
                    if ("success".equals(result)) {
                        showLoadingDialog();
                        // On success, the loading dialog shows and PhotoPreviewSaveTask runs 2000
                        // ms later on a Handler of the current thread.
                        new Handler().postDelayed(new PhotoPreviewSaveTask(this),2000);
                    } else if ("fail".equals(result)) {
                        String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                        String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
                        // On failure, the two messages are joined with a dash; for example "a" and
                        // "b" become "a-b". Cancel and invalid do nothing.
                        ToastUtils.showToast(this, errorMsg + "-" + extraMsg);
                    } else if ("cancel".equals(result)) {
                    } else if ("invalid".equals(result)) {
                    }
                    break;
            }
        }
    }

    @Override
    public void onDetailClick(String payPrice, String pkgId, ArrayList<Package> vipPackageList, String errorCode) {
        paymentDialog = new PaymentDialog();
        paymentDialog.setPaymentListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("price", payPrice);
        bundle.putSerializable("args_vip_package", vipPackageList);
        bundle.putString("agrs_error_code", errorCode);
        bundle.putString("pkg_id", pkgId);
        paymentDialog.setArguments(bundle);
        paymentDialog.show(getSupportFragmentManager(), "PaymentDialog");
    }

    /**
     * Order id of the last created order; the order detail opens on it after payment.
     */
    String userId;

    @Override
    public void onOrderCreated(String orderNo, String userId) {
        this.userId = userId;
        ActivityLauncher.startWxPayEntryForResult(this, orderNo, 1);
    }

    @Override
    public void onPayError(String message) {
        showToast(message);
    }


}
