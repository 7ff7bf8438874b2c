package ai.utils.format;

import java.util.Arrays;

/**
 * output formatting helpers
 */
public class FormatUtils {

	/**
	 * prints label and values on one line to standard output
	 */
	public static void printArray(String label, double[] values) {
		System.out.println(label + " : " + Arrays.toString(values));
	}
}
