package puppet;

import gnu.getopt.Getopt;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.ini4j.IniFile;

import constant.Constant;

/**
 * The main class that takes an ini file (as reference argument to the application) and 
 * generates the Puppets.
 * @see Puppet#generatePuppets(String trueTermsFilename, String ambitionMode)
 *
 */
public class Puppet 
{
	private String wsdlPath;
    private String targetPath;
    private String JarPath;
    private String wsaFilename;
    private String qcMappingFilename;
    private String sloMappingFilename;
	
    /**
     * Constructor to initialize parameters.
     * 
     * @param wsdlPath : the WSDL file path
     * @param wsaFilename : agreement.xml file name for the specific trial
     * @param JPath : the jar path
     * @param targetPath : the dir where the WSDD and Java source code is to be used
     * @param qcMappingFilename : file that contain the logic for the mapping between
     * the QC and its expression in the Intermediate format
     * @param sloMappingFilename : file that contain the logic for the mapping between
     * the SLO and its expression in the Intermediate format
     */
    public Puppet(String wsdlPath, String wsaFilename, String JPath,
    		String targetPath, String qcMappingFilename ,
    		String sloMappingFilename)
    {
      this.wsdlPath = wsdlPath;
      
      this.targetPath = targetPath;
      this.JarPath = JPath;
     
      this.wsaFilename = wsaFilename;
      this.qcMappingFilename = qcMappingFilename;
      this.sloMappingFilename = sloMappingFilename;
    }
    
    /**
     * Constructor with a set of default values.
     * 
     * @param wsdlPath : the WSDL file path
     * @param wsaFilename : agreement.xml file name for the specific trial
     * @param JPath : the jar path
     * @param targetPath : the dir where the WSDD and Java source code is to be used
     */
    public Puppet(String wsdlPath, String wsaFilename, String JPath,
    		String targetPath)
    {
    	// The mapping defaults sit under DEFAULT_GENERIC_PATH, giving "./xml/MappedQC.xml" and
    	// "./xml/MappedSLO.xml".
    	this(wsdlPath, wsaFilename, JPath, targetPath,
    				Constant.DEAFULT_MAPPED_QC_FILENAME,
    				Constant.DEAFULT_MAPPED_SLO_FILENAME);
    }
    
    /**
     * The main method that generates the Puppets.
     * 
     * @param trueTermsFilename : File of the Terms that are expected true by the WS-SLA file
     * @param ambitionMode : flag that if set to {@link Constant#AMBITION_MODE_ON} 
     * instructs the Puppet to activate the
     * simulation mode.
     */
    public void generatePuppets(String trueTermsFilename, String ambitionMode)
    {
   	  System.out.println("Start");
   	  
   	  WSDLCreator WC = new WSDLCreator(wsdlPath, JarPath, targetPath); 
   	  
       // Generate the Java stubs from the WSDL
       try{       
           // A false result only prints a message and generation continues. An exception ends the
           // process with status 1.
           boolean WSDL2Java_OK  = WC.WSDL2Java();
           
           if(WSDL2Java_OK == false)
      	   {
      		 System.out.println("Error creating Java Stubs in WSDL2Java");
      	   }
       }
       catch(Exception e)
       {
     	   e.printStackTrace();
       	   System.exit(1);
       }
      
       // One parser serves every WSDD/WSDL pair found below.
       Parse_Wsa parser = new Parse_Wsa(wsaFilename,
    		   							trueTermsFilename,
    		   							qcMappingFilename,
    		   							sloMappingFilename,
    		   							ambitionMode);
       
	   WSDD_Finder W_F = new WSDD_Finder();
	   
	   /*
	    * First we create a list of WSDD that we have to get profit in order
	    * to add the lines to deploy and undeploy the parsed service.
	    */
	   HashMap<String, String> wsddLocationFromWSDL =  W_F.wsdl2wsddLocation(wsdlPath);
	   
	   // HashMap order is unspecified, so the pairs are processed in no fixed order.
	   Iterator wsdlIterator = wsddLocationFromWSDL.keySet().iterator();
	   
	   while(wsdlIterator.hasNext())
	   {		 		   
		   String wsdlFilename = (String) wsdlIterator.next();
		   String wsddFilename =
			   	wsddLocationFromWSDL.get(wsdlFilename) + "deploy.wsdd";
		   
		   System.out.println("wsdd -> " + targetPath + wsddFilename);
		   System.out.println("wsdl -> " + wsdlPath + wsdlFilename);
		   System.out.println("+++++++++++++++++++++++++++++++++++++++++");
		   
		   // Parse the agreement against this WSDD/WSDL pair
		   parser.wsa_parser(targetPath + wsddFilename,
				   		wsdlPath + wsdlFilename, targetPath);
	   }
	   
	   System.out.println("parsing done");
    }
    
   public static void main(String[] args) {
	   
	   // The loop body runs for any option, including -h or an unknown one, so any option prints
	   // the usage and exits with status 1.
	   Getopt g = new Getopt("testprog", args, "h");
       int c;
       while ((c = g.getopt()) != -1) {
           System.out.println("Usage: java puppet.Puppet <IniConfigurationFile>");
           System.exit(1);
       }

	   // Exactly one argument, the ini file, is accepted.
	   if (args.length != 1)
	   {
           System.out.println("Usage: java puppet.Puppet <IniConfigurationFile>");
           System.exit(1);
	   }
       
       String wsdlPathLocal = "";
       String targetPathLocal = "";
	   String JarPathLocal = "";
	   String wsaFilenameLocal = "";
	   String wsaPathLocal = "";
	   String qcMappingFilenameLocal = "";
	   String sloMappingFilenameLocal = "";
	   
	   String trueTermsFilenameLocal = "";
	   String trueTermsPathLocal = "";
	   
	   String ambitionMode = "";
	   
       try
       {
	       Preferences preferenceRef = new IniFile( new File(args[0]) );
           
           // Missing keys fall back to the defaults in Constant. The path values are later
           // concatenated with filenames, so they need a trailing separator.
           wsdlPathLocal = preferenceRef.node(Constant.REFERENCE_SECTION_IN_INIFILE).get("wsdlPath",
        		   Constant.DEFAULT_GENERIC_PATH);     
           targetPathLocal = preferenceRef.node(Constant.REFERENCE_SECTION_IN_INIFILE).get("targetPath",
        		   Constant.DEFAULT_GENERIC_PATH);           
           JarPathLocal = preferenceRef.node(Constant.REFERENCE_SECTION_IN_INIFILE).get("JarPath",
        		   Constant.DEFAULT_GENERIC_PATH);
           wsaFilenameLocal = preferenceRef.node(Constant.REFERENCE_SECTION_IN_INIFILE).get("wsaFilename",
        		   Constant.DEAFULT_AGREEMENT_FILENAME);
           wsaPathLocal = preferenceRef.node(Constant.REFERENCE_SECTION_IN_INIFILE).get("wsaPath",
        		   Constant.DEFAULT_GENERIC_PATH);
           qcMappingFilenameLocal  = preferenceRef.node(Constant.REFERENCE_SECTION_IN_INIFILE).get("qcMappingFilename",
        		   Constant.DEAFULT_MAPPED_QC_FILENAME);
           sloMappingFilenameLocal = preferenceRef.node(Constant.REFERENCE_SECTION_IN_INIFILE).get("sloMappingFilename",
        		   Constant.DEAFULT_MAPPED_SLO_FILENAME);
           
           trueTermsFilenameLocal = preferenceRef.node(Constant.REFERENCE_SECTION_IN_INIFILE).get("trueTermsFilename",
        		   Constant.DEAFULT_GT_TRUE_ITEMS_FILENAME);
           // The default is the wsaPath already read above, so this lookup must stay after it.
           trueTermsPathLocal = preferenceRef.node(Constant.REFERENCE_SECTION_IN_INIFILE).get("trueTermsPath",
        		   wsaPathLocal); // a default value: the same directory of the WSLA file
		   
           ambitionMode  = preferenceRef.node(Constant.REFERENCE_SECTION_IN_INIFILE).get("ambitionMode",
        		   Constant.DEFAULT_AMBITION_MODE);
           
           Puppet puppetGenerator = new Puppet(
        		   wsdlPathLocal,
        		   wsaPathLocal + wsaFilenameLocal, 
        		   JarPathLocal,
        		   targetPathLocal,
        		   qcMappingFilenameLocal,
        		   sloMappingFilenameLocal);
           
           puppetGenerator.generatePuppets(trueTermsPathLocal + trueTermsFilenameLocal, ambitionMode);
       }
       catch (BackingStoreException e){
        e.printStackTrace();
       }
	
   	} 

}
