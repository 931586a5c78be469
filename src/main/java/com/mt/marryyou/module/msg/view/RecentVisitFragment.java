/*
 * Shows the paged list of recent visitors and puts a payment check in front of opening a visitor
 * whose lock flag is 0. setupListView wires the pull-to-refresh list and asks VisitMePresenter for
 * page 1, and the presenter answers through showVisitList, appendVisitList or onRequestFailed.
 * Paging state lives in pageIndex and loadingMore, which RecentVisitRefreshListener also reads and
 * writes: a pull-down restarts at page 1, and a pull-up advances a page and calls loadMore. After
 * checkPayment, showPayMessage opens the profile kept in selectedUser.
 */
package com.mt.marryyou.module.msg.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.msg.adapter.VisitAdapter;
import com.mt.marryyou.module.msg.presenter.VisitMePresenter;
import com.mt.marryyou.module.msg.query.CallsQuery;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;

import java.util.List;

/**
 * 最近来访
 */
public class RecentVisitFragment extends BasePaymentMvpFragment implements AdapterView.OnItemClickListener, RecentVisitView {
    private static final int PAGE_SIZE = 10;
    @Bind(R.id.rlv)
    PullToRefreshListView rlv;
    @Bind(R.id.empty_view)
    TextView empty_view;
    @Bind(R.id.errorView)
    TextView errorView;
    /**
     * 1-based page for the next query: requestData resets it to 1, the refresh listener increments
     * it before loadMore, and a failed page load steps it back.
     */
    int pageIndex;
    /**
     * True while a pull-up page load is in flight; the refresh listener skips pull-ups while it is
     * set, and appendVisitList and onRequestFailed clear it.
     */
    boolean loadingMore;
    VisitAdapter adapter;
    private UserInfo selectedUser;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // requestData and loadMore cast presenter to VisitMePresenter, so createPresenter has to
        // return that type.
        return createRecentVisitPresenter();
    }

    @NonNull
    public VisitMePresenter createRecentVisitPresenter() {
        return new VisitMePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListView();
    }

    private void setupListView() {
        adapter = new VisitAdapter(getActivity(), R.layout.msg_item_recent_visit);
        String status = getPreferenceString("view_online_status");
        adapter.setOnlineFlag(status);
        rlv.setEmptyView(empty_view);
        rlv.getLoadingLayoutProxy().setPullLabel(getString(R.string.marry_right_person));
        rlv.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.marry_right_person));
        rlv.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.marry_right_person));
        rlv.getRefreshableView().setAdapter(adapter);
        rlv.setOnRefreshListener(new RecentVisitRefreshListener(this));
        rlv.setOnItemClickListener(this);
        // The first load runs last, after the adapter and the refresh listener are attached, so
        // the presenter's reply has a list to fill.
        requestData(false);
    }

    @Override
    public void setPayEnabled(boolean enabled) {
        if (!enabled) {
            showLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_recent_visit;
    }

    @Override
    public void onRequestFailed(boolean b, String message, boolean push) {
        ToastUtils.showToast(getActivity(), message);
        rlv.onRefreshComplete();
        if (loadingMore) {
            // the failed page is asked for again on the next pull-up
            pageIndex--;
        }
        loadingMore = false;
        hideLoading();
    }

    @Override
    public void requestData(boolean loadingMore) {
        // Always restarts at page 1. loadMore passes true as the third argument to loadVisitMe,
        // where this call passes false.
        pageIndex = 1;
        CallsQuery query = buildVisitRequest();
        ((VisitMePresenter) presenter).loadVisitMe(loadingMore, query, false);
    }

    /**
     * Reads pageIndex at call time, so it must run after pageIndex is updated; the token comes
     * from the logged-in user, who must be present.
     */
    private CallsQuery buildVisitRequest() {
        CallsQuery query = new CallsQuery();
        query.setToken(MYApplication.getInstance().getLoginUser().getToken());
        query.setPageIndex(pageIndex);
        query.setPageSize(PAGE_SIZE);
        return query;
    }

    @Override
    public void showVisitList(List<UserInfo> users) {
        // An empty result only hides the error view and leaves the adapter's rows as they were; a
        // non-empty one shows the list and replaces its contents through reset and setData.
        if (users.isEmpty()) {
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            rlv.setVisibility(View.VISIBLE);
            if (users != null && !users.isEmpty()) {
                adapter.reset();
                adapter.setData(users);
            }
        }
        rlv.onRefreshComplete();
        hideLoading();
    }

    @Override
    public void loadMore() {
        ((VisitMePresenter) presenter).loadVisitMe(true, buildVisitRequest(), true);
    }

    @Override
    public void appendVisitList(List<UserInfo> users) {
        // A null or empty page leaves the adapter untouched, but the refresh animation,
        // loadingMore and the loading indicator are still reset.
        if (users != null && users.size() > 0) {
            if (!loadingMore) adapter.clear(); // a pull-down refresh replaces the list
            adapter.reset();
            adapter.addAll(users);
        }
        rlv.onRefreshComplete();
        loadingMore = false;
        hideLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is the list position minus one, so position 1 maps to the first
        // visitor.
        selectedUser = adapter.getItem(position - 1);
        // selectedUser is kept so that showPayMessage can open this profile once
        // checkPayment("visit") finishes; any nonzero if_lock opens the profile at once.
        if (selectedUser.getStatus().getIf_lock() == 0) {
            checkPayment("visit");
        } else {
            ActivityLauncher.startTaProfile(getActivity(), selectedUser);
        }
    }

    @Override
    public PaymentDetail getPaymentDetail(String s) {
        PaymentDetail paymentDetail = new PaymentDetail();
        paymentDetail.setBankName(MYApplication.getInstance().getLoginUser().getToken());
        paymentDetail.setBankAccount(s);
        return paymentDetail;
    }

    @Override
    public void showBalanceText(String s) {

    }

    public void goToMainPage() {
        ActivityLauncher.startMainActivityToFragment(getActivity(), "");
    }

    @Override
    public void showPayMessage(String message) {
        if (selectedUser != null) {
            ActivityLauncher.startTaProfile(getActivity(), selectedUser);
        }
    }

}
