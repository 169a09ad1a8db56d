/*
 * Two-argument function that compares its arguments with null-safe equals, shared through the
 * single INSTANCE.
 */
package flow;

public final class Equivalence extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public Equivalence() {
        super(2);
    }

    public static final Equivalence INSTANCE = new Equivalence();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return kotlin.jvm.internal.Intrinsics.areEqual(obj, obj2);
    }
}
