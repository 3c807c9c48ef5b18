/*
 * Adds four actions to the base editor's context menu: three generate timed-automaton checkers and
 * one is the Puppet action. makeActions builds them on the inherited viewer and fillContextMenu
 * appends them. The four fields are set only in makeActions, so the menu relies on it having run
 * first.
 */
package uk.ac.ucl.cs.slangta.editor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

import uk.ac.ucl.cs.slangta.editor.actions.GenerateTAInputThroughputAction;
import uk.ac.ucl.cs.slangta.editor.actions.GenerateTALatencyAction;
import uk.ac.ucl.cs.slangta.editor.actions.GenerateTAReliabilityAction;
import uk.ac.ucl.cs.slangta.editor.actions.PuppetAction;
import uk.ac.ucl.cs.slangta.jmi.SLAngEditor;

/**
 * Editor that adds three timed-automaton generation actions and the Puppet action to the base editor's context menu.
 */
public class SLAngTAEditor extends SLAngEditor {
	/** GUI actions related with the editor.
	 */
	protected GenerateTAInputThroughputAction generateTAInputThroughputAction;
	protected GenerateTALatencyAction generateTALatencyAction;
	protected GenerateTAReliabilityAction generateTAReliabilityAction;
	protected PuppetAction puppetLatencyAction;

	protected void makeActions() {

		// The base actions are created first; each new action then subscribes to the same viewer
		// for selection changes.
		super.makeActions();
		generateTAInputThroughputAction = new GenerateTAInputThroughputAction(viewer);
		generateTALatencyAction = new GenerateTALatencyAction(viewer);
		generateTAReliabilityAction = new GenerateTAReliabilityAction(viewer);
		puppetLatencyAction = new PuppetAction(viewer);
	}
	protected void fillContextMenu(IMenuManager manager) {
		// The base entries come first, and these four follow in the order added.
		super.fillContextMenu(manager);
		manager.add(generateTAInputThroughputAction);
		manager.add(generateTALatencyAction);
		manager.add(generateTAReliabilityAction);
		manager.add(puppetLatencyAction);
	}

	/**
	 * Only delegates to the base editor; no setup of its own.
	 */
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
		// call the super class init:
		super.init(site, editorInput);
	}

}
