package cn.jpush.android.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntListBuilder extends com.google.protobuf.jpush.i
{

    static IntListBuilder create()
    {
        return new IntListBuilder();
    }

    private IntListBuilder mergeFromStream(com.google.protobuf.jpush.d d1, com.google.protobuf.jpush.g g1)
    {
        do
        {
            int tag = d1.a();
            switch (tag)
            {
            default:
                if (d1.b(tag))
                {
                    continue;
                }
                // fall through

            case 0: // '\0'
                return this;

            case 8: // '\b'
                ensureListMutable();
                values.add(Integer.valueOf(d1.c()));
                continue;

            case 10: // '\n'
                // packed values: read until the pushed limit is used up
                int limit = d1.c(d1.f());
                while (d1.g() > 0) 
                {
                    int value = d1.c();
                    ensureListMutable();
                    values.add(Integer.valueOf(value));
                }
                d1.d(limit);
                break;
            }
        } while (true);
    }

    private IntListBuilder copy()
    {
        return (new IntListBuilder()).mergeFromMessage(build());
    }

    private void ensureListMutable()
    {
        if ((bitField & 1) != 1)
        {
            values = new ArrayList<>(values);
            bitField |= 1;
        }
    }

    public final IntListMessage build()
    {
        byte byte0 = 0;
        IntListMessage intslistmessage = new IntListMessage(this, byte0);
        if ((bitField & 1) == 1)
        {
            values = Collections.unmodifiableList(values);
            bitField = bitField & -2;
        }
        intslistmessage.values = values;
        return intslistmessage;
    }

    public final IntListBuilder mergeFromMessage(IntListMessage intslistmessage)
    {
        if (intslistmessage != IntListMessage.getDefaultInstance() && !intslistmessage.values.isEmpty())
        {
            if (values.isEmpty())
            {
                values = intslistmessage.values;
                bitField = bitField & -2;
            } else
            {
                ensureListMutable();
                values.addAll(intslistmessage.values);
            }
        }
        return this;
    }

    private int bitField;
    private List<Integer> values;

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
    public final Object clone()
    {
        return copy();
    }

    @Override
    public final com.google.protobuf.jpush.b_2 d()
    {
        return copy();
    }

    IntListBuilder()
    {
        values = Collections.emptyList();
    }
}
