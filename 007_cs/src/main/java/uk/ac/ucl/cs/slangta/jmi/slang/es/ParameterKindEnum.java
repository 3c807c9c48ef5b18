/*
 * Enumeration of the parameter kinds IN, OUT and IN_OUT, each a constant built once through the
 * private constructor. forName maps a literal back to its constant, and refTypeName reports the
 * type name as the list slang, es, ParameterKind. equals and hashCode go by the literal name, so
 * these constants can match other ParameterKind or RefEnum values that carry the same name.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class ParameterKindEnum implements ParameterKind {
   private ParameterKindEnum(String literalName) {
      this.literalName = literalName;
   }
   public String toString() { return literalName; }
   public static final ParameterKindEnum IN = new ParameterKindEnum("IN");

   public static ParameterKindEnum getIN() {
      return IN;
   }
   public static final ParameterKindEnum OUT = new ParameterKindEnum("OUT");

   public static ParameterKindEnum getOUT() {
      return OUT;
   }
   public static final ParameterKindEnum IN_OUT = new ParameterKindEnum("IN_OUT");

   public static ParameterKindEnum getIN_OUT() {
      return IN_OUT;
   }
   /**
    * Matching is exact and case-sensitive, so "in" throws IllegalArgumentException, and a null
    * value throws NullPointerException from value.equals.
    */
   public static ParameterKind forName(String value) {
      if (value.equals("IN")) {
         return IN;
      }
      if (value.equals("OUT")) {
         return OUT;
      }
      if (value.equals("IN_OUT")) {
         return IN_OUT;
      }
      throw new IllegalArgumentException("Bad literal name");
   }
   public List refTypeName() {
      return typeName;
   }
   private static final List typeName;
   static {
      ArrayList temp = new ArrayList();
      temp.add("slang");
      temp.add("es");
      temp.add("ParameterKind");
      typeName = Collections.unmodifiableList(temp);
   }
   /**
    * Hashes the literal alone, which agrees with equals: a foreign ParameterKind with literal
    * "OUT" is equal to OUT and gets the same hash only if its own hashCode also hashes "OUT".
    */
   public int hashCode() {
      return literalName.hashCode();
   }
   public boolean equals(Object o) {
      // Two ParameterKindEnum values are equal only when they are the same object.
      if (o instanceof ParameterKindEnum) {
         return (o == this);
      } 
      else if (o instanceof ParameterKind) {
         return o.toString().equals(literalName); 
      } 
      else if (o instanceof RefEnum) {
         // A foreign RefEnum must match both the type name list and the literal, so an enum whose
         // toString is "IN" but whose type name differs is not equal to IN.
         return ((RefEnum) o).refTypeName().equals(typeName) && o.toString().equals(literalName);
      } 
      else {
         return false;
      }
   }
   private final String literalName;
}
