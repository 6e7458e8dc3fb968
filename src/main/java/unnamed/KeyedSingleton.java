/*
 * One shared instance of an ldg subclass with no added members.
 */
package unnamed;

public final class KeyedSingleton extends ldg 
{
   public static final KeyedSingleton INSTANCE = new KeyedSingleton();
}
