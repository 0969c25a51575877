/*
 * Parses and prints action names shaped like category.subCategory.action<key@entity[prop],...>.
 * ActionName.newInstance(String) splits such text with two regular expressions. The two-argument
 * newInstance builds the bracketed intent text and asks ActionFormatRegistry for a full name,
 * falling back to empty category parts. EntityName pairs an entity name with an optional property.
 */
package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.lunar.Pair2;
import com.xiaomi.common.Optional;

public class action {

    public static class ActionName {
        private String action;
        private String category;
        private List<Pair2<String, EntityName>> entities;
        private String subCategory;

        public ActionName(String category, String subCategory, String action, List<Pair2<String, EntityName>> entities) {
            this.category = category;
            this.subCategory = subCategory;
            this.action = action;
            this.entities = entities;
        }

        /**
         * For "a.b.c<x@city[code], y@date>", group 1 is "a.b.c" and group 2 "x@city[code],
         * y@date". Each comma piece is trimmed and matched, giving x with city[code] and y with
         * date and a null property. The dotted part must split into exactly three pieces, so "a.b"
         * or "a.b.c.d" is rejected. find is used, so text outside the first match is ignored.
         */
        public static ActionName newInstance(String an) {
            List<Pair2<String, EntityName>> entities = new ArrayList<>();
            Matcher matcher = actonPattern.matcher(an);
            if (!matcher.find()) {
                throw new IllegalArgumentException("action name " + an + " is illegal");
            }
            for (String entityStr : matcher.group(2).split(",")) {
                Matcher entityMatcher = entityPattern.matcher(entityStr.trim());
                if (!entityMatcher.find()) {
                    System.out.println(entityStr.trim());
                }
                entities.add(Pair2.of(entityMatcher.group(1), new EntityName(entityMatcher.group(2), Optional.ofNullable(entityMatcher.group(3)))));
            }
            String[] actionParts = matcher.group(1).split("\\.");
            if (actionParts.length == 3) {
                return new ActionName(actionParts[0], actionParts[1], actionParts[2], entities);
            }
            throw new IllegalArgumentException("action name " + an + " is illegal");
        }

        /**
         * Looks up the text built by intent(); when the registry has no entry, returns an
         * ActionName with empty category and subCategory.
         */
        public static ActionName newInstance(String intentName, List<Pair2<String, EntityName>> entities) {
            Optional<ActionName> actionNameOptional = ActionFormatRegistry.findActionName(intent(intentName, entities));
            if (!actionNameOptional.isPresent()) {
                return new ActionName("", "", intentName, entities);
            }
            return actionNameOptional.get();
        }

        /**
         * Joins entities as key@entity with commas inside angle brackets; intent "play" with (x,
         * song[id]) gives "play<x@song[id]>", and no entities give "play<>".
         */
        private static String intent(String intentName, List<Pair2<String, EntityName>> entities) {
            StringBuilder builder = new StringBuilder();
            for (Pair2<String, EntityName> entity : entities) {
                if (!builder.toString().equals("")) {
                    builder.append(",");
                }
                builder.append(entity.getFirst());
                builder.append("@");
                builder.append(entity.getSecond().toString());
            }
            return intentName + "<" + builder + ">";
        }

        public String getAction() {
            return this.action;
        }

        public String getCategory() {
            return this.category;
        }

        public List<Pair2<String, EntityName>> getEntities() {
            return this.entities;
        }

        public String getSubCategory() {
            return this.subCategory;
        }

        public String intentName() {
            return intent(this.action, this.entities);
        }

        /**
         * With the registry fallback's empty parts this yields "..play<...>".
         */
        public String toString() {
            return this.category + "." + this.subCategory + "." + intent(this.action, this.entities);
        }

        /**
         * Groups: key, entity name, and the optional bracketed property, which is null when the
         * brackets are missing.
         */
        protected static Pattern entityPattern = Pattern.compile("([\\w]+)@([\\w]+)(?:\\[([\\w]+)\\])?");
        /**
         * Group 1 is the dotted action path; group 2 is everything inside the first <...>.
         */
        protected static Pattern actonPattern = Pattern.compile("([\\w\\.]+)<([^>]+)>");
    }

    public static class EntityName {
        private String name;
        private Optional<String> prop;

        public EntityName(String name, Optional<String> prop) {
            this.name = name;
            this.prop = prop;
        }

        public String getName() {
            return this.name;
        }

        public Optional<String> getProp() {
            return this.prop;
        }

        /**
         * Produces the entity@ text that entityPattern's second and third groups read back, e.g.
         * "city[code]" or "date".
         */
        public String toString() {
            if (this.prop.isPresent()) {
                return this.name + "[" + this.prop.get() + "]";
            }
            return this.name;
        }
    }
}
