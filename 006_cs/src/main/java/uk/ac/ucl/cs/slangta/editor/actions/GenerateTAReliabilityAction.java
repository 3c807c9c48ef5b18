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
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Context menu action associated with the
 * fixed window, fixed failures reliability clause.
 *
 */

public class GenerateTAReliabilityAction extends Action implements ISelectionChangedListener
{

    private final JMITreeViewer PARENT;
	private GenerateTAReliabilityWizard wiz;

    /**
     *  Creates a new instance and registers the listener.
     * @param parent the viewer used in the enclosing application
     */

    public GenerateTAReliabilityAction( final JMITreeViewer parent )
    {

        this.PARENT = parent;
        this.PARENT.addSelectionChangedListener( this );
        // Sets the initial enabled state. The event argument is ignored, so null is accepted.
        selectionChanged( null );

    }

    /**
     *  Returns the string label for the listener.
     */

    public String getText()
    {

        return "Generate checkers for Reliability";

    }

    /**
     *  Returns the tool tip text for the listener.
     */

    public String getToolTipText()
    {

        return "Generate Timed Automata for on-line monitoring using AXIS handlers";

    }

    /**
     *  Opens the generation wizard for the selected clause when the menu item is run.
     */

    public void run()
    {

	    // Relies on selectionChanged enabling the action only for a
	    // ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause node; any other first
	    // element fails on the casts below.
	    IStructuredSelection selection = (IStructuredSelection) this.PARENT.getSelection();
	    DAGNode node = (DAGNode) selection.getFirstElement();
	    ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause clause = (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause) node.object;
	    
	    // Stays 0 when the clause has no reliability window.
	    double durms=0;
	    if ( clause.getReliabilityWindow() != null) {
		Duration duration = clause.getReliabilityWindow();
		durms = duration.inMs();
	    }

	    // The maximum number of failures allowed within the window. It is passed on together with
	    // the window length in milliseconds.
	    int maxFailures = clause.getMaxFailures();

	    System.out.println("Hello World!");
	    System.out.println("The duration is: " + durms);
	    System.out.println("The max number of failures is: " + maxFailures);

	    Shell parentShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        wiz = new GenerateTAReliabilityWizard();
        // Argument order is failure count first, then window duration.
        wiz.init( maxFailures, durms );
        WizardDialog d = new WizardDialog( parentShell, wiz );
        d.open();

    }

    /**
     *  Is provided with events from the selection of the viewer.
     * @param event the current selection
     */

    public void selectionChanged( final SelectionChangedEvent event )
    {

        IStructuredSelection selection = (IStructuredSelection) this.PARENT.getSelection();

        // An empty selection disables the action.
        if ( selection.isEmpty() )
        {

            setEnabled( false );

        }
        else
        {

            DAGNode node = (DAGNode) selection.getFirstElement();
            Object obj = node.object;

            // Nodes that do not wrap a model object keep the action disabled.
            if (obj instanceof RefObject) {
                RefObject refObj = (RefObject) obj;
		System.out.println ( refObj.getClass().getName());
		if (refObj.getClass().getName() 
		    .equals( "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl" ) )
		    setEnabled( true );
		else 
		    setEnabled( false );
            } else {
		setEnabled(false);
	    }

	}
    }
}
