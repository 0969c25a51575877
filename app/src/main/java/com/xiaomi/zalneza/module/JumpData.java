/*
 * Holds where a jump leads as a mutable bean: a component name, a package name and an intent. Each
 * is set and read on its own, with no checks.
 */
package com.xiaomi.zalneza.module;

import android.content.ComponentName;
import android.content.Intent;

public class JumpData {
    private ComponentName componentName;
    private String packageName;
    private Intent intent;

    public ComponentName getComponentName() {
        return componentName;
    }

    public void setComponentName(ComponentName componentName) {
        this.componentName = componentName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public String toString() {
        // Prints the component name and intent only; the package name is left out.
        return "JumpData{" +
                "componentName=" + componentName +
                ", intent=" + intent +
                '}';
    }
}
