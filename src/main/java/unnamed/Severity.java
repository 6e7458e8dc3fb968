/*
 * Two severity levels, declared in the order WARNING, ERROR.
 */
package unnamed;

public enum Severity {
   WARNING,
   ERROR
}
