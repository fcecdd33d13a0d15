package cn.jpush.android.protocol;

// 消息头：没有已知字段的 protobuf 消息
public final class HeaderInfo extends com.google.protobuf.jpush.h
{

    private static final HeaderInfo defaultInstance = new HeaderInfo();

    public static HeaderInfo getDefaultInstance()
    {
        return defaultInstance;
    }

    @Override
    public final void a(com.google.protobuf.jpush.e e1)
    {
    }

    @Override
    public final int c()
    {
        return 0;
    }
}
