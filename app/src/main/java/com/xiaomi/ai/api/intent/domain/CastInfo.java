/*
 * Models a cast-information intent with no entity type field: two required slots, title and cast,
 * plus three optional ones for videos, character and semantic_info. read takes the required slots
 * without a presence check and the optional ones only when their keys exist. write mirrors this,
 * always writing the required pair and adding optional keys only when set. resolveEntityType
 * returns a new general on every call.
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

public class CastInfo<T extends EntityType> extends IntentionEntity<T, general> {
    
    /**
     * Required slots are plain fields with no absent state: they stay null until set by the
     * two-argument constructor, a setter or read.
     */
    @Required
    private Slot<Miai.MovieName> title;
    
    @Required
    public Slot<Miai.MovieName> getTitle() {
        return this.title;
    }
    
    @SuppressWarnings("unchecked")
    @Required
    public CastInfo setTitle(Slot<Miai.MovieName> title) {
        this.title = title;
        
        return this;
    }
    
    @Required
    private Slot<String> cast;
    
    @Required
    public Slot<String> getCast() {
        return this.cast;
    }
    
    @SuppressWarnings("unchecked")
    @Required
    public CastInfo setCast(Slot<String> cast) {
        this.cast = cast;
        
        return this;
    }
    
    /**
     * Optional slots start absent, so write emits their keys only after a setter or read has
     * filled them.
     */
    private Optional<Slot<Knowledge.Individual>> videos = Optional.absent();
    
    public Optional<Slot<Knowledge.Individual>> getVideos() {
        return this.videos;
    }
    
    @SuppressWarnings("unchecked")
    public CastInfo setVideos(Slot<Knowledge.Individual> videos) {
        this.videos = Optional.of(videos);
        
        return this;
    }
    
    private Optional<Slot<Miai.Artist>> character = Optional.absent();
    
    public Optional<Slot<Miai.Artist>> getCharacter() {
        return this.character;
    }
    
    @SuppressWarnings("unchecked")
    public CastInfo setCharacter(Slot<Miai.Artist> character) {
        this.character = Optional.of(character);
        
        return this;
    }
    
    private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.absent();
    
    public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
        return this.semantic_info;
    }
    
    @SuppressWarnings("unchecked")
    public CastInfo setSemanticInfo(Slot<Knowledge.SemanticInfo> semantic_info) {
        this.semantic_info = Optional.of(semantic_info);
        
        return this;
    }
    
    public CastInfo () { }
    public CastInfo (Slot<Miai.MovieName> title, Slot<String> cast) {
        this.title = title;
        this.cast = cast;
    }
    
    /**
     * Builds a new general per call; the cast to T is unchecked.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
    
    @SuppressWarnings("unchecked")
    public static CastInfo read(JsonNode data, Optional<String> prop) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Uses the no-argument constructor and fills the required fields through setters; prop is
        // never read.
        CastInfo res = new CastInfo();
        // A missing title or cast key yields null from JsonNode.get, and that null is passed to
        // readSlot as is.
        res.setTitle(IntentUtils.readSlot(data.get("title"), Miai.MovieName.class));
        res.setCast(IntentUtils.readSlot(data.get("cast"), String.class));
        if(data.has("videos"))
            res.setVideos(IntentUtils.readSlot(data.get("videos"), Knowledge.Individual.class));
        if(data.has("character"))
            res.setCharacter(IntentUtils.readSlot(data.get("character"), Miai.Artist.class));
        if(data.has("semantic_info"))
            res.setSemanticInfo(IntentUtils.readSlot(data.get("semantic_info"), Knowledge.SemanticInfo.class));
        return res;
    }
    
    public static JsonNode write(CastInfo obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from an empty object since no entity type is stored; title and cast are set even
        // when null.
        ObjectNode res = IntentUtils.objectMapper.createObjectNode();
        res.set("title", IntentUtils.writeSlot(obj.title));
        res.set("cast", IntentUtils.writeSlot(obj.cast));
        if(obj.videos.isPresent())
            res.set("videos", IntentUtils.writeSlot((Slot) obj.videos.get()));
        if(obj.character.isPresent())
            res.set("character", IntentUtils.writeSlot((Slot) obj.character.get()));
        if(obj.semantic_info.isPresent())
            res.set("semantic_info", IntentUtils.writeSlot((Slot) obj.semantic_info.get()));
        return res;
    }
    
}
