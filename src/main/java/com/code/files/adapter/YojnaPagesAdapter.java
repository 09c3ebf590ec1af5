/*
 * Lists the pages of one Yojna in a RecyclerView, each as a card with a title and an image, with
 * no filtering. A tap on a card goes through AdsManager, and only in its callback is
 * WebViewActivity started with the page's title and source link.
 */
package com.code.files.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.activities.WebViewActivity;
import com.code.files.interfaces.InterAdListener;
import com.code.files.models.YojnaPages;
import com.code.files.utils.AdsManager;
import com.code.files.utils.Methods;

import java.util.List;

public class YojnaPagesAdapter extends RecyclerView.Adapter<YojnaPagesAdapter.MyViewHolder> {

    /**
     * Held by reference, and both getItemCount and binding read it, so positions stay in range
     * while the list is unchanged.
     */
    private List<YojnaPages> dataList;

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

    public YojnaPagesAdapter(List<YojnaPages> dataList) {
        this.dataList = dataList;
    }

    @Override
    public YojnaPagesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_yojna_pages, parent, false);

        return new YojnaPagesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(YojnaPagesAdapter.MyViewHolder holder, final int position) {
        // The position comes from the RecyclerView and indexes dataList directly.
        final YojnaPages row = dataList.get(position);

        holder.yojnaTitle.setText(row.getTitle());
        Methods.loadImage(holder.yojnaImg, row.getImg());

        holder.yojnaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the card's context to be an Activity, and the empty string
                // fills the name argument.
                new AdsManager(view.getContext(), new InterAdListener() {
                    @Override
                    public void onClick(String name) {
                        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                        intent.putExtra("title", row.getTitle());
                        // The link is read from the public source_link field, while the title
                        // comes through a getter. Both go under the same keys that
                        // NotificationAdapter uses for WebViewActivity.
                        intent.putExtra("source_link", row.source_link);
                        view.getContext().startActivity(intent);
                    }
                }).showInterAdOnClick((Activity) view.getContext(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
