/*
 * StringPair subtype that adds nothing; its constructor passes both strings to the superclass.
 */
package unnamed;

public class NamedPair extends StringPair
{
    public NamedPair(String first, String second) {
        super(first, second);
    }
}
