/*
 * Checks that Prefs keeps one int for each pair of file name and key. The default comes back until
 * a value is set, set reports true, and a set value comes back only for its own pair.
 */
package com.code.files.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PrefsTest extends AppTest {

    @Test
    public void storesAnIntPerFileAndKey() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(-1, Prefs.getPreferenceOfPDF(context, "book.pdf", "page", -1));
        assertTrue(Prefs.setPreferenceOfPDF(context, "book.pdf", "page", 12));
        assertEquals(12, Prefs.getPreferenceOfPDF(context, "book.pdf", "page", -1));
        // The same key under another file, and another key under the same file, both still give
        // the default.
        assertEquals(-1, Prefs.getPreferenceOfPDF(context, "other.pdf", "page", -1));
        assertEquals(-1, Prefs.getPreferenceOfPDF(context, "book.pdf", "zoom", -1));
    }
}
