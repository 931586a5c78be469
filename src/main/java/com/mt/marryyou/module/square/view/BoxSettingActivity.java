/*
 * Loads the box from the extra_key_box extra into the name field and the fit-time label. The user
 * can then save or extend through EditBoxPresenter, which reports back through showSaving,
 * showEditSuccess, showEditResult, showError and showToast. fitTime is the state shared by the
 * picker event and the save request. The activity listens on EventBus from onCreate to onDestroy
 * for the picker's result, and the tip dialogs that showTip creates are kept in two fields so
 * later callbacks can reach them.
 */
package com.mt.marryyou.module.square.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.dialog.TimeFrameWheelViewDialog;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.module.main.bean.VideoHouseInfo;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.module.square.presenter.EditBoxPresenter;
import com.mt.marryyou.module.square.response.BoxResponse;
import com.mt.marryyou.module.square.response.EditBoxResponse;
import com.mt.marryyou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Settings of the user's box: edits its name and fit time (/user/edit_house) and extends its
 * video time with U coins (/user/extend_fees_house; -50000 offers to buy U coins). Each success
 * answers RESULT_OK, so MyBoxActivity reloads.
 */
public class BoxSettingActivity extends BaseMvpActivity<VideoHouseEditView, EditBoxPresenter> implements VideoHouseEditView {

    @Bind(R.id.tv_name)
    EditText tv_name;
    @Bind(R.id.tv_fit_time)
    TextView tv_fit_time;

    /** The name before the current edit (BoxNameTextWatcher). */
    String previousName;
    /**
     * Starts empty and stays so if the box has no fit time. It is set from the extra or from the
     * picker as "start-end", such as "8-22", and sent unchanged with the save.
     */
    private String fitTime = "";

    /** Not enough U coins: go to buy them, or cancel. */
    MyTipDialog confirmPresenter;
    /** Confirms the extension of the video time. */
    MyTipDialog submitPresenter;

    @NonNull
    @Override
    public EditBoxPresenter createPresenter() {
        return new EditBoxPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText(R.string.square_box_setting);
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("保存");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.square_activity_box_setting);
        // Any missing level (no extra, no box info, no house) leaves both views empty, and the
        // screen still opens.
        BoxResponse box = (BoxResponse) getIntent().getSerializableExtra("extra_key_box");
        if (box != null && box.getBoxInfo() != null && box.getBoxInfo().getHouseInfo() != null) {
            VideoHouseInfo houseInfo = box.getBoxInfo().getHouseInfo();
            tv_name.setText(houseInfo.getHouseName());
            if (houseInfo.getFitTime() != null) {
                fitTime = houseInfo.getFitTime();
            }
            tv_fit_time.setText(fitTime);
        }
        // The watcher is added after the initial setText, so filling in the stored name does not
        // reach it.
        tv_name.addTextChangedListener(new BoxNameTextWatcher(this));
        // Paired with the unregister in onDestroy; without it onEventMainThread never receives
        // picker results.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.rl_fit_time, R.id.tv_extend})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // A blank or all-space name is refused before any request; the name sent is the
                // trimmed text.
                if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                    ToastUtils.showToast(this, getString(R.string.square_input_house_name));
                    return;
                }
                // The house id is read from the application's VideoHouseInfo rather than from the
                // box in the extra.
                presenter.editBox(MYApplication.getInstance().getVideoHouseInfo().getHouseId(),
                        tv_name.getText().toString().trim(), fitTime);
                break;
            case R.id.rl_fit_time:
                TimeFrameWheelViewDialog dialog = new TimeFrameWheelViewDialog();
                Bundle args = new Bundle();
                // KEY_TYPE carries this row's id so that onEventMainThread can match the returned
                // PickerResultEvent; the wheel runs from 0 to 24.
                args.putInt(TimeFrameWheelViewDialog.KEY_TYPE, R.id.rl_fit_time);
                args.putInt(TimeFrameWheelViewDialog.KEY_MIN_VALUE, 0);
                args.putInt(TimeFrameWheelViewDialog.KEY_MAX_VALUE, 24);
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "TimeFrameWheelViewDialog");
                break;
            case R.id.tv_extend:
                // Confirm goes to HouseIdClickListener and cancel to
                // BoxSettingSubmitClickListener; the dialog is kept so showSaving can close it
                // once the request starts.
                submitPresenter = showTip(getString(R.string.square_confirm_extend), "续费",
                        new HouseIdClickListener(this), new BoxSettingSubmitClickListener(this));
                break;
        }
    }

    /**
     * Builds and shows one two-button dialog and returns it so the caller can keep a reference;
     * the cancel label is always the same.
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
        tipDialog.show(getSupportFragmentManager(), "MyTipDialog");
        return tipDialog;
    }

    /** The fit time picked on the TimeFrameWheelViewDialog. */
    public void onEventMainThread(PickerResultEvent event) {
        // Events from other pickers carry a different type and are ignored; values 9 and 21 set
        // fitTime to "9-21".
        if (event.getType() == R.id.rl_fit_time) {
            fitTime = event.getValue1() + "-" + event.getValue2();
            tv_fit_time.setText(fitTime);
        }
    }

    @Override
    public void showSaving() {
        // Null when no extend tap has happened yet, as when only the name is saved.
        if (submitPresenter != null) {
            submitPresenter.dismiss();
        }
        showLoadingDialog();
    }

    @Override
    public void showEditSuccess(EditBoxResponse response) {
        hideLoadingDialog();
        // RESULT_OK is set before finish, so the screen that opened this one learns of the change.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showEditResult(EditBoxResponse result) {
        // Unlike showEditSuccess, the screen stays open after an extension; RESULT_OK is still set
        // for when it later closes.
        hideLoadingDialog();
        ToastUtils.showToast(this, getString(R.string.square_extend_success));
        setResult(RESULT_OK);
    }

    @Override
    public void showError(String message) {
        hideLoadingDialog();
        // Every error is shown in the top-up dialog, with the server message as its text; the
        // dialog is kept in confirmPresenter.
        confirmPresenter = showTip(message, "去充值",
                new BoxSettingHideKeyboardClickListener(this), new BoxSettingConfirmClickListener(this));
    }

    @Override
    public void showToast(String message) {
        // Plain messages close the loading dialog and leave the screen as it is.
        hideLoadingDialog();
        ToastUtils.showToast(this, message);
    }
}
