/*
 * Shows the signed-in user's missed video calls in a pull-to-refresh list, asking the presenter
 * for ten rows at a time, and opens a caller's profile when a row is tapped. onCreate wires the
 * list, adapter and listeners, then asks for the first page. requestData and loadMore build a
 * CallsQuery from the shared pageIndex and hand it to the presenter. Results come back through
 * showLoading, showMissedCalls, appendMissedCalls, onRequestFailed and showToast. Every answer
 * that ends a request stops the pull indicator and hides the loading dialog; the append and
 * failure paths also clear the loading flag.
 */
package com.mt.marryyou.module.msg.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.msg.adapter.VideoCallAdapter;
import com.mt.marryyou.module.msg.presenter.RecentVisitPresenter;
import com.mt.marryyou.module.msg.query.CallsQuery;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;

import java.util.List;

/**
 * 未接视频: the video calls list (/user/video_missed_list), page by page; a row opens the profile.
 */
public class MissedCallsActivity extends BaseMvpActivity implements MissedCallsView, AdapterView.OnItemClickListener {
    /**
     * Page size sent in every query, the same for the first page and for later ones.
     */
    private static final int PAGE_SIZE = 10;
    PullToRefreshListView rlv;
    VideoCallAdapter adapter;
    /** 1-based page; requestData resets it, the refresh listener advances it before loadMore. */
    int pageIndex;
    /** Set while a further page loads, so a second pull asks for no other page. */
    boolean loading;

    /**
     * Must return a RecentVisitPresenter, because requestData and loadMore cast the inherited
     * presenter field to that type; any other type fails there with a ClassCastException.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new RecentVisitPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_missed_calls);
        titleView.setText(R.string.msg_missed_calls_title);
        leftView.setOnClickListener(new MissedCallsBackClickListener(this));
        rlv = (PullToRefreshListView) findViewById(R.id.rlv);
        // When there are no rows, the list shows the layout's empty view instead.
        rlv.setEmptyView(findViewById(R.id.empty_view));
        adapter = new VideoCallAdapter(this, R.layout.msg_item_missed_call);
        // The adapter receives the stored view_online_status preference string before any data is
        // bound.
        adapter.setOnlineFlag(getPrefString("view_online_status"));
        rlv.getRefreshableView().setAdapter(adapter);
        // Pull gestures go to MissedCallsRefreshListener, which is given this activity.
        rlv.setOnRefreshListener(new MissedCallsRefreshListener(this));
        rlv.setOnItemClickListener(this);
        // The first load runs here as a full refresh with the blocking dialog, since false is
        // passed for loadingMore.
        requestData(false);
    }

    /**
     * Builds the request from the login user's token, the current pageIndex and PAGE_SIZE. It
     * reads pageIndex at call time, so callers must set the page first.
     */
    private CallsQuery buildQuery() {
        CallsQuery query = new CallsQuery();
        query.setToken(MYApplication.getInstance().getLoginUser().getToken());
        query.setPageIndex(pageIndex);
        query.setPageSize(PAGE_SIZE);
        return query;
    }

    @Override
    public void requestData(boolean loadingMore) {
        // Resetting to page 1 before buildQuery makes every refresh start over from the top,
        // whatever page was loaded last.
        pageIndex = 1;
        ((RecentVisitPresenter) presenter).loadRecentVisits(loadingMore, buildQuery(), false);
    }

    /**
     * Unlike requestData, this leaves pageIndex as it is, so the query asks for whatever page is
     * currently set. The last presenter argument is true here and false in requestData.
     */
    @Override
    public void loadMore() {
        ((RecentVisitPresenter) presenter).loadRecentVisits(true, buildQuery(), true);
    }

    @Override
    public void showLoading(boolean loadingMore) {
        // A load-more request relies on the list's own pull indicator, so only a first load or a
        // refresh puts up the dialog.
        if (!loadingMore) {
            showLoadingDialog();
        }
    }

    @Override
    public void showMissedCalls(List<UserInfo> users) {
        // The adapter is reset before its data is replaced, and the pull indicator is stopped even
        // when the list is empty.
        adapter.reset();
        adapter.setData(users);
        rlv.onRefreshComplete();
        hideLoadingDialog();
    }

    @Override
    public void appendMissedCalls(List<UserInfo> users) {
        // A null or empty page leaves the adapter untouched, but the indicator, flag and dialog
        // below are still cleared so the next pull can start.
        if (users != null && users.size() > 0) {
            if (!loading) adapter.clear(); // a pull-down refresh replaces the list
            adapter.reset();
            adapter.addAll(users);
        }
        rlv.onRefreshComplete();
        // Clearing the flag lets the next pull-up ask for another page.
        loading = false;
        hideLoadingDialog();
    }

    @Override
    public void onRequestFailed(boolean refresh, String message, boolean hasData) {
        // The refresh and hasData arguments are not read. Every failure shows the message and
        // resets the same state a success does, leaving the list as it was.
        ToastUtils.showToast(this, message);
        rlv.onRefreshComplete();
        loading = false;
        hideLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    /** List positions run one ahead of the adapter's items (the pull header). */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityLauncher.startTaProfile(this, adapter.getItem(position - 1));
    }
}
