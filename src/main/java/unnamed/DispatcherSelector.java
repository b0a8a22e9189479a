package unnamed;

import i.a.i0;
import i.a.w;

import l.n.c.i_2;

/**
 * Supplies a coroutine dispatcher. Kind 0 returns i0.a and kind 1 returns i0.b_3, and any other
 * kind throws.
 */
public final class DispatcherSelector extends i_2 implements l.n.b.a<w> {
    public static final DispatcherSelector DEFAULT_DISPATCHER = new DispatcherSelector(0);
    public static final DispatcherSelector IO_DISPATCHER = new DispatcherSelector(1);
    public final int kind;

    /**
     * Use the two shared instances. Their kinds are the only values that do not throw.
     */
    @Override
    public final Object a() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return i0.b_3;
            }
            throw null;
        }
        w wVar = i0.a;
        return wVar;
    }

    public DispatcherSelector(int i) {
        super(0);
        this.kind = i;
    }
}
