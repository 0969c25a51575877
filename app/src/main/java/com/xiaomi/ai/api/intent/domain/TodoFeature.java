package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * T is the marker type held by an instance and is bounded by EntityType, while the second base
 * type argument is fixed to general. read and write work on the raw type, so the compiler does not
 * check T on those paths.
 */
public class TodoFeature<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Marked required, but the no-argument constructor leaves it null until setEntityType runs.
     * resolveEntityType and write then pass that null on as is.
     */
    @Required
    private T entity_type;

    public TodoFeature() {}

    /**
     * Stores the argument as given without a null check, so passing null yields the same state as
     * the no-argument constructor.
     */
    public TodoFeature(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Only the entity type is taken from node and no other keys are looked at, so extra keys in
     * the input are dropped. The checked reflection exceptions are declared so that any of those
     * kinds raised by IntentUtils.readEntityType reach the caller unchanged. The returned type
     * goes into the constructor without a check, so the T of the result is whatever readEntityType
     * produced.
     */
    public static TodoFeature read(JsonNode node, Optional<String> variant) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // readEntityType runs before the object exists, so if it throws, no instance is created.
        return new TodoFeature(
            IntentUtils.readEntityType(node, "TodoFeature", variant)
        );
    }

    /**
     * Only entity_type is serialised. The returned node is exactly what writeEntityType built for
     * it, with no keys added here.
     */
    public static JsonNode write(TodoFeature value) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType ever returns an JsonNode that is not an
        // ObjectNode.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // The node is widened to JsonNode on return and is not copied here, so changes the caller
        // makes go straight into the object that writeEntityType built. A null value argument
        // throws NullPointerException earlier, at the value.entity_type field access.
        return node;
    }

    /**
     * Returns the stored field, so the base class sees the same instance as getEntityType,
     * including null when it was never set.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * No null check or copy is made, so a null here means neither the one-argument constructor nor
     * setEntityType has supplied a value.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    @Required
    public TodoFeature setEntityType(T entity_type) {
        // Replaces any earlier type outright and accepts null. Nothing else in the object depends
        // on the old value.
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Marker entity type with no fields. read ignores the node, and write returns the result of
     * IntentUtils.objectMapper.createObjectNode() with nothing put into it. A round trip therefore keeps only
     * which class was chosen. Every nested type below follows this same pattern, so adding a new
     * one means copying both static methods with the new class name.
     */
    public static class time implements EntityType {
        /**
         * Declared explicitly, although Java would add the same public no-argument constructor to
         * a class with none. Removing it changes nothing unless another constructor is added.
         */
        public time() {}
        /**
         * The node argument is never read, so any content under this entity type is dropped on
         * reading.
         */
        public static time read(JsonNode node) {
            return new time();
        }
        /**
         * value is never dereferenced, so null is accepted and yields the same empty node. Unlike
         * the outer write, this method declares no checked exceptions, so callers need no try
         * block.
         */
        public static ObjectNode write(time value) {
            // createObjectNode returns a new node on each call, so a caller that adds keys to the
            // result does not affect any later result.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class todolist implements EntityType {
        public todolist() {}
        public static todolist read(JsonNode node) {
            // The node argument may be null or any shape because it is unused, so this read throws
            // nothing for any node.
            return new todolist();
        }
        public static ObjectNode write(todolist value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class takeaway implements EntityType {
        public takeaway() {}
        public static takeaway read(JsonNode node) {
            return new takeaway();
        }
        public static ObjectNode write(takeaway value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Implements EntityType without declaring any instance methods, which is enough to satisfy the
     * T bound of the outer class.
     */
    public static class findphone implements EntityType {
        public findphone() {}
        public static findphone read(JsonNode node) {
            return new findphone();
        }
        public static ObjectNode write(findphone value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class message implements EntityType {
        public message() {}
        public static message read(JsonNode node) {
            return new message();
        }
        public static ObjectNode write(message value) {
            // Returned as ObjectNode, which is narrower than the JsonNode that the outer write
            // declares.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * equals is not overridden here, so two alarm objects compare unequal under equals even though
     * neither holds any data.
     */
    public static class alarm implements EntityType {
        public alarm() {}
        public static alarm read(JsonNode node) {
            return new alarm();
        }
        public static ObjectNode write(alarm value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class joke implements EntityType {
        public joke() {}
        public static joke read(JsonNode node) {
            return new joke();
        }
        public static ObjectNode write(joke value) {
            // No keys are put before returning, so the node serialises as an empty JSON object.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * This ticket is a different class from TouristAttractions.ticket, which carries a name slot.
     * The two share a simple name but are not interchangeable, so imports must pick the right one.
     */
    public static class ticket implements EntityType {
        /**
         * The constructor takes nothing, so this ticket cannot hold a name slot even when the
         * input has one.
         */
        public ticket() {}
        public static ticket read(JsonNode node) {
            return new ticket();
        }
        public static ObjectNode write(ticket value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class stock implements EntityType {
        public stock() {}
        /**
         * Each call returns a new instance and never a shared one, so callers may keep each result
         * separately.
         */
        public static stock read(JsonNode node) {
            return new stock();
        }
        public static ObjectNode write(stock value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class shopping implements EntityType {
        public shopping() {}
        public static shopping read(JsonNode node) {
            return new shopping();
        }
        public static ObjectNode write(shopping value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class songlist implements EntityType {
        public songlist() {}
        public static songlist read(JsonNode node) {
            return new songlist();
        }
        public static ObjectNode write(songlist value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Java names are case-sensitive, so this mixed-case name and an all-lowercase spelling would
     * be two different classes, and references must match it exactly.
     */
    public static class tongueTwisters implements EntityType {
        public tongueTwisters() {}
        public static tongueTwisters read(JsonNode node) {
            return new tongueTwisters();
        }
        public static ObjectNode write(tongueTwisters value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class sport implements EntityType {
        public sport() {}
        public static sport read(JsonNode node) {
            return new sport();
        }
        public static ObjectNode write(sport value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class attraction implements EntityType {
        public attraction() {}
        public static attraction read(JsonNode node) {
            return new attraction();
        }
        public static ObjectNode write(attraction value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class recipe implements EntityType {
        public recipe() {}
        public static recipe read(JsonNode node) {
            return new recipe();
        }
        public static ObjectNode write(recipe value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class payment implements EntityType {
        public payment() {}
        public static payment read(JsonNode node) {
            return new payment();
        }
        public static ObjectNode write(payment value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class person implements EntityType {
        public person() {}
        public static person read(JsonNode node) {
            return new person();
        }
        public static ObjectNode write(person value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * This name does not clash with java.util.Map, which is not imported here and differs in case.
     */
    public static class map implements EntityType {
        public map() {}
        public static map read(JsonNode node) {
            return new map();
        }
        public static ObjectNode write(map value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class lottery implements EntityType {
        public lottery() {}
        public static lottery read(JsonNode node) {
            return new lottery();
        }
        public static ObjectNode write(lottery value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class ancientPoem implements EntityType {
        public ancientPoem() {}
        public static ancientPoem read(JsonNode node) {
            return new ancientPoem();
        }
        public static ObjectNode write(ancientPoem value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class appControl implements EntityType {
        public appControl() {}
        public static appControl read(JsonNode node) {
            return new appControl();
        }
        public static ObjectNode write(appControl value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Like appControl above, an empty marker. The two share no code, so a change made to one is
     * not seen by the other.
     */
    public static class commonControl implements EntityType {
        public commonControl() {}
        public static commonControl read(JsonNode node) {
            return new commonControl();
        }
        public static ObjectNode write(commonControl value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class composition implements EntityType {
        public composition() {}
        public static composition read(JsonNode node) {
            return new composition();
        }
        public static ObjectNode write(composition value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class classSchedule implements EntityType {
        public classSchedule() {}
        public static classSchedule read(JsonNode node) {
            return new classSchedule();
        }
        public static ObjectNode write(classSchedule value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * read builds no node or nested data, so its cost does not depend on the size of the input.
     */
    public static class game implements EntityType {
        public game() {}
        public static game read(JsonNode node) {
            return new game();
        }
        public static ObjectNode write(game value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class openClass implements EntityType {
        public openClass() {}
        public static openClass read(JsonNode node) {
            return new openClass();
        }
        public static ObjectNode write(openClass value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class news implements EntityType {
        public news() {}
        public static news read(JsonNode node) {
            return new news();
        }
        public static ObjectNode write(news value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class dujitang implements EntityType {
        public dujitang() {}
        public static dujitang read(JsonNode node) {
            return new dujitang();
        }
        public static ObjectNode write(dujitang value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class music implements EntityType {
        public music() {}
        public static music read(JsonNode node) {
            return new music();
        }
        public static ObjectNode write(music value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class miot implements EntityType {
        public miot() {}
        public static miot read(JsonNode node) {
            return new miot();
        }
        public static ObjectNode write(miot value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class medical implements EntityType {
        public medical() {}
        public static medical read(JsonNode node) {
            return new medical();
        }
        public static ObjectNode write(medical value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class constellation implements EntityType {
        public constellation() {}
        public static constellation read(JsonNode node) {
            return new constellation();
        }
        public static ObjectNode write(constellation value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class leisurefood implements EntityType {
        public leisurefood() {}
        public static leisurefood read(JsonNode node) {
            return new leisurefood();
        }
        public static ObjectNode write(leisurefood value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class video implements EntityType {
        public video() {}
        public static video read(JsonNode node) {
            return new video();
        }
        public static ObjectNode write(video value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class station implements EntityType {
        public station() {}
        public static station read(JsonNode node) {
            return new station();
        }
        public static ObjectNode write(station value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class regimen implements EntityType {
        public regimen() {}
        public static regimen read(JsonNode node) {
            return new regimen();
        }
        public static ObjectNode write(regimen value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class restriction implements EntityType {
        public restriction() {}
        public static restriction read(JsonNode node) {
            return new restriction();
        }
        public static ObjectNode write(restriction value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class weather implements EntityType {
        public weather() {}
        public static weather read(JsonNode node) {
            return new weather();
        }
        public static ObjectNode write(weather value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * A class named auto is legal here because auto is not a Java keyword.
     */
    public static class auto implements EntityType {
        public auto() {}
        public static auto read(JsonNode node) {
            return new auto();
        }
        public static ObjectNode write(auto value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class camera implements EntityType {
        public camera() {}
        public static camera read(JsonNode node) {
            return new camera();
        }
        public static ObjectNode write(camera value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class phoneCall implements EntityType {
        public phoneCall() {}
        public static phoneCall read(JsonNode node) {
            return new phoneCall();
        }
        public static ObjectNode write(phoneCall value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class picture implements EntityType {
        public picture() {}
        public static picture read(JsonNode node) {
            return new picture();
        }
        public static ObjectNode write(picture value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class playControl implements EntityType {
        public playControl() {}
        public static playControl read(JsonNode node) {
            return new playControl();
        }
        public static ObjectNode write(playControl value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }


    public static class folkcustom implements EntityType {
        public folkcustom() {}
        public static folkcustom read(JsonNode node) {
            return new folkcustom();
        }
        public static ObjectNode write(folkcustom value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class fitnessHealth implements EntityType {
        public fitnessHealth() {}
        public static fitnessHealth read(JsonNode node) {
            return new fitnessHealth();
        }
        public static ObjectNode write(fitnessHealth value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }


    public static class dictionary implements EntityType {
        public dictionary() {}
        public static dictionary read(JsonNode node) {
            return new dictionary();
        }
        public static ObjectNode write(dictionary value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class translation implements EntityType {
        public translation() {}
        public static translation read(JsonNode node) {
            return new translation();
        }
        public static ObjectNode write(translation value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class voice implements EntityType {
        public voice() {}
        public static voice read(JsonNode node) {
            return new voice();
        }
        public static ObjectNode write(voice value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class film implements EntityType {
        public film() {}
        public static film read(JsonNode node) {
            return new film();
        }
        /**
         * value is ignored and a fresh node is built, so writing the same film twice gives two
         * separate but equal empty nodes.
         */
        public static ObjectNode write(film value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }


}
