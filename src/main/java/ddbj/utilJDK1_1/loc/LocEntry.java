package ddbj.utilJDK1_1.loc;

import ddbj.utilJDK1_1.basic.Context;

/**
 * A name of letters and digits, such as an amino acid or an entry.
 */
public class LocEntry extends LocVariable {
    public LocEntry(String text) {
        super(text);
    }

    public static LocEntry parseEntry(Context context) {
        String name = context.readRun(true);
        return name == null ? null : new LocEntry(name);
    }
}
