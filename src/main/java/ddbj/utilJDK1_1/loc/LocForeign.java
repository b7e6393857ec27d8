/*
 * Parses an entry name, a colon and a range into a location on another entry, and answers min, max
 * and locate from that range; shift leaves it unchanged.
 */
package ddbj.utilJDK1_1.loc;

import ddbj.utilJDK1_1.basic.Context;

/**
 * A range on another entry, such as X22222:15..17.
 */
public class LocForeign extends LocDescription {
    protected LocEntry entry;
    protected LocMetrical range;

    public LocForeign(String text, LocEntry entry, LocMetrical range) {
        super(text);
        this.entry = entry;
        this.range = range;
    }

    public static LocForeign parseForeign(Context context) {
        // Works on a copy so that a failed match leaves context unmoved for the next kind of
        // location.
        Context subcontext = context.lookAhead();
        LocEntry entry;
        LocMetrical range;
        if (accept(entry = LocEntry.parseEntry(subcontext)) &&
            subcontext.read(":") &&
            accept(range = LocMetrical.parseMetrical(subcontext))) {
            return new LocForeign(context.takeApart(subcontext), entry, range);
        }
        return null;
    }

    int min() {
        return range.min();
    }

    int max() {
        return range.max();
    }

    /**
     * Its positions belong to the other entry, so it stays as it is.
     */
    public LocRelative shift(int offset) {
        return this;
    }

    int locate(LocDescription desc) {
        // Entry names compare by text, so Y1:15..17 inside X1:1..300 gives 0.
        if (desc instanceof LocForeign && entry.toString().equals(((LocForeign) desc).entry.toString())) {
            return range.locate(((LocForeign) desc).range);
        }
        return 0;
    }
}
