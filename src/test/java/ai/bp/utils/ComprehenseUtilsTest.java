/*
 * Checks how ComprehenseUtils.comprehense turns a diagnosis string into three probabilities. The
 * percentage goes to the first slot for POSITIVE or the second for NEGATIVE, and the rest goes to
 * the third.
 */
package ai.bp.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class ComprehenseUtilsTest {

	@Test
	public void diagnosisGivesItsProbabilities() {
		assertArrayEquals(new double[] { 0.9, 0, 0.1 }, ComprehenseUtils.comprehense("POSITIVE,PERCENTAGE:90%"), 1e-12);
		assertArrayEquals(new double[] { 0, 0.255, 0.745 }, ComprehenseUtils.comprehense("NEGATIVE,PERCENTAGE:25.5%"), 1e-12);
	}

	@Test
	public void unknownEmptyOrMalformedGiveNothing() {
		// An unknown label, empty or null text, a missing comma or a missing percent sign each
		// give an empty array.
		for (String s : new String[] { "UNKNOW,PERCENTAGE:50%", "", null, "POSITIVE 90%", "POSITIVE,PERCENTAGE:90" })
			assertEquals(0, ComprehenseUtils.comprehense(s).length);
	}
}
