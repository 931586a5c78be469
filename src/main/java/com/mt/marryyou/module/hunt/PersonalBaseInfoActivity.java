/*
 * Shows a read-only view of another user's basic profile, passed in as a serialized UserInfo.
 * onCreate reads that UserInfo from the launching intent, sets the layout and calls
 * findTitleViews, which fills each bound view from userInfo.getBaseUserInfo(). Uid, name, gender,
 * age, height, income and workplace are written unconditionally. Each remaining item sits in its
 * own row, which is shown only when its value is non-empty and set to GONE otherwise. initViews
 * builds the title from the same user's name, so userInfo is the shared state that every other
 * method reads.
 */
package com.mt.marryyou.module.hunt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.main.bean.UserInfo;

public class PersonalBaseInfoActivity extends BaseActivity {

    /**
     * The caller must put a Serializable UserInfo under this intent key. Without it userInfo is
     * null, and the first getBaseUserInfo() call throws a NullPointerException.
     */
    public static final String EXTRA_TA = "extra_ta";
    /**
     * The name is shown in an EditText, but findTitleViews makes it non-focusable, so it displays
     * text without taking input.
     */
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_gender_content)
    TextView tvGenderContent;
    @Bind(R.id.tv_age_content)
    TextView tvAgeContent;
    @Bind(R.id.tv_height_content)
    TextView tvHeightContent;
    @Bind(R.id.tv_annual_income_content)
    TextView tvAnnualIncomeContent;
    @Bind(R.id.tv_workplace_conent)
    TextView tvWorkplaceConent;
    @Bind(R.id.tv_expect_wedding_time_content)
    TextView tvExpectWeddingTimeContent;
    @Bind(R.id.tv_household_register)
    TextView tvHouseholdRegister;
    @Bind(R.id.tv_marital_status)
    TextView tvMaritalStatus;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_belief)
    TextView tvBelief;
    @Bind(R.id.tv_drink)
    TextView tvDrink;
    /**
     * Set to VISIBLE in findTitleViews whatever the profile data holds.
     */
    @Bind(R.id.ll_personal_profile_more)
    LinearLayout llPersonalProfileMore;
    @Bind(R.id.tv_native_place_content)
    TextView tv_native_place_content;
    @Bind(R.id.tv_marital_status_content)
    TextView tv_marital_status_content;
    @Bind(R.id.tv_job_content)
    TextView tv_job_content;
    @Bind(R.id.tv_drink_content)
    TextView tv_drink_content;
    @Bind(R.id.tv_belief_content)
    TextView tv_belief_content;
    @Bind(R.id.tv_children_status_content)
    TextView tv_children_status_content;
    @Bind(R.id.tv_smoke_content)
    TextView tv_smoke_content;
    @Bind(R.id.tv_constellation_content)
    TextView tv_constellation_content;
    @Bind(R.id.tv_weight_content)
    TextView tv_weight_content;
    /**
     * Row containers for the optional items. findTitleViews switches each one between VISIBLE and
     * GONE, and a GONE row takes no space in the layout.
     */
    @Bind(R.id.rl_nativ_place)
    RelativeLayout rl_nativ_place;
    @Bind(R.id.rl_marry_status)
    RelativeLayout rl_marry_status;
    @Bind(R.id.rl_job)
    RelativeLayout rl_job;
    @Bind(R.id.rl_belief)
    RelativeLayout rl_belief;
    @Bind(R.id.rl_drink)
    RelativeLayout rl_drink;
    @Bind(R.id.rl_smoke)
    RelativeLayout rl_smoke;
    @Bind(R.id.rl_chidren_status)
    RelativeLayout rl_chidren_status;
    @Bind(R.id.rl_plan_marry_time)
    RelativeLayout rl_plan_marry_time;
    @Bind(R.id.rl_weight)
    RelativeLayout rl_weight;
    @Bind(R.id.rl_nationality)
    RelativeLayout rl_nationality;
    @Bind(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @Bind(R.id.rl_family_ranking)
    RelativeLayout rl_family_ranking;
    /* 家排 */
    @Bind(R.id.tv_family_ranking_content)
    TextView tv_family_ranking_content;
    @Bind(R.id.tv_uid_content)
    TextView tv_uid_content;
    @Bind(R.id.tv_nationality_content)
    TextView tv_nationality_content;

    /**
     * The profile on display. It is assigned once in onCreate from EXTRA_TA and read by initViews
     * and findTitleViews.
     */
    private UserInfo userInfo;

    /**
     * The title is the name followed by 的基本资料, so a name X gives X的基本资料. It dereferences userInfo,
     * so it fails if run before onCreate has assigned that field.
     */
    @Override
    public void initViews() {
        titleView.setText(userInfo.getBaseUserInfo().getName() + "的" + "基本资料");
    }

    /**
     * Order matters here. userInfo is read from the intent before setContentView and
     * findTitleViews. findTitleViews dereferences both userInfo and the bound views, so it has to
     * run last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_TA);
        setContentView(R.layout.hunt_activity_personal_base_info);
        findTitleViews();
    }

    /**
     * Attaches a PersonalBaseInfoFinishListener built from this activity to leftView, then fills
     * every profile view from userInfo.getBaseUserInfo(). It runs once per onCreate.
     */
    private void findTitleViews() {
        leftView.setOnClickListener(new PersonalBaseInfoFinishListener(this));
        tv_uid_content.setText(userInfo.getBaseUserInfo().getUid());
        llPersonalProfileMore.setVisibility(View.VISIBLE);
        etName.setText(userInfo.getBaseUserInfo().getName());
        // Clearing both focus flags keeps the field from taking focus by keyboard or by touch, so
        // the name cannot be edited.
        etName.setFocusable(false);
        etName.setFocusableInTouchMode(false);
        // A gender code of 0 maps to 男, and any other value, such as 1 or 2, maps to 女.
        String gender = "男";
        if (userInfo.getBaseUserInfo().getGender() != 0) {
            gender = "女";
        }
        tvGenderContent.setText(gender);
        // The birthday string goes into the age view unchanged, and no age is computed here.
        tvAgeContent.setText(userInfo.getBaseUserInfo().getBirthday());
        // Height gets a cm suffix, so 170 shows as 170cm. Height has no empty or zero check, so 0
        // shows as 0cm.
        tvHeightContent.setText(userInfo.getBaseUserInfo().getHigh() + "cm");
        tvAnnualIncomeContent.setText(userInfo.getBaseUserInfo().getAnnualIncome());
        // From here each optional item follows one pattern. TextUtils.isEmpty treats null and ""
        // alike. Non-empty text fills the value and shows the row, and otherwise the row is GONE.
        // Setting visibility in both branches makes the result independent of the layout's
        // default.
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getNation())) {
            rl_nationality.setVisibility(View.VISIBLE);
            tv_nationality_content.setText(userInfo.getBaseUserInfo().getNation());
        } else {
            rl_nationality.setVisibility(View.GONE);
        }
        // Workplace is written whether or not it is empty, and it has no row toggle.
        tvWorkplaceConent.setText(userInfo.getBaseUserInfo().getAbode());
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getNative_place())) {
            rl_nativ_place.setVisibility(View.VISIBLE);
            tv_native_place_content.setText(userInfo.getBaseUserInfo().getNative_place());
        } else {
            rl_nativ_place.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getFamilyRanking())) {
            tv_family_ranking_content.setText(userInfo.getBaseUserInfo().getFamilyRanking());
            rl_family_ranking.setVisibility(View.VISIBLE);
        } else {
            rl_family_ranking.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getMaritalStatus())) {
            tv_marital_status_content.setText(userInfo.getBaseUserInfo().getMaritalStatus());
            rl_marry_status.setVisibility(View.VISIBLE);
        } else {
            rl_marry_status.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getJob())) {
            tv_job_content.setText(userInfo.getBaseUserInfo().getJob());
            rl_job.setVisibility(View.VISIBLE);
        } else {
            rl_job.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getBelief())) {
            tv_belief_content.setText(userInfo.getBaseUserInfo().getBelief());
            rl_belief.setVisibility(View.VISIBLE);
        } else {
            rl_belief.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getDrink())) {
            tv_drink_content.setText(userInfo.getBaseUserInfo().getDrink());
            rl_drink.setVisibility(View.VISIBLE);
        } else {
            rl_drink.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getSmoke())) {
            tv_smoke_content.setText(userInfo.getBaseUserInfo().getSmoke());
            rl_smoke.setVisibility(View.VISIBLE);
        } else {
            rl_smoke.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getChildrenStatus())) {
            tv_children_status_content.setText(userInfo.getBaseUserInfo().getChildrenStatus());
            rl_chidren_status.setVisibility(View.VISIBLE);
        } else {
            rl_chidren_status.setVisibility(View.GONE);
        }
        // Weight is also hidden when it is exactly the string "0", so "0" shows no row. "55"
        // displays as 55kg, while "0.0" would still show as 0.0kg.
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getWeight()) && !"0".equals(userInfo.getBaseUserInfo().getWeight())) {
            tv_weight_content.setText(userInfo.getBaseUserInfo().getWeight() + "kg");
            rl_weight.setVisibility(View.VISIBLE);
        } else {
            rl_weight.setVisibility(View.GONE);
        }
        // The planned wedding time goes into tvExpectWeddingTimeContent, one of the camel-case
        // fields, but its row is toggled like the others.
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getPlanMarryTime())) {
            rl_plan_marry_time.setVisibility(View.VISIBLE);
            tvExpectWeddingTimeContent.setText(userInfo.getBaseUserInfo().getPlanMarryTime());
        } else {
            rl_plan_marry_time.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getConstellation())) {
            tv_constellation_content.setText(userInfo.getBaseUserInfo().getConstellation());
            rl_constellation.setVisibility(View.VISIBLE);
        } else {
            rl_constellation.setVisibility(View.GONE);
        }
    }
}
