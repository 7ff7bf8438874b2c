/*
 * Declares storing and loading a string-keyed map at a path, returning a boolean and throwing
 * StoreException on failure.
 */
package ai.bp;

import ai.exception.StoreException;

import java.util.Map;

public interface IGraph<T>{

//---------------- Method area ------------------//

    public boolean storeMap(Map<String,T>map,String directory)throws StoreException;
    public boolean loadMap(Map<String,T>map,String file)throws StoreException;
}
