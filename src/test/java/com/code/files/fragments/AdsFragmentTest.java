/*
 * Reaches the ads screen through the home screen's view-all link once the home data has arrived.
 * It checks that the screen shows the two ads in a three-column grid, and that tapping an ad's
 * card starts a view intent for that ad's link.
 */
package com.code.files.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.activities.MainActivity;
import com.code.files.utils.AppTest;

import org.junit.Test;

public class AdsFragmentTest extends AppTest {

    @Test
    public void fillsAThreeColumnGridAndOpensAnAdOutside() {
        MainActivity activity = startMain();
        // The link is clicked only after the home news list has an adapter, which marks the home
        // answer as handled.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerViewNews)).getAdapter() != null);
        activity.findViewById(R.id.view_all_ads).performClick();
        RecyclerView grid = shown(activity).getView().findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());

        item(grid, 0).findViewById(R.id.adCard).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/seeds", intent.getDataString());
    }
}
