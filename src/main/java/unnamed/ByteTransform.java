/*
 * Single-method contract for producing bytes from a slice of data given by offset and length.
 */
package unnamed;

public interface ByteTransform {
  byte[] transformBytes(int offset, int length, byte[] data);
}
