/*
 * Builds an SQL condition string for user search from role, user name and status. toString adds a
 * clause only for set values and joins the clauses with " AND ".
 */
package com.xiaomi.ai.houyi.lingxi.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserSearchParams {

    int roleId;
    String userName;
    int status;

    /**
     * A roleId of 0 or less and a status below 0 mean "no filter" for those fields. A status of 0
     * still filters.
     */
    public UserSearchParams(int roleId, String userName, int status) {
        this.roleId = roleId;
        this.userName = userName;
        this.status = status;
    }

    // 转义SQL字符串字面量中的反斜杠和单引号
    private static String escape(String value) {
        // Doubles backslashes and then single quotes, so a'b becomes a''b.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    @Override
    public String toString() {
        List<String> querys = new ArrayList<>();

        if(roleId > 0) {
            querys.add("role_id = " + roleId);
        }
        if(StringUtils.isNotEmpty(userName)) {
            querys.add("user_name LIKE '%" + escape(userName) + "%'");
        }
        if (status >= 0) {
            querys.add("status = " + status);
        }
        // roleId 2, userName "li" and status 1 give "role_id = 2 AND user_name LIKE '%li%' AND
        // status = 1". roleId 0, an empty name and status -1 give "".
        return StringUtils.join(querys, " AND ");
    }
}
