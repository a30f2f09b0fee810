"""Stand-in for the app's PHP backend: every script ApiService calls, on an in-memory store.
Its three ad scripts are a plain stand-in for the ad service. Run: python3 stubs/server.py [port]"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

CATEGORIES = [{"categoryId": i + 1, "name": n} for i, n in enumerate(("Songs", "Comedy", "News"))]
# A later video is a newer one.
VIDEOS = [{"videoId": "v%d" % i, "title": "Video %d" % i, "catId": str(i % 3 + 1), "sub": str(i % 2),
           "hd": i % 4 == 0, "views": i * 5 % 12} for i in range(1, 13)]
ADS = [{"adId": "a%d" % i, "image": "ad%d.png" % i, "link": "ad%d.html" % i} for i in (1, 2)]
users, history, favourites, comments, seen, ad_free, kept = {}, {}, {}, {}, {}, set(), []


def video(v):
    return {k: v[k] for k in ("videoId", "title", "catId")}


def answer(script, q):
    user, vid, newest = q.get("userid", ""), q.get("videoid"), VIDEOS[::-1]
    by_id = {v["videoId"]: v for v in VIDEOS}
    watched = history.setdefault(user, [])
    favs = favourites.setdefault(user, [])
    lists = {
        "getHomeVideos": newest, "getLatestVideos": newest,
        "getHDVideos": [v for v in newest if v["hd"]],
        "getTrendingVideos": sorted(VIDEOS, key=lambda v: -v["views"]),
        "getHomeVideosByCategoryId": [v for v in newest if v["catId"] == q.get("categoryid")],
        "getHomeVideosBySubCategoryId": [v for v in newest if v["sub"] == q.get("subcategoryid")],
        "getSearchVideos": [v for v in newest if q.get("keyword", "").lower() in v["title"].lower()],
        "getHistoryVideos2": [by_id[i] for i in reversed(watched)],
    }
    if script in lists:
        offset = int(q.get("offset", 0))
        return [video(v) for v in lists[script][offset:offset + 10]]
    if script == "getFavouriteVideos2":
        return [video(by_id[i]) for i in favs]
    if script == "setFavouriteVideo2":
        favs.remove(vid) if vid in favs else favs.append(by_id[vid]["videoId"])
        return {"favourite": vid in favs}
    if script == "getSuggestedVideos2":
        others = [video(v) for v in newest if v["catId"] == q.get("categoryid") and v["videoId"] != vid]
        return {"favourite": vid in favs, "videos": others}
    if script == "insertUserVideo":
        by_id[vid]["views"] += 1
        watched.remove(vid) if vid in watched else None
        watched.append(vid)
    elif script == "getNotificationVideo":
        return next((video(v) for v in newest if v["videoId"] not in watched), None)
    elif script == "getCategories":
        return CATEGORIES
    elif script == "getUserId":
        return users.setdefault(q["deviceid"], str(len(users) + 1))
    elif script == "addComment":
        comments.setdefault(vid, []).append({"userId": user, "comment": q["comment"]})
    elif script == "getComments":
        return comments.get(vid, [])
    elif script == "getSettings":
        return {"youtubeApi": "stub-youtube-key", "adsVisibility": user not in ad_free}
    elif script == "updateOnServerThatUserMadeAdFree":
        ad_free.add(user)
    elif script == "getAdsForVideoApp":
        return next((a for a in ADS if a["adId"] not in seen.get(q.get("uid"), [])), None)
    elif script in ("updateAdsSeen", "updateBackAdsSeen"):
        seen.setdefault(q.get("uid"), []).append(q["adid"])
    elif script in ("saveReview", "updateVideoError"):
        kept.append((script, q))
    else:
        raise LookupError(script)
    return "success"


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        try:
            body, code = answer(url.path.strip("/").removesuffix(".php"), q), 200
        except (KeyError, ValueError):
            body, code = "bad request", 400
        except LookupError:
            body, code = "not found", 404
        data = (body if isinstance(body, str) else json.dumps(body)).encode()
        self.send_response(code)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler).serve_forever()
