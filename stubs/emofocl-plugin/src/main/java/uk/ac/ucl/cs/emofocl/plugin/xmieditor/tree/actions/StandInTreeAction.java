// Stand-in for the EMOFOCL Eclipse plug-in (not served by any package registry): common part of the
// plain stand-ins for the model tree's context-menu actions. They only exist so that the SLAng
// editor can build its menu; running one tells the user that it is not available here.
package uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;

import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.JMITreeViewer;

abstract class StandInTreeAction extends Action {

	private final JMITreeViewer viewer;

	StandInTreeAction(JMITreeViewer viewer, String text) {
		super(text);
		this.viewer = viewer;
	}

	public void run() {
		MessageDialog.openInformation(viewer.getControl().getShell(), getText(),
				"\"" + getText() + "\" belongs to the EMOFOCL plug-in, which is only stood in for here.");
	}
}
