package uk.ac.ucl.cs.slangta.jmi.types;

/**
 * A duration is a double value plus a TimeUnit, so the same span can be stored differently. For
 * example, 2 min and 120 S are the same span. Compare with eq or inMs, not with getValue.
 */
public interface Duration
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


  /**
   * Get the value of the &quot;unit&quot; attribute.
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.types.TimeUnit getUnit() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;unit&quot; attribute.
   * 
   */
  public void setUnit(final uk.ac.ucl.cs.slangta.jmi.types.TimeUnit newValue) throws javax.jmi.reflect.JmiException;

  /**
   * inMs
   * 
   */
  public double inMs();


  /**
   * eq
   * 
   */
  public boolean eq(final uk.ac.ucl.cs.slangta.jmi.types.Duration other);


}
