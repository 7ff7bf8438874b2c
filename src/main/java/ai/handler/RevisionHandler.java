package ai.handler;

/**
 * 
 * It should be implemented by elements that need to provide
 * revision information. <br>
 */
public interface RevisionHandler {

    /**
     * Returns the revision string.
     *
     * @return the revision
     */
    public String getRevision();
}
