/*
 * Abstract subclass of td1 that only fixes serialVersionUID at 1.
 */
package unnamed;

public abstract class SerializableBase extends td1
{
   private static final long serialVersionUID = 1L;
}
