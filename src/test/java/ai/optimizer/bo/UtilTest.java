/*
 * Checks Util's helpers against Jama. quickInv builds the inverse of a matrix bordered by column
 * b, row c and corner d from the inverse of a alone, and must match inverting the 4 by 4 matrix
 * directly. maxIdx and sqrtDiag are checked on small cases.
 */
package ai.optimizer.bo;

import static org.junit.Assert.*;

import Jama.Matrix;
import org.junit.Test;

public class UtilTest {

	@Test
	public void quickInvIsTheInverseOfTheBorderedMatrix() {
		double[][] a = { { 2, 0, -1 }, { 2, 1, -2 }, { -1, 0, 1 } };
		double[] b = { 0, 1, 0 }, c = { 1, 0, 1 };
		double d = 2;
		// The bordered matrix holds a in its top-left 3 by 3, b as the last column, c as the last
		// row and d in the corner.
		Matrix bordered = new Matrix(4, 4);
		bordered.setMatrix(0, 2, 0, 2, new Matrix(a));
		bordered.setMatrix(0, 2, 3, 3, new Matrix(b, 3));
		bordered.setMatrix(3, 3, 0, 2, new Matrix(c, 1));
		bordered.set(3, 3, d);
		double[][] quick = Util.quickInv(new Matrix(a).inverse().getArray(), b, c, d);
		double[][] expected = bordered.inverse().getArray();
		for (int i = 0; i < 4; i++)
			assertArrayEquals(expected[i], quick[i], 1e-12);
	}

	@Test
	public void maxIdxTakesTheFirstLargest() {
		// Two entries tie at 2 and the first index, 1, wins; sqrtDiag takes roots of the diagonal
		// 4 and 9 only, ignoring the off-diagonal 1s.
		assertEquals(1, Util.maxIdx(new double[] { -3, 2, 2, -1 }));
		assertArrayEquals(new double[] { 2, 3 }, Util.sqrtDiag(new double[][] { { 4, 1 }, { 1, 9 } }), 0);
	}
}
