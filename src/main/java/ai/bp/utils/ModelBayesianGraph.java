/*
 * Keeps one flat parameter vector built from two parameter matrices, split integers first and then
 * filter doubles, with per-entry bounds, constant flags, categories and data types, so an
 * optimizer working through IModel can treat every parameter as a real number between bounds. init
 * fills these parallel arrays through archive and archiveCommon, which grow them together. sample
 * reads matrices from RandomMatrix at a static index shared by all instances, flattens them in the
 * same split-then-filter order, and keeps constant entries fixed. update writes a vector back into
 * both parameter matrices and rebuilds paras from them. load parses a key:value file into such a
 * vector, and dump writes the parameters, the loss and a correctness ratio.
 */
package ai.bp.utils;

import Jama.Matrix;

import ai.bp.AiGlobalBP;
import ai.bp.matrix.ParametersMatrix;
import ai.bp.matrix.RandomMatrix;
import ai.model.IModel;
import ai.utils.ArrayUtils;
import ai.utils.FileUtils;
import ai.utils.format.FormatUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModelBayesianGraph implements IModel{
	
	/**
	 * These flags are set once, at class load, from AiGlobalBP._DEBUG_LEVEL; a level of 3 turns on
	 * _DEBUG_1 through _DEBUG_3.
	 */
	private static boolean _DEBUG_1 = false;
	private static boolean _DEBUG_2 = false;
	private static boolean _DEBUG_3 = false;
	private static boolean _DEBUG_4 = false;
	private static boolean _DEBUG_5 = false;
	
	static{
		if (AiGlobalBP._DEBUG_LEVEL >= 5)_DEBUG_5 = true;
		if (AiGlobalBP._DEBUG_LEVEL >= 4)_DEBUG_4 = true;
		if (AiGlobalBP._DEBUG_LEVEL >= 3)_DEBUG_3 = true;
		if (AiGlobalBP._DEBUG_LEVEL >= 2)_DEBUG_2 = true;
		if (AiGlobalBP._DEBUG_LEVEL >= 1)_DEBUG_1 = true;
	}
	
	/**
	 * Grows in archiveCommon by each appended block, so paras, constant, category, datatype and
	 * manual_bounds all have N entries, and so does bounds when blocks come through archive.
	 */
	private int N; // length(paras) == N
	// in order to use IModel, our parameters should be real number.
	// So all parameters are only changed between bounds.
	private double[][] bounds = new double[0][];
	private double[] paras = new double[0];
	private int[] constant = new int[0];
	private int[] manual_bounds = new int[0];
	/**
	 * Holds CTGY_SPLIT or CTGY_FILTER for each entry; the updateParametersMatrix overloads pick
	 * their entries by this value together with datatype.
	 */
	private int[] category = new int[0];
	private int[] datatype = new int[0];
	
	public static final int TYPE_INT = 1;
	public static final int TYPE_DOUBLE = 0;
	
	public static final int CTGY_SPLIT = 0;
	public static final int CTGY_FILTER = 1;
	
	public static int GAUSSIAN_PROCESS = 0;
	
	/**
	 * Static, so every instance shares it; each sample() call uses the current index and then
	 * advances it, so no two calls read the same matrix pair.
	 */
	private static int RANDOM_MATRIX_INDEX = 0;
	
	private double loss = 0;
	private double correctPercentage = 0;
	
	public double getLoss() {
		return loss;
	}
	
	public void setLoss(double loss) {
		this.loss = loss;
	}
	
	public double getCorrectPercentage() {
		return correctPercentage;
	}
	public void setCorrectPercentage(double correctPercentage) {
		this.correctPercentage = correctPercentage;
	}
	/**
	 * Constant entries get the degenerate interval {p, p}, so an optimizer cannot move them. For
	 * example, constant[i] == 1 with paras[i] == 3 gives {3, 3}. Other entries return the stored
	 * bounds row itself.
	 */
	public double[][] getBounds() {
		double[][] constrains_bounds = new double[N][];
		for(int i = 0; i < N; i ++){
			if (constant[i] == 1)
				constrains_bounds[i] = new double[]{paras[i], paras[i]};
			else
				constrains_bounds[i] = bounds[i];
		}
		return constrains_bounds;
	}

	public void setBounds(double[][] bounds) {
		this.bounds = bounds;
	}

	public double[] getParas() {
		return paras;
	}

	public void setParas(double[] paras) {
		this.paras = paras;
	}

	public ModelBayesianGraph(){
		init();
	}
	
	/**
	 * Split entries must be archived before filter entries, because sample and update build their
	 * vectors in that same order. Both blocks are archived as not constant.
	 */
	public void init(){
		SplitParametersGraph spg = new SplitParametersGraph();
		ParametersMatrix pm1 = spg.getParamsMatrix();
		int[][] splitParam = pm1.getMatrix(TYPE_INT);
		int[][] mins = RandomMatrix.getMins();
		int[][] maxs = RandomMatrix.getMaxs();
		archive(CTGY_SPLIT, ArrayUtils.toDouble(splitParam), 0, TYPE_INT, 1, 
				ArrayUtils.toDouble(mins), ArrayUtils.toDouble(maxs));
		
		FilterParametersGraph fpg = new FilterParametersGraph();
		ParametersMatrix pm2 = fpg.getParamsMatrix();
		double[][] filterParam = pm2.getMatrix(ParametersMatrix.tDOUBLE);
		double[][] filterMins = RandomMatrix.getFilterMins();
		double[][] filterMaxs = RandomMatrix.getFilterMaxs();
		archive(CTGY_FILTER, filterParam, 0, TYPE_DOUBLE, 1, filterMins, filterMaxs);
	}
	
	/**
	 * Builds one {lo, hi} row per parameter. For rows of lengths 2 and 3 there are 5 parameters:
	 * tmp is 2×5, and after the transpose bounds is 5×2 with bounds[k] = {lo_k, hi_k}. These rows
	 * are appended below the existing bounds before the values themselves go through
	 * archiveCommon.
	 */
	public void archive(int ctgy, double[][] paras, int isConstant, 
			int datatype, int manual_bounds, double[][] min, double[][] max){
		double[][] lo = new double[paras.length][], hi = new double[paras.length][];
		for(int i = 0; i < paras.length; i ++){ // as many bounds as the row has parameters
			// Arrays.copyOf pads a shorter min or max row with 0.0 and cuts a longer one, so each
			// bounds row matches its parameter row in length.
			lo[i] = Arrays.copyOf(min[i], paras[i].length);
			hi[i] = Arrays.copyOf(max[i], paras[i].length);
		}
		double[][] tmp = ArrayUtils.contanenate(new double[][]{ArrayUtils.plain(lo)}, 
				new double[][]{ArrayUtils.plain(hi)}, 1);
		double[][] bounds = new Matrix(tmp).transpose().getArray();
		this.bounds = ArrayUtils.contanenate(this.bounds, bounds, 1);
		// The manual_bounds value stored for these entries is 0 whatever this method was given.
		archiveCommon(ctgy, ArrayUtils.plain(paras), isConstant, datatype, 0);
	}
	
	/**
	 * N is raised first, then each parallel array gets a block of paras.length entries filled with
	 * the given category, constant flag, data type and manual_bounds value.
	 */
	public void archiveCommon(int ctgy, double[] paras, int isConstant, 
			int datatype, int manual_bounds){
		N += paras.length;
		category = ArrayUtils.contanenate(category, ArrayUtils.repmat(ctgy, paras.length));
		this.paras = ArrayUtils.contanenate(this.paras, paras);
		constant = ArrayUtils.contanenate(constant, ArrayUtils.repmat(isConstant, paras.length));
		this.datatype = ArrayUtils.contanenate(this.datatype, ArrayUtils.repmat(datatype, paras.length));
		this.manual_bounds = ArrayUtils.contanenate(this.manual_bounds, 
				ArrayUtils.repmat(manual_bounds, paras.length));
	}
	
	public String stringParamsTag(){
		String tmp = "";
		SplitParametersGraph spg = new SplitParametersGraph();
		tmp += spg.stringParamsTag();
		tmp += "\n";
		FilterParametersGraph fpg = new FilterParametersGraph();
		tmp += fpg.stringParamsTag();
		return tmp;
	}
	
	/**
	 * Takes its length from origin, so sample and constant must be at least as long. Example:
	 * origin {1,2}, sample {5,6}, constant {1,0} gives {1,6}.
	 */
	public double[] constrain(double[] origin, double[] sample, int[] constant){
		double[] param = new double[origin.length];
		for(int i = 0; i < origin.length; i ++){
			if (constant[i] == 1)
				param[i] = origin[i];
			else
				param[i] = sample[i];
		}
		return param;
	}
	
	public double[] sample(){
		int[][] splitMat = RandomMatrix.getMatrix(RANDOM_MATRIX_INDEX);
		double[][] filterMat = RandomMatrix.getFilterMatrix(RANDOM_MATRIX_INDEX);
		RANDOM_MATRIX_INDEX += 1;
		double[] splitParam = ArrayUtils.plain(ArrayUtils.toDouble(splitMat));
		double[] filterParam = ArrayUtils.plain(filterMat);
		double[] param = ArrayUtils.contanenate(splitParam, filterParam);
		// paras and param use the same split-then-filter layout, so position i refers to the same
		// parameter in both.
		double[] constrainedParam = constrain(paras, param, constant); // in case of unchangable.
		return constrainedParam;
	}
	
	/**
	 * Each row consumes one random matrix index; a size of 0 returns an empty array.
	 */
	public double[][] sample(int size){
		double[][] samples = new double[size][];
		for(int i = 0; i < size; i ++){
			samples[i] = sample();
		}
		return samples;
	}

	/**
	 * After writing into both matrices, paras is rebuilt by reading them back, so it holds what
	 * the matrices store. Split entries, for example, are cut by the int cast, so 2.7 becomes 2.
	 */
	@Override
	public boolean update(double[] params) {
		// update Params Matrix
		if (params.length != paras.length) {
			System.out.println("parameters size not equal");
			return false;
		}
		SplitParametersGraph spg = new SplitParametersGraph();
		ParametersMatrix pm1 = spg.getParamsMatrix();
		// TYPE_INT is an int, so this call goes to the int overload, which writes only split
		// integer entries.
		updateParametersMatrix(params, pm1, TYPE_INT);	
		
		FilterParametersGraph fpg = new FilterParametersGraph();
		ParametersMatrix pm2 = fpg.getParamsMatrix();
		updateParametersMatrix(params, pm2, ParametersMatrix.tDOUBLE);
		
		int[][] splitParam = pm1.getMatrix(TYPE_INT);
		double[] newParas = new double[0];
		newParas = ArrayUtils.contanenate(newParas, ArrayUtils.plain(ArrayUtils.toDouble(splitParam)));
		double[][] filterParam = pm2.getMatrix(ParametersMatrix.tDOUBLE);
		newParas = ArrayUtils.contanenate(newParas, ArrayUtils.plain(filterParam));
		setParas(newParas);
		return true;
	}
	
	/**
	 * Walks all N entries and takes only the matching ones, counting them with idx;
	 * ArrayUtils.atWhichInterval maps each count onto a row and column using the row lengths in
	 * cols. The identity argument serves only to choose the overload.
	 */
	public void updateParametersMatrix(double[] params, ParametersMatrix pm, int identity){
		int[] cols = pm.getCols(TYPE_INT);
		int size = 0;
		for(int col : cols) size += col;
		int idx = 0;
		for(int i = 0; i < N; i ++){
			if (category[i] == CTGY_SPLIT && datatype[i] == TYPE_INT){
				int[] pos = ArrayUtils.atWhichInterval(idx, cols);
				pm.setParameter(pos[0], pos[1], (int)params[i]);
				idx += 1;
			}
		}
		// A mismatch is only printed. Entries already written stay in the matrix, and update still
		// returns true. For example, cols {3,2} expects 5 matching entries.
		if (size != idx) System.out.println("parameter matrix update failure");
	}
	
	public void updateParametersMatrix(double[] params, ParametersMatrix pm, double identity){
		int[] cols = pm.getCols(ParametersMatrix.tDOUBLE);
		int size = 0;
		for(int col : cols) size += col;
		int idx = 0;
		for(int i = 0; i < N; i ++){
			if (category[i] == CTGY_FILTER && datatype[i] == TYPE_DOUBLE){
				int[] pos = ArrayUtils.atWhichInterval(idx, cols);
				pm.setParameter(pos[0], pos[1], params[i]);
				idx += 1;
			}
		}
		if (size != idx) System.out.println("parameter matrix update failure");
	}

	/**
	 * Filter-map keys replace split-map keys with the same name. Result values must be Strings.
	 */
	@Override
	public void dump(String path, Map<String, Object> results) {
		Map<String, String> map1 = new SplitParametersGraph().getMap();
		Map<String, String> map2 = new FilterParametersGraph().getMap();
		map1.putAll(map2);
		map1.put("loss", loss+"");
		int correctCount = 0;
		for (Map.Entry<String, Object> result : results.entrySet()) {
			String diagnose = (String) result.getValue();
			if (diagnose == null)
				continue;
			double[] p = ComprehenseUtils.comprehense(diagnose);
			if (p == null || p.length == 0)
				continue;
			double[] t = GroundTruthUtils.getCategropy(result.getKey());
			if (t.length == 0) // no ground truth for this image
				continue;
			// Only the first two categories are compared, so p and t need at least two entries;
			// one result can add up to 2 hits.
			for (int i = 0; i < 2; i++)
				if (t[i] == 1 && p[i] > 0)
					correctCount++;
		}
		// The divisor counts every result, including the ones skipped above. For example, 4
		// results with 2 hits give 0.5, and an empty map gives 0.0/0 = NaN.
		map1.put("correct_percentage", Double.toString((double)correctCount/results.size()));
		ParametersGraph.writeParameterFile(map1, path);
	}
	
	/**
	 * Returns false if the file is missing, if any line fits none of the accepted forms, or if
	 * update rejects the vector. Values go into the vector in file order, because
	 * readParameterFile keeps the order of the lines.
	 */
	public boolean load(String path){
		if (_DEBUG_1)
			System.out.println("[DEBUG-1]Incoming file@ModelBayesianGraph:load() : " + path);
		// is file exist ?
		if (! (new File(path)).exists()) return false;
		Map<String, String> map = ParametersGraph.readParameterFile(path);
		if (_DEBUG_1)
			System.out.println("[DEBUG-1]Map size@ModelBayesianGraph:load() : " + map.size());
		// check key : value
		String pattern1 = "\\[(-?(0|([1-9]\\d*))(\\.\\d+)?,)*(-?(0|([1-9]\\d*))(\\.\\d+)?)\\]"; 
		String pattern2 = "-?(0|([1-9]\\d*))(\\.\\d+)?(E-?\\d+)?"; // loss may be written as 1.0E-4
		Pattern p1 = Pattern.compile(pattern1);
		Pattern p2 = Pattern.compile(pattern2);
		double[] para = new double[0];
		double loss = Double.NaN;
		for(Map.Entry<String, String> entry : map.entrySet()){
			String key = entry.getKey();
			String arr = entry.getValue();
			Matcher match1 = p1.matcher(arr);
			Matcher match2 = p2.matcher(arr);
			if (match1.matches()){
				// find() pulls each number in turn, so "[1,-0.5,20]" appends 1, -0.5 and 20.
				while(match2.find())
					para = ArrayUtils.contanenate(para, new double[]{Double.valueOf(match2.group())});
			}
			else if (match2.matches() && key.equals("loss")){
				loss = Double.valueOf(match2.group());
			}
			else if (key.equals("correct_percentage")){
				setCorrectPercentage(Double.valueOf(arr));
			}
			else{
				// incorrect file.
				return false;
			}
		}
		if (_DEBUG_1)
			FormatUtils.printArray("[DEBUG-1]para @ModelBayesianGraph:load()", para);
		// The array values across all keys must add up to exactly paras.length numbers, or update
		// refuses them.
		if (!update(para)) return false;
		// A missing loss does not fail the load; the earlier loss is kept.
		if (Double.isNaN(loss)){
			System.out.println("loading loss incorrect");
		} else{
			this.loss = loss;
		}
		return true;
	}
	
	/**
	 * Writes the model parameters and every prediction result to the log file.
	 * @param path
	 * @param modelParam
	 * @param results
	 */
	@Override
	public void predictlog(String path, String modelParam, ConcurrentMap<String, Object> results){
		FileUtils.write(path, modelParam);
		// Each result is written as "key, value", in the map's iteration order.
		for(Map.Entry<String, Object> result : results.entrySet()){
			FileUtils.write(path, result.getKey()+", " + result.getValue());
		}
	}
	
	public static void main(String[] args){
		String dir = "////Controller/Exchange/model/history/";
		String name = "model_" + System.currentTimeMillis() + ".txt";
		String file = dir + name;
		ModelBayesianGraph mp = new ModelBayesianGraph();
		mp.setLoss(1.0);
		// The file name contains the current time, so when no such file exists, load returns false
		// and the loss stays 1.0.
		mp.load(file);
		System.out.println(mp.stringParamsTag());
		System.out.println(mp.getLoss());
	}
}
