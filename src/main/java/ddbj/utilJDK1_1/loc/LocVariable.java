package ddbj.utilJDK1_1.loc;

/**
 * The base of every part of a location: it holds the text that the part was read from.
 */
public abstract class LocVariable {
    protected String text;

    public LocVariable(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }

    /**
     * Visitor pattern
     */
    public void accept(LocVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * True when a parse gave a part.
     */
    protected static boolean accept(Object part) {
        return part != null;
    }
}
