package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Unlike the base clause proxies, this class proxy exposes a factory method.
 */
public interface MutuallyMonitorableAdministrationClauseClass extends ExtClass {

	/**
	 * creates a mutually monitorable administration clause
	 * @return MutuallyMonitorableAdministrationClause object
	 * @throws JmiException
	 */
	public MutuallyMonitorableAdministrationClause createMutuallyMonitorableAdministrationClause() throws JmiException;

}
