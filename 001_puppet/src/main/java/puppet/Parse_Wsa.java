/*
 * Drives generation for one WSDD/WSDL pair. wsa_parser loads the agreement offer, takes its term
 * tree and the list of guarantee terms expected to be true, and hands both to a TermParser that
 * rewrites service sources under the destination folder. When the mode given at construction
 * equals "on", each source file that the TermParser reports is then converted by a Fuppet wrapper.
 * The file names and mode are fixed for each instance, so one object serves several pairs, as
 * Puppet.generatePuppets uses it once per WSDL file.
 */
package puppet;

import java.util.HashSet;
import java.util.Iterator;

import org.ggf.schemas.graap.x2005.x09.wsAgreement.AgreementOfferDocument;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.AgreementType;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.TermTreeType;

import constant.Constant;

import puppet.ambition.Fuppet;

public class Parse_Wsa {
	
	private String agreementFilename;
	private String gtTrueListFilename;
	private String qcMappingFilename;
	private String sloMappingFilename;
	
	private String ambitionMode;
	
	public Parse_Wsa(String agreementFilename, String gtTrueListFilename,
			String qcMappingFilename, String sloMappingFilename, String ambitionMode)
	{
		this.agreementFilename = agreementFilename;
		this.gtTrueListFilename = gtTrueListFilename;
		this.qcMappingFilename = qcMappingFilename;
		this.sloMappingFilename = sloMappingFilename;
		this.ambitionMode = ambitionMode;
	}
	
	public void wsa_parser(String WSDD_File, String wsdlFile, String Destination) 
	{
		Support Obj_support = new Support();		
		AgreementOfferDocument puppetDoc = Obj_support.getAgreementOffer(agreementFilename);

		WSAManipulator WSA_obj = new WSAManipulator(qcMappingFilename);
		ServiceLevelObjectiveManipulator SLO_obj = new ServiceLevelObjectiveManipulator(sloMappingFilename, ambitionMode);
		
		TermTreeType termTree = null;
		AgreementType agrType = null;
		
	  	try
	   	{
	  		agrType = puppetDoc.getAgreementOffer();
	  		System.out.println("AgreementOffer");
	  		termTree = agrType.getTerms();
	  		System.out.println("getTerms ");
	  		
	  		BuilderLogicGTT ElencoGTT = new BuilderLogicGTT(gtTrueListFilename);
	
	  		TermParser term_parser = new TermParser(
	  				WSDD_File, Destination, WSA_obj,
	  				SLO_obj, qcMappingFilename);
	  		
	  		System.out.println("RecursiveTermParser");
	        term_parser.RecursiveTermParser(ElencoGTT.GetElenco(), termTree); 
	        
	        // This is an exact, case-sensitive match with Constant.AMBITION_MODE_ON; any other
	        // value, including "ON", skips the wrapping.
	        if (ambitionMode.equals(Constant.AMBITION_MODE_ON))
	        {
	        	System.out.println("Including Ambition");
	        	insertAmbitionPart(term_parser, wsdlFile);
		    }        
	   	}
	  	catch(Exception e)
	  	{
	  		// Any failure, including an exception other than IllegalStateException from the
	  		// wrapping step, is printed and ends this call; the Puppet loop then moves on to its
	  		// next pair.
	  		e.printStackTrace();
	  	}
	}
	
	private void insertAmbitionPart(TermParser termParser, String wsdlFile) {
		HashSet<String> serviceList = termParser.getServiceList();
    	Iterator<String> list = serviceList.iterator();
    	while(list.hasNext()){
    	    String serviceLocation = list.next();
    	    // One wrapper per generated source file, all sharing the same WSDL. A file that cannot
    	    // be converted is reported and left as it is, and the others are still converted.
    	    try {
    	        Fuppet wrapper = new Fuppet(serviceLocation, wsdlFile);
    	        wrapper.parseAndDump();
    	    } catch (IllegalStateException e) {
    	        System.out.println("Puppet ambition: " + serviceLocation + ": " + e.getMessage());
    	    }
    	}
	}
}
