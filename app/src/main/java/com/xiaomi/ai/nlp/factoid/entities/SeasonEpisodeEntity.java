/*
 * A whole-number season or episode value with no range. The slot defaults to "episode" and becomes
 * "season" only when setType receives Season.
 */
package com.xiaomi.ai.nlp.factoid.entities;

public class SeasonEpisodeEntity extends NumberBasedEntity {
    private static final String entityTag = "<SeasonEpisode>";

    private Type type;

    public enum Type {
        Season,
        Episode
    }

    public SeasonEpisodeEntity(int begin, int end, String text, double value) {
        super(begin, end, text, value, value, true, false);
        setSlot("episode");
    }

    @Override
    public String getEntityTag() {
        return entityTag;
    }

    /**
     * Passing Episode after Season leaves the slot at "season".
     */
    public void setType(Type type) {
        this.type = type;
        if (this.type == Type.Season) {
            setSlot("season");
        }
    }
}
