package flow;

/**
 * Two-argument function returning whether both values are equal; arity 2 goes to Lambda.
 */
public final class Equivalence extends jvm.Lambda implements functions.Function2 {
    public Equivalence() {
        super(2);
    }

    public static final Equivalence INSTANCE = new Equivalence();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return jvm.Intrinsics.areEqual(obj, obj2);
    }
}
