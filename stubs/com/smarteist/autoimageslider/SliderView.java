/*
 * Keeps one view holder and rebinds it for each slide; unlike the library's ViewPager-based
 * slider, it cannot be swiped.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the image slider library (not served): shows one slide of its adapter at a time
 * and, once startAutoCycle is called, moves to the next every CYCLE_MILLIS, back to the first
 * after the last.
 */
public class SliderView extends FrameLayout {

    public static final long CYCLE_MILLIS = 4000;

    private SliderViewAdapter<?> adapter;
    private SliderViewAdapter.ViewHolder viewHolder;
    private SliderAnimations animation;
    int position;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showSlide(position + 1);
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.sliderView = this;
        viewHolder = null;
        showSlide(0);
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, CYCLE_MILLIS);
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        this.animation = animation;
    }

    void showSlide(int index) {
        removeAllViews();
        if (adapter.getCount() == 0) {
            return;
        }
        position = index % adapter.getCount();
        if (viewHolder == null) {
            viewHolder = adapter.onCreateViewHolder(this);
        }
        adapter.bind(viewHolder, position);
        addView(viewHolder.itemView);
        if (animation == SliderAnimations.SIMPLETRANSFORMATION) {
            viewHolder.itemView.setAlpha(0f);
            viewHolder.itemView.animate().alpha(1f);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
