package uk.ac.ucl.cs.slangta.jmi.types;

/**
 * Factory for Percentage. The value is set after creation.
 */
public interface PercentageClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
  /**
   * Create a new instance of &quot;percentage&quot;.
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.types.Percentage createPercentage() throws javax.jmi.reflect.JmiException;
}
