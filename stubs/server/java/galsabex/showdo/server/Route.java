// Part of the stand-in for the app's backend (not part of the app): one request handler.
package galsabex.showdo.server;

import com.alibaba.fastjson.JSONObject;

/** Answers one request key (an old ".json" path or a request_url value) with a JSON object. */
public interface Route {
    JSONObject handle(Request req);
}
