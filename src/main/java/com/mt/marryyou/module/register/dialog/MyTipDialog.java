/*
 * A full-screen tip dialog with a dimmed background, showing a message and either a pair of
 * buttons or a single confirm button. Its content comes from a TipDialogOptions object. Setters
 * called before the view exists fill that object and create it when needed. onViewCreated binds
 * the views with Butter Knife and then copies the message, both button texts and all three
 * listeners into them. A neutral listener switches the layout to the single button; without one
 * the pair is shown.
 */
package com.mt.marryyou.module.register.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;

public class MyTipDialog extends ProgressDialogFragment {

    @Bind(R.id.tv_msg)
    TextView tv_msg;
    @Bind(R.id.tv_left_btn)
    TextView tv_left_btn;
    @Bind(R.id.tv_right_btn)
    TextView tv_right_btn;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;

    @Bind(R.id.rl_btn)
    RelativeLayout rl_btn;
    /**
     * Null until a setter or setConfig runs. It is not written to the saved state, so a dialog the
     * system recreates starts with no config and shows the layout defaults.
     */
    private TipDialogOptions config;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_dialog_cert_tip, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, and the no-title theme removes the title bar so the content can
        // fill the window.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the superclass state is saved; config is not added to outState.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // The window is stretched across the whole screen and painted translucent black, with
        // alpha cc, which is 204 of 255.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        win.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist only from here on. Config changes made after this call are not reflected
        // on screen.
        ButterKnife.bind(this, view);
        if (config != null) {

            //只给定一个选项，或不给定
            if (config.getNeutralListener() != null) {
                rl_btn.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.VISIBLE);
            } else {
                rl_btn.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
            }
            // A null message or button text shows as an empty label.
            tv_msg.setText(config.getMessage());
            tv_left_btn.setText(config.getCancelText());
            tv_left_btn.setOnClickListener(config.getCancelListener());
            tv_right_btn.setText(config.getConfirmText());
            tv_right_btn.setOnClickListener(config.getConfirmListener());
            // With no neutral listener this attaches a null listener to the hidden confirm button.
            tv_confirm.setOnClickListener(config.getNeutralListener());
        }
    }

    /**
     * Each setter creates the shared config if needed, so the setters can be called in any order
     * as long as it is before the view is created.
     */
    public void setMessage(String message) {
        if (config == null) {
            config = new TipDialogOptions();
        }
        config.setMessage(message);
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        if (config == null) {
            config = new TipDialogOptions();
        }
        config.setConfirmText(text);
        config.setConfirmListener(listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        if (config == null) {
            config = new TipDialogOptions();
        }
        config.setCancelText(text);
        config.setCancelListener(listener);
    }

    public void setRightListener(View.OnClickListener listener) {
        if (config == null) {
            config = new TipDialogOptions();
        }
        config.setNeutralListener(listener);
    }


    /**
     * Replaces whatever earlier setter calls built; null makes onViewCreated leave every view at
     * its layout default.
     */
    public void setConfig(TipDialogOptions config) {
        this.config = config;
    }
}
