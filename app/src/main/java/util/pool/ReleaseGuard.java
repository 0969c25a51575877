package util.pool;

import androidx.annotation.NonNull;

/**
 * Helper class for documenting and checking proper release semantics on an object.
 * For example, when {@link FactoryPools.Poolable} is used.
 */
public abstract class ReleaseGuard
{
    /**
     * Private, so ReleaseGuardImpl is the only subclass.
     */
    private ReleaseGuard()
    { }

    /**
     * Create an instance of the default implementation.
     */
    @NonNull
    public static ReleaseGuard create()
    { return new ReleaseGuardImpl();
    }

    /**
     * Checks if this guarded object has not been released.
     * @throws IllegalStateException if it has been released.
     */
    public abstract void checkNotReleased();

    /**
     * Package-private, so only the pools in this package toggle the flag.
     */
    abstract void setReleased(boolean released);

    private static class ReleaseGuardImpl extends ReleaseGuard
    {
        /**
         * Volatile, so a release on one thread is seen by checkNotReleased on another.
         */
        private volatile boolean released;

        ReleaseGuardImpl()
        { }

        @Override
        public void checkNotReleased()
        {
            if (released)
            { throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean released)
        { this.released = released;
        }
    }
}
