/*
 * Screen for the user's own video room (box): it shows the room's name, appointment time,
 * remaining time and remaining user count, plus a pull-to-refresh list of users who made
 * appointments. setRefreshing asks the BoxPresenter to load the room identified by the
 * application-wide VideoHouseInfo, and showBox stores the response, writes its house info back to
 * the application, refills the list and rebinds the texts. Other callbacks reload the room, start
 * a video call, remove a user through joinBox and showPageIndex, or, in showLoading, clear the
 * room and close the screen. The settings screen is opened for a result, and a RESULT_OK return
 * triggers another load.
 */
package com.mt.marryyou.module.square.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.bean.VideoHouseInfo;
import com.mt.marryyou.module.square.adapter.SquareUserAdapter;
import com.mt.marryyou.module.square.presenter.BoxPresenter;
import com.mt.marryyou.module.square.event.BoxStatusEvent;
import com.mt.marryyou.module.square.event.DismissEvent;
import com.mt.marryyou.module.square.event.IntValueEvent;
import com.mt.marryyou.module.square.event.RefreshEvent;
import com.mt.marryyou.module.square.response.BoxResponse;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ActivityStack;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.widget.WidthRatioFrameLayout;

public class MyBoxActivity extends BaseMvpActivity<BoxSettingView, BoxPresenter> implements BoxSettingView, AdapterView.OnItemClickListener {

    public static final String RESULT_RETURN_KEY_HOUSE_INFO = "result_return_key_house_info";
    /**
     * Request code for the settings screen; onActivityResult reloads the room only for this code
     * and only on RESULT_OK.
     */
    private static final int REQUEST_CODE_EDIT = 1024;

    @Bind(R.id.tv_box_owner)
    TextView tv_box_owner;
    @Bind(R.id.tv_appointment)
    TextView tv_appointment;
    @Bind(R.id.iv_del_mode)
    ImageView iv_del_mode;
    @Bind(R.id.lv)
    PullToRefreshListView lv;
    @Bind(R.id.ll_op)
    LinearLayout ll_op;
    @Bind(R.id.tv_balance_time)
    TextView tv_balance_time;
    @Bind(R.id.tv_balance_user)
    TextView tv_balance_user;
    /**
     * Adapter behind the pull-to-refresh list; list click positions are shifted by 2 to reach its
     * items, see onItemClick.
     */
    SquareUserAdapter appointmentAdapter;
    @Bind(R.id.rfl)
    WidthRatioFrameLayout rfl;

    /**
     * Last response passed to showBox; null until the first load arrives, which is why the
     * settings button checks it.
     */
    private BoxResponse boxResponse;

    @Override
    public BoxPresenter createPresenter() {
        return createBoxPresenter();
    }

    public BoxPresenter createBoxPresenter() {
        return new BoxPresenter();
    }

    @Override
    public void initViews() {
        rightView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_square_activity_mybox);
        // Registered in the app's activity stack here and removed again in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        tv_box_owner.setText("");//包厢主人
        // Only the pull-down refresh from the top is enabled.
        lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        View headerView = LayoutInflater.from(MyBoxActivity.this).inflate(R.layout.square_box_lv_header_view, null, false);
        lv.getRefreshableView().addHeaderView(headerView);
        appointmentAdapter = new SquareUserAdapter(this, R.layout.square_item_appointment_user);
        lv.setAdapter(appointmentAdapter);
        lv.setOnItemClickListener(this);
        View emptyView = LayoutInflater.from(MyBoxActivity.this).inflate(R.layout.view_empty_box, null, false);
        // The inflated empty view is shown by the list while the adapter has no rows.
        lv.setEmptyView(emptyView);

        // Posting defers this work to a later turn of the UI thread's message queue rather than
        // running it inside onCreate.
        rfl.post(new ToolbarLayoutRunnable(this));

        // The first load passes false as loadBoxes' flag, while reloads from events and from the
        // settings result pass true.
        setRefreshing(false);
        lv.setOnRefreshListener(new MyBoxRefreshListener(this));
    }

    @Override
    public void showBoxStatus(DismissEvent event) {
        // A dismiss event simply triggers a full reload of the room.
        setRefreshing(true);
    }

    @Override
    public void showLoading() {
        // Clears the application-wide room before finishing, so any later setRefreshing sends no
        // request until a new VideoHouseInfo is set.
        MYApplication.getInstance().setVideoHouseInfo((VideoHouseInfo) null);
        finish();
    }

    @OnClick({R.id.tv_left, R.id.iv_del_mode, R.id.iv_setting, R.id.iv_invite})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_setting:
                if (boxResponse != null) {
                    // Settings need the loaded response; without one the user is asked to refresh
                    // first.
                    ActivityLauncher.startBoxSettingForResult(this, boxResponse, REQUEST_CODE_EDIT);
                } else {
                    ToastUtils.showToast(this, "请重新刷新以获取您的约会信息");
                }
                break;
            case R.id.iv_del_mode:
                // The button's activated state mirrors the adapter's delete mode, so each tap
                // flips both together.
                if (iv_del_mode.isActivated()) {
                    appointmentAdapter.setDeleteMode(false);
                    iv_del_mode.setActivated(false);
                } else {
                    appointmentAdapter.setDeleteMode(true);
                    iv_del_mode.setActivated(true);
                }
                break;
            case R.id.iv_invite:
                ActivityLauncher.startInviteUser(this);
                break;
        }
    }

    @Override
    public void setRefreshing(boolean isLoading) {
        // Does nothing when no current room is set, so no request goes out.
        if (MYApplication.getInstance().getVideoHouseInfo() != null) {
            presenter.loadBoxes(isLoading, MYApplication.getInstance().getVideoHouseInfo().getHouseId());
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        hideLoading4();
    }

    @Override
    public void hideLoading() {
        showLoading5();
    }

    @Override
    public void showBox(BoxResponse boxResponse) {
        this.boxResponse = boxResponse;
        // The server's house info replaces the application copy, so later loads here and the
        // invite screen's requests use its house id.
        MYApplication.getInstance().setVideoHouseInfo(this.boxResponse.getBoxInfo().getHouseInfo());
        // Clearing before adding makes every load replace the rows instead of appending to them.
        appointmentAdapter.clear();
        appointmentAdapter.addAll(boxResponse.getBoxInfo().getUserInfos());
        // Ends the refresh animation whether the load came from a pull or from an event.
        lv.onRefreshComplete();
        bindBoxInfo();
        hideLoading4();
    }

    public void bindBoxInfo() {
        // The room's fit time is formatted into the video_appointment_time string resource.
        String appointmentTime = getString(R.string.video_appointment_time, boxResponse.getBoxInfo().getHouseInfo().getFitTime());
        tv_appointment.setText(appointmentTime);

        // When the room has no name, the login user's name followed by 的包厢 is shown instead.
        if (!TextUtils.isEmpty(boxResponse.getBoxInfo().getHouseInfo().getHouseName())) {
            tv_box_owner.setText(boxResponse.getBoxInfo().getHouseInfo().getHouseName());
        } else {
            String boxName = MYApplication.getInstance().getLoginUser().getName() + "的包厢";
            tv_box_owner.setText(boxName);
        }

        // The remaining video time is divided by 60 before "min" is appended.
        tv_balance_time.setText("剩余的约会时间：" + boxResponse.getBoxInfo().getHouseInfo().getBalanceVideoTime() / 60 + "min");
        tv_balance_user.setText("还可以约会人数：" + boxResponse.getBoxInfo().getHouseInfo().getBalanceLineNum());
    }

    @Override
    public void showBoxInfo(BoxStatusEvent boxStatusEvent) {
        // The event value is used directly as an adapter position, with no header offset as in
        // onItemClick.
        int position = boxStatusEvent.getValue();

        UserInfo userInfo = appointmentAdapter.getItem(position);
        // The call starts only with a network connection; otherwise the no-connection toast is
        // shown.
        if (NetworkUtils.isNetworkConnected(this)) {
            ActivityLauncher.startVideoCall(this, userInfo, MYApplication.getInstance().getLoginUser().getUid(), true);
        } else {
            ToastUtils.showToast(this, getString(R.string.no_net_connect));
        }
    }

    @Override
    public void showSettingResult(IntValueEvent intValueEvent) {
        int position = intValueEvent.getValue();
        UserInfo userInfo = appointmentAdapter.getItem(position);
        String uid = userInfo.getBaseUserInfo().getUid();
        // The position goes to the presenter with the uid; showPageIndex later removes the row at
        // the position it receives.
        presenter.joinBox(position, uid);
    }

    @Override
    public void showPageIndex(int pos) {
        // Removes a single row in place without reloading the whole room.
        appointmentAdapter.removeItem(pos);
        hideLoading4();
    }

    @Override
    public void showMemberList(RefreshEvent refreshEvent) {
        setRefreshing(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads the room; any other result leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT:
                    setRefreshing(true);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //header view!!!
        if (position < 2) return;
        // The code treats positions 0 and 1 as header rows and ignores taps there; other positions
        // are shifted by 2, so a tap at position 5 opens the profile of adapter item 3.
        UserInfo userInfo = appointmentAdapter.getItem(position - 2);//header view!!!
        ActivityLauncher.startTaProfile(this, userInfo);
    }
}
