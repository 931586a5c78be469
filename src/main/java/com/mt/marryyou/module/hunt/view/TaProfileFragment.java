/*
 * Shows another member's profile page and runs the actions a viewer can take on it: like, chat,
 * book or cancel a video appointment, block, report, share and read extra profile sections.
 * onViewCreated reads the UserInfo from the arguments, paints a quick header and starts a load
 * through InvitePresenter. Each load result arrives in updateUserInfo(int, UserInfo), which
 * replaces the shared userInfo field and rebuilds the page; a result with serial number 0 starts a
 * second load. Clicks pass through onViewClick, which checks network, login and whether the
 * account is closed before dispatching. Presenter results come back through the TaProfileView
 * callbacks, which also update appointment and like state and post EventBus events.
 */
package com.mt.marryyou.module.hunt.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseBlurMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.event.ChangeEvent;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.hunt.adapter.CheckInfoAdapter;
import com.mt.marryyou.module.hunt.bean.CheckInfo;
import com.mt.marryyou.module.hunt.dialog.ReportDialogFragment;
import com.mt.marryyou.module.hunt.dialog.ReportSuccessDialogFragment;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.hunt.model.LabelledFlag;
import com.mt.marryyou.module.hunt.presenter.InvitePresenter;
import com.mt.marryyou.module.main.bean.CarInfo;
import com.mt.marryyou.module.main.bean.EducationInfo;
import com.mt.marryyou.module.main.bean.HouseInfo;
import com.mt.marryyou.module.main.bean.IdentityInfo;
import com.mt.marryyou.module.main.bean.Photo;
import com.mt.marryyou.module.main.bean.SpouseCriteria;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.TextHolder;
import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;
import com.mt.marryyou.module.mine.adapter.PhotoAdapter;
import com.mt.marryyou.module.mine.adapter.TagAdapter;
import com.mt.marryyou.module.mine.bean.ImageWall;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.event.EmptyHolderF;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.RegisterDialogFragment;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.DensityUtils;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.widget.FlexiableScrollView;
import com.mt.marryyou.widget.ShareLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.media.UMImage;
import com.zhy.view.flowlayout.FlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Serves as view for InvitePresenter, listener for taps on photo wall cells, receiver of report
 * choices and register callback, all through this one instance.
 */
public class TaProfileFragment extends BaseBlurMvpFragment implements AdapterView.OnItemClickListener
        , ReportDialogFragment.OnReportSelectedListener, TaProfileView, RegisterDialogFragment.RegisterCallback {

    public static final String TAG = "TaProfileFragment";
    /**
     * Bundle key under which newInstance stores the profile's UserInfo as a Serializable.
     * onViewCreated reads it back into userInfo.
     */
    public static final String ARG_TA = "args_ta";
    /**
     * Bundle key for a free-form origin string. Only the value "ChatActivity" changes behaviour,
     * in showPayMessage.
     */
    public static final String ARG_INTENT_FROM = "args_intent_from";
    private String intentFrom;
    @Bind(R.id.rl_top_bar)
    RelativeLayout rl_top_bar;
    @Bind(R.id.rsv)
    FlexiableScrollView rsv;
    @Bind(R.id.iv_cover)
    ImageView iv_cover;
    @Bind(R.id.tv_photos)
    TextView tv_photos;
    @Bind(R.id.iv_online)
    TextView iv_online;
    @Bind(R.id.tv_name_age)
    TextView tv_name_age;
    @Bind(R.id.ll_check_title)
    LinearLayout ll_check_title;
    @Bind(R.id.flow_profile)
    FlowLayout flow_profile;
    @Bind(R.id.flow_spouse_criteria)
    FlowLayout flow_spouse_criteria;
    @Bind(R.id.ll_check)
    LinearLayout ll_check;
    @Bind(R.id.lv_no_check)
    ListView lv_no_check;
    @Bind(R.id.tv_chat)
    TextView tv_chat;
    @Bind(R.id.tv_like)
    TextView tv_like;
    @Bind(R.id.tv_like_style_2)
    TextView tv_like_style_2;
    @Bind(R.id.tv_black)
    TextView tv_black;
    @Bind(R.id.tv_check)
    TextView tv_check;
    @Bind(R.id.tv_no_check)
    TextView tv_no_check;
    @Bind(R.id.tv_like_ta)
    TextView tv_like_ta;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.gv_tag)
    GridView gv_tag;
    @Bind(R.id.rv_photo_wall)
    GridView rv_photo_wall;
    @Bind(R.id.tv_tag)
    TextView tv_tag;
    @Bind(R.id.tv_expand_or_fold)
    TextView tv_expand_or_fold;
    @Bind(R.id.tv_abode)
    TextView tv_abode;
    @Bind(R.id.tv_plan_marry_time)
    TextView tv_plan_marry_time;
    @Bind(R.id.tv_close_info)
    TextView tv_close_info;
    @Bind(R.id.tv_appointment)
    TextView tv_appointment;
    @Bind(R.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;
    @Bind(R.id.ll_black)
    LinearLayout ll_black;
    @Bind(R.id.iv_vip)
    ImageView iv_vip;
    @Bind(R.id.line_bottom)
    View line_bottom;
    @Bind(R.id.tv_see_online_tip)
    TextView tv_see_online_tip;
    @Bind(R.id.tv_uid)
    TextView tv_uid;
    @Bind(R.id.tv_about_me)
    TextView tv_about_me;
    @Bind(R.id.ll_see_online_tip)
    LinearLayout ll_see_online_tip;
    @Bind(R.id.tv_family_look)
    TextView tv_family_look;
    @Bind(R.id.tv_job_look)
    TextView tv_job_look;
    @Bind(R.id.tv_emotion_look)
    TextView tv_emotion_look;
    @Bind(R.id.tv_date_ta)
    TextView tv_date_ta;
    @Bind(R.id.share_layout)
    ShareLayout share_layout;
    @Bind(R.id.ll_bottom_bar_style2)
    LinearLayout ll_bottom_bar_style2;
    /**
     * The profile being shown. It starts as the argument copy and is replaced by each non-null
     * load result. Most handlers read it without a null check, so they assume it is set by the
     * time the user can click.
     */
    UserInfo userInfo;
    private LayoutInflater inflater;
    TagAdapter tagAdapter;
    PhotoAdapter photoWallAdapter;
    PopupWindow menuPopup;
    MyTipDialog fillInfoDialog;
    MyTipDialog confirmDialog;
    PopupWindow moreInfoPopup;
    MyTipDialog loginDialog;
    /**
     * Rebuilt from scratch on every updateUserInfo pass. Each of the four verification items lands
     * in exactly one of the two lists, depending on its auth status.
     */
    private List<CheckInfo> authedChecks;
    private List<CheckInfo> unauthedChecks;
    private ReportSuccessDialogFragment successDialog;
    /**
     * Filled in updateUserInfo only when the photo count is above zero. It is handed as a whole to
     * the preview screen from onItemClick.
     */
    private ArrayList<MYPhotoModel> photoModels;
    /**
     * Holds the last message passed to showTip. It is the toast text shown when a closed account
     * is tapped.
     */
    private String errorMessage = "";
    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Delegates to buildPresenter so the same presenter type is produced wherever a presenter
        // is created; the base class stores it in presenter, which is cast back to InvitePresenter
        // at each call.
        return buildPresenter();
    }

    @NonNull
    public InvitePresenter buildPresenter() {
        return new InvitePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hunt_fragment_ta_profile;
    }

    @Override
    public void showCommonDialog(ChangeEvent changeEvent) {
        getActivity().finish();
    }

    /**
     * Sets up view state that does not depend on load results. Guests lose the block and
     * online-status rows. The cover is sized to a square of screen width. The scroll view gets
     * touch and scroll listeners, and both grids get their adapters.
     */
    private void initViews() {
        if (MYApplication.getInstance().getLoginUser() == null) {
            ll_black.setVisibility(View.GONE);
            ll_see_online_tip.setVisibility(View.GONE);
        } else {
            ll_black.setVisibility(View.VISIBLE);
        }
        // Setting only the height to the screen width makes the cover square when the layout
        // already gives it full width; e.g. a 1080 px wide screen gives a 1080 px tall cover.
        iv_cover.getLayoutParams().height = CommonUtils.getScreenWidth(getActivity());
        // With FOCUS_BEFORE_DESCENDANTS and focusable-in-touch-mode, the scroll view itself can
        // take focus ahead of its children.
        rsv.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        rsv.setFocusable(true);
        rsv.setFocusableInTouchMode(true);
        rsv.setOnTouchListener(new TaProfileTouchFocusListener(this));
        rsv.setScrollViewListener(new TaProfileScrollListener(this));
        inflater = LayoutInflater.from(getActivity());
        tagAdapter = new TagAdapter(getActivity(), R.layout.mine_item_tag);
        gv_tag.setAdapter(tagAdapter);
        photoWallAdapter = new PhotoAdapter(getActivity(), R.layout.mine_photo_wall_item, 1);
        rv_photo_wall.setAdapter(photoWallAdapter);
        rv_photo_wall.setOnItemClickListener(this);
        // Placeholder cover until the real image loads. Gender 0 gets the male drawable. Any other
        // gender, and a null userInfo, fall to the female drawable.
        if (userInfo != null && userInfo.getBaseUserInfo().getGender() == 0) {
            iv_cover.setImageResource(R.drawable.my_default_750_cover_man);
        } else {
            iv_cover.setImageResource(R.drawable.my_default_covr_750_cover_woman);
        }
    }

    @Override
    public void setItemChecked(int position, boolean b) {
        String token = MYApplication.getInstance().getLoginUser() != null ? MYApplication.getInstance().getLoginUser().getToken() : "i-am-visitor";
        ((InvitePresenter) presenter).loadTaUserInfo(position, b, userInfo.getBaseUserInfo().getUid(), token);
    }

    @Override
    public void setPayEnabled(boolean isPay) {
        if (!isPay) {
            showLoading();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showPayMessage(String type) {
        if ("chat".equals(type)) {
            // When the page was opened from a chat, finishing returns to that chat instead of
            // opening a second one.
            if ("ChatActivity".equals(intentFrom)) {
                getActivity().finish();
            } else {
                ActivityLauncher.openChatWithUser(getActivity(), userInfo);
            }
        } else if ("like".equals(type)) {
            showContent();
        } else if ("info".equals(type)) {
            // An activated tv_appointment means an appointment already exists, so the presenter
            // runs fetchInviteBox with the uid; hideProgress is the callback that reports a
            // cancellation. Otherwise a new InviteBoxBean is sent carrying the target's house id
            // and uid, and showEmptyView reports that booking.
            if (tv_appointment.isActivated()) {
                ((InvitePresenter) presenter).fetchInviteBox(userInfo.getBaseUserInfo().getUid());
            } else {
                InviteBoxBean boxBean = new InviteBoxBean();
                boxBean.setHouseId(userInfo.getHouseInfo().getHouseId());
                boxBean.setSendUid(userInfo.getBaseUserInfo().getUid());
                ((InvitePresenter) presenter).sendInviteBox(boxBean);
            }
        }
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(getActivity(), message);
        }
        hideLoading();
    }

    @Override
    public void showTip(String message) {
        errorMessage = message;
        ToastUtils.showToast(getActivity(), message);
        hideLoading();
    }

    @Override
    public PaymentDetail getPaymentDetail(String contentType) {
        PaymentDetail paymentDetail = new PaymentDetail();
        paymentDetail.setBankAccount(contentType);
        paymentDetail.setBankName(MYApplication.getInstance().getLoginUser() != null ? MYApplication.getInstance().getLoginUser().getToken() : "i-am-visitor");
        paymentDetail.setHolder(userInfo.getBaseUserInfo().getUid());
        return paymentDetail;
    }

    @Override
    public void updateUserInfo(int serialNo, UserInfo userInfo) {
        if (userInfo != null) {
            this.userInfo = userInfo;
            // A non-zero close code marks the account as closed. Only the notice stays visible,
            // loading ends, and the method returns before the serialNo 0 follow-up load is
            // started. parseInt throws NumberFormatException on a non-numeric code.
            if (Integer.parseInt(this.userInfo.getBaseUserInfo().getCloseCode()) != 0) {
                ll_bottom_bar.setVisibility(View.GONE);
                tv_close_info.setVisibility(View.VISIBLE);
                rsv.setVisibility(View.GONE);
                hideLoading();
                return;
            }
            // An avatar verify status of -1 triggers a warning toast. The page still loads
            // normally.
            if (this.userInfo.getStatus().getAvatarVerifyStatus() == -1) {
                ToastUtils.showToast(getActivity(), "Ta的形象照未通过审核,请谨慎交往");
            }
            updateHeader();
            // Picks one of two bottom bars. A null HouseInfo, or a house id of "0" or empty, shows
            // the first bar. Any other house id shows the style-2 bar; e.g. house id "17" hides
            // ll_bottom_bar.
            if (this.userInfo.getHouseInfo() != null) {
                if ("0".equals(this.userInfo.getHouseInfo().getHouseId()) || TextUtils.isEmpty(this.userInfo.getHouseInfo().getHouseId())) {
                    ll_bottom_bar.setVisibility(View.VISIBLE);
                    ll_bottom_bar_style2.setVisibility(View.GONE);
                } else {
                    ll_bottom_bar.setVisibility(View.GONE);
                    ll_bottom_bar_style2.setVisibility(View.VISIBLE);
                }
            } else {
                ll_bottom_bar.setVisibility(View.VISIBLE);
                ll_bottom_bar_style2.setVisibility(View.GONE);
            }
            // Appointment status 1 puts the button into its activated, cancel state.
            // showPayMessage later reads that state to choose between cancelling and booking.
            if (this.userInfo.getStatus().getAppointmentStatus() == 1) {
                tv_appointment.setActivated(true);
                tv_appointment.setText("取消约会");
            } else {
                tv_appointment.setActivated(false);
                tv_appointment.setText(getString(R.string.video_appointment));
            }
            tv_uid.setText("UID:" + userInfo.getBaseUserInfo().getUid());
            // Only member fee status 1 shows the VIP badge. Every other value hides it.
            if (userInfo.getStatus().getMember_fees_status() == 1) {
                iv_vip.setVisibility(View.VISIBLE);
            } else {
                iv_vip.setVisibility(View.GONE);
            }
            // Loads the real cover with the gender's options, so an empty URL or a failed load
            // falls back to the matching default image.
            if (userInfo.getBaseUserInfo().getGender() == 0) {
                ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(), iv_cover, maleCoverOptions);
            } else {
                ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(), iv_cover, femaleCoverOptions);
            }
            updateLikeCount(userInfo);
            if (TextUtils.isEmpty(userInfo.getBaseUserInfo().getAboutMe())) {
                tv_about_me.setText("TA什么也没留下哦");
            } else {
                tv_about_me.setText(userInfo.getBaseUserInfo().getAboutMe());
            }
            // Posting defers TaProfileExpandRunnable until after the text just set has been
            // handled by the view, rather than running it within this method.
            tv_about_me.post(new TaProfileExpandRunnable(this));

            updateLikeIcon();
            // Gender 0 uses the male pronoun. Every other value uses the female one, here and in
            // updateLikeCount.
            String pronoun = userInfo.getBaseUserInfo().getGender() == 0 ? "他" : "她";
            List tags = userInfo.getBaseUserInfo().getTags();
            if (tags != null && tags.size() > 0) {
                tv_tag.setText("个人标签");
                tagAdapter.setData(tags);
                gv_tag.setVisibility(View.VISIBLE);
            } else {
                tv_tag.setText(pronoun + "还没有添加标签");
            }
            tv_photos.setText(getString(R.string.personal_photos, userInfo.getBaseUserInfo().getPhotoCount()));
            // The loop runs up to getPhotoCount and indexes getPhotos by that count, so the photo
            // list must hold at least that many entries. Each photo is copied into an MYPhotoModel
            // with its original path and an ImageWall carrying id, image and text.
            if (userInfo.getBaseUserInfo().getPhotoCount() > 0) {
                photoWallAdapter.setData(userInfo.getBaseUserInfo().getPhotos());
                photoModels = new ArrayList<>();
                for (int i = 0; i < userInfo.getBaseUserInfo().getPhotoCount(); i++) {
                    MYPhotoModel m = new MYPhotoModel();
                    Photo photo = (Photo) userInfo.getBaseUserInfo().getPhotos().get(i);
                    m.setOriginalPath(photo.getImg().getUrl());
                    ImageWall imageWall = new ImageWall();
                    imageWall.setId(photo.getId());
                    imageWall.setImg(photo.getImg());
                    imageWall.setText(photo.getText());
                    m.setImageWall(imageWall);
                    photoModels.add(m);
                }
            }
            // Online status is shown only to logged-in viewers whose "view_online_status"
            // preference is "1", and then only when the target's online flag is non-zero. Other
            // logged-in viewers see the tip row instead. Guests see neither.
            if (MYApplication.getInstance().getLoginUser() == null) {
                ll_see_online_tip.setVisibility(View.GONE);
                iv_online.setVisibility(View.GONE);
            } else {
                if ("1".equals(getPreferenceString("view_online_status"))) {
                    int statusInt = userInfo.getStatus().getOnline() == 0 ? View.GONE : View.VISIBLE;
                    iv_online.setVisibility(statusInt);
                    ll_see_online_tip.setVisibility(View.GONE);
                } else {
                    iv_online.setVisibility(View.GONE);
                    ll_see_online_tip.setVisibility(View.VISIBLE);
                }
            }
            // Caps the name at its first 12 characters with no ellipsis; e.g. a 15-character name
            // shows 12. updateHeader uses the same cap but adds "...".
            String name = userInfo.getBaseUserInfo().getName();
            if (userInfo.getBaseUserInfo().getName().length() > 12) {
                name = userInfo.getBaseUserInfo().getName().substring(0, 12);
            }
            tv_name_age.setText(name + " " + userInfo.getBaseUserInfo().getAge() + "岁");
            tv_abode.setText(getString(R.string.abode, userInfo.getBaseUserInfo().getAbode()));
            // The one special plan-marry-time value "随缘" is shown as is. Every other value goes
            // into the plan_marry_time format string.
            if ("随缘".equals(userInfo.getBaseUserInfo().getPlanMarryTime())) {
                tv_plan_marry_time.setText(userInfo.getBaseUserInfo().getPlanMarryTime());
            } else {
                tv_plan_marry_time.setText(getString(R.string.plan_marry_time, userInfo.getBaseUserInfo().getPlanMarryTime()));
            }
            // The four verification items are identity, education, house and car. Each goes to
            // authedChecks when its auth status is 1 and to unauthedChecks otherwise, so together
            // the two lists always hold all four.
            authedChecks = new ArrayList<>();
            unauthedChecks = new ArrayList<>();
            CheckInfo<IdentityInfo> identityCheckInfo = new CheckInfo<>(getString(R.string.id_info));
            identityCheckInfo.setT(userInfo.getBaseUserInfo().getIdentityInfo());
            if (userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 1) {
                authedChecks.add(identityCheckInfo);
            } else {
                unauthedChecks.add(identityCheckInfo);
            }
            CheckInfo<EducationInfo> eduCheckInfo = new CheckInfo<>(getString(R.string.edu_info));
            eduCheckInfo.setT(userInfo.getBaseUserInfo().getEducationInfo());
            if (userInfo.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 1) {
                authedChecks.add(eduCheckInfo);
            } else {
                unauthedChecks.add(eduCheckInfo);
            }
            CheckInfo<HouseInfo> houseCheckInfo = new CheckInfo<>(getString(R.string.asset_house_info));
            houseCheckInfo.setT(userInfo.getBaseUserInfo().getHouseInfo());
            if (userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 1) {
                authedChecks.add(houseCheckInfo);
            } else {
                unauthedChecks.add(houseCheckInfo);
            }
            CheckInfo<CarInfo> carCheckInfo = new CheckInfo<>(getString(R.string.asset_car_info));
            carCheckInfo.setT(userInfo.getBaseUserInfo().getCarInfo());
            if (userInfo.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 1) {
                authedChecks.add(carCheckInfo);
            } else {
                unauthedChecks.add(carCheckInfo);
            }
            // With no verified items, the verified section and its title are hidden instead of
            // being left empty.
            if (!authedChecks.isEmpty()) {
                addAuthItems();
            } else {
                ll_check_title.setVisibility(View.GONE);
                ll_check.setVisibility(View.GONE);
            }
            // Unverified items are listed through CheckInfoAdapter. When every item is verified,
            // both the label and the list are hidden.
            if (unauthedChecks.isEmpty()) {
                tv_no_check.setVisibility(View.GONE);
                lv_no_check.setVisibility(View.GONE);
            } else {
                CheckInfoAdapter checkInfoAdapter = new CheckInfoAdapter(getActivity(), R.layout.ta_check_item, unauthedChecks, false);
                lv_no_check.setAdapter(checkInfoAdapter);
            }
            List<String> list = buildProfileTags();
            // Clearing first matters because this method runs more than once per page (serial 0,
            // then 1). Without it, tags would pile up.
            flow_profile.removeAllViews();
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    addTagView(list.get(i), flow_profile);
                }
            }
            // When the target has stated no usable criteria, a single text view takes the tag
            // chips' place. It holds a sentence built from the abode and an age range.
            List<String> spouseList = buildSpouseCriteria();
            flow_spouse_criteria.removeAllViews();
            if (!spouseList.isEmpty()) {
                for (int i = 0; i < spouseList.size(); i++) {
                    addTagView(spouseList.get(i), flow_spouse_criteria);
                }
            } else {
                flow_spouse_criteria.removeAllViews();
                String template = "你好，希望你在" + this.userInfo.getBaseUserInfo().getAbode() + "%s岁到%s岁之间，但这这并不是硬性要求，人对才重要，快和我联系让我多多的了解你吧。";
                int minAge;
                // The age must be a numeric string, or parseInt throws. Gender 0 gets a range from
                // 18 to their own age, e.g. age 30 gives 18 to 30. Any other gender gets their age
                // plus or minus 3, e.g. 30 gives 27 to 33.
                int maxAge = Integer.parseInt(this.userInfo.getBaseUserInfo().getAge());
                if (this.userInfo.getBaseUserInfo().getGender() == 0) {
                    minAge = 18;
                } else {
                    minAge = maxAge - 3;
                    maxAge = maxAge + 3;
                }
                String format = String.format(template, minAge, maxAge);
                TextView textView = new TextView(getActivity());
                textView.setPadding(0, DensityUtils.dp2px(getActivity(), 10), DensityUtils.dp2px(getActivity(), 10), 0);
                textView.setText(format);
                flow_spouse_criteria.addView(textView);
            }

            // The three look labels are updated only when MoreInfo exists. Otherwise they keep
            // whatever text they already had.
            if (userInfo.getMoreInfo() != null) {
                /**
                 * 情感经历标签
                 */
                setLookState(tv_emotion_look, userInfo.getMoreInfo().getEmotionDesc());
                /**
                 * 家庭情况标签
                 */
                setLookState(tv_family_look, userInfo.getMoreInfo().getFamilyDesc());
                /**
                 * 职业情况标签
                 */
                setLookState(tv_job_look, userInfo.getMoreInfo().getJobDesc());
            }
        }
        // Runs for null and non-null results alike. The serialNo 0 branch then starts the second
        // load with (1, true).
        hideLoading();
        if (serialNo == 0) {
            setItemChecked(1, true);
        }
    }

    /**
     * An empty or null value shows the gray "not filled" label. Anything else shows the gold
     * "view" label; handleMoreInfoClick decides what a tap actually does.
     */
    private void setLookState(TextView textView, String data) {
        if (TextUtils.isEmpty(data)) {
            textView.setText("未填写");
            textView.setTextColor(Color.parseColor("#808080"));
        } else {
            textView.setText("查看");
            textView.setTextColor(getResources().getColor(R.color.gold));
        }
    }

    @NonNull
    private void updateLikeCount(UserInfo userInfo) {
        String pronoun = userInfo.getBaseUserInfo().getGender() == 0 ? "他" : "她";
        int count = userInfo.getStatus().getLikedCount();
        if (count > 0) {
            tv_like_ta.setText(getString(R.string.like_ta_count, count + "", pronoun));
        } else {
            tv_like_ta.setText("还没有人对" + pronoun + "心动");
        }
    }

    /**
     * Liked status 1 picks the liked drawable and anything else the unliked one.
     * setCompoundDrawables draws with the drawable's own bounds, so bounds are set to its minimum
     * size first. The same instance is applied to both like buttons.
     */
    private void updateLikeIcon() {
        if (userInfo.getStatus().getLiked() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.mu_ta_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setCompoundDrawables(drawable, null, null, null);
            tv_like_style_2.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.mu_ta_unlike);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setCompoundDrawables(drawable, null, null, null);
            tv_like_style_2.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 认证项目
     */
    private void addAuthItems() {
        // Rebuilds the verified list from authedChecks, so it must run after that list is filled.
        // The have_house and have_car arrays name the titles for which a count is shown instead of
        // the title itself.
        ll_check.removeAllViews();
        List<String> haveHouses = Arrays.asList(getResources().getStringArray(R.array.have_house));
        List<String> haveCars = Arrays.asList(getResources().getStringArray(R.array.have_car));
        for (int i = 0; i < authedChecks.size(); i++) {
            final CheckInfo checkInfo = authedChecks.get(i);
            View authItem = inflater.inflate(R.layout.ta_auth_item, null, false);
            RelativeLayout rl_content = (RelativeLayout) authItem.findViewById(R.id.rl_content);
            TextView tv_auth_type = (TextView) authItem.findViewById(R.id.tv_auth_type);
            TextView tv_iden_auth_content = (TextView) authItem.findViewById(R.id.tv_iden_auth_content);
            TextView tv_auth_method = (TextView) authItem.findViewById(R.id.tv_auth_method);
            TextView tv_auth_pass_time = (TextView) authItem.findViewById(R.id.tv_auth_pass_time);
            TextView tv_name = (TextView) authItem.findViewById(R.id.tv_name);
            TextView extra1 = (TextView) authItem.findViewById(R.id.tv_auth_extra_1);

            tv_auth_type.setText(checkInfo.getType());
            TextView reAuth = (TextView) authItem.findViewById(R.id.tv_reauth);
            reAuth.setVisibility(View.GONE);
            // Each item is matched against EducationInfo, IdentityInfo, HouseInfo and CarInfo with
            // instanceof. Any other type keeps only the label and the shared visibility pass
            // below.
            if (checkInfo.getT() instanceof EducationInfo) {
                EducationInfo eduInfo = ((EducationInfo) checkInfo.getT());
                String content = eduInfo.getUniversityName();
                if (TextUtils.isEmpty(content)) {
                    tv_iden_auth_content.setText("");
                } else {
                    // School names longer than 10 characters are cut to 10 followed by "..."; e.g.
                    // a 14-character name shows its first 10.
                    if (content.length() > 10) {
                        content = content.substring(0, 10) + "...";
                    }
                    tv_iden_auth_content.setText(content);
                }
                if (!TextUtils.isEmpty(eduInfo.getDesc())) {
                    tv_name.setText(eduInfo.getDesc());
                    tv_name.setVisibility(View.VISIBLE);
                } else {
                    tv_name.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(eduInfo.getAuth().getAuthDesc())) {
                    extra1.setText(eduInfo.getAuth().getAuthDesc());
                    extra1.setVisibility(View.VISIBLE);
                } else {
                    extra1.setText("");
                    extra1.setVisibility(View.GONE);
                }
                // Auth time is a string of seconds, multiplied by 1000 to get milliseconds; e.g.
                // "1500000000" becomes 1,500,000,000,000 ms. When more than 30 days have passed
                // since then, a fixed "a month ago" text replaces the formatted date. A
                // non-numeric time throws.
                Date authDate = new Date(Long.parseLong(eduInfo.getAuth().getAuthTime()) * 1000);
                Date now = new Date();
                int daysBetween = CommonUtils.getDaysBetween(authDate, now);
                if (daysBetween > 30) {
                    tv_auth_pass_time.setText("认证通过时间:一个月前");
                } else {
                    tv_auth_pass_time.setText("认证通过时间:" + CommonUtils.formatDate(Long.parseLong(eduInfo.getAuth().getAuthTime()) * 1000));
                }
            }
            if (checkInfo.getT() instanceof IdentityInfo) {
                IdentityInfo identityInfo = ((IdentityInfo) checkInfo.getT());
                // For identity, the name fills both tv_name and the summary content, and the card
                // value always goes into extra1. The shared pass below hides extra1 again if that
                // value is blank.
                tv_name.setText(identityInfo.getName());
                tv_iden_auth_content.setText(identityInfo.getName());
                if (!TextUtils.isEmpty(identityInfo.getAuth().getAuthDesc())) {
                    tv_auth_method.setText(identityInfo.getAuth().getAuthDesc());
                }
                extra1.setVisibility(View.VISIBLE);
                extra1.setText(identityInfo.getCard());
                Date authDate = new Date(Long.parseLong(identityInfo.getAuth().getAuthTime()) * 1000);
                int daysBetween = CommonUtils.getDaysBetween(authDate, new Date());
                if (daysBetween > 30) {
                    tv_auth_pass_time.setText("认证通过时间:一个月前");
                } else {
                    tv_auth_pass_time.setText("认证通过时间:" + CommonUtils.formatDate(Long.parseLong(identityInfo.getAuth().getAuthTime()) * 1000));
                }
            }
            if (checkInfo.getT() instanceof HouseInfo) {
                HouseInfo houseInfo = ((HouseInfo) checkInfo.getT());
                // For titles listed in have_house, the count is shown with the unit "套"; e.g.
                // number 2 gives "2套". Other titles are shown verbatim.
                if (haveHouses.contains(houseInfo.getTitle())) {
                    tv_iden_auth_content.setText(houseInfo.getNumber() + "套");
                } else {
                    tv_iden_auth_content.setText(houseInfo.getTitle());
                }
                if (TextUtils.isEmpty(houseInfo.getDesc())) {
                    tv_name.setVisibility(View.GONE);
                } else {
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText(houseInfo.getDesc());
                }
                if (!TextUtils.isEmpty(houseInfo.getHouseAuth().getAuthDesc())) {
                    tv_auth_method.setText(houseInfo.getHouseAuth().getAuthDesc());
                }
                if (!TextUtils.isEmpty(houseInfo.getMark())) {
                    extra1.setText(houseInfo.getMark());
                    extra1.setVisibility(View.VISIBLE);
                }
                Date authDate = new Date(Long.parseLong(houseInfo.getHouseAuth().getAuthTime()) * 1000);
                int daysBetween = CommonUtils.getDaysBetween(authDate, new Date());
                if (daysBetween > 30) {
                    tv_auth_pass_time.setText("认证通过时间:一个月前");
                } else {
                    tv_auth_pass_time.setText("认证通过时间:" + CommonUtils.formatDate(Long.parseLong(houseInfo.getHouseAuth().getAuthTime()) * 1000));
                }
            }
            if (checkInfo.getT() instanceof CarInfo) {
                CarInfo carInfo = ((CarInfo) checkInfo.getT());
                // Same rule as houses, using the have_car list and the unit "辆".
                if (haveCars.contains(carInfo.getTitle())) {
                    tv_iden_auth_content.setText(carInfo.getNumber() + "辆");
                } else {
                    tv_iden_auth_content.setText(carInfo.getTitle());
                }
                if (TextUtils.isEmpty(carInfo.getDesc())) {
                    tv_name.setVisibility(View.GONE);
                } else {
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText(carInfo.getDesc());
                }
                if (!TextUtils.isEmpty(carInfo.getCarAuth().getAuthDesc())) {
                    tv_auth_method.setText(carInfo.getCarAuth().getAuthDesc());
                }
                if (!TextUtils.isEmpty(carInfo.getMark())) {
                    extra1.setText(carInfo.getMark());
                    extra1.setVisibility(View.VISIBLE);
                }
                Date authDate = new Date(Long.parseLong(carInfo.getCarAuth().getAuthTime()) * 1000);
                int daysBetween = CommonUtils.getDaysBetween(authDate, new Date());
                if (daysBetween > 30) {
                    tv_auth_pass_time.setText("认证通过时间:一个月前");
                } else {
                    tv_auth_pass_time.setText("认证通过时间:" + CommonUtils.formatDate(Long.parseLong(carInfo.getCarAuth().getAuthTime()) * 1000));
                }
            }
            final LinearLayout expandable = (LinearLayout) authItem.findViewById(R.id.expandable);
            // Tapping an item's header hands its expandable section and summary text to
            // TaProfileToggleClickListener.
            rl_content.setOnClickListener(new TaProfileToggleClickListener(this, expandable, tv_iden_auth_content));
            View line = authItem.findViewById(R.id.line);
            // The divider is hidden only under the last item, so no line trails the list.
            if (i == authedChecks.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            // Final visibility is decided from the text each field ends up with, after trimming.
            // Blank or whitespace-only fields are hidden whatever the type branches set before.
            if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                tv_name.setVisibility(View.GONE);
            } else {
                tv_name.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(extra1.getText().toString().trim())) {
                extra1.setVisibility(View.GONE);
            } else {
                extra1.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(tv_auth_method.getText().toString().trim())) {
                tv_auth_method.setVisibility(View.GONE);
            } else {
                tv_auth_method.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(tv_auth_pass_time.getText().toString().trim())) {
                tv_auth_pass_time.setVisibility(View.GONE);
            } else {
                tv_auth_pass_time.setVisibility(View.VISIBLE);
            }
            ll_check.addView(authItem);
        }
    }

    /**
     * 构建相亲要求
     */
    private List<String> buildSpouseCriteria() {
        // Returns an empty list when there is no mate info, which triggers the fallback sentence.
        // Values that are empty, "不限" or "没有" are skipped. The first five fields are always
        // considered; each later field is added only while the list has fewer than five entries,
        // so the result never exceeds five. E.g. if age, height and abode pass, only the first two
        // later fields that pass are added.
        List<String> list = new ArrayList<>();
        SpouseCriteria spouseCriteria = userInfo.getMate();
        if (spouseCriteria == null) {
            return list;
        }
        if (!TextUtils.isEmpty(spouseCriteria.getAge()) && !"不限".equals(spouseCriteria.getAge()) && !"没有".equals(spouseCriteria.getAge())) {
            list.add(spouseCriteria.getAge() + "岁");
        }
        if (!TextUtils.isEmpty(spouseCriteria.getHigh()) && !"不限".equals(spouseCriteria.getHigh()) && !"没有".equals(spouseCriteria.getHigh())) {
            list.add(spouseCriteria.getHigh() + "cm");
        }
        if (!TextUtils.isEmpty(spouseCriteria.getAnnualIncome()) && !"不限".equals(spouseCriteria.getAnnualIncome()) && !"没有".equals(spouseCriteria.getAnnualIncome())) {
            list.add(spouseCriteria.getAnnualIncome());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getAbode()) && !"不限".equals(spouseCriteria.getAbode()) && !"没有".equals(spouseCriteria.getAbode())) {
            list.add("工作生活在:" + spouseCriteria.getAbode());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getNativePlace()) && !"不限".equals(spouseCriteria.getNativePlace()) && !"没有".equals(spouseCriteria.getNativePlace())) {
            list.add("户籍:" + spouseCriteria.getNativePlace());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getMaritalStatus()) && list.size() < 5 && !"不限".equals(spouseCriteria.getMaritalStatus()) && !"没有".equals(spouseCriteria.getMaritalStatus())) {
            list.add("婚姻状况:" + spouseCriteria.getMaritalStatus());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getBelief()) && list.size() < 5 && !"不限".equals(spouseCriteria.getBelief()) && !"没有".equals(spouseCriteria.getBelief())) {
            list.add("信仰:" + spouseCriteria.getBelief());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getDrink()) && list.size() < 5 && !"不限".equals(spouseCriteria.getDrink()) && !"没有".equals(spouseCriteria.getDrink())) {
            list.add("饮酒:" + spouseCriteria.getDrink());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getSmoke()) && list.size() < 5 && !"不限".equals(spouseCriteria.getSmoke()) && !"没有".equals(spouseCriteria.getSmoke())) {
            list.add("吸烟:" + spouseCriteria.getSmoke());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getChildrenStatus()) && list.size() < 5 && !"不限".equals(spouseCriteria.getChildrenStatus()) && !"没有".equals(spouseCriteria.getChildrenStatus())) {
            list.add("有无子女:" + spouseCriteria.getChildrenStatus());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getWeight()) && list.size() < 5 && !"不限".equals(spouseCriteria.getWeight()) && !"没有".equals(spouseCriteria.getWeight())) {
            list.add("体重:" + spouseCriteria.getWeight());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getConstellation()) && list.size() < 5 && !"不限".equals(spouseCriteria.getConstellation()) && !"没有".equals(spouseCriteria.getConstellation())) {
            list.add("星座:" + spouseCriteria.getConstellation());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getFamliyRanking()) && list.size() < 5 && !"不限".equals(spouseCriteria.getFamliyRanking()) && !"没有".equals(spouseCriteria.getFamliyRanking())) {
            list.add("家中排行:" + spouseCriteria.getFamliyRanking());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getJob()) && list.size() < 5 && !"不限".equals(spouseCriteria.getJob()) && !"没有".equals(spouseCriteria.getJob())) {
            list.add("职业:" + spouseCriteria.getJob());
        }
        return list;
    }

    private void addTagView(String tag, ViewGroup flowlayout) {
        // Builds one chip with fixed dp padding, the tag background and right and top margins of
        // 10 dp. MarginLayoutParams is used so the flow layout can read the margins.
        TextView textView = new TextView(getActivity());
        textView.setText(tag);
        textView.setPadding(DensityUtils.dp2px(getActivity(), 10), DensityUtils.dp2px(getActivity(), 5), DensityUtils.dp2px(getActivity(), 10), DensityUtils.dp2px(getActivity(), 5));
        textView.setBackgroundResource(R.drawable.ta_tag_bg);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dp2px(getActivity(), 10);
        layoutParams.topMargin = DensityUtils.dp2px(getActivity(), 10);
        textView.setLayoutParams(layoutParams);
        flowlayout.addView(textView);
    }

    /**
     * Age is always added first, so the list is never empty. Each other field is added only when
     * non-empty, in the order abode, height, income, plan marry time, native place, marital
     * status.
     */
    private List<String> buildProfileTags() {
        BaseUserInfo baseUserInfo = userInfo.getBaseUserInfo();
        List<String> tags = new ArrayList<>();
        tags.add(userInfo.getBaseUserInfo().getAge() + "岁");
        if (!TextUtils.isEmpty(baseUserInfo.getAbode())) {
            tags.add(baseUserInfo.getAbode());
        }
        if (!TextUtils.isEmpty(baseUserInfo.getHigh())) {
            tags.add(baseUserInfo.getHigh() + "cm");
        }
        if (!TextUtils.isEmpty(baseUserInfo.getAnnualIncome())) {
            tags.add(baseUserInfo.getAnnualIncome());
        }
        if (!TextUtils.isEmpty(baseUserInfo.getPlanMarryTime())) {
            tags.add("期望" + baseUserInfo.getPlanMarryTime() + "结婚");
        }
        if (!TextUtils.isEmpty(baseUserInfo.getNative_place())) {
            tags.add("户籍:" + baseUserInfo.getNative_place());
        }
        if (!TextUtils.isEmpty(baseUserInfo.getMaritalStatus())) {
            tags.add(baseUserInfo.getMaritalStatus());
        }
        return tags;
    }

    private ImageView createPhotoImageView() {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Three square cells share the screen width minus 100 px; e.g. a 1080 px screen gives
        // (1080 - 100) / 3 = 326 px per side, with integer division.
        int photoWidth = (CommonUtils.getScreenWidth(getActivity()) - 100) / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (photoWidth, photoWidth);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    @Override
    public void showResult(boolean isSuccess, String message) {
        hideLoading();
        ToastUtils.showToast(getActivity(), message);
    }

    /**
     * 切换对TA的心动状态
     */
    @Override
    public void showContent() {
        // Reached both from the unlike click and from showPayMessage("like"). A null userInfo
        // makes it do nothing.
        if (userInfo != null) {
            ((InvitePresenter) presenter).toggleLike(userInfo);
        }
    }

    @Override
    public void updateUserInfo(UserInfo user, boolean liked) {
        hideLoading();
        updateLikeIcon();
        if (userInfo.getStatus().getLiked() == 1) {
            userInfo.getStatus().setLikedCount(userInfo.getStatus().getLikedCount() + 1);
        } else if (userInfo.getStatus().getLikedCount() > 0) {
            userInfo.getStatus().setLikedCount(userInfo.getStatus().getLikedCount() - 1);
        }
        updateLikeCount(userInfo);
        EventBus.getDefault().post(new HuntCriteria(userInfo.getBaseUserInfo().getUid(), userInfo.getStatus().getLiked()));
    }

    @Override
    public void showCriteria(HuntCriteria criteria) {
        // Copies the liked flag from a HuntCriteria and redraws the icon. The liked count is left
        // as it is.
        userInfo.getStatus().setLiked(criteria.getLiked());
        updateLikeIcon();
    }

    @Override
    public void showMineItem(EmptyHolderF emptyHolderF) {
        if (userInfo != null) {
            int statusInt = userInfo.getStatus().getOnline() == 0 ? View.GONE : View.VISIBLE;
            iv_online.setVisibility(statusInt);
            ll_see_online_tip.setVisibility(View.GONE);
        }
    }

    /**
     * 举报弹出框
     */
    private void showReportDialog() {
        // The dialog reports the chosen reason back through onReportSelected on this fragment.
        ReportDialogFragment reportDialog = new ReportDialogFragment();
        reportDialog.setOnReportSelectedListener(this);
        reportDialog.show(getActivity().getSupportFragmentManager(), "ReportDialogFragment");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            intentFrom = extras.getString(ARG_INTENT_FROM);
            userInfo = (UserInfo) extras.getSerializable(ARG_TA);
        }
        updateHeader();
        initViews();
        setItemChecked(0, false);
        if (shouldShowGuide()) {
            showRegisterDialog();
        }
    }

    private boolean shouldShowGuide() {
        // True only for a guest whose stored "pref_key_view_user_count" is exactly 2. A missing
        // value counts as "0", and a non-numeric one throws.
        return MYApplication.getInstance().getLoginUser() == null && Integer.parseInt(getPreferenceString("pref_key_view_user_count", "0")) == 2;
    }

    private void updateHeader() {
        // Everything is null-checked here because this runs on the argument copy before any load.
        // The name is capped at 12 characters plus "...", and the cover loads only when both the
        // cover and its image exist.
        if (userInfo != null && userInfo.getBaseUserInfo() != null) {
            String name = userInfo.getBaseUserInfo().getName();
            if (!TextUtils.isEmpty(name)) {
                if (name.length() > 12) {
                    name = name.substring(0, 12) + "...";
                }
                tv_name.setText(name);
            }
            if (userInfo.getBaseUserInfo().getCover() != null && userInfo.getBaseUserInfo().getCover().getImg() != null) {
                if (userInfo.getBaseUserInfo().getGender() == 0) {
                    ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(), iv_cover, maleCoverOptions);
                } else {
                    ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(), iv_cover, femaleCoverOptions);
                }
            }
        }
    }

    /**
     * Options for the male cover: the male default image is shown while loading, for an empty URL
     * and on failure. The image is cached in memory and on disk and decoded as ARGB_8888. The
     * female options below differ only in the default image.
     */
    private DisplayImageOptions maleCoverOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_default_750_cover_man)
            .showImageOnFail(R.drawable.my_default_750_cover_man).showImageOnLoading(R.drawable.my_default_750_cover_man)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();

    private DisplayImageOptions femaleCoverOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_default_covr_750_cover_woman)
            .showImageOnFail(R.drawable.my_default_covr_750_cover_woman)
            .showImageOnLoading(R.drawable.my_default_covr_750_cover_woman)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.iv_share, R.id.iv_back, R.id.tv_like, R.id.tv_like_style_2,
            R.id.tv_chat_style_2, R.id.tv_chat, R.id.tv_date_ta, R.id.iv_cover, R.id.tv_emotion_look, R.id.tv_appointment, R.id.tv_job_look, R.id.tv_black_style_2,
            R.id.tv_family_look, R.id.tv_black, R.id.tv_expand_or_fold, R.id.ll_see_online_tip, R.id.rl_profile, R.id.rl_spouse_criteria})
    public void onViewClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), getString(R.string.no_net_connect));
            return;
        }
        // 分享不需要登录，其余操作需登录且对方账号未关闭
        if (v.getId() != R.id.iv_share) {
            if (MYApplication.getInstance().getLoginUser() == null && v.getId() != R.id.iv_back) {
                showRegisterDialog();
                return;
            } else if (MYApplication.getInstance().getLoginUser() == null && v.getId() == R.id.iv_back) {
                getActivity().finish();
                return;
            }
            // A missing BaseUserInfo is treated like a closed account. As in updateUserInfo, a
            // non-zero close code means closed.
            if (userInfo.getBaseUserInfo() == null || Integer.parseInt(userInfo.getBaseUserInfo().getCloseCode()) != 0) {
                if (v.getId() == R.id.iv_back) {
                    getActivity().finish();
                } else {
                    ToastUtils.showToast(getActivity(), errorMessage);
                }
                return;
            }
        }
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.ll_see_online_tip:
                AccountHelper.TaHomeEvents.trackOnlineV(getActivity());
                ActivityLauncher.startVipService(getActivity());
                break;
            case R.id.tv_date_ta:
                AccountHelper.TaHomeEvents.trackOthersHomeAppointment(getActivity());
                ActivityLauncher.startVipServiceForUid(getActivity(), userInfo.getBaseUserInfo().getUid());
                break;
            case R.id.tv_emotion_look:
            case R.id.tv_job_look:
            case R.id.tv_family_look:
                handleMoreInfoClick(v.getId());
                break;
            case R.id.tv_chat:
            case R.id.tv_chat_style_2:
                // Chat and appointment are passed to checkPayment under the same type strings that
                // showPayMessage handles.
                checkPayment("chat");
                break;
            case R.id.tv_like:
            case R.id.tv_like_style_2:
                // Liking goes through checkPayment("like"), which leads to showContent through
                // showPayMessage. Unliking calls showContent directly.
                if (userInfo.getStatus().getLiked() == 0) {
                    checkPayment("like");
                } else {
                    showContent();
                }
                break;
            case R.id.tv_black_style_2:
            case R.id.tv_black:
                showMenuPopup(v);
                break;
            case R.id.tv_appointment:
                checkPayment("info");
                break;
            case R.id.tv_expand_or_fold:
                // The current label is the state: when it reads "收起" the text is folded to 3 lines
                // and the label becomes "全文". Any other label expands it to 100 lines and switches
                // the label back.
                if ("收起".equals(tv_expand_or_fold.getText().toString())) {
                    tv_about_me.setMaxLines(3);
                    tv_expand_or_fold.setText("全文");
                } else {
                    tv_about_me.setMaxLines(100);
                    tv_expand_or_fold.setText("收起");
                }
                break;
            case R.id.iv_cover:
                // The cover opens the same spouse criteria screen as the rl_spouse_criteria row.
                ActivityLauncher.startSpouseCriteriaInfo(getActivity(), userInfo);
                break;
            case R.id.rl_profile:
                ActivityLauncher.startPersonalBaseInfo(getActivity(), userInfo);
                break;
            case R.id.rl_spouse_criteria:
                ActivityLauncher.startSpouseCriteriaInfo(getActivity(), userInfo);
                break;
        }
    }

    /**
     * 取消约会成功刷新视频约会界面
     */
    @Override
    public void hideProgress() {
        // Used as the success callback for cancelling an appointment. It resets the button to its
        // bookable state and posts a LabelledFlag with the uid and false.
        hideLoading();
        ToastUtils.showToast(getActivity(), "取消约会成功");
        tv_appointment.setActivated(false);
        tv_appointment.setText(getString(R.string.video_appointment));
        EventBus.getDefault().post(new LabelledFlag(userInfo.getBaseUserInfo().getUid(), false));
    }

    @Override
    public void showEmptyView() {
        // Used as the success callback for booking. It puts the button into its activated cancel
        // state and posts a LabelledFlag with the uid and true.
        hideLoading();
        ToastUtils.showToast(getActivity(), "您已成功预约，请等待对方确认。");
        tv_appointment.setActivated(true);
        tv_appointment.setText("取消约会");
        EventBus.getDefault().post(new LabelledFlag(userInfo.getBaseUserInfo().getUid(), true));
    }

    private void share() {
        // Builds the title, link and texts from the target's name and uid, and uses the cover URL
        // as the image. The cover and its image must be non-null. The data goes to share_layout,
        // which is then made visible.
        String shareTitle = userInfo.getBaseUserInfo().getName() + "的LoveU主页";
        String shareUrl = "http://m.share.example/App/share_other?uid=" + userInfo.getBaseUserInfo().getUid();
        String shareContent = userInfo.getBaseUserInfo().getName() + "也单身，认识一下？（TA想谈个恋爱，你看看，是不是你喜欢的？）";
        String weChatContent = "来自LoveU的" + userInfo.getBaseUserInfo().getName() + "也单身，认识一下？";
        UMImage umImage = new UMImage(getActivity(), userInfo.getBaseUserInfo().getCover().getImg().getUrl());
        String uid = userInfo.getBaseUserInfo().getUid();
        share_layout.setShareData(umImage, shareTitle, shareUrl, shareContent, weChatContent, "user", uid);
        share_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 处理查看的逻辑判断
     */
    private void handleMoreInfoClick(int id) {
        // For each section, a stored value of "MORE_INFO_NONE" (also the default) means the viewer
        // has not filled that section in. If the target has filled it, the viewer is asked to fill
        // their own first; if not, the fill-info dialog appears. A viewer who has filled it sees
        // the target's text in a popup, or a toast when the target has none.
        switch (id) {
            case R.id.tv_emotion_look:
                if ("MORE_INFO_NONE".equals(getPreferenceString("PROP_KEY_USER_MOREINFO_EMOTION", "MORE_INFO_NONE"))) {
                    if (userInfo.getMoreInfo() != null && !TextUtils.isEmpty(userInfo.getMoreInfo().getEmotionDesc())) {
                        showConfirmDialog("type_emotion", "基于公平原则,查看他人情感经历,您需要先完善您的情感经历");
                    } else {
                        showFillInfoDialog(id);
                    }
                } else {
                    if (userInfo.getMoreInfo() != null && !TextUtils.isEmpty(userInfo.getMoreInfo().getEmotionDesc())) {
                        showMoreInfoPopup(userInfo.getMoreInfo().getEmotionDesc());
                    } else {
                        ToastUtils.showToast(getActivity(), "TA还没有填写情感经历");
                    }
                }
                break;
            case R.id.tv_job_look:
                if ("MORE_INFO_NONE".equals(getPreferenceString("PROP_KEY_USER_MOREINFO_JOB", "MORE_INFO_NONE"))) {
                    if (userInfo.getMoreInfo() != null && !TextUtils.isEmpty(userInfo.getMoreInfo().getJobDesc())) {
                        showConfirmDialog("type_job", "基于公平原则,查看他人职业规划,您需要先完善您的职业规划");
                    } else {
                        showFillInfoDialog(id);
                    }
                } else {
                    if (userInfo.getMoreInfo() != null && !TextUtils.isEmpty(userInfo.getMoreInfo().getJobDesc())) {
                        showMoreInfoPopup(userInfo.getMoreInfo().getJobDesc());
                    } else {
                        ToastUtils.showToast(getActivity(), "TA还没有填写职业规划");
                    }
                }
                break;
            case R.id.tv_family_look:
                if ("MORE_INFO_NONE".equals(getPreferenceString("PROP_KEY_USER_MOREINFO_FAMILY", "MORE_INFO_NONE"))) {
                    if (userInfo.getMoreInfo() != null && !TextUtils.isEmpty(userInfo.getMoreInfo().getFamilyDesc())) {
                        showConfirmDialog("type_family", "基于公平原则,查看他人家庭情况,您需要先完善您的家庭情况");
                    } else {
                        showFillInfoDialog(id);
                    }
                } else {
                    if (userInfo.getMoreInfo() != null && !TextUtils.isEmpty(userInfo.getMoreInfo().getFamilyDesc())) {
                        showMoreInfoPopup(userInfo.getMoreInfo().getFamilyDesc());
                    } else {
                        ToastUtils.showToast(getActivity(), "TA还没有填写家庭情况");
                    }
                }
                break;
        }
    }

    private void showFillInfoDialog(int id) {
        // Any earlier fill-info dialog is dismissed before the field is replaced, so only one
        // stays on screen. The section id is passed to the confirm listener.
        if (fillInfoDialog != null) {
            fillInfoDialog.dismiss();
        }
        fillInfoDialog = new MyTipDialog();
        TipDialogOptions options = new TipDialogOptions();
        options.setMessage("Ta还未填写");
        options.setCancelText("取消");
        options.setCancelListener(new TaProfileCloseClickListener(this));
        options.setConfirmText("完善自己的");
        options.setConfirmListener(new TaProfileLookTypeClickListener(this, id));
        fillInfoDialog.setConfig(options);
        fillInfoDialog.show(getChildFragmentManager(), "MyTipDialog");
    }

    private void showConfirmDialog(String type, String message) {
        // The type string ("type_emotion", "type_job" or "type_family") is handed to the confirm
        // listener. Unlike the fill-info dialog, this one is shown through the activity's fragment
        // manager.
        confirmDialog = new MyTipDialog();
        confirmDialog.show(getActivity().getSupportFragmentManager(), "MyTipDialog");
        TipDialogOptions options = new TipDialogOptions();
        options.setMessage(message);
        options.setCancelText("取消");
        options.setCancelListener(new TaProfileHideClickListener(this));
        options.setConfirmText("好的");
        options.setConfirmListener(new TaProfileActionClickListener(this, type));
        confirmDialog.setConfig(options);
    }

    /**
     * 点击查看后更多信息弹出框
     */
    private void showMoreInfoPopup(String content) {
        // A full-screen popup with a white background that ignores touches outside it. It closes
        // through its close icon, or from the host through dismissMoreInfo after checking
        // isMoreInfoShowing.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_moreifno_layout, null, false);
        ((TextView) (contentView.findViewById(R.id.tv_content))).setText(content);
        contentView.findViewById(R.id.iv_moreinfo_close).setOnClickListener(new TaProfileDismissClickListener(this));
        moreInfoPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        moreInfoPopup.setAnimationStyle(R.style.popupAnimationAlpha);
        moreInfoPopup.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        moreInfoPopup.setBackgroundDrawable(dw);
        moreInfoPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 更多弹窗
     */
    private void showMenuPopup(View view) {
        // Created on first use and reused afterwards, anchored under whichever block button was
        // tapped. Both size values are 100 dp. The background drawable together with
        // outside-touchable lets a tap outside dismiss it.
        if (menuPopup == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.hunt_type_dialog_spouse_criteria, null);
            TextView tv_to_black = (TextView) contentView.findViewById(R.id.tv_to_black);
            TextView tv_report = (TextView) contentView.findViewById(R.id.tv_report);
            tv_to_black.setOnClickListener(new TaProfileBlockClickListener(this));
            tv_report.setOnClickListener(new TaProfileShareClickListener(this));
            menuPopup = new PopupWindow(contentView, DensityUtils.dp2px(getActivity(), 100), DensityUtils.dp2px(getActivity(), 100));
            menuPopup.setOutsideTouchable(true);
            Drawable drawable = getResources().getDrawable(R.drawable.bg_popup_down);
            menuPopup.setBackgroundDrawable(drawable);
        }
        menuPopup.showAsDropDown(view);
    }

    private void showLoginDialog() {
        // The cancel slot carries the login action and the confirm slot the register action, each
        // with its own listener.
        loginDialog = new MyTipDialog();
        loginDialog.show(getActivity().getSupportFragmentManager(), "MyTipDialog");
        TipDialogOptions options = new TipDialogOptions();
        options.setMessage("您需要登录才能操作");
        options.setCancelText("登录");
        options.setCancelListener(new TaProfileLoginClickListener(this));
        options.setConfirmText("注册");
        options.setConfirmListener(new TaProfileRegisterClickListener(this));
        loginDialog.setConfig(options);
    }

    @Override
    public void hideEmptyView() {
        hideLoading();
        ToastUtils.showToast(getActivity(), "加入黑名单成功");
    }

    @Override
    public void dismissDialog() {
        hideLoading();
        if (successDialog == null) {
            successDialog = new ReportSuccessDialogFragment();
        }
        successDialog.show(getActivity().getSupportFragmentManager(), "ReportSuccessDialog");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), getString(R.string.no_net_connect));
            return;
        }
        if (position == photoWallAdapter.getCount() - 1 && photoWallAdapter.getItems().size() > 6) {
            ActivityLauncher.startPersonalBaseInfo(getActivity(), userInfo);
        } else {
            Bundle extras = new Bundle();
            extras.putSerializable("photos", photoModels);
            extras.putSerializable("position", position);
            extras.putInt("type", 3);
            extras.putSerializable("user_info", userInfo);
            com.photoselector.util.CommonUtils.launchActivity(getActivity(), MYPhotoPreviewActivity.class, extras);
        }
    }

    @Override
    public void showMainItem(TextHolder textHolder) {
        if (userInfo != null) {
            userInfo.getStatus().setIsTalk(1);
        }
    }

    @Override
    public void onReportSelected(String content) {
        if (!"取消".equals(content)) {
            ((InvitePresenter) presenter).submitInvite(userInfo.getBaseUserInfo().getUid(), content);
        }
    }

    public static TaProfileFragment newInstance(UserInfo userInfo, String intentFrom) {
        // The UserInfo must be Serializable, since it goes into the Bundle that onViewCreated
        // reads back.
        TaProfileFragment fragment = new TaProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_TA, userInfo);
        bundle.putString(ARG_INTENT_FROM, intentFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isMoreInfoShowing() {
        // Reports false when the popup has never been created.
        if (moreInfoPopup != null) {
            return moreInfoPopup.isShowing();
        }
        return false;
    }

    public void dismissMoreInfo() {
        if (moreInfoPopup != null) {
            moreInfoPopup.dismiss();
        }
    }

    @Override
    public void onRegisterResult(RegisterResponse response) {
        // After the base handling, posts a ChangeEvent to the default EventBus.
        super.onRegisterResult(response);
        EventBus.getDefault().post(new ChangeEvent());
    }

}
