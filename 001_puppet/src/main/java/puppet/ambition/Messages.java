/*
 * Text constants that ClassCodeProcessor fills into template attributes of the rewritten source,
 * telling the user which values to supply.
 */
package puppet.ambition;

public class Messages {
	
	public static final String WSDL_URL_MESSAGE = " Put here the URL of the Service's WSDL";
	public static final String WSDL_SERVICE_MESSAGE = "Put here the name of the Service as in the WSDL";
	public static final String WSDL_PORT_MESSAGE = "Put here the port of the Service as in the WSDL";
	public static final String SOLVER_HOST_MESSAGE = "Put here the URL of the Solver";
	public static final int SOLVER_PORT_INT_MESSAGE = 0;
	public static final String SOLVER_PORT_MESSAGE = " " + SOLVER_PORT_INT_MESSAGE + " /* Put here the Port the Solver */"; 
	public static final String LOGGER_HOST_MESSAGE = "Put here the name of the Logger";
	public static final String SSM_SCHEMA_INSTANCE_URL_MESSAGE = "Put here the URL of the SSM Schema Instance";

}
