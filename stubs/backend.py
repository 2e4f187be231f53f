"""Stand-in for the app's own backend (serviceUrl, serviceBaseUrl and the wallpapers' images),
which can't be had here. Run: python3 stubs/backend.py PORT  (it listens on localhost only).

POST /count     {name, count, ad_count, extra, type}: adds count and ad_count to the tally of that
                name and day (extra), and answers the totals.
POST /getdummy  {name, type, page, count}: page `page` of `count` items of each list that
                catalogue.json holds for name, each wallpaper as {"url": <this server>/images/<file>};
                a name the catalogue does not know answers {"my_error": ...}.
GET /images/F   the placeholder picture F from stubs/images.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(sys.argv[1])
tally = {}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body, kind="application/json"):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        name = os.path.basename(self.path)
        path = os.path.join(HERE, "images", name)
        if self.path.startswith("/images/") and os.path.isfile(path):
            with open(path, "rb") as f:
                self.answer(200, f.read(), "image/png")
        else:
            self.answer(404, b"{}")

    def do_POST(self):
        try:
            request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError:
            return self.answer(400, b'{"my_error": "not JSON"}')
        if self.path == "/count":
            key = (str(request.get("name")), str(request.get("extra")))
            totals = tally.setdefault(key, {"name": key[0], "day": key[1], "count": 0, "ad_count": 0})
            totals["count"] += int(request.get("count", 0))
            totals["ad_count"] += int(request.get("ad_count", 0))
            self.answer(200, json.dumps(totals).encode())
        elif self.path == "/getdummy":
            self.answer(200, json.dumps(wallpapers(request)).encode())
        else:
            self.answer(404, b"{}")


def wallpapers(request):
    with open(os.path.join(HERE, "catalogue.json")) as f:
        app = json.load(f).get(str(request.get("name")))
    if app is None:
        return {"my_error": "unknown app: %s" % request.get("name")}
    page, count = int(request.get("page", 0)), int(request.get("count", 100))
    answer = {}
    for key in ("wallpapers1", "wallpapers2", "wallpapers3", "apps"):
        items = app.get(key, [])[page * count:(page + 1) * count]
        if key != "apps":
            items = [{"url": "http://localhost:%d/images/%s" % (PORT, image)} for image in items]
        answer[key] = items
    return answer


if __name__ == "__main__":
    ThreadingHTTPServer(("localhost", PORT), Handler).serve_forever()
