/*
 * Keeps the consent state as an int under the "cta_version" key in KvUtils storage. agreeCta
 * writes 1, and isCtaNeeded reports true for any other stored value.
 */
package app.zalneza.util;

import app.util.KvUtils;

import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;

/**
 * The Cta Util.
 */
public final class CtaUtil {

    /**
     * need cta
     *
     * @return 是否需要弹框
     */
    public static boolean isCtaNeeded() {
        // true 需要 false 不需要
        boolean needCta = getCtaVersion() != 1;
        Logger.info("ZalneZaEngine_CTAUtil", "needCTA= " + needCta + " process= "
                + ProcessUtils.getProcessName(ContextUtil.getContext()));
        return needCta;
    }

    /**
     * agree cta
     */
    public static void agreeCta() {
        Logger.info("ZalneZaEngine_CTAUtil", "agreeCTA" + "  process= "
                + ProcessUtils.getProcessName(ContextUtil.getContext()));
        KvUtils.putInt(ContextUtil.getContext(), "cta_version", 1);
    }

    private static int getCtaVersion() {
        // A missing key reads as 0, so the prompt is needed until agreeCta has run.
        return KvUtils.getInt3(ContextUtil.getContext(), "cta_version", 0);
    }
}
