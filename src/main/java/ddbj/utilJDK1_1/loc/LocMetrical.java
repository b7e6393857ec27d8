/*
 * Parses a digit run, optionally followed by .. and a second run, into a range whose min and max
 * are its two ends; a single position has both ends equal.
 */
package ddbj.utilJDK1_1.loc;

import ddbj.utilJDK1_1.basic.Context;

/**
 * A range N..M, or a single position N.
 */
public class LocMetrical extends LocDescription {
    protected int from;
    protected int to;

    public LocMetrical(String text, int from, int to) {
        super(text);
        this.from = from;
        this.to = to;
    }

    public static LocMetrical parseMetrical(Context context) {
        Context subcontext = context.lookAhead();
        String from = subcontext.readRun(false);
        String to = from;
        // A .. with no digits after it fails the parse.
        if (from == null || subcontext.read("..") && (to = subcontext.readRun(false)) == null) {
            return null;
        }
        return new LocMetrical(context.takeApart(subcontext), Integer.parseInt(from), Integer.parseInt(to));
    }

    int min() {
        return from;
    }

    int max() {
        return to;
    }

    public LocRelative shift(int offset) {
        int from = this.from + offset;
        int to = this.to + offset;
        // Keeps a single position single: 1017 shifted by 100 gives 1117.
        return new LocMetrical(text.indexOf("..") < 0 ? "" + from : from + ".." + to, from, to);
    }

    int locate(LocDescription desc) {
        if (desc instanceof LocMetrical && desc.includesMin(from) && desc.includesMax(to)) {
            // For 61..70 and desc 64..66 this gives 4, desc's first base counted from from.
            return desc.min() - from + 1;
        }
        return 0;
    }
}
