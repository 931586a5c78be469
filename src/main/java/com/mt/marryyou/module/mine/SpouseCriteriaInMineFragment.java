/*
 * Shows the user's criteria for a spouse and lets them change one criterion at a time.
 * showCriteria stores the loaded SpouseCriteria and copies its non-empty values into the content
 * views. A tapped row opens a wheel, two-wheel or location picker whose arguments carry the row id
 * as args_type and 1 as args_group. Results arrive over EventBus as PickerResultEvent; group 1 is
 * handled by saveCriteria, which sets one field of a fresh SpouseCriteria and submits it through
 * MateAskApi. The EventBus registration in onViewCreated lets the onEventMainThread handlers run,
 * and onDestroy removes it.
 */
package com.mt.marryyou.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseToolbarMvpFragment;
import com.mt.marryyou.common.dialog.AgeRangeDialogFragment;
import com.mt.marryyou.common.dialog.HighRangeDialogFragment;
import com.mt.marryyou.common.dialog.SingleSeleteDialogFragment;
import com.mt.marryyou.common.dialog.TwoWheelViewDialog;
import com.mt.marryyou.common.dialog.WeightRangeDialogFragment;
import com.mt.marryyou.common.dialog.WheelViewDialog;
import com.mt.marryyou.common.dialog.WheelViewLocationDialog;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.module.main.bean.SpouseCriteria;
import com.mt.marryyou.module.mine.api.MateAskApi;
import com.mt.marryyou.module.mine.event.NameHolder;
import com.mt.marryyou.module.mine.event.PairText;
import com.mt.marryyou.module.mine.presenter.ChatPresenter;
import com.mt.marryyou.module.mine.view.MineStubView;
import com.mt.marryyou.module.mine.view.impl.EditSayToYouActivity;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Also serves as listener for the age, height and weight range dialogs and as the MineStubView
 * that receives showToast; the range callbacks only change labels, while saving goes through the
 * PickerResultEvent path.
 */
public class SpouseCriteriaInMineFragment extends BaseToolbarMvpFragment
        implements AgeRangeDialogFragment.AgeRangeListener,
        HighRangeDialogFragment.HighRangeListener,
        WeightRangeDialogFragment.OnRangeSelectedListener,
        MineStubView {

    /**
     * onViewClick toggles this view's line limit, and NameHolder events replace its text.
     */
    @Bind(R.id.tv_to_say_you)
    TextView tvToSayYou;

    @Bind(R.id.tv_age)
    TextView tvAge;

    @Bind(R.id.tv_age_content)
    TextView tvAgeContent;

    @Bind(R.id.tv_height)
    TextView tvHeight;

    @Bind(R.id.tv_height_content)
    TextView tvHeightContent;

    @Bind(R.id.tv_annual_income)
    TextView tvAnnualIncome;

    @Bind(R.id.tv_annual_income_content)
    TextView tvAnnualIncomeContent;

    @Bind(R.id.tv_workplace)
    TextView tvWorkplace;

    @Bind(R.id.tv_workplace_conent)
    TextView tvWorkplaceConent;

    @Bind(R.id.tv_household_register)
    TextView tvHouseholdRegister;

    @Bind(R.id.tv_household_register_content)
    TextView tvHouseholdRegisterContent;

    @Bind(R.id.tv_wedding_state)
    TextView tvWeddingState;

    @Bind(R.id.tv_wedding_state_content)
    TextView tvWeddingStateContent;

    @Bind(R.id.tv_job)
    TextView tvJob;

    @Bind(R.id.tv_job_content)
    TextView tvJobContent;

    @Bind(R.id.tv_belief)
    TextView tvBelief;

    @Bind(R.id.tv_belief_content)
    TextView tvBeliefContent;


    @Bind(R.id.tv_drink)
    TextView tvDrink;

    @Bind(R.id.tv_drink_content)
    TextView tvDrinkContent;

    @Bind(R.id.tv_chidren_status_content)
    TextView tv_chidren_status_content;//几个孩子

    @Bind(R.id.tv_famliy_rank)
    TextView tvFamliyRank;

    @Bind(R.id.tv_famliy_rank_content)
    TextView tvFamliyRankContent;


    @Bind(R.id.tv_weight)
    TextView tvWeight;


    @Bind(R.id.tv_chidren_status)
    TextView tv_chidren_status;

    @Bind(R.id.tv_constellation)
    TextView tvConstellation;

    @Bind(R.id.tv_bwh)
    TextView tvBwh;


    @Bind(R.id.tv_bwh_content)
    TextView tvBwhContent;

    @Bind(R.id.tv_smoke_content)
    TextView tvSmokeContent;


    @Bind(R.id.iv_edit)
    ImageView iv_edit;


    /**
     * Only the newest wheel picker is kept: showWheelViewDialog dismisses the previous instance
     * before it replaces this reference.
     */
    private WheelViewDialog wheelViewDialog;

    @Bind(R.id.rl_age_range)
    RelativeLayout rl_age_range;

    @Bind(R.id.rl_height_ranger)
    RelativeLayout rl_height_ranger;

    @Bind(R.id.rl_annual_income_ranger)
    RelativeLayout rl_annual_income_ranger;

    @Bind(R.id.rl_plan_marry_time)
    RelativeLayout rl_plan_marry_time;

    @Bind(R.id.rl_abode)
    RelativeLayout rl_abode;

    @Bind(R.id.rl_nativ_place)
    RelativeLayout rl_nativ_place;

    @Bind(R.id.rl_marry_status)
    RelativeLayout rl_marry_status;

    @Bind(R.id.rl_belief)
    RelativeLayout rl_belief;

    @Bind(R.id.rl_drink)
    RelativeLayout rl_drink;

    @Bind(R.id.rl_smoke)
    RelativeLayout rl_smoke;

    @Bind(R.id.rl_chidren_status)
    RelativeLayout rl_chidren_status;

    @Bind(R.id.rl_weight)
    RelativeLayout rl_weight;

    @Bind(R.id.rl_constellation)
    RelativeLayout rl_constellation;

    /**
     * Null until showCriteria gets a non-null value. Until then onViewClick opens no picker, and
     * the NameHolder handler writes into this object.
     */
    private SpouseCriteria criteria;

    @Override
    public MvpPresenter createPresenter() {
        // Returns whatever newPresenter builds, a new ChatPresenter on each call.
        return newPresenter();
    }

    public ChatPresenter newPresenter() {
        return new ChatPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_spouse_criteria;
    }

    /**
     * These ids match the rows wired in the ViewBinder; each reaches this one method, which
     * branches on view.getId().
     */
    @OnClick({
            R.id.tv_to_say_you,
            R.id.rl_age_range,
            R.id.rl_height_ranger,
            R.id.rl_annual_income_ranger,
            R.id.rl_plan_marry_time,
            R.id.iv_edit,
            R.id.rl_abode,
            R.id.rl_nativ_place,
            R.id.rl_marry_status,
            R.id.rl_belief,
            R.id.rl_drink,
            R.id.rl_smoke,
            R.id.rl_chidren_status,
            R.id.rl_weight,
            R.id.rl_constellation
    })
    public void onViewClick(View view) {
        // The network is checked first, so with no connection only the no-network toast appears,
        // even when criteria is loaded.
        if (NetworkUtils.isNetConnected(getActivity())) {
            // Any tap, including the expand toggle on tv_to_say_you, is refused with a reload
            // toast until showCriteria has stored criteria.
            if (criteria != null) {
                switch (view.getId()) {
                    case R.id.rl_plan_marry_time:
                        // Single-column choices are read from string arrays and copied into a
                        // java.util.ArrayList, because showWheelViewDialog takes that type.
                        String[] planMarryTime = getResources().getStringArray(R.array.criteria_plan_marry_time);
                        showWheelViewDialog(R.id.rl_plan_marry_time, new ArrayList<>(Arrays.asList(planMarryTime)));
                        break;
                    case R.id.iv_edit://修改 点评对方
                        Intent intent = new Intent(getActivity(), EditSayToYouActivity.class);
                        if (criteria != null) {
                            intent.putExtra("extra_key_say_to_you", criteria.getSayToU());
                        }
                        startActivity(intent);
                        break;
                    case R.id.tv_to_say_you://展开 收缩
                        // A non-null ellipsize marks the collapsed state. The first tap lifts the
                        // limit to 50 lines and removes the ellipsis, and the next restores 3
                        // lines ending in an ellipsis.
                        if (tvToSayYou.getEllipsize() != null) {
                            tvToSayYou.setMaxLines(50);
                            tvToSayYou.setEllipsize(null);
                        } else {
                            tvToSayYou.setMaxLines(3);
                            tvToSayYou.setEllipsize(TextUtils.TruncateAt.END);
                        }

                        break;
                    case R.id.rl_age_range:
                        // Range from 18 to 100, with needUnlimit 1, no unit and group 1, so the
                        // result passes the group check in onEventMainThread.
                        showTwoWheelDialog(R.id.rl_age_range, 18, 100, 1, "", 1);

                        break;
                    case R.id.rl_height_ranger:
                        // saveCriteria stores the chosen height pair joined by a dash, for example
                        // 160 and 175 as 160-175.
                        showTwoWheelDialog(R.id.rl_height_ranger, 140, 200, 1, "", 1);
                        break;
                    case R.id.rl_annual_income_ranger:
                        String[] income = getResources().getStringArray(R.array.criteria_annual_income_array);
                        showWheelViewDialog(R.id.rl_annual_income_ranger, new ArrayList<>(Arrays.asList(income)));
                        break;
                    case R.id.rl_abode:
                        // Abode and native place share the location picker; only the args_type id
                        // differs, and saveCriteria uses it to choose setAbode or setNativePlace.
                        showLocationDialog(R.id.rl_abode);
                        break;
                    case R.id.rl_nativ_place:
                        showLocationDialog(R.id.rl_nativ_place);
                        break;
                    case R.id.rl_marry_status:
                        String[] marryStatus = getResources().getStringArray(R.array.criteria_marry_status);
                        showWheelViewDialog(R.id.rl_marry_status, new ArrayList<>(Arrays.asList(marryStatus)));
                        break;
                    case R.id.rl_belief:
                        String[] belief = getResources().getStringArray(R.array.criteria_belief);
                        showWheelViewDialog(R.id.rl_belief, new ArrayList<>(Arrays.asList(belief)));
                        break;
                    case R.id.rl_drink:

                        String[] drink = getResources().getStringArray(R.array.criteria_drink);
                        showWheelViewDialog(R.id.rl_drink, new ArrayList<>(Arrays.asList(drink)));
                        break;
                    case R.id.rl_smoke:

                        String[] smoke = getResources().getStringArray(R.array.criteria_drink);
                        showWheelViewDialog(R.id.rl_smoke, new ArrayList<>(Arrays.asList(smoke)));
                        break;
                    case R.id.rl_chidren_status:
                        String[] hasChildren = getResources().getStringArray(R.array.criteria_has_children);
                        showWheelViewDialog(R.id.rl_chidren_status, new ArrayList<>(Arrays.asList(hasChildren)));
                        break;
                    case R.id.rl_weight:
                        // saveCriteria appends kg to each bound itself, so 50 and 60 are sent as
                        // 50kg-60kg.
                        showTwoWheelDialog(R.id.rl_weight, 30, 200, 1, "kg", 1);
                        break;
                    case R.id.rl_constellation:
                        String[] constellation = getResources().getStringArray(R.array.criteria_constellation_array);
                        showWheelViewDialog(R.id.rl_constellation, new ArrayList<>(Arrays.asList(constellation)));
                        break;
                }
            } else {
                // Reached when criteria was never loaded; the message asks the user to reload.
                ToastUtils.showToast(getActivity(), "请重新加载数据！");
            }
        } else {
            ToastUtils.showToast(getActivity(), getString(R.string.no_net_connect));
        }
    }

    /**
     * 弹出对话框
     */
    private void showWheelViewDialog(int viewId, ArrayList<String> datas) {
        // Dismissing the old instance first keeps a quick second tap from stacking two wheel
        // pickers; the location and two-wheel dialogs use the same pattern.
        if (wheelViewDialog != null) {
            wheelViewDialog.dismiss();
        }
        wheelViewDialog = new WheelViewDialog();
        Bundle bundle = new Bundle();
        // args_data1 carries the choices. args_type carries the row id, and saveCriteria switches
        // on the same ids.
        bundle.putSerializable("args_data1", datas);
        bundle.putInt("args_type", viewId);
        // onEventMainThread(PickerResultEvent) saves group 1 only, so a different group here would
        // make the choice be ignored.
        bundle.putInt("args_group", 1);
        bundle.putString("args_unit", "");
        bundle.putInt("args_need_unlimit", 1);
        wheelViewDialog.setArguments(bundle);
        // Shown through the child fragment manager under a fixed tag, so the dialog is managed as
        // a child of this fragment.
        wheelViewDialog.show(getChildFragmentManager(), "WheelViewDialog");

    }

    /**
     * 弹出地址选择对话框
     */
    private void showLocationDialog(int viewId) {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        locationDialog = new WheelViewLocationDialog();
        Bundle bundle = new Bundle();
        // Unlike the wheel picker, no choice list is passed; only the row id, group 1 and
        // args_need_unlimit are set.
        bundle.putInt("args_type", viewId);
        bundle.putInt("args_group", 1);
        bundle.putInt("args_need_unlimit", 1);
        locationDialog.setArguments(bundle);
        locationDialog.show(getChildFragmentManager(), "WheelViewLocationDialog");

    }

    /**
     * Last location picker shown, replaced on each showLocationDialog call so that the next call
     * can dismiss it.
     */
    WheelViewLocationDialog locationDialog;

    TwoWheelViewDialog twoWheelDialog;

    /**
     * Every caller in onViewClick passes needUnlimit 1 and group 1 and differs only in id, range
     * and unit: age 18 to 100, height 140 to 200, and weight 30 to 200 in kg.
     */
    public void showTwoWheelDialog(int viewId, int minValue, int maxValue, int needUnlimit, String unit, int group) {
        if (twoWheelDialog != null) {
            twoWheelDialog.dismiss();
        }
        twoWheelDialog = new TwoWheelViewDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("args_type", viewId);
        bundle.putInt("args_min_value", minValue);
        bundle.putInt("args_max_value", maxValue);
        bundle.putInt("args_need_unlimit", needUnlimit);
        bundle.putString("args_unit", unit);
        bundle.putInt("args_group", group);
        twoWheelDialog.setArguments(bundle);
        twoWheelDialog.show(getChildFragmentManager(), "TwoWheelViewDialog");


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here lets the onEventMainThread methods below receive PairText,
        // PickerResultEvent and NameHolder events on the main thread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tv_weight_content.setFocusable(false);
    }

    /**
     * Empty text and the please_select placeholder turn grey (#bfbfbf), and any real value such as
     * an age range turns dark (#333333). The method reads the current text, so call it after
     * setting the text.
     */
    void refreshTextColor(TextView textView) {
        String text = textView.getText().toString();
        if (TextUtils.isEmpty(text) || getString(R.string.please_select).equals(text)) {
            textView.setTextColor(Color.parseColor("#bfbfbf"));
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void showToast(String msg) {
        // hideLoading runs first, so a message also ends the loading state that saveCriteria
        // starts with showLoading.
        hideLoading();
        ToastUtils.showToast(getActivity(), msg);
    }

    /**
     * Only first == 1 is handled, as weight: a text of 55 becomes 55kg. Any other value of first
     * is ignored.
     */
    public void onEventMainThread(PairText event) {
        if (event.getFirst() == 1) {//体重
            tv_weight_content.setText(event.getText() + "kg");
        }
    }

    public void onEventMainThread(PickerResultEvent event) {
        // Each dialog this fragment opens passes group 1; results with any other group are
        // dropped.
        if (event.getGroup() == 1) {
            saveCriteria(event);
        }
    }

    private void saveWeight() {
        SpouseCriteria criteria = new SpouseCriteria();
        criteria.setWeight(tv_weight_content.getText().toString().trim());
        MateAskApi.getInstance().submitMateAsk(criteria, new CriteriaLoadCallback(this));
    }

    /**
     * Builds a SpouseCriteria with only the tapped row's field set, so each pick submits a single
     * change. A type that no case lists leaves the object empty, and it is still submitted.
     */
    private void saveCriteria(PickerResultEvent event) {
        showLoading();
        SpouseCriteria criteria = new SpouseCriteria();
        int type = event.getType();
        // Single-column pickers use only the start value; ranges and places also read getValueEnd.
        String valueStart = event.getValueStart();

        switch (type) {
            case R.id.rl_plan_marry_time:
                criteria.setPlanMarryTime(valueStart);
                break;
            case R.id.rl_age_range:
                // A no-limit start is stored alone. Otherwise start and end are joined with a
                // dash, so 25 and 30 give 25-30.
                if (getString(R.string.criteria_unlimit).equals(valueStart)) {
                    criteria.setAge(valueStart);
                } else {
                    criteria.setAge(event.getValueStart() + "-" + event.getValueEnd());
                }
                break;
            case R.id.rl_height_ranger:
                // Same rule as age: 160 and 175 give 160-175.
                if (getString(R.string.criteria_unlimit).equals(valueStart)) {
                    criteria.setHigh(valueStart);
                } else {
                    criteria.setHigh(event.getValueStart() + "-" + event.getValueEnd());
                }
                break;
            case R.id.rl_annual_income_ranger:
                criteria.setAnnualIncome(valueStart);
                break;
            case R.id.rl_abode:
                // For places, a no-limit start is stored alone. Equal start and end are stored
                // once, so X and X give X, and different values are joined, so A and B give A-B.
                if (getString(R.string.criteria_unlimit).equals(event.getValueStart())) {
                    criteria.setAbode(event.getValueStart());
                } else {
                    if (event.getValueStart().equals(event.getValueEnd())) {
                        criteria.setAbode(valueStart);
                    } else {
                        criteria.setAbode(event.getValueStart() + "-" + event.getValueEnd());
                    }
                }
                break;
            case R.id.rl_nativ_place:
                // Same rules as abode, stored with setNativePlace.
                if (getString(R.string.criteria_unlimit).equals(event.getValueStart())) {
                    criteria.setNativePlace(event.getValueStart());
                } else {
                    if (event.getValueStart().equals(event.getValueEnd())) {
                        criteria.setNativePlace(valueStart);
                    } else {
                        criteria.setNativePlace(event.getValueStart() + "-" + event.getValueEnd());
                    }
                }
                break;
            case R.id.rl_marry_status:
                criteria.setMaritalStatus(valueStart);
                break;
            case R.id.rl_belief:
                criteria.setBelief(valueStart);
                break;
            case R.id.rl_drink:
                criteria.setDrink(valueStart);
                break;
            case R.id.rl_smoke:
                criteria.setSmoke(valueStart);
                break;
            case R.id.rl_chidren_status:
                criteria.setChildrenStatus(valueStart);
                break;
            case R.id.rl_weight:
                if (getString(R.string.criteria_unlimit).equals(valueStart)) {
                    criteria.setWeight(valueStart);
                } else {
                    // Unlike age and height, each bound gets a kg suffix, so 50 and 60 become
                    // 50kg-60kg.
                    criteria.setWeight(event.getValueStart() + "kg" + "-" + event.getValueEnd() + "kg");
                }
                break;
            case R.id.rl_constellation:
                criteria.setConstellation(valueStart);
                break;
        }
        // The request carries the single field set above. The callback is given this fragment, the
        // row id, the event and the start value.
        MateAskApi.getInstance().submitMateAsk(criteria,
                new CriteriaUpdateCallback(this, type, event, valueStart));
    }

    /**
     * 弹出单选框
     */
    private void showSingleSelectDialog(String[] data, int viewId) {
        singleSelectDialog = new SingleSeleteDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", viewId);
        bundle.putInt("edit_type", 2);
        bundle.putStringArray("start_data", data);
        singleSelectDialog.setArguments(bundle);
        singleSelectDialog.show(getChildFragmentManager(), "SingleSeleteDialogFragment");

    }

    private SingleSeleteDialogFragment singleSelectDialog;

    /**
     * Ignores null and leaves criteria and the views unchanged. Empty fields are skipped too, so
     * those views keep whatever text they already had, and refreshTextColor then colors them by
     * that text.
     */
    public void showCriteria(SpouseCriteria criteria) {
        if (criteria != null) {
            // Stored first; from here on onViewClick opens pickers instead of showing the reload
            // toast.
            this.criteria = criteria;
            if (!TextUtils.isEmpty(criteria.getSayToU())) {
                tvToSayYou.setText(criteria.getSayToU());
            }
            if (!TextUtils.isEmpty(criteria.getHigh())) {
                tvHeightContent.setText(criteria.getHigh());
            }
            if (!TextUtils.isEmpty(criteria.getAge())) {
                if (getString(R.string.criteria_unlimit).equals(criteria.getHigh())) {
                    tvAgeContent.setText(criteria.getAge());
                } else {
                    tvAgeContent.setText(criteria.getAge());
                }
            }

            if (!TextUtils.isEmpty(criteria.getAnnualIncome())) {
                tvAnnualIncomeContent.setText(criteria.getAnnualIncome());
            }

            if (!TextUtils.isEmpty(criteria.getAbode())) {
                tvWorkplaceConent.setText(criteria.getAbode());
            }

            if (!TextUtils.isEmpty(criteria.getNativePlace())) {
                tvHouseholdRegisterContent.setText(criteria.getNativePlace());
            }

            if (!TextUtils.isEmpty(criteria.getMaritalStatus())) {
                tvWeddingStateContent.setText(criteria.getMaritalStatus());
            }

            if (!TextUtils.isEmpty(criteria.getJob())) {
                tvJobContent.setText(criteria.getJob());
            }

            if (!TextUtils.isEmpty(criteria.getBelief())) {
                tvBeliefContent.setText(criteria.getBelief());
            }

            if (!TextUtils.isEmpty(criteria.getDrink())) {
                tvDrinkContent.setText(criteria.getDrink());
            }
            if (!TextUtils.isEmpty(criteria.getSmoke())) {
                tvSmokeContent.setText(criteria.getSmoke());
            }
            if (!TextUtils.isEmpty(criteria.getFamliyRanking())) {
                tvFamliyRankContent.setText(criteria.getFamliyRanking());
            }

            //children
            if (!TextUtils.isEmpty(criteria.getChildrenStatus())) {
                tv_chidren_status_content.setText(criteria.getChildrenStatus());
            }
            //weight
            if (!TextUtils.isEmpty(criteria.getWeight())) {
                tv_weight_content.setText(criteria.getWeight());
            }
            //constellation
            if (!TextUtils.isEmpty(criteria.getConstellation())) {
                tv_constellation_content.setText(criteria.getConstellation());
            }


            // Colors are computed only after all texts are set, since refreshTextColor reads each
            // view's current text.
            refreshTextColor(tvAgeContent);
            refreshTextColor(tvHeightContent);
            refreshTextColor(tvAnnualIncomeContent);
            refreshTextColor(tvWorkplaceConent);
            refreshTextColor(tvHouseholdRegisterContent);
            refreshTextColor(tvWeddingStateContent);
            refreshTextColor(tvBeliefContent);
            refreshTextColor(tvDrinkContent);
            refreshTextColor(tvSmokeContent);
            refreshTextColor(tv_chidren_status_content);
            refreshTextColor(tv_weight_content);
            refreshTextColor(tv_constellation_content);

        }
    }

    @Override
    public void onAgeRangeChosen(String start, String end) {
        if ("不限".equals(start)) {
            tvAgeContent.setText("不限");
        } else {
            tvAgeContent.setText(start + "~" + end);
        }
    }

    @Override
    public void onHighRangeChosen(String start, String end) {
        // Same display rule with a cm suffix: 160 and 175 show as 160~175cm. start must be
        // non-null, since equals is called on it.
        if (start.equals("不限")) {
            tvHeightContent.setText("不限");
        } else {
            tvHeightContent.setText(start + "~" + end + "cm");
        }
    }

    @Override
    public void onRangeSelected(String start, String end) {
        if ("不限".equals(start)) {
            tv_weight_content.setText("不限");
        } else {
            tv_weight_content.setText(start + "-" + end);
        }
    }

    @Bind(R.id.tv_plan_marry_time_content)
    TextView tv_plan_marry_time_content;//何时结婚

    @Bind(R.id.tv_constellation_content)
    TextView tv_constellation_content;//星座

    /**
     * Written by showCriteria, by onRangeSelected and by PairText events.
     */
    @Bind(R.id.tv_weight_content)
    TextView tv_weight_content;

    /**
     * Updates both the label and the stored criteria, so a later tap on the edit icon passes the
     * new text. criteria must already be set by showCriteria, because it is used here without a
     * null check.
     */
    public void onEventMainThread(NameHolder event) {
        tvToSayYou.setText(event.getName());
        criteria.setSayToU(event.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus after the base class has done its own teardown.
        EventBus.getDefault().unregister(this);
    }
}
