package ai.exception;

/**
 * the exception for errors raised while storing data.
 */
public class StoreException extends Exception {
    /**
     * Fixed so serialized instances stay compatible across builds.
     */
    public static final long serialVersionUID = 222L;

    public StoreException(final String message) {
        super(message);
    }

    /**
     * The wrapped exception becomes the cause, and its toString becomes the message.
     */
    public StoreException(final Exception e) {
        super(e);
    }
}
