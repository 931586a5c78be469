/*
 * Base list screen for hunting users: a pull-to-refresh list of UserInfo rows that a LikePresenter
 * fills through the HuntView callbacks. onViewCreated wires the adapter, a blank footer, the empty
 * view and item clicks. showUserList replaces the rows, appendUserList adds a later page, and
 * showLoadError ends either kind of load. Tapping a row opens that user's profile, and a parent
 * fragment implementing OnHuntPageListener is picked up on attach.
 */
package com.mt.marryyou.module.main.view.impl;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.marryyou.R;
import com.melnykov.fab.FloatingActionButton;
import com.mt.marryyou.app.BaseBlurMvpFragment;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.common.mvp.UserInfoView;
import com.mt.marryyou.common.presenter.LikePresenter;
import com.mt.marryyou.module.hunt.model.HuoDongDialogDismissedEvent;
import com.mt.marryyou.module.main.adapter.UserInfoAdapter;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.view.HuntView;
import com.mt.marryyou.module.square.view.HuntTipLayout;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.ToastUtils;

import java.util.List;

/**
 * V is the view type that presenter P drives. The class is itself the list's item-click listener,
 * the adapter's like-click listener and the HuntView.
 */
public abstract class BaseHuntFragment<V extends UserInfoView, P extends LikePresenter<V>>
        extends BaseBlurMvpFragment<V, P>
        implements AdapterView.OnItemClickListener, UserInfoAdapter.OnLikeClickListener, HuntView {
    protected UserInfoAdapter adapter;
    @Bind(R.id.contentView)
    PullToRefreshListView contentView;

    @Bind(R.id.empty_view)
    View empty_view;

    @Bind(R.id.errorView)
    TextView errorView;

    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_left)
    ImageView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    @Bind(R.id.iv_blur_bg)
    ImageView iv_blur_bg;
    @Bind(R.id.hunt_tip_layout)
    HuntTipLayout hunt_tip_layout;
    @Bind(R.id.rl_tips)
    View rl_tips;

    /**
     * page starts at 1. currentPage holds the value last passed to setCurrentPage. loading is
     * cleared whenever a load ends with an error or an appended page.
     */
    protected int page = 1;
    protected int currentPage;
    protected boolean loading;
    protected OnHuntPageListener parentListener;
    protected AbsListView.OnScrollListener scrollListener = new HuntScrollListener(this);
    private long lastClickTime = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_hunt;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rl_tips.setVisibility(View.GONE);
        TextView footerView = new TextView(getActivity());//预留底部空白位置
        footerView.setLayoutParams(new AbsListView.LayoutParams(CommonUtils.getScreenWidth(getActivity()), getResources().getDimensionPixelSize(R.dimen.bottom_bar_height)));
        // The footer is added as not selectable, so it takes no selection and never reaches
        // onItemClick.
        contentView.getRefreshableView().addFooterView(footerView, null, false);
        adapter = new UserInfoAdapter(getActivity(), R.layout.hunt_item_user);
        adapter.setListener(this);
        contentView.setAdapter(adapter);
        contentView.getLoadingLayoutProxy().setPullLabel(getString(R.string.marry_right_person));
        contentView.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.marry_right_person));
        contentView.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.marry_right_person));
        contentView.getRefreshableView().setEmptyView(empty_view);
        contentView.setOnItemClickListener(this);
    }

    /**
     * true shows the criteria icon and false its finish variant, drawn at intrinsic size to the
     * left of the right-hand title text.
     */
    protected void updateCriteriaIcon(boolean set) {
        if (set) {
            Drawable drawable = getResources().getDrawable(R.drawable.mu_hunt_spouse_criteria_icon);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.mu_hunt_spouse_criteria_finish_icon);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }


    public void cancelFling() {
        // A synthetic ACTION_CANCEL, stamped with the current uptime, makes the list end the touch
        // gesture in progress.
        contentView.getRefreshableView().dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    public void scrollToTop() {
        contentView.getRefreshableView().setSelection(0);
    }


    public boolean hasHeader() {
        return false;
    }

    /**
     * Estimates the scroll offset in pixels by taking every row to be as tall as the first visible
     * child. With first visible position 3, top -40 and height 200, it returns 40 + 2 * 200 = 440.
     * It returns 0 before the view exists or while the list has no children.
     */
    public int getScrollPosition() {
        if (contentView == null)
            return 0;
        View c = contentView.getRefreshableView().getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = contentView.getRefreshableView().getFirstVisiblePosition();
        int top = c.getTop();

        return -top + (firstVisiblePosition - 1) * c.getHeight();
    }

    @Override
    public void showUserMessage(String message) {

    }

    @Override
    public void showPayMessage(String message) {

    }

    @Override
    public PaymentDetail getPaymentDetail(String userId) {
        return null;
    }

    @Override
    public void showLoadError(boolean isLoadMore, String message) {
        // Both kinds of load are ended first, so the spinner, the loading flag and the pull state
        // are reset whatever the message is.
        hideLoading();
        loading = false;
        contentView.onRefreshComplete();
        // Only a no-network message on a request that is not load-more swaps the list for the
        // error view. The match is on the exact text of no_net_connect, and the message is toasted
        // either way.
        if (getString(R.string.no_net_connect).equals(message) && !isLoadMore && !loading) {
            errorView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
        ToastUtils.showToast(getActivity(), message);

    }

    @Override
    public void showUserList(List<UserInfo> userInfoList) {
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        if (userInfoList != null) {
            // The online-status preference is read on every call, so the adapter's filter follows
            // the current setting.
            String onlineStatus = getPreferenceString("view_online_status");
            adapter.setOnlineFilter(onlineStatus);
            adapter.setData(userInfoList);
            contentView.getRefreshableView().setSelection(0);
        } else {//清空数据
            adapter.clear();
        }
        contentView.onRefreshComplete();
        hideLoading();
    }

    @Override
    public void appendUserList(List<UserInfo> userInfoList) {
        loading = false;
        if (userInfoList != null) {
            if (userInfoList.isEmpty()) {
                ToastUtils.showToast(getActivity(), "没有更多数据了！");
            } else {
                String onlineStatus = getPreferenceString("view_online_status");
                adapter.setOnlineFilter(onlineStatus);
                adapter.addAll(userInfoList);
            }
        }
        contentView.onRefreshComplete();
    }

    @Override
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    @Override
    public void updateUserInfo(UserInfo user, boolean firstAdd) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTime = System.currentTimeMillis();
        //忽略500毫秒内的重复点击
        if (currentTime - lastClickTime < 500) {
            return;
        }
        this.lastClickTime = currentTime;
        // List positions run one ahead of the adapter, so a tap on position 1 opens adapter item
        // 0.
        UserInfo userInfo = adapter.getItem(position - 1);
        ActivityLauncher.startTaProfile(getActivity(), userInfo);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the parent fragment is checked, never the activity, so a fragment hosted directly
        // keeps parentListener null.
        if (getParentFragment() instanceof OnHuntPageListener) {
            parentListener = (OnHuntPageListener) getParentFragment();
        }
    }

    @Override
    public void showHuntBean(HuoDongDialogDismissedEvent huntBean) {

    }

    public interface OnHuntPageListener {
        void onPageChanged(int page);
    }


}
