/*
 * Shows the pages of a Yojna object, passed as the serializable "model_item" extra, in a
 * two-column grid with banner and native ads. When the model has no pages, it reuses the
 * no-internet layout to show a no-data message with retry hidden and returns early, so no ads are
 * requested. The toolbar's up arrow goes through the same back handling as the system Back button,
 * and onDestroy releases the banner and native ad objects.
 */
package com.code.files.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.code.files.R;
import com.code.files.adapter.YojnaPagesAdapter;
import com.code.files.models.Yojna;
import com.code.files.models.YojnaPages;
import com.code.files.utils.AdsManager;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.startapp.sdk.ads.banner.Banner;

import java.util.List;

public class YojnaPagesActivity extends AppCompatActivity {
    MaterialToolbar toolbar;
    private RecyclerView recyclerView;
    FrameLayout adContainerView, adContainerNative;
    TextView view_all_news, txtcheck;
    RelativeLayout lytNoInternet;
    MaterialButton Retrybtn;

    AdView bannerAdmob;
    com.facebook.ads.AdView bannerFb;
    MaxAdView maxBanner;
    Banner startAppBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yojna_pages);

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adContainerView = findViewById(R.id.adContainerView);
        adContainerNative = findViewById(R.id.adContainerNative);
        view_all_news = findViewById(R.id.view_all_news);
        lytNoInternet = findViewById(R.id.lytNoInternet);
        txtcheck = findViewById(R.id.txtcheck);
        Retrybtn = findViewById(R.id.Retrybtn);

        Yojna model = (Yojna) getIntent().getExtras().getSerializable("model_item");
        // A null model skips the list but still falls through to updateAds.
        if (model != null) {
            List<YojnaPages> pageList = model.getYojna_pages();

            // The early return in this branch also skips updateAds, so an empty page list shows
            // only the message.
            if (pageList.isEmpty()) {
                lytNoInternet.setVisibility(View.VISIBLE);
                Retrybtn.setVisibility(View.GONE);
                txtcheck.setText(getString(R.string.no_data_msg));
                return;
            } else {
                setTitle(model.getYojna_title());

                recyclerView = findViewById(R.id.recyclerView);
                // Two columns, so pages fill the grid in rows of two.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                recyclerView.setItemAnimator(new DefaultItemAnimator());

                YojnaPagesAdapter yojnaPagesAdapter = new YojnaPagesAdapter(pageList);
                recyclerView.setAdapter(yojnaPagesAdapter);
            }
        }

        updateAds();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void updateAds() {
        AdsManager.showBannerAd(this, bannerAdmob, bannerFb, maxBanner, startAppBanner, adContainerView);
        AdsManager.showNativeAd(this, adContainerNative);
    }

    @Override
    protected void onDestroy() {
        AdsManager.destroyBannerAds(bannerAdmob, bannerFb, maxBanner, startAppBanner);
        AdsManager.destroyNativeAds();
        super.onDestroy();
    }
}
