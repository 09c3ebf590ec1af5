/*
 * YojnaPages must be Serializable too, because writing this object into an intent serializes its
 * page list, and a page that is not Serializable would fail at run time.
 */
package com.code.files.models;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as it travels to YojnaPagesActivity as the model_item extra.
 */
public class Yojna implements Serializable {
    private String yojna_title, yojna_img;
    private List<YojnaPages> yojna_pages;

    public String getYojna_title() {
        return yojna_title;
    }

    public String getYojna_img() {
        return yojna_img;
    }

    public List<YojnaPages> getYojna_pages() {
        return yojna_pages;
    }
}
