/*
 * Parses join(...) of comma-separated parts or complement(...) of one part, each read by
 * parseDescription, so functions nest. min and max span all parts, while length sums them and so
 * counts only spliced bases; locate adds up the lengths of the parts before the one holding desc.
 */
package ddbj.utilJDK1_1.loc;

import ddbj.utilJDK1_1.basic.Context;

import java.util.Vector;

/**
 * join(...) of its parts in order, or complement(...) of its one part.
 */
public class LocFunction extends LocDescription {
    protected String keyword;
    protected Vector parts;

    public LocFunction(String text, String keyword, Vector parts) {
        super(text);
        this.keyword = keyword;
        this.parts = parts;
    }

    public static LocFunction parseFunction(Context context) {
        Context subcontext = context.lookAhead();
        String keyword = subcontext.read("join(") ? "join" : subcontext.read("complement(") ? "complement" : null;
        Vector parts = new Vector();
        LocDescription part;
        if (keyword == null) {
            return null;
        }
        do {
            if (!accept(part = parseDescription(subcontext))) {
                return null;
            }
            parts.addElement(part);
        } while (keyword.equals("join") && subcontext.read(","));
        if (subcontext.read(")")) {
            return new LocFunction(context.takeApart(subcontext), keyword, parts);
        }
        return null;
    }

    LocDescription part(int i) {
        return (LocDescription) parts.elementAt(i);
    }

    int min() {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < parts.size(); i++) {
            min = Math.min(min, part(i).min());
        }
        return min;
    }

    int max() {
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < parts.size(); i++) {
            max = Math.max(max, part(i).max());
        }
        return max;
    }

    /**
     * For join(101..200,601..900) this gives 100 + 300 = 400, where max - min + 1 would give 800.
     */
    int length() {
        int length = 0;
        for (int i = 0; i < parts.size(); i++) {
            length += part(i).length();
        }
        return length;
    }

    public LocRelative shift(int offset) {
        Vector shifted = new Vector();
        // Rebuilds the text from the shifted parts, so foreign parts keep their text.
        StringBuffer buf = new StringBuffer(keyword + "(");
        for (int i = 0; i < parts.size(); i++) {
            shifted.addElement(part(i).shift(offset));
            buf.append(i > 0 ? "," : "").append(shifted.lastElement());
        }
        return new LocFunction(buf.append(")").toString(), keyword, shifted);
    }

    int locate(LocDescription desc) {
        int offset = 0;
        for (int i = 0; i < parts.size(); i++) {
            int pos = part(i).locate(desc);
            // In join(1..10,complement(AB1:101..130),complement(61..70)), 64..66 is found in the
            // third part at 4; that complement turns it into 10 - 4 - 3 + 2 = 5, and the join adds
            // 10 + 30 for 45.
            if (pos > 0) {
                // A complement reads its one part backwards, so desc's highest position comes first.
                return keyword.equals("join") ? offset + pos : length() - pos - desc.length() + 2;
            }
            offset += part(i).length();
        }
        return 0;
    }
}
