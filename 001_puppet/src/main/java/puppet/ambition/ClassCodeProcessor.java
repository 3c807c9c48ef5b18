/*
 * Rewrites the source of a service implementation class so it carries extra code. The WSDL is read
 * to find the binding matching the class name, and one MethodCodeProcessor is made per port-type
 * operation; these rewrite the source in turn. The constructor step then adds declarations, an
 * exception clause and simulator setup from PatternsReader. Last, the whole source is expanded as
 * a StringTemplate, with attributes filled from Messages.
 */
package puppet.ambition;

import com.ibm.wsdl.xml.WSDLReaderImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.PortType;
import javax.wsdl.WSDLException;

import org.antlr.stringtemplate.StringTemplate;

public class ClassCodeProcessor {
	
	private String name; // e' il nome della classe che implementa il service
	private String targetMethodsPrefix; //contiene il nome della parola chiave per evidenziare i metodi dei quali innestare il codice
	private String classPrefix;
	private String WSDLPath;
	private PatternsReader ambitionPatterns;
	private AmbitionVariableWrapper ambitionVarWrapper;
	
	public ClassCodeProcessor(String className, String WSDLPath, String targetMethodsPrefix) {
		this.name = className;
		this.WSDLPath= WSDLPath;
		this.targetMethodsPrefix = targetMethodsPrefix;
		this.ambitionPatterns = new PatternsReader();
		this.ambitionVarWrapper = new AmbitionVariableWrapper();
	}

	/**
	 * Uses "public" as the target methods prefix given to every MethodCodeProcessor.
	 */
	public ClassCodeProcessor(String className, String WSDLPath) {
		this(className, WSDLPath, "public");
	}

	
	/**
	 * Builds the method list from the WSDL alone. A WSDL read failure becomes an
	 * IllegalStateException. No matching binding gives an empty list, which leaves parseClass with
	 * only the constructor step.
	 */
	public ArrayList<MethodCodeProcessor> extractMethodsNameOnly(String code) {
		WSDLReaderImpl wsdlService= new WSDLReaderImpl();
		Definition wsdlDocument= null;
		new TypeConverter();
		try {
			wsdlDocument = wsdlService.readWSDL(WSDLPath);
		} catch (WSDLException e) {
		
			throw new IllegalStateException("Cannot read WSDL " + WSDLPath, e);
		}
		
		
		ArrayList<MethodCodeProcessor> methodList = new ArrayList<MethodCodeProcessor>();
		
		boolean foundIt=false;

		//la pattern e' del tipo **NomeBinding**Binding, quindi bisogna ribattezzare il  nome della classe del Service a questo posto!!! 
		String bindingName=this.name.replaceFirst("BindingImpl", "Binding");
		// E.g. class "FooBindingImpl" gives "FooBinding", compared case-insensitively with each
		// binding's local name.
		System.out.println(this.name+"-->"+bindingName);
		
		Binding bindingEntry=null;
		Iterator bindings=wsdlDocument.getBindings().values().iterator();
		// Stops at the first match, so a true foundIt means bindingEntry holds that binding.
		while(bindings.hasNext() && !foundIt){
			bindingEntry=(Binding)bindings.next();
			foundIt=bindingEntry.getQName().getLocalPart().equalsIgnoreCase(bindingName);
		}
		
			if(foundIt){
				PortType portTypeEntry=bindingEntry.getPortType();
				
				//-------------------cercando l'operation
				System.out.println("Port Name --> "+portTypeEntry.getQName().getLocalPart());
				
				List operationList=portTypeEntry.getOperations();
				Iterator it= operationList.iterator();
				while(it.hasNext()){
					Operation operation=(Operation)it.next();
					String methodName=operation.getName();
					System.out.println("Operation Name --> "+methodName);
					methodList.add(new MethodCodeProcessor(methodName, this.targetMethodsPrefix));
				}
				
				return methodList;
			} else{//non ho trovato nulla per questa operazione, quindi bailaway
				return methodList;
		}	

	}
	
	/**
	 * If an explicit no-argument constructor matches, its opening brace is dropped and the
	 * exception statements plus a new brace are appended. The declaration items go just before the
	 * constructor and the simulator instantiation code just after its brace. Otherwise a
	 * constructor holding that code is inserted right after the class header. With neither match
	 * the source is kept as is, but the template pass still runs.
	 */
	private String constructorProcessor(String code) {
		String localCode =code;
		String constructorRegExpr = "public " + this.name + "\\s*\\(\\s*\\)\\s*\\{";
		Pattern constructorPattern = Pattern.compile(constructorRegExpr, Pattern.MULTILINE); 
		Matcher constructorDefinitionMatcher = constructorPattern.matcher(code);
		if(constructorDefinitionMatcher.find()) {

			String constructorDefinitionString = constructorDefinitionMatcher.group();
			// Removes the trailing "{" so the throws clause can come before a fresh brace.
			constructorDefinitionString = constructorDefinitionString.substring(0, constructorDefinitionString.length()-1);
			constructorDefinitionString += this.ambitionPatterns.getExceptionStatements();
			constructorDefinitionString += " {";
			
			int start = constructorDefinitionMatcher.start();
			int offset = constructorDefinitionMatcher.end();
			
			String tempBuffer = this.ambitionPatterns.getDeclarationItems() + constructorDefinitionString;
			tempBuffer += this.ambitionPatterns.getSimulatorInstantiationCode();

			localCode = exchangePortion(code, start, offset, tempBuffer);
		} else {
			
			//Se c'è solo il costruttore di default (non esplicito) bisogna metterci dentro tutto se no addio!!!
			String classRegExpr = "public class " + this.name + "[^{]*\\{";
			// The [^{]* part lets extends and implements clauses sit between the name and the
			// brace.
			Pattern classPattern = Pattern.compile(classRegExpr, Pattern.MULTILINE); 
			Matcher classDefinitionMatcher = classPattern.matcher(code);
			if(classDefinitionMatcher.find()) {

				String classDefinitionString = classDefinitionMatcher.group();
				
				int start = classDefinitionMatcher.start();
				int offset = classDefinitionMatcher.end();
				
				String tempBuffer = classDefinitionString + this.ambitionPatterns.getDeclarationItems();
				
				
				tempBuffer += "\n public " + this.name + "()";
				tempBuffer += this.ambitionPatterns.getExceptionStatements();
				tempBuffer += " { " + this.ambitionPatterns.getSimulatorInstantiationCode();
				tempBuffer += "}";

				localCode = exchangePortion(code, start, offset, tempBuffer);
		}
		
		}
		
		// Expands the entire source, not only the inserted parts.
		StringTemplate templateParser= new StringTemplate(localCode);
		templateParser.setAttribute("ambitionPrefix", this.ambitionVarWrapper.getAmbitionPrefix());
		templateParser.setAttribute("WSDLUrl", Messages.WSDL_URL_MESSAGE);
		templateParser.setAttribute("WSDLService", Messages.WSDL_SERVICE_MESSAGE);
		templateParser.setAttribute("WSDLPort", Messages.WSDL_PORT_MESSAGE);
		templateParser.setAttribute("solverHost", Messages.SOLVER_HOST_MESSAGE);
		templateParser.setAttribute("solverPort", Messages.SOLVER_PORT_MESSAGE);
		templateParser.setAttribute("SSMSchemaInstance", Messages.SSM_SCHEMA_INSTANCE_URL_MESSAGE);
		templateParser.setAttribute("LoggerName", Messages.LOGGER_HOST_MESSAGE);
		localCode=templateParser.toString();
		
		return localCode;
	}

	/**
	 * Method rewrites run first, each on the previous one's output. constructorProcessor comes
	 * last, so its template pass covers all text the method processors added.
	 */
	public String parseClass(String code){//stringa non a pezzi!!!
		String localCode = code;
		ArrayList<MethodCodeProcessor> methodsList = extractMethodsNameOnly(localCode);
		
		for(int i = 0; i < methodsList.size(); i++){
			MethodCodeProcessor current = methodsList.get(i);
			localCode = current.parseCode(localCode);	
		
		}
		
		localCode = this.constructorProcessor(localCode);	
		
		return localCode;
	}

	/**
	 * Replaces characters from beginRegion up to but not including endRegion, e.g. "abcdef", 1, 3,
	 * "X" gives "aXdef".
	 */
	private String exchangePortion(String originalString, int beginRegion, int endRegion, String newString) {
		int originalStringLength = originalString.length();
		
		String exchangedString = originalString.substring(0, beginRegion) +
									newString + originalString.substring(endRegion, originalStringLength);
		
		return exchangedString;
	}


}
