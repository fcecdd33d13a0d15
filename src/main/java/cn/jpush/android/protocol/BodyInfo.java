package cn.jpush.android.protocol;

// 消息体：没有已知字段的 protobuf 消息
public final class BodyInfo extends com.google.protobuf.jpush.h
{

    private static final BodyInfo defaultInstance = new BodyInfo();

    public static BodyInfo getDefaultInstance()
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
