/*
 * Shared base for the two heart-beat lists. The subclass supplies the mode and item layout; this
 * class builds a HeartBeatAdapter on a pull-to-refresh list, asks HeartBeatPresenter for page 1
 * and fills the list from the presenter's callbacks. Paging state in page and loadingMore is
 * shared with HeartBeatRefreshListener. A click on a user whose if_lock is 0 goes through the
 * inherited payment check, and its "liked_me" reply in showPayMessage opens the stored user's
 * profile.
 */
package com.mt.marryyou.module.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mt.marryyou.module.msg.adapter.HeartBeatAdapter;
import com.mt.marryyou.module.msg.presenter.HeartBeatPresenter;
import com.mt.marryyou.module.msg.view.UserListView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;

import java.util.List;

public abstract class BaseHeartBeatFragment extends BasePaymentMvpFragment
        implements AdapterView.OnItemClickListener, UserListView {
    public static final int MODE_HEART_BEAT = 0;
    public static final int MODE_HEART_BEATED = 1;
    @Bind(R.id.empty_view)
    TextView empty_view;
    @Bind(R.id.errorView)
    TextView errorView;
    protected PullToRefreshListView listView;
    protected HeartBeatAdapter adapter;
    /**
     * Starts at 1. showEmptyView raises it before each request, onRequestFailed lowers it after a
     * failed further page, and a pull-down resets it to 1.
     */
    protected int page = 1;// 当前的页码
    protected int pageSize = 10;// 每页记录数
    protected int mode = MODE_HEART_BEATED;
    /**
     * True while a further page is in flight; it blocks new pull-ups and tells onRequestFailed to
     * undo the page step.
     */
    boolean loadingMore;
    private int itemLayoutRes;
    private UserInfo selectedUser;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public HeartBeatPresenter newPresenter() {
        return new HeartBeatPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_heart_beat;
    }

    @Override
    public void setPayEnabled(boolean enabled) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (PullToRefreshListView) view.findViewById(R.id.rlv);
        // Read from the subclass before the adapter is built, because the adapter takes the item
        // layout id.
        mode = getMode();
        itemLayoutRes = getItemLayoutRes();
        adapter = new HeartBeatAdapter(getActivity(), itemLayoutRes);
        String onlineStatus = getPreferenceString("view_online_status");
        adapter.setOnlineFlag(onlineStatus);
        adapter.setLikeListener(new HeartBeatItemLikeListener(this));
        listView.getLoadingLayoutProxy().setPullLabel(getString(R.string.marry_right_person));
        listView.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.marry_right_person));
        listView.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.marry_right_person));
        listView.getRefreshableView().setAdapter(adapter);
        onPageLoaded(false, mode, 1, pageSize);

        listView.setOnRefreshListener(new HeartBeatRefreshListener(this));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onPageLoaded(boolean isPullToRefresh, int mode, int page, int pageSize) {
        // With no logged-in user no request is sent.
        if (MYApplication.getInstance().getLoginUser() != null) {
            ((HeartBeatPresenter) presenter).loadHeartBeat(isPullToRefresh, mode, page, pageSize, false);
        }
    }


    @Override
    public void showUserList(List<UserInfo> users) {
        String onlineStatus = getPreferenceString("view_online_status");
        adapter.setOnlineFlag(onlineStatus);
        // On an empty result the list is hidden and empty_view is shown, with one text for
        // MODE_HEART_BEAT (0) and another for MODE_HEART_BEATED (1).
        if (users.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            switch (mode) {
                case MODE_HEART_BEAT:
                    empty_view.setText("你还没有心动的人哦");
                    break;
                case MODE_HEART_BEATED:
                    empty_view.setText("还没有人对你心动哦");
                    break;
            }
        } else {
            empty_view.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            if (users != null && !users.isEmpty()) adapter.clear();
            adapter.setData(users);
        }
        listView.onRefreshComplete();
        hideLoading();
    }

    @Override
    public void onLoadFinished() {
        showLoading();
    }

    @Override
    public void onRequestFailed(boolean isPull, String errString, boolean cancelLoading) {
        hideLoading();
        // If errString is "empty" or cancelLoading is false, the empty view replaces the list; any
        // other error keeps the list and shows errString as a toast.
        if ("empty".equals(errString) || !cancelLoading) {
            empty_view.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            ToastUtils.showToast(getActivity(), errString);
        }
        // Undoes the step from showEmptyView: a failed request for page 3 leaves page at 2, so the
        // next pull-up asks for page 3 again.
        if (loadingMore) page--;
        loadingMore = false;
        listView.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is offset by one, so list position 1 maps to adapter item 0.
        selectedUser = adapter.getItem(position - 1);
        // When if_lock is 0, the profile waits for the "liked_me" payment check; any other value
        // opens it at once.
        if (selectedUser.getStatus().getIf_lock() == 0) {
            checkPayment("liked_me");
        } else {
            ActivityLauncher.startTaProfile(getActivity(), selectedUser);
        }
    }

    @Override
    public void showEmptyView() {
        // Set before the request so that further pull-ups are ignored until a reply arrives. For
        // example, page 2 becomes 3 and page 3 is requested.
        loadingMore = true;
        page++;
        ((HeartBeatPresenter) presenter).loadHeartBeat(true, mode, page, pageSize, true);
    }

    @Override
    public void appendUserList(List<UserInfo> users) {
        // A null or empty page leaves the list untouched. A non-empty further page is added; a
        // pull-down refresh (page 1) also lands here and replaces the adapter contents.
        if (users != null && users.size() > 0) {
            String onlineStatus = getPreferenceString("view_online_status");
            if (!loadingMore) adapter.clear();
            adapter.setOnlineFlag(onlineStatus);
            adapter.addAll(users);
        }
        listView.onRefreshComplete();
        // Reset on both paths, including an empty page, so pull-up works again.
        loadingMore = false;
        hideLoading();
    }

    /**
     * Only a "liked_me" reply with a stored user opens a profile; other messages are ignored.
     */
    @Override
    public void showPayMessage(String errString) {
        if (selectedUser != null && "liked_me".equals(errString)) {
            ActivityLauncher.startTaProfile(getActivity(), selectedUser);
        }
    }

    /**
     * Builds the payment request: the tag goes into the bank-account field and the login user's
     * token into the bank-name field.
     */
    @Override
    public PaymentDetail getPaymentDetail(String tagName) {
        PaymentDetail paymentDetail = new PaymentDetail();
        paymentDetail.setBankAccount(tagName);
        paymentDetail.setBankName(MYApplication.getInstance().getLoginUser().getToken());
        return paymentDetail;
    }

    protected abstract int getItemLayoutRes();

    protected abstract int getMode();
}
