/*
 * Feeds an auto image slider from the smarteist library with slides, each showing an image, a
 * title and a description. The slide list starts empty, so nothing shows until renewItems hands in
 * data and triggers a redraw. Tapping a slide goes through AdsManager first, and then asks the
 * system to open the slide's source link.
 */
package com.code.files.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.files.R;
import com.code.files.interfaces.InterAdListener;
import com.code.files.models.Slider;
import com.code.files.utils.AdsManager;
import com.code.files.utils.Methods;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private Context context;
    /**
     * Starts as an empty list rather than null, so getCount returns 0 before renewItems is called.
     */
    private List<Slider> dataList = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference outright rather than merging, then redraws every slide; later
     * edits to the passed list show only after another notify.
     */
    public void renewItems(List<Slider> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageslider, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        // The position is bounded by getCount, which reads this same dataList.
        final Slider sliderItem = dataList.get(position);

        viewHolder.title.setText(sliderItem.getTitle());
        viewHolder.description.setText(sliderItem.getDescription());
        Methods.loadImage(viewHolder.slider_img, sliderItem.getSlider_img());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the slide's context to be an Activity, and the link opens only
                // inside the callback.
                new AdsManager(view.getContext(), new InterAdListener() {
                    @Override
                    public void onClick(String name) {
                        // ACTION_VIEW hands the parsed link to whatever app the system picks, if any.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sliderItem.getSource_link()));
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
    public int getCount() {
        return dataList.size();
    }

    /**
     * Holds the three views, found once per inflated slide, so binding does not search the layout
     * again.
     */
    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView slider_img;
        TextView title, description;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            slider_img = itemView.findViewById(R.id.slider_img);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
        }
    }

}
