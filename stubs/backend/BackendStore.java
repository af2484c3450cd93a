// Stand-in for the app's REST backend, which can't be had here: the in-memory store behind
// BackendServer. It loads stubs/backend/data.json once, turns its time offsets into times relative
// to the server start, and keeps accounts, tokens, favourites, recordings, plans, bookmarks, the
// wish list and entitlements in memory. Every answer is computed from that state; nothing is
// canned. Callers hold the store's monitor (BackendServer synchronizes on it).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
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
import java.util.stream.Collectors;

public final class BackendStore {

    /** An error answer: HTTP status plus the {errorCode, errorMessage} body the app's ErrorResponse reads. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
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
        final String authToken, pairingToken;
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
    final Map<String, Long> replayActivation = new HashMap<>();            // channelId -> activation time
    final List<JsonObject> broadcasts = new ArrayList<>();                 // channel order, then start
    final Map<Long, JsonObject> broadcastById = new HashMap<>();
    final Map<Long, JsonObject> favorites = new LinkedHashMap<>();
    final Map<Long, JsonObject> recordings = new LinkedHashMap<>();
    final Map<Long, JsonObject> plans = new LinkedHashMap<>();
    final List<JsonObject> bookmarks = new ArrayList<>();
    final Map<String, JsonObject> wishlist = new LinkedHashMap<>();        // wish id -> {id,externalId,storeId,type}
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
        subscriptions.addAll(strings(household.get("subscriptions")));
        rentedEvents.addAll(strings(household.get("rentedEvents")));
        for (Map.Entry<String, JsonElement> e : household.getAsJsonObject("replayActivationOffsetMinutes").entrySet())
            replayActivation.put(e.getKey(), startMillis + e.getValue().getAsLong() * MINUTE);
        for (JsonElement e : household.getAsJsonArray("vodEntitlements"))
            entitlements.add(obj("contentId", str(e, "contentId"), "type", str(e, "type"), "status", str(e, "status"),
                    "expiresAt", startMillis + lng(e, "expiresInHours") * HOUR));
        for (JsonElement w : household.getAsJsonArray("wishlist")) addWish(str(w, "storeId"), str(w, "type"), str(w, "externalId"));
        userWidgets = home.has("user") && home.get("user").isJsonArray() ? home.getAsJsonArray("user").deepCopy() : null;
        generateEpg(data.getAsJsonObject("epg"));
        for (JsonElement r : household.getAsJsonArray("recordings")) {
            JsonObject b = broadcastAt(str(r, "channelId"), startMillis + lng(r, "atOffsetMinutes") * MINUTE);
            if (b != null) newRecording(b, 0).addProperty("archived", bool(r, "archived"));
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A JSON object from key, value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static long lng(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    static boolean bool(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }

    static List<String> strings(JsonElement arr) {
        List<String> out = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    static Set<String> split(String csv) {
        Set<String> out = new LinkedHashSet<>();
        for (String s : (csv == null ? "" : csv).replace("[", "").replace("]", "").split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static JsonArray toArray(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Applies offset and limit (a limit of 0 or less means no limit). */
    static <T> List<T> page(List<T> items, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), items.size());
        return new ArrayList<>(items.subList(from, limit > 0 ? Math.min(items.size(), from + limit) : items.size()));
    }

    static String token(String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < 24; i++) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        return sb.toString();
    }

    static ApiError error(int status, String code, String message) {
        return new ApiError(status, code, message);
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            throw error(400, "BAD_REQUEST", "Not a number: " + s);
        }
    }

    long now() {
        return System.currentTimeMillis();
    }

    int cap(String name) {
        return household.getAsJsonObject("capabilities").get(name).getAsInt();
    }

    int rule(String name) {
        return rules.get(name).getAsInt();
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
        for (JsonObject p : pairings.values()) if (email.equals(str(p, "email")) && mac.equals(str(p, "mac"))) return str(p, "token");
        if (pairings.size() >= cap("pairingLimit"))
            throw error(409, "PAIRING_LIMIT_REACHED", "All " + cap("pairingLimit") + " device pairings are in use");
        String t = token("PAIR-");
        pairings.put(t, obj("token", t, "email", email, "mac", mac));
        return t;
    }

    JsonObject credentials(String pairingToken) {
        JsonObject p = pairings.get(pairingToken);
        Session s = new Session(token("AUTH-"), pairingToken, str(p, "email"));
        sessions.put(s.authToken, s);
        return obj("macAddress", str(p, "mac"), "authToken", s.authToken, "pairingToken", pairingToken);
    }

    JsonObject login(String email, String password, String tenant, String mac) {
        checkTenant(tenant);
        JsonObject a = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        if (a == null || !str(a, "password").equals(password)) throw error(401, "INVALID_CREDENTIALS", "Wrong e-mail or password");
        return credentials(pairDevice(str(a, "email"), mac));
    }

    JsonObject authenticate(String pairingToken, String tenant) {
        checkTenant(tenant);
        if (!pairings.containsKey(pairingToken)) throw error(401, "INVALID_PAIRING_TOKEN", "Unknown pairing token");
        return credentials(pairingToken);
    }

    JsonObject requestPairingToken(String mac, long userId, long tenant) {
        checkTenant(String.valueOf(tenant));
        for (JsonObject a : accounts.values()) if (lng(a, "userId") == userId) return obj("token", pairDevice(str(a, "email"), mac));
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

    /** Records the reset mail (subject, the template plus a reset token); the password itself stays. */
    JsonObject resetPassword(String email, String subject, String template, String tenant) {
        checkTenant(tenant);
        String to = str(account(email), "email"), resetToken = token("RESET-");
        resets.put(to, obj("to", to, "subject", subject, "text", (template == null ? "" : template) + "\n" + resetToken, "resetToken", resetToken));
        return obj("result", true, "success", true);
    }

    JsonObject accountsList() {
        JsonArray a = new JsonArray();
        accounts.values().forEach(x -> a.add(str(x, "email")));
        return obj("tenantId", String.valueOf(tenantId), "accounts", a);
    }

    private void checkNewAccount(String email, String password) {
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error(400, "INVALID_EMAIL", "Not an e-mail address: " + email);
        if (email != null && accounts.containsKey(email.toLowerCase(Locale.ROOT))) throw error(409, "ACCOUNT_ALREADY_EXISTS", "Account exists: " + email);
        if (password != null && password.length() < rule("passwordMinLength"))
            throw error(400, "PASSWORD_TOO_SHORT", "The password needs at least " + rule("passwordMinLength") + " characters");
    }

    JsonObject createAccount(String email, String password) {
        if (email == null || password == null) throw error(400, "BAD_REQUEST", "email and password are needed");
        checkNewAccount(email, password);
        if (accounts.size() >= rule("maxAccounts")) throw error(409, "ACCOUNT_LIMIT_REACHED", "No more accounts allowed");
        String key = email.toLowerCase(Locale.ROOT);
        accounts.put(key, obj("email", key, "password", password, "userId", nextId++));
        return obj("success", true);
    }

    /** An empty newEmail or newPassword keeps the old value. */
    JsonObject updateAccount(String email, String newEmail, String newPassword) {
        JsonObject a = account(email);
        String old = str(a, "email");
        String mail = newEmail == null || newEmail.isEmpty() || newEmail.equalsIgnoreCase(old) ? null : newEmail.toLowerCase(Locale.ROOT);
        String pass = newPassword == null || newPassword.isEmpty() ? null : newPassword;
        checkNewAccount(mail, pass);
        if (pass != null) a.addProperty("password", pass);
        if (mail != null) {
            accounts.remove(old);
            a.addProperty("email", mail);
            accounts.put(mail, a);
            pairings.values().stream().filter(p -> old.equals(str(p, "email"))).forEach(p -> p.addProperty("email", mail));
            sessions.values().stream().filter(s -> old.equals(s.email)).forEach(s -> s.email = mail);
        }
        return obj("updated", mail != null || pass != null);
    }

    /** Removes the account with its pairings and sessions; the last account stays. */
    JsonObject deleteAccount(String email) {
        String key = str(account(email), "email");
        if (accounts.size() == 1) throw error(409, "LAST_ACCOUNT", "The last account of the household can't be removed");
        accounts.remove(key);
        pairings.values().removeIf(p -> key.equals(str(p, "email")));
        sessions.values().removeIf(s -> key.equals(s.email));
        return obj("removed", true);
    }

    JsonObject capabilities() {
        return household.getAsJsonObject("capabilities").deepCopy();
    }

    /** zeusEndpointURL is this server's own base URL, so the bookmark calls come back here. */
    JsonObject configuration() {
        JsonObject cfg = household.getAsJsonObject("configuration");
        return obj("zeusUsername", str(cfg, "zeusUsername"), "zeusPassword", str(cfg, "zeusPassword"), "zeusEndpointURL", baseUrl,
                "drmEndpointURLDefault", baseUrl + str(cfg, "drmPath"),
                "agamaConfiguration", obj("mobileConfiguration", str(cfg, "agamaMobileConfiguration")),
                "statisticsConfiguration", obj("tenantId", String.valueOf(tenantId), "customerReference", str(household, "customerReference")));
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

    /** subscribed and replayActivation (0 = never activated) come from the household. */
    JsonArray channelList() {
        JsonArray a = new JsonArray();
        for (JsonObject c : channels.values()) {
            JsonObject o = c.deepCopy();
            o.addProperty("subscribed", subscriptions.contains(str(c, "channelId")));
            o.addProperty("replayActivation", replayActivation.getOrDefault(str(c, "channelId"), 0L));
            a.add(o);
        }
        return a;
    }

    JsonObject setReplay(String channelIds, boolean on) {
        boolean changed = false;
        for (String id : split(channelIds)) {
            if (!bool(channel(id), "replayAvailable") || !subscriptions.contains(id))
                throw error(409, "REPLAY_NOT_AVAILABLE", "Replay can't be changed on channel " + id);
            changed |= on ? replayActivation.putIfAbsent(id, now()) == null : replayActivation.remove(id) != null;
        }
        return obj("updated", changed);
    }

    /** Repeats each channel's programme cycle from fromDays to toDays around the start hour. */
    private void generateEpg(JsonObject epg) {
        long hour = startMillis - startMillis % HOUR, from = hour + lng(epg, "fromDays") * DAY, to = hour + lng(epg, "toDays") * DAY;
        int channelIndex = 0;
        for (String channelId : channels.keySet()) {
            channelIndex++;
            JsonArray programmes = epg.getAsJsonObject("programmes").getAsJsonArray(channelId);
            if (programmes == null || programmes.size() == 0) continue;
            Map<Integer, Integer> episodes = new HashMap<>();
            long t = from;
            for (int seq = 0; t < to; seq++) {
                int p = seq % programmes.size();
                JsonObject b = programmes.get(p).getAsJsonObject().deepCopy();
                long end = t + b.remove("durationMinutes").getAsLong() * MINUTE, id = channelIndex * 1_000_000L + seq;
                for (Map.Entry<String, JsonElement> e : obj("broadcastId", id, "channelId", channelId, "channelName",
                        str(channels.get(channelId), "name"), "startTime", t, "endTime", end).entrySet()) b.add(e.getKey(), e.getValue());
                if (b.has("seriesId")) {
                    int n = episodes.merge(p, 1, Integer::sum);
                    JsonObject info = b.has("episodeInfo") ? b.getAsJsonObject("episodeInfo") : new JsonObject();
                    info.addProperty("current", n);
                    info.addProperty("rerun", false);
                    b.add("episodeInfo", info);
                    b.addProperty("isSeries", true);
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

    private static Predicate<JsonObject> onChannels(String channelIds) {
        Set<String> ids = split(channelIds);
        return b -> ids.isEmpty() || ids.contains(str(b, "channelId"));
    }

    private static JsonArray broadcastPage(List<JsonObject> found, int offset, int limit, boolean full) {
        JsonArray a = new JsonArray();
        page(found, offset, limit).forEach(b -> a.add(broadcastJson(b, full)));
        return a;
    }

    /** runningInBounds: only broadcasts lying wholly inside [from, to]; otherwise every one overlapping it (to 0 = open). */
    JsonArray epg(long from, long to, String channelIds, int limit, int offset, boolean full, boolean runningInBounds) {
        long hi = to > 0 ? to : Long.MAX_VALUE;
        if (hi < from) throw error(400, "BAD_REQUEST", "to lies before from");
        return broadcastPage(broadcasts.stream().filter(onChannels(channelIds)).filter(b -> runningInBounds
                ? lng(b, "startTime") >= from && lng(b, "endTime") <= hi
                : lng(b, "startTime") < hi && lng(b, "endTime") > from).collect(Collectors.toList()), offset, limit, full);
    }

    JsonArray nowPlaying(String channelIds, int limit, int offset) {
        long now = now();
        return broadcastPage(broadcasts.stream().filter(onChannels(channelIds))
                .filter(b -> lng(b, "startTime") <= now && now < lng(b, "endTime")).collect(Collectors.toList()), offset, limit, true);
    }

    /** The broadcast following the running one on each channel. */
    JsonArray nextPlaying(String channelIds, int limit, int offset) {
        long now = now();
        Map<String, JsonObject> next = new LinkedHashMap<>();
        broadcasts.stream().filter(onChannels(channelIds)).filter(b -> lng(b, "startTime") > now).forEach(b -> next.putIfAbsent(str(b, "channelId"), b));
        return broadcastPage(new ArrayList<>(next.values()), offset, limit, true);
    }

    // ---------------------------------------------------------------- favourites

    JsonObject favorite(long id) {
        JsonObject f = favorites.get(id);
        if (f == null) throw error(404, "FAVORITE_LIST_NOT_FOUND", "No favourite list " + id);
        return f;
    }

    /** Accepts "a,b" and "[a, b]" (what Retrofit 1 makes of a List path value); every id must be a channel. */
    JsonArray channelIdList(String raw) {
        JsonArray ids = new JsonArray();
        for (String id : split(raw)) ids.add(str(channel(id), "channelId"));
        return ids;
    }

    JsonObject createFavorite(String name, String channelIds) {
        if (name == null || name.trim().isEmpty()) throw error(400, "BAD_REQUEST", "A favourite list needs a name");
        if (favorites.size() >= rule("favoriteListsLimit"))
            throw error(409, "FAVORITE_LISTS_LIMIT_REACHED", "At most " + rule("favoriteListsLimit") + " favourite lists");
        JsonObject f = obj("listId", nextId++, "listType", "USER", "name", name.trim(), "channelType", "TV", "channelIds", channelIdList(channelIds));
        favorites.put(lng(f, "listId"), f);
        return f.deepCopy();
    }

    /** The app sends the complete new channel list (the old ids plus the added one). */
    JsonObject modifyFavorite(long id, String name, String channelIds) {
        JsonObject f = favorite(id);
        JsonArray ids = channelIdList(channelIds);
        if (name != null && !name.trim().isEmpty()) f.addProperty("name", name.trim());
        f.add("channelIds", ids);
        return f.deepCopy();
    }

    JsonObject deleteFavorite(long id) {
        favorites.remove(lng(favorite(id), "listId"));
        return deleted();
    }

    static JsonObject deleted() {
        return obj("deleted", true, "success", true);
    }

    // ---------------------------------------------------------------- recordings, plans, quota

    String state(JsonObject r) {
        long now = now();
        return bool(r, "overQuota") ? "OVER_QUOTA" : now < lng(r, "startTime") ? "SCHEDULED" : now < lng(r, "endTime") ? "RECORDING" : "RECORDED";
    }

    /** Booked against the quota; what doesn't fit any more is kept as OVER_QUOTA. */
    private JsonObject newRecording(JsonObject b, long planId) {
        long id = nextId++;
        JsonObject r = obj("recordingId", id, "remoteRecordingId", id + 500_000, "broadcastId", lng(b, "broadcastId"), "channelId", str(b, "channelId"),
                "planId", planId, "archived", false, "title", str(b, "title"), "startTime", lng(b, "startTime"), "endTime", lng(b, "endTime"),
                "overQuota", minutesUsed() + (lng(b, "endTime") - lng(b, "startTime")) / MINUTE > cap("npvrQuotaMinutes"));
        recordings.put(id, r);
        return r;
    }

    private static long minutes(JsonObject r) {
        return (lng(r, "endTime") - lng(r, "startTime")) / MINUTE;
    }

    long minutesUsed() {
        return recordings.values().stream().filter(r -> !bool(r, "overQuota")).mapToLong(BackendStore::minutes).sum();
    }

    /** Drops recordings past their retention time (archived ones stay) and plans left without recordings. */
    void housekeep() {
        long limit = now() - cap("npvrRetentionTimeMinutes") * MINUTE;
        recordings.values().removeIf(r -> !bool(r, "archived") && lng(r, "endTime") < limit);
        plans.values().removeIf(p -> recordings.values().stream().noneMatch(r -> lng(r, "planId") == lng(p, "planId")));
    }

    /** After a deletion, over-quota recordings that now fit get their space, oldest first. */
    private void promote() {
        recordings.values().stream().filter(r -> bool(r, "overQuota")).sorted(Comparator.comparingLong(r -> lng(r, "startTime"))).forEach(r -> {
            if (minutesUsed() + minutes(r) <= cap("npvrQuotaMinutes")) r.addProperty("overQuota", false);
        });
        housekeep();
    }

    JsonObject quota() {
        housekeep();
        long recorded = 0, scheduled = 0, over = 0, now = now();
        for (JsonObject r : recordings.values()) {
            long done = Math.max(0, Math.min(now, lng(r, "endTime")) - lng(r, "startTime")) / MINUTE;
            if (bool(r, "overQuota")) over += minutes(r);
            else {
                recorded += done;
                scheduled += minutes(r) - done;
            }
        }
        return obj("quotaMinutes", cap("npvrQuotaMinutes"), "recordedMinutes", recorded, "scheduledMinutes", scheduled,
                "minutesUsed", recorded + scheduled, "freeMinutes", Math.max(0, cap("npvrQuotaMinutes") - recorded - scheduled), "overQuotaMinutes", over);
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
        JsonObject b = broadcastById.get(lng(r, "broadcastId"));
        if (withEpg && b != null) o.add("epg", broadcastJson(b, true));
        return o;
    }

    /** states: comma-separated; ALL, DEFAULT or none = every state. sortingType asc/desc by start; limit 0 = all. */
    JsonArray recordingList(boolean withEpg, String sorting, String states, int limit) {
        housekeep();
        Set<String> wanted = split(states == null ? null : states.toUpperCase(Locale.ROOT));
        boolean all = wanted.isEmpty() || wanted.contains("ALL") || wanted.contains("DEFAULT");
        Comparator<JsonObject> byStart = Comparator.comparingLong(r -> lng(r, "startTime"));
        List<JsonObject> rs = recordings.values().stream().filter(r -> all || wanted.contains(state(r)))
                .sorted("desc".equalsIgnoreCase(sorting) ? byStart.reversed() : byStart).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        page(rs, 0, limit).forEach(r -> a.add(recordingJson(r, withEpg)));
        return a;
    }

    private void checkRecordable(JsonObject b) {
        if (cap("npvrQuotaMinutes") <= 0) throw error(403, "NPVR_NOT_AVAILABLE", "Recording is not part of this subscription");
        String ch = str(b, "channelId");
        if (!subscriptions.contains(ch)) throw error(409, "CHANNEL_NOT_SUBSCRIBED", "Channel " + ch + " is not subscribed");
        if (!bool(channel(ch), "recordable")) throw error(409, "CHANNEL_NOT_RECORDABLE", "Channel " + ch + " can't be recorded");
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
        recordings.remove(lng(recording(id), "recordingId"));
        promote();
        return deleted();
    }

    boolean archiveRecording(long id, boolean archived) {
        JsonObject r = recording(id);
        long count = recordings.values().stream().filter(x -> bool(x, "archived")).count();
        if (archived && !bool(r, "archived") && count >= cap("nprvArchiveLimit"))
            throw error(409, "ARCHIVE_LIMIT_REACHED", "At most " + cap("nprvArchiveLimit") + " archived recordings");
        r.addProperty("archived", archived);
        return true;
    }

    /** Frees space for the minutes by deleting the oldest finished, unarchived recordings; refuses if even that can't. */
    void ensureStorage(int minutes) {
        housekeep();
        List<JsonObject> old = recordings.values().stream().filter(r -> !bool(r, "archived") && "RECORDED".equals(state(r)))
                .sorted(Comparator.comparingLong(r -> lng(r, "startTime"))).collect(Collectors.toList());
        if (cap("npvrQuotaMinutes") - minutesUsed() + old.stream().mapToLong(BackendStore::minutes).sum() < minutes)
            throw error(409, "OVER_QUOTA", "Not enough recording space, even after deleting old recordings");
        for (JsonObject r : old) if (cap("npvrQuotaMinutes") - minutesUsed() < minutes) recordings.remove(lng(r, "recordingId"));
        housekeep();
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
            JsonArray rs = new JsonArray();
            for (JsonObject r : recordings.values()) if (lng(r, "planId") == lng(p, "planId")) rs.add(recordingJson(r, withEpg));
            o.add("planRecordings", rs);
        }
        return o;
    }

    JsonArray planList(boolean withRecs, boolean withEpg) {
        housekeep();
        JsonArray a = new JsonArray();
        plans.values().forEach(p -> a.add(planJson(p, withRecs, withEpg)));
        return a;
    }

    private static String seriesKey(JsonObject b) {
        return b.has("seriesId") ? str(b, "seriesId") : str(b, "title");
    }

    /** A series plan records every coming broadcast of the same series (or title) on the channel. */
    JsonObject schedulePlan(long broadcastId, boolean withRecs, boolean withEpg) {
        JsonObject b = broadcast(broadcastId);
        checkRecordable(b);
        housekeep();
        String key = seriesKey(b), ch = str(b, "channelId");
        for (JsonObject p : plans.values()) if (key.equals(str(p, "seriesKey")) && ch.equals(str(p, "channelId"))) return planJson(p, withRecs, withEpg);
        long planId = nextId++, now = now();
        JsonObject p = obj("planId", planId, "planName", str(b, "title"), "channelId", ch, "seriesKey", key);
        plans.put(planId, p);
        for (JsonObject x : broadcasts) {
            if (!ch.equals(str(x, "channelId")) || !key.equals(seriesKey(x)) || lng(x, "endTime") <= now) continue;
            JsonObject existing = recordings.values().stream().filter(r -> lng(r, "broadcastId") == lng(x, "broadcastId")).findFirst().orElse(null);
            if (existing != null) existing.addProperty("planId", planId);
            else newRecording(x, planId);
        }
        return planJson(p, withRecs, withEpg);
    }

    /** keepBefore keeps the plan's recordings that started before now (as single recordings). */
    JsonObject deletePlan(long id, boolean keepBefore) {
        plan(id);
        long now = now();
        recordings.values().removeIf(r -> lng(r, "planId") == id && !(keepBefore && lng(r, "startTime") < now));
        recordings.values().stream().filter(r -> lng(r, "planId") == id).forEach(r -> r.addProperty("planId", 0));
        plans.remove(id);
        promote();
        return deleted();
    }

    boolean archivePlan(long id, boolean archived) {
        plan(id);
        for (JsonObject r : new ArrayList<>(recordings.values())) if (lng(r, "planId") == id) archiveRecording(lng(r, "recordingId"), archived);
        return true;
    }

    // ---------------------------------------------------------------- streams

    /** A per-type, per-id URL on this server; its t parameter is the session that asked for it. */
    private JsonObject url(String kind, String id, Session s, String extra) {
        return obj("url", baseUrl + "/media/" + kind + "/" + id + "/index.m3u8?t=" + s.authToken + (extra == null ? "" : "&" + extra));
    }

    private void checkSubscribed(String channelId) {
        channel(channelId);
        if (!subscriptions.contains(channelId)) throw error(409, "CHANNEL_NOT_SUBSCRIBED", "Channel " + channelId + " is not subscribed");
    }

    private void checkReplay(String channelId, long start) {
        long activation = replayActivation.getOrDefault(channelId, 0L), now = now();
        if (!bool(channel(channelId), "replayAvailable") || activation == 0)
            throw error(409, "REPLAY_NOT_ACTIVATED", "Replay is not active on channel " + channelId);
        if (start < activation || start < now - cap("catchupRetentionTimeMinutes") * MINUTE || start > now)
            throw error(409, "REPLAY_NOT_AVAILABLE", "That time is outside the replay window");
    }

    /** Live, or time-shifted from startTime (seconds since the epoch) when it is given. */
    JsonObject liveStream(String channelId, Long startSeconds, Session s) {
        checkSubscribed(channelId);
        if (startSeconds == null) return url("live", channelId, s, null);
        checkReplay(channelId, startSeconds * 1000);
        return url("timeshift", channelId, s, "startTime=" + startSeconds);
    }

    JsonObject catchupStream(String broadcastId, Session s) {
        JsonObject b = broadcast(parseLong(broadcastId));
        checkSubscribed(str(b, "channelId"));
        checkReplay(str(b, "channelId"), lng(b, "startTime"));
        return url("catchup", broadcastId, s, null);
    }

    JsonObject npvrStream(String recordingId, Session s) {
        String st = state(recording(parseLong(recordingId)));
        if (st.equals("SCHEDULED") || st.equals("OVER_QUOTA")) throw error(409, "RECORDING_NOT_AVAILABLE", "The recording is " + st);
        return url("npvr", recordingId, s, null);
    }

    /** Takes a content id or a video asset id; trailers are free, features need an entitlement. */
    JsonObject vodStream(String vodId, Session s) {
        for (JsonElement c : vod.getAsJsonArray("contents"))
            for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videoAssets")) {
                boolean feature = "FEATURE".equals(str(v, "videoType"));
                if (vodId.equals(str(c, "id")) ? !feature : !vodId.equals(str(v, "id"))) continue;
                if (feature && entitlement(str(c, "id")) == null) throw error(409, "CONTENT_NOT_ENTITLED", "No entitlement for " + str(c, "id"));
                return url("vod", str(v, "id"), s, null);
            }
        throw error(404, "CONTENT_NOT_FOUND", "No video " + vodId);
    }

    /** Pay-per-view events need a rental, the others a subscription of their channel. */
    JsonObject ppvStream(String sportBroadcastId, Session s) {
        for (JsonElement e : sport.getAsJsonArray("events")) {
            if (!sportBroadcastId.equals(str(e, "broadcastId"))) continue;
            if (bool(e, "payPerView") ? !rentedEvents.contains(str(e, "id")) : !subscriptions.contains(str(e, "channelId")))
                throw error(409, "EVENT_NOT_PURCHASED", "Event " + str(e, "id") + " is not purchased");
            return url("ppv", sportBroadcastId, s, null);
        }
        throw error(404, "EVENT_NOT_FOUND", "No event broadcast " + sportBroadcastId);
    }

    // ---------------------------------------------------------------- bookmarks

    /** One bookmark per user and asset; a missing timestamp is set to now. */
    JsonObject saveBookmark(JsonObject in, Session s) {
        String type = str(in, "assetType"), asset = str(in, "assetId");
        if (type == null || type.isEmpty() || asset == null || asset.isEmpty()) throw error(400, "BAD_REQUEST", "assetType and assetId are needed");
        bookmarks.removeIf(b -> type.equals(str(b, "assetType")) && asset.equals(str(b, "assetId")) && s.email.equals(str(b, "userRef")));
        JsonObject b = obj("assetType", type, "assetId", asset, "playPositionSeconds", lng(in, "playPositionSeconds"),
                "mode", str(in, "mode") == null || str(in, "mode").isEmpty() ? "exactly" : str(in, "mode"),
                "timestamp", lng(in, "timestamp") > 0 ? lng(in, "timestamp") : now(), "userRef", s.email);
        bookmarks.add(b);
        return b.deepCopy();
    }

    /** Newest first; a null filter matches everything. */
    JsonArray findBookmarks(String userRef, String type, String asset, int limit) {
        return toArray(page(bookmarks.stream()
                .filter(b -> (userRef == null || userRef.equals(str(b, "userRef"))) && (type == null || type.equalsIgnoreCase(str(b, "assetType")))
                        && (asset == null || asset.equals(str(b, "assetId"))))
                .sorted(Comparator.comparingLong((JsonObject b) -> lng(b, "timestamp")).reversed()).collect(Collectors.toList()), 0, limit));
    }

    // ---------------------------------------------------------------- VOD

    JsonObject entitlement(String contentId) {
        long now = now();
        for (JsonObject e : entitlements) if (contentId.equals(str(e, "contentId")) && lng(e, "expiresAt") >= now) return e;
        return null;
    }

    JsonObject findIn(String section, String id) {
        for (JsonElement e : vod.getAsJsonArray(section)) if (id != null && id.equals(str(e, "id"))) return e.getAsJsonObject();
        return null;
    }

    /** A content with its entitlement state and the household's bookmark filled in. */
    JsonObject contentJson(JsonObject c) {
        JsonObject o = c.deepCopy(), ent = entitlement(str(c, "id"));
        for (JsonElement v : o.getAsJsonArray("videoAssets")) {
            boolean entitled = ent != null && "FEATURE".equals(str(v, "videoType"));
            JsonArray ents = new JsonArray();
            if (entitled) ents.add(obj("type", str(ent, "type"), "status", str(ent, "status"), "expiresAt", lng(ent, "expiresAt")));
            v.getAsJsonObject().addProperty("currentlyEntitled", entitled);
            v.getAsJsonObject().add("entitlements", ents);
        }
        JsonArray bm = findBookmarks(null, "VOD", str(c, "id"), 1);
        o.add("bookmark", bm.size() > 0 ? bm.get(0) : obj("assetType", "VOD", "assetId", "", "playPositionSeconds", 0));
        return o;
    }

    JsonObject seasonJson(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.addProperty("episodeCount", o.remove("episodeIds").getAsJsonArray().size());
        return o;
    }

    JsonObject serieJson(JsonObject s, boolean withSeasons) {
        JsonObject o = s.deepCopy();
        List<String> ids = strings(o.remove("seasonIds"));
        if (withSeasons) o.add("seasons", toArray(ids.stream().map(id -> findIn("seasons", id)).filter(x -> x != null).map(this::seasonJson)
                .collect(Collectors.toList())));
        return o;
    }

    /** {type, content} as the selection, wish list and my-VOD lists carry them; null for an unknown id. */
    JsonObject typed(String id) {
        JsonObject c = findIn("contents", id), s = findIn("series", id);
        return c != null ? obj("type", str(c, "type"), "content", contentJson(c)) : s != null ? obj("type", "SERIE", "content", serieJson(s, false)) : null;
    }

    private List<JsonElement> typedList(List<String> ids) {
        return ids.stream().map(this::typed).filter(x -> x != null).collect(Collectors.toList());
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

    /** topChild: each selection carries only its first content (enough to tell it isn't empty). */
    JsonArray selections(String storeId, boolean topChild) {
        checkStore(storeId);
        JsonArray out = new JsonArray();
        for (JsonElement e : vod.getAsJsonArray("selections")) {
            if (!storeId.equals(str(e, "storeId"))) continue;
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add("contents", toArray(typedList(page(strings(o.remove("contents")), 0, topChild ? 1 : 0))));
            out.add(o);
        }
        return out;
    }

    JsonArray selectionContents(String storeId, String selectionId, int limit, int offset) {
        checkStore(storeId);
        JsonObject sel = findIn("selections", selectionId);
        if (sel == null || !storeId.equals(str(sel, "storeId"))) throw error(404, "SELECTION_NOT_FOUND", "No selection " + selectionId);
        return toArray(page(typedList(strings(sel.get("contents"))), offset, limit));
    }

    JsonArray genres(String storeIds, boolean seriesOnly, boolean moviesOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : vod.getAsJsonArray("genres")) {
            JsonObject g = e.getAsJsonObject();
            boolean store = split(storeIds).isEmpty() || split(storeIds).stream().anyMatch(s -> inStore(g, s));
            if (store && !(seriesOnly && !bool(g, "series")) && !(moviesOnly && !bool(g, "movies"))) out.add(obj("key", g.get("key"), "value", g.get("value")));
        }
        return out;
    }

    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|([^\\s\"]+)");

    /** Solr field names: genre_keys and series_ids come from genres[].key and series[].id, others from the field itself. */
    private static List<String> fieldValues(JsonObject item, String field) {
        List<String> out = new ArrayList<>();
        String list = field.equals("genre_keys") ? "genres" : field.equals("series_ids") ? "series" : null;
        if (list != null) {
            if (item.has(list)) for (JsonElement x : item.getAsJsonArray(list)) out.add(str(x, list.equals("genres") ? "key" : "id"));
        } else if (item.get(field) != null && item.get(field).isJsonArray()) out.addAll(strings(item.get(field)));
        else if (item.get(field) != null && item.get(field).isJsonPrimitive()) out.add(item.get(field).getAsString());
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
            for (Matcher m = TOKEN.matcher(v); m.find(); ) want.add(m.group(1) != null ? m.group(1) : m.group(2));
            hit = want.stream().anyMatch(w -> have.stream().anyMatch(h -> h.equalsIgnoreCase(w)));
        }
        return hit != negate;
    }

    /** A term in double quotes (a picked suggestion) is looked for as one phrase. */
    private static boolean hasTerm(JsonObject c, String term) {
        if (term.length() > 1 && term.startsWith("\"") && term.endsWith("\"")) term = term.substring(1, term.length() - 1);
        for (String k : new String[]{"title", "synopsisShort", "synopsisMedium", "synopsisLong"})
            if (c.has(k) && str(c, k).toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    /** /vod/select and /vod/search: every filterQuery clause must hold; searchTerm looks in title and synopses. */
    JsonArray select(List<String> filterQuery, String searchTerm, int limit, int offset, boolean availableOnly) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : vod.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            if (filterQuery.stream().allMatch(q -> matches(c, q)) && (searchTerm == null || searchTerm.isEmpty() || hasTerm(c, searchTerm))
                    && (!availableOnly || entitlement(str(c, "id")) != null)) hits.add(c);
        }
        return toArray(page(hits, offset, limit).stream().map(this::contentJson).collect(Collectors.toList()));
    }

    JsonArray suggest(String stores, String term) {
        Set<String> titles = new LinkedHashSet<>();
        for (String section : new String[]{"contents", "series"})
            for (JsonElement e : vod.getAsJsonArray(section))
                if (inStore(e.getAsJsonObject(), stores) && str(e, "title").toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT))) titles.add(str(e, "title"));
        JsonArray a = new JsonArray();
        page(new ArrayList<>(titles), 0, 10).forEach(a::add);
        return a;
    }

    /** genres may hold one key or several joined with commas. */
    JsonArray seriesList(int limit, int offset, String storeId, String genres) {
        Set<String> wanted = split(genres == null ? null : genres.toLowerCase(Locale.ROOT));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : vod.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            if (inStore(s, storeId) && (wanted.isEmpty() || fieldValues(s, "genre_keys").stream().anyMatch(k -> wanted.contains(k.toLowerCase(Locale.ROOT)))))
                hits.add(s);
        }
        return toArray(page(hits, offset, limit).stream().map(s -> serieJson(s, false)).collect(Collectors.toList()));
    }

    JsonObject serie(String id) {
        JsonObject s = findIn("series", id);
        if (s == null) throw error(404, "SERIE_NOT_FOUND", "No series " + id);
        return serieJson(s, true);
    }

    JsonArray seasons(String seasonIds, String storeId) {
        JsonArray out = new JsonArray();
        for (String id : split(seasonIds)) {
            JsonObject s = findIn("seasons", id);
            if (s != null && inStore(findIn("series", str(s, "serieId")), storeId)) out.add(seasonJson(s));
        }
        return out;
    }

    JsonArray episodes(String seasonId, String storeId) {
        JsonObject s = findIn("seasons", seasonId);
        if (s == null) throw error(404, "SEASON_NOT_FOUND", "No season " + seasonId);
        return toArray(strings(s.get("episodeIds")).stream().map(id -> findIn("contents", id)).filter(c -> c != null && inStore(c, storeId))
                .map(this::contentJson).collect(Collectors.toList()));
    }

    /** Contents the household is entitled to; purchaseType filters by entitlement type unless empty or ALL. */
    JsonArray myVod(int limit, int offset, String storeId, String purchaseType) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : vod.getAsJsonArray("contents")) {
            JsonObject ent = entitlement(str(e, "id"));
            boolean type = purchaseType == null || purchaseType.isEmpty() || purchaseType.equalsIgnoreCase("ALL")
                    || ent != null && purchaseType.equalsIgnoreCase(str(ent, "type"));
            if (ent != null && type && inStore(e.getAsJsonObject(), storeId)) ids.add(str(e, "id"));
        }
        return toArray(typedList(page(ids, offset, limit)));
    }

    // ---------------------------------------------------------------- wish list

    private boolean exists(String type, String id) {
        if (!"SPORT_EVENT".equals(type)) return findIn("contents", id) != null || findIn("series", id) != null || findIn("seasons", id) != null;
        for (JsonElement e : sport.getAsJsonArray("events")) if (id.equals(str(e, "id"))) return true;
        return false;
    }

    /** type is a ContentType name (ASSET, EPISODE, SERIE, SEASON, SPORT_EVENT); adding twice returns the first wish. */
    JsonObject addWish(String storeId, String type, String externalId) {
        if (externalId == null || externalId.isEmpty()) throw error(400, "BAD_REQUEST", "The wish needs the content id");
        String t = type == null || type.isEmpty() ? "ASSET" : type.toUpperCase(Locale.ROOT);
        if (!exists(t, externalId)) throw error(404, "CONTENT_NOT_FOUND", "No content " + externalId);
        for (JsonObject w : wishlist.values()) if (externalId.equals(str(w, "externalId"))) return w.deepCopy();
        JsonObject w = obj("id", "wish-" + nextId++, "externalId", externalId, "storeId", storeId == null ? "" : storeId, "type", t);
        wishlist.put(str(w, "id"), w);
        return w.deepCopy();
    }

    boolean removeWish(String id) {
        if (wishlist.remove(id) == null) throw error(404, "WISH_NOT_FOUND", "No wish " + id);
        return true;
    }

    JsonArray wishes(String storeId, String contentIds) {
        Set<String> ids = split(contentIds);
        JsonArray out = new JsonArray();
        for (JsonObject w : wishlist.values())
            if ((ids.isEmpty() || ids.contains(str(w, "externalId")))
                    && (storeId == null || storeId.isEmpty() || str(w, "storeId").isEmpty() || storeId.equals(str(w, "storeId")))) out.add(w.deepCopy());
        return out;
    }

    JsonArray wishContents(int limit, int offset, String storeId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement w : wishes(storeId, null)) ids.add(str(w, "externalId"));
        return toArray(page(typedList(ids), offset, limit));
    }

    // ---------------------------------------------------------------- sport center

    /** An event with its times (ms), live/rented/subscribed state, sport, channel name and wish-list id. */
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
        String wish = "";
        for (JsonObject w : wishlist.values()) if (str(e, "id").equals(str(w, "externalId"))) wish = str(w, "id");
        for (Map.Entry<String, JsonElement> x : obj("start", start, "end", end, "live", start <= now && now < end,
                "rented", rentedEvents.contains(str(e, "id")), "subscribed", subscriptions.contains(str(e, "channelId")),
                "channelName", str(channel(str(e, "channelId")), "name"), "wishlistId", wish).entrySet()) o.add(x.getKey(), x.getValue());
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

    /** The sports that have such events. */
    JsonArray sports(long end) {
        Set<String> used = new LinkedHashSet<>();
        for (JsonObject ev : events(end)) used.add(str(ev.get("sport"), "id"));
        JsonArray out = new JsonArray();
        for (JsonElement s : sport.getAsJsonArray("sports")) if (used.contains(str(s, "id"))) out.add(s.deepCopy());
        return out;
    }

    /** Rented or wish-listed events. */
    JsonArray myEvents() {
        return toArray(events(0).stream().filter(ev -> bool(ev, "rented") || !str(ev, "wishlistId").isEmpty()).collect(Collectors.toList()));
    }

    JsonObject sportInfo() {
        return sport.getAsJsonObject("info").deepCopy();
    }

    // ---------------------------------------------------------------- home screen

    JsonObject availableWidgets(long tenant) {
        if (tenant != tenantId) throw error(404, "KEY_NOT_FOUND", "No widgets for tenant " + tenant);
        return obj("widgets", home.getAsJsonArray("available").deepCopy());
    }

    JsonObject defaultWidgets(long tenant) {
        if (tenant != tenantId) throw error(404, "KEY_NOT_FOUND", "No default widgets for tenant " + tenant);
        JsonArray out = new JsonArray();
        for (String id : strings(home.get("default")))
            for (JsonElement w : home.getAsJsonArray("available"))
                if (id.equals(str(w, "id"))) {
                    JsonObject o = w.getAsJsonObject().deepCopy();
                    o.addProperty("position", out.size());
                    o.addProperty("visible", true);
                    out.add(o);
                }
        return obj("widgets", out);
    }

    /** The user's own layout, or the tenant default while the user has none. */
    JsonObject userWidgets() {
        return userWidgets != null ? obj("widgets", userWidgets.deepCopy()) : defaultWidgets(tenantId);
    }
}
