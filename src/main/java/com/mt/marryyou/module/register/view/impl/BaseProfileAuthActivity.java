/*
 * Runs a registration form where the user enters a nickname, picks gender, planned marriage time
 * and annual income through dialogs, and adds up to two identity photos into the inherited photo
 * grid. On create it registers on EventBus and fills the form from the application's cached user
 * info, or asks the presenter to load it, in which case showLoginResult refills it. While the grid
 * is under the limit, an add-photo placeholder is kept as its last item. Picker dialogs report
 * back through PickerResultEvent on the bus, and photo removals through PhotoTag. Submitting
 * validates the fields into a FullProfile for the presenter's submitInfo, and navigateToRegister
 * then picks the next screen from stored preference flags.
 */
package com.mt.marryyou.module.register.view.impl;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BasePhotoActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dialog.GenderSelectDialogFragment;
import com.mt.marryyou.common.dialog.WheelViewDialog;
import com.mt.marryyou.common.event.ChangeEvent;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.module.main.bean.Photo;
import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.event.EmptyHolderB;
import com.mt.marryyou.module.mine.event.PhotoTag;
import com.mt.marryyou.module.register.BlankFragment;
import com.mt.marryyou.module.register.ContentSeleteFragment;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.module.register.filter.FullProfile;
import com.mt.marryyou.module.register.presenter.InfoPresenter;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.view.LoginView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.PhotoConverter;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.AccountHelper.RegisterEvents;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registration step for nickname, gender, planned marriage time, annual income and at most
 * MAX_PHOTO_COUNT identity photos. When there are fewer photos than the limit, the adapter list
 * also holds addPhotoModel as its last item.
 */
public class BaseProfileAuthActivity extends BasePhotoActivity implements DatePickerDialog.OnDateSetListener, AdapterView.OnItemClickListener, LoginView {
    /**
     * The photo limit drives placeholder handling, the add-photo popup size and getMaxPhotoCount.
     */
    private static final int MAX_PHOTO_COUNT = 2;
    private BlankFragment profileHelper;
    /**
     * Built by validateInput only after every check passes, and read by navigateToMain right after
     * that call.
     */
    private FullProfile fullProfile;
    String cachedState;

    @Bind(R.id.et_nickname)
    EditText et_nickname;

    /**
     * Created on first use and reused for later gender picks.
     */
    GenderSelectDialogFragment genderDialog;

    /**
     * Replaced on every wheel request, and the previous instance is dismissed first.
     */
    WheelViewDialog wheelDialog;

    @Bind(R.id.iv_sample_photo_2)
    ImageView iv_sample_photo_2;

    @Bind(R.id.tv_photo_tip)
    TextView tv_photo_tip;

    /**
     * Filled by collectPhotos with local-file models; hideLoading checks this list to decide
     * whether to continue submission.
     */
    List<StatefulPhotoModel> selectedPhotos = new ArrayList<>();

    @Bind(R.id.tv_gender)
    TextView tv_gender;

    @Bind(R.id.tv_plan_marry_time)
    TextView tv_plan_marry_time;

    @Bind(R.id.tv_annual_income)
    TextView tv_annual_income;

    MyTipDialog tipDialog;
    private ContentSeleteFragment contentFragment;

    /**
     * Starts true so that the first onTextChanged after initForm skips the length check; it is
     * false from then on.
     */
    private boolean initialized = true;

    @NonNull
    public InfoPresenter newPresenter() {
        return new InfoPresenter();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("基本信息");
        rightView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initForm because initForm reads and configures the form views.
        setContentView(R.layout.register_activity_base_profile_auth);
        initForm();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it asks for confirmation through the same dialog as the
        // left title button.
        showExitDialog();
    }

    private void showExitDialog() {
        RegisterEvents.back(this);
        // A new dialog is created on each call; setConfig runs after show has been requested.
        tipDialog = new MyTipDialog();
        tipDialog.show(getSupportFragmentManager(), "MyTipDialog");
        TipDialogOptions options = new TipDialogOptions();
        options.setMessage("您确定要放弃加入MarryU吗？");
        options.setCancelText("取消");
        options.setCancelListener(new BaseProfileSelectClickListener(this));
        options.setConfirmText("确定");
        options.setConfirmListener(new LogoutClickListener(this));
        tipDialog.setConfig(options);
    }

    private void initForm() {
        // The onEventMainThread handlers below receive events only after this registration;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        et_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (initialized) {
                    initialized = false;
                    return;
                }
                // This gives a weighted length where each Chinese character counts 2 and any other
                // character counts 1. Six Chinese characters weigh 12 and pass, while seven weigh
                // 14 and trigger truncation. "ab" plus three Chinese characters weighs 2 + 6 = 8.
                int length = AppUtils.countChineseChars(charSequence.toString());
                length = length * 2 + (charSequence.length() - length);
                if (length > 12) {
                    ToastUtils.showToast(BaseProfileAuthActivity.this, "昵称最多8个汉字");
                    // setText re-enters this callback with the shorter text, which is checked
                    // again, so truncation repeats until the weighted length is at most 12.
                    et_nickname.setText(truncateNickname(charSequence.toString()));
                    // The cursor moves to the end, because replacing the text would otherwise
                    // leave it wherever setText puts it.
                    et_nickname.setSelection(et_nickname.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The width is read in a posted runnable so that layout has measured the view. The height
        // keeps a 1170:1500 ratio, so a width of 585 gives a height of 750.
        iv_sample_photo_2.post(new Runnable() {
            @Override
            public void run() {
                int height = (int) (iv_sample_photo_2.getWidth() * 1500f / 1170f);
                android.view.ViewGroup.LayoutParams lp = iv_sample_photo_2.getLayoutParams();
                lp.height = height;
                iv_sample_photo_2.setLayoutParams(lp);
            }
        });
        if (MYApplication.getInstance().getUserInfo() != null) {
            fillUserInfo();
        } else {
            loadAuthInfo();
        }
        // The tip is checked against 0 here because the placeholder has not been added yet.
        if (photoAdapter.getCount() == 0) {
            tv_photo_tip.setVisibility(View.VISIBLE);
        } else {
            tv_photo_tip.setVisibility(View.GONE);
        }
        photoAdapter.setDiscTextColor(Color.parseColor("#ff111111"));
        // The placeholder is appended last, so it always follows any photos fillUserInfo added.
        if (photoAdapter.getCount() < MAX_PHOTO_COUNT) {
            photoAdapter.addItem(addPhotoModel);
        }
        photoGridView.setOnItemClickListener(this);
    }

    private void fillUserInfo() {
        // Empty text fields from the cached profile leave the current view text untouched rather
        // than clearing it.
        String name = MYApplication.getInstance().getUserInfo().getBaseUserInfo().getName();
        String planMarryTime = MYApplication.getInstance().getUserInfo().getBaseUserInfo().getPlanMarryTime();
        int gender = MYApplication.getInstance().getUserInfo().getBaseUserInfo().getGender();
        String annualIncome = MYApplication.getInstance().getUserInfo().getBaseUserInfo().getAnnualIncome();
        if (!TextUtils.isEmpty(annualIncome)){
            tv_annual_income.setText(annualIncome);
        }
        if (!TextUtils.isEmpty(name)) {
            // Setting the name fires onTextChanged, and the initialized flag lets this first
            // change through without the length check.
            et_nickname.setText(name);
        }
        if (!TextUtils.isEmpty(planMarryTime)) {
            tv_plan_marry_time.setText(planMarryTime);
        }
        showGender(gender);
        // Identity photos keep their remote URL as the original path; collectPhotos later swaps
        // such http paths for image-loader disk-cache files.
        if (MYApplication.getInstance().getUserInfo().getBaseUserInfo().getIdentityInfo() != null) {
            List<Photo> photos = MYApplication.getInstance().getUserInfo().getBaseUserInfo().getIdentityInfo().getIdentityPhotos();
            if (photos != null && !photos.isEmpty()) {
                for (int i = 0; i < photos.size(); i++) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath(photos.get(i).getImg().getUrl());
                    StatefulPhotoModel model = new StatefulPhotoModel(photoModel);
                    model.setNeedWatermark(true);
                    // Photos are appended, so callers must remove the placeholder before this runs
                    // to keep it last.
                    photoAdapter.addItem(model);
                }
            }
        }
    }

    /**
     * Code -1 reads the stored visitor gender (default "0") and recurses with it. Codes other than
     * -1, 0 and 1 leave tv_gender unchanged.
     */
    private void showGender(int gender) {
        switch (gender) {
            case -1:
                // 游客模式
                showGender(Integer.parseInt(getPrefStringDefault("visitor_gender", "0")));
                break;
            case 0:
                tv_gender.setText("男");
                break;
            case 1:
                tv_gender.setText("女");
                break;
        }
    }

    /**
     * Used when no user info is cached; the presenter is cast to InfoPresenter, which newPresenter
     * creates.
     */
    private void loadAuthInfo() {
        ((InfoPresenter) presenter).loadUserInfo();
    }

    @Override
    public void showLoginResult(LoginResponse response) {
        // The placeholder is taken off before refilling so that fetched photos land ahead of it;
        // it is re-added only while under the limit. Photos already in the grid are not cleared.
        MYApplication.getInstance().setUserInfo(response.getLoginUser());
        if (photoAdapter.hasAddPhotoModel(addPhotoModel)) {
            photoAdapter.removeAt(photoAdapter.getCount() - 1);
        }
        fillUserInfo();
        if (photoAdapter.getCount() < MAX_PHOTO_COUNT) {
            photoAdapter.addItem(addPhotoModel);
        }
    }

    /**
     * Returns the string unchanged when its weighted length is at most 12. Otherwise a string
     * longer than 12 characters is cut to its first 6, and a shorter one loses its last character.
     * So "abcdefghijklm" (13) becomes "abcdef", and seven Chinese characters (weight 14) become
     * six (weight 12).
     */
    public String truncateNickname(String str) {
        int length = AppUtils.countChineseChars(str);
        length = length * 2 + (str.length() - length);
        if (length > 12) {
            if (str.length() > 12) {
                str = str.substring(0, 6);
            } else {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super keeps the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void enableWatermark(StatefulPhotoModel statefulPhotoModel) {
        statefulPhotoModel.setNeedWatermark(true);
    }

    /**
     * The dialog starts at 1 January 1990, falling back to the current date if parsing fails.
     * Calendar months are zero-based, as DatePickerDialog expects, so January is passed as 0.
     */
    private void showDatePicker() {
        final Calendar c = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse("1990-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        c.setTime(date);
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this, this, mYear, mMonth, mDay).show();
    }

    /**
     * Submit goes straight to navigateToMain, which validates the form and submits the profile
     * without calling collectPhotos.
     */
    @OnClick({R.id.rl_nickname, R.id.rl_gender, R.id.tv_commit, R.id.rl_annual_income, R.id.tv_left, R.id.rl_plan_marry_time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                showExitDialog();
                break;
            case R.id.tv_commit:
                navigateToMain();
                break;
            case R.id.rl_nickname:
                // The field is made focusable first, because requestFocus is ignored on views that
                // cannot take focus.
                et_nickname.setFocusable(true);
                et_nickname.requestFocus();
                showKeyboard();
                break;
            case R.id.rl_gender:
                showGenderDialog();
                break;
            case R.id.rl_plan_marry_time:
                // The clicked row's id becomes the dialog's type tag and comes back as the event's
                // view id, so each result is routed to the right field.
                String[] years = getResources().getStringArray(R.array.plan_marry_time);
                showWheelDialog(new ArrayList<String>(Arrays.asList(years)), R.id.rl_plan_marry_time, "");
                break;
            case R.id.rl_annual_income:
                String[] annualIncomes = getResources().getStringArray(R.array.annual_income_array);
                showWheelDialog(new ArrayList<String>(Arrays.asList(annualIncomes)), R.id.rl_annual_income, "");
                break;
        }
    }

    private void showGenderDialog() {
        if (genderDialog == null) {
            genderDialog = new GenderSelectDialogFragment();
        }
        genderDialog.show(getSupportFragmentManager(), "GenderSelectDialogFragment");
    }

    private void showWheelDialog(ArrayList<String> items, int tag, String unit) {
        // Only one wheel dialog is shown at a time; a fresh instance gets new arguments instead of
        // reusing the old one.
        if (wheelDialog != null) {
            wheelDialog.dismiss();
        }
        wheelDialog = new WheelViewDialog();
        Bundle args = new Bundle();
        args.putInt("args_type", tag);
        args.putInt("args_group", 4);
        args.putString("args_unit", unit);
        args.putSerializable("args_data1", items);
        wheelDialog.setArguments(args);
        wheelDialog.show(getSupportFragmentManager(), "WheelViewDialog");
    }

    /**
     * Runs only on a valid form. Local photos are passed through as they are, and remote ones are
     * replaced by their disk-cache file. One photo that is cached remotely plus one local photo
     * yield two entries and one upload call. Any uncached remote photo shows a toast and blocks
     * the upload, but the loop still checks the rest, so the toast can repeat.
     */
    private void collectPhotos() {
        if (!validateInput()) return;
        RegisterEvents.trackRegisterZc2(this);
        selectedPhotos.clear();
        boolean allURL = true;
        int count = photoAdapter.getCount();
        // Ignore AddPhotoModel if necessary
        if (photoAdapter.hasAddPhotoModel(addPhotoModel)) {
            count = photoAdapter.getCount() - 1;
        }
        List<StatefulPhotoModel> photoList = photoAdapter.getPhotoList();
        for (int i = 0; i < count; i++) {
            if (photoList.get(i).getPhotoModel().getOriginalPath().startsWith("http")) {
                File file = ImageLoader.getInstance().getDiskCache().get(photoList.get(i).getPhotoModel().getOriginalPath());
                if (file == null || !file.exists()) {
                    ToastUtils.showToast(this, "图片加载失败，请重试");
                    allURL = false;
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setOriginalPath(file.getPath());
                    selectedPhotos.add(new StatefulPhotoModel(model));
                }
            } else {
                selectedPhotos.add(photoList.get(i));
            }
        }
        if (allURL) {
            ((InfoPresenter) presenter).uploadPhotos(selectedPhotos);
        }
    }

    /**
     * The checks run in a fixed order, and the first empty field shows its toast and stops.
     */
    private boolean validateInput() {
        String nickname = et_nickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(this, "昵称不能为空");
            return false;
        }
        String gender = tv_gender.getText().toString().trim();
        if (TextUtils.isEmpty(gender)){
            ToastUtils.showToast(this, "性别不能为空");
            return false;
        }
        String planMarryTime = tv_plan_marry_time.getText().toString().trim();
        if (TextUtils.isEmpty(planMarryTime)){
            ToastUtils.showToast(this,"期望结婚时间不能为空");
            return false;
        }
        String annualIncome = tv_annual_income.getText().toString().trim();
        if (TextUtils.isEmpty(annualIncome)){
            ToastUtils.showToast(this,"年收入不能为空");
            return false;
        }
        // Without a login user the app is logged out and restarted, and false is returned, so
        // navigateToMain never submits this empty profile.
        fullProfile = new FullProfile();
        LoginUser currentUser = null;
        if ((currentUser = MYApplication.getInstance().getLoginUser()) == null) {
            MYApplication.getInstance().logout();
            EventBus.getDefault().post(new EmptyHolderB());
            ActivityLauncher.restartToStart(this);
            return false;
        }
        fullProfile.setHeight(currentUser.getToken());
        fullProfile.setDegree(nickname);
        // The gender passed on is the displayed label, not the numeric code used by showGender.
        fullProfile.setIncome(gender);
        fullProfile.setChildren(planMarryTime);
        fullProfile.setHouse(annualIncome);
        return true;
    }

    @Override
    public int getPhotoItemLayout() {
        return R.layout.item_base_photo;
    }

    public void onEventMainThread(ChangeEvent event) {
        // The isFinishing check stops finish from being called twice when the event arrives while
        // the activity is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(PickerResultEvent event) {
        // Group 4 matches args_group 4, so results from this screen's wheel dialogs are handled
        // here, along with gender results tagged rl_gender.
        if (event.getGroup() == 4) {
            // View ids other than these three are ignored, even within group 4.
            switch (event.getViewId()) {
                case R.id.rl_gender:
                    tv_gender.setText(event.getResult());
                    ToastUtils.showToast(this,"性别选择之后将无法修改，请慎重。");
                    break;
                case R.id.rl_plan_marry_time:
                    tv_plan_marry_time.setText(event.getResult());
                    break;
                case R.id.rl_annual_income:
                    tv_annual_income.setText(event.getResult());
                    break;
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }

    @Override
    public void onPhotoClick(StatefulPhotoModel statefulPhotoModel) {
        // The full form validation runs first, so an incomplete form shows a toast and nothing is
        // uploaded; only the clicked photo is sent.
        if (validateInput()) {
            List<StatefulPhotoModel> photo = new ArrayList<>();
            photo.add(statefulPhotoModel);
            ((InfoPresenter) presenter).uploadPhotos(photo);
        }
    }

    public void onEventMainThread(PhotoTag photoTag) {
        // Removing a photo can bring the grid under the limit. For example, with two photos and no
        // placeholder, removing one leaves 1, which is below 2, so the placeholder is re-added as
        // the second item.
        photoAdapter.removeAt(photoTag.getPosition());
        if (photoAdapter.getCount() < getMaxPhotoCount() && !photoAdapter.hasAddPhotoModel(addPhotoModel)) {
            photoAdapter.addItem(addPhotoModel);
        }
    }

    @Override
    public void refreshPhotoGridVisibility() {
        // A count of exactly 1 means the grid holds only the placeholder. initForm checks for 0
        // instead because it runs before the placeholder is added.
        if (photoAdapter.getCount() == 1) {
            tv_photo_tip.setVisibility(View.VISIBLE);
        } else {
            tv_photo_tip.setVisibility(View.GONE);
        }
        super.refreshPhotoGridVisibility();
    }

    @Override
    public void showLoading() {
        showLoading5();
    }

    @Override
    public void showToast(String msg) {
        // Any message from the presenter also hides the loading view, so errors do not leave it
        // showing.
        ToastUtils.showToast(this, msg);
        hideLoading4();
    }

    @Override
    public void hideLoading() {
        // Nothing happens unless the error check on selectedPhotos passes. When it passes, full
        // success continues to submission; otherwise only the loading view is hidden.
        if (hasNoUploadErrors(selectedPhotos)) {
            if (areAllPhotosUploaded(selectedPhotos)) {
                navigateToMain();
            } else {
                hideLoading4();
            }
        }
    }

    @Override
    public void navigateToMain() {
        // Validation rebuilds fullProfile from the current form, so submitInfo always receives the
        // latest values.
        if (!validateInput()) return;
        ((InfoPresenter) presenter).submitInfo(fullProfile);
    }

    @Override
    public void navigateToRegister() {
        // The flags are checked in order. If "ino_id_up_status" is not "1", identity auth opens;
        // otherwise, if "auth_fee_status" is not "1", the certificate application opens. When both
        // are "1", today's yyyyMMdd date plus the login token is compared with "everyday": a match
        // opens the main screen, and anything else opens today's recommendations. Only that last
        // branch finishes this activity.
        hideLoading4();
        putPrefString("info_status", "1");
        if ("1".equals(getPrefString("ino_id_up_status"))) {
            if ("1".equals(getPrefString("auth_fee_status"))) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String every_day = sdf.format(calendar.getTime());
                every_day += MYApplication.getInstance().getLoginUser().getToken();
                if (every_day.equals(getPrefString("everyday"))) {
                    ActivityLauncher.startMainActivityClearTop(this);
                } else {
                    ActivityLauncher.startTodayRecommend(this);
                }
                finish();
            } else {
                ActivityLauncher.startApply4Cert(this);
            }
        } else {
            ActivityLauncher.startIdAuthInRegister(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The placeholder is the last item. The popup is asked for the remaining slots, which is
        // the limit minus the count plus one for the placeholder: a count of 2 (one photo and the
        // placeholder) gives 1, and a count of 1 gives 2.
        if (position == photoAdapter.getCount() - 1 && photoAdapter.hasAddPhotoModel(addPhotoModel)) {
            hideKeyboard();
            showPhotoPopup(MAX_PHOTO_COUNT - photoAdapter.getCount() + 1);
        } else {
            openPhotoPreview(position);
        }
    }

    @Override
    protected void openPhotoPreview(int position) {
        Bundle bundle = new Bundle();
        previewPhotos = new ArrayList<>();
        // The placeholder is skipped. Because it sits last, photo positions in the preview list
        // match grid positions.
        int count = photoAdapter.getCount();
        // Ignore AddPhotoModel if necessary
        if (photoAdapter.hasAddPhotoModel(addPhotoModel)) {
            count = photoAdapter.getCount() - 1;
        }
        for (int i = 0; i < count; i++) {
            MYPhotoModel myPhotoModel = PhotoConverter.convert(((StatefulPhotoModel) photoAdapter.getPhotoList().get(i)).getPhotoModel());
            myPhotoModel.setNeedWatermark(true);
            previewPhotos.add(myPhotoModel);
        }
        bundle.putSerializable("photos", previewPhotos);
        bundle.putSerializable("position", position);
        bundle.putInt("type", 1);
        com.photoselector.util.CommonUtils.launchActivity(this, MYPhotoPreviewActivity.class, bundle);
    }

    @Override
    public int getMaxPhotoCount() {
        return MAX_PHOTO_COUNT;
    }
}
