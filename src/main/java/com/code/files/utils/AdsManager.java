/*
 * Puts four ad SDKs behind one set of calls. initializeAds starts the SDK named by adNetwork, and
 * every later switch branches on that same static value. Banners and native ads are built in code
 * and placed into a caller's FrameLayout, each with a release action keyed to its activity. The
 * destroy calls run only the actions whose activity is destroyed. One interstitial is held at a
 * time: showInterAdOnClick shows it if ready, then passes the caller's value to the
 * InterAdListener and loads the next.
 */
package com.code.files.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.code.files.R;
import com.code.files.interfaces.InterAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves the ads of one network at a time, chosen by adNetwork: AdMob (the default), Meta's
 * Audience Network, AppLovin MAX or StartApp. Callers hand in view fields that stay null, so the
 * banners, the interstitial and the native ads are kept here, each banner and native ad with the
 * activity it shows in, and released once that activity is destroyed.
 */
public class AdsManager {

    /**
     * The values adNetwork is compared with; any value other than the first three falls into the
     * AdMob branches through default.
     */
    static final String ADMOB = "admob", FACEBOOK = "facebook", APPLOVIN = "applovin", STARTAPP = "startapp";
    /**
     * Every switch here reads this mutable static, so a change applies to ads created after it,
     * while ads already held keep their own release actions.
     */
    static String adNetwork = ADMOB;

    /**
     * Unit ids for the default branches; ADMOB_BANNER serves both banner sizes.
     */
    static final String ADMOB_BANNER = "ca-app-pub-3940256099942544/6300978111";
    static final String ADMOB_INTER = "ca-app-pub-3940256099942544/1033173712";
    static final String ADMOB_NATIVE = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Audience Network takes a separate placement for the big banner, while AdMob reuses one unit
     * for both sizes.
     */
    static final String FB_BANNER = "YOUR_PLACEMENT_ID", FB_BIG_BANNER = "YOUR_PLACEMENT_ID";
    static final String FB_INTER = "YOUR_PLACEMENT_ID", FB_NATIVE = "YOUR_PLACEMENT_ID";
    /**
     * AppLovin's medium rectangle takes its own unit and format, apart from the banner unit.
     */
    static final String MAX_BANNER = "YOUR_AD_UNIT_ID", MAX_MREC = "YOUR_AD_UNIT_ID";
    static final String MAX_INTER = "YOUR_AD_UNIT_ID", MAX_NATIVE = "YOUR_AD_UNIT_ID";
    static final String STARTAPP_APP_ID = "YOUR_APP_ID";

    /**
     * Release action of each banner, paired with the activity showing it. The LinkedHashMap keeps
     * insertion order, so release runs the matching actions oldest first. Being static, the
     * entries outlive any AdsManager instance and span activities.
     */
    static final Map<Runnable, Activity> banners = new LinkedHashMap<>();
    static final Map<Runnable, Activity> natives = new LinkedHashMap<>();
    /**
     * Holds the release action of the latest big banner only, and each showBigBannerAd call
     * replaces it.
     */
    private static Runnable bigBanner;
    /**
     * The one interstitial of whichever SDK, typed Object so that showInterAdOnClick tells the
     * SDKs apart with instanceof instead of by adNetwork.
     */
    private static Object interAd;

    private final Context context;
    /**
     * Set only by the two-argument constructor, the one to use before showInterAdOnClick.
     */
    private InterAdListener interAdListener;

    public AdsManager(Context context) {
        this.context = context;
    }

    public AdsManager(Context context, InterAdListener interAdListener) {
        this.context = context;
        this.interAdListener = interAdListener;
    }

    /**
     * Call once before loading any ad; only the chosen network's SDK is started, so switching
     * adNetwork afterwards leaves the new network uninitialized.
     */
    public void initializeAds() {
        switch (adNetwork) {
            case FACEBOOK:
                AudienceNetworkAds.initialize(context);
                break;
            case APPLOVIN:
                AppLovinSdk.getInstance(context).setMediationProvider(AppLovinMediationProvider.MAX);
                // The completion callbacks here and for AdMob are empty, so nothing waits for
                // initialization to finish before loading ads.
                AppLovinSdk.initializeSdk(context, configuration -> {
                });
                break;
            case STARTAPP:
                StartAppAd.init(context, STARTAPP_APP_ID);
                break;
            default:
                MobileAds.initialize(context, status -> {
                });
        }
    }

    public static void showBannerAd(Activity activity, AdView bannerAdmob, com.facebook.ads.AdView bannerFb,
                                    MaxAdView maxBanner, Banner startAppBanner, FrameLayout adContainerView) {
        // Each call adds an entry, so an activity showing several banners gets several release
        // actions, all run once it is destroyed.
        banners.put(showBanner(activity, adContainerView, false), activity);
    }

    public static void showBigBannerAd(Activity activity, AdView bannerAdmob, com.facebook.ads.AdView bannerFb,
                                       MaxAdView maxBanner, Banner startAppBanner, FrameLayout adContainerView) {
        // The big banner is kept out of the banners map, so destroyBannerAds never releases it;
        // only destroyBigBannerAds does.
        bigBanner = showBanner(activity, adContainerView, true);
    }

    /**
     * Puts a banner of the chosen network, a medium rectangle when big, into the container, and
     * returns what releases it.
     */
    private static Runnable showBanner(Activity activity, FrameLayout container, boolean big) {
        View view;
        Runnable destroy;
        switch (adNetwork) {
            case FACEBOOK:
                // Placement and size both follow big: a rectangle 250 high or a banner 50 high.
                com.facebook.ads.AdView fb = new com.facebook.ads.AdView(activity, big ? FB_BIG_BANNER : FB_BANNER,
                        big ? com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250 : com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                fb.loadAd();
                view = fb;
                // The method reference binds this instance, so the returned action destroys
                // exactly the view made here.
                destroy = fb::destroy;
                break;
            case APPLOVIN:
                MaxAdView max = big ? new MaxAdView(MAX_MREC, MaxAdFormat.MREC, activity) : new MaxAdView(MAX_BANNER, activity);
                max.loadAd();
                view = max;
                destroy = max::destroy;
                break;
            case STARTAPP:
                Banner startApp = new Banner(activity);
                startApp.loadAd();
                view = startApp;
                destroy = startApp::destroy;
                break;
            default:
                AdView admob = new AdView(activity);
                // AdMob needs the size and unit id set before loadAd; MEDIUM_RECTANGLE is 300 by
                // 250 dp.
                admob.setAdSize(big ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER);
                admob.setAdUnitId(ADMOB_BANNER);
                admob.loadAd(new AdRequest.Builder().build());
                view = admob;
                destroy = admob::destroy;
        }
        // The view goes into the container at once, while the ad may still be loading, and
        // replaces whatever the container held.
        show(container, view);
        return destroy;
    }

    public static void destroyBannerAds(AdView bannerAdmob, com.facebook.ads.AdView bannerFb, MaxAdView maxBanner, Banner startAppBanner) {
        // Releases only banners whose activity reports isDestroyed(); a banner of an activity
        // still running stays in the map until a later call.
        release(banners);
    }

    public static void destroyBigBannerAds(AdView bannerAdmob, com.facebook.ads.AdView bannerFb, MaxAdView maxBanner, Banner startAppBanner) {
        // Runs whatever state its activity is in, and clearing the field makes a second call do
        // nothing.
        if (bigBanner != null) {
            bigBanner.run();
            bigBanner = null;
        }
    }

    public static void destroyNativeAds() {
        // StartApp native ads never enter natives, so this releases only Audience Network,
        // AppLovin and AdMob native ads.
        release(natives);
    }

    /**
     * Releases the ads whose activity is destroyed; those of the activities below it stay.
     */
    private static void release(Map<Runnable, Activity> ads) {
        // removeIf on the entry set deletes through the iterator, so entries can go while the map
        // is walked, with no ConcurrentModificationException.
        ads.entrySet().removeIf(entry -> {
            if (!entry.getValue().isDestroyed()) {
                return false;
            }
            entry.getKey().run();
            return true;
        });
    }

    /**
     * Replaces interAd with a new interstitial that is still loading, so a show right after finds
     * it not ready and goes straight to the listener.
     */
    public static void loadInterAd(Activity activity) {
        switch (adNetwork) {
            case FACEBOOK:
                com.facebook.ads.InterstitialAd fb = new com.facebook.ads.InterstitialAd(activity, FB_INTER);
                fb.loadAd();
                interAd = fb;
                break;
            case APPLOVIN:
                MaxInterstitialAd max = new MaxInterstitialAd(MAX_INTER, activity);
                max.loadAd();
                interAd = max;
                break;
            case STARTAPP:
                StartAppAd startApp = new StartAppAd(activity);
                startApp.loadAd();
                interAd = startApp;
                break;
            default:
                InterstitialAd admob = new InterstitialAd(activity);
                admob.setAdUnitId(ADMOB_INTER);
                admob.loadAd(new AdRequest.Builder().build());
                interAd = admob;
        }
    }

    /**
     * Shows the interstitial when one is ready and calls the listener with value once it closes;
     * with none ready, calls it at once. Either way the next interstitial is loaded after.
     */
    public void showInterAdOnClick(Activity activity, String value) {
        // The listener runs first and the next interstitial loads after, so the caller's action
        // never waits on that load.
        Runnable next = () -> {
            interAdListener.onClick(value);
            loadInterAd(activity);
        };
        // Each branch checks both the SDK type and readiness, so an ad that is held but not loaded
        // falls through to the final else.
        if (interAd instanceof InterstitialAd && ((InterstitialAd) interAd).isLoaded()) {
            InterstitialAd admob = (InterstitialAd) interAd;
            // The listener is replaced at each show, which binds next to this call's value and
            // activity.
            admob.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    next.run();
                }
            });
            admob.show();
        } else if (interAd instanceof com.facebook.ads.InterstitialAd && ((com.facebook.ads.InterstitialAd) interAd).isAdLoaded()) {
            com.facebook.ads.InterstitialAd fb = (com.facebook.ads.InterstitialAd) interAd;
            fb.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    next.run();
                }

                // Audience Network's listener interface requires every method, but only dismissal
                // matters here.
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            fb.show();
        } else if (interAd instanceof MaxInterstitialAd && ((MaxInterstitialAd) interAd).isReady()) {
            MaxInterstitialAd max = (MaxInterstitialAd) interAd;
            max.setListener(new MaxAdListener() {
                @Override
                public void onAdHidden(MaxAd ad) {
                    next.run();
                }

                // A display failure also runs next, so the caller's action still happens when the
                // ad cannot show.
                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    next.run();
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                }
            });
            max.showAd();
        } else if (interAd instanceof StartAppAd && ((StartAppAd) interAd).isReady()) {
            ((StartAppAd) interAd).showAd(next);
        } else {
            // Also the path when interAd is null, because instanceof is false for null.
            next.run();
        }
    }

    public static void destroyInterAds() {
        // Only Audience Network and AppLovin interstitials get destroy, but any kind is cleared,
        // so a show before the next loadInterAd goes straight to the listener.
        if (interAd instanceof com.facebook.ads.InterstitialAd) {
            ((com.facebook.ads.InterstitialAd) interAd).destroy();
        } else if (interAd instanceof MaxInterstitialAd) {
            ((MaxInterstitialAd) interAd).destroy();
        }
        interAd = null;
    }

    /**
     * Loads the chosen network's native ad and, once it arrives, shows it bound in that network's
     * layout (Audience Network renders its own template).
     */
    public static void showNativeAd(Activity activity, FrameLayout adContainerView) {
        switch (adNetwork) {
            case FACEBOOK:
                com.facebook.ads.NativeAd fb = new com.facebook.ads.NativeAd(activity, FB_NATIVE);
                fb.setAdListener(new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // render builds Audience Network's own view for the loaded ad, with the
                        // activity as its context.
                        show(adContainerView, com.facebook.ads.NativeAdView.render(activity, fb));
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                fb.loadAd();
                // Recorded before loading finishes, so an activity destroyed during loading still
                // has its ad released at the next destroyNativeAds.
                natives.put(fb::destroy, activity);
                break;
            case APPLOVIN:
                MaxNativeAdLoader loader = new MaxNativeAdLoader(MAX_NATIVE, activity);
                loader.setNativeAdListener(new MaxNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                        show(adContainerView, view);
                    }
                });
                // The binder maps the title, body and call-to-action ids of ads_native_max onto
                // the ad's assets, and the SDK fills that view and passes it to onNativeAdLoaded.
                loader.loadAd(new MaxNativeAdView(new MaxNativeAdViewBinder.Builder(R.layout.ads_native_max)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build(), activity));
                // The loader is what gets destroyed here, not the single ad or its view.
                natives.put(loader::destroy, activity);
                break;
            case STARTAPP:
                StartAppNativeAd startApp = new StartAppNativeAd(activity);
                // The view is built only inside the load callback, so the container stays as it
                // was until the ad arrives.
                startApp.loadAd(() -> {
                    // Inflated against the container for its layout parameters but not attached,
                    // since show adds it after clearing the container.
                    View view = activity.getLayoutInflater().inflate(R.layout.ads_native_startapp, adContainerView, false);
                    ((TextView) view.findViewById(R.id.title)).setText(startApp.getTitle());
                    ((TextView) view.findViewById(R.id.description)).setText(startApp.getDescription());
                    show(adContainerView, view);
                });
                break;
            default:
                // Unlike the other branches, the release action is recorded only when an ad
                // arrives, because the ad object exists only then.
                new AdLoader.Builder(activity, ADMOB_NATIVE).forUnifiedNativeAd(ad -> {
                    UnifiedNativeAdView view = (UnifiedNativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.ads_native_admob, adContainerView, false);
                    // Registering the asset views before setNativeAd lets the SDK track clicks and
                    // impressions on them.
                    view.setHeadlineView(view.findViewById(R.id.ad_headline));
                    view.setBodyView(view.findViewById(R.id.ad_body));
                    view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
                    ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
                    ((TextView) view.getBodyView()).setText(ad.getBody());
                    ((TextView) view.getCallToActionView()).setText(ad.getCallToAction());
                    view.setNativeAd(ad);
                    natives.put(ad::destroy, activity);
                    show(adContainerView, view);
                }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    private static void show(FrameLayout container, View ad) {
        // Clearing first keeps one ad per container, so a second call into the same container
        // replaces the first view.
        container.removeAllViews();
        container.addView(ad);
    }
}
