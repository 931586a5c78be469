/*
 * Measures and cuts text by display width, where a wide character counts as one unit and two
 * narrow characters count as one. It also writes a string to a file.
 */
package com.mt.marryyou.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TextFileUtils {
    /**
     * 按字符截断含有中文的字符串
     *
     * @param s     要截取的字符串
     * @param limit 字符数
     */
    public static String truncateByWidth(String s, int limit) {
        // limit is in width units. Example: "abcdefgh" with limit 2 has width 4, so it is cut.
        if (getDisplayWidth(s) > limit) {
            int pos = 0;
            // The first limit characters have a width of at most limit, because each character
            // adds at most one unit.
            String sub = s.substring(0, limit);
            int preWidth = getDisplayWidth(sub);
            // Grows one character at a time and stops at exactly limit, since no character adds
            // more than one unit; for "abcdefgh" that is "abc".
            while (preWidth < limit) {
                pos++;
                sub = s.substring(0, limit + pos);
                preWidth = getDisplayWidth(sub);
            }
            // One more character can still leave the width at limit when the last odd narrow
            // character gets a partner; "abcd" also has width 2 and is returned.
            String one = s.substring(0, limit + pos + 1);
            int nextWidth = getDisplayWidth(one);
            return nextWidth == limit ? one : sub;
        }
        return s;
    }

    public static int getDisplayWidth(String str) {
        int displayLength = 0;
        int chineseNum = 0;
        int englishNum = 0;
        for (int i = 0; i < str.length(); i++) {
            char temp = str.charAt(i);
            if (isWideChar(temp)) {
                chineseNum++;
            } else {
                englishNum++;
            }
        }
        // An odd narrow count rounds up: "abc" is 1 + 1 = 2 and "ab中" is 1 + 1 = 2.
        displayLength = chineseNum + englishNum / 2;
        if (englishNum % 2 != 0) {
            displayLength += 1;
        }
        return displayLength;
    }

    /**
     * 判断是否为中文（包含标点）
     */
    public static boolean isWideChar(char c) {
        // Every char from 0x0391 to 0xFFE5 counts as wide, not only CJK characters.
        if (c >= 0x0391 && c <= 0xFFE5) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 将字符串写入指定路径的文件
     */
    public static File writeStringToFile(String fileContent, String dest) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        // getBytes uses the platform default charset; a null fileContent throws here, before the
        // try.
        byte[] bs = fileContent.getBytes();
        try {
            file = new File(dest);
            // Missing parent directories are not created; that failure is caught below and only
            // printed.
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    // Closing the buffered stream flushes it and also closes the underlying
                    // FileOutputStream.
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return file;
    }
}
