/*
 * Checks SplitParametersGraph against the 17 int rows it binds in AiGlobalBP, the last of which,
 * ACT, has only five values. Covered are the file round trip, the flat string form padded to 9 a
 * row, the map of row names and recording to a directory. It also checks that nextPM loads a
 * random matrix into the same arrays and that resetPM puts the old values back.
 */
package ai.bp.utils;

import static org.junit.Assert.*;

import ai.bp.AiGlobalBP;
import ai.bp.matrix.RandomMatrix;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import org.junit.Test;

public class SplitParametersGraphTest extends SharedMatrixTest {

	private final SplitParametersGraph g = new SplitParametersGraph();

	@Test
	public void fileRoundTripKeepsTheShortActRow() throws Exception {
		String file = tmp.newFile().getPath();
		g.writeParamsMatrix(pm, file);
		// The line at index 16 holds ACT's five values, written without padding.
		assertEquals("5,10,20,40,60", Files.readAllLines(new File(file).toPath()).get(16));
		pm.setParameter(0, 0, 999);
		pm.setParameter(16, 4, 77);
		// Reading the file undoes both edits, including the one in ACT's last column, because that
		// array itself is bound.
		g.getParamsMatrix(file);
		assertArrayEquals(saved.getMatrix(1), pm.getMatrix(1));
		assertEquals(60, AiGlobalBP.AREA_CONTOUR_THRESHOLDS[4]);
	}

	@Test
	public void stringParamsPadsTheShortRowAndReadsBack() {
		String s = g.stringParams();
		// 17 rows of 9 make 153 values; ACT's row is padded with four zeros, which updateParameter
		// drops when reading back.
		assertEquals(17 * 9, s.split(",").length);
		assertTrue(s.endsWith(",5,10,20,40,60,0,0,0,0"));
		pm.setParameter(3, 3, 8192);
		pm.setParameter(16, 0, 1);
		g.updateParameter(s);
		assertArrayEquals(saved.getMatrix(1), pm.getMatrix(1));
	}

	@Test
	public void mapHoldsEveryRowInBrackets() {
		Map<String, String> map = g.getMap();
		assertEquals("[AMS, AGD, EGD, NGD, NGT, EMR, ERD, AMN, NRD, ASI, ASE, EMS, EDD, NDD, AXS, EGT, ACT]",
				new ArrayList<>(map.keySet()).toString());
		assertEquals("[5,10,20,40,60]", map.get("ACT"));
	}

	@Test
	public void recordParameterWritesTheFileAndAppendsTheLog() throws Exception {
		File dir = tmp.getRoot();
		// Recording twice must replace ParameterMatrix.txt, which keeps 17 entries, but append to
		// ParameterBP.log, which ends up holding two AMS entries.
		Map<Object, Object> map = ParametersGraph.unifyMap(g.getMap());
		SplitParametersGraph.recordParameter(dir.getPath(), map);
		SplitParametersGraph.recordParameter(dir.getPath(), map);
		Map<String, String> written = ParametersGraph.readParameterFile(new File(dir, "ParameterMatrix.txt").getPath());
		assertEquals(map.get("AMS"), written.get("AMS"));
		assertEquals(17, written.size());
		String log = new String(Files.readAllBytes(new File(dir, "ParameterBP.log").toPath()));
		assertTrue(log.contains("AMS:" + map.get("AMS")));
		assertEquals(2, log.split("AMS:", -1).length - 1);
	}

	@Test
	public void nextPMLoadsARandomMatrixAndResetPMRestores() {
		// nextPM writes random values within RandomMatrix's bounds into the arrays already bound,
		// as row 1 still being the AREA_GREY_DELTA array shows.
		assertTrue(g.nextPM());
		int[][] mins = RandomMatrix.getMins(), maxs = RandomMatrix.getMaxs();
		int[][] m = pm.getMatrix(1);
		for (int i = 0; i < m.length; i++)
			for (int j = 0; j < m[i].length; j++)
				assertTrue(m[i][j] >= mins[i][j] && m[i][j] <= maxs[i][j]);
		assertSame(AiGlobalBP.AREA_GREY_DELTA, m[1]);
		g.resetPM();
		assertArrayEquals(saved.getMatrix(1), pm.getMatrix(1));
	}
}
