// Part of the backend stand-in (see BackendServer): the home pages' endpoints (HomeService). Their
// data is the seed's "home" collection.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

final class HomeApi {

    private HomeApi() {
    }

    private static JsonArray list(Store store, String name) {
        return store.collection("home").getAsJsonArray(name);
    }

    /** The items of a list whose field has the value; a null value keeps every item. */
    private static JsonArray where(JsonArray items, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (value == null || item.getAsJsonObject().get(field).getAsString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    /** GET api/app/home/banners?position=: the banners of that place ("" = home). */
    static Object banners(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        return where(list(store, "banners"), "position", request.param("position"));
    }

    /** GET api/app/course_center?course_type=: the courses of that type, of every type for 0. */
    static Object courseCenter(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        String type = request.param("course_type");
        return where(list(store, "course_center"), "course_type", "0".equals(type) ? null : type);
    }

    /** GET api/app/free/page_config: the free online page's settings. */
    static Object pageConfig(BackendServer.Request request, Store store) {
        return store.collection("home").get("free_page_config");
    }

    /** GET api/app/free/subjects?subject_id=: the subjects, the one with that id first. */
    static Object subjects(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        String own = request.param("subject_id");
        JsonArray subjects = new JsonArray();
        subjects.addAll(where(list(store, "subjects"), "id", own));
        for (JsonElement subject : list(store, "subjects")) {
            if (!subjects.contains(subject)) {
                subjects.add(subject);
            }
        }
        return subjects;
    }

    /** GET api/app/free/courses?type=&subject_id=: the free courses of that type and subject. */
    static Object freeCourses(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        return where(where(list(store, "free_courses"), "type", request.param("type")), "subject_id", request.param("subject_id"));
    }
}
