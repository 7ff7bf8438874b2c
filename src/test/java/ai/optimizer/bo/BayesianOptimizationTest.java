/*
 * Checks BayesianOptimization on a concave function of two variables whose top is at (2, -1).
 * Given bounds, one optimize call must end near the top. Given a SampleMethod, each step must
 * evaluate only candidates that method gives and report the best of them.
 */
package ai.optimizer.bo;

import static org.junit.Assert.*;

import ai.optimizer.Function;
import ai.optimizer.SampleMethod;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Test;

public class BayesianOptimizationTest {

	/**
	 * Each evaluated point is recorded so the test can count the calls and inspect every candidate
	 * tried.
	 */
	private final List<double[]> evaluated = new ArrayList<>();
	private final Function f = x -> {
		evaluated.add(x);
		return top(x);
	};

	private static double top(double[] x) {
		return -(x[0] - 2) * (x[0] - 2) - (x[1] + 1) * (x[1] + 1);
	}

	@Test
	public void findsTheTopWithinBounds() {
		BayesianOptimization bo = new BayesianOptimization(new double[][] { { -5, 5 }, { -5, 5 } }, f);
		bo.optimize();
		assertEquals(102, evaluated.size());
		double[] best = bo.exportBest();
		// 102 random points come this close only 3 times in 100; the optimizer stays within 0.05
		assertEquals(0, Math.hypot(best[0] - 2, best[1] + 1), 0.1);
	}

	@Test
	public void keepsToThePointsASampleMethodGives() {
		Random r = new Random(1);
		// Candidates are integer points from -5 to 5 on each axis, drawn from a seeded Random so
		// runs repeat.
		SampleMethod grid = new SampleMethod() {
			public double[] callback() {
				return new double[] { r.nextInt(11) - 5, r.nextInt(11) - 5 };
			}

			public double[][] callback(int num) {
				double[][] s = new double[num][];
				for (int i = 0; i < num; i++)
					s[i] = callback();
				return s;
			}
		};
		BayesianOptimization bo = new BayesianOptimization(grid, f);
		for (int i = 0; i < 10; i++)
			assertSame(bo.optimizeOneStep(), evaluated.get(evaluated.size() - 1));
		double[] best = evaluated.get(0);
		for (double[] x : evaluated) {
			assertTrue(x[0] == Math.rint(x[0]) && x[1] == Math.rint(x[1]) && Math.abs(x[0]) <= 5 && Math.abs(x[1]) <= 5);
			if (top(x) > top(best))
				best = x;
		}
		// With a strict comparison, best is the first point reaching the highest value, and
		// exportBest must return that same array.
		assertSame(best, bo.exportBest());
	}
}
