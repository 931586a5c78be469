/*
 * Loading dialog using the Dialog_Fullscreen style. The constructor inflates view_loading, centres
 * the window, gives the progress bar the loading_icon drawable and colours the ll_pb container
 * with the given color. showPercent later reveals the percentage text. The dialog dismisses itself
 * as soon as its window loses focus.
 */
package com.mt.marryyou.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.marryyou.R;

public class LoadingDialog extends Dialog{

    private TextView percentView;

    public LoadingDialog(Context context, int color) {
        this(context, R.style.Dialog_Fullscreen, color);
    }

    public LoadingDialog(Context context) {
        // Color 0 is fully transparent, so the ll_pb container gets no visible background.
        this(context, R.style.Dialog_Fullscreen,0);
    }

    public LoadingDialog(Context context, int theme,int color) {
        super(context, theme);
        this.setContentView(R.layout.view_loading);
        // With no context the remaining setup is skipped, including the lookup of percentView.
        if (this.getContext() == null)
            return;
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        ProgressBar v = (ProgressBar)this.findViewById(R.id.loadingView);
        v.setVisibility(View.VISIBLE);

        Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.loading_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        v.setIndeterminateDrawable(drawable);

        percentView = (TextView)this.findViewById(R.id.tv_upload_percent);
        findViewById(R.id.ll_pb).setBackgroundColor(color);
    }

    /**
     * Needs the full constructor to have run; the given text is formatted into the upload_percent
     * string resource.
     */
    public void showPercent(String percent){
        percentView.setVisibility(View.VISIBLE);
        percentView.setText(getContext().getString(R.string.upload_percent,percent));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Any focus loss, such as another window coming to the front, closes the dialog.
        if (!hasFocus)
            this.dismiss();
    }
}
