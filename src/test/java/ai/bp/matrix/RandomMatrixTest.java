/*
 * Checks the RandomMatrix generators. Twenty random parameter matrices and filter matrices must
 * stay inside the per-cell minimum and maximum tables the class publishes. The fold and batch
 * splitters must cover the indices 0 to n-1 once each, in parts of the stated sizes.
 */
package ai.bp.matrix;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class RandomMatrixTest {

	@Test
	public void matricesStayWithinBoundsAndInOrder() {
		int[][] mins = RandomMatrix.getMins(), maxs = RandomMatrix.getMaxs();
		double[][] fmins = RandomMatrix.getFilterMins(), fmaxs = RandomMatrix.getFilterMaxs();
		// Each draw must have 17 rows, all of 9 values except row 16 with 5, and each cell must
		// lie between its mins and maxs entries.
		for (int k = 0; k < 20; k++) {
			int[][] m = RandomMatrix.getMatrix(k);
			assertEquals(17, m.length);
			for (int i = 0; i < m.length; i++) {
				assertEquals(i == 16 ? 5 : 9, m[i].length);
				for (int j = 0; j < m[i].length; j++) {
					assertTrue(m[i][j] >= mins[i][j] && m[i][j] <= maxs[i][j]);
					// Rows 4 and 15 must never rise from one column to the next; every other row
					// must never fall.
					if (j > 0 && (i == 4 || i == 15))
						assertTrue(m[i][j - 1] >= m[i][j]);
					else if (j > 0)
						assertTrue(m[i][j - 1] <= m[i][j]);
				}
			}
			double[][] f = RandomMatrix.getFilterMatrix(k);
			for (int i = 0; i < f.length; i++)
				for (int j = 0; j < f[i].length; j++)
					assertTrue(f[i][j] >= fmins[i][j] && f[i][j] <= fmaxs[i][j]);
		}
	}

	@Test
	public void foldsAndBatchesHoldEveryIndexOnce() {
		// 12 indices in 3 folds give 4 per fold; batches of 5 taken from only 3 indices give a
		// single batch of 3.
		assertEveryIndexOnce(12, RandomMatrix.kFlodGenerate(12, 3), 4, 4, 4);
		// the last batch takes what is left
		assertEveryIndexOnce(10, RandomMatrix.batchGenerate(10, 4), 4, 4, 2);
		assertEveryIndexOnce(3, RandomMatrix.batchGenerate(3, 5), 3);
	}

	/**
	 * Checks the number and sizes of the parts, then sorts all parts joined and requires position
	 * i to hold i for each i below total, so no index is missing or repeated.
	 */
	private static void assertEveryIndexOnce(int total, int[][] parts, int... sizes) {
		assertEquals(sizes.length, parts.length);
		int[] all = new int[0];
		for (int i = 0; i < parts.length; i++) {
			assertEquals(sizes[i], parts[i].length);
			all = ai.utils.ArrayUtils.contanenate(all, parts[i]);
		}
		Arrays.sort(all);
		for (int i = 0; i < total; i++)
			assertEquals(i, all[i]);
	}
}
