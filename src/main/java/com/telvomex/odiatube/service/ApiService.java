/*
 * Retrofit interface declaring the app's HTTP GET endpoints for videos, categories, comments,
 * favourites, settings, user ids and ads. A Retrofit instance with a base URL builds its
 * implementation, and each method returns an unexecuted Call. Most paths carry a fixed dbname
 * query built from name, and Retrofit appends each @Query argument after it. Replies are converted
 * into model objects, lists of them, a String or a raw ResponseBody.
 */
package com.telvomex.odiatube.service;

import com.telvomex.odiatube.model.Ad;
import com.telvomex.odiatube.model.Category;
import com.telvomex.odiatube.model.Comment;
import com.telvomex.odiatube.model.Favourite;
import com.telvomex.odiatube.model.Setting;
import com.telvomex.odiatube.model.Video;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant and
     * can be concatenated into the annotation paths below.
     */
    String name = "telvomex_oditube";
    @GET("getHomeVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideos(@Query("userid") String userId, @Query("offset") int offset, @Query("filter") String videoFilter);

    @GET("getHDVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHDVideos(@Query("offset") int offset);

    @GET("getLatestVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getLatestVideos(@Query("offset") int offset, @Query("filter") String videoFilter);

    /**
     * This endpoint and the other paths ending in 2 also send a package name along with the user
     * id.
     */
    @GET("getHistoryVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getHistoryVideos(@Query("userid") String userId, @Query("offset") int offset, @Query("package") String packageName);

    @GET("getFavouriteVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getFavouriteVideos(@Query("userid") String userId, @Query("package") String packageName);

    @GET("getTrendingVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getTrendingVideos(@Query("offset") int offset, @Query("filter") String videoFilter);

    /**
     * Setting a favourite is still a GET, so all three values travel in the URL query string.
     */
    @GET("setFavouriteVideo2.php?dbname=" + name)
    Call<Favourite> setFavouriteVideo(@Query("userid") String userId, @Query("videoid") String videoId, @Query("package") String packageName);

    @GET("getCategories.php?dbname=" + name)
    Call<ArrayList<Category>> getCategories();

    @GET("getComments.php?dbname=" + name)
    Call<ArrayList<Comment>> getComments(@Query("userid") String userId, @Query("videoid") String videoId);

    /**
     * The comment text goes in the query string, so Retrofit URL-encodes it, and longer text makes
     * a longer URL.
     */
    @GET("addComment.php?dbname=" + name)
    Call<String> addComment(@Query("userid") String userId, @Query("comment") String comment, @Query("videoid") String videoId);

    @GET("getUserId.php?dbname=" + name)
    Call<String> getUserId(@Query("deviceid") String deviceId);

    @GET("saveReview.php?dbname=" + name)
    Call<String> saveReview(@Query("userid") String userId, @Query("review") String review);

    @GET("getSettings.php?dbname=" + name)
    Call<Setting> getSettings(@Query("userid") String userId, @Query("count") int openCount);

    @GET("getSearchVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getSearchVideos(@Query("userid") String userId, @Query("keyword") String searchValue, @Query("offset") int offset);

    @GET("updateVideoError.php?dbname=" + name)
    Call<String> updateVideoError(@Query("reason") String reason, @Query("videoid") String videoId, @Query("userid") String userId);

    /**
     * Returns the Favourite type rather than a list of videos, as setFavouriteVideo does.
     */
    @GET("getSuggestedVideos2.php?dbname=" + name)
    Call<Favourite> getSuggestedVideos(@Query("userid") String userId, @Query("videoid") String videoId, @Query("categoryid") int categoryId, @Query("package") String packageName);

    @GET("getHomeVideosByCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosByCategoryId(@Query("offset") int offset, @Query("categoryid") int categoryId, @Query("filter") String videoFilter);

    @GET("getHomeVideosBySubCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosBySubCategoryId(@Query("offset") int offset, @Query("subcategoryid") int subCategoryId, @Query("filter") String videoFilter);

    @GET("updateOnServerThatUserMadeAdFree.php?dbname=" + name)
    Call<String> updateOnServerThatUserMadeAdFree(@Query("userid") String userId);

    @GET("getNotificationVideo.php?dbname=" + name)
    Call<Video> getNotificationVideo(@Query("userid") String userId);

    @GET("insertUserVideo.php?dbname=" + name)
    Call<String> insertUserVideo(@Query("userid") String userId, @Query("videoid") String videoId, @Query("catid") String catId);

    /**
     * The ad endpoints below omit dbname and name the user parameter uid instead of userid.
     */
    @GET("getAdsForVideoApp.php")
    Call<Ad> getAds(@Query("uid") String userId, @Query("package") String packageName);

    /**
     * ResponseBody leaves the reply unconverted, and the caller must consume or close it.
     */
    @GET("updateAdsSeen.php")
    Call<ResponseBody> updateAdsSeen(@Query("uid") String userId, @Query("package") String packageName, @Query("adid") String adId);

    @GET("updateBackAdsSeen.php")
    Call<ResponseBody> updateBackAdsSeen(@Query("uid") String userId, @Query("package") String packageName, @Query("adid") String adId);
}
