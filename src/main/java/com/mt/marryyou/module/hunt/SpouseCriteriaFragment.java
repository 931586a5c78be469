/*
 * Screen where the user sets spouse search criteria (height, age, residence, annual income and at
 * most one "look" filter) or types a user uid, then confirms. Values arrive from picker dialogs as
 * PickerResultEvent on EventBus, from the toggle rows, and from the uid box. buildFilterFromInputs
 * reads the views back into a Filter whose extra text summarises the choices. updateConfirmButton
 * compares that summary with the filter passed in at creation to label the activity's right
 * button. confirmFilter submits directly, or goes through checkPayment first when a look filter is
 * set; submitSearch saves the result through the presenter and hands it to the activity via
 * returnFilter.
 */
package com.mt.marryyou.module.hunt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.dialog.PaymentTipDialog;
import com.mt.marryyou.common.dialog.TwoWheelViewDialog;
import com.mt.marryyou.common.dialog.WheelViewDialog;
import com.mt.marryyou.common.dialog.WheelViewLocationDialog;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.hunt.bean.Filter;
import com.mt.marryyou.module.hunt.presenter.FilterPresenter;
import com.mt.marryyou.module.hunt.view.HuntView;
import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * showPayMessage, showToast, setPayEnabled and getPaymentDetail near the end implement these
 * interfaces. The "search" type ties them to the checkPayment call in confirmFilter.
 */
public class SpouseCriteriaFragment extends BasePaymentMvpFragment implements PaymentTipDialog.PaymentTipListener, HuntView {

    /**
     * Argument key under which newInstance stores the incoming filter; onViewCreated reads it back
     * as originalFilter.
     */
    public static final String EXTRA_KEY_CRITERIA = "extra_key_spouse_criteria";

    private int[] flags;

    @Bind(R.id.tv_look_id)
    TextView tvLookId;
    @Bind(R.id.tv_look_house)
    TextView tvLookHouse;
    @Bind(R.id.tv_look_edu)
    TextView tvLookEdu;
    @Bind(R.id.tv_look_all_check)
    TextView tvLookAllCheck;
    @Bind(R.id.tv_look_online)
    TextView tvLookOnline;
    @Bind(R.id.tv_comfirm)
    TextView tvComfirm;
    @Bind(R.id.tv_annual_income)
    TextView tv_annual_income;//年收入
    @Bind(R.id.tv_high)
    TextView tv_high;//身高
    @Bind(R.id.tv_age)
    TextView tv_age;//年龄
    @Bind(R.id.tv_abode)
    TextView tv_abode;//所在

    @Bind(R.id.tv_reset)
    TextView tv_reset;

    @Bind(R.id.view_search)
    View view_search;
    @Bind(R.id.view_search_real)
    View view_search_real;
    @Bind(R.id.et_search_uid)
    EditText et_search_uid;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_click_search)
    TextView tv_click_search;

    /**
     * Stays null when the fragment has no arguments; updateConfirmButton then checks whether the
     * built summary is empty instead of comparing.
     */
    private Filter originalFilter;//进来进行 对比的filter
    /**
     * Replaced by buildFilterFromInputs in confirmFilter, and that rebuilt value is what
     * submitSearch saves and returns.
     */
    private Filter currentFilter;//当前的filter
    /**
     * Holds 0 when no look row is active, otherwise the id of the active rl_look_* row;
     * buildFilterFromInputs maps that id to exactly one isXxx flag.
     */
    private int selectedLookFilter;//当前选择的“看”过滤

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return createCriteriaPresenter();
    }

    /**
     * Only this presenter type is ever created, which the casts of presenter to FilterPresenter
     * elsewhere in the class rely on.
     */
    @NonNull
    public FilterPresenter createCriteriaPresenter() {
        return new FilterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hunt_fragment_spouse_criteria;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration has to happen before any picker can be opened so its PickerResultEvent
        // reaches onEventMainThread; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        // May be null, in which case showFilter is skipped and the criteria views keep whatever
        // text the layout gives them.
        currentFilter = ((FilterPresenter) presenter).loadFilter();

        if (getArguments() != null) {
            originalFilter = (Filter) getArguments().getSerializable(EXTRA_KEY_CRITERIA);

            // A uid from the incoming filter fills both the collapsed label and the edit box, and
            // is copied onto the loaded filter so the two agree.
            if (!TextUtils.isEmpty(originalFilter.getSearchUid())) {
                tv_click_search.setText(originalFilter.getSearchUid());
                et_search_uid.setText(originalFilter.getSearchUid());
                if (currentFilter != null) {
                    currentFilter.setSearchUid(originalFilter.getSearchUid());
                }
            }
        }

        if (currentFilter != null) {
            showFilter(currentFilter);
        }
        // Must run after the views are filled, because it rebuilds a Filter from their current
        // text; for example, a uid of 123 in the box yields the summary 用户uid：123.
        updateConfirmButton();
        // The real search bar starts hidden; tapping view_search or tv_click_search reveals it.
        view_search_real.setVisibility(View.GONE);
        et_search_uid.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key confirms only when the trimmed keyword is non-empty,
                // but the action is consumed either way, so the default IME handling does not run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();

                    if (!TextUtils.isEmpty(keyword)) {
                        confirmFilter();
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 弹出地点选择dailog
     */
    private void showLocationDialog(int viewId) {
        // args_type carries this row id back in the result event so onEventMainThread can tell
        // which label to fill.
        WheelViewLocationDialog locationDialog = new WheelViewLocationDialog();
        Bundle args = new Bundle();
        args.putInt("args_type", viewId);
        args.putInt("args_group", 2);
        args.putInt("args_need_unlimit", 1);
        args.putInt("args_city_need_unlimit", 1);
        locationDialog.setArguments(args);
        locationDialog.show(getActivity().getSupportFragmentManager(), "WheelViewLocationDialog");
    }

    /**
     * 弹出单卷轴选择dialog
     */
    private void showWheelDialog(int viewId, ArrayList<String> noticeValues) {
        WheelViewDialog wheelViewDialog = new WheelViewDialog();
        Bundle args = new Bundle();
        // The wheel entries are supplied whole by the caller, here the annual income string array
        // from resources.
        args.putSerializable("args_data1", noticeValues);
        args.putInt("args_type", viewId);
        args.putInt("args_group", 2);
        args.putString("args_unit", "");
        args.putInt("args_need_unlimit", 1);
        wheelViewDialog.setArguments(args);
        wheelViewDialog.show(getActivity().getSupportFragmentManager(), "WheelViewDialog");
    }

    /**
     * 弹出双卷轴选择dialog
     *
     * @param min    起始值
     * @param max    结束值
     */
    public void showTwoWheelDialog(int viewId, int min, int max, int needUnlimit) {
        // min and max bound the picker, e.g. 140 and 200 for height. The result returns as two
        // values that onEventMainThread joins as value1~value2.
        TwoWheelViewDialog wheelViewDialog = new TwoWheelViewDialog();
        Bundle args = new Bundle();
        args.putInt("args_type", viewId);
        args.putInt("args_min_value", min);
        args.putInt("args_max_value", max);
        args.putInt("args_need_unlimit", needUnlimit);
        args.putString("args_unit", "");
        args.putInt("args_group", 2);
        wheelViewDialog.setArguments(args);
        wheelViewDialog.show(getActivity().getSupportFragmentManager(), "TwoWheelViewDialog");
    }

    /**
     * Every bound click goes through this switch on the view id. The picker rows only open
     * dialogs; their labels change later, when the result event arrives.
     */
    @OnClick({R.id.rl_annual_income, R.id.tv_confirm, R.id.rl_high, R.id.rl_age, R.id.rl_look_id, R.id.rl_look_house,
            R.id.rl_look_edu, R.id.rl_look_all_check, R.id.rl_look_online, R.id.tv_reset, R.id.rl_abode, R.id.view_search
            , R.id.view_search_real, R.id.tv_click_search, R.id.tv_search_uid_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_annual_income://年收入
                AccountHelper.SearchEvents.trackAnnualIncome(getActivity());
                String[] arrays = getResources().getStringArray(R.array.criteria_annual_income_array);
                showWheelDialog(R.id.rl_annual_income, new ArrayList<String>(Arrays.asList(arrays)));
                break;
            case R.id.tv_confirm:
                // The label text picks the action: with 确定 the criteria are submitted, and with
                // any other text the activity simply closes without saving.
                if ("确定".equals(tv_confirm.getText().toString())) {
                    confirmFilter();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.rl_abode://所在
                AccountHelper.SearchEvents.trackLiveLocation(getActivity());
                showLocationDialog(R.id.rl_abode);
                break;
            // Both entries expand the search bar. Focus moves to the uid box before the keyboard
            // is shown, then the collapsed bar becomes invisible and the real one visible.
            case R.id.tv_click_search:
            case R.id.view_search:
                et_search_uid.requestFocus();
                showSoftInput();
                view_search.setVisibility(View.INVISIBLE);
                view_search_real.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_high://身高
                AccountHelper.SearchEvents.trackHeight(getActivity());
                // The height picker spans 140 to 200 and the age picker 18 to 100; both are told
                // to offer an unlimited choice.
                showTwoWheelDialog(R.id.rl_high, 140, 200, 1);
                break;
            case R.id.rl_age://年龄
                AccountHelper.SearchEvents.trackAge(getActivity());
                showTwoWheelDialog(R.id.rl_age, 18, 100, 1);
                break;
            case R.id.rl_look_id://看身份证
                AccountHelper.SearchEvents.trackIdentity(getActivity());

                // The five look rows act as a single-choice group that may also be empty. Tapping
                // the active row clears it and sets selectedLookFilter to 0; tapping another row
                // activates it and deactivates the other four. The remaining look cases repeat
                // this pattern for their own row.
                if (tvLookId.isActivated()) {
                    tvLookId.setActivated(false);
                    selectedLookFilter = 0;
                } else {
                    tvLookId.setActivated(true);
                    selectedLookFilter = R.id.rl_look_id;
                }
                tvLookHouse.setActivated(false);
                tvLookEdu.setActivated(false);
                tvLookAllCheck.setActivated(false);
                tvLookOnline.setActivated(false);

                updateConfirmButton();
                break;
            case R.id.rl_look_house://看房产证
                AccountHelper.SearchEvents.trackHouseProperty(getActivity());

                if (tvLookHouse.isActivated()) {
                    tvLookHouse.setActivated(false);
                    selectedLookFilter = 0;
                } else {
                    tvLookHouse.setActivated(true);
                    selectedLookFilter = R.id.rl_look_house;
                }
                tvLookId.setActivated(false);
                tvLookEdu.setActivated(false);
                tvLookAllCheck.setActivated(false);
                tvLookOnline.setActivated(false);

                updateConfirmButton();
                break;
            case R.id.rl_look_edu://看学历证
                AccountHelper.SearchEvents.trackSchoolingRecord(getActivity());

                if (tvLookEdu.isActivated()) {
                    tvLookEdu.setActivated(false);
                    selectedLookFilter = 0;
                } else {
                    tvLookEdu.setActivated(true);
                    selectedLookFilter = R.id.rl_look_edu;
                }
                tvLookId.setActivated(false);
                tvLookHouse.setActivated(false);
                tvLookAllCheck.setActivated(false);
                tvLookOnline.setActivated(false);

                updateConfirmButton();
                break;
            case R.id.rl_look_all_check://看全部已认证
                AccountHelper.SearchEvents.trackAll(getActivity());

                if (tvLookAllCheck.isActivated()) {
                    tvLookAllCheck.setActivated(false);
                    selectedLookFilter = 0;
                } else {
                    tvLookAllCheck.setActivated(true);
                    selectedLookFilter = R.id.rl_look_all_check;
                }
                tvLookId.setActivated(false);
                tvLookHouse.setActivated(false);
                tvLookEdu.setActivated(false);
                tvLookOnline.setActivated(false);

                updateConfirmButton();
                break;
            case R.id.rl_look_online://看在线
                AccountHelper.SearchEvents.trackOnline(getActivity());

                if (tvLookOnline.isActivated()) {
                    tvLookOnline.setActivated(false);
                    selectedLookFilter = 0;
                } else {
                    tvLookOnline.setActivated(true);
                    selectedLookFilter = R.id.rl_look_online;
                }
                tvLookId.setActivated(false);
                tvLookHouse.setActivated(false);
                tvLookEdu.setActivated(false);
                tvLookAllCheck.setActivated(false);

                updateConfirmButton();
                break;
            case R.id.tv_reset:
                // Reset clears the uid in both views and on currentFilter, then shows an empty
                // Filter. This puts the unlimited text in all four criteria and clears every look
                // row; nothing is saved until the next submit.
                tv_click_search.setText("");
                et_search_uid.setText("");
                if (currentFilter != null) {
                    currentFilter.setSearchUid("");
                }
                Filter filter = newEmptyFilter();
                showFilter(filter);
                updateConfirmButton();
                break;
            case R.id.tv_search_uid_cancel:
                // Cancel collapses the search bar again but leaves the typed uid in the box, so
                // that uid still decides the built filter.
                hideSoftInput();
                view_search.setVisibility(View.VISIBLE);
                view_search_real.setVisibility(View.GONE);
                break;
        }
    }

    private Filter newEmptyFilter() {
        return new Filter();
    }

    public void confirmFilter() {
        // Rebuilds currentFilter from the views and does nothing more if the activity is already
        // finishing. With a look filter the search first goes to checkPayment with type search,
        // and showPayMessage submits when that type comes back; without one, it is submitted at
        // once.
        currentFilter = buildFilterFromInputs();

        if (!getActivity().isFinishing()) {
            if (hasLookFilter()) {
                checkPayment("search");
            } else {
                submitSearch();
            }
        }
    }

    private boolean hasLookFilter() {
        // True when any of the five look flags is 1. A uid search never sets them, because
        // buildFilterFromInputs skips them whenever a keyword is present.
        boolean hasLookFilter = currentFilter.getIsIdentity() == 1
                || currentFilter.getIsHouse() == 1
                || currentFilter.getIsEducation() == 1
                || currentFilter.getIsAllCheck() == 1
                || currentFilter.getIsOnline() == 1;
        return hasLookFilter;
    }

    public void updateConfirmButton() {
        // The label depends on the summary text alone. With an incoming filter, equal trimmed
        // summaries give 取消 and different ones give 确定; without one, an empty summary gives 取消.
        // Example: incoming 身高：160~170, and the user adds age 20~30, giving 身高：160~170 年龄：20~30,
        // so the label is 确定.
        Filter filter = originalFilter;
        // The cast requires the fragment to be hosted by SpouseCriteriaActivity.
        SpouseCriteriaActivity activity = (SpouseCriteriaActivity) getActivity();

        Filter currentFilter = buildFilterFromInputs();
        LogUtils.error("Filter", currentFilter.getExtra() + "-Filter");
        if (filter != null) {
            LogUtils.error("Filter", filter.getExtra() + "-mFilter");
            if (filter.getExtra().trim().equals(currentFilter.getExtra().trim())) {
                activity.setRightButtonText("取消");
            } else {
                activity.setRightButtonText("确定");
            }
        } else {
            if (TextUtils.isEmpty(currentFilter.getExtra())) {
                activity.setRightButtonText("取消");
            } else {
                activity.setRightButtonText("确定");
            }
        }
    }

    public Filter buildFilterFromInputs() {
        // Reads the current view texts, not currentFilter. A non-empty uid wins and every other
        // criterion is ignored. Otherwise a criterion is set only when its text is neither empty
        // nor the unlimited string, and each one set appends a labelled part ending in a space to
        // the summary.
        Filter filter = new Filter();

        String keyword = et_search_uid.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            filter.setSearchUid(keyword);
            filter.setExtra("用户uid：" + keyword);
        } else {
            String unlimit = getString(R.string.criteria_unlimit);//不限；
            StringBuilder sbAbstract = new StringBuilder();

            //身高
            String heigh = tv_high.getText().toString().trim();
            if (!TextUtils.isEmpty(heigh) && !unlimit.equals(heigh)) {
                filter.setHighRange(heigh);
                sbAbstract.append("身高：" + heigh + " ");
            }

            //年龄
            String age = tv_age.getText().toString().trim();
            if (!TextUtils.isEmpty(age) && !unlimit.equals(age)) {
                filter.setAgeRange(age);
                sbAbstract.append("年龄：" + age + " ");
            }

            //所在地
            String abode = tv_abode.getText().toString().trim();
            if (!TextUtils.isEmpty(abode) && !unlimit.equals(abode)) {
                filter.setAbode(abode);
                sbAbstract.append("工作生活在：" + abode + " ");
            }

            //年收入
            String annualIncomeRange = tv_annual_income.getText().toString().trim();
            if (!TextUtils.isEmpty(annualIncomeRange) && !unlimit.equals(annualIncomeRange)) {
                filter.setAnnualIncomeRange(annualIncomeRange);
                sbAbstract.append("年收入：" + annualIncomeRange + " ");
            }

            // Only the single selected look id becomes a flag; with 0 no flag is set. Example:
            // height 160~170, age unlimited and rl_look_id selected give highRange 160~170,
            // isIdentity 1 and the summary 身高：160~170 看身份已认证用户 with its trailing space.
            switch (selectedLookFilter) {
                case R.id.rl_look_id:
                    filter.setIsIdentity(1);
                    sbAbstract.append("看身份已认证用户 ");
                    break;
                case R.id.rl_look_house:
                    filter.setIsHouse(1);
                    sbAbstract.append("看房产已认证用户 ");
                    break;
                case R.id.rl_look_edu:
                    filter.setIsEducation(1);
                    sbAbstract.append("看学历已认证用户 ");
                    break;
                case R.id.rl_look_all_check:
                    filter.setIsAllCheck(1);
                    sbAbstract.append("看所有信息已认证用户 ");
                    break;
                case R.id.rl_look_online:
                    filter.setIsOnline(1);
                    sbAbstract.append("看在线用户 ");
                    break;
            }
            filter.setExtra(sbAbstract.toString());
        }

        return filter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class returns the inflated view fills the @Bind fields that
        // onViewCreated uses next.
        ButterKnife.bind(this, view);
        initFlags();
        return view;
    }

    private void initFlags() {
        flags = new int[5];
        for (int i = 0; i < flags.length; i++) {
            flags[i] = 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops picker results from reaching views whose fields
        // unbind is about to clear.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Runs on the main thread, writes the picked value into the matching label, then refreshes the
     * button label so it reflects the change.
     */
    public void onEventMainThread(PickerResultEvent resultEvent) {
        // Group 2 is the args_group passed to every picker opened here.
        if (resultEvent.getGroup() == 2) {

            switch (resultEvent.getViewId()) {
                case R.id.rl_annual_income://年收入
                    tv_annual_income.setText(resultEvent.getValue1());
                    break;
                case R.id.rl_abode://所在
                    // For residence, an unlimited first value, or a second value equal to the
                    // first, shows just the first (X and X gives X). A different non-empty second
                    // value gives X-Y, and an empty second value shows X alone.
                    if (getString(R.string.criteria_unlimit).equals(resultEvent.getValue1())
                            || resultEvent.getValue1().equals(resultEvent.getValue2())) {
                        tv_abode.setText(resultEvent.getValue1());
                    } else if (!TextUtils.isEmpty(resultEvent.getValue2())) {
                        tv_abode.setText(resultEvent.getValue1() + "-" + resultEvent.getValue2());
                    } else {
                        tv_abode.setText(resultEvent.getValue1());
                    }
                    break;
                case R.id.rl_high://身高
                    // Height and age show the unlimited text unchanged; otherwise they show
                    // value1~value2, e.g. 160 and 175 give 160~175.
                    if (getString(R.string.criteria_unlimit).equals(resultEvent.getValue1())) {
                        tv_high.setText(resultEvent.getValue1());
                    } else {
                        tv_high.setText(resultEvent.getValue1() + "~" + resultEvent.getValue2());
                    }
                    break;
                case R.id.rl_age://年龄
                    if (getString(R.string.criteria_unlimit).equals(resultEvent.getValue1())) {
                        tv_age.setText(resultEvent.getValue1());
                    } else {
                        tv_age.setText(resultEvent.getValue1() + "~" + resultEvent.getValue2());
                    }
                    break;
            }
            updateConfirmButton();
        }
    }

    /**
     * 选择器恢复上次过滤的条件
     */
    public void showFilter(Filter filter) {
        // Each empty field shows the unlimited string, which buildFilterFromInputs treats as
        // unset, so a filter shown here and read back keeps unset criteria unset.
        if (TextUtils.isEmpty(filter.getAbode())) {
            tv_abode.setText(getString(R.string.criteria_unlimit));
        } else {
            tv_abode.setText(filter.getAbode());
        }

        if (TextUtils.isEmpty(filter.getAnnualIncomeRange())) {
            tv_annual_income.setText(getString(R.string.criteria_unlimit));
        } else {
            tv_annual_income.setText(filter.getAnnualIncomeRange());
        }

        if (TextUtils.isEmpty(filter.getHighRange())) {
            tv_high.setText(getString(R.string.criteria_unlimit));
        } else {
            tv_high.setText(filter.getHighRange());
        }

        if (TextUtils.isEmpty(filter.getAgeRange())) {
            tv_age.setText(getString(R.string.criteria_unlimit));
        } else {
            tv_age.setText(filter.getAgeRange());
        }

        // All look rows are cleared first so the views match the filter exactly. If several flags
        // are 1, each matching row is activated, and selectedLookFilter keeps the last one
        // checked, in the order all-check, identity, house, education, online.
        selectedLookFilter = 0;
        tvLookId.setActivated(false);
        tvLookHouse.setActivated(false);
        tvLookEdu.setActivated(false);
        tvLookOnline.setActivated(false);
        tvLookAllCheck.setActivated(false);

        if (filter.getIsAllCheck() == 1) {
            selectedLookFilter = R.id.rl_look_all_check;
            tvLookAllCheck.setActivated(true);
        }
        if (filter.getIsIdentity() == 1) {
            selectedLookFilter = R.id.rl_look_id;
            tvLookId.setActivated(true);
        }
        if (filter.getIsHouse() == 1) {
            selectedLookFilter = R.id.rl_look_house;
            tvLookHouse.setActivated(true);
        }
        if (filter.getIsEducation() == 1) {
            selectedLookFilter = R.id.rl_look_edu;
            tvLookEdu.setActivated(true);
        }
        if (filter.getIsOnline() == 1) {
            selectedLookFilter = R.id.rl_look_online;
            tvLookOnline.setActivated(true);
        }
    }

    @Override
    public void setPayEnabled(boolean enabled) {
        // Shows the loading indicator whatever value enabled has; showToast hides it again.
        showLoading();
    }

    @Override
    public void showPayMessage(String type) {
        // Only the search type submits, matching the type confirmFilter passes to checkPayment.
        if ("search".equals(type)) {
            submitSearch();
        }
    }

    /**
     * Saves currentFilter through the presenter before handing it to the activity, so the next
     * opening of this screen loads it in onViewCreated.
     */
    private void submitSearch() {
        ((FilterPresenter) presenter).saveFilter(currentFilter);
        ((SpouseCriteriaActivity) getActivity()).returnFilter(currentFilter);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        hideLoading();
    }

    @Override
    public PaymentDetail getPaymentDetail(String type) {
        PaymentDetail paymentDetail = new PaymentDetail();
        // The logged-in user's token and the search type are carried in the detail's bankName and
        // bankAccount fields.
        paymentDetail.setBankName(MYApplication.getInstance().getLoginUser().getToken());
        paymentDetail.setBankAccount("search");
        return paymentDetail;
    }

    public static Fragment newInstance(Filter filter) {
        Bundle args = new Bundle();
        // The filter is stored as a Serializable and read back in onViewCreated as originalFilter,
        // the baseline for updateConfirmButton.
        args.putSerializable(EXTRA_KEY_CRITERIA, filter);
        SpouseCriteriaFragment fragment = new SpouseCriteriaFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
