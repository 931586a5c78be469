/*
 * Single-choice dialog listing annual incomes from the annual_income_array resource, with "不限"
 * inserted first. A tap hands the chosen string to the parent fragment's listener, posts it on the
 * default EventBus inside a TextPair, then closes the dialog, so direct and event-based consumers
 * both see the same value.
 */
package com.mt.marryyou.module.hunt.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.module.hunt.adapter.SuffixAdapter;
import com.mt.marryyou.module.hunt.model.TextPair;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 年收入对话框页
 */
public class AnnualIncomeRangeFragment extends ProgressDialogFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_start)
    ListView lv_start;

    SuffixAdapter adapter;

    private List<String> incomes;

    /**
     * Assigned in onCreate only when the parent fragment implements OnIncomeSelectedListener.
     */
    OnIncomeSelectedListener listener;

    public interface OnIncomeSelectedListener {

        /**
         * 选中点击回调
         *
         * @param income 收入值
         */
        void onIncomeSelected(String income);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof OnIncomeSelectedListener) {
            listener = (OnIncomeSelectedListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.hunt_fragment_annual_income_range, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        // Filled from the freshly inflated view so the adapter can be attached right away.
        lv_start = (ListView) view.findViewById(R.id.lv_start);

        String[] stringArray = getResources().getStringArray(R.array.annual_income_array);
        incomes = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            incomes.add(stringArray[i]);
        }
        // Inserting at 0 shifts every resource entry down by one: position 0 is "不限" and position
        // k is array entry k-1. For example, three resource entries give a list of four items.
        incomes.add(0, "不限");

        adapter = new SuffixAdapter<>(getActivity(), R.layout.item_annual_income, incomes);
        lv_start.setAdapter(adapter);
        lv_start.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes incomes directly because the same list backs the adapter.
        String income = incomes.get(position);
        listener.onIncomeSelected(income);

        TextPair pair = new TextPair();
        pair.setContent(income);
        //发送所选收入的事件
        EventBus.getDefault().post(pair);

        // Dismissed last, after both the callback and the event have gone out.
        dismiss();
    }
}
