/*
 * Holds a youtubeApi string and an ads-visibility flag, read through getters only.
 */
package com.telvomex.odiatube.model;

public class Setting {

    private String youtubeApi;
    private boolean adsVisibility;

    public String getYoutubeApi() {
        return youtubeApi;
    }

    public boolean isAdsVisibility() {
        return adsVisibility;
    }
}
