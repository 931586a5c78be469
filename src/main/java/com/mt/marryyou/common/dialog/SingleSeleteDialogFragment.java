/*
 * Shows a title-less dialog that lists strings passed in its arguments. After binding,
 * populateStartList copies the start_data array into a SuffixAdapter for lv_start. It then
 * attaches a SingleSelectItemClickListener built from this fragment, the adapter and the type
 * argument.
 */
package com.mt.marryyou.common.dialog;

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

import java.util.ArrayList;

public class SingleSeleteDialogFragment extends ProgressDialogFragment {


    @Bind(R.id.lv_start)
    ListView lv_start;
    @Bind(R.id.lv_end)
    ListView lv_end;


    /**
     * Read from KEY_EDIT_TYPE in populateStartList; getInt gives 0 when the key is absent.
     */
    int editType;

    public static final String KEY_EDIT_TYPE = "edit_type";
    public static final int EDIT_TYPE_ONE = 1;
    public static final int EDIT_TYPE_TWO = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_content_select, container, false);
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);


        populateStartList();
    }

    private void populateStartList() {
        // start_data must be present, because a missing array comes back null and the loop below
        // would throw.
        String[] start = getArguments().getStringArray("start_data");
        editType = getArguments().getInt(KEY_EDIT_TYPE);
        ArrayList<String> startList = new ArrayList<>();
        for (String str : start) {
            startList.add(str);
        }
        // A missing type reads as 0 and is passed to the item click listener unchanged.
        int type = getArguments().getInt("type");
        SuffixAdapter<String> adapter = new SuffixAdapter<>(getActivity(), R.layout.item_annual_income, startList);
        lv_start.setAdapter(adapter);
        lv_start.setOnItemClickListener(new SingleSelectItemClickListener(this, adapter, type));
    }


}
