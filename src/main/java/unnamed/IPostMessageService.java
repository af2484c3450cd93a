/*
 * Binder IPC interface with the usual Stub and Proxy pair, sending a callback and an optional
 * bundle, plus a string in one overload, to another process. asInterface returns the local object
 * when the binder lives in the same process and otherwise wraps it in Proxy. Proxy writes each
 * call into a Parcel and sends it with transaction code 2 or 3. The receiving Stub's onTransact
 * reads the same layout back and calls the matching a overload. The layout is interface token,
 * callback binder, the string for code 3 only, then an int flag followed by the bundle only when
 * the flag is 1, so writer and reader must change together.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface IPostMessageService extends IInterface {
    void a(ICustomTabsCallback callback, Bundle bundle) throws RemoteException;
    static abstract class Stub extends Binder implements IPostMessageService {
        /**
         * Transaction codes for the two a overloads; onTransact and Proxy use the literals 2 and
         * 3, which must stay equal to these.
         */
        static final int a_3 = 2;
        static final int b = 3;
        private static final String DESCRIPTOR = "android.support.customtabs.IPostMessageService";
        
        public Stub() {
            super();
            // Registering under the descriptor lets queryLocalInterface in asInterface return this
            // object directly to in-process callers instead of a Proxy.
            this.attachInterface(((IInterface)this), "android.support.customtabs.IPostMessageService");
        }// Stub()
        
        public static IPostMessageService asInterface(IBinder obj) {
            // A null binder gives null rather than a proxy.
            if(obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface("android.support.customtabs.IPostMessageService");
            if(iin != null && iin instanceof IPostMessageService) {
                return ((IPostMessageService)iin);
            }

            return new Proxy(obj);
        }// asInterface(IBinder)
        
        @Override
        public IBinder asBinder() {
            return ((IBinder)this);
        }// asBinder()
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                // This code is IBinder.INTERFACE_TRANSACTION; replying with the descriptor lets a
                // client check which interface the binder implements.
                case 1598968902: {
                    reply.writeString("android.support.customtabs.IPostMessageService");
                    return true;
                }
                case 2: {
                    data.enforceInterface("android.support.customtabs.IPostMessageService");
                    // enforceInterface throws SecurityException when the leading token differs
                    // from the descriptor. The bundle is read only when the preceding int is
                    // nonzero, mirroring the 1 or 0 flag Proxy writes.
                    this.a(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    // Marks success so the caller's readException returns without throwing.
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("android.support.customtabs.IPostMessageService");
                    this.a(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes other than the three above get Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }// onTransact(int, Parcel, Parcel, int)
        
        static class Proxy implements IPostMessageService {
            /**
             * Remote binder that every call is sent through; asBinder returns it.
             */
            private IBinder mRemote;
            
            Proxy(IBinder remote) {
                super();
                this.mRemote = remote;
            }// Proxy(IBinder)
            
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }// asBinder()
            
            public String getInterfaceDescriptor() {
                return "android.support.customtabs.IPostMessageService";
            }// getInterfaceDescriptor()
            
            @Override
            public void a(ICustomTabsCallback callback, Bundle bundle) throws RemoteException {
                // Both parcels come from a pool, and the finally block recycles them even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.IPostMessageService");
                    // A null callback is written as a null binder.
                    IBinder callbackBinder = callback == null ? null : callback.asBinder();
                    _data.writeStrongBinder(callbackBinder);
                    if(bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }

                    // Flag 0 makes the call synchronous: transact blocks until the receiver
                    // replies, and readException rethrows any exception the receiver reported.
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }// a(bv, Bundle)
            
            @Override
            public void a(ICustomTabsCallback callback, String text, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.IPostMessageService");
                    IBinder callbackBinder = callback == null ? null : callback.asBinder();
                    _data.writeStrongBinder(callbackBinder);
                    // The string sits between the callback and the bundle flag, the order in which
                    // code 3 is read back.
                    _data.writeString(text);
                    if(bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }// a(bv, String, Bundle)
            
        }
        
    }
    
    /**
     * Overload with an extra string, sent as transaction code 3; the two-argument form uses code
     * 2.
     */
    void a(ICustomTabsCallback callback, String text, Bundle extras) throws RemoteException;
}
