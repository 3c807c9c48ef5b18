package uk.ac.ucl.cs.slangta.jmi.types;

/**
 * Wraps a single double. This interface enforces no range on it.
 */
public interface Percentage
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject {
  /**
   * Get the value of the &quot;value&quot; attribute.
   * 
   */
  public double getValue() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;value&quot; attribute.
   * 
   */
  public void setValue(final double newValue) throws javax.jmi.reflect.JmiException;


}
