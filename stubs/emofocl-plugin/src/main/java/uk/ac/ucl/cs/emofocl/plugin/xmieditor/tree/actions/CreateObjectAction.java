// Plain stand-in for the EMOFOCL plug-in's "Create Object" tree action (not served by any package registry):
// it only lets the SLAng editor build its context menu, and says so when run.
package uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions;

import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.JMITreeViewer;

public class CreateObjectAction extends StandInTreeAction {

	public CreateObjectAction(JMITreeViewer viewer) {
		super(viewer, "Create Object");
	}
}
