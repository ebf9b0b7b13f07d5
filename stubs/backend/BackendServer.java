// Stand-in for the app's backend server: a small HTTP server on loopback that answers the app's API
// from an in-memory store seeded from seed.json (beside this file). Each path has one handler,
// registered in ROUTES; handlers read and change the store, so what the app sends changes later
// answers. Answers use the app's envelope {"code", "msg", "data"}.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackendServer {

    /** One handler per path; an endpoint is added with one line here. */
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("/api/app/agreement", PublicApi::agreement);
        ROUTES.put("/api/app/protocol", PublicApi::protocol);
        ROUTES.put("/api/app/teacher/detail", CourseApi::teacherDetail);
        ROUTES.put("/api/app/calendar", CalendarApi::calendar);
        ROUTES.put("/api/app/calendar/courses", CalendarApi::courses);
        ROUTES.put("/api/app/calendar/room_token", CalendarApi::roomToken);
        ROUTES.put("/api/app/calendar/replay_token", CalendarApi::replayToken);
        ROUTES.put("/api/app/user/nickname", AccountApi::updateNickName);
        ROUTES.put("/api/app/feedback", AccountApi::feedback);
        ROUTES.put("/api/app/message/classify", MessageApi::classify);
        ROUTES.put("/api/app/message/detail", MessageApi::detail);
        ROUTES.put("/api/app/sms/send", LoginApi::sendCode);
        ROUTES.put("/api/app/login/sms", LoginApi::loginByCode);
        ROUTES.put("/api/app/login/password", LoginApi::loginByPassword);
        ROUTES.put("/api/app/home/banners", HomeApi::banners);
        ROUTES.put("/api/app/course_center", HomeApi::courseCenter);
        ROUTES.put("/api/app/free/page_config", HomeApi::pageConfig);
        ROUTES.put("/api/app/free/subjects", HomeApi::subjects);
        ROUTES.put("/api/app/free/courses", HomeApi::freeCourses);
    }

    private static HttpServer current;
    private static Store currentStore;

    private BackendServer() {
    }

    /**
     * Starts a server with freshly seeded data on a free loopback port (stopping the one started
     * before), points the app's base-URL setting at it and returns its URL.
     */
    public static synchronized String start() throws IOException {
        stop();
        Store store = Store.seeded();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> answer(exchange, store));
        server.start();
        current = server;
        currentStore = store;
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(HttpManager.BASE_URL_KEY, url);
        return url;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.stop(0);
            current = null;
        }
    }

    /** The data of the server started last. */
    public static synchronized Store store() {
        return currentStore;
    }

    /** Runs the server alone until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in at " + start());
    }

    private static void answer(HttpExchange exchange, Store store) throws IOException {
        int status = 200;
        JsonObject envelope = new JsonObject();
        Handler handler = ROUTES.get(exchange.getRequestURI().getPath());
        try {
            if (handler == null) {
                status = 404;
                throw new ApiError(404, "no such endpoint");
            }
            Object data = handler.handle(new Request(exchange), store);
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "ok");
            envelope.add("data", new Gson().toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        }
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers one path: returns the envelope's data, or throws ApiError for a failure. */
    public interface Handler {
        Object handle(Request request, Store store) throws ApiError;
    }

    /** A failure answered as {"code": code, "msg": message}. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its method and its parameters from the query and a form body. */
    public static class Request {
        public final String method;
        private final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            parse(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** A parameter that must be there. */
        public String param(String name) throws ApiError {
            String value = params.get(name);
            if (value == null) {
                throw new ApiError(400, "missing parameter " + name);
            }
            return value;
        }
    }
}
