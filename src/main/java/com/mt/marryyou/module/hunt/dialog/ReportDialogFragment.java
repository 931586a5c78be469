/*
 * Shows a dialog with no title bar that lists the report reasons from the report_array string
 * resource. onCreateView inflates the layout, and onViewCreated then binds lv_content and fills
 * it. A tap is handled by ReportItemClickListener, which reads reportItems and listener directly
 * through package access, dismisses the dialog, and passes the chosen text to any listener set
 * with setOnReportSelectedListener.
 */
package com.mt.marryyou.module.hunt.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.module.hunt.adapter.SuffixAdapter;

import java.util.Arrays;
import java.util.List;

public class ReportDialogFragment extends ProgressDialogFragment {
    @Bind(R.id.lv_content)
    ListView lv_content;

    public void setOnReportSelectedListener(OnReportSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Can stay null; the click handler checks for null before calling it.
     */
    OnReportSelectedListener listener;

    /**
     * Filled in onViewCreated, and its order matches the adapter rows, so a tapped position
     * indexes straight into it.
     */
    List<String> reportItems;


    public interface OnReportSelectedListener {
        void onReportSelected(String reportContent);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requesting the no-title feature here happens before the dialog's content is shown, which
        // Android requires for window features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.hunt_ta_dialog_report, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before lv_content is used below, or the field would still be null.
        ButterKnife.bind(this, view);

        // Arrays.asList gives a fixed-size list in resource order, so list positions line up with
        // the array entries.
        reportItems = Arrays.asList(getResources().getStringArray(R.array.report_array));
        SuffixAdapter adapter = new SuffixAdapter<String>(getActivity(), R.layout.item_annual_income, reportItems);
        lv_content.setAdapter(adapter);
        lv_content.setOnItemClickListener(new ReportItemClickListener(this));
    }
}
