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
 * An intention entity with seven required members: six string slots plus entity_type. It also has
 * eight optional slots, each held as an Optional that starts empty.
 */
public class MiChat<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> sub_type;
    
    @Required
    private Slot<String> parser_type;
    
    @Required
    private Slot<String> source;
    
    /**
     * Every optional field starts empty rather than null, so write can test isPresent without a
     * null check.
     */
    private Optional<Slot<String>> topic_name = Optional.empty();
    
    /**
     * Holds a slot of MichatAlarmKeywordType rather than a plain string. read passes that class to
     * readSlot.
     */
    private Optional<Slot<MichatAlarmKeywordType>> keyword_type = Optional.empty();
    
    private Optional<Slot<Miai.Datetime>> date_time = Optional.empty();
    
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    
    private Optional<Slot<String>> event = Optional.empty();
    
    private Optional<Slot<String>> nick_name = Optional.empty();
    
    private Optional<Slot<String>> relationship = Optional.empty();
    
    /**
     * Holds a Boolean slot. Like the other optional fields, it is written only when present.
     */
    private Optional<Slot<Boolean>> time_is_lunar = Optional.empty();
    
    @Required
    private Slot<String> emotion;
    
    @Required
    private Slot<String> persona;
    
    @Required
    private Slot<String> reaction_emotion;
    
    /**
     * Required. resolveEntityType returns this field unchanged, so it is null until set.
     */
    @Required
    private T entity_type;
    
    private Optional<Slot<String>> scene = Optional.empty();
    
    
    /**
     * 获取 date_time 字段的值。
     * 
     * @return date_time 字段的值
     */
    public Optional<Slot<Miai.Datetime>> getDateTime() {
        return date_time;
    }
    
    
    /**
     * 获取 duration 字段的值。
     * 
     * @return duration 字段的值
     */
    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }
    
    
    /**
     * 获取 emotion 字段的值。
     * 
     * @return emotion 字段的值
     */
    @Required
    public Slot<String> getEmotion() {
        return emotion;
    }
    
    
    /**
     * 获取 entity_type 字段的值。
     * 
     * @return entity_type 字段的值
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }
    
    
    /**
     * 获取 event 字段的值。
     * 
     * @return event 字段的值
     */
    public Optional<Slot<String>> getEvent() {
        return event;
    }
    
    
    /**
     * 获取 keyword_type 字段的值。
     * 
     * @return keyword_type 字段的值
     */
    public Optional<Slot<MichatAlarmKeywordType>> getKeywordType() {
        return keyword_type;
    }
    
    
    /**
     * 获取 nick_name 字段的值。
     * 
     * @return nick_name 字段的值
     */
    public Optional<Slot<String>> getNickName() {
        return nick_name;
    }
    
    
    /**
     * 获取 parser_type 字段的值。
     * 
     * @return parser_type 字段的值
     */
    @Required
    public Slot<String> getParserType() {
        return parser_type;
    }
    
    
    /**
     * 获取 persona 字段的值。
     * 
     * @return persona 字段的值
     */
    @Required
    public Slot<String> getPersona() {
        return persona;
    }
    
    
    /**
     * 获取 reaction_emotion 字段的值。
     * 
     * @return reaction_emotion 字段的值
     */
    @Required
    public Slot<String> getReactionEmotion() {
        return reaction_emotion;
    }
    
    
    /**
     * 获取 relationship 字段的值。
     * 
     * @return relationship 字段的值
     */
    public Optional<Slot<String>> getRelationship() {
        return relationship;
    }
    
    
    /**
     * 获取 scene 字段的值。
     * 
     * @return scene 字段的值
     */
    public Optional<Slot<String>> getScene() {
        return scene;
    }
    
    
    /**
     * 获取 source 字段的值。
     * 
     * @return source 字段的值
     */
    @Required
    public Slot<String> getSource() {
        return source;
    }
    
    
    /**
     * 获取 sub_type 字段的值。
     * 
     * @return sub_type 字段的值
     */
    @Required
    public Slot<String> getSubType() {
        return sub_type;
    }
    
    
    /**
     * 获取 time_is_lunar 字段的值。
     * 
     * @return time_is_lunar 字段的值
     */
    public Optional<Slot<Boolean>> getTimeIsLunar() {
        return time_is_lunar;
    }
    
    
    /**
     * 获取 topic_name 字段的值。
     * 
     * @return topic_name 字段的值
     */
    public Optional<Slot<String>> getTopicName() {
        return topic_name;
    }
    
    
    /**
     * 设置 date_time 字段的值。
     * 
     * @param date_time 要设置的 date_time 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    public MiChat setDateTime(Slot<Miai.Datetime> date_time) {
        // ofNullable turns a null argument into an empty field, which clears the value. The key is
        // then omitted by write.
        this.date_time = Optional.ofNullable(date_time);
        return this;
    }
    
    
    /**
     * 设置 duration 字段的值。
     * 
     * @param duration 要设置的 duration 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    public MiChat setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }
    
    
    /**
     * 设置 emotion 字段的值。
     * 
     * @param emotion 要设置的 emotion 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    @Required
    public MiChat setEmotion(Slot<String> emotion) {
        // Required setters store the argument as given. A null here is kept as null, unlike the
        // optional setters, which turn null into empty.
        this.emotion = emotion;
        return this;
    }
    
    
    /**
     * 设置 entity_type 字段的值。
     * 
     * @param entity_type 要设置的 entity_type 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    @Required
    public MiChat setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    
    
    /**
     * 设置 event 字段的值。
     * 
     * @param event 要设置的 event 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    public MiChat setEvent(Slot<String> event) {
        this.event = Optional.ofNullable(event);
        return this;
    }
    
    
    /**
     * 设置 keyword_type 字段的值。
     * 
     * @param keyword_type 要设置的 keyword_type 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    public MiChat setKeywordType(Slot<MichatAlarmKeywordType> keyword_type) {
        this.keyword_type = Optional.ofNullable(keyword_type);
        return this;
    }
    
    
    /**
     * 设置 nick_name 字段的值。
     * 
     * @param nick_name 要设置的 nick_name 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    public MiChat setNickName(Slot<String> nick_name) {
        this.nick_name = Optional.ofNullable(nick_name);
        return this;
    }
    
    
    /**
     * 设置 parser_type 字段的值。
     * 
     * @param parser_type 要设置的 parser_type 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    @Required
    public MiChat setParserType(Slot<String> parser_type) {
        this.parser_type = parser_type;
        return this;
    }
    
    
    /**
     * 设置 persona 字段的值。
     * 
     * @param persona 要设置的 persona 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    @Required
    public MiChat setPersona(Slot<String> persona) {
        this.persona = persona;
        return this;
    }
    
    
    /**
     * 设置 reaction_emotion 字段的值。
     * 
     * @param reaction_emotion 要设置的 reaction_emotion 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    @Required
    public MiChat setReactionEmotion(Slot<String> reaction_emotion) {
        this.reaction_emotion = reaction_emotion;
        return this;
    }
    
    
    /**
     * 设置 relationship 字段的值。
     * 
     * @param relationship 要设置的 relationship 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    public MiChat setRelationship(Slot<String> relationship) {
        this.relationship = Optional.ofNullable(relationship);
        return this;
    }
    
    
    /**
     * 设置 scene 字段的值。
     * 
     * @param scene 要设置的 scene 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    public MiChat setScene(Slot<String> scene) {
        this.scene = Optional.ofNullable(scene);
        return this;
    }
    
    
    /**
     * 设置 source 字段的值。
     * 
     * @param source 要设置的 source 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    @Required
    public MiChat setSource(Slot<String> source) {
        this.source = source;
        return this;
    }
    
    
    /**
     * 设置 sub_type 字段的值。
     * 
     * @param sub_type 要设置的 sub_type 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    @Required
    public MiChat setSubType(Slot<String> sub_type) {
        this.sub_type = sub_type;
        return this;
    }
    
    
    /**
     * 设置 time_is_lunar 字段的值。
     * 
     * @param time_is_lunar 要设置的 time_is_lunar 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    public MiChat setTimeIsLunar(Slot<Boolean> time_is_lunar) {
        this.time_is_lunar = Optional.ofNullable(time_is_lunar);
        return this;
    }
    
    
    /**
     * 设置 topic_name 字段的值。
     * 
     * @param topic_name 要设置的 topic_name 字段的新值
     * 
     * @return 设置该字段后的 MiChat 对象，以支持链式调用
     */
    public MiChat setTopicName(Slot<String> topic_name) {
        this.topic_name = Optional.ofNullable(topic_name);
        return this;
    }
    
    
    /**
     * Leaves every required field null and every optional field empty. Set the required ones
     * before calling write.
     */
    public MiChat() {
    }
    
    
    /**
     * Returns the stored entity_type, which is null until it is set or read.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
    
    
    /**
     * Resolves the entity type first, under the name "MiChat" with the optional alternative name,
     * and then fills the slots. The six required string slots are read whether or not their keys
     * exist. Each optional slot is read only when its key is present and otherwise stays empty.
     * That way a read followed by write keeps the same set of optional keys.
     */
    public static MiChat read(JsonNode node, Optional<String> anotherEntityType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MiChat miaiChat;
        
        miaiChat = new MiChat(IntentUtils.readEntityType(node, "MiChat", anotherEntityType));
        // Required slots are read without a has check. What happens on a missing key depends on
        // IntentUtils.readSlot.
        miaiChat.setSubType(IntentUtils.readSlot(node.get("sub_type"), String.class));
        miaiChat.setParserType(IntentUtils.readSlot(node.get("parser_type"), String.class));
        miaiChat.setSource(IntentUtils.readSlot(node.get("source"), String.class));
        // topic_name is read between source and emotion. write follows the same sequence.
        if (node.has("topic_name")) {
            miaiChat.setTopicName(IntentUtils.readSlot(node.get("topic_name"), String.class));
        }
        miaiChat.setEmotion(IntentUtils.readSlot(node.get("emotion"), String.class));
        miaiChat.setPersona(IntentUtils.readSlot(node.get("persona"), String.class));
        miaiChat.setReactionEmotion(IntentUtils.readSlot(node.get("reaction_emotion"), String.class));
        if (node.has("keyword_type")) {
            miaiChat.setKeywordType(IntentUtils.readSlot(node.get("keyword_type"), MichatAlarmKeywordType.class));
        }
        if (node.has("date_time")) {
            // The slot class passed to readSlot must match the field's declared slot type. Here
            // that is Miai.Datetime, and for duration it is Miai.Duration.
            miaiChat.setDateTime(IntentUtils.readSlot(node.get("date_time"), Miai.Datetime.class));
        }
        if (node.has("duration")) {
            miaiChat.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        }
        if (node.has("event")) {
            miaiChat.setEvent(IntentUtils.readSlot(node.get("event"), String.class));
        }
        if (node.has("nick_name")) {
            miaiChat.setNickName(IntentUtils.readSlot(node.get("nick_name"), String.class));
        }
        if (node.has("relationship")) {
            miaiChat.setRelationship(IntentUtils.readSlot(node.get("relationship"), String.class));
        }
        if (node.has("time_is_lunar")) {
            // time_is_lunar is read as a Boolean slot, not a string.
            miaiChat.setTimeIsLunar(IntentUtils.readSlot(node.get("time_is_lunar"), Boolean.class));
        }
        if (node.has("scene")) {
            miaiChat.setScene(IntentUtils.readSlot(node.get("scene"), String.class));
        }
        
        return miaiChat;
    }
    
    /**
     * Starts from the node made by writeEntityType for entity_type. The cast throws
     * ClassCastException if that node is not an ObjectNode. The required slots are always put, and
     * the optional ones only when present, in the same sequence read uses.
     */
    public static JsonNode write(MiChat miaiChat)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(miaiChat.entity_type);

        // The required slots are passed to writeSlot as they are, including null if a field was
        // never set.
        node.put("sub_type", IntentUtils.writeSlot(miaiChat.sub_type));
        node.put("parser_type", IntentUtils.writeSlot(miaiChat.parser_type));
        node.put("source", IntentUtils.writeSlot(miaiChat.source));
        if (miaiChat.topic_name.isPresent()) {
            // The raw Slot cast passes the unwrapped value to writeSlot without its type argument.
            node.put("topic_name", IntentUtils.writeSlot((Slot) miaiChat.topic_name.get()));
        }
        node.put("emotion", IntentUtils.writeSlot(miaiChat.emotion));
        node.put("persona", IntentUtils.writeSlot(miaiChat.persona));
        node.put("reaction_emotion", IntentUtils.writeSlot(miaiChat.reaction_emotion));
        if (miaiChat.keyword_type.isPresent()) {
            node.put("keyword_type", IntentUtils.writeSlot((Slot) miaiChat.keyword_type.get()));
        }
        if (miaiChat.date_time.isPresent()) {
            node.put("date_time", IntentUtils.writeSlot((Slot) miaiChat.date_time.get()));
        }
        if (miaiChat.duration.isPresent()) {
            node.put("duration", IntentUtils.writeSlot((Slot) miaiChat.duration.get()));
        }
        if (miaiChat.event.isPresent()) {
            node.put("event", IntentUtils.writeSlot((Slot) miaiChat.event.get()));
        }
        if (miaiChat.nick_name.isPresent()) {
            node.put("nick_name", IntentUtils.writeSlot((Slot) miaiChat.nick_name.get()));
        }
        if (miaiChat.relationship.isPresent()) {
            node.put("relationship", IntentUtils.writeSlot((Slot) miaiChat.relationship.get()));
        }
        if (miaiChat.time_is_lunar.isPresent()) {
            node.put("time_is_lunar", IntentUtils.writeSlot((Slot) miaiChat.time_is_lunar.get()));
        }
        if (miaiChat.scene.isPresent()) {
            node.put("scene", IntentUtils.writeSlot((Slot) miaiChat.scene.get()));
        }
        
        return node;
    }
    

    /**
     * Sets all seven required members in one call. Every optional slot stays empty.
     */
    public MiChat(T entity_type, Slot<String> sub_type, Slot<String> parser_type, Slot<String> source, Slot<String> emotion, Slot<String> persona, Slot<String> reaction_emotion) {
        this.entity_type = entity_type;
        this.sub_type = sub_type;
        this.parser_type = parser_type;
        this.source = source;
        this.emotion = emotion;
        this.persona = persona;
        this.reaction_emotion = reaction_emotion;
    }

    
    /**
     * Sets only entity_type. read uses this constructor and then fills the required slots itself.
     */
    public MiChat(T entity_type) {
        this.entity_type = entity_type;
    }
    
    /**
     * The nested entity types have no fields. read ignores its node and write yields an empty
     * object, so only the class carries meaning.
     */
    public static class competitor implements EntityType {

        public competitor() {
        }
        
        
        public static competitor read(JsonNode node) {
            return new competitor();
        }
        
        public static ObjectNode write(competitor competitor) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class emotionUser implements EntityType {

        public emotionUser() {
        }
        
        
        public static emotionUser read(JsonNode node) {
            return new emotionUser();
        }
        
        public static ObjectNode write(emotionUser emotionUser) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class emotionUserToXiaoai implements EntityType {

        public emotionUserToXiaoai() {
        }
        
        
        public static emotionUserToXiaoai read(JsonNode node) {
            return new emotionUserToXiaoai();
        }
        
        public static ObjectNode write(emotionUserToXiaoai emotionUserToXiaoai) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class interaction implements EntityType {

        public interaction() {
        }
        
        
        public static interaction read(JsonNode node) {
            return new interaction();
        }
        
        public static ObjectNode write(interaction interaction) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class memoryUserState implements EntityType {

        public memoryUserState() {
        }
        
        
        public static memoryUserState read(JsonNode node) {
            return new memoryUserState();
        }
        
        public static ObjectNode write(memoryUserState memoryUserState) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class personaUser implements EntityType {

        public personaUser() {
        }
        
        
        public static personaUser read(JsonNode node) {
            return new personaUser();
        }
        
        public static ObjectNode write(personaUser personaUser) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
    
    public static class personaXiaoai implements EntityType {

        public personaXiaoai() {
        }
        
        
        public static personaXiaoai read(JsonNode node) {
            return new personaXiaoai();
        }
        
        public static ObjectNode write(personaXiaoai personaXiaoai) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            
            return node;
        }
    }
}
