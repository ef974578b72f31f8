// Part of the stand-in for the app's backend (not part of the app): the HTTP server.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's backend calls from the in-memory
 * {@link State}. Old calls are routed by their path ("user/info.json"), the unified endpoint /api
 * by its form field request_url ("index/search"). Every answer is HTTP 200 with a JSON object, but
 * for the pictures, uploaded files and pages of {@link #fileOf}.
 */
public class StandInServer {
    private static StandInServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();

    private StandInServer(int port) throws IOException {
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.http.createContext("/", this::exchange);
    }

    /** Starts the server on the port, or returns the one this JVM already runs. */
    public static synchronized StandInServer start(int port) {
        if (running != null) {
            return running;
        }
        StandInServer s;
        try {
            s = new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server cannot listen on 127.0.0.1:" + port, e);
        }
        Routes.registerAll(s);
        s.http.start();
        running = s;
        return s;
    }

    /** The base URL the app's host_address should hold, e.g. "http://127.0.0.1:8765/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers (or replaces) the handler of a key; a leading slash is ignored. */
    public StandInServer route(String key, Route r) {
        routes.put(stripSlash(key), r);
        return this;
    }

    // ---- one exchange ----

    private void exchange(HttpExchange ex) throws IOException {
        byte[] file = fileOf(stripSlash(ex.getRequestURI().getPath()));
        if (file != null) {
            ex.getResponseHeaders().set("Connection", "close");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JSONObject reply;
        String key = "?";
        try {
            Request req = decode(ex);
            key = req.key();
            Route r = routes.get(key);
            if (r == null) {
                reply = Replies.fail(1, "unknown request: " + key);
            } else {
                reply = r.handle(req);
                if (reply == null) {
                    reply = Replies.fail(2, "empty reply: " + key);
                }
            }
        } catch (RuntimeException e) {
            System.err.println("[stand-in] " + key + " failed:");
            e.printStackTrace();
            reply = Replies.fail(2, "server error: " + e);
        }
        System.err.println("[stand-in] " + ex.getRequestMethod() + " " + key
                + " -> code " + reply.get("code"));
        byte[] body = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect)
                .replace("\"images/", "\"" + baseUrl() + "images/") // the seed's pictures, on this server
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // A fresh connection per request: the app's old HTTP client may otherwise reuse one the
        // server has already dropped, and wait out its retries.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The bytes a path names: a seed picture (images/..., one solid colour per name), an uploaded
     * file (qiniu/<key>) or a page (h5/...); null for a backend call.
     */
    private static byte[] fileOf(String path) throws IOException {
        if (path.startsWith("images/")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(new Color(path.hashCode() & 0xffffff));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        }
        JSONObject upload = path.startsWith("qiniu/") ? State.find("uploads", "key", path.substring(6)) : null;
        if (upload != null) {
            return upload.getBytes("bytes");
        }
        return path.startsWith("h5/") ? ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8) : null;
    }

    private static Request decode(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] fileBytes = null;
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            String boundary = boundaryOf(type);
            if (boundary != null) {
                fileBytes = parseMultipart(body, boundary, params);
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String path = stripSlash(ex.getRequestURI().getPath());
        String key = path;
        if (path.equals("api") || path.equals("api/")) {
            String url = params.get("request_url");
            key = url == null || url.trim().isEmpty() ? "api" : stripSlash(url.trim());
        }
        return new Request(key, params, fileBytes);
    }

    private static String stripSlash(String s) {
        while (s.startsWith("/")) {
            s = s.substring(1);
        }
        return s;
    }

    /** Adds the fields of an application/x-www-form-urlencoded text; later values win. */
    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(urlDecode(name), urlDecode(value));
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundaryOf(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        return null;
    }

    /** Puts the text parts into params and returns the first file part's bytes, or null. */
    private static byte[] parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = {'\r', '\n', '\r', '\n'};
        byte[] file = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int hEnd = indexOf(body, headEnd, start);
            if (hEnd >= 0 && hEnd < end) {
                String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
                String name = headerParam(headers, "name");
                boolean isFile = headerParam(headers, "filename") != null;
                int dataStart = hEnd + headEnd.length;
                byte[] data = new byte[Math.max(0, end - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                if (isFile) {
                    if (file == null) {
                        file = data;
                    }
                } else if (name != null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return file;
    }

    /** Reads name="..." (or filename="...") from the Content-Disposition header of a part. */
    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(param + "=")) {
                    String v = p.substring(param.length() + 1);
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
