/*
 * Checks against a MockWebServer the paths and query strings ApiService builds, and how replies
 * are converted: JSON into models via Gson, and plain status text into a String via the scalars
 * converter.
 */
package com.telvomex.odiatube.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvomex.odiatube.model.Favourite;
import com.telvomex.odiatube.model.Video;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;

public class ApiServiceTest {

    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Each call queues one reply and builds a fresh client on the server root, whose trailing
     * slash Retrofit needs.
     */
    private ApiService api(String body) {
        server.enqueue(new MockResponse().setBody(body));
        return ApiClient.getApiService(server.url("/").toString());
    }

    /**
     * takeRequest returns requests in arrival order, so each check pairs with the call just before
     * it.
     */
    private void assertPath(String path) throws Exception {
        assertEquals(path, server.takeRequest().getPath());
    }

    @Test
    public void modelCallsSendDbnameAndParse() throws Exception {
        Video video = api("[{\"videoId\":\"v1\",\"title\":\"First\"}]").getHomeVideos("u1", 10, "all").execute().body().get(0);
        assertPath("/getHomeVideos.php?dbname=telvomex_oditube&userid=u1&offset=10&filter=all");
        assertEquals("First", video.getTitle());
        Favourite favourite = api("{\"favourite\":true,\"videos\":[{\"videoId\":\"v2\"}]}").getSuggestedVideos("u1", "v1", 3, "p").execute().body();
        assertPath("/getSuggestedVideos2.php?dbname=telvomex_oditube&userid=u1&videoid=v1&categoryid=3&package=p");
        assertTrue(favourite.isFavourite());
        assertEquals("v2", favourite.getVideos().get(0).getVideoId());
    }

    @Test
    public void statusStringComesBackAsPlainText() throws Exception {
        assertEquals("success", api("success").addComment("u1", "nice song", "v1").execute().body());
        // The space in the comment is sent percent-encoded as %20.
        assertPath("/addComment.php?dbname=telvomex_oditube&userid=u1&comment=nice%20song&videoid=v1");
    }

    @Test
    public void adCallSendsUidWithoutDbname() throws Exception {
        assertEquals("a1", api("{\"adId\":\"a1\"}").getAds("u1", "p").execute().body().getAdId());
        assertPath("/getAdsForVideoApp.php?uid=u1&package=p");
    }
}
