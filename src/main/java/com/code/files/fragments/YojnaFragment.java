/*
 * Lists Yojna entries in a vertical RecyclerView on the fragment_jobs layout and filters them from
 * a search field in the action bar. A Presenter built with this fragment as its listener fetches
 * the data and calls back here, and the callbacks switch between the progress bar, the list and
 * the no-internet panel. The search filters whatever adapter the last answer created.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.adapter.YojnaAdapter;
import com.code.files.interfaces.YojnaListener;
import com.code.files.models.Yojna;
import com.code.files.utils.Methods;
import com.code.files.utils.Presenter;
import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * Searchable Yojna list loaded through Presenter, on the layout NewsFragment uses. It takes the
 * YojnaListener callbacks.
 */
public class YojnaFragment extends Fragment implements YojnaListener {
    Context mContext;
    ProgressBar progressBar;
    RelativeLayout lytNoInternet;
    TextView txtcheck;
    RecyclerView recyclerView;
    YojnaAdapter adapter;
    Presenter presenter;
    SearchView searchView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from attach so that the retry click and onErrorLoading can build a Methods helper.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jobs, container, false);
        // Retitles the host's action bar, which needs the host to be an AppCompatActivity, since
        // Methods.getActionBar casts to it.
        Methods.getActionBar(getActivity()).setTitle(getString(R.string.all_yojna));
        presenter = new Presenter(this);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        lytNoInternet = view.findViewById(R.id.lytNoInternet);
        txtcheck = view.findViewById(R.id.txtcheck);
        MaterialButton Retrybtn = view.findViewById(R.id.Retrybtn);
        Retrybtn.setOnClickListener(v -> {
            // With no network the tap does nothing, and the no-internet panel stays up.
            if (new Methods(mContext).isNetworkAvailable())
                presenter.getYojna();
        });
        // The first request goes out while the view is built, and its callbacks touch the views
        // found above, so those lookups must come first.
        presenter.getYojna();
        // Without this call the fragment's onCreateOptionsMenu never runs and there is no search
        // field.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        if (getContext() != null) {
            // Clearing drops the items already in this menu, so only menu_main's items remain
            // while this fragment shows.
            menu.clear();
            menuInflater.inflate(R.menu.menu_main, menu);

            SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            searchView = (SearchView) searchItem.getActionView();
            if (searchManager != null && getActivity() != null) {
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Submitting only takes focus off the field, because the filtering already
                        // happened as the text changed.
                        searchView.clearFocus();
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Before the first list arrives there is no adapter, so typing then
                        // filters nothing.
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

    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        lytNoInternet.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        lytNoInternet.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onErrorLoading(String message) {
        // The text depends on the network state at this moment, not on the message passed in.
        txtcheck.setText(getString(new Methods(mContext).isNetworkAvailable() ? R.string.try_again_msg : R.string.no_internet_connection));
        // Only the panel is shown, and the progress bar and list keep whatever visibility the last
        // call left them.
        lytNoInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListing(List<Yojna> list) {
        // Each answer gets a fresh adapter, so a retry replaces the whole list, and search text
        // already typed is not applied to it again.
        adapter = new YojnaAdapter(list, false);
        recyclerView.setAdapter(adapter);
    }
}
