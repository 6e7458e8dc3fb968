/*
 * A call of the HTTP client (HttpCall elsewhere): what callbacks receive.
 */
package unnamed;

public interface Call {
}
