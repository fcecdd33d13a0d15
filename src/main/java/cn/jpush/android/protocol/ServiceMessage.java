package cn.jpush.android.protocol;

import java.io.IOException;

public final class ServiceMessage extends com.google.protobuf.jpush.h
{

    private ServiceMessage(ServiceMessageBuilder servicemessagebuilder)
    {
        super((byte) 0);
    }

    ServiceMessage(ServiceMessageBuilder servicemessagebuilder, byte byte0)
    {
        this(servicemessagebuilder);
    }

    public static ServiceMessage getDefaultInstance()
    {
        return defaultInstance;
    }

    public static ServiceMessage parseFrom(byte abyte0[])
        throws com.google.protobuf.jpush.j
    {
        return ServiceMessageBuilder.buildParsed((ServiceMessageBuilder) ServiceMessageBuilder.create().a(abyte0, 0, abyte0.length));
    }

    public static ServiceMessageBuilder newBuilder()
    {
        return ServiceMessageBuilder.create();
    }

    @Override
    public final void a(com.google.protobuf.jpush.e e1)
        throws IOException
    {
        c();
        if ((bitField & 1) == 1)
        {
            e1.a(1, header);
        }
        if ((bitField & 2) == 2)
        {
            e1.a(2, body);
        }
    }

    public final boolean hasHeader()
    {
        return (bitField & 1) == 1;
    }

    @Override
    public final int c()
    {
        int i = memoizedSize;
        if (i == -1)
        {
            int i1 = 0;
            if ((bitField & 1) == 1)
            {
                i1 = 0 + com.google.protobuf.jpush.e.b(1, header);
            }
            i = i1;
            if ((bitField & 2) == 2)
            {
                i = i1 + com.google.protobuf.jpush.e.b(2, body);
            }
            memoizedSize = i;
        }
        return i;
    }

    public final HeaderInfo getHeader()
    {
        return header;
    }

    public final boolean hasBody()
    {
        return (bitField & 2) == 2;
    }

    public final BodyInfo getBody()
    {
        return body;
    }

    public final boolean isInitialized()
    {
        byte byte1 = memoizedIsInitialized;
        if (byte1 != -1)
        {
            if (byte1 == 1)
            {
                return true;
            } else
            {
                return false;
            }
        } else
        {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    private static final ServiceMessage defaultInstance;
    int bitField;
    BodyInfo body;
    HeaderInfo header;
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;

    static 
    {
        defaultInstance = new ServiceMessage();
        defaultInstance.header = HeaderInfo.getDefaultInstance();
        defaultInstance.body = BodyInfo.getDefaultInstance();
    }

    private ServiceMessage()
    {
    }

}
