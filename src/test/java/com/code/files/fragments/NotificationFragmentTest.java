/*
 * Places the notification screen into the main activity's fragment container and checks its list
 * order, search, link handling, no-network panel and failure handling. open replaces the shown
 * fragment through the static fragmentManager, so startMain must run before it. Most tests set
 * their answer with useAnswer before the screen reads. The network test instead swaps the active
 * network out and back.
 */
package com.code.files.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.activities.MainActivity;
import com.code.files.activities.WebViewActivity;
import com.code.files.utils.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationFragmentTest extends AppTest {

    MainActivity activity;

    private NotificationFragment open() {
        activity = startMain();
        MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new NotificationFragment()).commit();
        return (NotificationFragment) shown(activity);
    }

    private String title(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.noticationTitle)).getText().toString();
    }

    @Test
    public void listsNewestFirstSearchesAndOpensOnlyLinkedOnes() {
        NotificationFragment fragment = open();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // Newest first: the item at 0 is Rain alert, and Welcome sits last at position 2.
        assertEquals("Rain alert", title(list, 0));
        assertEquals("Welcome", title(list, 2));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.progressBar).getVisibility());

        // Only linked items get a click listener. Item 2 has none, while item 1 opens its link in
        // the web view screen through the source_link extra.
        assertFalse(item(list, 2).hasOnClickListeners());
        item(list, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/farm/apply", intent.getStringExtra("source_link"));

        // Upper-case RAIN still finds Rain alert.
        fragment.searchView.setQuery("RAIN", false);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Rain alert", title(list, 0));
    }

    @Test
    public void withoutNetworkShowsThePanelAndRetryReads() {
        ConnectivityManager manager = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored before retry. Setting a null active
        // network is what makes the screen show its offline panel.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        NotificationFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.lytNoInternet).getVisibility());

        shadowOf(manager).setActiveNetworkInfo(network);
        fragment.getView().findViewById(R.id.Retrybtn).performClick();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.lytNoInternet).getVisibility());
    }

    @Test
    public void aReadThatEndsAfterTheScreenClosesIsDropped() throws Exception {
        // This test builds the activity itself with a controller, so it can destroy it while the
        // read is still under way.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AtomicInteger requests = useAnswer(500, "");
        // commitNow starts the fragment, and with it the read, before the activity is taken down.
        // The answer is a 500, so a delivered result would end in a toast.
        MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new NotificationFragment()).commitNow();
        controller.pause().stop().destroy();
        waitFor(() -> requests.get() == 1);
        // After the request is counted, the loop gives the failing answer about 200 ms to come
        // back. No toast may appear, because the screen is already gone.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedReadShowsAToast() throws Exception {
        useAnswer(500, "");
        NotificationFragment fragment = open();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Fail to get data.", ShadowToast.getTextOfLatestToast());
        // A failed read leaves the list without any adapter.
        assertNull(((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter());
    }
}
