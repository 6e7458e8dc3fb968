/*
 * Exception carrying an integer code and a message, both passed unchanged to CodedException.
 */
package unnamed;

public class ErrorCodeException extends CodedException {
    private static final long serialVersionUID = 1;

    public ErrorCodeException(int i, String str) {
        super(i, str);
    }
}
