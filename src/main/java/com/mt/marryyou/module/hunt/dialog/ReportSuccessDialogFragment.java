/*
 * Shows a full-screen confirmation that a report succeeded and closes it when tv_confirm is
 * tapped. onCreate selects a theme with no title bar before the dialog is built. onActivityCreated
 * then sets up the dialog window: centered, stretched to match the parent in both directions, and
 * drawn over a translucent black background. onViewCreated wires the confirm view to this
 * fragment's onClick, which dismisses the dialog.
 */
package com.mt.marryyou.module.hunt.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;

public class ReportSuccessDialogFragment extends ProgressDialogFragment implements View.OnClickListener {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reportsuccess, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, and onCreate comes before that.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The dialog already exists by this callback, so its window can be changed before the
        // super call.
        Window window = getDialog().getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The color is in ARGB form, so cc is the alpha over black, which dims the screen behind
        // the message instead of hiding it.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_confirm is handled; clicks from any other view id do nothing.
        switch (v.getId()){
            case R.id.tv_confirm://确定
                dismiss();
                break;
        }
    }
}
