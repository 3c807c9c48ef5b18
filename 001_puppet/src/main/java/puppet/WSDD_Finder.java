/*
 * Scans one directory for files whose second dot-separated name part is "wsdl". It parses each
 * with Xerces and reads the targetNamespace attribute of the document's first child. Axis turns
 * that namespace into a Java package name, which is stored as a relative directory path keyed by
 * file name. All results collect in one map held by the instance, so repeated calls add to it.
 */
package puppet;

import java.io.File;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.apache.axis.wsdl.toJava.Utils;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class WSDD_Finder {
	
	/**
	 * Maps a WSDL file name to its package directory, e.g. package "a.b.c" stored as "a/b/c/". The
	 * same map object is returned to callers.
	 */
	private HashMap<String, String> namespacesMap;

	public WSDD_Finder(){
		this.namespacesMap = new HashMap<String, String>();
	}
	
	public HashMap<String, String> wsdl2wsddLocation(String path){
		
		StringTokenizer st = null;
		String temp;
		
		File f = new File(path);
		String [] elenco_file = f.list();
		if (elenco_file == null) {
			return this.namespacesMap;
		}
		
		for (int i = 0; i < elenco_file.length; i++) {
		
			try {
				st = new StringTokenizer(elenco_file[i],".");
				st.nextToken();
				temp = st.nextToken();
				if (temp.equals("wsdl")) {
					
					DOMParser parser;
					parser = new DOMParser();
				    // The file name is appended to path directly, so path must already end with a
				    // separator.
				    parser.parse(path + elenco_file[i]);
				    Document document;
				    document = parser.getDocument();
				    
				    Node nodo = document.getFirstChild();
				    
				    nodo.getAttributes().getNamedItem("targetNamespace"); //get the target namespace of the wsdl
				    String targetNamespaceString = nodo.getAttributes().getNamedItem("targetNamespace").getNodeValue();
				    String packageNameString = Utils.makePackageName(targetNamespaceString); //make the java package using the targetNamespace
				    
				    String locationString = packageNameString.replace('.', '/'); //translate the package name into a directory path
				    locationString += "/";
				  
				   this.namespacesMap.put(elenco_file[i], locationString);
				}
			} catch (Exception e) {}
		}
		
		return this.namespacesMap;
		
	}
	

}
