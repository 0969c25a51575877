/*
 * Lets Room store a string-to-string map as one JSON text column, using Gson.
 */
package app.localdb;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Map;

public class JsonMapConverter {
    private Gson gson = new Gson();

    @Nullable
    @TypeConverter
    public Map<String, String> parseStringMap(@Nullable String jsonString) {
        if (jsonString == null) {
            // A null column reads back as an empty immutable map rather than null.
            return Collections.emptyMap();
        }
        return (Map) this.gson.fromJson(jsonString, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    @Nullable
    @TypeConverter
    public String serializeStringMap(@Nullable Map<String, String> stringMap) {
        // Gson writes a null map as the text null, not as a SQL NULL.
        return this.gson.toJson(stringMap);
    }
}
