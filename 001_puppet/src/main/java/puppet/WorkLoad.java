/*
 * Builds workload text for a service consumer. It fills string templates taken from the mapped SLO
 * with values from the puppet SLO and with the scope's target service and method. Poisson and
 * Gaussian sections are handled independently, so when both are present their expanded templates
 * are joined, Poisson first.
 */
package puppet;

import it.cnr.isti.setest0.mappedSLO.MappedSLODocument;
import it.cnr.isti.setest0.puppetSLO.PuppetSLODocument;
import it.cnr.isti.setest0.puppetScope.PuppetScopeDocument;

import org.antlr.stringtemplate.StringTemplate;

public class WorkLoad {

	public WorkLoad() {
	}
	
	public String prepareWorkLoad(PuppetSLODocument.PuppetSLO puppet1, String TipoObligated, PuppetScopeDocument.PuppetScope puppetScope,MappedSLODocument puppet_slomapped) {
	String StringReady ="";
	System.out.println("prepareWorkload");
	// Any other obligated type, or a missing workload, returns an empty string.
	if (TipoObligated.equals("ServiceConsumer") && puppet1.getWorkLoad()!=null) {
		String Finestra ="";
		String num_connessioni ="";
		String WorkLoad_string ="";
		StringTemplate WorkLoad_string_templ=null;
		
		// These reads sit outside the try, so a failure here reaches the caller instead of being
		// printed.
		String Method = puppetScope.getWorkLoadTarget().getMethod();
		String Service =puppetScope.getWorkLoadTarget().getService();
		
		// An exception is printed and stops the work, and whatever text was already appended is
		// still returned.
		try {
			System.out.println("------------------------------------------------");
			System.out.println("Workload");
			if (puppet1.getWorkLoad().getDistribution().getPoisson()!=null) {
				
				// Only the Poisson template gets an intensity attribute; the Gaussian one receives
				// connections, window, service and method.
				String intensity = puppet1.getWorkLoad().getDistribution().getPoisson().getIntensity().toString();
				Finestra = puppet1.getWorkLoad().getWorkloadWindow().toString();
				num_connessioni = puppet1.getWorkLoad().getWorkloadConnection().toString();
				WorkLoad_string = puppet_slomapped.getMappedSLO().getWorkLoad().getDistribution().getPoisson();
				WorkLoad_string_templ = new StringTemplate(WorkLoad_string);
				
				WorkLoad_string_templ.setAttribute("WLConnection",num_connessioni);
				WorkLoad_string_templ.setAttribute("WLWindow",Finestra);
				WorkLoad_string_templ.setAttribute("intensity",intensity);
				WorkLoad_string_templ.setAttribute("Service",Service);
				WorkLoad_string_templ.setAttribute("Method",Method);
					
				StringReady=StringReady+WorkLoad_string_templ.toString();
				
			}
			if (puppet1.getWorkLoad().getDistribution().getGaussian()!=null) {
				
				Finestra = puppet1.getWorkLoad().getWorkloadWindow().toString();
				num_connessioni = puppet1.getWorkLoad().getWorkloadConnection().toString();
				WorkLoad_string = puppet_slomapped.getMappedSLO().getWorkLoad().getDistribution().getGaussian();
				WorkLoad_string_templ = new StringTemplate(WorkLoad_string);
				
				WorkLoad_string_templ.setAttribute("WLConnection",num_connessioni);
				WorkLoad_string_templ.setAttribute("WLWindow",Finestra);
				WorkLoad_string_templ.setAttribute("Service",Service);
				WorkLoad_string_templ.setAttribute("Method",Method);
				
				
				StringReady=StringReady+WorkLoad_string_templ.toString();
			}
			
		}
		catch(Exception e){System.out.println("workload"+e);}
		
		
	}

	return StringReady;
	}
}
