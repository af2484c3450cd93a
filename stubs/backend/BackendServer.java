// Stand-in for the app's REST backend (IdentityBroker, Zeus bookmarks, file broker), which can't be
// had here: a small working HTTP server on 127.0.0.1 built on the JDK's com.sun.net.httpserver and
// Gson. It serves the Retrofit 1 endpoint interfaces of com.alrimex.ch.tv.android.network.endpoint
// (and BookmarkNetworkServiceProvider) from the in-memory BackendStore, which starts from
// stubs/backend/data.json.
//
// Base URL:  http://127.0.0.1:<port>/IdentityBroker   (the path of AppConfigDefaults.identityBrokerUrl;
//            /user/configuration hands out the same URL as zeusEndpointURL, so /rs/bookmarks is here too)
// Files:     http://127.0.0.1:<port>/GinTonicFileBroker/...  (any image id answers with a small PNG)
// Streams:   the URLs handed out by /stream/... point at /IdentityBroker/media/..., which answers a playlist.
// Data file: system property backend.data, else stubs/backend/data.json relative to the working
//            directory, else the class path resource /backend/data.json.
// Start:     java -cp <classes>:<gson> backend.BackendServer [port]   (default 8080; 0 = a free port),
//            or new BackendServer(port) / BackendServer.start(port) and stop() from a test.
// Auth:      POST /accounts/login with "Authorization: Basic base64(email:password)" (+ header tenantId),
//            POST /authenticate/{pairingToken}/{tenantId} or GET /requestPairingToken/{mac}/{userId}/{tenantId}
//            give {authToken, pairingToken}; every other call needs header X-Auth-Token (and, if sent,
//            a matching X-Pairing-Token), else 401 {"errorCode":"UNAUTHORIZED","errorMessage":...}.
//            /rs/bookmarks also takes Basic zeusUsername:zeusPassword from /user/configuration.
// Paths are served with or without the /IdentityBroker prefix; double slashes are folded.
package backend;

import backend.BackendStore.ApiError;
import backend.BackendStore.Session;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    public static final String PREFIX = "/IdentityBroker";
    public static final String FILE_BROKER = "/GinTonicFileBroker";

    /** One request: path parameters, query (repeatable), form fields, body and the caller's session. */
    static final class Req {
        final HttpExchange ex;
        final List<String> path = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        String body = "";
        Session session;

        Req(HttpExchange ex) {
            this.ex = ex;
        }

        String p(int i) {
            return path.get(i);
        }

        String q(String name) {
            List<String> v = query.containsKey(name) ? query.get(name) : form.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> all(String name) {
            return query.getOrDefault(name, new ArrayList<>());
        }

        int i(String name, int dflt) {
            String v = q(name);
            return v == null || v.isEmpty() ? dflt : (int) BackendStore.parseLong(v);
        }

        long l(String name, long dflt) {
            String v = q(name);
            return v == null || v.isEmpty() ? dflt : BackendStore.parseLong(v);
        }

        boolean b(String name, boolean dflt) {
            String v = q(name);
            return v == null || v.isEmpty() ? dflt : Boolean.parseBoolean(v);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw BackendStore.error(400, "BAD_REQUEST", "The body is not a JSON object");
            }
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private enum Auth { NONE, SESSION, ZEUS }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, String template, Auth auth, Handler handler) {
            this.method = method;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{[^}]+}").matcher(template);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                last = m.end();
            }
            this.pattern = Pattern.compile(re.append(Pattern.quote(template.substring(last))).toString());
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final BackendStore store;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    /** The /stream/... requests served, as "GET /stream/tv/ch-1 X-Drm-Device-Type:WEB_ANDROID", for tests to read. */
    public final List<String> streamRequests = new CopyOnWriteArrayList<>();
    private final AtomicInteger busy = new AtomicInteger();
    private final AtomicInteger answered = new AtomicInteger();

    public BackendServer(int port) throws IOException {
        this(port, null);
    }

    /** dataFile null: the backend.data property, else stubs/backend/data.json, else the class path. */
    public BackendServer(int port, Path dataFile) throws IOException {
        store = new BackendStore(readData(dataFile));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store.baseUrl = baseUrl();
        routes();
        server.createContext("/", ex -> {
            busy.incrementAndGet();
            try {
                dispatch(ex);
            } finally {
                answered.incrementAndGet();
                busy.decrementAndGet();
            }
        });
        JsonObject x = store.xmpp();
        server.createContext(PREFIX + "/http-bind", new stb.SetTopBox(x.get("xmppUser").getAsString(),
                x.get("xmppPassword").getAsString(), x.get("xmppDomain").getAsString(), x.get("deviceMac").getAsString()));
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the root of everything this server answers. */
    public String rootUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The IdentityBroker base URL the app's REST clients (and the Zeus client) point at. */
    public String baseUrl() {
        return rootUrl() + PREFIX;
    }

    public String fileBrokerUrl() {
        return rootUrl() + FILE_BROKER + "/";
    }

    /** For tests: a sport event rented (or no longer) as a purchase on the web portal would. */
    public void setEventRented(String eventId, boolean rented) {
        if (rented) store.rentedEvents.add(eventId); else store.rentedEvents.remove(eventId);
    }

    /**
     * For tests: waits, at most 5 s, until no request has been in hand for quietMillis, so that the calls a
     * test left running are answered before the next test signs in (a late 401 would end its session).
     */
    public void awaitQuiet(long quietMillis) throws InterruptedException {
        // Counted in sleeps, not clock readings: under Robolectric the clock may stand still.
        int quiet = 0;
        for (int i = 0, seen = answered.get(); i < 250 && quiet * 20 < quietMillis; i++) {
            Thread.sleep(20);
            quiet = busy.get() > 0 || answered.get() != seen ? 0 : quiet + 1;
            seen = answered.get();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening: " + s.baseUrl() + "  (files: " + s.fileBrokerUrl() + ")");
    }

    private static String readData(Path dataFile) throws IOException {
        String prop = System.getProperty("backend.data");
        Path p = dataFile != null ? dataFile : prop != null ? Paths.get(prop) : Paths.get("stubs", "backend", "data.json");
        if (Files.isRegularFile(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IOException("Backend data not found: " + p.toAbsolutePath() + " (set -Dbackend.data=...)");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- routes

    private void on(String method, String path, Auth auth, Handler h) {
        routes.add(new Route(method, path, auth, h));
    }

    private void routes() {
        BackendStore s = store;
        // PublicEndpoint and TrustedEndpoint: no session yet
        on("POST", "/accounts/login", Auth.NONE, r -> {
            String[] user = basicCredentials(r.header("Authorization"));
            String device = r.header("X-Device-ID");
            return s.login(user[0], user[1], r.header("tenantId"), device != null ? device : user[0] + "-device");
        });
        on("POST", "/authenticate/{token}/{tenantId}", Auth.NONE, r -> s.authenticate(r.p(0), r.p(1)));
        on("POST", "/accounts/resetPassword", Auth.NONE, r -> s.resetPassword(r.q("email"), r.q("subject"), r.q("textTemplate"), r.header("tenantId")));
        on("GET", "/requestPairingToken/{mac}/{userId}/{tenantId}", Auth.NONE,
                r -> s.requestPairingToken(r.p(0), BackendStore.parseLong(r.p(1)), BackendStore.parseLong(r.p(2))));
        // UserEndpoint
        on("GET", "/user/accounts", Auth.SESSION, r -> s.accountsList());
        on("POST", "/user/accounts", Auth.SESSION, r -> s.createAccount(r.q("email"), r.q("password")));
        on("PUT", "/user/accounts/{email}", Auth.SESSION, r -> s.updateAccount(r.p(0), r.q("newEmail"), r.q("newPassword")));
        on("DELETE", "/user/accounts/{email}", Auth.SESSION, r -> s.deleteAccount(r.p(0)));
        on("GET", "/user/capabilities", Auth.SESSION, r -> s.capabilities());
        on("GET", "/user/configuration", Auth.SESSION, r -> s.configuration());
        // RemoteEndpoint
        on("GET", "/remote/connectionInfo", Auth.SESSION, r -> s.xmpp());
        // TvEndpoint
        on("GET", "/tv/channels", Auth.SESSION, r -> s.channelList());
        on("POST", "/tv/replay/{channelIds}/{isAvailable}", Auth.SESSION, r -> s.setReplay(r.p(0), Boolean.parseBoolean(r.p(1))));
        on("GET", "/tv/favorites", Auth.SESSION, r -> BackendStore.toArray(s.favorites.values()).deepCopy());
        on("GET", "/tv/favorites/{id}", Auth.SESSION, r -> s.favorite(BackendStore.parseLong(r.p(0))).deepCopy());
        on("POST", "/tv/favorites/{name}/{channelIds}", Auth.SESSION, r -> s.createFavorite(r.p(0), r.p(1)));
        on("PUT", "/tv/favorites/{id}/{name}/{channelIds}", Auth.SESSION, r -> s.modifyFavorite(BackendStore.parseLong(r.p(0)), r.p(1), r.p(2)));
        on("DELETE", "/tv/favorites/{id}", Auth.SESSION, r -> s.deleteFavorite(BackendStore.parseLong(r.p(0))));
        // EpgEndpoint: from/to are epoch milliseconds; limit 0 means no limit
        on("GET", "/epg", Auth.SESSION, r -> s.epg(r.l("from", 0), r.l("to", 0), r.q("channels"), r.i("limit", 0), r.i("offset", 0),
                r.b("full", false), r.b("runningInBounds", false)));
        on("GET", "/epg/now-playing", Auth.SESSION, r -> s.nowPlaying(r.q("channels"), r.i("limit", 0), r.i("offset", 0)));
        on("GET", "/epg/next-playing", Auth.SESSION, r -> s.nextPlaying(r.q("channels"), r.i("limit", 0), r.i("offset", 0)));
        on("GET", "/epg/{broadcastId}", Auth.SESSION, r -> BackendStore.broadcastJson(s.broadcast(BackendStore.parseLong(r.p(0))), true));
        // PvrEndpoint
        on("GET", "/pvr/plans", Auth.SESSION, r -> s.planList(r.b("withRecs", false), r.b("getEPG", false)));
        on("GET", "/pvr/plans/{planId}", Auth.SESSION, r -> s.planJson(s.plan(BackendStore.parseLong(r.p(0))), r.b("withRecs", false), false));
        on("POST", "/pvr/schedule/plan/{broadcastId}", Auth.SESSION,
                r -> s.schedulePlan(BackendStore.parseLong(r.p(0)), r.b("withRecs", false), r.b("getEPG", false)));
        on("DELETE", "/pvr/plans/{planId}", Auth.SESSION, r -> s.deletePlan(BackendStore.parseLong(r.p(0)), r.b("keepBefore", false)));
        on("POST", "/pvr/plans/archive/{planId}/{setArchived}", Auth.SESSION,
                r -> s.archivePlan(BackendStore.parseLong(r.p(0)), Boolean.parseBoolean(r.p(1))));
        on("GET", "/pvr/recordings", Auth.SESSION, r -> s.recordingList(r.b("getEPG", false), r.q("sortingType"), r.q("states"), r.i("limit", 0)));
        on("GET", "/pvr/recordings/{recordingId}", Auth.SESSION, r -> s.recordingJson(s.recording(BackendStore.parseLong(r.p(0))), true));
        on("POST", "/pvr/schedule/{broadcastId}", Auth.SESSION, r -> s.scheduleRecording(BackendStore.parseLong(r.p(0))));
        on("DELETE", "/pvr/recordings/{recordingId}", Auth.SESSION, r -> s.deleteRecording(BackendStore.parseLong(r.p(0))));
        on("POST", "/pvr/archive/{recordingId}/{setArchived}", Auth.SESSION,
                r -> s.archiveRecording(BackendStore.parseLong(r.p(0)), Boolean.parseBoolean(r.p(1))));
        on("POST", "/pvr/ensureStorage/{minutesAmount}", Auth.SESSION, r -> {
            s.ensureStorage((int) BackendStore.parseLong(r.p(0)));
            return null;
        });
        on("GET", "/pvr/quota", Auth.SESSION, r -> s.quota());
        // StreamEndpoint: startTime is epoch seconds
        on("GET", "/stream/tv/{channelId}", Auth.SESSION, r -> s.liveStream(r.p(0), r.q("startTime") == null ? null : r.l("startTime", 0), r.session));
        on("GET", "/stream/ppv/{sportEventBroadcastId}", Auth.SESSION, r -> s.ppvStream(r.p(0), r.session));
        on("GET", "/stream/catchup/{broadcastId}", Auth.SESSION, r -> s.catchupStream(r.p(0), r.session));
        on("GET", "/stream/npvr/{recordingId}", Auth.SESSION, r -> s.npvrStream(r.p(0), r.session));
        on("GET", "/stream/vod/{vodId}", Auth.SESSION, r -> s.vodStream(r.p(0), r.session));
        // HomeEndpoint
        on("GET", "/kv/global/homescreen.widgets-{tenantId}", Auth.SESSION, r -> s.availableWidgets(BackendStore.parseLong(r.p(0))));
        on("GET", "/kv/global/homescreen.default-{tenantId}", Auth.SESSION, r -> s.defaultWidgets(BackendStore.parseLong(r.p(0))));
        on("GET", "/kv/homescreen", Auth.SESSION, r -> s.userWidgets());
        // SportCenterEndpoint: end is epoch milliseconds
        on("GET", "/sport-center/events", Auth.SESSION, r -> BackendStore.toArray(s.events(r.l("end", 0))));
        on("GET", "/sport-center/info", Auth.SESSION, r -> s.sportInfo());
        on("GET", "/sport-center/my-events", Auth.SESSION, r -> s.myEvents());
        on("GET", "/sport-center/sports", Auth.SESSION, r -> s.sports(r.l("end", 0)));
        // VodEndpoint
        on("GET", "/vod/stores", Auth.SESSION, r -> s.stores());
        on("GET", "/vod/stores/{storeId}/selections", Auth.SESSION, r -> s.selections(r.p(0), r.b("topChild", true)));
        on("GET", "/vod/stores/{storeId}/selections/{selectionId}/contents", Auth.SESSION,
                r -> s.selectionContents(r.p(0), r.p(1), r.i("limit", 0), r.i("offset", 0)));
        on("GET", "/vod/series", Auth.SESSION, r -> s.seriesList(r.i("limit", 0), r.i("offset", 0), r.q("storeId"), r.q("genres")));
        on("GET", "/vod/series/{serieId}", Auth.SESSION, r -> s.serie(r.p(0)));
        on("GET", "/vod/suggest/{term}", Auth.SESSION, r -> s.suggest(r.q("stores"), r.p(0)));
        on("GET", "/vod/seasons", Auth.SESSION, r -> s.seasons(r.q("seasonIds") == null ? "" : r.q("seasonIds"), r.q("storeId")));
        on("GET", "/vod/seasons/{seasonId}/episodes", Auth.SESSION, r -> s.episodes(r.p(0), r.q("storeId")));
        on("GET", "/vod/search", Auth.SESSION, r -> s.select(r.all("filterQuery"), r.q("searchTerm"), r.i("limit", 0), r.i("offset", 0), false));
        on("GET", "/vod/select", Auth.SESSION, r -> s.select(r.all("filterQuery"), null, r.i("limit", 0), r.i("offset", 0), r.b("availablesOnly", false)));
        on("GET", "/vod/wishlist/content", Auth.SESSION, r -> s.wishContents(r.i("limit", 0), r.i("offset", 0), r.q("storeId")));
        on("GET", "/vod/wishlist", Auth.SESSION, r -> s.wishes(r.q("storeId"), r.q("contentIds")));
        on("POST", "/vod/wishlist", Auth.SESSION, r -> {
            JsonObject b = r.json();
            return s.addWish(first(b, "storeId", "storeExternalId"), first(b, "type", "contentType"), first(b, "externalId", "contentId", "assetId"));
        });
        on("DELETE", "/vod/wishlist/{wishId}", Auth.SESSION, r -> s.removeWish(r.p(0)));
        on("GET", "/vod/genres", Auth.SESSION, r -> s.genres(r.q("storeIds"), r.b("seriesOnly", false), r.b("moviesOnly", false)));
        on("GET", "/vod/myvod", Auth.SESSION, r -> s.myVod(r.i("limit", 0), r.i("offset", 0), r.q("storeId"), r.q("purchaseType")));
        // ZeusEndpoint and BookmarkNetworkServiceProvider (the Zeus host is this server)
        on("GET", "/rs/bookmarks", Auth.ZEUS, r -> s.findBookmarks(r.q("userRef"), r.q("assetType"), r.q("assetId"), r.i("limit", 1)));
        on("POST", "/rs/bookmarks", Auth.ZEUS, r -> s.saveBookmark(r.json(), r.session));
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsString();
        return null;
    }

    /** "Basic base64(email:password)"; a trailing line break (Base64.DEFAULT) is tolerated. */
    private static String[] basicCredentials(String header) {
        if (header == null) throw BackendStore.error(401, "INVALID_CREDENTIALS", "No Authorization header");
        String v = header.trim();
        if (v.regionMatches(true, 0, "Basic ", 0, 6)) v = v.substring(6).trim();
        try {
            String plain = new String(Base64.getMimeDecoder().decode(v), StandardCharsets.UTF_8);
            int colon = plain.indexOf(':');
            if (colon < 0) throw new IllegalArgumentException();
            return new String[]{plain.substring(0, colon), plain.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            throw BackendStore.error(401, "INVALID_CREDENTIALS", "Malformed Authorization header");
        }
    }

    private Session zeusOrSession(Req r) {
        String auth = r.header("Authorization");
        if (r.header("X-Auth-Token") == null && auth != null) {
            String[] user = basicCredentials(auth);
            return store.zeusSession(user[0], user[1]);
        }
        return store.session(r.header("X-Auth-Token"), r.header("X-Pairing-Token"));
    }

    // ---------------------------------------------------------------- dispatch

    private static void parse(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out = new byte[0];
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            if (path.startsWith(PREFIX + "/") || path.equals(PREFIX)) path = path.substring(PREFIX.length());
            Req r = new Req(ex);
            if (path.startsWith("/stream/")) streamRequests.add(ex.getRequestMethod() + " " + path + " X-Drm-Device-Type:" + r.header("X-Drm-Device-Type"));
            parse(ex.getRequestURI().getRawQuery(), r.query);
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) parse(r.body, r.form);
            Object result;
            if (path.startsWith(FILE_BROKER + "/")) {
                type = "image/png";
                result = PNG;
            } else if (path.startsWith("/media/")) {
                synchronized (store) {
                    store.session(r.q("t"), null);
                }
                type = "application/vnd.apple.mpegurl";
                result = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nsegment0.ts\n"
                        + ("/media/live/".regionMatches(0, path, 0, 12) ? "" : "#EXT-X-ENDLIST\n")).getBytes(StandardCharsets.UTF_8);
            } else result = route(path, r);
            if (result == null) status = 204;
            else if (result instanceof byte[]) out = (byte[]) result;
            else {
                JsonElement json = result instanceof Boolean ? new JsonPrimitive((Boolean) result) : (JsonElement) result;
                out = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = errorBody(e.code, e.getMessage());
        } catch (Exception e) {
            status = 500;
            out = errorBody("INTERNAL_ERROR", String.valueOf(e));
            e.printStackTrace();
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (status != 204) os.write(out);
        }
    }

    private Object route(String path, Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.ex.getRequestMethod())) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.path.add(URLDecoder.decode(m.group(i).replace("+", "%2B"), StandardCharsets.UTF_8));
            synchronized (store) {
                if (route.auth == Auth.SESSION) r.session = store.session(r.header("X-Auth-Token"), r.header("X-Pairing-Token"));
                if (route.auth == Auth.ZEUS) r.session = zeusOrSession(r);
                return route.handler.handle(r);
            }
        }
        throw pathKnown ? BackendStore.error(405, "METHOD_NOT_ALLOWED", r.ex.getRequestMethod() + " " + path)
                : BackendStore.error(404, "NOT_FOUND", "No such endpoint: " + path);
    }

    private static byte[] errorBody(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }
}
