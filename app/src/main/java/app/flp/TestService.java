/*
 * Client side of a binder interface with one call, registering a MaxPowerAllocatedCallback.
 * asInterface returns the in-process object when the binder has one under the descriptor, and
 * otherwise a proxy. The proxy writes the token and the callback's binder, sends them under code 3
 * and reads the exception marker, or uses the default implementation when one is set and the
 * remote does not handle the code.
 */
package app.flp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TestService extends IInterface {
    void registerMaxPowerCallback(MaxPowerAllocatedCallback callback) throws RemoteException;

    abstract class TestServiceStub extends Binder implements TestService{
        public static TestService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls reach the object
            // directly without parceling; a null binder yields null.
            final IInterface localInterface = binder.queryLocalInterface("com.cysara.flp.ITestService");
            if (localInterface != null && localInterface instanceof TestService) {
                return (TestService)localInterface;
            }
            return new TestServiceProxy(binder);
        }

        public static TestService getDefaultImpl() {
            return TestServiceProxy.defaultImpl;
        }

        private static class TestServiceProxy implements TestService {
            public static TestService defaultImpl;
            private IBinder remote;

            TestServiceProxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void registerMaxPowerCallback(final MaxPowerAllocatedCallback callback) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cysara.flp.ITestService");
                    IBinder callbackBinder;
                    // A null callback travels as a null binder; otherwise the stub's binder goes
                    // out, and the server uses it to invoke onMaxPowerAllocated later.
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }
                    else {
                        callbackBinder = null;
                    }
                    data.writeStrongBinder(callbackBinder);
                    // transact returning false means code 3 was not handled remotely; only then,
                    // and only with a fallback set, is the call redirected. Otherwise
                    // readException rethrows any failure the server reported.
                    if (!this.remote.transact(3, data, reply, 0) && TestServiceStub.getDefaultImpl() != null) {
                        TestServiceStub.getDefaultImpl().registerMaxPowerCallback(callback);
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
