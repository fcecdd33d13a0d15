/*
 * Defines a protobuf lite message holding a repeated int32 field 1, written unpacked as one tagged
 * varint per element. getSerializedSize sums the same per-element sizes that writeTo emits.
 */
package cn.jpush.android.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

// repeated int32 values = 1
public final class IntListMessage extends com.google.protobuf.jpush.GeneratedMessageLite
{

    private static final IntListMessage defaultInstance = new IntListMessage(null, (byte) 0);

    List<Integer> values = Collections.emptyList();

    IntListMessage(IntListBuilder builder, byte unused)
    {
        super(unused);
    }

    public static IntListMessage getDefaultInstance()
    {
        return defaultInstance;
    }

    @Override
    public final void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
        throws IOException
    {
        for (Integer value : values)
        {
            output.writeInt32(1, value.intValue());
        }
    }

    @Override
    public final int getSerializedSize()
    {
        int size = 0;
        for (Integer value : values)
        {
            // Each entry costs its tag byte plus the varint. The values 1 and 300 take 2 and 3
            // bytes, 5 in total; a negative value takes 11.
            size += com.google.protobuf.jpush.CodedOutputStream.computeInt32Size(1, value.intValue());
        }
        return size;
    }
}
