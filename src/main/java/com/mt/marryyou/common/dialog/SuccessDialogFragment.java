/*
 * Shows a full-screen, translucent black dialog carrying a single message taken from its
 * arguments. A tap anywhere on its container closes it. Unless auto-close is turned off, it also
 * closes itself three seconds after its view is created, provided it is still visible then.
 */
package com.mt.marryyou.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;

public class SuccessDialogFragment extends ProgressDialogFragment {
    public static final String ARG_KEY_MESSAGE = "args_key_message";
    public static final String ARG_KEY_AUTO_CLOSE = "args_key_auto_close";

    /**
     * Passing 1 under ARG_KEY_AUTO_CLOSE keeps the dialog open until it is tapped. Any other
     * value, or no value, closes it after 3000 ms.
     */
    public static final int AUTO_CLOSE_DISABLED = 1;

    TextView messageView;
    LinearLayout containerLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with a full-screen theme that has no
        // title bar.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // These attributes are set on the dialog's window, before super runs.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Stretches the window to fill the screen behind a translucent black background, alpha cc
        // out of ff.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_success, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments Bundle must be set, since it is read without a null check. The message
        // text comes from the "msg" key.
        Bundle data = getArguments();
        String message = data.getString("msg");
        int autoCloseFlag = 0;
        try {
            autoCloseFlag = data.getInt(ARG_KEY_AUTO_CLOSE, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        messageView = (TextView) view.findViewById(R.id.tv_msg);
        messageView.setText(message);
        containerLayout = (LinearLayout) view.findViewById(R.id.ll_container);
        containerLayout.setOnClickListener(new SuccessContainerClickListener(this));
        if (autoCloseFlag == AUTO_CLOSE_DISABLED) {
            return;
        }
        // The Handler is bound to the looper of the calling thread, the UI thread here. The
        // runnable therefore dismisses the dialog on that thread after 3000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new SuccessAutoCloseRunnable(this), 3000L);
    }
}
