/*
 * Abstract base for parameter graphs. Subclasses supply bindParams, stringParamsTag and matrix
 * file I/O, and this class adds static helpers: key:value text files, a setter that spreads a
 * value to neighbouring entries so a row stays monotone, averaging of parameter strings, and
 * per-image result files. getParamsMatrix keeps one static EstimateGraph shared by every instance
 * and subclass. It creates that graph from the first bindParams result and later fills in an
 * integer or double part it lacks. resetPM and nextPM work on this same graph, so getParamsMatrix
 * must run first.
 */
package ai.bp.utils;

import ai.bp.AiGlobalBP;
import ai.bp.EstimateGraph;
import ai.bp.IGraph;
import ai.bp.matrix.ParametersMatrix;
import ai.exception.StoreException;
import ai.utils.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ParametersGraph implements IGraph<String> {
	
	private static boolean _DEBUG_1 = false;
	private static boolean _DEBUG_2 = false;
	private static boolean _DEBUG_3 = false;
	
	static{
		if (AiGlobalBP._DEBUG_LEVEL >= 3)_DEBUG_3 = true;
		if (AiGlobalBP._DEBUG_LEVEL >= 2)_DEBUG_2 = true;
		if (AiGlobalBP._DEBUG_LEVEL >= 1)_DEBUG_1 = true;
	}
	
	/**
	 * Static and shared by every subclass; it stays null until the first getParamsMatrix() call.
	 */
	private static EstimateGraph _underly_graph = null;
	
	protected static final String _SEPERATOR = ",";
	protected static final String _FORMAT = "#####0.00000";
	
	private static String MAP_FILE_DIR = AiGlobalBP.AI_DIRS[AiGlobalBP._MAP_FILE_DIR]; // map files
	private static String _TRC_DIR = AiGlobalBP.AI_DIRS[AiGlobalBP._DEBUG_OUT_DIR]; // train results
	/**
	 * This default path is what the no-argument readParameterFile() loads.
	 */
	private static String _MAP_FILE = MAP_FILE_DIR + "/" + "ParameterMatrix.csv";
	
	@Override
	public boolean storeMap(Map<String, String> map, String mapFile)
			throws StoreException {
		return writeParameterFile(map, mapFile);
	}
	
	public ParametersMatrix readParameterFile(){
		return getParamsMatrix(_MAP_FILE);
	}
	
	public abstract ParametersMatrix getParamsMatrix(String file);
	public abstract void writeParamsMatrix(ParametersMatrix pm, String file);
	
	/**
	 * Each line is split on ":" and only the first two pieces are kept, so "a:b:c" maps a to b. A
	 * repeated key keeps its first position and takes the last value. If an I/O error occurs, it
	 * is printed and the map read so far is returned.
	 */
	public static Map<String, String> readParameterFile(String file){
		Map<String, String> map = new LinkedHashMap<String, String>();
		String line = "";
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			while((line = reader.readLine()) != null){
				String[] strs = line.split(":");
				if (strs.length > 1) // a line without a colon holds no parameter
					map.put(strs[0], strs[1]);
			}
		} catch (NumberFormatException | IOException e) {
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * Writes one key:value line per entry, in the map's iteration order, replacing any existing
	 * file. Returns false only when writing fails.
	 */
	public static boolean writeParameterFile(Map<String, String> map, String file){
		StringBuilder sb = new StringBuilder();
		for(String key : map.keySet()){
			sb.append(key+":"+map.get(key)+System.lineSeparator());
		}
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
			writer.write(sb.toString());
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Sets entry (i, j) and spreads the value to neighbours that break the row's order.
	 * defaultValue should be the current row i. In rows MATRIX_NGT and MATRIX_EGT, left neighbours
	 * below value are raised and right neighbours above it are lowered, so {5,4,3,2} with j=1 and
	 * value 6 becomes {6,6,3,2}. In other rows the directions swap: {1,2,3,4} with j=2 and value 0
	 * becomes {0,0,0,4}.
	 */
	public static void setParameters(ParametersMatrix pm , int[] defaultValue, int i, int j, int value){
		// NOTE! 如果不考虑原来矩阵中的值，就会出现非阈值特征增长的问题。
		// 当然，传进来的时候可以用一个非阈值的特征作为参考。
		int[] values = new int[defaultValue.length];
		System.arraycopy(defaultValue, 0, values, 0, defaultValue.length);
		values[j] = value;
		pm.setParameter(i,j,value);
		if(i == AiGlobalBP.MATRIX_NGT || i == AiGlobalBP.MATRIX_EGT){
			// 如果不是阈值的特征
				for(int k = j-1; k >= 0 && values[k]<values[k+1]; k--){
					values[k] = values[k+1];
					pm.setParameter(i, k, value);
				}
				for(int k = j+1; k < values.length && values[k]>values[k-1]; k++){
					values[k] = values[k-1];
					pm.setParameter(i, k, value);
				}
		}else{
			// 如果是阈值的特征
			for(int k = j-1; k >= 0 && values[k]>values[k+1]; k--){
				values[k] = values[k+1];
				pm.setParameter(i, k, value);
			}
			for(int k = j+1; k < values.length && values[k]<values[k-1]; k++){
				values[k] = values[k-1];
				pm.setParameter(i, k, value);
			}
		}
		if(_DEBUG_1){
			System.out.println("Change Parameter: "+Arrays.toString(values));
			System.out.println("Default Value: "+Arrays.toString(defaultValue));
		}
	}
	
	/**
	 * The list must not be empty, and every row must be at least as long as the first. Each column
	 * mean is rounded with Math.round, so the rows {1,2} and {2,2} average to {2,2}.
	 */
	public static String getAverageParameters(ArrayList<String> paramsList){
		int size = paramsList.size();
		int[][] paras = new int[size][];
		for(int i=0; i<size; i++){
			paras[i] = StringUtils.stringToArray(paramsList.get(i));
		}
		int length = paras[0].length;
		int[] averageParameters = new int[length];
		for(int j=0; j<length; j++){
			int sum = 0;
			for(int i=0; i<size; i++){
				sum += paras[i][j];
			}
			averageParameters[j] = (int)Math.round((double)sum/size);
		}
		return StringUtils.arrayToString(averageParameters);
	}
	
	public void writeResultFile(String imgFile, double[] output, int index, double error){
		File tmpFile = new File(imgFile);
		// The image name is the text before the first dot; a file name without a dot makes
		// substring throw.
		String imgName = tmpFile.getName().substring(0,tmpFile.getName().indexOf("."));
		String imgDir = _TRC_DIR + "/" + imgName + "_" + index;
		String hostAddress = null;
		try {
			// If the lookup fails, "IP: null" is written.
			hostAddress = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		}
		File fDir = new File(imgDir);
		if(!fDir.exists())
			fDir.mkdirs();
		try(PrintWriter out = new PrintWriter(imgDir+"/"+"paras_"+index+".txt"))
		{
			out.println(
					"Image Name: " + imgName
					+"\nOutput: " + Arrays.toString(output)
					+"\nError: " + error
					+"\nIP: " + hostAddress
					+ "\n" + stringParamsTag()
					);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public abstract String stringParamsTag();
	
	/**
	 * If loadMap returns false, the map is emptied. If it throws, the exception is printed and
	 * whatever was loaded is returned.
	 */
	public Map<String, String> getMap(String file){
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		try {
			if (!loadMap(map, file))
				map.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	
	public Map<String, String> getMap(){
		return getMap("");
	}
	
	/**
	 * Copies the entries into an Object-keyed map, keeping their order.
	 */
	public static Map<Object, Object> unifyMap(Map<String, String> map){
		LinkedHashMap<Object, Object> result = new LinkedHashMap<Object, Object>();
		result.putAll(map);
		return result;
	}
	
	public abstract ParametersMatrix bindParams();
	
	/**
	 * On the first call, bindParams runs twice: once to set up the shared graph and once for
	 * comparison. Later calls only bind an integer or double matrix when the shared one lacks it
	 * and the new result has it. The parameters are backed up on each call before being returned.
	 */
	public ParametersMatrix getParamsMatrix(){
		if (_underly_graph == null) _underly_graph = new EstimateGraph();
		if (_underly_graph.getParams() == null)
			_underly_graph.initParams(bindParams());
		
		ParametersMatrix lpm = _underly_graph.getParams();
		ParametersMatrix bpm = bindParams();
		
		int[][] l_int_mat = null;
		int[][] b_int_mat = null;
		double[][] l_dbl_mat = null;
		double[][] b_dbl_mat = null;
		if (lpm != null){
			l_int_mat = lpm.getMatrix(ParametersMatrix.tINTEGER);
			l_dbl_mat = lpm.getMatrix(ParametersMatrix.tDOUBLE);
		}if (bpm != null){
			b_int_mat = bpm.getMatrix(ParametersMatrix.tINTEGER);
			b_dbl_mat = bpm.getMatrix(ParametersMatrix.tDOUBLE);
		}
		if ((l_int_mat == null || l_int_mat.length == 0) && 
				(b_int_mat != null && b_int_mat.length > 0)){
			lpm.bindMatrix(b_int_mat);
		}
		if ((l_dbl_mat == null || l_dbl_mat.length == 0) && 
				(b_dbl_mat != null && b_dbl_mat.length > 0)){
			lpm.bindMatrix(b_dbl_mat);
		}
		
		_underly_graph.backupParams();
		return _underly_graph.getParams();
	}
	
	// return start params matrix.
	public ParametersMatrix resetPM(){
		// Needs the shared graph created by getParamsMatrix(); before that it is null.
		return _underly_graph.resetParams();
	}
	
	// transform params matrix , return true if next exits else return false.
	public boolean nextPM(){
		// Advances the same shared graph, so getParamsMatrix() must have run first.
		return _underly_graph.nextParams();
	} 
	
}
