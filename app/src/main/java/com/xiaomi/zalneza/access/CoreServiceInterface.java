/*
 * Binder contract for a core service with five calls: init, setEnabled, query, store and shutdown,
 * numbered 1 to 5 on the wire. The nested stub is the receiving side: it decodes each code, checks
 * the interface token, calls the subclass method and writes the reply. asInterface returns the
 * local object when one is attached and otherwise wraps the binder in a proxy. The proxy writes
 * the same token and arguments, transacts synchronously and reads the reply. Proxy and stub must
 * agree on code numbers and argument order.
 */
package com.xiaomi.zalneza.access;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CoreServiceInterface extends IInterface {

    void init() throws RemoteException;

    /**
     * Unlike init and shutdown, this method and the next two declare no RemoteException, so the
     * proxy rethrows one unchecked through sneakyThrow.
     */
    void setEnabled(boolean enabled);

    String query(String key);

    void store(String key, String value);

    void shutdown() throws RemoteException;

    abstract class CoreServiceStub extends Binder implements CoreServiceInterface {

        public CoreServiceStub() {
            this.attachInterface(this, "com.xiaomi.zalneza.access.ICoreServiceInterface");
        }

        /**
         * Returns null for a null binder. When the binder is a local object that attached this
         * descriptor and implements the interface, it is returned as is. Anything else is wrapped
         * in a proxy, so each call becomes a transaction.
         */
        public static CoreServiceInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface("com.xiaomi.zalneza.access.ICoreServiceInterface");
            if (iInterface == null || !(iInterface instanceof CoreServiceInterface)) {
                return new CoreServiceStub.CoreServiceProxy(binder);
            }
            return (CoreServiceInterface) iInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String key = null;
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.xiaomi.zalneza.access.ICoreServiceInterface");
                return true;
            }
            boolean enabled = false;
            switch (code) {
                case 1:
                    // enforceInterface reads the token that the proxy wrote with
                    // writeInterfaceToken and throws if it names another descriptor, so it must
                    // come before any argument is read.
                    data.enforceInterface("com.xiaomi.zalneza.access.ICoreServiceInterface");
                    init();
                    reply.writeNoException();
                    return true;

                case 2:
                    String ret = null;
                    data.enforceInterface("com.xiaomi.zalneza.access.ICoreServiceInterface");
                    key = data.readString();
                    ret = query(key);
                    // The result is written after writeNoException because the proxy calls
                    // readException before readString; a null result is written and read back as
                    // null.
                    reply.writeNoException();
                    reply.writeString(ret);
                    return true;

                case 3:
                    data.enforceInterface("com.xiaomi.zalneza.access.ICoreServiceInterface");
                    shutdown();
                    reply.writeNoException();
                    return true;

                case 4:
                    data.enforceInterface("com.xiaomi.zalneza.access.ICoreServiceInterface");
                    // The proxy writes key first and value second. The first string lands in the
                    // variable named value and the second in key, and store(value, key) hands them
                    // back in wire order, so store("a","b") on the proxy arrives as
                    // store("a","b").
                    String value = data.readString();
                    key = data.readString();
                    store(value, key);
                    reply.writeNoException();
                    return true;

                case 5:
                    data.enforceInterface("com.xiaomi.zalneza.access.ICoreServiceInterface");
                    // Any nonzero int means true; the proxy writes 1 or 0, so setEnabled(true)
                    // arrives as 1 and yields true.
                    if (data.readInt() != 0) {
                        enabled = true;
                    }
                    setEnabled(enabled);
                    reply.writeNoException();
                    return true;
            }

            // Codes outside 1 to 5 go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns the proxy's public static instance field, which stays null until something
         * assigns it; while it is null, proxy calls never fall back and go straight to
         * readException.
         */
        public static CoreServiceInterface getDefaultImpl() {
            return CoreServiceProxy.instance;
        }

        private static class CoreServiceProxy implements CoreServiceInterface {
            /**
             * Binder of the other side; every call goes through it, and asBinder returns it rather
             * than the proxy.
             */
            private IBinder remote;
            public static CoreServiceInterface instance;

            CoreServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void init() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.zalneza.access.ICoreServiceInterface");
                    // With flags 0, transact blocks until the stub replies. A false return means
                    // the call was not handled; only then, and only if a default is set, the call
                    // is forwarded to it and the reply is left unread.
                    if (!remote.transact(1, data, reply, 0) && CoreServiceStub.getDefaultImpl() != null) {
                        CoreServiceStub.getDefaultImpl().init();
                        return;
                    }
                    // readException rethrows an exception that the stub side recorded in the
                    // reply, or consumes the marker written by writeNoException.
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setEnabled(boolean enabled) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.xiaomi.zalneza.access.ICoreServiceInterface");
                        data.writeInt(enabled ? 1 : 0);
                        if (!remote.transact(5, data, reply, 0) && CoreServiceStub.getDefaultImpl() != null) {
                            CoreServiceStub.getDefaultImpl().setEnabled(enabled);
                            return;
                        }
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    // Routing the RemoteException through sneakyThrow lets a method whose
                    // signature declares none still pass it to the caller unchanged.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public String query(String key) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.xiaomi.zalneza.access.ICoreServiceInterface");
                        data.writeString(key);
                        if (!remote.transact(2, data, reply, 0) && CoreServiceStub.getDefaultImpl() != null) {
                            return CoreServiceStub.getDefaultImpl().query(key);
                        }
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void store(String key, String value) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.xiaomi.zalneza.access.ICoreServiceInterface");
                        data.writeString(key);
                        data.writeString(value);
                        if (!remote.transact(4, data, reply, 0) && CoreServiceStub.getDefaultImpl() != null) {
                            CoreServiceStub.getDefaultImpl().store(key, value);
                            return;
                        }
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void shutdown() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.zalneza.access.ICoreServiceInterface");
                    if (!remote.transact(3, data, reply, 0) && CoreServiceStub.getDefaultImpl() != null) {
                        CoreServiceStub.getDefaultImpl().shutdown();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so the original throwable is thrown
                // unchanged; the RuntimeException return type only lets callers write throw
                // sneakyThrow(e) as a final statement.
                throw (T) thrown;
            }
        }
    }
}
