/*
 * Parses a ServiceMessage from a protobuf stream but keeps only which of its two fields appeared:
 * each field's bytes are skipped and a bit is recorded. build then attaches the shared empty
 * HeaderInfo and BodyInfo instances, and clone copies just those bits.
 */
package cn.jpush.android.protocol;

// ServiceMessage 的构造器：header = 1, body = 2（二者没有已知字段，内容被跳过）
public final class ServiceMessageBuilder extends com.google.protobuf.jpush.GeneratedMessageLite.Builder
{

    private int bitField;

    static ServiceMessageBuilder create()
    {
        return new ServiceMessageBuilder();
    }

    static ServiceMessage buildParsed(ServiceMessageBuilder builder)
    {
        return builder.build();
    }

    public final ServiceMessage build()
    {
        ServiceMessage message = new ServiceMessage(this, (byte) 0);
        message.bitField = bitField;
        message.header = HeaderInfo.getDefaultInstance();
        message.body = BodyInfo.getDefaultInstance();
        return message;
    }

    private ServiceMessageBuilder mergeFromStream(com.google.protobuf.jpush.CodedInputStream input, com.google.protobuf.jpush.ExtensionRegistryLite registry)
    {
        do
        {
            // Tag 0 marks the end of input, and skipField returning false ends the message at an
            // end-group tag. Contents are skipped before the tag is checked, so they are never
            // read.
            int tag = input.readTag();
            if (tag == 0 || !input.skipField(tag))
            {
                return this;
            }
            // 10 is field 1 with the length-delimited wire type ((1 << 3) | 2), which sets bit 1.
            // 18 is field 2 in the same way and sets bit 2. Other tags are skipped and not
            // recorded.
            if (tag == 10)
            {
                bitField |= 1;
            } else if (tag == 18)
            {
                bitField |= 2;
            }
        } while (true);
    }

    private ServiceMessageBuilder copy()
    {
        ServiceMessageBuilder builder = create();
        builder.bitField = bitField;
        return builder;
    }

    @Override
    public final ServiceMessageBuilder mergeFrom(com.google.protobuf.jpush.CodedInputStream input, com.google.protobuf.jpush.ExtensionRegistryLite registry)
    {
        return mergeFromStream(input, registry);
    }

    @Override
    public final ServiceMessageBuilder clone()
    {
        return copy();
    }
}
