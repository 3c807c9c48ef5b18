package puppet;

import java.io.File;
import java.util.StringTokenizer;

/**
 * This class creates the java classes from the wsdl files
 * found in a directory
 * 
 *
 */
public class WSDLCreator {
	
	private String path="";// the path of the wsdl files
	private String JarPath;
	private String Destination;
	
	/**
	 * The construct of the WSDLCreator class
	 * @param p the path of the wsdl files
	 */
	public WSDLCreator(String p, String Path, String Dest){
		this.path = p;
		this.JarPath = Path;
		this.Destination = Dest;
	}
	
	/**
	 * Creates the java classes for the wsdl files contained in path.
	 * 
	 */
	public boolean WSDL2Java() throws Exception{
		
		String temp;
		StringTokenizer st = null;
		
		File file = new File(path);
		String [] elenco_file = file.list();
		// list() returns null when path is not a readable directory.
		if(elenco_file==null){
			throw new Exception("PUPPET ERROR: No WSDL file(s) found in "+path);
		}

		WSDL2JavaCreator wsdlCreator = new WSDL2JavaCreator(Destination);
		boolean created = true;
		
		for(int i=0; i< elenco_file.length;i++) {
			try {
				st = new StringTokenizer(elenco_file[i],".");
				st.nextToken();
				temp = st.nextToken();
			    if (temp.equals("wsdl")) {
			    	try {
			    		wsdlCreator.createAStub(path + elenco_file[i]);
			    	}
			    	catch (RuntimeException e) {
			    		System.out.println("PUPPET ERROR: " + e.getMessage() + ": " + e.getCause());
			    		created = false;
			    	}
			    }	
			}
			catch (Exception e) {} 
		}
		return created;
	}
}
