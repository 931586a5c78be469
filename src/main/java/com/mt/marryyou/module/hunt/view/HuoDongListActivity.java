/*
 * Shows a pull-to-refresh list of events loaded through HuntListPresenter and opens the one
 * tapped. initListView runs from onCreate after the layout is set: it configures the empty view
 * and the adapter, then triggers the first load through setLoadingState. The presenter answers
 * through replaceHuoDongs, appendHuoDongs, showToast or setEmptyState; the first three each end
 * the refresh and the loading indicator. A tap from a user who is not logged in opens a
 * registration dialog. Its result resets stored status values and moves on to profile setup.
 */
package com.mt.marryyou.module.hunt.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.hunt.api.HuoDongAdapter;
import com.mt.marryyou.module.hunt.bean.HuoDong;
import com.mt.marryyou.module.hunt.presenter.HuntListPresenter;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.view.impl.H5Activity;
import com.mt.marryyou.module.register.dialog.RegisterDialogFragment;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.DensityUtils;
import com.mt.marryyou.utils.ToastUtils;

import java.util.List;

public class HuoDongListActivity extends BaseMvpActivity implements AdapterView.OnItemClickListener, HuoDongListView, RegisterDialogFragment.RegisterCallback {
    public static final String TAG = "HuoDongListActivity";

    @Bind(R.id.contentView)
    PullToRefreshListView contentView;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.empty_view)
    View empty_view;
    HuoDongAdapter adapter;
    /**
     * Page number sent to the presenter as a string; it is package-visible, and nothing in this
     * class changes it.
     */
    int pageIndex = 1;

    /**
     * Created on first need and reused for later taps, so its callback is set only once.
     */
    private RegisterDialogFragment registerDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListView configures the list and empty views, so it runs only after this layout is
        // set.
        setContentView(R.layout.hunt_activity_huodonglist);
        initListView();
    }

    @Override
    public void initViews() {
        titleView.setText("活动");
    }

    private void initListView() {
        tv_empty.setText("还没有活动");
        tv_empty.setTextColor(Color.parseColor("#999999"));
        // The size is in scaled pixels, the unit TextView.setTextSize(float) assumes.
        tv_empty.setTextSize(32.0F);
        Drawable drawable = getResources().getDrawable(R.drawable.hunt_huodong_empty);
        tv_empty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // Gap between the icon drawn above the text and the text itself, given in dp and converted
        // to pixels.
        tv_empty.setCompoundDrawablePadding(DensityUtils.dpToPx(this, 15.0F));
        adapter = new HuoDongAdapter(this, R.layout.hunt_item_huodong);
        // The list shows this view in place of its rows whenever the adapter has no items.
        contentView.setEmptyView(empty_view);
        contentView.setAdapter(adapter);
        contentView.setOnItemClickListener(this);
        contentView.setOnRefreshListener(new HuoDongListRefreshListener(this));
        // First load with both flags false; the flags go straight to the presenter.
        setLoadingState(false, false);
    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public HuntListPresenter newPresenter() {
        return new HuntListPresenter();
    }

    /**
     * Requests the page held in pageIndex; it is concatenated into a string because loadHuntList
     * takes it that way.
     */
    @Override
    public void setLoadingState(boolean loadingState, boolean refreshState) {
        ((HuntListPresenter) presenter).loadHuntList(pageIndex + "", loadingState, refreshState);
    }

    @Override
    public void replaceHuoDongs(List<HuoDong> huoDongs) {
        // A null list keeps the current items, but the refresh and loading indicator are still
        // ended below.
        if (huoDongs != null) {
            adapter.setData(huoDongs);
        }
        // Runs on every response so the pull-to-refresh header does not stay in its loading state.
        contentView.onRefreshComplete();
        hideLoading();
    }


    @Override
    public void appendHuoDongs(List<HuoDong> huoDongs) {
        // Adds after the existing items instead of replacing them; a null list is skipped.
        if (huoDongs != null)
            adapter.addAll(huoDongs);
        contentView.onRefreshComplete();
        hideLoading();
    }

    @OnClick({R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void setEmptyState(boolean isSucceed) {
        if (!isSucceed) {
            showLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        // Error messages arrive here too, so this path also ends the loading indicator and the
        // refresh.
        hideLoading();
        contentView.onRefreshComplete();
    }

    protected void showRegisterDialog() {
        if (null == registerDialog) {
            registerDialog = new RegisterDialogFragment();
            registerDialog.setCallback(this);
        }
        registerDialog.show(getSupportFragmentManager(), "RegisterDialogFragment");
    }

    @Override
    public void onRegisterResult(RegisterResponse response) {
        /** 极光推送设置别名 */
        JPushInterface.setAlias(this, MYApplication.getInstance().getHashedUid(), new HuoDongListTagAliasCallback(this));
        // Resets the three status values to 0 for the newly registered account, then stores its
        // uid under the token key.
        putPrefString("info_status", "0");
        putPrefString("auth_fee_status", "0");
        putPrefString("charm_status", "0");
        putPrefString("PROP_KEY_USER_TOKEN", response.getUserInfo().getBaseUserInfo().getUid());
        // Clears the cached user info before leaving for profile setup; finishing this activity
        // keeps back navigation from returning here.
        MYApplication.getInstance().setUserInfo((UserInfo) null);
        ActivityLauncher.startBaseProfileAuth(this);
        this.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guests cannot open an event; they get the registration dialog instead.
        if (MYApplication.getInstance().getLoginUser() == null) {
            showRegisterDialog();
            return;
        }
        // the list's first position is taken by the pull-to-refresh header
        HuoDong huoDong = adapter.getItem(position - 1);
        String target = huoDong.getTarget();
        if (target.startsWith("mu:")) {
            String uid = target.substring(target.lastIndexOf("/") + 1);
            UserInfo userInfo = new UserInfo();
            BaseUserInfo baseUserInfo = new BaseUserInfo();
            baseUserInfo.setUid(uid);
            baseUserInfo.setName("TA");
            userInfo.setBaseUserInfo(baseUserInfo);
            ActivityLauncher.openChatWithUser(this, userInfo);
        } else if (target.startsWith("http")) {
            AccountHelper.ActivityEvents.trackActivityEvent(this, huoDong.getTitle());
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("extra_key_url", target);
            intent.putExtra("extra_key_intent_from", "HuoDongListActivity");
            intent.putExtra("extra_key_title", "活动详情");
            intent.putExtra("extra_key_event_id", huoDong.getId());
            intent.putExtra("extra_key_share_code", huoDong.getShareCode());
            intent.putExtra("extra_key_share_title", huoDong.getTitle());
            intent.putExtra("extra_key_share_content", huoDong.getContent());
            intent.putExtra("extra_key_share_icon", huoDong.getShareImage());
            intent.putExtra("extra_key_share_url", huoDong.getShareUrl());
            startActivity(intent);
        }
    }

}
