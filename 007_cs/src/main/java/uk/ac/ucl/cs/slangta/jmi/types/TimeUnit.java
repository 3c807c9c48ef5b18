package uk.ac.ucl.cs.slangta.jmi.types;

/**
 * Enumeration type: timeUnit
 * 
 */
public interface TimeUnit
    extends javax.jmi.reflect.RefEnum {
}
