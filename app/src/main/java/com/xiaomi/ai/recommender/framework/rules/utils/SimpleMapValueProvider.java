/*
 * Exposes the entries of a plain map to rule evaluation by turning each value into a rule Literal.
 * canProvide decides by key presence and value type, and provide looks the key up and passes the
 * raw value to toLiteral. provideAsync wraps that same synchronous result in an already completed
 * future. Numbers, strings and booleans become scalar literals, while string arrays and iterables
 * become list literals built by converting each element recursively.
 */
package com.xiaomi.ai.recommender.framework.rules.utils;

import com.xiaomi.ai.recommender.framework.rules.evaluation.ValueProvider;
import com.xiaomi.ai.recommender.framework.rules.execution.ExecutionContext;
import com.xiaomi.ai.recommender.framework.rules.semantic.ListLiteral;
import com.xiaomi.ai.recommender.framework.rules.semantic.Literal;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.NULL_VALUE;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.b;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.d;
import static com.xiaomi.ai.recommender.framework.rules.utils.Utils.s;

public class SimpleMapValueProvider extends ValueProvider {

    private Map data;

    public SimpleMapValueProvider(Map data) {
        // A null map is replaced by an empty one, so later lookups simply miss and need no null
        // check.
        if (data == null) this.data = Collections.emptyMap();
        else this.data = data;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean canProvide(String name) {
        if (!data.containsKey(name)) return false;
        Object value = data.get(name);
        // A key mapped to null still counts as provided, and provide then yields NULL_VALUE for
        // it.
        if (value == null) return true;
        if (value instanceof Number || value instanceof String || value instanceof Boolean) return true;
        if (value instanceof String[]) return true;
        // Only the first element of an iterable is checked. An empty one is refused, and a list
        // whose first item is a scalar is accepted even if later items are not. Those later items
        // become NULL_VALUE in toLiteral.
        if (value instanceof Iterable) {
            Iterable iter = (Iterable) value;
            Iterator itr = iter.iterator();
            if (itr.hasNext()) {
                Object first = itr.next(); // must contain at least one element
                if (first instanceof Number || first instanceof String || first instanceof Boolean) return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public Literal provide(String name, ExecutionContext executionContext) {
        Object value = data.get(name);
        return toLiteral(value);
    }

    /**
     * Any number, whatever its boxed type, becomes a double, so Integer 3 and Long 3 both give
     * 3.0. An unmatched type such as a Map falls through to NULL_VALUE, and so does a null array
     * element.
     */
    public Literal toLiteral(Object value) {
        if (value == null) return NULL_VALUE;

        if (value instanceof Number) return d(((Number) value).doubleValue());
        if (value instanceof String) return s((String) value);
        if (value instanceof Boolean) return b((Boolean) value);

        if (value instanceof String[]) {
            String[] arr = (String[]) value;
            List<Literal> listValue =
                    Arrays.stream(arr).map(this::toLiteral).collect(Collectors.toList());
            return Literal.newBuilder().setListValue(ListLiteral.newBuilder().addAllElements(listValue).build()).build();
        }

        if (value instanceof Iterable) {
            Iterable<?> v = (Iterable<?>) value;
            List<Literal> listValue = StreamSupport.stream(v.spliterator(), false).map(this::toLiteral).collect(Collectors.toList());
            return Literal.newBuilder().setListValue(ListLiteral.newBuilder().addAllElements(listValue).build()).build();
        }

        return NULL_VALUE;
    }

    @Override
    public CompletableFuture<Literal> provideAsync(String name,
                                                   ExecutionContext executionContext) {
        return CompletableFuture.completedFuture(provide(name, executionContext));
    }
}
