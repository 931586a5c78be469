/*
 * Hosts SpouseCriteriaFragment for editing a search Filter and hands the chosen Filter back to the
 * caller. onCreate reads the incoming Filter, shows its summary in tv_search_title, passes it to
 * the fragment as an argument and registers with EventBus. The right button cancels until
 * setRightButtonText switches its label to 确定, after which it asks the fragment to confirm.
 * returnFilter then sets RESULT_OK with the Filter and closes the screen.
 */
package com.mt.marryyou.module.hunt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.hunt.bean.Filter;
import com.mt.marryyou.module.hunt.model.TextPair;

import de.greenrobot.event.EventBus;

public class SpouseCriteriaActivity extends BaseActivity {

    public static final String EXTRA_KEY_SPOUSE_CRITERIA = "extra_key_spouse_criteria";
    public static final String EXTRA_KEY_BLUR_BG = "extra_key_blur_bg";
    private SpouseCriteriaFragment criteriaFragment;
    private Filter filter;
    @Bind(R.id.tv_search_title)
    TextView tv_search_title;
    @Bind(R.id.ll_bg)
    LinearLayout ll_bg;

    @Override
    public void initViews() {
        leftView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.GONE);
        titleView.setText("筛选");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hunt_activity_spouse_criteria);
        if (criteriaFragment == null) {
            criteriaFragment = new SpouseCriteriaFragment();
        }
        filter = (Filter) getIntent().getSerializableExtra(EXTRA_KEY_SPOUSE_CRITERIA);
        // With no Filter in the intent, the title keeps its layout text and the fragment gets no
        // arguments.
        if (filter != null) {
            // Three cases apply. A non-empty summary other than the placeholder shows in dark grey
            // #666666. A summary equal to the placeholder leaves the title untouched. An empty
            // summary shows the placeholder in light grey #bfbfbf.
            if (!TextUtils.isEmpty(filter.getExtra())) {
                if (!"请选择筛选标准".equals(filter.getExtra())) {
                    tv_search_title.setTextColor(Color.parseColor("#666666"));
                    tv_search_title.setText(filter.getExtra());
                }
            } else {
                tv_search_title.setTextColor(Color.parseColor("#bfbfbf"));
                tv_search_title.setText("请选择筛选标准");
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRA_KEY_SPOUSE_CRITERIA, filter);
            criteriaFragment.setArguments(bundle);
        }
        rightView.setText("取消");
        replaceFragmentAnimated(criteriaFragment, false);
        EventBus.getDefault().register(this);
    }

    /**
     * The left button always closes the screen. The right button closes it unless its label is
     * exactly 确定, in which case the fragment confirms the filter instead.
     */
    @OnClick({R.id.tv_right, R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                if ("确定".equals(rightView.getText().toString())) {
                    criteriaFragment.confirmFilter();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * The empty handler gives the class a subscriber method, which greenrobot EventBus's register
     * requires. Posted TextPair events arrive on the main thread and are ignored.
     */
    public void onEventMainThread(TextPair textPair) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The result uses the same extra key as the input, so the caller reads the Filter back the
     * same way it sent it.
     */
    public void returnFilter(Filter filter) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_SPOUSE_CRITERIA, filter);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setRightButtonText(String rightButtonText){
        rightView.setText(rightButtonText);
    }
}
