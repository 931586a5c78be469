/*
 * Single shared client for the square module's house, invitation and video-call endpoints. Each
 * method builds a form POST to buildApiUrl(path) with the logged-in user's token, getVersion() and
 * its own fields, and passes it to a handler class that parses the reply and calls the caller's
 * interface. Most methods send nothing, and never call back, when getLoginUser() is null.
 * editHouse, extendFees, connectVideo, loadMissedCalls and loadMissedCount have no such check, so
 * their callers must ensure a user is logged in. refuseRetryCount and breakRetryCount are
 * package-visible counters that the refuse and monitor handlers update across retries.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.MissedCallsCountResponse;
import com.mt.marryyou.module.msg.query.CallsQuery;
import com.mt.marryyou.module.msg.response.RecentVisitResponse;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.response.AppointmentUserResponse;
import com.mt.marryyou.module.square.response.BoxResponse;
import com.mt.marryyou.module.square.response.CreateBoxResponse;
import com.mt.marryyou.module.square.response.EditBoxResponse;
import com.mt.marryyou.module.square.response.InviteResponse;
import com.mt.marryyou.module.square.response.RequestVideoCallResponse;
import com.zhy.http.okhttp.OkHttpUtils;

public class SquareApi extends AppConfig {

    /**
     * Values for the objectType argument, which is sent unchanged as the object_type field.
     */
    public static final String OBJECT_TYPE_ZERO = "0";
    public static final String OBJECT_TYPE_ONE = "1";

    /**
     * Callback pair passed to addHouse; CreateBoxCallback decides which of the two is called.
     */
    public interface CreateHouseCallback {
        void onSuccess(CreateBoxResponse response);
        void onFailure(Exception e);
    }
    private static final String ADD_HOUSE_PATH = "/user/add_house";
    /**
     * Sends house_name and fit_time. Without a logged-in user nothing is sent and callback is
     * never called, so a caller waiting on it gets no answer; the same holds for every method with
     * this check.
     */
    public void addHouse(String houseName, String fitTime, final CreateHouseCallback callback) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(ADD_HOUSE_PATH))
                    .addParams("house_name", houseName)
                    .addParams("fit_time", fitTime)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .build()
                    .execute(new CreateBoxCallback(this, callback));
        }
    }

    public interface HouseInfoCallback {
        void onSuccess(BoxResponse response);
        void onFailure(Exception e);
    }
    private static final String HOUSE_INFO_PATH = "/user/user_house_info";
    /**
     * Posts house_id and passes the reply, along with callback, to BoxCallback.
     */
    public void loadHouseInfo(String houseId, final HouseInfoCallback callback) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(HOUSE_INFO_PATH))
                    .addParams("house_id", houseId)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .build()
                    .execute(new BoxCallback(this, callback));
        }
    }

    public interface PreparedListCallback {
        void onSuccess(AppointmentUserResponse response);
        void onFailure(Exception e);
    }
    private static final String PREPARE_LIST_PATH = "/user/user_prepare_list";
    /**
     * Posts house_id and to_uid; AppointmentUsersCallback receives the reply.
     */
    public void loadPreparedList(String houseId, String toUid, final PreparedListCallback callback) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(PREPARE_LIST_PATH))
                    .addParams("house_id", houseId)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .addParams("to_uid", toUid)
                    .build()
                    .execute(new AppointmentUsersCallback(this, callback));
        }
    }

    public interface InvitationListCallback {
        void onSuccess(InviteResponse response);
        void onFailure(Exception e);
    }
    private static final String INVITATION_LIST_PATH = "/user/user_invitation_list";
    /**
     * InvitationListHandler parses the reply as an InviteResponse for callback.
     */
    public void loadInvitationList(String houseId, final InvitationListCallback callback) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(INVITATION_LIST_PATH))
                    .addParams("house_id", houseId)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .build()
                    .execute(new InvitationListHandler(this, callback));
        }
    }

    public interface InviteCallback {
        void onSuccess();
        void onFailure(Exception e);
    }
    private static final String HOUSE_INVITATION_PATH = "/user/user_house_invitation";
    /**
     * InviteHandler ignores the reply body, so callback.onSuccess fires for any server response,
     * including an error reply.
     */
    public void inviteHouse(String houseId, String toUid, final InviteCallback callback) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(HOUSE_INVITATION_PATH))
                    .addParams("house_id", houseId)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .addParams("to_uid", toUid)
                    .build()
                    .execute(new InviteHandler(this, callback));
        }
    }

    public interface PrepareCallback {
        void onSuccess(BaseResponse response);
        void onFailure(Exception e);
    }
    private static final String PREPARE_PATH = "/user/user_prepare";
    /**
     * Reads houseId and sendUid from bean and sends the latter as invitation_uid. PrepareHandler
     * turns a reply that does not parse into an errCode -1 response that still arrives through
     * onSuccess.
     */
    public void prepareInvitation(InviteBoxBean bean, final PrepareCallback callback) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(PREPARE_PATH))
                    .addParams("house_id", bean.getHouseId())
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .addParams("invitation_uid", bean.getSendUid())
                    .build()
                    .execute(new PrepareHandler(this, callback));
        }
    }

    public interface VideoLinkCallback {
        void onSuccess(RequestVideoCallResponse response);
        void onFailure(Exception e);
    }
    private static final String VIDEO_LINK_PATH = "/user/user_video_link";
    /**
     * VideoLinkHandler accepts a null callback, in which case the reply is not parsed.
     */
    public void linkVideo(String houseId, String toUid, final VideoLinkCallback callback) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(VIDEO_LINK_PATH))
                    .addParams("house_id", houseId)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .addParams("to_uid", toUid)
                    .build()
                    .execute(new VideoLinkHandler(this, callback));
        }
    }

    public interface EditHouseCallback {
        void onSuccess(EditBoxResponse response);
        void onFailure(Exception e);
    }
    private static final String EDIT_HOUSE_PATH = "/user/edit_house";
    /**
     * Calls getLoginUser().getToken() with no null check, so it requires a logged-in user; it
     * sends house_id, house_name and fit_time.
     */
    public void editHouse(String houseId, String houseName, String fitTime, final EditHouseCallback callback) {
        OkHttpUtils.post()
                .url(buildApiUrl(EDIT_HOUSE_PATH))
                .addParams("house_id", houseId)
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", getVersion())
                .addParams("house_name", houseName)
                .addParams("fit_time", fitTime)
                .build()
                .execute(new EditHouseHandler(this, callback));
    }

    public interface ExtendFeesCallback {
        void onSuccess(EditBoxResponse response);
        void onFailure(Exception e);
    }
    private static final String EXTEND_FEES_PATH = "/user/extend_fees_house";
    /**
     * Has no login check either; ExtendFeesHandler logs the reply and parses it as an
     * EditBoxResponse.
     */
    public void extendFees(String houseId, final ExtendFeesCallback callback) {
        OkHttpUtils.post()
                .url(buildApiUrl(EXTEND_FEES_PATH))
                .addParams("house_id", houseId)
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", getVersion())
                .build()
                .execute(new ExtendFeesHandler(this, callback));
    }

    public interface ConnectCallback {
        void onSuccess(BaseResponse response);
        void onFailure(Exception e);
    }
    private static final String VIDEO_CONNECT_PATH = "/user/user_video_connect";
    /**
     * Has no login check and needs no house id, only to_uid and object_type.
     */
    public void connectVideo(String toUid, String objectType, final ConnectCallback callback) {
        OkHttpUtils.post()
                .url(buildApiUrl(VIDEO_CONNECT_PATH))
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", getVersion())
                .addParams("to_uid", toUid)
                .addParams("object_type", objectType)
                .build()
                .execute(new ConnectHandler(this, callback));
    }

    private static final String VIDEO_REFUSE_PATH = "/user/user_video_refuse";
    /**
     * Shared by every refuseVideoCall on this singleton. RefuseCallHandler adds 1 per error,
     * resends while the count is at most 3, and sets it to 0 on any response. Because the counter
     * is not kept per call, failures of one refuse count against another.
     */
    int refuseRetryCount;
    /**
     * Has no caller callback; the reply is handled only by RefuseCallHandler's logging and retry.
     */
    public void refuseVideoCall(String toUid, String objectType) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(VIDEO_REFUSE_PATH))
                    .addParams("to_uid", toUid)
                    .addParams("object_type", objectType)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .build()
                    .execute(new RefuseCallHandler(this, toUid, objectType));
        }
    }

    private static final String VIDEO_BREAK_PATH = "/user/user_video_break";
    /**
     * Read and written only by MonitorHandler, which retries monitor requests while the count is
     * at most 5 and resets it on a response; breakVideoCall does not touch it.
     */
    int breakRetryCount;
    /**
     * useTime is sent as its decimal string, so 90 becomes "90". BreakCallHandler ignores the
     * outcome, so a failed break request is neither retried nor reported.
     */
    public void breakVideoCall(String toUid, String objectType, int useTime) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(VIDEO_BREAK_PATH))
                    .addParams("to_uid", toUid)
                    .addParams("object_type", objectType)
                    .addParams("use_time", "" + useTime)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .build()
                    .execute(new BreakCallHandler(this));
        }
    }

    public interface DeletePrepareCallback {
        void onSuccess(BaseResponse response);
        void onFailure(Exception e);
    }
    private static final String DEL_PREPARE_PATH = "/user/del_prepare";
    /**
     * Posts to_uid and object_type; DeleteAppointmentCallback receives the reply along with
     * callback.
     */
    public void deletePrepare(String toUid, String objectType, final DeletePrepareCallback callback) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(DEL_PREPARE_PATH))
                    .addParams("to_uid", toUid)
                    .addParams("object_type", objectType)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .build()
                    .execute(new DeleteAppointmentCallback(this, callback));
        }
    }

    private static final String VIDEO_MONITOR_PATH = "/user/user_video_monitor";
    /**
     * Each call makes a new MonitorHandler. On error that handler schedules MonitorRetryTask,
     * which sleeps 200 ms on the background executor and then calls this method again with the
     * same arguments.
     */
    public void monitorVideoCall(String toUid, String objectType) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(VIDEO_MONITOR_PATH))
                    .addParams("to_uid", toUid)
                    .addParams("object_type", objectType)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .build()
                    .execute(new MonitorHandler(this, toUid, objectType));
        }
    }

    public interface MissedListCallback {
        void onSuccess(RecentVisitResponse response);
        void onFailure(Exception e);
    }
    private static final String MISSED_LIST_PATH = "/user/video_missed_list";
    /**
     * Has no login check; page and count come from query.getPageIndex() and query.getPageSize() as
     * strings, and RecentVisitCallback receives the reply.
     */
    public void loadMissedCalls(CallsQuery query, final MissedListCallback callback) {
        OkHttpUtils.post()
                .url(buildApiUrl(MISSED_LIST_PATH))
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", getVersion())
                .addParams("page", "" + query.getPageIndex())
                .addParams("count", "" + query.getPageSize())
                .build()
                .execute(new RecentVisitCallback(this, callback));
    }

    public interface MissedCountCallback {
        void onSuccess(MissedCallsCountResponse response);
        void onFailure(Exception e);
    }
    private static final String MISSED_COUNT_PATH = "/user/video_missed_count";
    /**
     * Has no login check and sends only token and version; MissedCountHandler logs and parses the
     * reply.
     */
    public void loadMissedCount(final MissedCountCallback callback) {
        OkHttpUtils.post()
                .url(buildApiUrl(MISSED_COUNT_PATH))
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", getVersion())
                .build()
                .execute(new MissedCountHandler(this, callback));
    }

    public interface OnlineCheckCallback {
        void onSuccess(BaseResponse response);
        void onFailure(Exception e);
    }
    private static final String ONLINE_PATH = "/user/user_video_online";
    /**
     * Posts to_uid; BaseResponseCallback delivers the reply to callback.
     */
    public void checkOnline(String toUid, final OnlineCheckCallback callback) {
        if (MYApplication.getInstance().getLoginUser() != null) {
            OkHttpUtils.post()
                    .url(buildApiUrl(ONLINE_PATH))
                    .addParams("to_uid", toUid)
                    .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                    .addParams("version", getVersion())
                    .build()
                    .execute(new BaseResponseCallback(this, callback));
        }
    }

    /**
     * Private, so getInstance is the only way to obtain the client.
     */
    private SquareApi() {}

    /**
     * The JVM runs SingletonHolder's initializer once, on the first call here, so every call
     * returns the same instance.
     */
    public static SquareApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static SquareApi INSTANCE = new SquareApi();
    }
}
