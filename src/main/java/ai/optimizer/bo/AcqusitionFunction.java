package ai.optimizer.bo;

import Jama.Matrix;

/**
 * PI:   f(x) = p(y>max(y))
 * EI:   f(x) = E(y - max(y))*p(y> max(y))
 * UCB:  f(x) = mu + std*kappa    (Upper confidence bound)
 */
public class AcqusitionFunction {

	public static double UCB(double mu, double std, double kappa) {
		// For example, mu 1, std 0.5 and kappa 5 give 3.5.
		return (mu + std * kappa);
	}

	/**
	 * Element-wise mu[i] + kappa*std[i]; both arrays must have the same length.
	 */
	public static double[] UCB(double[] mu, double[] std, double kappa) {
		Matrix s = (new Matrix(new double[][] { std })).times(kappa);
		return new Matrix(new double[][] { mu }).plus(s).getArray()[0];
	}

}
