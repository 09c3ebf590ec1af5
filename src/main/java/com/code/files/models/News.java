/*
 * One news item that Gson reads by field name; posted_at stays the string the server sent, not a
 * parsed date, and an absent id reads as 0.
 */
package com.code.files.models;

public class News {
    private int id;
    private String title, posted_at, news_img, news;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosted_at() {
        return posted_at;
    }

    public String getNews_img() {
        return news_img;
    }

    public String getNews() {
        return news;
    }
}
