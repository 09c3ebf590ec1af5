/*
 * For every ad network AdsManager can be set to, checks that MainActivity and its exit dialog both
 * hold that network's banner class. It also checks that drawer navigation and the exit button
 * still work next to the ads. Finally, it checks that destroying an activity removes it from
 * AdsManager's banner and native maps, while an activity that is still alive keeps its entries.
 */
package com.code.files.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.code.files.R;
import com.code.files.activities.MainActivity;
import com.code.files.activities.YojnaPagesActivity;
import com.code.files.fragments.NewsFragment;
import com.code.files.models.Yojna;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AdsManagerTest extends AppTest {

    /**
     * Relies on the ad view being the first child. On an empty container getChildAt(0) gives null,
     * and getClass then throws NullPointerException.
     */
    private static Class<?> adIn(FrameLayout container) {
        return container.getChildAt(0).getClass();
    }

    @Test
    public void eachNetworkServesItsBannersAndEveryClickStillArrives() {
        // The arrays are paired by index, so networks[i] must produce a view of class banners[i];
        // both need the same length and order.
        String[] networks = {AdsManager.ADMOB, AdsManager.FACEBOOK, AdsManager.APPLOVIN, AdsManager.STARTAPP};
        Class<?>[] banners = {AdView.class, com.facebook.ads.AdView.class, MaxAdView.class, Banner.class};
        for (int i = 0; i < networks.length; i++) {
            // Set before the activity is built, so the assertion below sees what setup placed for
            // this network and not for the previous one.
            AdsManager.adNetwork = networks[i];
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            assertEquals(banners[i], adIn(activity.findViewById(R.id.adContainerView)));
            pickDrawerItem(activity, R.id.nav_news);
            assertTrue(shown(activity) instanceof NewsFragment);

            // The test expects Back to open an exit dialog rather than finish, and reads it back
            // as the most recently shown dialog.
            activity.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(banners[i], adIn(dialog.findViewById(R.id.adContainerView)));
            dialog.findViewById(R.id.exit_btn).performClick();
            assertTrue(activity.isFinishing());
            // The activity is taken all the way through destroy, because the release checked next
            // is expected at that point.
            controller.pause().stop().destroy();
            // The activity is looked for among the map's values, so this fails if any entry still
            // refers to it.
            assertFalse(AdsManager.banners.containsValue(activity));
        }
    }

    @Test
    public void releasesOnlyTheAdsOfTheDestroyedActivity() {
        AdsManager.adNetwork = AdsManager.FACEBOOK;
        // MainActivity stays alive through the whole test, so the last assertion can show that its
        // banner survives another activity's destroy.
        MainActivity main = startMain();
        // The smallest Yojna, with one page, that YojnaPagesActivity is given through its
        // model_item extra.
        Yojna yojna = new Gson().fromJson("{\"yojna_title\":\"T\",\"yojna_pages\":[{\"title\":\"P\"}]}", Yojna.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YojnaPagesActivity.class).putExtra("model_item", yojna);
        ActivityController<YojnaPagesActivity> pages = Robolectric.buildActivity(YojnaPagesActivity.class, intent).setup();
        assertTrue(AdsManager.banners.containsValue(pages.get()));
        assertTrue(AdsManager.natives.containsValue(pages.get()));

        pages.pause().stop().destroy();
        assertFalse(AdsManager.banners.containsValue(pages.get()));
        assertFalse(AdsManager.natives.containsValue(pages.get()));
        assertTrue(AdsManager.banners.containsValue(main));
    }
}
