/*
 * Loads a WSDD deployment file through Axis and checks each requested service name against each
 * deployed service's qualified name. On a match it replaces the first "Skeleton" in the service's
 * className parameter with "Impl", writes the whole deployment back over the same file, and
 * records the service name with the implementation's source path. A parse failure returns an empty
 * vector; a failure inside the matching loop ends it and returns the entries collected so far.
 */
package puppet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.util.Vector;

import org.apache.axis.deployment.wsdd.WSDDDeployment;
import org.apache.axis.deployment.wsdd.WSDDDocument;
import org.apache.axis.deployment.wsdd.WSDDService;
import org.apache.axis.utils.XMLUtils;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WSDD_Parser {

	public static Vector Parse_WSDD (String fname, String [] ListaServizidaMappare){
		System.out.println("WSDD");
		WSDDDocument WSDDDoc= null;
		WSDDService [] service= null;
		DOMParser parser = new DOMParser();
		Vector ElencoServizi = new Vector();
		String WSDDServizio = "";
		ServiceObj SObj=null;

	        /* Il documento XML viene recuperato e messo in un oggetto parser. */
	    	try {
	    	    parser.parse(fname);
	    	} 
	    	catch(Exception ioe){
				System.out.println("WSDD_Parser: Parse_WSDD " + ioe);
				return ElencoServizi;
	    	}
	    	
	    	/* Avendo un documento, divisi in elementi, li rivogliamo insieme come un Element DOM */
	        Element elem = parser.getDocument().getDocumentElement();
	        
	    	try {
	    		/* Ora dobbiamo proprio farne un WSDDDocument. */
	    		WSDDDoc = new WSDDDocument(elem);
	    	}
	    	catch(Exception e){
				System.out.println("WSDD_Parser: Parse_WSDD " + e);
				return ElencoServizi;
	    	}
    	
	    	/* Dal WSDDDocument si ricavano i servizi dichiarati nel deployment */
	    	WSDDDeployment Depl = WSDDDoc.getDeployment();
	    	service = Depl.getServices();

	
	    	
	    	try {
				for(int z = 0;z< ListaServizidaMappare.length;z++){
	    			for (int i=0; i< service.length;i++){
	    				// QName text is compared, so requested names must be in the same form,
	    				// e.g. "{namespace}Local" when a namespace is set.
	    				WSDDServizio = service[i].getQName().toString();
	    				if (ListaServizidaMappare[z].equals(WSDDServizio)){ 
	    					String classname = service[i].getParameter("className");
        			
	    					classname = classname.replaceFirst("Skeleton", "Impl");
	    					service[i].setParameter("className", classname);        			

	    					/* Scriviamo ora il file. */
	    					StringWriter stringWriter = new StringWriter();
	    					// The DOM holds every className change made so far, so each match
	    					// rewrites the file with all earlier changes included.
	    					Document xmldoc = WSDDDoc.getDOMDocument();
	    					XMLUtils.DocumentToWriter(xmldoc, stringWriter);
	    					stringWriter.close();
        			
	    					File f = new File(fname);
	    					FileOutputStream fos = new FileOutputStream(f);
	    					PrintStream ps = new PrintStream(fos);
	    					ps.println(stringWriter.toString());
	    					fos.close();
        			
	    					String servicename = service[i].getQName().toString(); 
	    					// Turns the class into a source path, e.g. "a.b.FooSkeleton" becomes
	    					// "a.b.FooImpl" and then "a/b/FooImpl.java".
	    					classname = classname.replace(".", "/");
	    					classname = classname+".java";
	    					SObj = new ServiceObj(servicename,classname);
	    					ElencoServizi.add(SObj);
	    				}
	    			}
	    		}
	    	}
	    	catch(Exception e){
	    		System.out.println("WSDD_Parser" +e);
	    	}
	    	return ElencoServizi;

	}
}
