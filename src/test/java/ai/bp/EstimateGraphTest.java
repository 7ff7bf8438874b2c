/*
 * Checks two parts of EstimateGraph. The static interval widening pushes each lower bound down by
 * 0.382 of its span and each upper bound up by 0.618 of it, rounding down. The edit cycle runs
 * initParams to bind a matrix, backupParams to snapshot it, adjustParameter to edit the bound row,
 * and resetParams to restore it.
 */
package ai.bp;

import static org.junit.Assert.*;

import ai.bp.matrix.ParametersMatrix;
import org.junit.Test;

public class EstimateGraphTest {

	@Test
	public void intervalsWidenByTheGoldenRatio() {
		int[][] mins = { { 10, 1 } }, maxs = { { 20, 20 } };
		// 10 - 0.382 * 10 = 6.18; 1 - 0.382 * 19 < 0 is clamped
		assertArrayEquals(new int[][] { { 6, 0 } }, EstimateGraph.extendLeftInterval(mins, maxs));
		// 20 + 0.618 * 10 = 26.18; 20 + 0.618 * 19 = 31.74
		assertArrayEquals(new int[][] { { 26, 31 } }, EstimateGraph.extendRightInterval(mins, maxs));
	}

	@Test
	public void adjustRaisesLaterColumnsAndResetRestoresTheBackup() {
		int[] row = { 1, 2, 3, 9 };
		ParametersMatrix pm = new ParametersMatrix(0, 0).setGroup(0, row);
		EstimateGraph g = new EstimateGraph();
		g.initParams(pm);
		g.backupParams();
		// Setting column 1 to 5 lifts column 2 from 3 to 5 so the row keeps ascending; column 3,
		// already at 9, is left alone.
		assertTrue(g.adjustParameter(0, 1, 5));
		assertArrayEquals(new int[] { 1, 5, 5, 9 }, row);
		// The matrix holds only group 0, so an edit to row 1 is refused.
		assertFalse(g.adjustParameter(1, 0, 5));
		// resetParams returns the same matrix object, and the original row array gets its old
		// values back, so the backup is written into the bound array rather than replacing it.
		assertSame(pm, g.resetParams());
		assertArrayEquals(new int[] { 1, 2, 3, 9 }, row);
	}
}
