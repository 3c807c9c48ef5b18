/*
 * A context-menu action that opens the puppet wizard. It is enabled only while the first selected
 * tree node wraps an object of one exact implementation class. The action listens to the parent
 * viewer's selection and recomputes its enabled state on each change. run builds a new wizard with
 * concurrency 1 and a 1.0 millisecond window and shows it in a modal dialog.
 */
package uk.ac.ucl.cs.slangta.editor.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.DAGNode;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.JMITreeViewer;

/**
 * This class defines the editor action for generating Puppet testbeds.
 */
public class PuppetAction extends Action implements ISelectionChangedListener {

    /** The viewer of the parent editor. */
    private final JMITreeViewer PARENT;
    
    /** The wizard for generating puppets. */
    private GeneratePuppetWizard wiz;
    
    /**
     * Creates a new instance of <CODE>PuppetAction</CODE>.
     *
     * @param parent The viewer of the parent editor.
     */
    
    public PuppetAction(JMITreeViewer parent) {

        PARENT = parent;
        PARENT.addSelectionChangedListener(this);
        // The event argument is ignored, because selectionChanged reads the viewer's selection
        // directly, so passing null sets the initial enabled state.
        selectionChanged(null);
    
    }

    public String getText() {
        return "Generate Puppets";
    }

    public String getToolTipText() {
        return "Generate Puppet testbeds";
    }

    public void run() {
        
        IStructuredSelection selection =
            (IStructuredSelection) PARENT.getSelection();
    
        DAGNode node = (DAGNode) selection.getFirstElement();

        // The active workbench window's shell becomes the parent of the dialog.
        Shell parentShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

        // A new wizard on each run means values from an earlier run never carry over.
        this.wiz = new GeneratePuppetWizard();
        
        // init must come before the dialog opens, because addPages reads these values when the
        // dialog creates its pages.
        this.wiz.init(1, 1.0); // set defaul concurrency and duration
        WizardDialog dialog = new WizardDialog(parentShell, wiz);
        dialog.open();
      
    }

    public void selectionChanged(SelectionChangedEvent event) {
        
        IStructuredSelection selection =
            (IStructuredSelection) PARENT.getSelection();
        
        // With nothing selected, there is no node to inspect, so the action is disabled.
        if(selection.isEmpty()) {
            setEnabled(false);
        }
        else {
            Object obj = ((DAGNode) selection.getFirstElement()).object;
            
            // Compares the exact fully qualified class name, so subclasses or other
            // implementations of the same type leave the action disabled.
            if( obj.getClass().getName().equals("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.Es_PackageImpl")) {
                setEnabled(true);
            }
            else {
                setEnabled(false);
            }
        }
    }
        
}
