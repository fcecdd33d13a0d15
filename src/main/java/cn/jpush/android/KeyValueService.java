/*
 * Declares a binder interface for reading and writing settings across processes. It has typed get
 * and put pairs keyed by string, where each getter takes a default. It also has a batch putValues
 * with one value of each type, plus calls for a version, a count and two int-indexed flags. Every
 * call may throw RemoteException, as binder calls do.
 */
package cn.jpush.android;

import android.os.IInterface;
import android.os.RemoteException;

// AIDL 接口：跨进程读写键值配置
public interface KeyValueService extends IInterface
{
    void putValues(int intValue, long longValue, boolean booleanValue, float floatValue, double doubleValue, String stringValue) throws RemoteException;

    int getInt(String key, int defValue) throws RemoteException;

    void putInt(String key, int value) throws RemoteException;

    long getLong(String key, long defValue) throws RemoteException;

    void putLong(String key, long value) throws RemoteException;

    boolean getBoolean(String key, boolean defValue) throws RemoteException;

    void putBoolean(String key, boolean value) throws RemoteException;

    String getString(String key, String defValue) throws RemoteException;

    void putString(String key, String value) throws RemoteException;

    int getVersion() throws RemoteException;

    boolean isEnabled(int i) throws RemoteException;

    boolean isSet(int i) throws RemoteException;

    int getCount() throws RemoteException;
}
