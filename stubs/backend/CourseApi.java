// Part of the backend stand-in (see BackendServer): the course module's endpoints (CourseService).
package backend;

import com.google.gson.JsonElement;

final class CourseApi {

    private CourseApi() {
    }

    /** GET api/app/teacher/detail?teacher_id=: the teacher under that id. */
    static Object teacherDetail(BackendServer.Request request, Store store) throws BackendServer.ApiError {
        JsonElement teacher = store.collection("teachers").get(request.param("teacher_id"));
        if (teacher == null) {
            throw new BackendServer.ApiError(404, "讲师不存在");
        }
        return teacher;
    }
}
