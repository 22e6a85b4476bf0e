/*
 * Defines a Binder interface with a single result(boolean) call, plus both ends of it. Stub is the
 * receiving end: a caller's Binder subclass unpacks incoming transactions and calls its own
 * result. Proxy is the sending end. It writes the interface token and the boolean as an int, then
 * transacts synchronously. asInterface chooses between the local object and a Proxy. A
 * process-wide default implementation can take over when a transaction is not handled.
 */
package com.fensarel.extmanager.installer.callback;

public interface IPackageStatusCallback extends android.os.IInterface {
    void result(boolean isSuccess) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements IPackageStatusCallback {
        private static final java.lang.String DESCRIPTOR = "com.fensarel.extmanager.installer.callback.IPackageStatusCallback";
        /**
         * Transaction code 1 must match on both sides, since Proxy sends it and onTransact
         * switches on it.
         */
        static final int TRANSACTION_result = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object directly when
            // caller and callee share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPackageStatusCallback asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same process: the object is used directly, with no marshalling; otherwise it is
            // wrapped in a Proxy that sends transactions.
            if (((iin != null) && (iin instanceof IPackageStatusCallback))) {
                return ((IPackageStatusCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query so a remote holder can learn which
                    // interface this binder implements.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_result: {
                    // Throws SecurityException if the token written by Proxy.result does not match
                    // this descriptor.
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Any nonzero int decodes as true; Proxy only ever sends 1 or 0.
                    _arg0 = (0 != data.readInt());
                    this.result(_arg0);
                    // Proxy's readException depends on this header, so leaving it out would make
                    // the reply unreadable.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPackageStatusCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void result(boolean isSuccess) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isSuccess) ? (1) : (0)));
                    // Flags 0 make the call block until the reply arrives; transact returns false
                    // when the receiver does not handle the code.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_result, _data, _reply, 0);
                    // The default implementation only takes over when the transaction went
                    // unhandled and one has been set; otherwise any remote exception is rethrown
                    // from the reply.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().result(isSuccess);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Recycled in finally so pooled Parcels are returned even when readException
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static IPackageStatusCallback sDefaultImpl;
        }

        /**
         * Set the default implementation for com.fensarel.extmanager.installer.callback.IPackageStatusCallback.
         */
        public static boolean setDefaultImpl(IPackageStatusCallback impl) {
            // Only the first non-null implementation is kept; later calls return false and change
            // nothing.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Get the default implementation for com.fensarel.extmanager.installer.callback.IPackageStatusCallback.
         */
        public static IPackageStatusCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * A no-op implementation; asBinder returns null, so it cannot be sent across processes.
     */
    public static class Default implements IPackageStatusCallback {
        @Override
        public void result(boolean isSuccess) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
