/*
 * Dialog for choosing a height range from two lists and returning it to the parent fragment. The
 * lower list runs from 140 to 200 and the upper from 145 to 200, each with its own adapter;
 * startValue and endValue begin at the first entry of each, and the item-click listeners receive
 * this fragment. Button taps arrive through ButterKnife at onViewClick, which confirms, cancels or
 * clears and then closes the dialog.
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
 * 身高范围选择对话框页
 */
public class HighRangeFragment extends ProgressDialogFragment {

    /**
     * Null unless the parent fragment implements OnHighRangeChangeListener.
     */
    OnHighRangeChangeListener listener;

    ListView lvStart, lvEnd;

    List<String> startList, endList;

    String startValue, endValue;

    SuffixAdapter startAdapter, endAdapter;

    public interface OnHighRangeChangeListener {
        /**
         * 取消点击回调
         */
        void onCancel();

        /**
         * 确定范围回调
         *
         * @param range  较小的身高
         * @param range2 较大的身高
         */
        void onRangeConfirmed(String range, String range2);

        /**
         * 清空回调
         */
        void onClear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof OnHighRangeChangeListener) {
            listener = (OnHighRangeChangeListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before the view is inflated and the content is set, so the dialog shows no title
        // bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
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

        startList = new ArrayList<>();
        // 61 values; index 0 is "140", matching startValue and the item checked below.
        for (int i = 140; i <= 200; i++) {
            startList.add(i + "");
        }
        startValue = "140";

        endList = new ArrayList<>();
        // 56 values starting at "145", so the two lists are offset by five and their indexes do
        // not line up.
        for (int i = 145; i <= 200; i++) {
            endList.add(i + "");
        }
        endValue = "145";
        // Separate adapters are needed because the two lists hold different values, unlike the age
        // dialog, which shares one.
        startAdapter = new SuffixAdapter<>(getActivity(), R.layout.item_annual_income, startList);
        lvStart.setAdapter(startAdapter);
        lvStart.setItemChecked(0, true);
        lvStart.setOnItemClickListener(new HighRangeItemClickListener(this));
        endAdapter = new SuffixAdapter<>(getActivity(), R.layout.item_annual_income, endList);
        lvEnd.setAdapter(endAdapter);
        lvEnd.setItemChecked(0, true);
        lvEnd.setOnItemClickListener(new HighRangeSubItemClickListener(this));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                listener.onCancel();
                dismiss();
                break;
            case R.id.tv_confirm:
                // The lists overlap, so the start pick can exceed the end; for example, start
                // "180" and end "160" are swapped and the listener receives ("160", "180").
                // parseInt needs both values to be whole-number strings, which the initial values
                // are.
                if (Integer.parseInt(startValue) > Integer.parseInt(endValue)) {
                    //交换值
                    String temp = endValue;
                    endValue = startValue;
                    startValue = temp;
                }
                listener.onRangeConfirmed(startValue, endValue);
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
