/*
 * Checks the upper confidence bound, mean plus kappa times standard deviation, on scalars and
 * element by element on arrays. Also checks the matrix Kernel.rbf builds.
 */
package ai.optimizer.bo;

import static org.junit.Assert.*;

import org.junit.Test;

public class AcqusitionFunctionTest {

	@Test
	public void upperConfidenceBoundIsMeanPlusKappaStd() {
		assertEquals(7, AcqusitionFunction.UCB(1, 2, 3), 0);
		// The second argument is the deviation and the third is kappa: 1 + 0.5 * 2 = 2 and 2 + 1 *
		// 2 = 4.
		assertArrayEquals(new double[] { 2, 4 }, AcqusitionFunction.UCB(new double[] { 1, 2 }, new double[] { 0.5, 1 }, 2), 0);
	}

	@Test
	public void rbfKernelIsOneAtZeroDistance() {
		double[][] k = Kernel.rbf(new double[][] { { 0, 0 }, { 1, 1 } }, new double[][] { { 0, 0 }, { 3, 4 } }, 5);
		// With l = 5 the divisor 2 l^2 is 50. Squared distances are 0 and 9 + 16 = 25 for the
		// first row, then 2 and 4 + 9 = 13 for the second.
		assertArrayEquals(new double[] { 1, Math.exp(-25.0 / 50) }, k[0], 1e-15);
		assertArrayEquals(new double[] { Math.exp(-2.0 / 50), Math.exp(-13.0 / 50) }, k[1], 1e-15);
	}
}
