/*
 * notifyDataSetChanged rebinds only the slide in view, while the library's adapter refreshes its
 * whole pager.
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the image slider library (not served): makes and binds the slides a SliderView
 * shows.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    SliderView sliderView;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    /**
     * Shows the slides again from the current one.
     */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showSlide(sliderView.position);
        }
    }

    @SuppressWarnings("unchecked")
    void bind(ViewHolder viewHolder, int position) {
        onBindViewHolder((VH) viewHolder, position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
