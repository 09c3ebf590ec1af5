/*
 * Hosts the app's navigation drawer and swaps content screens in one fragment container, sending
 * each drawer choice except exit through an interstitial-ad step before acting on it. onCreate
 * wires the toolbar, drawer toggle and item listener, adds the home fragment on a fresh start and
 * asks for notification permission on Android 13 and later. It then shows a banner, builds the ad
 * manager whose callback does the navigation, and preloads an interstitial.
 * onNavigationItemSelected passes a string key to showInterAdOnClick, and the InterAdListener
 * built in setAdsManager maps that same key to a fragment, an external action or AboutActivity.
 * Back closes the drawer, pops the back stack, or opens an exit dialog that releases ad objects
 * before finishing.
 */
package com.code.files.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.mediation.ads.MaxAdView;
import com.code.files.R;
import com.code.files.fragments.HomeFragment;
import com.code.files.fragments.NewsFragment;
import com.code.files.fragments.YojnaFragment;
import com.code.files.interfaces.InterAdListener;
import com.code.files.utils.AdsManager;
import com.code.files.utils.FcmReceiver;
import com.code.files.utils.Methods;
import com.code.files.utils.Prefs;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.ads.banner.Banner;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so it is shared by every MainActivity instance and reassigned on each onCreate.
     */
    public static FragmentManager fragmentManager;
    NavigationView navigationView;
    MaterialToolbar toolbar;
    DrawerLayout drawerLayout;
    FrameLayout adContainerView;
    /**
     * The instance that onNavigationItemSelected uses; it is assigned in setAdsManager, not by the
     * local AdsManager created in onCreate.
     */
    AdsManager adsManager;

    AdView bannerAdmob;
    com.facebook.ads.AdView bannerFb;
    MaxAdView maxBanner;
    Banner startAppBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        fragmentManager = getSupportFragmentManager();

        // A local that only initializes the ad SDKs; it is separate from the adsManager field.
        AdsManager adsManager = new AdsManager(this);
        adsManager.initializeAds();

        // FCM setup runs only while Prefs.isSubscribed returns false.
        if (!Prefs.isSubscribed(this)) {
            FcmReceiver.initFCM(this);
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adContainerView = findViewById(R.id.adContainerView);

        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout = findViewById(R.id.drawer_layout);

        // The toggle ties the drawer to the toolbar's menu icon; syncState after addDrawerListener
        // makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // Checks Home so the menu matches the HomeFragment shown at launch.
        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding again would put a second HomeFragment in the container.
        if (savedInstanceState == null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, new HomeFragment());
            ft.commit();
        }

        // POST_NOTIFICATIONS needs a runtime grant only from API 33 (Tiramisu), so older versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }

        // Order matters: the banner goes up, then setAdsManager fills the field that drawer clicks
        // rely on, then an interstitial is preloaded for the first click.
        updateAds();
        setAdsManager();
        AdsManager.loadInterAd(this);
    }

    /**
     * replace leaves one fragment in the container; the transaction is not added to the back
     * stack, so Back from here reaches the exit dialog rather than the previous screen.
     */
    private void displaySelectedFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.nav_home) {
            adsManager.showInterAdOnClick(this, "home");
        } else if (itemId == R.id.nav_yojna) {
            adsManager.showInterAdOnClick(this, "yojna");
        } else if (itemId == R.id.nav_news) {
            adsManager.showInterAdOnClick(this, "news");
        } else if (itemId == R.id.nav_feedback) {
            adsManager.showInterAdOnClick(this, "feedback");
        } else if (itemId == R.id.nav_rateapp) {
            adsManager.showInterAdOnClick(this, "rate");
        } else if (itemId == R.id.nav_shareapp) {
            adsManager.showInterAdOnClick(this, "share");
        } else if (itemId == R.id.nav_about) {
            adsManager.showInterAdOnClick(this, "about");
        } else if (itemId == R.id.nav_exit) {
            finish();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The case labels must match the keys sent by onNavigationItemSelected exactly; a key with no
     * case does nothing. This must run before any drawer click, since that handler calls the field
     * directly.
     */
    void setAdsManager() {
        adsManager = new AdsManager(this, new InterAdListener() {
            @Override
            public void onClick(String value) {
                switch (value) {
                    case "home":
                        displaySelectedFragment(new HomeFragment());
                        break;
                    case "yojna":
                        displaySelectedFragment(new YojnaFragment());
                        break;
                    case "news":
                        displaySelectedFragment(new NewsFragment());
                        break;
                    case "feedback":
                        Methods.sendEmail(MainActivity.this);
                        break;
                    case "rate":
                        Methods.ratePlayStore(MainActivity.this);
                        break;
                    case "share":
                        Methods.shareApp(MainActivity.this);
                        break;
                    case "about":
                        startActivity(new Intent(MainActivity.this, AboutActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Builds a full-screen exit dialog holding a large banner. Each of the three buttons destroys
     * that banner before dismissing, and only the exit button also destroys interstitials and
     * finishes the activity.
     */
    private void showExitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);

        ImageView close_btn = dialog.findViewById(R.id.close_btn);
        Button cancel_btn = dialog.findViewById(R.id.cancel_btn);
        Button exit_btn = dialog.findViewById(R.id.exit_btn);
        FrameLayout adContainerView = dialog.findViewById(R.id.adContainerView);

        AdsManager.showBigBannerAd(MainActivity.this, null, null, null, null, adContainerView);

        dialog.show();
        // Outside touches and Back are disabled, so the dialog closes only through its buttons,
        // each of which releases the banner.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The window is sized to fill the screen, and its background is made transparent so only
        // the layout's own shape is drawn.
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        close_btn.setOnClickListener(v -> {
            AdsManager.destroyBigBannerAds(null, null, null, null);
            dialog.dismiss();
        });
        cancel_btn.setOnClickListener(v -> {
            AdsManager.destroyBigBannerAds(null, null, null, null);
            dialog.dismiss();
        });
        exit_btn.setOnClickListener(v -> {
            AdsManager.destroyBigBannerAds(null, null, null, null);
            AdsManager.destroyInterAds();
            dialog.dismiss();
            finish();
        });
    }

    /**
     * Priority order: an open drawer closes first, then any back-stack entry is popped, and only
     * then does the exit dialog appear.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            showExitDialog();
        }
    }

    private void updateAds() {
        AdsManager.showBannerAd(this, bannerAdmob, bannerFb, maxBanner, startAppBanner, adContainerView);
    }

    /**
     * Banner and interstitial ad objects are released before the superclass tears the activity
     * down.
     */
    @Override
    protected void onDestroy() {
        AdsManager.destroyBannerAds(bannerAdmob, bannerFb, maxBanner, startAppBanner);
        AdsManager.destroyInterAds();
        super.onDestroy();
    }

}
