/*
 * Single-method source that yields a CallResult from call().
 */
package unnamed;

public interface Producer {
  CallResult call();

}
