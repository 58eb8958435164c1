/*
 * Stands in for the app's own server (the base URLs of Net, LoginNet, DataNet and ConfigNet). One
 * HTTP server on 127.0.0.1 answers the Api paths under each of the /api/ prefixes with the
 * {code, message, content} envelope (code 100 = success) and serves media files under /media/.
 * The app reaches it when the system property wanneng.server holds baseUrl().
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReplacementServer {
    private static final String[] API_PREFIXES = {"/api/music/", "/api/platform/", "/api/datacenter/"};
    private static final String MEDIA_PREFIX = "/media/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Media media;
    private final Endpoints endpoints;

    private ReplacementServer(int port) throws IOException {
        File catalogue = Store.catalogueFile();
        store = Store.load(catalogue);
        media = new Media(store, Files.readAllBytes(new File(catalogue.getParentFile(), "placeholder.mp4").toPath()));
        endpoints = new Endpoints(store, media);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given port of 127.0.0.1 (0: a free port). */
    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 43210);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(MEDIA_PREFIX)) {
                media.serve(ex, path.substring(MEDIA_PREFIX.length()));
                return;
            }
            Endpoints.Handler handler = null;
            for (String prefix : API_PREFIXES) {
                if (path.startsWith(prefix)) {
                    handler = endpoints.routes.get(path.substring(prefix.length()));
                }
            }
            if (handler == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (!"POST".equals(ex.getRequestMethod()) && !"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", new byte[0]);
            } else {
                answer(ex, handler, new Request(ex, read(ex.getRequestBody())));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    /** Application errors travel as HTTP 200 with their code, as ServerApi reads them. */
    private void answer(HttpExchange ex, Endpoints.Handler handler, Request request) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            JsonElement content;
            synchronized (store) {
                content = handler.handle(request);
            }
            envelope.addProperty("code", 100);
            envelope.addProperty("message", "ok");
            if (content != null) {
                envelope.add("content", content);
            }
        } catch (Endpoints.ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", 500);
            envelope.addProperty("message", "服务器错误");
        }
        send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One API call: its query, body, caller (by token) and the base of the media URLs it hands out. */
    final class Request {
        final Map<String, String> query = new HashMap<>();
        final String contentType;
        final byte[] body;
        private final String token;
        private final String mediaBase;
        private JsonObject json;
        private Store.User user;

        Request(HttpExchange ex, byte[] body) throws UnsupportedEncodingException {
            this.body = body;
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            // The header that carries the login token: Authorization (optionally "Bearer ...") or token.
            String t = ex.getRequestHeaders().getFirst("Authorization");
            if (t == null || t.trim().isEmpty()) {
                t = ex.getRequestHeaders().getFirst("token");
            }
            t = t == null ? "" : t.trim();
            token = t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t;
            String host = ex.getRequestHeaders().getFirst("Host");
            mediaBase = host != null && !host.isEmpty() ? "http://" + host : baseUrl();
        }

        /** The JSON body (sent as text/plain by the app); an empty body is an empty object. */
        JsonObject json() throws Endpoints.ApiError {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    if (!e.isJsonObject()) {
                        throw new Endpoints.ApiError(400, "请求格式错误");
                    }
                    json = e.getAsJsonObject();
                } catch (JsonSyntaxException e) {
                    throw new Endpoints.ApiError(400, "请求格式错误");
                }
            }
            return json;
        }

        /** The caller, or null without a token. */
        Store.User user() {
            if (user == null && !token.isEmpty()) {
                user = store.userForToken(token);
            }
            return user;
        }

        Store.User requireUser() throws Endpoints.ApiError {
            if (user() == null) {
                throw new Endpoints.ApiError(401, "请先登录");
            }
            return user;
        }

        String mediaUrl(String name) {
            return name.isEmpty() ? "" : mediaBase + MEDIA_PREFIX + name;
        }
    }
}
