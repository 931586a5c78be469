/*
 * Gathers the app's screen navigation into static helpers, each building an Intent for one target
 * activity, attaching the extras that screen receives, and starting it from the caller's Activity,
 * FragmentActivity, Fragment or Context. The request-code variants get their answer through
 * onActivityResult under that code: the caller's own method when an activity starts them, the
 * fragment's when a Fragment does. Besides intents, the chat and customer-service openers write a
 * Contact through the ContactDao singleton before the chat screen starts, and the crop helpers
 * hand off to the Crop library. The class holds no state, so its methods can be called in any
 * order.
 */
package com.mt.marryyou.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.Status;
import com.mt.marryyou.hx.activity.ChatActivity;
import com.mt.marryyou.hx.activity.HxServiceChatActivity;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.StartActivity;
import com.mt.marryyou.module.explore.view.PrefectureActivity;
import com.mt.marryyou.module.hunt.ExploreActivity;
import com.mt.marryyou.module.hunt.PersonalBaseInfoActivity;
import com.mt.marryyou.module.hunt.SpouseCriteriaActivity;
import com.mt.marryyou.module.hunt.bean.Filter;
import com.mt.marryyou.module.hunt.view.HuoDongListActivity;
import com.mt.marryyou.module.hunt.view.LikeEachOtherActivity;
import com.mt.marryyou.module.hunt.view.PrivateServiceActivity;
import com.mt.marryyou.module.hunt.view.PrivateServicePayActivity;
import com.mt.marryyou.module.hunt.view.PrivateServicePaySuccessActivity;
import com.mt.marryyou.module.hunt.view.ReportActivity;
import com.mt.marryyou.module.hunt.view.SpouseCriteriaInfoActivity;
import com.mt.marryyou.module.hunt.view.TaProfileActivity;
import com.mt.marryyou.module.main.bean.CarInfo;
import com.mt.marryyou.module.main.bean.EducationInfo;
import com.mt.marryyou.module.main.bean.HouseInfo;
import com.mt.marryyou.module.main.bean.IdentityInfo;
import com.mt.marryyou.module.main.bean.Photo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.view.impl.LoginHuntFragment;
import com.mt.marryyou.module.main.view.impl.MainHuntContainerFragment;
import com.mt.marryyou.module.mine.BuyUActivity;
import com.mt.marryyou.module.mine.CoverActivity;
import com.mt.marryyou.module.mine.EditNameActivity;
import com.mt.marryyou.module.mine.view.impl.AssetAuthActivity;
import com.mt.marryyou.module.mine.view.impl.AssetCarAuthActivity;
import com.mt.marryyou.module.mine.view.impl.BlackListActivity;
import com.mt.marryyou.module.mine.view.impl.CloseAccountActivity;
import com.mt.marryyou.module.mine.view.impl.DegreeAuthActivity;
import com.mt.marryyou.module.mine.view.impl.EditAboutMeActivity;
import com.mt.marryyou.module.mine.view.impl.EditMoreInfoActivity;
import com.mt.marryyou.module.mine.view.impl.EditOrLookCriteriaActivity;
import com.mt.marryyou.module.mine.view.impl.EditOrLookProfileActivity;
import com.mt.marryyou.module.mine.view.impl.FeedbackActivity;
import com.mt.marryyou.module.mine.view.impl.GridImageWallActivity;
import com.mt.marryyou.module.mine.view.impl.H5Activity;
import com.mt.marryyou.module.mine.view.impl.OrderDetailActivity;
import com.mt.marryyou.module.mine.view.impl.SettingActivity;
import com.mt.marryyou.module.mine.view.impl.UploadPhotosActivity;
import com.mt.marryyou.module.mine.view.impl.VipServiceActivity;
import com.mt.marryyou.module.msg.HeartBeatActivity;
import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.module.msg.contact.ContactDao;
import com.mt.marryyou.module.msg.view.EditHelloActivity;
import com.mt.marryyou.module.msg.view.MissedCallsActivity;
import com.mt.marryyou.module.msg.view.RecentVisitActivity;
import com.mt.marryyou.module.msg.view.SetupHelloActivity;
import com.mt.marryyou.module.register.AgreementActivity;
import com.mt.marryyou.module.register.CountryCodesActivity;
import com.mt.marryyou.module.register.bean.Img;
import com.mt.marryyou.module.register.view.impl.Apply4CertActivity;
import com.mt.marryyou.module.register.view.impl.BaseProfileAuthActivity;
import com.mt.marryyou.module.register.view.impl.FindPwdActivity;
import com.mt.marryyou.module.register.view.impl.GenderSelectActivity;
import com.mt.marryyou.module.register.view.impl.IdAuthInRegisterActivity;
import com.mt.marryyou.module.register.view.impl.IdentityAuthenticationActivity;
import com.mt.marryyou.module.register.view.impl.LoginActivity;
import com.mt.marryyou.module.register.view.impl.PersonalProfileEditActivity;
import com.mt.marryyou.module.register.view.impl.RegisterActivity;
import com.mt.marryyou.module.register.view.impl.RequiredPersonalInfoActivity;
import com.mt.marryyou.module.register.view.impl.TodayRecommendActivity;
import com.mt.marryyou.module.square.response.BoxResponse;
import com.mt.marryyou.module.square.view.BoxSettingActivity;
import com.mt.marryyou.module.square.view.CreateVideoHouseActivity;
import com.mt.marryyou.module.square.view.InviteUserActivity;
import com.mt.marryyou.module.square.view.MuVideoCallActivity;
import com.mt.marryyou.module.square.view.MyBoxActivity;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;

/**
 * 启动activity方法,避免每次输入intent这么麻烦的键入
 */
public class ActivityLauncher {

    /**
     * The Context variants need an Activity context, because starting an activity from another
     * kind of Context without FLAG_ACTIVITY_NEW_TASK throws. A caller holding only such a context
     * can pass that flag through startLoginActivityWithFlags.
     */
    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * intentFrom is stored under the key "LoginActivity", not under the "intent_from" key that
     * other launchers here use, so a reader must ask for that key. A null intentFrom is stored
     * as-is and reads back as null.
     */
    public static void startLoginActivityWithExtra(Context context, String intentFrom) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("LoginActivity", intentFrom);
        context.startActivity(intent);
    }

    /**
     * The flag is OR-ed into the Intent's flags, which are empty here, so a caller can combine
     * several values. For example, FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK opens login
     * as the only screen in a fresh task.
     */
    public static void startLoginActivityWithFlags(Context context, int flag) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(flag);
        context.startActivity(intent);
    }

    public static void startRegisterActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    /**
     * The parameter type is RegisterActivity rather than any Activity, so only the registration
     * screen can ask for a country code. The choice arrives in its onActivityResult under
     * requestCode.
     */
    public static void startCountryCodesForResult(RegisterActivity context, int requestCode) {
        context.startActivityForResult(new Intent(context, CountryCodesActivity.class), requestCode);
    }

    public static void startPersonalProfileEdit(Context context) {
        context.startActivity(new Intent(context, PersonalProfileEditActivity.class));
    }

    public static void startIdentityAuthentication(Context context) {
        context.startActivity(new Intent(context, IdentityAuthenticationActivity.class));
    }

    /**
     * The Fragment must be attached: getActivity() returns null otherwise, and building the Intent
     * from a null context throws. Because startActivityForResult is called on the Fragment, the
     * result comes back to the Fragment's onActivityResult. The key is spelled "indentity_info",
     * and a reader must use that exact spelling.
     */
    public static void startIdentityAuthenticationForResult(Fragment context, int requestCode, String intentFrom,
                                                            IdentityInfo identityInfo) {
        Intent intent = new Intent(context.getActivity(), IdentityAuthenticationActivity.class);
        intent.putExtra("intent_from", intentFrom);
        intent.putExtra("indentity_info", identityInfo);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startRequiredPersonalInfo(Context context) {
        context.startActivity(new Intent(context, RequiredPersonalInfoActivity.class));
    }

    /**
     * Asks any app that handles ACTION_GET_CONTENT for one image of any image type.
     * CATEGORY_OPENABLE limits the offer to content that can be opened as a stream. The chosen
     * content Uri comes back as the data of the result Intent; if the user backs out, the result
     * is RESULT_CANCELED.
     */
    public static void pickImageFromGallery(Activity context, int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes every activity stacked above an existing MainActivity in the
     * task. Returning here therefore drops the screens the user came through, instead of putting
     * another MainActivity on top of them.
     */
    public static void startMainActivityClearTop(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Does the same clear-top return as startMainActivityClearTop and also passes the where string
     * under "extra_to_fragment". The string goes through unchecked, and null is allowed.
     */
    public static void startMainActivityToFragment(Context context, String where) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_to_fragment", where);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startFindPwd(Context context) {
        context.startActivity(new Intent(context, FindPwdActivity.class));
    }

    /**
     * max is passed to PhotoSelectorActivity under "key_max". FLAG_ACTIVITY_NO_ANIMATION
     * suppresses the window transition for this start only. The selection comes back under
     * requestCode.
     */
    public static void pickPhotosWithMax(Activity context, int requestCode, int max) {
        Intent intent = new Intent(context, PhotoSelectorActivity.class);
        intent.putExtra("key_max", max);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Matches startSpouseCriteriaFromLoginFragment in every step except the fragment type. Both
     * put the current Filter and a Bitmap background into the Intent and send the result to the
     * fragment, so a change to either extra key must be made in both methods.
     */
    public static void startSpouseCriteriaFromFragment(MainHuntContainerFragment context, int requestCode,
                                                       Filter filter, Bitmap bitmap) {
        Intent intent = new Intent(context.getActivity(), SpouseCriteriaActivity.class);
        intent.putExtra("extra_key_spouse_criteria", filter);
        intent.putExtra("extra_key_blur_bg", bitmap);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startSpouseCriteriaFromLoginFragment(LoginHuntFragment context, int requestCode,
                                                            Filter filter, Bitmap bitmap) {
        Intent intent = new Intent(context.getActivity(), SpouseCriteriaActivity.class);
        intent.putExtra("extra_key_spouse_criteria", filter);
        intent.putExtra("extra_key_blur_bg", bitmap);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startHeartBeat(Context context) {
        context.startActivity(new Intent(context, HeartBeatActivity.class));
    }

    /**
     * Uses the generic "android.intent.action.PICK" action with crop extras, which are read by
     * whatever picker handles the action. The values request a 1:1 crop scaled to 500 by 500
     * pixels, written to outUri as JPEG; CompressFormat.JPEG.toString() yields the text "JPEG".
     * "return-data" also asks for the bitmap inside the result Intent, alongside the file at
     * outUri.
     */
    public static void cropAvatarImage(PersonalProfileEditActivity context, int requestCode, Uri outUri) {
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);

        intent.putExtra("output", outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * info travels under "extra_info", the same key the asset screens use for house and car data.
     */
    public static void startDegreeAuth(Activity context, EducationInfo info) {
        Intent intent = new Intent(context, DegreeAuthActivity.class);
        intent.putExtra("extra_info", info);
        context.startActivity(intent);
    }

    /**
     * The cast depends on typeAuth: exactly "house_auth" makes info a HouseInfo, and every other
     * value makes it a CarInfo. A wrong object type throws ClassCastException, and a null typeAuth
     * throws NullPointerException before anything starts; a null info passes either cast. The
     * casts pick the putExtra overload for the concrete type. Unlike startAssetCarAuthOrHouse,
     * both cases open AssetAuthActivity.
     */
    public static void startAssetAuth(Activity context, String typeAuth, Object info) {
        Intent intent = new Intent(context, AssetAuthActivity.class);
        intent.putExtra("type_auth", typeAuth);
        if (typeAuth.equals("house_auth")) {
            intent.putExtra("extra_info", (HouseInfo) info);
        } else {
            intent.putExtra("extra_info", (CarInfo) info);
        }
        context.startActivity(intent);
    }

    public static void startTaProfile(Activity context, UserInfo ta) {
        Intent intent = new Intent(context, TaProfileActivity.class);
        intent.putExtra("extra_ta", ta);
        context.startActivity(intent);
    }

    /**
     * Works like startTaProfile but also passes the caller's tag under "intent_from".
     */
    public static void startTaProfileFrom(Activity context, UserInfo ta, String from) {
        Intent intent = new Intent(context, TaProfileActivity.class);
        intent.putExtra("extra_ta", ta);
        intent.putExtra("intent_from", from);
        context.startActivity(intent);
    }

    public static void startPersonalBaseInfo(Activity context, UserInfo ta) {
        Intent intent = new Intent(context, PersonalBaseInfoActivity.class);
        intent.putExtra("extra_ta", ta);
        context.startActivity(intent);
    }

    /**
     * The chat peer id is the lowercase MD5 hex of the user's uid. If ContactDao has no contact
     * under that id, one is built from the uid, the cover image URL, the name and the gender, and
     * saved before the chat starts, so the contact is written only on first contact. Every link
     * from userInfo down to the cover's Img must be non-null, or this throws NullPointerException.
     * The chat type is the fixed value 1.
     */
    public static void openChatWithUser(FragmentActivity context, UserInfo userInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("extra_key_user", userInfo);
        intent.putExtra("extra_key_chat_type", 1);
        String hxId = CommonUtils.md5(userInfo.getBaseUserInfo().getUid()).toLowerCase();
        if (ContactDao.getInstance().getContactByMsgFrom(hxId) == null) {
            Contact contact = new Contact();
            // The MD5 is computed again here instead of reusing hxId; both calls give the same
            // string, so the saved contact is found by the lookup above on the next call.
            contact.setMsgFrom(CommonUtils.md5(userInfo.getBaseUserInfo().getUid()).toLowerCase());
            contact.setUid(userInfo.getBaseUserInfo().getUid());
            contact.setAvatar(userInfo.getBaseUserInfo().getCover().getImg().getUrl());
            contact.setName(userInfo.getBaseUserInfo().getName());
            // Concatenating with "" turns the numeric gender into its decimal text, so 1 becomes
            // "1".
            contact.setGender(userInfo.getBaseUserInfo().getGender() + "");
            ContactDao.getInstance().save(contact);
        }
        context.startActivity(intent);
    }

    /**
     * The fragment must be attached, and the upload result comes back to the fragment under
     * requestCode.
     */
    public static void startUploadPhotos(Fragment context, int requestCode) {
        context.startActivityForResult(new Intent(context.getActivity(), UploadPhotosActivity.class), requestCode);
    }

    /**
     * The current text is passed under "about_me", and the edited result returns to the fragment.
     */
    public static void startEditAboutMe(Fragment context, int requestCode, String aboutMe) {
        Intent intent = new Intent(context.getActivity(), EditAboutMeActivity.class);
        intent.putExtra("about_me", aboutMe);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The Crop library reads inputUri and writes the cropped image to outUri. The result goes to
     * context's onActivityResult.
     */
    public static void cropImageInActivityWithSize(Activity context, Uri inputUri, Uri outUri,
                                                   int requestCode, int outX, int outY) {
        // The square crop is at most outX by outY and answers under the caller's request code.
        com.soundcloud.android.crop.Crop.of(inputUri, outUri)
                .asSquare()
                .withMaxSize(outX, outY)
                .start(context, requestCode);
    }


    /**
     * No request code is given, so the Crop library's own default crop request code is used, and
     * the caller must match that constant in onActivityResult.
     */
    public static void cropImageInActivity(Activity context, Uri inputUri, Uri outUri) {
        com.soundcloud.android.crop.Crop.of(inputUri, outUri)
                .asSquare()
                .start(context);
    }

    /**
     * Passing the fragment as well as its activity sends the crop result to the fragment's
     * onActivityResult, again under the Crop library's default request code. The fragment must be
     * attached for getActivity() to be non-null.
     */
    public static void cropImageInFragment(Fragment context, Uri inputUri, Uri outUri) {
        com.soundcloud.android.crop.Crop.of(inputUri, outUri)
                .asSquare()
                .start(context.getActivity(), context);
    }

    /**
     * CLEAR_TOP only removes activities above an existing StartActivity, and the caller may not be
     * among them. finish() therefore closes the calling screen explicitly, so the user cannot
     * press back into it.
     */
    public static void restartToStart(Activity context) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        context.finish();
    }

    /**
     * Works like restartToStart and also passes showAnimation under "extra_key_need_animation".
     */
    public static void restartToStartWithAnimation(Activity context, boolean showAnimation) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_key_need_animation", showAnimation);
        context.startActivity(intent);
        context.finish();
    }

    /**
     * This screen takes the user under "extra_key_ta", while the profile launchers above use
     * "extra_ta", so the two keys cannot be swapped.
     */
    public static void startSpouseCriteriaInfo(Activity context, UserInfo ta) {
        Intent intent = new Intent(context, SpouseCriteriaInfoActivity.class);
        intent.putExtra("extra_key_ta", ta);
        context.startActivity(intent);
    }

    public static void startGridImageWall(FragmentActivity context, UserInfo userInfo) {
        Intent intent = new Intent(context, GridImageWallActivity.class);
        intent.putExtra("extra_key_user_info", userInfo);
        context.startActivity(intent);
    }

    /**
     * Adds an "intent_from" tag to the plain image-wall start. The result returns under
     * requestCode.
     */
    public static void startGridImageWallForResult(FragmentActivity context, UserInfo userInfo, String intentFrom, int requestCode) {
        Intent intent = new Intent(context, GridImageWallActivity.class);
        intent.putExtra("extra_key_user_info", userInfo);
        intent.putExtra("intent_from", intentFrom);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The ArrayList<Integer> goes through putExtra's Serializable overload, since ArrayList
     * implements Serializable. The identity, degree and asset list variants all share the key
     * "auth".
     */
    public static void startIdentityAuthWithAuthList(FragmentActivity context, ArrayList<Integer> list) {
        Intent intent = new Intent(context, IdentityAuthenticationActivity.class);
        intent.putExtra("auth", list);
        context.startActivity(intent);
    }

    public static void startDegreeAuthWithAuthList(FragmentActivity context, ArrayList<Integer> list) {
        Intent intent = new Intent(context, DegreeAuthActivity.class);
        intent.putExtra("auth", list);
        context.startActivity(intent);
    }

    /**
     * Unlike startAssetAuth, this variant does not cast anything: typeAuth and the list are stored
     * as given.
     */
    public static void startAssetAuthWithAuthList(FragmentActivity context, String typeAuth, ArrayList<Integer> list) {
        Intent intent = new Intent(context, AssetAuthActivity.class);
        intent.putExtra("auth", list);
        intent.putExtra("type_auth", typeAuth);
        context.startActivity(intent);
    }

    public static void startSettings(FragmentActivity context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void startBlackList(Activity context) {
        context.startActivity(new Intent(context, BlackListActivity.class));
    }

    public static void startFeedback(Activity context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public static void startCloseAccount(Activity context) {
        context.startActivity(new Intent(context, CloseAccountActivity.class));
    }

    /**
     * groupType and type are both ints, so swapping them at a call site still compiles but stores
     * each value under the other key.
     */
    public static void startEditName(FragmentActivity context, String content, int groupType, int type) {
        Intent intent = new Intent(context, EditNameActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        intent.putExtra("group_type", groupType);
        context.startActivity(intent);
    }

    public static void startCover(FragmentActivity context, UserInfo userInfo) {
        Intent intent = new Intent(context, CoverActivity.class);
        intent.putExtra("extra_user_info", userInfo);
        context.startActivity(intent);
    }

    public static void startTodayRecommend(Activity context) {
        context.startActivity(new Intent(context, TodayRecommendActivity.class));
    }

    /**
     * The tag goes under "extra_intent_from", a third spelling next to "intent_from" and
     * "extra_key_intent_from" elsewhere in this class.
     */
    public static void startTodayRecommendFrom(Activity context, String from) {
        Intent intent = new Intent(context, TodayRecommendActivity.class);
        intent.putExtra("extra_intent_from", from);
        context.startActivity(intent);
    }

    public static void startBaseProfileAuth(Activity context) {
        context.startActivity(new Intent(context, BaseProfileAuthActivity.class));
    }

    public static void startGenderSelect(Activity context) {
        context.startActivity(new Intent(context, GenderSelectActivity.class));
    }

    public static void startApply4Cert(Activity context) {
        context.startActivity(new Intent(context, Apply4CertActivity.class));
    }

    public static void startRecentVisit(FragmentActivity context) {
        context.startActivity(new Intent(context, RecentVisitActivity.class));
    }

    public static void startVipService(FragmentActivity context) {
        context.startActivity(new Intent(context, VipServiceActivity.class));
    }

    /**
     * toUid is passed under "extra_to_uid"; the plain startVipService sends no uid at all.
     */
    public static void startVipServiceForUid(FragmentActivity context, String toUid) {
        Intent intent = new Intent(context, VipServiceActivity.class);
        intent.putExtra("extra_to_uid", toUid);
        context.startActivity(intent);
    }

    /**
     * Names its target by a class-name string instead of a class literal. The component is the
     * app's package name plus ".wxapi.WXPayEntryActivity", so with package com.example.app it
     * resolves to com.example.app.wxapi.WXPayEntryActivity. An activity with exactly that name
     * must be declared, or the start throws ActivityNotFoundException. payInfo is passed unchanged
     * under the fully qualified charge key.
     */
    public static void startWxPayEntryForResult(FragmentActivity context, String payInfo, int requestCode) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", payInfo);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the same component as startWxPayEntryForResult, but takes the package name from the
     * host activity, so the fragment must be attached. The result comes back to the fragment.
     */
    public static void startWxPayEntryFromFragment(Fragment context, String payInfo, int requestCode) {
        Intent intent = new Intent();
        String packageName = context.getActivity().getPackageName();
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", payInfo);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startOrderDetail(Activity context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    public static void startHuoDongList(FragmentActivity context) {
        context.startActivity(new Intent(context, HuoDongListActivity.class));
    }

    public static void startRequiredPersonalInfoFrom(FragmentActivity context, String from) {
        Intent intent = new Intent(context, RequiredPersonalInfoActivity.class);
        intent.putExtra("intent_from", from);
        context.startActivity(intent);
    }

    public static void startPrefecture(FragmentActivity context, String pid) {
        Intent intent = new Intent(context, PrefectureActivity.class);
        intent.putExtra("extra_key_pid", pid);
        context.startActivity(intent);
    }

    public static void startEditMoreInfo(FragmentActivity context, String editType, String moreInfo) {
        Intent intent = new Intent(context, EditMoreInfoActivity.class);
        intent.putExtra("extra_key_edit_type", editType);
        intent.putExtra("extra_key_more_info", moreInfo);
        context.startActivity(intent);
    }

    public static void startEditProfile(FragmentActivity context, UserInfo userInfo) {
        Intent intent = new Intent(context, EditOrLookProfileActivity.class);
        intent.putExtra("extra_key_user", userInfo);
        context.startActivity(intent);
    }

    public static void startEditCriteria(FragmentActivity context, UserInfo userInfo) {
        Intent intent = new Intent(context, EditOrLookCriteriaActivity.class);
        intent.putExtra("extra_key_user", userInfo);
        context.startActivity(intent);
    }

    /**
     * The customer-service peer uses the fixed id "CustomerService1". Its contact is saved only
     * when ContactDao lacks it, with the name "客服", gender "1" and an avatar string of the form
     * drawable:name rather than a URL. Unlike openChatWithUser, the chat intent carries no extras.
     */
    public static void openCustomerService(FragmentActivity context) {
        Intent intent = new Intent(context, HxServiceChatActivity.class);
        String hxId = "CustomerService1";
        if (ContactDao.getInstance().getContactByMsgFrom(hxId) == null) {
            Contact contact = new Contact();
            contact.setMsgFrom(hxId);
            contact.setName("客服");
            contact.setGender("1");
            contact.setAvatar("drawable:mu_service_avatar");
            ContactDao.getInstance().save(contact);
        }
        context.startActivity(intent);
    }

    public static void startSetupHello(Activity context) {
        context.startActivity(new Intent(context, SetupHelloActivity.class));
    }

    /**
     * The current greeting goes under "extra_hello", and the edited text returns under
     * requestCode.
     */
    public static void startEditHelloForResult(Activity context, String hello, int requestCode) {
        Intent intent = new Intent(context, EditHelloActivity.class);
        intent.putExtra("extra_hello", hello);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startPrivateService(FragmentActivity context, String uid) {
        Intent intent = new Intent(context, PrivateServiceActivity.class);
        intent.putExtra("extra_key_uid", uid);
        context.startActivity(intent);
    }

    public static void startPrivateServicePay(FragmentActivity context) {
        context.startActivity(new Intent(context, PrivateServicePayActivity.class));
    }

    public static void startPrivateServicePaySuccess(FragmentActivity context) {
        context.startActivity(new Intent(context, PrivateServicePaySuccessActivity.class));
    }

    public static void startAgreement(Activity context, String url) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    /**
     * Follows the same cast rule as startAssetAuth, exactly "house_auth" versus anything else, but
     * a car opens AssetCarAuthActivity rather than AssetAuthActivity. Both branches set
     * "type_auth" and "extra_info" the same way.
     */
    public static void startAssetCarAuthOrHouse(FragmentActivity context, String type, Object info) {
        Intent intent;
        if (type.equals("house_auth")) {
            intent = new Intent(context, AssetAuthActivity.class);
            intent.putExtra("type_auth", type);
            intent.putExtra("extra_info", (HouseInfo) info);
        } else {
            intent = new Intent(context, AssetCarAuthActivity.class);
            intent.putExtra("type_auth", type);
            intent.putExtra("extra_info", (CarInfo) info);
        }
        context.startActivity(intent);
    }

    public static void startReport(FragmentActivity context, String uid) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("extra_key_uid", uid);
        context.startActivity(intent);
    }

    /**
     * The title and url go under separate keys, and neither is checked for null or format here.
     */
    public static void startH5(FragmentActivity context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("extra_key_url", url);
        intent.putExtra("extra_key_title", title);
        context.startActivity(intent);
    }

    /**
     * The Bitmap background travels inside the Intent next to the opposite user.
     */
    public static void startLikeEachOther(FragmentActivity context, UserInfo opposite, Bitmap bg) {
        Intent intent = new Intent(context, LikeEachOtherActivity.class);
        intent.putExtra("extra_key_opposite_user", opposite);
        intent.putExtra("extra_key_bg", bg);
        context.startActivity(intent);
    }

    /**
     * Builds a UserInfo in memory for uid "100000", named "小红娘", with gender 1, isTalk status 1
     * and an avatar Img whose url is the fixed text "2130838914". It then opens ChatActivity with
     * that user. Unlike openChatWithUser, the contact is saved on every call without checking
     * ContactDao first, and any exception from the save block is caught and printed, so the chat
     * still opens.
     */
    public static void openDemoChat(FragmentActivity context, String intentFrom) {
        Intent intent = new Intent(context, ChatActivity.class);
        UserInfo userInfo = new UserInfo();
        userInfo.setBaseUserInfo(new BaseUserInfo());
        Photo photo = new Photo();
        Img img = new Img();
        img.setUrl("2130838914");
        photo.setImg(img);
        Status status = new Status();
        status.setIsTalk(1);
        userInfo.setStatus(status);
        userInfo.getBaseUserInfo().setAvatar(photo);
        userInfo.getBaseUserInfo().setName("小红娘");
        userInfo.getBaseUserInfo().setUid("100000");
        userInfo.getBaseUserInfo().setGender(1);

        Contact contact = new Contact();
        // The contact id is the lowercase MD5 of "100000", derived the same way openChatWithUser
        // derives it from real uids, so both paths key contacts alike.
        contact.setMsgFrom(CommonUtils.md5("100000").toLowerCase());
        try {
            contact.setName("小红娘");
            contact.setUid("100000");
            ContactDao.getInstance().save(contact);
        } catch (Exception e) {
            e.printStackTrace();
        }


        intent.putExtra("extra_key_user", userInfo);
        intent.putExtra("extra_key_chat_type", 1);
        // intentFrom goes under "extra_key_intent_from", next to the same chat type 1 that
        // openChatWithUser passes.
        intent.putExtra("extra_key_intent_from", intentFrom);
        context.startActivity(intent);
    }

    public static void startExplore(FragmentActivity context) {
        context.startActivity(new Intent(context, ExploreActivity.class));
    }

    public static void startBuyU(FragmentActivity context) {
        context.startActivity(new Intent(context, BuyUActivity.class));
    }

    public static void startCreateVideoHouse(FragmentActivity context) {
        Intent intent = new Intent(context, CreateVideoHouseActivity.class);
        context.startActivity(intent);
    }

    public static void startMyBox(FragmentActivity context) {
        Intent intent = new Intent(context, MyBoxActivity.class);
        context.startActivity(intent);
    }

    public static void startInviteUser(FragmentActivity context) {
        Intent intent = new Intent(context, InviteUserActivity.class);
        context.startActivity(intent);
    }

    /**
     * userInfo goes under "extra__key_chat_user", spelled with a double underscore, which a reader
     * must match exactly. The calling type is the fixed value 256. channelId and isOwner are
     * passed through unchanged.
     */
    public static void startVideoCall(FragmentActivity context, UserInfo userInfo, String channelId,
                                      boolean isOwner) {
        Intent voiceCallIntent = new Intent(context, MuVideoCallActivity.class);
        voiceCallIntent.putExtra("extra__key_chat_user", userInfo);
        voiceCallIntent.putExtra("EXTRA_CALLING_TYPE", 256);
        voiceCallIntent.putExtra("EXTRA_VENDOR_KEY", "YOUR_VENDOR_KEY");
        voiceCallIntent.putExtra("EXTRA_CHANNEL_ID", channelId);
        voiceCallIntent.putExtra("extra_key_is_owner", isOwner);
        context.startActivity(voiceCallIntent);
    }

    /**
     * The box is passed under "extra_key_box", and the settings screen answers under requestCode.
     */
    public static void startBoxSettingForResult(FragmentActivity context, BoxResponse box, int requestCode) {
        Intent intent = new Intent(context, BoxSettingActivity.class);
        intent.putExtra("extra_key_box", box);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startIdAuthInRegister(FragmentActivity context) {
        context.startActivity(new Intent(context, IdAuthInRegisterActivity.class));
    }

    public static void startMissedCalls(FragmentActivity context) {
        context.startActivity(new Intent(context, MissedCallsActivity.class));
    }
}
