/*
 * Keeps two jagged tables of parameters, one of ints and one of doubles, where each row is a
 * "group" that may have its own length or be null. Most methods come in pairs, and the type
 * argument only picks the overload: an int literal such as tINTEGER reaches the int table and a
 * double such as tDOUBLE reaches the double table, while the value itself is ignored. Rows can be
 * deep-copied in (copyMatrix), aliased (bindMatrix), overwritten value by value (dumpMatrix),
 * replaced (setGroup) or inserted (addGroup, setAGroup). The cached row counters lag behind the
 * arrays and are brought back in line from the array lengths by getRows.
 */
package ai.bp.matrix;

import ai.bp.AiGlobalBP;

import java.text.DecimalFormat;

public class ParametersMatrix{ 
	//=====<DEBUG>==============
	private static boolean _DEBUG_1=false;
	private static boolean _DEBUG_2=false;
	private static boolean _DEBUG_3=false;
	private static boolean _DEBUG_4=false;
	private static boolean _DEBUG_5=false;
	static{
		// The checks are cumulative, so a debug level of 3 turns on _DEBUG_3, _DEBUG_2 and
		// _DEBUG_1 together.
		if(AiGlobalBP._DEBUG_LEVEL >= 5){ _DEBUG_5 = true;}
		if(AiGlobalBP._DEBUG_LEVEL >= 4){ _DEBUG_4 = true;}
		if(AiGlobalBP._DEBUG_LEVEL >= 3){ _DEBUG_3 = true;}
		if(AiGlobalBP._DEBUG_LEVEL >= 2){ _DEBUG_2 = true;}
		if(AiGlobalBP._DEBUG_LEVEL >= 1){ _DEBUG_1 = true;}		
	}
	/**
	 * The row counters are caches of the array lengths; setGroup and addGroup call getRows first
	 * so that appendGroup, which reads the counter directly, sees the real size.
	 */
	private int int_rows =0;
	private int int_cols =0;
	private int [][]int_params={};
	
	private int double_rows =0;
	private int double_cols =0;
	private double [][]dbl_params={};

	//=======the type of contents in each cell ===========
	public final static double	tDOUBLE = 1.0;
	/**
	 * Because one constant is a double and the other an int, getGroup(0, tDOUBLE) resolves to the
	 * double overload and getGroup(0, tINTEGER) to the int overload, even though both equal one.
	 */
	public final static int tINTEGER = 1;
	
	//=====<bind>========================
	public ParametersMatrix(int rows,int cols){
		// Only the counters are set and both tables stay empty, so the first getRows call resets
		// the counter to zero (for example new ParametersMatrix(5, 3) still reports 0 int rows).
		this.int_rows = rows;
		this.int_cols = cols;
		this.double_rows = rows;
		this.double_cols = cols;
	}
	/**
	 * 
	 * @param groups groups: sample as SLOTS
	 */
	public ParametersMatrix(int groups) {
		// Passes zero columns; as with the two-argument form, no rows are allocated.
		this (groups,0);

	}	
	
	
	public ParametersMatrix(ParametersMatrix pm){
		// Each row is copied into a fresh array, so later writes to either matrix do not affect
		// the other; null rows stay null.
		copyMatrix(pm.getMatrix(tINTEGER));
		copyMatrix(pm.getMatrix(tDOUBLE));
	}
	
	//--------------<dumpMatrix>-------------------------
	/**
	 * copies the values of the given matrix into the existing matrices
	 * 
	 * @param pm
	 * @return
	 */
	public boolean dumpMatrix(ParametersMatrix pm){
		boolean result = true;		
		try{
			// The int copy runs first and the double copy runs even if it failed, because the call
			// sits to the left of the &&; the result is false if either part fails.
			result = dumpMatrix(pm.getParams(tINTEGER));
			result = dumpMatrix(pm.getParams(tDOUBLE)) && result;
		}
		catch(Exception e){
			e.printStackTrace();
			result =false;
		}
		return result;
	}
	
	//--------------<dumpMatrix>-------------------------
	/**
	 * copies the values of mat into the existing int_params
	 * 
	 * @param mat
	 * @return
	 */
	public boolean dumpMatrix(int [][] mat ){
		boolean result = true;
		
		try{
			// Copies into the rows that already exist: extra source rows are dropped, a null or
			// empty source row replaces the target row with an empty array, and a target row
			// shorter than its source throws, which returns false after the earlier rows have
			// already been written.
			copyArrays(this.int_params,mat);
		
		}
		catch(Exception e){
			e.printStackTrace();
			result =false;
		}
		return result;
	}
	
	//--------------<dumpMatrix>-------------------------
	/**
	 * copies the values of mat into the existing dbl_params
	 * 
	 * @param mat
	 * @return
	 */
	public boolean dumpMatrix(double [][] mat ){
		boolean result = true;		
		try{
			copyArrays(this.dbl_params,mat);
		}
		catch(Exception e){
			e.printStackTrace();
			result =false;
		}
		return result;
	}
		
	//--------------<copyMatrix>-------------------------
	/**
	 * this will create a new matrix , not bind to original matrix 
	 * 
	 * @param mat
	 * @return
	 */
	public boolean copyMatrix(int [][] mat ){
		boolean result = true;		
		try{
			// A null argument throws here, before any field changes, so the method returns false
			// and leaves the matrix as it was.
			int_rows = mat.length;
			int_params = new int[int_rows][];
			for(int i=0;i<this.int_rows;i++){
				int[] group = mat[i];
				// A null source row is skipped, so it stays null in the new table.
				if(group == null)continue;
				int_params[i] = new int[group.length];
				for(int j = 0;j<group.length;j++){
					int_params[i][j] = group[j];
				}							
			}				
		}
		catch(Exception e){
			e.printStackTrace();
			result =false;
		}
		return result;
	}

	//--------------<copyMatrix>-------------------------
	/**
	 * this will create a new matrix , not bind to original matrix 
	 * 
	 * @param mat
	 * @return
	 */
	public boolean copyMatrix(double [][] mat ){
		boolean result = true;
		
		try{			
			double_rows = mat.length;
			dbl_params = new double[double_rows][];
			for(int i=0;i<this.double_rows;i++){
				double[] group = mat[i];
				if(group == null)continue;
				dbl_params[i] = new double[group.length];
				for(int j = 0;j<group.length;j++){
					dbl_params[i][j] = group[j];
				}							
			}			
		}
		catch(Exception e){
			e.printStackTrace();
			result =false;
		}
		return result;
	}
		
	//--------------<bindMatrix>-------------------------
	/**
	 * should be bind to original matrix int_params
	 * 
	 * @param mat
	 * @return
	 */
	public boolean bindMatrix(int [][] mat ){
		boolean result = true;		
		try{			
			int_rows = mat.length;
			int_params = new int[int_rows][];
			for(int i=0;i<this.int_rows;i++){
				int[] group = mat[i];
				if(group == null)continue;
				// The caller's row array is stored itself, so later writes through setParameter
				// show up in the caller's data and the reverse; only the outer array is new.
				int_params[i] = group;			
			}						
		}
		catch(Exception e){
			e.printStackTrace();
			result =false;
		}
		return result;
	}
	
	//--------------<bindMatrix>-------------------------
	/**
	 * should be bind to original matrix dbl_params
	 * 
	 * @param mat
	 * @return
	 */
	public boolean bindMatrix(double [][] mat ){
		boolean result = true;		
		try{			
			double_rows = mat.length;
			dbl_params = new double[double_rows][];
			for(int i=0;i<this.double_rows;i++){
				double[] group = mat[i];
				if(group == null)continue;
				// As in the int version, each row is shared with the argument rather than copied.
				dbl_params[i] = group;			
			}						
		}
		catch(Exception e){
			e.printStackTrace();
			result =false;
		}
		return result;
	}
	
	//------------------------------
	/**
	 * 
	 * @param index : appoint the position to set new group/record/set
	 * @param group : new group/record/set
	 * @return
	 */
	public ParametersMatrix setGroup(int index,double[] group){
	
		// A negative index is rejected with a message and the matrix is unchanged; an index at or
		// past the end grows the table to index + 1 rows; otherwise the row is replaced by
		// reference.
		int row = this.getRows(ParametersMatrix.tDOUBLE);
		
		if( index <0 ){
			System.err.println("index should be positive number");
			return this;
		}
		else{
			// Example: with 2 rows, setGroup(4, g) grows to 5 rows with g at row 4 and rows 2 and
			// 3 as empty arrays.
			if(row<=index){
				appendGroup(index, group);
			}
			else{//no expend
				dbl_params[index] = group;
			}		
		}
		
		
		return this;
	}
	public ParametersMatrix setGroup(int index,int[] group){
	
		int row = this.getRows(ParametersMatrix.tINTEGER);
		
		if( index <0 ){
			System.err.println("index should be positive number");
			return this;
		}
		else{
			if(row<=index){
				appendGroup(index, group);
			}
			else{//no expend
				int_params[index] = group;
			}		
		}
		
		return this;
	}		
	
	public ParametersMatrix addGroup(int index,double[] group){
	
		int row = this.getRows(ParametersMatrix.tDOUBLE);
		
		if( index <0 ){
			System.err.println("index should be positive number");
			return this;
		}
		else{
			if(row<=index){
				appendGroup(index, group);
			}
			else{//insert a group
				row = dbl_params.length;
				
				// With index 0 the range 0..-1 gives an empty part1; part2 runs from index to the
				// end, since subArrays clamps "to" to the last row.
				double[][] part1 = subArrays(dbl_params,0,index-1);
				double[][] part2 = subArrays(dbl_params,index,row);
				
				// Example: rows [r0,r1,r2] and index 1 give [r0] + [g] + [r1,r2], which is
				// [r0,g,r1,r2].
				double[][] inserted =concateArrays(part1,new double[][]{group},part2);
				
				// double_rows is not updated here, so the next getRows(double) finds the mismatch,
				// prints the debug line when _DEBUG_1 is on, and resyncs.
				dbl_params = inserted;
			}		
		}
		
		return this;
	}
	// function : ParametersMatrix addGroup(int index,int[] group)
	public ParametersMatrix addGroup(int index,int[] group){
	
		int row = this.getRows(ParametersMatrix.tINTEGER);
		
		if( index <0 ){
			System.err.println("index should be positive number");
			return this;
		}
		else{
			if(row<=index){
				appendGroup(index, group);
			}
			else{//insert a group
				row = int_params.length;
				
				// Same split as the double version; getRows(int) resyncs int_rows silently on the
				// next call.
				int[][] part1 = subArrays(int_params,0,index-1);
				int[][] part2 = subArrays(int_params,index,row);
				
				int[][] inserted =concateArrays(part1,new int[][]{group},part2);
				
				int_params = inserted;
			}		
		}
		
		return this;
	}
	//-----------------getGroup()----------------------------
	public int[] getGroup(int index,int type){	
		// Returns the stored row itself, so callers can fill it in place (BPMatrix.seedParams
		// copies into groups 0 to 4 this way); an index past the end gives null and a negative
		// index throws.
		if(int_params == null)return null;
		if(int_params.length <=index)return null;
		return int_params[index];
	}

	public double[] getGroup(int index,double type){	
		if(dbl_params == null)return null;
		if(dbl_params.length <=index)return null;	
		return dbl_params[index];
	}
	
	public int[][] getMatrix(int type){		
		
		return this.getParams(type);
	}
	public double[][] getMatrix(double type){		
	
			return this.getParams(type);
	}
	
	
	
	//--------------------------------------------
	
	public boolean setParameter(int row,int col,int value){
		boolean result = false;
		
		// Returns false when the row is missing or null or the column is past its end, without
		// growing anything; a negative row or column throws.
		if(row<int_params.length && int_params[row] != null){
			if(col < int_params[row].length){
				int_params[row][col] = value ;
				result = true;
			}
		}
		
		return result;
	}
	public boolean setParameter(int row,int col,double value){
		boolean result = false;
		
		if(row<dbl_params.length && dbl_params[row] != null){
			if(col < dbl_params[row].length){
				dbl_params[row][col] = value ;
				result = true;
			}
		}
		
		return result;
	}	
	
	public int [] getCols(int type){
		int rows = int_params.length;
		int []cols = new int[rows];
		for(int i=0;i<rows;i++){
			// Null rows report a length of 0.
			if(int_params[i] != null){cols[i]=int_params[i].length;}
		}
		return cols;
	}
	public int [] getCols(double type){
		int rows = dbl_params.length;
		int []cols = new int[rows];
		for(int i=0;i<rows;i++){
			if(dbl_params[i] != null){cols[i]=dbl_params[i].length;}
		}
		return cols;
	}	
	
	// output this matrix for view 
	@Override
	public String toString() {
		String result = "";
		result += "-----------matrix StarT------------ \n";
		for(int i =0;i< int_params.length;i++){
			if(int_params[i]==null)continue;
			result +="[";
			for(int j =0;j<int_params[i].length;j++){
				result += int_params[i][j];
				if(j<int_params[i].length-1) result +=",";
			}	
			result +="]\n";
		}
		
		result += "-----------matrix Split------------ \n";
		// Doubles print with exactly two decimals; null rows in either table are skipped.
		DecimalFormat df = new DecimalFormat("0.00");
		
		for (int i= 0;i<dbl_params.length;i++){
			if(dbl_params[i] == null)continue;
			result += "[";
			for(int j=0;j<dbl_params[i].length;j++){
				result += df.format( dbl_params[i][j]);
				if(j<dbl_params[i].length-1){result +=",";}
			}
			result += "]\n";
		}		
		
		result += "-----------matrix  StoP------------ \n";
		return result;
	}
	
	
	
	public int getRows(int type){
		// Always resyncs the cached counter from the real int table before returning it.
		this.int_rows = int_params.length;
		return int_rows;}
	public int getRows(double type){
		// The double counter can lag after addGroup or setParams, so a mismatch is reported on the
		// debug channel and then corrected.
		if(this.double_rows != dbl_params.length){
			if(_DEBUG_1)System.out.println("[DEBUG-1Something wrong with double_rows");
			this.double_rows = dbl_params.length;
		}
		return double_rows;}
		
	/**
	 * 
	 * @param A
	 * @param B
	 * @param C
	 * @return A+B+C
	 */
	private double[][] concateArrays(double[][] A,double[][] B,double[][] C){
		// Only the row references are placed in the new outer array, so the result shares its rows
		// with A, B and C.
		double[][] D1 = new double[A.length+B.length+C.length][];
		int idx=0;
		int i = 0;
		for( i=0;i<A.length;i++){
			D1[idx++] = A[i];
		}
		for( i=0;i<B.length;i++){
			D1[idx++] = B[i];
		}
		for( i=0;i<C.length;i++){
			D1[idx++] = C[i];
		}		
		return D1;
	}
	private int[][] concateArrays(int[][] A,int[][] B,int[][] C){
		int[][] D = new int[A.length+B.length+C.length][];
		
		int idx=0;
		int i = 0;
		for( i=0;i<A.length;i++){
			D[idx++] = A[i];
		}
		for( i=0;i<B.length;i++){
			D[idx++] = B[i];
		}
		for( i=0;i<C.length;i++){
			D[idx++] = C[i];
		}		
		
		return D;
	}	
	/**
	 * sub the arrays 
	 * @param A
	 * @return C[from,to] from and to can be both included
	 */
	private double[][] subArrays(double[][] A,int from,int to){
		if(A.length==0)return new double[][]{};
		if(to < from) return new double[][]{};
		// Bounds are inclusive and clamped: from(-2) becomes 0 and a "to" past the end becomes the
		// last index, so with 3 rows, from 1 to 3 gives rows 1 and 2.
		if(from < 0) from = 0;
		if(to > A.length-1) to = A.length -1;		
		
		int len = to - from +1;
		double[][] C = new double[len][];
		
		int idx =0;
		int i = 0;
		for( i=0;i<len;i++){
			// Rows are shared with A, not copied.
			C[idx++] = A[from + i];			
		}
		return C;
	}
	/**
	 * sub the arrays
	 * @param A
	 * @return C[from,to] from and to can be both included
	 */
	private int[][] subArrays(int[][] A,int from,int to ){
		if(A.length==0)return new int[][]{};
		if(to < from) return new int[][]{};
		
		if(from < 0) from = 0;
		if(to > A.length-1) to = A.length -1;
		
		int len = to - from +1;
		int[][] C = new int[len][];
		
		int idx =0;
		int i = 0;
		for( i=0;i<len;i++){
			C[idx++] = A[from + i];			
		}
		return C;
	}	
	/**
	 * 
	 * @param to
	 * @param from
	 * @return to[](=from[])
	 */
	private int[][] copyArrays(int[][] to,int[][] from){
		
		// Only rows present in both arrays are visited; a target row shorter than its source row
		// throws ArrayIndexOutOfBounds, which the dumpMatrix callers turn into false.
		for(int i=0;i< to.length&& i<from.length;i++){
			int[] group = from[i]; 
			if(group!=null&&group.length>0){
				for(int j=0;j<from[i].length;j++){
					to[i][j] = from[i][j];
				}
			}
			else{
				// A null or empty source row replaces the target row with a new empty array
				// instead of being copied.
				to[i] = new int[]{};
			}

		}
		
		return to;
	}	
	/**
	 * 
	 * @param to
	 * @param from
	 * @return to[](=from[])
	 */
	private double[][] copyArrays(double[][] to,double[][] from){
		
		for(int i=0;i< to.length&& i<from.length;i++){
			double[] group = from[i]; 
			if(group!=null&&group.length>0){
				for(int j=0;j<from[i].length;j++){
					to[i][j] = from[i][j];
				}
			}
			else{
				to[i] = new double[]{};
			}

		}
		
		return to;
	}	
	// =======================<Behavior>========================================
	//=========================get and set =========================	
	protected int[][] getParams(int type) {		
		// Returns the live table, not a copy, so changes made by the caller go straight into this
		// matrix.
		return this.int_params;
	}
	
	protected void setParams(int[][] int_params) {
		this.int_params = int_params;
	}
	
	protected double[][] getParams(double type) {	
		return this.dbl_params;
	}
	
	protected void setParams(double[][] double_params) {
		this.dbl_params = double_params;
	}	
	
	
	/**
	 *  
	 * @param index : appoint the position to set new group/record/set
	 * @param group : new group/record/set
	 * @return
	 */
	public ParametersMatrix setAGroup(int index,int[] group){
		// Recounts from the real array first, because the cached counter may still hold the
		// constructor's value.
		int_rows = int_params == null ? 0 : int_params.length; // the rows really held
		if(this.int_rows == 0){
			int_rows = index + 1;
			this.int_cols = group.length;
			this.int_params = new int[int_rows][];
			int_params[index] = group;
		}
		else{
			// An index past the end grows the table to index + 1 rows, filling the gap rows with
			// empty arrays and keeping the existing rows.
			if(int_rows <=index){
				int orgRows = int_rows;
				int_rows = index + 1;
				if(this.int_params == null || this.int_params.length==0){
					this.int_params = new int[int_rows][0];
					int_params[index] = group;
					this.int_cols = group.length; 	
					return this;
				}
				
				int[][] tmps = new int[orgRows][];
				for(int k=0;k<tmps.length;k++){
					tmps[k] = this.int_params[k]; 
				}
				this.int_params = new int[int_rows][0];
				for(int i=0;i<orgRows;i++){
					int_params[i] = tmps[i];
				}
				int_params[index] = group;
				return this;
							
			}
			else{
				// An index inside the table inserts rather than replaces: rows before index keep
				// their place and rows from index on move down by one.
				int orgRows = int_rows;
				
				int_rows++;
				if(this.int_params == null ){
					int_params = new int[int_rows][];
					int_params[index] = group;
					this.int_cols = group.length; 					
					return this;
				}
				
				int[][] tmps = new int[orgRows][];
				for(int k=0;k<tmps.length;k++){
					tmps[k] = this.int_params[k]; 
				}				
				
				this.int_params = new int[int_rows][];
			
				for(int i=0;i<index;i++){
					int_params[i] = tmps[i];
				}
				int_params[index] = group;
				// Example: rows [r0,r1] and index 0 give [g,r0,r1], with int_rows raised from 2 to
				// 3.
				for(int i=index+1;i < int_rows;i++){
					int_params[i] = tmps[i-1];
				}
								
				return this;
					
			}
			
		}		
		return this;
	}	

	
	
	/////////////////////////////////////////////////	
	/**
	 *  append to the end 
	 * @param index : appoint the position to set new group/record/set
	 * @param group : new group/record/set
	 * @return
	 */
	private ParametersMatrix appendGroup(int index,int[] group){
	
		// Relies on int_rows matching the real table, which its callers ensure by calling getRows
		// first; when it is 0, rows below index are left null.
		if(this.int_rows == 0){
			int_rows = index + 1;
			this.int_cols = group.length;
			this.int_params = new int[int_rows][];
			int_params[index] = group;
		}
		else{
			if(int_rows <=index){
				int orgRows = int_rows;
				int_rows = index + 1;
				if(this.int_params == null || this.int_params.length==0){
					this.int_params = new int[int_rows][0];
					int_params[index] = group;
					this.int_cols = group.length; 	
					return this;
				}
				
				int[][] tmps = new int[orgRows][];
				for(int k=0;k<tmps.length;k++){
					tmps[k] = this.int_params[k]; 
				}
				// Gap rows between the old end and index become empty arrays, not null; when index
				// is inside the table nothing is changed.
				this.int_params = new int[int_rows][0];
				for(int i=0;i<orgRows;i++){
					int_params[i] = tmps[i];
				}
				int_params[index] = group;
				return this;
							
			}			
		}		
		return this;
	}
	// function : ParametersMatrix appendGroup(int index,double[] group)
	private ParametersMatrix appendGroup(int index,double[] group){
	
		// Same growth as the int version; with no rows yet, gap rows are null, otherwise they are
		// empty arrays.
		if(this.double_rows == 0){
			double_rows = index + 1;
			this.double_cols = group.length;
			this.dbl_params = new double[double_rows][];
			dbl_params[index] = group;
		}
		else{
			if(double_rows <=index){
				int orgRows = double_rows;
				double_rows = index + 1;
				if(this.dbl_params == null || this.dbl_params.length==0){
					this.dbl_params = new double[double_rows][0];
					dbl_params[index] = group;
					this.double_cols = group.length; 	
					return this;
				}
				
				double[][] tmps = new double[orgRows][];
				for(int k=0;k<tmps.length;k++){
					tmps[k] = this.dbl_params[k]; 
				}
				this.dbl_params = new double[double_rows][0];
				for(int i=0;i<orgRows;i++){
					dbl_params[i] = tmps[i];
				}
				dbl_params[index] = group;
				return this;
							
			}			
		}		
		return this;
	}

	//=============test bench=================================
	public static void main(String[] arg){
		ParametersMatrix pm = new ParametersMatrix(0,0);
		
		// Builds the five groups from the AiGlobalBP arrays, which are stored by reference and not
		// copied.
		pm.setGroup(0,AiGlobalBP.AREA_MIN_SIZE);
		pm.setGroup(1,AiGlobalBP.AREA_GREY_DELTA);
		pm.setGroup(2,AiGlobalBP.EDGE_GREY_DELTA);
		pm.setGroup(3,AiGlobalBP.NODE_GRADIENT_DELTA);
		pm.setGroup(4,AiGlobalBP.NODE_GRIDENT_THRESHOLD);

		System.out.println(pm);
		

		
		// Because setGroup stored the array itself, this write lands in
		// AiGlobalBP.NODE_GRADIENT_DELTA when that group sits in the int table, which the loop
		// below prints to show the change.
		pm.setParameter(3, 3, 8192);
		
		for(int k=0;k<AiGlobalBP.NODE_GRADIENT_DELTA.length;k++){
			System.out.print(AiGlobalBP.NODE_GRADIENT_DELTA[k]+",");
			
		}
		System.out.println();
	}

}
