// Stand-in host: the one place where what a player would see or hear is printed, prefixed with the server tick.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public final class Out {
    /** The current server tick, set by the host's server each tick. */
    public static long tick;
    public static PrintStream stream = System.out;
    /** Every line printed since the host started (tests read it). */
    public static final List<String> LINES = new ArrayList<>();

    private Out() {}

    public static synchronized void line(String text) {
        String l = "[t=" + tick + "] " + text;
        LINES.add(l);
        stream.println(l);
    }

    public static synchronized void client(String text) {
        String l = "[client] " + text;
        LINES.add(l);
        stream.println(l);
    }
}
