/*
 * Inflates main_msg_header into itself as a vertical LinearLayout, caches the six text views once,
 * and makes itself the click listener of the four entry rows, so onClick routes each tap to an
 * ActivityLauncher screen. Callers push state in through updateSummary, clearUnreadCount,
 * showActiveState and showMissedCount. Every badge goes through showCount, which keeps a badge's
 * text and visibility in step. Because of that, hasUnread can read visibility as the unread state.
 * The lookups in the constructor must finish before any update call, or the fields are still null.
 */
package com.mt.marryyou.module.main.view.impl;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.utils.ActivityLauncher;

/**
 * The head of the messages list: the system conversation (小红娘) with its summary, time and
 * unread count, and the entries for likes, visits and missed video calls with their badges.
 */
public class MainMsgHeaderView extends LinearLayout implements View.OnClickListener {
    /**
     * The TextView references below are looked up once in the constructor and reused by every
     * update.
     */
    private TextView tvSystemContent;
    private TextView tvSystemTime;
    private TextView tvSystemUnread;
    private TextView tvLikeUnread;
    private TextView tvVisitUnread;
    private TextView tvMissedUnread;

    public MainMsgHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.main_msg_header, this);
        tvSystemContent = (TextView) findViewById(R.id.tv_system_content);
        tvSystemTime = (TextView) findViewById(R.id.tv_system_time);
        tvSystemUnread = (TextView) findViewById(R.id.tv_system_unread);
        tvLikeUnread = (TextView) findViewById(R.id.tv_like_unread);
        tvVisitUnread = (TextView) findViewById(R.id.tv_visit_unread);
        tvMissedUnread = (TextView) findViewById(R.id.tv_missed_unread);
        findViewById(R.id.rl_system).setOnClickListener(this);
        findViewById(R.id.rl_like).setOnClickListener(this);
        findViewById(R.id.rl_visit).setOnClickListener(this);
        findViewById(R.id.rl_missed).setOnClickListener(this);
    }

    /**
     * A draft is shown with a draft mark; a null content leaves the summary empty.
     */
    public void updateSummary(boolean hasDraft, CharSequence content, String time, int unread) {
        // Null is tested before hasDraft, so a draft with no content shows an empty summary rather
        // than "[草稿]null". For example, hasDraft=true and "hi" gives "[草稿]hi".
        tvSystemContent.setText(content == null ? "" : hasDraft ? "[草稿]" + content : content);
        tvSystemTime.setText(time);
        showCount(tvSystemUnread, unread);
    }

    /**
     * Only the system badge is hidden; the likes, visits and missed-calls badges keep their
     * counts.
     */
    public void clearUnreadCount() {
        showCount(tvSystemUnread, 0);
    }

    /**
     * Whether the likes, visits or missed-calls entries still show a count.
     */
    public boolean hasUnread() {
        // The system badge is not part of this check, so a pending system count alone returns
        // false.
        return tvLikeUnread.getVisibility() == VISIBLE || tvVisitUnread.getVisibility() == VISIBLE
                || tvMissedUnread.getVisibility() == VISIBLE;
    }

    public void showActiveState(int likeCount, int visitCount) {
        showCount(tvLikeUnread, likeCount);
        showCount(tvVisitUnread, visitCount);
    }

    public void showMissedCount(int count) {
        showCount(tvMissedUnread, count);
    }

    private void showCount(TextView badge, int count) {
        badge.setText(String.valueOf(count));
        // Zero or a negative count hides the badge but still sets its text. For example, 3 shows
        // "3", while 0 sets "0" and goes GONE.
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // The cast needs the view to be built with a FragmentActivity context; any other Context
        // throws ClassCastException on the first tap.
        FragmentActivity activity = (FragmentActivity) getContext();
        // Only the four rows registered in the constructor reach here; any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.rl_system:
                ActivityLauncher.openDemoChat(activity, "MainMsgFragment");
                break;
            case R.id.rl_like:
                ActivityLauncher.startHeartBeat(activity);
                break;
            case R.id.rl_visit:
                ActivityLauncher.startRecentVisit(activity);
                break;
            case R.id.rl_missed:
                ActivityLauncher.startMissedCalls(activity);
                break;
        }
    }
}
