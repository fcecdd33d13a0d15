/*
 * Client side of a cross-process key-value service, used when the service's binder lives in
 * another process. Each call takes two pooled Parcels, writes the interface token and then its
 * arguments, sends them with a numeric transaction code, rethrows any exception reported by the
 * remote side and then reads the result. Both parcels are recycled in a finally block on every
 * path. Each code and argument order must match the cases in KeyValueServiceStub.onTransact. All
 * calls share the descriptor built once in the static block.
 */
package cn.jpush.android;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class KeyValueServiceProxy
    implements KeyValueService
{

    /**
     * KeyValueServiceStub.asInterface creates this when the binder has no local KeyValueService in
     * this process; every call goes through this binder.
     */
    KeyValueServiceProxy(IBinder remote)
    {
        this.remote = remote;
    }

    @Override
    public final int getCount()
        throws RemoteException
    {
        // Parcels come from a shared pool, so the finally block returns them even when transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            // Code 13 selects the stub's getCount case; flags 0 makes the call synchronous, so
            // reply is filled when transact returns.
            remote.transact(13, data, reply, 0);
            // The stub writes a no-exception marker before the result, so this must be read first;
            // if the remote method threw, the exception is rethrown here and no int is read.
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int getInt(String key, int defValue)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            // Key first, then default, because stub case 2 reads them in that order; swapping
            // either side would misread the parcel.
            data.writeString(key);
            data.writeInt(defValue);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final long getLong(String key, long defValue)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            data.writeString(key);
            // The default goes as a long to match readLong in stub case 4.
            data.writeLong(defValue);
            remote.transact(4, data, reply, 0);
            reply.readException();
            return reply.readLong();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int getVersion()
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            // Code 10 takes no arguments beyond the interface token.
            remote.transact(10, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void putInt(String key, int value)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            data.writeString(key);
            data.writeInt(value);
            // Calls that return nothing still wait for a reply, so readException can report a
            // failure in the remote putInt.
            remote.transact(3, data, reply, 0);
            reply.readException();
            return;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void putLong(String key, long value)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            data.writeString(key);
            data.writeLong(value);
            remote.transact(5, data, reply, 0);
            reply.readException();
            return;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String getString(String key, String defValue)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            data.writeString(key);
            data.writeString(defValue);
            // Parcel.writeString accepts null, so a null default reaches the stub as null.
            remote.transact(8, data, reply, 0);
            reply.readException();
            return reply.readString();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void putString(String key, String value)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            data.writeString(key);
            data.writeString(value);
            remote.transact(9, data, reply, 0);
            reply.readException();
            return;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void putBoolean(String key, boolean value)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            data.writeString(key);
            // Booleans travel as ints, 1 for true and 0 for false; stub case 7 turns them back
            // with != 0.
            data.writeInt(value ? 1 : 0);
            remote.transact(7, data, reply, 0);
            reply.readException();
            return;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            data.writeString(key);
            data.writeInt(defValue ? 1 : 0);
            remote.transact(6, data, reply, 0);
            reply.readException();
            // Any nonzero int counts as true, so 1 gives true and 0 gives false.
            return reply.readInt() != 0;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void putValues(int intValue, long longValue, boolean booleanValue, float floatValue, double doubleValue, String stringValue)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            // The six values go in a fixed order: int, long, boolean as int, float, double,
            // string. Stub case 1 reads that same sequence, so adding or reordering a field means
            // changing both sides together.
            data.writeInterfaceToken(descriptor);
            data.writeInt(intValue);
            data.writeLong(longValue);
            data.writeInt(booleanValue ? 1 : 0);
            data.writeFloat(floatValue);
            data.writeDouble(doubleValue);
            data.writeString(stringValue);
            remote.transact(1, data, reply, 0);
            reply.readException();
            return;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean isEnabled(int i)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            // Code 11 takes a single int argument and answers with an int flag.
            data.writeInt(i);
            remote.transact(11, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean isSet(int i)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(descriptor);
            data.writeInt(i);
            // Code 12 uses the same shape as isEnabled: one int in, one int flag out.
            remote.transact(12, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder()
    {
        // The wrapped remote binder is returned, so passing it to asInterface again yields a fresh
        // proxy and not this object.
        return remote;
    }

    /**
     * Written as the interface token of every call; the stub's enforceInterface compares it with
     * its own descriptor and rejects the call when they differ.
     */
    private static final String descriptor;
    private IBinder remote;

    static 
    {
        // XOR-decode the interface descriptor with a five-value key
        char[] chars = "".toCharArray();
        // Each char is XORed with a key chosen by its index mod 5; for example, index 7 gives 7 %
        // 5 = 2, so key 30.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 124;
                break;
            case 1:
                key = 80;
                break;
            case 2:
                key = 30;
                break;
            case 3:
                key = 123;
                break;
            default:
                key = 57;
                break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        // Interning means every use of the descriptor refers to one shared instance.
        descriptor = new String(chars).intern();
    }
}
