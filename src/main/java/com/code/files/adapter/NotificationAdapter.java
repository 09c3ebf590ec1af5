/*
 * Lists notifications in a RecyclerView, each with a title, description and image, and filters
 * them by title. The full list and the shown list start as one object. The Filter's result
 * replaces only the shown list, and binding and the item count follow it. Only items with a
 * non-empty source link get a tap action, which goes through AdsManager and then opens
 * WebViewActivity with the title and link. Items without a link are still shown, but do nothing
 * when tapped.
 */
package com.code.files.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.activities.WebViewActivity;
import com.code.files.interfaces.InterAdListener;
import com.code.files.models.Notification;
import com.code.files.utils.AdsManager;
import com.code.files.utils.Methods;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> implements Filterable {

    private List<Notification> dataList;
    /**
     * Source for binding and for getItemCount; it is the same object as dataList until a filter
     * publishes a new result.
     */
    private List<Notification> dataListFiltered;

    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        public CardView noticationCard;
        public TextView noticationTitle, noticationDesc;
        public ImageView noticationImg;

        public MyViewHolder(View view) {
            super(view);
            noticationCard = view.findViewById(R.id.noticationCard);
            noticationTitle = view.findViewById(R.id.noticationTitle);
            noticationDesc = view.findViewById(R.id.noticationDesc);
            noticationImg = view.findViewById(R.id.noticationImg);
        }
    }

    public NotificationAdapter(List<Notification> dataList) {
        this.dataList = dataList;
        this.dataListFiltered = dataList;
    }

    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);

        return new NotificationAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.MyViewHolder holder, final int position) {
        // Read from the filtered list, so positions line up with getItemCount after a search.
        final Notification row = dataListFiltered.get(position);

        holder.noticationTitle.setText(row.getTitle());
        holder.noticationDesc.setText(row.getDescription());
        Methods.loadImage(holder.noticationImg, row.getNotify_img());

        // An empty link means there is no page to open, so such a card is left without a tap
        // action.
        if (!row.getSource_link().isEmpty()) {
            holder.noticationCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AdsManager(view.getContext(), new InterAdListener() {
                        @Override
                        public void onClick(String name) {
                            // The page opens inside the app rather than in an outside browser, and
                            // the title travels along under the title key.
                            Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                            intent.putExtra("title", row.getTitle());
                            intent.putExtra("source_link", row.getSource_link());
                            view.getContext().startActivity(intent);
                        }
                    }).showInterAdOnClick((Activity) view.getContext(), "");
                }
            });
        } else {
            // Recycled holders must not keep the listener of a previous item
            holder.noticationCard.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on a worker thread, so the shown list stays as it is until publishResults.
                List<Notification> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty query hands back dataList itself, so clearing the search shows
                    // every notification again.
                    filteredList = dataList;
                } else {
                    for (Notification row : dataList) {
                        // This is a case-insensitive substring match on the title only: the query
                        // "exam" keeps "Exam Date Released" and "New exams list", and the
                        // description is never searched.
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores a List<Notification>.
                // notifyDataSetChanged then redraws every row, since the change is not broken down
                // by item.
                dataListFiltered = (List<Notification>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}
