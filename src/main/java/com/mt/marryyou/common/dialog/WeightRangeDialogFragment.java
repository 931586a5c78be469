/*
 * Lets the user pick a weight range from two lists of 30 to 200 kg and submits it through
 * MateAskApi as the spouse-criteria weight. onCreate takes the parent fragment as the listener
 * when it implements OnRangeSelectedListener. onCreateView builds both lists over one shared
 * adapter, and onViewCreated shows or hides the clear option from the arguments. Confirm orders
 * the two values and submits a string such as 50kg-70kg. Clear submits a fixed text instead of a
 * range. Each submission shows a progress dialog and then hands the request to a callback.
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

public class WeightRangeDialogFragment extends ProgressDialogFragment {

    private static final String TAG = "WeightRangeDialogFragment";
    @Bind(R.id.tv_clear)
    TextView tv_clear;


    ListView listStart, listEnd;
    SuffixAdapter adapter;
    /**
     * Stays null unless the parent fragment implements OnRangeSelectedListener; the host activity
     * is not checked.
     */
    OnRangeSelectedListener listener;
    List<String> weights;
    /**
     * Both start as the first entry of R.array.weight_array and are compared as integers on
     * confirm.
     */
    String startValue, endValue;
    public static final String KEY_SHOULD_SHOW_UNLIMIT = "key_should_show_unlimit";
    private boolean shouldShowUnlimit;

    public interface OnRangeSelectedListener {
        void onRangeSelected(String startRange, String endRange);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断父Fragment是否实现OnRangeSelectedListener
        if (this.getParentFragment() instanceof OnRangeSelectedListener) {
            listener = (OnRangeSelectedListener) this.getParentFragment();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set, so it runs here and
        // not in onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.hunt_fragment_high_range, container, false);
        // The lists are found with findViewById, so they are ready before ButterKnife binds
        // tv_clear in onViewCreated.
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, or without the key, the clear option stays hidden.
            shouldShowUnlimit = bundle.getBoolean(KEY_SHOULD_SHOW_UNLIMIT, false);
        }
        if (shouldShowUnlimit) {
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            tv_clear.setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {
        listStart = (ListView) view.findViewById(R.id.lv_start);
        listEnd = (ListView) view.findViewById(R.id.lv_end);
        String[] array = getResources().getStringArray(R.array.weight_array);
        weights = new ArrayList<>();
        // Gives 171 entries, 30 through 200 inclusive, regardless of the resource array read
        // above.
        for (int i = 30; i <= 200; i++) {
            weights.add(i + "");
        }
        startValue = array[0];
        endValue = array[0];

        // One adapter backs both lists, so they always show the same items with the kg suffix.
        adapter = new SuffixAdapter<String>(getActivity(), R.layout.item_annual_income, weights);
        adapter.setSuffix("kg");
        listStart.setAdapter(adapter);
        listStart.setOnItemClickListener(new WeightRangeLowItemClickListener(this));
        listEnd.setAdapter(adapter);
        listEnd.setOnItemClickListener(new WeightRangeHighItemClickListener(this));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // A reversed pair is swapped, so picking 80 as the start and 60 as the end submits
                // 60kg-80kg. parseInt throws if either value is not plain digits.
                if (Integer.parseInt(startValue) > Integer.parseInt(endValue)) {
                    String temp = endValue;
                    endValue = startValue;
                    startValue = temp;
                }
                submitWeight(startValue + "kg" + "-" + endValue + "kg");
                break;
            case R.id.tv_clear:
                submitWeight("不限");
                break;
        }

    }

    private void submitWeight(String weight) {
        showProgressDialog();
        SpouseCriteria mCriteria = new SpouseCriteria();
        mCriteria.setWeight(weight);
        // The request carries only the weight on a new SpouseCriteria, and the callback receives
        // this fragment and the submitted string.
        MateAskApi.getInstance().submitMateAsk(mCriteria, new WeightRangeRequestCallback(this, weight));
    }
}
