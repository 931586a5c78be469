package com.selmetix.updateapp;

public final class R {
    public static final class color {
        public static final int colorAccent = 0x7f0d003d;
        public static final int colorPrimary = 0x7f0d0040;
        public static final int colorPrimaryDark = 0x7f0d0041;
        public static final int gold = 0x7f0d0070;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080012;
        public static final int activity_vertical_margin = 0x7f08004b;
    }
    public static final class drawable {
        public static final int item_checked = 0x7f02050a;
        public static final int item_normal = 0x7f02050d;
        public static final int item_selector = 0x7f02050e;
        public static final int solid_dbb76c = 0x7f020681;
        public static final int solid_transparent_stroke_dbb76c = 0x7f020694;
        public static final int update_dialog_bg = 0x7f02075a;
        public static final int download = 0x7f0200d5;
        public static final int download_cancel = 0x7f0200d6;
    }
    public static final class id {
        public static final int cb_ignore = 0x7f0f0125;
        public static final int ll_content = 0x7f0f0121;
        public static final int tv_apk_is_downloaded = 0x7f0f0123;
        public static final int tv_update_content = 0x7f0f0124;
        public static final int tv_version = 0x7f0f0122;
        public static final int tv_delay = 0x7f0f0127;
        public static final int tv_update = 0x7f0f0126;
        public static final int iv_icon = 0x7f0f012f;
        public static final int tv_appname = 0x7f0f0130;
        public static final int tv_time = 0x7f0f0131;
        public static final int pb = 0x7f0f0132;
        public static final int tv_percent = 0x7f0f0133;
        public static final int tv_download_switch = 0x7f0f0134;
        public static final int tv_download_cancel = 0x7f0f0135;
    }
    public static final class layout {
        public static final int dialog_update = 0x7f04003d;
        public static final int activity_main = 0x7f04001c;
        public static final int download_notification_layout = 0x7f040041;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }
    public static final class string {
        public static final int app_name = 0x7f0900b3;
    }
}
