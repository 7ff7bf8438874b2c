package ai.optimizer.bo;

import Jama.Matrix;

import org.apache.commons.lang3.ArrayUtils;

public class GaussianProcess {

	// prior knowledge of x
	protected double[][] X_prior;
	// prior knowledge of y
	protected double[] y_prior;

	// input mean
	protected double mu[];
	// input std
	protected double std[];

	// inverse of the prior kernel covariance matrix
	private double[][] Ainv;

	// kernel function parameter
	private double l = Config.L;

	// kernal matrix distance type
	private String kernel = Config.KERNEL;

	// flag
	private boolean init = false;

	public GaussianProcess() {
		this.kernel = Config.KERNEL;
	}

	public GaussianProcess(double[][] X_prior, double[] y_prior) {
		this.X_prior = X_prior;
		this.y_prior = y_prior;
		this.kernel = Config.KERNEL;
	}

	// first call should init
	public void init() {
		init = true;
		// Cubic in the number of prior points. Jama throws when the matrix is singular, e.g. with
		// duplicate prior points.
		Ainv = (new Matrix(kernelCov(X_prior, X_prior))).inverse().getArray();
	}

	public void call(double[][] x) {
		if (!init)
			System.out.println("no prior points provided at gaussian process");

		double[][] kxpx = kernelCov(x, X_prior);
		double[][] kxx = kernelCov(x, x);

		// compute mu, std
		mu = new Matrix(kxpx).times(new Matrix(Ainv)).times(new Matrix(new double[][] { y_prior }).transpose())
				.transpose().getArray()[0];
		// Posterior covariance: K(x, x) - K(x, Xp) * Ainv * K(Xp, x); only its diagonal is used.
		double[][] cov = (new Matrix(kxx))
				.minus((new Matrix(kxpx)).times(new Matrix(Ainv)).times((new Matrix(kxpx)).transpose())).getArray();
		// Math.sqrt gives NaN when rounding makes a variance negative.
		std = Util.sqrtDiag(cov);
	}

	private double[][] kernelCov(double[][] a, double[][] b) {
		if (kernel.equals(Config.RBF))
			return Kernel.rbf(a, b, l);
		return null;
	}

	public void update(double[] x_new, double y_new) {
		// kc must be computed against the old X_prior, so this has to come before X_prior is
		// extended.
		double[][] kc = kernelCov(X_prior, new double[][] { x_new });
		double[] pad = (new Matrix(kc)).transpose().getArray()[0];

		// update Ainv using sherman-morrison
		Ainv = Util.quickInv(Ainv, pad, pad, 1.00001);

		// update X_prior, y_prior
		double[][] tmp = new double[X_prior.length + 1][];
		for (int i = 0; i < X_prior.length; i++)
			tmp[i] = X_prior[i];
		// x_new is stored as given, not copied.
		tmp[X_prior.length] = x_new;
		X_prior = tmp;
		y_prior = ArrayUtils.addAll(y_prior, new double[] { y_new });
	}

}
