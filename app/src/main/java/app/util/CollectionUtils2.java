package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils2 {

    /**
     * Mapping method for Collection
     * @param source Raw data
     * @param mapper Mapping logic
     * @param <S> Source type
     * @param <R> Target type
     * @return Mapped Collection
     */
    @NonNull
    public static <S, R> List<R> mapList(@Nullable List<S> source, @NonNull CollectionUtils2.Mapper<S, R> mapper) {
        // Always a new mutable list. A null source gives an empty list, and null results from the
        // mapper are dropped, so the result can be shorter than the source.
        List<R> result = new ArrayList<>();
        if (source != null) {
            for (S value : source) {
                R converted = mapper.get(value);
                if (converted != null) {
                    result.add(converted);
                }
            }
        }
        return result;
    }

    /**
     * May receive null elements from the source list.
     */
    public interface Mapper<S, R> {

        @Nullable
        R get(@Nullable S t);

    }
}
