/*
 * Plain mutable holder for four float edges and an isSet flag.
 */
package unnamed;

public final class FloatRect
{
  public boolean isSet;
  public float left;
  public float top;
  public float right;
  public float bottom;
}
