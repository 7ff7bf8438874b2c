package ai.exception;

/**
 * FieldException carries a message describing a field-related error.
 */
public class FieldException extends Exception {
    /**
     * Fixed so serialized instances stay compatible across builds.
     */
    public static final long serialVersionUID = 111L;

    public FieldException(final String message) {
        super(message);
    }
}
