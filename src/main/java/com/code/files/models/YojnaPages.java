/*
 * One page of a Yojna; source_link is public with no getter, unlike title and img.
 */
package com.code.files.models;

import java.io.Serializable;

public class YojnaPages implements Serializable {
    private String title, img;
    public String source_link;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
