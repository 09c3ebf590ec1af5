/*
 * Shows a list of ads in a RecyclerView, one card per Ads item, each with a title and an image.
 * The isRecent flag picks between a compact layout and a full layout whenever a holder is created.
 * Both layouts must hold the same three view ids, because one holder type binds them. Tapping a
 * card goes through AdsManager's interstitial step, and only in its callback is the ad's source
 * link opened outside the app.
 */
package com.code.files.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.interfaces.InterAdListener;
import com.code.files.models.Ads;
import com.code.files.utils.AdsManager;
import com.code.files.utils.Methods;

import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.MyViewHolder> {

    /**
     * Held by reference and not copied, so changes to the caller's list show only after the caller
     * notifies this adapter.
     */
    private List<Ads> dataList;
    /**
     * Fixed at construction: true inflates item_ads and false inflates item_ads_full, for every
     * holder this adapter creates.
     */
    boolean isRecent;

    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        public CardView adCard;
        public TextView adTitle;
        public ImageView adImg;

        public MyViewHolder(View view) {
            super(view);
            adCard = view.findViewById(R.id.adCard);
            adTitle = view.findViewById(R.id.adTitle);
            adImg = view.findViewById(R.id.adImg);
        }
    }

    public AdsAdapter(List<Ads> dataList, boolean isRecent) {
        this.dataList = dataList;
        this.isRecent = isRecent;
    }

    @Override
    public AdsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(isRecent){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ads, parent, false);

            return new AdsAdapter.MyViewHolder(itemView);
        }else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ads_full, parent, false);

            return new AdsAdapter.MyViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(AdsAdapter.MyViewHolder holder, final int position) {
        // Positions index dataList directly, and getItemCount returns its size, so the lookup
        // stays in range while the list is unchanged.
        final Ads row = dataList.get(position);

        holder.adTitle.setText(row.getTitle());
        Methods.loadImage(holder.adImg, row.getAd_img());

        holder.adCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new AdsManager is made on each tap. The cast below requires the card's context
                // to be an Activity, and the empty string fills the name argument.
                new AdsManager(view.getContext(), new InterAdListener() {
                    @Override
                    public void onClick(String name) {
                        // This runs only when AdsManager calls back, so the link opens after the
                        // interstitial step and not straight from the tap. ACTION_VIEW lets the
                        // system pick the app for the link, if any.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(row.getSource_link()));
                        try {
                            view.getContext().startActivity(browserIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app opens this link, so the tap does nothing.
                        }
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
