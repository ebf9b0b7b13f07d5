// Part of the backend stand-in (see BackendServer): the study calendar's endpoints (MainService).
// They answer the logged-in user (AccountApi.loggedInUser) only. A course's "day" is its offset in
// days from today, so the seed always falls around the current date; times are unix seconds, dates
// are in this machine's time zone.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class CalendarApi {

    private static final int NOT_STARTED = 1;
    private static final int GOING_ON = 2;
    private static final int ENDED = 3;

    private CalendarApi() {
    }

    private static LocalDate dateOf(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        AccountApi.loggedInUser(store);
        try {
            return Instant.ofEpochSecond(Long.parseLong(request.param("time"))).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(400, "时间格式错误");
        }
    }

    private static LocalDate dateOf(JsonObject course) {
        return LocalDate.now().plusDays(course.get("day").getAsLong());
    }

    private static JsonObject course(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        AccountApi.loggedInUser(store);
        JsonElement course = store.collection("calendar_courses").get(request.param("course_id"));
        if (course == null) {
            throw new BackendServer.ApiError(404, "课程不存在");
        }
        return course.getAsJsonObject();
    }

    /** GET api/app/calendar?time=: the days of that month with courses, as "yyyy-MM-dd". */
    static Object calendar(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        YearMonth month = YearMonth.from(dateOf(request, store));
        TreeSet<String> days = new TreeSet<>();
        for (Map.Entry<String, JsonElement> entry : store.collection("calendar_courses").entrySet()) {
            LocalDate date = dateOf(entry.getValue().getAsJsonObject());
            if (YearMonth.from(date).equals(month)) {
                days.add(date.toString());
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        days.forEach(list::add);
        answer.add("time_list", list);
        return answer;
    }

    /** GET api/app/calendar/courses?time=&page=&limit=: one page of that day's courses by start time. */
    static Object courses(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        LocalDate date = dateOf(request, store);
        int page;
        int limit;
        try {
            page = Integer.parseInt(request.param("page"));
            limit = Integer.parseInt(request.param("limit"));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(400, "分页参数错误");
        }
        List<JsonObject> day = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : store.collection("calendar_courses").entrySet()) {
            JsonObject stored = entry.getValue().getAsJsonObject();
            if (dateOf(stored).equals(date)) {
                JsonObject row = new JsonObject();
                row.addProperty("course_id", Integer.parseInt(entry.getKey()));
                for (String field : new String[]{"course_type", "course_status", "teacher_name", "course_subject",
                        "course_topic", "course_slot", "cls_duration", "transcoding_status"}) {
                    row.add(field, stored.get(field));
                }
                day.add(row);
            }
        }
        day.sort(Comparator.comparing(row -> row.get("course_slot").getAsString()));
        int from = Math.max(0, (page - 1) * limit);
        return day.subList(Math.min(from, day.size()), Math.min(from + Math.max(limit, 0), day.size()));
    }

    /**
     * GET api/app/calendar/room_token?course_id=: the live room of a course that is going on, with
     * the logged-in user as a student in it.
     */
    static Object roomToken(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        JsonObject course = course(request, store);
        int status = course.get("course_status").getAsInt();
        if (status != GOING_ON) {
            throw new BackendServer.ApiError(400, status == NOT_STARTED ? "课程未开始" : "课程已结束");
        }
        JsonObject user = AccountApi.loggedInUser(store);
        JsonObject room = course.getAsJsonObject("room").deepCopy();
        room.add("user_name", user.get("nickname"));
        room.add("user_number", user.get("id"));
        room.addProperty("user_avatar", user.has("avatar") ? user.get("avatar").getAsString() : "");
        room.addProperty("user_role", 0);
        return room;
    }

    /**
     * GET api/app/calendar/replay_token?course_id= or ?class_in_id=: an ended course's replay (its
     * class-in video ids when it has several, else its playback room, room_id "" for none), or the
     * playback room of one class-in video.
     */
    static Object replayToken(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        String classInId = optional(request, "class_in_id");
        if (classInId != null) {
            JsonElement video = store.collection("class_in_videos").get(classInId);
            if (video == null) {
                throw new BackendServer.ApiError(404, "回放不存在");
            }
            return video;
        }
        JsonObject course = course(request, store);
        if (course.get("course_status").getAsInt() != ENDED) {
            throw new BackendServer.ApiError(400, "课程未结束");
        }
        if (!"1".equals(course.get("transcoding_status").getAsString())) {
            throw new BackendServer.ApiError(400, "回放生成中");
        }
        if (course.has("class_in")) {
            JsonObject answer = new JsonObject();
            answer.add("class_in_data", course.get("class_in"));
            return answer;
        }
        if (course.has("replay")) {
            return course.get("replay");
        }
        JsonObject none = new JsonObject();
        none.addProperty("room_id", "");
        return none;
    }

    private static String optional(BackendServer.Request request, String name) {
        try {
            return request.param(name);
        } catch (BackendServer.ApiError e) {
            return null;
        }
    }
}
