package ai.utils;

/**
 * array helpers, named after their MATLAB counterparts
 */
public class ArrayUtils {

	/**
	 * reverses a in place
	 */
	public static void reverse(int[] a) {
		org.apache.commons.lang3.ArrayUtils.reverse(a);
	}

	/**
	 * @return a as double, the same shape
	 */
	public static double[][] toDouble(int[][] a) {
		double[][] d = new double[a.length][];
		for (int i = 0; i < a.length; i++) {
			d[i] = new double[a[i].length];
			for (int j = 0; j < a[i].length; j++)
				d[i][j] = a[i][j];
		}
		return d;
	}

	/**
	 * @return the rows of a, of any lengths, joined in order
	 */
	public static double[] plain(double[][] a) {
		double[] p = new double[0];
		for (double[] row : a)
			p = contanenate(p, row);
		return p;
	}

	/**
	 * cat(dim, a, b): 1 puts b's rows under a's, 2 joins the rows of a and b side by side
	 */
	public static double[][] contanenate(double[][] a, double[][] b, int dim) {
		if (dim == 1)
			return org.apache.commons.lang3.ArrayUtils.addAll(a, b);
		double[][] c = new double[a.length][];
		for (int i = 0; i < a.length; i++)
			c[i] = contanenate(a[i], b[i]);
		return c;
	}

	/**
	 * @return a, then b
	 */
	public static double[] contanenate(double[] a, double[] b) {
		return org.apache.commons.lang3.ArrayUtils.addAll(a, b);
	}

	/**
	 * @return a, then b
	 */
	public static int[] contanenate(int[] a, int[] b) {
		return org.apache.commons.lang3.ArrayUtils.addAll(a, b);
	}

	/**
	 * @return an int[n] filled with value
	 */
	public static int[] repmat(int value, int n) {
		int[] r = new int[n];
		java.util.Arrays.fill(r, value);
		return r;
	}

	/**
	 * @return {row, column} of the flat position index in rows of these lengths, null past the end
	 */
	public static int[] atWhichInterval(int index, int[] lengths) {
		for (int row = 0; row < lengths.length; row++) {
			if (index < lengths[row])
				return new int[] { row, index };
			index -= lengths[row];
		}
		return null;
	}
}
