/*
 * Maps smiley keys to drawable ids once, when the class loads, and marks each key in a text with
 * an ImageSpan. The static block pairs each public static String field with the R$drawable field
 * of the same name, so a new smiley needs both a field here and a drawable with that name.
 * getSmiledText and containsKey only read the map the static block fills.
 */
package com.mt.marryyou.hx.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The chat's smileys: each is a short text key in square brackets (the field named after its
 * drawable, ee_1 to ee_35, holds it). getSmiledText draws every key of a text as its drawable; the
 * fields and the drawables (R.drawable.ee_N) are found by reflection.
 */
public class SmileUtils {
    public static final String ee_1 = "[e1]";
    public static final String ee_2 = "[e2]";
    public static final String ee_3 = "[e3]";
    public static final String ee_4 = "[e4]";
    public static final String ee_5 = "[e5]";
    public static final String ee_6 = "[e6]";
    public static final String ee_7 = "[e7]";
    public static final String ee_8 = "[e8]";
    public static final String ee_9 = "[e9]";
    public static final String ee_10 = "[e10]";
    public static final String ee_11 = "[e11]";
    public static final String ee_12 = "[e12]";
    public static final String ee_13 = "[e13]";
    public static final String ee_14 = "[e14]";
    public static final String ee_15 = "[e15]";
    public static final String ee_16 = "[e16]";
    public static final String ee_17 = "[e17]";
    public static final String ee_18 = "[e18]";
    public static final String ee_19 = "[e19]";
    public static final String ee_20 = "[e20]";
    public static final String ee_21 = "[e21]";
    public static final String ee_22 = "[e22]";
    public static final String ee_23 = "[e23]";
    public static final String ee_24 = "[e24]";
    public static final String ee_25 = "[e25]";
    public static final String ee_26 = "[e26]";
    public static final String ee_27 = "[e27]";
    public static final String ee_28 = "[e28]";
    public static final String ee_29 = "[e29]";
    public static final String ee_30 = "[e30]";
    public static final String ee_31 = "[e31]";
    public static final String ee_32 = "[e32]";
    public static final String ee_33 = "[e33]";
    public static final String ee_34 = "[e34]";
    public static final String ee_35 = "[e35]";

    /**
     * Maps key text to a drawable resource id. Only the static block writes it; afterwards it is
     * only read.
     */
    private static final Map<String, Integer> emoticons = new HashMap<String, Integer>();

    static {
        try {
            Class<?> drawables = Class.forName("com.marryyou.R$drawable");
            for (Field field : SmileUtils.class.getFields()) {
                // getFields returns only public fields, so this private map is never considered,
                // and the type test keeps out any constant that is not a String.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    // A missing drawable field throws and ends the loop, which keeps the entries
                    // put so far. The rest stay unmapped and show as plain text.
                    emoticons.put((String) field.get(null), drawables.getField(field.getName()).getInt(null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The text with every smiley key drawn as its image; other text, brackets included, stays. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // The spans go onto a new Spannable built from the text, and the result is returned.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        String s = text.toString();
        for (Map.Entry<String, Integer> entry : emoticons.entrySet()) {
            // Every key ends with "]", so "[e1]" never matches inside "[e10]", and the order of
            // the map entries therefore does not matter.
            int start = s.indexOf(entry.getKey());
            while (start != -1) {
                int end = start + entry.getKey().length();
                spannable.setSpan(new ImageSpan(context, entry.getValue()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching on from the end finds every occurrence that does not overlap:
                // "[e2][e2]" gets spans at 0-4 and 4-8.
                start = s.indexOf(entry.getKey(), end);
            }
        }
        return spannable;
    }

    public static boolean containsKey(String key) {
        return emoticons.containsKey(key);
    }
}
