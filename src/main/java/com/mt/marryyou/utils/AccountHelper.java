/*
 * Sends named user-action events to Umeng analytics through MobclickAgent.onEvent, with no other
 * work done. The three top-level methods pass a single string, which becomes the event id itself.
 * Each of the fifteen nested classes holds a fixed category string and a private sendEvent that
 * passes that category as the event id and the caller's action as its label, so one class's
 * actions group under one event id. All members are static and stateless, so calls need no order
 * or setup. Four methods build their label from caller arguments instead of a literal.
 */
package com.mt.marryyou.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Umeng analytics events, grouped into nested classes by event category.
 */
public class AccountHelper {

    /**
     * Uses the two-argument overload, so the literal is the whole event id rather than a label
     * under a category; changing the string reports under a different event id.
     */
    public static void trackSetAGreeting(Context context){
        MobclickAgent.onEvent(context,"set_a_greeting");
    }

    public static void trackPersonalHomeAppointment(Context context){
        MobclickAgent.onEvent(context,"personal_home_page_appointment_TA");
    }

    public static void trackChatAppointment(Context context){
        MobclickAgent.onEvent(context,"Chat_appointment_TA");
    }

    public static class RegisterEvents{
        /**
         * Reused as the event id for every label this class sends, so all five registration steps
         * appear as labels of one "Register" event.
         */
        private final static String categoryName = "Register";

        /**
         * Each nested class repeats this private helper with its own categoryName, so an action
         * string only has meaning within its class's category.
         */
        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * The label, not the method name, is what reaches analytics; register and back send the
         * same kind of label as the track-prefixed methods, and renaming a method leaves reports
         * unchanged.
         */
        public static void register(Context context) {
            sendEvent(context,"Register_ZC1");
        }

        public static void trackRegisterZc2(Context context) {
            sendEvent(context,"Register_ZC2");
        }

        public static void back(Context context) {
            sendEvent(context,"Register_ZCFH2");
        }

        public static void trackRegisterZc3(Context context) {
            sendEvent(context,"Register_ZC3");
        }

        public static void trackRegisterZc4(Context context) {
            sendEvent(context,"Register_ZC4");
        }
    }

    public static class LoginEvents{
        /**
         * Category for the login screen events; labels here are independent of the identically
         * named register and login methods in other classes.
         */
        private final static String categoryName = "Login";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        public static void login(Context context) {
            sendEvent(context,"Login_ZS");
        }

        public static void trackForgotPassword(Context context) {
            sendEvent(context,"Login_Forgot_password");
        }
    }

    public static class GuangEvents{
        /**
         * GuangEvents, StartPageEvents and RegisterEvents each define a register method, so
         * callers must pick the class whose category matches the screen, since each sends a
         * different label under a different event id.
         */
        private final static String categoryName = "Guang";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        public static void register(Context context) {
            sendEvent(context,"Guang_registered");
        }

        public static void login(Context context) {
            sendEvent(context,"Guang_login");
        }

        public static void trackFemale(Context context) {
            sendEvent(context,"Guang_female");
        }

        public static void trackMale(Context context) {
            sendEvent(context,"Guang_male");
        }
    }

    public static class StartPageEvents {
        private final static String categoryName = "StartPage";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * Label for the combined entry on the start page, separate from the individual register
         * and login labels below.
         */
        public static void trackRegisterOrLogin(Context context) {
            sendEvent(context,"register_or_login");
        }

        public static void register(Context context) {
            sendEvent(context,"Start_page_registered");
        }

        public static void login(Context context) {
            sendEvent(context,"Start_page_login");
        }

        /**
         * Gender choices on the start page are sent as two labels, while GuangEvents uses its own
         * pair of labels under another category.
         */
        public static void trackIAmMan(Context context) {
            sendEvent(context,"I_AM_MAN");
        }

        public static void trackIAmGirl(Context context) {
            sendEvent(context,"I_AM_GIRL");
        }

        public static void trackGuang(Context context) {
            sendEvent(context,"Start_page_guang");
        }
    }

    /**
     * Each search filter has its own fixed label under one "Search" event id, so filters are told
     * apart only by label.
     */
    public static class SearchEvents{
        private final static String categoryName = "Search";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        public static void trackOnline(Context context){
            sendEvent(context,"Search_online");
        }

        public static void trackHeight(Context context){
            sendEvent(context,"Search_height");
        }

        public static void trackAge(Context context){
            sendEvent(context,"Search_age");
        }

        public static void trackLiveLocation(Context context){
            sendEvent(context,"Search_To_live");
        }

        public static void trackSchoolingRecord(Context context){
            sendEvent(context,"Search_Record_of_formal_schooling");
        }

        public static void trackAnnualIncome(Context context){
            sendEvent(context,"Search_Annual_income");
        }

        public static void trackIdentity(Context context){
            sendEvent(context,"Search_identity");
        }

        public static void trackAll(Context context){
            sendEvent(context,"Search_all");
        }

        public static void trackHouseProperty(Context context){
            sendEvent(context,"Search_house_property");
        }
    }

    public static class TaHomeEvents {
        private final static String categoryName = "TaHome";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * Sends the literal exactly as written as the label under the "TaHome" category.
         */
        public static void trackOthersHomeAppointment(Context context) {
            sendEvent(context,"Others_personal_home_page_appointment TA");
        }

        public static void trackOnlineV(Context context) {
            sendEvent(context,"Oline_V");
        }
    }

    public static class OneToOneServiceEvents {
        private final static String categoryName = "OneToOneService";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * Opening the service and the service already being opened are recorded as two distinct
         * labels.
         */
        public static void trackOpenService(Context context) {
            sendEvent(context,"OneToOneService_Open_the_service");
        }

        public static void trackServiceOpened(Context context) {
            sendEvent(context,"OneToOneService_Service_opened_1_to_1");
        }
    }

    public static class SquareEvents {
        private final static String categoryName = "Square";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * Both square actions share the "Square" event id and differ only by label.
         */
        public static void trackOpenRoom(Context context){
            sendEvent(context,"square_open_the_room");
        }

        public static void trackOpenBox(Context context){
            sendEvent(context,"square_open_the_box");
        }

    }

    public static class ZoneEvents {
        private final static String categoryName = "Zone";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * A gender of 0 gives the "Man" prefix and every other value, including negative ones,
         * gives "Women"; for example name "vip" with gender 1 yields the label "Women_zone_vip". A
         * null name is formatted as the text "null".
         */
        public static void trackZone(Context context,String name,int gender) {
            String prefix = gender == 0 ? "Man" : "Women";
            sendEvent(context,String.format("%s_zone_%s",prefix,name));
        }
    }

    public static class USelectorEvents {
        private final static String categoryName = "USelector";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * Only label in this category.
         */
        public static void trackURecommend(Context context) {
            sendEvent(context,"U_recommend");
        }
    }

    public static class ActivityEvents {
        private final static String categoryName = "Activity";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * The caller's text is appended with no checks, so "signup" becomes "Activity_signup" and
         * a null event becomes "Activity_null"; each distinct string shows up as a separate label.
         */
        public static void trackActivityEvent(Context context,String event){
            sendEvent(context,"Activity_" + event);
        }

        /**
         * Fixed label, so it stays apart from labels built by trackActivityEvent unless a caller
         * passes "entry_click" there.
         */
        public static void trackActivityEntryClick(Context context) {
            sendEvent(context,"Activity_entry_click");
        }

        /**
         * The date text is appended as given, so the label's form depends wholly on what the
         * caller passes; for example "0501" gives "Activity_popup_0501".
         */
        public static void trackActivityPopup(Context context,String date) {
            sendEvent(context,"Activity_popup_" + date);
        }

    }

    public static class SettingEvents {
        private final static String categoryName = "Setting";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * Only setting action tracked; sent under the "Setting" event id.
         */
        public static void trackInstallCancellation(Context context) {
            sendEvent(context,"Install_cancellation");
        }
    }

    public static class PayEntranceTracker {
        private final static String categoryName = "PayEntrance";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * Two separate entry points into payment, recorded as labels under "PayEntrance".
         */
        public static void trackPayMembershipService(Context context) {
            sendEvent(context,"Pay_Membership_service");
        }

        public static void trackPopupWindow(Context context) {
            sendEvent(context,"Pay_Popup_window");
        }
    }

    public static class PriceTracker {
        /**
         * The event id sent is this string, not the class name, so reports list these labels under
         * "VipService".
         */
        private final static String categoryName = "VipService";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * The price text is appended unchanged, so "199" yields "Membership_service_199";
         * differently formatted prices such as "199.0" become separate labels.
         */
        public static void trackMembershipService(Context context,String price) {
            sendEvent(context,"Membership_service_" + price);
        }
    }

    public static class GreetingsEvents {
        private final static String categoryName = "Greetings";

        private static void sendEvent(Context context, String action) {
            MobclickAgent.onEvent(context,categoryName, action);
        }

        /**
         * Starting to use greetings and saving them are tracked as separate labels under
         * "Greetings".
         */
        public static void trackStartUsing(Context context) {
            sendEvent(context,"Greetings_start_using");
        }

        public static void trackSave(Context context) {
            sendEvent(context,"Greetings_Save");
        }

    }


}
