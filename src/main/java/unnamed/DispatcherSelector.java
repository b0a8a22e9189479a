package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Supplies a coroutine dispatcher. Kind 0 returns the default dispatcher and kind 1 the IO
 * dispatcher, and any other kind throws.
 */
public final class DispatcherSelector extends Lambda<CoroutineDispatcher> implements Function0<CoroutineDispatcher> {
    public static final DispatcherSelector DEFAULT_DISPATCHER = new DispatcherSelector(0);
    public static final DispatcherSelector IO_DISPATCHER = new DispatcherSelector(1);
    public final int kind;

    /**
     * Use the two shared instances. Their kinds are the only values that do not throw.
     */
    @Override
    public final CoroutineDispatcher invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return Dispatchers.getIO();
            }
            throw null;
        }
        return Dispatchers.getDefault();
    }

    public DispatcherSelector(int kind) {
        super(0);
        this.kind = kind;
    }
}
