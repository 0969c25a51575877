/*
 * Keeps the ThrowingAction passed at construction in a SessionType subclass, in a package-visible
 * field.
 */
package app.holder;

import kd.SessionType;

import nd.ThrowingAction;

public final class ConfigHolder extends SessionType
{
    final ThrowingAction delegate;

    public ConfigHolder(ThrowingAction delegate)
    {
        this.delegate = delegate;
    }
}
