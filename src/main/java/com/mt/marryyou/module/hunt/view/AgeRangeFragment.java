/*
 * Dialog that lets the user pick a lower and an upper age from two lists of 18 to 100 and reports
 * the choice to its parent fragment. onCreate takes the listener from the parent fragment,
 * onCreateView builds the lists, and onViewCreated lets ButterKnife attach the three button
 * handlers, which route to onViewClick. startAge and endAge hold the current picks and start at
 * "18"; the item-click listeners receive this fragment. Confirm puts the pair in order before
 * calling back, while cancel and clear only notify and close.
 */
package com.mt.marryyou.module.hunt.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.module.hunt.adapter.SuffixAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 年龄段选择对话框页。
 */
public class AgeRangeFragment extends ProgressDialogFragment {

    /**
     * Set only when the parent fragment implements the interface; a hosting activity is not
     * checked.
     */
    OnAgeRangeChangeListener listener;

    ListView lvStart, lvEnd;

    List<String> ages;

    String startAge, endAge;

    SuffixAdapter adapter;

    public interface OnAgeRangeChangeListener {
        /**
         * 取消点击回调
         */
        void onCancel();

        /**
         * 确定范围回调
         *
         * @param ageRange  较小的年龄
         * @param ageRange2 较大的年龄
         */
        void onRangeConfirmed(String ageRange, String ageRange2);

        /**
         * 清空回调
         */
        void onClear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof OnAgeRangeChangeListener) {
            listener = (OnAgeRangeChangeListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must happen before the dialog's content is set, otherwise the dialog keeps its title
        // area.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the height dialog layout, which provides lv_start, lv_end and the three buttons.
        View rootView = inflater.inflate(R.layout.hunt_fragment_high_range, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    private void initViews(View view) {
        lvStart = (ListView) view.findViewById(R.id.lv_start);
        lvEnd = (ListView) view.findViewById(R.id.lv_end);

        ages = new ArrayList<>();
        // 83 entries, with "18" at index 0 and "100" at index 82, so checking item 0 below matches
        // the initial values.
        for (int i = 18; i <= 100; i++) {
            ages.add("" + i);
        }
        startAge = "18";
        endAge = "18";

        // One adapter instance backs both lists, so they always show the same ages.
        adapter = new SuffixAdapter<>(getActivity(), R.layout.item_annual_income, ages);
        lvStart.setAdapter(adapter);
        lvStart.setItemChecked(0, true);
        lvStart.setOnItemClickListener(new AgeRangeFirstItemListener(this));

        lvEnd.setAdapter(adapter);
        lvEnd.setItemChecked(0, true);
        lvEnd.setOnItemClickListener(new AgeRangeSecondItemListener(this));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                listener.onCancel();
                dismiss();
                break;
            case R.id.tv_confirm:
                // Compares numerically, not in string order; for example, start "30" and end "25"
                // are swapped, so the listener gets ("25", "30"). Equal values pass unchanged.
                if (Integer.parseInt(startAge) > Integer.parseInt(endAge)) {
                    //交换值
                    String temp = endAge;
                    endAge = startAge;
                    startAge = temp;
                }
                listener.onRangeConfirmed(startAge, endAge);
                dismiss();
                break;
            case R.id.tv_clear:
                // Here dismiss() runs before the callback; cancel and confirm call it after.
                dismiss();
                listener.onClear();
                break;
            default:
                break;
        }
    }
}
