package cn.jpush.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class KeyValueServiceStub extends Binder
    implements KeyValueService
{

    public KeyValueServiceStub()
    {
        attachInterface(this, descriptor);
    }

    public static KeyValueService asInterface(IBinder ibinder)
    {
        if (ibinder == null)
        {
            return null;
        }
        IInterface iinterface = ibinder.queryLocalInterface(descriptor);
        if (iinterface != null && (iinterface instanceof KeyValueService))
        {
            return (KeyValueService)iinterface;
        } else
        {
            return new KeyValueServiceProxy(ibinder);
        }
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
        throws RemoteException
    {
label0:
        {
            boolean flag = true;
            switch (i)
            {
            default:
                return super.onTransact(i, parcel, parcel1, j);

            case 10: // '\n'
                parcel.enforceInterface(descriptor);
                int k = getVersion();
                parcel1.writeNoException();
                parcel1.writeInt(k);
                return flag;

            case 2: // '\002'
                parcel.enforceInterface(descriptor);
                int l = getInt(parcel.readString(), parcel.readInt());
                parcel1.writeNoException();
                parcel1.writeInt(l);
                return flag;

            case 4: // '\004'
                parcel.enforceInterface(descriptor);
                long l1 = getLong(parcel.readString(), parcel.readLong());
                parcel1.writeNoException();
                parcel1.writeLong(l1);
                return flag;

            case 8: // '\b'
                parcel.enforceInterface(descriptor);
                String s = getString(parcel.readString(), parcel.readString());
                parcel1.writeNoException();
                parcel1.writeString(s);
                return flag;

            case 1: // '\001'
                parcel.enforceInterface(descriptor);
                putValues(parcel.readInt(), parcel.readLong(), parcel.readInt() != 0, parcel.readFloat(), parcel.readDouble(), parcel.readString());
                parcel1.writeNoException();
                return flag;

            case 3: // '\003'
                parcel.enforceInterface(descriptor);
                putInt(parcel.readString(), parcel.readInt());
                parcel1.writeNoException();
                return flag;

            case 5: // '\005'
                parcel.enforceInterface(descriptor);
                putLong(parcel.readString(), parcel.readLong());
                parcel1.writeNoException();
                return flag;

            case 9: // '\t'
                parcel.enforceInterface(descriptor);
                putString(parcel.readString(), parcel.readString());
                parcel1.writeNoException();
                return flag;

            case 11: // '\013'
                parcel.enforceInterface(descriptor);
                boolean flag1 = isEnabled(parcel.readInt());
                parcel1.writeNoException();
                int i1;
                if (flag1)
                {
                    i1 = 1;
                } else
                {
                    i1 = 0;
                }
                parcel1.writeInt(i1);
                return flag;

            case 7: // '\007'
                parcel.enforceInterface(descriptor);
                putBoolean(parcel.readString(), parcel.readInt() != 0);
                parcel1.writeNoException();
                return flag;

            case 6: // '\006'
                parcel.enforceInterface(descriptor);
                boolean flag2 = getBoolean(parcel.readString(), parcel.readInt() != 0);
                parcel1.writeNoException();
                int j1;
                if (flag2)
                {
                    j1 = 1;
                } else
                {
                    j1 = 0;
                }
                parcel1.writeInt(j1);
                return flag;

            case 12: // '\f'
                parcel.enforceInterface(descriptor);
                boolean flag3 = isSet(parcel.readInt());
                parcel1.writeNoException();
                int k1;
                if (flag3)
                {
                    k1 = 1;
                } else
                {
                    k1 = 0;
                }
                parcel1.writeInt(k1);
                return flag;

            case 13: // '\r'
                parcel.enforceInterface(descriptor);
                int count = getCount();
                parcel1.writeNoException();
                parcel1.writeInt(count);
                return flag;

            case 1598968902: 
                break label0;
            }
        }
        parcel1.writeString(descriptor);
        return true;
    }

    private static final String descriptor;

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
                key = 26;
                break;
            case 1:
                key = 77;
                break;
            case 2:
                key = 117;
                break;
            case 3:
                key = 22;
                break;
            default:
                key = 31;
                break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        descriptor = new String(chars).intern();
    }
}
