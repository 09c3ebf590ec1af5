/*
 * Gson fills the four lists from the JSON keys of the same names, and a key absent from the answer
 * leaves its getter returning null, so check before iterating.
 */
package com.code.files.models;

import java.util.List;

/**
 * The dashboard answer of the home request: its four sections.
 */
public class Home {
    private List<Slider> sliderList;
    private List<Yojna> yojnaList;
    private List<Ads> adsList;
    private List<News> newsList;

    public List<Slider> getSliderList() {
        return sliderList;
    }

    public List<Yojna> getYojnaList() {
        return yojnaList;
    }

    public List<Ads> getAdsList() {
        return adsList;
    }

    public List<News> getNewsList() {
        return newsList;
    }
}
