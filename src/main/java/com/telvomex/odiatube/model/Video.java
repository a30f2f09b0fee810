/*
 * Holds a video's id, title and category id, the latter kept as a String; fields absent from the
 * JSON stay null.
 */
package com.telvomex.odiatube.model;

public class Video {

    private String videoId;
    private String title;
    private String catId;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getCatId() {
        return catId;
    }
}
