/*
 * Small static helpers on text, dates, files and a birthday's zodiac sign. The text checks walk
 * the string and stop at the first match. The file helpers print an IOException instead of
 * throwing it.
 */
package com.mt.marryyou.utils;

import com.mt.marryyou.storage.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Mainland mobile numbers: 11 digits, "1" then 3-9, e.g. 13800138000.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Thirteen entries with Capricorn at both ends, so index month holds the sign that follows
     * month's own sign.
     */
    private static final String[] ZODIAC_SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * First day of the next sign in each month: January 20 starts Aquarius, so January 19 is
     * still Capricorn.
     */
    private static final int[] ZODIAC_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * A new file of that name in the temporary image folder, the folder and file created if
     * missing.
     */
    public static File getOrCreateFile(String name) {
        File dir = new File(Constants.IMG_TMP_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try {
            // createNewFile leaves an existing file as it is; an IOException is printed and the
            // File is returned anyway.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean isValidPhoneNumber(String phone) {
        // Null gives false rather than an exception.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Copies the stream into the file at path (replacing it) and closes the stream.
     */
    public static void writeStreamToFile(InputStream in, String path) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Reads up to 8192 bytes at a time; only n bytes are written, since the last read is
            // usually shorter.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The input is closed even when the copy stopped early; failures are only printed, and
            // the method returns normally either way.
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * False when the text holds an emoji: a character outside the basic plane (a surrogate), a
     * dingbat or miscellaneous symbol (U+2600-U+27BF), or an emoji joiner or variation selector.
     */
    public static boolean isValidText(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // An emoji above U+FFFF is stored as two surrogate chars, so the first of them already
            // ends the loop.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0x200D || c == 0xFE0F) {
                return false;
            }
        }
        return true;
    }

    /**
     * Chinese characters (U+4E00-U+9FA5) in the text.
     */
    public static int countChineseChars(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only the basic CJK block counts; characters outside the basic plane are surrogates
            // and never match.
            if (c >= 0x4E00 && c <= 0x9FA5) {
                count++;
            }
        }
        return count;
    }

    /**
     * Puts spaceCount spaces between neighbouring characters: ("ab", 2) gives "a  b".
     */
    public static String addCharSpacing(String text, int spaceCount) {
        StringBuilder spaces = new StringBuilder();
        // A spaceCount of 0 or less adds nothing; text shorter than two characters has no gap to
        // fill.
        for (int i = 0; i < spaceCount; i++) {
            spaces.append(' ');
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                result.append(spaces);
            }
            result.append(text.charAt(i));
        }
        return result.toString();
    }

    /**
     * The Western zodiac sign of a birthday, month 1-12: (3, 21) gives "白羊座", (1, 19) "摩羯座".
     */
    public static String getZodiacSign(int month, int day) {
        // Example (12, 25): ZODIAC_START_DAYS[11] is 22 and 25 is not below it, so
        // ZODIAC_SIGNS[12], Capricorn, is returned. A month outside 1-12 throws
        // ArrayIndexOutOfBoundsException.
        return day < ZODIAC_START_DAYS[month - 1] ? ZODIAC_SIGNS[month - 1] : ZODIAC_SIGNS[month];
    }

    /**
     * 1 when the first date is later than the second, -1 when earlier, 0 when equal (to the
     * millisecond).
     */
    public static int compareDates(Date first, Date second) {
        return Long.signum(first.getTime() - second.getTime());
    }

    /**
     * True when the text holds a character XML 1.0 does not allow (control characters other than
     * tab, line feed and carriage return; U+FFFE, U+FFFF; a lone surrogate).
     */
    public static boolean hasInvalidXmlChars(String text) {
        for (int i = 0; i < text.length(); ) {
            // codePointAt joins a valid surrogate pair into one value of at least 0x10000; a lone
            // surrogate comes back as itself, in 0xD800-0xDFFF, which no range accepts.
            int cp = text.codePointAt(i);
            boolean valid = cp == 0x9 || cp == 0xA || cp == 0xD
                    || (cp >= 0x20 && cp <= 0xD7FF)
                    || (cp >= 0xE000 && cp <= 0xFFFD)
                    || (cp >= 0x10000 && cp <= 0x10FFFF);
            if (!valid) {
                return true;
            }
            // Steps over both chars of a pair, so the low half is never read on its own.
            i += Character.charCount(cp);
        }
        return false;
    }
}
