package com.xiaomi.ai.api.intent;

/**
 * How the values of slots combined by IntentUtils.or/and/not relate. The name is the operator
 * that joins the operands in a slot's expression, e.g. "a|b", "a&b", "!a", and the form a slot's
 * "relation" is written in.
 */
public enum ValueRelation {
    or("|"),
    and("&"),
    not("!");

    private String name;

    ValueRelation(String name) {
        this.name = name;
    }

    /**
     * Returns null for a name that is no relation's.
     */
    public static ValueRelation find(String name) {
        for (ValueRelation relation : values()) {
            if (relation.name.equals(name)) {
                return relation;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
