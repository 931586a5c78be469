/*
 * A full-screen dialog fragment with a dimmed background, whose buttons are set up from a
 * TipDialogOptions object. Setter calls made before the view exists fill that object and create it
 * on first use. After Butter Knife binds the views, onViewCreated applies the object: it shows or
 * hides the button row and attaches the cancel and confirm listeners. Setter calls made after
 * onViewCreated change the options but never reach the views already shown.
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

public class BaseProfileAuthDialog extends ProgressDialogFragment {

    @Bind(R.id.tv_left_btn)
    TextView tv_left_btn;
    @Bind(R.id.tv_right_btn)
    TextView tv_right_btn;

    @Bind(R.id.rl_btn)
    RelativeLayout rl_btn;
    /**
     * Null until a setter or setConfig runs; all setters share this one object.
     */
    private TipDialogOptions config;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_baseprofileauth, container, false);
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
        // The fields are bound here, so they are null before this point.
        ButterKnife.bind(this, view);
        // Without a config the layout's defaults stay in place and no click listeners are
        // attached.
        if (config != null) {
            //只给定一个选项，或不给定
            if (config.getNeutralListener() != null) {
                rl_btn.setVisibility(View.GONE);
            } else {
                rl_btn.setVisibility(View.VISIBLE);
            }
            // A null listener leaves that button with no click action.
            tv_left_btn.setOnClickListener(config.getCancelListener());
            tv_right_btn.setOnClickListener(config.getConfirmListener());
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
     * Replaces whatever earlier setter calls built; null makes onViewCreated skip all
     * configuration.
     */
    public void setConfig(TipDialogOptions config) {
        this.config = config;
    }
}
