package ddbj.utilJDK1_1.loc;

/**
 * A part of a location that holds positions.
 */
public abstract class LocRelative extends LocVariable {
    public LocRelative(String text) {
        super(text);
    }

    /**
     * A copy moved by offset; this stays unchanged.
     */
    public abstract LocRelative shift(int offset);
}
