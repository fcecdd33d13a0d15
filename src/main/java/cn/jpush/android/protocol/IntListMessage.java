package cn.jpush.android.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

// repeated int32 values = 1
public final class IntListMessage extends com.google.protobuf.jpush.h
{

    private static final IntListMessage defaultInstance = new IntListMessage(null, (byte) 0);

    List<Integer> values = Collections.emptyList();

    IntListMessage(IntListBuilder builder, byte byte0)
    {
        super(byte0);
    }

    public static IntListMessage getDefaultInstance()
    {
        return defaultInstance;
    }

    @Override
    public final void a(com.google.protobuf.jpush.e e1)
        throws IOException
    {
        for (Integer value : values)
        {
            e1.a(1, value.intValue());
        }
    }

    @Override
    public final int c()
    {
        int size = 0;
        for (Integer value : values)
        {
            size += com.google.protobuf.jpush.e.b(1, value.intValue());
        }
        return size;
    }
}
