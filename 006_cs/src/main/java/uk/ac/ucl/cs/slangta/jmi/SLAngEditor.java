package uk.ac.ucl.cs.slangta.jmi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.MalformedXMIException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceRuleFactory;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackageEvent;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackageListener;
import uk.ac.ucl.cs.emofocl.plugin.JMIEditorPart;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.DAGNode;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.JMITreeViewer;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions.AddReferenceAction;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions.CreateObjectAction;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions.EvaluateOCLAction;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions.ImportHUTNAction;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions.RemoveObjectAction;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions.RemoveReferenceAction;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions.VerifyConstraintsDeepAction;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions.VerifyConstraintsShallowAction;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.actions.ViewMetamodelAction;

/**
 * Editor for XMI files describing an instance of the SLAng metamodel.
 */
public class SLAngEditor extends EditorPart implements ExtPackageListener,
		JMIEditorPart {

	/** Model driving the editor. */
	protected SLAngPackage model;
	/** Internal tree viewer for the JMI model. */
	protected JMITreeViewer viewer;
	protected Action createObjectAction;
	protected Action removeObjectAction;
	protected Action addReferenceAction;
	protected Action removeReferenceAction;
	protected Action verifyConstraintsDeepAction;
	protected Action verifyConstraintsShallowAction;
	protected Action evaluateOCLAction;
	protected Action importHUTNAction;
	protected Action viewMetamodelAction;

	/**
	 * Perform any cleanup necessary.
	 * 
	 * @see org.eclipse.ui.IWorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {
		if (model != null)
			model.extRemovePackageListener(this);
		super.dispose();
	}

	/**
	 * Runnable action for saving changes in the model.
	 */
	private class SaveAction implements IWorkspaceRunnable {
		private IFile resource;
		
		public SaveAction(IFile resource) {
			this.resource = resource;
		}
		
		/**
		 * The whole model is serialised to memory first, so a write failure is reported as a
		 * CoreException before the file is touched.
		 */
		public void run(IProgressMonitor monitor) throws CoreException {
			// Save the resource to the file system
			// Create the input stream from model contents
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			SLAngXMIWriter writer = new SLAngXMIWriter();

			try {
				writer.write(out, model, null);
				out.flush();
				out.close();
			} catch (IOException iOE) {
				throw new CoreException(new Status(IStatus.ERROR,
						"uk.ac.ucl.cs.emofocl.plugin",
						IStatus.OK, "IO exception saving resource", iOE));
			}

			ByteArrayInputStream in = new ByteArrayInputStream(out
					.toByteArray());

			// A new file is created on first save. Otherwise the contents are replaced without
			// forcing and with local history kept.
			if (!resource.exists()) {
				resource.create(in, false, monitor);
			} else {
				resource.setContents(in, false, true, monitor);
			}
		}
	}

	/**
	 * Save the content of the model to the resource from which this editor
	 * input was extracted.
	 * 
	 * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		// Get the input
		IEditorInput input = getEditorInput();

		// Get the IFile
		IFile file = input instanceof IFileEditorInput ? ((IFileEditorInput) input)
				.getFile()
				: null;

		// Saving needs a workspace file behind the input. Other inputs make this method throw.
		if (file == null) {
			throw new IllegalStateException("Input null or not a file");
		}

		// Save the model to the file system
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IResourceRuleFactory ruleFactory = workspace.getRuleFactory();
		boolean success = false;
		
		try {
			// Set the rule
			ISchedulingRule rule = file.exists() ? ruleFactory
					.modifyRule(file) : ruleFactory.createRule(file);
			// The save runs under a rule scoped to this one file. A modify rule is used for an
			// existing file and a create rule for a new one. AVOID_UPDATE lets the workspace defer
			// resource change notifications until the run ends.
			workspace.run(new SaveAction(file), rule, IWorkspace.AVOID_UPDATE,
					monitor);

			success = true;
		} catch (CoreException cE) {
			// Show a pop-up with the exception message
			IStatus status = cE.getStatus();
			Shell shell = getSite().getShell();

			// A cancelled save returns silently and leaves the editor dirty.
			if (status != null
					&& status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String title = "A problem occurred";
			String msg = status.getMessage();
			if (status != null) {
				switch (status.getSeverity()) {
				case IStatus.INFO:
					MessageDialog.openInformation(shell, title, msg);
					return;

				case IStatus.WARNING:
					MessageDialog.openWarning(shell, title, msg);
					return;

				default:
					MessageDialog.openError(shell, title, msg);
					return;
				}

			} else {
				MessageDialog.openError(shell, title, msg);
			}

			return;
		} finally {
			// The dirty flag is cleared only when the workspace run returned normally. Every error
			// path leaves it set.
			if (success) {
				dirty = false;
				firePropertyChange(IEditorPart.PROP_DIRTY);
			}
		}
	}

	/**
	 * Save the content of the model to a new resource.
	 * 
	 * @see org.eclipse.ui.part.EditorPart#doSaveAs()
	 */
	@Override
	public void doSaveAs() {
		// Get the shell
		Shell shell = getSite().getShell();
		IEditorInput input = getEditorInput();

		// Show the SaveAs dialog and get the selected file
		SaveAsDialog dialog = new SaveAsDialog(shell);
		IFile original = input instanceof IFileEditorInput ? ((IFileEditorInput) input)
				.getFile()
				: null;
		if (original != null) {
			dialog.setOriginalFile(original);
		}
		dialog.create();

		// Exit on cancel
		if (dialog.open() == Window.CANCEL) {
			return;
		}

		IPath filePath = dialog.getResult();

		if (filePath == null) {
			return;
		}

		// Try to save the resource to the file system
		boolean success = false;
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// The chosen path is resolved against the workspace root, so the file need not exist yet.
		IFile file = workspace.getRoot().getFile(filePath);

		try {
			// Set the rule
			IResourceRuleFactory ruleFactory = workspace.getRuleFactory();
			ISchedulingRule rule = file.exists() ? ruleFactory
					.modifyRule(file) : ruleFactory.createRule(file);
			workspace.run(new SaveAction(file), rule, IWorkspace.AVOID_UPDATE,
					null);

			success = true;
		} catch (CoreException cE) {
			// Show a pop-up with the exception message
			IStatus status = cE.getStatus();

			if (status != null
					&& status.getSeverity() == IStatus.CANCEL) {
				return;
			}

			String title = "A problem occurred";
			String msg = status.getMessage();
			if (status != null) {
				switch (status.getSeverity()) {
				case IStatus.INFO:
					MessageDialog.openInformation(shell, title, msg);
					return;

				case IStatus.WARNING:
					MessageDialog.openWarning(shell, title, msg);
					return;

				default:
					MessageDialog.openError(shell, title, msg);
					return;
				}

			} else {
				MessageDialog.openError(shell, title, msg);
			}

			return;
		} finally {
			// On success the editor is rebound to the new file, so later plain saves go there.
			if (success) {
				// Update the input and part name
				IEditorInput newInput = new FileEditorInput(file);
				setInput(newInput);
				setPartName(newInput.getName());

				dirty = false;
				firePropertyChange(IEditorPart.PROP_DIRTY);
			}
		}
	}

	/**
	 * Initialise the editor and load the model from the source file.
	 * 
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite,
	 *      org.eclipse.ui.IEditorInput)
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// Site and input are set before the type check, so they are in place even when
		// initialisation fails.
		setSite(site);
		setInput(input);

		// Load the model from the file
		if (!(input instanceof FileEditorInput)) {
			throw new PartInitException("Input type not a file!");
		}

		IFile file = ((FileEditorInput) input).getFile();

		try {
			SLAngXMIReader reader = new SLAngXMIReader();

			// A fresh model is created for every editor, so an empty file opens as an empty model.
			model = (SLAngPackage) SLAngFactory.getModel(true);

			// Only read the file if it is not empty
			InputStream probe = file.getContents();
			boolean empty;
			try {
				empty = probe.read() == -1;
			} finally {
				probe.close();
			}
			if (!empty) {
				InputStream in = file.getContents();
				try {
					reader.read(in, null, model);
				} finally {
					in.close();
				}
			}
		} catch (CoreException cE) {
			cE.printStackTrace();
			throw new PartInitException(cE.getLocalizedMessage());
		} catch (MalformedXMIException mXMIE) {
			mXMIE.printStackTrace();
			throw new PartInitException(mXMIE.getLocalizedMessage());
		} catch (IOException iOE) {
			iOE.printStackTrace();
			throw new PartInitException(iOE.getLocalizedMessage());
		}

		setPartName(input.getName());
		dirty = false;

		// The listener is registered only after loading, so objects created while reading do not
		// mark the editor dirty.
		model.extAddPackageListener(this);

		// If the viewer is not null just set the model to be displayed
		if (viewer != null) {
			viewer.setRootNode(model);
		}
	}

	// Flag signalling changes not saved in the model
	private boolean dirty;

	/**
	 * @see org.eclipse.ui.part.EditorPart#isDirty()
	 */
	@Override
	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
	 */
	@Override
	public boolean isSaveAsAllowed() {
		return true;
	}

	/**
	 * Create the GUI for the editor window.
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parent) {
		// Set the tree viewer
		viewer = new JMITreeViewer(parent, false, false);

		viewer.setInput(getEditorSite());
		if (this.model != null) {
			viewer.setRootNode(this.model);
		}

		// The actions must exist before the menu is shown, since fillContextMenu adds these fields
		// directly.
		makeActions();
		hookContextMenu();

		// Register the selection provider
		getSite().setSelectionProvider(viewer);
	}

	/**
	 * Pass the focus request to the viewer's control.
	 */
	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	/**
	 * Set the context menu for this editor.
	 */
	private void hookContextMenu() {
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		// The menu is emptied before each showing and rebuilt by fillContextMenu.
		menuMgr.setRemoveAllWhenShown(true);

		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// Registering the menu with the site lets other plug-ins add their contributions to it.
		getSite().registerContextMenu(menuMgr, viewer);

		// Set the double click listener
		viewer.addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) viewer
						.getSelection();
				// Viewer elements are expected to be DAGNode instances.
				DAGNode node = (DAGNode) selection.getFirstElement();
				Object obj = node.object;
				// Show the properties view ONLY if the object is a JMI object
				if (obj instanceof RefObject) {
					try {
						PlatformUI.getWorkbench().getActiveWorkbenchWindow()
								.getActivePage().showView(
										"org.eclipse.ui.views.PropertySheet");
					} catch (PartInitException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	protected void fillContextMenu(IMenuManager manager) {
		manager.add(createObjectAction);
		manager.add(removeObjectAction);
		manager.add(addReferenceAction);
		manager.add(removeReferenceAction);
		manager.add(verifyConstraintsDeepAction);
		manager.add(verifyConstraintsShallowAction);
		manager.add(evaluateOCLAction);
		manager.add(importHUTNAction);
		manager.add(viewMetamodelAction);
		// Other plug-ins can contribute their actions here
		manager.add(new Separator("additions"));
	}

	/**
	 * Create the actions for the context menu.
	 */
	protected void makeActions() {

		createObjectAction = new CreateObjectAction(viewer);

		removeObjectAction = new RemoveObjectAction(viewer);

		verifyConstraintsDeepAction = new VerifyConstraintsDeepAction(viewer);

		verifyConstraintsShallowAction = new VerifyConstraintsShallowAction(
				viewer);

		removeReferenceAction = new RemoveReferenceAction(viewer);

		addReferenceAction = new AddReferenceAction(viewer);

		evaluateOCLAction = new EvaluateOCLAction(viewer);

		importHUTNAction = new ImportHUTNAction(viewer);
		
		viewMetamodelAction = new ViewMetamodelAction(viewer);
	}

	/**
	 * Any change to the package extent marks the editor dirty and tells the workbench to refresh
	 * its save state.
	 */
	public void packageExtentChanged(ExtPackageEvent event) {
		this.dirty = true;
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	/**
	 * Null until init has loaded the model.
	 */
	public RefPackage getModelExtent() {
		return this.model;
	}
}
