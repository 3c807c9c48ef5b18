// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

/** Marker of the visitors that ExtObject.extVisit accepts; a model's visitor adds one visit method a class. */
public interface ExtVisitor {
}
