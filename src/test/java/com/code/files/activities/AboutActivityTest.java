/*
 * Checks the about screen built by Robolectric: the first child of its layout root must be an
 * image with a drawable, and its direct text children must include the app name and the four about
 * texts. The action bar title must be the about string, and navigating up must finish the
 * activity.
 */
package com.code.files.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.files.R;
import com.code.files.utils.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class AboutActivityTest extends AppTest {

    @Test
    public void showsTheIconNameAndAboutTexts() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        // The layout's root view is the first child of android.R.id.content, and only its direct
        // children are scanned, so a text nested one level deeper would not be collected and its
        // check would fail.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        assertTrue(((ImageView) content.getChildAt(0)).getDrawable() != null);
        for (int id : new int[]{R.string.app_name, R.string.about_description, R.string.about_us_developer_name,
                R.string.about_us_email_text, R.string.about_us_contact_number}) {
            assertTrue(texts.contains(activity.getString(id)));
        }
        assertEquals(activity.getString(R.string.about_us), activity.getSupportActionBar().getTitle().toString());
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }
}
