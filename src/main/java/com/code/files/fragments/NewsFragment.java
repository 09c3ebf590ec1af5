/*
 * Shows the News list with a progress bar and a retry panel, plus a toolbar search box that
 * filters the list as the user types. The fragment passes itself to Presenter as the NewsListener
 * and requests news from onCreateView. showLoading, hideLoading and onErrorLoading switch the
 * visibility of the list, the progress bar and the panel, and setListing installs a fresh
 * NewsAdapter. The search listener reads the adapter field, so filtering takes effect only after
 * setListing has run.
 */
package com.code.files.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.adapter.NewsAdapter;
import com.code.files.interfaces.NewsListener;
import com.code.files.models.News;
import com.code.files.utils.Methods;
import com.code.files.utils.Presenter;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class NewsFragment extends Fragment implements NewsListener {
    Context mContext;
    ProgressBar progressBar;
    RelativeLayout lytNoInternet;
    TextView txtcheck;
    RecyclerView recyclerView;
    NewsAdapter adapter;
    Presenter presenter;
    SearchView searchView;

    public NewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the fragment_jobs layout, which supplies every view id read below.
        View view = inflater.inflate(R.layout.fragment_jobs, container, false);
        Methods.getActionBar(getActivity()).setTitle(getString(R.string.news));
        presenter = new Presenter(this);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recyclerView);
        // This grid lasts only until setListing swaps in a single-column vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        lytNoInternet = view.findViewById(R.id.lytNoInternet);
        txtcheck = view.findViewById(R.id.txtcheck);
        //Retry button to retry loading the news list.
        MaterialButton Retrybtn = view.findViewById(R.id.Retrybtn);
        Retrybtn.setOnClickListener(v -> {
            Methods methods = new Methods(mContext);
            if (methods.isNetworkAvailable())
                presenter.getNews(false, 0);

        });
        presenter.getNews(false, 0);
        // Needed so that onCreateOptionsMenu is called, which is where the search box is set up.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        if (getContext() != null) {
            // Clearing first leaves only the menu_main items, dropping any added by the host or an
            // earlier fragment.
            menu.clear();
            menuInflater.inflate(R.menu.menu_main, menu);

            SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            searchView = (SearchView) searchItem.getActionView();
            if (searchManager != null && getActivity() != null) {
                // Links the search box to the searchable configuration of the hosting activity.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));


                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning true below marks the submit as handled, so SearchView skips
                        // its default search action. Clearing focus moves the cursor out of the
                        // box.
                        searchView.clearFocus();
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Before the first setListing the adapter is null, so typing then has no
                        // effect.
                        if (adapter != null) {
                            adapter.getFilter().filter(newText);
                        }
                        return true;
                    }
                });
            }

            super.onCreateOptionsMenu(menu, menuInflater);
        }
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
        // The message argument is ignored; the text depends only on whether a connection exists
        // right now.
        Methods methods = new Methods(mContext);
        if (!methods.isNetworkAvailable()) {
            text = getString(R.string.no_internet_connection);
        } else {
            text = getString(R.string.try_again_msg);
        }
        txtcheck.setText(text);
        lytNoInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListing(List<News> list) {
        // A new adapter is built on each load. A query already in the search box is not applied to
        // it.
        adapter = new NewsAdapter(list);
        // Replaces the three-column grid from onCreateView, so loaded news appears one item per
        // row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
}
