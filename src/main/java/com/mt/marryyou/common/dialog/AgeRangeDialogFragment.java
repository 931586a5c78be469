/*
 * Shows a dialog with two lists of ages from 18 to 100 for picking the lower and upper bounds of a
 * partner's age range. On confirm the two picked values are put in numeric order and sent through
 * MateAskApi as one "start-end" string in a SpouseCriteria, with a progress dialog shown while the
 * request runs. The clear button sends 不限 instead and appears only when the arguments ask for it.
 * Cancel just dismisses.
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

import java.util.ArrayList;
import java.util.List;

public class AgeRangeDialogFragment extends ProgressDialogFragment {

    /**
     * Boolean argument; when it is absent or false, tv_clear is hidden.
     */
    public static final String KEY_SHOULD_SHOW_UNLIMIT = "key_should_show_unlimit";

    ListView startListView;
    ListView endListView;
    List<String> ageItems;
    SuffixAdapter rangeAdapter;
    /**
     * Set only when the parent fragment implements AgeRangeListener; otherwise it stays null.
     */
    AgeRangeListener rangeListener;

    /**
     * Both values are parsed with Integer.parseInt on confirm, so they must hold whole numbers.
     */
    String startValue;
    String endValue;

    private boolean showUnlimit;

    @Bind(R.id.tv_clear)
    TextView tv_clear;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof AgeRangeListener) {
            rangeListener = (AgeRangeListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs in onCreateView, before the dialog's content is set, because the platform requires
        // window features to be requested that early.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.hunt_fragment_high_range, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before tv_clear is touched below, since the field stays null until it is bound.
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
        ageItems = new ArrayList<>();
        // 18 to 100 inclusive gives 83 entries.
        for (int i = 18; i <= 100; i++) {
            ageItems.add(i + "");
        }
        // Both bounds start at the first entry, so confirm has a parseable pair before anything
        // else assigns them.
        startValue = 18 + "";
        endValue = 18 + "";

        rangeAdapter = new SuffixAdapter<>(getActivity(), R.layout.item_annual_income, ageItems);
        startListView.setAdapter(rangeAdapter);
        startListView.setOnItemClickListener(new AgeRangeMinItemClickListener(this));

        // The end list shares the start list's adapter and item data.
        endListView.setAdapter(rangeAdapter);
        endListView.setOnItemClickListener(new AgeRangeMaxItemClickListener(this));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The values are compared as numbers, not strings. A start of 30 and an end of 25
                // are swapped and submitted as 25-30. A start of 100 against an end of 99 is also
                // ordered correctly, which a string comparison would miss.
                int mRangeBegin = Integer.parseInt(startValue);
                int mRangeEnd = Integer.parseInt(endValue);
                if (mRangeBegin > mRangeEnd) {
                    String temp = endValue;
                    endValue = startValue;
                    startValue = temp;
                }
                submitAge(startValue + "-" + endValue);
                break;
            case R.id.tv_clear:
                submitAge("不限");
                break;
        }
    }

    private void submitAge(final String age) {
        showProgressDialog();
        SpouseCriteria criteria = new SpouseCriteria();
        criteria.setAge(age);
        MateAskApi.getInstance().submitMateAsk(criteria, new AgeRangeRequestCallback(AgeRangeDialogFragment.this, age));
    }

    public interface AgeRangeListener {

        void onAgeRangeChosen(String start, String end);

    }
}
