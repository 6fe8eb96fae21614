// Stand-in for the shrunk Remote Config ConfigFetchHandler: where and on what a fetch runs.
package d.c.b.a.f.f;

import java.util.concurrent.Executor;

public class i3 {
    /** Minimum fetch interval when none is set: 12 hours, in seconds. */
    public static final long m = 12 * 60 * 60;
    public final Executor e;
    /** The fetched values. */
    public final y2 h;
    public final k3 j;

    public i3(Executor executor, y2 fetched, k3 metadata) {
        e = executor;
        h = fetched;
        j = metadata;
    }
}
