package ddbj.utilJDK1_1.loc;

/**
 * Visits the parts of a location; the library's caller implements it.
 */
public interface LocVisitor {
    /**
     * Returns true to go on into the node's parts.
     */
    boolean visit(LocVariable node);
}
