package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Class proxy whose factory creates mutually monitorable SLAs, not plain SLAs.
 */
public interface MutuallyMonitorableSLAClass extends ExtClass {

	/**
	 * creates a mutually monitorable SLA
	 * @return MutuallyMonitorableSLA
	 * @throws JmiException
	 */
	public MutuallyMonitorableSLA createMutuallyMonitorableSLA() throws JmiException;

}
