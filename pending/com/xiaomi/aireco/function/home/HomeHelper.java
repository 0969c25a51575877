/*
 * Builds the intent for a system permission declaration dialog. The dialog shows the app's purpose
 * text, the policy and agreement links, and the runtime permissions requested, each with its
 * description.
 */
package com.xiaomi.aireco.function.home;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.aireco.main.R;
import com.xiaomi.aireco.utils.UIHelper;

/**
 *  Home页
 */
public class HomeHelper {
    /**
     * 获取cta弹窗intent
     *
     * @param context 环境
     */
    public static Intent getCtaIntent(Context context) {
        Intent intent = new Intent("miui.intent.action.SYSTEM_PERMISSION_DECLARE_NEW");
        intent.putExtra("all_purpose", UIHelper.getString(R.string.start_position_content));
        intent.putExtra("use_network", true);
        intent.putExtra("privacy_policy", "https://privacy.example/policy/zh_CN/");
        intent.putExtra("user_agreement", "https://agreement.example/land/agreement.html");
        intent.putExtra("mandatory_permission", true); // 强制同意协议
        // runtime_perm and runtime_perm_desc are matched by index, so entry i of each must
        // describe the same permission. Adding a permission means adding its description at the
        // same position.
        String[] runtimePerm = {"android.permission-group.LOCATION", "android.permission.GET_ACCOUNTS",
                "com.android.permission.GET_INSTALLED_APPS"};
        intent.putExtra("runtime_perm", runtimePerm);
        String[] runtimePermDesc = {UIHelper.getString(R.string.start_position), UIHelper.getString(R.string.get_accounts),
                UIHelper.getString(R.string.request_application_data_list_cta_hint)};
        intent.putExtra("runtime_perm_desc", runtimePermDesc);
        intent.putExtra("optional_perm_desc", UIHelper.getString(R.string.optional_perm_desc));
        // Setting the package limits delivery to that one app rather than any app that handles the
        // action.
        intent.setPackage("com.miui.securitycenter");
        return intent;
    }

}
