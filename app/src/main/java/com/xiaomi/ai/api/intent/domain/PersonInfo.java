/*
 * Models person-knowledge data: a required artist name, a required Integer named more, and
 * optional lexicon, individual and info box slots typed from Knowledge. read fills a new instance
 * from JSON, taking the required keys unconditionally and the optional ones only when present.
 * write emits name, lexicon, more, individual and info_box in that order and leaves out optional
 * slots that are empty. Required getters return the bare slot, while optional getters return the
 * wrapper, so callers must test it before use. The entity type is fixed to a new general by
 * resolveEntityType and never appears in the JSON.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 人物知识
 */
public class PersonInfo<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Optional fields start as Optional.empty(). Their setters wrap the slot with a.e, and their getters
     * return the wrapper rather than the slot.
     */
    private Optional<Slot<Knowledge.Lexicon>> lexicon = Optional.empty();

    private Optional<Slot<Knowledge.Individual>> individual = Optional.empty();

    private Optional<Slot<Knowledge.InfoBox>> info_box = Optional.empty();

    @Required
    private Slot<Miai.Artist> name;

    @Required
    private Slot<Integer> more;

    public PersonInfo() {
    }


    /**
     * 反序列化
     */
    public static PersonInfo read(JsonNode node, Optional<String> fullDomain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // fullDomain is unused. name and more go to readSlot even when their keys are missing, in
        // which case node.get supplies null.
        PersonInfo ret = new PersonInfo();
        // Keys are read in the order name, lexicon, more, individual, info_box. Optional ones are
        // read only when node.has reports them; otherwise the field keeps its Optional.empty() value.
        ret.setName(IntentUtils.readSlot(node.get("name"), Miai.Artist.class));
        if (node.has("lexicon")) {
            ret.setLexicon(IntentUtils.readSlot(node.get("lexicon"), Knowledge.Lexicon.class));
        }
        ret.setMore(IntentUtils.readSlot(node.get("more"), Integer.class));
        if (node.has("individual")) {
            ret.setIndividual(IntentUtils.readSlot(node.get("individual"), Knowledge.Individual.class));
        }
        if (node.has("info_box")) {
            ret.setInfoBox(IntentUtils.readSlot(node.get("info_box"), Knowledge.InfoBox.class));
        }
        return ret;
    }

    /**
     * 序列化
     */
    public static JsonNode write(PersonInfo f)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        {
            // Required slots are written with no presence check, so a null name or more reaches
            // writeSlot unchanged.
            ret.set("name", IntentUtils.writeSlot(f.name));
        }
        {
            if (f.lexicon.isPresent()) {
                // The raw Slot cast drops the Knowledge.Lexicon type argument before the call to
                // writeSlot; the same pattern is used for individual and info_box below.
                ret.set("lexicon", IntentUtils.writeSlot((Slot) f.lexicon.get()));
            }
        }
        {
            ret.set("more", IntentUtils.writeSlot(f.more));
        }
        {
            if (f.individual.isPresent()) {
                ret.set("individual", IntentUtils.writeSlot((Slot) f.individual.get()));
            }
        }
        {
            if (f.info_box.isPresent()) {
                ret.set("info_box", IntentUtils.writeSlot((Slot) f.info_box.get()));
            }
        }
        return ret;
    }

    /**
     * Sets only the two required slots; lexicon, individual and info_box stay empty until their
     * setters are called.
     */
    public PersonInfo(Slot<Miai.Artist> name, Slot<Integer> more) {
        this.name = name;

        this.more = more;

    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * Returns the wrapper itself rather than the slot, so an unset individual shows up as an empty
     * Optional, not as null.
     */
    public Optional<Slot<Knowledge.Individual>> getIndividual() {
        return individual;
    }

    public Optional<Slot<Knowledge.InfoBox>> getInfoBox() {
        return info_box;
    }

    public Optional<Slot<Knowledge.Lexicon>> getLexicon() {
        return lexicon;
    }

    @Required
    public Slot<Integer> getMore() {
        return more;
    }

    @Required
    public Slot<Miai.Artist> getName() {
        return name;
    }

    public PersonInfo setIndividual(Slot<Knowledge.Individual> individual) {
        // Each call replaces the whole wrapper, so a second call discards the slot stored by the
        // first. Returns this so calls can be chained, as read does.
        this.individual = Optional.ofNullable(individual);
        return this;
    }

    public PersonInfo setInfoBox(Slot<Knowledge.InfoBox> info_box) {
        this.info_box = Optional.ofNullable(info_box);
        return this;
    }

    public PersonInfo setLexicon(Slot<Knowledge.Lexicon> lexicon) {
        this.lexicon = Optional.ofNullable(lexicon);
        return this;
    }

    @Required
    public PersonInfo setMore(Slot<Integer> more) {
        this.more = more;
        return this;
    }

    @Required
    public PersonInfo setName(Slot<Miai.Artist> name) {
        this.name = name;
        return this;
    }
}
