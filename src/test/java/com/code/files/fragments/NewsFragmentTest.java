/*
 * Opens the news list from the drawer, checks it holds three items, and narrows it to one with the
 * search field. It then checks that tapping that item starts the detail screen with its id, title,
 * date, image URL and HTML body as extras, the same extras NewsDetailActivityTest feeds in.
 */
package com.code.files.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.activities.MainActivity;
import com.code.files.activities.NewsDetailActivity;
import com.code.files.utils.AppTest;

import org.junit.Test;

public class NewsFragmentTest extends AppTest {

    @Test
    public void listsNewsSearchableByTitleAndOpensTheDetail() {
        MainActivity activity = startMain();
        pickDrawerItem(activity, R.id.nav_news);
        NewsFragment fragment = (NewsFragment) shown(activity);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());

        fragment.searchView.setQuery("rain", false);
        // The search goes through the adapter's filter, which publishes its result later, so the
        // test waits for the count to drop instead of reading it at once.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        item(list, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("id", 0));
        assertEquals("Heavy Rain Alert", intent.getStringExtra("title"));
        assertEquals("2026-12-01", intent.getStringExtra("date"));
        assertEquals(SERVER.url() + "img/news.png", intent.getStringExtra("img"));
        assertEquals("<p>Rain is expected in the <b>north</b> this week.</p>", intent.getStringExtra("news"));
    }
}
