/*
 * Builds a model without a metamodel, puts it at the root of a JMITreeViewer and selects objects
 * one at a time with EditorExample.select, checking which of the four generation actions report
 * themselves enabled. Each of the first four objects must enable exactly the action at the same
 * index, and the objects in others must enable none. The shell hosting the viewer is disposed in
 * the finally block, so it is released even when an assertion fails.
 */
package uk.ac.ucl.cs.slangta.editor.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.JMITreeViewer;
import uk.ac.ucl.cs.slangta.examples.EditorExample;
import uk.ac.ucl.cs.slangta.jmi.SLAngFactory;
import uk.ac.ucl.cs.slangta.jmi.SLAngPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.es.EsPackage;

/** The editor's generation actions follow the selection in the model tree. */
class ActionsTest {

	@Test
	void eachActionIsEnabledOnlyForItsClause() {
		Shell shell = new Shell(Display.getDefault());
		try {
			SLAngPackage model = (SLAngPackage) SLAngFactory.getModel(false);
			EsPackage es = model.getSlang().getEs();
			// Order matters: position i pairs with the action at position i, so the es package
			// itself goes last, opposite PuppetAction.
			Object[] clauses = {
					es.getFixedLatencyFailureModeDefinition().createFixedLatencyFailureModeDefinition(),
					es.getInputThroughputScheduledSlidingPenaltyClause().createInputThroughputScheduledSlidingPenaltyClause(),
					es.getReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause()
							.createReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause(),
					es };
			// The third entry is the class proxy, not an instance, so selecting the proxy of the
			// latency clause must not enable the latency action.
			Object[] others = { model, model.getServices().getEs(), es.getFixedLatencyFailureModeDefinition(),
					es.getInformalFailureModeDefinition().createInformalFailureModeDefinition(),
					model.getTypes().getDuration().createDuration() };
			JMITreeViewer viewer = new JMITreeViewer(shell, false, false);
			viewer.setRootNode(model);
			Action[] actions = { new GenerateTALatencyAction(viewer), new GenerateTAInputThroughputAction(viewer),
					new GenerateTAReliabilityAction(viewer), new PuppetAction(viewer) };
			for (int i = 0; i < clauses.length; i++) {
				EditorExample.select(viewer, clauses[i]);
				for (int j = 0; j < actions.length; j++) {
					assertEquals(i == j, actions[j].isEnabled(), actions[j].getText() + " on " + clauses[i]);
				}
			}
			for (Object other : others) {
				EditorExample.select(viewer, other);
				for (Action action : actions) {
					assertEquals(false, action.isEnabled(), action.getText() + " on " + other);
				}
			}
		} finally {
			shell.dispose();
		}
	}
}
