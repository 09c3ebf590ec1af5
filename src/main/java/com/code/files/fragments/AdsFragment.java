/*
 * Shows the list of Ads records in a three-column grid, with a progress bar while loading and a
 * panel with a message and a Retry button when loading fails. The fragment passes itself to
 * Presenter as the AdsListener and starts the request from onCreateView. The four listener
 * callbacks then decide which of the grid, the progress bar and the panel is visible, and they
 * install the received list. mContext, saved in onAttach, feeds the network checks in the retry
 * handler and in the error callback.
 */
package com.code.files.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.adapter.AdsAdapter;
import com.code.files.interfaces.AdsListener;
import com.code.files.models.Ads;
import com.code.files.utils.Methods;
import com.code.files.utils.Presenter;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class AdsFragment extends Fragment implements AdsListener {

    Context mContext;
    ProgressBar progressBar;
    RelativeLayout lytNoInternet;
    TextView txtcheck;
    RecyclerView recyclerView;
    AdsAdapter adapter;
    Presenter presenter;

    public AdsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building Methods instances later, because the retry click and the error
        // callback both run after attach.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ads, container, false);
        Methods.getActionBar(getActivity()).setTitle(getString(R.string.advertisement));
        presenter = new Presenter(this);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        lytNoInternet = view.findViewById(R.id.lytNoInternet);
        txtcheck =view.findViewById(R.id.txtcheck);
        //Retry button to retry loading the ads list.
        MaterialButton Retrybtn = view.findViewById(R.id.Retrybtn);
        // Without a network connection the click does nothing, and the error panel stays as it is.
        Retrybtn.setOnClickListener(v -> {
            Methods methods = new Methods(mContext);
            if (methods.isNetworkAvailable())
                presenter.getAds();

        });
        presenter.getAds();
        // This screen adds no options menu items.
        setHasOptionsMenu(false);
        return view;
    }

    /**
     * The Loading indicator is visible.
     */
    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        lytNoInternet.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The Loading indicator is hidden.
     */
    @Override
    public void hideLoading() {
        lytNoInternet.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onErrorLoading(String message) {

        String text;
        // The message passed in is never shown. The text depends only on the network state: with
        // no connection it is the no-internet string, otherwise the try-again string.
        Methods methods = new Methods(mContext);
        if (!methods.isNetworkAvailable()) {
            text = getString(R.string.no_internet_connection);
        } else {
            text = getString(R.string.try_again_msg);
        }
        txtcheck.setText(text);
        // Only the panel is made visible. The grid and the progress bar keep whatever visibility
        // the other callbacks last gave them.
        lytNoInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListing(List<Ads> list) {
        // Each call builds a new adapter and replaces the previous one. The false flag marks this
        // full-grid use, while the home screen passes true for its horizontal strip.
        adapter = new AdsAdapter(list, false);
        recyclerView.setAdapter(adapter);
    }

}
