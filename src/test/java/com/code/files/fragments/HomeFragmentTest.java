/*
 * Exercises the home screen inside the main activity. One answer fills the slider, Yojna, ads and
 * news sections, and sections with no items are hidden. An empty answer or a server error shows
 * the no-internet panel with its own message, and a missing network stops any request. The
 * view-all links, slides, ad cards and the toolbar action each open their matching screen. Tests
 * that change the answer call useAnswer before startMain, so the very first load already sees it.
 */
package com.code.files.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.activities.MainActivity;
import com.code.files.utils.AppTest;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

public class HomeFragmentTest extends AppTest {

    /**
     * Set by each test that starts the activity. The helpers below read views from it, so they
     * must not run before it is set.
     */
    MainActivity activity;

    private View view(int id) {
        return activity.findViewById(id);
    }

    private int count(int listId) {
        return ((RecyclerView) view(listId)).getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private MainActivity loadedHome() {
        activity = startMain();
        waitFor(() -> ((RecyclerView) view(R.id.recyclerViewNews)).getAdapter() != null);
        return activity;
    }

    @Test
    public void fillsEachSectionFromOneHomeRequestAndCyclesTheSlides() {
        loadedHome();
        View slide = ((SliderView) view(R.id.sliderView)).getChildAt(0);
        assertEquals("Plant a tree", ((TextView) slide.findViewById(R.id.title)).getText().toString());
        // These counts follow the default answer: three Yojna items, two ads and three news items.
        assertEquals(3, count(R.id.recyclerViewYojna));
        assertEquals(2, count(R.id.recyclerViewAds));
        assertEquals(3, count(R.id.recyclerViewNews));
        // Once loaded, every section's loading indicator and the no-internet panel must be hidden.
        for (int id : new int[]{R.id.sliderLoading, R.id.yojnaLoading, R.id.adsLoading, R.id.newsLoading, R.id.lytNoInternet}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }

        // Idling the main looper for exactly one cycle period moves the slider from the first
        // slide to the second. The same child view then shows the second slide's title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SliderView.CYCLE_MILLIS));
        assertEquals("Water for all", ((TextView) slide.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void hidesEmptySections() throws Exception {
        // Only news has items, so the slider layout, the Yojna and ads lists and their loading
        // indicators must all be hidden while the news list stays visible.
        useAnswer(200, "[{\"sliderList\":[],\"yojnaList\":[],\"adsList\":[],"
                + "\"newsList\":[{\"id\":1,\"title\":\"Only news\"}]}]");
        loadedHome();
        for (int id : new int[]{R.id.sliderLyt, R.id.recyclerViewYojna, R.id.yojnaLoading, R.id.recyclerViewAds, R.id.adsLoading}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
        assertEquals(View.VISIBLE, view(R.id.recyclerViewNews).getVisibility());
    }

    @Test
    public void anEmptyAnswerShowsNoData() throws Exception {
        useAnswer(200, "[]");
        activity = startMain();
        waitFor(() -> view(R.id.lytNoInternet).getVisibility() == View.VISIBLE);
        // An empty array counts as no data rather than as an error, so the no-data message shows
        // instead of try-again.
        assertEquals(activity.getString(R.string.no_data_msg), text(R.id.txtcheck));
    }

    @Test
    public void aServerErrorShowsTryAgainAndRetryLoadsAgain() throws Exception {
        useAnswer(500, "");
        activity = startMain();
        waitFor(() -> view(R.id.lytNoInternet).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.try_again_msg), text(R.id.txtcheck));

        // Points the app back at SERVER, so the retry gets the full answer and the panel hides
        // once the news list fills.
        useServer(SERVER.url());
        view(R.id.Retrybtn).performClick();
        waitFor(() -> ((RecyclerView) view(R.id.recyclerViewNews)).getAdapter() != null);
        assertEquals(View.GONE, view(R.id.lytNoInternet).getVisibility());
    }

    @Test
    public void withoutNetworkTheServerIsNotAsked() throws Exception {
        AtomicInteger requests = useAnswer(200, "[]");
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // A null active network is what the app reads as offline. The counter staying at zero
        // shows that both start-up and retry check the network before sending anything.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = startMain();
        idle();
        assertEquals(View.VISIBLE, view(R.id.lytNoInternet).getVisibility());
        assertEquals(activity.getString(R.string.no_internet_connection), text(R.id.txtcheck));
        view(R.id.Retrybtn).performClick();
        idle();
        assertEquals(0, requests.get());
    }

    @Test
    public void viewAllOpensEachListAndBackReturnsHome() {
        loadedHome();
        int[] links = {R.id.view_all_yojna, R.id.view_all_ads, R.id.view_all_news};
        Class<?>[] screens = {YojnaFragment.class, AdsFragment.class, NewsFragment.class};
        for (int i = 0; i < links.length; i++) {
            view(links[i]).performClick();
            assertEquals(screens[i], shown(activity).getClass());
            // Back returns home after each view-all, so each list screen has to be added to the
            // back stack.
            activity.onBackPressed();
            assertTrue(shown(activity) instanceof HomeFragment);
        }
    }

    @Test
    public void slidesAndAdCardsOpenTheirLinkOutside() {
        loadedHome();
        ((SliderView) view(R.id.sliderView)).getChildAt(0).performClick();
        Intent slide = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, slide.getAction());
        assertEquals("https://example.org/drive", slide.getDataString());

        item((RecyclerView) view(R.id.recyclerViewAds), 1).performClick();
        assertEquals("https://example.org/tractor", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLinkThatNoAppOpensLeavesTheAppRunning() {
        loadedHome();
        // With checkActivities on, starting a link that no app resolves fails. The home screen
        // must still be shown afterwards, so neither the slide click nor the ad click may let that
        // failure end the activity.
        shadowOf(activity.getApplication()).checkActivities(true);
        ((SliderView) view(R.id.sliderView)).getChildAt(0).performClick();
        item((RecyclerView) view(R.id.recyclerViewAds), 1).performClick();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void theNotificationActionOpensNotifications() {
        loadedHome();
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_notification, 0);
        assertTrue(shown(activity) instanceof NotificationFragment);
    }
}
