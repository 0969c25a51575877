/*
 * Client side of a binder messaging interface keyed by a String name. asInterface returns the
 * in-process object or a proxy. The proxy registers and unregisters RpcCallback binders under
 * codes 1 and 2, sends one-way messages under code 3 and request-reply messages under code 4.
 * Every Bundle travels behind an int presence flag, 1 then the Bundle or 0 alone, and the
 * sendMessage reply uses the same shape. When a two-way call is not handled remotely and a default
 * implementation is set, the call is forwarded to it. Parcels are recycled in finally blocks.
 */
package app.transport;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TransportAidl extends IInterface {
    void registerCallback(final String name, final RpcCallback callback, final Bundle extras) throws RemoteException;

    void unregisterCallback(final String name, final RpcCallback callback) throws RemoteException;

    Bundle sendMessage(final String name, final int type, final Bundle message) throws RemoteException;

    void sendOneWayMessage(final String name, final int type, final Bundle message) throws RemoteException;

    abstract class TransportAidlStub extends Binder implements TransportAidl{

        /**
         * A null binder yields null. A binder attached in this process under the descriptor
         * returns its object, so calls skip parceling; any other binder gets a proxy.
         */
        public static TransportAidl asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface("com.xiaomi.ai.android.transport.ITransportAIDL");
            if (localInterface != null && localInterface instanceof TransportAidl) {
                return (TransportAidl)localInterface;
            }
            return new TransportAidlStub.TransportAidlProxy(binder);
        }

        public static TransportAidl getDefaultImpl() {
            return TransportAidlStub.TransportAidlProxy.defaultImpl;
        }
        private static class TransportAidlProxy implements TransportAidl {
            public static TransportAidl defaultImpl;
            /**
             * The remote binder all four calls transact on; asBinder returns it as is.
             */
            private IBinder remote;

            TransportAidlProxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void registerCallback(final String name, final RpcCallback callback, final Bundle extras) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.ai.android.transport.ITransportAIDL");
                    data.writeString(name);
                    IBinder callbackBinder;
                    // A null callback is written as a null binder; otherwise the callback's binder
                    // goes out, and the server later calls onEvent and sendRequest through it.
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }
                    else {
                        callbackBinder = null;
                    }
                    data.writeStrongBinder(callbackBinder);
                    // The flag lets the reader tell "no extras" from an empty Bundle: null writes
                    // only 0, while any Bundle writes 1 followed by its contents. The reader must
                    // check this int before parsing.
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // false from transact means code 1 was not handled; only then, and only with a
                    // fallback set, is the call forwarded. Otherwise readException rethrows a
                    // failure the server reported.
                    if (!this.remote.transact(1, data, reply, 0) && TransportAidlStub.getDefaultImpl() != null) {
                        TransportAidlStub.getDefaultImpl().registerCallback(name, callback, extras);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendOneWayMessage(final String name, final int type, final Bundle message) throws RemoteException {
                // Only one parcel is obtained because a one-way transact returns without waiting
                // for the server, so no exception or result can be read afterwards.
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.ai.android.transport.ITransportAIDL");
                    data.writeString(name);
                    data.writeInt(type);
                    if (message != null) {
                        data.writeInt(1);
                        message.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY: no reply parcel
                    if (!this.remote.transact(3, data, null, IBinder.FLAG_ONEWAY) && TransportAidlStub.getDefaultImpl() != null) {
                        // Forwarded only when transact returns false and a fallback exists;
                        // otherwise the message is simply sent and the method returns.
                        TransportAidlStub.getDefaultImpl().sendOneWayMessage(name, type, message);
                    }
                }
                finally {
                    data.recycle();
                }
            }

            @Override
            public Bundle sendMessage(final String name, final int type, final Bundle message) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.ai.android.transport.ITransportAIDL");
                    data.writeString(name);
                    data.writeInt(type);
                    // Example: sendMessage("a", 5, null) writes the token, "a", 5 and then 0, with
                    // no Bundle bytes.
                    if (message != null) {
                        data.writeInt(1);
                        message.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // The fallback's Bundle is returned directly, and the finally block still
                    // recycles both parcels.
                    if (!this.remote.transact(4, data, reply, 0) && TransportAidlStub.getDefaultImpl() != null) {
                        return TransportAidlStub.getDefaultImpl().sendMessage(name, type, message);
                    }
                    reply.readException();
                    Bundle response;
                    // The reply mirrors the request encoding: after the exception marker, a
                    // non-zero int means a Bundle follows, and 0 yields null, which callers must
                    // be ready for.
                    if (reply.readInt() != 0) {
                        response = Bundle.CREATOR.createFromParcel(reply);
                    }
                    else {
                        response = null;
                    }
                    return response;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(final String name, final RpcCallback callback) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.ai.android.transport.ITransportAIDL");
                    data.writeString(name);
                    IBinder callbackBinder;
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }
                    else {
                        callbackBinder = null;
                    }
                    data.writeStrongBinder(callbackBinder);
                    // Sent under code 2 with the same name and callback-binder layout as
                    // registerCallback, but without the extras flag or Bundle.
                    if (!this.remote.transact(2, data, reply, 0) && TransportAidlStub.getDefaultImpl() != null) {
                        TransportAidlStub.getDefaultImpl().unregisterCallback(name, callback);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
