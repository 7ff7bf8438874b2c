package ai.bp.utils;

import ai.bp.matrix.ParametersMatrix;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * base of the graph tests: the shared parameter matrix binds AiGlobalBP's arrays,
 * so each test gets it in pm and has its values restored afterwards
 */
public abstract class SharedMatrixTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	protected ParametersMatrix pm;
	protected ParametersMatrix saved;

	@Before
	public void bind() {
		pm = new SplitParametersGraph().getParamsMatrix();
		// The filter graph adds its double rows to the same shared matrix, so saved and restore
		// cover them too.
		new FilterParametersGraph().getParamsMatrix();
		// A copy, so restore can put values back with dumpMatrix without rebinding the arrays.
		saved = new ParametersMatrix(pm);
	}

	@After
	public void restore() {
		pm.dumpMatrix(saved);
	}
}
