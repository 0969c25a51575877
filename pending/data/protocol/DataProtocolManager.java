/*
 * A process-wide singleton that owns one SessionType store and hands out a protocol object built
 * over that same store. init passes the context to the store and to ProtocolSetup, then marks the
 * manager initialized. Readiness and callback registration are forwarded to the store. The store
 * exists from construction, so callbacks and listeners can be registered before init.
 */
package data.protocol;

import android.content.Context;

import o.DaoException;
import o.ServiceInterceptor;

import app.util.Logger;
import q.ProtocolSetup;

import r.ServiceStateListener;
import r.SessionType;

import o.DisplayMessageRecord;

/**
 * SDK Manager
 *
 */
public class DataProtocolManager
{
    private static DataProtocolManager mInstance = null;

    private boolean initialized = false;

    private SessionType store = new SessionType();

    private DaoException protocol = null;

    private DataProtocolManager()
    { }

    /**
     * Double-checked creation that locks on the class object, the same lock getProtocol uses.
     */
    public static DataProtocolManager getInstance() {
        if (mInstance == null) {
            synchronized (DataProtocolManager.class) {
                if (mInstance == null)
                    mInstance = new DataProtocolManager();
            }
        }
        return mInstance;
    }

    /**
     * Sdk Version
     * @return string version name
     */
    public String getVersion()
    { return "1.1";
    }

    /**
     * Built on the first request as a ServiceInterceptor wrapping store, then returned on every
     * later call.
     */
    public DaoException getProtocol() {
        if (this.protocol == null)
        {
            synchronized (DataProtocolManager.class)
            {
                if (this.protocol == null)
                { this.protocol = new ServiceInterceptor(this.store);
                }
            }
        }

        return this.protocol;
    }

    /**
     * Init Sdk
     */
    public void init(Context context)
    {
        Logger.info("DataProtocolManager", "init sdk version=" + getVersion());
        this.store.init(context);
        ProtocolSetup.init(context);
        // Set only after both init calls return, so a throw from either leaves it false.
        this.initialized = true;
    }

    /**
     * Returns the initialized flag
     */
    public boolean isInitialized()
    {
        // Reports only that init finished; whether the store is usable comes from isReady.
        return this.initialized;
    }

    /**
     * If Sdk status is ready to use, will return true
     */
    public boolean isReady()
    { return this.store.isReady();
    }

    /**
     * Register Sdk Event Listener Callback
     */
    public void registerCallback(ServiceStateListener callback)
    {
        this.store.registerCallback(callback);
    }

    /**
     * Register Sdk Message Listener Callback
     */
    public void registerListener(DisplayMessageRecord listener)
    {
        this.store.registerListener(listener);
    }
}
