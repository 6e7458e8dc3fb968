/*
 * Abstract checked exception that records an int kind and a long value alongside the usual message
 * and cause, both set once in the constructor.
 */
package unnamed;

public abstract class TypedException extends Exception 
{
   public final int kind;
   public final long value;

   static {
      // Forces initialisation of vme.
      String initialized = vme.a;
   }

   public TypedException(final String message, final Throwable cause, final int kind, final long value) {
      super(message, cause);
      this.kind = kind;
      this.value = value;
   }
}
