/*
 * Maps a screenshot intent to and from JSON. Its entity type is a freshly built general, and it
 * carries three optional slots: a full-screen flag, an app name and a package name. read fills a
 * slot only for keys the node contains, and write emits a key only for slots that are present, so
 * absent keys stay absent across a round trip.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class ScreenShot<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * All three slots start empty. A setter replaces the Optional with Optional.of(value), and
     * nothing in this class clears a slot again.
     */
    private Optional<Slot<Boolean>> full_screen = Optional.empty();
    private Optional<Slot<String>> app_name = Optional.empty();
    private Optional<Slot<String>> package_name = Optional.empty();

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getAppName() {
        return app_name;
    }

    public Optional<Slot<Boolean>> getFullScreen() {
        return full_screen;
    }

    public Optional<Slot<String>> getPackageName() {
        return package_name;
    }

    public ScreenShot<T> setAppName(Slot<String> value) {
        this.app_name = Optional.of(value);
        return this;
    }

    public ScreenShot<T> setFullScreen(Slot<Boolean> value) {
        this.full_screen = Optional.of(value);
        return this;
    }

    public ScreenShot<T> setPackageName(Slot<String> value) {
        this.package_name = Optional.of(value);
        return this;
    }

    /**
     * The id argument is not used, since the entity type never comes from the JSON.
     */
    public static ScreenShot read(JsonNode jsonNode, Optional<String> id) throws IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        ScreenShot<?> _i =
                new ScreenShot<>();

        // Each key is checked with has before reading. For example, a node holding only "app_name"
        // yields app_name present and the other two empty.
        if (jsonNode.has("full_screen")) {
            _i.setFullScreen(IntentUtils.readSlot(jsonNode.get("full_screen"), Boolean.class));
        }
        if (jsonNode.has("app_name")) {
            _i.setAppName(IntentUtils.readSlot(jsonNode.get("app_name"), String.class));
        }
        if (jsonNode.has("package_name")) {
            _i.setPackageName(IntentUtils.readSlot(jsonNode.get("package_name"), String.class));
        }
        return _i;
    }

    public static JsonNode write(ScreenShot<?> intent) throws IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

        // Keys are emitted in the fixed order full_screen, app_name, package_name, whatever order
        // the setters ran in.
        if (intent.getFullScreen().isPresent()) {
            _r.set("full_screen", IntentUtils.writeSlot(intent.getFullScreen().get()));
        }
        if (intent.getAppName().isPresent()) {
            _r.set("app_name", IntentUtils.writeSlot(intent.getAppName().get()));
        }
        if (intent.getPackageName().isPresent()) {
            _r.set("package_name", IntentUtils.writeSlot(intent.getPackageName().get()));
        }
        return _r;
    }
}
