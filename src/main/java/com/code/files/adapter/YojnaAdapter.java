/*
 * Lists Yojna items in a RecyclerView, with a search filter on the Yojna title. isRecent picks
 * item_yojna_recent or item_yojna for every holder, and both layouts must carry the yojnaCard,
 * yojnaTitle and yojnaImg ids. The full list and the shown list start as one object, and the
 * filter's published result replaces only the shown list. A tap runs through AdsManager and then
 * opens YojnaPagesActivity with the whole item attached.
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
import com.code.files.activities.YojnaPagesActivity;
import com.code.files.interfaces.InterAdListener;
import com.code.files.models.Yojna;
import com.code.files.utils.AdsManager;
import com.code.files.utils.Methods;

import java.util.ArrayList;
import java.util.List;

public class YojnaAdapter extends RecyclerView.Adapter<YojnaAdapter.MyViewHolder> implements Filterable {

    private List<Yojna> dataList;
    /**
     * What is bound and counted; it is the same object as dataList until a filter result is
     * published.
     */
    private List<Yojna> dataListFiltered;
    boolean isRecent;

    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        public CardView yojnaCard;
        public TextView yojnaTitle;
        public ImageView yojnaImg;

        public MyViewHolder(View view) {
            super(view);
            yojnaCard = view.findViewById(R.id.yojnaCard);
            yojnaTitle = view.findViewById(R.id.yojnaTitle);
            yojnaImg = view.findViewById(R.id.yojnaImg);
        }
    }

    /**
     * isRecent is a boxed Boolean that gets unboxed into the field, so a null argument throws
     * NullPointerException here.
     */
    public YojnaAdapter(List<Yojna> dataList, Boolean isRecent) {
        this.dataList = dataList;
        this.dataListFiltered = dataList;
        this.isRecent = isRecent;
    }

    @Override
    public YojnaAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(isRecent){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_yojna_recent, parent, false);

            return new YojnaAdapter.MyViewHolder(itemView);
        }else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_yojna, parent, false);

            return new YojnaAdapter.MyViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(YojnaAdapter.MyViewHolder holder, final int position) {
        // Indexes the filtered list, which matches what getItemCount counts.
        final Yojna row = dataListFiltered.get(position);

        holder.yojnaTitle.setText(row.getYojna_title());
        Methods.loadImage(holder.yojnaImg, row.getYojna_img());

        holder.yojnaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AdsManager(view.getContext(), new InterAdListener() {
                    @Override
                    public void onClick(String name) {
                        Intent intent = new Intent(view.getContext(), YojnaPagesActivity.class);
                        // The whole Yojna object goes in one extra, so the model must be
                        // Parcelable or Serializable for putExtra to accept it; the key model_item
                        // is the only handle on it.
                        intent.putExtra("model_item", row);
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
                List<Yojna> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty query returns dataList itself, so clearing the search restores
                    // every item.
                    filteredList = dataList;
                } else {
                    for (Yojna row : dataList) {
                        // Matches against getYojna_title case-insensitively, anywhere in the text:
                        // the query "kisan" keeps "PM Kisan Yojna".
                        if (row.getYojna_title().toLowerCase().contains(charString.toLowerCase())) {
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
                // The cast holds because performFiltering only ever stores a List<Yojna>, and a
                // full redraw follows.
                dataListFiltered = (List<Yojna>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}
