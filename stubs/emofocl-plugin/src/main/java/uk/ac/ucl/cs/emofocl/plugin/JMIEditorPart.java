// Stand-in for the EMOFOCL Eclipse plug-in (not served by any package registry): an editor that
// holds a JMI model extent. Only the member the SLAng editor implements.
package uk.ac.ucl.cs.emofocl.plugin;

import javax.jmi.reflect.RefPackage;

public interface JMIEditorPart {

	/** The outermost package of the model the editor shows. */
	RefPackage getModelExtent();
}
