/*
 * Static helpers for screen metrics, local dates and ages, text measures, hashing, photo JSON,
 * file cleanup, cache size and package lookups. The date helpers use the device's default time
 * zone through Calendar and SimpleDateFormat, so one instant can fall on different days on
 * different devices. None of them keeps state between calls.
 */
package com.mt.marryyou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;

import java.io.File;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Milliseconds to a local date, "yyyy-MM-dd": 1500000000000 gives "2017-07-14" in UTC+8.
     */
    public static String formatDate(long millis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
        // Locale.CHINA fixes the digits, and the time zone stays the device's.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Today's local date, "yyyy-MM-dd" (the date part of the upload signature).
     */
    public static String getCurrentDate() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * Calendar days from start to end by local date, whatever the times of day: 23:00 to 01:00
     * the next day is 1; negative when end is earlier.
     */
    public static int getDaysBetween(Date start, Date end) {
        // Rounding absorbs days of 23 or 25 hours at a daylight-saving change: a 23-hour gap gives
        // 0.96, which rounds to 1.
        return (int) Math.round((startOfDay(end) - startOfDay(start)) / (double) DAY_MILLIS);
    }

    /**
     * Full years from a "yyyy-M-d" birthday (month and day with or without leading zeros) to
     * today: for 1990-03-05 it is 33 on 2024-03-04 and 34 on 2024-03-05.
     */
    public static int getAge(String birthday) {
        // Expects three numbers separated by dashes; fewer parts throw
        // ArrayIndexOutOfBoundsException, and a part that is not a number throws
        // NumberFormatException.
        String[] parts = birthday.trim().split("-");
        int year = Integer.parseInt(parts[0].trim());
        int month = Integer.parseInt(parts[1].trim());
        int day = Integer.parseInt(parts[2].trim());
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        int todayMonth = today.get(Calendar.MONTH) + 1;
        // Subtracts one while this year's birthday is still ahead. A 29 February birthday counts
        // from 1 March in other years, because on 28 February the day 28 is below 29.
        if (todayMonth < month || (todayMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Clears the time of day in the default zone and keeps the local date.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * MD5 of the UTF-8 bytes as 32 upper-case hex digits; callers lower-case it for chat ids.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives a value from 0 to 255, two hex digits each: byte -1 becomes "FF".
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are always present on the Java platform, so this branch is not
            // expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The uploaded photos as a JSON array, one object per photo: its uploaded url under "pic"
     * (the key FeedbackActivity also sends) and, where set, its "desc". No list is no photo.
     */
    public static String toPhotoJson(List<StatefulPhotoModel> photos) {
        JSONArray array = new JSONArray();
        // A null list gives "[]".
        for (StatefulPhotoModel photo : photos == null ? Collections.<StatefulPhotoModel>emptyList() : photos) {
            // true keeps insertion order, so "pic" comes before "desc" in the output.
            JSONObject item = new JSONObject(true);
            item.put("pic", photo.getUrl());
            if (photo.getDesc() != null) {
                item.put("desc", photo.getDesc());
            }
            array.add(item);
        }
        return array.toJSONString();
    }

    /**
     * Word count as the app limits it: a wide (Chinese) character is one word, two narrow ones
     * make one, an odd one rounds up.
     */
    public static int getWordCount(String text) {
        return TextFileUtils.getDisplayWidth(text);
    }

    /**
     * Characters as the user sees them (code points, so an emoji is one).
     */
    public static int getTextLength(String text) {
        // Example: "a" followed by one emoji is 3 chars but 2 code points.
        return text.codePointCount(0, text.length());
    }

    /**
     * Length in bytes with every character outside Latin-1 counting two: "ab中" is 4.
     */
    public static int getByteLength(String text) {
        // Each char above U+00FF becomes two, so an emoji, which is two surrogate chars, counts 4.
        return text.replaceAll("[^\\x00-\\xff]", "**").length();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra information; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The Wi-Fi MAC address, "xx:xx:xx:xx:xx:xx"; "02:00:00:00:00:00" (what Android gives apps
     * since 6.0) where none can be read.
     */
    public static String getDeviceAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only the interface named wlan0 that has a readable hardware address is used; all
                // others are skipped.
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder address = new StringBuilder();
                for (byte b : mac) {
                    if (address.length() > 0) {
                        address.append(':');
                    }
                    // Lower-case hex here, unlike the upper case that md5 returns.
                    address.append(String.format("%02x", b & 0xff));
                }
                return address.toString();
            }
        } catch (Exception e) {
            // Any failure while listing interfaces falls through to the fixed address below.
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * A resource id looked up by name in the R class of the given package, 0 if there is none.
     */
    public static int getResourceId(String packageName, String type, String name) {
        try {
            // Nested classes are named Outer$Inner, so type "drawable" loads
            // packageName.R$drawable. The field is static, hence getInt(null). A missing class or
            // field ends in the 0 below.
            return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True when the system bars take part of the real display (a software navigation bar).
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        // getRealMetrics covers the whole display and getMetrics only the part apps get; width is
        // compared too, which catches a bar at the side in landscape.
        display.getRealMetrics(real);
        DisplayMetrics shown = new DisplayMetrics();
        display.getMetrics(shown);
        return real.heightPixels > shown.heightPixels || real.widthPixels > shown.widthPixels;
    }

    /**
     * Deletes the file or the whole folder at path.
     */
    public static void deletePath(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion there. Children go first because a folder can only be deleted once it is
        // empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * The size of both folders together, e.g. "0B", "12.50KB", "3.20MB".
     */
    public static String getCacheSize(File dir1, File dir2) {
        double size = sizeOf(dir1) + sizeOf(dir2);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the size is below 1024 or the unit is GB. Example: 12800 bytes
        // gives 12.5, shown as "12.50KB"; 500 bytes stays "500B".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal separator whatever the device language.
        return unit == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // A missing path is neither a folder nor a file, so it adds 0.
            return file.isFile() ? file.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }
}
