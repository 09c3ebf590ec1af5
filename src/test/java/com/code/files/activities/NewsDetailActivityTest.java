/*
 * Opens the news detail screen with an intent carrying the same extras the news list sends, then
 * checks what it shows. That covers title and date text, an HTML page built around the body for
 * the web view, a banner, and related news read from the test server. It also checks that a native
 * ad loads only once the reader scrolls to the bottom.
 */
package com.code.files.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.code.files.utils.AppTest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsDetailActivityTest extends AppTest {

    private NewsDetailActivity open(int id) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("id", id).putExtra("img", SERVER.url() + "img/news.png").putExtra("title", "Heavy Rain Alert")
                .putExtra("date", "2026-12-01").putExtra("news", "<p>Rain is expected.</p>");
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheNewsWithItsFontRelatedNewsAndAds() throws Exception {
        NewsDetailActivity activity = open(1);
        assertEquals("Heavy Rain Alert", activity.binding.newsTitle.getText().toString());
        assertEquals("2026-12-01", activity.binding.newsDate.getText().toString());
        String html = shadowOf(activity.binding.mWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<div><p>Rain is expected.</p></div>"));
        // The page names the font by its asset URL. Opening that asset proves the file exists in
        // the app's assets, so a renamed font fails here rather than silently falling back.
        assertTrue(html.contains("file:///android_asset/fonts/opensans.ttf"));
        activity.getAssets().open("fonts/opensans.ttf").close();
        assertTrue(activity.binding.adContainerView.getChildAt(0) instanceof AdView);

        waitFor(() -> activity.binding.recyclerView.getAdapter() != null);
        assertEquals(2, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());

        assertFalse(activity.isNativeAdLoaded);
        View content = activity.binding.nestedScrollView.getChildAt(0);
        // The native ad waits for the scroll view to reach its end. Making the content 5000 pixels
        // tall and laying it out again gives the view room to scroll, and scrolling to content
        // height minus view height lands exactly at the bottom.
        content.setMinimumHeight(5000);
        content.requestLayout();
        idle();
        activity.binding.nestedScrollView.scrollTo(0, content.getMeasuredHeight() - activity.binding.nestedScrollView.getMeasuredHeight());
        assertTrue(activity.isNativeAdLoaded);
    }

    @Test
    public void relatedNewsHidesWhenEmptyOrFailing() throws Exception {
        // An empty list with status 200 and a status 500 must both end with the related section
        // gone. Each pass opens a fresh activity.
        for (int status : new int[]{200, 500}) {
            useAnswer(status, "[]");
            NewsDetailActivity activity = open(1);
            waitFor(() -> activity.binding.lytRelated.getVisibility() == View.GONE);
        }
    }
}
