package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

public class NeteaseMusic<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * searchMusic and playSpecificMusic both carry one optional "song_name" String slot. Their
     * nodes have the same shape and differ only in entity type.
     */
    public static class searchMusic implements EntityType {
        
        public static searchMusic read(m_2 objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            searchMusic self = new searchMusic();
            // A node without "song_name" leaves the slot unset instead of passing to readSlot.
            if (objectNode.v("song_name")) {
                self.setSongName(IntentUtils.readSlot(objectNode.t("song_name"), String.class));
            }
            return self;
        }

        public static r_2 write(searchMusic self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 objectNode = IntentUtils.objectMapper.t();
            if (self.song_name.isPresent()) {
                objectNode.Q("song_name", IntentUtils.writeSlot(self.song_name.get()));
            }
            return objectNode;
        }

        private Optional<Slot<String>> song_name = Optional.empty();

        public searchMusic() { }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public searchMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }
    }

    /**
     * radio has no fields, so read ignores its node and write adds nothing. playLocalMusic,
     * playCollection and openRecentMusic follow the same rule.
     */
    public static class radio implements EntityType {
        
        public static radio read(m_2 objectNode) {
            return new radio();
        }
        
        public static r_2 write(radio self) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class playSpecificMusic implements EntityType {
        
        public static playSpecificMusic read(m_2 objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playSpecificMusic self = new playSpecificMusic();
            if (objectNode.v("song_name")) {
                self.setSongName(IntentUtils.readSlot(objectNode.t("song_name"), String.class));
            }
            return self;
        }

        public static r_2 write(playSpecificMusic self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 objectNode = IntentUtils.objectMapper.t();
            if (self.song_name.isPresent()) {
                objectNode.Q("song_name", IntentUtils.writeSlot(self.song_name.get()));
            }
            return objectNode;
        }

        private Optional<Slot<String>> song_name = Optional.empty();

        public playSpecificMusic() { }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public playSpecificMusic setSongName(Slot<String> song_name) {
            this.song_name = Optional.ofNullable(song_name);
            return this;
        }
    }

    /**
     * The "mode" slot is read with PlaybackMode.PlayMode, so its values follow that enum's lookup
     * rather than one defined in this class.
     */
    public static class playMode implements EntityType {
        
        public static playMode read(m_2 objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            playMode self = new playMode();
            if (objectNode.v("mode")) {
                self.setMode(IntentUtils.readSlot(objectNode.t("mode"), PlaybackMode.PlayMode.class));
            }
            return self;
        }

        public static r_2 write(playMode self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 objectNode = IntentUtils.objectMapper.t();
            if (self.mode.isPresent()) {
                objectNode.Q("mode", IntentUtils.writeSlot(self.mode.get()));
            }
            return objectNode;
        }

        private Optional<Slot<PlaybackMode.PlayMode>> mode = Optional.empty();

        public playMode() { }

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return this.mode;
        }

        public playMode setMode(Slot<PlaybackMode.PlayMode> mode) {
            this.mode = Optional.ofNullable(mode);
            return this;
        }
    }

    public static class playLocalMusic implements EntityType {
        
        public static playLocalMusic read(m_2 objectNode) {
            return new playLocalMusic();
        }
        
        public static r_2 write(playLocalMusic self) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class playCollection implements EntityType {
        
        public static playCollection read(m_2 objectNode) {
            return new playCollection();
        }
        
        public static r_2 write(playCollection self) {
            return IntentUtils.objectMapper.t();
        }
    }

    /**
     * page holds one optional "name" slot of type String.
     */
    public static class page implements EntityType {
        
        public static page read(m_2 objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page self = new page();
            if (objectNode.v("name")) {
                self.setName(IntentUtils.readSlot(objectNode.t("name"), String.class));
            }
            return self;
        }

        public static r_2 write(page self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 objectNode = IntentUtils.objectMapper.t();
            if (self.name.isPresent()) {
                objectNode.Q("name", IntentUtils.writeSlot(self.name.get()));
            }
            return objectNode;
        }

        private Optional<Slot<String>> name = Optional.empty();

        public page() { }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    public static class openRecentMusic implements EntityType {
        
        public static openRecentMusic read(m_2 objectNode) {
            return new openRecentMusic();
        }
        
        public static r_2 write(openRecentMusic self) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static NeteaseMusic read(m_2 objectNode, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NeteaseMusic self = new NeteaseMusic(IntentUtils.readEntityType(objectNode, "NeteaseMusic", prefix));
        self.setPackageName(IntentUtils.readSlot(objectNode.t("package_name"), String.class));
        return self;
    }

    /**
     * package_name is always written, even if it was never set. The entity type node must be an
     * r_2 for the cast to succeed.
     */
    public static m_2 write(NeteaseMusic self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        r_2 objectNode = (r_2) IntentUtils.writeEntityType(self.entity_type);
        objectNode.Q("package_name", IntentUtils.writeSlot(self.package_name));
        return objectNode;
    }

    @Required()
    private T entity_type;

    @Required()
    private Slot<String> package_name;

    /**
     * The no-arg and one-arg constructors leave package_name null. It has to be set with
     * setPackageName.
     */
    public NeteaseMusic() { }
    
    public NeteaseMusic(T entity_type) {
        this.entity_type = entity_type;
    }
    
    public NeteaseMusic(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    @Override
    protected T currentEntityType() {
        return this.entity_type;
    }

    @Required()
    public T getEntityType() {
        return this.entity_type;
    }

    @Required()
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required()
    public NeteaseMusic setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required()
    public NeteaseMusic setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }
}
