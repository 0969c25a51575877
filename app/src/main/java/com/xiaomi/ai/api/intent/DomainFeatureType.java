package com.xiaomi.ai.api.intent;

/**
 * A domain's feature values (MusicFeature, VideoFeature, ...).
 */
public interface DomainFeatureType {
}
