/*
 * Dialog fragment that shows a title-less list of string choices taken from its arguments and
 * reports a tap as an event. onCreateView inflates the layout, and then onViewCreated binds the
 * list fields before filling the first list. The arguments must hold a "start_data" string array
 * and an int "type". The type is copied into every posted IndexedLabel, so subscribers can tell
 * which picker sent it.
 */
package com.mt.marryyou.module.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.module.hunt.adapter.SuffixAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog fragment for picking a value from a list.
 */
public class ContentSeleteFragment extends DialogFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initListViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so this happens
        // ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_content_select, container, false);
    }

    @Bind(R.id.lv_start)
    ListView lv_start;
    @Bind(R.id.lv_end)
    ListView lv_end;

    private void initListViews() {
        String[] startRadius = getArguments().getStringArray("start_data");
        List<String> list = new ArrayList<>();
        // Copies the argument array into a list for the adapter; the "start_data" array must be
        // present or the loop cannot run.
        for (String value : startRadius) {
            list.add(value);
        }
        // Bundle.getInt yields 0 when "type" was not supplied.
        final int type = getArguments().getInt("type");
        SuffixAdapter<String> startRadiusAdapter = new SuffixAdapter<String>(getActivity(), R.layout.item_annual_income, list);
        lv_start.setAdapter(startRadiusAdapter);
        // Opens the list scrolled to its middle: 9 entries give 9 / 2 = 4, the fifth row.
        lv_start.setSelection(list.size() / 2);
        lv_start.setOnItemClickListener(new ContentItemClickListener(this, startRadiusAdapter, type));
    }


}
