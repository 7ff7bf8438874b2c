/*
 * Declares scoring a parameter map against a data directory as a double error.
 */
package ai.bp;

import java.util.Map;

public interface IBPTarget{

//---------------- Method area ------------------//

    double calcError(String dataDir,Map<String,?>paramsMap);
}
