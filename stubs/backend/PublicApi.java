// Part of the backend stand-in (see BackendServer): the public module's endpoints (PublicService).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PublicApi {

    private PublicApi() {
    }

    /** GET api/app/agreement?id=: the agreement {type, content} under that id. */
    static Object agreement(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        JsonElement agreement = store.collection("agreements").get(request.param("id"));
        if (agreement == null) {
            throw new BackendServer.ApiError(404, "协议不存在");
        }
        return agreement;
    }

    /** GET api/app/protocol?name=: {name: html text} for that protocol. */
    static Object protocol(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        String name = request.param("name");
        JsonElement text = store.collection("protocols").get(name);
        if (text == null) {
            throw new BackendServer.ApiError(404, "协议不存在");
        }
        JsonObject data = new JsonObject();
        data.add(name, text);
        return data;
    }
}
