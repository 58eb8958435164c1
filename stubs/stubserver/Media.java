/*
 * Media files of the replacement server: placeholders made at start for the catalogue (a short
 * tone as WAV, solid-colour PNGs, the shipped placeholder.mp4) and the users' uploads, served under
 * /media/ with Content-Length and single byte ranges (206).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Media {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final int RATE = 8000;

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Makes the placeholder files of every catalogue resource; all videos share the one clip. */
    Media(Store store, byte[] video) throws IOException {
        for (Store.Resource r : store.resources.values()) {
            if (r.kind == Store.MUSIC) {
                put(r.file, tone(r.tone, r.duration));
                put(r.cover, png(r.color, 240, 240));
            } else if (r.kind == Store.VIDEO) {
                put(r.file, video);
                put(r.cover, png(r.color, 180, 320));
            } else {
                put(r.file, png(r.color, 360, 640));
            }
            if (!r.avatar.isEmpty()) {
                put(r.avatar, png(r.author.hashCode() & 0xffffff, 64, 64));
            }
        }
    }

    void put(String name, byte[] data) {
        files.put(name, data);
    }

    /** Two notes (f and a major third above) alternating every quarter second, 16-bit mono WAV. */
    static byte[] tone(int frequency, int seconds) throws IOException {
        int samples = RATE * seconds;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(44 + samples * 2);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + samples * 2));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(RATE));
        out.writeInt(Integer.reverseBytes(RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(samples * 2));
        int note = RATE / 4;
        double phase = 0;
        for (int i = 0; i < samples; i++) {
            double f = (i / note) % 2 == 0 ? frequency : frequency * 1.25;
            phase += 2 * Math.PI * f / RATE;
            // Short fades at both ends of each note avoid clicks.
            int inNote = i % note;
            double envelope = Math.min(1, Math.min(inNote, note - inNote) / 200.0);
            short s = (short) (Math.sin(phase) * envelope * 12000);
            out.writeShort(Short.reverseBytes(s));
        }
        return bytes.toByteArray();
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int rgb, int width, int height) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        byte[] typeBytes = type.getBytes("US-ASCII");
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            default: return "application/octet-stream";
        }
    }

    /** GET or HEAD of /media/NAME, whole or one byte range. */
    void serve(HttpExchange ex, String name) throws IOException {
        byte[] data = files.get(name);
        String method = ex.getRequestMethod();
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            ReplacementServer.send(ex, 405, "text/plain", new byte[0]);
            return;
        }
        if (data == null) {
            ReplacementServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        int from = 0, to = data.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, data.length - Integer.parseInt(m.group(2)));
            } else {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Integer.parseInt(m.group(2)));
                }
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                ReplacementServer.send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        int length = to - from + 1;
        if ("HEAD".equals(method)) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data, from, length);
        }
    }
}
