/*
 * Holds a label id, its name and a value, read through getters; the package-private no-argument
 * constructor builds the shared prototype.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleLabelInfo {
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleLabelInfo.class);

    public static final SimpleLabelInfo prototype = new SimpleLabelInfo();

    public Long label;
    public String labelName;
    /**
     * Only value has a default; the no-argument form leaves label and labelName null.
     */
    public String value = "";

    public SimpleLabelInfo(Long label, String lableName, String value){
        this.label = label;
        this.labelName = lableName;
        this.value = value;
    }

    SimpleLabelInfo(){}

    public Long getLabel(){
        return this.label;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public String getValue(){
        return this.value;
    }
}
