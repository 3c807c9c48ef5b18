/*
 * Class interface for Date; unlike TAIDateClass, it declares no factory method.
 */
package uk.ac.ucl.cs.slangta.jmi.types;

public interface DateClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
}
