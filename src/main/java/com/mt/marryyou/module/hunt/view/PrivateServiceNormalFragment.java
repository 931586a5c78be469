/*
 * Shows a request form for the private service. Phone, weixin, scene, rate and dating-time fields
 * start from the PrivateSericeInfo passed in the arguments, and an intro page loads in a WebView
 * behind a loading overlay. Scene, rate and time are chosen from a WheelViewDialog, and each
 * choice returns as a PickerResultEvent over EventBus, tagged with the id of the row that opened
 * it. The start button validates the phone, builds a HuntFilter from the form and hands it to
 * SubmitPresenter, which reports back through the PrivateServicePayView callbacks. Registration in
 * onViewCreated is paired with unregistration in onDestroyView.
 */
package com.mt.marryyou.module.hunt.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.BaseToolbarMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.dialog.WheelViewDialog;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.module.hunt.bean.PrivateSericeInfo;
import com.mt.marryyou.module.hunt.filter.HuntFilter;
import com.mt.marryyou.module.hunt.presenter.SubmitPresenter;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.DeviceUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.AccountHelper.OneToOneServiceEvents;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

public class PrivateServiceNormalFragment extends BaseToolbarMvpFragment<PrivateServicePayView, SubmitPresenter> implements PrivateServicePayView {

    /**
     * newInstance writes the arguments and onViewCreated reads them back, so both must use these
     * same keys.
     */
    private static final String KEY_BEAN = "args_key_bean";
    private static final String KEY_UID = "args_key_uid";
    /**
     * onViewCreated appends "?arg=" plus the device argument to this address before loading it.
     */
    private static final String PRIVATE_INTRO_URL = AppConfig.webUrl("http://m.dating.example/App/privateIntro");
    private PrivateSericeInfo serviceInfo;
    private String userId;

    @Bind(R.id.tv_phone) TextView tv_phone;
    @Bind(R.id.tv_weixin) TextView tv_weixin;
    @Bind(R.id.tv_scene) TextView tv_scene;
    @Bind(R.id.tv_rate) TextView tv_rate;
    @Bind(R.id.tv_dating_time) TextView tv_dating_time;
    @Bind(R.id.loading_view_container) View loading_view_container;
    @Bind(R.id.loadingView) ProgressBar loadingView;
    @Bind(R.id.webView) WebView webView;
    @Bind(R.id.tv_tip) TextView tv_tip;

    /**
     * The picker currently on screen, if any. showWheelDialog dismisses it before opening a new
     * one, so at most one is shown.
     */
    WheelViewDialog wheelDialog;
    /**
     * Set to false in onResume and to true in onPause.
     */
    boolean paused;

    @Override
    public SubmitPresenter createPresenter() {
        return new SubmitPresenter();
    }

    /**
     * The bean goes in as a Serializable and may be null; onViewCreated then leaves the text
     * fields at their layout values.
     */
    public static Fragment newInstance(final PrivateSericeInfo bean, final String uid){
        final Fragment fragment = new PrivateServiceNormalFragment();
        final Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        args.putString(KEY_UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hunt_fragment_private_service_normal;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here rather than in onCreate so picker results arrive only while the bound
        // views exist; onDestroyView unregisters.
        EventBus.getDefault().register(this);

        // Expects the arguments set by newInstance; a fragment created without them has no bundle
        // to read here.
        final Bundle args = getArguments();
        serviceInfo = (PrivateSericeInfo) args.getSerializable(KEY_BEAN);
        userId = args.getString(KEY_UID);
        if (serviceInfo != null){
            tv_phone.setText(serviceInfo.getPhone());
            tv_weixin.setText(serviceInfo.getWeixin());
            tv_scene.setText(serviceInfo.getScene());
            tv_rate.setText(serviceInfo.getRate());
            tv_dating_time.setText(serviceInfo.getDatingTime());
        }

        initLoadingView();
        // The overlay shown by initLoadingView stays up until the page finishes loading, then it
        // is hidden.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading_view_container.setVisibility(View.GONE);
            }
        });
        final String url = PRIVATE_INTRO_URL + "?arg=" + DeviceUtils.getUrlArg(getActivity());
        webView.loadUrl(url);

        final SpannableString spannableString = new SpannableString("真心提醒：私人助理虽是您的贴心顾问，但助理不是丘比特，一次电话并不能像一把爱的神箭，将Ta带到你的身边。");
        // White applies to characters 0 to 4, the leading label up to and including its full-width
        // colon; the rest keeps the view's own color.
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tip.setText(spannableString);

        // When the phone field gains focus while empty, it is filled with the logged-in user's
        // phone. Text already typed is never overwritten.
        tv_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                final String number = tv_phone.getText().toString().trim();
                if (TextUtils.isEmpty(number) && hasFocus) {
                    final String defaultPhone = MYApplication.getInstance().getLoginUser().getPhone();
                    if (!TextUtils.isEmpty(defaultPhone)) {
                        tv_phone.setText(defaultPhone);
                    }
                }
            }
        });
        tv_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Colors the number red when it equals the login phone and black otherwise. Empty
            // input, or a login user with no phone, leaves the current color unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                final String number = tv_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(number)) {
                    final String defaultPhone = MYApplication.getInstance().getLoginUser().getPhone();
                    if (!TextUtils.isEmpty(defaultPhone)) {
                        if (defaultPhone.equals(number)) {
                            tv_phone.setTextColor(Color.RED);
                        } else {
                            tv_phone.setTextColor(Color.BLACK);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Shows the dark overlay and sets the spinner's drawable. Its bounds are set to its intrinsic
     * size first, because a drawable with no bounds set has empty bounds.
     */
    private void initLoadingView(){
        loading_view_container.setBackgroundColor(Color.parseColor("#26252d"));
        loading_view_container.setVisibility(View.VISIBLE);
        final Drawable loadingDrawable = getContext().getResources().getDrawable(R.drawable.loading_icon);
        loadingDrawable.setBounds(0, 0, loadingDrawable.getIntrinsicWidth(),
                loadingDrawable.getIntrinsicHeight());
        loadingView.setIndeterminateDrawable(loadingDrawable);
    }

    @OnClick({R.id.rl_scene, R.id.rl_dating_time, R.id.rl_rate, R.id.tv_start_service, R.id.tv_agreement,
            R.id.rl_mobile, R.id.rl_weixin})
    public void onViewClick(final View v) {
        switch (v.getId()) {
            case R.id.rl_weixin:
                tv_weixin.requestFocus();
                break;
            case R.id.rl_mobile:
                tv_phone.requestFocus();
                break;
            case R.id.rl_scene: {
                final String[] array = getResources().getStringArray(R.array.private_service_scene);
                // The row id doubles as the picker's type, so the PickerResultEvent that comes
                // back carries R.id.rl_scene and onEventMainThread routes it to tv_scene. The same
                // holds for rate and time.
                showWheelDialog(new ArrayList<>(Arrays.asList(array)), R.id.rl_scene, "");
            }
            break;
            case R.id.rl_rate: {
                final String[] array = getResources().getStringArray(R.array.private_service_rate);
                showWheelDialog(new ArrayList<>(Arrays.asList(array)), R.id.rl_rate, "");
            }
            break;

            case R.id.rl_dating_time: {
                final String[] array = getResources().getStringArray(R.array.private_service_dating_time);
                showWheelDialog(new ArrayList<>(Arrays.asList(array)), R.id.rl_dating_time, "");
            }
            break;
            case R.id.tv_start_service:
                if (checkPhoneValid()) {
                    showPayDialog();
                }
                break;
            case R.id.tv_agreement:
                // The device argument is appended after "?arg=" in the same way as for the intro
                // page.
                ActivityLauncher.startAgreement(getActivity(), AppConfig.webUrl("http://m.dating.example/App/argument?arg=")
                        + DeviceUtils.getUrlArg(getActivity()));
                break;
            default:
                break;
        }
    }

    /**
     * Packs the picker options under "args_type", "args_group" (always 0 here), "args_unit" (empty
     * for all three callers) and "args_data1". The dialog is shown in the child fragment manager,
     * so it is tied to this fragment.
     */
    private void showWheelDialog(final ArrayList<String> data, final int viewId, final String unit) {
        if (wheelDialog != null) {
            wheelDialog.dismiss();
        }
        wheelDialog = new WheelViewDialog();
        final Bundle args = new Bundle();
        args.putInt("args_type", viewId);
        args.putInt("args_group", 0);
        args.putString("args_unit", unit);
        args.putSerializable("args_data1", data);
        wheelDialog.setArguments(args);
        wheelDialog.show(getChildFragmentManager(), "WheelViewDialog");
    }

    /**
     * EventBus calls methods with this name on the main thread, so the text views can be updated
     * directly. Events whose type is not one of the three row ids are ignored.
     */
    public void onEventMainThread(final PickerResultEvent event) {
        switch (event.getType()) {
            case R.id.rl_scene:
                tv_scene.setText(event.getValue());
                break;
            case R.id.rl_rate:
                tv_rate.setText(event.getValue());
                break;
            case R.id.rl_dating_time:
                tv_dating_time.setText(event.getValue());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second pass through here skip destroy on a WebView that
        // is already gone.
        if (webView != null){
            webView.destroy();
            webView = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true only for a non-empty, trimmed number that AppUtils.isValidPhoneNumber accepts.
     * Each failing case shows its own toast and returns false.
     */
    private boolean checkPhoneValid() {
        final String phone = tv_phone.getText().toString().trim();
        boolean valid = false;
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getActivity(), "手机号不能为空");
        } else if (!AppUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showToast(getActivity(), "手机号码输入不正确，请重新输入");
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void showPayDialog() {
        // Records the "open the service" event (OneToOneService) before the request goes out.
        OneToOneServiceEvents.trackOpenService(getActivity());
        presenter.submit(this.buildServiceRequest());
    }

    /**
     * Packs the form into HuntFilter setters by slot, not by meaning: uid goes to age range, phone
     * to height range, weixin to income range, scene to education, rate to marriage status and
     * dating time to location. The receiver must read them from the same slots.
     */
    private HuntFilter buildServiceRequest(){
        final HuntFilter filter = new HuntFilter();
        filter.setToken(MYApplication.getInstance().getLoginUser().getToken());
        filter.setVersion(AppConfig.getVersion());
        filter.setAgeRange(userId);
        filter.setHeightRange(tv_phone.getText().toString().trim());
        filter.setIncomeRange(tv_weixin.getText().toString().trim());
        filter.setEducation(tv_scene.getText().toString().trim());
        filter.setMarriageStatus(tv_rate.getText().toString().trim());
        filter.setLocation(tv_dating_time.getText().toString().trim());
        return filter;
    }

    @Override
    public void showPaySuccess() {
        hideLoading();
        ActivityLauncher.startPrivateServicePay(getActivity());
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        hideLoading();
    }

    @Override
    public void showPayFailed() {
        showLoading();
    }
}
