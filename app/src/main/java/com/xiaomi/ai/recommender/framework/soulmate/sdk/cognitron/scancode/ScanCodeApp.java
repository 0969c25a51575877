/*
 * Keeps a fixed table of six launch descriptors: two package names, each paired with the code
 * names scan_code, payment_code and receipt_code, and each entry carrying display texts, a launch
 * intent string and two icon addresses. At class load the table feeds two sets of distinct package
 * names and code names. getScanCodeAppDesc checks a request against both sets, logs and returns
 * null on a miss, and otherwise returns the first table entry matching both names. ScanCodeAppDesc
 * is a value type made through its nested builder or rebuilt from JSON, and shortInfo exposes just
 * its code name and package.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.scancode;

import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import app.json.GsonHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import org.apache.commons.lang3.StringUtils;

public class ScanCodeApp {
    /**
     * Entries are searched in order and the first match wins, so a duplicate package and code pair
     * would hide the later entry. Intent strings are either a custom-scheme URI or Android's
     * intent: URI form ending in ;end.
     */
    private static final List<ScanCodeAppDesc> apps = Lists.newArrayList(new ScanCodeAppDesc[]{
            ScanCodeAppDesc.builder()
                    .packageName("com.eg.android.AlipayGphone")
                    .desc("scan_code")
                    .descCN("扫一扫")
                    .subText("支付宝扫码")
                    .intent("alipays://platformapi/startapp?appId=10000007&sourceId=vendorLeft&source=shortcut&showOthers=true&chInfo=ch_vendorLeft")
                    .smallIcon("https://static.example/ai_shortcut/zhifubao28x28-1.png")
                    .bigIcon("https://static.example/ai_shortcut/zhifubaochaoda.png")
                    .build(),
            ScanCodeAppDesc.builder()
                    .packageName("com.eg.android.AlipayGphone")
                    .desc("payment_code")
                    .descCN("付款码")
                    .subText("支付宝付款码")
                    .intent("alipays://platformapi/startapp?appId=20000056&chInfo=ch_vendorLeft")
                    .smallIcon("https://static.example/ai_shortcut/zhifubao28x28-1.png")
                    .bigIcon("https://static.example/ai_shortcut/zhifubaochaoda.png")
                    .build(),
            ScanCodeAppDesc.builder()
                    .packageName("com.eg.android.AlipayGphone")
                    .desc("receipt_code")
                    .descCN("收款码")
                    .subText("支付宝收款码")
                    .intent("alipays://platformapi/startapp?appId=20000123&chInfo=ch_vendor_left&sceneCode=KF_CHANGSHANG&shareUserId=SHARE_USER_ID&partnerId=ch_vendor_left&pikshemo=YES")
                    .smallIcon("https://static.example/ai_shortcut/zhifubao28x28-1.png")
                    .bigIcon("https://static.example/ai_shortcut/zhifubaochaoda.png")
                    .build(),
            ScanCodeAppDesc.builder()
                    .packageName("com.tencent.mm")
                    .desc("scan_code")
                    .descCN("扫一扫")
                    .subText("微信扫码")
                    .intent("intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10000000;package=com.tencent.mm;component=com.tencent.mm/.plugin.scanner.ui.BaseScanUI;end")
                    .smallIcon("https://static.example/ai_shortcut/weixin28X28.png")
                    .bigIcon("https://static.example/ai_shortcut/weixinchaoda.png")
                    .build(),
            ScanCodeAppDesc.builder()
                    .packageName("com.tencent.mm")
                    .desc("payment_code")
                    .descCN("付款码")
                    .subText("微信付款码")
                    .intent("intent:#Intent;launchFlags=0x10000000;component=com.tencent.mm/com.tencent.mm.plugin.offline.ui.WalletOfflineCoinPurseUI;i.key_entry_scene=2;end")
                    .smallIcon("https://static.example/ai_shortcut/weixin28X28.png")
                    .bigIcon("https://static.example/ai_shortcut/weixinchaoda.png")
                    .build(),
            ScanCodeAppDesc.builder()
                    .packageName("com.tencent.mm")
                    .desc("receipt_code")
                    .descCN("收款码")
                    .subText("微信扫收款码")
                    .intent("intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10000000;package=com.tencent.mm;component=com.tencent.mm/.plugin.collect.ui.CollectMainUI;end")
                    .smallIcon("https://static.example/ai_shortcut/weixin28X28.png")
                    .bigIcon("https://static.example/ai_shortcut/weixinchaoda.png")
                    .build()
    });
    /**
     * Static initializers run in textual order, so these two sets must stay below apps or they
     * would read a null list; both are computed once at class load.
     */
    public static final Set<String> allPackageNames = apps.stream().map(x -> x.packageName).collect(Collectors.toSet());
    /**
     * Holds three values with the current table.
     */
    public static final Set<String> allCodeNames = apps.stream().map(x -> x.desc).collect(Collectors.toSet());

    /**
     * Returns the descriptor for a package and code name, or logs an error and returns null when
     * either name is absent from the table.
     */
    public static ScanCodeAppDesc getScanCodeAppDesc(String packageName, String codeName) {
        if(!allPackageNames.contains(packageName) || !allCodeNames.contains(codeName)) {
            LogUtil.error("getScanCodeAppDesc error, packageName:{}, codeName:{}", packageName, codeName);
            return null;
        }

        // Passing both set checks implies a matching entry only because each package in the table
        // lists all three code names; an entry breaking that grid would let get(0) throw
        // IndexOutOfBoundsException on an empty list. Example: a known package with payment_code
        // filters to that package's payment entry, the second or fifth in the table.
        return apps.stream().filter(x -> StringUtils.equals(x.packageName, packageName) && StringUtils.equals(x.desc, codeName)).collect(Collectors.toList()).get(0);
    }

    /**
     * Describes one launch shortcut: code name (desc), display texts, package, intent string and
     * two icon addresses. Only getters are declared, so values are set by the builder or fromJson.
     */
    public static class ScanCodeAppDesc {

        private String desc;
        private String descCN;
        private String packageName;
        private String intent;
        private String bigIcon;
        private String smallIcon;
        private String subText;

        /**
         * Builds a new two-key map on each call, so callers may modify it freely; a field left
         * unset by the builder appears as a null value.
         */
        public Map<String, String> shortInfo() {
            Map<String, String> map = new HashMap<>();
            map.put("desc", desc);
            map.put("packageName", packageName);
            return map;
        }

        /**
         * Package-private, so outside code creates instances through builder() or fromJson.
         */
        ScanCodeAppDesc(String desc, String descCN, String packageName, String intent, String bigIcon, String smallIcon, String subText) {
            this.desc = desc;
            this.descCN = descCN;
            this.packageName = packageName;
            this.intent = intent;
            this.bigIcon = bigIcon;
            this.smallIcon = smallIcon;
            this.subText = subText;
        }

        public static ScanCodeAppDesc.ScanCodeAppDescBuilder builder() {
            return new ScanCodeAppDesc.ScanCodeAppDescBuilder();
        }

        /**
         * Gson fills the private fields by reflection without the builder; names absent from the
         * JSON stay null, and a null input yields null.
         */
        public static ScanCodeAppDesc fromJson(String json) {
            return GsonHolder.defaultGson.fromJson(json, ScanCodeAppDesc.class);
        }

        /**
         * Each setter stores its value and returns this for chaining, and unset fields stay null.
         * build may be called repeatedly, each time creating a new descriptor from the current
         * values.
         */
        public static class ScanCodeAppDescBuilder {
            private String desc;
            private String descCN;
            private String packageName;
            private String intent;
            private String bigIcon;
            private String smallIcon;
            private String subText;

            ScanCodeAppDescBuilder() {
            }

            public ScanCodeAppDesc.ScanCodeAppDescBuilder desc(String desc) {
                this.desc = desc;
                return this;
            }

            public ScanCodeAppDesc.ScanCodeAppDescBuilder descCN(String descCN) {
                this.descCN = descCN;
                return this;
            }

            public ScanCodeAppDesc.ScanCodeAppDescBuilder packageName(String packageName) {
                this.packageName = packageName;
                return this;
            }

            public ScanCodeAppDesc.ScanCodeAppDescBuilder intent(String intent) {
                this.intent = intent;
                return this;
            }

            public ScanCodeAppDesc.ScanCodeAppDescBuilder bigIcon(String bigIcon) {
                this.bigIcon = bigIcon;
                return this;
            }

            public ScanCodeAppDesc.ScanCodeAppDescBuilder smallIcon(String smallIcon) {
                this.smallIcon = smallIcon;
                return this;
            }

            public ScanCodeAppDesc.ScanCodeAppDescBuilder subText(String subText) {
                this.subText = subText;
                return this;
            }

            public ScanCodeAppDesc build() {
                return new ScanCodeAppDesc(this.desc, this.descCN, this.packageName, this.intent, this.bigIcon, this.smallIcon, this.subText);
            }

            @Override
            public String toString() {
                // Lists all seven builder fields as plain text, unlike the descriptor's JSON
                // toString, so null fields print as the word null.
                return "ScanCodeApp.ScanCodeAppDesc.ScanCodeAppDescBuilder(desc=" + this.desc + ", descCN=" + this.descCN + ", packageName=" + this.packageName + ", intent=" + this.intent + ", bigIcon=" + this.bigIcon + ", smallIcon=" + this.smallIcon + ", subText=" + this.subText + ")";
            }
        }

        public String getBigIcon() {
            return bigIcon;
        }

        public String getDesc() {
            return desc;
        }

        public String getDescCN() {
            return descCN;
        }

        public String getIntent() {
            return intent;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getSmallIcon() {
            return smallIcon;
        }

        public String getSubText() {
            return subText;
        }

        @Override
        public String toString() {
            // Renders every field as JSON through the shared Gson instance; how nulls appear
            // depends on that instance's settings.
            return GsonHolder.defaultGson.toJson(this);
        }
    }
}
