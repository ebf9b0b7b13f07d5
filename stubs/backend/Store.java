// Part of the backend stand-in (see BackendServer): its in-memory data, one JSON object per
// collection, seeded from seed.json. Handlers run one at a time, so they read and change it freely.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Store {

    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store seeded() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("backend/seed.json is not on the class path");
            }
            return new Store(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
        }
    }

    /** The named collection, created empty if the seed has none. */
    public JsonObject collection(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }
}
