package ddbj.utilJDK1_1.nuc;

/**
 * Reads nucleotide sequences; named only by LocExcept's splice, which throws.
 */
public class NucleotideSequencer {
}
