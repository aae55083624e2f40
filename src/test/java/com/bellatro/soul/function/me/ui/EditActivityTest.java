/*
 * Exercises EditActivity, which shows either the intro field or the name field according to the
 * flag extra and returns the edit through the toolbar's right button. A non-blank intro comes back
 * trimmed, with RESULT_CODE_OK, under the intro extra. An emptied name or a whitespace-only intro
 * finishes with RESULT_CANCELED and no result intent.
 */
package com.bellatro.soul.function.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.bellatro.soul.base.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EditActivityTest extends ServerTest {

    /**
     * name is passed as given and may be null, as it is for the intro editor.
     */
    private static EditActivity open(String flag, String name) {
        return Robolectric.buildActivity(EditActivity.class,
                new Intent().putExtra("flag", flag).putExtra("name", name)).setup().get();
    }

    @Test
    public void introIsReturnedWithResult2333() {
        EditActivity edit = open("intro", null);
        assertEquals(View.VISIBLE, edit.edtIntro.getVisibility());
        assertEquals(View.GONE, edit.edtUsername.getVisibility());
        // The surrounding spaces are there to show that the returned text is trimmed.
        edit.edtIntro.setText(" 爱读书 ");
        edit.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(AppConfig.RESULT_CODE_OK, shadowOf(edit).getResultCode());
        assertEquals("爱读书", shadowOf(edit).getResultIntent().getStringExtra("intro"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void clearedNameOrBlankIntroReturnsNothingButFinishes() {
        EditActivity name = open("name", "陈默");
        assertEquals("陈默", name.edtUsername.getText().toString());
        name.imgClear.performClick();
        // Idling the main looper runs anything the clear tap queued before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", name.edtUsername.getText().toString());
        // An empty name is not returned: the activity still finishes, but with the default
        // canceled result.
        name.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(name).getResultCode());
        assertNull(shadowOf(name).getResultIntent());
        assertTrue(name.isFinishing());

        EditActivity intro = open("intro", null);
        intro.edtIntro.setText("   ");
        intro.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(intro).getResultCode());
        assertTrue(intro.isFinishing());
    }
}
