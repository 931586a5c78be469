/*
 * Screen for one of three free-text profile sections (family, job plan or emotional experience),
 * chosen by the edit-type extra. editType decides three things: the title, hint and five sample
 * texts set in initViews; which BaseUserInfo setter hideLoading fills before
 * UserInfoPresenter.saveUserInfo; and which preference flag showContent sets after saving. The
 * save title view calls hideLoading to validate and save, showLoading opens the dialog, and
 * showContent closes it, posts a MoreInfoEvent and finishes. A popup shows the sample texts one at
 * a time.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.mine.event.MoreInfoEvent;
import com.mt.marryyou.module.mine.presenter.UserInfoPresenter;
import com.mt.marryyou.module.mine.view.ProgressView;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 编辑更多信息页面
 */
public class EditMoreInfoActivity extends BaseMvpActivity implements ProgressView {

    public static final String TYPE_FAMILY_KEY = "type_family";
    public static final String TYPE_JOB_KEY = "type_job";
    public static final String TYPE_EMOTION_KEY = "type_emotion";
    public static final String EXTRA_EDIT_TYPE_KEY = "extra_key_edit_type";
    public static final String EXTRA_MORE_INFO_KEY = "extra_key_more_info";

    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.et_content)
    EditText et_content;

    String pendingMoreInfo;
    private String editType;
    private String moreInfo;
    PopupWindow samplePopup;
    /**
     * Index of the sample shown in the popup; set to 0 when the popup is first built.
     */
    int sampleIndex;

    ArrayList<String> sampleTexts = new ArrayList<>();

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return createMoreInfoPresenter();
    }

    @Override
    public void initViews() {
        rightView.setText("保存");
        rightView.setVisibility(View.VISIBLE);

        // Cleared first so a repeated call does not append the samples twice.
        sampleTexts.clear();
        // An editType matching none of the keys leaves sampleTexts empty and sets no title or
        // hint.
        if (TYPE_FAMILY_KEY.equals(editType)) {
            titleView.setText(getString(R.string.moreinfo_family));
            et_content.setHint("介绍一下自己的家庭情况吧，比如父母的背景、兄弟姐妹的情况等，让TA更快地了解你。");
            sampleTexts.add(getString(R.string.moreinfo_family_sample1));
            sampleTexts.add(getString(R.string.moreinfo_family_sample2));
            sampleTexts.add(getString(R.string.moreinfo_family_sample3));
            sampleTexts.add(getString(R.string.moreinfo_family_sample4));
            sampleTexts.add(getString(R.string.moreinfo_family_sample5));
        } else if (TYPE_JOB_KEY.equals(editType)) {
            titleView.setText(getString(R.string.moreinfo_job));
            et_content.setHint("一份职业，一种人生，谈谈自己目前的职业以及对自己事业的规划。");
            sampleTexts.add(getString(R.string.moreinfo_job_sample1));
            sampleTexts.add(getString(R.string.moreinfo_job_sample2));
            sampleTexts.add(getString(R.string.moreinfo_job_sample3));
            sampleTexts.add(getString(R.string.moreinfo_job_sample4));
            sampleTexts.add(getString(R.string.moreinfo_job_sample5));
        } else if (TYPE_EMOTION_KEY.equals(editType)) {
            titleView.setText(getString(R.string.moreinfo_emotion));
            et_content.setHint("不是在乎过去，而是经历之后，你改变了什么，如果愿意，请简述一下对于亲密关系、爱情婚姻的看法。");
            sampleTexts.add(getString(R.string.moreinfo_emotion_sample1));
            sampleTexts.add(getString(R.string.moreinfo_emotion_sample2));
            sampleTexts.add(getString(R.string.moreinfo_emotion_sample3));
            sampleTexts.add(getString(R.string.moreinfo_emotion_sample4));
            sampleTexts.add(getString(R.string.moreinfo_emotion_sample5));
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
        hideLoadingDialog();
    }

    @NonNull
    public UserInfoPresenter createMoreInfoPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView so the edit type is in place before the views are set up.
        editType = getIntent().getStringExtra(EXTRA_EDIT_TYPE_KEY);
        if (getIntent().hasExtra(EXTRA_MORE_INFO_KEY)) {
            moreInfo = getIntent().getStringExtra(EXTRA_MORE_INFO_KEY);
        }
        setContentView(R.layout.activity_mine_edit_moreinfo);

        // Attached before setText, so prefilled text also reaches the watcher.
        et_content.addTextChangedListener(new EditMoreInfoTextWatcher(this));
        if (!TextUtils.isEmpty(moreInfo)) {
            et_content.setText(moreInfo);
            try {
                et_content.setSelection(moreInfo.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    void updateSaveButtonColor(String s) {
        // Dims the label to #33ffffff when the trimmed text is empty and makes it opaque white
        // otherwise.
        if (TextUtils.isEmpty(s.trim())) {
            rightView.setTextColor(Color.parseColor("#33ffffff"));
        } else {
            rightView.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_sample_show})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                hideLoading();
                break;
            case R.id.tv_sample_show:
                showSamplePopup(view);
                break;
        }
    }

    private void showSamplePopup(View view) {
        hideKeyboard();
        // The popup is built once and reused. sampleTexts must be non-empty here, which holds only
        // for the three known edit types, because the first sample is read unconditionally.
        if (samplePopup == null) {
            View root = LayoutInflater.from(this).inflate(R.layout.mine_popup_more_info, null, false);
            final TextView textView = (TextView) root.findViewById(R.id.tv_content);
            textView.setText(sampleTexts.get(0));
            sampleIndex = 0;
            root.findViewById(R.id.tv_next).setOnClickListener(new EditMoreInfoCycleClickListener(this, textView));
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT sizes, giving a full-width popup as
            // tall as its content, and true makes it focusable.
            samplePopup = new PopupWindow(root, -1, -2, true);
            // -1 is 0xFFFFFFFF, opaque white. With a background set and outside touch enabled, a
            // tap outside the popup dismisses it.
            ColorDrawable dw = new ColorDrawable(-1);
            samplePopup.setBackgroundDrawable(dw);
            samplePopup.setOutsideTouchable(true);
        }
        samplePopup.showAsDropDown(view);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Save path: rejects blank text or text failing AppUtils.isValidText with a toast.
        // Otherwise it stores the content in the one BaseUserInfo field matching editType and
        // sends it to saveUserInfo, with none of the three fields set for an unknown type.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "内容不能为空！");
        } else if (!AppUtils.isValidText(content.toString())) {
            ToastUtils.showToast(this, "内容不能含有表情，请检查后重新编辑");
        } else {
            BaseUserInfo userInfo = new BaseUserInfo();
            if (TYPE_FAMILY_KEY.equals(editType)) {
                userInfo.setFamilyDesc(content);
            } else if (TYPE_JOB_KEY.equals(editType)) {
                userInfo.setJobPlan(content);
            } else if (TYPE_EMOTION_KEY.equals(editType)) {
                userInfo.setEmotionExperience(content);
            }

            ((UserInfoPresenter) presenter).saveUserInfo(userInfo);
        }
    }

    @Override
    public void showContent() {
        hideLoadingDialog();
        String content = et_content.getText().toString().trim();
        // Posts the edit type with the trimmed text as a MoreInfoEvent for EventBus subscribers.
        EventBus.getDefault().post(new MoreInfoEvent(editType, content));
        // editType must be non-null here since equals is called on it; each known type stores "1"
        // under its own preference key.
        if (editType.equals(TYPE_FAMILY_KEY)) {
            putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "1");
        } else if (editType.equals(TYPE_JOB_KEY)) {
            putPrefString("PROP_KEY_USER_MOREINFO_JOB", "1");
        } else if (editType.equals(TYPE_EMOTION_KEY)) {
            putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "1");
        }
        finish();
    }
}
