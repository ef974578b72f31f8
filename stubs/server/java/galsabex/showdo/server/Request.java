// Part of the stand-in for the app's backend (not part of the app): one decoded request.
package galsabex.showdo.server;

import java.util.Map;

/** The decoded form fields of one request, plus the uploaded file of a multipart request. */
public class Request {
    private final String key;
    private final Map<String, String> params;
    private final byte[] fileBytes;

    public Request(String key, Map<String, String> params, byte[] fileBytes) {
        this.key = key;
        this.params = params;
        this.fileBytes = fileBytes;
    }

    /** The route key: the path without the leading slash, or the request_url of /api. */
    public String key() {
        return key;
    }

    /** The field's value, or null when the request did not send it. */
    public String param(String name) {
        return params.get(name);
    }

    /** The field's value, or def when the request did not send it. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The field as an int, or def when it is absent or not a whole number. */
    public int intParam(String name, int def) {
        String v = params.get(name);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The bytes of the uploaded file part, or null when there is none. */
    public byte[] file() {
        return fileBytes;
    }
}
