package cn.jpush.android.protocol;

// ServiceMessage 的构造器：header = 1, body = 2（二者没有已知字段，内容被跳过）
public final class ServiceMessageBuilder extends com.google.protobuf.jpush.i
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

    private ServiceMessageBuilder mergeFromStream(com.google.protobuf.jpush.d d1, com.google.protobuf.jpush.g g1)
    {
        do
        {
            int tag = d1.a();
            if (tag == 0 || !d1.b(tag))
            {
                return this;
            }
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
    public final com.google.protobuf.jpush.b_2 a(com.google.protobuf.jpush.d d1, com.google.protobuf.jpush.g g1)
    {
        return mergeFromStream(d1, g1);
    }

    @Override
    public final com.google.protobuf.jpush.l b(com.google.protobuf.jpush.d d1, com.google.protobuf.jpush.g g1)
    {
        return mergeFromStream(d1, g1);
    }

    @Override
    public final com.google.protobuf.jpush.i c()
    {
        return copy();
    }

    @Override
    public final com.google.protobuf.jpush.b_2 d()
    {
        return copy();
    }
}
