/*
 * Pins down how ParametersMatrix keeps int and double rows, chosen by overload. Groups are the
 * caller's own arrays. setParameter refuses and getGroup returns null outside them, while addGroup
 * and setAGroup insert rows. The copy constructor gives the copy rows of its own, and dumpMatrix
 * writes values back into the bound arrays. bindMatrix keeps the arrays it is given, whereas
 * copyMatrix copies them.
 */
package ai.bp.matrix;

import static org.junit.Assert.*;

import org.junit.Test;

public class ParametersMatrixTest {

	@Test
	public void groupsAreTheBoundArrays() {
		int[] a = { 1, 2, 3 }, b = { 4, 5 };
		ParametersMatrix pm = new ParametersMatrix(0, 0);
		pm.setGroup(0, a).setGroup(1, b);
		assertSame(a, pm.getGroup(0, 1));
		// The write lands in b itself; column 2 is past b's two entries and row 2 past the two
		// groups, so both later writes are refused.
		assertTrue(pm.setParameter(1, 1, 9));
		assertEquals(9, b[1]);
		assertFalse(pm.setParameter(1, 2, 9));
		assertFalse(pm.setParameter(2, 0, 9));
		assertNull(pm.getGroup(2, 1));
		// getCols gives the length of each row and getRows the number of rows.
		assertArrayEquals(new int[] { 3, 2 }, pm.getCols(1));
		assertEquals(2, pm.getRows(1));
	}

	@Test
	public void addGroupInsertsAtTheIndex() {
		int[] a = { 1 }, b = { 2 }, c = { 3 };
		double[] d = { 0.5 };
		ParametersMatrix pm = new ParametersMatrix(0, 0);
		// The inserts go a into [a], then c into [a, c], then b at 1 into [a, b, c]; d starts the
		// separate double list.
		pm.addGroup(0, a).addGroup(1, c).addGroup(1, b).addGroup(0, d);
		assertArrayEquals(new int[][] { a, b, c }, pm.getMatrix(1));
		assertSame(d, pm.getGroup(0, 1.0));
		// toString prints the int rows, then the double rows at two decimals, between the marker
		// lines.
		assertEquals("-----------matrix StarT------------ \n[1]\n[2]\n[3]\n-----------matrix Split------------ \n[0.50]\n"
				+ "-----------matrix  StoP------------ \n", pm.toString());
		// setAGroup counts the rows the matrix holds, not those it was built or last read with
		int[] e = { 4 };
		pm.setAGroup(0, e);
		assertArrayEquals(new int[][] { e, a, b, c }, pm.getMatrix(1));
		assertArrayEquals(new int[][] { null, e }, new ParametersMatrix(3, 1).setAGroup(1, e).getMatrix(1));
	}

	@Test
	public void copySharesNoRowAndDumpWritesIntoTheBoundRows() {
		int[] a = { 1, 2 };
		double[] d = { 0.5 };
		ParametersMatrix pm = new ParametersMatrix(0, 0);
		pm.setGroup(0, a).setGroup(0, d);
		// The copy shares no row, so edits made through it leave a and d untouched.
		ParametersMatrix copy = new ParametersMatrix(pm);
		copy.setParameter(0, 0, 7);
		copy.setParameter(0, 0, 0.25);
		assertArrayEquals(new int[] { 1, 2 }, a);
		assertEquals(0.5, d[0], 0);

		// dumpMatrix copies the other matrix's values into the arrays pm holds, so a and d change
		// in place. A source whose row is longer than the bound one is refused.
		assertTrue(pm.dumpMatrix(copy));
		assertArrayEquals(new int[] { 7, 2 }, a);
		assertEquals(0.25, d[0], 0);
		pm.dumpMatrix(new int[][] { { 8, 9 } });
		assertArrayEquals(new int[] { 8, 9 }, a);
		assertSame(a, pm.getGroup(0, 1));
		ParametersMatrix longer = new ParametersMatrix(0, 0).setGroup(0, new int[] { 1, 2, 3 });
		assertFalse(pm.dumpMatrix(longer));

		// bindMatrix keeps the given array as the row, while copyMatrix stores a fresh copy of it.
		pm.bindMatrix(new int[][] { a, { 3 } });
		assertSame(a, pm.getGroup(0, 1));
		pm.copyMatrix(new int[][] { a });
		assertNotSame(a, pm.getGroup(0, 1));
	}
}
