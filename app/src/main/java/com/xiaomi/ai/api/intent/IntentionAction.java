package com.xiaomi.ai.api.intent;

/**
 * An intent's action (the nested classes of actions), named by its ActionName.
 */
public interface IntentionAction {
    action.ActionName actionName();
}
