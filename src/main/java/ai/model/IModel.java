package ai.model;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/**
 * Model 
 */
public interface IModel {

	/**
	 * set the model's parameters
	 * @return false if they cannot be taken
	 */
	boolean update(double[] params);

	/**
	 * write the model and the results it was scored on to path
	 */
	void dump(String path, Map<String, Object> results);

	/**
	 * log the model's parameters and every prediction result to path
	 */
	void predictlog(String path, String modelParam, ConcurrentMap<String, Object> results);
}
