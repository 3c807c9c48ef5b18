/*
 * RefEnum type for parameter kinds, implemented by ParameterKindEnum with IN, OUT and IN_OUT.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import javax.jmi.reflect.RefEnum;

public interface ParameterKind extends RefEnum {
}
