/*
 * The calls of the app's Api interface that the app makes, answered from the Store. Each handler
 * returns the "content" of the answer (null for none) or throws ApiError for a code other than 100.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Endpoints {
    /** An answer with a code other than 100; its message is shown by some screens. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement handle(ReplacementServer.Request r) throws ApiError, IOException;
    }

    private static final int FEED_BATCH = 6;
    private static final int RECOMMEND_SIZE = 10;
    private static final int RANK_SIZE = 10;

    private final Store store;
    private final Media media;
    /** Api paths relative to a Net class's base URL. */
    final Map<String, Handler> routes = new HashMap<>();

    Endpoints(Store store, Media media) {
        this.store = store;
        this.media = media;
        routes.put("wx/login", this::login);
        routes.put("qq/login", this::loginByQQ);
        routes.put("play/getTheList", this::rankLists);
        routes.put("play/getMusic", this::ringtones);
        routes.put("play/getHomeResources", this::homeResources);
        routes.put("play/getVideo", this::byCategory);
        routes.put("play/searchResources", this::search);
        routes.put("play/addOperation", this::addOperation);
        routes.put("play/getOperationList", this::operationList);
        routes.put("user/addWatchHis", this::addWatch);
        routes.put("user/addmakeMmoney", this::gameEntry);
        routes.put("user/getUploadResources", this::uploads);
        routes.put("play/fillLoad", this::upload);
        routes.put("member/getSignMember", r -> store.packages.deepCopy());
        routes.put("member/buy", this::buy);
    }

    // ---- login

    /** Device login: the user bound to deviceId, or a new guest; a new token each time. */
    private JsonElement login(ReplacementServer.Request r) throws ApiError {
        JsonObject body = r.json();
        String deviceId = text(body, "deviceId");
        if (deviceId.isEmpty()) {
            throw new ApiError(400, "缺少设备号");
        }
        Store.User user = store.userByDevice(deviceId);
        if (user == null) {
            user = store.newUser("游客");
            user.deviceId = deviceId;
        }
        user.channel = text(body, "channel");
        return loginBean(user);
    }

    /** QQ credentials can't be checked here; the user is the one of openId. */
    private JsonElement loginByQQ(ReplacementServer.Request r) throws ApiError {
        JsonObject body = r.json();
        String openId = text(body, "openId");
        if (openId.isEmpty() || text(body, "accessToken").isEmpty()) {
            throw new ApiError(400, "QQ登录信息不完整");
        }
        Store.User user = store.userByOpenId(openId);
        if (user == null) {
            user = store.newUser("QQ用户");
            user.openId = openId;
        }
        user.deviceId = text(body, "deviceId");
        user.channel = text(body, "channel");
        return loginBean(user);
    }

    private JsonElement loginBean(Store.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("authorization", store.issueToken(user));
        o.addProperty("userId", user.id);
        return o;
    }

    // ---- music

    /** douyin: 抖音热歌 by plays; chaoliu: newest; siren: for this user (near their collection). */
    private JsonElement rankLists(ReplacementServer.Request r) {
        Store.User user = r.user();
        List<Store.Resource> all = store.resources(Store.MUSIC, false);
        List<Store.Resource> douyin = new ArrayList<>();
        for (Store.Resource m : all) {
            if (m.categories.contains(1)) {
                douyin.add(m);
            }
        }
        douyin.sort(byListens());
        List<Store.Resource> chaoliu = new ArrayList<>(all);
        chaoliu.sort((a, b) -> Long.compare(b.seq, a.seq));
        Map<String, Long> collected = store.collection(user);
        Set<Integer> liked = new HashSet<>();
        for (String id : collected.keySet()) {
            liked.addAll(store.resources.get(id).categories);
        }
        List<Store.Resource> siren = new ArrayList<>();
        for (Store.Resource m : all) {
            if (!collected.containsKey(m.id)) {
                siren.add(m);
            }
        }
        siren.sort(Comparator.comparing((Store.Resource m) -> !shares(m.categories, liked)).thenComparing(byListens()));
        JsonObject o = new JsonObject();
        o.add("douyin", musicArray(top(douyin, RANK_SIZE), r));
        o.add("siren", musicArray(top(siren, RANK_SIZE), r));
        o.add("chaoliu", musicArray(top(chaoliu, RANK_SIZE), r));
        return o;
    }

    /** Ringtones of a category (0: all, most played first), by page. */
    private JsonElement ringtones(ReplacementServer.Request r) throws ApiError {
        JsonObject body = r.json();
        return page(inCategory(Store.MUSIC, number(body, "type", 0)), body, r, "list");
    }

    // ---- media

    /** With resourcesType: the next home feed batch, least recently watched first; without: recommended music. */
    private JsonElement homeResources(ReplacementServer.Request r) {
        Store.User user = r.user();
        String type = r.query.get("resourcesType");
        if (type == null) {
            List<Store.Resource> music = store.resources(Store.MUSIC, false);
            music.sort(byListens());
            return musicArray(top(music, RECOMMEND_SIZE), r);
        }
        int kind = "0".equals(type) ? Store.VIDEO : Store.IMAGE;
        List<Store.Resource> feed = store.resources(kind, false);
        Map<String, Long> watched = store.watched(user);
        feed.sort(Comparator.comparing((Store.Resource m) -> watched.getOrDefault(m.id, 0L)));
        JsonObject o = new JsonObject();
        o.add(kind == Store.VIDEO ? "list" : "photoList", mediaArray(top(feed, FEED_BATCH), r));
        lastPage(o, feed.size() <= FEED_BATCH);
        return o;
    }

    /** Videos, images or music of a category (0: all), by page. */
    private JsonElement byCategory(ReplacementServer.Request r) throws ApiError {
        JsonObject body = r.json();
        int kind = kind(number(body, "resourcesType", -1));
        List<Store.Resource> list = inCategory(kind, number(body, "type", 0));
        return page(list, body, r, kind == Store.IMAGE ? "photoList" : "list");
    }

    /** resourcesType 2: music by title, singer or description; else videos by title, remark or author. */
    private JsonElement search(ReplacementServer.Request r) throws ApiError {
        JsonObject body = r.json();
        String word = text(body, "content").trim().toLowerCase(Locale.ROOT);
        int kind = number(body, "resourcesType", 1) == 2 ? Store.MUSIC : Store.VIDEO;
        List<Store.Resource> found = new ArrayList<>();
        for (Store.Resource m : store.resources(kind, false)) {
            if (!word.isEmpty() && (m.title + "\n" + m.author + "\n" + m.desc).toLowerCase(Locale.ROOT).contains(word)) {
                found.add(m);
            }
        }
        return kind == Store.MUSIC ? musicArray(found, r) : mediaArray(found, r);
    }

    // ---- operations

    /** Body {operationType, resourcesType, resId}: collect (0) or uncollect (1); body {opeartionType, resourcesType, videoId}: usage. */
    private JsonElement addOperation(ReplacementServer.Request r) throws ApiError {
        JsonObject body = r.json();
        Store.User user = r.requireUser();
        long now = store.now();
        if (body.has("resId")) {
            int op = number(body, "operationType", -1);
            int type = number(body, "resourcesType", -1);
            Store.Resource res = resource(text(body, "resId"));
            if ((op != 0 && op != 1) || (type != 1 && type != 2) || (type == 2) != (res.kind == Store.MUSIC)) {
                throw new ApiError(400, "参数错误");
            }
            store.operations.add(new Store.Operation(user.id, op, type, res.id, now));
            Map<String, Long> collected = store.collection(user);
            if (op == 0 && !collected.containsKey(res.id)) {
                collected.put(res.id, now);
                res.likeCount++;
            } else if (op == 1 && collected.remove(res.id) != null) {
                res.likeCount--;
            }
            return null;
        }
        if (body.has("videoId")) {
            Store.Resource res = resource(text(body, "videoId"));
            store.usages.add(new Store.Usage(user.id, number(body, "opeartionType", 0), number(body, "resourcesType", res.kind), res.id, now));
            res.uses++;
            if (res.kind == Store.MUSIC) {
                res.listenCount++;
            }
            return null;
        }
        throw new ApiError(400, "参数错误");
    }

    /** Resources whose latest operation by the user has operationType (default 0: the collection), newest first. */
    private JsonElement operationList(ReplacementServer.Request r) throws ApiError {
        JsonObject body = r.json();
        Store.User user = r.requireUser();
        int op = number(body, "operationType", 0);
        int type = number(body, "resourcesType", 1) == 2 ? 2 : 1;
        Map<String, Store.Operation> latest = new LinkedHashMap<>();
        for (Store.Operation o : store.operations) {
            if (o.userId.equals(user.id) && o.resourcesType == type) {
                latest.remove(o.resId);
                latest.put(o.resId, o);
            }
        }
        List<Store.Resource> list = new ArrayList<>();
        for (Store.Operation o : latest.values()) {
            if (o.operationType == op) {
                list.add(0, store.resources.get(o.resId));
            }
        }
        JsonObject page = page(list, body, r, "list");
        if (type == 1) {
            // Video and image collections can't be told apart here; the app reads either key.
            page.add("photoList", page.get("list"));
        }
        return page;
    }

    /** Body {resourcesType: "0"|"1", videoId}. */
    private JsonElement addWatch(ReplacementServer.Request r) throws ApiError {
        JsonObject body = r.json();
        Store.User user = r.requireUser();
        Store.Resource res = resource(text(body, "videoId"));
        long now = store.now();
        store.usages.add(new Store.Usage(user.id, -1, number(body, "resourcesType", res.kind), res.id, now));
        store.watched(user).put(res.id, now);
        res.views++;
        return null;
    }

    /** A tap on the game entry (GET, userId in the query), kept as a usage with operation -2. */
    private JsonElement gameEntry(ReplacementServer.Request r) throws ApiError {
        Store.User user = r.requireUser();
        store.usages.add(new Store.Usage(user.id, -2, 0, "", store.now()));
        return null;
    }

    // ---- uploads

    /** The user's uploads of a media type, newest first (page 0 is the first page). */
    private JsonElement uploads(ReplacementServer.Request r) throws ApiError {
        JsonObject body = r.json();
        Store.User user = r.requireUser();
        int kind = kind(number(body, "resourcesType", -1));
        List<Store.Resource> list = new ArrayList<>();
        for (Store.Resource m : store.resources(kind, true)) {
            if (user.id.equals(m.owner)) {
                list.add(0, m);
            }
        }
        return page(list, body, r, kind == Store.IMAGE ? "photoList" : "list");
    }

    /** Multipart parts file and resourcesType ("0" video, "1" image); the file becomes the user's resource. */
    private JsonElement upload(ReplacementServer.Request r) throws ApiError, IOException {
        Store.User user = r.requireUser();
        Map<String, Multipart.Part> parts = Multipart.parse(r.contentType, r.body);
        Multipart.Part file = parts == null ? null : parts.get("file");
        Multipart.Part type = parts == null ? null : parts.get("resourcesType");
        if (file == null || file.data.length == 0 || type == null || !type.text().matches("[01]")) {
            throw new ApiError(400, "上传参数错误");
        }
        String fileName = file.fileName == null || file.fileName.isEmpty() ? "upload" : file.fileName;
        int dot = fileName.lastIndexOf('.');
        int kind = Integer.parseInt(type.text());
        String ext = dot > 0 ? fileName.substring(dot + 1).toLowerCase(Locale.ROOT) : kind == Store.VIDEO ? "mp4" : "png";
        Store.Resource res = new Store.Resource(store.nextId("up"), kind, store.now());
        res.owner = user.id;
        res.title = dot > 0 ? fileName.substring(0, dot) : fileName;
        res.author = user.nikeName;
        res.file = res.id + "." + ext;
        media.put(res.file, file.data);
        if (kind == Store.VIDEO) {
            res.cover = res.id + "_cover.png";
            media.put(res.cover, Media.png(res.id.hashCode() & 0xffffff, 180, 320));
        }
        store.resources.put(res.id, res);
        JsonObject o = new JsonObject();
        o.addProperty("url", r.mediaUrl(res.file));
        return o;
    }

    // ---- member

    /** Makes an order for the package of the given type; it stays unpaid. */
    private JsonElement buy(ReplacementServer.Request r) throws ApiError {
        JsonObject body = r.json();
        Store.User user = r.requireUser();
        int type = number(body, "type", -1);
        JsonObject pack = null;
        for (JsonElement e : store.packages) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                pack = e.getAsJsonObject();
            }
        }
        if (pack == null) {
            throw new ApiError(404, "套餐不存在");
        }
        String amount = pack.get("todayPrice").getAsString();
        Store.Order order = new Store.Order(store.nextId("order"), user.id, type, amount, body);
        store.orders.add(order);
        JsonObject o = new JsonObject();
        o.addProperty("orderString", "out_trade_no=" + order.id + "&total_amount="
                + String.format(Locale.ROOT, "%.2f", Long.parseLong(amount) / 100.0)
                + "&subject=" + pack.get("memDesc").getAsString() + "&trade_status=" + order.status);
        return o;
    }

    // ---- helpers

    private Store.Resource resource(String id) throws ApiError {
        Store.Resource res = store.resources.get(id);
        if (res == null) {
            throw new ApiError(404, "资源不存在");
        }
        return res;
    }

    private static int kind(int resourcesType) throws ApiError {
        if (resourcesType < 0 || resourcesType > 2) {
            throw new ApiError(400, "资源类型错误");
        }
        return resourcesType;
    }

    /** Category 0 is everything; for music it is ordered by plays. */
    private List<Store.Resource> inCategory(int kind, int category) throws ApiError {
        if (category != 0 && !store.categories.get(kind).contains(category)) {
            throw new ApiError(404, "分类不存在");
        }
        List<Store.Resource> list = new ArrayList<>();
        for (Store.Resource m : store.resources(kind, false)) {
            if (category == 0 || m.categories.contains(category)) {
                list.add(m);
            }
        }
        if (category == 0 && kind == Store.MUSIC) {
            list.sort(byListens());
        }
        return list;
    }

    private JsonObject page(List<Store.Resource> list, JsonObject body, ReplacementServer.Request r, String key) {
        int page = Math.max(1, number(body, "page", 1));
        int size = number(body, "pageSize", 10);
        size = size > 0 ? size : 10;
        int from = Math.min(list.size(), (page - 1) * size);
        List<Store.Resource> items = list.subList(from, Math.min(list.size(), from + size));
        JsonArray array = new JsonArray();
        for (Store.Resource m : items) {
            array.add(m.kind == Store.MUSIC ? music(m, r) : media(m, r));
        }
        JsonObject o = new JsonObject();
        o.add(key, array);
        lastPage(o, (long) page * size >= list.size());
        return o;
    }

    private static <T> List<T> top(List<T> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }

    private static void lastPage(JsonObject o, boolean last) {
        o.addProperty("lastPage", last);
        o.addProperty("isLastPage", last);
    }

    private JsonArray musicArray(List<Store.Resource> list, ReplacementServer.Request r) {
        JsonArray a = new JsonArray();
        for (Store.Resource m : list) {
            a.add(music(m, r));
        }
        return a;
    }

    private JsonArray mediaArray(List<Store.Resource> list, ReplacementServer.Request r) {
        JsonArray a = new JsonArray();
        for (Store.Resource m : list) {
            a.add(media(m, r));
        }
        return a;
    }

    /** A MusicBean. */
    private JsonObject music(Store.Resource m, ReplacementServer.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("muTitle", m.title);
        o.addProperty("muDesc", m.desc);
        o.addProperty("signer", m.author);
        o.addProperty("muImg", r.mediaUrl(m.cover));
        o.addProperty("audioUrl", r.mediaUrl(m.file));
        o.addProperty("duration", String.valueOf(m.duration));
        o.addProperty("listenCount", String.valueOf(m.listenCount));
        like(o, store.collection(r.user()).containsKey(m.id));
        return o;
    }

    /** A MediaDetailsInfo; for a video imgUrl is the video file too, as the app downloads imgUrl. */
    private JsonObject media(Store.Resource m, ReplacementServer.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("type", String.valueOf(m.kind));
        o.addProperty("layoutType", 0);
        o.addProperty("title", m.title);
        o.addProperty("remark", m.desc);
        o.addProperty("authorName", m.author);
        o.addProperty("ahthorAvatar", r.mediaUrl(m.avatar));
        o.addProperty("likeCount", String.valueOf(m.likeCount));
        o.addProperty("imgUrl", r.mediaUrl(m.file));
        o.addProperty("movUrl", m.kind == Store.VIDEO ? r.mediaUrl(m.file) : "");
        o.addProperty("visitUrl", r.mediaUrl(m.kind == Store.VIDEO ? m.cover : m.file));
        o.addProperty("mAdId", "");
        like(o, store.collection(r.user()).containsKey(m.id));
        return o;
    }

    private static void like(JsonObject o, boolean like) {
        o.addProperty("like", like);
        o.addProperty("isLike", like);
    }

    private static Comparator<Store.Resource> byListens() {
        return (a, b) -> Long.compare(b.listenCount, a.listenCount);
    }

    private static boolean shares(Set<Integer> a, Set<Integer> b) {
        for (Integer i : a) {
            if (b.contains(i)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** A number sent as a JSON number or as a string ("0"); def when absent or not a number. */
    private static int number(JsonObject o, String key, int def) {
        try {
            String s = text(o, key);
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return def;
        }
    }
}
