package ai.exception;

/**
 * this handle and throw all exception of product's, it is product's exception
 * super class, avoid throw other Exception subClass into custody
 *
 */
public class CoreException extends Exception {

    /**
     * Fixed so serialized instances stay compatible across builds.
     */
    private static final long serialVersionUID = 6428269989006208585L;

    /**
     * Checked exception, so callers must catch or declare it.
     */
    public CoreException() {
    }

    public CoreException(String message) {
        super(message);
    }
}
