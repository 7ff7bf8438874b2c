package ai.optimizer.bo;

import ai.optimizer.Function;
import ai.optimizer.SampleMethod;

/**
 * 
 * args: f: The function to be maximized.
 * 
 * usage: a simple optimization problem have 2 parameter a d > y = f(a,b) need
 * to be optimized.
 * 
 * double[][] bounds = {{min_a, max_a},{min_b, max_b}}
 * 
 * BayesianOptimization c = new BayesianOptimization(bounds, f);
 * 
 * while(true) c.optimizeOneStep()
 * 
 */
public class BayesianOptimization extends GaussianProcess {

	// point dimension
	private int N;
	// user defined search range
	private double[][] bounds;
	// number of left-hand points sampling
	private int n_init = 2;
	// max number of BO iteration
	private int n_iter = 100;
	// maximum value of all
	private double maximum = Double.NEGATIVE_INFINITY;
	// the threshold to determine converge (not so useful in BO)
	private double optimum_threshold = 0.01;

	// target function
	private Function fun;

	// user defined discrete data source sampling method
	private SampleMethod sampleMethod;

	/**
	 * With a sampler, N and bounds stay unset; every point comes from sample.
	 */
	public BayesianOptimization(SampleMethod sample, Function fun) {
		this.sampleMethod = sample;
		this.fun = fun;
		this.init();
	}

	public BayesianOptimization(double[][] bounds, Function fun) {
		this.bounds = bounds;
		this.N = this.bounds.length;
		this.fun = fun;
		this.init();
	}

	public BayesianOptimization(double[][] X_prior, double[] y_prior, SampleMethod sample, Function function) {
		super(X_prior, y_prior);
		this.N = this.X_prior.length;
		this.sampleMethod = sample;
		this.fun = function;
		// Prior points are given, so no initial sampling is done, only the inverse kernel matrix
		// is built.
		super.init();
	}

	public BayesianOptimization(double[][] X_prior, double[] y_prior, double[][] bounds, Function function) {
		super(X_prior, y_prior);
		this.bounds = bounds;
		this.N = this.bounds.length;
		this.fun = function;
		super.init();
	}

	@Override
	public void init() {
		// A non-empty prior skips sampling.
		if (X_prior != null && X_prior.length != 0)
			return;

		double[][] X_init = null;

		// n_init points are evaluated with the target function before the process is fitted.
		if (sampleMethod == null)
			X_init = sampling(n_init, N, bounds);
		else
			X_init = sampleMethod.callback(n_init);

		X_prior = X_init;
		y_prior = new double[n_init];
		for (int i = 0; i < n_init; i++)
			y_prior[i] = f(X_prior[i]);

		super.init();
	}

	/**
	 * Uniform in [min, max) per dimension, with bounds[j] = {min, max}. For example, on {-5, 5} a
	 * random value of 0.25 gives -2.5.
	 */
	public static double[][] sampling(int m, int n, double[][] bounds) {
		double[][] s = new double[m][n];
		for (int i = 0; i < m; i++)
			for (int j = 0; j < n; j++)
				s[i][j] = Math.random() * (bounds[j][1] - bounds[j][0]) + bounds[j][0];
		return s;
	}

	public void optimize() {
		for (int i = 0; i < n_iter; i++) {
			double[][] candidate = null;
			// random sampling n points in an N dim hyper cubic
			if (sampleMethod == null)
				candidate = sampling(Config.RANDOM_SAMPLING_NUM, N, bounds);
			else
				candidate = sampleMethod.callback(Config.RANDOM_SAMPLING_NUM);

			// Fits mu and std for every candidate before scoring.
			call(candidate);

			// confidence /interest
			double[] scores = null;
			// Only UCB is handled, so ACFUN must equal UCB or scores stays null.
			if (Config.ACFUN.equals(Config.UCB))
				scores = AcqusitionFunction.UCB(mu, std, Config.KAPPA);
			int maxAt = Util.maxIdx(scores);
			double[] x = candidate[maxAt];

			// expensive function run
			double y = f(x);
			// Each iteration costs exactly one call of the target function and adds one prior
			// point.
			update(x, y);

			if (y > maximum) {
				maximum = y;
			}

			if (terminate())
				break;
		}
	}

	// black box to optimize
	// leave implement to the user
	private double f(double[] x) {
		return this.fun.callback(x);
	}

	// stop criteria
	public boolean terminate() {
		// Always false, so optimize runs all n_iter iterations.
		return false;
	}

	/**
	 * optimizeOneStep for online streaming data
	 * 
	 * @return the evaluated point
	 */
	public double[] optimizeOneStep() {
		// One evaluation per call; guess itself neither evaluates nor updates.
		double[] x = guess();

		// expensive function run
		double y = f(x);
		update(x, y);

		if (y > maximum)
			maximum = y;
		return x;
	}

	/**
	 * Picks the candidate with the highest UCB score without touching the prior.
	 */
	public double[] guess() {
		double[][] candidate = null;
		// random sampling n points in an N dim hyper cubic
		if (sampleMethod == null)
			candidate = sampling(Config.RANDOM_SAMPLING_NUM, N, bounds);
		else
			candidate = sampleMethod.callback(Config.RANDOM_SAMPLING_NUM);

		call(candidate);

		// confidence /interest
		double[] scores = null;
		if (Config.ACFUN.equals(Config.UCB))
			scores = AcqusitionFunction.UCB(mu, std, Config.KAPPA);
		int maxAt = Util.maxIdx(scores);
		return candidate[maxAt];
	}

	// export optimal x
	public double[] exportBest() {
		// Ties go to the first index. The stored array itself is returned.
		int maxAt = Util.maxIdx(y_prior);
		return X_prior[maxAt];
	}

	public static void main(String[] args) {
		// maximise -(a-2)^2-(b+1)^2 over [-5,5]x[-5,5]: the top is at (2, -1)
		double[][] bounds = { { -5, 5 }, { -5, 5 } };
		Function f = x -> -(x[0] - 2) * (x[0] - 2) - (x[1] + 1) * (x[1] + 1);
		BayesianOptimization c = new BayesianOptimization(bounds, f);
		c.optimize();
		System.out.println(java.util.Arrays.toString(c.exportBest()));
	}

}
