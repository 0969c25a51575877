/*
 * Interface whose one method, updateState, lets an implementation re-check and apply its own
 * state.
 */
package com.xiaomi.zalneza.core.comm;

public interface IAbility {
    void updateState();

}
