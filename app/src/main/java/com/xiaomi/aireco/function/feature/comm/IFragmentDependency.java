/*
 * Host-side actions a fragment calls: starting the Mi account flow and scrolling to instructions.
 */
package com.xiaomi.aireco.function.feature.comm;

import android.view.View;

import com.xiaomi.zalneza.ui.view.TipItemView;

public interface IFragmentDependency {

    void startMiAccount();

    void scrollToInstructionArea(View widget, TipItemView tipItem);
}
