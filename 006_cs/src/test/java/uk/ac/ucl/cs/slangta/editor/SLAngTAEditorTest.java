package uk.ac.ucl.cs.slangta.editor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import uk.ac.ucl.cs.slangta.examples.EditorExample;

/**
 * The editor that plugin.xml registers for *.slang, opened on a model file as the workbench does
 * (EditorExample), offers for each clause exactly its action in the context menu (the example
 * fails otherwise), and the four wizards write their files.
 */
class SLAngTAEditorTest {

	@TempDir
	File dir;

	@Test
	void editorOffersEachClauseItsActionAndTheWizardsWriteTheirFiles() throws Exception {
		EditorExample.main(new String[] { dir.getPath() });
		for (String file : new String[] { "latency/server/tautils/RunningAutomatonLatency.java",
				"latency/server/slamonitor/SLAMonitorLatency.java",
				"throughput/server/tautils/RunningAutomatonInputThroughput.java",
				"throughput/server/slamonitor/SLAMonitorInputThroughput.java",
				"reliability/server/tautils/RunningAutomatonReliability.java",
				"reliability/server/slamonitor/SLAMonitorReliability.java", "puppet/test.xml" }) {
			assertTrue(new File(dir, file).isFile(), file);
		}
	}
}
