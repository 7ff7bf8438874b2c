package ai.utils;

import java.math.BigDecimal;

/**
 * conversions between parameter arrays and their "a,b,c" text
 */
public class StringUtils {

	private static final String _SEPERATOR = ",";

	/**
	 * @return "[a,b,c]"
	 */
	public static String arrayToStringBrackets(int[] a) {
		return "[" + arrayToString(a) + "]";
	}

	/**
	 * @return "[a,b,c]", the numbers in plain decimal notation
	 */
	public static String arrayToStringBrackets(double[] a) {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < a.length; i++) {
			if (i > 0)
				sb.append(_SEPERATOR);
			sb.append(BigDecimal.valueOf(a[i]).toPlainString());
		}
		return sb.append("]").toString();
	}

	/**
	 * @return "a,b,c"
	 */
	public static String arrayToString(int[] a) {
		return arrayToString(a, a.length);
	}

	/**
	 * @return the first n values as "a,b,c"
	 */
	public static String arrayToString(int[] a, int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			if (i > 0)
				sb.append(_SEPERATOR);
			sb.append(a[i]);
		}
		return sb.toString();
	}

	/**
	 * @return the values of "a,b,c"
	 */
	public static int[] stringToArray(String s) {
		String[] strs = s.split(_SEPERATOR);
		int[] a = new int[strs.length];
		for (int i = 0; i < strs.length; i++)
			a[i] = Integer.parseInt(strs[i].trim());
		return a;
	}

	/**
	 * @return the values of "a,b,c" cut into rows of equal length
	 */
	public static int[][] stringToArray(String s, int rows) {
		int[] a = stringToArray(s);
		int w = a.length / rows;
		int[][] m = new int[rows][];
		for (int i = 0; i < rows; i++)
			m[i] = java.util.Arrays.copyOfRange(a, i * w, (i + 1) * w);
		return m;
	}
}
