/*
 * Exercises Util's preference-backed rules under Robolectric, which gives each test fresh shared
 * preferences: ad visibility, the rate-dialog counter, the YouTube key default and asset font
 * loading.
 */
package com.telvomex.odiatube.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the same preferences file Util uses, so tests can write its keys directly.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE);
    }

    @Test
    public void adsFollowTheStoredFlagAndBothShareCounts() {
        assertTrue(Util.shouldShowAds(context));
        prefs().edit().putInt(Util.VIDEO_SHARE_COUNT, 0).apply();
        assertTrue(Util.shouldShowAds(context));
        prefs().edit().putInt(Util.VIDEO_FB_SHARE_COUNT, 0).apply();
        assertFalse(Util.shouldShowAds(context));
        prefs().edit().clear().putBoolean(Util.ADS_VISIBILITY, false).apply();
        assertFalse(Util.shouldShowAds(context));
    }

    @Test
    public void rateDialogShowsOnTheThirdOpenUntilRated() {
        Util.updateAppOpenCount(context);
        Util.updateAppOpenCount(context);
        assertFalse(Util.shouldShowRateDialog(context));
        Util.updateAppOpenCount(context);
        assertTrue(Util.shouldShowRateDialog(context));
        Util.saveAppRatedToTrue(context);
        assertFalse(Util.shouldShowRateDialog(context));
    }

    @Test
    public void youtubeKeyFallsBackToDevName() {
        // With no saved key, the getter returns Developer.
        assertEquals("Developer", Util.getYoutubeApiKey(context));
        Util.saveYoutubeApiKey(context, "key-1");
        assertEquals("key-1", Util.getYoutubeApiKey(context));
    }

    @Test
    public void fontsLoadFromAssets() {
        assertNotNull(Util.getTypeface(context, Util.MUKTAVANI_BOLD));
        assertNotNull(Util.getTypeface(context, Util.MUKTAVANI_SEMIBOLD));
        assertNotNull(Util.getTypeface(context, Util.MUKTAVANI_MEDIUM));
    }
}
