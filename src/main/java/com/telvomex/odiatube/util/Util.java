/*
 * Static helpers that keep per-install state in the private sharedPrefs file: user id, YouTube
 * key, app-open count and rated flag. Stored values are combined with string resources to decide
 * whether ads or a rating prompt appear. Writers use apply, so getters see new values at once
 * while the disk write finishes in the background.
 */
package com.telvomex.odiatube.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.telvomex.odiatube.R;

public class Util {

    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String USER_ID = "userid";
    public static final String APP_OPEN_COUNT = "appOpencount";
    public static final String YOUTUBE_API_KEY = "youtubeApi";
    public static final String ADS_VISIBILITY = "adsVisibility";
    public static final String VIDEO_SHARE_COUNT = "videoShare";
    public static final String IS_APP_RATED = "isAppRated";
    public static final String VIDEO_FB_SHARE_COUNT = "videoFbShare";
    public static final String MUKTAVANI_BOLD = "MuktaVaani-Bold.ttf";
    public static final String MUKTAVANI_SEMIBOLD = "MuktaVaani-SemiBold.ttf";
    public static final String MUKTAVANI_MEDIUM = "MuktaVaani-Medium.ttf";

    /**
     * assetStyle is expected to be one of the MUKTAVANI file names, and createFromAsset throws if
     * fonts/ holds no such file.
     */
    public static Typeface getTypeface(Context context, String assetStyle){
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + assetStyle);
    }

    public static void saveUserId(Context context, String userId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(USER_ID, userId);
        editor.apply();
    }

    public static String getUserId(Context context) {
        // Returns an empty string until saveUserId has stored an id.
        return context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(USER_ID, "");
    }

    public static int getAppOpenCount(Context context) {
        // The default is 1 here but 0 in updateAppOpenCount. Before any update this reads 1, after
        // the first update it still reads 1 (0 + 1), and it reaches 2 only after the second.
        return context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getInt(APP_OPEN_COUNT, 1);
    }

    public static void updateAppOpenCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        int currentVisitCount = sharedPreferences.getInt(APP_OPEN_COUNT, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(APP_OPEN_COUNT, currentVisitCount + 1);
        editor.apply();
    }

    public static String getYoutubeApiKey(Context context) {
        // Until a key is saved, this falls back to the dev_name string resource.
        return context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(YOUTUBE_API_KEY, context.getResources().getString(R.string.dev_name));
    }

    public static void saveYoutubeApiKey(Context context, String apiKey) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(YOUTUBE_API_KEY, apiKey);
        editor.apply();
    }

    public static boolean shouldShowAds(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // With defaults 10 and 1, ads stay on until both share counters are stored as exactly 0.
        // Either nonzero value keeps them on; for example, 0 and 1 still shows ads.
        int videoShareCount = sharedPreferences.getInt(VIDEO_SHARE_COUNT, 10);
        int videoFbShareCount = sharedPreferences.getInt(VIDEO_FB_SHARE_COUNT, 1);
        boolean shouldShowAdByVideoCount = !(videoShareCount == 0 && videoFbShareCount == 0);
        // All three must hold: the stored visibility flag (default true), the share-count test,
        // and the ADS_VISIBILITY resource equal to YES, compared case-sensitively.
        return sharedPreferences.getBoolean(ADS_VISIBILITY, true) && shouldShowAdByVideoCount && context.getString(R.string.ADS_VISIBILITY).equals("YES");
    }

    public static boolean shouldShowRateDialog(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        boolean isAppRated = sharedPreferences.getBoolean(IS_APP_RATED, false);
        if (isAppRated) {
            return false;
        } else {
            int appOpenCount = sharedPreferences.getInt(APP_OPEN_COUNT, 1);
            // Prompts on every third open: counts 3, 6 and 9 return true, while the default 1 or
            // counts 4 and 5 return false.
            return appOpenCount % 3 == 0;
        }
    }

    public static void saveAppRatedToTrue(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit();
        // Once this is stored, shouldShowRateDialog returns false whatever the open count.
        editor.putBoolean(IS_APP_RATED, true);
        editor.apply();
    }
}
