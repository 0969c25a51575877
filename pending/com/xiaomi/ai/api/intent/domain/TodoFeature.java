package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

public class TodoFeature<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Marked required, but the no-argument constructor leaves it null until setEntityType runs.
     * resolveEntityType and write then pass that null on as is.
     */
    @Required
    private T entity_type;

    public TodoFeature() {}

    public TodoFeature(T entity_type) {
        this.entity_type = entity_type;
    }

    public static TodoFeature read(m_2 node, Optional<String> variant) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new TodoFeature(
            IntentUtils.readEntityType(node, "TodoFeature", variant)
        );
    }

    /**
     * Only entity_type is serialised. The returned node is exactly what writeEntityType built for
     * it, with no keys added here.
     */
    public static m_2 write(TodoFeature value) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType ever returns an m_2 that is not an
        // r_2.
        r_2 node = (r_2) IntentUtils.writeEntityType(value.entity_type);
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

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    @Required
    public TodoFeature setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Marker entity type with no fields. read ignores the node, and write returns the result of
     * IntentUtils.objectMapper.t() with nothing put into it. A round trip therefore keeps only
     * which class was chosen. Every nested type below follows this same pattern, so adding a new
     * one means copying both static methods with the new class name.
     */
    public static class time implements EntityType {
        public time() {}
        /**
         * The node argument is never read, so any content under this entity type is dropped on
         * reading.
         */
        public static time read(m_2 node) {
            return new time();
        }
        public static r_2 write(time value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class todolist implements EntityType {
        public todolist() {}
        public static todolist read(m_2 node) {
            return new todolist();
        }
        public static r_2 write(todolist value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class takeaway implements EntityType {
        public takeaway() {}
        public static takeaway read(m_2 node) {
            return new takeaway();
        }
        public static r_2 write(takeaway value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class findphone implements EntityType {
        public findphone() {}
        public static findphone read(m_2 node) {
            return new findphone();
        }
        public static r_2 write(findphone value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class message implements EntityType {
        public message() {}
        public static message read(m_2 node) {
            return new message();
        }
        public static r_2 write(message value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class alarm implements EntityType {
        public alarm() {}
        public static alarm read(m_2 node) {
            return new alarm();
        }
        public static r_2 write(alarm value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class joke implements EntityType {
        public joke() {}
        public static joke read(m_2 node) {
            return new joke();
        }
        public static r_2 write(joke value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    /**
     * This ticket is a different class from TouristAttractions.ticket, which carries a name slot.
     * The two share a simple name but are not interchangeable, so imports must pick the right one.
     */
    public static class ticket implements EntityType {
        public ticket() {}
        public static ticket read(m_2 node) {
            return new ticket();
        }
        public static r_2 write(ticket value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class stock implements EntityType {
        public stock() {}
        public static stock read(m_2 node) {
            return new stock();
        }
        public static r_2 write(stock value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class shopping implements EntityType {
        public shopping() {}
        public static shopping read(m_2 node) {
            return new shopping();
        }
        public static r_2 write(shopping value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class songlist implements EntityType {
        public songlist() {}
        public static songlist read(m_2 node) {
            return new songlist();
        }
        public static r_2 write(songlist value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class tongueTwisters implements EntityType {
        public tongueTwisters() {}
        public static tongueTwisters read(m_2 node) {
            return new tongueTwisters();
        }
        public static r_2 write(tongueTwisters value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class sport implements EntityType {
        public sport() {}
        public static sport read(m_2 node) {
            return new sport();
        }
        public static r_2 write(sport value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class attraction implements EntityType {
        public attraction() {}
        public static attraction read(m_2 node) {
            return new attraction();
        }
        public static r_2 write(attraction value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class recipe implements EntityType {
        public recipe() {}
        public static recipe read(m_2 node) {
            return new recipe();
        }
        public static r_2 write(recipe value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class payment implements EntityType {
        public payment() {}
        public static payment read(m_2 node) {
            return new payment();
        }
        public static r_2 write(payment value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class person implements EntityType {
        public person() {}
        public static person read(m_2 node) {
            return new person();
        }
        public static r_2 write(person value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class map implements EntityType {
        public map() {}
        public static map read(m_2 node) {
            return new map();
        }
        public static r_2 write(map value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class lottery implements EntityType {
        public lottery() {}
        public static lottery read(m_2 node) {
            return new lottery();
        }
        public static r_2 write(lottery value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class ancientPoem implements EntityType {
        public ancientPoem() {}
        public static ancientPoem read(m_2 node) {
            return new ancientPoem();
        }
        public static r_2 write(ancientPoem value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class appControl implements EntityType {
        public appControl() {}
        public static appControl read(m_2 node) {
            return new appControl();
        }
        public static r_2 write(appControl value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class commonControl implements EntityType {
        public commonControl() {}
        public static commonControl read(m_2 node) {
            return new commonControl();
        }
        public static r_2 write(commonControl value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class composition implements EntityType {
        public composition() {}
        public static composition read(m_2 node) {
            return new composition();
        }
        public static r_2 write(composition value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class classSchedule implements EntityType {
        public classSchedule() {}
        public static classSchedule read(m_2 node) {
            return new classSchedule();
        }
        public static r_2 write(classSchedule value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class game implements EntityType {
        public game() {}
        public static game read(m_2 node) {
            return new game();
        }
        public static r_2 write(game value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class openClass implements EntityType {
        public openClass() {}
        public static openClass read(m_2 node) {
            return new openClass();
        }
        public static r_2 write(openClass value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class news implements EntityType {
        public news() {}
        public static news read(m_2 node) {
            return new news();
        }
        public static r_2 write(news value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class dujitang implements EntityType {
        public dujitang() {}
        public static dujitang read(m_2 node) {
            return new dujitang();
        }
        public static r_2 write(dujitang value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class music implements EntityType {
        public music() {}
        public static music read(m_2 node) {
            return new music();
        }
        public static r_2 write(music value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class miot implements EntityType {
        public miot() {}
        public static miot read(m_2 node) {
            return new miot();
        }
        public static r_2 write(miot value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class medical implements EntityType {
        public medical() {}
        public static medical read(m_2 node) {
            return new medical();
        }
        public static r_2 write(medical value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class constellation implements EntityType {
        public constellation() {}
        public static constellation read(m_2 node) {
            return new constellation();
        }
        public static r_2 write(constellation value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class leisurefood implements EntityType {
        public leisurefood() {}
        public static leisurefood read(m_2 node) {
            return new leisurefood();
        }
        public static r_2 write(leisurefood value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class video implements EntityType {
        public video() {}
        public static video read(m_2 node) {
            return new video();
        }
        public static r_2 write(video value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class station implements EntityType {
        public station() {}
        public static station read(m_2 node) {
            return new station();
        }
        public static r_2 write(station value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class regimen implements EntityType {
        public regimen() {}
        public static regimen read(m_2 node) {
            return new regimen();
        }
        public static r_2 write(regimen value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class restriction implements EntityType {
        public restriction() {}
        public static restriction read(m_2 node) {
            return new restriction();
        }
        public static r_2 write(restriction value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class weather implements EntityType {
        public weather() {}
        public static weather read(m_2 node) {
            return new weather();
        }
        public static r_2 write(weather value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class auto implements EntityType {
        public auto() {}
        public static auto read(m_2 node) {
            return new auto();
        }
        public static r_2 write(auto value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class camera implements EntityType {
        public camera() {}
        public static camera read(m_2 node) {
            return new camera();
        }
        public static r_2 write(camera value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class phoneCall implements EntityType {
        public phoneCall() {}
        public static phoneCall read(m_2 node) {
            return new phoneCall();
        }
        public static r_2 write(phoneCall value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class picture implements EntityType {
        public picture() {}
        public static picture read(m_2 node) {
            return new picture();
        }
        public static r_2 write(picture value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class playControl implements EntityType {
        public playControl() {}
        public static playControl read(m_2 node) {
            return new playControl();
        }
        public static r_2 write(playControl value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }


    public static class folkcustom implements EntityType {
        public folkcustom() {}
        public static folkcustom read(m_2 node) {
            return new folkcustom();
        }
        public static r_2 write(folkcustom value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class fitnessHealth implements EntityType {
        public fitnessHealth() {}
        public static fitnessHealth read(m_2 node) {
            return new fitnessHealth();
        }
        public static r_2 write(fitnessHealth value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }


    public static class dictionary implements EntityType {
        public dictionary() {}
        public static dictionary read(m_2 node) {
            return new dictionary();
        }
        public static r_2 write(dictionary value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class translation implements EntityType {
        public translation() {}
        public static translation read(m_2 node) {
            return new translation();
        }
        public static r_2 write(translation value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class voice implements EntityType {
        public voice() {}
        public static voice read(m_2 node) {
            return new voice();
        }
        public static r_2 write(voice value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }

    public static class film implements EntityType {
        public film() {}
        public static film read(m_2 node) {
            return new film();
        }
        public static r_2 write(film value) {
            r_2 objectNode = IntentUtils.objectMapper.t();
            return objectNode;
        }
    }


}
