package ddbj.utilJDK1_1.loc;

import ddbj.utilJDK1_1.basic.Context;

/**
 * A location on a sequence: a range, a range on another entry, a join or a complement.
 */
public abstract class LocDescription extends LocRelative {
    public LocDescription(String text) {
        super(text);
    }

    /**
     * The smallest and the largest position.
     */
    abstract int min();

    abstract int max();

    /**
     * The length of the sequence that this location splices.
     */
    int length() {
        return max() - min() + 1;
    }

    /**
     * Where desc's first base falls in the spliced sequence, counted from 1; 0 when desc is not
     * wholly inside one part.
     */
    abstract int locate(LocDescription desc);

    public boolean includesMin(int pos) {
        return pos <= min();
    }

    public boolean includesMax(int pos) {
        return max() <= pos;
    }

    public boolean includes1(int pos) {
        return min() <= pos && pos <= max();
    }

    public boolean includes2(int pos) {
        return min() <= pos && pos < max();
    }

    public int minBlock(int[] table) {
        return block(min(), table);
    }

    public int maxBlock(int[] table) {
        return block(max(), table);
    }

    /**
     * table lists each block's last position: the first block that holds pos.
     */
    static int block(int pos, int[] table) {
        int i = 0;
        while (i < table.length && table[i] < pos) {
            i++;
        }
        return i;
    }

    public int splice(LocDescription desc, boolean chreq) throws Exception {
        int pos = locate(desc);
        if (pos == 0 && chreq) {
            throw new Exception(desc + " is not within " + this + ".");
        }
        return pos;
    }

    public static LocDescription parseDescription(Context context) {
        LocDescription desc = LocFunction.parseFunction(context);
        if (desc == null) {
            desc = LocForeign.parseForeign(context);
        }
        if (desc == null) {
            desc = LocMetrical.parseMetrical(context);
        }
        return desc;
    }

    public static LocDescription parseDescriptionAll(String text) {
        Context context = new Context(text);
        LocDescription desc = parseDescription(context);
        if (desc != null && context.eos()) {
            return desc;
        }
        return null;
    }
}
