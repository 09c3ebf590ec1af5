/*
 * Drives the main activity through startMain and checks its start-up state, drawer navigation,
 * outside actions and back-button handling. Each test works on a fresh activity. The push-topic
 * tests clear the Firebase instances first, then read the shared preferences file named
 * com.google.android.gms.appid to see what start-up asked for. Start-up also queues the
 * notification permission request as a started activity. So tests that read started intents take
 * that one off the queue first, and each later assertion then reads the next started intent in
 * order.
 */
package com.code.files.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.code.files.BuildConfig;
import com.code.files.R;
import com.code.files.fragments.HomeFragment;
import com.code.files.fragments.NewsFragment;
import com.code.files.fragments.YojnaFragment;
import com.code.files.utils.AppTest;
import com.code.files.utils.Prefs;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MainActivityTest extends AppTest {

    /**
     * Runs pending main-thread work before reading, so requests posted during start-up have
     * reached the preferences. The whole map is turned into one string so a plain contains check
     * searches keys and values alike.
     */
    private static String topicRequests(Context context) {
        idle();
        return String.valueOf(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).getAll());
    }

    @Test
    public void startsWithToolbarDrawerHomeBannerPermissionAndPushTopic() {
        // Firebase keeps its app instances across tests; clearing them makes this start create its
        // instance again, so its topic request is written anew.
        FirebaseApp.clearInstancesForTest();
        MainActivity activity = startMain();
        assertEquals(activity.findViewById(R.id.toolbar), activity.toolbar);
        // The drawer menu holds eight entries, so adding or removing one changes this count.
        assertEquals(8, ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().size());
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(((FrameLayout) activity.findViewById(R.id.adContainerView)).getChildAt(0) instanceof AdView);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(topicRequests(activity).contains("S!all"));
    }

    @Test
    public void aSubscribedAppAsksForNoTopic() {
        FirebaseApp.clearInstancesForTest();
        Context context = RuntimeEnvironment.getApplication();
        // The subscribed flag is set before the activity starts, and no S!all text may appear
        // afterwards. The activity must therefore read this flag before it asks for the topic.
        Prefs.setSubscribed(context, true);
        startMain();
        assertFalse(topicRequests(context).contains("S!all"));
    }

    @Test
    public void drawerItemsSwapScreensAndStartTheirActions() {
        MainActivity activity = startMain();
        pickDrawerItem(activity, R.id.nav_yojna);
        assertTrue(shown(activity) instanceof YojnaFragment);
        pickDrawerItem(activity, R.id.nav_news);
        assertTrue(shown(activity) instanceof NewsFragment);
        pickDrawerItem(activity, R.id.nav_home);
        assertTrue(shown(activity) instanceof HomeFragment);
        // Returning home leaves the back stack empty, so switching screens from the drawer adds no
        // back-stack entries.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        shadowOf(activity).getNextStartedActivity(); // the permission request

        pickDrawerItem(activity, R.id.nav_feedback);
        // Feedback and share wrap their real intent in the started intent's EXTRA_INTENT, while
        // rate starts its view intent directly.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@example.org", mail.getDataString());
        pickDrawerItem(activity, R.id.nav_rateapp);
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(activity).getNextStartedActivity().getDataString());
        pickDrawerItem(activity, R.id.nav_shareapp);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_app_text)));
        pickDrawerItem(activity, R.id.nav_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pickDrawerItem(activity, R.id.nav_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheWebPageWithoutAStoreApp() {
        MainActivity activity = startMain();
        String page = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web page resolves to an activity. checkActivities makes starting an intent that
        // nothing resolves fail, so the store link cannot open and the rate action has to fall
        // back to the page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).getNextStartedActivity(); // the permission request

        pickDrawerItem(activity, R.id.nav_rateapp);
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it instead of asking to exit. The closing slide runs
        // on the looper's clock, so a second of idle time is let pass.
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that ends the closing slide
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // No dialog may exist yet, because the first back press was used up by closing the drawer.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Each button gets its own back press and its own dialog. Close and cancel only dismiss
        // the dialog, and the activity finishes only for exit, so exit has to come last in this
        // array.
        for (int button : new int[]{R.id.close_btn, R.id.cancel_btn, R.id.exit_btn}) {
            activity.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            AdView bigBanner = (AdView) ((FrameLayout) dialog.findViewById(R.id.adContainerView)).getChildAt(0);
            // The exit dialog carries its own banner in the medium-rectangle size.
            assertEquals(AdSize.MEDIUM_RECTANGLE, bigBanner.getAdSize());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(button == R.id.exit_btn, activity.isFinishing());
        }
    }
}
