/*
 * Converts one music-sound intention between a Jackson JSON object and Java objects. read builds
 * the entity type first through IntentUtils.readEntityType, then copies each of the eleven slot
 * keys the node contains into the matching field through IntentUtils.readSlot. write works the
 * other way: it starts from the ObjectNode returned by IntentUtils.writeEntityType and appends
 * each slot that is set. The nested static classes are entity-type variants, and each has its own
 * static read and write pair that maps its fields to a flat object of keys. All conversion of slot
 * values is left to IntentUtils, so this file only decides which keys exist and which Java type
 * each key is read as.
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

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Music-sound intention whose entity type T picks the variant (one of the nested EntityType
 * classes below), with eleven optional slots on top. Each slot is either absent or set to a Slot,
 * and read() and write() keep the key present exactly when the Optional is set.
 */
public class MusicSound<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The only field of the outer class without an Optional wrapper. read fills it through the
     * one-argument constructor, while the no-argument constructor leaves it null until
     * setEntityType runs, and no code in this class checks the annotation.
     */
    @Required
    private T entity_type;
    /**
     * Every slot field starts as Optional.empty(), so a freshly built instance contributes no slot
     * keys to write, only what writeEntityType produces.
     */
    private Optional<Slot<MusicPlayer>> media_player = Optional.empty();
    private Optional<Slot<PlaybackMode.PlayMode>> play_mode = Optional.empty();
    /**
     * The value type of each slot is fixed twice: here in the generic type, and in read by the
     * Class argument passed to readSlot (Long.class for this one). Changing one without the other
     * makes read produce a slot of the wrong type.
     */
    private Optional<Slot<Long>> play_duration = Optional.empty();
    private Optional<Slot<Boolean>> is_whole_house_play = Optional.empty();
    /**
     * Read with Integer.class, while play_duration uses Long.class. No range check is done on read
     * or set, so any integer the slot carries, negative included, is stored as given.
     */
    private Optional<Slot<Integer>> offset = Optional.empty();
    private Optional<Slot<String>> trunk_query = Optional.empty();
    private Optional<Slot<PlayIntent.AudioSourceType>> audio_source = Optional.empty();
    private Optional<Slot<MusicEmotion>> emotion = Optional.empty();
    private Optional<Slot<MusicFeature>> features = Optional.empty();
    private Optional<Slot<Boolean>> open_app = Optional.empty();
    private Optional<Slot<Boolean>> is_continue_play = Optional.empty();

    /**
     * After this constructor, resolveEntityType and getEntityType return null until setEntityType
     * is called.
     */
    public MusicSound() {}

    /**
     * read calls this constructor on the raw type with the value from readEntityType, so the T of
     * the resulting object is not checked by the compiler.
     */
    public MusicSound(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The setters return the raw MusicSound type, so a chained call loses the type argument T.
     * Each setter replaces the field with a new Optional and does not change the old one.
     */
    public MusicSound setMediaPlayer(Slot<MusicPlayer> media_player) {
        this.media_player = Optional.of(media_player);
        return this;
    }

    public MusicSound setPlayMode(Slot<PlaybackMode.PlayMode> play_mode) {
        this.play_mode = Optional.of(play_mode);
        return this;
    }

    public MusicSound setPlayDuration(Slot<Long> play_duration) {
        this.play_duration = Optional.of(play_duration);
        return this;
    }

    public MusicSound setIsWholeHousePlay(Slot<Boolean> is_whole_house_play) {
        this.is_whole_house_play = Optional.of(is_whole_house_play);
        return this;
    }

    public MusicSound setOffset(Slot<Integer> offset) {
        this.offset = Optional.of(offset);
        return this;
    }

    public MusicSound setTrunkQuery(Slot<String> trunk_query) {
        this.trunk_query = Optional.of(trunk_query);
        return this;
    }

    public MusicSound setAudioSource(Slot<PlayIntent.AudioSourceType> audio_source) {
        this.audio_source = Optional.of(audio_source);
        return this;
    }

    public MusicSound setEmotion(Slot<MusicEmotion> emotion) {
        this.emotion = Optional.of(emotion);
        return this;
    }

    public MusicSound setFeatures(Slot<MusicFeature> features) {
        this.features = Optional.of(features);
        return this;
    }

    public MusicSound setOpenApp(Slot<Boolean> open_app) {
        this.open_app = Optional.of(open_app);
        return this;
    }

    public MusicSound setIsContinuePlay(Slot<Boolean> is_continue_play) {
        this.is_continue_play = Optional.of(is_continue_play);
        return this;
    }


    /**
     * Gives the IntentionEntity base the stored entity type. It reads the field on every call, so
     * it always reflects the latest setEntityType.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * The name argument and the fixed "MusicSound" label go unchanged to readEntityType, and read
     * does not inspect name itself. The three reflective exceptions are declared because the
     * IntentUtils calls declare them, and read lets them propagate.
     */
    public static MusicSound read(JsonNode node, Optional<String> name) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // The entity type is resolved before any slot, so an exception from readEntityType stops
        // read before any slot key is looked at.
        MusicSound result =  new MusicSound(IntentUtils.readEntityType(node, "MusicSound", name));
        // Jackson's has is also true for a key present with an explicit JSON null, so such a key
        // still reaches readSlot; only an absent key leaves the field empty. Keys not listed here
        // are ignored. Example: for an input whose slot keys are only "offset" and "open_app",
        // just setOffset and setOpenApp run, and the other nine fields stay empty.
        if(node.has("media_player"))
            result.setMediaPlayer(IntentUtils.readSlot(node.get("media_player"), MusicPlayer.class));
        if(node.has("play_mode"))
            result.setPlayMode(IntentUtils.readSlot(node.get("play_mode"), PlaybackMode.PlayMode.class));
        if(node.has("play_duration"))
            result.setPlayDuration(IntentUtils.readSlot(node.get("play_duration"), Long.class));
        if(node.has("is_whole_house_play"))
            result.setIsWholeHousePlay(IntentUtils.readSlot(node.get("is_whole_house_play"), Boolean.class));
        if(node.has("offset"))
            result.setOffset(IntentUtils.readSlot(node.get("offset"), Integer.class));
        if(node.has("trunk_query"))
            result.setTrunkQuery(IntentUtils.readSlot(node.get("trunk_query"), String.class));
        if(node.has("audio_source"))
            result.setAudioSource(IntentUtils.readSlot(node.get("audio_source"), PlayIntent.AudioSourceType.class));
        if(node.has("emotion"))
            result.setEmotion(IntentUtils.readSlot(node.get("emotion"), MusicEmotion.class));
        if(node.has("features"))
            result.setFeatures(IntentUtils.readSlot(node.get("features"), MusicFeature.class));
        if(node.has("open_app"))
            result.setOpenApp(IntentUtils.readSlot(node.get("open_app"), Boolean.class));
        if(node.has("is_continue_play"))
            result.setIsContinuePlay(IntentUtils.readSlot(node.get("is_continue_play"), Boolean.class));
        // The raw MusicSound is returned, so assigning it to a parameterized MusicSound<X> is an
        // unchecked conversion for the caller.
        return result;
    }

    /**
     * Takes MusicSound<?> and reads the private fields directly, which is allowed because this
     * static method sits inside the same class.
     */
    public static JsonNode write(MusicSound<?> elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode subtype
        // throws ClassCastException here. The slot keys below go into that same object, so
        // entity-type keys and slot keys share one flat set of names.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(elem.entity_type);
        // ObjectNode.put(String, JsonNode) replaces any value already under that key. None of the
        // nested variants here writes any of the eleven slot keys, so for them nothing from the
        // entity type is overwritten. Jackson keeps insertion order: the entity-type keys come
        // first, then the set slots in this fixed order, whatever the key order was in the JSON
        // read. Example: with offset and open_app set, the output has the entity keys, then
        // "offset", then "open_app".
        if(elem.media_player.isPresent())
            node.put("media_player", IntentUtils.writeSlot(elem.media_player.get()));
        if(elem.play_mode.isPresent())
            node.put("play_mode", IntentUtils.writeSlot(elem.play_mode.get()));
        if(elem.play_duration.isPresent())
            node.put("play_duration", IntentUtils.writeSlot(elem.play_duration.get()));
        if(elem.is_whole_house_play.isPresent())
            node.put("is_whole_house_play", IntentUtils.writeSlot(elem.is_whole_house_play.get()));
        if(elem.offset.isPresent())
            node.put("offset", IntentUtils.writeSlot(elem.offset.get()));
        if(elem.trunk_query.isPresent())
            node.put("trunk_query", IntentUtils.writeSlot(elem.trunk_query.get()));
        if(elem.audio_source.isPresent())
            node.put("audio_source", IntentUtils.writeSlot(elem.audio_source.get()));
        if(elem.emotion.isPresent())
            node.put("emotion", IntentUtils.writeSlot(elem.emotion.get()));
        if(elem.features.isPresent())
            node.put("features", IntentUtils.writeSlot(elem.features.get()));
        if(elem.open_app.isPresent())
            node.put("open_app", IntentUtils.writeSlot(elem.open_app.get()));
        if(elem.is_continue_play.isPresent())
            node.put("is_continue_play", IntentUtils.writeSlot(elem.is_continue_play.get()));
        // The keys written here match the keys read checks one for one, so passing this node back
        // to read restores the same set of present slots.
        return node;
    }
    

    /**
     * The getters return the field's own Optional. A later setter call swaps the field and does
     * not affect a holder that was already returned.
     */
    public Optional<Slot<MusicPlayer>> getMediaPlayer() {
        return media_player;
    }

    public Optional<Slot<PlaybackMode.PlayMode>> getPlayMode() {
        return play_mode;
    }

    public Optional<Slot<Long>> getPlayDuration() {
        return play_duration;
    }

    public Optional<Slot<Boolean>> getIsWholeHousePlay() {
        return is_whole_house_play;
    }

    public Optional<Slot<Integer>> getOffset() {
        return offset;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return trunk_query;
    }

    public Optional<Slot<PlayIntent.AudioSourceType>> getAudioSource() {
        return audio_source;
    }

    public Optional<Slot<MusicEmotion>> getEmotion() {
        return emotion;
    }

    public Optional<Slot<MusicFeature>> getFeatures() {
        return features;
    }

    public Optional<Slot<Boolean>> getOpenApp() {
        return open_app;
    }

    public Optional<Slot<Boolean>> getIsContinuePlay() {
        return is_continue_play;
    }

    /**
     * Returns null on an instance built with the no-argument constructor if setEntityType was
     * never called.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    
    /**
     * Returns the raw MusicSound like the slot setters do. It stores the value without any check,
     * and the next write or resolveEntityType uses the new value.
     */
    @Required
    public MusicSound setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }



    /**
     * A variant with no fields, so there is nothing to convert in either direction.
     */
    public static class importAudio implements EntityType {
        /**
         * The node is never inspected, so any input, including an empty object, gives the same
         * empty instance.
         */
        public static importAudio read(JsonNode node) {
            importAudio result = new importAudio();
            return result;
        }

        /**
         * elem is not used, and the result is always a new, empty ObjectNode.
         */
        public static ObjectNode write(importAudio elem) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    

    }

    /**
     * A variant in which all six fields are optional and follow the same present-or-empty rule as
     * the outer slots. An empty input node reads to an instance with nothing set, and writing that
     * instance gives an empty object.
     */
    public static class combination implements EntityType {
        private Optional<Slot<Miai.MusicAlbum>> album = Optional.empty();
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        /**
         * The only field of this variant read as a plain String; the other five are read as Miai
         * types.
         */
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<Miai.Song>> song = Optional.empty();
        private Optional<Slot<Miai.Lyricist>> lyricist = Optional.empty();
        private Optional<Slot<Miai.Composer>> composer = Optional.empty();

        public combination() {}    

        public combination setAlbum(Slot<Miai.MusicAlbum> album) {
            this.album = Optional.of(album);
            return this;
        }

        public combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.of(artist);
            return this;
        }

        public combination setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public combination setSong(Slot<Miai.Song> song) {
            this.song = Optional.of(song);
            return this;
        }

        public combination setLyricist(Slot<Miai.Lyricist> lyricist) {
            this.lyricist = Optional.of(lyricist);
            return this;
        }

        public combination setComposer(Slot<Miai.Composer> composer) {
            this.composer = Optional.of(composer);
            return this;
        }


        /**
         * Each key is checked with has before readSlot, so absent keys leave their fields empty
         * and unlisted keys are ignored, as in MusicSound.read.
         */
        public static combination read(JsonNode node) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            combination result = new combination();
            if(node.has("album"))
                result.setAlbum(IntentUtils.readSlot(node.get("album"), Miai.MusicAlbum.class));
            if(node.has("artist"))
                result.setArtist(IntentUtils.readSlot(node.get("artist"), Miai.Artist.class));
            if(node.has("tag"))
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            if(node.has("song"))
                result.setSong(IntentUtils.readSlot(node.get("song"), Miai.Song.class));
            if(node.has("lyricist"))
                result.setLyricist(IntentUtils.readSlot(node.get("lyricist"), Miai.Lyricist.class));
            if(node.has("composer"))
                result.setComposer(IntentUtils.readSlot(node.get("composer"), Miai.Composer.class));
            return result;
        }

        /**
         * Writes only the fields that are set, in declaration order, starting from a new empty
         * object instead of an entity-type node.
         */
        public static ObjectNode write(combination elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if(elem.album.isPresent())
                node.put("album", IntentUtils.writeSlot(elem.album.get()));
            if(elem.artist.isPresent())
                node.put("artist", IntentUtils.writeSlot(elem.artist.get()));
            if(elem.tag.isPresent())
                node.put("tag", IntentUtils.writeSlot(elem.tag.get()));
            if(elem.song.isPresent())
                node.put("song", IntentUtils.writeSlot(elem.song.get()));
            if(elem.lyricist.isPresent())
                node.put("lyricist", IntentUtils.writeSlot(elem.lyricist.get()));
            if(elem.composer.isPresent())
                node.put("composer", IntentUtils.writeSlot(elem.composer.get()));
            return node;
        }
        

        public Optional<Slot<Miai.MusicAlbum>> getAlbum() {
            return album;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return artist;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<Miai.Song>> getSong() {
            return song;
        }

        public Optional<Slot<Miai.Lyricist>> getLyricist() {
            return lyricist;
        }

        public Optional<Slot<Miai.Composer>> getComposer() {
            return composer;
        }
    
    }

    /**
     * A variant holding a single required String slot under the key "name".
     */
    public static class tag implements EntityType {
        @Required
        private Slot<String> name;

        public tag() {}

        public tag(Slot<String> name) {
            this.name = name;
        }

        public static tag read(JsonNode node) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            // No has check is made. For an absent "name" key Jackson's get returns null, and that
            // null is passed straight to readSlot, so how a missing name is handled depends on
            // readSlot.
            tag result = new tag(IntentUtils.readSlot(node.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(tag elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // "name" is always written, even when the field is still null after the no-argument
            // constructor; writeSlot then receives null.
            node.put("name", IntentUtils.writeSlot(elem.name));
            return node;
        }
        

        @Required
        public Slot<String> getName() {
            return name;
        }
    
        @Required
        public tag setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    

    }

    /**
     * Same shape as tag, but the "name" slot is read as Miai.Song.
     */
    public static class song implements EntityType {
        @Required
        private Slot<Miai.Song> name;

        public song() {}

        public song(Slot<Miai.Song> name) {
            this.name = name;
        }

        public static song read(JsonNode node) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            // Like tag.read, there is no has check, so an absent "name" reaches readSlot as null.
            song result = new song(IntentUtils.readSlot(node.get("name"), Miai.Song.class));
            return result;
        }

        public static ObjectNode write(song elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(elem.name));
            return node;
        }
        

        @Required
        public Slot<Miai.Song> getName() {
            return name;
        }
    
        @Required
        public song setName(Slot<Miai.Song> name) {
            this.name = name;
            return this;
        }
    

    }

    /**
     * Same single-slot shape, with "name" read as Miai.Lyricist.
     */
    public static class lyricist implements EntityType {
        @Required
        private Slot<Miai.Lyricist> name;

        public lyricist() {}

        public lyricist(Slot<Miai.Lyricist> name) {
            this.name = name;
        }

        public static lyricist read(JsonNode node) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            // There is no has check before get("name"), so readSlot decides what an absent key
            // means.
            lyricist result = new lyricist(IntentUtils.readSlot(node.get("name"), Miai.Lyricist.class));
            return result;
        }

        public static ObjectNode write(lyricist elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(elem.name));
            return node;
        }
        

        @Required
        public Slot<Miai.Lyricist> getName() {
            return name;
        }
    
        @Required
        public lyricist setName(Slot<Miai.Lyricist> name) {
            this.name = name;
            return this;
        }
    

    }

    /**
     * Unlike the other single-slot variants, the JSON key here is "song" and not "name". The key
     * strings in read and write must change together.
     */
    public static class lyric implements EntityType {
        @Required
        private Slot<Miai.Song> song;

        public lyric() {}

        public lyric(Slot<Miai.Song> song) {
            this.song = song;
        }

        public static lyric read(JsonNode node) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            // An absent "song" key makes get return null, which is passed to readSlot unchecked.
            lyric result = new lyric(IntentUtils.readSlot(node.get("song"), Miai.Song.class));
            return result;
        }

        public static ObjectNode write(lyric elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The key written must stay equal to the key read above, or a value written by write
            // cannot be read back.
            node.put("song", IntentUtils.writeSlot(elem.song));
            return node;
        }
        

        @Required
        public Slot<Miai.Song> getSong() {
            return song;
        }
    
        @Required
        public lyric setSong(Slot<Miai.Song> song) {
            this.song = song;
            return this;
        }
    

    }

    /**
     * Same key and value type as tag. Only the class differs, and the class is what the outer
     * entity type distinguishes.
     */
    public static class keyword implements EntityType {
        @Required
        private Slot<String> name;

        public keyword() {}

        public keyword(Slot<String> name) {
            this.name = name;
        }

        public static keyword read(JsonNode node) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            // "name" is read without a has check, like the other single-slot variants.
            keyword result = new keyword(IntentUtils.readSlot(node.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(keyword elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(elem.name));
            return node;
        }
        

        @Required
        public Slot<String> getName() {
            return name;
        }
    
        @Required
        public keyword setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    

    }

    /**
     * The only variant that mixes a required slot, datetime, with an optional one, tag.
     */
    public static class history implements EntityType {
        @Required
        private Slot<Miai.Datetime> datetime;
        /**
         * Starts empty, so write emits "tag" only after setTag or a read of an input that contains
         * the key.
         */
        private Optional<Slot<String>> tag = Optional.empty();

        public history() {}    

        @Required
        public history setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }

        public history setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }


        /**
         * Equivalent to calling the no-argument constructor and then setDatetime; tag stays empty.
         */
        public history(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        public static history read(JsonNode node) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            // read uses the no-argument constructor followed by setDatetime instead of the
            // one-argument constructor; both give the same state.
            history result = new history();
            // datetime is read without a has check, so an absent key reaches readSlot as null.
            // tag, in contrast, is read only when present.
            result.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
            if(node.has("tag"))
                result.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
            return result;
        }

        public static ObjectNode write(history elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // datetime is always written and tag only when set, so the output has either one key
            // or two: "datetime" alone, or "datetime" then "tag".
            node.put("datetime", IntentUtils.writeSlot(elem.datetime));
            if(elem.tag.isPresent())
                node.put("tag", IntentUtils.writeSlot(elem.tag.get()));
            return node;
        }
        

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return datetime;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }
    
    }

    /**
     * Single required slot under "name", read as Miai.Composer.
     */
    public static class composer implements EntityType {
        @Required
        private Slot<Miai.Composer> name;

        public composer() {}

        public composer(Slot<Miai.Composer> name) {
            this.name = name;
        }

        public static composer read(JsonNode node) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            // As in the other single-slot variants, an absent "name" reaches readSlot as null.
            composer result = new composer(IntentUtils.readSlot(node.get("name"), Miai.Composer.class));
            return result;
        }

        public static ObjectNode write(composer elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(elem.name));
            return node;
        }
        

        @Required
        public Slot<Miai.Composer> getName() {
            return name;
        }
    
        @Required
        public composer setName(Slot<Miai.Composer> name) {
            this.name = name;
            return this;
        }
    

    }

    /**
     * Single required slot under "name", read as Miai.Artist.
     */
    public static class artist implements EntityType {
        @Required
        private Slot<Miai.Artist> name;

        public artist() {}

        public artist(Slot<Miai.Artist> name) {
            this.name = name;
        }

        public static artist read(JsonNode node) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            // There is no has check, so readSlot decides the outcome when "name" is absent.
            artist result = new artist(IntentUtils.readSlot(node.get("name"), Miai.Artist.class));
            return result;
        }

        public static ObjectNode write(artist elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(elem.name));
            return node;
        }
        

        @Required
        public Slot<Miai.Artist> getName() {
            return name;
        }
    
        @Required
        public artist setName(Slot<Miai.Artist> name) {
            this.name = name;
            return this;
        }
    

    }

    /**
     * Single required slot under "name", read as Miai.MusicAlbum; combination reads the same type
     * under the key "album".
     */
    public static class album implements EntityType {
        @Required
        private Slot<Miai.MusicAlbum> name;

        public album() {}

        public album(Slot<Miai.MusicAlbum> name) {
            this.name = name;
        }

        public static album read(JsonNode node) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            // The Class argument here must match the field's generic type, or the stored slot is
            // not of the declared type.
            album result = new album(IntentUtils.readSlot(node.get("name"), Miai.MusicAlbum.class));
            return result;
        }

        public static ObjectNode write(album elem) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Always writes "name", passing writeSlot whatever the field holds, null included.
            node.put("name", IntentUtils.writeSlot(elem.name));
            return node;
        }
        

        @Required
        public Slot<Miai.MusicAlbum> getName() {
            return name;
        }
    
        @Required
        public album setName(Slot<Miai.MusicAlbum> name) {
            this.name = name;
            return this;
        }
    

    }

}
