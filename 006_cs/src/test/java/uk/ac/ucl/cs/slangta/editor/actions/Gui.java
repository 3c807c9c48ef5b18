package uk.ac.ucl.cs.slangta.editor.actions;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;

import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.DAGNode;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.JMITreeViewer;

/** Test helper: what a user does with the mouse in the model tree and in a wizard dialog. */
final class Gui {

	private Gui() {
	}

	/** Selects the tree node that shows the given object, as a click on it would. */
	static void select(JMITreeViewer viewer, Object object) {
		viewer.expandAll();
		TreeItem item = find(viewer.getTree().getItems(), object);
		if (item == null) {
			throw new AssertionError("no tree node shows " + object);
		}
		viewer.setSelection(new StructuredSelection(item.getData()));
	}

	private static TreeItem find(TreeItem[] items, Object object) {
		for (TreeItem item : items) {
			if (item.getData() instanceof DAGNode && ((DAGNode) item.getData()).object == object) {
				return item;
			}
			TreeItem found = find(item.getItems(), object);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Opens the wizard in a dialog on the shell without waiting for it to close. */
	static WizardDialog open(Shell shell, Wizard wizard) {
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	/** Presses the dialog's Finish button if it is enabled; true if the dialog closed. */
	static boolean finish(WizardDialog dialog) {
		Button button = finishButton(dialog.getShell());
		if (!button.isEnabled()) {
			return false;
		}
		button.notifyListeners(SWT.Selection, new Event());
		return dialog.getShell() == null;
	}

	private static Button finishButton(Composite parent) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Button && IDialogConstants.FINISH_LABEL.equals(((Button) child).getText())) {
				return (Button) child;
			}
			if (child instanceof Composite) {
				Button found = finishButton((Composite) child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
