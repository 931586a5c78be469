/*
 * Collects a user's profile on one screen where most rows open a chooser and write the chosen
 * label into a text view. All row clicks arrive in onViewClick. List choices return as
 * IndexedLabel events through EventBus into onEventMainThread, the birthday picker calls
 * onDateSet, and the avatar passes from album or camera through cropping in onActivityResult into
 * avatarPath. Pressing commit runs showLoading, which validates the required rows, builds a
 * FullProfile and asks the presenter to upload the avatar. Of the RegisterTipView callbacks,
 * showError sets the weight on that stored profile and submits it. EventBus registration in
 * onCreate is paired with unregistering in onDestroy.
 */
package com.mt.marryyou.module.register.view.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.register.BlankFragment;
import com.mt.marryyou.module.register.ContentSeleteFragment;
import com.mt.marryyou.module.register.filter.FullProfile;
import com.mt.marryyou.module.register.model.IndexedLabel;
import com.mt.marryyou.module.register.presenter.ProfileEditPresenter;
import com.mt.marryyou.module.register.view.RegisterTipView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ImagePathUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 个人资料编辑界面
 */
public class PersonalProfileEditActivity extends BaseMvpActivity
        implements DatePickerDialog.OnDateSetListener, RegisterTipView {
    /**
     * Arrow icon that expands and collapses the optional section; onViewClick swaps its drawable
     * to match the section's state.
     */
    @Bind(R.id.iv_toggle)
    ImageView ivToggle;
    /**
     * Container for the optional fields; it is hidden or shown as a whole by the iv_toggle branch.
     */
    @Bind(R.id.ll_personal_profile_more)
    View ll_personal_profile_more;
    @Bind(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Each id in this list must also get a listener in the ViewBinder, and needs a case below or
     * the click falls into default and does nothing.
     */
    @OnClick({R.id.rl_add_avatar, R.id.rl_gender, R.id.rl_plan_marry_time,
            R.id.rl_annual_income, R.id.tv_commit, R.id.rl_abode, R.id.rl_nativ_place, R.id.rl_marry_status, R.id.rl_belief,
            R.id.rl_drink,
            R.id.rl_smoke,R.id.rl_weight,R.id.rl_high,
            R.id.tv_left,R.id.rl_name,R.id.rl_birthday,R.id.rl_job,R.id.rl_family_ranking,R.id.iv_toggle,R.id.rl_has_childern_content})
    public void onViewClick(View view) {
        // Dispatch is by the clicked view's id, so one row id must map to one behavior.
        switch (view.getId()) {
            // The keyboard is hidden first so it does not cover the bottom popup that offers
            // camera, album or cancel.
            case R.id.rl_add_avatar:
                hideKeyboard();
                showAvatarPopup();
                break;
            case R.id.rl_gender:
                // The row id goes with the options so the chosen label can come back to the right
                // text view; see showSelectFragment and onEventMainThread.
                showSelectFragment(getResources().getStringArray(R.array.gender),R.id.rl_gender);
                break;

            case R.id.rl_plan_marry_time:
                showSelectFragment(getResources().getStringArray(R.array.plan_marry_time),R.id.rl_plan_marry_time);
                break;
            case R.id.rl_annual_income:
                showSelectFragment(getResources().getStringArray(R.array.annual_income_array),R.id.rl_annual_income);
                break;
            // Commit goes through showLoading, which does nothing beyond its validation toasts
            // unless every required field is filled.
            case R.id.tv_commit:
                showLoading();
                break;
            case R.id.tv_left:
                // When the screen was opened from the login screen, leaving restarts the app from
                // its start instead of returning to login. onBackPressed uses the same rule, so
                // both exits stay consistent.
                if(!TextUtils.isEmpty(fromSource)&&"LoginActivity".equals(fromSource)){
                    ActivityLauncher.restartToStart(this);
                }else{
                    finish();
                }
                break;
            case R.id.rl_name:
                // The name field is made focusable before requestFocus, because requestFocus has
                // no effect on a view that cannot take focus.
                et_name.setFocusable(true);
                et_name.requestFocus();
                showKeyboard();
                break;
            case R.id.rl_birthday://出生年月
                showBirthdayPicker();
                break;

            case R.id.rl_abode:
                // Address picker for the workplace row. The row id travels as "type" so the dialog
                // can tell which row it serves, since both address rows share this field and this
                // tag.
                abodeDialog = new BlankFragment();
                Bundle b1 = new Bundle();
                b1.putInt("type", R.id.rl_abode);
                abodeDialog.setArguments(b1);
                abodeDialog.show(getSupportFragmentManager(), "AbodeDialogFragment");
                break;

            case R.id.rl_nativ_place:
                abodeDialog = new BlankFragment();
                Bundle b3 = new Bundle();
                b3.putInt("type", R.id.rl_nativ_place);
                abodeDialog.setArguments(b3);
                abodeDialog.show(getSupportFragmentManager(), "AbodeDialogFragment");
                break;

            case R.id.rl_marry_status:
                showSelectFragment(getResources().getStringArray(R.array.marry_status),R.id.rl_marry_status);
                break;

            case R.id.rl_belief:
                showSelectFragment(getResources().getStringArray(R.array.belief),R.id.rl_belief);
                break;

            case R.id.rl_drink:
                showSelectFragment(getResources().getStringArray(R.array.drink),R.id.rl_drink);
                break;
            case R.id.rl_has_childern_content:
                showSelectFragment(getResources().getStringArray(R.array.has_children),R.id.rl_has_childern_content);
                break;
            case R.id.rl_smoke:
                showSelectFragment(getResources().getStringArray(R.array.drink),R.id.rl_smoke);
                break;
            case R.id.rl_weight:
                showSelectFragment(getResources().getStringArray(R.array.weight_array),R.id.rl_weight);
                break;

            case R.id.rl_family_ranking:
                // Job and family ranking are typed in directly: the row click only moves focus to
                // the field and opens the keyboard.
                tv_famliy_rank_content.setFocusable(true);
                tv_famliy_rank_content.requestFocus();
                showKeyboard();
                break;
            case R.id.rl_job:
                tv_job_content.setFocusable(true);
                tv_job_content.requestFocus();
                showKeyboard();
                break;

            case R.id.rl_high:{
                // Builds the height options 140 to 199, which is 60 strings because the loop stops
                // before 200. Choosing "170" later shows as "170cm".
                ArrayList<String> heightList = new ArrayList<>();
                for(int i = 140 ; i<200; i ++){
                    heightList.add(i+"");
                }
                // showSelectFragment takes a String[], so the list is copied into an array of the
                // same size.
                String[] heights = new String[heightList.size()];
                for(int i = 0 ; i< heightList.size() ; i++){
                    heights[i] = heightList.get(i);
                }
                showSelectFragment(heights,R.id.rl_high);
                break;
            }
            case R.id.iv_toggle:
                // Collapsed state hides the optional section and shows the hint text; expanded
                // state does the reverse, and the icon shows the action the next tap will take.
                if(ll_personal_profile_more.getVisibility()==View.VISIBLE){
                    ll_personal_profile_more.setVisibility(View.GONE);
                    tv_more_tip.setVisibility(View.VISIBLE);
                    ivToggle.setImageResource(R.drawable.my_expand);
                }else{
                    ll_personal_profile_more.setVisibility(View.VISIBLE);
                    tv_more_tip.setVisibility(View.GONE);
                    ivToggle.setImageResource(R.drawable.my_fold);
                }
                break;
            default:
                break;
        }
    }

    @Bind(R.id.rl_add_avatar)
    RelativeLayout rl_add_avatar;// 个人资料头像
    @Bind(R.id.iv_avatar)
    ImageView iv_avatar;// 个人资料头像
    @Bind(R.id.et_name)
    EditText et_name;// 姓名


    @Bind(R.id.rl_gender)
    RelativeLayout rl_gender;// 性别
    /**
     * Neither field has a binding annotation; the ViewBinder still assigns both by id.
     */
    RelativeLayout rl_smoke;// 吸烟 (bound by the ViewBinder)
    RelativeLayout rl_name;// 姓名 (bound by the ViewBinder)
    @Bind(R.id.tv_gender_content)
    TextView tv_gender_content;// 性别内容
    // 出生日期
    @Bind(R.id.tv_age_content)
    TextView tv_age_content;
    // 星座
    @Bind(R.id.tv_constellation_content)
    TextView tv_constellation_content;
    // 身高
    @Bind(R.id.tv_height_content)
    TextView tv_height_content;
    // 年收入
    @Bind(R.id.tv_annual_income_content)
    TextView tv_annual_income_content;// 年收入
    // 婚姻状况
    @Bind(R.id.tv_marital_status_content)
    TextView tv_marital_status_content;// 婚姻状况
    // 工作所在地
    @Bind(R.id.tv_workplace_conent)
    TextView tv_workplace_conent;// 工作所在地
    @Bind(R.id.tv_native_place_content)
    TextView tv_native_place_content;
    @Bind(R.id.tv_expect_wedding_time_content)
    TextView tv_expect_wedding_time_content;// 期望结婚时间
    @Bind(R.id.tv_more_tip)
    TextView tv_more_tip;

    //  职位
    @Bind(R.id.tv_job_content)
    TextView tv_job_content;
    //  家庭排行
    @Bind(R.id.tv_famliy_rank_content)
    TextView tv_famliy_rank_content;
    //信仰
    @Bind(R.id.tv_belief_content)
    TextView tv_belief_content;
    //   饮酒
    @Bind(R.id.tv_drink_content)
    TextView tv_drink_content;
    // 是否有孩子
    @Bind(R.id.tv_has_childern_content)
    TextView tv_has_childern_content;
    // 体重
    @Bind(R.id.tv_weight_content)
    EditText tv_weight_content;
    // 吸烟
    @Bind(R.id.tv_smoke_content)
    TextView tv_smoke_content;

    /**
     * Output uri of the current crop. startCrop sets it before the crop is launched, and the crop
     * result may replace it when it returns its own uri.
     */
    private Uri cropUri;
    Dialog genderDialog;
    /**
     * Local file path of the cropped avatar. It stays null until a crop succeeds, and
     * validateInput refuses to submit while it is empty.
     */
    private String avatarPath;
    PopupWindow popupWindow;
    /**
     * Built only by a successful validateInput. showError writes into it, so showError must not
     * run before validation has passed.
     */
    private FullProfile profile;
    /**
     * Starts empty so the "LoginActivity" checks never see null when the intent has no INTENT_FROM
     * extra.
     */
    private String fromSource = "";
    @NonNull
    @Override
    public ProfileEditPresenter createPresenter() {
        // The presenter is created through newPresenter; the callbacks cast the base class's
        // presenter back to ProfileEditPresenter.
        return newPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("资料填写");
        // The title bar's right-hand view is not used on this screen.
        rightView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any view is used; the next line already touches a bound field.
        setContentView(R.layout.register_activity_personal_profile);
        // Weight is chosen from a list, so its EditText is made unfocusable to keep the keyboard
        // from opening on it. Its text is written by the rl_weight case of the event handler.
        tv_weight_content.setFocusable(false);

        // Records which screen launched this one; the back button and the left title button read
        // it to decide between finishing and restarting.
        if(getIntent().hasExtra(INTENT_FROM)){
            fromSource = getIntent().getStringExtra(INTENT_FROM);
        }
        // Needed for onEventMainThread to receive the labels picked in the selector; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        if(!TextUtils.isEmpty(fromSource)&&"LoginActivity".equals(fromSource)){
            ActivityLauncher.restartToStart(this);
        }else{
            super.onBackPressed();
        }
    }

    @NonNull
    public ProfileEditPresenter newPresenter() {
        return new ProfileEditPresenter();
    }

    /**
     * Intent extra key for the launching screen's name, read in onCreate.
     */
    public static final String INTENT_FROM = "intent_from";

    private static final int REQUEST_CODE_START = 1024;
    /**
     * Request codes that onActivityResult uses to tell album, crop and camera results apart.
     */
    private static final int REQUEST_PICK_PHOTO = 1025;
    private static final int REQUEST_CROP = 1026;
    private static final int REQUEST_CAMERA = 1027;

    /**
     * Holds the most recent address dialog; both address rows replace it with a new instance.
     */
    BlankFragment abodeDialog;

    /**
     * Bottom popup with camera, album and cancel choices; each listener receives this activity.
     */
    private void showAvatarPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.camera_or_pic_layout, null, false);
        view.findViewById(R.id.tv_camera).setOnClickListener(
                new PersonalProfileCameraClickListener(this));
        view.findViewById(R.id.tv_album).setOnClickListener(
                new PersonalProfileAlbumClickListener(this));

        view.findViewById(R.id.tv_cancel).setOnClickListener(
                new PersonalProfileDismissClickListener(this));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnimation);
        // The window is dimmed to 20% opacity while the popup is open.
        setWindowAlpha(0.2f);
        // A focusable popup receives touches and the back key, and with outside touches off it
        // stays open until a choice or cancel.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PersonalProfileDismissListener(this));
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        // Anchored to the avatar row only to obtain a window token; Gravity.BOTTOM with zero
        // offsets places it at the bottom edge of the screen.
        popupWindow.showAtLocation(rl_add_avatar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the opacity of the whole activity window. The attributes have to be set back on the
     * window for the change to take effect.
     */
    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    private void showBirthdayPicker() {
        // The picker opens on today's date, with month zero-based as Calendar returns it, which is
        // what DatePickerDialog expects.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        Date date = new Date();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar
                .MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // The activity is the OnDateSetListener, so the picked date goes to onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(PersonalProfileEditActivity
                .this,
                PersonalProfileEditActivity.this, year, month, day);
        datePickerDialog.show();
    }
    /**
     * The last opened selector, kept so the event handler can dismiss it after a choice.
     */
    ContentSeleteFragment contentFragment = null;

    private void showSelectFragment(String[] strings,int index){
        // A new selector is created per click. "type" carries the row id, and onEventMainThread
        // switches on that same id when the chosen label returns.
        contentFragment = new ContentSeleteFragment();
        Bundle b = new Bundle();
        b.putInt("type", index);
        b.putStringArray("start_data", strings);
        contentFragment.setArguments(b);
        contentFragment.show(getSupportFragmentManager(), "ContentSeleteFragment");
    }

    private void reserved() {
    }

    private void showGenderDialog() {
        if (null == genderDialog) {// 只创建一次，之后复用
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Item 0 is checked by default when the dialog first opens.
            builder.setSingleChoiceItems(R.array.gender, 0, new GenderDialogClickListener(this));
            genderDialog = builder.create();
        }

        genderDialog.show();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the avatar and its path stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    // An album pick leads straight into cropping; nothing is displayed until the
                    // crop returns.
                    if (data.getData() != null) {
                        startCrop(data.getData());// 选择图片之后，开始截图
                    }
                    break;
                case REQUEST_CROP:// 截图之后的回调
                    // Uses the uri returned by the crop when there is one; otherwise cropUri keeps
                    // the output file chosen in startCrop.
                    if (data != null && data.getData() != null) {
                        cropUri = data.getData();
                    }

                    // Resolving the path here is what fills avatarPath, the field validateInput
                    // checks first.
                    if (cropUri != null) {
                        avatarPath = ImagePathUtils.getImagePath(this, cropUri);
                        ImageLoader.getInstance().displayImage("file:///" + avatarPath, iv_avatar);
                    }
                    break;
                case REQUEST_CAMERA:// 拍摄之后的回调
                    // Uses the camera's returned uri if present, otherwise whatever pickedUri
                    // already holds, and crops it either way.
                    if (data != null && data.getData() != null) {
                        pickedUri = data.getData();
                    }
                    startCrop(pickedUri);
                    break;
                default:
                    break;
            }
        }
    }

    private void startCrop(Uri uri) {
        // The output file is named after the current time in milliseconds, so each crop writes to
        // a new file.
        cropUri = Uri.fromFile(AppUtils.getOrCreateFile("" + System.currentTimeMillis()));
        // Requests a 500 by 500 crop; the result returns under REQUEST_CROP.
        ActivityLauncher.cropImageInActivityWithSize(this, uri, cropUri, REQUEST_CROP,
                500, 500);
    }

    Uri pickedUri;

    @Override
    public void showError(String s) {
        // Uses the profile built by validateInput, so it needs a successful commit before it is
        // called.
        profile.setWeight(s);
        ((ProfileEditPresenter) presenter).submitProfile(profile);
    }

    @Override
    public void showLoading() {
        // The upload starts only after every required field has passed validation, and it uses the
        // path set by the crop flow.
        if (validateInput()) {
            ((ProfileEditPresenter) presenter).uploadAvatar(avatarPath);
        }
    }

    private boolean validateInput() {
        // Required fields are checked in screen order: avatar, name, gender, birthday, height,
        // income, workplace, wedding time. The first empty one shows its toast and returns false,
        // so the user sees one message per attempt.
        boolean commitSuccess = false;
        if (TextUtils.isEmpty(avatarPath)) {
            ToastUtils.showToast(this, "请添加头像");
            return commitSuccess;
        }
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入你的姓名");
            return commitSuccess;
        }
        String genderString = tv_gender_content.getText().toString().trim();
        if (TextUtils.isEmpty(genderString)) {
            ToastUtils.showToast(this, "请选择你的性别");
            return commitSuccess;
        }
        String birthDateString = tv_age_content.getText().toString().trim();
        if (TextUtils.isEmpty(birthDateString)) {
            ToastUtils.showToast(this, "请选择你的出生日期");
            return commitSuccess;
        }

        String heightString = tv_height_content.getText().toString().trim();
        if (TextUtils.isEmpty(heightString)) {
            ToastUtils.showToast(this, "请选择你的身高");
            return commitSuccess;
        }
        String annualIncomeString = tv_annual_income_content.getText().toString().trim();
        if (TextUtils.isEmpty(annualIncomeString)) {
            ToastUtils.showToast(this, "请选择你的年收入");
            return commitSuccess;
        }
        String workplaceString = tv_workplace_conent.getText().toString().trim();
        if (TextUtils.isEmpty(workplaceString)) {
            ToastUtils.showToast(this, "请选择你的工作生活地点");
            return commitSuccess;
        }
        String planMarryTime = tv_expect_wedding_time_content.getText().toString().trim();
        if (TextUtils.isEmpty(planMarryTime)) {
            ToastUtils.showToast(this, "请选择你的期望结婚时间");
            return commitSuccess;
        }

        // The texts are already trimmed and non-empty at this point. The first setter reads the
        // logged-in user's token, so a logged-in user must exist.
        commitSuccess = true;
        profile = new FullProfile();
        profile.setHeight(MYApplication.getInstance().getLoginUser().getToken());
        profile.setIncome(genderString);
        profile.setJob(birthDateString);
        profile.setDegree(name);
        profile.setHometown(heightString);
        profile.setHouse(annualIncomeString);
        profile.setCar(workplaceString);
        profile.setChildren(planMarryTime);
        // Optional rows are copied only when their text is non-empty, so unset rows stay unset on
        // the profile. Weight and height texts include their "kg" and "cm" suffixes.
        if(!TextUtils.isEmpty(tv_native_place_content.getText().toString()))
            profile.setSmoking(tv_native_place_content.getText().toString());
        if(!TextUtils.isEmpty(tv_marital_status_content.getText().toString()))
            profile.setDrinking(tv_marital_status_content.getText().toString());
        if(!TextUtils.isEmpty(tv_job_content.getText().toString()))
            profile.setMarriageWish(tv_job_content.getText().toString());
        if(!TextUtils.isEmpty(tv_belief_content.getText().toString()))
            profile.setReligion(tv_belief_content.getText().toString());
        if(!TextUtils.isEmpty(tv_drink_content.getText().toString()))
            profile.setNation(tv_drink_content.getText().toString());
        if(!TextUtils.isEmpty(tv_smoke_content.getText().toString()))
            profile.setEthnicity(tv_smoke_content.getText().toString());
        if(!TextUtils.isEmpty(tv_has_childern_content.getText().toString()))
            profile.setZodiac(tv_has_childern_content.getText().toString());
        if(!TextUtils.isEmpty(tv_weight_content.getText().toString()))
            profile.setBloodType(tv_weight_content.getText().toString());
        return commitSuccess;
    }

    @Override
    public void hideLoading() {
        // After hideLoading4, moves on to the identity authentication screen.
        hideLoading4();
        ActivityLauncher.startIdentityAuthentication(this);
    }

    @Override
    public void navigateBack() {
        // Forwards to showLoading5 and does nothing else.
        showLoading5();
    }

    @Override
    public void showToast(String message) {
        // The message is shown after hideLoading4 has been called.
        hideLoading4();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added for both the sign and the text. For example
        // 1990, 2, 15 gives month "3", padded to "03", and the text "1990-03-15".
        String constellation = AppUtils.getZodiacSign(monthOfYear + 1, dayOfMonth);
        tv_constellation_content.setText(constellation);
        String month = Integer.toString(monthOfYear + 1);

        month = month.length() == 1 ? "0" + month : month;
        tv_age_content.setText(Integer.toString(year) + "-" + month + "-" + Integer
                .toString(dayOfMonth));

    }

    public void onEventMainThread(IndexedLabel indexedLabel) {
        // Whatever row the label belongs to, the open selector is dismissed first.
        if(contentFragment!=null)contentFragment.dismiss();
        // The index is the row id given to showSelectFragment as "type". Ids with no case here
        // leave every view unchanged.
        switch (indexedLabel.getIndex()){
            case R.id.rl_gender:
                tv_gender_content.setText(indexedLabel.getLabel());
                break;
            case R.id.rl_plan_marry_time:
                tv_expect_wedding_time_content.setText(indexedLabel.getLabel());
                break;
            case R.id.rl_annual_income:
                tv_annual_income_content.setText(indexedLabel.getLabel());
                break;
            case R.id.rl_marry_status:
                tv_marital_status_content.setText(indexedLabel.getLabel());
                break;
            case R.id.rl_belief:
                tv_belief_content.setText(indexedLabel.getLabel());
                break;
            case R.id.rl_drink:
                tv_drink_content.setText(indexedLabel.getLabel());
                break;
            case R.id.rl_smoke:
                tv_smoke_content.setText(indexedLabel.getLabel());
                break;
            case R.id.rl_weight:
                // The chosen label gets a unit appended, so "60" shows as "60kg"; height below
                // adds "cm" the same way.
                tv_weight_content.setText(indexedLabel.getLabel()+"kg");
                break;
            case R.id.rl_high:
                tv_height_content.setText(indexedLabel.getLabel()+"cm");
                break;
            case R.id.rl_has_childern_content:
                tv_has_childern_content.setText(indexedLabel.getLabel());
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the activity from EventBus so a later event is not delivered to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
