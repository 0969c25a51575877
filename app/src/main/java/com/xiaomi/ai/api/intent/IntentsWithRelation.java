/*
 * Abstract base for a group of intentions and their executors, converted to and from JSON by the
 * serializer and deserializer its annotations name. Subclasses supply executors, intents and
 * relationFlatten; intentName and toString are built on top of them.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.xiaomi.common.Optional;

@JsonSerialize(using = IntentsWithRelationSerializer.class)
@JsonDeserialize(using = IntentsWithRelationDeserializer.class)
public abstract class IntentsWithRelation {
    /**
     * Turns each of the three checked reflection exceptions from the JSON conversion into a
     * RuntimeException.
     */
    public String toString() {
        try {
            return IntentUtils.toJsonString(IntentUtils.writeIntentsWithRelation(this));
        } catch (java.lang.reflect.InvocationTargetException e2) {
            throw new RuntimeException(e2);
        } catch (java.lang.NoSuchMethodException e3) {
            throw new RuntimeException(e3);
        } catch (java.lang.IllegalAccessException e4) {
            throw new RuntimeException(e4);
        }
    }

    public abstract List<IntentExecutor> executors();

    /**
     * Takes the first intention's name; with an empty list, null goes to Optional.ofNullable.
     * intents() runs twice here.
     */
    public Optional<String> intentName() {
        return Optional.ofNullable(intents().isEmpty() ? null : intents().get(0).getName());
    }

    public abstract List<Intention> intents();

    public abstract List<SelfRelation> relationFlatten();

    public String toJsonString() {
        return IntentUtils.toJsonString(this);
    }
}
