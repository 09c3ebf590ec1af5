/*
 * One ad from the server's answer; Gson fills the private fields by their names, so no setters are
 * needed.
 */
package com.code.files.models;

public class Ads {
    private String title, ad_img, source_link;

    public String getTitle() {
        return title;
    }

    public String getAd_img() {
        return ad_img;
    }

    public String getSource_link() {
        return source_link;
    }
}
