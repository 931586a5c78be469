/*
 * Drives the automatic-greeting flow through the real screens under Robolectric. A registered,
 * logged-in user opens the setup screen, follows its edit control to the editor, and the editor's
 * result is handed back to the setup screen by hand through the shadow activity. Saving is
 * followed by a wait for the setup screen to finish. The test then checks the stored preference,
 * and a second open checks that the server's answer marks the own greeting as chosen.
 */
package com.mt.marryyou.module.msg;

import static com.mt.marryyou.ServerSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.module.msg.view.EditHelloActivity;
import com.mt.marryyou.module.msg.view.SetupHelloActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The automatic greeting: write one's own greeting in the editor, choose it and save; the server
 * keeps it and the chat greeting preference holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    /**
     * Starts the setup screen and idles the main looper until its list has rows. The loop is
     * capped at 1000 passes, so a stalled load ends in the assertion rather than a hang. Both
     * opens in the test rely on exactly three server greetings.
     */
    private static SetupHelloActivity open() {
        SetupHelloActivity setup = ServerSession.start(SetupHelloActivity.class, new Intent());
        ListView list = (ListView) setup.findViewById(R.id.lv);
        for (int i = 0; i < 1000 && list.getAdapter().getCount() == 0; i++) {
            idle();
        }
        assertEquals(3, list.getAdapter().getCount()); // the server's greetings; one's own is apart
        return setup;
    }

    @Test
    public void ownGreeting() {
        session.registerUser("13900000021", "pw");
        session.loginAs("13900000021", "pw");
        SetupHelloActivity setup = open();

        // The click only requests the editor. nextStarted yields its intent, which is then started
        // by hand so the same intent can be used to carry the result back.
        setup.findViewById(R.id.tv_content_op).performClick();
        Intent edit = ServerSession.nextStarted();
        assertEquals(EditHelloActivity.class.getName(), edit.getComponent().getClassName());
        EditHelloActivity editor = ServerSession.start(EditHelloActivity.class, edit);
        ((EditText) editor.findViewById(R.id.et_hello)).setText("  你好，我也喜欢旅行 ");
        // The text was entered with leading and trailing spaces, while the later checks expect it
        // trimmed, so the save path must trim.
        editor.findViewById(R.id.tv_right).performClick();
        ShadowActivity shadowEditor = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, shadowEditor.getResultCode());
        // Delivers the editor's result code and data to the setup screen against the original edit
        // intent.
        shadowOf(setup).receiveResult(edit, shadowEditor.getResultCode(), shadowEditor.getResultIntent());
        assertEquals("你好，我也喜欢旅行", ((TextView) setup.findViewById(R.id.tv_content)).getText().toString());

        idle(); // ButterKnife lets the next click through once the main looper has run
        setup.findViewById(R.id.tv_right).performClick();
        // The save goes to the server, and the test takes the activity finishing as the sign that
        // the save is done.
        for (int i = 0; i < 1000 && !setup.isFinishing(); i++) {
            idle();
        }
        assertTrue(setup.isFinishing());
        assertEquals("你好，我也喜欢旅行", ServerSession.pref("pref_key_chat_hello"));

        // opened again, the server's answer shows the own greeting chosen
        SetupHelloActivity again = open();
        // A fresh screen shows the own greeting in tv_content and its select flag activated, which
        // can only come from what the server stored.
        assertEquals("你好，我也喜欢旅行", ((TextView) again.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(again.findViewById(R.id.iv_flag_select).isActivated());
    }
}
