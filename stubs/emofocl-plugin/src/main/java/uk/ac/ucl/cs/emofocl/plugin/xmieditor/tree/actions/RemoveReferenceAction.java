// Plain stand-in for the EMOFOCL plug-in's "Remove Reference" tree action (not served by any package registry):
// it only lets the SLAng editor build its context menu, and says so when run.
package uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions;

import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.JMITreeViewer;

public class RemoveReferenceAction extends StandInTreeAction {

	public RemoveReferenceAction(JMITreeViewer viewer) {
		super(viewer, "Remove Reference");
	}
}
