/*
 * The fields keep the stored key spelling and have only getters, so their values come only from
 * mapping the stored child onto the object.
 */
package com.code.files.models;

/**
 * One child of YojnaApp/notifications in the database; source_link is empty when it has no page.
 */
public class Notification {
    private String title, description, notify_img, source_link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getNotify_img() {
        return notify_img;
    }

    public String getSource_link() {
        return source_link;
    }
}
