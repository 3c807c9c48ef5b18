/*
 * Typesafe enumeration of the six time-unit literals S, mS, nS, min, hr and day, each held as one
 * shared constant. Callers reach the constants through the static fields, the matching getters, or
 * forName, which maps a literal string back to its constant. Because the constructor is private,
 * identity is enough when comparing two TimeUnitEnum values. Equality also accepts other TimeUnit
 * or RefEnum implementations that carry the same literal, and for a plain RefEnum the same type
 * name [types, TimeUnit].
 */
package uk.ac.ucl.cs.slangta.jmi.types;

/**
 * Implementation for Enumeration type: timeUnit
 * 
 */
public final class TimeUnitEnum
    implements uk.ac.ucl.cs.slangta.jmi.types.TimeUnit {
  /**
   * Literal S
   * 
   */
  public static final uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum S = new uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum("S");

  /**
   * Literal S
   * 
   */
  public static TimeUnitEnum getS() {
    return S;
  }

  /**
   * Literal mS
   * 
   */
  public static final uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum mS = new uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum("mS");

  /**
   * Literal mS
   * 
   */
  public static TimeUnitEnum getMS() {
    return mS;
  }

  /**
   * Literal nS
   * 
   */
  public static final uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum nS = new uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum("nS");

  /**
   * Literal nS
   * 
   */
  public static TimeUnitEnum getNS() {
    return nS;
  }

  /**
   * Literal min
   * 
   */
  public static final uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum min = new uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum("min");

  /**
   * Literal min
   * 
   */
  public static TimeUnitEnum getMin() {
    return min;
  }

  /**
   * Literal hr
   * 
   */
  public static final uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum hr = new uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum("hr");

  /**
   * Literal hr
   * 
   */
  public static TimeUnitEnum getHr() {
    return hr;
  }

  /**
   * Literal day
   * 
   */
  public static final uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum day = new uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum("day");

  /**
   * Literal day
   * 
   */
  public static TimeUnitEnum getDay() {
    return day;
  }

  /**
   * Private, so the six constants above are the only instances; this is what lets equals use ==
   * when the argument is a TimeUnitEnum.
   */
  private TimeUnitEnum(final String literalName) {
    this.literalName = literalName;
  }

  /**
   * toString
   * 
   */
  public String toString() {
    return this.literalName;
  }

  /**
   * forName
   * 
   */
  public static uk.ac.ucl.cs.slangta.jmi.types.TimeUnit forName(final String value) {
    // Matching is case-sensitive, so "s" or "MS" falls through to the exception; a null value
    // throws NullPointerException from value.equals.
    if (value.equals("S"))
      return S;
    if (value.equals("mS"))
      return mS;
    if (value.equals("nS"))
      return nS;
    if (value.equals("min"))
      return min;
    if (value.equals("hr"))
      return hr;
    if (value.equals("day"))
      return day;
    throw new IllegalArgumentException("Bad literal name");
  }

  public java.util.List refTypeName() {
    return typeName;
  }

  /**
   * Hashes only the literal, in line with equals, which compares literals.
   */
  public int hashCode() {
    return literalName.hashCode();
  }

  public boolean equals(final Object o) {
    if (o instanceof TimeUnitEnum)
      return (o) == this;
    else
      if (o instanceof TimeUnit)
        return o.toString().equals(this.literalName);
      else
        return (o instanceof javax.jmi.reflect.RefEnum) && ((javax.jmi.reflect.RefEnum) o).refTypeName().equals(typeName) && o.toString().equals(this.literalName);
  }

  /**
   * Qualified type name [types, TimeUnit]. The static block wraps it as unmodifiable, so callers
   * of refTypeName cannot alter it.
   */
  private static final java.util.List typeName;

  private final String literalName;

  static {
    final java.util.ArrayList temp = new java.util.ArrayList();
    temp.add("types");
    temp.add("TimeUnit");
    typeName = java.util.Collections.unmodifiableList(temp);
  }
}
