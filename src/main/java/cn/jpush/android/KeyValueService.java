package cn.jpush.android;

import android.os.IInterface;
import android.os.RemoteException;

// AIDL 接口：跨进程读写键值配置
public interface KeyValueService extends IInterface
{
    void putValues(int i, long l, boolean flag, float f, double d, String s) throws RemoteException;

    int getInt(String s, int i) throws RemoteException;

    void putInt(String s, int i) throws RemoteException;

    long getLong(String s, long l) throws RemoteException;

    void putLong(String s, long l) throws RemoteException;

    boolean getBoolean(String s, boolean flag) throws RemoteException;

    void putBoolean(String s, boolean flag) throws RemoteException;

    String getString(String s, String s1) throws RemoteException;

    void putString(String s, String s1) throws RemoteException;

    int getVersion() throws RemoteException;

    boolean isEnabled(int i) throws RemoteException;

    boolean isSet(int i) throws RemoteException;

    int getCount() throws RemoteException;
}
