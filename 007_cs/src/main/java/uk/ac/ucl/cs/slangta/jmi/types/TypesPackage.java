/*
 * Package interface giving access to the class objects for Percentage, Duration, Date and TAIDate;
 * all but Date declare a factory method.
 */
package uk.ac.ucl.cs.slangta.jmi.types;

public interface TypesPackage
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage {
  /**
   * getPercentage
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.types.PercentageClass getPercentage();

  /**
   * getDuration
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.types.DurationClass getDuration();

  /**
   * getDate
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.types.DateClass getDate();

  /**
   * getTAIDate
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.types.TAIDateClass getTAIDate();
}
