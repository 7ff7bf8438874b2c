package ai.bp.utils;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class ParametersGraphTest extends SharedMatrixTest {

	@Test
	public void parameterFileRoundTripKeepsOrder() throws Exception {
		Map<String, String> map = new LinkedHashMap<>();
		map.put("AMS", "[1,2,3]");
		map.put("loss", "0.5");
		String file = tmp.newFile().getPath();
		ParametersGraph.writeParameterFile(map, file);
		// The LinkedHashMap order survives the file.
		assertEquals(map.toString(), ParametersGraph.readParameterFile(file).toString());
	}

	@Test
	public void averageParametersRoundsColumnMeans() {
		// Column means with halves rounded up: (1 + 2) / 2 = 1.5 gives 2, (3 + 4) / 2 = 3.5 gives
		// 4.
		assertEquals("2,2,4", ParametersGraph.getAverageParameters(
				new java.util.ArrayList<>(Arrays.asList("1,2,3", "2,2,4"))));
	}

	@Test
	public void setParametersKeepsARowMonotone() {
		// row 0 ascends: the later column below the new value is raised to it
		ParametersGraph.setParameters(pm, pm.getGroup(0, 1).clone(), 0, 2, 300);
		assertArrayEquals(new int[] { 180, 180, 300, 300, 330, 330, 330, 330, 342 }, pm.getGroup(0, 1));
		// row 4 descends: the earlier columns below the new value are raised to it
		ParametersGraph.setParameters(pm, pm.getGroup(4, 1).clone(), 4, 3, 300);
		assertArrayEquals(new int[] { 300, 300, 300, 300, 256, 256, 256, 256, 256 }, pm.getGroup(4, 1));
	}
}
