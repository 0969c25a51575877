package util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools
{
    /**
     * Shared by every pool without its own resetter. The unchecked cast in noOpResetterOf works
     * for any type because reset ignores its argument.
     */
    private static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {

        }
    };

    @NonNull
    private static <T extends Poolable> Pools.Pool<T> withFactory(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        return createFactoryPool(pool, factory, FactoryPools.<T>noOpResetterOf());
    }

    @NonNull
    private static <T> Pools.Pool<T> createFactoryPool(@NonNull Pools.Pool<T> pool,
                                                       @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @NonNull
    private static <T> Resetter<T> noOpResetterOf() {
        return (Resetter<T>) noOpResetter;
    }

    /**
     * Returns a new {@link Pools.Pool} of thread safe objects backed by a pool with the given
     * {@code maxPoolSize}. If an element can't be acquired from the pool,
     * {@link Factory#create()} will be called.
     *
     * @param maxPoolSize The maximum number of elements to keep in the pool.
     * @param factory     The factory to create new instances when no instances can be reused.
     * @param <T>         The type of object the pool will contain.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(
            int maxPoolSize, @NonNull Factory<T> factory) {
        return withFactory(new Pools.SynchronizedPool<>(maxPoolSize), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool()
    { return FactoryPools.<T>createListPool(20);
    }

    /**
     * Lists are cleared on release, so an acquirer always gets an empty list.
     * createDefaultListPool keeps up to 20 idle lists.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int maxPoolSize)
    {
        return FactoryPools.<List<T>>createFactoryPool(
                new Pools.SynchronizedPool<List<T>>(maxPoolSize),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        object.clear();
                    }
                });
    }

    /**
     * An interface to create new instances of class {@code T} to be used in a pool.
     *
     * @param <T> The type of object that will be created.
     */
    public interface Factory<T>
    { /** @return A new instance of class {@code T}.
     */
    @NonNull T create();
    }

    private static final class FactoryPool<T> implements Pools.Pool<T>
    {
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                    @NonNull Resetter<T> resetter)
        {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire()
        {
            Object result = pool.acquire();
            // An empty pool never returns null to the caller; a new instance is made instead.
            if (result == null)
            {
                result = factory.create();
                // The check avoids building the log message unless verbose logging is enabled for
                // this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE))
                { Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Marking the object unreleased lets checkNotReleased pass for as long as the caller
            // holds it.
            if (result instanceof Poolable)
            { ((Poolable) result).getReleaseGuard().setReleased(false);
            }
            return (T) result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean release(@NonNull T instance)
        {
            // The flag is set before reset and pooling, so a holder that kept a reference fails
            // checkNotReleased from here on. If the pool is full, false is returned and the reset
            // instance is dropped.
            if (instance instanceof Poolable)
            { ((Poolable) instance).getReleaseGuard().setReleased(true);
            }
            resetter.reset(instance);
            // Releasing an instance that is already pooled makes the androidx pool throw
            // IllegalStateException.
            return pool.release(instance);
        }
    }

    /**
     * An interface to reset an object before it is returned to the pool.
     *
     * @param <T> The type of object that will be reset.
     */
    public interface Resetter<T>
    { /** Reset the given {@code object}.
     */
    void reset(@NonNull T object);
    }

    public interface Poolable
    {
        @NonNull
        ReleaseGuard getReleaseGuard();
    }
}
