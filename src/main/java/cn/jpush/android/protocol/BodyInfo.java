/*
 * Defines a protobuf lite message with no fields: writeTo emits nothing and getSerializedSize is
 * 0, so it serializes to zero bytes. One shared default instance is handed out.
 */
package cn.jpush.android.protocol;

// 消息体：没有已知字段的 protobuf 消息
public final class BodyInfo extends com.google.protobuf.jpush.GeneratedMessageLite
{

    private static final BodyInfo defaultInstance = new BodyInfo();

    public static BodyInfo getDefaultInstance()
    {
        return defaultInstance;
    }

    @Override
    public final void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
    {
    }

    @Override
    public final int getSerializedSize()
    {
        return 0;
    }
}
