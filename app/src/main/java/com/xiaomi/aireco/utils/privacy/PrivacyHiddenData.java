/*
 * Holds the scene names that PrivacyHiddenSceneManager stores as JSON and reads back.
 */
package com.xiaomi.aireco.utils.privacy;

import java.util.List;

/**
 * 隐藏场景实体
 */
public class PrivacyHiddenData {
    public List<String> scene;
}
