/*
 * Checks the web view screen: the title extra becomes the toolbar title and the source_link extra
 * is the URL loaded. The progress bar follows the page client's start and finish calls, and
 * navigating up finishes the activity.
 */
package com.code.files.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.code.files.R;
import com.code.files.utils.AppTest;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebViewActivityTest extends AppTest {

    @Test
    public void loadsTheLinkUnderItsTitleAndGoesBack() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "Documents").putExtra("source_link", "https://example.org/farm/documents");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Documents", ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://example.org/farm/documents", shadowOf(webView).getLastLoadedUrl());

        View progressBar = activity.findViewById(R.id.progressBar);
        // The shadow web view never really loads a page. The client's callbacks are therefore
        // called by hand, to see the progress bar shown on start and hidden again on finish.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://example.org/farm/documents", null);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.org/farm/documents");
        assertEquals(View.GONE, progressBar.getVisibility());

        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }
}
