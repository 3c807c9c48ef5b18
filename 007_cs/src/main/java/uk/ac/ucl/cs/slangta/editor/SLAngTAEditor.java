/*
 * Adds a puppet-testbed action to the inherited editor's context menu. makeActions builds the
 * action on the editor's viewer, and fillContextMenu appends it after the inherited menu entries.
 */
package uk.ac.ucl.cs.slangta.editor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

import uk.ac.ucl.cs.slangta.editor.actions.PuppetAction;
import uk.ac.ucl.cs.slangta.jmi.SLAngEditor;

/**
 * This class defines the SLAng/TA Editor.
 * 
 */
public class SLAngTAEditor extends SLAngEditor {

     /** The editor action for generating puppet testbeds. */
    
     protected PuppetAction puppetLatencyAction;
    
     protected void makeActions() {
         super.makeActions();
         
         // The action registers itself as a selection listener on this viewer, so the viewer must
         // already exist when makeActions runs.
         this.puppetLatencyAction = new PuppetAction(this.viewer);
    }
    
    protected void fillContextMenu(IMenuManager manager) {
        super.fillContextMenu(manager);
        // puppetLatencyAction is only assigned in makeActions, so that method must have run before
        // the menu is filled; the entry appears after all inherited entries.
        manager.add(puppetLatencyAction);
    }
    
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        super.init(site, input);
    }
    
    
     
}
