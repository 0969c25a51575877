/*
 * Models a music-video intent as a generic entity whose type parameter T is one of the nested
 * EntityType classes, and converts it to and from Jackson JSON trees. The outer read first
 * resolves which nested type applies through IntentUtils.readEntityType, passing the fixed name
 * "MusicVideo". It then fills eleven playback slots, but only from keys that are present. The
 * outer write starts from the node produced by IntentUtils.writeEntityType and adds only the slots
 * that are set. Each nested type has its own static read and write that map its fields to JSON
 * keys spelled like the fields, through IntentUtils.readSlot and writeSlot.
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
 * T holds the concrete nested entity type chosen at read time, while the second IntentionEntity
 * argument is fixed to general.
 */
public class MusicVideo<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Entity type with one required album slot stored under the JSON key "name".
     */
    public static class album implements EntityType {

        @Required
        private Slot<Miai.MusicAlbum> name;

        public album(Slot<Miai.MusicAlbum> name) {
            this.name = name;
        }

        /**
         * The key is read without a has() check, so when "name" is absent JsonNode.get returns
         * null and that null is what reaches readSlot. Builds through the no-argument constructor
         * and then setName.
         */
        public static MusicVideo.album read(JsonNode entityNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            MusicVideo.album entity = new MusicVideo.album();

            entity.setName(IntentUtils.readSlot(entityNode.get("name"), Miai.MusicAlbum.class));

            return entity;
        }

        /**
         * Always emits the "name" key with no presence check, so an album built with the
         * no-argument constructor and never given a name passes a null field straight to
         * writeSlot.
         */
        public static ObjectNode write(MusicVideo.album entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            entityNode.set("name", IntentUtils.writeSlot(entity.getName()));

            return entityNode;
        }

        /**
         * Used by read; leaves name null until setName runs.
         */
        public album() {
        }

        @Required
        public Slot<Miai.MusicAlbum> getName() {
            return this.name;
        }

        @Required
        public album setName(Slot<Miai.MusicAlbum> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Same shape as album, but the required "name" slot holds an Artist.
     */
    public static class artist implements EntityType {

        @Required
        private Slot<Miai.Artist> name;

        public artist(Slot<Miai.Artist> name) {
            this.name = name;
        }

        /**
         * Like album.read, the "name" key is fetched unconditionally, so a missing key gives
         * readSlot a null node.
         */
        public static MusicVideo.artist read(JsonNode entityNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            MusicVideo.artist entity = new MusicVideo.artist();

            entity.setName(IntentUtils.readSlot(entityNode.get("name"), Miai.Artist.class));

            return entity;
        }

        /**
         * Writes "name" whether or not a name was ever set.
         */
        public static ObjectNode write(MusicVideo.artist entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            entityNode.set("name", IntentUtils.writeSlot(entity.getName()));

            return entityNode;
        }

        public artist() {
        }

        @Required
        public Slot<Miai.Artist> getName() {
            return this.name;
        }

        @Required
        public artist setName(Slot<Miai.Artist> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Entity type in which every part is optional, so any subset of album, artist, tag, song,
     * lyricist and composer may be present, including none at all.
     */
    public static class combination implements EntityType {

        /**
         * All six fields start as Optional.empty() rather than null, which lets write call
         * isPresent() on every getter without a null check.
         */
        private Optional<Slot<Miai.MusicAlbum>> album = Optional.empty();

        private Optional<Slot<Miai.Artist>> artist = Optional.empty();

        /**
         * A plain String slot, unlike the other parts, which carry typed values.
         */
        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<Miai.Song>> song = Optional.empty();

        private Optional<Slot<Miai.Lyricist>> lyricist = Optional.empty();

        private Optional<Slot<Miai.Composer>> composer = Optional.empty();

        /**
         * Only constructor; parts are added afterwards through the setters.
         */
        public combination() {
        }

        /**
         * Each key is tested with has() before reading, so a missing key leaves that part at
         * Optional.empty() and readSlot is never called for it. Each block sets a different
         * field, so their order does not matter.
         */
        public static MusicVideo.combination read(JsonNode entityNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            MusicVideo.combination entity = new MusicVideo.combination();

            if (entityNode.has("album")) {
                entity.setAlbum(IntentUtils.readSlot(entityNode.get("album"), Miai.MusicAlbum.class));
            }

            if (entityNode.has("artist")) {
                entity.setArtist(IntentUtils.readSlot(entityNode.get("artist"), Miai.Artist.class));
            }

            if (entityNode.has("tag")) {
                entity.setTag(IntentUtils.readSlot(entityNode.get("tag"), String.class));
            }

            if (entityNode.has("song")) {
                entity.setSong(IntentUtils.readSlot(entityNode.get("song"), Miai.Song.class));
            }

            if (entityNode.has("lyricist")) {
                entity.setLyricist(IntentUtils.readSlot(entityNode.get("lyricist"), Miai.Lyricist.class));
            }

            if (entityNode.has("composer")) {
                entity.setComposer(IntentUtils.readSlot(entityNode.get("composer"), Miai.Composer.class));
            }

            return entity;
        }

        /**
         * Writes a key only for parts that are present, so a combination with nothing set becomes
         * an empty JSON object. Keys match those read, so parts read from a node come back under
         * the same names. Example: a node holding only "song" and "tag" is read into two present
         * parts and written back with exactly those two keys.
         */
        public static ObjectNode write(MusicVideo.combination entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            if (entity.getAlbum().isPresent()) {
                entityNode.set("album", IntentUtils.writeSlot(entity.getAlbum().get()));
            }

            if (entity.getArtist().isPresent()) {
                entityNode.set("artist", IntentUtils.writeSlot(entity.getArtist().get()));
            }

            if (entity.getTag().isPresent()) {
                entityNode.set("tag", IntentUtils.writeSlot(entity.getTag().get()));
            }

            if (entity.getSong().isPresent()) {
                entityNode.set("song", IntentUtils.writeSlot(entity.getSong().get()));
            }

            if (entity.getLyricist().isPresent()) {
                entityNode.set("lyricist", IntentUtils.writeSlot(entity.getLyricist().get()));
            }

            if (entity.getComposer().isPresent()) {
                entityNode.set("composer", IntentUtils.writeSlot(entity.getComposer().get()));
            }

            return entityNode;
        }

        public Optional<Slot<Miai.MusicAlbum>> getAlbum() {
            return this.album;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return this.artist;
        }

        public Optional<Slot<Miai.Composer>> getComposer() {
            return this.composer;
        }

        public Optional<Slot<Miai.Lyricist>> getLyricist() {
            return this.lyricist;
        }

        public Optional<Slot<Miai.Song>> getSong() {
            return this.song;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        /**
         * Setters only ever wrap a value in Optional.of. Nothing in this class resets a part to
         * empty once set. All setters return this for chaining.
         */
        public MusicVideo.combination setAlbum(Slot<Miai.MusicAlbum> album) {
            this.album = Optional.of(album);
            return this;
        }

        public MusicVideo.combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.of(artist);
            return this;
        }

        public MusicVideo.combination setComposer(Slot<Miai.Composer> composer) {
            this.composer = Optional.of(composer);
            return this;
        }

        public MusicVideo.combination setLyricist(Slot<Miai.Lyricist> lyricist) {
            this.lyricist = Optional.of(lyricist);
            return this;
        }

        public MusicVideo.combination setSong(Slot<Miai.Song> song) {
            this.song = Optional.of(song);
            return this;
        }

        public MusicVideo.combination setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

    }

    /**
     * Same shape as album, but the required "name" slot holds a Composer.
     */
    public static class composer implements EntityType {

        @Required
        private Slot<Miai.Composer> name;

        public composer(Slot<Miai.Composer> name) {
            this.name = name;
        }

        /**
         * The "name" key is read with no has() check, as in the other single-slot types.
         */
        public static MusicVideo.composer read(JsonNode entityNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            MusicVideo.composer entity = new MusicVideo.composer();

            entity.setName(IntentUtils.readSlot(entityNode.get("name"), Miai.Composer.class));

            return entity;
        }

        public static ObjectNode write(MusicVideo.composer entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            entityNode.set("name", IntentUtils.writeSlot(entity.getName()));

            return entityNode;
        }

        public composer() {
        }

        @Required
        public Slot<Miai.Composer> getName() {
            return this.name;
        }

        @Required
        public composer setName(Slot<Miai.Composer> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Mixes one required slot, datetime, with an optional free-text tag.
     */
    public static class history implements EntityType {

        @Required
        private Slot<Miai.Datetime> datetime;

        /**
         * Starts empty so write can test isPresent() without a null check.
         */
        private Optional<Slot<String>> tag = Optional.empty();

        public history(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        /**
         * datetime is read unconditionally while tag is guarded by has(), so only tag may be
         * missing from the node without a null node reaching readSlot.
         */
        public static MusicVideo.history read(JsonNode entityNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            MusicVideo.history entity = new MusicVideo.history();

            entity.setDatetime(IntentUtils.readSlot(entityNode.get("datetime"), Miai.Datetime.class));

            if (entityNode.has("tag")) {
                entity.setTag(IntentUtils.readSlot(entityNode.get("tag"), String.class));
            }

            return entity;
        }

        /**
         * datetime is always written and tag only when present, mirroring the read side.
         */
        public static ObjectNode write(MusicVideo.history entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            entityNode.set("datetime", IntentUtils.writeSlot(entity.getDatetime()));

            if (entity.getTag().isPresent()) {
                entityNode.set("tag", IntentUtils.writeSlot(entity.getTag().get()));
            }

            return entityNode;
        }

        public history() {
        }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        @Required
        public history setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }

        /**
         * Wraps the tag in Optional.of; there is no setter that puts tag back to empty.
         */
        public history setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

    }

    /**
     * A required String slot under "name"; its JSON shape is the same as the tag entity type.
     */
    public static class keyword implements EntityType {

        @Required
        private Slot<String> name;

        public keyword(Slot<String> name) {
            this.name = name;
        }

        /**
         * Reads "name" as a plain String slot, without a has() check.
         */
        public static MusicVideo.keyword read(JsonNode entityNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            MusicVideo.keyword entity = new MusicVideo.keyword();

            entity.setName(IntentUtils.readSlot(entityNode.get("name"), String.class));

            return entity;
        }

        public static ObjectNode write(MusicVideo.keyword entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            entityNode.set("name", IntentUtils.writeSlot(entity.getName()));

            return entityNode;
        }

        public keyword() {
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public keyword setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Unlike the other single-slot types, the value is stored under the key "song" rather than
     * "name", so its JSON differs from the song entity type even though both hold a Song.
     */
    public static class lyric implements EntityType {

        @Required
        private Slot<Miai.Song> song;

        public lyric(Slot<Miai.Song> song) {
            this.song = song;
        }

        /**
         * Reads the "song" key unconditionally; a node that uses "name" instead leaves song
         * reading a null node.
         */
        public static MusicVideo.lyric read(JsonNode entityNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            MusicVideo.lyric entity = new MusicVideo.lyric();

            entity.setSong(IntentUtils.readSlot(entityNode.get("song"), Miai.Song.class));

            return entity;
        }

        /**
         * Emits only the "song" key.
         */
        public static ObjectNode write(MusicVideo.lyric entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            entityNode.set("song", IntentUtils.writeSlot(entity.getSong()));

            return entityNode;
        }

        public lyric() {
        }

        @Required
        public Slot<Miai.Song> getSong() {
            return this.song;
        }

        @Required
        public lyric setSong(Slot<Miai.Song> song) {
            this.song = song;
            return this;
        }

    }

    /**
     * Same shape as album, but the required "name" slot holds a Lyricist.
     */
    public static class lyricist implements EntityType {

        @Required
        private Slot<Miai.Lyricist> name;

        public lyricist(Slot<Miai.Lyricist> name) {
            this.name = name;
        }

        /**
         * Reads "name" without a has() check.
         */
        public static MusicVideo.lyricist read(JsonNode entityNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            MusicVideo.lyricist entity = new MusicVideo.lyricist();

            entity.setName(IntentUtils.readSlot(entityNode.get("name"), Miai.Lyricist.class));

            return entity;
        }

        public static ObjectNode write(MusicVideo.lyricist entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            entityNode.set("name", IntentUtils.writeSlot(entity.getName()));

            return entityNode;
        }

        public lyricist() {
        }

        @Required
        public Slot<Miai.Lyricist> getName() {
            return this.name;
        }

        @Required
        public lyricist setName(Slot<Miai.Lyricist> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * A required Song slot under "name", in contrast to lyric, which uses the key "song".
     */
    public static class song implements EntityType {

        @Required
        private Slot<Miai.Song> name;

        public song(Slot<Miai.Song> name) {
            this.name = name;
        }

        /**
         * Reads "name" without a has() check.
         */
        public static MusicVideo.song read(JsonNode entityNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            MusicVideo.song entity = new MusicVideo.song();

            entity.setName(IntentUtils.readSlot(entityNode.get("name"), Miai.Song.class));

            return entity;
        }

        public static ObjectNode write(MusicVideo.song entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            entityNode.set("name", IntentUtils.writeSlot(entity.getName()));

            return entityNode;
        }

        public song() {
        }

        @Required
        public Slot<Miai.Song> getName() {
            return this.name;
        }

        @Required
        public song setName(Slot<Miai.Song> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * A required String slot under "name"; the same JSON shape as keyword.
     */
    public static class tag implements EntityType {

        @Required
        private Slot<String> name;

        public tag(Slot<String> name) {
            this.name = name;
        }

        /**
         * Reads "name" as a plain String slot, without a has() check.
         */
        public static MusicVideo.tag read(JsonNode entityNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            MusicVideo.tag entity = new MusicVideo.tag();

            entity.setName(IntentUtils.readSlot(entityNode.get("name"), String.class));

            return entity;
        }

        public static ObjectNode write(MusicVideo.tag entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            entityNode.set("name", IntentUtils.writeSlot(entity.getName()));

            return entityNode;
        }

        public tag() {
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public tag setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Leaves entity_type null, so resolveEntityType and getEntityType return null until
     * setEntityType runs; read uses the one-argument constructor instead.
     */
    public MusicVideo() {
    }

    /**
     * readEntityType receives the node, the fixed name "MusicVideo" and the caller's optional
     * domain, and its result becomes the type-parameter instance. Each playback key is then read
     * only when has() reports it, so absent keys leave their fields at Optional.empty(). Example:
     * a node with only "offset" and "open_app" yields an entity whose getOffset() and getOpenApp()
     * are present and the other nine playback getters empty.
     */
    public static MusicVideo read(JsonNode entityNode, Optional<String> entityTypeDomain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // intentEntity is declared raw, matching the raw return type of this method.
        MusicVideo intentEntity = new MusicVideo<>(IntentUtils.readEntityType(entityNode, "MusicVideo", entityTypeDomain));

        if (entityNode.has("media_player")) {
            intentEntity.setMediaPlayer(IntentUtils.readSlot(entityNode.get("media_player"), MusicPlayer.class));
        }

        if (entityNode.has("play_mode")) {
            intentEntity.setPlayMode(IntentUtils.readSlot(entityNode.get("play_mode"), PlaybackMode.PlayMode.class));
        }

        if (entityNode.has("play_duration")) {
            // play_duration is read as Long and offset below as Integer, so the two numeric slots
            // keep different Java types.
            intentEntity.setPlayDuration(IntentUtils.readSlot(entityNode.get("play_duration"), Long.class));
        }

        if (entityNode.has("is_whole_house_play")) {
            // Three separate flags (is_whole_house_play, open_app, is_continue_play) are each read
            // as Boolean slots under their own keys.
            intentEntity.setIsWholeHousePlay(IntentUtils.readSlot(entityNode.get("is_whole_house_play"), Boolean.class));
        }

        if (entityNode.has("offset")) {
            intentEntity.setOffset(IntentUtils.readSlot(entityNode.get("offset"), Integer.class));
        }

        if (entityNode.has("trunk_query")) {
            intentEntity.setTrunkQuery(IntentUtils.readSlot(entityNode.get("trunk_query"), String.class));
        }

        if (entityNode.has("audio_source")) {
            intentEntity.setAudioSource(IntentUtils.readSlot(entityNode.get("audio_source"), PlayIntent.AudioSourceType.class));
        }

        if (entityNode.has("emotion")) {
            intentEntity.setEmotion(IntentUtils.readSlot(entityNode.get("emotion"), MusicEmotion.class));
        }

        if (entityNode.has("features")) {
            intentEntity.setFeatures(IntentUtils.readSlot(entityNode.get("features"), MusicFeature.class));
        }

        if (entityNode.has("open_app")) {
            intentEntity.setOpenApp(IntentUtils.readSlot(entityNode.get("open_app"), Boolean.class));
        }

        if (entityNode.has("is_continue_play")) {
            intentEntity.setIsContinuePlay(IntentUtils.readSlot(entityNode.get("is_continue_play"), Boolean.class));
        }

        return intentEntity;
    }

    /**
     * Starts from writeEntityType's node rather than a fresh one, so entity-type data and playback
     * keys end up in one JSON object. The cast assumes writeEntityType returns an ObjectNode and
     * would throw ClassCastException otherwise.
     */
    public static JsonNode write(MusicVideo intentEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode entityNode = (ObjectNode)IntentUtils.writeEntityType(intentEntity.getEntityType());

        // intentEntity is a raw MusicVideo, so each getter returns a raw Optional whose get() is
        // typed Object. The (Slot) cast is needed to pass it to writeSlot.
        if (intentEntity.getMediaPlayer().isPresent()) {
            entityNode.set("media_player", IntentUtils.writeSlot((Slot) intentEntity.getMediaPlayer().get()));
        }

        if (intentEntity.getPlayMode().isPresent()) {
            entityNode.set("play_mode", IntentUtils.writeSlot((Slot) intentEntity.getPlayMode().get()));
        }

        if (intentEntity.getPlayDuration().isPresent()) {
            entityNode.set("play_duration", IntentUtils.writeSlot((Slot) intentEntity.getPlayDuration().get()));
        }

        if (intentEntity.getIsWholeHousePlay().isPresent()) {
            entityNode.set("is_whole_house_play", IntentUtils.writeSlot((Slot) intentEntity.getIsWholeHousePlay().get()));
        }

        if (intentEntity.getOffset().isPresent()) {
            entityNode.set("offset", IntentUtils.writeSlot((Slot) intentEntity.getOffset().get()));
        }

        if (intentEntity.getTrunkQuery().isPresent()) {
            entityNode.set("trunk_query", IntentUtils.writeSlot((Slot) intentEntity.getTrunkQuery().get()));
        }

        if (intentEntity.getAudioSource().isPresent()) {
            entityNode.set("audio_source", IntentUtils.writeSlot((Slot) intentEntity.getAudioSource().get()));
        }

        if (intentEntity.getEmotion().isPresent()) {
            entityNode.set("emotion", IntentUtils.writeSlot((Slot) intentEntity.getEmotion().get()));
        }

        if (intentEntity.getFeatures().isPresent()) {
            entityNode.set("features", IntentUtils.writeSlot((Slot) intentEntity.getFeatures().get()));
        }

        if (intentEntity.getOpenApp().isPresent()) {
            entityNode.set("open_app", IntentUtils.writeSlot((Slot) intentEntity.getOpenApp().get()));
        }

        if (intentEntity.getIsContinuePlay().isPresent()) {
            entityNode.set("is_continue_play", IntentUtils.writeSlot((Slot) intentEntity.getIsContinuePlay().get()));
        }

        // Keys are added in the same order read checks them, and only for slots that are present.
        return entityNode;
    }

    /**
     * Every playback field starts empty, so write emits only the keys that read found or that a
     * setter supplied.
     */
    private Optional<Slot<MusicPlayer>> media_player = Optional.empty();

    private Optional<Slot<PlaybackMode.PlayMode>> play_mode = Optional.empty();

    private Optional<Slot<Long>> play_duration = Optional.empty();

    private Optional<Slot<Boolean>> is_whole_house_play = Optional.empty();

    private Optional<Slot<Integer>> offset = Optional.empty();

    private Optional<Slot<String>> trunk_query = Optional.empty();

    private Optional<Slot<PlayIntent.AudioSourceType>> audio_source = Optional.empty();

    private Optional<Slot<MusicEmotion>> emotion = Optional.empty();

    private Optional<Slot<MusicFeature>> features = Optional.empty();

    private Optional<Slot<Boolean>> open_app = Optional.empty();

    private Optional<Slot<Boolean>> is_continue_play = Optional.empty();

    /**
     * The concrete type chosen at read time and the only state resolveEntityType uses.
     */
    @Required
    private T entity_type;

    /**
     * Returns the stored field, so the entity type is whatever the constructor or setEntityType
     * last supplied, and null after the no-argument constructor.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Used by read with the result of IntentUtils.readEntityType.
     */
    public MusicVideo(T entityType) {
        this.entity_type = entityType;
    }

    public Optional<Slot<PlayIntent.AudioSourceType>> getAudioSource() {
        return this.audio_source;
    }

    public Optional<Slot<MusicEmotion>> getEmotion() {
        return this.emotion;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<MusicFeature>> getFeatures() {
        return this.features;
    }

    public Optional<Slot<Boolean>> getIsContinuePlay() {
        return this.is_continue_play;
    }

    public Optional<Slot<Boolean>> getIsWholeHousePlay() {
        return this.is_whole_house_play;
    }

    public Optional<Slot<MusicPlayer>> getMediaPlayer() {
        return this.media_player;
    }

    public Optional<Slot<Integer>> getOffset() {
        return this.offset;
    }

    public Optional<Slot<Boolean>> getOpenApp() {
        return this.open_app;
    }

    public Optional<Slot<Long>> getPlayDuration() {
        return this.play_duration;
    }

    public Optional<Slot<PlaybackMode.PlayMode>> getPlayMode() {
        return this.play_mode;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return this.trunk_query;
    }

    /**
     * Each playback setter wraps its argument in Optional.of and returns this; none of them can
     * put a slot back to empty.
     */
    public MusicVideo setAudioSource(Slot<PlayIntent.AudioSourceType> audioSource) {
        this.audio_source = Optional.of(audioSource);
        return this;
    }

    public MusicVideo setEmotion(Slot<MusicEmotion> emotion) {
        this.emotion = Optional.of(emotion);
        return this;
    }

    @Required
    public MusicVideo setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public MusicVideo setFeatures(Slot<MusicFeature> features) {
        this.features = Optional.of(features);
        return this;
    }

    public MusicVideo setIsContinuePlay(Slot<Boolean> isContinuePlay) {
        this.is_continue_play = Optional.of(isContinuePlay);
        return this;
    }

    public MusicVideo setIsWholeHousePlay(Slot<Boolean> isWholeHousePlay) {
        this.is_whole_house_play = Optional.of(isWholeHousePlay);
        return this;
    }

    public MusicVideo setMediaPlayer(Slot<MusicPlayer> mediaPlayer) {
        this.media_player = Optional.of(mediaPlayer);
        return this;
    }

    public MusicVideo setOffset(Slot<Integer> offset) {
        this.offset = Optional.of(offset);
        return this;
    }

    public MusicVideo setOpenApp(Slot<Boolean> openApp) {
        this.open_app = Optional.of(openApp);
        return this;
    }

    public MusicVideo setPlayDuration(Slot<Long> playDuration) {
        this.play_duration = Optional.of(playDuration);
        return this;
    }

    public MusicVideo setPlayMode(Slot<PlaybackMode.PlayMode> playMode) {
        this.play_mode = Optional.of(playMode);
        return this;
    }

    public MusicVideo setTrunkQuery(Slot<String> trunkQuery) {
        this.trunk_query = Optional.of(trunkQuery);
        return this;
    }

}
