/*
 * Turns Looper dispatch log lines into trace calls, acting only while TraceEvent.a is set. println
 * sends lines starting with '>' to beginDispatch and every other line to endDispatch.
 * beginDispatch builds an event name, stores it in lastTrace and passes it to N.M_y76mct.
 * endDispatch calls N.MLJecZJ9 only when a name is stored.
 */
package unnamed;

import android.util.Printer;

import internal.J.N;

import org.chromium.base.TraceEvent;

public class LooperPrinter implements Printer {
    /**
     * Holds the name of the dispatch in progress, and is null between dispatches. endDispatch
     * always clears it, so an end line with no matching begin calls nothing.
     */
    public String lastTrace;

    public void beginDispatch(final String dispatchLine) {
        if (TraceEvent.a) {
            String eventName;
            if (TraceEvent.c) {
                eventName = "Looper.dispatch: EVENT_NAME_FILTERED";
            } else {
                // The handler target sits in parentheses; the callback follows "} " up to ':'.
                int openParen = dispatchLine.indexOf('(', 18);
                final int closeParen;
                if (openParen == -1) {
                    closeParen = -1;
                } else {
                    closeParen = dispatchLine.indexOf(')', openParen);
                }
                String callback = "";
                final String target;
                if (closeParen != -1) {
                    // Steps past the '(' so the target is the text strictly between the
                    // parentheses; with no ')' the target stays empty.
                    openParen++;
                    target = dispatchLine.substring(openParen, closeParen);
                } else {
                    target = "";
                }
                int closeBrace = dispatchLine.indexOf('}', 18);
                int colon;
                if (closeBrace == -1) {
                    colon = -1;
                } else {
                    colon = dispatchLine.indexOf(':', closeBrace);
                }
                // When no colon follows the brace, the callback runs to the end of the line.
                if (colon == -1) {
                    colon = dispatchLine.length();
                }
                if (closeBrace != -1) {
                    // Skips the '}' and the space after it. Example: '}' at index 40 and ':' at 50
                    // give a callback of characters 42 to 49.
                    closeBrace += 2;
                    callback = dispatchLine.substring(closeBrace, colon);
                }
                eventName = StringParts.concat("Looper.dispatch: ", target, "(", callback, ")");
            }
            this.lastTrace = eventName;
            final boolean enabled = TraceEvent.a;
            final String trace = this.lastTrace;
            if (enabled) {
                N.M_y76mct(trace);
            }
        }
    }

    public void endDispatch(final String ignored) {
        if (TraceEvent.a && this.lastTrace != null && TraceEvent.a) {
            N.MLJecZJ9();
        }
        this.lastTrace = null;
    }

    @Override
    public final void println(final String x) {
        if (x.startsWith(">")) {
            this.beginDispatch(x);
            return;
        }
        this.endDispatch(x);
    }
}
