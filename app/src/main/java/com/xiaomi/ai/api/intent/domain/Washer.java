/*
 * Converts a washing-machine intent between a Jackson JSON tree and a typed Java object. Washer
 * holds an entity type of parameter T plus seven optional slots. Its static read builds an
 * instance by handing the entity type to IntentUtils.readEntityType and each slot key found in the
 * tree to IntentUtils.readSlot. Its static write reverses this: it starts from the node that
 * IntentUtils.writeEntityType returns and adds one key per present slot. The nested EntityType
 * classes each have their own read/write pair for their own slot fields, some of which have none.
 * Three enums map slot values to and from their string names.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * An intent entity whose concrete kind is chosen by T, one of the nested EntityType classes or
 * another EntityType. Apart from entity_type, every field is an Optional slot that starts empty,
 * so read and write can treat a missing JSON key and an unset field the same way.
 */
public class Washer<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each Optional slot field below pairs with a JSON key spelled the same way as the field name
     * (for example is_all_to_operate), and read and write depend on that exact spelling.
     */
    private Optional<Slot<String>> device;
    private Optional<Slot<String>> room;
    private Optional<Slot<Boolean>> is_all_to_operate;
    private Optional<Slot<String>> sub_category;
    private Optional<Slot<String>> service_entity;
    private Optional<Slot<String>> description;
    /**
     * Unlike the other slots, this one carries a Miai.Datetime value, so it is read and written
     * with that class rather than String or Boolean.
     */
    private Optional<Slot<Miai.Datetime>> timing;
    /**
     * Marked required and given no default, unlike the slots. Both read and the one-argument
     * constructor set it, while write passes it straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Sets every slot to Optional.empty() so write's isPresent checks and the getters never meet
     * an uninitialised field; entity_type is left for the caller or the other constructor to set.
     */
    public Washer() {
        super();
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
    }

    /**
     * Reads the entity type first and builds the Washer around it, then fills only the slots whose
     * keys exist in rootNode. A tree with none of the seven keys gives a Washer with just its
     * entity type set. Keys other than these seven are not looked at here. Any reflection
     * exception from IntentUtils propagates to the caller, and no partly built Washer is returned.
     */
    public static Washer read(final JsonNode rootNode, final Optional<String> entityTypePrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The literal "Washer" and the optional prefix are the only hints
        // IntentUtils.readEntityType receives for finding and building the entity type. The raw
        // constructor accepts whatever type that call returns.
        final Washer decodeeWasher = new Washer(IntentUtils.readEntityType(rootNode, "Washer", entityTypePrefix));
        // Checking has() before get() keeps absent keys out of readSlot, so those slots keep the
        // empty value set by the constructor.
        if(rootNode.has("device")){
            decodeeWasher.setDevice(IntentUtils.readSlot(rootNode.get("device"), String.class));
        }
        if(rootNode.has("room")){
            decodeeWasher.setRoom(IntentUtils.readSlot(rootNode.get("room"), String.class));
        }
        if(rootNode.has("is_all_to_operate")){
            // is_all_to_operate is the only slot decoded as Boolean; a mismatch between this class
            // argument and the field's declared type would be found only at run time, since
            // readSlot's result goes through a setter.
            decodeeWasher.setIsAllToOperate(IntentUtils.readSlot(rootNode.get("is_all_to_operate"), Boolean.class));
        }
        if(rootNode.has("sub_category")){
            decodeeWasher.setSubCategory(IntentUtils.readSlot(rootNode.get("sub_category"), String.class));
        }
        if(rootNode.has("service_entity")){
            decodeeWasher.setServiceEntity(IntentUtils.readSlot(rootNode.get("service_entity"), String.class));
        }
        if(rootNode.has("description")){
            decodeeWasher.setDescription(IntentUtils.readSlot(rootNode.get("description"), String.class));
        }
        if(rootNode.has("timing")){
            // timing is decoded with Miai.Datetime.class to match its field type.
            decodeeWasher.setTiming(IntentUtils.readSlot(rootNode.get("timing"), Miai.Datetime.class));
        }
        return decodeeWasher;
    }

    /**
     * Builds the JSON tree for a Washer: the entity type's node comes first, and a key is added
     * for each present slot in field order. For example, a Washer with only room and timing set
     * yields the entity type's fields plus "room" and "timing" keys and nothing else. Empty slots
     * are left out rather than written as null.
     */
    public static JsonNode write(final Washer entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires IntentUtils.writeEntityType to return an ObjectNode for this entity
        // type. Otherwise a ClassCastException is thrown before any slot is written.
        final ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            // The raw Slot cast lets the Optional's content go to writeSlot whatever its type
            // argument; the key name must stay the same as the one read uses for the round trip to
            // hold.
            objectNode.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            objectNode.set("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            objectNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            objectNode.set("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            objectNode.set("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            objectNode.set("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            objectNode.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return (JsonNode)objectNode;
    }

    /**
     * Supplies the stored entity type to IntentionEntity through this hook, so the base class sees
     * exactly what setEntityType or a constructor last stored.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Getters hand back the stored Optional itself; the setters build a new Optional each time
     * rather than changing one in place.
     */
    public Optional<Slot<String>> getDescription(){
        return this.description;
    }
    public Optional<Slot<String>> getDevice(){
        return this.device;
    }
    /**
     * Returns the entity type passed to the constructor or setEntityType, the same value write
     * passes to IntentUtils.writeEntityType.
     */
    @Required
    public T getEntityType(){
        return this.entity_type;
    }
    public Optional<Slot<Boolean>> getIsAllToOperate(){
        return this.is_all_to_operate;
    }
    public Optional<Slot<String>> getRoom(){
        return this.room;
    }
    public Optional<Slot<String>> getServiceEntity(){
        return this.service_entity;
    }
    public Optional<Slot<String>> getSubCategory(){
        return this.sub_category;
    }
    public Optional<Slot<Miai.Datetime>> getTiming(){
        return this.timing;
    }
    /**
     * Each slot setter wraps its argument with Optional.ofNullable and returns this, so read and
     * other callers can chain setters on one instance.
     */
    public Washer setDescription(final Slot<String> value){
        this.description = Optional.ofNullable(value);
        return this;
    }
    public Washer setDevice(final Slot<String> value){
        this.device = Optional.ofNullable(value);
        return this;
    }
    /**
     * Stores the entity type as given, with no Optional wrapper, because it is required rather
     * than optional.
     */
    @Required
    public Washer setEntityType(final T value){
        this.entity_type = value;
        return this;
    }
    public Washer setIsAllToOperate(final Slot<Boolean> value){
        this.is_all_to_operate = Optional.ofNullable(value);
        return this;
    }
    public Washer setRoom(final Slot<String> value){
        this.room = Optional.ofNullable(value);
        return this;
    }
    public Washer setServiceEntity(final Slot<String> value){
        this.service_entity = Optional.ofNullable(value);
        return this;
    }
    public Washer setSubCategory(final Slot<String> value){
        this.sub_category = Optional.ofNullable(value);
        return this;
    }
    public Washer setTiming(final Slot<Miai.Datetime> value){
        this.timing = Optional.ofNullable(value);
        return this;
    }
        
    /**
     * Calling this() first makes all seven slots start empty before the entity type is stored;
     * without it the slot fields would be null and write would fail at its first isPresent call.
     */
    public Washer(final T value) {
        this();
        this.entity_type = value;
    }

    /**
     * An entity type with no slots: read ignores rootNode completely and write always returns a
     * new empty object node.
     */
    public static class selfDelivery implements EntityType{
        public static selfDelivery read(final JsonNode rootNode) {
            final selfDelivery decodeeSelfDelivery = new selfDelivery();
            return decodeeSelfDelivery;
        }
    
        public static ObjectNode write(final selfDelivery entity) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    
    }

    /**
     * Same slot-less shape as selfDelivery: read takes nothing from rootNode and write yields an
     * empty object.
     */
    public static class childLock implements EntityType{
        public static childLock read(final JsonNode rootNode) {
            final childLock decodeeChildLock = new childLock();
            return decodeeChildLock;
        }
    
        public static ObjectNode write(final childLock entity) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    
    }
/**
 * 表示对洗涤模式的意图。
 */
    public static class mode implements EntityType{
        /**
         * Holds the chosen wash mode, decoded through the WashMode enum.
         */
        private Optional<Slot<Washer.WashMode>> name;
    
        /**
         * Fills name only when the "name" key is present; otherwise the mode keeps its empty name,
         * and write will then produce an empty object.
         */
        public static mode read(final JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final mode decodeeMode = new mode();
            if(rootNode.has("name")){
                decodeeMode.setName(IntentUtils.readSlot(rootNode.get("name"), Washer.WashMode.class));
            }
            return decodeeMode;
        }
    
        /**
         * Produces a fresh object node holding only the "name" key, and only when a name is set.
         */
        public static ObjectNode write(final mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return objectNode;
        }
    
        public Optional<Slot<Washer.WashMode>> getName(){
            return this.name;
        }
    
        public mode setName(final Slot<Washer.WashMode> value){
            this.name = Optional.ofNullable(value);
            return this;
        }
    
            
        /**
         * Starts name empty so write's isPresent check is valid on a mode built without read.
         */
        public mode() {
            super();
            this.name = Optional.empty();
        }
    
    }
/**
 * 表示对洗涤液的意图。
 */
    public static class detergentLeftLevel implements EntityType{
        /**
         * Slot-less: read returns a new instance whatever rootNode holds, and write returns an
         * empty object node.
         */
        public static detergentLeftLevel read(final JsonNode rootNode) {
            final detergentLeftLevel decodeeDetergentLeftLevel = new detergentLeftLevel();
            return decodeeDetergentLeftLevel;
        }
    
        public static ObjectNode write(final detergentLeftLevel entity) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    
    }

    /**
     * Another slot-less entity type; its JSON form is always an empty object.
     */
    public static class runStatus implements EntityType{
        public static runStatus read(final JsonNode rootNode) {
            final runStatus decodeeRunStatus = new runStatus();
            return decodeeRunStatus;
        }
    
        public static ObjectNode write(final runStatus entity) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    
    }
/**
 * 烘干时间
 */
    public static class dryingTime implements EntityType{
        /**
         * number and level share the Miai.Number type and the JSON keys "number" and "level";
         * either, both or neither may be present.
         */
        private Optional<Slot<Miai.Number>> number;
        private Optional<Slot<Miai.Number>> level;
    
        /**
         * Reads each key on its own, so a tree with only "level" gives a dryingTime with number
         * empty and level set.
         */
        public static dryingTime read(final JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final dryingTime decodeeDryingTime = new dryingTime();
            if(rootNode.has("number")){
                decodeeDryingTime.setNumber(IntentUtils.readSlot(rootNode.get("number"), Miai.Number.class));
            }
            if(rootNode.has("level")){
                decodeeDryingTime.setLevel(IntentUtils.readSlot(rootNode.get("level"), Miai.Number.class));
            }
            return decodeeDryingTime;
        }
    
        /**
         * Writes keys in the order number then level, and each only if present; an instance with
         * neither set becomes an empty object.
         */
        public static ObjectNode write(final dryingTime entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                objectNode.set("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if (entity.level.isPresent()) {
                objectNode.set("level", IntentUtils.writeSlot(entity.level.get()));
            }
            return objectNode;
        }
    
        public Optional<Slot<Miai.Number>> getNumber(){
            return this.number;
        }
    
        public dryingTime setNumber(final Slot<Miai.Number> value){
            this.number = Optional.ofNullable(value);
            return this;
        }
        public Optional<Slot<Miai.Number>> getLevel(){
            return this.level;
        }
    
        public dryingTime setLevel(final Slot<Miai.Number> value){
            this.level = Optional.ofNullable(value);
            return this;
        }
    
            
        /**
         * Both slots start empty so that write and the getters work on an instance that never went
         * through read.
         */
        public dryingTime() {
            super();
            this.number = Optional.empty();
            this.level = Optional.empty();
        }
    
    }
/**
 * 表示对衣物污渍程度的意图。
 */
    public static class dirtyLevel implements EntityType{
        /**
         * Holds the soil level, decoded through the WashDirtyLevel enum.
         */
        private Optional<Slot<Washer.WashDirtyLevel>> name;
    
        /**
         * Same pattern as mode.read, but decodes "name" with WashDirtyLevel.class.
         */
        public static dirtyLevel read(final JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final dirtyLevel decodeeDirtyLevel = new dirtyLevel();
            if(rootNode.has("name")){
                decodeeDirtyLevel.setName(IntentUtils.readSlot(rootNode.get("name"), Washer.WashDirtyLevel.class));
            }
            return decodeeDirtyLevel;
        }
    
        public static ObjectNode write(final dirtyLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return objectNode;
        }
    
        public Optional<Slot<Washer.WashDirtyLevel>> getName(){
            return this.name;
        }
    
        public dirtyLevel setName(final Slot<Washer.WashDirtyLevel> value){
            this.name = Optional.ofNullable(value);
            return this;
        }
    
            
        /**
         * Starts name empty so write can call isPresent safely.
         */
        public dirtyLevel() {
            super();
            this.name = Optional.empty();
        }
    
    }

    /**
     * Slot-less entity type: no fields are read from or written to JSON.
     */
    public static class fabricSoftenerLeftLevel implements EntityType{
        public static fabricSoftenerLeftLevel read(final JsonNode rootNode) {
            final fabricSoftenerLeftLevel decodeeFabricSoftenerLeftLevel = new fabricSoftenerLeftLevel();
            return decodeeFabricSoftenerLeftLevel;
        }
    
        public static ObjectNode write(final fabricSoftenerLeftLevel entity) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    
    }

    /**
     * 表示对洗涤水温程度的意图。
     */
    public static class temperature implements EntityType {
        /**
         * Uses the same "number" and "level" keys and Miai.Number type as dryingTime, so identical
         * JSON decodes the same way into either class.
         */
        private Optional<Slot<Miai.Number>> number;
        private Optional<Slot<Miai.Number>> level;

        /**
         * Each of the two keys is optional and read on its own; missing keys leave the matching
         * slot empty.
         */
        public static temperature read(final JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final temperature decodeeTemperature = new temperature();
            if(rootNode.has("number")){
                decodeeTemperature.setNumber(IntentUtils.readSlot(rootNode.get("number"), Miai.Number.class));
            }
            if(rootNode.has("level")){
                decodeeTemperature.setLevel(IntentUtils.readSlot(rootNode.get("level"), Miai.Number.class));
            }
            return decodeeTemperature;
        }

        /**
         * Emits only the slots that are present, number before level.
         */
        public static ObjectNode write(final temperature entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                objectNode.set("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if (entity.level.isPresent()) {
                objectNode.set("level", IntentUtils.writeSlot(entity.level.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getNumber(){
            return this.number;
        }

        public temperature setNumber(final Slot<Miai.Number> value){
            this.number = Optional.ofNullable(value);
            return this;
        }
        public Optional<Slot<Miai.Number>> getLevel(){
            return this.level;
        }

        public temperature setLevel(final Slot<Miai.Number> value){
            this.level = Optional.ofNullable(value);
            return this;
        }


        /**
         * Both slots start empty for the same reason as in dryingTime.
         */
        public temperature() {
            super();
            this.number = Optional.empty();
            this.level = Optional.empty();
        }

    }

    /**
     * Holds the stain type, decoded through the WashStainsType enum.
     */
    public static class stainsType implements EntityType{
        private Optional<Slot<Washer.WashStainsType>> name;
    
        /**
         * Decodes "name" with WashStainsType.class when present; otherwise name stays empty.
         */
        public static stainsType read(final JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final stainsType decodeeStainsType = new stainsType();
            if(rootNode.has("name")){
                decodeeStainsType.setName(IntentUtils.readSlot(rootNode.get("name"), Washer.WashStainsType.class));
            }
            return decodeeStainsType;
        }
    
        /**
         * Writes "name" only when it is set, giving an empty object otherwise.
         */
        public static ObjectNode write(final stainsType entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return objectNode;
        }
    
        public Optional<Slot<Washer.WashStainsType>> getName(){
            return this.name;
        }
    
        public stainsType setName(final Slot<Washer.WashStainsType> value){
            this.name = Optional.ofNullable(value);
            return this;
        }
    
            
        /**
         * Starts name empty so write works on a new instance.
         */
        public stainsType() {
            super();
            this.name = Optional.empty();
        }
    
    }

    /**
     * Carries number and lever slots of type Miai.Number.
     */
    public static class rinshTimes implements EntityType{
        private Optional<Slot<Miai.Number>> number;
        /**
         * The JSON key here is "lever", not "level" as in dryingTime and temperature, so JSON
         * written for one of those classes does not fill this slot.
         */
        private Optional<Slot<Miai.Number>> lever;
    
        /**
         * Reads "number" and "lever" independently; either may be missing.
         */
        public static rinshTimes read(final JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final rinshTimes decodeeRinshTimes = new rinshTimes();
            if(rootNode.has("number")){
                decodeeRinshTimes.setNumber(IntentUtils.readSlot(rootNode.get("number"), Miai.Number.class));
            }
            // The key must be spelled "lever" to match what write emits.
            if(rootNode.has("lever")){
                decodeeRinshTimes.setLever(IntentUtils.readSlot(rootNode.get("lever"), Miai.Number.class));
            }
            return decodeeRinshTimes;
        }
    
        /**
         * Emits number then lever, each only when present.
         */
        public static ObjectNode write(final rinshTimes entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                objectNode.set("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if (entity.lever.isPresent()) {
                objectNode.set("lever", IntentUtils.writeSlot(entity.lever.get()));
            }
            return objectNode;
        }
    
        public Optional<Slot<Miai.Number>> getNumber(){
            return this.number;
        }
    
        public rinshTimes setNumber(final Slot<Miai.Number> value){
            this.number = Optional.ofNullable(value);
            return this;
        }
        public Optional<Slot<Miai.Number>> getLever(){
            return this.lever;
        }
    
        public rinshTimes setLever(final Slot<Miai.Number> value){
            this.lever = Optional.ofNullable(value);
            return this;
        }
    
            
        /**
         * Both slots start empty for write's isPresent checks.
         */
        public rinshTimes() {
            super();
            this.number = Optional.empty();
            this.lever = Optional.empty();
        }
    
    }

    /**
     * Slot-less entity type: read ignores its input and write yields an empty object.
     */
    public static class alarm implements EntityType{
        public static alarm read(final JsonNode rootNode) {
            final alarm decodeeAlarm = new alarm();
            return decodeeAlarm;
        }
    
        public static ObjectNode write(final alarm entity) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    
    }

    /**
     * Same shape as rinshTimes, including the "lever" key spelling, so both classes read and write
     * the same JSON layout.
     */
    public static class spinSpeed implements EntityType{
        private Optional<Slot<Miai.Number>> number;
        private Optional<Slot<Miai.Number>> lever;
    
        /**
         * Reads "number" and "lever" independently; an empty tree gives an instance with both
         * slots empty.
         */
        public static spinSpeed read(final JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final spinSpeed decodeeSpinSpeed = new spinSpeed();
            if(rootNode.has("number")){
                decodeeSpinSpeed.setNumber(IntentUtils.readSlot(rootNode.get("number"), Miai.Number.class));
            }
            if(rootNode.has("lever")){
                decodeeSpinSpeed.setLever(IntentUtils.readSlot(rootNode.get("lever"), Miai.Number.class));
            }
            return decodeeSpinSpeed;
        }
    
        /**
         * Emits only present slots, number before lever.
         */
        public static ObjectNode write(final spinSpeed entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                objectNode.set("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if (entity.lever.isPresent()) {
                objectNode.set("lever", IntentUtils.writeSlot(entity.lever.get()));
            }
            return objectNode;
        }
    
        public Optional<Slot<Miai.Number>> getNumber(){
            return this.number;
        }
    
        public spinSpeed setNumber(final Slot<Miai.Number> value){
            this.number = Optional.ofNullable(value);
            return this;
        }
        public Optional<Slot<Miai.Number>> getLever(){
            return this.lever;
        }
    
        public spinSpeed setLever(final Slot<Miai.Number> value){
            this.lever = Optional.ofNullable(value);
            return this;
        }
    
            
        /**
         * Both slots start empty so that write and the getters work on a new instance.
         */
        public spinSpeed() {
            super();
            this.number = Optional.empty();
            this.lever = Optional.empty();
        }
    
    }
/**
 * 设置浸泡时间
 */
    public static class soakTime implements EntityType{
        /**
         * Despite carrying no slots, read still returns a new instance so callers always get a
         * non-null entity type.
         */
        public static soakTime read(final JsonNode rootNode) {
            final soakTime decodeeSoakTime = new soakTime();
            return decodeeSoakTime;
        }
    
        public static ObjectNode write(final soakTime entity) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    
    }

    /**
     * Slot-less entity type whose JSON form is always an empty object.
     */
    public static class leftTime implements EntityType{
        public static leftTime read(final JsonNode rootNode) {
            final leftTime decodeeLeftTime = new leftTime();
            return decodeeLeftTime;
        }
    
        public static ObjectNode write(final leftTime entity) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    
    }
/**
 * 表示对门的意图。
 */
    public static class door implements EntityType{
        /**
         * Slot-less: read returns a new door whatever rootNode contains, and write returns an
         * empty object node.
         */
        public static door read(final JsonNode rootNode) {
            final door decodeeDoor = new door();
            return decodeeDoor;
        }
    
        public static ObjectNode write(final door entity) {
            final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    
    }

    /**
     * Stain type values. JSON uses the name string, while id is kept only for getId.
     */
    public enum WashStainsType {
        /**
         * UnKnown is the first constant, so find returns it for any name that does not match
         * exactly.
         */
        @JsonEnumDefaultValue UnKnown(0, "UnKnown"),
        Protein(1, "Protein"),
        NonProtein(2, "NonProtein");
        private int id;
        private String name;
    
        WashStainsType(final int id, final String name) {
            this.id = id;
            this.name = name;
        }
    
        /**
         * Scans the constants in declaration order and compares names with case-sensitive equals.
         * For example, find("Protein") returns Protein (id 1), while find("protein") or find(null)
         * matches nothing and falls through to the first constant.
         */
        public static WashStainsType find(final String value) {
            for (final WashStainsType item : values()) {
                if (item.getName().equals(value)) {
                    return item;
                }
            }
            // The fallback returns the first declared constant instead of throwing, so an unknown
            // string still decodes.
            return (values().length > 0) ? values()[0] : null;
        }
    
        /**
         * read is find under another name, with the same fallback to the first constant.
         */
        public static WashStainsType read(final String value) {
            return find(value);
        }
    
        /**
         * Returns the constant's name string; value must not be null because getName is called on
         * it.
         */
        public static String write(final WashStainsType value) {
            return value.getName();
        }
    
        public int getId() {
            return id;
        }
    
        public String getName() {
            return name;
        }
    }
    
    /**
     * Wash programme values, numbered from 1 rather than 0 as in the other two enums. Only the
     * name strings travel through read and write.
     */
    public enum WashMode {
        /**
         * 日常
         */
        @JsonEnumDefaultValue DailyWash(1, "DailyWash"),

        /**
         * 快洗
         */
        QuickWash(2, "QuickWash"),

        /**
         * 轻柔
         */
        DelicateWash(3, "DelicateWash"),

        /**
         * 羽绒服
         */
        DownCoat(4, "DownCoat"),

        /**
         * 强力洗
         */
        HeavyWash(5, "HeavyWash"),

        /**
         * 自定义
         */
        UserDefine(6, "UserDefine"),

        /**
         * 漂洗
         */
        Rinse(7, "Rinse"),

        /**
         * 脱水
         */
        Spin(8, "Spin"),

        /**
         * 棉麻
         */
        Cotton(9, "Cotton"),

        /**
         * 化纤
         */
        Synthetic(10, "Synthetic"),

        /**
         * 衬衫
         */
        Shirt(11, "Shirt"),

        /**
         * 煮洗
         */
        Boiling(12, "Boiling"),

        /**
         * 羊毛
         */
        Wool(13, "Wool"),

        /**
         * 滚筒卫生
         */
        DrumClean(14, "DrumClean"),

        /**
         * 婴儿
         */
        BabyCare(15, "BabyCare"),

        /**
         * 浓缩
         */
        Intensive(16, "Intensive"),

        /**
         * 夹克
         */
        Jacket(17, "Jacket"),

        /**
         * 洗烘
         */
        WashDry(18, "WashDry"),

        /**
         * 内衣
         */
        Underwear(19, "Underwear"),

        /**
         * 烘干
         */
        Dry(20, "Dry"),

        /**
         * 热风
         */
        DryAirWash(21, "DryAirWash"),

        /**
         * 定时烘干
         */
        DryTiming(22, "DryTiming"),

        /**
         * 快洗烘干
         */
        QuickWashDry(23, "QuickWashDry"),

        /**
         * 真丝
         */
        Silk(24, "Silk"),

        /**
         * 浸泡
         */
        Soak(25, "Soak"),

        /**
         * 运动
         */
        Sportswear(26, "Sportswear"),

        /**
         * 混洗
         */
        Mix(27, "Mix"),

        /**
         * 消毒
         */
        Sterilization(28, "Sterilization"),

        /**
         * 漂洗脱水
         */
        RinseSpin(29, "RinseSpin"),

        /**
         * 智能洗
         */
        Smart(30, "Smart"),

        /**
         * 除螨
         */
        MiteRemoval(31, "MiteRemoval"),

        /**
         * 新衣洗
         */
        NewClothesWash(32, "NewClothesWash"),

        /**
         * 香薰洗
         */
        AromatherapyWash(33, "AromatherapyWash"),

        /**
         * 爽烘洗
         */
        PleasedWashDry(34, "PleasedWashDry"),

        /**
         * 蒸汽熨烫
         */
        SteamIroning(35, "SteamIroning");
        /**
         * id is exposed only through getId; find and write work from name.
         */
        private int id;
    
        private String name;
    
        WashMode(final int id, final String name) {
            this.id = id;
            this.name = name;
        }
    
        /**
         * Linear, case-sensitive name match over all constants. For example, find("Cotton")
         * returns Cotton (id 9), and find("COTTON") returns DailyWash.
         */
        public static WashMode find(final String value) {
            for (final WashMode item : values()) {
                if (item.getName().equals(value)) {
                    return item;
                }
            }
            // Unknown or null names fall back to the first declared constant, DailyWash, which is
            // also the constant marked as the Jackson default.
            return (values().length > 0) ? values()[0] : null;
        }
    
        public static WashMode read(final String value) {
            return find(value);
        }
    
        /**
         * Gives the name string used in JSON; passing null throws when getName is called.
         */
        public static String write(final WashMode value) {
            return value.getName();
        }
    
        public int getId() {
            return id;
        }
    
        public String getName() {
            return name;
        }
    }
    
    /**
     * Soil level values with the same name-based read/write and first-constant fallback as the
     * other enums.
     */
    public enum WashDirtyLevel {
        /**
         * Default is declared first, so find returns it for unmatched names as well as for an
         * exact "Default".
         */
        @JsonEnumDefaultValue Default(0, "Default"),
        Dirty(1, "Dirty"),
        NotDirty(2, "NotDirty");
        private int id;
    
        private String name;
    
        WashDirtyLevel(final int id, final String name) {
            this.id = id;
            this.name = name;
        }
    
        /**
         * Compares each constant's name to value with equals, so "Dirty" gives Dirty (id 1) and
         * "dirty" gives Default.
         */
        public static WashDirtyLevel find(final String value) {
            for (final WashDirtyLevel item : values()) {
                if (item.getName().equals(value)) {
                    return item;
                }
            }
            // Unknown names decode to the first constant rather than failing.
            return (values().length > 0) ? values()[0] : null;
        }
    
        public static WashDirtyLevel read(final String value) {
            return find(value);
        }
    
        public static String write(final WashDirtyLevel value) {
            return value.getName();
        }
    
        public int getId() {
            return id;
        }
    
        public String getName() {
            return name;
        }
    }

}
