package puppet.ambition;

import info.frantzen.testing.ssmsimulator.ssm.InteractionVariable;
import info.frantzen.testing.ssmsimulator.types.ComplexType;
import info.frantzen.testing.ssmsimulator.types.Type;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.antlr.stringtemplate.StringTemplate;

/**
  * @name: MethodCodeProcessor
  * @description: this class provides the functionality for locating the method's definition
  * The method needs be specified when instantiating the class by providing the method's name
  */
public class MethodCodeProcessor {

	private String name; //Holds the method name
	private String methodType; //Holds the method returntype
	private AmbitionVariableWrapper ambitionVarWrapper; //Used for generating wrapped variables for locating ambition terms
	private PatternsReader patterns; // Provides the code patterns that are used for generating and parsing the code
	private String methodPrefix;
	private ArrayList<InteractionVariable> parametersList;
	// What follows the parameter list of a definition, and not of a call: an optional throws
	// clause and the opening brace of the body.
	private static final String DEFINITION_END = "\\s*(throws[^{;]*)?[{]";
	
	
	/**
	 * @name: MethodCodeProcessor
	 * @description: The constructor initializes most object members, reads also the collection of patterns 
	 * that are used for parsing the method's code.
	 * @param methodName: specifies exactly which method shall be located and modified
	 * @param methodPrefix: methods whose matched definition contains this prefix are left unchanged
	 */
	public MethodCodeProcessor ( String methodName, String methodPrefix ) {
		
		this.methodPrefix = methodPrefix;
		// Stays "void" until parseCode reads the type from the code.
		this.methodType = "void";
		this.parametersList = new ArrayList<InteractionVariable> ();
		
		this.ambitionVarWrapper = new AmbitionVariableWrapper();
		this.patterns = new PatternsReader();
		this.name = methodName;
		
	}
	
	/**
	 * @name: MethodCodeProcessor
	 * @description: The constructor initializes most object members, reads also the collection of patterns 
	 * that are used for parsing the method's code. The method prefix defaults to "public".
	 * @param methodName: specifies exactly which method shall be located and modified
	 */
	public MethodCodeProcessor ( String methodName ) {
		
		this( methodName, "public" );
			
	}
	
	
	/**
	 * @name: getAmbitionInvocationCode
	 * @description: generates code that is inserted at the start of the method's body,
	 * right after its opening brace.
	 * @param parameter: Ambition parameters are transformed into typeinstances, these instances
	 * are then associated with another in an interactionvaluation
	 * @return: returns the new code for inter-active communication with Ambition
	 */
	private String getAmbitionInvocationCode ( ArrayList<InteractionVariable> parametersList ) {
		
		String generatedCode = patterns.getMessageSelectionCode( isMethodVoid() ); // contains the newly generated source code
		
		for ( int i = 0; i < parametersList.size(); i++ ) {
			
			InteractionVariable var = parametersList.get( i );
			
			generatedCode += "\n\n /* Generated Parameter " + i +"\n */ \n";
			// Each generated block takes the next element of the iterator, so parameters are
			// consumed in list order.
			generatedCode += "$ambitionPrefix$var = " +
					"(info.frantzen.testing.ssmsimulator.ssm.InteractionVariable) $ambitionPrefix$it.next();";
			
			if ( var.getType() instanceof ComplexType ) {
				
				Object [][] fields = ( ( ComplexType ) var.getType() ).getFields();
				generatedCode += " Object [] $ambitionPrefix$parameterValues" + i + " = new Object [" + fields.length + "]; ";
				for ( int index = 0; index < fields.length; index++ ) {
					// For every field, the identifier of the Type in fields[i][1] names the
					// Instance class that wraps it and fields[i][0] names the method called on
					// the parameter to read it.
					generatedCode += "$ambitionPrefix$parameterValues" + i + "[" + index + "] = "+
							"new info.frantzen.testing.ssmsimulator.types." +
							( ( Type ) fields[ index ][ 1 ] ).getTypeIdentifier() + "Instance(" + var.getName() + "." +
							fields[ index ][ 0 ] + "());";
					
				}
				// A parameter named "order" yields a local "orderInstance", which the valuation
				// call below refers to.
				generatedCode += "info.frantzen.testing.ssmsimulator.types.TypeInstance " + var.getName() + "Instance" + " = " +
						"new info.frantzen.testing.ssmsimulator.types." + var.getType().getTypeIdentifier() +
						"Instance( $ambitionPrefix$parameterValues" + i + " ); \n";
				
			} else {
				
				generatedCode += "info.frantzen.testing.ssmsimulator.types.TypeInstance " + var.getName() + "Instance" + " = " +
							"new info.frantzen.testing.ssmsimulator.types." + var.getType().getTypeIdentifier() +
							"Instance(" + var.getName() + "); \n";
				
			}
			generatedCode += "$ambitionPrefix$valuation.addSingleValuation($ambitionPrefix$var.getName(), " +
							var.getName() + "Instance); \n";
						
		}
		
		if ( isMethodVoid() ) {
			// if there is no reutn value in the method than issue a void call on the simulator
			generatedCode += patterns.getSimulatorInvocationCode(); 
		} else {				
			// otherwise carry out a simple returntype cast or detailed object cast
			TypeConverter converter = new TypeConverter();
			if ( !converter.isAnAmbitionComplexType( methodType ) ) {
				// generate code for simple types first-way
				generatedCode += patterns.getSimulatorInvocationCode( methodType );
					
			} else {
				// generate code for complex types the hard way
				generatedCode += castComplexType( methodType );
			}
			
		}
		// generate unique ambition variable name (attach "variable suffix" to every variable) 
		StringTemplate templateParser = new StringTemplate( generatedCode ); // set template containing the ambition code
		// Every $ambitionPrefix$ marker becomes the wrapper's prefix and $operationName$ becomes
		// the method name.
		templateParser.setAttribute( "ambitionPrefix", ambitionVarWrapper.getAmbitionPrefix() );
		templateParser.setAttribute( "operationName", this.name);
		generatedCode = templateParser.toString(); // exchange template variable through a unique variable		
		
		generatedCode = "/* Code Generated for Integration with Ambition \n */ \n" +  generatedCode;
		
		return generatedCode;
		
	}
	
	private String castComplexType ( String inputType ) {
		
		String castingString = patterns.getSimulatorInvocationCodeComplexTypes();
		
		try {
			// The type name must be resolvable by Class.forName, i.e. fully qualified and visible
			// to this class loader.
			Class <?> genericClass = Class.forName( inputType );
			Constructor [] constructorList = genericClass.getConstructors();
			
			// initialise constructor parameter types
			Class [] constructorArgumentsTypes = new Class[0];
			
			// Find the greatest constructor and assign it's parameter types to the constructorArgumentsTypes variable 
			for ( int index = 0; index < constructorList.length; index++ ) {
				// The strict comparison keeps the first constructor with the most parameters, in
				// the order getConstructors returns them.
				if ( constructorArgumentsTypes.length < constructorList[ index ].getParameterTypes().length ) {
					constructorArgumentsTypes = constructorList[ index ].getParameterTypes();
					System.out.println( genericClass.getName() + " Changed at " + constructorArgumentsTypes.length + " -----------------------------");
				}
			}
			
			// The return value's toString() is split on commas and piece i becomes argument i of
			// that constructor, so its text must list the values in constructor order.
			castingString += " String [] $ambitionPrefix$arrayRepresentation = " +
							 "$ambitionPrefix$returnInstance.toString().split(\",\");";
			castingString += " $ambitionPrefix$" + patterns.getReturnValueVarName() + " = new " + inputType + "(";

			for ( int index = 0; index < constructorArgumentsTypes.length - 1; index++ ) {
				System.out.println( "+++++++++++ " + index + ") Arg: arg" + index + " Type: " +	constructorArgumentsTypes[index].getName() + "++++++++++" );
				String castedStatement = this.patterns.castStatement(
												"$ambitionPrefix$arrayRepresentation[" + index + "]",
												constructorArgumentsTypes[ index ].getName()
										 );
				
				castingString += castedStatement + ",";
				
			}
			// The last argument is appended without a trailing comma; with three parameters the
			// list reads arg0, arg1, arg2.
			if ( constructorArgumentsTypes.length > 0 ) {
				
				String lastIndex = Integer.toString( constructorArgumentsTypes.length - 1 );
				castingString += this.patterns.castStatement(
										"$ambitionPrefix$arrayRepresentation[" + lastIndex + "]",
										constructorArgumentsTypes[ constructorArgumentsTypes.length - 1 ].getName()
								 );
			}
			castingString += ");";
			castingString += "\n /* Now send the returnValue back to the calling service. That's it.*/ \n";
			
			
			
		} catch (ClassNotFoundException e1) {
			throw new IllegalStateException("Cannot load type " + inputType, e1);
		}
		return castingString;
		
	}
	
	/**
	 * @name: extractParametersList
	 * @description: extracts a list of the parameters of a methods.
	 * @param code
	 * @return returns list of the parameters of the method found in the supplied code
	 */
	private ArrayList<InteractionVariable> extractParametersList ( String code ) {
		
		ArrayList<InteractionVariable> methodParametersList = new ArrayList<InteractionVariable>();
		String methodRegExpr = name + "\\s*[(][^)]*[)](?=" + DEFINITION_END + ")"; // define regular expression for locating the method definition
		
		Pattern methodPattern = Pattern.compile( methodRegExpr, Pattern.MULTILINE ); // compile regular expression
		Matcher methodDefinitionMatcher = methodPattern.matcher( code ); // match regular expression on supplied code
		TypeConverter converter = new TypeConverter();
		
		// Every definition of the name, i.e. parentheses followed by an opening brace or a throws
		// clause, adds its parameters to the same list, in order of appearance.
		while ( methodDefinitionMatcher.find() ) {
			String methodDefinitionString = methodDefinitionMatcher.group();
			
			// Splitting "add(int a, String b)" gives "add" and "int a, String b"; trailing empty
			// parts are dropped, so "add()" gives one part and adds no parameters.
			String [] tempBuffer = methodDefinitionString.split("\\s*[()]\\s*"); // split method definition into the parameter part
			if ( tempBuffer.length == 2 ) { // if there was found a method, then tempBuffer must only contain two parts
				// 1st: method name, 2rd: parameter list
				String methodSignatureString = tempBuffer[1]; // set string representation of the method signature

				tempBuffer = methodSignatureString.split( "\\s*[,]\\s*" );
				for ( int i=0; i < tempBuffer.length; i++ ) { // split the signature in a parameter list, separated by comma
					
					
					// Each parameter is expected as "type name"; "int a" gives type "int" and name
					// "a".
					String [] methodParameter= tempBuffer[i].split( "\\s+" ); // split each parameter up between white spaces
					// method parameter: 1st: part parameter-type, 2nd: part parameter name
		
					InteractionVariable var = new InteractionVariable(
								methodParameter[ 1 ], 
								converter.getConvertedAmbitionType( methodParameter[ 0 ] ) 
							);
					methodParametersList.add( var );
					
					
				}

			}
		}
		
		return methodParametersList;
		
	}
	
	/**
	 * @name: getAmbitionReturnCode
	 * @description: in order for Ambition to be notified about the method of an inactive
	 * interaction term then Ambition must be notified that there has been performed a return to
	 * the method call that was at some other place declared to be an inactive interaction term.
	 * Therefore every return statement is replaced by the generated return code.
	 * @return: returns the generated return code for integration with Ambition
	 */
	private String getAmbitionReturnCode() {
		
		String generatedCode = patterns.getReturnCode(); // contains the newly generated source code
		
		StringTemplate templateParser = new StringTemplate( generatedCode ); // set template containing the ambition code
		templateParser.setAttribute( "ambitionPrefix", ambitionVarWrapper.getAmbitionPrefix() );
		generatedCode = templateParser.toString(); // exchange template variable through a unique variable
		
		return generatedCode;
		
	}
	
	/**
	 * @name: isMethodVoid()
	 * @description: tests wether a specific method has a return value 
	 * @return: true if method has not return value, i.e. is has the void return type
	 * or false if there is any return type specified
	 */
	private boolean isMethodVoid() {
		
		if ( methodType.equals( "void" ) ) {
			
			return true;
			
		} else {
			
			return false;
			
		}
		
	}
	
	/**
	 * @name: getReturnRegExpr()
	 * @description: this function yields a regular expression for locating return statements of a
	 * given method in a source code. Pay attention that the function must only be called after
	 * the class variable: methodType is initialised.
	 * @return: returns the appropriate regular expression for locating all return statements in a 
	 * given set of source code
	 */
	private String getReturnRegExpr() {
		
		if ( isMethodVoid() ) { // test whether method has no return value
			
			// Empty for void methods; callers use it only when the method has a return type.
			return "";
			
		} else { // otherwise test method has a return value

			// Needs whitespace and a non-empty expression after "return", so a bare "return;" is
			// never matched.
			return "return\\s+[^;]+[;]"; // else return a method which locates statements following the return keyword	
		}
		
	}
	
	/**
	 * @name: getMethodRegExpr()
	 * @description: this is a string representation of regular expression which is used for locating
	 * a method in a given source code file.
	 * @return: returns a method matching function in the form of a regular expression. 
	 */
	private String getMethodRegExpr() {		
	
		String tempPattern;
		
		if ( isMethodVoid() ) {
			
			// For void methods the match runs over the parameter list and any throws clause to the
			// opening brace, which is where the invocation code is inserted; a call is not matched.
			tempPattern = name + "\\s*[(][^)]*[)]" + DEFINITION_END; // creates a regular expresion for locating the source in a method
			
		} else {
		
			// The lazy body part stops at the first return statement followed only by whitespace
			// and a closing brace, e.g. "add(int a){ int b = a; return b; }" matches up to that
			// final brace.
			tempPattern = name + "\\s*[(][^)]*[)]" + DEFINITION_END + "[\\p{Punct}\\p{Alnum}\\p{Space}]*?" // all charsequences
						+ getReturnRegExpr() + "\\p{Space}*[}]";
			
		}
		
		return tempPattern;
		
	}

	
/********************************************************************************
	Now follow methods that are used for managing and processiong method code 
********************************************************************************/	
	
	/**
	 * @name: parseCode
	 * @description: this function adds Ambition generated code to any given piece of source code
	 * @param code: stringrepresentation of the source which should be processed
	 * @return: returns the processed source code
	 */
	public String parseCode( String code ) {
		
		String localSourceCodeBuffer = code; // copy of the input source code in order to change the method code
		
		if ( name != null ) { // only search for method if a method name was passed to the class
		
			// The method type must be set before the two regular expressions below are built,
			// since both depend on isMethodVoid().
			methodType = extractMethodType( code );
			parametersList = extractParametersList( code ); // extract the parameters list from the source code
			
			// regular expressions must not be efined within a loop
			String returnRegExpr = getReturnRegExpr(); // this is a regular expression for locating the return statement
			String methodRegExpr = getMethodRegExpr(); // this is the regular expression for locationg the method defined in the source code
			
			Pattern methodPattern = Pattern.compile( methodRegExpr, Pattern.MULTILINE ); // compile regular expression
			Matcher methodDefinitionMatcher = methodPattern.matcher( code ); // match regular expression on supplied code
			int shift = 0; // how far the methods changed so far have moved the code after them
	
			while ( methodDefinitionMatcher.find() ) {
		
				String methodDefinitionString = methodDefinitionMatcher.group(); // save regular expression matching the method definition
				// Generated anew for each match, from the parameters of the matched definition, so
				// every replaced method gets its own copy of the code.
				String ambitionInvoString = getAmbitionInvocationCode( extractParametersList( methodDefinitionString ) ); // Get Ambition-related code 
				String ambitionReturnString = getAmbitionReturnCode(); // Get return code for integration with Ambition	
				
				String ambitionTimeStampString = patterns.getCurrentTimeStampStatements(); // Get localtime of method call
				
				ambitionInvoString = ambitionTimeStampString + " \n " + ambitionInvoString;
				
									
				ambitionInvoString = this.patterns.castExceptions( 
										ambitionInvoString,
										"java.rmi.RemoteException" 
									 );
				
				// The common variable code is prepended after castExceptions, so it stays outside
				// whatever castExceptions adds around the timestamp and invocation code.
				ambitionInvoString = this.patterns.getCommonVariableCode( this.methodType ) +
									 ambitionInvoString;
				
				// Only the matched text is checked, and it starts at the method name, so the
				// prefix is found only if it appears in the parameters or the body.
				if ( !methodDefinitionString.contains( this.methodPrefix ) ) { // omits the services defined as 'auxilliary'
			
					// pay attention: the variable tempbuffer is always changed by the following two operations
					String tempBuffer = methodDefinitionString.replaceFirst( 
							"\\{", 
							"\\{" + ambitionInvoString 
						);
					// Like the brace insertion above, this is a regex replacement, so a dollar
					// sign or backslash in the generated code is read as a group reference or
					// escape; the "\\{" replacement yields a literal brace.
					if ( !isMethodVoid() ) // substitute return statement only if method has a return type
						tempBuffer = tempBuffer.replaceAll( returnRegExpr, ambitionReturnString );
			
					int start = methodDefinitionMatcher.start(); // locate start and end of the regular expression found in the receiver's code
					int offset = methodDefinitionMatcher.end();
					
					// Start is inclusive and end exclusive, as Matcher reports them; both refer to
					// the unchanged input, so they are moved by what the earlier splices added.
					localSourceCodeBuffer = exchangePortion( 
							localSourceCodeBuffer, // the portion of text where we want to do something
							start + shift,  // beginregion is the index of the matched subsequence
							offset + shift, // endregion is one larger than the index of the last matched character
							tempBuffer // inputstring that shall be exchanged in the created sourcecode segment
						);
					shift += tempBuffer.length() - ( offset - start );
				}
			}
			
			if ( !localSourceCodeBuffer.equals( code ) ) // once a method has been changed
				localSourceCodeBuffer = localSourceCodeBuffer.replaceAll( 
						"/\\*\\s*LocalComputationEffort\\s*\\*/", 
						patterns.getElapsedTimeStatement() 
					);
		}
		return localSourceCodeBuffer;
	
	}
	
	private String extractMethodType ( String code ) {
		
		// Only a return type made of letters, digits, underscores and dots, placed between the
		// prefix and the name, is recognised.
		String methodRegExpr = methodPrefix + "\\p{Space}+\\p{Alpha}[\\p{Alnum}_.]*\\p{Space}+" + 
								name + "\\s*[(]";
		
		Pattern methodPattern = Pattern.compile( methodRegExpr, Pattern.MULTILINE ); // compile regular expression
		Matcher methodDefinitionMatcher = methodPattern.matcher( code ); // match regular expression on supplied code
		
		String returnedMethodType = "void";
		
		while ( methodDefinitionMatcher.find() ) {
		
			String methodDefinitionString = methodDefinitionMatcher.group(); 
			
			// "public int add(" splits into "public", "int", "add(", so part two is the type; with
			// several matches the last wins, and no match keeps "void".
			String [] methodDefinitionParts = methodDefinitionString.split("\\s");
			
			returnedMethodType = methodDefinitionParts[1]; // return part 2 the methodtype
			
		}
		return returnedMethodType;
		
	}	
	
	/**
	 * @name: exchangePortion
	 * @param originalString: original portion of string where something should be exchanged
	 * @param beginRegion: beginregion is the index of the matched subsequence
	 * @param endRegion: endRegion is one larger than the index of the last matched character
	 * @param newString: what shall be inserted in the portion
	 * @return: returns orginalstring enriched with supplied newstring. Now, the newstring is in
	 * the placed defined by the beginRegion and endRegion
	 */
	private String exchangePortion ( String originalString, int beginRegion, int endRegion, String newString ) {
	
		int originalStringLength = originalString.length();
		
		// beginRegion must not exceed endRegion or the length, otherwise substring throws.
		String exchangedString = originalString.substring( 0, beginRegion ) +
						 		newString +
						 		originalString.substring( endRegion, originalStringLength );
		
		return exchangedString;
		
	}
	
	
	public String getName() {
		
		return this.name;
			
	}
	
	/**
	 * Returns the internal list itself, so changes by the caller affect this processor.
	 */
	public ArrayList<InteractionVariable> getParametersList() {
	
		return this.parametersList;
	
	}
	
	public String getMethodType() {
		
		return this.methodType;
		
	}
	

}
