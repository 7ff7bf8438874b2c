/*
 * Builds, once at class load, an ascending integer sequence from 1 to 8800 whose successive values
 * grow by about 3 percent. idlize snaps a number down to the nearest value at or below it, in that
 * sequence or in a sorted array the caller passes.
 */
package ai.bp.matrix;

import java.util.Arrays;

/**
 * 
 * 简介：序列矩阵
 */
public class SequenceMatrix {

	private static double _DELTA = 0.03;
	private static int[] SLOT_SEQUENCE;
	private static int[] range = { 1, 8800 };
	static {
		SLOT_SEQUENCE = generateArray(range[0], range[1], _DELTA);
	}

	/**
	 * Keeps k only when k*(1-delta) is above the last kept value. With delta 0.03 every value from
	 * 1 to 33 is kept, then 34 is skipped because 34*0.97=32.98 is not above 33, and 35 is kept.
	 */
	private static int[] generateArray(int start, int end, double delta) {
		int count = end - start + 1;
		int[] tmpR = new int[count];
		/* 初始化为0 */
		for (int k = 1; k < count; k++) {
			tmpR[k] = 0;
		}
		tmpR[0] = start;
		int max = start;
		int pos = 0;
		for (int k = start + 1; k <= end; k++) {
			double value = k * (1 - delta);
			if (value > max) {
				pos++;
				tmpR[pos] = k;
				max = k;
			}
		}
		/* 去除数组中元素0的尾巴 */
		int[] result = new int[pos + 1];
		for (int k = 0; k <= pos; k++) {
			result[k] = tmpR[k];
		}
		return result;
	}

	/**
	 * 计算一个数在预设的序列中，小于它，但是最接近它的序列值
	 * 
	 * @param value
	 * @return
	 */
	public static int idlize(int value) {
		// 在数组中找，找不到返回负数，
		int result = 0;
		int pos = Arrays.binarySearch(SLOT_SEQUENCE, value);
		if (pos > 0) {
			result = SLOT_SEQUENCE[pos];
		} else {
			// 该值在列表中不存在，找相等的或者最相近的
			pos = Math.abs(pos);
			// On a miss, binarySearch returns -(insertion)-1, so abs minus 2 is the index just
			// below the insertion point: 34 gives -34, so index 32, which holds 33.
			pos = pos - 2; // 该值会落在当前找的位置的后一位上
			// A value below the first element is clamped to index 0, so the result is then larger
			// than the input.
			if (pos < 0) {
				pos = 0;
			}
			/* 计算最接近的那个值 */
			result = SLOT_SEQUENCE[pos];
		}
		return result;
	}

	/**
	 * Same lookup on a caller array, which must be sorted ascending for binarySearch to work.
	 */
	public static int idlize(int value, int[] array) {
		// 在数组中找，找不到返回负数，
		int result = 0;
		int pos = Arrays.binarySearch(array, value);
		if (pos > 0) {
			result = array[pos];
		} else {
			// 该值在列表中不存在，找相等的或者最相近的
			pos = Math.abs(pos);
			pos = pos - 2; // 该值会落在当前找的位置的后一位上
			if (pos < 0) {
				pos = 0;
			}
			/* 计算最接近的那个值 */
			result = array[pos];
		}
		return result;
	}

	public static int idlize(double value, int[] array) {
		// The cast truncates toward zero, so 34.9 is looked up as 34.
		return idlize((int) value, array);
	}

	public static int idlize(double value) {
		return idlize((int) value);
	}

	public static void main(String[] args) {
		int[] seqs = generateArray(range[0], range[1], _DELTA);
		System.out.println(Arrays.toString(seqs));
		System.out.println(seqs.length);
	}

}
