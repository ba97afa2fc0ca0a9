/*
 * Client side of a Custom Tabs service binder. Each method packs its arguments into a Parcel,
 * sends it through mRemote.transact under a fixed code and reads the reply. Every call follows the
 * same order: interface token, then arguments, then readException, then the result. Both parcels
 * are recycled in finally even when the call throws. All six calls go through mRemote, so it must
 * be set before any of them is made.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

import parcel.ParcelHelper;

public final class CustomTabsServiceProxy implements CustomTabsService
{
    /**
     * All six calls transact with this binder, and asBinder returns it as is.
     */
    public IBinder mRemote;

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public int extraCommand(CustomTabsCallback callback, String commandName, Bundle args) throws RemoteException
    {
        Parcel _data       = Parcel.obtain();
        Parcel _reply      = Parcel.obtain();
                int    _result;
        try {
            // The token has to come first because the receiving side checks it before it reads any
            // argument.
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);
            _data.writeString(commandName);
            ParcelHelper.writeTypedObject(_data,args,0);
            // Code 8 selects this call on the service, and the callback, name and bundle must be
            // written in the order the receiver reads them.
            mRemote.transact(8,_data,_reply,0);
            // readException rethrows any exception the service reported before the result is read;
            // without it the int would be read from an error reply.
            _reply.readException();
            // The int is returned unchanged, unlike the other calls, which turn it into a boolean.
            _result=_reply.readInt();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public boolean warmup() throws RemoteException
    {
        Parcel _data       = Parcel.obtain();
        Parcel _reply      = Parcel.obtain();
                boolean _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // This method has no parameters, but a long 0 is still written after the token as the
            // call's argument.
            _data.writeLong(0L);
            mRemote.transact(2,_data,_reply,0);
            _reply.readException();
            // Any non-zero int counts as true, so a reply of 1 or -1 gives true and only 0 gives
            // false.
            _result=0!=_reply.readInt();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public boolean newSession(CustomTabsCallback callback) throws RemoteException
    {
        Parcel _data       = Parcel.obtain();
        Parcel _reply      = Parcel.obtain();
                boolean _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);
            mRemote.transact(3,_data,_reply,0);
            _reply.readException();
            _result=0!=_reply.readInt();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle extras, List otherLikelyBundles) throws RemoteException
    {
        Parcel _data       = Parcel.obtain();
        Parcel _reply      = Parcel.obtain();
                boolean _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);
            ParcelHelper.writeTypedObject(_data,url,0);
            ParcelHelper.writeTypedObject(_data,extras,0);
            // A null list is sent as size -1, which the receiver can tell apart from an empty list
            // of size 0. Otherwise the size comes first and then each element, so a list of two
            // bundles writes 2 and then two typed objects.
            if (otherLikelyBundles==null) _data.writeInt(-1);
            else {
                int _size=otherLikelyBundles.size();
                _data.writeInt(_size);
                for (int _cnt=0;_cnt<_size;_cnt++) {
                    // Each element is cast to Parcelable, so a list holding any other type throws
                    // ClassCastException before transact is reached; the finally block still
                    // recycles both parcels.
                    ParcelHelper.writeTypedObject(_data,(Parcelable)otherLikelyBundles.get(_cnt),0);
                }
            }
            mRemote.transact(4,_data,_reply,0);
            _reply.readException();
            _result=0!=_reply.readInt();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public boolean updateVisuals(CustomTabsCallback callback, Uri uri, Bundle bundle) throws RemoteException
    {
        Parcel _data       = Parcel.obtain();
        Parcel _reply      = Parcel.obtain();
                boolean _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);
            ParcelHelper.writeTypedObject(_data,uri,0);
            ParcelHelper.writeTypedObject(_data,bundle,0);
            // Code 11 and the uri-then-bundle order must match what the service reads for this
            // call.
            mRemote.transact(11,_data,_reply,0);
            _reply.readException();
            _result=0!=_reply.readInt();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public boolean validateRelationship(CustomTabsCallback callback, Uri originAsUri) throws RemoteException
    {
        Parcel _data       = Parcel.obtain();
        Parcel _reply      = Parcel.obtain();
                boolean _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);
            ParcelHelper.writeTypedObject(_data,originAsUri,0);
            // Code 7 sends just the callback and the origin uri.
            mRemote.transact(7,_data,_reply,0);
            _reply.readException();
            _result=0!=_reply.readInt();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
}
