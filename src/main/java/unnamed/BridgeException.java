/*
 * A checked exception that carries only a message.
 */
package unnamed;

public class BridgeException extends Exception {
  
  public BridgeException(String message) {
    super(message);
  }
}
