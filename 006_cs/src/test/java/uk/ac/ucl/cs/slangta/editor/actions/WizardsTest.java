/*
 * Each test creates a wizard, seeds it through init as the editor's action would, opens it with
 * EditorExample.open, types into the page's text fields and finishes it, then inspects what was
 * written to the test's temporary directory. For the automaton wizards, generated compiles the
 * automaton and handler sources together and returns the automaton text, which is checked for the
 * typed bound and a state count. A new shell is opened before and disposed after every test; the
 * last test walks the page's validation messages instead of generating anything.
 */
package uk.ac.ucl.cs.slangta.editor.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.apache.xmlbeans.XmlObject;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.AgreementOfferDocument;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import uk.ac.ucl.cs.slangta.examples.EditorExample;
import uk.ac.ucl.cs.slangta.jmi.SLAngFactory;
import uk.ac.ucl.cs.slangta.jmi.SLAngPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum;
import uk.ac.ucl.cs.slangta.tautils.Compiled;

/**
 * The generation wizards as the editor's actions open them (init with the clause's values, then a
 * WizardDialog), filled in and finished as a user would.
 */
class WizardsTest {

	@TempDir
	File dir;

	private Shell shell;

	@BeforeEach
	void openShell() {
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void closeShell() {
		shell.dispose();
	}

	/**
	 * Decodes the bytes with the platform's default charset.
	 */
	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	/** Both generated files compile together against Axis 1.4; returns the automaton's source. */
	private String generated(String kind) throws Exception {
		// The wizard writes below the chosen directory: the automaton under server/tautils and the
		// handler under server/slamonitor, both named after kind.
		File automaton = new File(dir, "server/tautils/RunningAutomaton" + kind + ".java");
		File handler = new File(dir, "server/slamonitor/SLAMonitor" + kind + ".java");
		Compiled.compile(dir, automaton, handler);
		assertTrue(new File(dir, "client").isDirectory());
		return read(automaton);
	}

	@Test
	void latencyWizardWritesAMonitorForTheTypedBound() throws Exception {
		// opened as the action's run() does, with the clause's maximum duration in ms (Duration.inMs())
		SLAngPackage model = (SLAngPackage) SLAngFactory.getModel(true);
		FixedLatencyFailureModeDefinition clause = model.getSlang().getEs().getFixedLatencyFailureModeDefinition()
				.createFixedLatencyFailureModeDefinition();
		Duration maxDuration = model.getTypes().getDuration().createDuration();
		maxDuration.setValue(1.5);
		maxDuration.setUnit(TimeUnitEnum.S);
		clause.setMaxDuration(maxDuration);
		GenerateTALatencyWizard wizard = new GenerateTALatencyWizard();
		// 1.5 seconds comes out of inMs as 1500.0, which the page shows unchanged in durText.
		wizard.init(clause.getMaxDuration().inMs());
		WizardDialog dialog = EditorExample.open(shell, wizard);
		GenerateTALatencyWizardPage page = (GenerateTALatencyWizardPage) wizard.getPages()[0];
		assertEquals("1500.0", page.durText.getText());
		page.directoryText.setText(dir.getPath());
		// The typed value replaces the initial one; 250.0 reaches the automaton as an integer
		// comparison, with its fraction dropped.
		page.durText.setText("250.0");
		assertTrue(EditorExample.finish(dialog));
		String automaton = generated("Latency");
		assertTrue(automaton.contains("( x > 250 )"), automaton);
		assertTrue(automaton.contains("numStates = 3;"), automaton);
	}

	@Test
	void aSecondRunIntoTheSameDirectoryStillCompiles() throws Exception {
		// Both runs target the same directory; the final check finds only the second bound, so the
		// second run's files replace the first run's.
		for (String bound : new String[] { "300", "250" }) {
			GenerateTALatencyWizard wizard = new GenerateTALatencyWizard();
			wizard.init(1000.0);
			WizardDialog dialog = EditorExample.open(shell, wizard);
			GenerateTALatencyWizardPage page = (GenerateTALatencyWizardPage) wizard.getPages()[0];
			page.directoryText.setText(dir.getPath());
			page.durText.setText(bound);
			assertTrue(EditorExample.finish(dialog));
		}
		String automaton = generated("Latency");
		assertTrue(automaton.contains("( x > 250 )") && !automaton.contains("( x > 300 )"), automaton);
	}

	@Test
	void inputThroughputWizardWritesAMonitorForTheTypedWindowAndConcurrency() throws Exception {
		GenerateTAInputThroughputWizard wizard = new GenerateTAInputThroughputWizard();
		// The values given to init are overwritten below by the typed window 800 and concurrency
		// 4, and only the typed values reach the automaton.
		wizard.init(2, 1000.0);
		WizardDialog dialog = EditorExample.open(shell, wizard);
		GenerateTAInputThroughputWizardPage page = (GenerateTAInputThroughputWizardPage) wizard.getPages()[0];
		page.directoryText.setText(dir.getPath());
		page.durText.setText("800");
		page.concurText.setText("4");
		assertTrue(EditorExample.finish(dialog));
		String automaton = generated("InputThroughput");
		assertTrue(automaton.contains("( x < 800 )"), automaton);
		assertTrue(automaton.contains("numStates = 6;"), automaton);
	}

	@Test
	void reliabilityWizardWritesAMonitorForTheTypedWindowAndFailures() throws Exception {
		GenerateTAReliabilityWizard wizard = new GenerateTAReliabilityWizard();
		wizard.init(1, 60000.0);
		WizardDialog dialog = EditorExample.open(shell, wizard);
		GenerateTAReliabilityWizardPage page = (GenerateTAReliabilityWizardPage) wizard.getPages()[0];
		page.directoryText.setText(dir.getPath());
		// As in the latency test, the typed 30000.0 appears in the generated comparison without
		// its fraction.
		page.durText.setText("30000.0");
		page.concurText.setText("2");
		assertTrue(EditorExample.finish(dialog));
		String automaton = generated("Reliability");
		assertTrue(automaton.contains("( x < 30000 )"), automaton);
		assertTrue(automaton.contains("numStates = 4;"), automaton);
		assertTrue(automaton.contains("action.equals(\"fail\")"), automaton);
	}

	@Test
	void puppetWizardSavesTheOfferInTheChosenDirectory() throws Exception {
		GeneratePuppetWizard wizard = new GeneratePuppetWizard();
		wizard.init(1, 1.0);
		WizardDialog dialog = EditorExample.open(shell, wizard);
		((GeneratePuppetWizardPage) wizard.getPages()[0]).directoryText.setText(dir.getPath());
		assertTrue(EditorExample.finish(dialog));
		// the page builds an empty offer document: that is what the file holds
		assertEquals(AgreementOfferDocument.Factory.newInstance().xmlText(),
				XmlObject.Factory.parse(new File(dir, "test.xml")).xmlText());
	}

	@Test
	void pagesRefuseAnEmptyDirectoryAndAZeroOrNonNumericWindowOrConcurrency() {
		GenerateTAInputThroughputWizard wizard = new GenerateTAInputThroughputWizard();
		// A zero window from init leaves the page incomplete from the start.
		wizard.init(3, 0.0);
		WizardDialog dialog = EditorExample.open(shell, wizard);
		GenerateTAInputThroughputWizardPage page = (GenerateTAInputThroughputWizardPage) wizard.getPages()[0];
		// The page reports the first missing input: the directory is checked before the window,
		// and the window before concurrency.
		assertEquals("Please select an output directory", page.getMessage());
		page.directoryText.setText(dir.getPath());
		assertEquals("Please set the time window", page.getMessage());
		assertFalse(EditorExample.finish(dialog));
		page.durText.setText("500");
		page.concurText.setText("0");
		assertEquals("Please set concurrency", page.getMessage());
		assertFalse(EditorExample.finish(dialog));
		// A value that does not parse as a number, such as one or 500ms, keeps the page
		// incomplete, just as a zero does.
		page.concurText.setText("one");
		assertFalse(page.isPageComplete());
		page.concurText.setText("1");
		assertTrue(page.isPageComplete());
		page.durText.setText("500ms");
		assertFalse(page.isPageComplete());
		// The dialog was never finished, so it is closed here before the shell is disposed.
		dialog.close();
	}
}
