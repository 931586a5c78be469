/*
 * Shows the partner requirements of another user passed in by intent. onCreate reads the UserInfo
 * extra, sets the layout and then fills the bound views from its SpouseCriteria, so the extra must
 * be present and non-null before any view is touched. Empty values keep the layout's default text,
 * except that four status fields fall back to "没要求" and belief falls back to "不限". The weight
 * field is an EditText made non-focusable, so it only displays text.
 */
package com.mt.marryyou.module.hunt.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.main.bean.SpouseCriteria;
import com.mt.marryyou.module.main.bean.UserInfo;

public class SpouseCriteriaInfoActivity extends BaseActivity {
    public final static String EXTRA_KEY_TA = "extra_key_ta";
    /**
     * Read once in onCreate; initViews and findTitleViews both dereference it, so a missing extra
     * fails at the first getter call.
     */
    private UserInfo taUser;
    @Bind(R.id.tv_to_say_you)
    TextView tvToSayYou;
    @Bind(R.id.tv_age_content)
    TextView tvAgeContent;
    @Bind(R.id.tv_height_content)
    TextView tvHeightContent;
    @Bind(R.id.tv_annual_income_content)
    TextView tvAnnualIncomeContent;
    @Bind(R.id.tv_plan_marry_time_content)
    TextView tvPlanMarryTimeContent;
    @Bind(R.id.tv_workplace_conent)
    TextView tvWorkplaceConent;
    @Bind(R.id.tv_household_register_content)
    TextView tvHouseholdRegisterContent;
    @Bind(R.id.tv_wedding_state_content)
    TextView tvWeddingStateContent;
    @Bind(R.id.tv_job_content)
    TextView tvJobContent;
    @Bind(R.id.tv_belief_content)
    TextView tvBeliefContent;
    @Bind(R.id.tv_drink_content)
    TextView tvDrinkContent;
    @Bind(R.id.tv_smoke_content)
    TextView tvSmokeContent;
    @Bind(R.id.tv_chidren_status_content)
    TextView tvChidrenStatusContent;
    @Bind(R.id.tv_famliy_rank_content)
    TextView tvFamliyRankContent;
    @Bind(R.id.tv_weight_content)
    EditText tvWeightContent;
    @Bind(R.id.tv_constellation_content)
    TextView tvConstellationContent;
    @Bind(R.id.tv_bwh)
    TextView tvBwh;
    @Bind(R.id.tv_bwh_content)
    TextView tvBwhContent;

    /**
     * Titles the screen with the user's name followed by "的择偶标准"; this needs taUser and its base
     * info to be non-null when called.
     */
    @Override
    public void initViews() {
        titleView.setText(taUser.getBaseUserInfo().getName() + "的择偶标准");
        rightView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taUser = (UserInfo) getIntent().getSerializableExtra(EXTRA_KEY_TA);
        setContentView(R.layout.hunt_activity_ta_spouse_criteria);
        findTitleViews();
    }

    /**
     * Copies each SpouseCriteria text into its view. When getMate returns null, no view is filled
     * and no back listener is set here. The job, family rank and bwh views are not written by this
     * method.
     */
    private void findTitleViews() {
        SpouseCriteria spouseCriteria = taUser.getMate();
        if (spouseCriteria != null) {
            // Stops the EditText from taking focus, so it behaves as read-only text.
            tvWeightContent.setFocusable(false);
            if (!TextUtils.isEmpty(spouseCriteria.getSayToU())) {
                tvToSayYou.setText(spouseCriteria.getSayToU());
            }

            if (!TextUtils.isEmpty(spouseCriteria.getAge())) {
                tvAgeContent.setText(spouseCriteria.getAge());
            }
            if (!TextUtils.isEmpty(spouseCriteria.getHigh())) {
                // Numeric heights get a "cm" unit, e.g. "170" becomes "170cm"; the value "不限" is
                // shown as is.
                if (!"不限".equals(spouseCriteria.getHigh()))
                    tvHeightContent.setText(spouseCriteria.getHigh() + "cm");
                else
                    tvHeightContent.setText(spouseCriteria.getHigh());
            }
            if (!TextUtils.isEmpty(spouseCriteria.getAnnualIncome())) {
                tvAnnualIncomeContent.setText(spouseCriteria.getAnnualIncome());
            }
            String workPlace = spouseCriteria.getAbode();
            if (!TextUtils.isEmpty(workPlace)) {
                // Example: " A-" trims to "A-" and loses its last character, giving "A". Only one
                // dash is removed, so "A--" becomes "A-". A value without a trailing dash is shown
                // untrimmed.
                try {
                    // Drop a trailing "-" separator
                    if (workPlace.trim().endsWith("-"))
                        workPlace = workPlace.trim().substring(0, workPlace.trim().length() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvWorkplaceConent.setText(workPlace);
            }
            if (!TextUtils.isEmpty(spouseCriteria.getPlanMarryTime())) {
                tvPlanMarryTimeContent.setText(spouseCriteria.getPlanMarryTime());
            }
            if (!TextUtils.isEmpty(spouseCriteria.getNativePlace())) {
                tvHouseholdRegisterContent.setText(
                        spouseCriteria.getNativePlace());
            }
            // Marital, drink, smoke and children status show "没要求" when empty, overwriting
            // whatever text the layout had.
            if (!TextUtils.isEmpty(spouseCriteria.getMaritalStatus())) {
                tvWeddingStateContent.setText(spouseCriteria.getMaritalStatus());
            } else {
                tvWeddingStateContent.setText("没要求");
            }
            if (!TextUtils.isEmpty(spouseCriteria.getDrink())) {
                tvDrinkContent.setText(spouseCriteria.getDrink());
            } else {
                tvDrinkContent.setText("没要求");
            }
            if (!TextUtils.isEmpty(spouseCriteria.getSmoke())) {
                tvSmokeContent.setText(spouseCriteria.getSmoke());
            } else {
                tvSmokeContent.setText("没要求");
            }
            if (!TextUtils.isEmpty(spouseCriteria.getChildrenStatus())) {
                tvChidrenStatusContent.setText(spouseCriteria.getChildrenStatus());
            } else {
                tvChidrenStatusContent.setText("没要求");
            }
            if (!TextUtils.isEmpty(spouseCriteria.getWeight())) {
                tvWeightContent.setText(spouseCriteria.getWeight());
            }
            if (!TextUtils.isEmpty(spouseCriteria.getConstellation())) {
                tvConstellationContent.setText(spouseCriteria.getConstellation());
            }
            // Belief falls back to "不限" rather than the "没要求" used for the fields above.
            if (!TextUtils.isEmpty(spouseCriteria.getBelief())) {
                tvBeliefContent.setText(spouseCriteria.getBelief());
            } else {
                tvBeliefContent.setText("不限");
            }
            leftView.setOnClickListener(new SpouseCriteriaBackClickListener(this));
        }
    }

}
