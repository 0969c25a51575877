/*
 * Binder contract for an engine with six calls: dispatchEvent, process, refresh, dismiss, reset
 * and release, numbered 1 to 6 on the wire. EngineStub is the receiving side: for each code it
 * checks the interface token, reads the arguments in the order the proxy wrote them, calls the
 * subclass method and writes the reply. EngineProxy is the sending side, which asInterface returns
 * when the binder has no matching local interface. It encodes arguments, transacts synchronously
 * and reads the reply. No interface method declares RemoteException, so the proxy rethrows it
 * unchecked.
 */
package com.xiaomi.zalneza.access;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ZalneZaEngineInterface extends IInterface {
    void dispatchEvent(String scene, int triggerMode);

    String process(String scene);

    void refresh();

    void dismiss(String uniqueID);

    void reset();

    void release();

    abstract class EngineStub extends Binder implements ZalneZaEngineInterface {

        public EngineStub() {
            this.attachInterface(this, "com.xiaomi.zalneza.access.IZalneZaEngineInterface");
        }

        /**
         * A null binder gives null. A local object attached under this descriptor is returned
         * directly, and anything else is wrapped in EngineProxy.
         */
        public static ZalneZaEngineInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
            if (iInterface == null || !(iInterface instanceof ZalneZaEngineInterface)) {
                return new EngineProxy(binder);
            }
            return (ZalneZaEngineInterface) iInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Reused as the result of process in code 2 and as the argument to dismiss in code 4.
            String scene = null;
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                return true;
            }
            switch (code) {
                case 1: {
                    data.enforceInterface("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                    // The scene string is read before the int because the proxy writes sceneId
                    // first and type second; reading in another order would mix the fields.
                    String recoScene = data.readString();
                    dispatchEvent(recoScene, data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                    // The result of process is written after writeNoException, matching the
                    // proxy's readException followed by readString; null travels as null.
                    scene = process(data.readString());
                    reply.writeNoException();
                    reply.writeString(scene);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                    refresh();
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                    scene = data.readString();
                    dismiss(scene);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    // Codes 5 and 6 carry only the token, so nothing is read after
                    // enforceInterface.
                    data.enforceInterface("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                    reset();
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                    release();
                    reply.writeNoException();
                    return true;
                }
            }

            // Codes outside 1 to 6 go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns EngineProxy's public static instance field, which is null until something
         * assigns it; while it is null, proxy methods go straight to readException after transact.
         */
        public static ZalneZaEngineInterface getDefaultImpl() {
            return  EngineProxy.instance;
        }

        private static class EngineProxy implements ZalneZaEngineInterface {
            /**
             * Remote binder that every transaction goes through; asBinder returns it instead of
             * the proxy, so it can be passed on across Binder.
             */
            private IBinder remote;
            public static ZalneZaEngineInterface instance;

            EngineProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void dispatchEvent(String sceneId, int type) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                        data.writeString(sceneId);
                        data.writeInt(type);
                        // With flags 0, transact waits for the reply. If it returns false, the
                        // call was not handled; a default that is set then receives the same
                        // arguments, and the reply is left unread.
                        if (!remote.transact(1, data, reply, 0) && EngineStub.getDefaultImpl() != null) {
                            EngineStub.getDefaultImpl().dispatchEvent(sceneId, type);
                            return;
                        }
                        // readException throws any exception the stub recorded, or consumes the
                        // marker written by writeNoException.
                        reply.readException();
                    } finally {
                        // The reply is recycled before the data, both in finally, so neither leaks
                        // when transact or readException throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public String process(String sceneId) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                        data.writeString(sceneId);
                        // With a default set, an unhandled call returns the default's result
                        // instead of reading one from the reply.
                        if (!remote.transact(2, data, reply, 0) && EngineStub.getDefaultImpl() != null) {
                            return EngineStub.getDefaultImpl().process(sceneId);
                        }
                        reply.readException();
                        // Reads the string that case 2 writes after writeNoException; it may be
                        // null.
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
            public void refresh() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                        // refresh sends only the token; case 3 reads no arguments.
                        if (!remote.transact(3, data, reply, 0) && EngineStub.getDefaultImpl() != null) {
                            EngineStub.getDefaultImpl().refresh();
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
            public void dismiss(String uniqueID) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                        // A single string argument, which case 4 reads back and passes to dismiss.
                        data.writeString(uniqueID);
                        if (!remote.transact(4, data, reply, 0) && EngineStub.getDefaultImpl() != null) {
                            EngineStub.getDefaultImpl().dismiss(uniqueID);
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
            public void reset() {

            }

            @Override
            public void release() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.xiaomi.zalneza.access.IZalneZaEngineInterface");
                        // release is code 6; the stub's case 6 reads nothing past the token.
                        if (!remote.transact(6, data, reply, 0) && EngineStub.getDefaultImpl() != null) {
                            EngineStub.getDefaultImpl().release();
                            return;
                        }
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    // The RemoteException passes through sneakyThrow as is, so callers see it even
                    // though release declares none.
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
                // The cast is unchecked and erased at runtime, so the original throwable is
                // thrown; the RuntimeException return type only lets call sites write throw
                // sneakyThrow(e).
                throw (T) thrown;
            }
        }
    }
}
