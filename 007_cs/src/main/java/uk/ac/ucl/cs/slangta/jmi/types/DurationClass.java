package uk.ac.ucl.cs.slangta.jmi.types;

/**
 * Factory for Duration. The value and the unit are set separately after creation.
 */
public interface DurationClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
  /**
   * Create a new instance of &quot;duration&quot;.
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.types.Duration createDuration() throws javax.jmi.reflect.JmiException;
}
