/*
 * Follows a Yojna from the drawer's list to its pages screen and on to the web view. tapYojna
 * opens the list, optionally narrows it by search to one item, taps an item and returns the intent
 * that starts YojnaPagesActivity. The tests then build that activity from that very intent, so the
 * Yojna object reaches it as the serializable model_item extra.
 */
package com.code.files.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.activities.MainActivity;
import com.code.files.activities.WebViewActivity;
import com.code.files.activities.YojnaPagesActivity;
import com.code.files.models.Yojna;
import com.code.files.utils.AppTest;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class YojnaFragmentTest extends AppTest {

    /** Opens the Yojna list from the drawer and taps the item at position. */
    private Intent tapYojna(int position, String search) {
        MainActivity activity = startMain();
        pickDrawerItem(activity, R.id.nav_yojna);
        YojnaFragment fragment = (YojnaFragment) shown(activity);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        // The default answer holds three Yojna, and a search must cut the list down to exactly one
        // before the tap.
        assertEquals(3, list.getAdapter().getItemCount());
        if (search != null) {
            fragment.searchView.setQuery(search, false);
            waitFor(() -> list.getAdapter().getItemCount() == 1);
        }
        item(list, position).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(YojnaPagesActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aSearchedYojnaOpensItsPagesAndAPageOpensInTheWebView() {
        // FARM in upper case still matches the Farm Support Plan item.
        Intent intent = tapYojna(0, "FARM");
        assertEquals("Farm Support Plan", ((Yojna) intent.getSerializableExtra("model_item")).getYojna_title());

        YojnaPagesActivity pages = Robolectric.buildActivity(YojnaPagesActivity.class, intent).setup().get();
        assertEquals("Farm Support Plan", ((MaterialToolbar) pages.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView grid = pages.findViewById(R.id.recyclerView);
        // Pages are laid out two per row, and this Yojna has two pages. The second card opens the
        // web view with that page's title and link.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());

        item(grid, 1).findViewById(R.id.yojnaCard).performClick();
        Intent page = shadowOf(pages).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Documents", page.getStringExtra("title"));
        assertEquals("https://example.org/farm/documents", page.getStringExtra("source_link"));
    }

    @Test
    public void aYojnaWithoutPagesShowsNoDataWithoutRetry() {
        // Without a search, position 0 is a Yojna with no pages. Its pages screen shows the
        // no-data panel with the retry button hidden.
        Intent intent = tapYojna(0, null);
        YojnaPagesActivity pages = Robolectric.buildActivity(YojnaPagesActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, pages.findViewById(R.id.lytNoInternet).getVisibility());
        assertEquals(pages.getString(R.string.no_data_msg), ((TextView) pages.findViewById(R.id.txtcheck)).getText().toString());
        assertEquals(View.GONE, pages.findViewById(R.id.Retrybtn).getVisibility());
    }
}
