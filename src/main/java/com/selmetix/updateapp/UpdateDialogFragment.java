/*
 * Update prompt as a DialogFragment: onCreate takes the theme from the DialogStyle argument,
 * onCreateView fills the layout from the UpdateInfo and flags in the arguments, and the buttons
 * report to a DialogActionListener before the dialog closes. The arguments bundle must be set
 * before the fragment is created and must hold the update info; the listener may be absent.
 */
package com.selmetix.updateapp;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Shows the new version, its description and size; "update" downloads or installs it.
 */
public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    public interface DialogActionListener {
        void onConfirm(boolean isDownloaded);

        void onIgnoreChanged(boolean checked);
    }

    private DialogActionListener listener;
    /**
     * Copied from the arguments in onCreateView and passed back through onConfirm.
     */
    private boolean downloaded;

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogStyle style = (DialogStyle) getArguments().getSerializable("arg_key_dialog_style");
        // A missing style gives theme 0, which leaves DialogFragment to pick its default theme for
        // STYLE_NO_TITLE.
        setStyle(STYLE_NO_TITLE, style == null ? 0 : style.theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        Bundle args = getArguments();
        UpdateInfo info = (UpdateInfo) args.getSerializable("arg_key_update_info");
        downloaded = args.getBoolean("arg_key_downloaded");
        boolean force = args.getBoolean("arg_key_forceupdate");
        ((TextView) view.findViewById(R.id.tv_version)).setText(
                "最新版本：" + info.getLatestVersion() + "  大小：" + info.getLatestAppSize());
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(info.getLatestUpdateContent());
        view.findViewById(R.id.tv_apk_is_downloaded).setVisibility(downloaded ? View.VISIBLE : View.GONE);
        CheckBox ignore = (CheckBox) view.findViewById(R.id.cb_ignore);
        // A forced update hides the ignore box, so the user cannot opt out of it.
        ignore.setVisibility(force ? View.GONE : View.VISIBLE);
        ignore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) listener.onIgnoreChanged(isChecked);
            }
        });
        view.findViewById(R.id.tv_update).setOnClickListener(this);
        view.findViewById(R.id.tv_delay).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_update && listener != null) {
            listener.onConfirm(downloaded);
        }
        // Both buttons dismiss; only tv_update reaches the listener, so tv_delay just closes the
        // dialog.
        dismiss();
    }
}
