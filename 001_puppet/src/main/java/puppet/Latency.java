/*
 * Builds the latency-simulation code for a service level objective when the service provider is
 * the obligated party. The mapped SLO document supplies a StringTemplate text for Poisson or
 * Gaussian latency, and the objective's latency value, plus the intensity for Poisson, is bound
 * into it. The result is "" for any other obligated party, for a missing latency, or for a
 * distribution that is neither.
 */
package puppet;

import it.cnr.isti.setest0.mappedSLO.MappedSLODocument;
import it.cnr.isti.setest0.puppetSLO.PuppetSLODocument;

import org.antlr.stringtemplate.StringTemplate;

public class Latency {

    public String prepareLatency(PuppetSLODocument.PuppetSLO puppet1, String TipoObligated, MappedSLODocument puppet_slomapped){
  	  
    	String StringReady = "";

    	  // The comparison is exact and case-sensitive; for example, "serviceProvider" yields "".
    	  if(TipoObligated.equals("ServiceProvider") && puppet1.getLatency()!= null)
      	 {
      		 System.out.println("------------------------------------------------");
      		 System.out.println("Latency");
      		 String Latency = puppet1.getLatency().getValue().toString();
      		 String intensity = "";
      		 String Latency_string = "";
      		 
      		 // Any exception is reported, and whatever was built so far (normally "") is
      		 // returned.
      		 try
             {
                  // Poisson is checked first, so if both distributions are present only the
                  // Poisson template is used; the Gaussian template never receives an intensity.
                  if (puppet1.getLatency().getDistribution().getPoisson()!= null){
                	 intensity = puppet1.getLatency().getDistribution().getPoisson().getIntensity().toString();
                	 Latency_string = puppet_slomapped.getMappedSLO().getLatency().getDistribution().getPoisson();
                	 
                	 StringTemplate Latency_string_templ = new StringTemplate(Latency_string);
                	 Latency_string_templ.setAttribute("Value", Latency);
                	 Latency_string_templ.setAttribute("intensity", intensity);
                	 StringReady += Latency_string_templ.toString();
                  }
                  else
                  {
                      if (puppet1.getLatency().getDistribution().getGaussian()!= null)
                      {
                      	 Latency_string = puppet_slomapped.getMappedSLO().getLatency().getDistribution().getGaussian();
                      	 
                      	 StringTemplate Latency_string_templ = new StringTemplate(Latency_string);
                    	 Latency_string_templ.setAttribute("Value", Latency);                    	 
                    	 StringReady += Latency_string_templ.toString();
                      }
                  }
      	     } catch (Exception e){
      	    	 System.err.println("Latency code not generated: " + e);
      	    	 e.printStackTrace();
      	     }
   	 }
    	  
   	   return StringReady;
      
      }

}
