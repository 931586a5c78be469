/*
 * Shows a picker of caller-supplied strings, with an optional second wheel, and posts the choice
 * through EventBus on confirm. onViewCreated binds the views and reads the lists, unit, group,
 * type, unlimited flag and start index from the arguments. onResume then fills wheelView1, selects
 * selectedIndex and records that entry. It shows wheelView2 only when a second list was given, and
 * installs the selection listener last. Confirm posts group, type and the first value with an
 * empty second value, then dismisses, unless locked is set.
 */
package com.mt.marryyou.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * 滚动条
 */
public class WheelViewDialog extends BaseTranslucentDialogFragment {

    private static final String TAG = "WheelViewDialog";


    /**
     * These group ids are echoed back in the event; this class passes group through without
     * checking it.
     */
    public final static int GROUP_NONE = 0;
    public final static int GROUP_FIRST = 1;
    public final static int GROUP_SECOND = 2;
    public final static int GROUP_THIRD = 3;
    public final static int GROUP_FOURTH = 4;

    public final static String ARG_DATA1 = "args_data1";
    public final static String ARG_DATA2 = "args_data2";
    public final static String ARG_UNIT = "args_unit";
    public final static String ARG_TYPE = "args_type";
    public final static String ARG_GROUP = "args_group";
    public final static String ARG_NEED_UNLIMIT = "args_need_unlimit";
    /**
     * Index into the first list that starts selected; it defaults to 0 when absent and must lie
     * within data1, or onResume throws.
     */
    public final static String ARG_SELECTED_INDEX = "args_selected_index";

    /**
     * Passed through as the event type.
     */
    public final static int TYPE_NONE = 0;
    public final static int TYPE_SINGLE = 1;

    @Bind(R.id.wheelView1)
    WheelCrossPicker wheelView1;
    @Bind(R.id.wheelView2)
    WheelCrossPicker wheelView2;

    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;


    UnitWheelAdapter wheelAdapter1;
    UnitWheelAdapter wheelAdapter2;

    ArrayList<String> data1;
    ArrayList<String> data2;
    String selectedValue1;
    private String selectedValue2;
    int lastIndex;
    protected int needUnlimit;


    /**
     * While true, confirm neither posts nor dismisses; it starts false.
     */
    boolean locked = false;

    int firstWheelIndex;

    private int type;
    private int group;

    private String unit = "";
    private int selectedIndex = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_wheel_view, container, false);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (!locked) {
                    // The second value is always sent empty, whatever wheelView2 shows.
                    selectedValue2 = "";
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
        type = getArguments().getInt(ARG_TYPE);
        // data1 must be present, since onResume reads it without a null check. An absent ARG_DATA2
        // leaves data2 null and hides the second wheel.
        data1 = (ArrayList<String>) getArguments().getSerializable(ARG_DATA1);
        unit = getArguments().getString(ARG_UNIT);
        group = getArguments().getInt(ARG_GROUP);
        needUnlimit = getArguments().getInt(ARG_NEED_UNLIMIT);
        selectedIndex = getArguments().getInt(ARG_SELECTED_INDEX);
        data2 = (ArrayList<String>) getArguments().getSerializable(ARG_DATA2);
        int itemSpace = getResources().getDimensionPixelSize(R.dimen.ItemSpaceLarge);
        wheelView1.setItemSpace(itemSpace);
        // Only wheelView1 gets the spacing and the nine-row count; wheelView2 keeps its layout
        // settings.
        wheelView1.setItemCount(9);
    }


    @Override
    public void onResume() {
        // Runs on every resume, so returning to the dialog resets the wheel to selectedIndex and
        // selectedValue1 to that entry.
        super.onResume();
        //设置在左侧的数据
        wheelView1.setData(data1);
        //设置对应的选中选项
        wheelView1.setItemIndex(selectedIndex);
        //赋值
        selectedValue1 = data1.get(selectedIndex);
        if (data2 != null) {
            setupWheel(wheelView2, data2, 0);
            wheelView2.setVisibility(View.VISIBLE);
        } else {
            wheelView2.setVisibility(View.GONE);
        }

        // Installed after the initial value is recorded, so selectedValue1 holds an entry even if
        // the user never scrolls.
        wheelView1.setOnWheelChangeListener(new WheelViewDialogWheelSelectListener(this));
    }

    /**
     * Hands the list to the wheel directly; the adapter built alongside it is stored in
     * wheelAdapter2 and is not attached to the wheel here.
     */
    final void setupWheel(WheelCrossPicker wheelView, ArrayList<String> data, int index) {
        wheelAdapter2 = new UnitWheelAdapter(getActivity(), data);
        wheelView.setData(data);
    }


    /**
     * Kankan text adapter over a string list that writes the dialog's unit into tv_unit of every
     * item, with no check for an empty unit.
     */
    private class UnitWheelAdapter extends AbstractWheelTextAdapter {

        private ArrayList<String> items;


        protected UnitWheelAdapter(Context context, ArrayList<String> items) {
            super(context, R.layout.dialog_item_wheelview, 0);
            this.items = items;
            this.setItemTextResource(R.id.tv_value);
        }

        @Override
        public View getItem(int i, View view, ViewGroup viewGroup) {
            View convertView = super.getItem(i, view, viewGroup);
            TextView tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            tv_unit.setText(unit);
            return convertView;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }
}
