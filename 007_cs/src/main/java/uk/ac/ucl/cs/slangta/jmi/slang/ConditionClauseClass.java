/*
 * Empty ExtClass subtype that SlangPackage.getConditionClause returns; it declares no create
 * method.
 */
package uk.ac.ucl.cs.slangta.jmi.slang;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface ConditionClauseClass extends ExtClass {

}
