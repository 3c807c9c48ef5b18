package constant;

/**
 * Here are provided all the constant used inside the PUPPET.
 *
 */
public class Constant {

	/**
	 * This is the default endpoint used by the puppet logics to enable the pull
	 * query value by the TCP-Mon.
	 */
	public static final String TCP_MONITOR_ENDPOINT =
			"http://localhost:8070/axis/services/";
	
	/**
	 * This is the default endpoint used by the puppet logics to enable the pull
	 * query value by the ServiceUnderTest (SUT).
	 */
	public static final String SERVICE_UNDER_TEST_ENDPOINT =
			"http://localhost:8070/axis/services/";
	
	/**
	 * This is the default endpoint used by the puppet logics to enable the pull
	 * query value by the SimplePatient.
	 */
	public static final String SIMPLE_PATIENT_ENDPOINT =
			"http://localhost:8070/axis/services/";
	
	/**
	 * This is the default endpoint used by the puppet logics to enable the pull
	 * query value by the CriticalPatient (CP).
	 */
	public static final String CRITICAL_PATIENT_ENDPOINT =
			"http://localhost:8070/axis/services/";
	
	/**
	 * This is the default endpoint used by the puppet logics to enable the pull
	 * query value on the value by the Centralized Data Archive (CDA).
	 */
	public static final String CENTRALIZED_DATA_ARCHIVE_ENDPOINT =
			"http://localhost:8070/axis/services/";
	
	/**
	 * This is the default endpoint used by the puppet logics to enable the pull
	 * query value on the value by the SmsBroadcaster.
	 */
	public static final String SMS_BROADCASTER_ENDPOINT =
			"http://localhost:8070/axis/services/";
	
	/**
	 * Every key Puppet.main reads from the ini file is looked up in this one section; a key
	 * written in any other section is ignored and its default is used.
	 */
	public static final String REFERENCE_SECTION_IN_INIFILE =
			"mainSection";
	
	/**
	 *  Default value for the Folder that contains the:
	 *  
	 *  - tempWsdl
	 *  - deploy.wsdd
	 *  - *Puppet.java
	 *  
	 *  these files are generated first by WSDL2Java and then by the Puppet.
	 */
	public static final String DEFAULT_GENERIC_PATH =
			"./";
	
	/**
	 *  Default value for the agreement.xml, it is the xml file that contains
	 *  the Terms presents in the WS-SLA representation.
	 */
	public static final String DEAFULT_AGREEMENT_FILENAME =
			"agreement.xml";
	
	/**
	 * Default File with a list of all the tag of the GuaranteeTerm, that are reported as true in the
	 * WS-SLA agreement.
	 */
	public static final String DEAFULT_GT_TRUE_ITEMS_FILENAME =
			"gtTrueItemList.xml";
	
	/**
	 * Default File where are stored all the mapping values used to link the
	 * WS-SLA QualifyingCondition to an expression that will be used along
	 * the web service code.
	 */
	public static final String DEAFULT_MAPPED_QC_FILENAME =
			DEFAULT_GENERIC_PATH + "xml/MappedQC.xml";
	
	/**
	 * Default File where are stored all the mapping values used to link the
	 * WS-SLA ServiceLevelObjective to an expression that will be used along
	 * the web service code.
	 */
	public static final String DEAFULT_MAPPED_SLO_FILENAME =
			DEFAULT_GENERIC_PATH + "xml/MappedSLO.xml";
	
	/**
	 * Off string used to recognize the disactivation for the AMBITION simulator
	 * code.
	 */
	public static final String AMBITION_MODE_OFF =
			"off";
	
	/**
	 * On string used to recognize the effective activation for the AMBITION
	 * simulator code.
	 */
	public static final String AMBITION_MODE_ON =
			"on";
	
	/**
	 * Default String used to recognize the AMBITION simulator disactivation
	 * mode from the initialization file (ini) for the PUPPET.
	 */
	public static final String DEFAULT_AMBITION_MODE =
			AMBITION_MODE_OFF; 
	
	/**
	 * String that represents the default value that activate the AMBITION
	 * simulator undo() methods.
	 */
	public static final String AMBITION_SIMULATOR_UNDO_STATEMENT =
			"aMbItIoNsim.undo();";
	
	/**
	 * Regular expression that represents the default value that activate the
	 * AMBITION simulator undo() methods for the replace or search methods of
	 * the String object in Java.
	 */
	public static final String AMBITION_SIMULATOR_UNDO_REG_EXPR =
			"aMbItIoNsim\\.undo\\(\\)\\;";
	
	/**
	 * Same value as REFERENCE_SECTION_IN_INIFILE but a separate constant, so changing one does not
	 * change the other.
	 */
	public static final String REFERENCE_SECTION_IN_SSMINIFILE =
			"mainSection";
	
	public static final String DEFAULT_WSDL_URL =
			"";
	
	public static final String DEFAULT_SSM_URL =
			"";
	
	public static final String DEFAULT_SIMULATOR_URL =
			"";
	
	/**
	 * Kept as a String, like the other defaults here; code that needs a numeric port has to parse
	 * it.
	 */
	public static final String DEFAULT_SIMULATOR_PORT =
			"60002";
	
	public static final String DEFAULT_SERVICE_NAME_ON_WSDL =
			"";
	
	public static final String DEFAULT_SERVICE_PORT_ON_WSDL =
			"";
}
