/*
 * A menu action that is enabled only when the first selected tree node wraps an object whose
 * runtime class has one exact implementation name. When run, it reads the clause's window in
 * milliseconds and its concurrency, and opens the Input Throughput wizard with them.
 */
package uk.ac.ucl.cs.slangta.editor.actions;

import javax.jmi.reflect.RefObject;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.DAGNode;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.JMITreeViewer;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public class GenerateTAInputThroughputAction extends Action implements ISelectionChangedListener {

	private final JMITreeViewer PARENT;
	private GenerateTAInputThroughputWizard wiz;



	public GenerateTAInputThroughputAction(JMITreeViewer parent) {
		PARENT = parent;
		PARENT.addSelectionChangedListener(this);
		// Sets the initial enabled state. The event argument is never read, so null is fine here.
		selectionChanged(null);
	}

	public String getText() { return "Generate checkers for Input Throughput"; }

	public String getToolTipText() { return "Generate Timed Automata for on-line monitoring using AXIS handlers"; }

	/**
	 * The casts assume enablement already limited the first element to the clause; with any other
	 * selection they would throw ClassCastException.
	 */
	public void run() {
		IStructuredSelection selection = (IStructuredSelection) PARENT.getSelection();
		DAGNode dag = (DAGNode) selection.getFirstElement();
		InputThroughputScheduledSlidingPenaltyClause st = (InputThroughputScheduledSlidingPenaltyClause) dag.object;
		// With no window, the duration stays 0.0. The wizard page then shows "0.0", which its
		// validation refuses until the user edits it.
		double durms=0.0;
		// Extract attributes from the selected clause InputThroughputScheduledSlidingPenaltyClause.
		if (st.getWindow()!=null) {
			Duration d=st.getWindow();
			durms=d.inMs();
		}
		int concur = st.getConcurrency();

		// At this point we have the duration and concurrency so we can go ahead and define the timed automaton



		System.out.println("Hello World!");
		System.out.println("The duration is: "+durms);
		System.out.println("The concurrency is: "+concur);

		// Activating the standard SWT wizard procedure.
		Shell shell= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		wiz = new GenerateTAInputThroughputWizard();
		// Must come before the dialog opens, because addPages builds the page from these values.
		wiz.init(concur, durms);
		WizardDialog dialog= new WizardDialog(shell, wiz);
		dialog.open();
	}

	public void selectionChanged(SelectionChangedEvent event) {
		IStructuredSelection selection = (IStructuredSelection) PARENT.getSelection();
		// An empty selection disables the action; otherwise only the first element is checked.
		if( selection.isEmpty() ) {
			setEnabled(false);
		}
		else {
			DAGNode node = (DAGNode) selection.getFirstElement();
			Object obj = node.object;
			if( obj instanceof RefObject ) {
				RefObject cso = (RefObject) obj;
				String name=cso.getClass().getName();
				System.out.println(cso.getClass().getName());
				// The check is an exact string comparison, so a subclass or any other
				// implementation of the clause leaves the action disabled.
				if (name.equals("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InputThroughputScheduledSlidingPenaltyClause_Impl")) {
					setEnabled(true);
				} else {
					setEnabled(false);
				}
			}
			else {
				setEnabled(false);
			}
		}
	}
}
