/*
 * Checks that GroundTruthUtils.init reads lines of name, extension and two probabilities into
 * static maps. Each entry is keyed both by the name alone and by the name joined with the
 * extension. A line without fields is skipped. getCategropy returns the two probabilities followed
 * by one minus their sum.
 */
package ai.bp.utils;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GroundTruthUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void initReadsTheMatchingLines() throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), Arrays.asList("gtu1,.jpg,0.7,0.2", "gtu2 has no fields", "gtu3,tif,0,1"));
		// The flag and maps are static, so the flag is saved and the keys added here are removed
		// in finally, leaving other tests unaffected.
		boolean wasInit = GroundTruthUtils.isInit;
		try {
			GroundTruthUtils.init(f.getPath());
			assertTrue(GroundTruthUtils.isInit);
			assertTrue(GroundTruthUtils.exists("gtu1") && GroundTruthUtils.exists("gtu1.jpg"));
			assertFalse(GroundTruthUtils.exists("gtu2 has no fields"));
			assertArrayEquals(new double[] { 0.7, 0.2, 0.1 }, GroundTruthUtils.getCategropy("gtu1"), 1e-12);
			// The extension is joined as written, so tif without a dot gives the key gtu3tif.
			assertArrayEquals(new double[] { 0, 1, 0 }, GroundTruthUtils.getCategropy("gtu3tif"), 0);
			// A name that was never read gives an empty array.
			assertEquals(0, GroundTruthUtils.getCategropy("gtu9").length);
		} finally {
			GroundTruthUtils.isInit = wasInit;
			for (String key : new String[] { "gtu1", "gtu1.jpg", "gtu3", "gtu3tif" }) {
				GroundTruthUtils.benighProb.remove(key);
				GroundTruthUtils.viciousProb.remove(key);
			}
		}
	}
}
