/*
 * Defines a one-method Binder callback that carries a single boolean across processes, in the
 * usual AIDL shape. A receiving process extends Stub and implements sourceCharge, and onTransact
 * unpacks each incoming parcel and calls it. A sending process wraps the remote IBinder through
 * asInterface, which gives a Proxy that writes the interface token and the flag and then
 * transacts. Both sides must agree on DESCRIPTOR and the transaction code, or the call is rejected
 * or not handled.
 */
package com.fensarel.extmanager.source.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISourceChargeCallback extends IInterface {

    void sourceCharge(boolean isSwitchUsb) throws RemoteException;

    abstract class Stub extends Binder implements ISourceChargeCallback {

        private static final String DESCRIPTOR = "com.fensarel.extmanager.source.callback.ISourceChargeCallback";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in the same
            // process return it directly, so asInterface skips the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISourceChargeCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, and calls then reach the
            // object without parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISourceChargeCallback))) {
                return ((ISourceChargeCallback) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Proxy and onTransact must use this same code, which is the first number free for user
         * transactions.
         */
        static final int TRANSACTION_sourceCharge = (IBinder.FIRST_CALL_TRANSACTION + 0);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_sourceCharge: {
                    // Throws SecurityException when the caller's interface token does not match
                    // DESCRIPTOR, so a mismatched client is stopped before the flag is read.
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // The boolean travels as an int, and any non-zero value reads as true, which
                    // matches the Proxy's 1 or 0 encoding.
                    _arg0 = (0 != data.readInt());
                    this.sourceCharge(_arg0);
                    // Writes the success header that the Proxy's readException reads back.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ISourceChargeCallback {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void sourceCharge(boolean isSwitchUsb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isSwitchUsb) ? (1) : (0)));
                    // Flags 0 makes this a blocking call that waits for the remote to return.
                    // transact returns false when the remote does not handle the code, and only
                    // then does the static default implementation, if one is set, take the call.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sourceCharge, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().sourceCharge(isSwitchUsb);
                        return;
                    }
                    // Rethrows on this side any exception the remote wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and go back to it on every path, including the
                    // early return through the default implementation.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static ISourceChargeCallback sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is kept, and any later call, or a null argument,
         * returns false and leaves it unchanged.
         */
        public static boolean setDefaultImpl(ISourceChargeCallback impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ISourceChargeCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * A no-op implementation with no binder, which can be passed to setDefaultImpl.
     */
    class Default implements ISourceChargeCallback {
        @Override
        public void sourceCharge(boolean isSwitchUsb) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
