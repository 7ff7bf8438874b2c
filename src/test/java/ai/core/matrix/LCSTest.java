/*
 * Checks the LCS variants. On two strings, lcs gives the length of the longest common subsequence.
 * On tokens split by a separator it gives the longest common runs of whole tokens, with a flag
 * that drops repeated runs, and on lists it gives those runs as lists. With a threshold it gives
 * the tokens of runs longer than that count, optionally letting the longer string wrap round.
 */
package ai.core.matrix;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class LCSTest {

	@Test
	public void lengthOfTheLongestCommonSubsequence() {
		// ABCBDAB and BDCABA share BCBA, four characters; an empty string shares nothing.
		assertEquals(4, LCS.lcs("ABCBDAB", "BDCABA"));
		assertEquals(0, LCS.lcs("", "ABC"));
	}

	@Test
	public void longestCommonRunsOfTokens() {
		assertArrayEquals(new String[] { "quick brown fox" },
				LCS.lcs("the quick brown fox jumped over the grey dog", "quick brown fox grey dog", " ", true));
		// a b occurs twice in the first string: false keeps both runs, true keeps one.
		assertArrayEquals(new String[] { "a b", "a b" }, LCS.lcs("a b x a b", "a b y", " ", false));
		assertArrayEquals(new String[] { "a b" }, LCS.lcs("a b x a b", "a b y", " ", true));
		assertArrayEquals(new String[] { "b c" }, LCS.lcs("a b c d", "b c", " ", false));
		assertEquals(0, LCS.lcs(null, "a", " ", true).length);
		// whole tokens only, and the separator taken as it is
		assertEquals(0, LCS.lcs("abc def", "c de", " ", true).length);
		assertArrayEquals(new String[] { "b.c" }, LCS.lcs("a.b.c", "x.b.c", ".", true));
	}

	@Test
	public void longestCommonRunsOfAList() {
		assertEquals(Collections.singletonList(Arrays.asList(2, 3, 4)),
				LCS.lcs(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(9, 2, 3, 4, 8), true));
	}

	@Test
	public void runsLongerThanTheThresholdWithAndWithoutCycle() {
		// The common runs are 7,8 and 2,3,5,6; only the four-token run is longer than the
		// threshold of 2.
		assertArrayEquals(new String[] { "2", "3", "5", "6" }, LCS.lcs("1,2,3,5,6,7,8,9", "7,8,2,3,5,6", ",", 2, false));
		// 6,7 then 1,2 only join when the longer string wraps round
		assertEquals(0, LCS.lcs("1,2,3,4,5,6,7", "9,6,7,1,2", ",", 2, false).length);
		assertArrayEquals(new String[] { "6", "7", "1", "2" }, LCS.lcs("1,2,3,4,5,6,7", "9,6,7,1,2", ",", 2, true));
		// one string inside the other: its tokens, if more than the threshold
		assertArrayEquals(new String[] { "2", "3" }, LCS.lcs("1,2,3,4", "2,3", ",", 1, false));
		assertEquals(0, LCS.lcs("1,2,3,4", "2,3", ",", 2, false).length);
		// Tokens are compared whole, so 11 does not match 1 and only 2 is common; 12345 has no
		// comma and so shares no token with 1 or 2.
		assertArrayEquals(new String[] { "2" }, LCS.lcs("11,2", "1,2", ",", 0, false));
		assertEquals(0, LCS.lcs("12345", "1,2", ",", 0, true).length);
	}
}
