// Part of the backend stand-in (see BackendServer): the account endpoints (nickname, feedback).
// The logged-in user is the one whose id the "login" collection holds under "user_id"; users are
// kept in "users" by id.
package backend;

import com.google.gson.JsonObject;

final class AccountApi {

    private AccountApi() {
    }

    /** The logged-in user's record, or 401 when no one is logged in. */
    static JsonObject loggedInUser(Store store) throws BackendServer.ApiError {
        JsonObject login = store.collection("login");
        JsonObject user = login.has("user_id") ? store.collection("users").getAsJsonObject(login.get("user_id").getAsString()) : null;
        if (user == null) {
            throw new BackendServer.ApiError(401, "请先登录");
        }
        return user;
    }

    /** POST api/app/user/nickname (nickname=): renames the logged-in user; answers the user. */
    static Object updateNickName(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        String nickName = request.param("nickname");
        JsonObject user = loggedInUser(store);
        user.addProperty("nickname", nickName);
        return user;
    }

    /** POST api/app/feedback (content=): stores the logged-in user's feedback under the next id. */
    static Object feedback(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        JsonObject feedback = new JsonObject();
        feedback.add("user_id", loggedInUser(store).get("id"));
        feedback.addProperty("content", request.param("content"));
        feedback.addProperty("created_at", System.currentTimeMillis() / 1000);
        JsonObject feedbacks = store.collection("feedbacks");
        feedbacks.add(String.valueOf(feedbacks.size() + 1), feedback);
        return null;
    }
}
