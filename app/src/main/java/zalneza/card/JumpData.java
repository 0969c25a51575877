/*
 * Mutable holder for where a jump leads: a component name, an intent and an action string, each
 * null until its setter is called.
 */
package zalneza.card;

import android.content.ComponentName;
import android.content.Intent;

public class JumpData {
    private ComponentName componentName;
    private Intent intent;
    private String action;

    public ComponentName getComponentName() {
        return componentName;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getAction() {
        return action;
    }

    public void setComponentName(ComponentName componentName) {
        this.componentName = componentName;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The action field is left out of this string, so two objects that differ only in action print
     * the same.
     */
    @Override
    public String toString() {
        return "JumpData{" +
                "componentName=" + componentName +
                ", intent=" + intent +
                '}';
    }
}
