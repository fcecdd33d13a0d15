package cn.jpush.android;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class KeyValueServiceProxy
    implements KeyValueService
{

    KeyValueServiceProxy(IBinder ibinder)
    {
        remote = ibinder;
    }

    @Override
    public final int getCount()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            remote.transact(13, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            return i;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final int getInt(String s, int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeString(s);
            parcel.writeInt(i);
            remote.transact(2, parcel, parcel1, 0);
            parcel1.readException();
            int j = parcel1.readInt();
            return j;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final long getLong(String s, long l)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeString(s);
            parcel.writeLong(l);
            remote.transact(4, parcel, parcel1, 0);
            parcel1.readException();
            long l1 = parcel1.readLong();
            return l1;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final int getVersion()
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            remote.transact(10, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            return i;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final void putInt(String s, int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeString(s);
            parcel.writeInt(i);
            remote.transact(3, parcel, parcel1, 0);
            parcel1.readException();
            return;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final void putLong(String s, long l)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeString(s);
            parcel.writeLong(l);
            remote.transact(5, parcel, parcel1, 0);
            parcel1.readException();
            return;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final String getString(String s, String s1)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeString(s);
            parcel.writeString(s1);
            remote.transact(8, parcel, parcel1, 0);
            parcel1.readException();
            s = parcel1.readString();
            return s;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final void putString(String s, String s1)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeString(s);
            parcel.writeString(s1);
            remote.transact(9, parcel, parcel1, 0);
            parcel1.readException();
            return;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final void putBoolean(String s, boolean flag)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeString(s);
            parcel.writeInt(flag ? 1 : 0);
            remote.transact(7, parcel, parcel1, 0);
            parcel1.readException();
            return;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final boolean getBoolean(String s, boolean flag)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeString(s);
            parcel.writeInt(flag ? 1 : 0);
            remote.transact(6, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1.readInt() != 0;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final void putValues(int i, long l, boolean flag, float f, double d, String s)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeInt(i);
            parcel.writeLong(l);
            parcel.writeInt(flag ? 1 : 0);
            parcel.writeFloat(f);
            parcel.writeDouble(d);
            parcel.writeString(s);
            remote.transact(1, parcel, parcel1, 0);
            parcel1.readException();
            return;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final boolean isEnabled(int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeInt(i);
            remote.transact(11, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1.readInt() != 0;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final boolean isSet(int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(descriptor);
            parcel.writeInt(i);
            remote.transact(12, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1.readInt() != 0;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder()
    {
        return remote;
    }

    private static final String descriptor;
    private IBinder remote;

    static 
    {
        // XOR-decode the interface descriptor with a five-value key
        char[] chars = "".toCharArray();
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
        descriptor = new String(chars).intern();
    }
}
