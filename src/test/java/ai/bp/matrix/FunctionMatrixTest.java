/*
 * Exercises two ways FunctionMatrix fills parameters. seedParams writes fixed ladders into groups
 * 0 to 4 and returns a label giving each ladder's start and step. nextParams adds a step, taken
 * from its second argument, to one cell per call, walking the cells row by row and wrapping back
 * to the first.
 */
package ai.bp.matrix;

import static org.junit.Assert.*;

import org.junit.Test;

public class FunctionMatrixTest {

	@Test
	public void seedParamsFillsTheFirstFiveGroupsWithLadders() {
		ParametersMatrix pm = new ParametersMatrix(0, 0);
		for (int i = 0; i < 5; i++)
			pm.setGroup(i, new int[9]);
		String label = new FunctionMatrix().seedParams(pm, new int[] { 0, 0, 0, 0, 1 });
		// Each ladder's next value comes from its previous rounded value. Group 1 multiplies by
		// 1.5 and rounds down: 3 gives 4.5 and so 4, then 6, 9, 13.5 and so 13. Group 2 adds 12
		// from 32, and group 4 subtracts 8 from 177.
		assertEquals("mas1x2.0_gd2x1.5_egd32+12.0_grd16+8.0_grt177-8.0", label);
		assertArrayEquals(new int[] { 1, 2, 4, 8, 16, 32, 64, 128, 256 }, pm.getGroup(0, 1));
		assertArrayEquals(new int[] { 2, 3, 4, 6, 9, 13, 19, 28, 42 }, pm.getGroup(1, 1));
		assertArrayEquals(new int[] { 32, 44, 56, 68, 80, 92, 104, 116, 128 }, pm.getGroup(2, 1));
		assertArrayEquals(new int[] { 177, 169, 161, 153, 145, 137, 129, 121, 113 }, pm.getGroup(4, 1));
	}

	@Test
	public void nextParamsStepsCellByCellAndWraps() {
		FunctionMatrix fm = new FunctionMatrix();
		int[][] m = { { 0, 0 }, { 0 } };
		// The matrix has three cells, and each call adds 5 to the next one. The fourth call wraps
		// to cell 0, taking it to 10, and returns a counter that has grown by one per call.
		int first = fm.nextParams(m, new int[] { 5 });
		fm.nextParams(m, new int[] { 5 });
		assertArrayEquals(new int[][] { { 5, 5 }, { 0 } }, m);
		fm.nextParams(m, new int[] { 5 });
		assertEquals(first + 3, fm.nextParams(m, new int[] { 5 }));
		assertArrayEquals(new int[][] { { 10, 5 }, { 5 } }, m);
	}
}
