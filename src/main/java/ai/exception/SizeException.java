package ai.exception;

/**
 * the exception should throw when the length, size or address is invalid for
 * some task or action.it could be a kind of biz exception.
 *
 */
public class SizeException extends Exception {
    public static final long serialVersionUID = 222L;

    /**
     * Checked exception; the message describes the invalid size.
     */
    public SizeException(final String message) {
        super(message);
    }

    /**
     * The wrapped exception becomes the cause, and its toString becomes the message.
     */
    public SizeException(final Exception e) {
        super(e);
    }
}
