package app.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Singleton supplier of the main dispatcher, passed as a no-argument function; the constructor's 0
 * is passed to the parent.
 */
public final class MainDispatcherProvider extends Lambda<MainCoroutineDispatcher> implements Function0<MainCoroutineDispatcher> {
    public static final MainDispatcherProvider instance;

    static {
        instance = new MainDispatcherProvider();
    }

    public MainDispatcherProvider() {
        super(0);
    }

    @Override
    public MainCoroutineDispatcher invoke() {
        // Read on every call rather than cached, so each caller gets the main dispatcher that is
        // current at that moment.
        return Dispatchers.getMain();
    }
}
