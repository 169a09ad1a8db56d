/*
 * One-argument function that returns its argument unchanged, shared through INSTANCE; the super
 * call declares arity 1.
 */
package flow;

public final class Identity extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public Identity() {
        super(1);
    }

    public static final Identity INSTANCE = new Identity();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
