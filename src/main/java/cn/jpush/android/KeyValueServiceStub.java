/*
 * Server side of the key-value service: a concrete subclass supplies the KeyValueService methods,
 * and this class routes binder calls to them. The constructor registers the object as its own
 * local interface. asInterface therefore returns the object directly to callers in the same
 * process and wraps any other binder in KeyValueServiceProxy. onTransact checks the interface
 * token for each code, reads the arguments in the order the proxy wrote them, calls the method and
 * writes a no-exception marker followed by any result.
 */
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
        // Registering under the descriptor makes queryLocalInterface on this binder return this
        // object, so callers in the same process skip parceling.
        attachInterface(this, descriptor);
    }

    public static KeyValueService asInterface(IBinder binder)
    {
        if (binder == null)
        {
            // A null binder gives null rather than a proxy around nothing.
            return null;
        }
        IInterface local = binder.queryLocalInterface(descriptor);
        // The local object is used only if it really implements KeyValueService; otherwise the
        // binder is treated as remote and wrapped.
        if (local != null && (local instanceof KeyValueService))
        {
            return (KeyValueService)local;
        } else
        {
            return new KeyValueServiceProxy(binder);
        }
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
label0:
        {
            // Each case calls enforceInterface before reading anything, so a caller with a
            // different token gets a SecurityException and the method is not called.
            switch (code)
            {
            default:
                // Codes not handled here go to Binder's own handling.
                return super.onTransact(code, data, reply, flags);

            case 10:
                data.enforceInterface(descriptor);
                int version = getVersion();
                reply.writeNoException();
                reply.writeInt(version);
                return true;

            case 2:
                data.enforceInterface(descriptor);
                // Java evaluates arguments left to right, so the key string is read before the int
                // default, matching the proxy's write order.
                int intValue = getInt(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(intValue);
                return true;

            case 4:
                data.enforceInterface(descriptor);
                long longValue = getLong(data.readString(), data.readLong());
                reply.writeNoException();
                reply.writeLong(longValue);
                return true;

            case 8:
                data.enforceInterface(descriptor);
                String stringValue = getString(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(stringValue);
                return true;

            case 1:
                data.enforceInterface(descriptor);
                // Left-to-right evaluation reads int, long, an int turned into a boolean, float,
                // double and string, matching KeyValueServiceProxy.putValues.
                putValues(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                reply.writeNoException();
                return true;

            case 3:
                data.enforceInterface(descriptor);
                putInt(data.readString(), data.readInt());
                reply.writeNoException();
                return true;

            case 5:
                data.enforceInterface(descriptor);
                putLong(data.readString(), data.readLong());
                reply.writeNoException();
                return true;

            case 9:
                data.enforceInterface(descriptor);
                putString(data.readString(), data.readString());
                reply.writeNoException();
                return true;

            case 11:
                data.enforceInterface(descriptor);
                boolean enabled = isEnabled(data.readInt());
                reply.writeNoException();
                // The boolean result goes back as 1 or 0, which the proxy turns back with != 0.
                reply.writeInt(enabled ? 1 : 0);
                return true;

            case 7:
                data.enforceInterface(descriptor);
                putBoolean(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                return true;

            case 6:
                data.enforceInterface(descriptor);
                boolean booleanValue = getBoolean(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(booleanValue ? 1 : 0);
                return true;

            case 12:
                data.enforceInterface(descriptor);
                boolean set = isSet(data.readInt());
                reply.writeNoException();
                reply.writeInt(set ? 1 : 0);
                return true;

            case 13:
                data.enforceInterface(descriptor);
                int count = getCount();
                reply.writeNoException();
                reply.writeInt(count);
                return true;

            case INTERFACE_TRANSACTION:
                // Leaving the labeled block skips every case and writes only the descriptor, which
                // answers a request for the interface name.
                break label0;
            }
        }
        // Reached only from INTERFACE_TRANSACTION; every other case returns inside the switch.
        reply.writeString(descriptor);
        return true;
    }

    private static final String descriptor;

    static 
    {
        // XOR-decode the interface descriptor with a five-value key
        char[] chars = "".toCharArray();
        // Same scheme as the proxy but with its own five keys; for example, index 3 uses key 22.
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
