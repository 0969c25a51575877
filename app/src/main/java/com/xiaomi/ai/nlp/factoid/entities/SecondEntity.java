package com.xiaomi.ai.nlp.factoid.entities;

import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTime;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.GrainType;

/**
 * A second span. It is reported with DURATION as its date type and SECOND as its grain.
 */
public class SecondEntity extends DateTimeUnitEntity {
    private int secondNumber;

    public SecondEntity(int begin, int end, String text, DateTime start, DateTime end2) {
        super(begin, end, text, start, end2);
        this.setDateType(DateType.DURATION);
        this.setGrainType(GrainType.SECOND);
    }

    public void setSecondNumber(int secondNumber) {
        this.secondNumber = secondNumber;
    }

    public int getSecondNumber() {
        return secondNumber;
    }

    @Override
    public String getEntityTag() {
        return entityTag;
    }

    private static final String entityTag = "<Second>";
}
