/*
 * Checks ModelBayesianGraph, which holds a flat vector of 161 parameters with a [min, max] bound
 * for each. sample draws within those bounds, and update accepts only a vector of the right
 * length. dump writes the parameters, loss and a score of the results to a file, which load then
 * reads into a fresh model. predictlog writes results line by line.
 */
package ai.bp.utils;

import static org.junit.Assert.*;

import ai.bp.matrix.RandomMatrix;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import org.junit.Test;

public class ModelBayesianGraphTest extends SharedMatrixTest {

	@Test
	public void sampleUpdateDumpThenLoadIntoANewModel() throws Exception {
		ModelBayesianGraph m = new ModelBayesianGraph();
		double[] s = m.sample();
		assertTrue(m.update(s));
		assertArrayEquals(s, m.getParas(), 0);
		m.setLoss(1.0E-4); // written as 1.0E-4
		// mbgA's ground truth puts all weight in the first slot and mbgB's all in the second.
		GroundTruthUtils.recognize("mbgA,.jpg,1,0");
		GroundTruthUtils.recognize("mbgB,.jpg,0,1");
		Map<String, Object> results = new HashMap<>();
		results.put("mbgA", "POSITIVE,PERCENTAGE:90%");
		results.put("mbgB", "POSITIVE,PERCENTAGE:80%");
		results.put("mbgC", "POSITIVE,PERCENTAGE:80%"); // not in the ground truth
		String file = tmp.newFile().getPath();
		try {
			m.dump(file, results);
		} finally {
			for (String key : new String[] { "mbgA", "mbgA.jpg", "mbgB", "mbgB.jpg" }) {
				GroundTruthUtils.benighProb.remove(key);
				GroundTruthUtils.viciousProb.remove(key);
			}
		}

		// update wrote the sampled values into the shared arrays; restoring them first means a new
		// model starts from other values, so only load can bring s back.
		pm.dumpMatrix(saved);
		ModelBayesianGraph n = new ModelBayesianGraph();
		assertFalse(Arrays.equals(s, n.getParas()));
		assertTrue(n.load(file));
		assertArrayEquals(s, n.getParas(), 0);
		assertEquals(1.0E-4, n.getLoss(), 0);
		// Of the three results only mbgA's prediction matches its ground truth. mbgB's points the
		// other way and mbgC has none, yet all three count, giving 1/3.
		assertEquals(1.0 / 3, n.getCorrectPercentage(), 0);
	}

	@Test
	public void boundsBelongToTheirParameters() {
		ModelBayesianGraph m = new ModelBayesianGraph();
		double[][] b = m.getBounds();
		assertEquals(161, m.getParas().length);
		assertEquals(161, b.length);
		// Row 0 fills indices 0 to 8, so index 9 is row 1, column 0. The int rows take 16 times 9
		// plus 5, or 149, places, so index 149 is the first of the remaining 12 and has the fixed
		// bounds 0.25 to 0.5.
		assertArrayEquals(new double[] { RandomMatrix.getMins()[1][0], RandomMatrix.getMaxs()[1][0] }, b[9], 0);
		assertArrayEquals(new double[] { 0.25, 0.5 }, b[149], 0);
		double[] s = m.sample();
		for (int i = 0; i < s.length; i++)
			assertTrue(i + ": " + s[i], s[i] >= b[i][0] && s[i] <= b[i][1]);
	}

	@Test
	public void updateRefusesAWrongLength() {
		ModelBayesianGraph m = new ModelBayesianGraph();
		double[] paras = m.getParas().clone();
		// A vector one short is refused, and neither the model's parameters nor the shared matrix
		// change.
		assertFalse(m.update(new double[paras.length - 1]));
		assertArrayEquals(paras, m.getParas(), 0);
		assertArrayEquals(saved.getMatrix(1), pm.getMatrix(1));
	}

	@Test
	public void predictlogWritesTheModelThenOneLineAResult() throws Exception {
		File file = tmp.newFile();
		ConcurrentMap<String, Object> results = new ConcurrentHashMap<>();
		results.put("img1", "NEGATIVE,PERCENTAGE:70%");
		new ModelBayesianGraph().predictlog(file.getPath(), "model_1", results);
		List<String> lines = Files.readAllLines(file.toPath());
		// The file starts with the model name, then one line per result as key, comma, space,
		// value.
		assertEquals(Arrays.asList("model_1", "img1, NEGATIVE,PERCENTAGE:70%"), lines);
	}
}
