/*
 * Exception that carries only a message, passed directly to BaseMessageException.
 */
package unnamed;

public class MessageException extends BaseMessageException {
    public MessageException(String message) {
        super(message);
    }
}
