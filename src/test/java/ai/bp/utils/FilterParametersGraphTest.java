/*
 * Checks the file round trip of FilterParametersGraph against the shared filter arrays in
 * AiGlobalBP. Values are written rounded to five decimals, reading the file overwrites the values
 * in memory, and a missing file leaves them as they are.
 */
package ai.bp.utils;

import static org.junit.Assert.*;

import ai.bp.AiGlobalBP;
import org.junit.Test;

public class FilterParametersGraphTest extends SharedMatrixTest {

	private final FilterParametersGraph g = new FilterParametersGraph();

	@Test
	public void fileRoundTripAtFiveDecimals() throws Exception {
		String file = tmp.newFile().getPath();
		pm.setParameter(0, 1, 0.123456789);
		g.writeParamsMatrix(pm, file);
		pm.setParameter(0, 1, 0.9);
		pm.setParameter(5, 0, 0.3);
		// Reading back restores 0.123456789 as 0.12346 and the double at row 5, column 0 as 1.0,
		// undoing both edits made after writing.
		g.getParamsMatrix(file);
		assertEquals(0.12346, AiGlobalBP.OVAL_RATIO_MIN[1], 0);
		assertEquals(1.0, AiGlobalBP.HEIGHT_RATIO_MAX[0], 0);
		assertEquals("[0.2,0.12346]", g.getMap().get("OR_MIN"));
	}

	@Test
	public void missingFileFallsBackToMemory() {
		pm.setParameter(2, 0, 0.5);
		// With no file to read, the values in memory stay, so the 0.5 just set shows in both the
		// array and the map.
		g.getParamsMatrix(tmp.getRoot().getPath() + "/none.txt");
		assertEquals(0.5, AiGlobalBP.WIDTH_RATIO_MIN[0], 0);
		assertEquals("[0.5,0.09]", g.getMap().get("WR_MIN"));
	}
}
