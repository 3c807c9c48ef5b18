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
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Context menu action associated with the
 * fixed latency failure mode definition.
 *
 */

public class GenerateTALatencyAction extends Action implements ISelectionChangedListener
{

    private final JMITreeViewer PARENT;
	private GenerateTALatencyWizard wiz;

    /**
     *  Creates a new instance and registers the listener.
     * @param parent the viewer used in the enclosing application
     */

    public GenerateTALatencyAction( final JMITreeViewer parent )
    {

        // Sets the initial enabled state. The event argument is ignored because the selection is
        // read from the viewer, so null is accepted.
        this.PARENT = parent;
        this.PARENT.addSelectionChangedListener( this );
        selectionChanged( null );

    }

    /**
     *  Returns the string label for the listener.
     */

    public String getText()
    {

        return "Generate checkers for Latency";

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
	    // FixedLatencyFailureModeDefinition node; any other first element fails on the casts
	    // below.
	    IStructuredSelection selection = (IStructuredSelection) this.PARENT.getSelection();
	    DAGNode node = (DAGNode) selection.getFirstElement();
	    FixedLatencyFailureModeDefinition clause = (FixedLatencyFailureModeDefinition) node.object;
	    
	    // Stays 0 when the clause has no maximum duration. The page then shows "0.0" and will not
	    // complete until another value is typed.
	    double durms=0;
	    if ( clause.getMaxDuration() != null) {
		Duration duration = clause.getMaxDuration();
		durms = duration.inMs();
	    }


	    System.out.println("Hello World!");
	    System.out.println("The duration is: " + durms);

	    Shell parentShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        wiz = new GenerateTALatencyWizard();
        wiz.init( durms );
        WizardDialog d = new WizardDialog( parentShell, wiz );
        d.open();

    }

    /**
     *  Is provided with events from the selection of the viewer.
     * @param event the current selection
     */

    public void selectionChanged( final SelectionChangedEvent event )
    {

        // Only the first element of the selection decides whether the action is enabled.
        IStructuredSelection selection = (IStructuredSelection) this.PARENT.getSelection();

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
		    .equals( "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.FixedLatencyFailureModeDefinition_Impl" ) )
		    setEnabled( true );
		else 
		    setEnabled( false );
            } else {
		setEnabled( false );
	    }
	
	   
        }
    }
}
