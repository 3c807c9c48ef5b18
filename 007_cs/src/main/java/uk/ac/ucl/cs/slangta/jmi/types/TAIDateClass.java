package uk.ac.ucl.cs.slangta.jmi.types;

/**
 * Factory for TAIDate. Each field is set after creation.
 */
public interface TAIDateClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
  /**
   * Create a new instance of &quot;tAIDate&quot;.
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.types.TAIDate createTAIDate() throws javax.jmi.reflect.JmiException;
}
