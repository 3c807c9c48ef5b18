/*
 * Date value exposing a numeric time through inMs and a comparison with another Date through eq.
 */
package uk.ac.ucl.cs.slangta.jmi.types;

public interface Date
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject {
  /**
   * inMs
   * 
   */
  public double inMs();


  /**
   * eq
   * 
   */
  public boolean eq(final uk.ac.ucl.cs.slangta.jmi.types.Date other);


}
