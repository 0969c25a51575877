/*
 * Names a sound-and-vibration settings page as one optional slot holding a SubPage, and converts
 * it to and from a Jackson JSON tree. read fills the slot only when page is present, and write
 * emits it only when it is set. resolveEntityType returns a fresh general, and the output starts
 * from an empty object, so an unset page writes {}.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class SoundVibration<T extends EntityType> extends IntentionEntity<T, general> {

    public static SoundVibration read(JsonNode root, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SoundVibration field = new SoundVibration<>();
        if (root.has("page")) {
            field.setPage(IntentUtils.readSlot(root.get("page"), SubPage.class));
        }
        return field;
    }

    public static JsonNode write(SoundVibration<?> field) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        if (field.page.isPresent()) {
            root.set("page", IntentUtils.writeSlot(field.page.get()));
        }
        return root;
    }

    private Optional<Slot<SubPage>> page = Optional.empty();

    public SoundVibration() {
    }

    @Override
    protected T resolveEntityType() {
        // Makes a new general on each call and casts it to T unchecked; because of erasure the
        // cast cannot fail here.
        return (T) new general();
    }

    public Optional<Slot<SubPage>> getPage() {
        return page;
    }

    public SoundVibration setPage(Slot<SubPage> value) {
        page = Optional.of(value);
        return this;
    }

    public enum SubPage {
        @JsonEnumDefaultValue
            Assistant(1, "assistant"),
            DontDisturb(2, "dontDisturb"),
            CallShow(3, "callShow"),
            More(4, "more"),
            Quality(5, "quality"),
            Dubi(6, "dubi"),
            Earphone(7, "earphone");

        /**
         * Compares against the stored name string, which starts lowercase, and the match is
         * case-sensitive. "dontDisturb" returns DontDisturb, but the constant name "DontDisturb",
         * null or any other unknown text falls back to values()[0], which is Assistant.
         */
        public static SubPage find(String name) {
            for (SubPage item : SubPage.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            if (SubPage.values().length > 0) {
                return SubPage.values()[0];
            }
            return null;
        }

        public static SubPage read(String field) {
            return find(field);
        }

        /**
         * Returns the lowercase-first name, such as "callShow", which find maps back to CallShow.
         */
        public static String write(SubPage field) {
            return field.getName();
        }

        private int id;

        private String name;

        SubPage(int iid, String name) {
            this.id = iid;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
