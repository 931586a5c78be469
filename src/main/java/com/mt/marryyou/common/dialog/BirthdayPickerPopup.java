/*
 * Shows a popup with a curved wheel date picker for choosing a birthday, and when the user
 * confirms, posts the chosen date over EventBus. The constructor works out the starting date: the
 * given birthday, or a default based on the user's gender when the birthday is null or empty. It
 * then sets the wheel to that date and wires up both buttons and a BirthdayWheelListener. That
 * listener writes each date the wheel reports into selectedDate, and it keeps confirm disabled
 * while the wheel is moving. onClick always dismisses the popup. Only for confirm does it also
 * post selectedDate as a PickerResultEvent.
 */
package com.mt.marryyou.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.aigestudio.wheelpicker.widget.curved.WheelDatePicker;
import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.utils.DateUtils;

import java.util.Calendar;

import de.greenrobot.event.EventBus;
import kankan.wheel.widget.WheelView;

public class BirthdayPickerPopup extends PopupWindow implements View.OnClickListener {
    private View contentView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private ViewFlipper viewFlipper;
    private Activity activity;
    private DateWheelAdapter dayAdapter;
    private DateWheelAdapter yearAdapter;
    private DateWheelAdapter monthAdapter;
    /**
     * Holds the starting date string: the caller's birthday, or "1988-1-1" / "1990-1-1" when none
     * is given.
     */
    private String birthdayText;
    private String[] unitLabels;
    private int selectedYear = 80;
    private int selectedMonth = 5;
    private int selectedDay = 14;

    /**
     * Starts as the date first shown. If the wheel never reports a change, confirm posts it
     * unchanged.
     */
    String selectedDate = "";

    /**
     * Package-private so BirthdayWheelListener can enable and disable this button as the wheel
     * scrolls.
     */
    TextView confirmButton;
    private TextView cancelButton;
    WheelDatePicker datePicker;

    public BirthdayPickerPopup(Activity c, String birthday) {
        super(c);
        this.activity = c;
        // Requires a logged-in user, since getLoginUser() is dereferenced. The gender is read even
        // when a birthday is supplied, because the wheel branch below reuses it.
        int userSex = MYApplication.getInstance().getLoginUser().getGender();
        // TextUtils.isEmpty treats null and "" alike, so both get the default. Gender 0 maps to
        // "1988-1-1", and any other value maps to "1990-1-1".
        if (TextUtils.isEmpty(birthday)) {
            if (userSex == 0) {
                birthdayText = "1988-1-1";
            } else {
                birthdayText = "1990-1-1";
            }
        } else {
            birthdayText = birthday;
        }
        // The date the wheel shows, the gender default for an empty birthday, until it reports one.
        selectedDate = birthdayText;
        LayoutInflater inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_birthday, null);
        // m is the space between wheel items and padding is the wheel's horizontal inset, both
        // converted to pixels from dimension resources.
        int m = c.getResources().getDimensionPixelSize(R.dimen.ItemSpaceLarge);
        int padding = c.getResources().getDimensionPixelSize(R.dimen.WheelPadding);

        datePicker = (WheelDatePicker) contentView.findViewById(R.id.date_picker);

        datePicker.setPadding(padding, 0, padding, 0);
        // Nine rows are visible at once. Only the centred row is drawn in black; the rest are
        // grey.
        datePicker.setItemCount(9);
        datePicker.setLabelColor(Color.BLACK);
        datePicker.setTextColor(Color.parseColor("#999999"));
        datePicker.setCurrentTextColor(Color.BLACK);
        datePicker.setItemSpace(m);

        // A dated string is split on "-". For example, "1990-5-14" gives year 1990, month 5 and
        // day 14. At least three numeric parts are needed, or the index or parseInt throws. Null,
        // empty or undashed input falls back to the same gender defaults as birthdayText.
        if (birthday != null && birthday.contains("-")) {
            String[] list = birthday.split("-");
            selectedYear = Integer.parseInt(list[0]);
            selectedMonth = Integer.parseInt(list[1]);
            selectedDay = Integer.parseInt(list[2]);
        } else {
            if (userSex == 0) {
                selectedYear = 1988;
                selectedMonth = 1;
                selectedDay = 1;
            } else {
                selectedYear = 1990;
                selectedMonth = 1;
                selectedDay = 1;
            }
        }
        datePicker.setCurrentDate(selectedYear, selectedMonth, selectedDay);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // From here on, wheel selections overwrite selectedDate, and scrolling toggles
        // confirmButton.
        datePicker.setOnWheelChangeListener(new BirthdayWheelListener(this));

        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key and touch focus while it is shown.
        this.setFocusable(true);
        this.setBackgroundDrawable(null);
        // Applies the content, size, focus and background settings made above to the popup.
        this.update();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Updates day wheel. Sets max days according to selected month and year
     */
    private void updateDate(WheelView yearW, WheelView monthW, WheelView dayW) {
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearW.getCurrentItem());
        calendar.set(Calendar.MONTH, monthW.getCurrentItem());

        int sMonth = monthW.getCurrentItem();

        int value = calendar.get(Calendar.YEAR);
        value -= 100;
        int days = DateUtils.getDaysOfMonth(value, sMonth + 1);
        dayAdapter = new DateWheelAdapter(activity, 1, days, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        dayAdapter.setLabel(unitLabels[2]);
        dayW.setViewAdapter(dayAdapter);

        int curDay = Math.min(days, dayW.getCurrentItem() + 1);
        dayW.setCurrentItem(curDay - 1, true);

        birthdayText = value + "-" + (monthW.getCurrentItem() + 1) + "-" + (dayW.getCurrentItem() + 1);
        Log.e("Calendar", birthdayText);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the switch so that both buttons close the popup. Only confirm then
        // reports a result.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Posts selectedDate, tagged with the rl_birthday id so that subscribers can tell
                // this result apart. If the wheel never reported a selection, this is the starting
                // date.
                EventBus.getDefault().post(new PickerResultEvent(0, R.id.rl_birthday, selectedDate, ""));
                break;
            default:
                break;
        }
    }

    /**
     * Adapter for numeric wheels, drawn in white sans-serif text.
     */
    private class DateWheelAdapter extends kankan.wheel.widget.adapters.NumericWheelAdapter {
        // Index of the last requested item
        int currentValue;
        int selectedIndex;

        /**
         * Constructor
         *
         * @param context  the current context
         * @param minValue the wheel min value
         * @param maxValue the wheel max value
         * @param current  the current value
         */
        public DateWheelAdapter(Context context, int minValue, int maxValue, int current) {
            super(context, minValue, maxValue);
            this.selectedIndex = current;
            setTextSize(24);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            view.setTypeface(Typeface.SANS_SERIF);
            view.setTextColor(Color.WHITE);
        }

        @Override
        public CharSequence getItemText(int index) {
            currentValue = index;
            return super.getItemText(index);
        }
    }
}
