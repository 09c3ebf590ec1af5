/*
 * Lists notifications read from the Firebase Realtime Database path YojnaApp/notifications, in the
 * reverse of the snapshot's child order, with a search box that filters the list. fetchData checks
 * the network and then either shows the progress bar and registers a value listener through
 * getData, or shows the retry panel. The Retry button calls fetchData again. The listener rebuilds
 * the adapter from the full snapshot each time it fires, and onDestroyView unregisters it. Unlike
 * the sibling list screens, it talks to Firebase directly rather than through Presenter and shows
 * no error text.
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.adapter.NotificationAdapter;
import com.code.files.models.Notification;
import com.code.files.utils.Methods;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationFragment extends Fragment {
    private ProgressBar progressBar;
    private RelativeLayout no_internet;
    private RecyclerView recyclerView;
    FirebaseDatabase firebaseDatabase;
    /**
     * Set in onCreateView. The listener field holds the registration so that onDestroyView can
     * remove it.
     */
    DatabaseReference databaseReference;
    ValueEventListener listener;
    NotificationAdapter adapter;
    SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jobs, container, false);
        Methods.getActionBar(getActivity()).setTitle(getString(R.string.notifications));

        // Initialise the widget
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference("YojnaApp/notifications");
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recyclerView);
        // A single-column vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        no_internet = view.findViewById(R.id.lytNoInternet);
        Button Retrybtn = view.findViewById(R.id.Retrybtn);

        // Get all notification data
        fetchData();

        //Retry button to retry getting notification data if network is not available
        Retrybtn.setOnClickListener(v -> fetchData());

        setHasOptionsMenu(true);
        return view;
    }

    private void fetchData() {
        // Uses the static network check with the activity, unlike the instance form used by the
        // other screens.
        if (Methods.isNetworkAvailable(requireActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            // Hides the panel left by an earlier failed attempt before the request starts.
            no_internet.setVisibility(View.GONE);
            getData();
        } else {
            // When offline only the panel is shown. Nothing is registered, so Retry is the only
            // way to try again.
            no_internet.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {

        // A value listener stays registered until onDestroyView. onDataChange runs with the current
        // data and again after every change under the path, rebuilding the whole list each time.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A fresh list on every call, so each change replaces the displayed list rather
                // than adding to it.
                List<Notification> notificationList = new ArrayList<>();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    // Firebase maps each child to Notification by bean rules, matching property
                    // names and using a no-argument constructor.
                    Notification notification = dataSnapshot.getValue(Notification.class);
                    notificationList.add(notification);
                }
                // Reverses the snapshot's order. For example, children a, b and c are shown as c,
                // b, a.
                Collections.reverse(notificationList);
                // The current search query is not applied to the new adapter, so each update shows
                // the unfiltered list.
                adapter = new NotificationAdapter(notificationList);
                recyclerView.setAdapter(adapter);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On cancellation the progress bar gives way to the panel with Retry, and a toast
                // is shown.
                progressBar.setVisibility(View.GONE);
                no_internet.setVisibility(View.VISIBLE);
                Toast.makeText(requireActivity(), "Fail to get data.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The listener goes with the view; onCreateView registers a new one.
        if (listener != null) {
            // Removes the registration using the handle that addValueEventListener returned.
            databaseReference.removeEventListener(listener);
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        if (getContext() != null) {
            // Clearing first leaves only the menu_main items.
            menu.clear();
            menuInflater.inflate(R.menu.menu_main, menu);

            // Associate searchable configuration with the SearchView
            SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            searchView = (SearchView) searchItem.getActionView();
            if (searchManager != null && getActivity() != null) {
                // Links the search box to the searchable configuration of the hosting activity.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));


                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning true marks the submit as handled, so SearchView does not start
                        // its default search action.
                        searchView.clearFocus();
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // The adapter is null until the first onDataChange, so typing before the
                        // data arrives is ignored.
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
}
