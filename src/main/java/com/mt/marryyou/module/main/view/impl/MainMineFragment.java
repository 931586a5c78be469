/*
 * Shows the signed-in user's own profile screen: cover image, name, membership state, likes, tags,
 * verification prompts and two child fragments for personal details and partner criteria.
 * onViewCreated prepares the views and asks MinePresenter for the profile, and the presenter
 * answers through the MainProfileView callbacks, chiefly showProfileUser, which stores userInfo
 * and redraws the screen from it. userInfo is shared state that click handling, tag edits,
 * verification updates and avatar uploads read or patch in place, so most of them need a completed
 * load first. Avatar changes run from gallery or camera to a crop into a fixed file, then to an
 * upload through the presenter.
 */
package com.mt.marryyou.module.main.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.melnykov.fab.FloatingActionButton;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.dialog.PaymentDialog;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.main.bean.EducationInfo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.StringListHolder;
import com.mt.marryyou.module.main.presenter.MinePresenter;
import com.mt.marryyou.module.main.view.MainProfileView;
import com.mt.marryyou.module.mine.PersonalInfoFragment;
import com.mt.marryyou.module.mine.SpouseCriteriaInMineFragment;
import com.mt.marryyou.module.mine.adapter.TagAdapter;
import com.mt.marryyou.module.mine.bean.Package;
import com.mt.marryyou.module.mine.event.AvatarUpdateEvent;
import com.mt.marryyou.module.mine.event.IdentityHolder;
import com.mt.marryyou.module.mine.view.TagDiaogFragment;
import com.mt.marryyou.module.mine.view.impl.AssetAuthActivity;
import com.mt.marryyou.module.mine.view.impl.AssetCarAuthActivity;
import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.DensityUtils;
import com.mt.marryyou.utils.ImagePathUtils;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.PrefsUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.widget.FlexiableScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.soundcloud.android.crop.Crop;

import java.util.ArrayList;
import java.util.List;

/**
 * presenter, inherited from the base class, is cast to MinePresenter at every use.
 */
public class MainMineFragment extends BasePaymentMvpFragment
        implements PaymentDialog.PaymentListener, MainProfileView {
    public static final String TAG = "MainMineFragment";
    /**
     * Key in the "my" preferences read by updateAuthLayout; it defaults to true and is written
     * false on the first call, so once stored the verification panel stays hidden on later calls.
     */
    private static final String PREF_KEY_IN = "in";
    /**
     * Request codes matched in onActivityResult: 0x401 is 1025, 0x403 is 1027 and 0x404 is 1028,
     * all distinct from the 1024 used when opening identity verification.
     */
    static final int REQUEST_CODE_PICK_GALLERY = 0x401;
    private static final int REQUEST_CODE_CROP_IMAGE = 0x403;
    private static final int REQUEST_CODE_UPLOAD_AVATAR = 0x404;
    private static final String LOG_TAG = "MainMineFragment";
    private static final int REQUEST_CODE_OTHER = 1024 * 2;
    /**
     * Cover options for gender 0: one placeholder for an empty URL, for loading and for failure,
     * disk cache only, and EXACTLY scaling to iv_cover's size.
     */
    public static DisplayImageOptions DEFAULT_MALE_COVER_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_default_750_cover_man)
            .showImageOnLoading(R.drawable.my_default_750_cover_man)
            .showImageOnFail(R.drawable.my_default_750_cover_man).bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheInMemory(false)
            .considerExifParams(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY).build();
    /**
     * Same settings as the male options; only the placeholder drawable differs.
     */
    public static DisplayImageOptions DEFAULT_FEMALE_COVER_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_default_covr_750_cover_woman)
            .showImageOnLoading(R.drawable.my_default_covr_750_cover_woman)
            .showImageOnFail(R.drawable.my_default_covr_750_cover_woman).bitmapConfig(Bitmap.Config.ARGB_8888)
            .considerExifParams(true)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY).build();
    @Bind(R.id.iv_cover)
    ImageView iv_cover;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.rsv)
    FlexiableScrollView rsv;
    @Bind(R.id.tv_add_tag)
    TextView tv_add_tag;
    @Bind(R.id.gv_tag)
    GridView gv_tag;
    @Bind(R.id.tv_like_me)
    TextView tv_like_me;
    @Bind(R.id.iv_vip)
    ImageView iv_vip;
    @Bind(R.id.rl_setting)
    RelativeLayout rl_setting;
    @Bind(R.id.ll_auth_tip)
    LinearLayout ll_auth_tip;
    @Bind(R.id.tv_auth_tip)
    TextView tv_auth_tip;
    @Bind(R.id.auth_layout)
    View auth_layout;
    @Bind(R.id.tv_auth_id)
    View tv_auth_id;
    @Bind(R.id.tv_auth_edu)
    View tv_auth_edu;
    @Bind(R.id.tv_auth_house)
    View tv_auth_house;
    @Bind(R.id.tv_auth_car)
    View tv_auth_car;
    @Bind(R.id.tv_auth_tip_content)
    TextView tv_auth_tip_content;
    @Bind(R.id.tv_immediate_pay)
    TextView tv_immediate_pay;
    @Bind(R.id.tv_vip_state)
    TextView tv_vip_state;
    @Bind(R.id.tv_avatar_tip)
    TextView tv_avatar_tip;
    @Bind(R.id.ll_tag_container)
    LinearLayout ll_tag_container;
    @Bind(R.id.iv_vip_service)
    ImageView iv_vip_service;
    @Bind(R.id.loading_view_container)
    View loading_view_container;
    @Bind(R.id.loadingView)
    ProgressBar loadingView;
    @Bind(R.id.pb_refresh)
    View pb_refresh;
    @Bind(R.id.iv_auth_close)
    ImageView iv_auth_close;
    @Bind(R.id.ll_avatar_and_auth)
    LinearLayout ll_avatar_and_auth;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    private PersonalInfoFragment personalInfoFragment;
    private SpouseCriteriaInMineFragment spouseCriteriaFragment;
    /**
     * Last crop source, kept so a crop result without a data URI re-crops the previous source.
     */
    Uri cropSourceUri;
    Uri cameraImageUri;
    /**
     * Latest profile from showProfileUser; null until the first successful load, and onViewClick
     * refuses clicks while it or its base info is null.
     */
    UserInfo userInfo;
    /**
     * Set only by refreshProfile: true when no verification is at status 0 or 2; showProfileUser
     * reads it right after calling refreshProfile.
     */
    private boolean allAuthPassed;
    TagAdapter tagAdapter;
    /**
     * Crop output URI, set by cropImage before the crop starts and read back in onActivityResult
     * to find the file to upload.
     */
    private Uri avatarUri;
    int screenWidth;
    RotateAnimation loadingAnimation;
    /**
     * Extra scroll offset added to both thresholds in onScrollChanged; this class never assigns
     * it, so it stays 0 unless another class in the package sets it.
     */
    int baseOffset;
    /**
     * Scroll position that showProfileUser restores after every load but the first; this class
     * does not write it.
     */
    int lastScrollY = 0;
    PopupWindow popupWindow;
    PaymentDialog paymentDialog;
    private TagDiaogFragment tagDialog;
    private boolean firstLoad;

    /**
     * presenter is cast to MinePresenter wherever it is used, so createMinePresenter, and any
     * override of it, must return a MinePresenter.
     */
    @Override
    public MvpPresenter createPresenter() {
        return createMinePresenter();
    }

    public MinePresenter createMinePresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: tagAdapter, the child fragments and the listeners must exist before
        // setProfileState, because the answer arrives in showProfileUser, which uses all of them.
        // rl_setting is made 50dp tall and ll_avatar_and_auth gets a matching 50dp top margin.
        super.onViewCreated(view, savedInstanceState);
        ((FrameLayout.LayoutParams)rl_setting.getLayoutParams()).height = DensityUtils.dp2px(getActivity(),50);
        ((FrameLayout.LayoutParams)ll_avatar_and_auth.getLayoutParams()).topMargin = DensityUtils.dp2px(getActivity(),50);
        // The first showProfileUser scrolls to the top; later ones restore lastScrollY.
        firstLoad = true;
        // Cover height equals the screen width in pixels; a 1080 px wide screen gives a 1080 px
        // tall cover.
        iv_cover.getLayoutParams().height = CommonUtils.getScreenWidth(getActivity());
        setupLoadingView();
        initLoadingAnimation();
        rsv.setOnRefreshListener(new MainMineRefreshListener(this));
        initChildFragments();
        screenWidth = CommonUtils.getScreenWidth(getActivity());
        tagAdapter = new TagAdapter(getActivity(), R.layout.mine_item_tag);
        gv_tag.setAdapter(tagAdapter);
        rsv.setScrollViewListener(new MainMineScrollListener(this));
        // Default cover by the login user's gender until the profile's cover loads: 0 uses the
        // male drawable, any other value the female one.
        if (MYApplication.getInstance().getLoginUser().getGender() == 0) {
            iv_cover.setImageResource(R.drawable.my_default_750_cover_man);
        } else {
            iv_cover.setImageResource(R.drawable.my_default_covr_750_cover_woman);
        }
        // The floating button is tied to rsv so it reacts to rsv's scrolling.
        fab.attachToScrollView(rsv);
        // actionType 0 makes showProfileUser chain exactly one more load with (true, 1).
        setProfileState(false, 0);
    }

    /**
     * auth_layout is shown only when show is true and the stored flag is still true; either way
     * the flag is then written false. Trace: a first call with show true makes it visible, and
     * every later call hides it, even with show true.
     */
    private void updateAuthLayout(boolean show) {
        if (PrefsUtils.getBoolean(getActivity(),"my",PREF_KEY_IN,true)
                && show){
            auth_layout.setVisibility(View.VISIBLE);
        }else {
            auth_layout.setVisibility(View.GONE);
        }
        PrefsUtils.putBoolean(getActivity(),"my",PREF_KEY_IN,false);
    }

    /**
     * The overlay starts visible and is removed by hideLoading; setBounds gives the loading
     * drawable its intrinsic size before it becomes the indeterminate drawable.
     */
    private void setupLoadingView() {
        loading_view_container.setBackgroundColor(Color.parseColor("#26252d"));
        loading_view_container.setVisibility(View.VISIBLE);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.loading_icon);
        drawable.setBounds(0, 0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        loadingView.setIndeterminateDrawable(drawable);
    }

    /**
     * One full turn about the view's centre every 500 ms, repeating without end.
     */
    private void initLoadingAnimation() {
        loadingAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        loadingAnimation.setDuration(500);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
    }

    // Fades the title bar in while scrolling and toggles the tip view
    void onScrollChanged(int l, int t, View scrollView, View po) {
        // po is always hidden; scrollView is the tip view whose visibility depends on t.
        po.setVisibility(View.GONE);
        int offset0 = DensityUtils.dp2px(getActivity(),50);
        // condition0 is 50dp + baseOffset and condition1 is 150dp + baseOffset; at density 2 with
        // baseOffset 0 they are 100 and 300 px.
        int condition0 = offset0 + baseOffset;
        int offset1 = DensityUtils.dp2px(getActivity(),150);
        int condition1 = offset1 + baseOffset;
        if (t >= condition0 && t <= condition1) {
            // Linear fade between the thresholds: t = 200 gives alpha 0.5, alphaVal 127, hex "7f"
            // and colour "#7f1f1f1f".
            float alpha = (t - condition0) / (float) (condition1 - condition0);
            int alphaVal = (int) (alpha * 255);
            String content = Integer.toHexString(alphaVal);
            // toHexString returns one digit for 0 to 15, so a zero is prepended to keep the ARGB
            // string eight digits long.
            if (content.length() == 1) content = "0" + content;
            String color = "#" + content + "1f1f1f";
            rl_setting.setBackgroundColor(Color.parseColor(color));
        }
        // Past the fade range the bar takes the solid title colour. Avatar status 0 shows the tip
        // view only when tv_auth_tip holds text other than wait_check or all_check_pass; status 2
        // leaves the tip view as it is; any other status shows it. userInfo must already be loaded
        // here.
        if (t > condition1) {
            if (userInfo.getStatus().getAvatarVerifyStatus() == 0) {
                if (!TextUtils.isEmpty(tv_auth_tip.getText().toString())
                        && !getString(R.string.wait_check).equals(tv_auth_tip.getText().toString())
                        && !getString(R.string.all_check_pass).equals(tv_auth_tip.getText().toString())) {
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    scrollView.setVisibility(View.GONE);
                }
            } else if (userInfo.getStatus().getAvatarVerifyStatus() != 2) {
                scrollView.setVisibility(View.VISIBLE);
            }
            rl_setting.setBackgroundColor(getResources().getColor(R.color.title_bar_color));
        }
        // Above the fade range the bar becomes colour 0 and the tip view is hidden; between the
        // thresholds the tip view keeps its last visibility.
        if (t < condition0) {
            scrollView.setVisibility(View.GONE);
            rl_setting.setBackgroundColor(0);
        }
    }

    /**
     * Both child fragments are kept in fields because showProfileUser feeds them (fillUserInfo and
     * showCriteria) on every load.
     */
    private void initChildFragments() {
        personalInfoFragment = new PersonalInfoFragment();
        spouseCriteriaFragment = new SpouseCriteriaInMineFragment();
        FragmentTransaction transition = getChildFragmentManager().beginTransaction();
        transition.add(R.id.fl_container, personalInfoFragment);
        transition.add(R.id.fl_container, spouseCriteriaFragment);
        // Both fragments go into fl_container, but only the personal info fragment is visible; the
        // criteria fragment is added hidden.
        transition.hide(spouseCriteriaFragment);
        transition.commit();
    }

    @OnClick({R.id.iv_setting, R.id.iv_vip_service, R.id.fl_vip_bar, R.id.tv_like_me, R.id.tv_add_tag,
            R.id.tv_auth_id, R.id.tv_auth_house, R.id.tv_auth_car, R.id.tv_auth_edu,
            R.id.iv_cover,R.id.iv_auth_close, R.id.tv_immediate_pay, R.id.ll_auth_tip,R.id.fab,R.id.tv_avatar_tip,
            R.id.auth_layout})
    public void onViewClick(View v) {
        // Both guards run before the switch, so with no network or no loaded profile every listed
        // view, the close button included, only shows a toast.
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), getString(R.string.no_net_connect));
            return;
        }
        if(userInfo == null || userInfo.getBaseUserInfo() == null){
            ToastUtils.showToast(getActivity(),"请重新加载数据！");
            return;
        }

        switch (v.getId()) {
            case R.id.iv_cover:
                ActivityLauncher.startCover(getActivity(),userInfo);
                break;
            case R.id.iv_auth_close:
                auth_layout.setVisibility(View.GONE);
                break;
            case R.id.tv_auth_id:
                openIdentityAuth();
                break;
            case R.id.tv_auth_edu:
                openEducationAuth();
                break;
            case R.id.tv_auth_car:
                openCarAuth();
                break;
            case R.id.tv_auth_house:
                openHouseAuth();
                break;
            case R.id.fab:
                // Records the tap through AccountHelper, then opens the private service screen
                // with an empty argument.
                AccountHelper.trackPersonalHomeAppointment(getActivity());
                ActivityLauncher.startPrivateService(getActivity(), "");
                break;
            case R.id.tv_like_me:
                ActivityLauncher.startHeartBeat(getActivity());
                break;
            case R.id.tv_add_tag:
                showTagDialog();
                break;
            case R.id.iv_vip_service:
                ActivityLauncher.startVipService(getActivity());
                break;
            case R.id.fl_vip_bar:
                ActivityLauncher.startVipService(getActivity());
                break;
            case R.id.iv_setting:
                ActivityLauncher.startSettings(getActivity());
                break;
            case R.id.tv_avatar_tip:
                showAvatarPickerPopup();
                break;
            case R.id.ll_auth_tip:
                // The target is chosen by substring match on the tip text, checked in this order.
                // The text therefore has to contain the same string resource that refreshProfile or
                // other writers put into it.
                String tip = tv_auth_tip.getText().toString();
                if (tip.contains(getString(R.string.id_info))) {
                    ActivityLauncher.startIdentityAuthenticationForResult(MainMineFragment.this, 1024, "PersonalInfoFragment", null);
                } else if (tip.contains(getString(R.string.edu_info))) {
                    ActivityLauncher.startDegreeAuth(getActivity(), (EducationInfo) null);
                } else if (tip.contains(getString(R.string.asset_house_info))) {
                    ActivityLauncher.startAssetAuth(getActivity(), "house_auth", null);
                } else if (tip.contains(getString(R.string.asset_car_info))) {
                    ActivityLauncher.startAssetAuth(getActivity(), "car_auth", null);
                }
                break;
            case R.id.tv_immediate_pay:
                ((MinePresenter) presenter).fetchVipService(MYApplication.getInstance().getLoginUser().getToken());
                break;
        }
    }

    protected int getPopupLayoutId() {
        return R.layout.addition_camera_or_pic_layout;
    }

    /**
     * Builds a bottom sheet from tv_camera, tv_album, tv_photo_wall and tv_cancel, each with its
     * own listener, and dims the activity window to 0.2 alpha before showing it.
     */
    public void showAvatarPickerPopup() {
        View view = LayoutInflater.from(getActivity()).inflate(getPopupLayoutId(), null, false);
        view.findViewById(R.id.tv_camera).setOnClickListener(new MainMineCameraClickListener(this));
        view.findViewById(R.id.tv_album).setOnClickListener(new AlbumClickListener(this));
        view.findViewById(R.id.tv_photo_wall).setOnClickListener(new MainMineActionClickListener(this));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new MainMineDismissClickListener(this));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnimation);
        setWindowAlpha(0.2f);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new MainMinePopupDismissListener(this));
        // ColorDrawable(-1) is opaque white (0xFFFFFFFF); a non-null background together with
        // setFocusable lets the back key close the popup.
        ColorDrawable dw = new ColorDrawable(-1);
        popupWindow.setBackgroundDrawable(dw);
        // rl_setting only supplies the window token; Gravity.BOTTOM with offsets 0,0 places the
        // sheet at the bottom of the window.
        popupWindow.showAtLocation(rl_setting, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, so every view in it dims, not only this
     * fragment's.
     */
    void setWindowAlpha(float v) {
        WindowManager.LayoutParams params = getActivity().getWindow()
                .getAttributes();
        params.alpha = v;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * Collects the other verification types still at status 0, using codes 0 identity, 1
     * education, 2 house, 3 car (the same codes showIdentity switches on). Car itself is
     * never included. The activity starts even if userInfo is null, with an empty list.
     */
    private void openCarAuth() {
        ArrayList<Integer> types = new ArrayList<>();
        if (userInfo != null) {
            if(userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 0)
                types.add(0);
            if(userInfo.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 0)
                types.add(1);
            if (userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 0)
                types.add(2);
        }
        Intent intent = new Intent(getActivity(), AssetCarAuthActivity.class);
        intent.putExtra("type_auth", "car_auth");
        intent.putExtra("auth", types);
        startActivity(intent);
    }

    /**
     * Same scheme as openCarAuth: lists the pending car (3), identity (0) and education (1) codes,
     * never house (2), and opens AssetAuthActivity in house mode.
     */
    private void openHouseAuth() {
        ArrayList<Integer> types = new ArrayList<>();
        if (userInfo != null) {
            if(userInfo.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 0)
                types.add(3);
            if(userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 0)
                types.add(0);
            if (userInfo.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 0)
                types.add(1);
        }
        Intent intent = new Intent(getActivity(), AssetAuthActivity.class);
        intent.putExtra("type_auth", "house_auth");
        intent.putExtra("auth", types);
        startActivity(intent);
    }

    /**
     * Lists the pending house (2), car (3) and identity (0) codes; unlike the car and house
     * screens, nothing opens when userInfo is null.
     */
    private void openEducationAuth() {
        ArrayList<Integer> types = new ArrayList<>();
        if (userInfo != null) {
            if(userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 0)
                types.add(2);
            if(userInfo.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 0)
                types.add(3);
            if (userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 0)
                types.add(0);
            ActivityLauncher.startDegreeAuthWithAuthList(getActivity(), types);
        }
    }

    /**
     * Lists the pending education (1), house (2) and car (3) codes; like openEducationAuth it
     * opens nothing without a profile.
     */
    private void openIdentityAuth() {
        ArrayList<Integer> types = new ArrayList<>();
        if (userInfo != null) {
            if(userInfo.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 0)
                types.add(1);
            if(userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 0)
                types.add(2);
            if (userInfo.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 0)
                types.add(3);
            ActivityLauncher.startIdentityAuthWithAuthList(getActivity(), types);
        }
    }


    private void showTagDialog() {
        // Each call creates a new dialog and replaces tagDialog; onViewClick has already ensured
        // that userInfo and its base info are loaded.
        tagDialog = new TagDiaogFragment();
        Bundle bundle = new Bundle();
        // Passes the current tags so the dialog opens with them preselected; showStringList keeps this
        // list current.
        bundle.putStringArrayList("selected_tags", userInfo.getBaseUserInfo().getTags());
        tagDialog.setArguments(bundle);
        tagDialog.show(getChildFragmentManager(), "TagDiaogFragment");
    }

    /**
     * Starts a load; the presenter's answer comes back to showProfileUser with the same
     * actionType.
     */
    @Override
    public void setProfileState(boolean fromCache, int actionType) {
        ((MinePresenter) presenter).loadMineFromSource(fromCache, actionType);
    }

    /**
     * Redraws the screen from a fresh profile. A null profile changes nothing on screen, but the
     * loading overlay is still hidden and actionType 0 still starts the follow-up load.
     */
    @Override
    public void showProfileUser(UserInfo userInfo, int actionType) {
        // Stops and hides the refresh indicator first, whether or not the load produced a profile.
        pb_refresh.clearAnimation();
        pb_refresh.setRotation(0);
        pb_refresh.setVisibility(View.GONE);
        if (userInfo != null) {
            // previous is kept only for the cover URL comparison below; this.userInfo is set
            // before refreshProfile because that method reads the field.
            UserInfo previous = this.userInfo;
            this.userInfo = userInfo;
            refreshProfile();
            // allAuthPassed was just set by refreshProfile; when it is true, the all-passed text
            // that refreshProfile wrote is cleared again here.
            if(allAuthPassed)
                tv_auth_tip.setText("");
            Log.e("loadPersonalInfoSuccess", "" + userInfo.getStatus().getAvatarVerifyStatus());
            // Avatar status -1 shows a re-upload prompt, 2 clears and hides the tip, and 0 shows
            // an approved text and hides the tip if it was visible; other values leave the tip
            // untouched. Only -1 and 0 update the stored avatar URL.
            if (userInfo.getStatus().getAvatarVerifyStatus() == -1) {
                tv_avatar_tip.setText("您的形象照非本人照片或不清晰，信息将不会被展示，请点击此处重新上传。");
                // update local avatar
                LoginUserDao.getInstance().updateAvatar(userInfo.getBaseUserInfo().getAvatar().getImg().getUrl());
            } else if (userInfo.getStatus().getAvatarVerifyStatus() == 2) {

                tv_avatar_tip.setText("");
                tv_avatar_tip.setVisibility(View.GONE);
            } else if(userInfo.getStatus().getAvatarVerifyStatus() == 0) {
                tv_avatar_tip.setText("您的形象照已审核通过");
                if(tv_avatar_tip.getVisibility() == View.VISIBLE){
                    tv_avatar_tip.setVisibility(View.GONE);
                    // Hiding the avatar tip brings back the verification tip unless every
                    // verification has passed.
                    if(!allAuthPassed)ll_auth_tip.setVisibility(View.VISIBLE);
                    else ll_auth_tip.setVisibility(View.GONE);
                }else if(allAuthPassed){
                    ll_auth_tip.setVisibility(View.GONE);
                }
                LoginUserDao.getInstance().updateAvatar(userInfo.getBaseUserInfo().getAvatar().getImg().getUrl());
            }
            // Compared against the previous userInfo, so the cover
            // reloads only on the first load or when its URL changes.
            if (previous == null ||
                    !previous.getBaseUserInfo().getCover().getImg().getUrl()
                            .equals(userInfo.getBaseUserInfo().getCover().getImg().getUrl())) {
                if (userInfo.getBaseUserInfo().getGender() == 0) {
                    ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(),
                            iv_cover, DEFAULT_MALE_COVER_OPTIONS);
                } else {
                    ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(),
                            iv_cover, DEFAULT_FEMALE_COVER_OPTIONS);
                }
            }
            this.userInfo = userInfo;

            // Member days: 0 offers membership, a negative value means expired, 1 to 7 shows the
            // days left (5 gives the text with 5), and above 7 shows the service intro; the pay
            // button shows only for expired or 1 to 7.
            int memberDays = userInfo.getStatus().getMember_day();
            if (memberDays == 0) {
                tv_vip_state.setText("开通会员享特权");
                tv_immediate_pay.setVisibility(View.GONE);
            } else if (memberDays < 0) {
                tv_vip_state.setText("会员已过期");
                tv_immediate_pay.setVisibility(View.VISIBLE);
            } else if (memberDays <= 7) {
                tv_vip_state.setText("会员只剩" + memberDays + "天");
                tv_immediate_pay.setVisibility(View.VISIBLE);
            } else {
                tv_vip_state.setText("会员服务介绍");
                tv_immediate_pay.setVisibility(View.GONE);
            }
            String name = userInfo.getBaseUserInfo().getName();
            // Names over 12 characters become the first 12 plus "...": a 15-character name shows
            // 12 characters and three dots, while exactly 12 stays whole.
            if(name.length() > 12)name = name.substring(0, 12)+"...";
            tv_name.setText(name);
            // The VIP badge shows only for fee status 1.
            if (userInfo.getStatus().getMember_fees_status() == 1) {
                iv_vip.setVisibility(View.VISIBLE);
            } else {
                iv_vip.setVisibility(View.GONE);
            }
            int likedCount = userInfo.getStatus().getLikedCount();
            if (likedCount > 0) {
                // A positive count is formatted into like_you_count as a string; 0 or below shows
                // a fixed text instead.
                tv_like_me.setText(getString(R.string.like_you_count, likedCount + ""));
            } else {
                tv_like_me.setText("还没有人对你心动");
            }
            // Each verification not at status 0 hides its button and adds 1; nothing here makes a
            // button visible again. With all four done authCount is 4, and updateAuthLayout gets
            // false and hides the panel.
            int authCount = 0;
            if (userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() != 0) {
                tv_auth_id.setVisibility(View.GONE);
                authCount++;
            }
            if (userInfo.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() != 0) {
                tv_auth_edu.setVisibility(View.GONE);
                authCount++;
            }
            if (userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() != 0) {
                tv_auth_house.setVisibility(View.GONE);
                authCount++;
            }

            if (userInfo.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() != 0) {
                tv_auth_car.setVisibility(View.GONE);
                authCount++;
            }
            updateAuthLayout(authCount != 4);

            List<String> tags = userInfo.getBaseUserInfo().getTags();
            // Null or empty tags only change the button text; gv_tag keeps its visibility and the
            // adapter keeps its old data.
            if (tags != null && tags.size() > 0) {
                tagAdapter.setData(tags);
                gv_tag.setVisibility(View.VISIBLE);
                tv_add_tag.setText("修改标签");
            } else {
                tv_add_tag.setText("添加个人标签");
            }
            // The child fragments added in initChildFragments are refreshed on every load.
            personalInfoFragment.fillUserInfo(userInfo);
            spouseCriteriaFragment.showCriteria(userInfo.getMate());
            if (firstLoad) {
                rsv.smoothScrollTo(0, 0);
                firstLoad = false;
            } else {
                rsv.smoothScrollTo(0, lastScrollY);
            }
            // Each non-empty description stores "1" under its key; nothing here resets a key when
            // the text later becomes empty.
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getFamilyDesc())) {
                putPreferenceString("PROP_KEY_USER_MOREINFO_FAMILY", "1");
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getJobDesc())) {
                putPreferenceString("PROP_KEY_USER_MOREINFO_JOB", "1");
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getEmotionDesc())) {
                putPreferenceString("PROP_KEY_USER_MOREINFO_EMOTION", "1");
            }
        }
        // Runs for a null profile too, so a load that returns no profile still reveals rsv.
        hideLoading();
        if (actionType == 0) {
            setProfileState(true, 1);
        }
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps rsv's layout in place behind the overlay, while hideLoading removes the
        // overlay with GONE.
        loading_view_container.setVisibility(View.VISIBLE);
        rsv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        loading_view_container.setVisibility(View.GONE);
        rsv.setVisibility(View.VISIBLE);
    }

    /**
     * Applies an edited tag list and writes it into userInfo so the next tag dialog preselects it.
     * gv_tag is shown even for an empty list, and userInfo must already be loaded.
     */
    @Override
    public void showStringList(StringListHolder tags) {
        if(tags.getStrings().size() > 0){
            tv_add_tag.setText("修改标签");
        }else{
            tv_add_tag.setText("添加个人标签");
        }
        gv_tag.setVisibility(View.VISIBLE);
        userInfo.getBaseUserInfo().setTags(tags.getStrings());
        tagAdapter.setData(tags.getStrings());
    }

    /**
     * Marks one verification as submitted. It first asks for a cached reload with actionType 1,
     * which chains no further load. It then hides the matching button and sets that status to 2 in
     * userInfo. Codes outside 0 to 3 only trigger the reload and refreshProfile.
     */
    @Override
    public void showIdentity(IdentityHolder identityHolder) {
        setProfileState(true, 1);
        switch (identityHolder.getCode()) {
            case 0:
                tv_auth_id.setVisibility(View.GONE);
                userInfo.getBaseUserInfo().getIdentityInfo().getAuth().setAuthStatus(2);
                break;
            case 1:
                tv_auth_edu.setVisibility(View.GONE);
                userInfo.getBaseUserInfo().getEducationInfo().getAuth().setAuthStatus(2);
                break;
            case 2:
                tv_auth_house.setVisibility(View.GONE);
                userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().setAuthStatus(2);
                break;
            case 3:
                tv_auth_car.setVisibility(View.GONE);
                userInfo.getBaseUserInfo().getCarInfo().getCarAuth().setAuthStatus(2);
                break;
        }
        refreshProfile();
        int authCount = 0;
        // Counts hidden buttons rather than statuses; when all four are GONE, auth_layout is
        // hidden.
        authCount = tv_auth_id.getVisibility() != View.GONE ? authCount : authCount + 1;
        authCount = tv_auth_house.getVisibility() != View.GONE ? authCount : authCount + 1;
        authCount = tv_auth_edu.getVisibility() != View.GONE ? authCount : authCount + 1;
        authCount = tv_auth_car.getVisibility() != View.GONE ? authCount : authCount + 1;
        if(authCount == 4){
            auth_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Derives the verification tip and allAuthPassed from the four statuses. Identity 0 gives a
     * tip naming identity as unverified. Otherwise the tip text and ll_auth_tip are cleared. If
     * house, car and education are non-zero too, statuses 1,1,1,1 give all_check_pass and
     * allAuthPassed true, and any 2 hides tv_auth_tip. Any exception is printed and leaves
     * allAuthPassed false.
     */
    @Override
    public void refreshProfile() {
        try {
            allAuthPassed = false;
            if (userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 0) {
                // ll_auth_tip's click handler matches this id_info text to open identity
                // verification.
                tv_auth_tip.setText(getString(R.string.id_info)+"没有认证");
            }else{
                tv_auth_tip.setText("");
                ll_auth_tip.setVisibility(View.GONE);
                if (userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() != 0 &&
                        userInfo.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() != 0 &&
                        userInfo.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() != 0
                        ) {
                    // None of the four is waiting for review any more
                    if (userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() != 2 &&
                            userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() != 2 &&
                            userInfo.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() != 2 &&
                            userInfo.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() != 2
                            ) {
                        tv_auth_tip.setText(getString(R.string.all_check_pass));
                        allAuthPassed = true;
                    }else{
                        tv_auth_tip.setText("");
                        tv_auth_tip.setVisibility(View.GONE);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The URL is written into the model's cover, so the next showProfileUser with the same URL does
     * not reload the image.
     */
    @Override
    public void showAvatarUpdate(AvatarUpdateEvent event) {
        userInfo.getBaseUserInfo().getCover().getImg().setUrl(event.getUrl());
        if (userInfo.getBaseUserInfo().getGender() == 0) {
            ImageLoader.getInstance().displayImage(event.getUrl(),
                    iv_cover, DEFAULT_MALE_COVER_OPTIONS);
        } else {
            ImageLoader.getInstance().displayImage(event.getUrl(),
                    iv_cover, DEFAULT_FEMALE_COVER_OPTIONS);
        }
    }

    @Override
    public void showToast(String msg) {
        // Also hides the loading overlay, so a message shown here ends a pending load.
        hideLoading();
        ToastUtils.showToast(getActivity(), msg);
    }

    /**
     * Forwards the account to the presenter's queryAccount.
     */
    @Override
    public void showProfileMessage(String account) {
        ((MinePresenter) presenter).queryAccount(account);
    }

    /**
     * Applies a newly uploaded avatar URL. Status 2 makes showProfileUser hide the avatar tip, and
     * actionType 1 redraws without the chained reload. The stored avatar and the application's
     * login user are refreshed after the redraw.
     */
    @Override
    public void showProfileError(String url) {
        tv_auth_tip.setText("");
        userInfo.getStatus().setAvatarVerifyStatus(2);
        userInfo.getBaseUserInfo().getAvatar().getImg().setUrl(url);
        showProfileUser(userInfo,1);
        LoginUserDao.getInstance().updateAvatar(url);
        MYApplication.getInstance().reloadLoginUser();
        ToastUtils.showToast(getActivity(), "形象照上传成功，请等待审核！");
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A gallery pick goes to cropImage, the crop writes to
        // avatarUri, and the Crop.REQUEST_CROP result then uploads that file.
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_GALLERY:
                    if (data.getData() != null) {
                        cropImage(data.getData());
                    }
                    break;
                case REQUEST_CODE_CROP_IMAGE:
                    // A crop result without data re-crops the previous cropSourceUri.
                    if (data != null && data.getData() != null) {
                        cropSourceUri = data.getData();
                    }
                    cropImage(cropSourceUri);
                    break;
                case REQUEST_CODE_UPLOAD_AVATAR:
                    // Falls back to the last avatarUri when the result carries none; nothing is
                    // uploaded if both are null.
                    if (data.getData() != null) {
                        avatarUri = data.getData();
                    }
                    if (avatarUri != null) {
                        String filePath = ImagePathUtils.getPath(getActivity(), avatarUri);
                        ((MinePresenter) presenter).uploadAvatar(filePath);
                    }
                    break;
                case Crop.REQUEST_CROP:
                    // The crop wrote to the avatarUri set in cropImage, so that file's path is
                    // uploaded.
                    if (avatarUri != null) {
                        String filePath = ImagePathUtils.getPath(getActivity(), avatarUri);
                        ((MinePresenter) presenter).uploadAvatar(filePath);
                    }
                    break;
            }
        }
    }

    /**
     * Every crop writes the same avatar.jpg and overwrites the previous one; avatarUri is set
     * before launch so onActivityResult knows where the result went.
     */
    private void cropImage(Uri data) {
        avatarUri = Uri.fromFile(AppUtils.getOrCreateFile("avatar.jpg"));
        ActivityLauncher.cropImageInFragment(MainMineFragment.this, data, avatarUri);
    }

    /**
     * Shows the packages in a new PaymentDialog with this fragment as listener; any exception
     * while building or showing it is printed, and no dialog appears.
     */
    @Override
    public void showPackages(ArrayList<Package> packages) {
        try {
            paymentDialog = new PaymentDialog();
            paymentDialog.setPaymentListener(this);
            Bundle bundle = new Bundle();
            bundle.putSerializable("args_vip_package", packages);
            paymentDialog.setArguments(bundle);
            paymentDialog.show(getChildFragmentManager(), "PaymentDialog");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showPayMessage(String message) {

    }

    /**
     * Returns null for every payName.
     */
    @Override
    public PaymentDetail getPaymentDetail(String payName) {
        return null;
    }

    @Override
    public void setPayEnabled(boolean enabled) {

    }
}
