/*
 * Screen for editing one greeting. onCreate fills the field from the launching Intent; the left
 * title view finishes without a result, and the right one checks the text and returns it trimmed.
 * The caller gets RESULT_OK only after a non-blank save.
 */
package com.mt.marryyou.module.msg.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.utils.ToastUtils;

/**
 * Edits the own greeting: opened with the current text in "extra_hello", it returns the edited
 * text under the same key.
 */
public class EditHelloActivity extends BaseActivity {
    public static final String EXTRA_HELLO = "extra_hello";

    @Bind(R.id.et_hello)
    EditText et_hello;

    @Override
    protected void initViews() {
        titleView.setText(R.string.msg_edit_hello_title);
        rightView.setText(R.string.msg_save);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_edit_hello);
        String hello = getIntent().getStringExtra(EXTRA_HELLO);
        // A missing or empty extra leaves the field blank.
        if (!TextUtils.isEmpty(hello)) {
            et_hello.setText(hello);
            // Moves the cursor after the last character, so a 5-character greeting gets selection
            // 5.
            et_hello.setSelection(hello.length());
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Trimming makes whitespace-only input count as empty, and surrounding spaces are
                // never returned.
                String hello = et_hello.getText().toString().trim();
                if (TextUtils.isEmpty(hello)) {
                    ToastUtils.showToast(this, getString(R.string.msg_hello_empty));
                    // Returns without finishing, so the user stays on the screen with the text as
                    // typed.
                    return;
                }
                // Set before finish() so the result goes back to the caller.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_HELLO, hello));
                finish();
                break;
        }
    }
}
