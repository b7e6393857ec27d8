package ddbj.utilJDK1_1.basic;

/**
 * A text and how far it has been read.
 */
public class Context {
    protected String text;
    protected int pos;

    public Context(String text) {
        this.text = text;
    }

    /**
     * A copy at the same place, read on its own.
     */
    public Context lookAhead() {
        Context copy = new Context(text);
        copy.pos = pos;
        return copy;
    }

    /**
     * Returns the text from here up to where subcontext stands, and moves here up to it.
     */
    public String takeApart(Context subcontext) {
        String part = text.substring(pos, subcontext.pos);
        pos = subcontext.pos;
        return part;
    }

    public boolean eos() {
        return pos >= text.length();
    }

    /**
     * Reads literal where it comes next; otherwise reads nothing.
     */
    public boolean read(String literal) {
        if (!text.startsWith(literal, pos)) {
            return false;
        }
        pos += literal.length();
        return true;
    }

    /**
     * Reads a run of digits, or of letters and digits; null when there is none.
     */
    public String readRun(boolean letters) {
        int start = pos;
        while (pos < text.length() &&
               (Character.isDigit(text.charAt(pos)) || letters && Character.isLetter(text.charAt(pos)))) {
            pos++;
        }
        return pos > start ? text.substring(start, pos) : null;
    }
}
