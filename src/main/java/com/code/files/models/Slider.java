/*
 * One slider entry of the home answer, read by Gson by field name: a title and description, an
 * image address and a link.
 */
package com.code.files.models;

public class Slider {
    private String title, description, slider_img, source_link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSlider_img() {
        return slider_img;
    }

    public String getSource_link() {
        return source_link;
    }
}
