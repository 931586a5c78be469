/*
 * Shows a full-screen, dimmed dialog with male and female options. A tap on either option
 * dismisses the dialog. It then posts a PickerResultEvent on the default EventBus, carrying the
 * chosen text for the rl_gender id, so the result reaches subscribers rather than a direct
 * listener.
 */
package com.mt.marryyou.common.dialog;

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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.common.event.PickerResultEvent;

public class GenderSelectDialogFragment extends ProgressDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, and the theme drops the title bar.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The dialog already exists at this point, so its window is made full-size and centered,
        // with a translucent black background, before the base class runs.
        Window window = getDialog().getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gender_select, container, false);
        // The root view has its own click listener, separate from the two option views that
        // ButterKnife binds.
        view.setOnClickListener(new GenderSelectOnClickListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tv_male, R.id.tv_female})
    public void onViewClick(View view) {
        // Dismisses first and then posts; the two branches differ only in the text, 男 or 女.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_male:
                PickerResultEvent male = new PickerResultEvent(4, R.id.rl_gender, "男", "");
                de.greenrobot.event.EventBus.getDefault().post(male);
                break;
            case R.id.tv_female:
                PickerResultEvent female = new PickerResultEvent(4, R.id.rl_gender, "女", "");
                de.greenrobot.event.EventBus.getDefault().post(female);
                break;
        }
    }


}
