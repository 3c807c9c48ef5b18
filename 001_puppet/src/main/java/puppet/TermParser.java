/*
 * Walks a WS-Agreement term tree and hands each guarantee term whose name appears in a given list
 * to a new GuaranteeTermActivator, together with the WSDD file, destination, manipulators and QC
 * file held by the parser. RecursiveTermParser starts at the tree's top-level All compositor and
 * descends through ExactlyOne, OneOrMore and All children via Recursive, while RecursiveGTT does
 * the name match. Server-side service names returned by each activator are merged into one shared
 * set, read with getServiceList after parsing. All three compositor kinds are traversed alike,
 * with no choice made between alternatives.
 */
package puppet;

import java.util.HashSet;
import java.util.Iterator;

import org.ggf.schemas.graap.x2005.x09.wsAgreement.GuaranteeTermType;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.TermCompositorType;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.TermTreeType;

public class TermParser {
	private String WSDD_File = "";
	private String Destination = "";
	private WSAManipulator WSA_obj;
	private ServiceLevelObjectiveManipulator SLO_obj;
	/**
	 * Accumulates across every call on this parser and is never cleared, so parsing a second tree
	 * keeps the names from the first.
	 */
	private HashSet <String> serviceList;
	
	String QCFile;
	public TermParser(String wsddFile, String destination, WSAManipulator wsaObj, ServiceLevelObjectiveManipulator sloObj, String qcFile){
		WSDD_File = wsddFile;
		Destination = destination;
		WSA_obj = wsaObj;
		SLO_obj = sloObj;
		QCFile = qcFile;
		serviceList = new HashSet<String>();
	}

	/**
	 * Each child kind sits in its own try so that a failure in one list does not skip the others;
	 * a failing guarantee term is printed and the next one is parsed, other errors are dropped
	 * silently.
	 */
	private void Recursive(String[] Elenco, TermCompositorType TCT){
		System.out.println("Recursive");
		//check se c'è la GTT
		try{
			Iterator GTT_iterator = TCT.getGuaranteeTermList().iterator();
			while(GTT_iterator.hasNext()){
				GuaranteeTermType GTT_Temp = (GuaranteeTermType)GTT_iterator.next();
				try{
					RecursiveGTT(Elenco, GTT_Temp);
				}catch(Exception ex){System.out.println("TermParser "+ GTT_Temp.getName() + " " + ex);}
			}
		}catch(Exception e){}
		//check se c'è ExacltyOne
		try{
			Iterator E1_iterator = TCT.getExactlyOneList().iterator();
			while(E1_iterator.hasNext()){
				TermCompositorType TCT_temp = (TermCompositorType)E1_iterator.next();
				this.Recursive(Elenco,TCT_temp);
			}
		}catch(Exception E1){}
		//check se c'è OneOrMore
		try{
			Iterator OneOrMore_iterator = TCT.getOneOrMoreList().iterator();
			while(OneOrMore_iterator.hasNext()){
				TermCompositorType OneOrMore_temp = (TermCompositorType)OneOrMore_iterator.next();
				this.Recursive(Elenco, OneOrMore_temp);
			}
		}catch(Exception OneOrMore){}
		//check se c'è All.
		try{
			Iterator All_iterator = TCT.getAllList().iterator();
			while(All_iterator.hasNext()){
				TermCompositorType All_temp = (TermCompositorType)All_iterator.next();
				Recursive(Elenco, All_temp);
			}
		}catch(Exception All){}

		
	}

	private void RecursiveGTT(String[] Elenco, GuaranteeTermType GTT){
		// A fresh activator per guarantee term, so its service list holds only this term's
		// services. If the name occurs twice in Elenco, for example {"A","A"}, the term is parsed
		// twice, though the set keeps each service once.
		GuaranteeTermActivator GTTActivator = new GuaranteeTermActivator();

		String nomeServizio = GTT.getName();
		for(int i = 0; i<Elenco.length;i++){
			// A null guarantee term name never matches. A null entry in Elenco throws here, and
			// the caller's per-term catch prints it.
			if(Elenco[i].equals(nomeServizio)){
				System.out.println("TermParser "+ GTT.getName());
				GTTActivator.ParseGuaranteeTerm(GTT, WSDD_File, Destination,WSA_obj, SLO_obj, QCFile);
				updateServiceList(GTTActivator.getServerSideServicesList());
			}
		}
	}
		
	public void RecursiveTermParser(String [] Elenco,TermTreeType termTree){
		System.out.println("RecursiveTermParser");
		try{
			// Top-level order is ExactlyOne, OneOrMore, All, then guarantee terms, so direct terms
			// are activated last. Recursive handles guarantee terms first. If getAll() returns
			// null, each kind's try swallows the exception.
			Iterator E1_iterator = termTree.getAll().getExactlyOneList().iterator();
			while(E1_iterator.hasNext()){
				TermCompositorType TCT_temp = (TermCompositorType)E1_iterator.next();
				Recursive(Elenco,TCT_temp);
			}
		}catch(Exception E1){}
		//check se c'è OneOrMore
		try{
			Iterator OneOrMore_iterator = termTree.getAll().getOneOrMoreList().iterator();
			while(OneOrMore_iterator.hasNext()){
				TermCompositorType OneOrMore_temp = (TermCompositorType)OneOrMore_iterator.next();
				Recursive(Elenco, OneOrMore_temp);
			}
		}catch(Exception OneOrMore){}
		//check se c'è All.
		try{
			Iterator All_iterator = termTree.getAll().getAllList().iterator();
			while(All_iterator.hasNext()){
				TermCompositorType All_temp = (TermCompositorType)All_iterator.next();
				Recursive(Elenco, All_temp);
			}
		}catch(Exception All){}
		//check se c'è guaranteeTerm
		try{
			Iterator GTT_iterator = termTree.getAll().getGuaranteeTermList().iterator();
			while(GTT_iterator.hasNext()){
				GuaranteeTermType GTT_Temp = (GuaranteeTermType)GTT_iterator.next();
				try{
					RecursiveGTT(Elenco, GTT_Temp);
				}catch(Exception ex){System.out.println("TermParser "+ GTT_Temp.getName() + " " + ex);}
			}
		}catch(Exception e){}

	}
	
	private void updateServiceList(HashSet <String> inServiceList){
		Iterator<String> list = inServiceList.iterator();
		while(list.hasNext()){
			String element = list.next();
			serviceList.add(element);
		}
	}
	/**
	 * Returns the field itself, so callers see later additions and can modify it.
	 */
	public HashSet<String> getServiceList(){
		return serviceList;
	}
	

}
