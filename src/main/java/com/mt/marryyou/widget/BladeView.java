/*
 * Side index strip for jumping through a sorted list. It draws 27 labels in equal vertical slots
 * and maps a touch's y to a slot. Each change of slot updates the highlight, the popup and the
 * listener. Release clears the highlight and schedules dismissRunnable, which a new touch cancels.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Vertical letter index ("#", A-Z). Touching or sliding over a letter shows it in a popup in the
 * middle of the window and reports it to the listener; the popup goes shortly after release.
 */
public class BladeView extends View {
    private static final String[] SECTIONS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private static final int DISMISS_DELAY = 800;

    private SectionChangeListener listener;
    PopupWindow popup;
    private TextView popupText;
    private final Runnable dismissRunnable = new DismissRunnable(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no label is highlighted; it is reset on release so that touching the same label
     * again fires once more.
     */
    private int selected = -1;

    public interface SectionChangeListener {
        void onSectionSelected(String s);
    }

    public BladeView(Context context) {
        super(context);
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BladeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(SectionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal slot, and the text size is 80% of the smaller of slot height
        // and view width.
        float slot = (float) getHeight() / SECTIONS.length;
        paint.setTextSize(Math.min(slot * 0.8f, getWidth() * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < SECTIONS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#dbb76c") : Color.GRAY);
            // The baseline sits 80% of the way down the slot: in a 540 px view the slot is 20, so
            // "A" (i = 1) is drawn at y 36.
            canvas.drawText(SECTIONS[i], getWidth() / 2f, slot * (i + 1) - slot * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Uses the same slot maths as onDraw, clamped so that dragging above or below the
                // view picks "#" or "Z"; e.g. y 50 in 540 px gives 2.5, so "B".
                int index = (int) (event.getY() / getHeight() * SECTIONS.length);
                index = Math.max(0, Math.min(SECTIONS.length - 1, index));
                // Work is done only when the slot changes, so sliding within one label does not
                // repeat the callback.
                if (index != selected) {
                    selected = index;
                    showPopup(SECTIONS[index]);
                    if (listener != null) {
                        listener.onSectionSelected(SECTIONS[index]);
                    }
                    invalidate();
                }
                // Returning true for DOWN is what keeps the MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                postDelayed(dismissRunnable, DISMISS_DELAY);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void showPopup(String section) {
        // Cancelling the pending dismiss first keeps the popup up when a new touch starts within
        // DISMISS_DELAY of the last release.
        removeCallbacks(dismissRunnable);
        // Built once, on first use: an 80 dp square of translucent black holding 40 sp white text.
        if (popup == null) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
            popupText = new TextView(getContext());
            popupText.setBackgroundColor(Color.parseColor("#99000000"));
            popupText.setTextColor(Color.WHITE);
            popupText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            popupText.setGravity(Gravity.CENTER);
            popup = new PopupWindow(popupText, size, size);
        }
        popupText.setText(section);
        // The popup is shown centred on the window only if it is hidden; while it is up, only its
        // text changes.
        if (!popup.isShowing()) {
            popup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }
}
