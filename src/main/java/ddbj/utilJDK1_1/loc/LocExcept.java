/*
 * Represents and parses an amino-acid exception location of the form "(pos:<range>,aa:<symbol>)".
 * It keeps the three literal operator tokens alongside the range description and the amino-acid
 * entry. parseExcept reads from a look-ahead context and builds an object only when every part
 * matches, and parseExceptAll also requires the whole input to be used. Position and block queries
 * are delegated to the range, and shift builds a shifted copy. Cutting and splicing are refused
 * with an Error or Exception, and accept walks the five parts in textual order for a visitor.
 */
package ddbj.utilJDK1_1.loc;

import ddbj.utilJDK1_1.basic.Context;
import ddbj.utilJDK1_1.nuc.NucleotideFragment;
import ddbj.utilJDK1_1.nuc.NucleotideSequencer;

import java.util.Dictionary;
import java.util.StringTokenizer;

/**
 * for AMINOACID EXCEPTION.
 */
public class LocExcept extends LocRelative {
    /**
     * The five parts in source order are the opening token, the range, the separator token, the
     * amino-acid symbol and the closing token; the constructors do not check them for null, but
     * accept skips any part that is null.
     */
    protected LocOperator loperator;
    protected LocDescription rangedesc;
    protected LocOperator moperator;
    protected LocEntry    entry;
    protected LocOperator roperator;

    public LocExcept(String text,
                     LocOperator loperator,
                     LocDescription rangedesc,
                     LocOperator moperator,
                     LocEntry entry,
                     LocOperator roperator) {
        super(text);
        this.loperator = loperator;
        this.rangedesc = rangedesc;
        this.moperator = moperator;
        this.entry     = entry;
        this.roperator = roperator;
    }

    public LocExcept(LocOperator loperator,
                     LocDescription rangedesc,
                     LocOperator moperator,
                     LocEntry entry,
                     LocOperator roperator) {
        // The leading empty string forces string concatenation, so the text is rebuilt from each
        // part's string form; a null part would appear as "null".
        this("" + loperator +
             rangedesc +
             moperator +
             entry +
             roperator,
             loperator, rangedesc, moperator, entry, roperator);
    }


    public LocExcept(LocDescription rangedesc,
                     LocEntry entry) {
        // Supplies the canonical tokens with no spaces, the same three that parseExcept looks for.
        this(new LocOperator("(pos:"),
             rangedesc,
             new LocOperator(",aa:"),
             entry,
             new LocOperator(")"));
    }

    public LocDescription getRange() {
        return rangedesc;
    }

    public LocEntry getSymbol() {
        return entry;
    }

    /**
     * Each position and block query is answered entirely by the range description, so rangedesc
     * must be non-null here.
     */
    public boolean includesMin(int pos) {
        return rangedesc.includesMin(pos);
    }

    public boolean includesMax(int pos) {
        return rangedesc.includesMax(pos);
    }

    public boolean includes1(int pos) {
        return rangedesc.includes1(pos);
    }

    public boolean includes2(int pos) {
        return rangedesc.includes2(pos);
    }

    public int  minBlock(int[] table) {
        return rangedesc.minBlock(table);
    }

    public int  maxBlock(int[] table) {
        return rangedesc.maxBlock(table);
    }

    /**
     * Only the range is shifted; the same operator and entry objects are passed into the new
     * instance, and the cast requires the range's shift to return a LocDescription.
     */
    public LocRelative shift(int offset) {
        return new LocExcept(loperator, (LocDescription) rangedesc.shift(offset), moperator, entry, roperator);
    }

    /**
     * not for cut( position within this)
     */
    public LocRelative cut(int start, int finish) {
        // Throws Error rather than Exception, so a caller catching only Exception will not stop
        // it.
        throw new Error("Invalid attempt to cut inside <pair>.");
    }
    
    /**
     * not for cut( position within this)
     */
    public LocRelative cut(int width, int[] table, String[] anonymous) {
        throw new Error("Invalid attempt to cut inside <pair>.");
    }

    /**
     * The dictionary is ignored and this same instance is returned unchanged.
     */
    public LocVariable rename(Dictionary renamed) {
        return this;
    }

    public boolean partial5() {
        return false;
    }

    public boolean partial3() {
        return false;
    }

    /**
     * Every splice overload throws a checked Exception, since an exception location carries no
     * sequence of its own to splice.
     */
    public String splice(String seq, NucleotideSequencer sequencer, boolean chreq) throws Exception {
        throw new Exception("not for splice.");
    }


    public NucleotideFragment[] splice(String seq,  boolean chreq) throws Exception {
        throw new Exception("not for splice.");
    }


    public int splice(LocDescription desc,  boolean chreq) throws Exception {
        throw new Exception("not for splice.");
    }

    public int splice() throws Exception {
        throw new Exception("not for splice.");
    }

    public static LocExcept parseExcept(Context context) {
        // Parsing runs on the look-ahead context, and takeApart is called to produce the text only
        // after all six steps succeed.
        Context subcontext = context.lookAhead();
        LocOperator op1, op2, op3;
        LocDescription range;
        LocEntry sym;
        // The && chain short-circuits, so each step runs only if the one before it succeeded. A
        // range of any kind other than LocMetrical or LocForeign is rejected even when it parses,
        // as for "213..215" in "(pos:213..215,aa:Trp)".
        if (accept(op1 =  LocOperator.parseOperator(subcontext, "(pos:" ) )  &&
            accept(range = LocDescription.parseDescription(subcontext)) &&
            (range instanceof LocMetrical || range instanceof LocForeign) &&
            accept(op2 = LocOperator.parseOperator(subcontext, ",aa:" ))  &&
            accept(sym = LocEntry.parseEntry(subcontext)) &&
            accept(op3 = LocOperator.parseOperator(subcontext,")" ))) {
            return new LocExcept(context.takeApart(subcontext),
                                 op1, range, op2, sym, op3 );
        } else {
            return null;
        }
    }

    public static LocExcept parseExceptAll(String text) {
        Context context = new Context(text);
        LocExcept expr =  parseExcept(context);
        // Returns null when nothing parsed, or when context.eos() reports input left after the
        // closing token.
        if (expr != null && context.eos()) {
            return expr;
        }
        return null;
    }

    /**
     * Removes all spaces from the query.
     */
    public static String revise(String query) {
        // Splits on the space character only, so tabs and other whitespace are kept; "(pos:16..17,
        // aa:TERM)" becomes "(pos:16..17,aa:TERM)".
        StringTokenizer ti = new StringTokenizer(query, " ");
        StringBuffer buf = new  StringBuffer();
        while (ti.hasMoreTokens())
            buf.append(ti.nextToken());
        return buf.toString();
    }

    public static void main(String[] args) {
        System.out.println( parseExceptAll(revise("(pos:16..17, aa:TERM)")));
        System.out.println( parseExceptAll("(pos:clone3:100..200,aa:Phe)"));
        System.out.println( parseExceptAll("(seq:\"ttt\",aa:Leu)"));
        System.out.println( parseExceptAll("(pos:213..215,aa:Trp)"));
        System.out.println( parseExceptAll("(pos:1017,aa:Trp)"));
        System.out.println( parseExceptAll("(pos:2000..2001,aa:TERM)"));

        System.out.println( parseExceptAll("(pos:X22222:15..17,aa:Ala)"));
	//joined splice test
        LocDescription locdesc1 = LocDescription.parseDescriptionAll("join(101..200,301..600,701..900)");
        // The splice here is the LocDescription overload called on the joined location, with the
        // exception's range passed in as its argument.
        LocDescription subdesc = parseExceptAll("(pos:315..317,aa:Ala)").getRange();
	try { 
	    System.out.println(locdesc1.splice(subdesc, true));
	} catch(Exception ex) {
	    System.err.println(ex.toString());
	}  

	//multi containing joined
	LocDescription locdesc2 = LocDescription.parseDescriptionAll("join(101..200,complement(X22222:1..300),601..900)");
	LocDescription subdesc2 = parseExceptAll("(pos:X22222:15..17,aa:Ala)").getRange();
	try { 
	    System.out.println(locdesc2.splice(subdesc2, true));
	} catch(Exception ex) {
	    System.err.println(ex.toString());
	}  
    }


    public LocOperator getLoperator() {
        return loperator;
    }

    public LocDescription getRangedesc() {
        return rangedesc;
    }

    public LocOperator getMoperator() {
        return moperator;
    }

    public LocEntry getEntry() {
        return entry;
    }

    public LocOperator getRoperator() {
        return roperator;
    }


    /**
     * Visitor pattern
     */
    public void accept(LocVisitor visitor) {
        // Children are visited only when visit returns true, which lets a visitor prune this
        // subtree.
        if (visitor.visit(this)) {
            if (loperator != null) loperator.accept(visitor);
            if (rangedesc != null) rangedesc.accept(visitor);
            if (moperator != null) moperator.accept(visitor);
            if (entry     != null) entry.accept(visitor);
            if (roperator != null) roperator.accept(visitor);
        }
    }
}
