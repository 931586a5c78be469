/*
 * Runs one side of a one-to-one video call on the Agora RtcEngine. When launched as owner, it also
 * shows a queue of waiting users. onCreate reads the intent extras and configures the engine held
 * by the application, and bindCallState starts an outgoing call that joins the channel. Engine
 * callbacks are handed to the UI thread through runOnUiThread with helper runnables, and the
 * presenter's server replies come back through the AppointmentView methods. onBackPressed runs
 * LeaveChannelRunnable, after which onLeaveChannel reports the call and either finishes or
 * restarts with a queued user; onDestroy reports only if onLeaveChannel did not.
 */
package com.mt.marryyou.module.square.view;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.event.BooleanEvent;
import com.mt.marryyou.common.receive.HeadsetPlugReceiver;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.event.EmptyHolderC;
import com.mt.marryyou.module.mine.response.UResponse;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.module.square.BaseEngineEventHandlerActivity;
import com.mt.marryyou.module.square.adapter.VideoWaitAdapter;
import com.mt.marryyou.module.square.dialog.VideoUserDialog;
import com.mt.marryyou.module.square.event.RefreshEvent;
import com.mt.marryyou.module.square.event.UserEvent;
import com.mt.marryyou.module.square.event.UserProfileEvent;
import com.mt.marryyou.module.square.presenter.VideoCallPresenter;
import com.mt.marryyou.module.square.response.AppointmentUserResponse;
import com.mt.marryyou.module.square.response.RequestVideoCallResponse;
import com.mt.marryyou.utils.ActivityStack;
import com.mt.marryyou.utils.AppSessionManager;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.List;
import java.util.Random;
import java.util.Timer;

public class MuVideoCallActivity
        extends BaseEngineEventHandlerActivity
        implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener, VideoWaitAdapter.OnItemClickListener, AppointmentView {
    /**
     * Extra holding the Serializable UserInfo of the other party; bindCallState and every
     * presenter call dereference it, so it must be present.
     */
    public static final String CHAT_USER_EXTRA_KEY = "extra__key_chat_user";
    /**
     * Boolean extra, false when absent; true makes this side the owner who sees the queue and
     * sends requestVideoCall after joining.
     */
    public static final String IS_OWNER_EXTRA_KEY = "extra_key_is_owner";
    /**
     * Role codes passed to the presenter; getUserRole maps isOwner onto these two values.
     */
    public static final String ROLE_OWNER = "0";
    public static final String ROLE_VIEWER = "1";
    /**
     * callingType values; onCreate falls back to the incoming value when the extra is missing, and
     * only the outgoing value starts a call in bindCallState.
     */
    public static final int CALLING_TYPE_OUTGOING = 0x100;
    public static final int CALLING_TYPE_INCOMING = 0x101;
    public static final String CALLING_TYPE_EXTRA_KEY = "EXTRA_CALLING_TYPE";
    public static final String VENDOR_KEY_EXTRA_KEY = "EXTRA_VENDOR_KEY";
    public static final String CHANNEL_ID_EXTRA_KEY = "EXTRA_CHANNEL_ID";
    /**
     * Both keys are filled from intent extras: vendorKey in setupAgoraEngine and channelId in
     * joinChannel.
     */
    private String vendorKey = "";
    private String channelId = "";
    int callingType;
    RtcEngine rtcEngine;
    /**
     * Call length in seconds; the balance, answer-timeout and periodic checks compare it against
     * exact values, so each fires only when called at that precise second.
     */
    int elapsedSeconds = 0;
    int lastTxBytes;
    int lastRxBytes;
    int lastTotalDuration;
    /**
     * Set on ACTION_DOWN when the press lands inside localViewContainer; only then do move events
     * drag the local preview.
     */
    boolean touchOnLocalView = false;
    int unusedCounter1 = 0;
    int unusedCounter2 = 0;
    int unusedCounter3 = 0;
    /**
     * Pixel sizes converted from dp in onCreate; itemWidthPx sets the width of each queue entry in
     * showAppointmentUsers.
     */
    int avatarWidthPx = 0;
    int tipHeightPx = 0;
    private int itemWidthPx = 0;
    /**
     * Last pointer position; it is updated after every move so each ACTION_MOVE adds only the new
     * delta.
     */
    float downX;
    float downY;
    FrameLayout localViewContainer;
    FrameLayout remoteViewsContainer;
    SurfaceView localSurfaceView;
    ImageView coverImage;
    TextView nameText;
    TextView statTimeText;
    TextView statBytesText;
    View tipLayout;
    View contentView;
    private View unusedView;
    private View operationLayout;
    private View cameraSwitcherLayout;
    private TextView tipText;
    View appointmentExpandLayout;
    View appointmentUsersLayout;
    private RecyclerView appointmentUsersList;
    private VideoWaitAdapter appointmentAdapter;
    private TextView appointmentCountText;
    private ImageView appointmentExpandIcon;
    private View beautyLayout;
    private View beautyCompleteView;
    private View coverLayout;
    private SeekBar beautySeekBar;
    /**
     * The other party; onLeaveChannel replaces it with nextUser when the owner switches to a
     * queued user.
     */
    private UserInfo remoteUser;
    Timer timer;
    PopupWindow popupWindow;
    /**
     * Assigned only in onChannelJoined, so before the join getUserRole reports the viewer role;
     * bindCallState reads the same extra into a local of the same name.
     */
    private boolean isOwner;
    MyTipDialog tipDialog;
    VideoUserDialog userDialog;
    private HeadsetPlugReceiver headsetReceiver;
    /**
     * Becomes true on the first decoded remote frame. It decides whether leaving reports a
     * finished call or a prepared or refused one, and whether onDestroy posts RefreshEvent.
     */
    private boolean remoteVideoDecoded;
    /**
     * Set when onLeaveChannel finishes the activity, so that onDestroy does not send a second
     * report for the same call.
     */
    private boolean callReported;
    /**
     * switchingUser and nextUser carry a queued-user switch from showAppointmentStatus through the
     * channel leave into onLeaveChannel.
     */
    private boolean switchingUser;
    private UserInfo nextUser;
    /**
     * Latest server reply to the call request; checkBalanceTip does nothing while it or its video
     * call is null.
     */
    private RequestVideoCallResponse videoCallResponse;
    /**
     * Accumulated drag offset of the local preview, applied as view translation rather than as
     * layout margins.
     */
    private float translationX;
    private float translationY;
    private ImageView cameraSwitchView;
    private float unusedFloat1;
    private float unusedFloat2;
    /**
     * Dismissed in finish whenever it has been set.
     */
    android.support.v7.app.AlertDialog progressDialog;

    /**
     * Every presenter call in this class casts to VideoCallPresenter, so this factory fixes the
     * presenter's type.
     */
    @NonNull
    public VideoCallPresenter createPresenter() {
        return new VideoCallPresenter();
    }

    /**
     * The order matters: findViews and the remoteUser read must come before bindCallState, which
     * fills those views, and setupAgoraEngine must come before it because startOutgoingCall uses
     * rtcEngine. The dp sizes scale with density; for example 50dp at density 3.0 becomes 150 px.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_room);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        avatarWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92f, getResources().getDisplayMetrics());
        tipHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115f, getResources().getDisplayMetrics());
        itemWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, getResources().getDisplayMetrics());
        callingType = getIntent().getIntExtra(CALLING_TYPE_EXTRA_KEY, 0x101);
        findViews();
        remoteUser = (UserInfo) getIntent().getSerializableExtra(CHAT_USER_EXTRA_KEY);
        setupAgoraEngine();
        bindCallState();
        registerHeadsetReceiver();
    }

    /**
     * Listens for the headset plug broadcast; onDestroy unregisters this same receiver instance.
     */
    private void registerHeadsetReceiver() {
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(headsetReceiver, filter);
    }

    /**
     * Shows the other party's cover and name, then starts the call by calling type. A missing
     * network is routed through the engine error path, and only the owner gets the queue controls
     * and a queue load.
     */
    final void bindCallState() {
        ImageLoader.getInstance().displayImage(remoteUser.getBaseUserInfo().getCover().getImg().getUrl(), coverImage);
        nameText.setText(remoteUser.getBaseUserInfo().getName());

        if (0x100 == callingType) {
            startOutgoingCall();
        } else if (0x101 == callingType) {
            // The incoming path passes a fresh View that has no id, so onUserInteraction falls
            // through to the base class handler.
            onUserInteraction(new View(getApplicationContext()));
        }
        //没网络
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            onEngineError(104);
        }

        boolean isOwner = getIntent().getBooleanExtra(IS_OWNER_EXTRA_KEY, false);
        if (isOwner) {
            hideLoadingDialog();
            appointmentExpandLayout.setVisibility(View.VISIBLE);
        } else {
            appointmentExpandLayout.setVisibility(View.GONE);
            appointmentUsersLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Requests the current queue for the application's video house and this user; the reply
     * arrives in showAppointmentUsers. Nothing is requested when no house info is set.
     */
    @Override
    public void hideLoadingDialog() {
        if (MYApplication.getInstance().getVideoHouseInfo() != null) {
            ((VideoCallPresenter) presenter).loadAppointmentUsers(MYApplication.getInstance().getVideoHouseInfo().getHouseId(), remoteUser.getBaseUserInfo().getUid());
        }
    }

    /**
     * Rebuilds the queue strip from scratch. The list width is the entry count times itemWidthPx:
     * 4 users at 150 px give 600 px. With no users the width is left as it was and the count text
     * changes to the empty message.
     */
    @Override
    public void showAppointmentUsers(AppointmentUserResponse response) {
        appointmentAdapter.clear();
        List<UserInfo> userInfos = response.getAppointmentUser().getUsers();
        if (!userInfos.isEmpty()) {
            int count = userInfos.size();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) appointmentUsersList.getLayoutParams();
            params.width = count * itemWidthPx;
            LogUtils.error("width", "" + params.width);
            appointmentUsersList.setLayoutParams(params);
        }
        if (userInfos.size() == 0) {
            appointmentCountText.setText("当前无人排队");
        } else {
            appointmentCountText.setText("排队" + userInfos.size() + "人");
        }
        appointmentAdapter.addUsers(userInfos);
    }

    /**
     * Instead of finishing, this marks a switch and leaves the channel; onLeaveChannel then sees
     * switchingUser and restarts with nextUser.
     */
    @Override
    public void showAppointmentStatus(UserProfileEvent event) {
        switchingUser = true;
        nextUser = event.getUserInfo();
        onBackPressed();
    }

    @Override
    public void showAppointmentItem(UserEvent event) {
        UserInfo userInfo = event.getUserInfo();
        showSelectPopup(userInfo);
    }

    @Override
    public void showBooleanEvent(BooleanEvent event) {
        LogUtils.error("Video", "handleHeadsetPlugEvent");
    }

    /**
     * The uid is drawn from Random.nextInt with a bound equal to the absolute value of the current
     * time in milliseconds truncated to int. The join result is only logged.
     */
    void joinChannel() {
        channelId = getIntent().getStringExtra(CHANNEL_ID_EXTRA_KEY);
        int joinResult = rtcEngine.joinChannel(vendorKey, channelId, "", new Random().nextInt(Math.abs((int) System.currentTimeMillis())));
        LogUtils.error("setupChannel", "joinChannel" + joinResult);
    }

    /**
     * The application creates and holds the engine for vendorKey, and this activity registers
     * itself as the event handler; onDestroy unbinds it with null. Video is enabled while audio is
     * muted in both directions and the speakerphone is turned on. The SDK log goes to agorasdk.log
     * in the app's external files directory.
     */
    void setupAgoraEngine() {
        vendorKey = getIntent().getStringExtra(VENDOR_KEY_EXTRA_KEY);
        ((MYApplication) getApplication()).initRtcEngine(vendorKey);
        rtcEngine = ((MYApplication) getApplication()).getRtcEngine();
        rtcEngine.setVideoProfile(44);
        rtcEngine.setLogFile(getApplicationContext().getExternalFilesDir(null).toString() + "/" + "agorasdk.log");
        rtcEngine.setPreferHeadset(true);
        ((MYApplication) getApplication()).bindEngineEventHandler(this);
        rtcEngine.enableVideo();
        rtcEngine.muteLocalAudioStream(true);
        rtcEngine.muteAllRemoteAudioStreams(true);
        rtcEngine.setEnableSpeakerphone(true);
    }


    /**
     * 加入频道
     *
     * @param channel
     * @param uid
     * @param elapsed
     */
    @Override
    public void onChannelJoined(String channel, int uid, int elapsed) {
        try {
            isOwner = getIntent().getBooleanExtra(IS_OWNER_EXTRA_KEY, false);
            LogUtils.error("onJoinChannelSuccess", "isOwner" + isOwner);
            if (isOwner) {
                AppSessionManager.getInstance(MYApplication.getInstance()).start();
                LogUtils.error("onJoinChannelSuccess", "requsetVideoCall");
                ((VideoCallPresenter) presenter).requestVideoCall(MYApplication.getInstance().getVideoHouseInfo().getHouseId(), remoteUser.getBaseUserInfo().getUid());

            } else {
                LogUtils.error("onJoinChannelSuccess", "notifyServerConnnectVideoCallSuccess");
                ((VideoCallPresenter) presenter).requestVideoCallWithRetry(remoteUser.getBaseUserInfo().getUid(), "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("视频已结束");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Keeps the response even when it carries an error, so the balance checks still read it; a
     * nonzero error code only shows the server's message.
     */
    @Override
    public void showVideoCallRequest(RequestVideoCallResponse response) {
        this.videoCallResponse = response;
        if (this.videoCallResponse.getErrCode() != 0) {
            showToast(response.getErrMsg());
        }
    }

    @Override
    public void onChannelRejoined(String channel, int uid, int elapsed) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStack.getInstance().addActivity(this);
    }

    /**
     * Runs only while localSurfaceView is null, so repeated calls reuse one preview;
     * onLeaveChannel clears it before a switch. The container is stretched to the full screen, and
     * contentView's touch listener is removed, so the drag handler does not move it. The surface
     * is placed on top so it draws over other surfaces.
     */
    void setupLocalVideo() {
        if (localSurfaceView == null) {
            if (localViewContainer == null) {
                localViewContainer = (FrameLayout) findViewById(R.id.user_local_view);
            }
            localViewContainer.removeAllViews();
            contentView.setOnTouchListener(null);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) localViewContainer.getLayoutParams();
            params.bottomMargin = 0;
            params.rightMargin = 0;
            params.width = CommonUtils.getScreenWidth(this);
            params.height = CommonUtils.getScreenHeight(this);
            localViewContainer.setLayoutParams(params);
            SurfaceView localSurface = RtcEngine.CreateRendererView(getApplicationContext());
            localSurface.setZOrderOnTop(true);
            localSurface.setZOrderMediaOverlay(true);
            localSurfaceView = localSurface;
            localViewContainer.addView(localSurface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rtcEngine.enableVideo();
            rtcEngine.setupLocalVideo(new VideoCanvas(localSurfaceView));
        }
    }

    /**
     * The clickable ids wired here through getClickListener are the cases handled in
     * onUserInteraction. The beauty panel starts hidden, and the remote container is hidden until
     * a remote stream is set up.
     */
    void findViews() {
        operationLayout = findViewById(R.id.rl_op);
        tipLayout = findViewById(R.id.ll_tip);
        contentView = findViewById(R.id.content_view);

        beautyLayout = findViewById(R.id.ll_beauty);
        beautyLayout.setVisibility(View.GONE);
        beautySeekBar = (SeekBar) findViewById(R.id.sb_beauty);
        beautySeekBar.setOnSeekBarChangeListener(this);
        beautyCompleteView = findViewById(R.id.tv_beauty_complish);
        beautyCompleteView.setOnClickListener(getClickListener());
        coverLayout = findViewById(R.id.rl_cover);

        contentView.setOnClickListener(getClickListener());
        findViewById(R.id.iv_appointment_shrink).setOnClickListener(getClickListener());
        tipText = (TextView) findViewById(R.id.tv_tip_msg);

        appointmentExpandLayout = findViewById(R.id.ll_appointment_expand);
        appointmentUsersLayout = findViewById(R.id.rl_appointment_users);
        appointmentUsersList = (RecyclerView) findViewById(R.id.lv_appointment_user);
        appointmentAdapter = new VideoWaitAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        appointmentUsersList.setLayoutManager(layoutManager);
        appointmentUsersList.setAdapter(appointmentAdapter);
        appointmentAdapter.setOnItemClickListener(this);
        appointmentCountText = (TextView) findViewById(R.id.tv_appointment_count);

        cameraSwitchView = (ImageView) findViewById(R.id.iv_camera_switch);
        cameraSwitchView.setOnClickListener(getClickListener());


        appointmentExpandIcon = (ImageView) findViewById(R.id.iv_appointment_expand);
        appointmentExpandLayout.setOnClickListener(getClickListener());
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        nameText = (TextView) findViewById(R.id.tv_name);

        findViewById(R.id.action_hung_up).setOnClickListener(getClickListener());
        statTimeText = (TextView) findViewById(R.id.stat_time);
        statBytesText = (TextView) findViewById(R.id.stat_bytes);
        cameraSwitcherLayout = findViewById(R.id.wrapper_action_camera_switcher);
        remoteViewsContainer = (FrameLayout) findViewById(R.id.user_remote_views);
        setRemoteViewVisible(false);
    }

    void setRemoteViewVisible(boolean visible) {
        if (visible) {
            remoteViewsContainer.setVisibility(View.VISIBLE);
        } else {
            remoteViewsContainer.setVisibility(View.GONE);
        }
    }

    void hideRemoteVideo() {

    }

    /**
     * Cancels any earlier timer so repeated onUserJoined calls never leave two timers running.
     * CallTimerTask first runs after one second, then once every second.
     */
    void startCallTimer() {
        CallTimerTask statTimeTextTimerTask = new CallTimerTask(this);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(statTimeTextTimerTask, 1000, 1000);
    }

    /**
     * Compares elapsedSeconds with thresholds built from the last server reply, and each check
     * only triggers on the exact second it names.
     */
    final void checkBalanceTip() {
        if (videoCallResponse != null && videoCallResponse.getVideoCall() != null) {
            long balanceVideoPassTime = videoCallResponse.getVideoCall().getBalanceVideoTime();
            int balanceUcoin = videoCallResponse.getVideoCall().getBalanceCurrentUcoin();
            int pricePerMinute = videoCallResponse.getVideoCall().getVideoOvertimeFees();
            // Total allowed seconds = whole paid minutes from the balance (integer division) plus
            // the free seconds. For example, 25 coins at 10 per minute with 120 free seconds gives
            // 2*60+120 = 240.
            long balanceVideoTime = (balanceUcoin / pricePerMinute) * 60 + balanceVideoPassTime;
            // With 240 total, the top-up dialog appears at second 180.
            if ((elapsedSeconds + 60) == balanceVideoTime) {
                showBalanceDialog("您的余额已不足,视频将会在1min之后自动挂断,请及时充值。");
            }
            // With 120 free seconds, the charging notice appears at second 60 and is hidden again
            // at second 120.
            if ((elapsedSeconds + 60) == balanceVideoPassTime) {
                tipLayout.setVisibility(View.VISIBLE);
                String tipMessage = " 1min后，视频通话将按照" + pricePerMinute + "U币/分收费";
                tipText.setText(tipMessage);
            }
            if (balanceVideoPassTime == elapsedSeconds) {
                tipLayout.setVisibility(View.GONE);
            }
            // This runs after the equality checks each second. From second 181 onward (with 240
            // total) the tip shows a countdown, for example 59 at 181.
            if ((elapsedSeconds + 60) > balanceVideoTime) {
                tipLayout.setVisibility(View.VISIBLE);
                tipText.setText("倒计时" + (balanceVideoTime - elapsedSeconds));

            }
            if (elapsedSeconds == balanceVideoTime) {
                showToast("您的时间已经全部用完");
            }

        }
    }


    /**
     * One dialog instance is kept in tipDialog so that onDestroy can dismiss it.
     */
    private void showBalanceDialog(String tipMessage) {
        tipDialog = new MyTipDialog();
        TipDialogOptions options = new TipDialogOptions();
        options.setMessage(tipMessage);
        options.setCancelText("取消");
        options.setCancelListener(new PanelToggleClickListener(this));
        options.setConfirmText("去充值");
        options.setConfirmListener(new HideKeyboardToggleClickListener(this));
        tipDialog.setConfig(options);
        tipDialog.show(getSupportFragmentManager(), "MyTipDialog");

    }

    /**
     * Fires only at exactly 30 seconds, and only if no remote frame has been decoded by then.
     */
    final void checkAnswerTimeout() {
        if ((elapsedSeconds == 30)) {
            if (!remoteVideoDecoded) {
                showToast("对方无人应答!");
            }
        }
    }

    /**
     * Fires at every multiple of 300 seconds, including 0 if called then, sending cancelVideoCall
     * with this side's role.
     */
    final void reportCallPeriodically() {
        if ((elapsedSeconds % 300) == 0) {
            ((VideoCallPresenter) presenter).cancelVideoCall(remoteUser.getBaseUserInfo().getUid(), getUserRole());
        }
    }

    /**
     * Reloads the user's account; the reply lands in showUserInfo.
     */
    @Override
    public void showUserDetail(EmptyHolderC m) {
        ((VideoCallPresenter) presenter).loadUserInfo();

    }

    /**
     * Copies the new balance into the stored call reply so checkBalanceTip recalculates with it. A
     * parse failure or a missing reply is printed and ignored, which leaves the old balance in
     * place.
     */
    @Override
    public void showUserInfo(UResponse data) {
        try {
            Integer balanceUcoin = Integer.parseInt(data.getU().getBalanceU());
            videoCallResponse.getVideoCall().setBalanceCurrentUcoin(balanceUcoin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getUserRole() {
        return isOwner ? ROLE_OWNER : ROLE_VIEWER;
    }

    /**
     * The uid passed in is not used. The uid comes from the container's tag, so that tag must hold
     * an Integer. Nothing happens when the container has no child.
     */
    void setupRemoteVideo(int uid) {
        if (remoteViewsContainer != null && remoteViewsContainer.getChildCount() > 0) {
            View v = remoteViewsContainer.getChildAt(0);
            if (v != null) {
                SurfaceView remoteSurfaceView = (SurfaceView) v;
                int _uid = (Integer) remoteViewsContainer.getTag();
                rtcEngine.setupRemoteVideo(new VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, _uid));
            }
        }
    }

    /**
     * Local video is published while audio stays muted, and remote video stays muted until
     * onUserJoined posts UnmuteAllRunnable. The channel is joined only when no remote view exists
     * yet. SetWindowFlagRunnable runs 500 ms later on the looper of the thread that called this.
     */
    private void startOutgoingCall() {
        callingType = 0x100;
        cameraSwitcherLayout.setVisibility(View.VISIBLE);
        hideRemoteVideo();
        findViewById(R.id.user_local_voice_bg).setVisibility(View.GONE);
        setupLocalVideo();
        rtcEngine.enableVideo();
        rtcEngine.muteLocalVideoStream(false);
        rtcEngine.muteLocalAudioStream(true);
        rtcEngine.muteAllRemoteVideoStreams(true);
        if (remoteViewsContainer.getChildCount() == 0) {
            joinChannel();
        }
        new Handler().postDelayed(new SetWindowFlagRunnable(this), 500);
    }


    /**
     * Dispatches the clicks wired in findViews. Hang-up goes through onBackPressed, and the two
     * appointment ids swap the collapsed and expanded queue views.
     */
    @Override
    public void onUserInteraction(View view) {
        switch (view.getId()) {
            case R.id.action_hung_up:
                onBackPressed();
                break;
            case R.id.iv_camera_switch:
                rtcEngine.switchCamera();
                break;
            case R.id.content_view:
                if (operationLayout.getVisibility() == View.VISIBLE) {
                    operationLayout.setVisibility(View.GONE);
                } else {
                    operationLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_beauty_complish:
                break;
            case R.id.ll_appointment_expand:
                appointmentUsersLayout.setVisibility(View.VISIBLE);
                appointmentExpandLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_appointment_shrink:
                appointmentUsersLayout.setVisibility(View.GONE);
                appointmentExpandLayout.setVisibility(View.VISIBLE);
                break;
            default:
                super.onUserInteraction(view);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Does not call super, so Back never closes the activity directly; closing happens in
     * onLeaveChannel. Thread.run executes LeaveChannelRunnable on the calling thread rather than
     * on a new one.
     */
    @Override
    public void onBackPressed() {
        Thread backClickEventThread = new Thread(new LeaveChannelRunnable(this));
        backClickEventThread.run();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * A lost connection is handled like pressing Back, on the UI thread.
     */
    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        runOnUiThread(new BackPressRunnable(this));
    }


    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        runOnUiThread(new RtcStatsUpdateRunnable(this, stats));
    }

    /**
     * The flag is set before the UI work is posted, so the leave and destroy reports already see a
     * connected call.
     */
    @Override
    public synchronized void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

        LogUtils.error("onFirstRemoteVideoDecoded", " uid: " + uid + ", width: " + width + ", height: " + height);
        remoteVideoDecoded = true;
        runOnUiThread(new RemoteVideoSetupRunnable(this, uid));
    }


    /**
     * Stops the session started when the owner joined and restarts the call timer on every join.
     * If a view with id abs(uid) already exists, the unmute step is skipped.
     */
    @Override
    public synchronized void onUserJoined(int uid, int elapsed) {
        LogUtils.error("onUserJoined", "uid:" + uid);
        AppSessionManager.getInstance(MYApplication.getInstance()).stop();
        startCallTimer();
        if (remoteViewsContainer.findViewById(Math.abs(uid)) != null) {
            return;
        }
        runOnUiThread(new UnmuteAllRunnable(this));
    }

    /**
     * 用户下线。
     *
     * @param uid
     */
    @Override
    public void onUserOffline(int uid) {
        if (isFinishing() || remoteViewsContainer == null) {
            return;
        }
        showToast("对方已挂断");

    }

    @Override
    public void finish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.finish();
    }

    /**
     * 挂断视频通话
     *
     * @param stats
     */
    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        LogUtils.error("Video", "onLeaveChannel time" + stats.totalDuration);
        try {
            String role = "";
            if (isOwner) {
                role = ROLE_OWNER;
            } else {
                role = ROLE_VIEWER;
            }
            if (!isOwner) {
                ((VideoCallPresenter) presenter).requestVideoCallWithCode(remoteUser.getBaseUserInfo().getUid(), role, stats.totalDuration);
            } else {
                if (remoteVideoDecoded) {
                    LogUtils.error("Video", "onLeaveChannel hungUpVideo");
                    ((VideoCallPresenter) presenter).requestVideoCallWithCode(remoteUser.getBaseUserInfo().getUid(), role, stats.totalDuration);
                } else {
                    ((VideoCallPresenter) presenter).prepareVideoCall(remoteUser.getBaseUserInfo().getUid(), role);
                }
            }
            if (userDialog != null) {
                userDialog.dismissAllowingStateLoss();
                userDialog = null;
            }
            if (switchingUser) {
                switchingUser = false;
                remoteUser = nextUser;
                // Clearing the preview lets the next setupLocalVideo build a fresh surface for the
                // new call.
                localSurfaceView = null;
                runOnUiThread(new ResetCallRunnable(this));
            } else {
                // Marked before finish so onDestroy skips its fallback report.
                callReported = true;
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        if (isFinishing() || remoteViewsContainer == null) {
            return;
        }
        runOnUiThread(new RemoteVoiceRunnable(this, uid, muted));
    }

    /**
     * Unknown codes of 1001 or more are logged to the server with the login uid, or "" when no one
     * is logged in, and shown in a toast with the code. Codes 1018 and 1501 are matched first and
     * are not logged. Unlisted codes below 1001 are ignored.
     */
    @Override
    public synchronized void onEngineError(int error) {
        LogUtils.error("Video", "err" + error);
        if (!isFinishing()) {
            if (16 == error) {
                showToast("初始化视频功能失败");
            } else if (101 == error) {
                runOnUiThread(new ShowErrorDialogRunnable(this));
            } else if (104 == error) {
                runOnUiThread(new NetworkErrorRunnable(this));
            } else if (1018 == error) {
                showToast("音频模块初始化失败,请检查是否被其他应用占用");
            } else if (1501 == error) {
                showToast("请在设置中打开摄像头使用权限");
            } else if (error >= 1001) {
                LoginUser loginUser = MYApplication.getInstance().getLoginUser();
                if (loginUser != null) {
                    ((VideoCallPresenter) presenter).logVideoError(loginUser.getUid(), error);
                } else {
                    ((VideoCallPresenter) presenter).logVideoError("", error);
                }
                showToast("请检查是否已允许音视频权限,错误码:" + error);
            }
        }
    }

    /**
     * The exponent is the whole part of log base unit. For example, 1536 in binary units gives exp
     * 1 and prefix "Ki", so the result is "1.5 KiB"; in SI units it is "1.5 kB". Values below the
     * unit print as plain bytes, such as "999 B".
     */
    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * The handler is unbound first, so no engine callback reaches this activity while it is being
     * torn down.
     */
    @Override
    protected void onDestroy() {
        ((MYApplication) getApplication()).bindEngineEventHandler(null);
        ActivityStack.getInstance().removeActivity(this);
        unregisterReceiver(headsetReceiver);
        AppSessionManager.getInstance(MYApplication.getInstance()).stop();
        if (localViewContainer != null) {
            localViewContainer.removeAllViews();
            localViewContainer = null;
        }
        if (remoteViewsContainer != null) {
            remoteViewsContainer.removeAllViews();
            remoteViewsContainer = null;
        }
        if (localSurfaceView != null) {
            localSurfaceView = null;
        }
        // Unless onLeaveChannel already reported, same reporting split as onLeaveChannel, but with
        // a duration of 0 and the role taken from getUserRole.
        if (!callReported && remoteVideoDecoded) {
            LogUtils.error("Video", "onDestroy hungUpVideo");
            ((VideoCallPresenter) presenter).requestVideoCallWithCode(remoteUser.getBaseUserInfo().getUid(), getUserRole(), 0);
        } else if (!callReported) {
            LogUtils.error("Video", "onDestroy refuseVideoCall");
            ((VideoCallPresenter) presenter).prepareVideoCall(remoteUser.getBaseUserInfo().getUid(), getUserRole());
        }

        // RefreshEvent is posted only for calls that actually showed remote video.
        if (remoteVideoDecoded) {
            EventBus.getDefault().post(new RefreshEvent());
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (tipDialog != null) {
            tipDialog.dismissAllowingStateLoss();
            tipDialog = null;
        }
        if (userDialog != null) {
            userDialog.dismissAllowingStateLoss();
            userDialog = null;
        }
        rtcEngine = null;
        super.onDestroy(); // after the dialogs' dismiss: they need the fragment manager
    }

    /**
     * Posts to the UI thread, so engine callbacks and timer code can call it directly.
     */
    public void showToast(String text) {
        runOnUiThread(new RefuseVideoRunnable(this, text));
    }

    @Override
    public void onItemClick(int position) {
        UserInfo userInfo = appointmentAdapter.getItem(position);
        showVideoUserDialog(userInfo);

    }


    /**
     * The user goes into the arguments under the key "agrs_user". The dialog is kept in userDialog
     * so onLeaveChannel and onDestroy can dismiss it.
     */
    private void showVideoUserDialog(UserInfo userInfo) {
        userDialog = new VideoUserDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("agrs_user", userInfo);
        userDialog.setArguments(bundle);
        userDialog.show(getSupportFragmentManager(), "VideoUserDialog");
    }


    /**
     * Drags the local preview. For example, a press at (100,200) followed by a move to (110,205)
     * adds 10 and 5 to the translation, and the new position becomes the base for the next move.
     * ACTION_UP is consumed only when the drag started on the preview.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOnLocalView = false;
                int[] location = new int[2];
                localViewContainer.getLocationInWindow(location);
                Rect localViewLocation = new Rect();
                localViewContainer.getGlobalVisibleRect(localViewLocation);
                downX = event.getX();
                downY = event.getY();
                Log.e("ACTION_DOWN", "" + localViewLocation.right + localViewLocation.bottom + "   downX:" + downX + "  downY:" + downY);
                if (localViewLocation.contains((int) downX, (int) downY)) {
                    Log.e("contains", "true");
                    touchOnLocalView = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchOnLocalView) {
                    float moveX = event.getX() - downX;
                    float moveY = event.getY() - downY;
                    Log.e("ACTION_MOVE", "dx:" + moveX + "dy:" + moveY);
                    Rect rect = new Rect();
                    localViewContainer.getGlobalVisibleRect(rect);
                    int top = rect.top;
                    int bottom = rect.bottom;
                    int left = rect.left;
                    int right = rect.right;
                    LogUtils.error("ACTION_MOVE", "top" + top + "left" + left + "right:" + right + "bottom" + bottom);
                    translationX = moveX + translationX;
                    translationY = moveY + translationY;
                    localViewContainer.setTranslationX(translationX);
                    localViewContainer.setTranslationY(translationY);
                    downX = event.getX();
                    downY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchOnLocalView) {
                    return true;
                }
                break;
        }
        return false;
    }


    /**
     * Offers three actions for the chosen queued user plus a cancel row, all shown in a bottom
     * popup. The window is dimmed to 0.2 alpha while it is open. Because the popup is focusable
     * and not outside-touchable, it keeps input until one of its rows closes it.
     */
    protected void showSelectPopup(UserInfo userInfo) {

        View rootView = LayoutInflater.from(this).inflate(R.layout.view_string_select, null, false);
        TextView tv_word1 = (TextView) rootView.findViewById(R.id.tv_word_1);
        tv_word1.setOnClickListener(new ReportReasonClickListener(this, userInfo, tv_word1));
        TextView tv_word2 = (TextView) rootView.findViewById(R.id.tv_word_2);
        tv_word2.setOnClickListener(new ReportConfirmClickListener(this, userInfo, tv_word2));
        TextView tv_word3 = (TextView) rootView.findViewById(R.id.tv_word_3);
        tv_word3.setOnClickListener(new InviteConfirmClickListener(this, userInfo, tv_word3));
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new DismissDialogClickListener(this));
        popupWindow = new PopupWindow(rootView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnimation);
        setWindowAlpha(0.2f);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        ColorDrawable cd = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


    }

    /**
     * Sends a text message through the Easemob chat manager. The receiver id is the lowercased MD5
     * of the user's uid, and the sender's uid, name, avatar and gender ride along as attributes.
     * The message is added to the local conversation before sending, and a login user is required.
     */
    void sendChatMessage(UserInfo user, String chatContent) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody txtBody = new TextMessageBody(chatContent);
        message.addBody(txtBody);
        String md5Code = CommonUtils.md5(user.getBaseUserInfo().getUid());
        String fromUserId = md5Code.toLowerCase();
        message.setReceipt(fromUserId);
        LoginUser iloginUser = MYApplication.getInstance().getLoginUser();
        message.setAttribute("uid", iloginUser.getUid());
        message.setAttribute("nick_name", iloginUser.getName());
        message.setAttribute("headphoto", iloginUser.getAvatar());
        message.setAttribute("gender", iloginUser.getGender());
        EMConversation conversation = EMChatManager.getInstance().getConversation(fromUserId);
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, new ChatMessageCallback(this));
    }

    /**
     * Changes the alpha of the whole activity window; showSelectPopup uses it to dim the screen
     * behind the popup.
     */
    void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }


    /**
     * The beauty seek bar is registered in findViews, but these three callbacks are empty, so
     * moving it changes nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
