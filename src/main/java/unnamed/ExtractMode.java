/*
 * Enum of four extraction modes with no fields or behaviour beyond constant order.
 */
package unnamed;

public enum ExtractMode 
{
   WHOLE_STRING,
   PREFIX,
   CAPACITY,
   EXTRACTED_VALUE_CAPACITY;

   private ExtractMode() {
   }
}
