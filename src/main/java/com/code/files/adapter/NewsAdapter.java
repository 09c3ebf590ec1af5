/*
 * Lists news items in a RecyclerView and lets a search narrow them by title. Two list references
 * are kept: dataList is the full set, and dataListFiltered is what the view shows, which starts as
 * the same list object. Binding, the item count and clicks all read the filtered list, so a
 * published filter result changes what is shown after notifyDataSetChanged. A tap passes through
 * AdsManager and then starts NewsDetailActivity with the item's fields as extras.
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
import com.code.files.activities.NewsDetailActivity;
import com.code.files.interfaces.InterAdListener;
import com.code.files.models.News;
import com.code.files.utils.AdsManager;
import com.code.files.utils.Methods;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> implements Filterable {

    private List<News> dataList;
    /**
     * Starts as the very same list object as dataList, and publishResults swaps it for the filter
     * output.
     */
    private List<News> dataListFiltered;

    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        public CardView newsCard;
        public TextView newsTitle, newsDate;
        public ImageView newsImg;

        public MyViewHolder(View view) {
            super(view);
            newsCard = view.findViewById(R.id.newsCard);
            newsTitle = view.findViewById(R.id.newsTitle);
            newsDate = view.findViewById(R.id.newsDate);
            newsImg = view.findViewById(R.id.newsImg);
        }
    }

    public NewsAdapter(List<News> dataList) {
        this.dataList = dataList;
        this.dataListFiltered = dataList;
    }

    @Override
    public NewsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);

        return new NewsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsAdapter.MyViewHolder holder, final int position) {
        // The position indexes the filtered list, which is what getItemCount counts; reading
        // dataList here would bind the wrong item after a search.
        final News row = dataListFiltered.get(position);

        holder.newsTitle.setText(row.getTitle());
        holder.newsDate.setText(row.getPosted_at());
        Methods.loadImage(holder.newsImg, row.getNews_img());

        holder.newsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AdsManager(view.getContext(), new InterAdListener() {
                    @Override
                    public void onClick(String name) {
                        // The detail screen gets only these five values, each under its fixed key,
                        // so renaming a key here means changing it where it is read.
                        Intent intent = new Intent(view.getContext(), NewsDetailActivity.class);
                        intent.putExtra("id", row.getId());
                        intent.putExtra("img", row.getNews_img());
                        intent.putExtra("title", row.getTitle());
                        intent.putExtra("date", row.getPosted_at());
                        intent.putExtra("news", row.getNews());
                        view.getContext().startActivity(intent);
                    }
                }).showInterAdOnClick((Activity) view.getContext(), "");
            }
        });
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
                List<News> filteredList = new ArrayList<>();
                // An empty query reuses dataList itself, so clearing the search restores the full
                // list without copying it.
                if (charString.isEmpty()) {
                    filteredList = dataList;
                } else {
                    for (News row : dataList) {
                        // Both sides are lowercased, so the match ignores case: the query "Rain"
                        // matches the title "Heavy rain alert". The text can match anywhere in the
                        // title, not only at its start.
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
                // The unchecked cast holds because performFiltering always stores a List<News> in
                // values.
                dataListFiltered = (List<News>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
