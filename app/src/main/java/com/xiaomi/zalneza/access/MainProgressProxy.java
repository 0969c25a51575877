/*
 * Binder contract that declares no methods of its own; objects of this type are passed as the
 * callback in WidgetServiceInterface.registerCallback. The stub registers its descriptor and
 * answers only the descriptor query. asInterface wraps a binder without a matching local interface
 * in a proxy whose only job is to hand that binder back from asBinder.
 */
package com.xiaomi.zalneza.access;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MainProgressProxy extends IInterface {
    abstract class MainProgressStub extends Binder implements MainProgressProxy {

        public MainProgressStub() {
            this.attachInterface(this, "com.xiaomi.zalneza.access.IMainProgressProxy");
        }

        public static MainProgressProxy asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iin = binder.queryLocalInterface("com.xiaomi.zalneza.access.IMainProgressProxy");
            if (iin == null || !(iin instanceof MainProgressProxy)) {
                return new MainProgressStub.MainProgressProxyImpl(binder);
            }
            return (MainProgressProxy) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.xiaomi.zalneza.access.IMainProgressProxy");
                return true;
            }
            // Every other code goes to Binder's default handling, as the stub defines no
            // transactions.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class MainProgressProxyImpl implements MainProgressProxy {
            /**
             * Holds the wrapped binder; asBinder returns it, so passing this proxy across Binder
             * again sends the original object.
             */
            private IBinder json;

            MainProgressProxyImpl(IBinder binder) {
                this.json = binder;
            }

            @Override
            public IBinder asBinder() {
                return json;
            }
        }
    }
}
