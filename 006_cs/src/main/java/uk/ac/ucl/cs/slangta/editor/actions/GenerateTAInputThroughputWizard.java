package uk.ac.ucl.cs.slangta.editor.actions;

import org.eclipse.jface.wizard.Wizard;

/** Generates AXIS-based handlers for the selected SLA clause.
 *  This class is called when a SLA clause is selected and "Generate checkers for Input Throughput" menu item is chosen.
 */
public class GenerateTAInputThroughputWizard extends Wizard {
	private GenerateTAInputThroughputWizardPage firstPage;
	private double durms;
	private int concur;

	public GenerateTAInputThroughputWizard() {
	}
	/**
	 * Call before the dialog is opened. The page copies the values in addPages, so later calls are
	 * not seen.
	 */
	public void init(int concurrency, double duration) {
		durms=duration;
		concur=concurrency;	
	}
	public void addPages() {
		firstPage = new GenerateTAInputThroughputWizardPage(concur,durms);
		addPage(firstPage);
	}

	public boolean performFinish() {
		// Returning false keeps the wizard open.
		return firstPage.finish();
	}

}
