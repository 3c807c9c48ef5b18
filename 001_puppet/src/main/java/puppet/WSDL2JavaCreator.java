package puppet;

import java.util.Vector;

import org.apache.axis.utils.CLOption;
import org.apache.axis.wsdl.WSDL2Java;
import org.apache.axis.wsdl.gen.Parser;

public class WSDL2JavaCreator extends WSDL2Java {
	
	 private Vector<CLOption> opts;
		
	 public WSDL2JavaCreator(String destination) {
         /*create the vector of options*/
         createStandardOptions(destination);
	 }

	/**
	 * These are the standard WSDL2Java options: s for server-side code, S true to deploy
	 * skeletons, o for the output directory.
	 */
	private void createStandardOptions(String OutputPath) {
	
		CLOption option;
		opts = new Vector<CLOption>();
	
		option = new CLOption('s');
		opts.add(option);
	
		option = new CLOption('S');
		option.addArgument("true");
		opts.add(option);
		
		option = new CLOption('o');
		option.addArgument(OutputPath);
		opts.add(option);
	}

	/**
	 * Runs the generator on the passed in wsdl file.
	 * @param wsdl URL or the path to a wsdl file
	 */
	 public void createAStub(String wsdl){
		 
		 for(int i = 0; i < opts.size(); i++)
		 this.parseOption(opts.get(i));
		 
		 Parser wsdlParser = getParser();
		 
		 try {
			 	wsdlParser.run(wsdl);
		 }catch (Exception e) {
			 	throw new RuntimeException("Could not generate classes from " + wsdl, e);
		 }
	 }
	
	
}
