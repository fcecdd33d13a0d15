/*
 * Defines a protobuf lite message with no fields: nothing is written and the size is 0, so it
 * serializes to zero bytes. One shared default instance is handed out.
 */
package cn.jpush.android.protocol;

// 消息头：没有已知字段的 protobuf 消息
public final class HeaderInfo extends com.google.protobuf.jpush.GeneratedMessageLite
{

    private static final HeaderInfo defaultInstance = new HeaderInfo();

    public static HeaderInfo getDefaultInstance()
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
