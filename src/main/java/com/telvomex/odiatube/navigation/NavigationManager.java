/*
 * Contract for switching screens: a category view with an ad flag, or the favourites view.
 */
package com.telvomex.odiatube.navigation;

public interface NavigationManager {
    void defaultFragment(int categoryId, boolean shouldShowAd);

    void favouriteFragment();
}
