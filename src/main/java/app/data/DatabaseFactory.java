package app.data;

import i.a.a.k_2;
import i.a.h1;
import i.a.i0;
import i.a.w;

import l.n.c.i_2;

/**
 * Singleton supplier passed as a no-argument function; the constructor's 0 is passed to the
 * parent.
 */
public final class DatabaseFactory extends i_2 implements l.n.b.a<h1> {
    public static final DatabaseFactory instance;

    static {
        instance = new DatabaseFactory();
    }

    public DatabaseFactory() {
        super(0);
    }

    @Override
    public Object a() {
        // This local is never read; only the value below is returned.
        w dispatcher = i0.a;
        return k_2.b;
    }
}
