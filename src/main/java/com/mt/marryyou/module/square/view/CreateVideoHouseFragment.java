/*
 * Checks the house name and fit time the user entered. It then asks for confirmation, or sends the
 * user to identity authentication first when the account's auth status is 0. The fit time comes
 * back from a wheel dialog through showResult and is kept in fitTime, and submit passes the
 * trimmed name and fitTime to the presenter. The presenter answers through showCreateBoxResult or
 * showError, and showTip builds all three prompts on the child fragment manager.
 */
package com.mt.marryyou.module.square.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.dialog.TimeFrameWheelViewDialog;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.module.square.event.SquareEvent;
import com.mt.marryyou.module.square.presenter.CreateBoxPresenter;
import com.mt.marryyou.module.square.response.CreateBoxResponse;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Creates the user's video box (house): a name of at most 16 bytes and a fit time picked as an
 * hour range, sent to /user/add_house. Code -50000 offers to buy U coins.
 */
public class CreateVideoHouseFragment extends BasePaymentMvpFragment<CreateBoxView, CreateBoxPresenter> implements CreateBoxView {

    @Bind(R.id.et_house_name)
    EditText et_house_name;
    @Bind(R.id.tv_fit_time)
    TextView tv_fit_time;

    /** The name before the current edit (HouseNameTextWatcher). */
    String pendingName;
    /**
     * Empty until a fit time is picked; tv_create will not go on while it is empty, and showResult
     * fills it as "start-end".
     */
    private String fitTime = "";

    /** Not enough U coins: go to buy them, or cancel. */
    MyTipDialog nextStepPresenter;
    /** Confirms the creation. */
    MyTipDialog optionPresenter;
    /** Asks for identity authentication first. */
    MyTipDialog photoPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.square_fragment_create_video_house;
    }

    @Override
    public CreateBoxPresenter createPresenter() {
        return new CreateBoxPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.square_create_house);
        // Added in onViewCreated, after the super call, at which point et_house_name is set; the
        // watcher gets this fragment.
        et_house_name.addTextChangedListener(new HouseNameTextWatcher(this));
    }

    @OnClick({R.id.tv_left, R.id.rl_fit_time, R.id.tv_create})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                getActivity().finish();
                break;
            case R.id.rl_fit_time:
                // The wheel offers values from 0 to 24; KEY_TYPE carries this row's id so
                // showResult can tell this result from other pickers' results.
                TimeFrameWheelViewDialog dialog = new TimeFrameWheelViewDialog();
                Bundle args = new Bundle();
                args.putInt(TimeFrameWheelViewDialog.KEY_TYPE, R.id.rl_fit_time);
                args.putInt(TimeFrameWheelViewDialog.KEY_MIN_VALUE, 0);
                args.putInt(TimeFrameWheelViewDialog.KEY_MAX_VALUE, 24);
                dialog.setArguments(args);
                dialog.show(getChildFragmentManager(), "TimeFrameWheelViewDialog");
                break;
            case R.id.tv_create:
                // The name is trimmed first, so a name made only of spaces counts as empty and
                // stops here with a toast.
                if (TextUtils.isEmpty(et_house_name.getText().toString().trim())) {
                    ToastUtils.showToast(getActivity(), getString(R.string.square_input_house_name));
                    return;
                }
                if (TextUtils.isEmpty(fitTime)) {
                    ToastUtils.showToast(getActivity(), getString(R.string.square_select_fit_time));
                    return;
                }
                UserInfo userInfo = MYApplication.getInstance().getUserInfo();
                // Each link of the chain is checked for null. If any link is null the user goes
                // straight to the confirm dialog, and only an auth status of exactly 0 asks for
                // identity authentication.
                if (userInfo != null && userInfo.getBaseUserInfo() != null
                        && userInfo.getBaseUserInfo().getIdentityInfo() != null
                        && userInfo.getBaseUserInfo().getIdentityInfo().getAuth() != null
                        && userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 0) {
                    photoPicker = showTip(getString(R.string.square_need_identity), "去认证",
                            new CreateHouseSelectInfoClickListener(this), new CreateHouseOpenPickerClickListener(this));
                } else {
                    optionPresenter = showTip(getString(R.string.square_confirm_create), "创建",
                            new CreateHouseSubmitClickListener(this), new CreateHouseOptionClickListener(this));
                }
                break;
        }
    }

    /**
     * All prompts share this builder: the cancel text is fixed, and only the message, confirm text
     * and listeners vary. The dialog is returned so the caller can keep it in a field.
     */
    private MyTipDialog showTip(String message, String confirmText, View.OnClickListener confirm, View.OnClickListener cancel) {
        MyTipDialog tipDialog = new MyTipDialog();
        TipDialogOptions options = new TipDialogOptions();
        options.setMessage(message);
        options.setCancelText("取消");
        options.setCancelListener(cancel);
        options.setConfirmText(confirmText);
        options.setConfirmListener(confirm);
        tipDialog.setConfig(options);
        tipDialog.show(getChildFragmentManager(), "MyTipDialog");
        return tipDialog;
    }

    /**
     * Package-private, so the listener classes in this package can call it; the name is trimmed
     * the same way tv_create checked it.
     */
    void submit() {
        presenter.createBox(et_house_name.getText().toString().trim(), fitTime);
    }

    @Override
    public void showResult(PickerResultEvent event) {
        // Results of other picker types are ignored. Example: values 8 and 22 give fitTime "8-22".
        if (event.getType() == R.id.rl_fit_time) {
            fitTime = event.getValue1() + "-" + event.getValue2();
            tv_fit_time.setText(fitTime);
        }
    }

    @Override
    public void showCreateBoxResult(CreateBoxResponse response) {
        hideLoading();
        // The new house info is stored in the application before the event is posted and the box
        // screen is opened; this fragment's activity then closes.
        MYApplication.getInstance().setVideoHouseInfo(response.getHouseInfo());
        EventBus.getDefault().post(new SquareEvent());
        ActivityLauncher.startMyBox(getActivity());
        getActivity().finish();
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        // Only -50000 gets the recharge prompt, with the server's message as its text; any other
        // code only shows the message in a toast.
        if (code == -50000) {
            nextStepPresenter = showTip(msg, "去充值",
                    new CreateHouseHideKeyboardClickListener(this), new CreateHouseNextClickListener(this));
        } else {
            ToastUtils.showToast(getActivity(), msg);
        }
    }

    @Override
    public PaymentDetail getPaymentDetail(String type) {
        PaymentDetail detail = new PaymentDetail();
        detail.setType(type);
        detail.setToken(MYApplication.getInstance().getLoginUser().getToken());
        return detail;
    }

    @Override
    public void showPayMessage(String message) {
    }
}
