/*
 * Shows a dialog with two lists of heights from 140 to 200 for picking a partner's height range,
 * using the same layout as the age dialog. Confirm puts the two picks in numeric order and submits
 * "start-end" as the height field of a SpouseCriteria through MateAskApi, behind a progress
 * dialog. The optional clear button submits 不限 instead. showToast is overridden so that a toast
 * also closes that progress dialog.
 */
package com.mt.marryyou.common.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.module.hunt.adapter.SuffixAdapter;
import com.mt.marryyou.module.main.bean.SpouseCriteria;
import com.mt.marryyou.module.mine.api.MateAskApi;
import com.mt.marryyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HighRangeDialogFragment extends ProgressDialogFragment {

    /**
     * Same key string as the age dialog; a false or missing value hides tv_clear.
     */
    public static final String KEY_SHOULD_SHOW_UNLIMIT = "key_should_show_unlimit";

    ListView startListView;
    ListView endListView;
    List<String> heightItems;
    SuffixAdapter rangeAdapter;
    /**
     * Assigned only when the parent fragment implements HighRangeListener; otherwise null.
     */
    HighRangeListener rangeListener;

    String startValue;
    String endValue;

    private boolean showUnlimit;

    @Bind(R.id.tv_clear)
    TextView tv_clear;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof HighRangeListener) {
            rangeListener = (HighRangeListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before the dialog's content is set, which is why it runs here in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.hunt_fragment_high_range, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds tv_clear before its visibility is set; without this the field would be null.
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            showUnlimit = args.getBoolean(KEY_SHOULD_SHOW_UNLIMIT, false);
        }
        if (showUnlimit) {
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            tv_clear.setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {

        startListView = (ListView) view.findViewById(R.id.lv_start);
        endListView = (ListView) view.findViewById(R.id.lv_end);
        heightItems = new ArrayList<>();
        // 140 to 200 inclusive gives 61 entries.
        for (int i = 140; i <= 200; i++) {
            heightItems.add(i + "");
        }
        // Both bounds start at 140 so that confirm can parse them before any other assignment.
        startValue = 140 + "";
        endValue = 140 + "";

        rangeAdapter = new SuffixAdapter<>(getActivity(), R.layout.item_annual_income, heightItems);
        startListView.setAdapter(rangeAdapter);
        startListView.setOnItemClickListener(new HighRangeMinItemListener(HighRangeDialogFragment.this));
        // One adapter backs both lists.
        endListView.setAdapter(rangeAdapter);
        endListView.setOnItemClickListener(new HighRangeMaxItemListener(HighRangeDialogFragment.this));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The comparison is numeric. A start of 175 and an end of 160 are swapped and
                // submitted as 160-175, while equal picks such as 140 and 140 submit 140-140.
                int mRangeBegin = Integer.parseInt(startValue);
                int mRangeEnd = Integer.parseInt(endValue);
                if (mRangeBegin > mRangeEnd) {

                    String temp = endValue;
                    endValue = startValue;
                    startValue = temp;

                }
                submitHigh(startValue + "-" + endValue);
                break;
            case R.id.tv_clear:
                submitHigh("不限");
                break;
        }
    }

    /**
     * The progress dialog is shown before the request, and the callback receives this fragment
     * together with the submitted range.
     */
    private void submitHigh(final String highRange) {
        showProgressDialog();
        SpouseCriteria criteria = new SpouseCriteria();
        criteria.setHigh(highRange);
        MateAskApi.getInstance().submitMateAsk(criteria, new HighRangeRequestCallback
                (HighRangeDialogFragment.this, highRange));
    }


    /**
     * Hides the progress dialog opened by submitHigh first, then shows the message on the hosting
     * activity.
     */
    @Override
    public void showToast(String message) {
        hideProgressDialog();
        ToastUtils.showToast(getActivity(), message);
    }

    public interface HighRangeListener {

        void onHighRangeChosen(String start, String end);

    }
}
