// Part of the backend stand-in (see BackendServer): the message endpoints (PublicService
// getMessageClassify, getMessageDetail) over the store's "message_types" and "messages".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MessageApi {

    private static final int UNREAD = 1;
    private static final int READ = 2;

    private MessageApi() {
    }

    /** The messages of one type, newest first. */
    private static List<JsonObject> messagesOf(Store store, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : store.collection("messages").entrySet()) {
            JsonObject message = entry.getValue().getAsJsonObject();
            if (message.get("msg_config_type").getAsInt() == type) {
                list.add(message);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> m.get("created_time").getAsString()).reversed());
        return list;
    }

    /** GET api/app/message/classify: each type with its newest message's title and is_read 1 while any is unread. */
    static Object classify(BackendServer.Request request, Store store) {
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : store.collection("message_types").entrySet()) {
            JsonObject type = entry.getValue().getAsJsonObject().deepCopy();
            List<JsonObject> messages = messagesOf(store, type.get("msg_config_type").getAsInt());
            type.addProperty("title", messages.isEmpty() ? "" : messages.get(0).get("title").getAsString());
            type.addProperty("is_read", messages.stream().anyMatch(m -> m.get("is_read").getAsInt() == UNREAD) ? UNREAD : READ);
            data.add(type);
        }
        return data;
    }

    /** GET api/app/message/detail?type=&page=&limit=: that page of the type's messages, now read. */
    static Object detail(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        int type = number(request, "type");
        int page = number(request, "page");
        int limit = number(request, "limit");
        if (page < 1 || limit < 1) {
            throw new BackendServer.ApiError(400, "bad page");
        }
        List<JsonObject> messages = messagesOf(store, type);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(messages.size(), page * limit); i++) {
            messages.get(i).addProperty("is_read", READ);
            data.add(messages.get(i));
        }
        return data;
    }

    private static int number(BackendServer.Request request, String name) throws BackendServer.ApiError {
        try {
            return Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(400, "bad parameter " + name);
        }
    }
}
