// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

public interface RefObject extends RefFeatured {
	RefClass refClass();

	RefFeatured refImmediateComposite();

	RefFeatured refOutermostComposite();

	void refDelete();
}
