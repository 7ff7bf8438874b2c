package ai.optimizer.bo;

/**
 * kernel functions for the gaussian process
 */
public class Kernel {

	/**
	 * radial basis function: K[i][j] = exp(-|a_i - b_j|^2 / (2 l^2)), so k(x, x) = 1
	 * 
	 * @param a points, one a row
	 * @param b points, one a row
	 * @param l length scale
	 * @return the a.length x b.length covariance matrix
	 */
	public static double[][] rbf(double[][] a, double[][] b, double l) {
		double[][] k = new double[a.length][b.length];
		for (int i = 0; i < a.length; i++)
			for (int j = 0; j < b.length; j++) {
				double d = 0;
				for (int n = 0; n < a[i].length; n++)
					d += (a[i][n] - b[j][n]) * (a[i][n] - b[j][n]);
				k[i][j] = Math.exp(-d / (2 * l * l));
			}
		return k;
	}
}
