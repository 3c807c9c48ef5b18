package uk.ac.ucl.cs.slangta.jmi.types;

import java.util.List;

/**
 * Calendar date held as separate int fields and a fractional second. The setters declare no range
 * checks. It redeclares inMs and adds leap-year and day-count queries.
 */
public interface TAIDate
    extends uk.ac.ucl.cs.slangta.jmi.types.Date {
  /**
   * Get the value of the &quot;year&quot; attribute.
   * 
   */
  public int getYear() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;year&quot; attribute.
   * 
   */
  public void setYear(final int newValue) throws javax.jmi.reflect.JmiException;


  /**
   * Get the value of the &quot;month&quot; attribute.
   * 
   */
  public int getMonth() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;month&quot; attribute.
   * 
   */
  public void setMonth(final int newValue) throws javax.jmi.reflect.JmiException;


  /**
   * Get the value of the &quot;day&quot; attribute.
   * 
   */
  public int getDay() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;day&quot; attribute.
   * 
   */
  public void setDay(final int newValue) throws javax.jmi.reflect.JmiException;


  /**
   * Get the value of the &quot;hour&quot; attribute.
   * 
   */
  public int getHour() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;hour&quot; attribute.
   * 
   */
  public void setHour(final int newValue) throws javax.jmi.reflect.JmiException;


  /**
   * Get the value of the &quot;minute&quot; attribute.
   * 
   */
  public int getMinute() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;minute&quot; attribute.
   * 
   */
  public void setMinute(final int newValue) throws javax.jmi.reflect.JmiException;


  /**
   * Get the value of the &quot;second&quot; attribute.
   * 
   */
  public double getSecond() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;second&quot; attribute.
   * 
   */
  public void setSecond(final double newValue) throws javax.jmi.reflect.JmiException;


  /**
   * inMs
   * 
   */
  public double inMs();


  /**
   * isLeapYear
   * 
   */
  public boolean isLeapYear();


  /**
   * priorLeapYears
   * 
   */
  public int priorLeapYears();


  /**
   * daysInMonth
   * 
   */
  public List daysInMonth();


  /**
   * dayInYear
   * 
   */
  public int dayInYear();


}
