/*
 * Shows a full-screen confirm dialog with a message and two text buttons whose texts and click
 * listeners come from the TipDialogOptions held in params. Callers fill params through the setters
 * or setParams before the view is created. onViewCreated binds the views and copies params into
 * them only once, so setter calls made after that do not change what is shown. Each setter creates
 * params on first use, so the setters can be called in any order.
 */
package com.mt.marryyou.module.square.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;

public class ConfirmStartBoxDialog extends ProgressDialogFragment{

    @Bind(R.id.tv_msg)
    TextView tv_msg;
    @Bind(R.id.tv_left_btn)
    TextView tv_left_btn;
    @Bind(R.id.tv_right_btn)
    TextView tv_right_btn;

    /**
     * Stays null until a setter or setParams runs. While it is null, the views keep the layout's
     * own texts and get no listeners.
     */
    private TipDialogOptions params;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sqaure_start_box, container, false);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, paired with the platform's full-screen, no-title theme.
        setStyle(0,android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Centres the window and sizes it to fill the screen. The translucent black background
        // dims whatever lies behind the dialog.
        window.getAttributes().gravity = Gravity.CENTER;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if(params!=null){
            tv_msg.setText(params.getMessage());
            tv_left_btn.setText(params.getCancelText());
            tv_left_btn.setOnClickListener(params.getCancelListener());
            tv_right_btn.setText(params.getConfirmText());
            tv_right_btn.setOnClickListener(params.getConfirmListener());
        }

    }

    public void setMessage(String str){
        if(params==null){
            params = new TipDialogOptions();
        }
        params.setMessage(str);
    }

    /**
     * Stores str as the confirm text and listener as the confirm listener, and onViewCreated puts
     * both on tv_right_btn.
     */
    public void setRightLabelAndLeftListener(String str,View.OnClickListener listener){
        if(params==null){
            params = new TipDialogOptions();
        }
        params.setConfirmText(str);
        params.setConfirmListener(listener);
    }
    /**
     * Stores the cancel text and listener, and onViewCreated puts both on tv_left_btn.
     */
    public void setLeftLabelAndRightListener(String str,View.OnClickListener listener){
        if(params==null){
            params = new TipDialogOptions();
        }
        params.setCancelText(str);
        params.setCancelListener(listener);
    }

    public void setRightListener(View.OnClickListener listener){
        if(params==null){
            params = new TipDialogOptions();
        }
        params.setConfirmListener(listener);
    }

    /**
     * Replaces any options the setters built. Passing null leaves the views unfilled.
     */
    public void setParams(TipDialogOptions params){
        this.params = params;
    }
}
