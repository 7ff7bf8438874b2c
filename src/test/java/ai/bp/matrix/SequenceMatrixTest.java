/*
 * Checks idlize, which snaps a value down to the nearest member of a sequence, either the built-in
 * one or a given array. IDGraph.idlize does the same for doubles.
 */
package ai.bp.matrix;

import static org.junit.Assert.*;

import ai.bp.utils.IDGraph;
import org.junit.Test;

public class SequenceMatrixTest {

	@Test
	public void idlizeSnapsDownOntoTheSequence() {
		// every step up to 33 is more than 3%, then 34 is skipped
		assertEquals(35, SequenceMatrix.idlize(35));
		assertEquals(33, SequenceMatrix.idlize(34));
		assertEquals(33, IDGraph.idlize(34.9));
		// 0 lies below the built-in sequence and gives its first member, 1.
		assertEquals(1, SequenceMatrix.idlize(0));
	}

	@Test
	public void idlizeOnAGivenArray() {
		int[] seq = { 2, 4, 8 };
		assertEquals(4, SequenceMatrix.idlize(5, seq));
		assertEquals(8, IDGraph.idlize(8.5, seq));
		assertEquals(2, SequenceMatrix.idlize(2, seq));
		// A value below the array's first entry gives that entry.
		assertEquals(2, SequenceMatrix.idlize(1, seq));
	}
}
