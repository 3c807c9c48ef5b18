/*
 * Marker subtype of AdministrationClause that declares no members of its own.
 */
package uk.ac.ucl.cs.slangta.jmi.slang;

public interface MutuallyMonitorableAdministrationClause extends AdministrationClause {

}
