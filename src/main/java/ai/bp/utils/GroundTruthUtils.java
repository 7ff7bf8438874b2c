/*
 * Loads ground-truth lines of the form id,extension,benign,malignant into two shared static maps
 * and answers per-image lookups from them. init reads the whole file and passes each line to
 * recognize, which stores both probabilities under the bare id and under the id plus extension.
 * getCategropy and exists then read those maps. Nothing clears the maps, so repeated init calls
 * add to or overwrite earlier entries.
 */
package ai.bp.utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 简要：分析人的Ground Truth数据
 */
public class GroundTruthUtils {

	/**
	 * example
	 *  
	 * 7390131582.3496_state00773529_face_image1,.jpg,0.692513158,0.1755263158
	 * <br/>
	 * id,(.jpg|tif),0.6925,0.1533
	 */
	private static final String pattern1 = "(\\W|\\w)+,(.?jpg|.?tif),-?(0|([1-9]\\d*))(\\.\\d+)?,-?(0|([1-9]\\d*))(\\.\\d+)?";
	private static final String pattern2 = ",-?(0|([1-9]\\d*))(\\.\\d+)?";

	public static Map<String, Double> viciousProb = new HashMap<>();
	public static Map<String, Double> benighProb = new HashMap<>();
	public static boolean isInit = false;

	/**
	 * True only when both maps hold the key; recognize always fills both together.
	 */
	public static boolean exists(String image) {
		if (viciousProb.containsKey(image) && benighProb.containsKey(image)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 返回某个图片的分类
	 * 
	 * @param image
	 * @return
	 */
	public static double[] getCategropy(String image) {
		// Only warns; the lookup still runs, and an unknown image returns an empty array.
		if (viciousProb.isEmpty()) {
			System.out.println("truth may not be initialized");
		}
		// The third value is the remainder: 0.6925 and 0.1755 give 0.132.
		if (viciousProb.containsKey(image)) {
			return new double[] { benighProb.get(image), viciousProb.get(image),
					1 - benighProb.get(image) - viciousProb.get(image) };
		} else {
			return new double[] {};
		}
	}

	/**
	 * 初始化获取图片信息
	 * 
	 * @param path
	 */
	public static void init(String path) {
		// A missing or unreadable file yields no lines, yet isInit is still set.
		List<String> lines = readLine(path);
		for (String line : lines) {
			recognize(line);
		}
		isInit = true;
	}

	/**
	 * Only prints; it loads nothing and does not stop the caller.
	 */
	public static void checkInit() {
		if (!isInit) {
			System.out.println("ground truth not initliaized");
		}
	}

	public static void recognize(String line) {
		Pattern p1 = Pattern.compile(pattern1);
		Pattern p2 = Pattern.compile(pattern2);

		String id = null;
		String ext = null;
		double proba1 = Double.NaN;
		double proba2 = Double.NaN;

		Matcher match = p1.matcher(line);
		if (match.matches()) {
			// id and ext are the first two comma fields, so for the documented example the keys
			// are the name and the name followed by .jpg.
			id = line.split(",")[0];
			ext = line.split(",")[1];
			/* 取出概率值 */
			Matcher match2 = p2.matcher(line);
			// The first comma-number hit is taken as the benign value and the second as the
			// malignant one; substring(1) drops the leading comma.
			match2.find();
			proba1 = Double.valueOf(match2.group().substring(1));
			match2.find();
			proba2 = Double.valueOf(match2.group().substring(1));
			benighProb.put(id, proba1);
			benighProb.put(id + ext, proba1);
			viciousProb.put(id, proba2);
			viciousProb.put(id + ext, proba2);
		} else {
			System.out.println(line + " does not match pattern, cannot be read");
		}
	}

	/**
	 * On a read error, returns the lines read before it, or an empty list if the file is missing.
	 */
	private static List<String> readLine(String path) {
		List<String> data = new ArrayList<>();
		try (BufferedReader input = new BufferedReader(new FileReader(path))) {
			String line = null;
			while ((line = input.readLine()) != null) {
				data.add(line);
			}
		} catch (FileNotFoundException e) {
			System.out.println("ground truth file cannot be loaded");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("ground truth file cannot be loaded");
			e.printStackTrace();
		}
		return data;
	}

	public static void main(String[] args) {
		// Runs a lookup before init, so it prints the warning and returns an empty array.
		getCategropy("");
	}

}
