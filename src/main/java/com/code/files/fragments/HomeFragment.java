/*
 * Builds the home dashboard: an auto-cycling image slider and three lists, each with its own
 * loading placeholder, plus one shared panel for no connection, errors or no data. onCreateView
 * binds the views and wires the "view all" links and the notification menu action to fragment
 * swaps in the activity's container. It asks Presenter for the dashboard only when the network is
 * up. Through the HomeListener callbacks, showLoading and hideLoading switch all four sections
 * between placeholder and content together. setListing fills each section from the first Home
 * element and hides any section whose list is empty.
 */
package com.code.files.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.activities.MainActivity;
import com.code.files.adapter.AdsAdapter;
import com.code.files.adapter.NewsAdapter;
import com.code.files.adapter.SliderAdapter;
import com.code.files.adapter.YojnaAdapter;
import com.code.files.interfaces.HomeListener;
import com.code.files.models.Ads;
import com.code.files.models.Home;
import com.code.files.models.News;
import com.code.files.models.Slider;
import com.code.files.models.Yojna;
import com.code.files.utils.Methods;
import com.code.files.utils.Presenter;
import com.google.android.material.button.MaterialButton;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements HomeListener {
    /**
     * Created in onCreateView from mContext and reused by the retry handler, the start-up check
     * and onErrorLoading.
     */
    Methods methods;
    Presenter presenter;
    RelativeLayout lytNoInternet, sliderLyt;
    TextView txtcheck, view_all_yojna, view_all_news, view_all_ads;
    MaterialButton Retrybtn;
    Context mContext;
    ProgressBar newsLoading;
    LinearLayout yojnaLoading, adsLoading;
    FrameLayout sliderLoading;

    SliderView sliderView;
    RecyclerView recyclerViewYojna, recyclerViewAds, recyclerViewNews;
    /**
     * These start empty and are replaced by the lists from the dashboard response in setListing.
     */
    List<Slider> sliderArrayList = new ArrayList<>();
    List<Yojna> yojnaArrayList = new ArrayList<>();
    List<Ads> adsArrayList = new ArrayList<>();
    List<News> newsArrayList = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        Methods.getActionBar(getActivity()).setTitle(getString(R.string.app_name));

        // Initialising variables
        methods = new Methods(mContext);
        presenter = new Presenter(this);
        sliderView = view.findViewById(R.id.sliderView);
        sliderLoading = view.findViewById(R.id.sliderLoading);
        sliderLyt = view.findViewById(R.id.sliderLyt);
        recyclerViewYojna = view.findViewById(R.id.recyclerViewYojna);
        yojnaLoading = view.findViewById(R.id.yojnaLoading);
        recyclerViewAds = view.findViewById(R.id.recyclerViewAds);
        adsLoading = view.findViewById(R.id.adsLoading);
        view_all_yojna = view.findViewById(R.id.view_all_yojna);
        view_all_ads = view.findViewById(R.id.view_all_ads);
        view_all_news = view.findViewById(R.id.view_all_news);
        recyclerViewNews = view.findViewById(R.id.recyclerViewNews);
        newsLoading = view.findViewById(R.id.newsLoading);
        lytNoInternet = view.findViewById(R.id.lytNoInternet);
        txtcheck = view.findViewById(R.id.txtcheck);
        Retrybtn = view.findViewById(R.id.Retrybtn);

        // Each link replaces the content of fragment_container through the activity's static
        // fragmentManager. The transaction goes on the back stack, so Back returns to this
        // dashboard.
        view_all_yojna.setOnClickListener(view1 -> MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new YojnaFragment())
                .addToBackStack(null).commit());

        view_all_ads.setOnClickListener(view1 -> MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container,new AdsFragment())
                .addToBackStack(null).commit());

        view_all_news.setOnClickListener(view1 -> MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new NewsFragment())
                .addToBackStack(null).commit());

        // Retries only when a connection exists; otherwise the panel stays up unchanged.
        Retrybtn.setOnClickListener(v -> {
            if (methods.isNetworkAvailable())
                presenter.getHomeDashboard();
        });

        // Without a connection no request is made at all. The panel shows the no-internet text
        // straight away instead of waiting for an error callback.
        if (methods.isNetworkAvailable())
            presenter.getHomeDashboard();
        else {
            txtcheck.setText(getString(R.string.no_internet_connection));
            lytNoInternet.setVisibility(View.VISIBLE);
        }

        // The notification action of onCreateOptionsMenu below is the way to NotificationFragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // When the fragment has no context, the menu is left untouched and super is not called.
        if (getContext() != null) {
            // Clearing first drops items added by the activity or by an earlier fragment, so only
            // the notification action shows.
            menu.clear();
            menuInflater.inflate(R.menu.menu_notification, menu);

            MenuItem notificationItem = menu.findItem(R.id.action_notification);
            notificationItem.setOnMenuItemClickListener(
                    new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new NotificationFragment())
                                    .addToBackStack(null).commit();
                            // Returning false leaves the click unconsumed, so the normal
                            // onOptionsItemSelected handling still runs after the fragment swap.
                            return false;
                        }
                    });

            super.onCreateOptionsMenu(menu, menuInflater);
        }
    }

    /**
     * The Loading indicator is visible.
     */
    @Override
    public void showLoading() {
        // All four sections switch as a group. The panel is hidden so that a retry clears the text
        // of an earlier error.
        lytNoInternet.setVisibility(View.GONE);
        sliderLyt.setVisibility(View.GONE);
        recyclerViewYojna.setVisibility(View.GONE);
        recyclerViewAds.setVisibility(View.GONE);
        recyclerViewNews.setVisibility(View.GONE);
        sliderLoading.setVisibility(View.VISIBLE);
        yojnaLoading.setVisibility(View.VISIBLE);
        adsLoading.setVisibility(View.VISIBLE);
        newsLoading.setVisibility(View.VISIBLE);
    }

    /**
     * The Loading indicator is hidden.
     */
    @Override
    public void hideLoading() {
        // This is the reverse of showLoading. Sections that turn out empty are hidden again by
        // setListing.
        lytNoInternet.setVisibility(View.GONE);
        sliderLoading.setVisibility(View.GONE);
        yojnaLoading.setVisibility(View.GONE);
        adsLoading.setVisibility(View.GONE);
        newsLoading.setVisibility(View.GONE);
        sliderLyt.setVisibility(View.VISIBLE);
        recyclerViewYojna.setVisibility(View.VISIBLE);
        recyclerViewAds.setVisibility(View.VISIBLE);
        recyclerViewNews.setVisibility(View.VISIBLE);
    }

    //If any error occurred during Api parsing
    @Override
    public void onErrorLoading(String message) {
        String text;
        // As in the other list screens, the message argument is ignored. The text depends only on
        // whether the network is available at the moment of the error.
        if (!methods.isNetworkAvailable()) {
            text = getString(R.string.no_internet_connection);
        } else {
            text = getString(R.string.try_again_msg);
        }
        txtcheck.setText(text);
        lytNoInternet.setVisibility(View.VISIBLE);
    }

    // Once the Dashboard is loaded
    @Override
    public void setListing(List<Home> list) {

        // An empty response shows the no-data message in the panel instead. Only the first Home
        // element is read, so any further elements have no effect.
        if (!list.isEmpty()) {
            if (!list.get(0).getSliderList().isEmpty()) {
                sliderArrayList = list.get(0).getSliderList();
                // A new slider adapter is built on each call, and auto cycling starts once it is
                // attached.
                SliderAdapter adapter = new SliderAdapter(getContext());
                adapter.renewItems(sliderArrayList);
                sliderView.setSliderAdapter(adapter);
                adapter.notifyDataSetChanged();
                sliderView.startAutoCycle();
                sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                Log.d("GetAppData", "Slider data is available");
            } else {
                Log.d("GetAppData", "Slider data is not available");
                // Only the slider container is hidden here; sliderLoading keeps the visibility the
                // loading callbacks gave it.
                sliderLyt.setVisibility(View.GONE);
            }

            if (!list.get(0).getYojnaList().isEmpty()){
                yojnaArrayList = list.get(0).getYojnaList();
                YojnaAdapter adapter = new YojnaAdapter(yojnaArrayList, true);
                // With horizontal orientation, the span count of 2 means two rows that scroll
                // sideways. Items fill column by column: 5 items take three columns, and the last
                // column holds one item.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewYojna.setLayoutManager(gridLayoutManager);
                recyclerViewYojna.setAdapter(adapter);
                Log.d("GetAppData", "Yojna data is available");
            } else {
                Log.d("GetAppData", "Yojna data is not available");
                recyclerViewYojna.setVisibility(View.GONE);
                yojnaLoading.setVisibility(View.GONE);
            }

            if (!list.get(0).getAdsList().isEmpty()){
                adsArrayList = list.get(0).getAdsList();
                // The true flag selects the strip form used on this dashboard; the full ads screen
                // passes false.
                AdsAdapter adapter = new AdsAdapter(adsArrayList, true);
                recyclerViewAds.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recyclerViewAds.setItemAnimator(new DefaultItemAnimator());
                recyclerViewAds.setAdapter(adapter);
                // Unlike the other sections, this branch makes its list visible and hides its
                // placeholder itself.
                recyclerViewAds.setVisibility(View.VISIBLE);
                adsLoading.setVisibility(View.GONE);
                Log.d("GetAppData", "Ads data is available");
            } else {
                Log.d("GetAppData", "Ads data is not available");
                // An empty section hides both its list and its placeholder, so neither takes up
                // space.
                recyclerViewAds.setVisibility(View.GONE);
                adsLoading.setVisibility(View.GONE);
            }


            if (!list.get(0).getNewsList().isEmpty()){
                newsArrayList = list.get(0).getNewsList();
                NewsAdapter adapter = new NewsAdapter(newsArrayList);
                recyclerViewNews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerViewNews.setItemAnimator(new DefaultItemAnimator());
                recyclerViewNews.setAdapter(adapter);
                Log.d("GetAppData", "News data is available");
            } else {
                Log.d("GetAppData", "News data is not available");
                recyclerViewNews.setVisibility(View.GONE);
                newsLoading.setVisibility(View.GONE);
            }
        } else {
            // The same panel serves for empty data, and its Retry button requests the dashboard
            // again when online.
            lytNoInternet.setVisibility(View.VISIBLE);
            txtcheck.setText(getString(R.string.no_data_msg));
        }
    }
}
