/*
 * Builds an IntListMessage holding a list of ints, either by parsing a protobuf stream or by
 * merging other messages. Field 1 is accepted both one value per tag and as a packed block. Bit 0
 * of bitField records whether values is a private mutable list. build freezes the list and clears
 * that bit, so any later add first copies the list, and a built message's list therefore never
 * changes.
 */
package cn.jpush.android.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntListBuilder extends com.google.protobuf.jpush.GeneratedMessageLite.Builder
{

    static IntListBuilder create()
    {
        return new IntListBuilder();
    }

    private IntListBuilder mergeFromStream(com.google.protobuf.jpush.CodedInputStream input, com.google.protobuf.jpush.ExtensionRegistryLite registry)
    {
        do
        {
            // Protobuf tags are field << 3 | wire type: 1 << 3 | 0 = 8 is one varint of field 1, 1
            // << 3 | 2 = 10 is a packed block, and 0 marks the end of input.
            int tag = input.readTag();
            switch (tag)
            {
            default:
                // Unknown fields are skipped; when skipField returns false, control falls into
                // case 0 and parsing stops.
                if (input.skipField(tag))
                {
                    continue;
                }
                // fall through

            case 0:
                return this;

            case 8:
                ensureListMutable();
                values.add(Integer.valueOf(input.readInt32()));
                continue;

            case 10:
                // packed values: read until the pushed limit is used up
                int limit = input.pushLimit(input.readRawVarint32());
                while (input.getBytesUntilLimit() > 0) 
                {
                    int value = input.readInt32();
                    ensureListMutable();
                    values.add(Integer.valueOf(value));
                }
                input.popLimit(limit);
                // Leaves only the switch; the loop goes on to the next tag.
                break;
            }
        } while (true);
    }

    private IntListBuilder copy()
    {
        // build freezes values, so the clone and this builder share one unmodifiable list until
        // either one adds and ensureListMutable copies it.
        return (new IntListBuilder()).mergeFromMessage(build());
    }

    private void ensureListMutable()
    {
        // A clear bit 0 means values may be the empty list, a frozen list or another message's
        // list, so it is copied before any change.
        if ((bitField & 1) != 1)
        {
            values = new ArrayList<>(values);
            bitField |= 1;
        }
    }

    public final IntListMessage build()
    {
        IntListMessage message = new IntListMessage(this, (byte) 0);
        if ((bitField & 1) == 1)
        {
            values = Collections.unmodifiableList(values);
            // -2 has every bit set except bit 0, so the & clears only the mutable flag and the
            // next add copies the frozen list.
            bitField = bitField & -2;
        }
        message.values = values;
        return message;
    }

    public final IntListBuilder mergeFromMessage(IntListMessage message)
    {
        // The default instance or an empty message adds nothing.
        if (message != IntListMessage.getDefaultInstance() && !message.values.isEmpty())
        {
            if (values.isEmpty())
            {
                // The message's list is adopted without copying and bit 0 is cleared, so a later
                // add copies it first and leaves the message unchanged.
                values = message.values;
                bitField = bitField & -2;
            } else
            {
                ensureListMutable();
                values.addAll(message.values);
            }
        }
        return this;
    }

    private int bitField;
    private List<Integer> values;

    @Override
    public final IntListBuilder mergeFrom(com.google.protobuf.jpush.CodedInputStream input, com.google.protobuf.jpush.ExtensionRegistryLite registry)
    {
        return mergeFromStream(input, registry);
    }

    @Override
    public final IntListBuilder clone()
    {
        return copy();
    }

    IntListBuilder()
    {
        // Starts with the shared empty list and bit 0 clear, so the first add allocates a new
        // ArrayList.
        values = Collections.emptyList();
    }
}
