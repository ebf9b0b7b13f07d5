// Part of the backend stand-in (see BackendServer): the login endpoints. Users are kept in "users"
// by id; the logged-in user's id is kept in "login" under "user_id". A sent SMS code is kept in
// "sms_codes" by phone (and printed, as the stand-in sends no SMS). A user without a password
// yet is a new user.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

final class LoginApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginApi() {
    }

    /** POST api/app/sms/send (phone=): makes a new 6-digit code for the phone. */
    static Object sendCode(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        String phone = request.param("phone");
        if (!phone.matches("\\d{11}")) {
            throw new BackendServer.ApiError(400, "请输入正确手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.collection("sms_codes").addProperty(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    /** POST api/app/login/sms (phone=, code=): the code last sent to the phone logs it in; a phone with no user gets a new one. */
    static Object loginByCode(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        String phone = request.param("phone");
        JsonElement sent = store.collection("sms_codes").get(phone);
        if (sent == null || !sent.getAsString().equals(request.param("code"))) {
            throw new BackendServer.ApiError(400, "验证码错误");
        }
        JsonObject user = userByPhone(store, phone);
        if (user == null) {
            JsonObject users = store.collection("users");
            int id = users.size() + 1;
            user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("phone", phone);
            user.addProperty("nickname", "学员" + id);
            users.add(String.valueOf(id), user);
        }
        return logIn(store, user);
    }

    /** POST api/app/login/password (phone=, password=): the user's stored password logs it in. */
    static Object loginByPassword(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        JsonObject user = userByPhone(store, request.param("phone"));
        if (user == null) {
            throw new BackendServer.ApiError(400, "该手机号未注册");
        }
        if (!user.has("password") || !user.get("password").getAsString().equals(request.param("password"))) {
            throw new BackendServer.ApiError(400, "密码错误");
        }
        return logIn(store, user);
    }

    private static JsonObject userByPhone(Store store, String phone) {
        for (Map.Entry<String, JsonElement> entry : store.collection("users").entrySet()) {
            JsonObject user = entry.getValue().getAsJsonObject();
            if (phone.equals(user.get("phone").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** Makes the user the logged-in one; answers the user without the password, marked new while it has none. */
    private static JsonObject logIn(Store store, JsonObject user) {
        store.collection("login").addProperty("user_id", user.get("id").getAsString());
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        answer.addProperty("is_new_user", !user.has("password"));
        return answer;
    }
}
