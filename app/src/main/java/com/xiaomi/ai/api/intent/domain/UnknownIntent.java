/*
 * Carries an intent whose only data is an entity type T; the nested types declared here are
 * field-less entity types. read hands the whole node, the name "UnknownIntent" and the optional
 * hint to IntentUtils.readEntityType, then wraps whatever comes back. write hands the stored
 * entity type to IntentUtils.writeEntityType and returns that node unchanged. Code that uses the
 * no-argument constructor must call setEntityType before write, since entity_type is the only
 * state. The nested types keep nothing from their input, so each one serializes to an empty object
 * whatever JSON it came from.
 */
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
 * Intent with no slots of its own. Its whole state is the entity type T. Each nested class is an
 * entity type it can carry, with a static read/write pair and no fields.
 */
public class UnknownIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * This pattern holds for every nested type in this class. read ignores the node it is given,
     * even a null one, and returns a fresh instance. write returns a new empty object node.
     * Anything under the entity type in the input is therefore dropped on a round trip.
     */
    public static class weather implements EntityType {
        /**
         * Calls the implicit public no-argument constructor, the only constructor these nested
         * types have, so read needs no data from weatherNode to build an instance.
         */
        static public weather read(JsonNode weatherNode) {
            return new weather();
        }

        /**
         * weather2 is never used, so write(null) also returns an empty node instead of throwing.
         */
        static public ObjectNode write(weather weather2) {
            // Each call builds a new node from the shared IntentUtils.objectMapper, so a caller
            // may add fields to the result without changing what later calls return.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class voice implements EntityType {
        /**
         * None of these nested types overrides equals, so two voice instances read from the same
         * node compare equal only by reference, never by content.
         */
        static public voice read(JsonNode voiceNode) {
            return new voice();
        }

        static public ObjectNode write(voice voice2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class video implements EntityType {
        /**
         * Trace: read on {"a":1} returns a bare video, and write on that video returns {}, so the
         * key a is in neither the object nor the output.
         */
        static public video read(JsonNode videoNode) {
            return new video();
        }

        static public ObjectNode write(video video2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * As a static nested class, transportTicket holds no reference to an enclosing UnknownIntent
     * and can be created on its own, as read does.
     */
    public static class transportTicket implements EntityType {
        static public transportTicket read(JsonNode transportTicketNode) {
            return new transportTicket();
        }

        static public ObjectNode write(transportTicket transportTicket2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class translation implements EntityType {
        /**
         * To give translation a field, read must copy it from translationNode and write must put
         * it back, as Vacuum.sweep does with its room slot; changing only one side breaks round
         * trips.
         */
        static public translation read(JsonNode translationNode) {
            return new translation();
        }

        static public ObjectNode write(translation translation2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class time implements EntityType {
        /**
         * timeNode is neither checked with has nor read with get, unlike the slot-bearing types in
         * Vacuum, so no JSON key name is tied to time.
         */
        static public time read(JsonNode timeNode) {
            return new time();
        }

        static public ObjectNode write(time time2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class systemControl implements EntityType {
        static public systemControl read(JsonNode systemControlNode) {
            return new systemControl();
        }

        static public ObjectNode write(systemControl systemControl2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class stock implements EntityType {
        /**
         * With no state to fill, this read declares no checked exceptions, unlike
         * UnknownIntent.read, which declares the three reflection exceptions.
         */
        static public stock read(JsonNode stockNode) {
            return new stock();
        }

        static public ObjectNode write(stock stock2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class station implements EntityType {
        static public station read(JsonNode stationNode) {
            return new station();
        }

        static public ObjectNode write(station station2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class sport implements EntityType {
        /**
         * Every call returns a new object even though all instances are alike; no instance is
         * cached or shared between reads.
         */
        static public sport read(JsonNode sportNode) {
            return new sport();
        }

        static public ObjectNode write(sport sport2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class songlist implements EntityType {
        static public songlist read(JsonNode songlistNode) {
            return new songlist();
        }

        static public ObjectNode write(songlist songlist2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class shopping implements EntityType {
        static public shopping read(JsonNode shoppingNode) {
            return new shopping();
        }

        static public ObjectNode write(shopping shopping2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class search implements EntityType {
        static public search read(JsonNode searchNode) {
            return new search();
        }

        /**
         * search2 is never read, so the output does not depend on which search instance is passed.
         */
        static public ObjectNode write(search search2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class restriction implements EntityType {
        static public restriction read(JsonNode restrictionNode) {
            return new restriction();
        }

        static public ObjectNode write(restriction restriction2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class repeatme implements EntityType {
        static public repeatme read(JsonNode repeatmeNode) {
            return new repeatme();
        }

        static public ObjectNode write(repeatme repeatme2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class recipe implements EntityType {
        static public recipe read(JsonNode recipeNode) {
            return new recipe();
        }

        static public ObjectNode write(recipe recipe2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class qabot implements EntityType {
        static public qabot read(JsonNode qabotNode) {
            return new qabot();
        }

        static public ObjectNode write(qabot qabot2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class playControl implements EntityType {
        static public playControl read(JsonNode playControlNode) {
            return new playControl();
        }

        static public ObjectNode write(playControl playControl2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class picture implements EntityType {
        static public picture read(JsonNode pictureNode) {
            return new picture();
        }

        static public ObjectNode write(picture picture2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class phoneCall implements EntityType {
        static public phoneCall read(JsonNode phoneCallNode) {
            return new phoneCall();
        }

        static public ObjectNode write(phoneCall phoneCall2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class person implements EntityType {
        /**
         * personNode may hold any JSON shape, including an array or a scalar, and read still
         * succeeds because the node is never inspected.
         */
        static public person read(JsonNode personNode) {
            return new person();
        }

        static public ObjectNode write(person person2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class news implements EntityType {
        static public news read(JsonNode newsNode) {
            return new news();
        }

        static public ObjectNode write(news news2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class music implements EntityType {
        static public music read(JsonNode musicNode) {
            return new music();
        }

        static public ObjectNode write(music music2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miot implements EntityType {
        static public miot read(JsonNode miotNode) {
            return new miot();
        }

        static public ObjectNode write(miot miot2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class michat implements EntityType {
        static public michat read(JsonNode michatNode) {
            return new michat();
        }

        static public ObjectNode write(michat michat2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class medical implements EntityType {
        static public medical read(JsonNode medicalNode) {
            return new medical();
        }

        static public ObjectNode write(medical medical2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class map implements EntityType {
        static public map read(JsonNode mapNode) {
            return new map();
        }

        static public ObjectNode write(map map2) {
            // The result has no fields, so IntentUtils.objectMapper serializes it as {}.
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class lottery implements EntityType {
        static public lottery read(JsonNode lotteryNode) {
            return new lottery();
        }

        static public ObjectNode write(lottery lottery2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class leisurefood implements EntityType {
        static public leisurefood read(JsonNode leisurefoodNode) {
            return new leisurefood();
        }

        static public ObjectNode write(leisurefood leisurefood2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class joke implements EntityType {
        static public joke read(JsonNode jokeNode) {
            return new joke();
        }

        static public ObjectNode write(joke joke2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class help implements EntityType {
        static public help read(JsonNode helpNode) {
            return new help();
        }

        static public ObjectNode write(help help2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class game implements EntityType {
        static public game read(JsonNode gameNode) {
            return new game();
        }

        static public ObjectNode write(game game2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class folkcustom implements EntityType {
        static public folkcustom read(JsonNode folkcustomNode) {
            return new folkcustom();
        }

        static public ObjectNode write(folkcustom folkcustom2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class findphone implements EntityType {
        static public findphone read(JsonNode findphoneNode) {
            return new findphone();
        }

        static public ObjectNode write(findphone findphone2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class dictionary implements EntityType {
        /**
         * Changing the JSON expected under dictionary has no effect here; only editing both read
         * and write would make this type carry data.
         */
        static public dictionary read(JsonNode dictionaryNode) {
            return new dictionary();
        }

        static public ObjectNode write(dictionary dictionary2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class constellation implements EntityType {
        static public constellation read(JsonNode constellationNode) {
            return new constellation();
        }

        static public ObjectNode write(constellation constellation2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class composition implements EntityType {
        static public composition read(JsonNode compositionNode) {
            return new composition();
        }

        static public ObjectNode write(composition composition2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class commonControl implements EntityType {
        static public commonControl read(JsonNode commonControlNode) {
            return new commonControl();
        }

        static public ObjectNode write(commonControl commonControl2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class camera implements EntityType {
        static public camera read(JsonNode cameraNode) {
            return new camera();
        }

        static public ObjectNode write(camera camera2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class baike implements EntityType {
        static public baike read(JsonNode baikeNode) {
            return new baike();
        }

        static public ObjectNode write(baike baike2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class auto implements EntityType {
        static public auto read(JsonNode autoNode) {
            return new auto();
        }

        static public ObjectNode write(auto auto2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class attraction implements EntityType {
        static public attraction read(JsonNode attractionNode) {
            return new attraction();
        }

        static public ObjectNode write(attraction attraction2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class arith implements EntityType {
        static public arith read(JsonNode arithNode) {
            return new arith();
        }

        static public ObjectNode write(arith arith2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class appControl implements EntityType {
        static public appControl read(JsonNode appControlNode) {
            return new appControl();
        }

        static public ObjectNode write(appControl appControl2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class ancientPoem implements EntityType {
        static public ancientPoem read(JsonNode ancientPoemNode) {
            return new ancientPoem();
        }

        static public ObjectNode write(ancientPoem ancientPoem2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class alarm implements EntityType {
        /**
         * UnknownIntent's own read and write never name any nested type; they reach an entity type
         * only through IntentUtils.readEntityType and IntentUtils.writeEntityType.
         */
        static public alarm read(JsonNode alarmNode) {
            return new alarm();
        }

        static public ObjectNode write(alarm alarm2) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * entity_type stays null until setEntityType is called. getEntityType and resolveEntityType
     * then return null, and write passes that null to IntentUtils.writeEntityType.
     */
    public UnknownIntent() {
    }

    /**
     * Stores t without a check, so null is accepted; read builds every instance through this
     * constructor.
     */
    public UnknownIntent(T t) {
        this.entity_type = t;
    }

    /**
     * IntentUtils.readEntityType picks the entity type from the node, the name "UnknownIntent" and
     * the optional hint. Nothing else is read because this intent has no slots. The declared
     * reflection exceptions are not caught here and reach the caller.
     */
    static public UnknownIntent read(JsonNode unknownIntentNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // jsonNode refers to the same node as unknownIntentNode, not a copy.
        JsonNode jsonNode = unknownIntentNode;
        // The raw new UnknownIntent(...) accepts whatever readEntityType returns without a
        // compile-time check against T, and read returns that raw type.
        return new UnknownIntent(IntentUtils.readEntityType(jsonNode, "UnknownIntent", optional));
    }

    /**
     * The output is only the entity type's node, since there are no slots to add. writeEntityType
     * must return an ObjectNode or the cast throws ClassCastException.
     */
    static public JsonNode write(UnknownIntent unknownIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // write can read the private entity_type because it is a static method of the same class;
        // the node from writeEntityType is returned as the same object, not a copy.
        ObjectNode unknownIntentNode = (ObjectNode) IntentUtils.writeEntityType(unknownIntent.entity_type);
        return unknownIntentNode;
    }

    /**
     * Returns the field itself, not a copy, so a mutable entity type changed through this
     * reference changes the intent too.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Replaces any earlier entity type and returns this so calls can be chained.
     */
    @Required
    public UnknownIntent setEntityType(T t) {
        // Unlike the one-argument constructor, this changes an existing intent; a later write
        // reflects the new type.
        this.entity_type = t;
        return this;
    }

    /**
     * Same field as getEntityType, so it is null when no entity type was set.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Only the one-argument constructor and setEntityType assign this field; read sets it through
     * the constructor.
     */
    @Required
    private T entity_type;
}
