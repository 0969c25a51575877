/*
 * Groups plain data holders, each marked DomainType, with no logic beyond constructors, getters
 * and setters. Individual is the root record: it carries scalar fields plus a list of KgImage
 * entries and a list of InfoBox entries, and each InfoBox in turn lists BoxValue entries.
 * Relation, RelationEntity, Lexicon and SemanticInfo stand alone. Fields marked @Required are set
 * through constructors or plain setters, while the rest sit in Optional wrappers that start absent
 * and become present only when their setter runs. Every setter returns the same instance so calls
 * can be chained.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;

import java.util.List;

import com.xiaomi.common.Optional;

public class Knowledge {


    /**
     * Pair of required strings; the no-arg constructor leaves both null until the setters fill
     * them.
     */
    public static class SemanticInfo implements DomainType {
    
        @Required
        private String clause_category;
    
        @Required
        private String debug;
    
        /**
         * Sets both required strings at once, the same as the no-arg constructor followed by
         * setClauseCategory and setDebug.
         */
        public SemanticInfo(String clause_category, String debug) {
        
            this.clause_category = clause_category;
            this.debug = debug;
        }
    
        public SemanticInfo() {}
    
        @Required
        public String getClauseCategory() {
            return this.clause_category;
        }
    
        @Required
        public String getDebug() {
            return this.debug;
        }
    
        @Required
        public SemanticInfo setClauseCategory(String v) {
            this.clause_category = v;
            return this;
        }
    
        @Required
        public SemanticInfo setDebug(String v) {
            this.debug = v;
            return this;
        }
    }



    /**
     * Holds one required identifier string and nothing else.
     */
    public static class RelationEntity implements DomainType {
    
        @Required
        private String sid;
    
        public RelationEntity(String sid) {
        
            this.sid = sid;
        }
    
        public RelationEntity() {}
    
        @Required
        public String getSid() {
            return this.sid;
        }
    
        @Required
        public RelationEntity setSid(String v) {
            this.sid = v;
            return this;
        }
    }



    /**
     * Subject, relation and object strings stored as one triple; the constructor takes them in
     * that order, so swapped arguments silently swap the roles.
     */
    public static class Relation implements DomainType {
    
        @Required
        private String subject;
    
        @Required
        private String relation;
    
        @Required
        private String object;
    
        public Relation(String subject, String relation, String object) {
        
            this.subject = subject;
            this.relation = relation;
            this.object = object;
        }
    
        /**
         * Leaves all three strings null; the three setters must run before the triple is complete.
         */
        public Relation() {}
    
        @Required
        public String getObject() {
            return this.object;
        }
    
        @Required
        public String getRelation() {
            return this.relation;
        }
    
        @Required
        public String getSubject() {
            return this.subject;
        }
    
        @Required
        public Relation setObject(String v) {
            this.object = v;
            return this;
        }
    
        @Required
        public Relation setRelation(String v) {
            this.relation = v;
            return this;
        }
    
        @Required
        public Relation setSubject(String v) {
            this.subject = v;
            return this;
        }
    }



    /**
     * Links a lexeme string to a target string; both are required and start null with the no-arg
     * constructor.
     */
    public static class Lexicon implements DomainType {
    
        @Required
        private String lexeme;
    
        @Required
        private String target;
    
        public Lexicon(String lexeme, String target) {
        
            this.lexeme = lexeme;
            this.target = target;
        }
    
        public Lexicon() {}
    
        @Required
        public String getLexeme() {
            return this.lexeme;
        }
    
        @Required
        public String getTarget() {
            return this.target;
        }
    
        @Required
        public Lexicon setLexeme(String v) {
            this.lexeme = v;
            return this;
        }
    
        @Required
        public Lexicon setTarget(String v) {
            this.target = v;
            return this;
        }
    }



    /**
     * Wraps a single image string so Individual can hold a list of them.
     */
    public static class KgImage implements DomainType {
    
        @Required
        private String image;
    
        public KgImage(String image) {
        
            this.image = image;
        }
    
        public KgImage() {}
    
        @Required
        public String getImage() {
            return this.image;
        }
    
        @Required
        public KgImage setImage(String v) {
            this.image = v;
            return this;
        }
    }



    /**
     * One info-box row: a key, its keyId, and the list of BoxValue entries that belong to that
     * key.
     */
    public static class InfoBox implements DomainType {
    
        @Required
        private String key;
    
        /**
         * Assigned by reference in the constructor and setValue, so later changes to the caller's
         * list are visible here and the reverse.
         */
        @Required
        private List<BoxValue> value;
    
        @Required
        private String keyId;
    
        /**
         * The list comes second and keyId last, so two String arguments are split by the list.
         */
        public InfoBox(String key, List<BoxValue> value, String keyId) {
        
            this.key = key;
            this.value = value;
            this.keyId = keyId;
        }
    
        public InfoBox() {}
    
        @Required
        public String getKey() {
            return this.key;
        }
    
        @Required
        public String getKeyId() {
            return this.keyId;
        }
    
        @Required
        public List<BoxValue> getValue() {
            return this.value;
        }
    
        @Required
        public InfoBox setKey(String v) {
            this.key = v;
            return this;
        }
    
        @Required
        public InfoBox setKeyId(String v) {
            this.keyId = v;
            return this;
        }
    
        @Required
        public InfoBox setValue(List<BoxValue> v) {
            this.value = v;
            return this;
        }
    }



    /**
     * Root record: required id, label, popularity and summary, required image and info lists, and
     * seven optional fields for a description, a URL string and several string lists.
     */
    public static class Individual implements DomainType {
    
        @Required
        private String id;
    
        @Required
        private String label;
    
        /**
         * Primitive long, so an Individual built with the no-arg constructor reports popularity 0
         * rather than a missing value; only the full constructor or setPopularity change it.
         */
        @Required
        private long popularity;
    
        @Required
        private String summary;
    
        /**
         * Each optional field starts absent; its getter returns absent until the matching setter
         * wraps a value with Optional.of.
         */
        private Optional<String> desc = Optional.absent();
    
        private Optional<List<String>> domain = Optional.absent();
    
        private Optional<String> baidubaike_url = Optional.absent();
    
        private Optional<List<String>> synonym = Optional.absent();
    
        private Optional<List<String>> type = Optional.absent();
    
        private Optional<List<String>> newType = Optional.absent();
    
        private Optional<List<String>> tag = Optional.absent();
    
        /**
         * The no-arg constructor leaves both required lists null; only the full constructor or
         * setIMAGE and setINFO fill them.
         */
        @Required
        private List<KgImage> IMAGE;
    
        @Required
        private List<InfoBox> INFO;
    
        /**
         * Takes only the required fields; the seven optional ones stay absent and must be set
         * through their setters afterwards.
         */
        public Individual(String id, String label, long popularity, String summary, List<KgImage> IMAGE,
            List<InfoBox> INFO) {
        
            this.id = id;
            this.label = label;
            this.popularity = popularity;
            this.summary = summary;
            this.IMAGE = IMAGE;
            this.INFO = INFO;
        }
    
        public Individual() {}
    
        /**
         * Optional getters return the wrapper itself, so callers test isPresent before get, as the
         * write methods elsewhere in this package do.
         */
        public Optional<String> getBaidubaikeUrl() {
            return this.baidubaike_url;
        }
    
        public Optional<String> getDesc() {
            return this.desc;
        }
    
        public Optional<List<String>> getDomain() {
            return this.domain;
        }
    
        @Required
        public List<KgImage> getIMAGE() {
            return this.IMAGE;
        }
    
        @Required
        public List<InfoBox> getINFO() {
            return this.INFO;
        }
    
        @Required
        public String getId() {
            return this.id;
        }
    
        @Required
        public String getLabel() {
            return this.label;
        }
    
        public Optional<List<String>> getNewType() {
            return this.newType;
        }
    
        @Required
        public long getPopularity() {
            return this.popularity;
        }
    
        @Required
        public String getSummary() {
            return this.summary;
        }
    
        public Optional<List<String>> getSynonym() {
            return this.synonym;
        }
    
        public Optional<List<String>> getTag() {
            return this.tag;
        }
    
        public Optional<List<String>> getType() {
            return this.type;
        }
    
        /**
         * Each optional setter replaces any earlier value rather than merging, and no method here
         * makes a field absent again once set.
         */
        public Individual setBaidubaikeUrl(String v) {
            this.baidubaike_url = Optional.of(v);
            return this;
        }
    
        public Individual setDesc(String v) {
            this.desc = Optional.of(v);
            return this;
        }
    
        public Individual setDomain(List<String> v) {
            this.domain = Optional.of(v);
            return this;
        }
    
        /**
         * Replaces the whole list reference held by this record; the entries of the old list are
         * not merged in.
         */
        @Required
        public Individual setIMAGE(List<KgImage> v) {
            this.IMAGE = v;
            return this;
        }
    
        @Required
        public Individual setINFO(List<InfoBox> v) {
            this.INFO = v;
            return this;
        }
    
        @Required
        public Individual setId(String v) {
            this.id = v;
            return this;
        }
    
        @Required
        public Individual setLabel(String v) {
            this.label = v;
            return this;
        }
    
        public Individual setNewType(List<String> v) {
            this.newType = Optional.of(v);
            return this;
        }
    
        @Required
        public Individual setPopularity(long v) {
            this.popularity = v;
            return this;
        }
    
        @Required
        public Individual setSummary(String v) {
            this.summary = v;
            return this;
        }
    
        public Individual setSynonym(List<String> v) {
            this.synonym = Optional.of(v);
            return this;
        }
    
        public Individual setTag(List<String> v) {
            this.tag = Optional.of(v);
            return this;
        }
    
        public Individual setType(List<String> v) {
            this.type = Optional.of(v);
            return this;
        }
    }



    /**
     * One value in an info-box row: a required object string plus optional extras such as a
     * confidence, role and source lists, and actor or image strings.
     */
    public static class BoxValue implements DomainType {
    
        @Required
        private String object;
    
        /**
         * Holds a boxed Double; setConfidence takes a primitive double, which autoboxing wraps
         * before Optional.of.
         */
        private Optional<Double> confidence = Optional.absent();
    
        private Optional<String> target = Optional.absent();
    
        private Optional<List<String>> src = Optional.absent();
    
        private Optional<List<String>> role = Optional.absent();
    
        private Optional<String> introduction = Optional.absent();
    
        private Optional<String> actor = Optional.absent();
    
        private Optional<String> image = Optional.absent();
    
        /**
         * Sets only object; all seven optional fields start absent.
         */
        public BoxValue(String object) {
        
            this.object = object;
        }
    
        public BoxValue() {}
    
        public Optional<String> getActor() {
            return this.actor;
        }
    
        public Optional<Double> getConfidence() {
            return this.confidence;
        }
    
        public Optional<String> getImage() {
            return this.image;
        }
    
        public Optional<String> getIntroduction() {
            return this.introduction;
        }
    
        @Required
        public String getObject() {
            return this.object;
        }
    
        public Optional<List<String>> getRole() {
            return this.role;
        }
    
        public Optional<List<String>> getSrc() {
            return this.src;
        }
    
        public Optional<String> getTarget() {
            return this.target;
        }
    
        public BoxValue setActor(String v) {
            this.actor = Optional.of(v);
            return this;
        }
    
        public BoxValue setConfidence(double v) {
            this.confidence = Optional.of(v);
            return this;
        }
    
        public BoxValue setImage(String v) {
            this.image = Optional.of(v);
            return this;
        }
    
        public BoxValue setIntroduction(String v) {
            this.introduction = Optional.of(v);
            return this;
        }
    
        @Required
        public BoxValue setObject(String v) {
            this.object = v;
            return this;
        }
    
        public BoxValue setRole(List<String> v) {
            this.role = Optional.of(v);
            return this;
        }
    
        public BoxValue setSrc(List<String> v) {
            this.src = Optional.of(v);
            return this;
        }
    
        public BoxValue setTarget(String v) {
            this.target = Optional.of(v);
            return this;
        }
    }

}
