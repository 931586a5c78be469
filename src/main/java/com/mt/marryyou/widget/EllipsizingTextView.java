/*
 * Ellipsizes its text itself at word boundaries instead of using TextView's built-in truncation.
 * Text set by callers is kept whole in fullText, and changes to it or to maxLines flag a
 * recompute. At the next draw, StaticLayouts built at the current width find how much fits in
 * maxLines. Words are then cut back until the text plus "..." fits, and the result is displayed
 * through setText inside the settingText guard, so the shortened text is not taken as a new full
 * text. Listeners hear only when the ellipsized state flips, and setEllipsize calls from outside
 * are ignored.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TextView {
    public interface OnEllipsizeChangedListener {
        void onEllipsizeChanged(final boolean ellipsized);
    }
    private boolean ellipsized;
    private static final String ELLIPSIS = "...";

    private final List<OnEllipsizeChangedListener> listeners = new ArrayList<OnEllipsizeChangedListener>();
    /**
     * Until setMaxLines is called there is no line limit (-1), and applyEllipsis then leaves the text whole.
     */
    private int maxLinesSet;
    private boolean maxLinesWasSet;
    private String fullText;
    /**
     * True only during applyEllipsis's own setText, so onTextChanged leaves fullText as it is.
     */
    private boolean settingText;
    private boolean needsRecompute;
    /**
     * These mirror the spacing passed to setLineSpacing so buildLayout measures lines the same way
     * the view draws them.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addEllipsizeListener(OnEllipsizeChangedListener listener) {
        // Rejecting null here means the notify loop in applyEllipsis never meets a null entry.
        if (listener == null) {
            throw new NullPointerException();
        }
        listeners.add(listener);
    }

    public void removeEllipsizeListener(OnEllipsizeChangedListener listener) {
        listeners.remove(listener);
    }

    public boolean isEllipsized() {
        return ellipsized;
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        maxLinesSet = maxLines;
        maxLinesWasSet = true;
        needsRecompute = true;
    }

    @Override
    public int getMaxLines() {
        return maxLinesWasSet ? maxLinesSet : -1;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        lineSpacingExtra = add;
        lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        // intercepted
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        if (!settingText) {
            fullText = text.toString();
            needsRecompute = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsRecompute) {
            // This goes to super because the override below ignores the call, and it clears
            // built-in ellipsizing so it does not cut the text a second time.
            super.setEllipsize(null);
            applyEllipsis();
        }
        super.onDraw(canvas);
    }

    private void applyEllipsis() {
        final int maxLines = getMaxLines();
        boolean ellipsize = false;
        String text = fullText;

        if (maxLines != -1) {
            Layout layout = buildLayout(text);

            if (layout.getLineCount() > maxLines) {
                // getLineEnd(maxLines - 1) is the character offset just past the last allowed
                // line. With maxLines 2 and four wrapped lines, the candidate is the first two
                // lines, trimmed.
                String candidate = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                // One word is dropped at a time while text plus "..." still wraps past maxLines.
                // When no space remains, as with one long word, the loop stops and "..." is
                // appended anyway.
                while (buildLayout(candidate + ELLIPSIS).getLineCount() > maxLines) {
                    int lastSpace = candidate.lastIndexOf(' ');
                    if (lastSpace == -1) {
                        break;
                    }
                    candidate = candidate.substring(0, lastSpace);
                }
                text = candidate + ELLIPSIS;
                ellipsize = true;
            }
        }
        // Skipping an unchanged setText avoids another text change and layout on every draw.
        if (!text.equals(getText())) {
            settingText = true;

            try {
                setText(text);
            } finally {
                // Resetting in finally keeps later caller text updates from being ignored if
                // setText throws.
                settingText = false;
            }
        }
        needsRecompute = false;
        if (ellipsize != ellipsized) {
            ellipsized = ellipsize;
            for (OnEllipsizeChangedListener listener : listeners) {
                listener.onEllipsizeChanged(ellipsize);
            }
        }
    }
    private Layout buildLayout(String text) {
        // getWidth() is 0 before layout, which is why the work is left until onDraw.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
               lineSpacingMultiplier, lineSpacingExtra, false);
    }
}
