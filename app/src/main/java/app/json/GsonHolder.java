package app.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Utility class to hold Gson instances for serialization/deserialization.
 */
public class GsonHolder {

    public static final Gson defaultGson = new GsonBuilder().create();

    /**
     * Maps camelCase fields to snake_case JSON names, e.g. userId to user_id.
     */
    public static final Gson snakeCaseGson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    /**
     * Indented output, for files and debug cards people read.
     */
    public static final Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();

}
