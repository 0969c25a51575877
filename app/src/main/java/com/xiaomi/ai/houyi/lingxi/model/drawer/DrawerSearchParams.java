/*
 * Turns optional drawer filters into a SQL condition text joined by AND, for use in a query's
 * WHERE part. Each id, text filter or status value can add one condition, and the text values pass
 * through escape before being quoted.
 */
package com.xiaomi.ai.houyi.lingxi.model.drawer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DrawerSearchParams {
    Long id;
    String name;
    String category;
    String subCategory;
    String domain;
    String cardType;
    int status;

    public DrawerSearchParams(Long id, String name, String category, String subCategory, String domain,
                              String cardType, int status) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.subCategory = subCategory;
        this.domain = domain;
        this.cardType = cardType;
        this.status = status;
    }

    // Escapes backslashes and single quotes so a value stays inside its SQL string literal
    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Returns "" when no filter applies, for example id null, all strings empty and status -1.
     */
    @Override
    public String toString() {
        List<String> conds = new ArrayList<>();
        // A null, zero or negative id adds no condition.
        if (id != null && id > 0) {
            conds.add("id = " + id);
        }
        if (StringUtils.isNotEmpty(name)) {
            // Matches the name as a substring; with name "ab" the condition is name like '%ab%'.
            conds.add("name like '%" + escape(name) + "%'");
        }
        if (StringUtils.isNotEmpty(category)) {
            conds.add("category = '" + escape(category) + "'");
        }
        if (StringUtils.isNotEmpty(subCategory)) {
            conds.add("sub_category = '" + escape(subCategory) + "'");
        }
        if (StringUtils.isNotEmpty(domain)) {
            conds.add("domain = '" + escape(domain) + "'");
        }
        if (StringUtils.isNotEmpty(cardType)) {
            conds.add("card_type = '" + escape(cardType) + "'");
        }
        // status 0 keeps undeployed rows (deploy_status '0'), any positive value keeps the rest,
        // and a negative value leaves deploy status unfiltered.
        if (status == 0) {
            conds.add("deploy_status = '0'");
        } else if (status > 0) {
            conds.add("deploy_status != '0'");
        }
        return StringUtils.join(conds, " AND ");
    }
}
