/*
 * Wraps one java.util.regex match over an input and exposes its groups, its range, and the next
 * match.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResult implements RegexMatch {
    public final CharSequence input;
    public final Matcher matcher;
    public final MatchGroups nextMatcherSource;
    public MatchGroupValues matchList = null;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        input.getClass();
        this.matcher = matcher;
        this.input = input;
        this.nextMatcherSource = new MatchGroups(this, 0);
    }

    public final List getGroups() {
        // The group list is built on the first request and reused by later calls.
        if (this.matchList == null) {
            this.matchList = new MatchGroupValues(this);
        }
        MatchGroupValues groupValues = this.matchList;
        groupValues.getClass();
        return groupValues;
    }

    public final IndexRange range() {
        Matcher matcher = this.matcher;
        return RangeUtils.until(matcher.start(), matcher.end());
    }

    public final RegexMatchResult next() {
        Matcher matcher = this.matcher;
        // An empty match advances by one to avoid matching the same spot again
        int nextStart = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        if (nextStart > charSequence.length()) {
            return null;
        }
        // A fresh matcher from the same pattern leaves this result's matcher unchanged. A match at
        // 2..5 searches again from 5, an empty match at 3..3 from 4, and a start past the input
        // length returns null.
        Matcher nextMatcher = matcher.pattern().matcher(charSequence);
        nextMatcher.getClass();
        return RegexUtils.findNext(nextMatcher, nextStart, charSequence);
    }
}
