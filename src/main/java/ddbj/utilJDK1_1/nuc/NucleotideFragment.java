package ddbj.utilJDK1_1.nuc;

/**
 * A piece of a nucleotide sequence; named only by LocExcept's splice, which throws.
 */
public class NucleotideFragment {
}
