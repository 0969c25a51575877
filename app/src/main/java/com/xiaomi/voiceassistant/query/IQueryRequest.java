/*
 * Binder interface for sending an action Bundle to a remote query service and for registering or
 * unregistering an IQueryReply callback. Stub.asInterface returns the local object when one is
 * registered in this process, and otherwise wraps the binder in Proxy. Proxy marshals each call
 * into a Parcel under the interface token, using transaction codes 1 to 3. When transact returns
 * false and a default implementation is set, the call goes to that implementation instead.
 */
package com.xiaomi.voiceassistant.query;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IQueryRequest extends IInterface {
    void sendAction(Bundle bundle) throws RemoteException;

    void registerReplyCallback(IQueryReply iQueryReply) throws RemoteException;

    void unregisterReplyCallback(IQueryReply iQueryReply) throws RemoteException;

    public abstract static class Stub extends Binder implements IQueryRequest {
        public static IQueryRequest asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (iBinder == null) {
                return null;
            } else {
                // queryLocalInterface returns an object only if one was registered locally under
                // this descriptor; any other result means the binder needs a Proxy.
                IInterface localInterface = iBinder.queryLocalInterface("com.xiaomi.voiceassistant.query.IQueryRequest");
                return (localInterface instanceof IQueryRequest) ?
                        ((IQueryRequest) localInterface) : (
                        new Stub.Proxy(iBinder));
            }
        }

        public static IQueryRequest getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements IQueryRequest {
            /**
             * Fallback used only when transact returns false; while it is null, every call reads
             * the reply instead.
             */
            public static IQueryRequest sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void sendAction(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.voiceassistant.query.IQueryRequest");
                    // A 1/0 presence flag goes before the bundle so the receiving side can tell a
                    // null Bundle from one that was sent.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes the call synchronous, so reply is filled before transact
                    // returns.
                    boolean result = this.mRemote.transact(1, data, reply, 0);
                    if (result || Stub.getDefaultImpl() == null) {
                        // readException rethrows any exception the remote side wrote into the
                        // reply.
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().sendAction(bundle);
                } finally {
                    // Both parcels return to the pool on every path, including exceptions and the
                    // fallback call.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerReplyCallback(IQueryReply iQueryReply) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.voiceassistant.query.IQueryRequest");
                    // The callback travels as a binder reference, and null is written when no
                    // callback is given.
                    data.writeStrongBinder(iQueryReply != null ? iQueryReply.asBinder() : null);
                    boolean result = this.mRemote.transact(2, data, reply, 0);
                    if (result || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().registerReplyCallback(iQueryReply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterReplyCallback(IQueryReply iQueryReply) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.voiceassistant.query.IQueryRequest");
                    data.writeStrongBinder(iQueryReply != null ? iQueryReply.asBinder() : null);
                    // Code 3 tells unregister apart from register (code 2), which sends the same
                    // payload.
                    boolean result = this.mRemote.transact(3, data, reply, 0);
                    if (result || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().unregisterReplyCallback(iQueryReply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
