package app.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Singleton supplier passed as a no-argument function; the constructor's 0 is passed to the
 * parent.
 */
public final class DatabaseFactory extends Lambda<MainCoroutineDispatcher> implements Function0<MainCoroutineDispatcher> {
    public static final DatabaseFactory instance;

    static {
        instance = new DatabaseFactory();
    }

    public DatabaseFactory() {
        super(0);
    }

    @Override
    public MainCoroutineDispatcher invoke() {
        // This local is never read; only the value below is returned.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return Dispatchers.getMain();
    }
}
