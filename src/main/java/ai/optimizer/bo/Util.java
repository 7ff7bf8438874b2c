/*
 * Jama-based matrix helpers: quickInv enlarges a known inverse by one row and column through a
 * block inverse whose top-left block comes from shermanMorrison, avoiding a full reinversion; the
 * other methods are small array reductions.
 */
package ai.optimizer.bo;

import Jama.Matrix;

public class Util {

	/**
	 * A2 is A bordered with column M1, row M2 and corner 1, so the two printed matrices should
	 * match.
	 */
	public static void main(String[] args) {
		double[][] A = { { 2, 00, -1 }, { 2, 1, -2 }, { -1, 0, 1 } };
		double[][] A2 = { { 2, 00, -1, 0 }, { 2, 1, -2, 1 }, { -1, 0, 1, 0 }, { 1, 0, 1, 1 } };

		double[][] Ainv = (new Matrix(A)).inverse().getArray();
		double[] M1 = { 0, 1, 0 };
		double[] M2 = { 1, 0, 1 };
		double[][] A3inv = quickInv(Ainv, M1, M2, 1);
		(new Matrix(A3inv)).print(2, 2);

		(new Matrix(A2)).inverse().print(2, 2);
	}

	// sherman
	public static double[][] shermanMorrison(double[][] Ainv, double[] u, double[] v, double alpha) {
		// Gives (A + alpha·u·vᵀ)⁻¹ from Ainv = A⁻¹; deter is 1 + alpha·vᵀA⁻¹u, and when it is zero
		// the entries become infinite or NaN.
		Matrix U = new Matrix(new double[][] { u }).transpose();
		Matrix VT = new Matrix(new double[][] { v });
		Matrix Ai = new Matrix(Ainv);
		double deter = 1 + alpha * VT.times(Ai).times(U).get(0, 0);
		Matrix tmp = Ai.times(U).times(VT).times(Ai).times(alpha / deter);
		return Ai.minus(tmp).getArray();
	}

	// O((D*N)^2 ) -> O(N^2)
	public static double[][] quickInv(double[][] Ainv, double[] B, double[] C, double D1) {
		// O(N^2)
		Matrix Mi = new Matrix(shermanMorrison(Ainv, B, C, -1.0 / D1));
		// O(N)
		Matrix MiBDi = Mi.times(new Matrix(new double[][] { B }).transpose()).times(-1.0 / D1);
		// With MiBDi above, these are the block-inverse pieces for A bordered by column B, row C
		// and corner D1: −Mi·B/D1, −C·Mi/D1 and C·Mi·B/D1².
		Matrix DiCMi = new Matrix(new double[][] { C }).times(Mi).times(-1.0 / D1);
		Matrix DiCMiBDi = (new Matrix(new double[][] { C })).times(Mi)
				.times((new Matrix(new double[][] { B })).transpose()).times(1.0 / D1 / D1);

		// The result is one larger in each dimension, and Ainv must have at least one row.
		int M = Ainv.length + 1;
		int N = Ainv[0].length + 1;
		double[][] result = new double[M][N];

		// M * N
		// O(N^2)
		for (int i = 0; i < M - 1; i++)
			for (int j = 0; j < N - 1; j++)
				result[i][j] = Mi.getArray()[i][j];
		// O(2N)
		for (int i = 0; i < M - 1; i++)
			result[i][N - 1] = MiBDi.getArray()[i][0];
		// O(2N)
		for (int i = 0; i < N - 1; i++)
			result[M - 1][i] = DiCMi.getArray()[0][i];
		result[M - 1][N - 1] = 1 / D1 + DiCMiBDi.getArray()[0][0];
		return result;
	}

	public static double sum(double[] a) {
		double tmp = 0;
		for (double num : a) {
			tmp += num;
		}
		return tmp;
	}

	/**
	 * Returns the first index of the largest value, so {1, 3, 3} gives 1; an empty array gives 0.
	 */
	public static int maxIdx(double[] array) {
		int maxAt = 0;
		for (int i = 0; i < array.length; i++) {
			maxAt = array[i] > array[maxAt] ? i : maxAt;
		}
		return maxAt;
	}

	/**
	 * linalg.diag
	 * 
	 * @param A
	 * @return the diagonal elements of A
	 */
	public static double[] diag(double[][] A) {
		double[] diag = new double[A.length];
		for (int i = 0; i < A.length; i++) {
			diag[i] = A[i][i];
		}
		return diag;
	}

	/**
	 * square roots of the diagonal elements of A
	 * 
	 * @param A
	 * @return sqrt of each diagonal element
	 */
	public static double[] sqrtDiag(double[][] A) {
		// A negative diagonal entry yields NaN.
		double[] diag = new double[A.length];
		for (int i = 0; i < A.length; i++) {
			diag[i] = Math.sqrt(A[i][i]);
		}
		return diag;
	}
}
