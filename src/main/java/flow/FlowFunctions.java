/*
 * Exposes the shared identity and equality function objects as constants.
 */
package flow;

public final class FlowFunctions {
    public static final Identity IDENTITY = Identity.INSTANCE;
    public static final Equivalence EQUIVALENCE = Equivalence.INSTANCE;
}
