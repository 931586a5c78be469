/*
 * Runs the app's main screen: a bottom bar switches four tab fragments in one container, while the
 * activity also reacts to chat SDK events, EventBus events, push intents and presenter results.
 * Tab changes go through onViewClick, which hides every known fragment and shows or adds one by
 * tag in a single transaction; the "mine" tab first loads data through MainLoginPresenter, and
 * hideInviteLoading finishes that switch. Chat messages are saved as contacts, dispatched by
 * command action, or trigger unread-state refreshes, while invites and video invites are queued in
 * MYApplication and shown one dialog at a time. Conflict and account-removed states are saved in
 * onSaveInstanceState and send a recreated activity to StartActivity.
 */
package com.mt.marryyou.module;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.api.ChatLoginHelper;
import com.mt.marryyou.common.bean.ActiveState;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.event.ChangeEvent;
import com.mt.marryyou.common.event.MessageEvent;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.chat.HxSdkHelper;
import com.mt.marryyou.hx.sdk.controller.ChatSession;
import com.mt.marryyou.hx.db.ChatHelper;
import com.mt.marryyou.hx.utils.ChatFileUtils;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.EmptyHolder;
import com.mt.marryyou.module.main.presenter.MainLoginPresenter;
import com.mt.marryyou.module.main.view.InviteView;
import com.mt.marryyou.module.main.view.impl.MainHuntContainerFragment;
import com.mt.marryyou.module.main.view.impl.MainMineFragment;
import com.mt.marryyou.module.main.view.impl.MainMsgFragment;
import com.mt.marryyou.module.main.view.impl.MainSquareFragment;
import com.mt.marryyou.module.mine.event.EmptyHolderB;
import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.module.msg.contact.ContactDao;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.square.bean.CmdCarryInfo;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.bean.VideoInviteInfo;
import com.mt.marryyou.module.square.dialog.VideoInviteDialog;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ActivityStack;
import com.mt.marryyou.utils.AppSessionManager;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.UpdateChecker;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Hashtable;
import java.util.List;
import java.util.Timer;

public class MainActivity extends BaseMvpActivity implements EMEventListener, InviteView, MainHuntContainerFragment.ContainerCallback {

    public static final String EXTRA_JPUSH_VIDEO_INVITE_KEY = "extra_jpush_video_invite_key";
    private static final String TAG = "MainActivity";
    public static final String EXTRA_JPUSH_INVITE_KEY = "extra_jpush_invite_key";
    public static final String EXTRA_TO_FRAGMENT = "extra_to_fragment";
    public static final String FRAGMENT_MINE = "MINE";
    /**
     * Tab ids stored in currentTab; each branch of onViewClick and hideInviteLoading writes one of
     * these.
     */
    private static final int TAB_HUNT = 1;
    private static final int TAB_EXPLORE = 2;
    private static final int TAB_MSG = 3;
    private static final int TAB_MINE = 4;
    /**
     * Public value for other classes; nothing in this class reads it.
     */
    public static final int TAB_HUNT_INDEX = 1;
    @Bind(R.id.fl_container)
    FrameLayout flContent;
    /**
     * Set to one of the TAB_ constants on every tab switch.
     */
    int currentTab;
    @Bind(R.id.iv_hunt)
    ImageView ivHunt;
    @Bind(R.id.tv_hunt)
    TextView tvHunt;

    private MainHuntContainerFragment huntFragment;
    @Bind(R.id.rl_go_top)
    RelativeLayout rl_go_top;
    @Bind(R.id.iv_explore)
    ImageView ivExplore;
    @Bind(R.id.tv_explore)
    TextView tvExplore;
    @Bind(R.id.ll_main_hunt)
    LinearLayout llMainHunt;
    @Bind(R.id.fl_main_hunt)
    FrameLayout fl_main_hunt;
    @Bind(R.id.ll_main_explore)
    LinearLayout llMainExplore;
    @Bind(R.id.iv_main_msg)
    ImageView ivMainMsg;
    @Bind(R.id.tv_main_msg)
    TextView tvMainMsg;
    @Bind(R.id.ll_main_msg)
    LinearLayout llMainMsg;
    @Bind(R.id.iv_main_mine)
    ImageView ivMainMine;
    @Bind(R.id.tv_main_mine)
    TextView tvMainMine;
    @Bind(R.id.ll_main_mine)
    LinearLayout llMainMine;

    private MainMineFragment mineFragment;
    private MainSquareFragment squareFragment;
    MainMsgFragment msgFragment;
    @Bind(R.id.ll_main)
    View ll_main;
    LoginUser loginUser;
    MyTipDialog inviteDialog;
    @Bind(R.id.unread_msg_number)
    TextView unreadLabel;
    @Bind(R.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;
    @Bind(R.id.authView)
    Button authView;
    @Bind(R.id.rl_auth_view)
    RelativeLayout rl_auth_view;
    ImageView imageView;
    private TextView textView;
    AlertDialog.Builder conflictBuilder;
    AlertDialog.Builder accountRemovedBuilder;
    private boolean accountRemovedShown;
    private AlertDialog alertDialog;
    public boolean showConflictFlag = false;
    private boolean accountRemoved = false;
    boolean conflictDialogShown;
    MyTipDialog conflictTipDialog;
    private ChatHelper chatHelper;
    MyTipDialog tipDialog;
    private VideoInviteDialog videoInviteDialog;
    /**
     * Static, so the pending double-back state is shared by all instances of this activity, not
     * kept per instance.
     */
    static Boolean exitPrompted = false;

    /**
     * Created in initHomeTab and registered with EMChatManager there; onDestroy removes it when it
     * is non-null.
     */
    private MainActivity.ConnectionListener connectionListener = null;

    /**
     * The presenter built here is a MainLoginPresenter, which is what the casts of presenter
     * elsewhere in this class depend on.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public boolean isAccountRemoved() {
        return accountRemoved;
    }


    /**
     * Chat connection callback; it delegates follow-up work to ChatLoginThread and to runnables
     * posted to the UI thread, passing itself so they can reach the activity.
     */
    class ConnectionListener implements EMConnectionListener {
        final MainActivity activity = MainActivity.this;

        private ConnectionListener() {
        }

        /**
         * On reconnect, a chat login is retried only when one is pending and the session is ready;
         * otherwise the blacklist is fetched if it has not been loaded yet. The progress hide is
         * posted in both cases.
         */
        @Override
        public void onConnected() {
            LogUtils.error(TAG, "已连接到聊天服务器");
            boolean loginPending = ChatSession.getInstance().isLoginPending();
            boolean sessionReady = ChatSession.getInstance().isSessionReady();
            if (loginPending && sessionReady) {
                new ChatLoginThread(this).start();
            } else if (!ChatSession.getInstance().isBlackListLoaded()) {
                MainActivity.registerChatListener();
            }
            // The listener may be called off the UI thread, so the view work goes through
            // runOnUiThread.
            MainActivity.this.runOnUiThread(new HideProgressRunnable(this));
        }

        /**
         * The SDK error code is handed to ConnectionErrorRunnable on the UI thread, which chooses
         * the response.
         */
        @Override
        public void onDisconnected(final int error) {
            MainActivity.this.runOnUiThread(new ConnectionErrorRunnable(this, error));
        }
    }

    /**
     * Dispatches a command message on its body's action string: "logout" shows the conflict
     * dialog, "system" may show a tip dialog, "video_refuse" closes the video invite and drops the
     * first queued one, "invitation" only logs. Any other action is ignored.
     */
    void handleCmdMessage(EMMessage msg) {
        String action = ((CmdMessageBody) msg.getBody()).action;
        if ("logout".equals(action)) {
            handleLogoutMessage(msg);
        } else if ("system".equals(action)) {
            handleSystemMessage(msg);
        } else if ("video_link".equals(action)) {
        } else if ("video_refuse".equals(action)) {
            // The dialog closes and ringing stops before the queue entry is removed, even when the
            // queue is already empty.
            dismissVideoInvite();
            if (MYApplication.getInstance().hasVideoInvites()) {
                MYApplication.getInstance().removeVideoInvite(MYApplication.getInstance().getFirstVideoInvite());
            }
        } else if ("invitation".equals(action)) {
            LogUtils.error("MainA", "AppNotification.ACTION_INVITE_BOX");
        }
    }

    /**
     * Builds an invite box from three message attributes and queues it in MYApplication. A missing
     * attribute throws, so nothing is queued; a new dialog opens only when no invite dialog is
     * showing, leaving later boxes queued.
     */
    private void handleInviteMessage(EMMessage msg) {
        try {
            String content = msg.getStringAttribute("alert");
            String sendUid = msg.getStringAttribute("invitation_uid");
            String houseId = msg.getStringAttribute("house_id");
            InviteBoxBean inviteBox = new InviteBoxBean();
            inviteBox.setContent(content);
            inviteBox.setHouseId(houseId);
            inviteBox.setSendUid(sendUid);
            MYApplication.getInstance().addInviteBox(inviteBox);
            if (!isInviteDialogShowing(inviteDialog)) {
                showInviteDialog(inviteBox);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ringing is stopped in every case, even with no dialog open, so a ring started elsewhere also
     * ends here.
     */
    public void dismissVideoInvite() {
        if (videoInviteDialog != null) {
            videoInviteDialog.dismissAllowingStateLoss();
            videoInviteDialog = null;
        }
        AppSessionManager.getInstance(MYApplication.getInstance()).stopRinging();
    }


    /**
     * The answer comes from the inviteDialog field and needs the fragment's dialog to exist and be
     * showing; before show or after dismissal it is false.
     */
    public boolean isInviteDialogShowing(DialogFragment fragmentManager) {
        if (inviteDialog != null && inviteDialog.getDialog() != null && inviteDialog.getDialog().isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * The invite is queued first, so the non-empty check right after holds whenever the add
     * succeeds; the dialog shown is for this new invite, not the head of the queue.
     */
    private void handleVideoInvite(EMMessage msg) {
        VideoInviteInfo inviteInfo = parseVideoInvite(msg);
        MYApplication.getInstance().addVideoInvite(inviteInfo);
        if (MYApplication.getInstance().hasVideoInvites()) {
            showVideoInvite(inviteInfo);
        }
    }

    /**
     * Reads four string attributes; the sender's uid becomes the channel id. If any attribute is
     * missing, the exception is logged and null is returned.
     */
    private VideoInviteInfo parseVideoInvite(EMMessage msg) {
        VideoInviteInfo inviteInfo;
        try {
            String content = msg.getStringAttribute("alert");
            String cover = msg.getStringAttribute("headphoto");
            String name = msg.getStringAttribute("nick_name");
            String uid = msg.getStringAttribute("uid");
            inviteInfo = new VideoInviteInfo();
            inviteInfo.setContent(content);
            inviteInfo.setCover(cover);
            inviteInfo.setName(name);
            inviteInfo.setChannelId(uid);
        } catch (Exception e) {
            e.printStackTrace();
            inviteInfo = null;
        }
        return inviteInfo;
    }

    private void showVideoInvite(VideoInviteInfo item) {
        showVideoInviteDialog(item, true);
    }

    /**
     * requestAccept decides whether the ringtone starts; push-delivered invites from onNewIntent
     * pass false and so open silently.
     */
    private void showVideoInviteDialog(VideoInviteInfo item, boolean requestAccept) {
        try {
            if (requestAccept) {
                AppSessionManager.getInstance(MYApplication.getInstance()).startRinging();
            }


            // Only one video invite dialog is kept: an open one is dismissed before the
            // replacement is created and shown under the same tag.
            if (videoInviteDialog != null) {
                videoInviteDialog.dismiss();
            }
            videoInviteDialog = new VideoInviteDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("args_invite_info", item);
            videoInviteDialog.setArguments(bundle);
            videoInviteDialog.show(getSupportFragmentManager(), "VideoInviteDialog");
        } catch (Exception e) {
            e.printStackTrace();
            // If building or showing the dialog fails, ringing is stopped so no ring continues
            // with no dialog on screen.
            AppSessionManager.getInstance(MYApplication.getInstance()).stopRinging();
        }
    }

    /**
     * Only messages of type "1" can raise a tip, and only when the hunt fragment is absent or has
     * no current content; other types are ignored.
     */
    private void handleSystemMessage(EMMessage msg) {
        try {
            String alert = msg.getStringAttribute("alert");
            String type = msg.getStringAttribute("type");
            if ("1".equals(type)) {
                if (huntFragment == null || !huntFragment.hasCurrentContent()) {
                    showTipDialog(alert);
                }
            }
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }

    /**
     * The default message stays when the "alert" attribute is missing (exception) or empty; either
     * way the conflict dialog is shown.
     */
    private void handleLogoutMessage(EMMessage msg) {
        String alert = "您的账号已被移除";
        try {
            alert = msg.getStringAttribute("alert");
            if (TextUtils.isEmpty(alert)) {
                alert = "您的账号已被移除";
            }
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
        showConflictDialog(alert);
    }

    /**
     * Uses the fragment's isVisible, so a created but not yet attached dialog reports false.
     */
    public boolean isTipDialogVisible() {
        if (tipDialog != null) {
            LogUtils.error("MainActivity", "myTipDialog.isVisible()" + tipDialog.isVisible());
            return tipDialog.isVisible();
        }
        return false;
    }

    /**
     * Creates and shows a tip only while tipDialog is null; a call while one exists leaves the
     * first message on screen.
     */
    private void showTipDialog(String alert) {
        if (tipDialog == null) {
            tipDialog = new MyTipDialog();
            // The options are applied after show has been called, so the config is set on an
            // already committed fragment.
            tipDialog.show(getSupportFragmentManager(), "MyTipDialog");
            TipDialogOptions dialogOptions = new TipDialogOptions();
            dialogOptions.setMessage(alert);
            dialogOptions.setCancelText("取消");
            dialogOptions.setCancelListener(new MainPanelClickListener(this));
            dialogOptions.setConfirmText("确定");
            dialogOptions.setConfirmListener(new MainUtilClickListener(this));
            tipDialog.setConfig(dialogOptions);
        }
    }


    /**
     * Runs the restore checks before any layout is set: a saved account-removed or conflict flag
     * finishes this activity and opens StartActivity. Otherwise it binds views, registers with
     * EventBus, handles intent flags, logs into chat if needed, reattaches tab fragments, picks
     * the first tab and reads push extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account-removed case also logs out of chat with true, while the conflict case only
        // leaves; both return before setContentView, so no field bound by ButterKnife is set.
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            HxSdkHelper.getInstance().logout(true, null);
            finish();
            startActivity(new Intent(this, StartActivity.class));
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            startActivity(new Intent(MainActivity.this, StartActivity.class));
            return;
        }
        // ButterKnife.bind must follow setContentView, because the binder looks every id up in the
        // inflated layout.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // A ChangeEvent is posted before this activity registers, so this instance does not
        // receive its own post.
        EventBus.getDefault().post(new ChangeEvent());
        EventBus.getDefault().register(this);

        // The go-top button threshold is one screen height; onTabSelected compares scroll offsets
        // against it.
        scrollThreshold = CommonUtils.getScreenHeight(this);
        chatHelper = new ChatHelper(this);
        Log.e("Main", "onCreate start--conflict:" + getIntent().getBooleanExtra("conflict", false) + "--isConflictDialogShow:" + conflictDialogShown);
        // The shown flags stop a second dialog for the same state while this instance has already
        // shown one.
        if (getIntent().getBooleanExtra("conflict", false) && !conflictDialogShown) {
            showConflictDialog("同一帐号已在其他设备登录");
        } else if (getIntent().getBooleanExtra("account_removed", false) && !accountRemovedShown) {
            showAccountRemovedDialog();
        }
        loginUser = MYApplication.getInstance().getLoginUser();
        // Chat setup runs only for a logged-in user: a fresh chat login when the SDK is not logged
        // in, otherwise the cached groups and conversations are loaded.
        if (loginUser != null) {
            // 初始化环信sdk
            if (!HxSdkHelper.getInstance().isLoggedIn()) {
                ChatLoginHelper.login(MYApplication.getInstance().getHashedUid(), MYApplication.getInstance().getHxPassword());
            } else {
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
            }
            setupJPushAlias();
        }
        // After a restore the tab fragments come back by themselves: they are taken up again.
        if (savedInstanceState != null) {
            // The restored fragments are found by the same tags onViewClick uses when adding them,
            // so tag and cast must match there.
            huntFragment = (MainHuntContainerFragment) getSupportFragmentManager().findFragmentByTag("hunt");
            squareFragment = (MainSquareFragment) getSupportFragmentManager().findFragmentByTag("square");
            msgFragment = (MainMsgFragment) getSupportFragmentManager().findFragmentByTag("msg");
            mineFragment = (MainMineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        }
        // Must come after the fragment lookup so restored fragments are reused instead of added
        // twice.
        initHomeTab();
        UpdateChecker.checkUpdate(this, MYApplication.getInstance().getChannel());
        // A push invite in the launch intent is shown at once without being queued, unlike
        // onNewIntent, which queues it first.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_JPUSH_INVITE_KEY)) {
            InviteBoxBean box = (InviteBoxBean) getIntent().getSerializableExtra(EXTRA_JPUSH_INVITE_KEY);
            showInviteDialog(box);
        }
        // A push video invite is only queued here; onResume's refreshVideoInvite then shows the
        // head of the queue.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_JPUSH_VIDEO_INVITE_KEY)) {
            LogUtils.error(TAG, "getIntent().hasExtra(EXTRA_JPUSH_VIDEO_INVITE_KEY)");
            VideoInviteInfo item = (VideoInviteInfo) getIntent().getSerializableExtra(EXTRA_JPUSH_VIDEO_INVITE_KEY);
            MYApplication.getInstance().addVideoInvite(item);
        }
    }

    /**
     * Hides the bottom bar and the fragment container and shows only the auth view, whose button
     * gets the exit listener.
     */
    private void showAuthView() {
        rl_auth_view.setVisibility(View.VISIBLE);
        ll_bottom_bar.setVisibility(View.GONE);
        flContent.setVisibility(View.GONE);
        authView.setOnClickListener(new ExitClickListener(this));
    }

    @Override
    public void initViews() {

    }

    /**
     * Runs on create and on every resume. Besides the alias, it asks the presenter to auto-login
     * with the stored token each time; any exception is logged and swallowed.
     */
    private void setupJPushAlias() {
        try {
            if (loginUser != null) {
                // The alias is the hashed uid, compared with the value saved under the preference
                // key; a differing value is set with a callback that receives the alias.
                String jpushAlias = MYApplication.getInstance().getHashedUid();
                // 别名与已保存的不同时才重新设置
                if (!jpushAlias.equals(getPrefString("preference_key_jpush_alias"))) {
                    JPushInterface.setAlias(this, jpushAlias, new JPushAliasCallback(this, jpushAlias));
                }
                ((MainLoginPresenter) presenter).autoLogin(MYApplication.getInstance().getLoginUser().getToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks the opening tab, then registers the connection listener that onDestroy removes.
     */
    private void initHomeTab() {
        String toFragment = getIntent().getStringExtra(EXTRA_TO_FRAGMENT);
        // With the MINE extra, hideInviteLoading switches straight to the mine tab, skipping the
        // data load the mine tab click starts.
        if (FRAGMENT_MINE.equals(toFragment)) {
            hideInviteLoading();
        } else {
            onViewClick(llMainHunt);
        }
        // 注册连接状态监听
        connectionListener = new ConnectionListener();
        // Registered once per onCreate; initHomeTab is not called from onNewIntent, so a new
        // intent adds no second listener.
        EMChatManager.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * Handles taps on the four bottom tabs. Each switch clears tab highlights, hides every
     * fragment, creates the target fragment on first use under its tag, and shows it in one
     * transaction; the mine tab instead starts a presenter load.
     */
    @OnClick({R.id.ll_main_hunt, R.id.ll_main_explore, R.id.ll_main_mine, R.id.rl_main_msg})
    public void onViewClick(View view) {
        // One transaction is opened for every click and committed after the switch, even in the
        // mine case, where nothing is added to it.
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            // The hunt tab is the only one that sets showHunt to true, which makes the go-top
            // check at the end of this method run.
            case R.id.ll_main_hunt:
                rl_go_top.setVisibility(View.GONE);
                resetTabStates();
                hideFragments(trans);
                currentTab = TAB_HUNT;

                ivHunt.setActivated(true);
                tvHunt.setActivated(true);
                if (huntFragment == null) {
                    huntFragment = new MainHuntContainerFragment();
                    trans.add(R.id.fl_container, huntFragment, "hunt");
                }
                trans.show(huntFragment);
                showHunt = true;
                break;
            case R.id.ll_main_explore:
                pauseHunt();
                showHunt = false;
                rl_go_top.setVisibility(View.GONE);
                resetTabStates();
                hideFragments(trans);
                currentTab = TAB_EXPLORE;
                ivExplore.setActivated(true);
                tvExplore.setActivated(true);

                if (squareFragment == null) {
                    squareFragment = new MainSquareFragment();
                    trans.add(R.id.fl_container, squareFragment, "square");
                }
                trans.show(squareFragment);
                break;
            case R.id.rl_main_msg:
                // Without a logged-in user the hunt fragment is asked to request login and the
                // method returns before committing; this path reads huntFragment, which
                // initHomeTab normally creates first.
                if (loginUser == null) {
                    huntFragment.requestLogin();
                    return;
                }
                rl_go_top.setVisibility(View.GONE);
                showHunt = false;
                pauseHunt();
                resetTabStates();
                hideFragments(trans);
                currentTab = TAB_MSG;
                ivMainMsg.setActivated(true);
                tvMainMsg.setActivated(true);

                if (msgFragment == null) {
                    msgFragment = new MainMsgFragment();
                    trans.add(R.id.fl_container, msgFragment, "msg");
                }
                trans.show(msgFragment);
                // updateMissedCalls runs right after show is queued but before commit, so on first
                // use it reaches a fragment that is not yet attached.
                msgFragment.updateMissedCalls();

                break;
            case R.id.ll_main_mine:
                if (loginUser == null) {
                    huntFragment.requestLogin();
                    return;
                }
                rl_go_top.setVisibility(View.GONE);
                showHunt = false;
                pauseHunt();

                // 先拉取资料，成功后由 hideInviteLoading 切换到“我的”
                PaymentDetail detail = new PaymentDetail();
                // The request uses the current login token with type "info"; the presenter's
                // response decides whether hideInviteLoading or showInviteEmpty runs.
                detail.setToken(MYApplication.getInstance().getLoginUser().getToken());
                detail.setType("info");
                ((MainLoginPresenter) presenter).loadCommonData(detail);

                break;
        }
        // The commit is asynchronous, so the fragment changes appear after this method returns.
        trans.commit();
        LogUtils.error("showHunt", showHunt + "");
        // After switching to hunt, the go-top button is set from the hunt fragment's current
        // scroll offset.
        if (showHunt) {
            onTabSelected(huntFragment.getScrollOffset());
        }
    }

    /**
     * Called when leaving the hunt tab so the hunt fragment can stop its work while hidden.
     */
    private void pauseHunt() {
        if (huntFragment != null) {
            huntFragment.pause();
        }
    }

    /**
     * Hides each fragment that has been created; the caller then shows exactly one, so only one
     * tab is ever visible after a commit.
     */
    private void hideFragments(FragmentTransaction trans) {
        if (huntFragment != null) {
            trans.hide(huntFragment);
        }
        if (squareFragment != null) {
            trans.hide(squareFragment);
        }
        if (msgFragment != null) {
            trans.hide(msgFragment);
        }
        if (mineFragment != null) {
            trans.hide(mineFragment);
        }
    }

    /**
     * Clears the activated state of all eight tab icons and labels; callers then activate one
     * pair.
     */
    private void resetTabStates() {
        ivHunt.setActivated(false);
        ivExplore.setActivated(false);
        ivMainMsg.setActivated(false);
        ivMainMine.setActivated(false);
        tvHunt.setActivated(false);
        tvExplore.setActivated(false);
        tvMainMsg.setActivated(false);
        tvMainMine.setActivated(false);
    }


    /**
     * After process restore, fragments reattach before any field is set; this fills only null
     * fields, so references made by this activity are not replaced.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (huntFragment == null && fragment instanceof MainHuntContainerFragment) {
            huntFragment = (MainHuntContainerFragment) fragment;
        }
        if (squareFragment == null && fragment instanceof MainSquareFragment) {
            squareFragment = (MainSquareFragment) fragment;
        }
        if (msgFragment == null && fragment instanceof MainMsgFragment) {
            msgFragment = (MainMsgFragment) fragment;
        }
        if (mineFragment == null && fragment instanceof MainMineFragment) {
            mineFragment = (MainMineFragment) fragment;
        }
    }

    /**
     * EventBus calls onEventMainThread handlers on the main thread; this one only triggers the
     * unread refresh.
     */
    public void onEventMainThread(EmptyHolder emptyHolder) {
        refreshConversations();
    }

    /**
     * Command messages posted through EventBus go through the same dispatch as those from the chat
     * SDK.
     */
    public void onEventMainThread(MessageEvent emptyHolder) {
        handleCmdMessage(emptyHolder.getMessage());
    }


    /**
     * An EmptyHolderB event closes this activity unless it is already finishing.
     */
    public void onEventMainThread(EmptyHolderB emptyHolderB) {
        if (!isFinishing()) {
            finish();
        }
    }


    /**
     * Receives only the event types registered in onResume. New and offline messages are saved as
     * contacts and passed to file handling before the unread state is refreshed; command messages
     * are moved to the UI thread; delivery and read acks are read but not acted on.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) event.getData();
                // The contact is saved before the notifier runs, so a first message from a new
                // sender already has a stored name and avatar.
                saveContact(message);
                ChatSession.getInstance().getNotifier().onNewMessage(message);
                ChatFileUtils.handleFileMessage(message, true);
                refreshConversations();

                break;
            case EventOfflineMessage:
                // A null or empty offline list skips the loop but still refreshes once.
                List<EMMessage> messages = (List<EMMessage>) event.getData();
                if (messages != null && !messages.isEmpty()) {
                    for (EMMessage offline : messages) {
                        saveContact(offline);
                        ChatFileUtils.handleFileMessage(offline, true);
                    }
                }
                refreshConversations();
                break;
            case EventConversationListChanged:
                refreshConversations();
                break;
            case EventNewCMDMessage:
                // The event is passed to NewMessageRunnable on the UI thread, which does the
                // command handling.
                runOnUiThread(new NewMessageRunnable(this, event));
                break;
            case EventDeliveryAck:
                EMMessage ack = (EMMessage) event.getData();
                break;
            case EventReadAck:
                EMMessage read = (EMMessage) event.getData();
                break;
            default:
                break;
        }
    }

    /**
     * Creates a contact only for the first message from a sender; later messages with new names or
     * avatars do not update it. If any attribute is missing, the exception is logged and nothing
     * is saved.
     */
    private void saveContact(EMMessage message) {
        Log.e("parseMessage", "start");
        Contact contact = ContactDao.getInstance().getContactByMsgFrom(message.getFrom());
        if (contact == null) {
            contact = new Contact();
            contact.setMsgFrom(message.getFrom());
            Log.e("parseMessage", "ing");
            try {
                contact.setName(message.getStringAttribute("nick_name"));
                contact.setAvatar(message.getStringAttribute("headphoto"));
                contact.setUid(message.getStringAttribute("uid"));
                ContactDao.getInstance().save(contact);
            } catch (EaseMobException e) {
                e.printStackTrace();
            }

            Log.e("parseMessage", "end");
        }
    }

    /**
     * Posting through runOnUiThread lets callers on any thread request the refresh.
     */
    private void refreshConversations() {
        runOnUiThread(new ActiveStateRunnable(this));
    }

    /**
     * Static because ConnectionListener calls it through the class; the blacklist is fetched
     * asynchronously and BlackListCallback gets the result.
     */
    static void registerChatListener() {
        ChatSession.getInstance().asyncFetchBlackList(new BlackListCallback());
    }

    /**
     * Hides any loading indicator before the toast so a failed request does not leave it spinning.
     */
    @Override
    public void showToast(String msg) {
        hideLoading();
        ToastUtils.showToast(this, msg);
    }

    /**
     * Asks the presenter for the active state only when a user with a non-empty token is logged
     * in; the result comes back through showActiveState.
     */
    public void clearActiveState() {
        LoginUser user = MYApplication.getInstance().getLoginUser();
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            ((MainLoginPresenter) presenter).loadActiveState(user.getToken());
        }
    }

    @Override
    public void showActiveState(ActiveState activeState) {
        updateUnreadLabel(activeState);
    }

    /**
     * Copies the login result into preferences and into MYApplication. Base profile fields are
     * written only when non-empty, so a blank value from the server keeps the earlier stored one.
     */
    @Override
    public void showLoginResult(LoginResponse loginResponse) {
        putPrefString("view_online_status", loginResponse.getLoginUser().getStatus().getView_online_status() + "");
        UserInfo user = loginResponse.getLoginUser();
        MYApplication.getInstance().setUserInfo(loginResponse.getLoginUser());
        putPrefString("pref_key_complete_mine_info", loginResponse.getLoginUser().getStatus().getCompleteMineInfo() + "");
        if (!TextUtils.isEmpty(user.getBaseUserInfo().getBirthday())) {
            putPrefString("user_birthday", user.getBaseUserInfo().getBirthday());
        }
        if (!TextUtils.isEmpty(user.getBaseUserInfo().getHigh())) {
            putPrefString("user_high", user.getBaseUserInfo().getHigh());
        }
        if (!TextUtils.isEmpty(user.getBaseUserInfo().getAnnualIncome())) {
            putPrefString("user_annual_income", user.getBaseUserInfo().getAnnualIncome());
        }
        if (!TextUtils.isEmpty(user.getBaseUserInfo().getAbode())) {
            putPrefString("user_abode", user.getBaseUserInfo().getAbode());
        }
        if (!TextUtils.isEmpty(user.getBaseUserInfo().getAboutMe())) {
            putPrefString("user_about_me", user.getBaseUserInfo().getAboutMe());
        }
        // Each more-info flag is "1" when its description is present and "MORE_INFO_NONE" when
        // empty; all three are skipped when the block is null.
        if (user.getMoreInfo() != null) {
            if (!TextUtils.isEmpty(user.getMoreInfo().getFamilyDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "MORE_INFO_NONE");
            }
            if (!TextUtils.isEmpty(user.getMoreInfo().getEmotionDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "MORE_INFO_NONE");
            }
            if (!TextUtils.isEmpty(user.getMoreInfo().getJobDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_JOB", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_JOB", "MORE_INFO_NONE");
            }
        }

    }

    @Override
    public void showInviteLoading() {
        showLoading();
    }

    /**
     * Opens this activity again with the MINE target; the EXTRA_TO_FRAGMENT handling in onCreate
     * or onNewIntent then shows the mine tab.
     */
    @Override
    public void showInviteEmpty() {
        hideLoading();
        ActivityLauncher.startMainActivityToFragment(this, FRAGMENT_MINE);
    }

    /**
     * Completes a switch to the mine tab, whether from initHomeTab, onNewIntent or a presenter
     * result. On first use the fragment is added under "mine"; an existing one is told to refresh
     * its profile state before being shown.
     */
    @Override
    public void hideInviteLoading() {
        showHunt = false;
        rl_go_top.setVisibility(View.GONE);
        hideLoading();
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        resetTabStates();
        hideFragments(trans);
        currentTab = TAB_MINE;
        ivMainMine.setActivated(true);
        tvMainMine.setActivated(true);
        if (mineFragment == null) {
            mineFragment = new MainMineFragment();
            trans.add(R.id.fl_container, mineFragment, "mine");
        } else {
            mineFragment.setProfileState(true, 1);
        }
        trans.show(mineFragment).commit();
    }


    /**
     * Bound to the go-top button; does nothing before the hunt fragment exists.
     */
    @OnClick(R.id.rl_go_top)
    public void goTop(View view) {
        if (huntFragment != null) huntFragment.scrollToTop();
    }

    /**
     * Set in onCreate to the screen height in pixels.
     */
    int scrollThreshold;
    /**
     * True only while the hunt tab is selected; gates the go-top logic in onTabSelected.
     */
    private boolean showHunt;


    /**
     * Also called by the hunt container with its scroll offset. The go-top button shows once the
     * offset passes one screen height and hides again below it: with a 1920 screen, 2000 shows it
     * and 1500 hides it.
     */
    @Override
    public void onTabSelected(int scrollY) {
        LogUtils.error("Main", "onScrollshowHunt:" + showHunt);
        if (showHunt) {
            if (!huntFragment.isVisible() && !showHunt) {
                rl_go_top.setVisibility(View.GONE);
            } else if (scrollY > scrollThreshold) {
                if (rl_go_top.getVisibility() == View.GONE)
                    rl_go_top.setVisibility(View.VISIBLE);
            } else if (rl_go_top.getVisibility() == View.VISIBLE)
                rl_go_top.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a one-eighth-size copy of ll_main: a 1080x1920 view gives a 135x240 bitmap, with
     * integer division dropping remainders, so 1081 also gives 135. The canvas is scaled by the
     * same factor, so the full cache bitmap drawn at the origin fills the small one, with
     * filtering to smooth it.
     */
    @Override
    public Bitmap captureScaledScreenshot() {
        ll_main.setDrawingCacheEnabled(true);
        ll_main.buildDrawingCache();
        Bitmap bitmap = ll_main.getDrawingCache();
        // 初始化画板大小
        Bitmap out = Bitmap.createBitmap((int) (ll_main.getMeasuredWidth() / 8), (int) (ll_main.getMeasuredHeight() / 8), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(1 / 8f, 1 / 8f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }


    @NonNull
    public MainLoginPresenter newPresenter() {
        return new MainLoginPresenter();
    }

    /**
     * Active state is refreshed only once the square fragment exists.
     */
    public void refreshActiveState() {
        if (squareFragment != null) {
            clearActiveState();
        }
    }

    /**
     * 显示帐号在其他设备登录或被注销的dialog
     */
    void showConflictDialog(String msg) {
        // A dialog already shown for an earlier conflict is dismissed before the same instance is
        // reconfigured and shown again.
        if (conflictDialogShown && conflictTipDialog != null) {
            conflictTipDialog.dismissAllowingStateLoss();
        }

        // The flag and the chat logout are set before the finishing check, so they apply even when
        // no dialog can be shown.
        conflictDialogShown = true;
        HxSdkHelper.getInstance().logout(false, null);

        if (!this.isFinishing()) {
            try {
                if (conflictTipDialog == null) {
                    conflictTipDialog = new MyTipDialog();
                }
                // The dialog cannot be cancelled, so the user has to use its single neutral
                // button, which runs LogoutClickListener.
                conflictTipDialog.setCancelable(false);

                TipDialogOptions dialogOptions = new TipDialogOptions();
                dialogOptions.setMessage(msg);
                dialogOptions.setNeutralListener(new LogoutClickListener(this));
                conflictTipDialog.setConfig(dialogOptions);
                conflictTipDialog.show(getSupportFragmentManager(), "MyTipDialog");

                // Set only after show succeeds; onSaveInstanceState saves it as "isConflict" and
                // onResume skips the unread refresh while it is true.
                showConflictFlag = true;
            } catch (Exception e) {
                EMLog.e(TAG, "---------color conflictBuilder error" + e.getMessage());
            }

        }

    }

    /**
     * These two flags are what onCreate reads after recreation to send the user to StartActivity
     * instead of rebuilding the screen.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("account_removed", accountRemoved);
        outState.putBoolean("isConflict", showConflictFlag);
        super.onSaveInstanceState(outState);
    }

    /**
     * 帐号被移除的dialog
     */
    final void showAccountRemovedDialog() {
        // Marks the dialog as shown and logs out of both chat and app before the dialog, so the
        // session ends even if the dialog fails.
        Log.e("Dialog", "showAccountRemovedDialog start");
        accountRemovedShown = true;
        HxSdkHelper.getInstance().logout(true, null);
        MYApplication.getInstance().logout();
        String st5 = "此用户已被移除";
        if (!MainActivity.this.isFinishing()) {
            try {
                if (accountRemovedBuilder == null) accountRemovedBuilder = new AlertDialog.Builder(MainActivity.this);
                accountRemovedBuilder.setTitle("移除通知");
                accountRemovedBuilder.setMessage(st5);
                accountRemovedBuilder.setPositiveButton("确定", new AccountRemovedDialogListener(this));
                accountRemovedBuilder.setCancelable(false);
                accountRemovedBuilder.create().show();
                // accountRemoved is set only after the dialog is shown; if show throws, the
                // restore check and onResume do not see the removal.
                accountRemoved = true;
            } catch (Exception e) {
                EMLog.e(TAG, "---------color userRemovedBuilder error" + e.getMessage());
                Log.e("Dialog", "showAccountRemovedDialog exception");
            }

        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Handles a new intent to the running activity: conflict and removal dialogs, command info
     * from a notification, a target tab, and push invites.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes every later getIntent call here read the new extras rather than the
        // launch intent.
        setIntent(intent);
        loginUser = MYApplication.getInstance().getLoginUser();
        Log.e("Dialog", "onNewIntent start--conflict:" + getIntent().getBooleanExtra("conflict", false) + "--isConflictDialogShow:" + conflictDialogShown);
        // Unlike onCreate, a conflict intent here shows the dialog even when one was already
        // shown, replacing it.
        if (getIntent().getBooleanExtra("conflict", false)) {
            Log.d("Main onNewIntent", "showConflictDialog");
            showConflictDialog("同一帐号已在其他设备登录");
        } else if (getIntent().getBooleanExtra("account_removed", false) && !accountRemovedShown) {
            Log.d("Main onNewIntent", "showAccountRemovedDialog");
            showAccountRemovedDialog();
        }
        String action = getIntent().getStringExtra("action");
        CmdCarryInfo info = (CmdCarryInfo) getIntent().getSerializableExtra("cmd_carry_info");
        // Command info from a notification is handled by the "action" extra: logout shows the
        // conflict dialog, with a default text when content is empty, and returns early;
        // video_link shows the first queued video invite.
        if (info != null) {
            String content = info.getContent();
            // The early return skips the tab switch and invite handling for this intent.
            if ("logout".equals(action)) {
                showConflictDialog(TextUtils.isEmpty(content) ? "您的账号已被管理员注销" : content);
                return;
            } else if ("video_link".equals(action)) {
                if (MYApplication.getInstance().hasVideoInvites()) {
                    showVideoInvite(MYApplication.getInstance().getFirstVideoInvite());
                }
            }
        }
        // The MINE target switches tabs directly, with no data load first.
        String toFragment = getIntent().getStringExtra(EXTRA_TO_FRAGMENT);
        if (FRAGMENT_MINE.equals(toFragment)) {
            hideInviteLoading();
        }
        Log.e("Dialog", "onNewIntent end");
        // The push invite is queued before being shown, so it also stays in MYApplication's queue
        // for showPendingInvite.
        if (getIntent().hasExtra(EXTRA_JPUSH_INVITE_KEY)) {
            InviteBoxBean inviteBox = (InviteBoxBean) getIntent().getSerializableExtra(EXTRA_JPUSH_INVITE_KEY);
            MYApplication.getInstance().addInviteBox(inviteBox);
            if (MYApplication.getInstance().hasInviteBoxes()) {
                showInviteDialog(inviteBox);
            }
        }
        if (getIntent().hasExtra(EXTRA_JPUSH_VIDEO_INVITE_KEY)) {
            VideoInviteInfo inviteInfo = (VideoInviteInfo) getIntent().getSerializableExtra(EXTRA_JPUSH_VIDEO_INVITE_KEY);
            MYApplication.getInstance().addVideoInvite(inviteInfo);
            if (MYApplication.getInstance().hasVideoInvites()) {
                // requestAccept false, so a push-opened video invite shows without starting the
                // ringtone.
                showVideoInviteDialog(inviteInfo, false);
            }

        }
    }

    /**
     * Replaces any open invite dialog. Cancel and confirm each get a listener holding this box, so
     * the chosen action applies to the invite shown.
     */
    private void showInviteDialog(InviteBoxBean inviteBox) {
        if (inviteDialog != null) {
            inviteDialog.dismiss();
        }
        inviteDialog = new MyTipDialog();
        TipDialogOptions config = new TipDialogOptions();
        config.setMessage(inviteBox.getContent());
        config.setCancelText("取消");
        config.setCancelListener(new InviteAcceptClickListener(this, inviteBox));
        config.setConfirmText("即刻加入");
        config.setConfirmListener(new InviteBoxClickListener(this, inviteBox));
        inviteDialog.setConfig(config);
        inviteDialog.show(getSupportFragmentManager(), "MyTipDialog");
    }

    /**
     * Shows the first queued invite when the queue is not empty; called on resume and after a
     * successful sign-up.
     */
    public void showPendingInvite() {
        if (MYApplication.getInstance().hasInviteBoxes()) {
            showInviteDialog(MYApplication.getInstance().getFirstInviteBox());
        }
    }

    /**
     * Keeps the video dialog in step with the queue: the first queued invite is shown with
     * ringing, and an empty queue closes any dialog and stops ringing.
     */
    private void refreshVideoInvite() {
        if (MYApplication.getInstance().hasVideoInvites()) {
            showVideoInvite(MYApplication.getInstance().getFirstVideoInvite());
        } else {
            dismissVideoInvite();
        }
    }

    /**
     * After a successful sign-up the toast shows; only when an invite dialog exists is it closed
     * and the next queued invite offered.
     */
    @Override
    public void showInviteBox(InviteBoxBean item) {
        ToastUtils.showToast(this, "恭喜报名成功");
        if (inviteDialog != null) {
            inviteDialog.dismiss();
            showPendingInvite();
        }
    }


    /**
     * Shows the unread badge from the chat unread count and, when given, the like and visit counts
     * of the active state: count 0, likes 2 shows the badge, all zero hides it. A null state uses
     * the chat count alone and leaves the fragments untouched.
     */
    public void updateUnreadLabel(ActiveState activeState) {
        int count = getUnreadCount();

        // With a state present, the message fragment is updated only when the badge becomes
        // visible.
        if (activeState != null) {
            if (count > 0 || activeState.getLikeCount() > 0 || activeState.getVisitCount() > 0) {
                if (msgFragment != null) {
                    msgFragment.updateActiveState(activeState);
                }
                unreadLabel.setVisibility(View.VISIBLE);
            } else {
                unreadLabel.setVisibility(View.INVISIBLE);
            }
            // A positive prepare count is passed to the square fragment as its unread number, if
            // that fragment exists.
            if (activeState.getPrepareCount() > 0) {
                if (squareFragment != null) {
                    squareFragment.showUnread(activeState.getPrepareCount());
                }
            }
        } else {
            if (count > 0) {
                unreadLabel.setVisibility(View.VISIBLE);
            } else {
                unreadLabel.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 获取未读消息数（不含聊天室）
     */
    public int getUnreadCount() {
        // The unread total minus chat-room unread: 12 unread with 5 in chat rooms returns 7.
        int unreadCount = 0;
        int chatroomCount = 0;
        unreadCount = EMChatManager.getInstance().getUnreadMsgsCount();
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        // The conversation table is locked for the iteration, so other threads using the same
        // table cannot change it during the loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    chatroomCount += conversation.getUnreadMsgCount();
                }
            }
        }

        return unreadCount - chatroomCount;
    }

    /**
     * Ends the analytics session for this page, paired with the resume call.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Resets the notifier, refreshes unread state unless a conflict or removal is flagged, and
     * registers for five chat event types; that registration is removed in onStop. Also re-checks
     * the push alias and shows pending invites and video invites.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.error("lifecycle", "MainA Resume");
        ChatSession.getInstance().getNotifier().reset();
        // While a conflict or removal is flagged, the active-state request, badge update and
        // activityResumed call are skipped.
        if (!showConflictFlag && !accountRemoved) {
            clearActiveState();
            updateUnreadLabel(null);
            EMChatManager.getInstance().activityResumed();
        }
        ((HxSdkHelper) HxSdkHelper.getInstance()).addActivity(this);
        // register the event listener when enter the foreground
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventReadAck, EMNotifierEvent.Event.EventNewCMDMessage});

        // The chat SDK is told the app is initialised after the event listener is registered.
        EMChat.getInstance().setAppInited();
        setupJPushAlias();
        ActivityStack.getInstance().addActivity(this);
        // Pending invites are shown on every resume, so a queued invite appears when the user
        // returns.
        showPendingInvite();
        refreshVideoInvite();
    }


    /**
     * Unregisters before super.onStop so no chat events arrive while the activity is not visible.
     */
    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        ((HxSdkHelper) HxSdkHelper.getInstance()).removeActivity(this);
        super.onStop();
    }


    /**
     * Closes open dialogs, removes the connection listener, clears fragment references and
     * unregisters from EventBus and the update checker.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.error("Main", "onDestroy");
        ActivityStack.getInstance().removeActivity(this);
        // All dialog cleanup shares one try block, so an exception in one step skips the
        // dismissals after it.
        try {
            if (videoInviteDialog != null) {
                LogUtils.error("onDestroy", "refuseVideoCall");
                // requestInvite is called on an open video dialog before that dialog is dismissed
                // and cleared below.
                videoInviteDialog.requestInvite();
            }
            // A new dialog is created from the builder just to dismiss it; the builder is then
            // dropped.
            if (conflictBuilder != null) {
                conflictBuilder.create().dismiss();
                conflictBuilder = null;
            }
            if (inviteDialog != null) {
                inviteDialog.dismissAllowingStateLoss();
                inviteDialog = null;
            }
            if (videoInviteDialog != null) {
                videoInviteDialog.dismissAllowingStateLoss();
                videoInviteDialog = null;
            }
            if (conflictTipDialog != null) {
                conflictTipDialog.dismissAllowingStateLoss();
                conflictTipDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Removes the listener added in initHomeTab so the SDK no longer calls into this destroyed
        // activity.
        if (connectionListener != null) {
            // 注销连接监听
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
        }
        if(huntFragment!=null){
            huntFragment=null;
        }
        if(mineFragment!=null){
            mineFragment = null;
        }
        if(msgFragment!=null){
            msgFragment = null;
        }
        // Unregistered last, after the dialog and listener cleanup.
        EventBus.getDefault().unregister(this);
        UpdateChecker.unregisterListener();
    }


    /**
     * Back presses go to handleBackPress; super is not called and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;

    }

    /**
     * First press sets the shared flag, shows a hint and schedules ResetFlagTimerTask after 2000
     * ms; a press while the flag is still set sends the home intent.
     */
    private void handleBackPress() {
        if (!exitPrompted) {
            exitPrompted = true;
            ToastUtils.showToast(this, "再按一次退出程序");
            new Timer().schedule(new ResetFlagTimerTask(this), 2000);
        } else {
            // 回到桌面而不是结束进程
            Intent i = new Intent(Intent.ACTION_MAIN);
            // NEW_TASK is set on the home intent so the launcher comes to front as its own task
            // while this task stays in the background.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
        }
    }


    /**
     * 截取当前界面
     */
    public Bitmap captureDecorView() {
        // Captures only the content view under the action and status bars, at full size.
        View decorView = getWindow().getDecorView().findViewById(android.R.id.content);
        decorView.setDrawingCacheEnabled(true);
        Bitmap drawingCache = decorView.getDrawingCache();
        // A copy is drawn because the cache bitmap belongs to the view; the copy keeps its pixels
        // after the cache is turned off below.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(drawingCache, 0, 0, paint);
        // The cache is turned off once copied; the next call rebuilds it from the current screen.
        decorView.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
