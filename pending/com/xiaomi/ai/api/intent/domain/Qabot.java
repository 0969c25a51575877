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
import java.util.List;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Intent entity for the Qabot domain. Besides the required entity type it carries three optional
 * slots: entity, attribute and edls. The nested classes are the entity types it can hold, and only
 * telltale has slots of its own.
 */
public class Qabot<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Builds a Qabot from its JSON form. The entity type is resolved first, with "Qabot" passed as
     * the domain name along with entityTypeName. Each optional key is read only when v() reports
     * it. A missing key leaves that field at its initial Optional.empty() value, so a read followed by a
     * write keeps the key absent.
     */
    public static Qabot read(m_2 jsonNode, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Qabot qabot = new Qabot(IntentUtils.readEntityType(jsonNode, "Qabot", entityTypeName));
        if (jsonNode.v("entity")) {
            qabot.setEntity(IntentUtils.readSlot(jsonNode.t("entity"), String.class));
        }
        if (jsonNode.v("attribute")) {
            qabot.setAttribute(IntentUtils.readSlot(jsonNode.t("attribute"), String.class));
        }
        // edls is read with the raw List.class, so this call names no element type even though the
        // field declares List<EntityLinkingInfo>.
        if (jsonNode.v("edls")) {
            qabot.setEdls(IntentUtils.readSlot(jsonNode.t("edls"), List.class));
        }
        return qabot;
    }

    /**
     * Inverse of read. The node built for the entity type is the base object, and each optional
     * slot is added to it under the same key read uses, only when its c() check passes. The cast
     * throws ClassCastException if writeEntityType returns anything other than an r_2.
     */
    public static m_2 write(Qabot qabot) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        r_2 objectNode = (r_2) IntentUtils.writeEntityType(qabot.entity_type);
        if (qabot.entity.isPresent()) {
            // qabot is a raw Qabot, so the generic types of its fields are erased inside this
            // static method. The Slot cast supplies the type that telltale.write gets without one.
            objectNode.Q("entity", IntentUtils.writeSlot((Slot) qabot.entity.get()));
        }
        if (qabot.attribute.isPresent()) {
            objectNode.Q("attribute", IntentUtils.writeSlot((Slot) qabot.attribute.get()));
        }
        if (qabot.edls.isPresent()) {
            objectNode.Q("edls", IntentUtils.writeSlot((Slot) qabot.edls.get()));
        }
        return objectNode;
    }


    /**
     * Each optional slot starts as Optional.empty() and is replaced only through its setter, which read also
     * uses.
     */
    private Optional<Slot<String>> entity = Optional.empty();


    private Optional<Slot<String>> attribute = Optional.empty();


    private Optional<Slot<List<EntityLinkingInfo>>> edls = Optional.empty();

    /**
     * Required. The no-arg constructor leaves it null until setEntityType is called, and write
     * hands it to writeEntityType without a check.
     */
    @Required
    private T entity_type;

    public Qabot() {
    }

    public Qabot(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The base class gets exactly the stored entity_type here, including null when it was never
     * set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getAttribute() {
        return this.attribute;
    }

    public Optional<Slot<List<EntityLinkingInfo>>> getEdls() {
        return this.edls;
    }

    public Optional<Slot<String>> getEntity() {
        return this.entity;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Setters store the slot through a.e and return this so calls can be chained.
     */
    public Qabot setAttribute(Slot<String> slot) {
        this.attribute = Optional.ofNullable(slot);
        return this;
    }

    public Qabot setEdls(Slot<List<EntityLinkingInfo>> slot) {
        this.edls = Optional.ofNullable(slot);
        return this;
    }

    public Qabot setEntity(Slot<String> slot) {
        this.entity = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public Qabot setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Entity types without fields of their own all have this shape. read ignores its node and
     * always returns a new instance, and write returns a fresh object from
     * IntentUtils.objectMapper with nothing added. Every nested class below except telltale is the
     * same.
     */
    public static class ancientPoem implements EntityType {
        public static ancientPoem read(m_2 jsonNode) {
            return new ancientPoem();
        }

        public static r_2 write(ancientPoem ancientpoem) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class animal implements EntityType {
        public static animal read(m_2 jsonNode) {
            return new animal();
        }

        public static r_2 write(animal animal) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class arithMathematicalTerm implements EntityType {
        public static arithMathematicalTerm read(m_2 jsonNode) {
            return new arithMathematicalTerm();
        }

        public static r_2 write(arithMathematicalTerm arithmathematicalterm) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class arithMathematicsTheorem implements EntityType {
        public static arithMathematicsTheorem read(m_2 jsonNode) {
            return new arithMathematicsTheorem();
        }

        public static r_2 write(arithMathematicsTheorem arithmathematicstheorem) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class baikeSchoolUniversity implements EntityType {
        public static baikeSchoolUniversity read(m_2 jsonNode) {
            return new baikeSchoolUniversity();
        }

        public static r_2 write(baikeSchoolUniversity baikeschooluniversity) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class car implements EntityType {
        public static car read(m_2 jsonNode) {
            return new car();
        }

        public static r_2 write(car car) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class carInstruction implements EntityType {
        public static carInstruction read(m_2 jsonNode) {
            return new carInstruction();
        }

        public static r_2 write(carInstruction carinstruction) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class chemistryCompound implements EntityType {
        public static chemistryCompound read(m_2 jsonNode) {
            return new chemistryCompound();
        }

        public static r_2 write(chemistryCompound chemistrycompound) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class chemistryElement implements EntityType {
        public static chemistryElement read(m_2 jsonNode) {
            return new chemistryElement();
        }

        public static r_2 write(chemistryElement chemistryelement) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class company implements EntityType {
        public static company read(m_2 jsonNode) {
            return new company();
        }

        public static r_2 write(company company) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class composition implements EntityType {
        public static composition read(m_2 jsonNode) {
            return new composition();
        }

        public static r_2 write(composition composition) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class conception implements EntityType {
        public static conception read(m_2 jsonNode) {
            return new conception();
        }

        public static r_2 write(conception conception) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class constellationZodiac implements EntityType {
        public static constellationZodiac read(m_2 jsonNode) {
            return new constellationZodiac();
        }

        public static r_2 write(constellationZodiac constellationzodiac) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class dictionary implements EntityType {
        public static dictionary read(m_2 jsonNode) {
            return new dictionary();
        }

        public static r_2 write(dictionary dictionary) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class epidemic implements EntityType {
        public static epidemic read(m_2 jsonNode) {
            return new epidemic();
        }

        public static r_2 write(epidemic epidemic) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class event implements EntityType {
        public static event read(m_2 jsonNode) {
            return new event();
        }

        public static r_2 write(event event) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class invention implements EntityType {
        public static invention read(m_2 jsonNode) {
            return new invention();
        }

        public static r_2 write(invention invention) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class medicalDepartment implements EntityType {
        public static medicalDepartment read(m_2 jsonNode) {
            return new medicalDepartment();
        }

        public static r_2 write(medicalDepartment medicaldepartment) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class medicalDisease implements EntityType {
        public static medicalDisease read(m_2 jsonNode) {
            return new medicalDisease();
        }

        public static r_2 write(medicalDisease medicaldisease) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class medicalFood implements EntityType {
        public static medicalFood read(m_2 jsonNode) {
            return new medicalFood();
        }

        public static r_2 write(medicalFood medicalfood) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class medicalHerbal implements EntityType {
        public static medicalHerbal read(m_2 jsonNode) {
            return new medicalHerbal();
        }

        public static r_2 write(medicalHerbal medicalherbal) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class medicalSpecial implements EntityType {
        public static medicalSpecial read(m_2 jsonNode) {
            return new medicalSpecial();
        }

        public static r_2 write(medicalSpecial medicalspecial) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class mobileVideoFilm implements EntityType {
        public static mobileVideoFilm read(m_2 jsonNode) {
            return new mobileVideoFilm();
        }

        public static r_2 write(mobileVideoFilm mobilevideofilm) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class mobileVideoTvSeries implements EntityType {
        public static mobileVideoTvSeries read(m_2 jsonNode) {
            return new mobileVideoTvSeries();
        }

        public static r_2 write(mobileVideoTvSeries mobilevideotvseries) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class motto implements EntityType {
        public static motto read(m_2 jsonNode) {
            return new motto();
        }

        public static r_2 write(motto motto) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class music implements EntityType {
        public static music read(m_2 jsonNode) {
            return new music();
        }

        public static r_2 write(music music) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class networds implements EntityType {
        public static networds read(m_2 jsonNode) {
            return new networds();
        }

        public static r_2 write(networds networds) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class person implements EntityType {
        public static person read(m_2 jsonNode) {
            return new person();
        }

        public static r_2 write(person person) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class personUltraman implements EntityType {
        public static personUltraman read(m_2 jsonNode) {
            return new personUltraman();
        }

        public static r_2 write(personUltraman personultraman) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class phonecallOrganization implements EntityType {
        public static phonecallOrganization read(m_2 jsonNode) {
            return new phonecallOrganization();
        }

        public static r_2 write(phonecallOrganization phonecallorganization) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class plant implements EntityType {
        public static plant read(m_2 jsonNode) {
            return new plant();
        }

        public static r_2 write(plant plant) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class readingBook implements EntityType {
        public static readingBook read(m_2 jsonNode) {
            return new readingBook();
        }

        public static r_2 write(readingBook readingbook) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class recipe implements EntityType {
        public static recipe read(m_2 jsonNode) {
            return new recipe();
        }

        public static r_2 write(recipe recipe) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class search implements EntityType {
        public static search read(m_2 jsonNode) {
            return new search();
        }

        public static r_2 write(search search) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class shoppingBrand implements EntityType {
        public static shoppingBrand read(m_2 jsonNode) {
            return new shoppingBrand();
        }

        public static r_2 write(shoppingBrand shoppingbrand) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class sportsFootballTeam implements EntityType {
        public static sportsFootballTeam read(m_2 jsonNode) {
            return new sportsFootballTeam();
        }

        public static r_2 write(sportsFootballTeam sportsfootballteam) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class surnames implements EntityType {
        public static surnames read(m_2 jsonNode) {
            return new surnames();
        }

        public static r_2 write(surnames surnames) {
            return IntentUtils.objectMapper.t();
        }
    }

    /**
     * The one Qabot entity type with its own data: seven optional slots, each read and written
     * under a key that matches its field name. A key that is not present stays at Optional.empty().
     */
    public static class telltale implements EntityType {
        private Optional<Slot<String>> ref = Optional.empty();


        private Optional<Slot<String>> position = Optional.empty();


        private Optional<Slot<Miai.Ordinal>> order = Optional.empty();


        private Optional<Slot<String>> reverse = Optional.empty();


        private Optional<Slot<Miai.Color>> color = Optional.empty();


        private Optional<Slot<String>> keywords = Optional.empty();


        private Optional<Slot<String>> status = Optional.empty();

        /**
         * Keys are checked one at a time, in the same order write emits them. Keys in the node
         * that are not listed here are ignored.
         */
        public static telltale read(m_2 jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            telltale telltale = new telltale();
            if (jsonNode.v("ref")) {
                telltale.setRef(IntentUtils.readSlot(jsonNode.t("ref"), String.class));
            }
            if (jsonNode.v("position")) {
                telltale.setPosition(IntentUtils.readSlot(jsonNode.t("position"), String.class));
            }
            if (jsonNode.v("order")) {
                // order and color are read as Miai.Ordinal and Miai.Color; the other five slots
                // are plain strings.
                telltale.setOrder(IntentUtils.readSlot(jsonNode.t("order"), Miai.Ordinal.class));
            }
            if (jsonNode.v("reverse")) {
                telltale.setReverse(IntentUtils.readSlot(jsonNode.t("reverse"), String.class));
            }
            if (jsonNode.v("color")) {
                telltale.setColor(IntentUtils.readSlot(jsonNode.t("color"), Miai.Color.class));
            }
            if (jsonNode.v("keywords")) {
                telltale.setKeywords(IntentUtils.readSlot(jsonNode.t("keywords"), String.class));
            }
            if (jsonNode.v("status")) {
                telltale.setStatus(IntentUtils.readSlot(jsonNode.t("status"), String.class));
            }
            return telltale;
        }

        /**
         * Unlike Qabot.write, this starts from a fresh object rather than from an entity-type
         * node. It needs no Slot cast because telltale is not generic. A key is added only when
         * its c() check passes, mirroring read.
         */
        public static r_2 write(telltale telltale) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 objectNode = IntentUtils.objectMapper.t();
            if (telltale.ref.isPresent()) {
                objectNode.Q("ref", IntentUtils.writeSlot(telltale.ref.get()));
            }
            if (telltale.position.isPresent()) {
                objectNode.Q("position", IntentUtils.writeSlot(telltale.position.get()));
            }
            if (telltale.order.isPresent()) {
                objectNode.Q("order", IntentUtils.writeSlot(telltale.order.get()));
            }
            if (telltale.reverse.isPresent()) {
                objectNode.Q("reverse", IntentUtils.writeSlot(telltale.reverse.get()));
            }
            if (telltale.color.isPresent()) {
                objectNode.Q("color", IntentUtils.writeSlot(telltale.color.get()));
            }
            if (telltale.keywords.isPresent()) {
                objectNode.Q("keywords", IntentUtils.writeSlot(telltale.keywords.get()));
            }
            if (telltale.status.isPresent()) {
                objectNode.Q("status", IntentUtils.writeSlot(telltale.status.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Color>> getColor() {
            return this.color;
        }

        public Optional<Slot<String>> getKeywords() {
            return this.keywords;
        }

        public Optional<Slot<Miai.Ordinal>> getOrder() {
            return this.order;
        }

        public Optional<Slot<String>> getPosition() {
            return this.position;
        }

        public Optional<Slot<String>> getRef() {
            return this.ref;
        }

        public Optional<Slot<String>> getReverse() {
            return this.reverse;
        }

        public Optional<Slot<String>> getStatus() {
            return this.status;
        }

        public telltale setColor(Slot<Miai.Color> slot) {
            this.color = Optional.ofNullable(slot);
            return this;
        }

        public telltale setKeywords(Slot<String> slot) {
            this.keywords = Optional.ofNullable(slot);
            return this;
        }

        public telltale setOrder(Slot<Miai.Ordinal> slot) {
            this.order = Optional.ofNullable(slot);
            return this;
        }

        public telltale setPosition(Slot<String> slot) {
            this.position = Optional.ofNullable(slot);
            return this;
        }

        public telltale setRef(Slot<String> slot) {
            this.ref = Optional.ofNullable(slot);
            return this;
        }

        public telltale setReverse(Slot<String> slot) {
            this.reverse = Optional.ofNullable(slot);
            return this;
        }

        public telltale setStatus(Slot<String> slot) {
            this.status = Optional.ofNullable(slot);
            return this;
        }
    }

    public static class timeFestival implements EntityType {
        public static timeFestival read(m_2 jsonNode) {
            return new timeFestival();
        }

        public static r_2 write(timeFestival timefestival) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class timeTime implements EntityType {
        public static timeTime read(m_2 jsonNode) {
            return new timeTime();
        }

        public static r_2 write(timeTime timetime) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class touristSpotCity implements EntityType {
        public static touristSpotCity read(m_2 jsonNode) {
            return new touristSpotCity();
        }

        public static r_2 write(touristSpotCity touristspotcity) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class touristSpotCountry implements EntityType {
        public static touristSpotCountry read(m_2 jsonNode) {
            return new touristSpotCountry();
        }

        public static r_2 write(touristSpotCountry touristspotcountry) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class touristSpotCounty implements EntityType {
        public static touristSpotCounty read(m_2 jsonNode) {
            return new touristSpotCounty();
        }

        public static r_2 write(touristSpotCounty touristspotcounty) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class touristSpotPlace implements EntityType {
        public static touristSpotPlace read(m_2 jsonNode) {
            return new touristSpotPlace();
        }

        public static r_2 write(touristSpotPlace touristspotplace) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class touristSpotProvince implements EntityType {
        public static touristSpotProvince read(m_2 jsonNode) {
            return new touristSpotProvince();
        }

        public static r_2 write(touristSpotProvince touristspotprovince) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class touristSpotScenic implements EntityType {
        public static touristSpotScenic read(m_2 jsonNode) {
            return new touristSpotScenic();
        }

        public static r_2 write(touristSpotScenic touristspotscenic) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class translationEnglish implements EntityType {
        public static translationEnglish read(m_2 jsonNode) {
            return new translationEnglish();
        }

        public static r_2 write(translationEnglish translationenglish) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class xiehouyu implements EntityType {
        public static xiehouyu read(m_2 jsonNode) {
            return new xiehouyu();
        }

        public static r_2 write(xiehouyu xiehouyu) {
            return IntentUtils.objectMapper.t();
        }
    }
}
