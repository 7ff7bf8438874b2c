/*
 * Moves six threshold rows, the oval, width and height ratio minimums and maximums, between a
 * parameter matrix, a text file and a string map. bindParams registers the six groups from
 * AiGlobalBP, and stringParamsTag and loadMap label rows 0 to 5 with the same short tags.
 * getParamsMatrix(String) lays file values over the in-memory matrix, and writeParamsMatrix writes
 * cells back in the same separator layout, so a written file can be read again.
 */
package ai.bp.utils;

import ai.bp.AiGlobalBP;
import ai.bp.matrix.ParametersMatrix;
import ai.exception.StoreException;
import ai.utils.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 简要：阈值过滤选择参数图
 */
public class FilterParametersGraph extends ParametersGraph {

	/**
	 * Static, so one flag is shared by every instance, and nothing here clears it once set.
	 */
	private static boolean isBundled = false;

	/**
	 * 设置必要参数值指向
	 */
	@Override
	public ParametersMatrix bindParams() {
		ParametersMatrix pm = null;
		// Only the first call in the process builds the matrix; each later call, on any instance,
		// returns null.
		if (!isBundled) {
			pm = new ParametersMatrix(0, 0);
			pm.addGroup(0, AiGlobalBP.OVAL_RATIO_MIN);
			pm.addGroup(1, AiGlobalBP.OVAL_RATIO_MAX);
			pm.addGroup(2, AiGlobalBP.WIDTH_RATIO_MIN);
			pm.addGroup(3, AiGlobalBP.WIDTH_RATIO_MAX);
			pm.addGroup(4, AiGlobalBP.HEIGHT_RATIO_MIN);
			pm.addGroup(5, AiGlobalBP.HEIGHT_RATIO_MAX);
			isBundled = true;
		}
		return pm;
	}

	/**
	 * 对权重标识称以"参数名称[参数内容]"的格式化转化 <br/>
	 */
	@Override
	public String stringParamsTag() {
		String result = "";
		ParametersMatrix pm = getParamsMatrix();
		double[][] parameters = pm.getMatrix(ParametersMatrix.tDOUBLE);
		// Rows 0 to 5 are read by position, so a non-empty matrix needs at least six rows; a null
		// or empty one yields "".
		if (parameters != null && parameters.length > 0) {
			String OVAL_RATIO_MIN = "OR_MIN" + Arrays.toString(parameters[0]);
			String OVAL_RATIO_MAX = "OR_MAX" + Arrays.toString(parameters[1]);
			String WIDTH_RATIO_MIN = "WR_MIN" + Arrays.toString(parameters[2]);
			String WIDTH_RATIO_MAX = "WR_MAX" + Arrays.toString(parameters[3]);
			String HEIGHT_RATIO_MIN = "HR_MIN" + Arrays.toString(parameters[4]);
			String HEIGHT_RATIO_MAX = "HR_MAX" + Arrays.toString(parameters[5]);
			result = OVAL_RATIO_MIN + "\n" + OVAL_RATIO_MAX + "\n" + WIDTH_RATIO_MIN + "\n" + WIDTH_RATIO_MAX + "\n"
					+ HEIGHT_RATIO_MIN + "\n" + HEIGHT_RATIO_MAX;
		}
		return result;
	}

	/**
	 * 参数来自mapFile指定的文件，未指定时取内存中的参数矩阵<br/>
	 */
	@Override
	public boolean loadMap(Map<String, String> map, String mapFile) throws StoreException {
		boolean result = true;
		ParametersMatrix pm = null;
		// A null or empty mapFile selects the in-memory matrix.
		if (mapFile != null && mapFile.length() > 0) {
			pm = getParamsMatrix(mapFile);
		} else {
			pm = getParamsMatrix();
		}
		/* OVAL_RATIO MIN MAX, WIDTH_RATIO MIN MAX, HEIGHT_RATIO MIN MAX */
		double[][] parameters = pm.getMatrix(ParametersMatrix.tDOUBLE);
		// Needs at least six rows, one per tag, in the same order as the groups in bindParams.
		map.put("OR_MIN", StringUtils.arrayToStringBrackets(parameters[0]));
		map.put("OR_MAX", StringUtils.arrayToStringBrackets(parameters[1]));
		map.put("WR_MIN", StringUtils.arrayToStringBrackets(parameters[2]));
		map.put("WR_MAX", StringUtils.arrayToStringBrackets(parameters[3]));
		map.put("HR_MIN", StringUtils.arrayToStringBrackets(parameters[4]));
		map.put("HR_MAX", StringUtils.arrayToStringBrackets(parameters[5]));
		// Always true; failures show up only as exceptions from the lookups above.
		return result;

	}

	/* 重写业务逻辑 以读为准，多行数据读即为多行的值，以参数个数为列数；读到文件的最后一行 */
	@Override
	public ParametersMatrix getParamsMatrix(String file) {
		// File cells overwrite this matrix in place by row and column; any cell the file does not
		// cover keeps its in-memory value.
		ParametersMatrix pm = getParamsMatrix();
		String line = "";
		int row = 0;
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			while ((line = reader.readLine()) != null) {
				String[] cols = line.split(_SEPERATOR);
				int col = 0;
				for (String c : cols) {
					pm.setParameter(row, col, Double.parseDouble(c));
					col++;
				}
				row++;
			}
		} catch (FileNotFoundException e) {
			// A missing file is not an error: the in-memory matrix comes back unchanged.
			System.out.println("[Landing]File " + file + " not found, will use data from memory!");
		} catch (NumberFormatException | IOException e) {
			// A bad number stops reading at that cell, and the cells already parsed stay applied.
			e.printStackTrace();
		}
		return pm;
	}

	/**
	 * 矩阵写入文件
	 * 
	 * @param pm
	 * @param file
	 */
	@Override
	public void writeParamsMatrix(ParametersMatrix pm, String file) {
		DecimalFormat df = new DecimalFormat(_FORMAT);
		double[][] parameters = pm.getMatrix(ParametersMatrix.tDOUBLE);
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < parameters.length; i++) {
			// The column count comes from row 0. The separator goes only between cells, so each
			// line ends with its last value and then a newline.
			for (int j = 0; j < parameters[0].length; j++) {
				builder.append(df.format(parameters[i][j]));
				if (j < parameters[0].length - 1) {
					builder.append(_SEPERATOR);
				}
			}
			builder.append("\n");
		}
		// FileWriter replaces any existing file; write errors are printed, not thrown.
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
			writer.write(builder.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads and prints a parameter file through getMap, then writes three rows to the same file
	 * name with writeParameterFile.
	 */
	public static void main(String[] args) {
		String outDir = "/home/sample/tmp/Debug";
		String parameterFile = "ParameterMatrix1.txt";
		FilterParametersGraph fpg = new FilterParametersGraph();
		Map<String, String> map = fpg.getMap(outDir + "/" + parameterFile);
		for (String key : map.keySet()) {
			System.out.println(key + " " + map.get(key));
		}
		HashMap<String, String> map1 = new HashMap<>();
		map1.put("key1", "1,1,1,1,1,1");
		map1.put("key2", "2,2,2,2,2,2");
		map1.put("key3", "3,3,3,3,3,3");
		parameterFile = "ParameterMatrix1.txt";
		writeParameterFile(map1, outDir + "/" + parameterFile);
	}

}
