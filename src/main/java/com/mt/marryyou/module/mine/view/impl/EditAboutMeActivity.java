/*
 * Screen for editing the about-me text. The current text arrives as an extra and prefills the
 * input, and the save title view validates the trimmed text and sends it as a BaseUserInfo through
 * SettingsPresenter.updateUserInfo. In the presenter callbacks, hideLoading opens the loading
 * dialog, while showLoading closes it, posts a TextHolder with the saved text and finishes.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.graphics.Color;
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
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.mine.event.TextHolder;
import com.mt.marryyou.module.mine.presenter.SettingsPresenter;
import com.mt.marryyou.module.mine.view.EditableView;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 编辑自我介绍
 */
public class EditAboutMeActivity extends BaseMvpActivity implements EditableView {

    public static final String EXTRA_ABOUT_ME_KEY = "about_me";

    @Bind(R.id.et_about_me)
    EditText et_about_me;
    @Bind(R.id.tv_count)
    TextView tv_count;

    String pendingAboutMe;
    String aboutMe;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return createAboutMePresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("自我介绍");
        rightView.setText("保存");
        // The dimmed color matches what updateSaveButtonColor uses for blank text.
        rightView.setTextColor(Color.parseColor("#33ffffff"));
    }

    @NonNull
    public SettingsPresenter createAboutMePresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_edit_about_me);
        if (getIntent().hasExtra(EXTRA_ABOUT_ME_KEY)) {
            aboutMe = getIntent().getStringExtra(EXTRA_ABOUT_ME_KEY);
        }
        // The watcher is attached before setText, so prefilled text also reaches it; the selection
        // then puts the cursor after the last character.
        et_about_me.addTextChangedListener(new EditAboutMeTextWatcher(this));//设置输入监听
        if (!TextUtils.isEmpty(aboutMe)) {
            et_about_me.setText(aboutMe);
            et_about_me.setSelection(aboutMe.length());
        }
    }

    void updateSaveButtonColor(String s) {
        // Dims the save label to #33ffffff, white at about a fifth opacity, when the text is blank
        // after trimming, and makes it opaque white otherwise; for example "  " trims to empty and
        // dims it.
        if (TextUtils.isEmpty(s.trim())) {
            rightView.setTextColor(Color.parseColor("#33ffffff"));
        } else {
            rightView.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewCLick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                save();
                break;
        }
    }

    @Override
    public void save() {
        String content = et_about_me.getText().toString().trim();
        // Blank text and text failing AppUtils.isValidText each stop with a toast; only text
        // passing both reaches the presenter.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请填写自我介绍！");
        } else if (!AppUtils.isValidText(content.toString())) {
            ToastUtils.showToast(this, "自我介绍不能含有表情，请检查后重新编辑");
        } else {
            BaseUserInfo userInfo = new BaseUserInfo();
            userInfo.setAboutMe(et_about_me.getText().toString().trim());
            ((SettingsPresenter) presenter).updateUserInfo(userInfo);
        }
    }

    @Override
    public void showLoading() {
        // Completion path: closes the dialog, posts the trimmed text as a TextHolder for EventBus
        // subscribers, and closes this screen.
        hideLoadingDialog();
        EventBus.getDefault().post(new TextHolder(et_about_me.getText().toString().trim()));
        finish();
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        hideLoadingDialog();
        ToastUtils.showToast(this, message);
    }

}
