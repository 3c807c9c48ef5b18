/*
 * An Eclipse editor that opens an SLAng model stored as XMI in a workspace file and shows it in a
 * JMI tree viewer with a context menu of model actions. It saves the model back as XMI. The
 * workbench calls init first: it builds a package extent bound to the SLAng meta-model, fills it
 * from the file and registers the editor as a listener on it. createPartControl then builds the
 * viewer and the actions. Every change to the extent marks the editor dirty. A successful save or
 * save-as clears that state, and dispose unregisters the listener.
 */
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

public class SLAngEditor extends EditorPart implements ExtPackageListener, JMIEditorPart{

	/**
	 * Set by packageExtentChanged and cleared after a successful load or save; the workbench reads
	 * it through isDirty to enable saving.
	 */
	private boolean dirty;

	/**
	 * Null until init has built the extent; dispose and createPartControl test for that.
	 */
	protected SLAngPackage model;
	/**
	 * Null until createPartControl runs, which is why init only sets the root node when a viewer
	 * already exists.
	 */
	protected JMITreeViewer viewer;

	/**
	 * Built over the viewer by makeActions and added to every context menu by fillContextMenu in a
	 * fixed order.
	 */
	protected Action 
		createObjectAction, 
		removeObjectAction,
		addReferenceAction,
		removeReferenceAction,
		verifyConstraintsDeepAction,
		verifyConstraintsShallowAction,
		evaluateOCLAction,
		importHUTNAction;

	public SLAngEditor() {
	}

	@Override
	public void dispose() {
		// model is still null if init failed before building it; removing the listener stops the
		// extent calling back into a disposed editor.
		if(model!=null)
			model.extRemovePackageListener(this);
		super.dispose();
	}

	/**
	 * Runs inside IWorkspace.run under a scheduling rule. The whole model is serialised into
	 * memory before the file is touched, so an IOException while writing the XMI leaves the file
	 * unchanged.
	 */
	private class SaveAction implements IWorkspaceRunnable{
		private IFile resource;

		public SaveAction(IFile resource){
			this.resource = resource;
		}

		@Override
		public void run(IProgressMonitor monitor) throws CoreException {

			// Write to outputstream
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			SLAngXMIWriter writer = new SLAngXMIWriter();
			try {
				writer.write(out, model, null);
				out.flush();
				out.close();
			} catch (IOException ioException) {
				// Wrapping the IOException as a CoreException sends it through the same status
				// dialog handling as workspace errors in doSave and doSaveAs.
				throw new CoreException(new Status(IStatus.ERROR, "uk.ac.ucl.cs.emofocl.plugin", 0, "IO exception saving resource", ioException));
			}

			// Save to file
			ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());

			// A new path from save-as needs create; an existing file is replaced with setContents,
			// force false and local history kept. With force false, the workspace call fails if
			// the resource is out of sync with the file system.
			if ( ! resource.exists() )
				resource.create(in, false, monitor);
			else
				resource.setContents(in, false, true, monitor);

		}

	}

	/**
	 * Only file-backed inputs can be saved here; anything else is an IllegalStateException.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {

		IEditorInput input= getEditorInput();
		IFile file= input instanceof IFileEditorInput 
		? ((IFileEditorInput) input).getFile()
				: null;

		if(file==null)
			throw new IllegalStateException("Input null or not a file");

		IWorkspace workspace= ResourcesPlugin.getWorkspace();
		IResourceRuleFactory ruleFactory= workspace.getRuleFactory();

		boolean success=false;
		try{
			// A modify rule locks an existing file and a create rule a new one; AVOID_UPDATE holds
			// back resource change notifications until the runnable ends.
			ISchedulingRule rule = file.exists() ? ruleFactory.modifyRule(file) : ruleFactory.createRule(file);
			workspace.run(new SaveAction(file), rule,
					IWorkspace.AVOID_UPDATE, monitor);
			success=true;
		}catch(CoreException coreException){
			IStatus status= coreException.getStatus();
			Shell shell = getSite().getShell();
			// A cancelled save returns quietly, with no dialog, and the finally block leaves the
			// dirty flag set because success is still false.
			if(status != null && status.getSeverity() == IStatus.CANCEL)
				return;

			String title = "A problem occurred", message= status.getMessage();
			if(status!=null){
				// The dialog kind follows the severity: INFO gives an information box, WARNING a
				// warning box, and ERROR or any other value an error box.
				switch(status.getSeverity()){
				case IStatus.INFO:
					MessageDialog.openInformation(shell, title, message);
					break;
				case IStatus.WARNING:
					MessageDialog.openWarning(shell, title, message);
					break;
				default:
					MessageDialog.openError(shell, title, message);
				}
			}else MessageDialog.openError(shell, title, message);
		}finally{
			// Clearing dirty only after the workspace run returned normally means any failure
			// keeps the editor marked as unsaved.
			if(success){
				this.dirty=false;
				firePropertyChange(IEditorPart.PROP_DIRTY);
			}
		}


	}

	/**
	 * Asks for a target path, writes the model there with the same SaveAction, and on success
	 * retargets the editor to the new file.
	 */
	@Override
	public void doSaveAs() {
		Shell shell = getSite().getShell();
		IEditorInput input = getEditorInput();
		SaveAsDialog dialog = new SaveAsDialog(shell);
		IFile original = input instanceof IFileEditorInput 
		? ((IFileEditorInput) input).getFile()
				: null;
		if (original != null) dialog.setOriginalFile(original);
		dialog.create();
		// Either a cancelled dialog or an empty result ends the method with nothing written and
		// the editor state unchanged.
		if(dialog.open() == Window.CANCEL)
			return;
		IPath filePath= dialog.getResult();
		if (filePath == null) return;
		boolean success = false;
		IWorkspace workspace= ResourcesPlugin.getWorkspace();
		// getFile on the root only makes a handle, so the path may name a file that does not exist
		// yet; SaveAction then creates it.
		IFile file= workspace.getRoot().getFile(filePath);
		try{
			IResourceRuleFactory ruleFactory= workspace.getRuleFactory();
			ISchedulingRule rule= file.exists() 
			? ruleFactory.modifyRule(file)
					: ruleFactory.createRule(file);
			workspace.run(new SaveAction(file), rule,
					IWorkspace.AVOID_UPDATE, null);
			success = true;
		}catch(CoreException coreException){
			IStatus status= coreException.getStatus();
			if(status != null && status.getSeverity() == IStatus.CANCEL)
				return;
			String title = "A problem occurred", message= status.getMessage();
			if(status!=null){
				switch(status.getSeverity()){
				case IStatus.INFO:
					MessageDialog.openInformation(shell, title, message);
					break;
				case IStatus.WARNING:
					MessageDialog.openWarning(shell, title, message);
					break;
				default:
					MessageDialog.openError(shell, title, message);
				}
			}else MessageDialog.openError(shell, title, message);
		}finally{
			// Switching the input and the part name makes later doSave calls write to the new file
			// rather than the original.
			if(success){
				IEditorInput newInput= new FileEditorInput(file);
				setInput(newInput);
				setPartName(newInput.getName());
				this.dirty = false;
				firePropertyChange(IEditorPart.PROP_DIRTY);
			}
		}
	}

	/**
	 * Loads the whole model during initialisation. Any CoreException, malformed XMI or IOException
	 * is printed and rethrown as PartInitException, so the editor fails to open.
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		if( !(input instanceof FileEditorInput ) )
			throw new PartInitException("Input type not a file!");
		IFile file = ((FileEditorInput)input).getFile();

		// Read model
		try {
			SLAngXMIReader reader = new SLAngXMIReader();
			// getModel(true) makes a fresh extent bound to the SLAng meta-model, which
			// SLAngFactory loads once and shares.
			model = (SLAngPackage)SLAngFactory.getModel(true);
			// One byte is read as a probe. A zero-length file gives read() == -1 and opens as an
			// empty model instead of reaching the XMI reader. The probe used up a byte, so the
			// contents are opened again for the real read.
			InputStream probe = file.getContents();
			int first;
			try {
				first = probe.read();
			} finally {
				probe.close();
			}
			if(first!=-1){
				InputStream in = file.getContents();
				try {
					reader.read(in, null, model);
				} finally {
					in.close();
				}
			}
		} catch (CoreException coreException) {
			coreException.printStackTrace();
			throw new PartInitException(coreException.getLocalizedMessage());
		} catch (MalformedXMIException malformedXMIException ) {
			malformedXMIException.printStackTrace();
			throw new PartInitException(malformedXMIException.getLocalizedMessage());
		} catch (IOException ioException){
			ioException.printStackTrace();
			throw new PartInitException(ioException.getLocalizedMessage());
		}


		setPartName(input.getName());
		this.dirty=false;

		// The listener is added only after reading, so the changes made while loading the file do
		// not mark the editor dirty.
		model.extAddPackageListener(this);

		// The viewer is normally still null here; createPartControl sets the root node instead.
		// This line covers a viewer that already exists.
		if(viewer!=null)
			viewer.setRootNode(model);
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return true;
	}

	@Override
	public void createPartControl(Composite parent) {
		// Create JMITreeView

		viewer = new JMITreeViewer(parent, false, false);
		// The editor site is passed as the viewer input; the model itself is attached through
		// setRootNode.
		viewer.setInput(this.getEditorSite());
		if(model!=null)
			viewer.setRootNode(model);

		// makeActions must follow viewer creation because each action is built over the viewer,
		// and hookContextMenu needs those actions.
		makeActions();
		hookContextMenu();
		// Publishing the viewer's selection lets other views, such as the Properties view opened
		// on double-click, follow the selected node.
		getSite().setSelectionProvider(viewer);

	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	private void hookContextMenu() {
		// Because remove-all-when-shown is on, the menu is emptied and rebuilt by fillContextMenu
		// each time it opens. Registering it with the site lets other plug-ins add items at the
		// "additions" separator.
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		getSite().registerContextMenu(menuMgr, viewer);

		viewer.addDoubleClickListener(new IDoubleClickListener(){

			@Override
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
				// Each tree element is a DAGNode; only nodes wrapping a RefObject open the
				// Properties view, and other objects are ignored.
				Object obj = ((DAGNode) selection.getFirstElement()).object;
				if(obj instanceof RefObject){
					try{
						PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getActivePage().showView("org.eclipse.ui.views.PropertySheet");
					}catch(PartInitException ex){
						ex.printStackTrace();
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

		// Other plug-ins can contribute their actions here
		manager.add(new Separator("additions"));

	}

	protected void makeActions() {
		createObjectAction = new CreateObjectAction(viewer);
		removeObjectAction = new RemoveObjectAction(viewer);
		verifyConstraintsDeepAction = new VerifyConstraintsDeepAction(viewer);
		verifyConstraintsShallowAction = new VerifyConstraintsShallowAction(viewer);
		removeReferenceAction = new RemoveReferenceAction(viewer);
		addReferenceAction = new AddReferenceAction(viewer);
		evaluateOCLAction = new EvaluateOCLAction(viewer);
		importHUTNAction = new ImportHUTNAction(viewer);
	}

	/**
	 * Any change to the extent, including ones made by the context-menu actions, marks the editor
	 * dirty and tells the workbench so Save becomes available.
	 */
	@Override
	public void packageExtentChanged(ExtPackageEvent e) {
		dirty=true;
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	@Override
	public RefPackage getModelExtent() {
		// Null before init has loaded the model.
		return model;
	}

}
