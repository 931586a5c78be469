/*
 * Shows one or two text wheels filled from argument lists and posts the picked texts as a
 * PickerResultEvent on the default EventBus. onCreate picks a full-screen theme, and
 * onActivityCreated stretches the window and sets its background. onViewCreated binds views, reads
 * the arguments and styles both wheels, and onResume builds the first wheel's adapter and shows
 * the second wheel only when data2 was given. secondAdapter is assigned only by initWheel, and
 * confirm reads both wheel positions through the adapters.
 */
package com.mt.marryyou.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseTranslucentDialogFragment;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import kankan.wheel.widget.WheelView;

/**
 * 滚轮选择器
 */
public class WheelViewDialogOld extends BaseTranslucentDialogFragment {
    /**
     * Type codes 0 to 4; the chosen one arrives through ARG_TYPE and is passed back unchanged in
     * the event.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;
    public static final int TYPE_FIFTH = 4;


    private static final String TAG = "WheelViewDialog";

    /**
     * Cancel just dismisses. Confirm, while confirmed is false, reads the current wheel positions,
     * maps them to text through the adapters and posts group, type and both texts before
     * dismissing. For example, with data1 of 160, 161, 162 and wheel one at index 1, item1 is 161,
     * and with no data2 item2 stays empty.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (!confirmed) {
                    firstIndex = wheelView1.getCurrentItem();
                    String item1 = firstAdapter.getItemText(firstIndex).toString();
                    LogUtils.error(TAG, item1);
                    String item2 = "";
                    // data2 decides whether the second wheel is read; when it is present,
                    // secondAdapter must already have been set by initWheel.
                    if (data2 != null) {
                        secondIndex = wheelView2.getCurrentItem();
                        item2 = secondAdapter.getItemText(secondIndex).toString();
                    }
                    PickerResultEvent result = new PickerResultEvent(group, type, item1, item2);

                    EventBus.getDefault().post(result);

                    dismiss();
                }
                break;
        }
    }

    private String unit = "";
    /**
     * Argument keys read in onViewCreated: ARG_DATA1 and ARG_DATA2 hold serialized string lists,
     * ARG_UNIT a string, and the rest ints.
     */
    public static final String ARG_DATA1 = "args_data1";
    public static final String ARG_DATA2 = "args_data2";
    public static final String ARG_UNIT = "args_unit";
    public static final String ARG_TYPE = "args_type";
    public static final String ARG_GROUP = "args_group";
    public static final String ARG_NEED_UNLIMIT = "args_need_unlimit";
    private int type;
    private int group;
    protected int needUnlimit;

    boolean confirmed = false;


    /**
     * 0 is the same value as DialogFragment.STYLE_NORMAL, and it is what onCreate passes to
     * setStyle.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_ALT = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_DEFAULT, android.R.style.Theme_Black_NoTitleBar);

    }

    /**
     * By this callback the dialog's window exists; its layout is stretched to MATCH_PARENT both
     * ways, centred and given an ARGB background colour before the parent runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wheel_view, container, false);
        return view;
    }

    /**
     * Built in onResume from data1 and read on confirm to turn the first wheel's position into
     * text.
     */
    WheelViewDialogAdapter firstAdapter;

    /**
     * Confirm reads this whenever data2 is non-null.
     */
    WheelViewDialogAdapter secondAdapter;

    @Bind(R.id.wheelView1)
    WheelView wheelView1;
    @Bind(R.id.wheelView2)
    WheelView wheelView2;


    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    ArrayList<String> data1;
    ArrayList<String> data2;
    int firstIndex;
    int secondIndex;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        type = getArguments().getInt(ARG_TYPE);
        // The ArrayList cast is checked at runtime but the String element type is not, so a list
        // of other objects fails only when an item is later read as text.
        data1 = (ArrayList<String>) getArguments().getSerializable(ARG_DATA1);
        unit = getArguments().getString(ARG_UNIT);
        group = getArguments().getInt(ARG_GROUP);
        needUnlimit = getArguments().getInt(ARG_NEED_UNLIMIT);
        data2 = (ArrayList<String>) getArguments().getSerializable(ARG_DATA2);
        // On first creation both adapter fields are still null here; onResume installs the first
        // wheel's real adapter.
        wheelView1.setViewAdapter(firstAdapter);
        // 设置样式
        wheelView1.setWheelBackground(R.drawable.wheel_view_bg);
        wheelView1.setWheelForeground(android.R.color.transparent);
        wheelView1.setDrawShadows(false);
        // 显示的条目数
        wheelView1.setVisibleItems(5);

        wheelView2.setViewAdapter(secondAdapter);
        // 设置样式
        wheelView2.setWheelBackground(R.drawable.wheel_view_bg);
        wheelView2.setWheelForeground(android.R.color.transparent);
        wheelView2.setDrawShadows(false);
        // 显示的条目数
        wheelView2.setVisibleItems(5);
    }

    @Override
    public void onResume() {
        super.onResume();
        firstAdapter = new WheelViewDialogAdapter(WheelViewDialogOld.this.getActivity(), data1);
        wheelView1.setViewAdapter(firstAdapter);
        if (data2 != null) {
            wheelView2.setVisibility(View.VISIBLE);
        } else {
            wheelView2.setVisibility(View.GONE);
        }
        wheelView1.addChangingListener(new WheelViewDialogOldChangeListener(this));

        wheelView1.addScrollingListener(new WheelViewDialogOldScrollListener(this));
    }


    /**
     * Builds secondAdapter from the given list, installs it on the wheel and starts at the middle
     * item, size / 2: 7 entries select index 3, 6 entries also index 3, and an empty list index 0.
     */
    final void initWheel(WheelView wheel, ArrayList<String> data2, int index) {
        secondAdapter = new WheelViewDialogAdapter(WheelViewDialogOld.this.getActivity(), data2);
        wheel.setViewAdapter(secondAdapter);
        wheel.setCurrentItem(data2.size() / 2);
    }


    /**
     * Text adapter for the kankan wheel: rows inflate dialog_item_wheelview, the text goes into
     * tv_value, and each row's tv_unit shows the dialog's unit, read from the outer instance when
     * the row is built.
     */
    private class WheelViewDialogAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {

        private ArrayList<String> items;

        protected WheelViewDialogAdapter(Context context, ArrayList<String> items) {
            super(context, R.layout.dialog_item_wheelview, 0);
            this.items = items;
            setItemTextResource(R.id.tv_value);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            TextView unitTv = (TextView) view.findViewById(R.id.tv_unit);
            unitTv.setText(unit);
            return view;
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
