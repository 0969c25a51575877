/*
 * Binder contract for a widget service with three calls: registerCallback, addWidget and
 * updateWidget, numbered 1 to 3 on the wire. The nested stub checks the interface token, decodes
 * the arguments and calls the subclass method. The proxy, which asInterface returns when no
 * matching local interface is found, encodes the same arguments and transacts synchronously. A
 * callback crosses as a strong binder and is rebuilt on the receiving side with
 * MainProgressStub.asInterface. When transact returns false and getDefaultImpl is set, proxy calls
 * go to that default instead.
 */
package com.xiaomi.zalneza.access;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WidgetServiceInterface extends IInterface {
    void addWidget(String scene);

    void registerCallback(MainProgressProxy callback) throws RemoteException;

    void updateWidget(String scene);

    abstract class WidgetServiceStub extends Binder implements WidgetServiceInterface {

        public WidgetServiceStub() {
            this.attachInterface(this, "com.xiaomi.zalneza.access.IWidgetService");
        }

        public static WidgetServiceInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.xiaomi.zalneza.access.IWidgetService");
            if (iInterface == null || !(iInterface instanceof WidgetServiceInterface)) {
                return new WidgetServiceStub.WidgetServiceProxy(binder);
            }
            return (WidgetServiceInterface) iInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.xiaomi.zalneza.access.IWidgetService");
                return true;
            }
            switch (code) {
                case 1:
                    data.enforceInterface("com.xiaomi.zalneza.access.IWidgetService");
                    // readStrongBinder may yield null; asInterface then returns null and
                    // registerCallback gets null. Otherwise registerCallback gets either the local
                    // callback object or a MainProgressProxyImpl wrapping the binder.
                    registerCallback(MainProgressProxy.MainProgressStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;

                case 2:
                    data.enforceInterface("com.xiaomi.zalneza.access.IWidgetService");
                    // addWidget and updateWidget each read exactly one string, matching the single
                    // string the proxy writes after the token.
                    addWidget(data.readString());
                    reply.writeNoException();
                    return true;

                case 3:
                    data.enforceInterface("com.xiaomi.zalneza.access.IWidgetService");
                    updateWidget(data.readString());
                    reply.writeNoException();
                    return true;

            }

            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The default comes from the proxy's public static instance field, which is null until
         * something assigns it.
         */
        public static WidgetServiceInterface getDefaultImpl() {
            return WidgetServiceProxy.instance;
        }

        private static class WidgetServiceProxy implements WidgetServiceInterface {
            private IBinder remote;
            public static WidgetServiceInterface instance;

            WidgetServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void registerCallback(MainProgressProxy callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.zalneza.access.IWidgetService");
                    // A null callback is still written, as a null binder, so the stub's
                    // readStrongBinder stays aligned and passes null on.
                    if (callback != null) {
                        data.writeStrongBinder(callback.asBinder());
                    } else {
                        data.writeStrongBinder(null);
                    }
                    // A false return from transact means the call was not handled; only then, and
                    // only with a default set, the call is forwarded and readException is skipped.
                    if (!remote.transact(1, data, reply, 0) && WidgetServiceStub.getDefaultImpl() != null) {
                        WidgetServiceStub.getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateWidget(String widget) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.xiaomi.zalneza.access.IWidgetService");
                        data.writeString(widget);
                        // This is the same branching as in the other methods, with the test
                        // inverted. If transact handled the call, or there is no default, the
                        // reply is checked. Only an unhandled call with a default set reaches
                        // updateWidget on the default. For example, transact returning false with
                        // a null default still runs readException.
                        if (remote.transact(3, data, reply, 0) || WidgetServiceStub.getDefaultImpl() == null) {
                            reply.readException();
                            return;
                        }
                        WidgetServiceStub.getDefaultImpl().updateWidget(widget);
                    } finally {
                        // Recycled in finally, so the parcels go back even when readException
                        // throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    // The RemoteException is rethrown unchecked because updateWidget declares
                    // none.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void addWidget(String widget) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.xiaomi.zalneza.access.IWidgetService");
                        data.writeString(widget);
                        if (!remote.transact(2, data, reply, 0) && WidgetServiceStub.getDefaultImpl() != null) {
                            WidgetServiceStub.getDefaultImpl().addWidget(widget);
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
            public IBinder asBinder() {
                return remote;
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast is erased, so the throwable goes out unchanged; the return type only
                // allows throw sneakyThrow(e) at call sites.
                throw (T) thrown;
            }
        }
    }
}
