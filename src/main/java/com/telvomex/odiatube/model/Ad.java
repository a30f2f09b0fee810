/*
 * Holder for an ad's id, image and link; only getters, so nothing here sets the fields.
 */
package com.telvomex.odiatube.model;

public class Ad {

    private String adId;
    private String image;
    private String link;

    public String getAdId() {
        return adId;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
