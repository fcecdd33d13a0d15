/*
 * Protobuf-lite message with two optional sub-messages, header as field 1 and body as field 2,
 * whose presence is recorded in bits 0 and 1 of bitField. getSerializedSize computes the encoded
 * size once and caches it in memoizedSize. writeTo calls getSerializedSize before writing each
 * present field. Parsing goes through ServiceMessageBuilder. The default instance returns default
 * sub-messages from its getters but reports neither field as present.
 */
package cn.jpush.android.protocol;

import java.io.IOException;

public final class ServiceMessage extends com.google.protobuf.jpush.GeneratedMessageLite
{

    private ServiceMessage(ServiceMessageBuilder builder)
    {
        super((byte) 0);
    }

    ServiceMessage(ServiceMessageBuilder builder, byte unused)
    {
        this(builder);
    }

    public static ServiceMessage getDefaultInstance()
    {
        return defaultInstance;
    }

    public static ServiceMessage parseFrom(byte[] data)
        throws com.google.protobuf.jpush.InvalidProtocolBufferException
    {
        // Parses the whole array; data.length throws NullPointerException for a null array before
        // any parsing starts.
        return ServiceMessageBuilder.buildParsed((ServiceMessageBuilder) ServiceMessageBuilder.create().mergeFrom(data, 0, data.length));
    }

    public static ServiceMessageBuilder newBuilder()
    {
        return ServiceMessageBuilder.create();
    }

    @Override
    public final void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
        throws IOException
    {
        // The result is ignored; the call only makes sure the size is computed and cached before
        // writing.
        getSerializedSize();
        if ((bitField & 1) == 1)
        {
            output.writeMessage(1, header);
        }
        if ((bitField & 2) == 2)
        {
            output.writeMessage(2, body);
        }
    }

    public final boolean hasHeader()
    {
        return (bitField & 1) == 1;
    }

    @Override
    public final int getSerializedSize()
    {
        // -1 means not yet computed; with only a header set, the size is just
        // computeMessageSize(1, header). The cache is never reset, so fields must not change after
        // the first call.
        int i = memoizedSize;
        if (i == -1)
        {
            int i1 = 0;
            if ((bitField & 1) == 1)
            {
                i1 = 0 + com.google.protobuf.jpush.CodedOutputStream.computeMessageSize(1, header);
            }
            i = i1;
            if ((bitField & 2) == 2)
            {
                i = i1 + com.google.protobuf.jpush.CodedOutputStream.computeMessageSize(2, body);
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
        // The only assignment in this class stores 1, so after the first call this returns true.
        if (memoizedIsInitialized != -1)
        {
            if (memoizedIsInitialized == 1)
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
        // The private constructor leaves bitField at 0, so hasHeader and hasBody are false while
        // getHeader and getBody return default instances rather than null.
        defaultInstance = new ServiceMessage();
        defaultInstance.header = HeaderInfo.getDefaultInstance();
        defaultInstance.body = BodyInfo.getDefaultInstance();
    }

    private ServiceMessage()
    {
    }

}
