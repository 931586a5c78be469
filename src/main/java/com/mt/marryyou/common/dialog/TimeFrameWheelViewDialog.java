/*
 * Lets the user pick a start hour and an end hour on two wheels and reports the pair on EventBus.
 * onViewCreated binds and sizes both wheels and reads type, range, unlimited flag, group and unit
 * from the arguments. refreshWheels then fills the hour labels, attaches a select listener to the
 * first wheel and a scroll listener to the second, and gives both listeners this dialog.
 * selectedValue1 and selectedValue2 hold the current choices, and confirm posts them with group
 * and type in a PickerResultEvent unless disabled is set. TimeFrameWheelAdapter renders a text
 * item with an optional unit label.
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
import com.mt.marryyou.app.BaseLoadingDialogFragment;
import com.mt.marryyou.common.event.PickerResultEvent;

import de.greenrobot.event.EventBus;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class TimeFrameWheelViewDialog extends BaseLoadingDialogFragment {
    public static final int WHEEL_START = 0;
    public static final int WHEEL_END = 1;
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int REQUEST_CODE = 113;
    protected static final String TAG = "WheelViewDialog";
    public static final String KEY_MIN_VALUE = "args_min_value";
    public static final String KEY_MAX_VALUE = "args_max_value";
    public static final String KEY_UNIT = "args_unit";
    public static final String KEY_TYPE = "args_type";
    public static final String KEY_GROUP = "args_group";
    public static final String KEY_NEED_UNLIMIT = "args_need_unlimit";
    protected int minValue;
    protected int maxValue;
    /**
     * A value of 1 adds the unlimited label as the first start item and leaves the end wheel
     * empty; any other value fills the end wheel.
     */
    protected int needUnlimit;
    protected TimeFrameWheelAdapter wheelAdapter1;
    protected TimeFrameWheelAdapter wheelAdapter2;
    protected int type;
    protected boolean disabled = false;
    protected String unit = "";
    protected ArrayList<String> items1 = new ArrayList<>();
    protected ArrayList<String> items2 = new ArrayList<>();
    /**
     * The current wheel choices, posted as they stand on confirm; both start empty.
     */
    String selectedValue1 = "";
    String selectedValue2 = "";
    protected int extraValue1;
    protected int extraValue2;
    private int group;
    @Bind(R.id.wheelView1)
    WheelCrossPicker wheelView1;
    @Bind(R.id.wheelView2)
    WheelCrossPicker wheelView2;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wheel_view, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm://确认

                // While disabled is true, confirm does nothing and the dialog stays open.
                if (!disabled) {
                    PickerResultEvent event = new PickerResultEvent(group, type, selectedValue1, selectedValue2);
                    EventBus.getDefault().post(event);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        int itemSpace = getResources().getDimensionPixelSize(R.dimen.ItemSpaceLarge);
        wheelView1.setItemSpace(itemSpace);
        wheelView2.setItemSpace(itemSpace);
        wheelView1.setItemCount(9);
        wheelView2.setItemCount(9);
        // A failure here leaves the remaining fields at their earlier values. getInt returns 0 for
        // an absent key, so an unset range reads as 0 to 0.
        try {
            type = getArguments().getInt(KEY_TYPE);
            minValue = getArguments().getInt(KEY_MIN_VALUE);
            maxValue = getArguments().getInt(KEY_MAX_VALUE);
            needUnlimit = getArguments().getInt(KEY_NEED_UNLIMIT);
            group = getArguments().getInt(KEY_GROUP);
            unit = getArguments().getString(KEY_UNIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshWheels();
    }


    /**
     * Adds one label per hour from start to end inclusive, so (8, 10) gives "8:00", "9:00",
     * "10:00". A start greater than end adds nothing.
     */
    public void fillHourLabels(int start, int end, ArrayList<String> out) {

        for (int hour = start; hour <= end; hour++) {
            out.add(hour + ":00");
        }
    }


    protected void refreshWheels() {

        // Both lists are cleared first so a repeated call does not append to earlier labels.
        items1.clear();
        items2.clear();

        // Example with min 8 and max 12. Without unlimited, the end wheel gets 9:00–12:00 and the
        // start wheel 8:00–11:00. With unlimited, the start wheel gets the unlimited label then
        // 8:00–11:00, and the end wheel stays empty.
        if (needUnlimit == 1) {
            items1.add(getString(R.string.criteria_unlimit));
        } else {
            fillHourLabels(minValue + 1, maxValue, items2);
        }

        fillHourLabels(minValue, maxValue - 1, items1);

        wheelView1.setData(items1);
        wheelView2.setOnWheelChangeListener(new TimeFrameWheelScrollListener(this));
        wheelView1.setOnWheelChangeListener(new TimeFrameWheelSelectListener(this));

        // selectedValue1 is not set here; only setupPicker below writes a selection, and that one
        // is for the end wheel.
        wheelView1.setItemIndex(0);
        setupPicker(wheelView2, items2, 0);
    }

    protected void setupPicker(WheelCrossPicker picker, ArrayList<String> items, int currentIndex) {
        // An empty list gets a "" item so that get(0) below works. The picker is hidden but keeps
        // its space, and its data is not replaced.
        if (items.isEmpty()) {
            items.add("");
            picker.setVisibility(View.INVISIBLE);
        } else {
            picker.setVisibility(View.VISIBLE);
            picker.setData(items);
        }
        picker.setItemIndex(0);
        // Always writes selectedValue2, whichever picker is passed; with the hidden end wheel it
        // becomes "".
        selectedValue2 = items.get(0);
        picker.invalidate();
    }

    /**
     * Text adapter for the kankan wheel widget, backed by the caller's list without copying it.
     */
    protected class TimeFrameWheelAdapter extends AbstractWheelTextAdapter {
        private ArrayList<String> items;

        public TimeFrameWheelAdapter(Context context, ArrayList<String> items) {
            // The text view id is passed as NO_RESOURCE and then set to tv_value just below, so
            // the item text lands in that view.
            super(context, R.layout.dialog_item_wheelview, NO_RESOURCE);
            this.items = items;
            setItemTextResource(R.id.tv_value);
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
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);
            TextView tv_value = (TextView) view.findViewById(R.id.tv_value);

            // The unit label shows only for a non-empty unit, and it is hidden again for the
            // unlimited item, which reads without a unit.
            if (TextUtils.isEmpty(unit)) {
                tv_unit.setVisibility(View.GONE);
            } else {
                tv_unit.setVisibility(View.VISIBLE);
                tv_unit.setText(unit);
            }

            if (getString(R.string.criteria_unlimit).equals(tv_value.getText().toString())) {
                tv_unit.setVisibility(View.GONE);
            }
            return view;
        }


    }

}
