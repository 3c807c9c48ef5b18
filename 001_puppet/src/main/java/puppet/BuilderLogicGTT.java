package puppet;

import it.cnr.isti.setest0.trueGTList.TrueGTListDocument;

import java.io.File;
import java.io.IOException;

import org.apache.xmlbeans.XmlException;

/**
 * Loads the names of the GuaranteeTerm items marked true from an XML file, and hands them out as
 * an array.
 */
public class BuilderLogicGTT {

     private String[] Elenco = null;
     private String filename;
     /**
      * Set the Scenario for the WS-SLA representation
      */
     private void setScenario(){    	 
    	 TrueGTListDocument trueGTList = null; 
	 	 File gtListFile = null;
	 	 try
	   	 {		      
	 	        gtListFile = new File(filename);
	   	        trueGTList = TrueGTListDocument.Factory.parse(gtListFile);	     
	   	 }
	     catch(XmlException e)
	     {
	        System.out.println("Support:AgreementOfferDocument "+e);
	     }
	   	 catch(IOException e)
	   	 {
	         System.out.println("Support:AgreementOfferDocument "+e);
	   	 }
	    
	   	// A parse or read error above is only printed. The list is then left empty.
	   	if (trueGTList == null || trueGTList.getTrueGTList() == null)
	   	{
	   		Elenco = new String[0];
	   		return;
	   	}
	   	TrueGTListDocument.TrueGTList gtList = trueGTList.getTrueGTList();
         Elenco = gtList.getGTItemNameArray();
     }	
	
     /**
      * Set a fixed Scenario for the WS-SLA representation with all the items.
      */
     private void setScenarioWithAll()
     {
     	// The fixed lists replace whatever setScenario loaded; the constructor only calls
     	// setScenario.
     	Elenco = new String [7];
     	Elenco[0] = "AnalgesicCriticalPatient";
     	Elenco[1] = "PenicillinCriticalPatient";
     	Elenco[2] = "WorkLoad";
     	Elenco[3] = "CentralizedDataArchive";
     	Elenco[4] = "SimplePatient";
     	Elenco[5] = "DefaultCriticalPatient";
     	Elenco[6] = "TestGT";

     }
     
     /**
      * Set a fixed Scenario for the WS-SLA representation without the penicillin item.
      */
     private void setScenarioWithoutPenicillin()
     {
    	Elenco = new String[5];
    	Elenco[0] = "AnalgesicCriticalPatient";
    	Elenco[1] = "WorkLoad";
    	Elenco[2] = "CentralizedDataArchive";
    	Elenco[3] = "SimplePatient";
    	Elenco[4] = "DefaultCriticalPatient";
     
     }
     
     /**
      * Constructor
      */
     public BuilderLogicGTT(String file){
    	 filename = file;
    	 setScenario();
     }
     
    /**
     * Returns the internal array itself, so a caller that changes it changes this object's list.
     */
    public String[] GetElenco()
    {
    	return Elenco;
    }
}
