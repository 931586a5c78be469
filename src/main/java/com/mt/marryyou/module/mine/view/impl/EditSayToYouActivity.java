/*
 * Edits the "say to you" text. onCreate fills the EditText from an optional intent extra. The save
 * view validates the trimmed text and submits it in a fresh SpouseCriteria, on which only
 * setSayToU is called, through MateAskApi with a callback that holds this activity. The back view
 * just finishes. showSaveError hides the loading state and toasts the message it is given.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.main.bean.SpouseCriteria;
import com.mt.marryyou.module.mine.api.MateAskApi;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ToastUtils;

public class EditSayToYouActivity extends BaseActivity {
    public static final String EXTRA_KEY_SAY_TO_YOU = "extra_key_say_to_you";
    @Bind(R.id.et_about_me)
    EditText et_about_me;
    /**
     * Defaults to empty, so a missing extra leaves the field blank.
     */
    private String sayToYou = "";

    @Override
    public void initViews() {
        titleView.setText("想对你说");
        rightView.setText("保存");
        // #33ffffff is white with alpha 0x33, about 20% opacity.
        rightView.setTextColor(Color.parseColor("#33ffffff"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_edit_say_to_you);
        if (getIntent().hasExtra(EXTRA_KEY_SAY_TO_YOU)) {
            sayToYou = getIntent().getStringExtra(EXTRA_KEY_SAY_TO_YOU);
        }
        // The watcher is attached before setText, so it also sees the prefilled text.
        et_about_me.addTextChangedListener(new SayTextWatcher(this));
        if (!TextUtils.isEmpty(sayToYou)) {
            et_about_me.setText(sayToYou);
            // Places the cursor after the last character of the prefilled text.
            et_about_me.setSelection(sayToYou.length());
        }
    }

    @OnClick({R.id.tv_right, R.id.tv_left})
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

    public void save() {
        // Input made only of whitespace counts as empty; the text is trimmed before each check and
        // before it is submitted.
        if (TextUtils.isEmpty(et_about_me.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写内容！");
            return;
        }
        SpouseCriteria spouseCriteria = new SpouseCriteria();
        if (TextUtils.isEmpty(et_about_me.getText().toString().trim())) {
            ToastUtils.showToast(this, "内容不能为空");
        } else {
            // AppUtils.isValidText decides whether the text is accepted; going by the error toast,
            // text with emoji is rejected.
            if (AppUtils.isValidText(et_about_me.getText().toString().trim())) {
                spouseCriteria.setSayToU(et_about_me.getText().toString().trim());
                // The loading state is shown before the request starts; showSaveError is the shown
                // way to hide it again.
                showLoading();
                MateAskApi.getInstance().submitMateAsk(spouseCriteria, new EditSayToYouResultCallback(this));
            } else {
                ToastUtils.showToast(this, "想对你说不能含有表情，请检查后重新编辑");
            }
        }
    }

    public void showSaveError(String error) {
        hideLoading();
        ToastUtils.showToast(this, error);
    }
}
