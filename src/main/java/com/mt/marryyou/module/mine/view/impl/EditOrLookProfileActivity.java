/*
 * Shows a member's basic profile from the UserInfo passed in the starting intent and lets the user
 * edit it one field at a time. onCreate fills every row through populateProfile, which also
 * registers the activity on EventBus; row clicks in onViewClick open a wheel, location or birthday
 * picker, or an edit screen. Picker results arrive as PickerResultEvent and go through
 * saveProfileField, which sends a single-field BaseUserInfo to ProfileApi and, when the response
 * has data, replaces userInfo and refreshes the matching row. The avatar path runs from
 * showAvatarPopup through onActivityResult and cropImage to ImagePresenter's upload, with
 * showTitle and showContent finishing it and posting AvatarUpdateEvent. userInfo is the shared
 * state that every click reads its current value from.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.api.ClientCallback;
import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.common.api.RequestError;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.EditMessage;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.dialog.BirthdayPickerPopup;
import com.mt.marryyou.common.dialog.WheelViewDialog;
import com.mt.marryyou.common.dialog.WheelViewLocationDialog;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.event.AvatarUpdateEvent;
import com.mt.marryyou.module.mine.event.ProfileEditClosedEvent;
import com.mt.marryyou.module.mine.event.PairText;
import com.mt.marryyou.module.mine.presenter.ImagePresenter;
import com.mt.marryyou.module.mine.view.EditTextView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Serves as the date-set listener for showDatePickerDialog, where the chosen date is read in that
 * dialog's own positive-button handler. It also implements EditTextView, whose showTitle,
 * showContent and showDialog drive the avatar upload steps further down.
 */
public class EditOrLookProfileActivity extends BaseMvpActivity
        implements DatePickerDialog.OnDateSetListener,EditTextView {

    /**
     * Intent extra holding the Serializable UserInfo to display. onCreate casts it, and
     * populateProfile dereferences it without a null check, so callers must supply it.
     */
    public static final String EXTRA_KEY_USER = "extra_key_user";
    public static final String TAG = "EditOrLookProfileActivity";

    /**
     * Filled by the generated ViewBinder and cleared by its unbind. Every populate and refresh
     * path in this class writes to these fields.
     */
    @Bind(R.id.iv_cover)ImageView iv_cover;

    @Bind(R.id.tv_uid)TextView tv_uid;
    @Bind(R.id.tv_name_content)TextView tv_name_content;
    @Bind(R.id.tv_age_content)TextView tv_age_content;
    @Bind(R.id.tv_smoke_content)TextView tv_smoke_content;
    @Bind(R.id.tv_drink_content)TextView tv_drink_content;
    @Bind(R.id.tv_children_status_content)TextView tv_children_status_content;
    @Bind(R.id.tv_weight_content)TextView tv_weight_content;
    @Bind(R.id.tv_constellation_content)TextView tv_constellation_content;
    @Bind(R.id.tv_belief_content)TextView tv_belief_content;
    @Bind(R.id.tv_job_content)TextView tv_job_content;
    @Bind(R.id.tv_family_ranking_content)TextView tv_family_ranking_content;
    @Bind(R.id.tv_marital_status_content)TextView tv_marital_status_content;
    @Bind(R.id.tv_native_place_content)TextView tv_native_place_content;
    @Bind(R.id.tv_nationality_content)TextView tv_nationality_content;
    @Bind(R.id.tv_height_content)TextView tv_height_content;
    @Bind(R.id.tv_annual_income_content)TextView tv_annual_income_content;
    @Bind(R.id.tv_workplace_conent)TextView tv_workplace_conent;
    @Bind(R.id.tv_expect_wedding_time_content)TextView tv_expect_wedding_time_content;

    /**
     * Each dialog reference is kept so that a new request can dismiss the previous instance before
     * creating another, leaving at most one of each kind tracked at a time.
     */
    PopupWindow birthdayPicker;
    WheelViewDialog wheelDialog;
    WheelViewLocationDialog locationDialog;
    DatePickerDialog datePickerDialog;

    /**
     * Rebuilt on every showAvatarPopup call; the earlier instance is not reused.
     */
    PopupWindow avatarPopup;

    /**
     * The profile being shown. It starts as the intent extra and is replaced wholesale by the
     * server copy after each successful saveProfileField. PairText and AvatarUpdateEvent edit it
     * in place.
     */
    UserInfo userInfo;

    /**
     * Source image for the capture flow. onActivityResult replaces it only when the capture result
     * carries a data URI; otherwise it keeps whatever value it held before.
     */
    Uri pickedUri;

    /**
     * Placeholder options chosen by gender, with 0 using the male set. Both sets show the same
     * drawable while loading, for an empty URL and on failure. They cache in memory and on disk,
     * decode as RGB_565 and apply EXIF orientation.
     */
    public static DisplayImageOptions defaultMaleOptions;
    public static DisplayImageOptions defaultFemaleOptions;

    static{
        defaultMaleOptions=new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.my_defualt_100_man)
                .showImageOnFail(R.drawable.my_defualt_100_man)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.my_defualt_100_man)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        defaultFemaleOptions=new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.my_default_100_woman)
                .showImageOnFail(R.drawable.my_default_100_woman)
                .showImageOnLoading(R.drawable.my_default_100_woman)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    /**
     * Set once a locally cropped image has been displayed. After that, the AvatarUpdateEvent
     * handler stops reloading iv_cover from the URL, so the local image stays on screen.
     */
    boolean avatarChanged;

    /**
     * Cleared when the photo-wall option is chosen in the avatar popup.
     */
    boolean pickerEnabled;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns the ImagePresenter from buildPresenter. The upload and showTitle paths cast
        // presenter back to ImagePresenter, so this must keep returning that type.
        return buildPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("基本资料");
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @NonNull
    public ImagePresenter buildPresenter() {
        return new ImagePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_edit_profile);
        // Read before populateProfile, which dereferences userInfo, its BaseUserInfo, cover and
        // image without checks.
        userInfo= (UserInfo) getIntent().getSerializableExtra(EXTRA_KEY_USER);
        populateProfile();
    }

    private void populateProfile(){
        // Pairs with the unregister in onDestroy. It must happen before any picker or edit screen
        // reports back, so their events reach the onEventMainThread handlers.
        EventBus.getDefault().register(this);
        if(userInfo.getBaseUserInfo().getGender()==0){//male
            ImageLoader.getInstance()
                    .displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(),
                            iv_cover,defaultMaleOptions);
        }else{
            ImageLoader.getInstance()
                    .displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(),
                            iv_cover,defaultFemaleOptions);
        }
        tv_uid.setText("UID:"+userInfo.getBaseUserInfo().getUid());
        String name=userInfo.getBaseUserInfo().getName();
        // Names longer than 12 characters are cut to 12 plus an ellipsis; for example, a
        // 15-character name shows its first 12 characters followed by "...". The full name stays
        // in userInfo.
        if(name.length()>12){
            name = name.substring(0,12) + "...";
        }
        tv_name_content.setText(name);
        tv_age_content.setText(userInfo.getBaseUserInfo().getBirthday());
        // A numeric height such as "170" shows as "170cm". Anything Integer.parseInt rejects is
        // shown exactly as stored, without the unit.
        try {
            Integer height=Integer.parseInt(userInfo.getBaseUserInfo().getHigh());

            tv_height_content.setText(height+"cm");
        } catch (Exception e) {
            e.printStackTrace();
            tv_height_content.setText(userInfo.getBaseUserInfo().getHigh());
        }

        tv_annual_income_content.setText(userInfo.getBaseUserInfo().getAnnualIncome());
        tv_workplace_conent.setText(userInfo.getBaseUserInfo().getAbode());

        tv_expect_wedding_time_content.setText(userInfo.getBaseUserInfo().getPlanMarryTime());
        // Optional fields show the stored text, or a placeholder when it is empty. The free-text
        // fields (family ranking, job) use please_input and the picked ones use please_select;
        // updateTextColor later gives either placeholder the #bfbfbf colour.
        if(!TextUtils.isEmpty(userInfo.getBaseUserInfo().getFamilyRanking())) {
            tv_family_ranking_content.setText(userInfo.getBaseUserInfo().getFamilyRanking());
        }else{
            tv_family_ranking_content.setText(getString(R.string.please_input));

        }
        if(!TextUtils.isEmpty(userInfo.getBaseUserInfo().getDrink())) {
            tv_drink_content.setText(userInfo.getBaseUserInfo().getDrink());
        }else{
            tv_drink_content.setText(getString(R.string.please_select));
        }
        if(!TextUtils.isEmpty(userInfo.getBaseUserInfo().getChildrenStatus())) {
            tv_children_status_content.setText(userInfo.getBaseUserInfo().getChildrenStatus());
        }else{
            tv_children_status_content.setText(getString(R.string.please_select));
        }

        if(!TextUtils.isEmpty(userInfo.getBaseUserInfo().getSmoke())) {
            tv_smoke_content.setText(userInfo.getBaseUserInfo().getSmoke());
        }else{
            tv_smoke_content.setText(getString(R.string.please_select));
        }

        if(!TextUtils.isEmpty(userInfo.getBaseUserInfo().getNation())) {
            tv_nationality_content.setText(userInfo.getBaseUserInfo().getNation());
        }else{
            tv_nationality_content.setText(getString(R.string.please_select));
        }

        // Weight uses the string "0", not emptiness, as its unset marker. "0" shows the
        // placeholder, and any other value, including an empty one, gets "kg" appended; for
        // example, "60" shows "60kg".
        if(!("0".equals(userInfo.getBaseUserInfo().getWeight()))) {
            tv_weight_content.setText((userInfo.getBaseUserInfo().getWeight()) + "kg");
        }else{
            tv_weight_content.setText(getString(R.string.please_select));
        }
        tv_constellation_content.setText(userInfo.getBaseUserInfo().getConstellation());
        if(!TextUtils.isEmpty(userInfo.getBaseUserInfo().getBelief())) {
            tv_belief_content.setText(userInfo.getBaseUserInfo().getBelief());

        }else{
            tv_belief_content.setText(getString(R.string.please_select));
        }
        if(!TextUtils.isEmpty(userInfo.getBaseUserInfo().getJob())) {
            tv_job_content.setText(userInfo.getBaseUserInfo().getJob());
        }else{
            tv_job_content.setText(getString(R.string.please_input));

        }
        if(!TextUtils.isEmpty(userInfo.getBaseUserInfo().getMaritalStatus())) {
            tv_marital_status_content.setText(userInfo.getBaseUserInfo().getMaritalStatus());
        }else{
            tv_marital_status_content.setText(getString(R.string.please_select));
        }
        if(!TextUtils.isEmpty(userInfo.getBaseUserInfo().getNative_place())) {
            tv_native_place_content.setText(userInfo.getBaseUserInfo().getNative_place());
        }else{
            tv_native_place_content.setText(getString(R.string.please_select));
        }
        // Colour is applied only after all texts are in place, because updateTextColor inspects
        // the displayed text. The name, age, height, income, workplace and wedding-time rows are
        // not recoloured here.
        updateTextColor(tv_nationality_content);
        updateTextColor(tv_family_ranking_content);
        updateTextColor(tv_drink_content);
        updateTextColor(tv_children_status_content);
        updateTextColor(tv_smoke_content);
        updateTextColor(tv_weight_content);
        updateTextColor(tv_constellation_content);
        updateTextColor(tv_belief_content);
        updateTextColor(tv_job_content);
        updateTextColor(tv_marital_status_content);
        updateTextColor(tv_native_place_content);

    }

    /**
     * Decides the colour from the displayed text, not from userInfo: empty text or either
     * placeholder string gets #bfbfbf, and anything else gets #333333. Callers must set the text
     * first.
     */
    void updateTextColor(TextView tv){
        String temp=tv.getText().toString();
        if(TextUtils.isEmpty(temp) || getString(R.string.please_select).equals(temp)
                ||getString(R.string.please_input).equals(temp)){
            tv.setTextColor(Color.parseColor("#bfbfbf"));
        }else{
            tv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * One handler for every listed id. Wheel rows look up the current value in a resource array to
     * preselect it and pass their own row id as the dialog type. These same ids are what
     * saveProfileField switches on when a PickerResultEvent comes back.
     */
    @OnClick({R.id.tv_name_content,R.id.iv_cover,R.id.rl_name, R.id.rl_nativ_place, R.id.rl_smoke, R.id.rl_drink, R.id.rl_height,R.id.rl_birthday,
            R.id.rl_annual_income,R.id.rl_plan_marry_time,R.id.rl_abode,R.id.rl_marry_status, R.id.rl_job,R.id.rl_weight,R.id.rl_family_ranking,
            R.id.rl_constellation,R.id.tv_left,R.id.rl_nationality,R.id.rl_chidren_status,R.id.rl_belief})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.iv_cover:
              showAvatarPopup();
                break;
            case R.id.rl_nativ_place:
                showLocationDialog(R.id.rl_nativ_place);
                break;
            case R.id.rl_abode:
                showLocationDialog(R.id.rl_abode);
                break;
            case R.id.rl_chidren_status:{
                String[] hasChildrenArray=getResources().getStringArray(R.array.has_children);
                // indexOfValue falls back to 0, so an unset or unknown status opens the wheel at
                // its first entry.
                int index=indexOfValue(userInfo.getBaseUserInfo().getChildrenStatus(),hasChildrenArray);
                showWheelDialog(new ArrayList<String>(Arrays.asList(hasChildrenArray)),
                        R.id.rl_chidren_status, "", index);}
                break;
            case R.id.rl_annual_income:{
                String[] annualIncomeArray=getResources().getStringArray(R.array.annual_income_array);
                // The stored income is lowercased before matching, so it can only match array
                // entries written in lower case. A mismatch preselects index 0.
                int index=indexOfValue(userInfo.getBaseUserInfo().getAnnualIncome().toLowerCase(),annualIncomeArray);
                showWheelDialog(new ArrayList<String>(Arrays.asList(annualIncomeArray)),
                        R.id.rl_annual_income, "", index);
            }
                break;
            case R.id.rl_nationality:{
                  String nationality= userInfo.getBaseUserInfo().getNation();
                String[] nationalityArray=getResources().getStringArray(R.array.nationnality_array);

                  int   index= indexOfValue(nationality, nationalityArray);

                showWheelDialog(new ArrayList<String>(Arrays.asList(nationalityArray)),
                        R.id.rl_nationality, "", index);
            }
                break;
            case R.id.rl_marry_status:{
                String[] marryStatusArray=getResources().getStringArray(R.array.marry_status);
                int   index= indexOfValue(userInfo.getBaseUserInfo().getMaritalStatus(), marryStatusArray);

                showWheelDialog(new ArrayList<String>(Arrays.asList(marryStatusArray)),
                        R.id.rl_marry_status, "", index);
            }
                break;
            case R.id.rl_drink:{
                String[] drinkArray=getResources().getStringArray(R.array.drink);
                int   index= indexOfValue(userInfo.getBaseUserInfo().getDrink(), drinkArray);

                showWheelDialog(new ArrayList<String>(Arrays.asList(drinkArray)),
                        R.id.rl_drink, "", index);
            }
                break;
            case R.id.rl_smoke:{
                String[] smokeArray=getResources().getStringArray(R.array.drink);
                int   index= indexOfValue(userInfo.getBaseUserInfo().getSmoke(), smokeArray);

                showWheelDialog(new ArrayList<String>(Arrays.asList(smokeArray)),
                        R.id.rl_smoke, "", index);
            }
                break;
            case R.id.rl_belief:{
                String[] beliefArray=getResources().getStringArray(R.array.belief);
                int   index= indexOfValue(userInfo.getBaseUserInfo().getBelief(), beliefArray);
                showWheelDialog(new ArrayList<String>(Arrays.asList(beliefArray)),
                        R.id.rl_belief, "", index);
            }
                break;
            case R.id.rl_plan_marry_time:{
                String[] marryTimeArray=getResources().getStringArray(R.array.plan_marry_time);
                int index= indexOfValue(userInfo.getBaseUserInfo().getPlanMarryTime(), marryTimeArray);
                showWheelDialog(new ArrayList<String>(Arrays.asList(marryTimeArray)),
                        R.id.rl_plan_marry_time, "", index);
            }
                break;
            case R.id.rl_weight:{
                // Weights from 30 to 200 give 171 entries, and the current weight maps to index
                // weight - 30; for example, 65 becomes index 35. An unparseable or out-of-range
                // weight leaves index 0, which is the entry "30".
                int weight= parseIntOrZero(userInfo.getBaseUserInfo().getWeight());
                int index=0;

                ArrayList<String> data=new ArrayList<String>();
                for(int i=30;i<=200;i++){
                    data.add(""+i);
                    if(weight==i){
                        index=i-30;
                    }
                }
                showWheelDialog(data,R.id.rl_weight,"kg",index);
                }
                break;
            // Constellation has no picker of its own. A saved birthday change refreshes this row
            // from the server response in saveProfileField.
            case R.id.rl_constellation:
                ToastUtils.showToast(this, "尝试修正出生日期来自动匹配星座哦");
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_name_content:
            case R.id.rl_name:
                // The trailing 0 and 1 mirror the first and second values that
                // onEventMainThread(PairText) checks for the name case; job uses 2 and family
                // ranking uses 3 below. PairText events with those pairs update the row and
                // userInfo locally.
                ActivityLauncher.startEditName(this, userInfo.getBaseUserInfo().getName(), 0,1);
                break;
            case R.id.rl_birthday:
                showBirthdayPicker();
                break;
            case R.id.rl_height:{
                    // Heights from 140 to 200 give 61 entries; for example, 170 maps to index 30.
                    // Anything unparseable or outside the range opens at 140.
                    Integer height= parseIntOrZero(userInfo.getBaseUserInfo().getHigh());
                    int index=0;

                    ArrayList<String> data=new ArrayList<String>();
                    for(int i=140;i<=200;i++){
                        data.add(""+i);
                        if(i==height){
                            index=i-140;
                        }
                    }
                    showWheelDialog(data,R.id.rl_height,"cm",index);
                }
                break;
            case R.id.rl_job:
                ActivityLauncher.startEditName(this, userInfo.getBaseUserInfo().getJob(), 0,2);
                break;
            case R.id.rl_family_ranking:
                ActivityLauncher.startEditName(this, userInfo.getBaseUserInfo().getFamilyRanking(), 0,3);
                break;
            default:

                break;
        }
    }

    /**
     * Linear search that returns the first exact match. 0 doubles as the not-found result, so a
     * miss cannot be told apart from a match on the first entry. A null value never matches,
     * because equals is called on the array entries.
     */
    private int indexOfValue(String value, String[] values) {
        int index = 0;
        for(int i = 0; i < values.length; i++){
            if(values[i].equals(value)){
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns 0 for null or non-numeric input after printing the stack trace. The height and
     * weight callers then find no matching entry and open at the start of their range.
     */
    private Integer parseIntOrZero(String s) {
        Integer i=0;
        try {
            i=Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Dismisses any previous popup, then seeds the new one with the age row's current text, which
     * holds the stored birthday string.
     */
    private void showBirthdayPicker() {
        if(birthdayPicker!=null){
            birthdayPicker.dismiss();
        }
        String birthday=tv_age_content.getText().toString().trim();
        birthdayPicker=new BirthdayPickerPopup(this, birthday);
        birthdayPicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Passes everything through arguments: args_type carries the row id that later selects the
     * field to save, and args_selected_index the preselection. args_unit holds a suffix such as
     * "kg" or "cm" (empty for text lists), and args_data1 the entries. args_group is always 0
     * here.
     */
    private void showWheelDialog(ArrayList<String> l,int type,String unit,int selectedIndex){
        if(wheelDialog!=null){
            wheelDialog.dismiss();
        }
        wheelDialog=new WheelViewDialog();

        Bundle args=new Bundle();
        args.putInt("args_type",type);
        args.putInt("args_group",0);
        args.putInt("args_selected_index",selectedIndex);
        args.putString("args_unit",unit);
        args.putSerializable("args_data1",l);
        wheelDialog.setArguments(args);
        wheelDialog.show(getSupportFragmentManager(),"WheelViewDialog");
    }

    /**
     * Location picker for the native-place and abode rows. It receives only the row id and no
     * preselection; saveProfileField later joins the value and area of its result.
     */
    private void showLocationDialog(int type){
        if(locationDialog!=null){
            locationDialog.dismiss();
        }
        locationDialog=new WheelViewLocationDialog();

        Bundle args=new Bundle();
        args.putInt("args_type",type);
        args.putInt("args_group",0);
        locationDialog.setArguments(args);
        locationDialog.show(getSupportFragmentManager(), "WheelViewLocationDialog");
    }

    /**
     * Seeds the platform date dialog from the age row parsed as yyyy-MM-dd, falling back to the
     * current date when parsing fails. On Lollipop and later it also applies the AppCompat dialog
     * theme.
     */
    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Date date = null;
        try {
            String birthday=tv_age_content.getText().toString().trim();
            date = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
        } catch (Exception e) {
            e.printStackTrace();
            date=new Date();
        }
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            datePickerDialog = new DatePickerDialog(this,
                    R.style.Theme_AppCompat_Dialog,this,year,month,day);
        } else {
            datePickerDialog = new DatePickerDialog(this,this,year,month,day);
        }
        // The positive button reads the picker directly and sends the date through postBirthday;
        // the negative button only dismisses.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "完成",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int year=datePickerDialog.getDatePicker().getYear();
                        int month=datePickerDialog.getDatePicker().getMonth();
                        int day=datePickerDialog.getDatePicker().getDayOfMonth();
                        postBirthday(year, month, day);
                    }
                });
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        datePickerDialog.dismiss();
                    }
                });
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }

    /**
     * Formats a picker date as yyyy-MM-dd. The month is zero-based, so 1 is added, and
     * single-digit parts are zero-padded; for example, (1990, 0, 5) becomes "1990-01-05". The
     * result is handed to the PickerResultEvent handler directly rather than posted on the bus.
     */
    public void postBirthday(int year,int month,int dayOfMonth){
        String monthStr=Integer.toString(month+1);
        if(monthStr.length()==1){
            monthStr="0"+monthStr;
        }
        String dayOfMonthStr=Integer.toString(dayOfMonth);
        if(dayOfMonthStr.length()==1){
            dayOfMonthStr="0"+dayOfMonthStr;
        }
        String date=Integer.toString(year)+"-"+monthStr+"-"+dayOfMonthStr;

        onEventMainThread(new PickerResultEvent(0, R.id.rl_birthday, date, ""));
    }

    /**
     * Only result type 0 is saved; other types are ignored. postBirthday also calls this method
     * directly.
     */
    public void onEventMainThread(PickerResultEvent event) {

       if(event.getResultType()==0){
           saveProfileField(event);
       }

    }

    /**
     * The URL is always written into userInfo, but iv_cover is reloaded from it only while
     * avatarChanged is false. A locally cropped image already on screen is therefore not replaced
     * by the remote copy.
     */
    public void onEventMainThread(AvatarUpdateEvent event) {
        userInfo.getBaseUserInfo().getCover().getImg().setUrl(event.getUrl());
        if(!avatarChanged){
            if(userInfo.getBaseUserInfo().getGender()==0){//male
                ImageLoader.getInstance()
                        .displayImage(event.getUrl(),
                                iv_cover, defaultMaleOptions);
            }else{
                ImageLoader.getInstance()
                        .displayImage(event.getUrl(),
                                iv_cover, defaultFemaleOptions);
            }
        }
    }

    /**
     * Sends a BaseUserInfo with only this row's field set. Loading is shown before the request and
     * hidden in both callbacks. A view id with no case still sends the object with no field set.
     */
    private void saveProfileField(final PickerResultEvent event) {
        showLoading();
        BaseUserInfo info = new BaseUserInfo();
        final int viewId=event.getViewId();
        String value=event.getValue();
        switch (viewId) {
            case R.id.rl_plan_marry_time:
                info.setPlanMarryTime(value);
                break;
            case R.id.rl_annual_income:
                info.setAnnualIncome(value);
                break;
            case R.id.rl_abode:
                // Location results join value and area with "-" unless the two are equal; for
                // example, "A" and "B" give "A-B", while "A" and "A" give just "A".
                if(event.getValue().equals(event.getArea())){
                    info.setAbode(value);
                }else{
                    info.setAbode(event.getValue()+"-"+event.getArea());
                }
                break;
            case R.id.rl_nativ_place:
                if(event.getValue().equals(event.getArea())){
                    info.setNative_place(value);
                }else{
                    info.setNative_place(event.getValue()+"-"+event.getArea());
                }
                break;
            case R.id.rl_marry_status:
                info.setMaritalStatus(value);
                break;
            case R.id.rl_belief:
                info.setBelief(value);
                break;
            case R.id.rl_drink:
                info.setDrink(value);
                break;
            case R.id.rl_smoke:
                info.setSmoke(value);
                break;
            case R.id.rl_chidren_status:
                info.setChildrenStatus(value);
                break;


            case R.id.rl_weight:
                info.setWeight(value);
                break;
            case R.id.rl_birthday:
                info.setBirthday(value);
                break;

            case R.id.rl_height:
                info.setHigh(value);
                break;
            case R.id.rl_nationality:
                info.setNation(value);
                break;
        }
        ProfileApi.getInstance().updateInfo(info, new ClientCallback<EditMessage>() {
            @Override
            public void onResponse(EditMessage response) {
                hideLoading();
                // When the response has data, the whole local profile is overwritten with it. Later
                // edits and clicks read from this object.
                UserInfo updated=response.getData();
                if(updated!=null) {
                    userInfo=updated;
                    // Only the edited row is refreshed, and it is taken from the server copy
                    // rather than the picked value, so the screen shows what was actually stored.
                    switch (viewId) {
                        case R.id.rl_plan_marry_time:
                            tv_expect_wedding_time_content.setText(userInfo.getBaseUserInfo().getPlanMarryTime());
                            break;
                        case R.id.rl_annual_income:
                            tv_annual_income_content.setText(userInfo.getBaseUserInfo().getAnnualIncome());
                            break;
                        case R.id.rl_abode:
                            tv_workplace_conent.setText(userInfo.getBaseUserInfo().getAbode());
                            break;
                        case R.id.rl_nativ_place:
                            tv_native_place_content.setText(userInfo.getBaseUserInfo().getNative_place());
                            updateTextColor(tv_native_place_content);
                            break;
                        case R.id.rl_marry_status:
                            tv_marital_status_content.setText(userInfo.getBaseUserInfo().getMaritalStatus());
                            updateTextColor(tv_marital_status_content);
                            break;
                        case R.id.rl_belief:
                            tv_belief_content.setText(userInfo.getBaseUserInfo().getBelief());
                            updateTextColor(tv_belief_content);
                            break;
                        case R.id.rl_drink:
                            tv_drink_content.setText(userInfo.getBaseUserInfo().getDrink());
                            updateTextColor(tv_drink_content);
                            break;
                        case R.id.rl_smoke:
                            tv_smoke_content.setText(userInfo.getBaseUserInfo().getSmoke());
                            updateTextColor(tv_smoke_content);
                            break;
                        case R.id.rl_chidren_status:
                            tv_children_status_content.setText(userInfo.getBaseUserInfo().getChildrenStatus());
                            updateTextColor(tv_children_status_content);
                            break;


                        case R.id.rl_weight:
                            // Unlike populateProfile, the weight and height rows here always
                            // append their unit, with no "0" check or parse check.
                            tv_weight_content.setText(userInfo.getBaseUserInfo().getWeight()+"kg");
                            updateTextColor(tv_weight_content);
                            break;
                        // A birthday change also refreshes the constellation row from the
                        // response.
                        case R.id.rl_birthday:
                            tv_age_content.setText(userInfo.getBaseUserInfo().getBirthday());
                            tv_constellation_content.setText(userInfo.getBaseUserInfo().getConstellation());
                            break;

                        case R.id.rl_height:
                            tv_height_content.setText(userInfo.getBaseUserInfo().getHigh()+"cm");
                            break;
                        case R.id.rl_nationality:
                            tv_nationality_content.setText(userInfo.getBaseUserInfo().getNation());
                            updateTextColor(tv_nationality_content);
                            break;
                    }
                }
            }
            @Override
            public void onFail(RequestError error) {
                hideLoading();
            }
        });
    }

    /**
     * Handles edits that come back as text: a first value of 0 with a second value of 1, 2 or 3
     * selects name, job or family ranking. Each case updates userInfo and the row locally and
     * makes no ProfileApi call here.
     */
    public void onEventMainThread(PairText event) {
        if(event.getFirst()==0){
            switch (event.getSecond()) {
                case 1:
                    userInfo.getBaseUserInfo().setName(event.getText());
                    tv_name_content.setText(event.getText());
                    updateTextColor(tv_name_content);
                    break;
                case 2:
                    tv_job_content.setText(event.getText());
                    userInfo.getBaseUserInfo().setJob(event.getText());
                    updateTextColor(tv_job_content);
                    break;
                case 3:
                    userInfo.getBaseUserInfo().setFamilyRanking(event.getText());
                    tv_family_ranking_content.setText(event.getText());
                    updateTextColor(tv_family_ranking_content);
                    break;
            }
        }
    }

    /**
     * Unregisters before posting ProfileEditClosedEvent, so this activity does not receive its own event.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new ProfileEditClosedEvent());
    }

    protected int getPopupLayoutId() {
        return R.layout.addition_camera_or_pic_layout;
    }

    /**
     * Inflates the camera, album, photo-wall and cancel sheet afresh on each call. It dims the
     * activity window to 0.2 alpha while the sheet is open and shows it at the bottom, anchored on
     * the title bar's window.
     */
    public void showAvatarPopup() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(getPopupLayoutId(), null,
                false);
        contentView.findViewById(R.id.tv_camera).setOnClickListener(new EditOrLookProfileCameraClickListener(this));
        contentView.findViewById(R.id.tv_album).setOnClickListener(new AlbumOptionListener(this));
        contentView.findViewById(R.id.tv_photo_wall).setOnClickListener(new EditOrLookProfilePickerClickListener(this));
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new EditOrLookProfileDismissClickListener(this));
        avatarPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        avatarPopup.setAnimationStyle(R.style.popupAnimation);
        setWindowAlpha(0.2f);
        avatarPopup.setFocusable(true);
        avatarPopup.setOutsideTouchable(false);

        avatarPopup.setOnDismissListener(new EditOrLookProfilePopupDismissListener(this));
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        avatarPopup.setBackgroundDrawable(dw);
        // 设置好参数之后再show
        avatarPopup.showAtLocation((View) findViewById(R.id.title_bar), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Changes the alpha of the whole activity window. The modified layout params must be set back
     * on the window for the change to take effect.
     */
    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp= this.getWindow().getAttributes();
        lp.alpha = alpha;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Only RESULT_OK results are handled. Camera and gallery results go to cropImage; crop results
     * under either request code show the cropped file locally, set avatarChanged and start the
     * upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CROP_IMAGE:
                    // A URI returned by the crop screen takes precedence over the output target
                    // chosen in cropImage.
                    if (data.getData() != null) {
                        cropUri = data.getData();
                    }
                    if (cropUri != null) {
                        avatarChanged = true;
                        String imagePath=com.mt.marryyou.utils.ImagePathUtils.getImagePath(this,cropUri);

                        if(userInfo.getBaseUserInfo().getGender()==0){//male
                        ImageLoader.getInstance()
                                .displayImage("file:///" + imagePath,
                                        iv_cover, defaultMaleOptions);
                    }else{
                        ImageLoader.getInstance()
                                .displayImage("file:///" + imagePath,
                                        iv_cover, defaultFemaleOptions);
                    }

                        ((ImagePresenter) presenter).uploadImage(imagePath);
                    }
                    break;
                case REQUEST_CAPTURE_PHOTO:
                    if (data != null && data.getData() != null) {
                        pickedUri = data.getData();
                    }
                    // Crops pickedUri whether or not the result carried data.
                    cropImage(pickedUri);
                    break;
                case REQUEST_PICK_IMAGE:
                    if (data.getData() != null) {
                        cropImage(data.getData());
                    }
                    break;
                // The crop library's own request code is handled the same way, reading the output
                // URI that cropImage passed to it.
                case Crop.REQUEST_CROP:
                    if (cropUri != null) {
                        avatarChanged = true;
                        String imagePath=com.mt.marryyou.utils.ImagePathUtils.getImagePath(this,cropUri);

                        if(userInfo.getBaseUserInfo().getGender()==0){//male
                            ImageLoader.getInstance()
                                    .displayImage("file:///" + imagePath,
                                            iv_cover, defaultMaleOptions);
                        }else{
                            ImageLoader.getInstance()
                                    .displayImage("file:///" + imagePath,
                                            iv_cover, defaultFemaleOptions);
                        }
                        ((ImagePresenter) presenter).uploadImage(imagePath);

                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Request codes matched in onActivityResult alongside Crop.REQUEST_CROP.
     */
    private static final int REQUEST_PICK_IMAGE = 1025;//选择图片
    private static final int REQUEST_CAPTURE_PHOTO = 1027;//拍摄图片
    private static final int REQUEST_CROP_IMAGE = 1028;//剪切图片
    /**
     * Output target of the current crop; it is read back when a crop result arrives.
     */
    private Uri cropUri;

    /**
     * Picks a new output file for each call, named from the current time in milliseconds with a
     * ".jpg" suffix, then launches the crop screen writing to it.
     */
    private void cropImage(Uri uri) {
        cropUri = Uri.fromFile(AppUtils.getOrCreateFile(System.currentTimeMillis() + ".jpg"));
        ActivityLauncher.cropImageInActivity(this, uri, cropUri);
    }

    @Override
    public void showTitle(String url) {
        ((ImagePresenter) presenter).saveImageUrl(url);
    }

    @Override
    public void showContent(String str) {
        // Writes the new avatar into the stored login user and clears the application's cached
        // login user. It then posts AvatarUpdateEvent, which this activity also receives while
        // registered.
        LoginUser loginUser = LoginUserDao.getInstance().findUser();
        Log.e("updateAvatar", "before" + loginUser.getAvatar());
        loginUser.setAvatar(str);//头像流程
        LoginUserDao.getInstance().update(loginUser);

        MYApplication.getInstance().clearLoginUser();
        Log.e("updateAvatar", "after" + MYApplication.getInstance().getLoginUser().getAvatar());
        Log.e("updateAvatar", str);

        ToastUtils.showToast(this, "形象照上传成功，请等待审核！");
        EventBus.getDefault().post(new AvatarUpdateEvent(str, ""));
        hideLoading();
    }

    @Override
    public void showDialog() {
        // Upload progress uses the same loading indicator as profile saves.
        showLoading();
    }
}
