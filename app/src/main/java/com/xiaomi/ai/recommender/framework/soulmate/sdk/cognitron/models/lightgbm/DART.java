/*
 * GBDT subtype that adds only a fixed serialization version id.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models.lightgbm;

public class DART extends GBDT {
    private static final long serialVersionUID = 1219331542492439892L;
}
