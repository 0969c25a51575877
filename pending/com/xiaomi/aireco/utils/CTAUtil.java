/*
 * Stores consent as the int preference "cta_version": agreeCTA writes 1, and needCTA is true for
 * any other value, including the default 0 before agreement. Both log the process name and use
 * ContextUtil's context.
 */
package com.xiaomi.aireco.utils;

import app.util.Logger;

public final class CTAUtil {

     /***
     * 需要展示CTA
     */
    public static boolean needCTA(){
        boolean needCTA = getAgreedCTAVersion() != 1;
        Logger.info("ZalneZaEngine_CTAUtil", "needCTA= " + needCTA +" process= "+ProcessUtil.getProcessName(ContextUtil.getContext()));
        return needCTA;
    }

     /***
     * 同意CTA
     */
    public static void agreeCTA(){
        Logger.info("ZalneZaEngine_CTAUtil", "agreeCTA "+" process= "+ProcessUtil.getProcessName(ContextUtil.getContext()));
        PreferenceUtils.setIntValue(ContextUtil.getContext(), "cta_version", 1);
    }


    /***
     * 获取同意的CTA版本
     */
    private static int getAgreedCTAVersion(){
        return PreferenceUtils.getIntValue(ContextUtil.getContext(), "cta_version", 0);
    }
}
