/*
 * Reads a Java source file once at construction and takes the class name from its file name. It
 * passes the source through ClassCodeProcessor with the given WSDL path: parse returns the
 * rewritten text, while parseAndDump writes it back over the original file. Each call starts from
 * the content read at construction.
 */
package puppet.ambition;

import java.io.File;

import puppet.Support;

public class Fuppet {

	private String serviceLocation;
	private String serviceWSDLPath;
	private String serviceClassName;
	private Support puppetFacilities;
	private String content;

	public Fuppet(String serviceLocation, String serviceWSDLPath) {
		this.serviceLocation = serviceLocation;
		this.puppetFacilities = new Support();
		this.serviceWSDLPath = serviceWSDLPath;
		this.content = this.puppetFacilities.GetJavaSource(serviceLocation);
		
		File dummyFile = new File(serviceLocation);
		
		// Dropping the last five characters removes ".java", e.g. "FooBindingImpl.java" gives
		// "FooBindingImpl"; any other name also loses five characters.
		String tempBuffer = dummyFile.getName();
		
		//nome del file senza l'estensione ".java"
		this.serviceClassName = tempBuffer.substring(0, tempBuffer.length() - 5);
	}
	
	public String parse() {
		
		ClassCodeProcessor ambitionProcessor = new ClassCodeProcessor(this.serviceClassName, this.serviceWSDLPath);
		
		System.out.println("+++++++++++++++++++++++++");
		
		String sourceCodeWithAmbition = ambitionProcessor.parseClass(this.content);

		return sourceCodeWithAmbition;
	}
	
	public void parseAndDump() {
		
		ClassCodeProcessor ambitionProcessor = new ClassCodeProcessor(this.serviceClassName, this.serviceWSDLPath);
		
		System.out.println("+++++++++++++++++++++++++");
		
		String sourceCodeWithAmbition = ambitionProcessor.parseClass(this.content);
		
		this.puppetFacilities.PutJavaSource(this.serviceLocation, sourceCodeWithAmbition);
		
	}
	
	public String getServiceLocation() {
		return serviceLocation;
	}

}
