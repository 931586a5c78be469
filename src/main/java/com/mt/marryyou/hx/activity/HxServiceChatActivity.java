/*
 * Runs a chat screen with a customer-service account on the Easemob chat SDK: it loads the stored
 * conversation, shows it through MessageAdapter, and turns typed text, held-to-record voice,
 * camera shots, picked photos, videos, files and map locations into messages added to that
 * conversation. Pickers, the camera and the message context menu report back through
 * onActivityResult, which dispatches on request and result codes to the send methods or to adapter
 * refreshes. While in the foreground the activity is registered as an SDK event listener, so
 * incoming messages, delivery and read acks refresh the list or raise a notification. The fields
 * chatId, chatType, conversation and chatAdapter are filled by initData and are read by nearly
 * every send and refresh path afterwards.
 */
package com.mt.marryyou.hx.activity;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.bean.PaymentTip;
import com.mt.marryyou.common.dialog.PaymentDialog;
import com.mt.marryyou.common.dialog.PaymentTipDialog;
import com.mt.marryyou.common.dialog.SingleSeleteDialogFragment;
import com.mt.marryyou.common.dialog.SuccessDialogFragment;
import com.mt.marryyou.common.event.ChatEvent;
import com.mt.marryyou.common.event.MessageEvent;
import com.mt.marryyou.common.api.ChatLoginHelper;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.chat.HxMessageView;
import com.mt.marryyou.chat.HxSdkHelper;
import com.mt.marryyou.chat.MatchmakerPresenter;
import com.mt.marryyou.hx.adapter.ExpressionAdapter;
import com.mt.marryyou.hx.adapter.MessageAdapter;
import com.mt.marryyou.hx.adapter.VoicePlayer;
import com.mt.marryyou.hx.cache.ImageCache;
import com.mt.marryyou.hx.controller.listener.HxGroupListenerBase;
import com.mt.marryyou.hx.sdk.controller.ChatSession;
import com.mt.marryyou.hx.domain.RobotUser;
import com.mt.marryyou.hx.event.MessageAckEvent;
import com.mt.marryyou.hx.event.MessageStatusEvent;
import com.mt.marryyou.hx.event.MessagesRefreshEvent;
import com.mt.marryyou.hx.utils.ChatFileUtils;
import com.mt.marryyou.hx.utils.SdCardUtils;
import com.mt.marryyou.hx.widget.EmojiPasteEditText;
import com.mt.marryyou.hx.widget.ExpandGridView;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.module.msg.contact.ContactDao;
import com.mt.marryyou.module.msg.view.HowToChatTipLayout;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.photoselector.model.PhotoModel;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class HxServiceChatActivity extends BaseMvpActivity implements View.OnClickListener, EMEventListener,
        PaymentDialog.PaymentListener, PaymentTipDialog.PaymentTipListener,
        HxMessageView, com.rockerhieu.emojicon.EmojiconGridFragment.OnEmojiconClickedListener, com.rockerhieu.emojicon.EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    public static final String TAG = "ChatActivity";
    public static final String EXTRA_USER = "extra_key_user";
    public static final String EXTRA_CHAT_TYPE = "extra_key_chat_type";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they must
     * stay distinct from each other and from the private REQUEST_CODE_EXIT (2) and
     * REQUEST_CODE_MAP (4) below, and from the literal 1 that the payment flow in onOrderCreated
     * uses.
     */
    public static final int REQUEST_CODE_CONTEXT_MENU = 3;
    public static final int REQUEST_CODE_TEXT = 5;
    public static final int REQUEST_CODE_VOICE = 6;
    public static final int REQUEST_CODE_PICTURE = 7;
    public static final int REQUEST_CODE_LOCATION = 8;
    public static final int REQUEST_CODE_9 = 9;
    public static final int REQUEST_CODE_FILE = 10;
    public static final int REQUEST_CODE_COPY_AND_PASTE = 11;
    public static final int REQUEST_CODE_12 = 12;
    public static final int REQUEST_CODE_13 = 13;
    public static final int REQUEST_CODE_RESEND = 14;
    public static final int REQUEST_CODE_15 = 15;
    public static final int REQUEST_CODE_16 = 16;
    public static final int REQUEST_CODE_17 = 17;
    public static final int REQUEST_CAMERA = 18;
    public static final int REQUEST_PICK_PHOTOS = 19;
    public static final int REQUEST_CODE_20 = 20;
    public static final int REQUEST_CODE_GROUP_DETAIL = 21;
    public static final int REQUEST_CODE_LOCAL_VIDEO = 23;
    public static final int REQUEST_CODE_SELECT_FILE = 24;
    public static final int REQUEST_CODE_ADD_TO_BLACKLIST = 25;
    private static final String TAG_PARSE = "ChatActivity";
    private static final int REQUEST_CODE_EXIT = 2;
    private static final int REQUEST_CODE_MAP = 4;

    /**
     * Result codes sent back by the message context-menu screen for REQUEST_CODE_CONTEXT_MENU.
     * RESULT_CODE_EXIT_GROUP is tested before any request code, so a child returning 7 for any
     * request makes this screen set RESULT_OK and finish; RESULT_OK itself is -1, so none of these
     * values collide with it.
     */
    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;
    public static final int RESULT_CODE_FORWARD = 3;
    public static final int RESULT_CODE_4 = 4;
    public static final int RESULT_CODE_5 = 5;
    public static final int RESULT_CODE_6 = 6;
    public static final int RESULT_CODE_EXIT_GROUP = 7;

    /**
     * Values carried by the "chatType" intent extra; initData falls back to CHAT_TYPE_SINGLE when
     * the extra is absent, and every send method leaves the SDK's default chat type in place
     * unless the value is GROUP or ROOM.
     */
    public static final int CHAT_TYPE_SINGLE = 1;
    public static final int CHAT_TYPE_GROUP = 2;
    public static final int CHAT_TYPE_ROOM = 3;
    /**
     * Clipboard text starting with this marker is treated as an image file path when a
     * REQUEST_CODE_COPY_AND_PASTE result comes back; the marker is stripped and the rest is sent
     * as an image.
     */
    public static final String EASEMOB_IMG_PREFIX = "EASEMOBIMG";

    /**
     * Index into the conversation used by refreshCurrentMessage to reset one message's status and
     * scroll to it; being static, the value is shared by every instance of this screen.
     */
    public static int messagePosition;
    /**
     * Points at the live screen from onCreate until onDestroy clears it, so other code can reach
     * the current chat without holding an intent or reference.
     */
    public static HxServiceChatActivity activityInstance = null;
    public static int defaultChatType = 1;

    PaymentDialog paymentDialog;
    private View recordingContainer;
    ImageView micImage;
    private TextView recordingHint;
    ListView messageList;
    EmojiPasteEditText inputEditText;
    View keyboardModeButton;
    private View voiceModeButton;
    View sendButton;
    private View pressToSpeakButton;
    FrameLayout faceContainer;
    LinearLayout buttonContainer;
    private ImageView locationButton;
    View moreContainer;
    private int inputMode;
    private ClipboardManager clipboardManager;
    private InputMethodManager inputMethodManager;
    private List<String> emojiNames = null;
    /**
     * Fourteen recording animation frames, indexed by the what field of messages reaching
     * micImageHandler; a what outside 0..13 would throw.
     */
    Drawable[] recordAnimDrawables;
    /**
     * 聊天类型
     */
    int chatType;
    EMConversation conversation;
    /**
     * 与哪个用户进行聊天
     */
    public String extraId;
    public EMGroup group;
    public EMChatRoom chatRoom;
    public boolean isRobotChat;
    ValueAnimator animator;
    HowToChatTipLayout howToChatTip;
    View removeContainer;
    ChatRoomListener chatRoomChangeListener;
    PopupWindow popupWindow;
    SingleSeleteDialogFragment singleSelectDialog;
    /**
     * Set by showToast2 after it shows a message dialog, recording that the screen's data should
     * be reloaded.
     */
    boolean needRefresh;
    PaymentTipDialog paymentTipDialog;
    MyTipDialog tipDialog;
    /**
     * 给谁发送消息
     */
    String chatId;
    private VoiceRecorder voiceRecorder;
    MessageAdapter chatAdapter;
    private File cameraFile;
    private HxServiceChatActivity.GroupChangeListener groupListener;
    private ImageView picButton;
    private ImageView cameraButton;
    private RelativeLayout editTextLayout;
    private ProgressBar loadMoreProgress;
    boolean isloading;
    Button moreButton;
    private Button emoticonsButton;
    SwipeRefreshLayout refreshLayout;
    private TextView firstChatHint;
    private Timer timer;
    private PowerManager.WakeLock wakeLock;
    private ImageView voiceCallButton;
    private ImageView videoCallButton;
    /**
     * Holds the payment origin string from onOrderCreated while the external payment screen runs.
     */
    private String pendingValue;
    /**
     * Page size for every database load of older messages, both the initial top-up in
     * loadConversation and each pull-to-refresh.
     */
    private final int pageSize = 20;
    boolean autoScroll = true;
    /**
     * Created as a field, so it binds to the thread that builds the activity (the main thread) and
     * can touch micImage; initViews hands it to VoiceRecorder, which sends it frame indices while
     * recording.
     */
    private Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // 切换录音动画图片
            micImage.setImageDrawable(recordAnimDrawables[msg.what]);
        }
    };
    /**
     * Scratch lists cleared by showNewMessage; showChatRoomEvent looks messages up by the position
     * carried in a MessageAckEvent.
     */
    ArrayList<MYPhotoModel> photoModels = new ArrayList<>();
    int pendingCount = 0;
    List<EMMessage> messages = new ArrayList<EMMessage>();

    /**
     * The MVP base obtains its presenter here; it delegates to newPresenter, and showBalance later
     * casts the presenter to MatchmakerPresenter, so both methods must keep returning that type.
     */
    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before initData looks up the title view and the
        // list, and howToChatTip and removeContainer, hidden below, are only assigned by
        // initViews, so that binding has to have happened before these lines run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_chat);
        setupStatusBar();
        // Logs into the chat SDK only when it reports no session, using the hashed uid and
        // password kept by the application object.
        if (!HxSdkHelper.getInstance().isLoggedIn()) {
            ChatLoginHelper.login(MYApplication.getInstance().getHashedUid(), MYApplication.getInstance().getHxPassword());
        }
        putPrefString("pref_key_chat_activity_show", "true");
        // Published before initData so anything triggered while the conversation loads can already
        // reach this instance.
        activityInstance = this;
        initData();

        howToChatTip.setVisibility(View.GONE);
        removeContainer.setVisibility(View.GONE);
        showEmojiconFragment(false);
    }

    /**
     * On API 19 and above the status bar is tinted through SystemBarTintManager with a fixed
     * colour; on older versions the system default bar is left as is.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(Color.parseColor("#1a191f"));
        }
    }

    /**
     * Puts a fresh EmojiconsFragment into the face container on every call; its taps arrive at
     * onEmojiconClicked and onEmojiconBackspaceClicked, which edit inputEditText.
     */
    private void showEmojiconFragment(boolean useSystemDefault) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_face_container, new com.rockerhieu.emojicon.EmojiconsFragment())
                .commit();
    }

    /**
     * 发送消息前做相应处理
     */
    private void onSendPrepare() {
    }

    /**
     * Binds the widgets, builds the expression pages and wires the input area: the voice button
     * gets the hold-to-record listener, the text box swaps the more and send buttons, and the
     * swipe layout pages older messages in from the database.
     */
    protected void initViews() {
        howToChatTip = (HowToChatTipLayout) findViewById(R.id.how_to_chat_layout);
        removeContainer = findViewById(R.id.container_remove);

        firstChatHint = (TextView) findViewById(R.id.tv_first_chat);
        recordingContainer = findViewById(R.id.recording_container);
        micImage = (ImageView) findViewById(R.id.mic_image);
        recordingHint = (TextView) findViewById(R.id.recording_hint);
        messageList = (ListView) findViewById(R.id.list);

        inputEditText = (EmojiPasteEditText) findViewById(R.id.et_sendmessage);

        keyboardModeButton = findViewById(R.id.btn_set_mode_keyboard);
        editTextLayout = (RelativeLayout) findViewById(R.id.edittext_layout);
        voiceModeButton = findViewById(R.id.btn_set_mode_voice);
        sendButton = findViewById(R.id.btn_send);
        pressToSpeakButton = findViewById(R.id.btn_press_to_speak);
        faceContainer = (FrameLayout) findViewById(R.id.fl_face_container);
        buttonContainer = (LinearLayout) findViewById(R.id.ll_btn_container);
        locationButton = (ImageView) findViewById(R.id.btn_location);
        emoticonsButton = (Button) findViewById(R.id.iv_emoticons);
        emoticonsButton.setOnClickListener(this);
        loadMoreProgress = (ProgressBar) findViewById(R.id.pb_load_more);
        moreButton = (Button) findViewById(R.id.btn_more);
        moreContainer = findViewById(R.id.more);
        voiceCallButton = (ImageView) findViewById(R.id.btn_voice_call);
        // Frame order here is the order the recorder's handler indexes, so record_animate_01 is
        // frame 0 and record_animate_14 is frame 13.
        recordAnimDrawables = new Drawable[]{getResources().getDrawable(R.drawable.record_animate_01),
                getResources().getDrawable(R.drawable.record_animate_02),
                getResources().getDrawable(R.drawable.record_animate_03),
                getResources().getDrawable(R.drawable.record_animate_04),
                getResources().getDrawable(R.drawable.record_animate_05),
                getResources().getDrawable(R.drawable.record_animate_06),
                getResources().getDrawable(R.drawable.record_animate_07),
                getResources().getDrawable(R.drawable.record_animate_08),
                getResources().getDrawable(R.drawable.record_animate_09),
                getResources().getDrawable(R.drawable.record_animate_10),
                getResources().getDrawable(R.drawable.record_animate_11),
                getResources().getDrawable(R.drawable.record_animate_12),
                getResources().getDrawable(R.drawable.record_animate_13),
                getResources().getDrawable(R.drawable.record_animate_14)};

        // 表情list
        emojiNames = buildEmojiNames(35);
        // 初始化表情页
        List<View> views = new ArrayList();
        View getView1 = createExpressionPage(1);
        View getView2 = createExpressionPage(2);

        views.add(getView1);
        views.add(getView2);
        editTextLayout.requestFocus();
        // The recorder reports animation frames through micImageHandler, so this must follow the
        // field's creation and the loading of recordAnimDrawables.
        voiceRecorder = new VoiceRecorder(micImageHandler);
        pressToSpeakButton.setOnTouchListener(new VoiceTouchListener());

        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        inputEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        // Keeps exactly one of the more and send buttons visible: typing "a" into an empty box
        // hides more and shows send, and deleting back to empty reverses it; setModeKeyboard
        // applies the same rule when returning to text mode.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    moreButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            // Loads only when the list is scrolled to its first row and something is already in
            // memory; the oldest in-memory message id is the anchor, so each pull fetches up to
            // pageSize messages older than it. If 20 come back, refreshSeekTo(19) positions the
            // list on the last of the new batch so the view stays near where the user was. The
            // spinner is stopped in every case, including when nothing was loaded.
            @Override
            public void onRefresh() {
                // 下拉时从本地数据库加载更早的消息
                List<EMMessage> allMessages = conversation != null ? conversation.getAllMessages() : null;
                if (messageList.getFirstVisiblePosition() == 0 && allMessages != null && allMessages.size() > 0) {
                    String startMsgId = allMessages.get(0).getMsgId();
                    List<EMMessage> loaded;
                    // Single chats use the one-to-one loader; group and room chats both use the
                    // group loader, matching the split in loadConversation.
                    if (chatType == CHAT_TYPE_SINGLE) {
                        loaded = conversation.loadMoreMsgFromDB(startMsgId, pageSize);
                    } else {
                        loaded = conversation.loadMoreGroupMsgFromDB(startMsgId, pageSize);
                    }
                    if (loaded != null && loaded.size() > 0) {
                        chatAdapter.refreshSeekTo(loaded.size() - 1);
                    }
                }
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Collects system services, keeps the soft keyboard hidden on entry and prepares a dim-screen
     * wake lock that VoiceTouchListener holds while recording; then reads the chat type and, for
     * non-room chats, loads and shows the conversation.
     */
    private void initData() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        chatType = getIntent().getIntExtra("chatType", CHAT_TYPE_SINGLE);
        // Only the single-chat branch assigns chatId, always to the fixed customer-service
        // account. When that id is in the robot map the chat is flagged as a robot chat, so each
        // send marks its message with em_robot_message, and the title shows the robot's nick or,
        // if blank, the id; otherwise a fixed title string is shown.
        if (chatType == CHAT_TYPE_SINGLE) {
            chatId = "CustomerService1";
            Map<String, RobotUser> robotMap = ((HxSdkHelper) ChatSession.getInstance()).getRobots();
            if (robotMap != null && robotMap.containsKey(chatId)) {
                isRobotChat = true;
                String nick = robotMap.get(chatId).getNick();
                if (!TextUtils.isEmpty(nick)) {
                    ((TextView) findViewById(R.id.name)).setText(nick);
                } else {
                    ((TextView) findViewById(R.id.name)).setText(chatId);
                }
            } else {
                ((TextView) findViewById(R.id.name)).setText("MarryU\u5ba2\u670d");
            }
        }
        // Room chats skip loading here; joinChatRoom loads the conversation and builds the adapter
        // only after the join succeeds.
        if (chatType != CHAT_TYPE_ROOM) {
            loadConversation();
            initAdapter();
            // A forward_msg_id extra resends that message into this conversation, so it must run
            // after loadConversation and initAdapter have set conversation and chatAdapter.
            String forwardMsgId = getIntent().getStringExtra("forward_msg_id");
            if (forwardMsgId != null) {
                forwardMessage(forwardMsgId);
            }
        }
    }

    /**
     * Picks the SDK conversation matching chatType, clears its unread count and tops the in-memory
     * list up from the database. Example: 3 messages in memory and 50 stored gives 3 < 50 and 3 <
     * 20, so up to 20 older than the first in-memory message are loaded; with 25 in memory nothing
     * is loaded. When memory is empty the anchor id passed is null. Each call also registers a new
     * ChatRoomListener, and onDestroy removes the one held in the field.
     */
    protected void loadConversation() {
        if (chatType == CHAT_TYPE_SINGLE) {
            conversation = EMChatManager.getInstance().getConversationByType(chatId, EMConversation.EMConversationType.Chat);
        } else if (chatType == CHAT_TYPE_GROUP) {
            conversation = EMChatManager.getInstance().getConversationByType(chatId, EMConversation.EMConversationType.GroupChat);
        } else if (chatType == CHAT_TYPE_ROOM) {
            conversation = EMChatManager.getInstance().getConversationByType(chatId, EMConversation.EMConversationType.ChatRoom);
        }
        // 把此会话的未读数置为0
        conversation.markAllMessagesAsRead();
        // 已加载的消息数少于期望进入会话界面时显示的个数时，就多加载一些
        final List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            if (chatType == CHAT_TYPE_SINGLE) {
                conversation.loadMoreMsgFromDB(msgId, pageSize);
            } else {
                conversation.loadMoreGroupMsgFromDB(msgId, pageSize);
            }
        }
        chatRoomChangeListener = new ChatRoomListener();
        EMChatManager.getInstance().addChatRoomChangeListener(chatRoomChangeListener);
    }

    /**
     * Builds the adapter for the current chatId and chatType, attaches it and selects the newest
     * row. The list's touch listener closes the keyboard and the more panel but returns false, so
     * the list still receives the touch and scrolls.
     */
    protected void initAdapter() {
        chatAdapter = new MessageAdapter(this, chatId, chatType);
        // 显示消息
        messageList.setAdapter(chatAdapter);
        // 设置list滚动时的监听
        messageList.setOnScrollListener(new HxServiceChatActivity.ListScrollListener());

        chatAdapter.refreshSelectLast();
        messageList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                moreContainer.setVisibility(View.GONE);
                return false;
            }
        });

    }

    /**
     * 获取群组详情
     */
    protected void loadGroupInfo() {
        // Titles the screen with the group's name, or the raw id when the SDK has no such group,
        // and registers a GroupChangeListener that onDestroy removes.
        group = EMGroupManager.getInstance().getGroup(chatId);
        if (group != null) {
            ((TextView) findViewById(R.id.name)).setText(group.getGroupName());
        } else {
            ((TextView) findViewById(R.id.name)).setText(chatId);
        }

        groupListener = new HxServiceChatActivity.GroupChangeListener();
        EMGroupManager.getInstance().addGroupChangeListener(groupListener);
    }

    /**
     * 加入聊天室
     */
    protected void joinChatRoom() {
        // Shows a progress dialog while the SDK joins the room; on success the title, conversation
        // and adapter are set up on the UI thread, and on failure the screen finishes.
        findViewById(R.id.container_to_group).setVisibility(View.GONE);
        final ProgressDialog pd = ProgressDialog.show(this, "", "Joining......");
        EMChatManager.getInstance().joinChatRoom(chatId, new EMValueCallBack<EMChatRoom>() {

            @Override
            public void onSuccess(final EMChatRoom value) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        ((TextView) findViewById(R.id.name)).setText(value.getName());
                        loadConversation();
                        initAdapter();
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                pd.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });

            }
        });

    }

    /**
     * onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child returning RESULT_CODE_EXIT_GROUP closes this screen whatever the request was;
        // otherwise context-menu results are handled first and then the RESULT_OK cases, keyed by
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE_EXIT_GROUP) {
            setResult(RESULT_OK);
            finish();
        } else {
            if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
                switch (resultCode) {
                    case RESULT_CODE_COPY: { // 复制消息
                        // A missing position yields -1 and the message is cast to a text body, so
                        // the menu must only offer copy for text messages.
                        EMMessage copyMsg = chatAdapter.getMessage(data.getIntExtra("position", -1));
                        clipboardManager.setText(((TextMessageBody) copyMsg.getBody()).getMessage());
                        break;
                    }
                    case RESULT_CODE_DELETE: { // 删除消息
                        EMMessage deleteMsg = chatAdapter.getMessage(data.getIntExtra("position", -1));
                        conversation.removeMessage(deleteMsg.getMsgId());
                        // Seeks to the row before the deleted one, e.g. deleting row 5 seeks to
                        // row 4; without a position extra it seeks to the last row. Image messages
                        // also drop their cached bitmap, keyed by message id.
                        chatAdapter.refreshSeekTo(data.getIntExtra("position", chatAdapter.getCount()) - 1);
                        if (deleteMsg.getType() == Type.IMAGE) {
                            ImageCache.getInstance().remove(deleteMsg.getMsgId());
                        }
                        break;
                    }
                    case RESULT_CODE_FORWARD: { // 转发消息
                        // Hands the message id to ForwardMessageActivity, which can later open a
                        // chat with forward_msg_id set for initData.
                        EMMessage forwardMsg = chatAdapter.getMessage(data.getIntExtra("position", 0));
                        Intent intent = new Intent(this, ForwardMessageActivity.class);
                        intent.putExtra("forward_msg_id", forwardMsg.getMsgId());
                        startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
            }
            if (resultCode == RESULT_OK) {
                if (requestCode == REQUEST_CODE_EXIT) { // 清空消息
                    EMChatManager.getInstance().clearConversation(chatId);
                    chatAdapter.refresh();
                } else if (requestCode == REQUEST_CAMERA) { // 发送照片
                    // cameraFile was created by takePhoto; the image is sent only if the capture
                    // actually wrote the file.
                    if (cameraFile != null && cameraFile.exists())
                        sendImageMessage(cameraFile.getAbsolutePath());
                } else if (requestCode == REQUEST_CODE_LOCAL_VIDEO) { // 发送本地选择的视频

                    // The picker returns duration in milliseconds under "dur"; it is divided by
                    // 1000 when sent, so 15300 becomes 15 seconds. A micro-size thumbnail is
                    // written as JPEG at quality 100 to a "thvideo" plus time file in the SDK
                    // image path, with the app's video icon used when no frame can be extracted.
                    int duration = data.getIntExtra("dur", 0);
                    String videoPath = data.getStringExtra("path");
                    File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                    Bitmap bitmap = null;
                    FileOutputStream fos = null;
                    try {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        // 创建一个视频缩略图
                        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
                        if (bitmap == null) {
                            EMLog.d("chatactivity",
                                    "problem load video thumbnail bitmap,use default icon");
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_panel_video_icon);
                        }
                        fos = new FileOutputStream(file);

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The stream is closed and the bitmap recycled in finally so both are
                        // released even if compression threw; the video is still sent afterwards
                        // with whatever thumbnail path was chosen.
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }

                    sendVideoMessage(videoPath, file.getAbsolutePath(), duration / 1000);

                } else if (requestCode == REQUEST_PICK_PHOTOS) { // 发送选择的图片
                    // The picker returns a serialized list under "photos"; each photo's original
                    // path becomes its own image message, in list order.
                    if (data != null && data.getExtras() != null) {
                        Bundle bundle = data.getExtras();
                        List<PhotoModel> photos = (List<PhotoModel>) bundle.getSerializable("photos");
                        if (photos != null && !photos.isEmpty()) {
                            for (PhotoModel photo : photos) {
                                sendImageMessage(photo.getOriginalPath());
                            }
                        }
                    }

                } else if (requestCode == REQUEST_CODE_SELECT_FILE) { // 发送选择的文件
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileFromUri(uri);
                        }
                    }

                } else if (requestCode == REQUEST_CODE_MAP) { // 地图
                    // Coordinates default to 0 when missing; an empty or null address means no
                    // usable location, so only a toast is shown. With an address, toggleMore is
                    // called first to change the more panel, then the location is sent with an
                    // empty image path.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String locationAddress = data.getStringExtra("address");
                    if (locationAddress != null && !locationAddress.equals("")) {
                        toggleMore(moreContainer);
                        sendLocationMessage(latitude, longitude, "", locationAddress);
                    } else {
                        String st = getResources().getString(R.string.unable_to_get_loaction);
                        Toast.makeText(this, st, Toast.LENGTH_SHORT).show();
                    }
                    // 重发消息
                } else if (requestCode == REQUEST_CODE_TEXT || requestCode == REQUEST_CODE_VOICE
                        || requestCode == REQUEST_CODE_PICTURE || requestCode == REQUEST_CODE_LOCATION
                        || requestCode == REQUEST_CODE_RESEND || requestCode == REQUEST_CODE_FILE) {
                    // Every resend-style request code refreshes the message at messagePosition,
                    // resetting its status so the adapter can send it again.
                    refreshCurrentMessage();
                } else if (requestCode == REQUEST_CODE_COPY_AND_PASTE) {

                    // replace removes every occurrence of the marker, not just the leading one:
                    // "EASEMOBIMG/sdcard/a.jpg" becomes "/sdcard/a.jpg".
                    if (!TextUtils.isEmpty(clipboardManager.getText())) {
                        String pasteText = clipboardManager.getText().toString();
                        if (pasteText.startsWith(EASEMOB_IMG_PREFIX)) {
                            String imagePath = pasteText.replace(EASEMOB_IMG_PREFIX, "");
                            sendImageMessage(imagePath);
                        }
                    }
                } else if (requestCode == REQUEST_CODE_ADD_TO_BLACKLIST) { // 移入黑名单
                    // The sender of the message at the returned position is the one passed to
                    // addToBlacklist.
                    EMMessage deleteMsg = (chatAdapter.getMessage(data.getIntExtra("position", -1)));
                    addToBlacklist(deleteMsg.getFrom());
                } else if (requestCode == REQUEST_CODE_GROUP_DETAIL) {
                    chatAdapter.refresh();
                } else if (requestCode == 1) {
                    String str = data.getExtras().getString("pay_result");
                    if ("success".equals(str)) {
                        showMessageDialog("支付成功");
                    } else if ("fail".equals(str)) {
                        ToastUtils.showToast(HxServiceChatActivity.this, data.getExtras().getString("error_msg") + "-" + data.getExtras().getString("extra_msg"));
                    } else if ("cancel".equals(str)) {
                    } else if ("invalid".equals(str)) {
                    }
                } else {

                    // Any other OK result refreshes the list and reports RESULT_OK to the caller,
                    // but only when the conversation holds at least one message.
                    if (conversation.getMsgCount() > 0) {
                        chatAdapter.refresh();
                        setResult(RESULT_OK);
                    }
                }
            }
        }
    }

    /**
     * Shows SuccessDialogFragment with the text passed under the "msg" argument.
     */
    private void showMessageDialog(String msg) {
        SuccessDialogFragment dialog = new SuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "MessageDialog");
    }

    public void chatMore(View view) {
        handleMoreView(view);
    }

    private void handleMoreView(View view) {
    }

    /**
     * Dispatches clicks by view id; the send button passes the box's current text, and
     * sendTextMessage itself ignores empty content.
     */
    @Override
    public void onClick(View view) {
        getResources().getString(R.string.not_connect_to_server);
        switch (view.getId()) {
            case R.id.btn_send:
                String s = inputEditText.getText().toString();
                sendTextMessage(s);
                break;
            case R.id.btn_take_picture:
                takePhoto();
                break;
            case R.id.btn_picture:
                pickPhoto();
                break;
            case R.id.btn_location: // 位置
                break;
            case R.id.iv_emoticons: // 点击显示表情框
                // Ignored while recording. setModeKeyboard first returns the input bar to text
                // mode; then each click flips between the emoji panel (more container open,
                // buttons hidden, keyboard closed) and a closed more container.
                if (!isRecording()) {
                    setModeKeyboard(keyboardModeButton);
                    // 表情图标每点击一次,切换一次表情面板和按钮面板
                    if (faceContainer.getVisibility() == View.GONE) {
                        moreContainer.setVisibility(View.VISIBLE);
                        buttonContainer.setVisibility(View.GONE);
                        faceContainer.setVisibility(View.VISIBLE);
                        hideKeyboard();
                    } else {
                        buttonContainer.setVisibility(View.VISIBLE);
                        faceContainer.setVisibility(View.GONE);
                        moreContainer.setVisibility(View.GONE);

                    }
                }

                break;
            case R.id.btn_video: // 选择视频
                // The video picker must return "dur" and "path" extras for the
                // REQUEST_CODE_LOCAL_VIDEO branch of onActivityResult.
                startActivityForResult(new Intent(HxServiceChatActivity.this, ImageGridActivity.class), REQUEST_CODE_LOCAL_VIDEO);

                break;
            case R.id.btn_file: // 选择文件
                pickFile();
                break;
            default:
                break;
        }
    }

    private void dismissSingleSelectDialog() {
        if (singleSelectDialog != null) {
            singleSelectDialog.dismiss();
        }
    }

    /**
     * Packs the choices under "start_data", the caller's type under "type" and a fixed edit_type
     * of 1 into the dialog's arguments.
     */
    private void showSingleSelectDialog(String[] dataString, int editType) {
        singleSelectDialog = new SingleSeleteDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", editType);
        bundle.putInt("edit_type", 1);
        bundle.putStringArray("start_data", dataString);
        singleSelectDialog.setArguments(bundle);
        singleSelectDialog.show(getSupportFragmentManager(), "SingleSeleteDialogFragment");
    }

    @Override
    public void showNotification(ChatEvent chatEvent) {

    }

    /**
     * Records the sender of a message from another chat as a contact unless one already exists for
     * that sender. It reads the nick_name, headphoto and uid attributes that the send methods set;
     * if any is missing the SDK throws EaseMobException and, since save is the last step in the
     * try, nothing is stored.
     */
    private void addContactFromMessage(EMMessage emMessage) {
        Log.e("parseMessage", "start");
        if (ContactDao.getInstance().getContactByMsgFrom(emMessage.getFrom()) != null) {
            return;
        }
        Contact contact = new Contact();
        contact.setMsgFrom(emMessage.getFrom());
        Log.e("parseMessage", "ing");
        try {
            contact.setName(emMessage.getStringAttribute("nick_name"));
            contact.setAvatar(emMessage.getStringAttribute("headphoto"));
            contact.setUid(emMessage.getStringAttribute("uid"));
            ContactDao.getInstance().save(contact);
        } catch (EaseMobException e) {
            e.printStackTrace();
        }

        Log.e("parseMessage", "end");


    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Group and room messages are keyed by their target, the group or room id, and single-chat
        // messages by sender, so one comparison with getChatId decides whether the message belongs
        // on this screen. Matching messages refresh the list and play a tone; others create a
        // contact entry and raise a notification. File attachments are handled for every new
        // message either way.
        switch (event.getEvent()) {
            case EventNewMessage: // 普通消息
            {
                EMMessage message = (EMMessage) event.getData();
                // 如果是群聊消息，获取到group id
                String from = message.getChatType() == ChatType.GroupChat || message.getChatType() == ChatType.ChatRoom ? message
                        .getTo() : message.getFrom();
                if (from.equals(getChatId())) {
                    refreshOnNewMessage();
                    ChatSession.getInstance().getNotifier().playTone(message);
                } else {
                    addContactFromMessage(message);
                    ChatSession.getInstance().getNotifier().notifyNewMessage(message);
                }
                ChatFileUtils.handleFileMessage(message, true);
                break;
            }

            // Delivery, read and offline events only need a redraw, because the adapter reads
            // message state directly from the SDK objects.
            case EventDeliveryAck: // 发送消息送达事件
            {
                LogUtils.error("EMNotifierEvent", "message.isDelivered():" + ((EMMessage) event.getData()).isDelivered());
                refreshAdapter();
                break;
            }
            case EventReadAck: // 已读回执
            {
                LogUtils.error("EMNotifierEvent", "message.isAcked():" + ((EMMessage) event.getData()).isAcked());
                refreshAdapter();
                break;
            }
            case EventOfflineMessage:
                refreshAdapter();
                break;
            // A command message is forwarded on the EventBus as a MessageEvent with code 0 and the
            // screen finishes.
            case EventNewCMDMessage:
                EMMessage cmdMessage = (EMMessage) event.getData();
                de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(0, cmdMessage));
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Posted to the UI thread because adapter calls must run there; the null check covers the time
     * before initAdapter, such as a room chat that has not finished joining.
     */
    private void refreshOnNewMessage() {
        if (chatAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatAdapter.refreshSelectLast();
                }
            });
        }
    }

    private void refreshAdapter() {
        if (chatAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chatAdapter.refresh();
                }
            });
        }
    }

    /**
     * 照相获取图片
     */
    public void takePhoto() {
        if (!SdCardUtils.isSdcardExist()) {
            String st = getResources().getString(R.string.sd_card_does_not_exist);
            Toast.makeText(getApplicationContext(), st, 0).show();
            return;
        }
        cameraFile = new File(com.mt.marryyou.storage.Constants.IMG_TMP_DIR, MYApplication.getInstance().getLoginUser().getUid()
                + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraFile)),
                REQUEST_CAMERA);
    }

    /**
     * 选择文件
     */
    private void pickFile() {
        Intent intent;
        // Below API 19 any openable content type can be picked; from 19 on the picker is limited
        // to external images. Either result goes through sendFileFromUri.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);

        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    public void pickPhoto() {
        // Opens the photo picker allowing at most five photos; they come back under
        // REQUEST_PICK_PHOTOS.
        ActivityLauncher.pickPhotosWithMax(this, REQUEST_PICK_PHOTOS, 5);
    }

    /**
     * 发送文本消息
     */
    public void sendTextMessage(String content) {
        showError("to_chat");
        checkFirstMessage();
        onSendPrepare();
        if (content.length() > 0) {
            EMMessage message = EMMessage.createSendMessage(Type.TXT);
            if (chatType == CHAT_TYPE_GROUP)
                message.setChatType(ChatType.GroupChat);
            else if (chatType == CHAT_TYPE_ROOM)
                message.setChatType(ChatType.ChatRoom);
            // 如果是机器人，设置消息扩展
            if (isRobotChat) {
                message.setAttribute("em_robot_message", true);
            }
            TextMessageBody txtBody = new TextMessageBody(content);
            // 设置消息body
            message.addBody(txtBody);
            // 设置要发给谁,用户username或者群聊groupid
            message.setReceipt(chatId);
            LoginUser user = MYApplication.getInstance().getLoginUser();
            message.setAttribute("uid", user.getUid());
            message.setAttribute("nick_name", user.getName());
            message.setAttribute("headphoto", user.getAvatar());
            message.setAttribute("gender", user.getGender());
            attachUserInfo(message);
            // 把messgage加到conversation中
            conversation.addMessage(message);

            chatAdapter.refreshSelectLast();
            inputEditText.setText("");

            setResult(RESULT_OK);

        }
    }

    /**
     * Merges a "visitor" object into the message's existing weichat JSON, or a new one, and stores
     * it back. For a user with uid "42" and name "N" the attribute becomes
     * {"visitor":{"userNickname":"42","trueName":"N"}}.
     */
    private void attachUserInfo(EMMessage message) {
        JSONObject jsonObject = getWeichatJson(message);
        try {

            JSONObject visitor = new JSONObject();
            visitor.put("userNickname", MYApplication.getInstance().getLoginUser().getUid());
            visitor.put("trueName", MYApplication.getInstance().getLoginUser().getName());
            jsonObject.put("visitor", visitor);
            message.setAttribute("weichat", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new empty object when the message has no weichat attribute, the parsed object when
     * it has valid JSON, and null when parsing fails.
     */
    private JSONObject getWeichatJson(EMMessage message) {
        JSONObject jsonObject = null;
        try {
            String json = message.getStringAttribute("weichat", null);
            if (json == null) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Calls onFirstMessage when the in-memory conversation is empty or when its oldest message was
     * sent by the current user, compared against the hashed uid.
     */
    private void checkFirstMessage() {
        List<EMMessage> list = conversation.getAllMessages();
        if (list == null || list.size() <= 0) {
            onFirstMessage();
        } else {
            EMMessage message = list.get(0);
            if (message.getFrom().equals(MYApplication.getInstance().getHashedUid())) {
                onFirstMessage();
            }
        }
    }

    private void onFirstMessage() {
    }

    /**
     * Returns silently when the recorded file is missing. The length string is parsed as whole
     * seconds; a non-numeric value throws and is caught by the outer catch, so no message is
     * added. Unlike the text, image and video paths, no weichat visitor block is attached here.
     */
    private void sendVoiceMessage(String filePath, String fileName, String length, boolean isResend) {
        if (!(new File(filePath).exists())) {
            return;
        }
        try {
            showError("to_chat");
            checkFirstMessage();
            onSendPrepare();
            final EMMessage message = EMMessage.createSendMessage(Type.VOICE);

            if (chatType == CHAT_TYPE_GROUP)
                message.setChatType(ChatType.GroupChat);
            else if (chatType == CHAT_TYPE_ROOM)
                message.setChatType(ChatType.ChatRoom);

            message.setReceipt(chatId);

            // 第一个参数是文件的路径，第二个参数是时间长度
            int len = Integer.parseInt(length);
            VoiceMessageBody body = new VoiceMessageBody(new File(filePath), len);
            message.addBody(body);
            if (isRobotChat) {
                message.setAttribute("em_robot_message", true);
            }

            LoginUser user = MYApplication.getInstance().getLoginUser();
            message.setAttribute("uid", user.getUid());
            message.setAttribute("nick_name", user.getName());
            message.setAttribute("headphoto", user.getAvatar());
            message.setAttribute("gender", user.getGender());
            conversation.addMessage(message);
            chatAdapter.refreshSelectLast();

            setResult(RESULT_OK);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送图片
     *
     * @param filePath
     */
    private void sendImageMessage(String filePath) {
        onSendPrepare();
        checkFirstMessage();
        showError("to_chat");
        String to = chatId;
        final EMMessage message = EMMessage.createSendMessage(Type.IMAGE);
        if (chatType == CHAT_TYPE_GROUP)
            message.setChatType(ChatType.GroupChat);
        else if (chatType == CHAT_TYPE_ROOM)
            message.setChatType(ChatType.ChatRoom);

        message.setReceipt(to);
        ImageMessageBody body = new ImageMessageBody(new File(filePath));
        message.addBody(body);

        if (isRobotChat) {
            message.setAttribute("em_robot_message", true);
        }
        message.setAttribute("uid", MYApplication.getInstance().getLoginUser().getUid());
        message.setAttribute("nick_name", MYApplication.getInstance().getLoginUser().getName());
        message.setAttribute("headphoto", MYApplication.getInstance().getLoginUser().getAvatar());
        message.setAttribute("gender", MYApplication.getInstance().getLoginUser().getGender());
        attachUserInfo(message);
        conversation.addMessage(message);
        messageList.setAdapter(chatAdapter);
        chatAdapter.refreshSelectLast();
        setResult(RESULT_OK);

    }


    /**
     * 发送视频消息
     */
    private void sendVideoMessage(String videoPath, String localThumb, int length) {
        onSendPrepare();
        checkFirstMessage();
        showError("to_chat");
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            try {
                final EMMessage videoMessage = EMMessage.createSendMessage(Type.VIDEO);
                if (chatType == CHAT_TYPE_GROUP)
                    videoMessage.setChatType(ChatType.GroupChat);
                else if (chatType == CHAT_TYPE_ROOM)
                    videoMessage.setChatType(ChatType.ChatRoom);

                videoMessage.setReceipt(chatId);
                VideoMessageBody videoBody = new VideoMessageBody(videoFile, localThumb, length,
                        videoFile.length());
                videoMessage.addBody(videoBody);
                if (isRobotChat) {
                    videoMessage.setAttribute("em_robot_message", true);
                }
                videoMessage.setAttribute("uid", MYApplication.getInstance().getLoginUser().getUid());
                videoMessage.setAttribute("nick_name", MYApplication.getInstance().getLoginUser().getName());
                videoMessage.setAttribute("headphoto", MYApplication.getInstance().getLoginUser().getAvatar());
                videoMessage.setAttribute("gender", MYApplication.getInstance().getLoginUser().getGender());
                attachUserInfo(videoMessage);

                conversation.addMessage(videoMessage);

                messageList.setAdapter(chatAdapter);
                chatAdapter.refreshSelectLast();
                setResult(RESULT_OK);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据图库图片uri发送图片
     */
    private void sendImageFromUri(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        String st3 = getResources().getString(R.string.cant_find_pictures);
        if (cursor != null) {
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndex(proj[0]));
            cursor.close();
            if (path == null || path.equals("null")) {
                Toast toast = Toast.makeText(this, st3, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendImageMessage(path);
        } else {
            File file = new File(uri.getPath());
            if (!file.exists()) { // 不存在的话，弹出toast提示
                Toast toast = Toast.makeText(this, st3, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendImageMessage(file.getAbsolutePath());
        }

    }

    /**
     * 发送位置信息
     *
     * @param latitude
     * @param longitude
     * @param imagePath
     * @param locationAddress
     */
    private void sendLocationMessage(double latitude, double longitude, String imagePath, String locationAddress) {
        // Builds a location body from the address and coordinates and tags it with the same user
        // attributes as the other send paths.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
        if (chatType == CHAT_TYPE_GROUP)
            message.setChatType(ChatType.GroupChat);
        else if (chatType == CHAT_TYPE_ROOM)
            message.setChatType(ChatType.ChatRoom);
        LocationMessageBody locBody = new LocationMessageBody(locationAddress, latitude, longitude);
        message.addBody(locBody);
        message.setReceipt(chatId);
        if (isRobotChat) {
            message.setAttribute("em_robot_message", true);
        }
        message.setAttribute("uid", MYApplication.getInstance().getLoginUser().getUid());
        message.setAttribute("nick_name", MYApplication.getInstance().getLoginUser().getName());
        message.setAttribute("headphoto", MYApplication.getInstance().getLoginUser().getAvatar());
        message.setAttribute("gender", MYApplication.getInstance().getLoginUser().getGender());
        conversation.addMessage(message);

        messageList.setAdapter(chatAdapter);
        chatAdapter.refreshSelectLast();
        setResult(RESULT_OK);

    }

    /**
     * 发送文件
     *
     * @param uri
     */
    private void sendFileFromUri(Uri uri) {
        String filePath = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] filePathColumn = {MediaStore.MediaColumns.DATA};

            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(uri, filePathColumn, null, null, null);

                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        File file = filePath != null ? new File(filePath) : null;
        if (file == null || !file.exists()) {
            String st7 = getResources().getString(R.string.File_does_not_exist);
            Toast.makeText(getApplicationContext(), st7, 0).show();
            return;
        }
        if (file.length() > 10 * 1024 * 1024) {
            String st6 = getResources().getString(R.string.The_file_is_not_greater_than_10_m);
            Toast.makeText(getApplicationContext(), st6, 0).show();
            return;
        }

        // 创建一个文件消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.FILE);
        // 如果是群聊，设置chattype,默认是单聊
        if (chatType == CHAT_TYPE_GROUP)
            message.setChatType(ChatType.GroupChat);
        else if (chatType == CHAT_TYPE_ROOM)
            message.setChatType(ChatType.ChatRoom);
        message.setAttribute("uid", MYApplication.getInstance().getLoginUser().getUid());
        message.setAttribute("nick_name", MYApplication.getInstance().getLoginUser().getName());
        message.setAttribute("headphoto", MYApplication.getInstance().getLoginUser().getAvatar());
        message.setAttribute("gender", MYApplication.getInstance().getLoginUser().getGender());
        message.setReceipt(chatId);
        // add message body
        NormalFileMessageBody body = new NormalFileMessageBody(new File(filePath));
        message.addBody(body);
        if (isRobotChat) {
            message.setAttribute("em_robot_message", true);
        }
        conversation.addMessage(message);
        messageList.setAdapter(chatAdapter);
        chatAdapter.refreshSelectLast();
        setResult(RESULT_OK);

    }

    @Override
    public void showVideoInvite(MessageStatusEvent event) {
        refreshCurrentMessage();
    }

    /**
     * 刷新当前显示的数据
     */
    private void refreshCurrentMessage() {
        conversation.getMessage(messagePosition).status = EMMessage.Status.CREATE;
        chatAdapter.refreshSeekTo(messagePosition);
    }

    /**
     * 显示语音图标按钮
     *
     * @param view
     */
    public void setModeVoice(View view) {
        hideKeyboard();

        inputEditText.setVisibility(View.GONE);
        pressToSpeakButton.setVisibility(View.VISIBLE);
        moreContainer.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        keyboardModeButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
        buttonContainer.setVisibility(View.VISIBLE);
        faceContainer.setVisibility(View.GONE);
    }


    /**
     * 显示键盘图标
     *
     * @param view
     */
    public void setModeKeyboard(View view) {
        if (isRecording()) {
            return;
        }
        inputEditText.setVisibility(View.VISIBLE);
        editTextLayout.setVisibility(View.VISIBLE);
        moreContainer.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        voiceModeButton.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
        pressToSpeakButton.setVisibility(View.GONE);
        if (TextUtils.isEmpty(inputEditText.getText())) {
            moreButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 点击清空聊天记录
     *
     * @param view
     */
    public void emptyHistory(View view) {
    }

    /**
     * 启动群组详情界面
     *
     * @param view
     */
    public void toGroupDetails(View view) {
        if (chatRoom == null && group == null) {
            Toast.makeText(getApplicationContext(), R.string.gorup_not_found, 0).show();
            return;
        }
        if (chatType == CHAT_TYPE_GROUP) {
            startActivityForResult(
                    new Intent(this, GroupDetailsActivity.class).putExtra("groupId", chatId),
                    REQUEST_CODE_GROUP_DETAIL);
        } else {
            startActivityForResult(
                    (new Intent(this, ChatRoomDetailsActivity.class).putExtra("roomId", chatId)),
                    REQUEST_CODE_GROUP_DETAIL);
        }
    }

    /**
     * 显示或隐藏更多面板
     *
     * @param view
     */
    public void toggleMore(View view) {
        if (recordingContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        if (moreContainer.getVisibility() == View.GONE) {
            EMLog.d("ChatActivity", "more gone");
            hideKeyboard();
            moreContainer.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.VISIBLE);
            faceContainer.setVisibility(View.GONE);
        } else {
            if (faceContainer.getVisibility() == View.VISIBLE) {
                faceContainer.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.VISIBLE);
            } else {
                moreContainer.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 点击输入框，滚动到最后一条消息
     *
     * @param view
     */
    public void editClick(View view) {
        // Selects the last row so the newest message is visible while typing, and closes the more
        // panel if open.
        messageList.setSelection(messageList.getCount() - 1);
        if (moreContainer.getVisibility() == View.VISIBLE) {
            moreContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPayEnabled(boolean pindauFlag) {
    }

    /**
     * Always shows the loading dialog whatever flag is passed.
     */
    @Override
    public void showLoading(boolean loading) {
        showLoadingDialog();
    }

    @Override
    public void showRefreshing() {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showToast2(String msg) {
        needRefresh = true;
        showMessageDialog(msg);
    }

    @Override
    public void showPayMessage(String errorMsg) {
        if ("to_chat".equals(errorMsg)) {
        }
    }

    @Override
    public void showPayStatus(int status) {
        showBalance(status);
    }

    /**
     * Asks the presenter for a payment tip for this status; relies on createPresenter having
     * produced a MatchmakerPresenter.
     */
    @Override
    public void showBalance(int status) {
        ((MatchmakerPresenter) presenter).loadPaymentTip(status);
    }

    @Override
    public void showPaymentTip(PaymentTip paymentTip, String profitFrom) {
    }

    /**
     * Shows the text and also closes any loading dialog, so it doubles as the end of a loading
     * phase, as in onPayError.
     */
    @Override
    public void showToast(String pindauFrom) {
        ToastUtils.showToast(this, pindauFrom);
        hideLoading();
    }

    @Override
    public PaymentDetail getPaymentDetail(String pindauFrom) {
        return new PaymentDetail();
    }

    @Override
    public void showBalanceText(String pindauFrom) {

        // Both buttons of this tip dialog only dismiss it; the field keeps the dialog so the
        // listeners can reach it.
        tipDialog = new MyTipDialog();
        TipDialogOptions options = new TipDialogOptions();
        options.setCancelText("\u53d6\u6d88");
        options.setMessage(pindauFrom);
        options.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        options.setConfirmText("\u786e\u5b9a");
        options.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.setConfig(options);
        tipDialog.show(getSupportFragmentManager(), "MyTipDialog");
    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public void showWarning(String warning) {
    }

    @Override
    public void onDetailClick(String uid, String pindauFrom, final ArrayList<com.mt.marryyou.module.mine.bean.Package> packages, final String uid1) {
    }

    /**
     * Starts the payment screen with request code 1, whose "pay_result" is handled in
     * onActivityResult.
     */
    @Override
    public void onOrderCreated(String orderId, String paymentFrom) {
        pendingValue = paymentFrom;
        ActivityLauncher.startWxPayEntryForResult(this, orderId, 1);
    }

    @Override
    public void onPayError(String error) {
        showToast(error);
    }

    /**
     * Builds one grid of expression keys ending with a delete key. Tapping "ee_5" finds the
     * drawable field of that name in the generated R$drawable class by reflection and appends the
     * text "5" covered by an ImageSpan of that image; the delete key sends a backspace key event
     * to the box. Any lookup or decode failure is swallowed, so a missing drawable simply inserts
     * nothing.
     */
    private View createExpressionPage(int pageNum) {
        View gView = View.inflate(this, R.layout.hx_expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) gView.findViewById(R.id.gridview);
        List<String> expressioinList = new ArrayList<>();
        if (pageNum == 1) {
            expressioinList.addAll(this.emojiNames.subList(0, 20));
        } else if (pageNum == 2) {
            expressioinList.addAll(this.emojiNames.subList(20, emojiNames.size()));
        }
        expressioinList.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, expressioinList);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String rawKey = expressionAdapter.getItem(position);
                try {
                    if (rawKey.contains("delete_expression")) { // 删除文字或者表情
                        inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        String key = rawKey.replace("ee_", "");
                        Class clasz = Class.forName("com.marryyou.R$drawable");
                        Field field = clasz.getField(rawKey);
                        // The field is static, so the object passed to getInt is not used to read
                        // it.
                        int id2 = field.getInt(field.getName());
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id2);
                        if (bitmap != null) {
                            Drawable drawable = new BitmapDrawable(bitmap);
                            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                            SpannableString spannableString = new SpannableString(key);
                            spannableString.setSpan(imageSpan, 0, key.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            inputEditText.append(spannableString);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        return gView;
    }

    /**
     * 生成表情名称列表
     *
     * @param expressionPageCount
     * @return
     */
    public List<String> buildEmojiNames(int expressionPageCount) {
        List<String> emojiNames = new ArrayList<>();
        for (int i = 1; i <= expressionPageCount; i++) {
            String name = String.format("ee_%s", i);
            emojiNames.add(name);
        }
        return emojiNames;
    }

    /**
     * Clears the static instance and detaches every listener and timer this screen registered, so
     * SDK callbacks stop reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
        if (groupListener != null) {
            EMGroupManager.getInstance().removeGroupChangeListener(groupListener);
        }
        if (chatRoomChangeListener != null) {
            EMChatManager.getInstance().removeChatRoomChangeListener(chatRoomChangeListener);
        }
        if (timer != null) {
            timer.cancel();
        }

        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public void showRemainingEnd() {

    }

    @Override
    protected void onResume() {
        // Clears pending notifications, restores the group title, refreshes the list and registers
        // for the five event types onEvent handles; onStop undoes the registration and the
        // helper's activity tracking, so events reach this screen only while it is visible.
        super.onResume();
        ChatSession.getInstance().getNotifier().reset();
        if (group != null)
            ((TextView) findViewById(R.id.name)).setText(group.getGroupName());
        voiceCallButton.setEnabled(true);
        if (chatAdapter != null)
            chatAdapter.refresh();

        ((HxSdkHelper) HxSdkHelper.getInstance()).addActivity(this);
        // register the event listener when enter the foreground
        EMChatManager.getInstance().registerEventListener(
                this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventReadAck, EMNotifierEvent.Event.EventNewCMDMessage});
        // Tells the SDK the app's UI is ready to receive events.
        EMChat.getInstance().setAppInited();
    }

    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        ((HxSdkHelper) HxSdkHelper.getInstance()).removeActivity(this);
        super.onStop();
    }

    @NonNull
    public MatchmakerPresenter newPresenter() {
        return new MatchmakerPresenter();
    }

    /**
     * Releases the recording wake lock, stops any voice playback and throws away a recording in
     * progress, hiding its overlay, so leaving the screen never keeps a recording or playback
     * running.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (wakeLock.isHeld())
            wakeLock.release();
        if (VoicePlayer.isPlaying && VoicePlayer.currentPlayer != null) {
            VoicePlayer.currentPlayer.stopPlay();
        }

        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                recordingContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }

        LogUtils.error("lifecycle", "Chat Pause");
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 把用户移入黑名单
     */
    private void addToBlacklist(final String username) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.Is_moved_into_blacklist));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * The visibility of the recording overlay is the only recording flag; VoiceTouchListener and
     * onPause set it, and several input handlers check it to ignore taps while recording.
     */
    private boolean isRecording() {
        return recordingContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Ignored while recording; otherwise events stop immediately rather than at onStop, and a room
     * chat is left before finishing.
     */
    public void back(View view) {
        if (isRecording()) {
            return;
        }
        EMChatManager.getInstance().unregisterEventListener(this);
        if (chatType == CHAT_TYPE_ROOM) {
            EMChatManager.getInstance().leaveChatRoom(chatId);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open more panel; only a second press leaves, and leaving a room
        // chat also leaves the room.
        if (moreContainer.getVisibility() == View.VISIBLE) {
            moreContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            if (chatType == CHAT_TYPE_ROOM) {
                EMChatManager.getInstance().leaveChatRoom(chatId);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 点击notification bar进入聊天页面，保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // A username equal to chatId keeps this screen; anything else, including a null extra,
        // finishes it and starts a fresh one with the new intent.
        if (chatId.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    /**
     * 转发消息
     */
    protected void forwardMessage(String forwardMsgId) {
        // Only image and text messages are resent; other types are dropped. Forwarding a chat-room
        // message also leaves the room it came from.
        EMMessage forwardMsg = EMChatManager.getInstance().getMessage(forwardMsgId);
        EMMessage.Type type = forwardMsg.getType();
        switch (type) {
            case IMAGE: {
                String filePath = ((ImageMessageBody) forwardMsg.getBody()).getLocalUrl();
                if (filePath != null) {
                    // 原图不存在时转发缩略图
                    if (!new File(filePath).exists()) {
                        filePath = ChatFileUtils.getThumbnailPath(filePath);
                    }
                    sendImageMessage(filePath);
                }
                break;
            }
            case TXT:
                sendTextMessage(((TextMessageBody) forwardMsg.getBody()).getMessage());
                break;
            default:
                break;
        }
        if (forwardMsg.getChatType() == ChatType.ChatRoom) {
            EMChatManager.getInstance().leaveChatRoom(forwardMsg.getTo());
        }
    }

    public String getChatId() {
        return chatId;
    }

    public ListView getMessageListView() {
        return messageList;
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        com.rockerhieu.emojicon.EmojiconsFragment.input(inputEditText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        com.rockerhieu.emojicon.EmojiconsFragment.backspace(inputEditText);
    }

    @Override
    public void showNewMessage(MessagesRefreshEvent event) {
        // Resets the scratch lists and shows loading, passes through the background executor, then
        // returns to the UI thread to hide loading and open the image viewer for the event's
        // message.
        final EMMessage updateMessages = event.getMessage();
        photoModels.clear();
        messages.clear();
        showLoading();
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showBigImage(updateMessages);
                    }
                });
            }
        });
    }

    @Override
    public void showChatRoomEvent(MessageAckEvent event) {
        int position = event.getPosition();
        // Sends a read ack only for received single-chat messages not yet acked; the flag is set
        // before the call so a repeated event does not ack twice even when the call throws.
        EMMessage message = messages.get(position);
        if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
                && message.getChatType() != ChatType.GroupChat && message.getChatType() != ChatType.ChatRoom) {
            message.isAcked = true;
            try {
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示大图
     */
    private void showBigImage(EMMessage message) {
        // Works only on image messages and only when a local URL exists. A downloaded full-size
        // file is passed as a file URI; otherwise the remote path and secret are passed so the
        // viewer can fetch the image.
        ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
        if (imageBody.getLocalUrl() != null) {

            String remoteUrl = imageBody.getRemoteUrl();
            String filePath = ChatFileUtils.getImagePath(remoteUrl);

            String thumbnailUrl = imageBody.getThumbnailUrl();
            ChatFileUtils.getThumbnailPath(TextUtils.isEmpty(thumbnailUrl) && !TextUtils.isEmpty(remoteUrl) ? remoteUrl : thumbnailUrl);
            // 查看大图片
            Intent intent = new Intent(HxServiceChatActivity.this, ShowBigImage.class);
            File file = new File(filePath);
            if (file.exists()) {
                intent.putExtra("uri", Uri.fromFile(file));
                EMLog.d("ChatActivity", "here need to check why download everytime");
            } else {
                intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
                intent.putExtra("remotepath", remoteUrl);
            }

            // Same ack rule as showChatRoomEvent, except the flag is set only after the ack call
            // succeeds.
            if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
                    && message.getChatType() != ChatType.GroupChat && message.getChatType() != ChatType.ChatRoom) {
                try {
                    EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                    message.isAcked = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startActivity(intent);
        }

    }

    public void hideTipDialog() {
    }

    /**
     * 群组变化监听
     */
    class GroupChangeListener extends HxGroupListenerBase {

        @Override
        public void onUserRemoved(final String groupId, String groupName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (groupId.equals(chatId)) {
                        finish();
                    }
                }
            });

        }

        @Override
        public void onGroupDestroy(final String groupId, String groupName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (groupId.equals(chatId)) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 消息列表滚动监听
     */
    private class ListScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * 按住说话
     */
    class VoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    if (!SdCardUtils.isSdcardExist()) {
                        String st4 = getResources().getString(R.string.Send_voice_need_sdcard_support);
                        Toast.makeText(HxServiceChatActivity.this, st4, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    try {
                        v.setPressed(true);
                        wakeLock.acquire();
                        if (VoicePlayer.isPlaying)
                            VoicePlayer.currentPlayer.stopPlay();
                        recordingContainer.setVisibility(View.VISIBLE);
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                        voiceRecorder.startRecording(null, chatId, HxServiceChatActivity.this
                                .getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                        v.setPressed(false);
                        if (wakeLock.isHeld())
                            wakeLock.release();
                        if (voiceRecorder != null)
                            voiceRecorder.discardRecording();
                        recordingContainer.setVisibility(View.INVISIBLE);
                        Toast.makeText(HxServiceChatActivity.this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    return true;
                case MotionEvent.ACTION_MOVE: {
                    if (event.getY() < 0) {
                        recordingHint.setText(getString(R.string.release_to_cancel));
                        recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (wakeLock.isHeld())
                        wakeLock.release();
                    if (event.getY() < 0) {
                        // discard the recorded audio.
                        voiceRecorder.discardRecording();

                    } else {
                        // stop recording and send voice file
                        String st1 = getResources().getString(R.string.Recording_without_permission);
                        String st2 = getResources().getString(R.string.The_recording_time_is_too_short);
                        String st3 = getResources().getString(R.string.send_failure_please);
                        try {
                            // stopRecoding returns the length in seconds: a positive value such as
                            // 3 is sent as "3", -1011 shows the permission toast, and 0 or any
                            // other value shows the too-short toast.
                            int length = voiceRecorder.stopRecoding();
                            if (length > 0) {
                                sendVoiceMessage(voiceRecorder.getVoiceFilePath(), voiceRecorder.getVoiceFileName(chatId),
                                        Integer.toString(length), false);
                            } else if (length == -1011) {
                                // 没有录音权限
                                Toast.makeText(getApplicationContext(), st1, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), st2, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(HxServiceChatActivity.this, st3, Toast.LENGTH_SHORT).show();
                        }

                    }
                    return true;
                default:
                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (voiceRecorder != null)
                        voiceRecorder.discardRecording();
                    return false;
            }
        }
    }

    /**
     * 聊天室变化监听
     */
    private class ChatRoomListener implements EMChatRoomChangeListener {
        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {
            if (roomId.equals(chatId)) {
                finish();
            }
        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
        }

        @Override
        public void onMemberKicked(String roomId, String roomName, String participant) {
            if (roomId.equals(chatId) && EMChatManager.getInstance().getCurrentUser().equals(participant)) {
                EMChatManager.getInstance().leaveChatRoom(chatId);
                finish();
            }
        }
    }
}
