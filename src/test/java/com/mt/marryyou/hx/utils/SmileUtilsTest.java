package com.mt.marryyou.hx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spannable;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The smiley text rule: a smiley key (the text a smiley field holds, e.g. ee_7's) is drawn as one
 * image over exactly its characters; other bracketed text stays plain text.
 */
@RunWith(RobolectricTestRunner.class)
public class SmileUtilsTest {

    @Test
    public void smileyKeysBecomeImagesAndOtherTextStays() {
        String text = "hi " + SmileUtils.ee_7 + " [abcd]";
        Spannable smiled = SmileUtils.getSmiledText(RuntimeEnvironment.getApplication(), text);

        ImageSpan[] spans = smiled.getSpans(0, smiled.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, smiled.getSpanStart(spans[0]));
        assertEquals(3 + SmileUtils.ee_7.length(), smiled.getSpanEnd(spans[0]));
        assertEquals(text, smiled.toString());
        assertTrue(SmileUtils.containsKey(SmileUtils.ee_35));
        assertFalse(SmileUtils.containsKey("[abcd]"));
    }
}
