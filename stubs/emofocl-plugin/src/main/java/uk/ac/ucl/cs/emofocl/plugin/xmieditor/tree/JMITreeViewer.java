// Stand-in for the EMOFOCL Eclipse plug-in (not served by any package registry): a JFace tree
// viewer over a JMI model extent. Only the members the SLAng editor calls. The tree shows the root
// package, under each package its nested packages and class proxies, and under each class proxy
// the objects of exactly that class; every element is a DAGNode whose field object holds the
// package, class proxy or model object.
package uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class JMITreeViewer extends TreeViewer {

	private DAGNode root;

	/**
	 * The two flags are the display options the editor passes (both false there); this stand-in has
	 * one way of showing a model and keeps them unused.
	 */
	public JMITreeViewer(Composite parent, boolean option1, boolean option2) {
		super(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		setContentProvider(new ContentProvider());
		setLabelProvider(new NodeLabelProvider());
		setComparator(new ViewerComparator());
	}

	/**
	 * Shows the given package extent as the only top-level node. The viewer's input only starts the
	 * tree (the editor sets its site), so a viewer without one takes the extent.
	 */
	public void setRootNode(RefPackage extent) {
		root = new DAGNode(null, extent);
		if (getInput() == null) {
			setInput(extent);
		} else {
			refresh();
		}
	}

	private class ContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object input) {
			return root == null ? new Object[0] : new Object[] { root };
		}

		public Object[] getChildren(Object element) {
			DAGNode node = (DAGNode) element;
			List children = new ArrayList();
			if (node.object instanceof RefPackage) {
				RefPackage pkg = (RefPackage) node.object;
				add(children, node, pkg.refAllPackages());
				add(children, node, pkg.refAllClasses());
			} else if (node.object instanceof RefClass) {
				add(children, node, ((RefClass) node.object).refAllOfClass());
			}
			return children.toArray();
		}

		private void add(List children, DAGNode parent, Collection objects) {
			for (Iterator it = objects.iterator(); it.hasNext();) {
				children.add(new DAGNode(parent, it.next()));
			}
		}

		public Object getParent(Object element) {
			return ((DAGNode) element).parent;
		}

		public boolean hasChildren(Object element) {
			return getChildren(element).length > 0;
		}
	}

	/** Names a node by the JMI interface its object implements; objects add their MOF id. */
	private static class NodeLabelProvider extends LabelProvider {

		public String getText(Object element) {
			Object object = ((DAGNode) element).object;
			Class[] interfaces = object.getClass().getInterfaces();
			String name = interfaces.length > 0 ? interfaces[0].getSimpleName()
					: object.getClass().getSimpleName();
			if (object instanceof RefObject) {
				return name + " " + ((RefObject) object).refMofId();
			}
			return name;
		}
	}
}
