/*
 * Shows two scrolling pickers filled with the integers from minValue to maxValue, as strings, and
 * reports the chosen values through EventBus. onViewCreated binds the views, sizes the wheels and
 * reads the type, range, unlimited flag, group and unit from the arguments. refreshWheels then
 * rebuilds both value lists, installs the change listeners and resets both wheels to their first
 * item. Confirm posts a PickerResultEvent with group, type, value1 and value2 and dismisses,
 * unless locked is set; cancel only dismisses. ValueWheelAdapter renders one item with the shared
 * unit, and hides the unit for the unlimited entry.
 */
package com.mt.marryyou.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.view.WheelCrossPicker;
import com.marryyou.R;
import com.mt.marryyou.app.BaseTranslucentDialogFragment;
import com.mt.marryyou.common.event.PickerResultEvent;

import de.greenrobot.event.EventBus;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class TwoWheelViewDialog extends BaseTranslucentDialogFragment {

    protected static final String TAG = "WheelViewDialog";

    /**
     * Passed through unchanged as the event type; no code here branches on it.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_UNLIMITED = 1;

    /**
     * The caller picks one of these through ARG_GROUP, and it is echoed back in the event so the
     * receiver can tell which picker answered.
     */
    public final static int GROUP_FIRST = 0;
    public final static int GROUP_SECOND = 1;
    public final static int GROUP_THIRD = 2;

    public final static String ARG_MIN_VALUE = "args_min_value";
    public final static String ARG_MAX_VALUE = "args_max_value";
    public final static String ARG_UNIT = "args_unit";
    public final static String ARG_TYPE = "args_type";
    public final static String ARG_GROUP = "args_group";
    /**
     * Read as an int; only the value 1 adds the unlimited entry to the first wheel.
     */
    public final static String ARG_NEED_UNLIMIT = "args_need_unlimit";


    @Bind(R.id.wheelView1)
    WheelCrossPicker wheelView1;
    @Bind(R.id.wheelView2)
    WheelCrossPicker wheelView2;

    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;


    protected ValueWheelAdapter wheelAdapter1;
    protected ValueWheelAdapter wheelAdapter2;

    protected int minValue;
    protected int maxValue;
    protected int needUnlimit;
    private int group;
    protected int firstIndex;
    protected int secondIndex;
    /**
     * While true, confirm neither posts nor dismisses; it starts false.
     */
    protected boolean locked = false;
    protected int type;
    /**
     * getString yields null when ARG_UNIT is absent, and the adapter tests it with
     * TextUtils.isEmpty, which treats null and empty alike.
     */
    protected String unit = "";

    protected ArrayList<String> values1 = new ArrayList<>();
    protected ArrayList<String> values2 = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_wheel_view, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (!locked) {
                    // Posts whatever value1 and value2 hold at the moment of the click; both start
                    // as empty strings.
                    PickerResultEvent event = new PickerResultEvent(group, type, value1, value2);
                    EventBus.getDefault().post(event);
                    dismiss();
                }
                break;
        }

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the wheel setup below, because wheelView1 and wheelView2 are null until
        // bound.
        ButterKnife.bind(this, view);
        int itemSpace = getResources().getDimensionPixelSize(R.dimen.ItemSpaceLarge);
        wheelView1.setItemSpace(itemSpace);
        wheelView2.setItemSpace(itemSpace);
        wheelView1.setItemCount(9);
        wheelView2.setItemCount(9);
        // If reading fails, for example on a null bundle, the error is printed; fields read before
        // the failure keep their new values and the rest keep their defaults, so refreshWheels
        // still runs.
        try {
            type = getArguments().getInt(ARG_TYPE);
            minValue = getArguments().getInt(ARG_MIN_VALUE);//数字组第一个
            maxValue = getArguments().getInt(ARG_MAX_VALUE);
            needUnlimit = getArguments().getInt(ARG_NEED_UNLIMIT);//是否需要无
            group = getArguments().getInt(ARG_GROUP);//第几组
            unit = getArguments().getString(ARG_UNIT);//单位
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshWheels();
    }


    /**
     * Adds each integer from min to max inclusive as a string: min 18 and max 20 append 18, 19 and
     * 20, and min greater than max appends nothing.
     */
    public void appendRange(int min, int max, ArrayList<String> target) {
        for (int i = min; i <= max; i++) {
            target.add(i + "");
        }
    }

    /**
     * Clearing first keeps repeated calls from piling up entries. With needUnlimit 1 and a range
     * of 1 to 3, values1 becomes the unlimited text followed by 1, 2 and 3, and values2 stays
     * empty, so setupWheel hides wheelView2. With any other flag, both lists get 1, 2 and 3.
     */
    protected void refreshWheels() {
        //清空数组
        values1.clear();
        values2.clear();
        //第一条显示数据
        if (needUnlimit == 1) {
            values1.add(getString(R.string.criteria_unlimit));
        } else {
            appendRange(minValue, maxValue, values2);
        }
        appendRange(minValue, maxValue, values1);
        //设置数据
        wheelView1.setData(values1);
        //添加监听
        wheelView2.setOnWheelChangeListener(new TwoWheelDialogWheel1ScrollListener(this));
        wheelView1.setOnWheelChangeListener(new TwoWheelDialogWheel2SelectListener(this));
        //显示内容
        wheelView1.setItemIndex(0);
        // Besides filling wheelView2, this overwrites value2 with the first entry of values2, or
        // with an empty string when values2 is empty.
        setupWheel(wheelView2, values2, 0);
    }


    /**
     * 改变右边滑动栏显示的数据
     *
     * @param wheelView wheelView
     * @param data      data
     * @param index     index
     */
    protected void setupWheel(WheelCrossPicker wheelView, ArrayList<String> data, int index) {
        //空数据处理
        if (data.isEmpty()) {
            //增加空值
            data.add("");
            //隐藏wheelView
            wheelView.setVisibility(View.INVISIBLE);
        } else {
            wheelView.setVisibility(View.VISIBLE);
            wheelView.setData(data);
        }
        // For empty data, a single blank entry was added above, so get(0) cannot fail. That blank
        // is added to the caller's list, so values2 keeps it until refreshWheels clears it.
        // INVISIBLE keeps the wheel's layout space.
        wheelView.setItemIndex(0);
        value2 = data.get(0);
        wheelView.invalidate();
    }

    /**
     * The selections sent on confirm; both start empty.
     */
    String value1 = "";
    String value2 = "";

    /**
     * Kankan text adapter over a string list; it inflates dialog_item_wheelview and writes each
     * item's text into tv_value.
     */
    protected class ValueWheelAdapter extends AbstractWheelTextAdapter {

        private ArrayList<String> items;


        public ValueWheelAdapter(Context context, ArrayList<String> items) {
            super(context, R.layout.dialog_item_wheelview, 0);
            this.items = items;
            this.setItemTextResource(R.id.tv_value);
        }


        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        @Override
        public View getItem(int i, View view, ViewGroup viewGroup) {
            // tv_value is read only after the superclass call, which fills it from getItemText, so
            // the check below compares the item's own text.
            View convertView = super.getItem(i, view, viewGroup);
            TextView tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            TextView tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            if (TextUtils.isEmpty(unit)) {
                tv_unit.setVisibility(View.GONE);
            } else {
                tv_unit.setVisibility(View.VISIBLE);
                tv_unit.setText(unit);
            }
            // The unlimited entry never shows a unit, even when a unit is set.
            if (getString(R.string.criteria_unlimit).equals(tv_value.getText().toString())) {
                tv_unit.setVisibility(View.GONE);
            }
            return convertView;
        }


    }

}
