/*
 * Converts intent data between JSON trees and Java objects: intentions, their slots, dialog tasks,
 * entities, and the relation trees (single intent, or, and-then) that link intentions by id. Most
 * per-type work is delegated by reflection: a key built from the type or entity name (such as
 * "IntentionEntity.X" or "Miai.X") is resolved through an ApiNameMapping created once in the
 * static initializer, and the static read or write method of the class it returns is invoked.
 * Plain values go through two shared Jackson mappers built with the same settings, one of which
 * lets nulls through. The class also reports the slot layout of registered intents, and it
 * combines slots with or, and and not into one slot that carries an expression.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;

import lombok.SneakyThrows;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.xiaomi.ext.Jdk8Module;
import app.lunar.Pair2;
import com.xiaomi.common.Optional;

/**
 * IntentUtils is used to:
 * <p>serialize and deserialize intent json data to intent java pojo,
 * and the other way as well,
 * including intent, intentEntity, intentRelation,
 * miai, enum and so on.</p>
 */
public class IntentUtils {
    /**
     * Default mapper behind fromJsonNode, fromJsonString, toJsonNode, toJsonString and every node
     * created here, so its settings decide how all plain values are read and written.
     */
    public static ObjectMapper objectMapper = buildObjectMapper(false);
    /**
     * Same settings as objectMapper but built with writeNull true, so no null-value serializer is
     * installed; only the *AllowNull methods use it.
     */
    public static ObjectMapper objectMapperAllowNull = buildObjectMapper(true);
    /**
     * Set once by the static block below and consulted by every reflective read and write method
     * to turn a name key into the class that does the work.
     */
    private static ApiNameMapping mapping;

    static {
        // Runs after the two mapper fields are initialized, because static initializers run in
        // textual order.
        try {
            // The implementation is loaded by name through this class's loader and created with
            // its no-argument constructor.
            mapping = (ApiNameMapping) IntentUtils.class.getClassLoader()
                    .loadClass("com.xiaomi.ai.api.intent.AIApiNameMapping").newInstance();
        } catch (Throwable e) {
            // Any failure aborts class initialization, so the first use of IntentUtils fails with
            // ExceptionInInitializerError and every later use fails with NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds the mapper: fields only, unknown-property and unknown-enum-value
     * handling configured, and absent optionals and containers left out.
     * Unless null is allowed, null values are written by RequiredValueSerializer.
     */
    private static ObjectMapper buildObjectMapper(boolean writeNull) {
        // A fresh provider per mapper, so the null serializer set on one mapper is not shared with
        // the other.
        DefaultSerializerProvider.Impl builder = new DefaultSerializerProvider.Impl();
        if (!writeNull) {
            // Only the default mapper gets this; with writeNull true, Jackson's standard null
            // handling stays in place.
            builder.setNullValueSerializer(new RequiredValueSerializer());
        }
        // Visibility is turned off for all accessors and then turned back on for fields of any
        // access level, so getters and setters are ignored and private fields are read and written
        // directly.
        ObjectMapper objectMapper = new ObjectMapper()
                .setSerializerProvider(builder)
                .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .setSerializationInclusion(JsonInclude.Include.ALWAYS)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
                .registerModule(new Jdk8Module());

        // Both the value and the content inclusion use NON_ABSENT, so the rule also covers what
        // sits inside these types, while properties of other types keep the ALWAYS setting from
        // above.
        JsonInclude.Value strategy = JsonInclude.Value.construct(JsonInclude.Include.NON_ABSENT, JsonInclude.Include.NON_ABSENT);
        // Config overrides match the declared property type, so these four calls cover only
        // properties declared with the custom Optional, List, Set or Map types.
        objectMapper.configOverride(Optional.class)
                .setIncludeAsProperty(strategy);
        objectMapper.configOverride(List.class)
                .setIncludeAsProperty(strategy);
        objectMapper.configOverride(Set.class)
                .setIncludeAsProperty(strategy);
        objectMapper.configOverride(Map.class)
                .setIncludeAsProperty(strategy);
        return objectMapper;
    }

    /**
     * Combine strings with symbol `.`.
     */
    private static String combine(String... args) {
        // With zero arguments the result is the empty string. combine("a", "b", "c") gives
        // "a.b.c".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i != 0) {
                builder.append(".");
            }
            builder.append(args[i]);
        }
        return builder.toString();
    }

    /**
     * Find the intention with the given id in list of intents,
     * or null if there is none.
     */
    private static Intention find(List<Intention> intents, String id) {
        // Linear scan that returns the first match, so if ids are duplicated, later intentions
        // with the same id are never found.
        for (Intention intent : intents) {
            if (intent.getId().equals(id)) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Fully flattens nested and-then relations by recursion: andThen(a, andThen(b, andThen(c)))
     * becomes [a, b, c]. Or relations and self relations are kept as single items.
     */
    private static List<IntentsWithRelation> flatten(IntentsWithRelation... relations) {
        List<IntentsWithRelation> flattenRelations = new ArrayList<>();
        for (IntentsWithRelation intentsWithRelation : relations) {
            if (intentsWithRelation instanceof AndThenRelation) {
                // The nested list is copied into an array only so that it can be passed back
                // through the varargs parameter.
                flattenRelations.addAll(
                    flatten(((AndThenRelation) intentsWithRelation).getRelations()
                            .toArray(new IntentsWithRelation[0])));
            } else {
                flattenRelations.add(intentsWithRelation);
            }
        }
        return flattenRelations;
    }

    /**
     * Returns an empty Optional for a non-enum class; for an enum class it returns the constants
     * in declaration order, each rendered with toString.
     */
    private static Optional<List<String>> getEnumValues(Class<?> clazz) {
        try {
            if (!Enum.class.isAssignableFrom(clazz)) {
                return Optional.empty();
            }
            List<String> values = new ArrayList<>();
            Object[] objs;
            Class<?> loadedClazz;
            // The class is looked up again by name before its constants are read; a failed lookup
            // is rethrown unchanged through sneakyThrow.
            loadedClazz = Class.forName(clazz.getName());
            objs = loadedClazz.getEnumConstants();
            for (Object obj : objs) {
                values.add(obj.toString());
            }

            return Optional.of(values);
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword is here only so the compiler sees this
            // path end.
            throw sneakyThrow(e);
        }
    }

    /**
     * Only two field shapes count as slots: Slot<X>, which is required, and lc.a<Slot<X>>, which
     * is optional. Any other field is skipped. A parameterized X is reduced to its raw type. Both
     * shapes must be declared with type arguments, or the casts to ParameterizedType fail.
     */
    private static List<SlotInfo> getSlotsInfo(Class<?> entityType) {
        List<SlotInfo> result = new ArrayList<>();
        for (Field declaredField : entityType.getDeclaredFields()) {
            // A SlotInfo is created for every field, but one whose field has neither slot shape is
            // dropped by the continue below.
            SlotInfo slotInfo = new SlotInfo();
            slotInfo.setName(declaredField.getName());

            if (Slot.class.isAssignableFrom(declaredField.getType())) {
                slotInfo.setRequired(true);
                // Example: a field Slot<Foo> yields Foo, and a field Slot<List<Bar>> yields the
                // raw List.
                Type valueType = ((ParameterizedType) declaredField.getGenericType()).getActualTypeArguments()[0];
                if (valueType instanceof ParameterizedType) {
                    setTypeInfo(slotInfo, (Class<?>) ((ParameterizedType) valueType).getRawType());
                } else {
                    setTypeInfo(slotInfo, (Class<?>) valueType);
                }
            } else if (Optional.class.isAssignableFrom(declaredField.getType())
                    && Slot.class.isAssignableFrom((Class<?>)
                    ((ParameterizedType) (((ParameterizedType) declaredField.getGenericType())
                            .getActualTypeArguments()[0])).getRawType())) {
                slotInfo.setRequired(false);
                // Goes two levels down: the field type's argument is the Slot type, and that
                // type's argument is the value type. For example, Optional<Slot<Foo>> yields Foo.
                Type valueType = ((ParameterizedType) ((ParameterizedType) declaredField.getGenericType())
                        .getActualTypeArguments()[0]).getActualTypeArguments()[0];
                if (valueType instanceof ParameterizedType) {
                    setTypeInfo(slotInfo, (Class<?>) ((ParameterizedType) valueType).getRawType());
                } else {
                    setTypeInfo(slotInfo, (Class<?>) valueType);
                }
            } else {
                continue;
            }
            result.add(slotInfo);
        }
        return result;
    }

    /**
     * Builds one IntentInfo per entry in the registry cache. The slot layout for each entry comes
     * from slots(), which parses the action name's string form and looks it up in the registry
     * again.
     */
    public static List<IntentInfo> intents() {
        List<IntentInfo> infos = new ArrayList<>();
        for (action.ActionName actionName : ActionFormatRegistry.intentFormatCache.values()) {
            IntentInfo info = new IntentInfo();
            info.setName(actionName.intentName())
                    .setCategory(actionName.getCategory())
                    .setSubCategory(actionName.getSubCategory())
                    .setSlotsInfo(slots(actionName.toString()));
            infos.add(info);
        }
        return infos;
    }

    /**
     * Collects self relations and lifts out the members of any nested or relation, so or(a, or(b,
     * c)) holds [a, b, c]. And-then relations are rejected, so an or relation never contains one.
     */
    public static OrRelation or(IntentsWithRelation... relations) {
        List<SelfRelation> selfRelations = new ArrayList<>();
        for (IntentsWithRelation relation : relations) {
            if (relation instanceof SelfRelation) {
                selfRelations.add((SelfRelation) relation);
            } else if (relation instanceof OrRelation) {
                selfRelations.addAll(((OrRelation) relation).getSelfRelations());
            } else {
                throw new IllegalArgumentException("or relation only connect self relations.");
            }
        }
        return new OrRelation(selfRelations);
    }

    /**
     * read IntentionAction from json object node by name.
     */
    public static IntentionAction readAction(JsonNode node, action.ActionName name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class found for the action must declare a static read(JsonNode, ActionName); it is
        // invoked with a null receiver.
        Class<?> miaiClass = mapping.findClass(name.getAction());
        // getDeclaredMethod finds only methods declared on that exact class, not inherited ones.
        Method method = miaiClass.getDeclaredMethod("read", JsonNode.class, action.ActionName.class);
        return (IntentionAction) method.invoke(null, node, name);
    }

    /**
     * read DialogTask from json node.
     */
    public static DialogTask readDialogTask(JsonNode node) {
        // name and action are required. error_type, slots and focus_slots are read only when
        // node.has reports the key.
        String name = fromJsonNode(node.get("name"), String.class);
        DialogTask.DialogAction action = DialogTask.DialogAction.read(node.get("action").asText());
        DialogTask task = new DialogTask<>(name, action);
        if (node.has("error_type")) {
            task.setError_type(DialogTask.ErrorType.read(node.get("error_type").asText()));
        }
        if (node.has("slots")) {
            task.setSlots(fromJsonNode(node.get("slots"), JsonNode.class));
        }
        if (node.has("focus_slots")) {
            task.setFocus_slots(fromJsonNode(node.get("focus_slots"), List.class));
        }
        return task;
    }

    /**
     * read EntityType from json node according to name.
     */
    public static <T extends EntityType> T readEntityType(JsonNode node, String entityName, Optional<String> prop)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // With a property, the key is "<entityName>.<prop>"; without one, the fixed key "general"
        // is used.
        Class<?> miaiClass = prop.isPresent()
                ? mapping.findClass(entityName + "." + prop.get()) : mapping.findClass("general");
        Method method = miaiClass.getDeclaredMethod("read", JsonNode.class);
        if (prop.isPresent()) {
            // Example: entityName "X" with prop "p" resolves class "X.p", and the node {"p.name":
            // v} is passed on as {"name": v}.
            return (T) method.invoke(null, readWrapName(node, prop.get()));
        } else {
            return (T) method.invoke(null, node);
        }
    }

    @SneakyThrows
    public static <S> Intention<S> readIntention(String jsonString) {
        // Jackson's checked parse exceptions propagate undeclared because of @SneakyThrows.
        return readIntention(
                getObjectMapper().readTree(jsonString));
    }

    /**
     * read IntentionEntity from json node according to entity name
     * as well as an optional property.
     */
    public static <T extends EntityType> IntentionEntity<T, general> readIntentionEntity(JsonNode node,
            action.EntityName entityName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The key is "IntentionEntity." plus the entity name. The entity name's optional property
        // is passed unchanged to the found class's static read(JsonNode, Optional).
        Class<?> miaiClass = mapping.findClass("IntentionEntity." + entityName.getName());
        Method method = miaiClass.getDeclaredMethod("read", JsonNode.class, Optional.class);
        return (IntentionEntity<T, general>) method.invoke(null, node, entityName.getProp());
    }

    /**
     * parse intention with relation.
     */
    public static IntentsWithRelation readIntentsWithRelation(JsonNode node)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The intentions are read before the relation, because readRelation resolves each "intent"
        // entry by looking up an id in this list.
        JsonNode relationNode = node.get("relation");
        List<Intention> intentions = new ArrayList<>();
        JsonNode intentsNode = node.get("intentions");
        for (JsonNode intentNode : intentsNode) {
            intentions.add(IntentUtils.readIntention(intentNode));
        }
        return readRelation(relationNode, intentions);
    }

    /**
     * Only the first field of the node is inspected, because the loop always ends with break. That
     * first key must be "intent", "or" or "andthen", or an IllegalArgumentException is thrown. An
     * empty object returns null.
     */
    protected static IntentsWithRelation readRelation(JsonNode node, List<Intention> intentions)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
        IntentsWithRelation relation = null;
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (field.getKey().equals("intent")) {
                // The value is an intention id, matched against the ids of the already-read
                // intentions by find.
                String intentName = node.get("intent").asText();
                SelfRelation selfRelation = new SelfRelation(find(intentions, intentName));
                // node.has checks the whole object, so "executor" may come anywhere after
                // "intent". If it came first, it would be treated as an unsupported relation.
                if (node.has("executor")) {
                    selfRelation.setExecutor(
                            Optional.ofNullable(readSlot(node.get("executor"), IntentExecutor.class)));
                }
                relation = selfRelation;
            } else if (field.getKey().equals("or")) {
                ArrayNode orNode = (ArrayNode) field.getValue();
                List<SelfRelation> selfRelations = new ArrayList<>();
                for (JsonNode aNode : orNode) {
                    // Each entry of an or array must itself be an intent object, since the result
                    // is cast to SelfRelation; an or nested inside an or fails here with
                    // ClassCastException.
                    selfRelations.add((SelfRelation) readRelation(aNode, intentions));
                }
                relation = new OrRelation(selfRelations);
            } else if (field.getKey().equals("andthen")) {
                ArrayNode andThenNode = (ArrayNode) field.getValue();
                List<IntentsWithRelation> andthenRelations = new ArrayList<>();
                for (JsonNode aNode : andThenNode) {
                    // And-then entries may be any relation, including nested or and and-then
                    // objects, read recursively.
                    andthenRelations.add(readRelation(aNode, intentions));
                }
                relation = new AndThenRelation(andthenRelations);
            } else {
                throw new IllegalArgumentException(
                        "unsupported relation intention, you should update spec version.");
            }
            break;
        }
        return relation;
    }

    /**
     * read slot value from json node according to value class.
     */
    public static <T> Slot<T> readSlot(JsonNode node, Class<?> valueClass)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Lookup order is "Miai.<SimpleName>" first and then "Enum.<SimpleName>". The null checks
        // rely on findClass returning null when a key is unmapped.
        Class miaiClass = mapping.findClass("Miai." + valueClass.getSimpleName());
        if (miaiClass == null) {
            miaiClass = mapping.findClass("Enum." + valueClass.getSimpleName());
        }
        Slot<T> slot = null;
        if (miaiClass != null) {
            List<T> values = new ArrayList<>();
            // In this branch, "values" is first read as a plain list, and each element is passed
            // to the value class's own static read(String). The class found in the mapping is used
            // only to choose this branch.
            for (Object n : fromJsonNode(node.get("values"), List.class)) {
                Method m = valueClass.getDeclaredMethod("read", String.class);
                T value = (T) m.invoke(null, n);
                values.add(value);
            }
            slot = new Slot<>(values);
        } else if (DomainType.class.isAssignableFrom(valueClass)) {
            List<T> values = new ArrayList<>();
            for (JsonNode n : node.get("values")) {
                values.add(fromJsonNode(n, (Class<T>) valueClass));
            }
            slot = new Slot<>(values);
        } else if (IntentExecutor.class.isAssignableFrom(valueClass)) {
            List<T> values = new ArrayList<>();
            for (JsonNode n : node.get("values")) {
                values.add((T) IntentExecutor.read(n));
            }
            slot = new Slot<>(values);
        } else {
            // Fallback: "values" is read as a raw list with Jackson's default element types
            // (strings, numbers, maps, and so on).
            slot = new Slot<>(fromJsonNode(node.get("values"), List.class));
        }

        if (node.has("resolution")) {
            List<Resolution> resolutions = new ArrayList<>();
            for (JsonNode n : node.get("resolution")) {
                resolutions.add(fromJsonNode(n, Resolution.class));
            }
            // An empty "resolution" array leaves the slot's resolution as the constructor set it,
            // instead of setting a present but empty list.
            if (!resolutions.isEmpty()) {
                slot.setResolution(Optional.of(resolutions));
            }
        }
        if (node.has("relation")) {
            // The relation is stored by the name that writeSlot writes. The lookup result is
            // wrapped with ofNullable rather than of.
            slot.setRelation(Optional.ofNullable(ValueRelation.find(node.get("relation").asText())));
        }
        if (node.has("expression")) {
            slot.setExpression(Optional.of(fromJsonNode(node.get("expression"), String.class)));
        }
        if (node.has("scores")) {
            slot.setScores(
                    Optional.of(fromJsonNode(node.get("scores"), List.class)));
        }
        if (node.has("hits")) {
            slot.setHits(Optional.of(fromJsonNode(node.get("hits"), Integer.class)));
        }
        return slot;
    }

    /**
     * parse miai json node to entity node(by removing the property
     * from the tagged union name). Just like {"plt.name": "T"} to {"name": "T"}
     * where property is plt.
     */
    public static JsonNode readWrapName(JsonNode node, String prop) {
        ObjectNode result = objectMapper.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            // Keys are matched by prefix, and the prefix plus one more character (the dot) is cut
            // off. Other keys are dropped. Example: prop "plt" turns "plt.name" into "name".
            if (!field.getKey().startsWith(prop)) {
                continue;
            }
            result.set(field.getKey().substring(prop.length() + 1), field.getValue());
        }
        return result;
    }

    /**
     * do relation operation on input slots.
     *
     * @param relation valueRelation includes or, and, not, and so on.
     * @param slots    数据槽位
     * @param <T>      数据槽位类型
     * @return slot after applied by relation valueRelation.
     */
    private static <T> Slot<T> relationApply(ValueRelation relation, List<Slot<T>> slots) {

        // Builds a text expression from the slots first, then merges their values; the expression
        // is kept on the result so that nested combinations can add parentheses.
        String expression = "";
        // A single negated slot: "!x" for a plain slot, "!(expr)" when the slot already has a
        // relation, so that a compound expression is negated as a whole.
        if (relation == ValueRelation.not && slots.size() == 1) {
            Slot<T> s = slots.get(0);
            // A slot's own expression is used if it has one; otherwise the text of s.value() is
            // used.
            String sExpression = s.getExpression().isPresent() ? s.getExpression().get() : s.value().toString();
            if (s.getRelation().isPresent()) {
                expression = "!(" + sExpression + ")";
            } else {
                expression = "!" + sExpression;
            }

        } else if (relation == ValueRelation.not) {
            for (int i = 0; i < slots.size(); i++) {
                Slot<T> s = slots.get(i);
                if (i != 0) {
                    expression += "&";
                }
                String sExpression = s.getExpression().isPresent() ? s.getExpression().get() : s.value().toString();
                expression += s.getRelation().isPresent() ? "!(" + sExpression + ")" : "!" + sExpression;
            }
        } else {
            for (int i = 0; i < slots.size(); i++) {
                Slot<T> s = slots.get(i);
                if (i != 0) {
                    // Slots are joined by the relation's name. A compound operand is put in
                    // parentheses unless its relation is not, since the not branches above already
                    // put "!(...)" around their own operands.
                    expression += relation.getName();
                }
                String sExpression = s.getExpression().isPresent() ? s.getExpression().get() : s.value().toString();
                if (s.getRelation().isPresent() && (s.getRelation().get() != ValueRelation.not)) {
                    sExpression = "(" + sExpression + ")";
                }
                expression += sExpression;
            }
        }

        // Values and resolutions are concatenated in argument order; duplicates are kept.
        List<T> result = new ArrayList<>();
        List<Resolution> resolutions = new ArrayList<>();
        for (Slot<T> s : slots) {
            result.addAll(s.getValues());
            if (s.getResolution().isPresent()) {
                resolutions.addAll(s.getResolution().get());
            }
        }
        Slot<T> resultS = new Slot<>(result);
        if (!resolutions.isEmpty()) {
            resultS.setResolution(Optional.of(resolutions));
        }
        // expression
        resultS.setRelation(Optional.of(relation));
        resultS.setExpression(Optional.of(expression));
        return resultS;
    }

    /**
     * set type info for slot info.
     */
    private static void setTypeInfo(SlotInfo info, Class<?> valueType) {
        // Enum types report the type "enum" and their constant names. A GeneralType reports
        // "Miai.<SimpleName>" and the constants of its first enum-typed declared field, if it has
        // one. Any other type reports only its simple name, with no values set.
        if (Enum.class.isAssignableFrom(valueType)) {
            info.setType("enum")
                    .setValues(getEnumValues(valueType));
        } else if (GeneralType.class.isAssignableFrom(valueType)) {
            info.setType("Miai." + valueType.getSimpleName());
            for (Field declaredField : valueType.getDeclaredFields()) {
                if (Enum.class.isAssignableFrom(declaredField.getType())) {
                    info.setValues(getEnumValues(declaredField.getType()));
                    break;
                }
            }
        } else {
            info.setType(valueType.getSimpleName());
        }
    }

    /**
     * according to input intent name, split into info slots.
     */
    public static List<SlotInfo> slots(String intentId) {
        // The given id is normalized through ActionName.newInstance(...).intentName() before the
        // registry lookup; an unknown name throws IllegalArgumentException.
        Optional<action.ActionName> actionNameOpt = ActionFormatRegistry
                .findActionName(action.ActionName.newInstance(intentId).intentName());
        if (!actionNameOpt.isPresent()) {
            throw new IllegalArgumentException("intention name is illegal.");
        }
        action.ActionName name = actionNameOpt.get();
        List<SlotInfo> result = new ArrayList<>();
        for (Pair2<String, action.EntityName> entityWithName : name.getEntities()) {
            String entityFieldName = entityWithName.getKey();
            action.EntityName entityName = entityWithName.getValue();
            // An entity with a property contributes slots twice. Slots of class "<Name>.<prop>"
            // are named "<field>.<prop>.<slot>", and slots of "IntentionEntity.<Name>" are named
            // "<field>.<slot>". Example: field "to", entity "X", prop "p" and slot "city" give
            // "to.p.city".
            if (entityName.getProp().isPresent()) {
                List<SlotInfo> slotsInfo = getSlotsInfo(
                        mapping.findClass(combine(entityName.getName(),
                                entityName.getProp().get())));
                for (SlotInfo info : slotsInfo) {
                    info.setName(combine(entityFieldName,
                            entityName.getProp().get(), info.getName()));
                    result.add(info);
                }
            }
            // Every entity contributes the slots of its IntentionEntity class, whether or not it
            // has a property.
            Class<?> clazz = mapping.findClass(combine("IntentionEntity",
                        entityName.getName()));
            List<SlotInfo> slotsInfo = getSlotsInfo(clazz);
            for (SlotInfo info : slotsInfo) {
                info.setName(combine(entityFieldName, info.getName()));
                result.add(info);
            }

            clazz.getDeclaredFields();
        }
        return result;
    }

    /**
     * write object into json string.
     */
    public static String toJsonString(Object entity, boolean pretty) {
        return toJsonStringImpl(objectMapper, entity, pretty);
    }

    public static String toJsonStringAllowNull(Object entity, boolean pretty) {
        return toJsonStringImpl(objectMapperAllowNull, entity, pretty);
    }

    @SneakyThrows
    private static String toJsonStringImpl(ObjectMapper jsonCodec, Object entity, boolean pretty) {
        // The indenting writer is used only for this call; the shared mapper's settings stay
        // unchanged.
        if (pretty) {
            return jsonCodec
                    .writer(SerializationFeature.INDENT_OUTPUT)
                    .writeValueAsString(entity);
        } else {
            return jsonCodec
                    .writeValueAsString(entity);
        }
    }

    /**
     * write IntentionAction into json node.
     */
    public static JsonNode writeAction(IntentionAction action) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The key is the runtime class's simple name, and the found class must declare a static
        // write whose parameter type is exactly that class.
        String simpleName = action.getClass().getSimpleName();
        Class<?> miaiClass = mapping.findClass(simpleName);
        Method method = miaiClass.getDeclaredMethod("write", miaiClass);
        return (JsonNode) method.invoke(null, action);
    }

    /**
     * write DialogTask into json node.
     */
    public static JsonNode writeDialogTask(DialogTask task)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = objectMapper.createObjectNode();
        node.set("name", toJsonNode(task.getName()));
        node.set("action", toJsonNode(task.getAction()));
        // Slots that are still a raw JsonNode (as readDialogTask leaves them) are put in as they
        // are; anything else must be an EntityType, which is written with a type-name prefix.
        if (task.getSlots() instanceof JsonNode) {
            node.set("slots", (JsonNode) task.getSlots());
        } else {
            node.set("slots", writeEntityType((EntityType) task.getSlots()));
        }
        if (task.getError_type().isPresent()) {
            node.set("error_type", toJsonNode(task.getError_type().get()));
        }
        // focus_slots is always written, unlike error_type, which is written only when present.
        node.set("focus_slots", toJsonNode(task.getFocus_slots()));
        return node;
    }

    /**
     * write EntityType into json node.
     */
    public static <T extends EntityType> JsonNode writeEntityType(T entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // if entity is union type, write with <propName>.<entityName>
        String entityClassName = entity.getClass().getCanonicalName();

        // Finds the first uppercase character in the canonical name, which is taken as the start
        // of the class part after the package. Example: "a.b.Foo.Bar" gives start 4 and the key
        // "Foo.Bar".
        int start = 0;
        for (int i = 0; i < entityClassName.length(); i++) {
            if (entityClassName.charAt(i) >= 'A' && entityClassName.charAt(i) <= 'Z') {
                start = i;
                break;
            }
        }
        // The "general" class has no uppercase letter, so start stays 0 and the key is the whole
        // name; it is shortened to "general" here.
        entityClassName = (entityClassName.equals("com.xiaomi.ai.api.intent.general")
                ? "general" : entityClassName).substring(start);
        Class<?> miaiClass = mapping.findClass(entityClassName);
        Method method = miaiClass.getDeclaredMethod("write", miaiClass);
        JsonNode node = (JsonNode) method.invoke(null, entity);
        // The written fields are prefixed with the entity's simple name: {"name": v} becomes
        // {"Bar.name": v}.
        return writeWrapName(node, entity.getClass().getSimpleName());
    }

    /**
     * write Intention into json node.
     */
    public static <S> JsonNode writeIntention(Intention<S> intention)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = objectMapper.createObjectNode();
        node.set("id", toJsonNode(intention.getId()));
        node.set("name", toJsonNode(intention.getName()));
        node.set("category", toJsonNode(intention.getCategory()));
        node.set("sub_category", toJsonNode(intention.getSubCategory()));
        node.set("info", toJsonNode(intention.getInfo()));
        if (intention.getTask().isPresent()) {
            node.set("task", intention.getTask().get());
        }
        ObjectNode slots;
        S obj = intention.getSlots();
        // A raw JsonNode is used directly, so the "name" fields added below are written into the
        // intention's own slots node, and that node must be an object.
        if (obj instanceof JsonNode) {
            slots = (ObjectNode) obj;
        } else {
            // A typed slots object is written only if the intention name is registered; otherwise
            // writing fails with IllegalArgumentException.
            Optional<action.ActionName> actionNameOpt = ActionFormatRegistry
                    .findActionName(intention.getName());
            if (!actionNameOpt.isPresent()) {
                throw new IllegalArgumentException(String.format("intent %s is not supported to write.",
                        intention.getName()));
            }
            slots = (ObjectNode) writeAction((IntentionAction) obj);
        }
        Iterator<Map.Entry<String, JsonNode>> fields = slots.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> pair = fields.next();
            // Each slot must be an object node. Its map key is copied into a "name" field, so
            // {"city": {...}} gains "name": "city".
            ObjectNode slot = (ObjectNode) pair.getValue();
            slot.put("name", pair.getKey());
            slots.set(pair.getKey(), slot);
        }
        node.set("slots", slots);
        return node;
    }

    /**
     * write IntentionEntity into json node.
     */
    public static <T extends EntityType> JsonNode writeIntentionEntity(IntentionEntity<T, general> entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String simpleName = entity.getClass().getSimpleName();
        Class<?> miaiClass = mapping.findClass("IntentionEntity." + simpleName);
        Method method = miaiClass.getDeclaredMethod("write", miaiClass);
        return (JsonNode) method.invoke(null, entity);
    }

    /**
     * write IntentsWithRelation to json node.
     */
    public static JsonNode writeIntentsWithRelation(IntentsWithRelation entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Mirrors readIntentsWithRelation: all intentions are written first, then one relation
        // tree that refers to them by id.
        ObjectNode node = objectMapper.createObjectNode();
        ArrayNode intentsNode = objectMapper.createArrayNode();
        for (Intention intention : entity.intents()) {
            intentsNode.add(writeIntention(intention));
        }
        node.set("intentions", intentsNode);
        node.set("relation", writeRelation(entity));
        return node;
    }

    protected static JsonNode writeRelation(IntentsWithRelation entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = objectMapper.createObjectNode();
        // Each relation kind becomes an object with a single key: "intent" with the id (plus
        // "executor" when present), "or", or "andthen". These are the keys readRelation expects.
        if (entity instanceof SelfRelation) {
            SelfRelation selfRelation = (SelfRelation) entity;
            node.put("intent", selfRelation.getIntent().getId());
            if (selfRelation.getExecutor().isPresent()) {
                node.set("executor", writeSlot(selfRelation.getExecutor().get()));
            }
        } else if (entity instanceof OrRelation) {
            ArrayNode orNode = objectMapper.createArrayNode();
            for (SelfRelation selfRelation : ((OrRelation) entity).getSelfRelations()) {
                orNode.add(writeRelation(selfRelation));
            }
            node.set("or", orNode);
        } else if (entity instanceof AndThenRelation) {
            ArrayNode andthenNode = objectMapper.createArrayNode();
            for (IntentsWithRelation intentsWithRelation : ((AndThenRelation) entity).getRelations()) {
                andthenNode.add(writeRelation(intentsWithRelation));
            }
            node.set("andthen", andthenNode);
        } else {
            throw new IllegalArgumentException(
                    "unsupported relation intention, you should update spec version.");
        }
        return node;
    }

    /**
     * write value into json node.
     */
    public static <T> ObjectNode writeSlot(Slot<T> slot)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = objectMapper.createObjectNode();
        // The kind of the first value (slot.value()) decides how every value in the list is
        // written.
        if (slot.value() instanceof GeneralType) {
            ArrayNode valuesNode = objectMapper.createArrayNode();
            for (GeneralType g : (List<GeneralType>) slot.getValues()) {
                // General-type values are written as their toString text.
                valuesNode.add(writeMiai(g));
            }
            node.set("values", valuesNode);
        } else if (slot.value() instanceof Enumeration) {
            Class<?> miaiClass = mapping.findClass("Enum." + slot.value().getClass().getSimpleName());
            if (miaiClass != null) {
                ArrayNode valuesNode = objectMapper.createArrayNode();
                for (T val : slot.getValues()) {
                    Method method = miaiClass.getDeclaredMethod("read", JsonNode.class);
                    JsonNode obj = (JsonNode) method.invoke(null, val);
                    valuesNode.add(obj);
                }
                node.set("values", valuesNode);
            } else {
                node.set("values", toJsonNode(slot.getValues()));
            }
        } else if (slot.value() instanceof IntentExecutor) {
            ArrayNode valuesNode = objectMapper.createArrayNode();
            for (IntentExecutor g : (List<IntentExecutor>) slot.getValues()) {
                valuesNode.add(IntentExecutor.write(g));
            }
            node.set("values", valuesNode);
        } else {
            // Values of any other type are converted by the default mapper.
            node.set("values", toJsonNode(slot.getValues()));
        }

        if (slot.getResolution().isPresent()) {
            node.set("resolution", toJsonNode(slot.getResolution()));
        }
        if (slot.getRelation().isPresent()) {
            // The relation is written by name, which readSlot passes to ValueRelation.find.
            node.set("relation", toJsonNode(slot.getRelation().get().getName()));
        }

        if (slot.getExpression().isPresent()) {
            node.set("expression", toJsonNode(slot.getExpression()));
        }

        if (slot.getScores().isPresent()) {
            node.set("scores", toJsonNode(slot.getScores()));
        }

        if (slot.getHits().isPresent()) {
            node.set("hits", toJsonNode(slot.getHits()));
        }
        return node;
    }

    /**
     * write miai json node to tagged union json node.
     */
    public static JsonNode writeWrapName(JsonNode node, String prop) {
        // Inverse of readWrapName: every key gets the prefix and a dot, so with prop "plt" the key
        // "name" becomes "plt.name".
        ObjectNode result = objectMapper.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            result.set(prop + "." + field.getKey(), field.getValue());
        }
        return result;
    }

    /**
     * 根据json node 反序列化为intent.
     *
     * @param node intent的json节点
     * @param <S>  slots类型
     * @return 返回反序列化后的intent.
     */
    public static <S> Intention<S> readIntention(JsonNode node) {
        String id = fromJsonNode(node.get("id"), String.class);
        String name = fromJsonNode(node.get("name"), String.class);
        // Slots stay an untyped JsonNode, cast to S without checking; typed slots can be produced
        // later from this node.
        JsonNode slots = fromJsonNode(node.get("slots"), JsonNode.class);
        String category = fromJsonNode(node.get("category"), String.class);
        String subCategory = fromJsonNode(node.get("sub_category"), String.class);
        IntentionInfo intentionInfo = IntentionInfo
                .read(node.get("info"));
        Intention<S> intention = new Intention<>(name, intentionInfo, (S) slots, category, subCategory, id);
        if (node.has("task")) {
            // The task is kept as the raw JSON node, which writeIntention puts back without
            // change.
            intention.setTask(Optional.ofNullable(node.get("task")));
        }
        return intention;
    }

    /**
     * serialize entity to json string.
     */
    @SneakyThrows
    public static String toJsonString(Object pojo) {
        return objectMapper.writeValueAsString(pojo);
    }

    @SneakyThrows
    public static String toJsonStringAllowNull(Object pojo) {
        return objectMapperAllowNull.writeValueAsString(pojo);
    }

    @SneakyThrows
    public static IntentsWithRelation readIntentsWithRelation(String json)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Parses the string with the default mapper and delegates to the node-based overload.
        return readIntentsWithRelation(getObjectMapper().readTree(json));

    }

    /**
     * Combines slots under the or relation; see relationApply for the expression and the merged
     * values.
     */
    public static <T> Slot<T> or(Slot<T>... slots) {
        return relationApply(ValueRelation.or, Arrays.asList(slots));
    }

    public static <T> Slot<T> and(Slot<T>... slots) {
        return relationApply(ValueRelation.and, Arrays.asList(slots));
    }

    /**
     * compose intents with andthen relation.
     */
    public static AndThenRelation andThen(IntentsWithRelation... relations) {
        // Flattens nested and-then relations first, so composing step by step yields one flat
        // sequence.
        return new AndThenRelation(flatten(relations));
    }

    @SneakyThrows
    public static <T> T fromJsonNode(JsonNode jsonNode, Class<T> clazz) {
        // Uses the default mapper, so unknown properties are ignored and checked binding errors
        // propagate undeclared.
        return objectMapper.treeToValue(jsonNode, clazz);
    }

    @SneakyThrows
    public static <T> T fromJsonString(String jsonString, Class<T> clazz) {
        return objectMapper.readValue(jsonString, clazz);
    }

    public static ObjectMapper getObjectMapper() {
        // Returns the shared instance, so any configuration applied by a caller affects every
        // method here.
        return objectMapper;
    }

    public static <T> Slot<T> not(Slot<T>... slots) {
        // With one slot, the result is that slot negated; with several, each is negated and the
        // results are joined with "&".
        return relationApply(ValueRelation.not, Arrays.asList(slots));
    }

    public static <T extends JsonNode> T toJsonNode(Object pojo) {
        // The result is cast to whatever JsonNode subtype the caller expects; a mismatch surfaces
        // as ClassCastException at the call site.
        return objectMapper.valueToTree(pojo);
    }

    public static <T extends JsonNode> T toJsonNodeAllowNull(Object pojo) {
        return objectMapperAllowNull.valueToTree(pojo);
    }

    private static <T extends GeneralType<?>> String writeMiai(T entity) {
        // The text form of the value is what writeSlot stores for general types.
        return entity.toString();
    }

    /**
     * Rethrows the given throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without being
        // declared; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
