// Part of the stand-in for the app's backend (not part of the app): one decoded request.
package galsabex.showdo.server;

import java.util.Collections;
import java.util.Map;

/** The decoded form fields of one request, plus the uploaded file of a multipart request. */
public class Request {
    private final String method;
    private final String key;
    private final Map<String, String> params;
    private final String fileField;
    private final String fileName;
    private final byte[] fileBytes;

    public Request(String method, String key, Map<String, String> params,
                   String fileField, String fileName, byte[] fileBytes) {
        this.method = method;
        this.key = key;
        this.params = params;
        this.fileField = fileField;
        this.fileName = fileName;
        this.fileBytes = fileBytes;
    }

    /** "GET" or "POST". */
    public String method() {
        return method;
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

    /** All fields (query string, form body and multipart text parts), read only. */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The bytes of the uploaded file part, or null when there is none. */
    public byte[] file() {
        return fileBytes;
    }

    /** The form field name of the uploaded file part, or null. */
    public String fileField() {
        return fileField;
    }

    /** The file name sent with the uploaded file part, or null. */
    public String fileName() {
        return fileName;
    }

    @Override
    public String toString() {
        return method + " " + key + " " + params
                + (fileBytes == null ? "" : " +file " + fileName + " (" + fileBytes.length + " bytes)");
    }
}
