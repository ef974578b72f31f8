// Part of the stand-in for the app's backend (not part of the app): the in-memory state.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in backend's data: one JSONArray per collection, seeded from stubs/server/data/seed.json
 * (relative to the working directory; the system property showdo.seed may point elsewhere), plus
 * the sign-in tokens. Routes change the arrays in place; {@link #reset()} reloads the seed.
 */
public final class State {
    public static final String DEFAULT_SEED = "stubs/server/data/seed.json";

    /** The collections that always exist (empty when the seed has none). */
    public static final String[] NAMES = {
        "users", "products", "videos", "labels", "product_types", "topics", "comments",
        "vouchers", "orders", "cart", "addresses", "favorites", "follows", "messages"
    };

    /** The id field of each collection, for {@link #nextId(String)}; others use "id". */
    private static final Map<String, String> ID_KEYS = new HashMap<>();

    static {
        ID_KEYS.put("users", "user_id");
        ID_KEYS.put("products", "product_id");
        ID_KEYS.put("videos", "normal_video_id");
        ID_KEYS.put("topics", "topic_id");
        ID_KEYS.put("orders", "order_id");
        ID_KEYS.put("cart", "cart_id");
    }

    private static Map<String, JSONArray> data;
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Integer> lastIds = new HashMap<>();
    private static int tokenCount;

    private State() {
    }

    /** Reloads the seed file and forgets all tokens and issued ids. */
    public static synchronized void reset() {
        Path file = Paths.get(System.getProperty("showdo.seed", DEFAULT_SEED));
        String text;
        try {
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in seed not readable: " + file.toAbsolutePath(), e);
        }
        JSONObject seed = JSON.parseObject(text, Feature.OrderedField);
        Map<String, JSONArray> fresh = new LinkedHashMap<>();
        for (String name : NAMES) {
            fresh.put(name, new JSONArray());
        }
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof JSONArray) { // other keys, such as "_about", are notes
                fresh.put(e.getKey(), (JSONArray) e.getValue());
            }
        }
        data = fresh;
        tokens.clear();
        lastIds.clear();
        tokenCount = 0;
    }

    private static Map<String, JSONArray> data() {
        if (data == null) {
            reset();
        }
        return data;
    }

    /** The collection (created empty if unknown); changes to it are kept until reset(). */
    public static synchronized JSONArray list(String name) {
        return data().computeIfAbsent(name, n -> new JSONArray());
    }

    /** The first record whose key equals value (compared as text, so 1 matches "1"), or null. */
    public static synchronized JSONObject find(String name, String key, Object value) {
        if (value == null) {
            return null;
        }
        String want = String.valueOf(value);
        for (Object o : list(name)) {
            if (o instanceof JSONObject) {
                JSONObject item = (JSONObject) o;
                Object v = item.get(key);
                if (v != null && want.equals(String.valueOf(v))) {
                    return item;
                }
            }
        }
        return null;
    }

    /** All records whose key equals value (compared as text), in order; the records are shared. */
    public static synchronized JSONArray filter(String name, String key, Object value) {
        JSONArray out = new JSONArray();
        if (value == null) {
            return out;
        }
        String want = String.valueOf(value);
        for (Object o : list(name)) {
            if (o instanceof JSONObject && want.equals(String.valueOf(((JSONObject) o).get(key)))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The id field of a collection: user_id, product_id, normal_video_id, topic_id, order_id, cart_id, else id. */
    public static String idKey(String name) {
        return ID_KEYS.getOrDefault(name, "id");
    }

    /** A fresh id for the collection's id field ({@link #idKey}): above every id seen or issued. */
    public static synchronized int nextId(String name) {
        return nextId(name, idKey(name));
    }

    /** A fresh id for the given id field of the collection. */
    public static synchronized int nextId(String name, String key) {
        String slot = name + "." + key;
        int max = lastIds.getOrDefault(slot, 0);
        for (Object o : list(name)) {
            if (o instanceof JSONObject) {
                Object v = ((JSONObject) o).get(key);
                try {
                    max = Math.max(max, Integer.parseInt(String.valueOf(v).trim()));
                } catch (NumberFormatException e) {
                    // not a number: ignored
                }
            }
        }
        lastIds.put(slot, max + 1);
        return max + 1;
    }

    /** Issues a new auth_token for the user (by its user_id). */
    public static synchronized String issueToken(JSONObject user) {
        String userId = user.getString("user_id");
        String token = "token_" + userId + "_" + (++tokenCount);
        tokens.put(token, userId);
        return token;
    }

    /** The user the token was issued for, or null for null, "" or an unknown token. */
    public static synchronized JSONObject userByToken(String authToken) {
        if (authToken == null || authToken.isEmpty()) {
            return null;
        }
        String userId = tokens.get(authToken);
        return userId == null ? null : find("users", "user_id", userId);
    }

    /** Forgets one token (sign-out). */
    public static synchronized void dropToken(String authToken) {
        if (authToken != null) {
            tokens.remove(authToken);
        }
    }
}
