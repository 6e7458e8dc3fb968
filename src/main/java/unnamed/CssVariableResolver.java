/*
 * Holds two unrelated static routines. renderSurface builds an alert dialog from a primary and a
 * secondary action. When an action's bit in defaults is set, it takes that action from a value
 * stored in the composer's slots instead. It then leaves a SurfaceRestarter on the composer scope
 * so the same call can be repeated. substituteVariables walks markup text, copies comments, CDATA
 * and declarations untouched, and sends each quoted attribute value and each style element body
 * through resolveVarFunctions. That method rewrites var(--name, fallback) calls from the map and
 * reports whether the range was only one unresolved call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public abstract class CssVariableResolver {
    /**
     * Bit 1 of defaults makes the primary action come from a stored default and bit 2 does the
     * same for the secondary. The local dirty mask, built from changed, decides whether the dialog
     * is built at all and whether the secondary wrapper is rebuilt.
     */
    public static final void renderSurface(UiAction primaryAction, UiAction secondaryAction, hi5 composer, int changed, int defaults) {
        composer.b0(-1904644559);
        int primaryDefault = defaults & 1;
        int dirty;
        UiAction primary;
        if (primaryDefault != 0) {
            // A defaulted primary sets the bits of 6, so composer.h is never asked about the
            // passed-in action.
            dirty = changed | 6;
            primary = primaryAction;
        } else {
            primary = primaryAction;
            // Otherwise the low bits become 4 or 2 from composer.h on the passed action, ORed into
            // the caller's changed bits.
            dirty = (composer.h(primaryAction) ? 4 : 2) | changed;
        }
        int secondaryDefault = defaults & 2;
        UiAction secondary;
        if (secondaryDefault != 0) {
            // A defaulted secondary sets the bits of 48, mirroring the primary case one field
            // higher.
            dirty |= 48;
            secondary = secondaryAction;
        } else if ((changed & 48) == 0) {
            secondary = secondaryAction;
            // Reached only when the caller's changed has both bits of 48 clear; if either is
            // already set, those bits are kept as passed.
            dirty |= composer.h(secondaryAction) ? 32 : 16;
        } else {
            secondary = secondaryAction;
        }
        // Worked case: changed 0, defaults 0 and composer.h false for both give dirty 2 | 16 = 18,
        // and 18 & 19 = 18, so when composer.B() also holds only composer.S() runs. If composer.h
        // was true for the primary, dirty is 4 | 16 = 20, 20 & 19 = 16, and the dialog is built.
        if ((dirty & 19) == 18 && composer.B()) {
            composer.S();
        } else {
            // Sentinel compared with each slot read by composer.M() to tell whether a value has
            // been stored there yet.
            Object empty = ComposerEmpty.EMPTY;
            // Missing actions fall back to remembered defaults.
            if (primaryDefault != 0) {
                composer.Z(-518335726);
                Object remembered = composer.M();
                // Created and stored with composer.k0 only when the slot still holds the sentinel;
                // later passes reuse the stored instance.
                if (remembered == empty) {
                    remembered = new DefaultValueProvider((byte) 29);
                    composer.k0(remembered);
                }
                // Overwrites the caller's primary, and this replaced value is also what the
                // restarter at the end receives.
                primary = (UiAction) remembered;
                composer.p(false);
            }
            if (secondaryDefault != 0) {
                composer.Z(-518334702);
                Object remembered = composer.M();
                if (remembered == empty) {
                    remembered = new DefaultAction((byte) 0);
                    composer.k0(remembered);
                }
                secondary = (UiAction) remembered;
                composer.p(false);
            }
            composer.Z(159743073);
            co6 colorScheme = (co6) composer.j(do6.a);
            composer.p(false);
            long color = colorScheme.g.a;
            composer.Z(-518322893);
            // True when, of the bits 16, 32 and 64, only 32 is set in dirty; a defaulted secondary
            // leaves 48 there, so its wrapper is built only when the slot is empty.
            boolean secondaryChanged = (dirty & 112) == 32;
            Object remembered = composer.M();
            // The ForwardingAction around secondary is rebuilt when that test passes or on the
            // first pass, so the dialog's first argument follows the current secondary action.
            if (secondaryChanged || remembered == empty) {
                remembered = new ForwardingAction(secondary, (byte) 3);
                composer.k0(remembered);
            }
            UiAction dismissAction = (UiAction) remembered;
            composer.p(false);
            // The first content lambda receives both actions and the second only the secondary, so
            // the secondary is reachable through both lambdas as well as through the wrapper
            // passed first.
            Dialogs.alertDialog(dismissAction, ComposableLambdaFactory.create(1313773689, new PairedActionContent(primary, secondary, (byte) 0), composer), null, ComposableLambdaFactory.create(-609476741, new SingleActionContent(secondary, (byte) 1), composer), null, null, DialogSingletons.CONTENT, null, color, 0L, 0L, 0L, null, composer, 1575984, 0, 16052);
        }
        // Runs after either branch, so even a skipped pass leaves a restarter behind whenever
        // composer.s() returns a scope.
        qbb scope = composer.s();
        if (scope != null) {
            // The restarter keeps the original changed and defaults, so a repeated call applies
            // the same default substitution again.
            scope.d = new SurfaceRestarter(primary, secondary, changed, defaults);
        }
    }

    /**
     * Exact char-by-char comparison of text against chars from offset, returning false rather than
     * reading past the array when the text would overrun it. An empty text matches, and offset
     * must not be negative since only the upper bound is checked. Example: text "<?" at offset 2
     * of "ab<?x" matches, while at offset 4 the sum 6 exceeds length 5 and gives false.
     */
    public static final boolean regionMatches(int offset, String text, char[] chars) {
        if (text.length() + offset > chars.length) {
            return false;
        }
        int length = text.length();
        for (int index = 0; index < length; index++) {
            if (chars[offset + index] != text.charAt(index)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the four chars at offset with those of "var(" pair by pair through pxg.e with third
     * argument true, stopping at the first rejected pair; an offset within four chars of the end
     * gives false.
     */
    public static final boolean isVarPrefix(char[] chars, int offset) {
        if (4 + offset > chars.length) {
            return false;
        }
        for (int index = 0; index < 4; index++) {
            if (!pxg.e(chars[offset + index], "var(".charAt(index), true)) {
                return false;
            }
        }
        return true;
    }

    // Replaces var(--name) references in attribute values and style bodies of the markup.
    public static String substituteVariables(String str, Map map) {
        // Builds the result in sb in one left-to-right pass. Text outside '<' is copied char for
        // char with no substitution. Each '<' starts either a skipped region or a tag whose quoted
        // attributes, and for style also the body, are rewritten. pos only moves forward, to
        // tagEnd or to next, both beyond pos, so the loop ends.
        char[] chars = str.toCharArray();
        StringBuilder sb = new StringBuilder(chars.length);
        int pos = 0;
        while (pos < chars.length) {
            char current = chars[pos];
            if (current != '<') {
                sb.append(current);
                pos++;
                continue;
            }
            String terminator;
            // Order matters: "<!--" and "<![CDATA[" are tested before the bare "<!" that would
            // also match them, and "<?" before falling through to the tag branch.
            if (regionMatches(pos, "<!--", chars)) {
                terminator = "-->";
            } else if (regionMatches(pos, "<![CDATA[", chars)) {
                terminator = "]]>";
            } else if (regionMatches(pos, "<?", chars)) {
                terminator = "?>";
            } else if (regionMatches(pos, "<!", chars)) {
                terminator = ">";
            } else {
                terminator = null;
            }
            int next;
            if (terminator == null) {
                // The tag name runs from just after '<' to the first '>', '/' or char that pxg.f
                // accepts; for <Style a='x'> it is "Style", lowered with Locale.ROOT to "style" so
                // the later check does not depend on the device locale.
                int nameStart = pos + 1;
                int nameEnd;
                for (nameEnd = nameStart; nameEnd < chars.length && !pxg.f(chars[nameEnd]); nameEnd++) {
                    char c = chars[nameEnd];
                    if (c == '>' || c == '/') {
                        break;
                    }
                }
                String tagName = new String(chars, nameStart, nameEnd - nameStart).toLowerCase(Locale.ROOT);
                // Find the closing '>' of the tag, skipping quoted values.
                int tagEnd = nameStart;
                // quote holds the opening quote char while inside a quoted value, so a '>' inside
                // "a>b" does not end the tag; an unmatched quote carries the scan to the end of
                // the input.
                Character quote = null;
                while (true) {
                    if (tagEnd >= chars.length) {
                        // With no closing '>' the tag is taken to run to the end of the input, and
                        // the outer loop stops after handling it.
                        tagEnd = chars.length;
                        break;
                    }
                    char c = chars[tagEnd];
                    if (quote != null) {
                        if (c == quote.charValue()) {
                            quote = null;
                        }
                    } else if (c != '"' && c != '\'') {
                        if (c == '>') {
                            // tagEnd is left one past the '>', so chars from pos up to tagEnd are
                            // the whole tag.
                            tagEnd++;
                            break;
                        }
                    } else {
                        quote = c;
                    }
                    tagEnd++;
                }
                // Recomputes the end of the tag name, this time bounded by tagEnd; attrsStart is
                // where attribute text begins.
                int attrsStart = nameStart;
                for (; attrsStart < tagEnd && !pxg.f(chars[attrsStart]); attrsStart++) {
                    char c = chars[attrsStart];
                    if (c == '>' || c == '/') {
                        break;
                    }
                }
                // Each match stores the name and a start at the scan position, so leading
                // separators belong to it. It also stores an end one past the closing quote and
                // the value bounds inside the quotes.
                ArrayList<AttributeMatch> attributes = new ArrayList<>();
                int scan = attrsStart;
                TextContext textContext;
                String tagText;
                attributeLoop:
                while (true) {
                    // Reset on every pass; it is the context given to a style attribute and the
                    // starting context for a style element body.
                    textContext = TextContext.STYLE_BODY;
                    if (scan < tagEnd) {
                        int probe = scan;
                        // Skips chars that pxg.f accepts; meeting '>' or '/' or reaching tagEnd
                        // ends attribute parsing and leads to the rebuild below.
                        while (probe < tagEnd) {
                            if (pxg.f(chars[probe])) {
                                probe++;
                                continue;
                            }
                            char c = chars[probe];
                            if (c != '>' && c != '/') {
                                int keyStart;
                                for (keyStart = scan; keyStart < tagEnd && pxg.f(chars[keyStart]); keyStart++) {}
                                int keyEnd;
                                // The key starts after the separators and stops at '=', '>', '/'
                                // or a char pxg.f accepts.
                                for (keyEnd = keyStart; keyEnd < tagEnd && !pxg.f(chars[keyEnd]); keyEnd++) {
                                    char k = chars[keyEnd];
                                    if (k == '=' || k == '>' || k == '/') {
                                        break;
                                    }
                                }
                                AttributeMatch match;
                                parse: {
                                    // A match needs a non-empty key, then '=', then a single or
                                    // double quote, then the same quote again before tagEnd. In <a
                                    // href="x"> this gives key href with valueStart and valueEnd
                                    // around x. A bare <input disabled> or an unquoted href=x
                                    // leaves match null.
                                    if (keyEnd != keyStart) {
                                        int at = keyEnd;
                                        while (at < tagEnd) {
                                            if (pxg.f(chars[at])) {
                                                at++;
                                                continue;
                                            }
                                            if (chars[at] != '=') {
                                                break;
                                            }
                                            while (++at < tagEnd) {
                                                if (pxg.f(chars[at])) {
                                                    continue;
                                                }
                                                char valueQuote = chars[at];
                                                if (valueQuote != '"' && valueQuote != '\'') {
                                                    break;
                                                }
                                                int valueEnd;
                                                int valueStart = valueEnd = at + 1;
                                                for (; valueEnd < tagEnd; valueEnd++) {
                                                    if (chars[valueEnd] == valueQuote) {
                                                        // end is valueEnd + 1 so the next attribute scan
                                                        // starts right after the closing quote.
                                                        match = new AttributeMatch(new String(chars, keyStart, keyEnd - keyStart), scan, valueEnd + 1, valueStart, valueEnd);
                                                        break parse;
                                                    }
                                                }
                                                break;
                                            }
                                            break;
                                        }
                                    }
                                    match = null;
                                }
                                if (match == null) {
                                    // Unparsable attribute: the tag is copied unchanged.
                                    tagText = new String(chars, pos, tagEnd - pos);
                                    break attributeLoop;
                                }
                                attributes.add(match);
                                // Continues after this attribute's closing quote; each pass
                                // consumes at least a quoted value, so the loop advances.
                                scan = match.end;
                                continue attributeLoop;
                            }
                            break;
                        }
                    }
                    StringBuilder rebuilt = new StringBuilder();
                    // Starts with the '<' and the tag name, copied exactly as they were.
                    rebuilt.append(chars, pos, attrsStart - pos);
                    for (AttributeMatch attribute : attributes) {
                        // Only the attribute named style, in any letter case, gets STYLE_BODY,
                        // which makes resolveVarFunctions drop values containing '{', '}' or ';';
                        // every other attribute uses ATTRIBUTE.
                        TextContext attrContext = attribute.name.equalsIgnoreCase("style") ? textContext : TextContext.ATTRIBUTE;
                        Substitution substitution = resolveVarFunctions(chars, attribute.valueStart, attribute.valueEnd, map, attrContext, 0);
                        // An attribute holding only an unresolved variable is left out.
                        if (!substitution.keepOriginal) {
                            // The span from start to valueStart covers leading separators, name,
                            // '=' and opening quote, and the span from valueEnd to end is just the
                            // closing quote; a skipped attribute loses its leading separators too.
                            int start = attribute.start;
                            rebuilt.append(chars, start, attribute.valueStart - start);
                            rebuilt.append(substitution.text);
                            int valueEnd = attribute.valueEnd;
                            rebuilt.append(chars, valueEnd, attribute.end - valueEnd);
                        }
                    }
                    // Whatever follows the last parsed attribute, such as a '/' or the '>', is
                    // copied unchanged from scan to tagEnd.
                    tagText = rebuilt.append(chars, scan, tagEnd - scan).toString();
                    break;
                }
                sb.append(tagText);
                styleBlock: {
                    // Only style elements get their body rewritten; every other tag resumes
                    // scanning right after tagEnd.
                    if (tagName.equals("style")) {
                        // Looks back from the char before '>' past chars pxg.f accepts; a '/'
                        // there means a self-closing style and the body step is skipped.
                        int back = tagEnd - 2;
                        while (true) {
                            if (back >= 0) {
                                if (pxg.f(chars[back])) {
                                    back--;
                                    continue;
                                }
                                if (chars[back] == '/') {
                                    // Self-closing style tag has no body.
                                    break;
                                }
                            }
                            // Case-insensitive search for "</style", 7 chars, from tagEnd;
                            // positions past length - 7 cannot hold it. next ends at its start, or
                            // at chars.length when absent, so an unclosed style body runs to the
                            // end.
                            int lastCloseStart = chars.length - 7;
                            closeSearch: {
                                if (tagEnd <= lastCloseStart) {
                                    next = tagEnd;
                                    scanLoop:
                                    while (true) {
                                        int k = 0;
                                        while (true) {
                                            if (k >= 7) {
                                                break closeSearch;
                                            }
                                            if (Character.toLowerCase(chars[next + k]) != Character.toLowerCase("</style".charAt(k))) {
                                                if (next != lastCloseStart) {
                                                    next++;
                                                    break;
                                                }
                                                break scanLoop;
                                            }
                                            k++;
                                        }
                                    }
                                }
                                next = -1;
                            }
                            if (next == -1) {
                                next = chars.length;
                            }
                            // Searches for "<![CDATA[", 9 chars, from tagEnd; only a hit before
                            // next, inside this body, switches the body to CDATA_STYLE_BODY, in
                            // which substituted values are not entity-escaped.
                            int lastCdataStart = chars.length - 9;
                            int cdataStart;
                            cdataSearch: {
                                if (tagEnd <= lastCdataStart) {
                                    cdataStart = tagEnd;
                                    while (true) {
                                        if (regionMatches(cdataStart, "<![CDATA[", chars)) {
                                            break cdataSearch;
                                        }
                                        if (cdataStart == lastCdataStart) {
                                            break;
                                        }
                                        cdataStart++;
                                    }
                                }
                                cdataStart = -1;
                            }
                            if (tagEnd <= cdataStart && cdataStart < next) {
                                textContext = TextContext.CDATA_STYLE_BODY;
                            }
                            // Only the text is used and the flag is ignored, so a body that is a
                            // lone unresolved var() shrinks to the chars around that call.
                            sb.append(resolveVarFunctions(chars, tagEnd, next, map, textContext, 0).text);
                            // pos then becomes next, so the "</style" tag is handled as an
                            // ordinary tag on the following pass.
                            break styleBlock;
                        }
                    }
                    // Non-style tags and self-closing style tags continue right after the tag.
                    pos = tagEnd;
                    continue;
                }
            } else {
                // Comments, CDATA sections and declarations are copied through their terminator.
                int lastStart = chars.length - terminator.length();
                int found;
                search: {
                    notFound: {
                        if (pos <= lastStart) {
                            // The search starts at pos itself, so the terminator may overlap the
                            // opener: "<!-->" ends after its fifth char and "<?>" after its third.
                            for (found = pos; !regionMatches(found, terminator, chars); found++) {
                                if (found == lastStart) {
                                    break notFound;
                                }
                            }
                            break search;
                        }
                    }
                    found = -1;
                }
                // An unterminated comment, CDATA section or declaration takes the rest of the
                // input unchanged.
                if (found == -1) {
                    next = chars.length;
                } else {
                    next = terminator.length() + found;
                }
                sb.append(chars, pos, next - pos);
            }
            pos = next;
        }
        return sb.toString();
    }

    /**
     * Rewrites chars from start to end in one pass. Every var( with a balanced ')' is replaced,
     * dropped or kept literally, and all other chars are copied to sb. depth counts nested
     * fallback calls. The flag is set only when exactly one call was counted, that call was
     * unresolved, and every other char of the range passed pxg.f.
     */
    public static Substitution resolveVarFunctions(char[] chars, int start, int end, Map map, TextContext textContext, int depth) {
        StringBuilder sb = new StringBuilder();
        int pos = start;
        int unresolvedStart = -1;
        int unresolvedEnd = -1;
        int replacements = 0;
        while (pos < end) {
            int close;
            find: {
                // close first points at the '(' at pos + 3, so the level becomes 1 there and the
                // scan stops at the ')' that brings it back to 0. In var(--a, calc(1px)) the inner
                // ')' only drops the level to 1. Without a balancing ')' before end, the var( text
                // is copied one char at a time.
                if (isVarPrefix(chars, pos)) {
                    close = pos + 3;
                    if (close < end && chars[close] == '(') {
                        int level = 0;
                        for (; close < end; close++) {
                            char c = chars[close];
                            if (c != '(') {
                                if (c == ')' && --level == 0) {
                                    break find;
                                }
                            } else {
                                level++;
                            }
                        }
                    }
                }
                close = -1;
            }
            if (close == -1) {
                sb.append(chars[pos]);
                pos++;
                continue;
            }
            // The name runs from after "var(" to the first comma at parenthesis level 0, or to
            // close; commas inside nested calls such as var(--a, rgb(1,2,3)) stay in the fallback.
            int nameStart = pos + 4;
            // Position of the top-level comma that starts the fallback, or -1.
            int comma = nameStart;
            int level = 0;
            while (true) {
                if (comma >= close) {
                    comma = -1;
                    break;
                }
                char c = chars[comma];
                if (c == '(') {
                    level++;
                } else if (c == ')') {
                    level--;
                } else if (c == ',' && level == 0) {
                    break;
                }
                comma++;
            }
            String name = StringMatchers.trim(new String(chars, nameStart, (comma == -1 ? close : comma) - nameStart)).toString();
            boolean customProperty = StringPrefixMatcher.startsWith(name, "--", false);
            // Names without the "--" prefix keep ORIGINAL, so a call like var(x) is copied through
            // literally and is not counted.
            BucketAssetsKt replacement = LiteralReplacement.ORIGINAL;
            if (customProperty) {
                // A missing key and a key mapped to null both go on to the fallback path.
                String value = (String) map.get(name);
                UnresolvedReplacement unresolved = UnresolvedReplacement.UNRESOLVED;
                if (value != null) {
                    TextContext styleBody = TextContext.STYLE_BODY;
                    TextContext cdataStyleBody = TextContext.CDATA_STYLE_BODY;
                    accepted: {
                        rejected: {
                            // Values that could break out of a style rule are rejected.
                            if (textContext == styleBody || textContext == cdataStyleBody) {
                                // In a style attribute or style body a value such as red;x
                                // contains ';' and is dropped, so the call counts as unresolved;
                                // in ATTRIBUTE context the same value passes this check.
                                for (int index = 0; index < value.length(); index++) {
                                    char charAt = value.charAt(index);
                                    if (charAt == '{' || charAt == '}' || charAt == ';' || (textContext == cdataStyleBody && (charAt == '<' || charAt == '>'))) {
                                        break rejected;
                                    }
                                }
                            }
                            // A value holding a var( prefix at any index is also dropped, so
                            // substituted text is never expanded a second time.
                            char[] valueChars = value.toCharArray();
                            int length = valueChars.length;
                            int index = 0;
                            while (true) {
                                if (index >= length) {
                                    // Outside a CDATA style body the chars ", <, >, & and ' become
                                    // entities, so a<b turns into a&lt;b; inside CDATA the value
                                    // is inserted as it is.
                                    if (textContext != cdataStyleBody) {
                                        StringBuilder escaped = new StringBuilder(value.length());
                                        int valueLength = value.length();
                                        for (int k = 0; k < valueLength; k++) {
                                            char charAt = value.charAt(k);
                                            if (charAt == '\"') {
                                                escaped.append("&quot;");
                                            } else if (charAt == '<') {
                                                escaped.append("&lt;");
                                            } else if (charAt == '>') {
                                                escaped.append("&gt;");
                                            } else if (charAt == '&') {
                                                escaped.append("&amp;");
                                            } else if (charAt == '\'') {
                                                escaped.append("&apos;");
                                            } else {
                                                escaped.append(charAt);
                                            }
                                        }
                                        value = escaped.toString();
                                    }
                                    break accepted;
                                }
                                // Values that contain var() themselves are rejected.
                                if (isVarPrefix(valueChars, index)) {
                                    break;
                                }
                                index++;
                            }
                        }
                        value = null;
                    }
                    if (value != null) {
                        replacement = new TextReplacement(value);
                    } else {
                        replacement = unresolved;
                    }
                } else if (comma != -1) {
                    // Fallbacks are resolved recursively on the text after the comma at depth + 1.
                    // At depth 32 or more ORIGINAL stays and the whole call is copied as written,
                    // which bounds the recursion.
                    if (depth < 32) {
                        Substitution fallback = resolveVarFunctions(chars, comma + 1, close, map, textContext, depth + 1);
                        if (!fallback.keepOriginal) {
                            // Example: var(--a, red) with --a absent yields fallback text " red",
                            // used in its StringMatchers.trim form; a fallback that was itself a
                            // lone unresolved call makes this call unresolved as well.
                            replacement = new TextReplacement(StringMatchers.trim(fallback.text).toString());
                        } else {
                            replacement = unresolved;
                        }
                    }
                } else {
                    // No usable map value and no fallback comma.
                    replacement = unresolved;
                }
            }
            if (replacement instanceof TextReplacement) {
                sb.append(((TextReplacement) replacement).text);
                replacements++;
            } else if (replacement instanceof UnresolvedReplacement) {
                // An unresolved call adds nothing to sb, and its span replaces any earlier
                // unresolved span for the final check.
                replacements++;
                unresolvedEnd = close + 1;
                unresolvedStart = pos;
            } else {
                if (!(replacement instanceof LiteralReplacement)) {
                    h24.h();
                    return null;
                }
                // Literal calls are copied whole and are not counted in replacements.
                sb.append(chars, pos, (close + 1) - pos);
            }
            // Resumes after the closing ')', so substituted text is never rescanned.
            pos = close + 1;
        }
        // True when the text is a single unresolved var() surrounded only by whitespace.
        boolean keepOriginal;
        decided: {
            mixed: {
                // Example: the range var(--a) with --a unresolved gives one counted call spanning
                // the whole range, so the flag is true and the text empty. var(--a)var(--b) with
                // both unresolved counts 2, giving false with empty text, so an attribute is kept
                // with an empty value.
                if (replacements == 1 && unresolvedStart != -1) {
                    for (int index = start; index < end; index++) {
                        if ((index < unresolvedStart || index >= unresolvedEnd) && !pxg.f(chars[index])) {
                            break mixed;
                        }
                    }
                    keepOriginal = true;
                    break decided;
                }
            }
            keepOriginal = false;
        }
        return new Substitution(sb.toString(), keepOriginal);
    }
}
