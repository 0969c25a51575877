/*
 * Holds names and counts for one category as public fields with no logic. Counts default to 0 and
 * names to null until a caller fills them.
 */
package com.xiaomi.ai.houyi.lingxi.model;

public class TotalCategoryInfo {
    public long       id;
    public String     categoryName;
    public String     categoryNameCn;
    public int        categoryNum;
    public int        subCategoryNum;
    public int        sceneNum;
    public int        subTopicNum;
    public int        onlineTopicNum;
}
