// Stand-in for the EMOFOCL Eclipse plug-in (not served by any package registry): one node of the
// model tree shown by JMITreeViewer. Only the members the SLAng editor uses, plus the parent link
// the tree needs.
package uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree;

public class DAGNode {

	/** The package, class proxy or model object this node shows. */
	public Object object;

	/** The node above this one, null for the root. */
	public DAGNode parent;

	public DAGNode(DAGNode parent, Object object) {
		this.parent = parent;
		this.object = object;
	}

	/**
	 * Nodes are rebuilt whenever the viewer asks for children, so two nodes are the same when they
	 * show the same object along the same path.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof DAGNode)) {
			return false;
		}
		DAGNode node = (DAGNode) other;
		return node.object == object
				&& (parent == null ? node.parent == null : parent.equals(node.parent));
	}

	public int hashCode() {
		return System.identityHashCode(object) * 31 + (parent == null ? 0 : parent.hashCode());
	}
}
