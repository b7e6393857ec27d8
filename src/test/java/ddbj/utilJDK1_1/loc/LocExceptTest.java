/*
 * Tests LocExcept's (pos:...,aa:...) locations through its parse, text, shift, range checks,
 * visitor and splice, with two helpers: parse reads a whole text and gives null on failure, and
 * splice parses a location and splices the exception's range into it.
 */
package ddbj.utilJDK1_1.loc;

import ddbj.utilJDK1_1.basic.Context;
import org.junit.Test;

import static org.junit.Assert.*;

public class LocExceptTest {
    private static LocExcept parse(String text) {
        return LocExcept.parseExceptAll(text);
    }

    private static int splice(String location, String except, boolean chreq) throws Exception {
        return LocDescription.parseDescriptionAll(location).splice(parse(except).getRange(), chreq);
    }

    @Test
    public void parsesAndReadsBack() {
        assertEquals("(pos:213..215,aa:Trp)", parse("(pos:213..215,aa:Trp)").toString());
        // revise must drop the leading space and the spaces after the comma.
        assertEquals("(pos:16..17,aa:TERM)", LocExcept.revise(" (pos:16..17,  aa:TERM)"));
    }

    @Test
    public void parseFailsWithNull() {
        assertNull(parse("(seq:\"ttt\",aa:Leu)"));
        assertNull(parse("(pos:1..2,aa:)"));
        // Trailing text fails because the whole string must be read.
        assertNull(parse("(pos:1..2,aa:Ala)x"));
        assertNull(parse("(pos:join(1..2,5..6),aa:Ala)"));
    }

    @Test
    public void parseExceptReadsOnlyWhatMatched() {
        Context context = new Context("(pos:1,aa:Ala)(pos:2..3,aa:Leu");
        assertEquals("(pos:1,aa:Ala)", LocExcept.parseExcept(context).toString());
        // The unclosed second exception must give null without moving context, since the operator
        // is then read from its start.
        assertNull(LocExcept.parseExcept(context));
        assertNotNull(LocOperator.parseOperator(context, "(pos:2..3"));
    }

    @Test
    public void builtTextReadsBack() {
        LocExcept built = new LocExcept(LocDescription.parseDescriptionAll("X1:5..7"), new LocEntry("Phe"));
        assertEquals("(pos:X1:5..7,aa:Phe)", parse(built.toString()).toString());
    }

    @Test
    public void shiftMovesOnlyPlainPositions() {
        LocExcept except = parse("(pos:16..17,aa:TERM)");
        assertEquals("(pos:116..117,aa:TERM)", except.shift(100).toString());
        assertEquals("(pos:16..17,aa:TERM)", except.toString());
        // A single position shifts as one, 1017 becoming 1117, while a range on another entry
        // stays put.
        assertEquals("(pos:1117,aa:Trp)", parse("(pos:1017,aa:Trp)").shift(100).toString());
        assertEquals("(pos:X1:15..17,aa:Ala)", parse("(pos:X1:15..17,aa:Ala)").shift(100).toString());
        // Inside a join only plain ranges move; the complement of a foreign range keeps its text.
        assertEquals("join(11..12,complement(X1:5..6),17)",
                     LocDescription.parseDescriptionAll("join(1..2,complement(X1:5..6),7)").shift(10).toString());
    }

    @Test
    public void includesAndBlocks() {
        LocExcept except = parse("(pos:213..215,aa:Trp)");
        assertTrue(except.includesMin(213) && !except.includesMin(214));
        assertTrue(except.includesMax(215) && !except.includesMax(214));
        assertTrue(except.includes1(215) && !except.includes1(216));
        // includes2 leaves out the last position: 214 < 215 holds, 215 < 215 does not.
        assertTrue(except.includes2(214) && !except.includes2(215));
        assertEquals(1, except.minBlock(new int[] {100, 213, 300}));
        // block(215) passes 100 and 213 and stops at 300, index 2; with table {100} it runs off
        // the end and gives 1, the table length.
        assertEquals(2, except.maxBlock(new int[] {100, 213, 300}));
        assertEquals(1, except.maxBlock(new int[] {100}));
    }

    private static String visit(final boolean deeper) {
        final StringBuffer seen = new StringBuffer();
        parse("(pos:213..215,aa:Trp)").accept(new LocVisitor() {
            public boolean visit(LocVariable node) {
                seen.append(node).append('|');
                return deeper;
            }
        });
        return seen.toString();
    }

    @Test
    public void acceptVisitsPartsInOrder() {
        assertEquals("(pos:213..215,aa:Trp)|(pos:|213..215|,aa:|Trp|)|", visit(true));
        // A visitor that returns false stops at the root, so only the whole text is recorded.
        assertEquals("(pos:213..215,aa:Trp)|", visit(false));
    }

    @Test
    public void splicesIntoJoinsAndComplements() throws Exception {
        // 15..17 sits at 15 in X22222:1..300; the complement gives 300 - 15 - 3 + 2 = 284, and the
        // join adds the 100 bases of 101..200 for 384.
        assertEquals(384, splice("join(101..200,complement(X22222:1..300),601..900)",
                                 "(pos:X22222:15..17,aa:Ala)", true));
        assertEquals(45, splice("join(1..10,complement(AB1:101..130),complement(61..70))",
                                "(pos:64..66,aa:Ala)", true));
    }

    @Test
    public void spliceOutsideOnePart() throws Exception {
        // 199..302 runs past 200 and starts before 301, so no single part holds it.
        assertEquals(0, splice("join(101..200,301..600)", "(pos:199..302,aa:Ala)", false));
        assertEquals(0, splice("join(1..300,complement(X1:1..300))", "(pos:Y1:15..17,aa:Ala)", false));
        try {
            splice("join(101..200,301..600)", "(pos:199..302,aa:Ala)", true);
            fail();
        } catch (Exception ex) {
            assertEquals("199..302 is not within join(101..200,301..600).", ex.getMessage());
        }
    }

    @Test(expected = Error.class)
    public void cutThrowsError() {
        parse("(pos:1..3,aa:Ala)").cut(1, 2);
    }
}
