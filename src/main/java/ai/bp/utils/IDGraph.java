/*
 * Delegates to SequenceMatrix, snapping a double down to the nearest value of its default sequence
 * or of a given sorted array.
 */
package ai.bp.utils;

import ai.bp.matrix.SequenceMatrix;

public class IDGraph {
	public static int idlize(double value) {
		return SequenceMatrix.idlize(value);
	}
	
	public static int idlize(double value, int[] array) {
		return SequenceMatrix.idlize(value, array);
	}
}
