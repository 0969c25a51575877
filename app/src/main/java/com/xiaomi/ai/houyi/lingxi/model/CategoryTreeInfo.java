/*
 * Recursive node holding a name pair and a list of child nodes.
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.util.List;

public class CategoryTreeInfo {
    public String name;
    public String nameCn;
    public List<CategoryTreeInfo> child;
}
