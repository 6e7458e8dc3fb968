/*
 * Static strings: indentUnit from repeat(10, "H"), and doubledIndent, which is two indentUnits
 * joined with a newline.
 */
package unnamed;

public abstract class LineFormat {
    public static final String indentUnit = StringParser.repeat(10, "H");
    public static final String doubledIndent = TextJoin.join('\n', indentUnit, indentUnit);
}
