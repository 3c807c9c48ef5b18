/*
 * Rewrites the generated Java sources of the services named in one WS-Agreement guarantee term.
 * ParseGuaranteeTerm maps each service in the term's scope to its implementing class through the
 * WSDD file and reads that class's source from the destination folder. It fills the StringTemplate
 * slots static, import and code (and WL_Function when a scope lists no methods) from the
 * qualifying condition and the service level objective, then writes the result back. The paths
 * written in the per-method branch are gathered in servicesList, which is cleared at the start of
 * each call.
 */
package puppet;

import it.cnr.isti.setest0.mappedQC.MappedQCDocument;
import it.cnr.isti.setest0.puppetSLO.PuppetSLODocument;
import it.cnr.isti.setest0.puppetScope.PuppetScopeDocument;

import java.io.File;
import java.util.HashSet;
import java.util.Vector;

import org.antlr.stringtemplate.StringTemplate;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.GuaranteeTermType;

public class GuaranteeTermActivator {

	/**
	 * A HashSet, so a service whose scope lists several methods is recorded only once.
	 */
	private HashSet<String> servicesList = new HashSet<String>();

	/**
	 * 
	 * @param GTT : GuaranteeTermType
	 * @param WSDD_File : the WSDD file path
	 * @param Destination : the destination folder where Puppets will be generated
	 * @param WSA_obj : Object that manipulate the WS-SLA file
	 * @param SLO_obj : Object that manipulate the ServiceLevelObjective
	 * @param QCFile : this file describes a data structure that maps each value of QC with its value.
	 */
	public void ParseGuaranteeTerm(GuaranteeTermType GTT, String WSDD_File,
			String Destination, WSAManipulator WSA_obj,
			ServiceLevelObjectiveManipulator SLO_obj, String QCFile) {

		System.out.println("GuaranteeTermActivator: ParseGuaranteeTerm");
		String[] ListaServizi = null;
		ServiceScopeManipulator Scope_obj = new ServiceScopeManipulator();
		Vector ListaServiziMappati = null;
		String TipoObligated = "";
		ServiceObj Servizio = null;
		Support Obj_support = new Support();
		String Java = "";
		String MQC = "";
		String SLO = "";
		MappedQCDocument mappedQCDoc = null;
		PuppetSLODocument SLODoc = null;
		// Lista_static and Lista_import live outside the service loop, and the per-method branch
		// appends to them, so their text carries over to every later method and service in the
		// call; for example, two methods under a Reliability objective append the Reliability
		// static block twice.
		String Lista_static = "";
		String Lista_import = "";

		String WL_function = "";

		StringTemplate QCStrTempl = null;
		StringTemplate Java_templ = null;
		File QCMappedFile = null;

		servicesList.clear();

		// 1. Identify all service names in the GuaranteeTerm scope
		ListaServizi = Scope_obj.getListServiceScope(GTT);

		// 2. Parse the WSDD file: for each service name in the list
		// obtained at the previous point I need to find the class name
		// (fully qualified) that implements the service.
		ListaServiziMappati = WSDD_Parser.Parse_WSDD(WSDD_File, ListaServizi);

		try {
			// If the obligated party cannot be read, the error is printed and TipoObligated stays
			// "", which the SLO mapping then receives.
			TipoObligated = GTT.getObligated().toString();
		} catch (Exception e) {
			System.out.println(e);
		}

		for (int conta = 0; conta < ListaServiziMappati.size(); conta++) {

			Servizio = (ServiceObj) ListaServiziMappati.elementAt(conta);
			String[] ListaMetodi = Scope_obj.getMethods(Servizio
					.getNameService(), GTT);
			Java = Obj_support.GetJavaSource(Destination
					+ Servizio.getMappedService());

			PuppetScopeDocument.PuppetScope ScopeDoc = Scope_obj
					.GetPuppetScope(Servizio.getNameService(), GTT);

			if (ListaMetodi.length != 0){
				for (int k = 0; k < ListaMetodi.length; k++) {
					// Java is passed back in unrendered, so each method's preparation builds on
					// the text left by the earlier ones, and each pass writes the file with all
					// the methods prepared so far.
					Java = Obj_support.PrepareJavaSource(Java, ListaMetodi[k]);

					if (GTT.getQualifyingCondition() != null)
						MQC = WSA_obj.getQualifyingCondition(GTT);
					else
						MQC = "";

					SLODoc = SLO_obj.getServiceLevelObjective(GTT);
					SLO = SLO_obj.MapServiceLevelObjective(SLODoc
							.getPuppetSLO(), TipoObligated, ScopeDoc);

					if (SLODoc.getPuppetSLO().getReliability() != null) {
						Lista_static += SLO_obj.getSLOStatic("Reliability");
						Lista_import += SLO_obj.getSLOImport("Reliability");
					}			

					if (SLODoc.getPuppetSLO().getLatency() != null) {
						Lista_import += SLO_obj.getSLOImport("Latency");	
					}			

					if (SLODoc.getPuppetSLO().getWorkLoad() != null) {
						Lista_static += SLO_obj.getSLOStatic("WorkLoad");
						Lista_import += SLO_obj.getSLOImport("WorkLoad");
						WL_function = SLO_obj.getWorkLoad_Function(SLODoc
								.getPuppetSLO(), TipoObligated, ScopeDoc);
					}

					try {
						QCMappedFile = new File(QCFile);
						mappedQCDoc = MappedQCDocument.Factory
								.parse(QCMappedFile);

						// Without a qualifying condition the wrapper is just "$code$", so the SLO
						// code is emitted unguarded; otherwise the mapped QC init template wraps
						// it, with the condition bound to Expr.
						if (GTT.getQualifyingCondition() != null)
							QCStrTempl = new StringTemplate(mappedQCDoc
									.getMappedQC().getInit());
						else
							QCStrTempl = new StringTemplate("$code$");

						QCStrTempl.setAttribute("Expr", MQC);
						QCStrTempl.setAttribute("code", SLO);

						Java_templ = new StringTemplate(Java);
						Java_templ.setAttribute("static", Lista_static);
						Java_templ.setAttribute("import", Lista_import);
						Java_templ.setAttribute("code", QCStrTempl.toString());

						Obj_support.PutJavaSource(Destination
								+ Servizio.getMappedService(), Java_templ
								.toString());

						servicesList.add(Destination
								+ Servizio.getMappedService());

					} catch (Exception e) {
						// A failure while reading the QC mapping, rendering or writing is printed
						// and skips only this method, and the loop goes on.
						System.out.println("Parse_Wsa: wsa_parser " + e);
					}
				}
			}
			else {

				// A scope entry with no methods is handled as a workload: its static and import
				// text replaces the lists instead of being appended, WL_Function is filled,
				// nothing is bound to code, and the file is not added to servicesList.
				Java = Obj_support.PrepareWorkLoadJavaSource(Java);
				if (GTT.getQualifyingCondition() != null)
					MQC = WSA_obj.getQualifyingCondition(GTT);
				else
					MQC = "";

				SLODoc = SLO_obj.getServiceLevelObjective(GTT);

				if (SLODoc.getPuppetSLO().getWorkLoad() != null) {
					Lista_static = SLO_obj.getSLOStatic("WorkLoad");
					Lista_import = SLO_obj.getSLOImport("WorkLoad");
					WL_function = SLO_obj.getWorkLoad_Function(SLODoc
							.getPuppetSLO(), TipoObligated, ScopeDoc);
				}

				try {
					QCMappedFile = new File(QCFile);
					mappedQCDoc = MappedQCDocument.Factory.parse(QCMappedFile);

					if (GTT.getQualifyingCondition() != null)
						QCStrTempl = new StringTemplate(mappedQCDoc
								.getMappedQC().getInit());
					else
						QCStrTempl = new StringTemplate("$code$");

					QCStrTempl.setAttribute("Expr", MQC);

					Java_templ = new StringTemplate(Java);
					Java_templ.setAttribute("WL_Function", WL_function);
					Java_templ.setAttribute("static", Lista_static);
					Java_templ.setAttribute("import", Lista_import);
					Java_templ.setAttribute("code", QCStrTempl.toString());

					Obj_support.PutJavaSource(Destination
							+ Servizio.getMappedService(), Java_templ
							.toString());
				} catch (Exception e) {

					System.out.println("Parse_Wsa: wsa_parser " + e);
				}
			}
		}
    }
	
	public HashSet<String> getServerSideServicesList(){
		// Returns the live set, not a copy, so a later ParseGuaranteeTerm call clears and refills
		// what a caller holds.
		return servicesList;
	}
}
