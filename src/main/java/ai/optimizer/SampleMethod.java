package ai.optimizer;

public interface SampleMethod {
	/**
	 * single sampling 
	 * @return one sampled point
	 */
	public double [] callback();
	
	/**
	 * multi sampling, return 2d array
	 * @param num   the number of sampling 
	 */
	public double [][] callback(int num);
}
