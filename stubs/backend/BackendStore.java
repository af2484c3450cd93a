// Stand-in for the app's REST backend, which can't be had here: the in-memory store behind
// BackendServer. It loads stubs/backend/data.json once, turns its time offsets into times relative
// to the server start, and keeps accounts, tokens, favourites, recordings, plans, bookmarks, the
// wish list and entitlements in memory. Every answer is computed from that state; nothing is
// canned. Callers hold the store's monitor (BackendServer synchronizes on it).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStore {

    /** An error answer: HTTP status plus the {errorCode, errorMessage} body the app's ErrorResponse reads. */
    public static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A signed-in device: the auth token it carries, its pairing token and its account. */
    static final class Session {
        final String authToken;
        final String pairingToken;
        String email;

        Session(String authToken, String pairingToken, String email) {
            this.authToken = authToken;
            this.pairingToken = pairingToken;
            this.email = email;
        }
    }

    static final long MINUTE = 60_000L, HOUR = 3_600_000L, DAY = 86_400_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    final long startMillis = System.currentTimeMillis();
    final int tenantId;
    final JsonObject rules, household, vod, sport, home;
    String baseUrl = "";

    final Map<String, JsonObject> accounts = new LinkedHashMap<>();        // email -> {email,password,userId}
    final Map<String, JsonObject> pairings = new LinkedHashMap<>();        // pairing token -> {token,email,mac}
    final Map<String, Session> sessions = new HashMap<>();                 // auth token -> session
    final Map<String, JsonObject> resets = new LinkedHashMap<>();          // email -> last reset mail
    final Map<String, JsonObject> channels = new LinkedHashMap<>();        // channelId -> channel (lineup order)
    final Set<String> subscriptions = new LinkedHashSet<>();
    final Map<String, Long> replayActivation = new HashMap<>();
    final List<JsonObject> broadcasts = new ArrayList<>();                 // channel order, then start
    final Map<Long, JsonObject> broadcastById = new HashMap<>();
    final Map<Long, JsonObject> favorites = new LinkedHashMap<>();
    final Map<Long, JsonObject> recordings = new LinkedHashMap<>();
    final Map<Long, JsonObject> plans = new LinkedHashMap<>();
    final List<JsonObject> bookmarks = new ArrayList<>();
    final Map<String, JsonObject> wishlist = new LinkedHashMap<>();        // wish id -> {id,storeId,type,externalId}
    final List<JsonObject> entitlements = new ArrayList<>();               // {contentId,type,status,expiresAt}
    final Set<String> rentedEvents = new LinkedHashSet<>();
    JsonArray userWidgets;
    private long nextId = 1000;

    public BackendStore(String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        tenantId = data.get("tenantId").getAsInt();
        rules = data.getAsJsonObject("rules");
        household = data.getAsJsonObject("household");
        vod = data.getAsJsonObject("vod");
        sport = data.getAsJsonObject("sportCenter");
        home = data.getAsJsonObject("homescreen");
        for (JsonElement a : household.getAsJsonArray("accounts")) accounts.put(str(a, "email"), a.getAsJsonObject().deepCopy());
        for (JsonElement p : household.getAsJsonArray("pairingTokens")) pairings.put(str(p, "token"), p.getAsJsonObject().deepCopy());
        for (JsonElement c : data.getAsJsonArray("channels")) channels.put(str(c, "channelId"), c.getAsJsonObject());
        for (JsonElement s : household.getAsJsonArray("subscriptions")) subscriptions.add(s.getAsString());
        for (Map.Entry<String, JsonElement> e : household.getAsJsonObject("replayActivationOffsetMinutes").entrySet())
            replayActivation.put(e.getKey(), startMillis + e.getValue().getAsLong() * MINUTE);
        for (JsonElement e : household.getAsJsonArray("vodEntitlements")) {
            JsonObject ent = e.getAsJsonObject().deepCopy();
            ent.addProperty("expiresAt", startMillis + ent.remove("expiresInHours").getAsLong() * HOUR);
            entitlements.add(ent);
        }
        for (JsonElement e : household.getAsJsonArray("rentedEvents")) rentedEvents.add(e.getAsString());
        for (JsonElement w : household.getAsJsonArray("wishlist")) addWish(str(w, "storeId"), str(w, "type"), str(w, "externalId"));
        userWidgets = home.has("user") && home.get("user").isJsonArray() ? home.getAsJsonArray("user").deepCopy() : null;
        generateEpg(data.getAsJsonObject("epg"));
        for (JsonElement r : household.getAsJsonArray("recordings")) {
            JsonObject b = broadcastAt(str(r, "channelId"), startMillis + r.getAsJsonObject().get("atOffsetMinutes").getAsLong() * MINUTE);
            if (b != null) newRecording(b, 0).addProperty("archived", r.getAsJsonObject().get("archived").getAsBoolean());
        }
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static long lng(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    static String token(String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < 12; i++) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        return sb.toString();
    }

    static ApiError error(int status, String code, String message) {
        return new ApiError(status, code, message);
    }

    long now() {
        return System.currentTimeMillis();
    }

    int cap(String name) {
        return household.getAsJsonObject("capabilities").get(name).getAsInt();
    }

    static JsonArray toArray(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Applies offset and limit (a limit of 0 or less means no limit). */
    static <T> List<T> page(List<T> items, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), items.size());
        int to = limit > 0 ? Math.min(items.size(), from + limit) : items.size();
        return new ArrayList<>(items.subList(from, to));
    }

    static List<String> strings(JsonElement arr) {
        List<String> out = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    // ---------------------------------------------------------------- accounts and tokens

    JsonObject account(String email) {
        JsonObject a = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        if (a == null) throw error(404, "ACCOUNT_NOT_FOUND", "No account " + email);
        return a;
    }

    void checkTenant(String tenant) {
        if (tenant != null && !tenant.trim().isEmpty() && !tenant.trim().equals(String.valueOf(tenantId)))
            throw error(401, "INVALID_TENANT", "Unknown tenant " + tenant);
    }

    /** A pairing token for the device, reusing the one it already has; the pairing limit is checked. */
    String pairDevice(String email, String mac) {
        for (JsonObject p : pairings.values())
            if (email.equals(str(p, "email")) && mac.equals(str(p, "mac"))) return str(p, "token");
        if (pairings.size() >= cap("pairingLimit"))
            throw error(409, "PAIRING_LIMIT_REACHED", "All " + cap("pairingLimit") + " device pairings are in use");
        String t = token("PAIR-");
        JsonObject p = new JsonObject();
        p.addProperty("token", t);
        p.addProperty("email", email);
        p.addProperty("mac", mac);
        pairings.put(t, p);
        return t;
    }

    JsonObject credentials(String pairingToken) {
        JsonObject p = pairings.get(pairingToken);
        Session s = new Session(token("AUTH-"), pairingToken, str(p, "email"));
        sessions.put(s.authToken, s);
        JsonObject o = new JsonObject();
        o.addProperty("macAddress", str(p, "mac"));
        o.addProperty("authToken", s.authToken);
        o.addProperty("pairingToken", pairingToken);
        return o;
    }

    JsonObject login(String email, String password, String tenant, String mac) {
        checkTenant(tenant);
        JsonObject a = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        if (a == null || !str(a, "password").equals(password))
            throw error(401, "INVALID_CREDENTIALS", "Wrong e-mail or password");
        return credentials(pairDevice(str(a, "email"), mac));
    }

    JsonObject authenticate(String pairingToken, String tenant) {
        checkTenant(tenant);
        if (!pairings.containsKey(pairingToken)) throw error(401, "INVALID_PAIRING_TOKEN", "Unknown pairing token");
        return credentials(pairingToken);
    }

    JsonObject requestPairingToken(String mac, int userId, int tenant) {
        checkTenant(String.valueOf(tenant));
        for (JsonObject a : accounts.values())
            if (a.get("userId").getAsInt() == userId) {
                JsonObject o = new JsonObject();
                o.addProperty("token", pairDevice(str(a, "email"), mac));
                return o;
            }
        throw error(404, "USER_NOT_FOUND", "No user " + userId);
    }

    Session session(String authToken, String pairingToken) {
        Session s = authToken == null ? null : sessions.get(authToken.trim());
        if (s == null || !pairings.containsKey(s.pairingToken)) throw error(401, "UNAUTHORIZED", "Missing or unknown auth token");
        if (pairingToken != null && !pairingToken.trim().equals(s.pairingToken))
            throw error(401, "UNAUTHORIZED", "Pairing token does not belong to this session");
        return s;
    }

    /** The Zeus bookmark host accepts the configured Zeus user as well as a session token. */
    Session zeusSession(String user, String password) {
        JsonObject cfg = household.getAsJsonObject("configuration");
        if (!str(cfg, "zeusUsername").equals(user) || !str(cfg, "zeusPassword").equals(password))
            throw error(401, "UNAUTHORIZED", "Wrong Zeus credentials");
        return new Session("", "", accounts.keySet().iterator().next());
    }

    JsonObject resetPassword(String email, String subject, String template, String tenant) {
        checkTenant(tenant);
        JsonObject a = account(email);
        String resetToken = token("RESET-");
        JsonObject mail = new JsonObject();
        mail.addProperty("to", str(a, "email"));
        mail.addProperty("subject", subject == null ? "" : subject);
        mail.addProperty("text", (template == null ? "" : template) + "\n" + baseUrl + "/resetPassword/" + resetToken);
        mail.addProperty("resetToken", resetToken);
        resets.put(str(a, "email"), mail);
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("success", true);
        return o;
    }

    JsonObject accountsList() {
        JsonObject o = new JsonObject();
        o.addProperty("tenantId", String.valueOf(tenantId));
        JsonArray a = new JsonArray();
        accounts.values().forEach(x -> a.add(str(x, "email")));
        o.add("accounts", a);
        return o;
    }

    private void checkNewAccount(String email, String password) {
        if (email != null && (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")))
            throw error(400, "INVALID_EMAIL", "Not an e-mail address: " + email);
        if (email != null && accounts.containsKey(email.toLowerCase(Locale.ROOT)))
            throw error(409, "ACCOUNT_ALREADY_EXISTS", "Account exists: " + email);
        if (password != null && password.length() < rules.get("passwordMinLength").getAsInt())
            throw error(400, "PASSWORD_TOO_SHORT", "The password needs at least " + rules.get("passwordMinLength").getAsInt() + " characters");
    }

    JsonObject createAccount(String email, String password) {
        if (email == null || password == null) throw error(400, "BAD_REQUEST", "email and password are needed");
        checkNewAccount(email, password);
        if (accounts.size() >= rules.get("maxAccounts").getAsInt()) throw error(409, "ACCOUNT_LIMIT_REACHED", "No more accounts allowed");
        JsonObject a = new JsonObject();
        a.addProperty("email", email.toLowerCase(Locale.ROOT));
        a.addProperty("password", password);
        a.addProperty("userId", nextId++);
        accounts.put(email.toLowerCase(Locale.ROOT), a);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    JsonObject updateAccount(String email, String newEmail, String newPassword) {
        JsonObject a = account(email);
        newEmail = newEmail == null || newEmail.isEmpty() || newEmail.equalsIgnoreCase(email) ? null : newEmail.toLowerCase(Locale.ROOT);
        newPassword = newPassword == null || newPassword.isEmpty() ? null : newPassword;
        checkNewAccount(newEmail, newPassword);
        if (newPassword != null) a.addProperty("password", newPassword);
        if (newEmail != null) {
            String old = str(a, "email");
            accounts.remove(old);
            a.addProperty("email", newEmail);
            accounts.put(newEmail, a);
            pairings.values().stream().filter(p -> old.equals(str(p, "email"))).forEach(p -> p.addProperty("email", a.get("email").getAsString()));
            sessions.values().stream().filter(s -> old.equals(s.email)).forEach(s -> s.email = str(a, "email"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("updated", newEmail != null || newPassword != null);
        return o;
    }

    JsonObject deleteAccount(String email) {
        String key = str(account(email), "email");
        if (accounts.size() == 1) throw error(409, "LAST_ACCOUNT", "The last account of the household can't be removed");
        accounts.remove(key);
        pairings.values().removeIf(p -> key.equals(str(p, "email")));
        sessions.values().removeIf(s -> key.equals(s.email));
        JsonObject o = new JsonObject();
        o.addProperty("removed", true);
        return o;
    }

    JsonObject capabilities() {
        return household.getAsJsonObject("capabilities").deepCopy();
    }

    JsonObject configuration() {
        JsonObject cfg = household.getAsJsonObject("configuration"), o = new JsonObject();
        o.addProperty("zeusUsername", str(cfg, "zeusUsername"));
        o.addProperty("zeusPassword", str(cfg, "zeusPassword"));
        o.addProperty("zeusEndpointURL", baseUrl);
        o.addProperty("drmEndpointURLDefault", baseUrl + str(cfg, "drmPath"));
        JsonObject agama = new JsonObject(), stats = new JsonObject();
        agama.addProperty("mobileConfiguration", str(cfg, "agamaMobileConfiguration"));
        stats.addProperty("tenantId", String.valueOf(tenantId));
        stats.addProperty("customerReference", str(household, "customerReference"));
        o.add("agamaConfiguration", agama);
        o.add("statisticsConfiguration", stats);
        return o;
    }

    JsonObject xmpp() {
        JsonObject o = household.getAsJsonObject("xmpp").deepCopy();
        if (str(o, "boshUrl").startsWith("/")) o.addProperty("boshUrl", baseUrl + str(o, "boshUrl"));
        return o;
    }

    // ---------------------------------------------------------------- channels and EPG

    JsonObject channel(String id) {
        JsonObject c = channels.get(id);
        if (c == null) throw error(404, "CHANNEL_NOT_FOUND", "No channel " + id);
        return c;
    }

    JsonObject channelJson(JsonObject c) {
        JsonObject o = c.deepCopy();
        String id = str(c, "channelId");
        o.addProperty("subscribed", subscriptions.contains(id));
        o.addProperty("replayActivation", replayActivation.getOrDefault(id, 0L));
        return o;
    }

    JsonArray channelList() {
        JsonArray a = new JsonArray();
        channels.values().forEach(c -> a.add(channelJson(c)));
        return a;
    }

    JsonObject setReplay(String channelIds, boolean on) {
        boolean changed = false;
        for (String id : channelIds.split(",")) {
            JsonObject c = channel(id.trim());
            if (!c.get("replayAvailable").getAsBoolean() || !subscriptions.contains(id.trim()))
                throw error(409, "REPLAY_NOT_AVAILABLE", "Replay can't be changed on channel " + id);
            Long before = on ? replayActivation.putIfAbsent(id.trim(), now()) : replayActivation.remove(id.trim());
            changed |= on ? before == null : before != null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("updated", changed);
        return o;
    }

    private void generateEpg(JsonObject epg) {
        long dayStart = startMillis - startMillis % HOUR;
        long from = dayStart + epg.get("fromDays").getAsLong() * DAY, to = dayStart + epg.get("toDays").getAsLong() * DAY;
        int channelIndex = 0;
        for (String channelId : channels.keySet()) {
            channelIndex++;
            JsonArray programmes = epg.getAsJsonObject("programmes").getAsJsonArray(channelId);
            if (programmes == null || programmes.size() == 0) continue;
            Map<Integer, Integer> episodes = new HashMap<>();
            int seq = 0;
            for (long t = from; t < to; seq++) {
                int p = seq % programmes.size();
                JsonObject b = programmes.get(p).getAsJsonObject().deepCopy();
                long end = t + b.remove("durationMinutes").getAsLong() * MINUTE;
                long id = channelIndex * 1_000_000L + seq;
                b.addProperty("broadcastId", id);
                b.addProperty("channelId", channelId);
                b.addProperty("channelName", str(channels.get(channelId), "name"));
                b.addProperty("startTime", t);
                b.addProperty("endTime", end);
                if (b.has("seriesId")) {
                    int n = episodes.merge(p, 1, Integer::sum);
                    JsonObject info = b.has("episodeInfo") ? b.getAsJsonObject("episodeInfo") : new JsonObject();
                    info.addProperty("current", n);
                    info.addProperty("rerun", false);
                    b.add("episodeInfo", info);
                    if (b.has("episodeTitle")) b.addProperty("episodeTitle", str(b, "episodeTitle") + " (" + n + ")");
                }
                broadcasts.add(b);
                broadcastById.put(id, b);
                t = end;
            }
        }
    }

    JsonObject broadcast(long id) {
        JsonObject b = broadcastById.get(id);
        if (b == null) throw error(404, "BROADCAST_NOT_FOUND", "No broadcast " + id);
        return b;
    }

    JsonObject broadcastAt(String channelId, long time) {
        for (JsonObject b : broadcasts)
            if (channelId.equals(str(b, "channelId")) && lng(b, "startTime") <= time && time < lng(b, "endTime")) return b;
        return null;
    }

    /** The light form keeps what the guide needs; full adds the details. */
    static JsonObject broadcastJson(JsonObject b, boolean full) {
        if (full) return b.deepCopy();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"broadcastId", "channelId", "channelName", "startTime", "endTime", "title"}) o.add(k, b.get(k));
        return o;
    }

    private Predicate<JsonObject> onChannels(String channelIds) {
        if (channelIds == null || channelIds.trim().isEmpty()) return b -> true;
        Set<String> ids = new LinkedHashSet<>();
        for (String s : channelIds.split(",")) ids.add(s.trim());
        return b -> ids.contains(str(b, "channelId"));
    }

    /** runningInBounds: only broadcasts lying wholly inside [from, to]; otherwise every one overlapping it. */
    JsonArray epg(long from, long to, String channelIds, int limit, int offset, boolean full, boolean runningInBounds) {
        if (to > 0 && to < from) throw error(400, "BAD_REQUEST", "to lies before from");
        Predicate<JsonObject> ch = onChannels(channelIds);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject b : page(broadcasts.stream().filter(ch).filter(b -> {
            long s = lng(b, "startTime"), e = lng(b, "endTime"), hi = to > 0 ? to : Long.MAX_VALUE;
            return runningInBounds ? s >= from && e <= hi : s < hi && e > from;
        }).toList(), offset, limit)) out.add(broadcastJson(b, full));
        return toArray(out);
    }

    JsonArray nowPlaying(String channelIds, int limit, int offset) {
        long now = now();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject b : page(broadcasts.stream().filter(onChannels(channelIds))
                .filter(b -> lng(b, "startTime") <= now && now < lng(b, "endTime")).toList(), offset, limit))
            out.add(broadcastJson(b, true));
        return toArray(out);
    }

    /** The broadcast following the running one on each channel. */
    JsonArray nextPlaying(String channelIds, int limit, int offset) {
        long now = now();
        Map<String, JsonObject> next = new LinkedHashMap<>();
        for (JsonObject b : broadcasts)
            if (onChannels(channelIds).test(b) && lng(b, "startTime") > now) next.putIfAbsent(str(b, "channelId"), b);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject b : page(new ArrayList<>(next.values()), offset, limit)) out.add(broadcastJson(b, true));
        return toArray(out);
    }

    // ---------------------------------------------------------------- favourites

    static JsonObject favoriteJson(JsonObject f) {
        return f.deepCopy();
    }

    JsonObject favorite(long id) {
        JsonObject f = favorites.get(id);
        if (f == null) throw error(404, "FAVORITE_LIST_NOT_FOUND", "No favourite list " + id);
        return f;
    }

    /** Accepts "a,b", "[a, b]" (what Retrofit 1 makes of a List path value) and URL-decoded forms. */
    JsonArray channelIdList(String raw) {
        JsonArray ids = new JsonArray();
        for (String s : raw.replace("[", "").replace("]", "").split(",")) {
            String id = s.trim();
            if (id.isEmpty()) continue;
            channel(id);
            if (!ids.contains(new JsonPrimitive(id))) ids.add(id);
        }
        return ids;
    }

    JsonObject createFavorite(String name, String channelIds) {
        if (name == null || name.trim().isEmpty()) throw error(400, "BAD_REQUEST", "A favourite list needs a name");
        if (favorites.size() >= rules.get("favoriteListsLimit").getAsInt())
            throw error(409, "FAVORITE_LISTS_LIMIT_REACHED", "At most " + rules.get("favoriteListsLimit").getAsInt() + " favourite lists");
        JsonObject f = new JsonObject();
        f.addProperty("listId", nextId++);
        f.addProperty("listType", "USER");
        f.addProperty("name", name.trim());
        f.addProperty("channelType", "TV");
        f.add("channelIds", channelIdList(channelIds));
        favorites.put(f.get("listId").getAsLong(), f);
        return favoriteJson(f);
    }

    /** The app sends the complete new channel list (old ids plus the added one). */
    JsonObject modifyFavorite(long id, String name, String channelIds) {
        JsonObject f = favorite(id);
        JsonArray ids = channelIdList(channelIds);
        if (name != null && !name.trim().isEmpty()) f.addProperty("name", name.trim());
        f.add("channelIds", ids);
        return favoriteJson(f);
    }

    JsonObject deleted(boolean done) {
        JsonObject o = new JsonObject();
        o.addProperty("deleted", done);
        o.addProperty("success", done);
        return o;
    }

    // ---------------------------------------------------------------- recordings, plans, quota

    String state(JsonObject r) {
        if (r.get("overQuota").getAsBoolean()) return "OVER_QUOTA";
        long now = now();
        return now < lng(r, "startTime") ? "SCHEDULED" : now < lng(r, "endTime") ? "RECORDING" : "RECORDED";
    }

    private JsonObject newRecording(JsonObject b, long planId) {
        JsonObject r = new JsonObject();
        long id = nextId++;
        r.addProperty("recordingId", id);
        r.addProperty("remoteRecordingId", id + 500_000);
        r.addProperty("broadcastId", lng(b, "broadcastId"));
        r.addProperty("channelId", str(b, "channelId"));
        r.addProperty("planId", planId);
        r.addProperty("archived", false);
        r.addProperty("title", str(b, "title"));
        r.addProperty("startTime", lng(b, "startTime"));
        r.addProperty("endTime", lng(b, "endTime"));
        r.addProperty("overQuota", false);
        recordings.put(id, r);
        r.addProperty("overQuota", minutesUsed() > cap("npvrQuotaMinutes"));
        return r;
    }

    private static long minutes(JsonObject r) {
        return (lng(r, "endTime") - lng(r, "startTime")) / MINUTE;
    }

    long minutesUsed() {
        return recordings.values().stream().filter(r -> !r.get("overQuota").getAsBoolean()).mapToLong(BackendStore::minutes).sum();
    }

    /** Drops recordings past their retention time (archived ones stay), then lets over-quota ones in that now fit. */
    void housekeep() {
        long limit = now() - cap("npvrRetentionTimeMinutes") * MINUTE;
        recordings.values().removeIf(r -> !r.get("archived").getAsBoolean() && lng(r, "endTime") < limit);
        recordings.values().stream().filter(r -> r.get("overQuota").getAsBoolean()).sorted(Comparator.comparingLong(r -> lng(r, "startTime")))
                .forEach(r -> {
                    if (minutesUsed() + minutes(r) <= cap("npvrQuotaMinutes")) r.addProperty("overQuota", false);
                });
        plans.values().removeIf(p -> recordings.values().stream().noneMatch(r -> lng(r, "planId") == lng(p, "planId")));
    }

    JsonObject quota() {
        housekeep();
        long recorded = 0, scheduled = 0, over = 0, now = now();
        for (JsonObject r : recordings.values()) {
            if (r.get("overQuota").getAsBoolean()) over += minutes(r);
            else {
                long done = Math.max(0, Math.min(now, lng(r, "endTime")) - lng(r, "startTime")) / MINUTE;
                recorded += done;
                scheduled += minutes(r) - done;
            }
        }
        JsonObject q = new JsonObject();
        q.addProperty("quotaMinutes", cap("npvrQuotaMinutes"));
        q.addProperty("recordedMinutes", recorded);
        q.addProperty("scheduledMinutes", scheduled);
        q.addProperty("minutesUsed", recorded + scheduled);
        q.addProperty("freeMinutes", Math.max(0, cap("npvrQuotaMinutes") - recorded - scheduled));
        q.addProperty("overQuotaMinutes", over);
        return q;
    }

    JsonObject recording(long id) {
        housekeep();
        JsonObject r = recordings.get(id);
        if (r == null) throw error(404, "RECORDING_NOT_FOUND", "No recording " + id);
        return r;
    }

    JsonObject recordingJson(JsonObject r, boolean withEpg) {
        JsonObject o = r.deepCopy();
        o.remove("overQuota");
        o.addProperty("state", state(r));
        if (withEpg && broadcastById.containsKey(lng(r, "broadcastId"))) o.add("epg", broadcastJson(broadcastById.get(lng(r, "broadcastId")), true));
        return o;
    }

    JsonArray recordingList(boolean withEpg, String sorting, String states, int limit) {
        housekeep();
        Set<String> wanted = new LinkedHashSet<>();
        if (states != null) for (String s : states.split(",")) wanted.add(s.trim().toUpperCase(Locale.ROOT));
        boolean all = wanted.isEmpty() || wanted.contains("ALL") || wanted.contains("DEFAULT");
        Comparator<JsonObject> byStart = Comparator.comparingLong(r -> lng(r, "startTime"));
        List<JsonObject> rs = recordings.values().stream().filter(r -> all || wanted.contains(state(r)))
                .sorted("desc".equalsIgnoreCase(sorting) ? byStart.reversed() : byStart).toList();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : page(rs, 0, limit)) out.add(recordingJson(r, withEpg));
        return toArray(out);
    }

    private void checkRecordable(JsonObject b) {
        if (cap("npvrQuotaMinutes") <= 0) throw error(403, "NPVR_NOT_AVAILABLE", "Recording is not part of this subscription");
        String ch = str(b, "channelId");
        if (!subscriptions.contains(ch)) throw error(409, "CHANNEL_NOT_SUBSCRIBED", "Channel " + ch + " is not subscribed");
        if (!channel(ch).get("recordable").getAsBoolean()) throw error(409, "CHANNEL_NOT_RECORDABLE", "Channel " + ch + " can't be recorded");
    }

    JsonObject scheduleRecording(long broadcastId) {
        JsonObject b = broadcast(broadcastId);
        checkRecordable(b);
        if (lng(b, "endTime") <= now()) throw error(409, "BROADCAST_ENDED", "The broadcast is over");
        housekeep();
        for (JsonObject r : recordings.values()) if (lng(r, "broadcastId") == broadcastId) return recordingJson(r, false);
        return recordingJson(newRecording(b, 0), false);
    }

    JsonObject deleteRecording(long id) {
        recording(id);
        recordings.remove(id);
        housekeep();
        return deleted(true);
    }

    boolean archiveRecording(long id, boolean archived) {
        JsonObject r = recording(id);
        long count = recordings.values().stream().filter(x -> x.get("archived").getAsBoolean()).count();
        if (archived && !r.get("archived").getAsBoolean() && count >= cap("nprvArchiveLimit"))
            throw error(409, "ARCHIVE_LIMIT_REACHED", "At most " + cap("nprvArchiveLimit") + " archived recordings");
        r.addProperty("archived", archived);
        return true;
    }

    /** Frees space by deleting the oldest finished, unarchived recordings until the minutes fit. */
    void ensureStorage(int minutes) {
        housekeep();
        List<JsonObject> old = recordings.values().stream().filter(r -> !r.get("archived").getAsBoolean() && "RECORDED".equals(state(r)))
                .sorted(Comparator.comparingLong(r -> lng(r, "startTime"))).toList();
        for (JsonObject r : old) {
            if (cap("npvrQuotaMinutes") - minutesUsed() >= minutes) break;
            recordings.remove(lng(r, "recordingId"));
        }
        housekeep();
        if (cap("npvrQuotaMinutes") - minutesUsed() < minutes) throw error(409, "OVER_QUOTA", "Not enough recording space");
    }

    JsonObject plan(long id) {
        housekeep();
        JsonObject p = plans.get(id);
        if (p == null) throw error(404, "PLAN_NOT_FOUND", "No plan " + id);
        return p;
    }

    JsonObject planJson(JsonObject p, boolean withRecs, boolean withEpg) {
        JsonObject o = p.deepCopy();
        o.remove("seriesKey");
        if (withRecs) {
            List<JsonElement> rs = new ArrayList<>();
            for (JsonObject r : recordings.values()) if (lng(r, "planId") == lng(p, "planId")) rs.add(recordingJson(r, withEpg));
            o.add("planRecordings", toArray(rs));
        }
        return o;
    }

    JsonArray planList(boolean withRecs, boolean withEpg) {
        housekeep();
        JsonArray a = new JsonArray();
        plans.values().forEach(p -> a.add(planJson(p, withRecs, withEpg)));
        return a;
    }

    /** A series plan records every coming broadcast of the same series (or title) on the channel. */
    JsonObject schedulePlan(long broadcastId, boolean withRecs, boolean withEpg) {
        JsonObject b = broadcast(broadcastId);
        checkRecordable(b);
        housekeep();
        String key = b.has("seriesId") ? str(b, "seriesId") : str(b, "title"), ch = str(b, "channelId");
        for (JsonObject p : plans.values())
            if (key.equals(str(p, "seriesKey")) && ch.equals(str(p, "channelId"))) return planJson(p, withRecs, withEpg);
        JsonObject p = new JsonObject();
        long planId = nextId++;
        p.addProperty("planId", planId);
        p.addProperty("planName", str(b, "title"));
        p.addProperty("channelId", ch);
        p.addProperty("seriesKey", key);
        plans.put(planId, p);
        long now = now();
        for (JsonObject x : broadcasts) {
            String k = x.has("seriesId") ? str(x, "seriesId") : str(x, "title");
            if (!ch.equals(str(x, "channelId")) || !key.equals(k) || lng(x, "endTime") <= now) continue;
            JsonObject existing = recordings.values().stream().filter(r -> lng(r, "broadcastId") == lng(x, "broadcastId")).findFirst().orElse(null);
            if (existing != null) existing.addProperty("planId", planId);
            else newRecording(x, planId);
        }
        return planJson(p, withRecs, withEpg);
    }

    JsonObject deletePlan(long id, boolean keepBefore) {
        plan(id);
        long now = now();
        recordings.values().removeIf(r -> lng(r, "planId") == id && !(keepBefore && lng(r, "startTime") < now));
        recordings.values().stream().filter(r -> lng(r, "planId") == id).forEach(r -> r.addProperty("planId", 0));
        plans.remove(id);
        housekeep();
        return deleted(true);
    }

    boolean archivePlan(long id, boolean archived) {
        plan(id);
        for (JsonObject r : new ArrayList<>(recordings.values())) if (lng(r, "planId") == id) archiveRecording(lng(r, "recordingId"), archived);
        return true;
    }

    // ---------------------------------------------------------------- streams

    private String streamUrl(String kind, String id, String session, String extra) {
        return baseUrl + "/media/" + kind + "/" + id + "/index.m3u8?t=" + session + (extra == null ? "" : "&" + extra);
    }

    private void checkReplay(String channelId, long start) {
        long activation = replayActivation.getOrDefault(channelId, 0L), now = now();
        if (!channel(channelId).get("replayAvailable").getAsBoolean() || activation == 0)
            throw error(409, "REPLAY_NOT_ACTIVATED", "Replay is not active on channel " + channelId);
        if (start < activation || start < now - cap("catchupRetentionTimeMinutes") * MINUTE || start > now)
            throw error(409, "REPLAY_NOT_AVAILABLE", "That time is outside the replay window");
    }

    private void checkSubscribed(String channelId) {
        channel(channelId);
        if (!subscriptions.contains(channelId)) throw error(409, "CHANNEL_NOT_SUBSCRIBED", "Channel " + channelId + " is not subscribed");
    }

    JsonObject url(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }

    /** Live, or time-shifted from startTime (seconds since the epoch) when it is given. */
    JsonObject liveStream(String channelId, Long startSeconds, Session s) {
        checkSubscribed(channelId);
        if (startSeconds == null) return url(streamUrl("live", channelId, s.authToken, null));
        checkReplay(channelId, startSeconds * 1000);
        return url(streamUrl("timeshift", channelId, s.authToken, "startTime=" + startSeconds));
    }

    JsonObject catchupStream(String broadcastId, Session s) {
        JsonObject b = broadcast(parseLong(broadcastId));
        checkSubscribed(str(b, "channelId"));
        checkReplay(str(b, "channelId"), lng(b, "startTime"));
        return url(streamUrl("catchup", broadcastId, s.authToken, null));
    }

    JsonObject npvrStream(String recordingId, Session s) {
        JsonObject r = recording(parseLong(recordingId));
        String st = state(r);
        if (st.equals("SCHEDULED") || st.equals("OVER_QUOTA")) throw error(409, "RECORDING_NOT_AVAILABLE", "The recording is " + st);
        return url(streamUrl("npvr", recordingId, s.authToken, null));
    }

    /** Takes a content id or a video asset id; trailers are free, features need an entitlement. */
    JsonObject vodStream(String vodId, Session s) {
        for (JsonElement c : vod.getAsJsonArray("contents")) {
            String contentId = str(c, "id");
            for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videoAssets")) {
                boolean match = vodId.equals(contentId) ? "FEATURE".equals(str(v, "videoType")) : vodId.equals(str(v, "id"));
                if (!match) continue;
                if ("FEATURE".equals(str(v, "videoType")) && entitlement(contentId) == null)
                    throw error(409, "CONTENT_NOT_ENTITLED", "No entitlement for " + contentId);
                return url(streamUrl("vod", str(v, "id"), s.authToken, null));
            }
        }
        throw error(404, "CONTENT_NOT_FOUND", "No video " + vodId);
    }

    JsonObject ppvStream(String sportBroadcastId, Session s) {
        for (JsonElement e : sport.getAsJsonArray("events")) {
            if (!sportBroadcastId.equals(str(e, "broadcastId"))) continue;
            JsonObject ev = e.getAsJsonObject();
            if (ev.get("payPerView").getAsBoolean() ? !rentedEvents.contains(str(ev, "id")) : !subscriptions.contains(str(ev, "channelId")))
                throw error(409, "EVENT_NOT_PURCHASED", "Event " + str(ev, "id") + " is not purchased");
            return url(streamUrl("ppv", sportBroadcastId, s.authToken, null));
        }
        throw error(404, "EVENT_NOT_FOUND", "No event broadcast " + sportBroadcastId);
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw error(400, "BAD_REQUEST", "Not a number: " + s);
        }
    }

    // ---------------------------------------------------------------- bookmarks

    JsonObject saveBookmark(JsonObject in, Session s) {
        String type = in.has("assetType") ? str(in, "assetType") : null, asset = in.has("assetId") ? str(in, "assetId") : null;
        if (type == null || type.isEmpty() || asset == null || asset.isEmpty()) throw error(400, "BAD_REQUEST", "assetType and assetId are needed");
        bookmarks.removeIf(b -> type.equals(str(b, "assetType")) && asset.equals(str(b, "assetId")) && s.email.equals(str(b, "userRef")));
        JsonObject b = new JsonObject();
        b.addProperty("assetType", type);
        b.addProperty("assetId", asset);
        b.addProperty("playPositionSeconds", in.has("playPositionSeconds") ? in.get("playPositionSeconds").getAsInt() : 0);
        b.addProperty("mode", in.has("mode") && !str(in, "mode").isEmpty() ? str(in, "mode") : "exactly");
        b.addProperty("timestamp", lng(in, "timestamp") > 0 ? lng(in, "timestamp") : now());
        b.addProperty("userRef", s.email);
        bookmarks.add(b);
        return b.deepCopy();
    }

    JsonArray findBookmarks(String userRef, String type, String asset, int limit) {
        List<JsonObject> found = bookmarks.stream()
                .filter(b -> (userRef == null || userRef.equals(str(b, "userRef"))) && (type == null || type.equalsIgnoreCase(str(b, "assetType")))
                        && (asset == null || asset.equals(str(b, "assetId"))))
                .sorted(Comparator.comparingLong((JsonObject b) -> lng(b, "timestamp")).reversed()).toList();
        return toArray(page(found, 0, limit));
    }

    // ---------------------------------------------------------------- VOD

    JsonObject entitlement(String contentId) {
        long now = now();
        for (JsonObject e : entitlements) if (contentId.equals(str(e, "contentId")) && lng(e, "expiresAt") >= now) return e;
        return null;
    }

    JsonObject findIn(String section, String id) {
        for (JsonElement e : vod.getAsJsonArray(section)) if (id.equals(str(e, "id"))) return e.getAsJsonObject();
        return null;
    }

    /** A content with its entitlement state and the account's bookmark filled in. */
    JsonObject contentJson(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject ent = entitlement(str(c, "id"));
        for (JsonElement v : o.getAsJsonArray("videoAssets")) {
            boolean entitled = ent != null && "FEATURE".equals(str(v, "videoType"));
            v.getAsJsonObject().addProperty("currentlyEntitled", entitled);
            JsonArray ents = new JsonArray();
            if (entitled) {
                JsonObject e = new JsonObject();
                e.addProperty("type", str(ent, "type"));
                e.addProperty("status", str(ent, "status"));
                e.addProperty("expiresAt", lng(ent, "expiresAt"));
                ents.add(e);
            }
            v.getAsJsonObject().add("entitlements", ents);
        }
        JsonArray bm = findBookmarks(null, "VOD", str(c, "id"), 1);
        JsonObject b = bm.size() > 0 ? bm.get(0).getAsJsonObject() : new JsonObject();
        if (bm.size() == 0) {
            b.addProperty("assetType", "VOD");
            b.addProperty("assetId", "");
            b.addProperty("playPositionSeconds", 0);
        }
        o.add("bookmark", b);
        return o;
    }

    JsonObject seasonJson(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.addProperty("episodeCount", o.remove("episodeIds").getAsJsonArray().size());
        return o;
    }

    JsonObject serieJson(JsonObject s, boolean withSeasons) {
        JsonObject o = s.deepCopy();
        JsonArray seasons = new JsonArray();
        for (String id : strings(o.remove("seasonIds"))) if (findIn("seasons", id) != null) seasons.add(seasonJson(findIn("seasons", id)));
        if (withSeasons) o.add("seasons", seasons);
        return o;
    }

    /** {type, content} as the selection, wish list and my-VOD lists carry them. */
    JsonObject typed(String id) {
        JsonObject c = findIn("contents", id), o = new JsonObject();
        if (c != null) {
            o.addProperty("type", str(c, "type"));
            o.add("content", contentJson(c));
        } else if (findIn("series", id) != null) {
            o.addProperty("type", "SERIE");
            o.add("content", serieJson(findIn("series", id), false));
        } else return null;
        return o;
    }

    static boolean inStore(JsonObject item, String store) {
        return store == null || store.isEmpty() || strings(item.get("stores")).contains(store);
    }

    JsonArray stores() {
        return vod.getAsJsonArray("stores").deepCopy();
    }

    void checkStore(String storeId) {
        for (JsonElement s : vod.getAsJsonArray("stores")) if (storeId.equals(str(s, "storeId"))) return;
        throw error(404, "STORE_NOT_FOUND", "No store " + storeId);
    }

    JsonArray selections(String storeId, boolean topChild) {
        checkStore(storeId);
        JsonArray out = new JsonArray();
        for (JsonElement e : vod.getAsJsonArray("selections")) {
            if (!storeId.equals(str(e, "storeId"))) continue;
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonArray contents = new JsonArray();
            for (String id : page(strings(o.remove("contents")), 0, topChild ? 1 : 0)) if (typed(id) != null) contents.add(typed(id));
            o.add("contents", contents);
            out.add(o);
        }
        return out;
    }

    JsonArray selectionContents(String storeId, String selectionId, int limit, int offset) {
        checkStore(storeId);
        JsonObject sel = findIn("selections", selectionId);
        if (sel == null || !storeId.equals(str(sel, "storeId"))) throw error(404, "SELECTION_NOT_FOUND", "No selection " + selectionId);
        List<JsonElement> out = new ArrayList<>();
        for (String id : page(strings(sel.get("contents")), offset, limit)) if (typed(id) != null) out.add(typed(id));
        return toArray(out);
    }

    JsonArray genres(String storeIds, boolean seriesOnly, boolean moviesOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : vod.getAsJsonArray("genres")) {
            JsonObject g = e.getAsJsonObject();
            boolean store = storeIds == null || storeIds.isEmpty() || List.of(storeIds.split(",")).stream().anyMatch(s -> inStore(g, s.trim()));
            if (!store || seriesOnly && !g.get("series").getAsBoolean() || moviesOnly && !g.get("movies").getAsBoolean()) continue;
            JsonObject o = new JsonObject();
            o.add("key", g.get("key"));
            o.add("value", g.get("value"));
            out.add(o);
        }
        return out;
    }

    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|([^\\s\"]+)");

    private static List<String> fieldValues(JsonObject item, String field) {
        List<String> out = new ArrayList<>();
        switch (field) {
            case "genre_keys":
                for (JsonElement g : item.getAsJsonArray("genres")) out.add(str(g, "key"));
                break;
            case "series_ids":
                if (item.has("series")) for (JsonElement s : item.getAsJsonArray("series")) out.add(str(s, "id"));
                break;
            default:
                JsonElement v = item.get(field);
                if (v != null && v.isJsonArray()) out.addAll(strings(v));
                else if (v != null && v.isJsonPrimitive()) out.add(v.getAsString());
        }
        return out;
    }

    /** One Solr-like filterQuery clause: [-]field:value, field:"two words", field:(a "b c"), field:[* TO *]. */
    static boolean matches(JsonObject item, String clause) {
        String c = clause.trim();
        boolean negate = c.startsWith("-");
        if (negate) c = c.substring(1);
        int colon = c.indexOf(':');
        if (colon < 0) throw error(400, "BAD_REQUEST", "Bad filterQuery: " + clause);
        List<String> have = fieldValues(item, c.substring(0, colon).trim());
        String v = c.substring(colon + 1).trim();
        boolean hit;
        if (v.matches("\\[\\s*\\*\\s+TO\\s+\\*\\s*]")) hit = !have.isEmpty();
        else {
            if (v.startsWith("(") && v.endsWith(")")) v = v.substring(1, v.length() - 1);
            List<String> want = new ArrayList<>();
            Matcher m = TOKEN.matcher(v);
            while (m.find()) want.add(m.group(1) != null ? m.group(1) : m.group(2));
            hit = want.stream().anyMatch(w -> have.stream().anyMatch(h -> h.equalsIgnoreCase(w)));
        }
        return hit != negate;
    }

    private static boolean hasTerm(JsonObject c, String term) {
        String t = term.toLowerCase(Locale.ROOT);
        for (String k : new String[]{"title", "synopsisShort", "synopsisMedium", "synopsisLong"})
            if (c.has(k) && str(c, k).toLowerCase(Locale.ROOT).contains(t)) return true;
        return false;
    }

    JsonArray select(List<String> filterQuery, String searchTerm, int limit, int offset, boolean availableOnly) {
        List<JsonElement> out = new ArrayList<>();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : vod.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            if (filterQuery.stream().allMatch(q -> matches(c, q)) && (searchTerm == null || searchTerm.isEmpty() || hasTerm(c, searchTerm))
                    && (!availableOnly || entitlement(str(c, "id")) != null)) hits.add(c);
        }
        for (JsonObject c : page(hits, offset, limit)) out.add(contentJson(c));
        return toArray(out);
    }

    JsonArray suggest(String stores, String term) {
        Set<String> titles = new LinkedHashSet<>();
        String t = term.toLowerCase(Locale.ROOT);
        for (String section : new String[]{"contents", "series"})
            for (JsonElement e : vod.getAsJsonArray(section)) {
                JsonObject c = e.getAsJsonObject();
                if (inStore(c, stores) && str(c, "title").toLowerCase(Locale.ROOT).contains(t)) titles.add(str(c, "title"));
            }
        JsonArray a = new JsonArray();
        page(new ArrayList<>(titles), 0, 10).forEach(a::add);
        return a;
    }

    /** genres may hold one key or several joined with commas. */
    JsonArray seriesList(int limit, int offset, String storeId, String genres) {
        Set<String> wanted = new LinkedHashSet<>();
        if (genres != null) for (String g : genres.split(",")) if (!g.trim().isEmpty()) wanted.add(g.trim().toLowerCase(Locale.ROOT));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : vod.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            if (inStore(s, storeId) && (wanted.isEmpty() || fieldValues(s, "genre_keys").stream().anyMatch(k -> wanted.contains(k.toLowerCase(Locale.ROOT)))))
                hits.add(s);
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject s : page(hits, offset, limit)) out.add(serieJson(s, false));
        return toArray(out);
    }

    JsonObject serie(String id) {
        JsonObject s = findIn("series", id);
        if (s == null) throw error(404, "SERIE_NOT_FOUND", "No series " + id);
        return serieJson(s, true);
    }

    JsonArray seasons(String seasonIds, String storeId) {
        JsonArray out = new JsonArray();
        for (String id : seasonIds.replace("[", "").replace("]", "").split(",")) {
            JsonObject s = findIn("seasons", id.trim());
            if (s != null && inStore(findIn("series", str(s, "serieId")), storeId)) out.add(seasonJson(s));
        }
        return out;
    }

    JsonArray episodes(String seasonId, String storeId) {
        JsonObject s = findIn("seasons", seasonId);
        if (s == null) throw error(404, "SEASON_NOT_FOUND", "No season " + seasonId);
        JsonArray out = new JsonArray();
        for (String id : strings(s.get("episodeIds"))) {
            JsonObject c = findIn("contents", id);
            if (c != null && inStore(c, storeId)) out.add(contentJson(c));
        }
        return out;
    }

    /** Contents the household is entitled to; purchaseType filters by entitlement type unless empty or ALL. */
    JsonArray myVod(int limit, int offset, String storeId, String purchaseType) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : vod.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject(), ent = entitlement(str(c, "id"));
            boolean type = purchaseType == null || purchaseType.isEmpty() || purchaseType.equalsIgnoreCase("ALL")
                    || ent != null && purchaseType.equalsIgnoreCase(str(ent, "type"));
            if (ent != null && type && inStore(c, storeId)) ids.add(str(c, "id"));
        }
        List<JsonElement> out = new ArrayList<>();
        for (String id : page(ids, offset, limit)) out.add(typed(id));
        return toArray(out);
    }

    // ---------------------------------------------------------------- wish list

    private boolean exists(String type, String id) {
        if ("SPORT_EVENT".equals(type)) return sport.getAsJsonArray("events").asList().stream().anyMatch(e -> id.equals(str(e, "id")));
        return findIn("contents", id) != null || findIn("series", id) != null || findIn("seasons", id) != null;
    }

    JsonObject addWish(String storeId, String type, String externalId) {
        if (externalId == null || externalId.isEmpty()) throw error(400, "BAD_REQUEST", "The wish needs the content id");
        type = type == null || type.isEmpty() ? "ASSET" : type.toUpperCase(Locale.ROOT);
        if (!exists(type, externalId)) throw error(404, "CONTENT_NOT_FOUND", "No content " + externalId);
        for (JsonObject w : wishlist.values()) if (externalId.equals(str(w, "externalId"))) return w.deepCopy();
        JsonObject w = new JsonObject();
        w.addProperty("id", "wish-" + nextId++);
        w.addProperty("externalId", externalId);
        w.addProperty("storeId", storeId == null ? "" : storeId);
        w.addProperty("type", type);
        wishlist.put(str(w, "id"), w);
        return w.deepCopy();
    }

    boolean removeWish(String id) {
        if (wishlist.remove(id) == null) throw error(404, "WISH_NOT_FOUND", "No wish " + id);
        return true;
    }

    JsonArray wishes(String storeId, String contentIds) {
        Set<String> ids = new LinkedHashSet<>();
        for (String s : (contentIds == null ? "" : contentIds).replace("[", "").replace("]", "").split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
        JsonArray out = new JsonArray();
        for (JsonObject w : wishlist.values())
            if ((ids.isEmpty() || ids.contains(str(w, "externalId"))) && (storeId == null || storeId.isEmpty() || str(w, "storeId").isEmpty()
                    || storeId.equals(str(w, "storeId")))) out.add(w.deepCopy());
        return out;
    }

    JsonArray wishContents(int limit, int offset, String storeId) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement w : wishes(storeId, null)) if (typed(str(w, "externalId")) != null) out.add(typed(str(w, "externalId")));
        return toArray(page(out, offset, limit));
    }

    // ---------------------------------------------------------------- sport center

    JsonObject eventJson(JsonObject e) {
        long start = startMillis + lng(e, "startOffsetMinutes") * MINUTE, end = start + lng(e, "durationMinutes") * MINUTE, now = now();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "league", "broadcastId", "channelId", "participants", "payPerView"})
            o.add(k, e.get(k).deepCopy());
        for (JsonElement s : sport.getAsJsonArray("sports"))
            if (str(s, "id").equals(str(e, "sportId"))) {
                JsonObject sp = s.getAsJsonObject().deepCopy();
                JsonArray images = sp.getAsJsonArray("images");
                sp.addProperty("imageAsset", images.size() > 0 ? str(images.get(0), "url") : null);
                o.add("sport", sp);
            }
        o.addProperty("start", start);
        o.addProperty("end", end);
        o.addProperty("live", start <= now && now < end);
        o.addProperty("rented", rentedEvents.contains(str(e, "id")));
        o.addProperty("subscribed", subscriptions.contains(str(e, "channelId")));
        o.addProperty("channelName", str(channel(str(e, "channelId")), "name"));
        String wish = "";
        for (JsonObject w : wishlist.values()) if (str(e, "id").equals(str(w, "externalId"))) wish = str(w, "id");
        o.addProperty("wishlistId", wish);
        return o;
    }

    /** Events not yet over that start before end (ms); end 0 means no bound. */
    List<JsonObject> events(long end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : sport.getAsJsonArray("events")) {
            JsonObject ev = eventJson(e.getAsJsonObject());
            if (lng(ev, "end") > now() && (end <= 0 || lng(ev, "start") <= end)) out.add(ev);
        }
        out.sort(Comparator.comparingLong(ev -> lng(ev, "start")));
        return out;
    }

    JsonArray sports(long end) {
        Set<String> used = new LinkedHashSet<>();
        for (JsonObject ev : events(end)) used.add(str(ev.get("sport"), "id"));
        JsonArray out = new JsonArray();
        for (JsonElement s : sport.getAsJsonArray("sports")) if (used.contains(str(s, "id"))) out.add(s.deepCopy());
        return out;
    }

    /** Rented or wish-listed events. */
    JsonArray myEvents() {
        JsonArray out = new JsonArray();
        for (JsonObject ev : events(0)) if (ev.get("rented").getAsBoolean() || !str(ev, "wishlistId").isEmpty()) out.add(ev);
        return out;
    }

    JsonObject sportInfo() {
        return sport.getAsJsonObject("info").deepCopy();
    }

    // ---------------------------------------------------------------- home screen

    JsonObject widgets(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("widgets", list);
        return o;
    }

    JsonObject availableWidgets(int tenant) {
        if (tenant != tenantId) throw error(404, "KEY_NOT_FOUND", "No widgets for tenant " + tenant);
        return widgets(home.getAsJsonArray("available").deepCopy());
    }

    JsonObject defaultWidgets(int tenant) {
        if (tenant != tenantId) throw error(404, "KEY_NOT_FOUND", "No default widgets for tenant " + tenant);
        JsonArray out = new JsonArray();
        int position = 0;
        for (String id : strings(home.get("default")))
            for (JsonElement w : home.getAsJsonArray("available"))
                if (id.equals(str(w, "id"))) {
                    JsonObject o = w.getAsJsonObject().deepCopy();
                    o.addProperty("position", position++);
                    o.addProperty("visible", true);
                    out.add(o);
                }
        return widgets(out);
    }

    /** The user's own layout, or the tenant default while the user has none. */
    JsonObject userWidgets() {
        if (userWidgets != null) return widgets(userWidgets.deepCopy());
        return defaultWidgets(tenantId);
    }
}
