/*
 * Client side of a binder interface. asInterface turns an IBinder into a FlpService: it returns
 * the in-process object when the binder carries one under the descriptor string, and otherwise
 * wraps the binder in a proxy. Each proxy method writes the descriptor token and then its
 * arguments, in a fixed order, into a pooled Parcel and sends it under its own transaction code.
 * It then reads the exception marker and any int result from the reply. If the remote does not
 * handle a call and a default implementation is set, the call goes to that object instead, and
 * both parcels are recycled on every exit.
 */
package app.flp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FlpService extends IInterface {
    int configureBatching(int option, int option2, long status, int priority, long offset, int inact, long icon) throws RemoteException;

    int getStatus() throws RemoteException;

    void registerLocationCallback(int option, int option2, LocationCallback callback, long offset) throws RemoteException;

    abstract class FlpServiceStub extends Binder implements FlpService{
        /**
         * Returns null for a null binder. queryLocalInterface yields an object only for a binder
         * attached in this process under the same descriptor, so local callers skip parceling
         * entirely; any other binder gets a proxy, and each call then costs one transaction.
         */
        public static FlpService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface localInterface = binder.queryLocalInterface("com.cysara.flp.IFlpService");
            if (localInterface != null && localInterface instanceof FlpService) {
                return (FlpService)localInterface;
            }
            return new FlpServiceProxy(binder);
        }

        /**
         * Reads the proxy's static fallback field, which stays null until something assigns it;
         * each proxy method consults it only after transact returns false.
         */
        public static FlpService getDefaultImpl() {
            return FlpServiceProxy.defaultImpl;
        }

        private static class FlpServiceProxy implements FlpService {
            public static FlpService defaultImpl;
            /**
             * The binder every call is sent through; asBinder hands it back unchanged, so passing
             * this proxy across binder again refers to the same remote object.
             */
            private IBinder remote;

            FlpServiceProxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public int configureBatching(final int option, final int option2, final long status, final int priority, final long offset, final int inact, final long icon) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cysara.flp.IFlpService");
                    // The server must read these back in exactly this order and width (int, int,
                    // long, int, long, int, long); swapping two fields or changing a type shifts
                    // every value after it.
                    data.writeInt(option);
                    data.writeInt(option2);
                    data.writeLong(status);
                    data.writeInt(priority);
                    data.writeLong(offset);
                    data.writeInt(inact);
                    data.writeLong(icon);
                    int result;
                    // transact returns false when the remote did not handle code 10; only then,
                    // and only with a fallback set, is the fallback's result returned. In every
                    // other case readException first rethrows any failure the server reported, and
                    // only then is the int result read.
                    if (!this.remote.transact(10, data, reply, 0) && FlpServiceStub.getDefaultImpl() != null) {
                        result = FlpServiceStub.getDefaultImpl().configureBatching(option, option2, status, priority, offset, inact, icon);
                    }
                    else {
                        reply.readException();
                        result = reply.readInt();
                    }
                    return result;
                }
                finally {
                    // Runs on both return and exception, so neither pooled parcel is left
                    // unreturned; the int result is already held in a local, so recycling cannot
                    // affect it.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getStatus() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cysara.flp.IFlpService");
                    int result;
                    // Only the token is sent, under code 3, and the single int the server writes
                    // after its exception marker is returned.
                    if (!this.remote.transact(3, data, reply, 0) && FlpServiceStub.getDefaultImpl() != null) {
                        result = FlpServiceStub.getDefaultImpl().getStatus();
                    }
                    else {
                        reply.readException();
                        result = reply.readInt();
                    }
                    return result;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerLocationCallback(final int option, final int option2, final LocationCallback callback, final long offset) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cysara.flp.IFlpService");
                    data.writeInt(option);
                    data.writeInt(option2);
                    IBinder callbackBinder;
                    // A null callback is sent as a null binder; otherwise the callback's own
                    // binder is written, so the server can call back into this process through it.
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }
                    else {
                        callbackBinder = null;
                    }
                    data.writeStrongBinder(callbackBinder);
                    data.writeLong(offset);
                    if (!this.remote.transact(1, data, reply, 0) && FlpServiceStub.getDefaultImpl() != null) {
                        FlpServiceStub.getDefaultImpl().registerLocationCallback(option, option2, callback, offset);
                        return;
                    }
                    // There is no return value, but the reply is still read so that a failure the
                    // server reports is rethrown to the caller instead of being silently dropped.
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
