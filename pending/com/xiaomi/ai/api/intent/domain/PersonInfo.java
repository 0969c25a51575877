package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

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

    /**
     * name and more are required: read and write handle them with no presence check, and the
     * two-argument constructor sets only these two.
     */
    @Required
    private Slot<Miai.Artist> name;

    @Required
    private Slot<Integer> more;

    public PersonInfo() {
    }


    /**
     * 反序列化
     */
    public static PersonInfo read(m_2 node, Optional<String> fullDomain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PersonInfo ret = new PersonInfo();
        // Keys are read in the order name, lexicon, more, individual, info_box. Optional ones are
        // read only when node.v reports them; otherwise the field keeps its Optional.empty() value.
        ret.setName(IntentUtils.readSlot(node.t("name"), Miai.Artist.class));
        if (node.v("lexicon")) {
            ret.setLexicon(IntentUtils.readSlot(node.t("lexicon"), Knowledge.Lexicon.class));
        }
        ret.setMore(IntentUtils.readSlot(node.t("more"), Integer.class));
        if (node.v("individual")) {
            ret.setIndividual(IntentUtils.readSlot(node.t("individual"), Knowledge.Individual.class));
        }
        if (node.v("info_box")) {
            ret.setInfoBox(IntentUtils.readSlot(node.t("info_box"), Knowledge.InfoBox.class));
        }
        return ret;
    }

    /**
     * 序列化
     */
    public static m_2 write(PersonInfo f)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        r_2 ret = IntentUtils.objectMapper.t();
        {
            ret.Q("name", IntentUtils.writeSlot(f.name));
        }
        {
            // Optional keys are emitted only when c() holds, so an unset optional field leaves no
            // key in the output.
            if (f.lexicon.isPresent()) {
                ret.Q("lexicon", IntentUtils.writeSlot((Slot) f.lexicon.get()));
            }
        }
        {
            ret.Q("more", IntentUtils.writeSlot(f.more));
        }
        {
            if (f.individual.isPresent()) {
                ret.Q("individual", IntentUtils.writeSlot((Slot) f.individual.get()));
            }
        }
        {
            if (f.info_box.isPresent()) {
                ret.Q("info_box", IntentUtils.writeSlot((Slot) f.info_box.get()));
            }
        }
        return ret;
    }

    public PersonInfo(Slot<Miai.Artist> name, Slot<Integer> more) {
        this.name = name;

        this.more = more;

    }

    @Override
    protected T __1() {
        // No entity type is stored. A fresh general is returned and cast to T unchecked.
        return (T) new general();
    }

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
