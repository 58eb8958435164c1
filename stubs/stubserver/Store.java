/*
 * State of the replacement server: the catalogue loaded from catalogue.json, the users and their
 * login tokens, collections and operation records, usage and watch records, uploads and orders.
 * Kept in memory; the server calls it under one lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    /** Media types as the app numbers them. */
    static final int VIDEO = 0, IMAGE = 1, MUSIC = 2;

    /** A piece of music, a video or an image, from the catalogue or uploaded by a user. */
    static final class Resource {
        final String id;
        final int kind;
        final long seq;
        String title = "", desc = "", author = "";
        int duration;
        int tone;
        int color;
        final Set<Integer> categories = new LinkedHashSet<>();
        /** Id of the uploading user, null for the catalogue. */
        String owner;
        /** Media file names under /media/; "" when there is none. */
        String file = "", cover = "", avatar = "";
        long listenCount, likeCount, views, uses;

        Resource(String id, int kind, long seq) {
            this.id = id;
            this.kind = kind;
            this.seq = seq;
        }
    }

    static final class User {
        final String id;
        final String nikeName;
        String deviceId, openId, channel;

        User(String id, String nikeName) {
            this.id = id;
            this.nikeName = nikeName;
        }
    }

    /** A collect (operationType 0) or uncollect (1) record. */
    static final class Operation {
        final String userId, resId;
        final int operationType, resourcesType;
        final long time;

        Operation(String userId, int operationType, int resourcesType, String resId, long time) {
            this.userId = userId;
            this.operationType = operationType;
            this.resourcesType = resourcesType;
            this.resId = resId;
            this.time = time;
        }
    }

    /** A usage report (download, wallpaper, ringtone...) or a watch record (operation -1). */
    static final class Usage {
        final String userId, resId;
        final int operation, resourcesType;
        final long time;

        Usage(String userId, int operation, int resourcesType, String resId, long time) {
            this.userId = userId;
            this.operation = operation;
            this.resourcesType = resourcesType;
            this.resId = resId;
            this.time = time;
        }
    }

    static final class Order {
        final String id, userId, status;
        final int packageType;
        final String amount;
        final JsonObject request;

        Order(String id, String userId, int packageType, String amount, JsonObject request) {
            this.id = id;
            this.userId = userId;
            this.packageType = packageType;
            this.amount = amount;
            this.request = request;
            // Nothing here can pay an order.
            this.status = "WAIT_BUYER_PAY";
        }
    }

    final Map<String, Resource> resources = new LinkedHashMap<>();
    /** Category ids by media type. */
    final Map<Integer, Set<Integer>> categories = new HashMap<>();
    final JsonArray packages;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final List<Operation> operations = new ArrayList<>();
    /** Per user: collected resource id to the time it was collected. */
    final Map<String, Map<String, Long>> collections = new HashMap<>();
    final List<Usage> usages = new ArrayList<>();
    /** Per user: resource id to the time it was last watched. */
    final Map<String, Map<String, Long>> watched = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    private long seq;
    private long clock;

    private Store(JsonObject catalogue) {
        readCategories(catalogue, "musicCategories", MUSIC);
        readCategories(catalogue, "videoCategories", VIDEO);
        readCategories(catalogue, "imageCategories", IMAGE);
        for (JsonElement e : catalogue.getAsJsonArray("music")) {
            JsonObject o = e.getAsJsonObject();
            Resource r = add(o, MUSIC, "muTitle", "muDesc", "signer");
            r.duration = o.get("duration").getAsInt();
            r.tone = o.get("tone").getAsInt();
            r.listenCount = o.get("listenCount").getAsLong();
            r.file = r.id + ".wav";
            r.cover = r.id + "_cover.png";
        }
        for (JsonElement e : catalogue.getAsJsonArray("videos")) {
            Resource r = add(e.getAsJsonObject(), VIDEO, "title", "remark", "authorName");
            r.file = r.id + ".mp4";
            r.cover = r.id + "_cover.png";
            r.avatar = r.id + "_avatar.png";
        }
        for (JsonElement e : catalogue.getAsJsonArray("images")) {
            Resource r = add(e.getAsJsonObject(), IMAGE, "title", "remark", "authorName");
            r.file = r.id + ".png";
            r.avatar = r.id + "_avatar.png";
        }
        packages = catalogue.getAsJsonArray("packages");
    }

    /**
     * Reads stubs/stubserver/catalogue.json under the working directory, or else the file named by
     * the system property wanneng.catalogue.
     */
    static File catalogueFile() {
        File f = new File("stubs/stubserver/catalogue.json");
        if (!f.isFile() && System.getProperty("wanneng.catalogue") != null) {
            f = new File(System.getProperty("wanneng.catalogue"));
        }
        if (!f.isFile()) {
            throw new IllegalStateException("catalogue not found: " + f.getAbsolutePath());
        }
        return f;
    }

    static Store load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    private void readCategories(JsonObject catalogue, String key, int kind) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : catalogue.getAsJsonArray(key)) {
            ids.add(e.getAsJsonObject().get("id").getAsInt());
        }
        categories.put(kind, ids);
    }

    private Resource add(JsonObject o, int kind, String title, String desc, String author) {
        Resource r = new Resource(o.get("id").getAsString(), kind, ++seq);
        if (resources.containsKey(r.id)) {
            throw new IllegalStateException("duplicate id in catalogue: " + r.id);
        }
        r.title = o.get(title).getAsString();
        r.desc = o.get(desc).getAsString();
        r.author = o.get(author).getAsString();
        r.color = Integer.parseInt(o.get("color").getAsString().substring(1), 16);
        if (o.has("likeCount")) {
            r.likeCount = o.get("likeCount").getAsLong();
        }
        for (JsonElement c : o.getAsJsonArray("categories")) {
            if (!categories.get(kind).contains(c.getAsInt())) {
                throw new IllegalStateException("unknown category " + c + " of " + r.id);
            }
            r.categories.add(c.getAsInt());
        }
        resources.put(r.id, r);
        return r;
    }

    /** Strictly increasing time, so that records made in the same millisecond keep their order. */
    long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    User newUser(String nikeNamePrefix) {
        String id = String.valueOf(10000 + users.size() + 1);
        User user = new User(id, nikeNamePrefix + id);
        users.put(id, user);
        return user;
    }

    /** The user of a token; a token this server never issued gets a new guest user bound to it. */
    User userForToken(String token) {
        User user = tokens.get(token);
        if (user == null) {
            user = newUser("游客");
            tokens.put(token, user);
        }
        return user;
    }

    User userByDevice(String deviceId) {
        for (User u : users.values()) {
            if (deviceId.equals(u.deviceId)) {
                return u;
            }
        }
        return null;
    }

    User userByOpenId(String openId) {
        for (User u : users.values()) {
            if (openId.equals(u.openId)) {
                return u;
            }
        }
        return null;
    }

    List<Resource> resources(int kind, boolean withUploads) {
        List<Resource> list = new ArrayList<>();
        for (Resource r : resources.values()) {
            if (r.kind == kind && (withUploads || r.owner == null)) {
                list.add(r);
            }
        }
        return list;
    }

    Map<String, Long> collection(User user) {
        if (user == null) {
            return Collections.emptyMap();
        }
        Map<String, Long> c = collections.get(user.id);
        if (c == null) {
            c = new LinkedHashMap<>();
            collections.put(user.id, c);
        }
        return c;
    }

    Map<String, Long> watched(User user) {
        if (user == null) {
            return Collections.emptyMap();
        }
        Map<String, Long> w = watched.get(user.id);
        if (w == null) {
            w = new HashMap<>();
            watched.put(user.id, w);
        }
        return w;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }
}
