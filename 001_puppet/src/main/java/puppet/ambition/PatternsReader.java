/*
 * Builds pieces of Java source, as strings, for a generated class that forwards each call to an
 * SSM simulator and answers with an output the simulator can solve. The pieces meet through shared
 * names that carry the $ambitionPrefix$ marker. getDeclarationItems declares the ssm and sim
 * fields and a message-lookup helper, and getSimulatorInstantiationCode assigns those fields.
 * getMessageSelectionCode finds the input message and creates a valuation, and the
 * getSimulatorInvocationCode variants send it and read a reply. Local names used by one piece must
 * be declared by an earlier piece in the same generated method.
 */
package puppet.ambition;

public class PatternsReader {

	/**
	 * Bare variable names: generated code puts the prefix marker in front of them, so
	 * getReturnValueVarName hands out the name without it.
	 */
	private String invocationTimeVarName = "invocationTime";
	private String returnValueVarName = "returnValue";
	private TypeConverter converter = new TypeConverter();

	public String getExceptionStatements() {
		return " throws Exception ";
	}

	/**
	 * Declares the timing variable, set to 0, and for any return type but "void" an uninitialised
	 * return variable. For "int" the output is long \$ambitionPrefix\$invocationTime = 0; followed
	 * by int \$ambitionPrefix\$returnValue;. The doubled backslash in the Java literals puts a
	 * backslash before each dollar sign in the output.
	 */
	public String getCommonVariableCode(String methodReturnType) {
		String varCode = new StringBuilder("long \\$ambitionPrefix\\$")
				.append(invocationTimeVarName).append(" = 0; \n").toString();
		if (!methodReturnType.equals("void"))
			varCode = new StringBuilder(varCode).append(methodReturnType)
					.append(" \\$ambitionPrefix\\$").append(returnValueVarName)
					.append("; \n").toString();
		return varCode;
	}

	/**
	 * Any Exception thrown by codeToCast is rethrown as exceptionName, built from the message
	 * alone. So exceptionName must name a class with a String constructor, and codeToCast must be
	 * whole statements, because it becomes a try block body.
	 */
	public String castExceptions(String codeToCast, String exceptionName) {
		return new StringBuilder("try { \n ").append(codeToCast)
				.append(" \n } catch (Exception genericException ){ \n throw new ")
				.append(exceptionName)
				.append("(genericException.getMessage()); \n } \n").toString();
	}

	/**
	 * The leading " - " makes this a subtraction appended after another expression. The inner
	 * difference is now minus the stored time, the time already spent: 1250 - 1000 = 250 after
	 * 250 ms. That value is passed to Naturals.asNatural as it stands.
	 */
	public String getElapsedTimeStatement() {
		return new StringBuilder(
				" - puppet.ambition.Naturals.asNatural(System.currentTimeMillis() - \\$ambitionPrefix\\$")
				.append(invocationTimeVarName).append(")").toString();
	}

	/**
	 * Stores the current time in the variable declared by getCommonVariableCode.
	 * getElapsedTimeStatement subtracts this value, so this statement has to run first in the
	 * generated method.
	 */
	public String getCurrentTimeStampStatements() {
		return new StringBuilder("\\$ambitionPrefix\\$")
				.append(invocationTimeVarName)
				.append(" = System.currentTimeMillis(); ").toString();
	}

	/**
	 * Returns class members: the two fields that getSimulatorInstantiationCode assigns, and the
	 * lookup helper that getMessageSelectionCode calls.
	 */
	public String getDeclarationItems() {
		String code = "";
		code = new StringBuilder(code)
				.append("/* The SSM object. \n */ \n private info.frantzen.testing.ssmsimulator.ssm.ServiceStateMachine $ambitionPrefix$ssm; \n")
				.toString();
		code = new StringBuilder(code)
				.append("/* The simulator is generated \n */ \n private info.frantzen.testing.ssmsimulator.SSMSimulator $ambitionPrefix$sim ;\n")
				.toString();
		// The helper walks ssm.getMessages(), skips UNOBSERVABLE messages and returns the first
		// whose kind and operation both match. With no match it throws an Exception naming the
		// operation. This string ends inside the throw expression, and the next append closes it.
		code = new StringBuilder(code)
				.append("private info.frantzen.testing.ssmsimulator.ssm.Message $ambitionPrefix$findSSMMessage(info.frantzen.testing.ssmsimulator.ssm.ServiceStateMachine ssm, info.frantzen.testing.ssmsimulator.ssm.MessageKind kind, info.frantzen.testing.ssmsimulator.ssm.Operation op) throws Exception { java.util.HashSet<info.frantzen.testing.ssmsimulator.ssm.Message> messages = ssm.getMessages(); for (java.util.Iterator it = messages.iterator(); it.hasNext(); ) { info.frantzen.testing.ssmsimulator.ssm.Message m = (info.frantzen.testing.ssmsimulator.ssm.Message) it.next(); if (m.getKind() != info.frantzen.testing.ssmsimulator.ssm.MessageKind.UNOBSERVABLE) { if ((m.getKind() == kind) && (m.getOperation().equals(op))) { return m; }}} throw new Exception(\"Cannot find the input SSM message belonging to the Operation \" + op.getName()")
				.append("+ \"!\");}")
				.toString();
		return code;
	}

	/**
	 * Builds the SSM from WSDL and schema URLs, opens the solver socket and assigns the ssm and
	 * sim fields. Markers such as $WSDLUrl$, $WSDLService$, $solverHost$ and $LoggerName$ stay in
	 * the text. $solverPort$ stands where an int literal is needed, so the output compiles only
	 * once the markers are replaced. new java.net.URL, new java.net.Socket and readLine throw
	 * checked exceptions, which the enclosing generated method must declare or catch.
	 */
	public String getSimulatorInstantiationCode() {
		String code = "\n   /* To initialise the Simulator, the following items are needed: \n */ \n";
		code = new StringBuilder(code)
				.append("\n   /* The URL of the WSDL file \n */ \n java.net.URL $ambitionPrefix$WSDLUrl = new java.net.URL(\"$WSDLUrl$\"); \n")
				.toString();
		code = new StringBuilder(code)
				.append("\n   /* The name of the WSDL-Service \n */ \n String $ambitionPrefix$service = \"$WSDLService$\";\n")
				.toString();
		code = new StringBuilder(code)
				.append("\n   /* The name of the WSDL-Port \n */ \n String $ambitionPrefix$port = \"$WSDLPort$\";\n")
				.toString();
		code = new StringBuilder(code)
				.append("\n   /* The URL of the SSM Schema instance \n */ \n java.net.URL $ambitionPrefix$SSMUrl = new java.net.URL(\"$SSMSchemaInstance$\");\n")
				.toString();
		code = new StringBuilder(code)
				.append("\n   /* Now we can generate the SSM object. To do so, we use Tomas's \"Minerva\" library \n */ \n $ambitionPrefix$ssm = hu.soft4d.jessi.ssm.SSMHandler.generateSSM($ambitionPrefix$WSDLUrl, $ambitionPrefix$SSMUrl, $ambitionPrefix$service, $ambitionPrefix$port);\n")
				.toString();
		// Parsers are attached after generateSSM and before the ssm reaches the simulator
		// constructor.
		code = new StringBuilder(code)
				.append("\n   /* Before we can use the SSM in the simulator, the parsers have to be attached to the switches \n */ \n $ambitionPrefix$ssm.attachParsersToSwitches();\n")
				.toString();
		code = new StringBuilder(code)
				.append("\n   /* Next we generate the socket to the treeSolver. \n */ \n String $ambitionPrefix$solverHost = \"$solverHost$\"; \n int $ambitionPrefix$solverPort = $solverPort$; \n java.net.Socket $ambitionPrefix$solverSocket = new java.net.Socket($ambitionPrefix$solverHost, $ambitionPrefix$solverPort);\n")
				.toString();
		// The first line from the socket is read and dropped before the simulator receives the
		// socket.
		code = new StringBuilder(code)
				.append("\n   /* The treeSolver sends a welcome message, we remove it from the stream \n */ \n new java.io.BufferedReader(new java.io.InputStreamReader($ambitionPrefix$solverSocket.getInputStream())).readLine();\n")
				.toString();
		code = new StringBuilder(code)
				.append("\n   /* The simulator can use an external tool to display sequence diagrams of the messages exchanged. \n // I skip this here since this takes extra ressources/ \n */ \n")
				.toString();
		code = new StringBuilder(code)
				.append("\n   /* The simulator needs a logger to log to \n */ \n java.util.logging.Logger $ambitionPrefix$logger = java.util.logging.Logger.getLogger(\"$LoggerName$\");\n")
				.toString();
		code = new StringBuilder(code)
				.append("\n   /* The simulator is generated \n */ \n $ambitionPrefix$sim = new info.frantzen.testing.ssmsimulator.SSMSimulator($ambitionPrefix$ssm, $ambitionPrefix$solverSocket, $ambitionPrefix$logger);\n")
				.toString();
		// This assigns a static field of ST_PseudoPosDouble, which is class-wide state and not
		// part of this simulator object.
		code = new StringBuilder(code)
				.append("\n   /* If Double variables are used we assume this models money (experimental). In any case, do this: \n */ \n info.frantzen.testing.ssmsimulator.types.ST_PseudoPosDouble.postPointLength = 2; \n")
				.toString();
		code = new StringBuilder(code)
				.append("\n   /* Now the Simulator is ready. --------------------------------------------------------------------------\n */ \n")
				.toString();
		return code;
	}

	/**
	 * isOneWay only picks the OperationKind, ONEWAY or REQUESTRESPONSE, for the operation named by
	 * the $operationName$ marker. The INPUT message comes from the helper emitted by
	 * getDeclarationItems, which throws when the SSM has none. The fragment ends with
	 * declarations, and the valuation it creates holds no values yet.
	 */
	public String getMessageSelectionCode(boolean isOneWay) {
		String code;
		if (isOneWay)
			code = "info.frantzen.testing.ssmsimulator.ssm.Operation $ambitionPrefix$operation = new info.frantzen.testing.ssmsimulator.ssm.Operation(\"$operationName$\", info.frantzen.testing.ssmsimulator.ssm.OperationKind.ONEWAY); \n";
		else
			code = "info.frantzen.testing.ssmsimulator.ssm.Operation $ambitionPrefix$operation = new info.frantzen.testing.ssmsimulator.ssm.Operation(\"$operationName$\", info.frantzen.testing.ssmsimulator.ssm.OperationKind.REQUESTRESPONSE); \n";

		code = new StringBuilder(code)
				.append("info.frantzen.testing.ssmsimulator.ssm.Message $ambitionPrefix$message = $ambitionPrefix$findSSMMessage($ambitionPrefix$ssm, info.frantzen.testing.ssmsimulator.ssm.MessageKind.INPUT, $ambitionPrefix$operation);\n")
				.toString();
		code = new StringBuilder(code)
				.append("info.frantzen.testing.ssmsimulator.ssm.Valuation $ambitionPrefix$valuation = new info.frantzen.testing.ssmsimulator.ssm.Valuation(); \n ")
				.toString();
		code = new StringBuilder(code)
				.append("java.util.ArrayList<info.frantzen.testing.ssmsimulator.ssm.InteractionVariable> $ambitionPrefix$messageType = $ambitionPrefix$message.getType(); \n")
				.toString();
		code = new StringBuilder(code)
				.append("java.util.Iterator $ambitionPrefix$it = $ambitionPrefix$messageType.iterator();\n")
				.toString();
		code = new StringBuilder(code)
				.append("info.frantzen.testing.ssmsimulator.ssm.InteractionVariable $ambitionPrefix$var;\n")
				.toString();
		return code;
	}

	/**
	 * Wraps $ambitionPrefix$message and $ambitionPrefix$valuation, both declared by
	 * getMessageSelectionCode, into an instantiated message and passes it to the simulator. This
	 * fragment must therefore follow that one in the same method.
	 */
	public String getSimulatorInvocationCode() {
		String code = "/* The valuation is ready, we can construct an instantiated message */ \n";
		code = new StringBuilder(code)
				.append("info.frantzen.testing.ssmsimulator.ssm.InstantiatedMessage $ambitionPrefix$im = new info.frantzen.testing.ssmsimulator.ssm.InstantiatedMessage($ambitionPrefix$message, $ambitionPrefix$valuation);\n")
				.toString();
		code = new StringBuilder(code)
				.append("\n /* This instantiated message can now be given to the simulator. Note that here the simulator can potentially spot a failure, namely when this message is not specified in the SSM! In that sense, here we do testing.*/ \n")
				.toString();
		code = new StringBuilder(code)
				.append("$ambitionPrefix$sim.processInstantiatedMessage($ambitionPrefix$im);\n")
				.toString();
		return code;
	}

	/**
	 * Appends the reply search and then an assignment to the return variable declared by
	 * getCommonVariableCode. The cast uses the wrapper name: for returnType "int" it emits
	 * (Integer)...getValue(), which unboxes into the int variable. A name with no wrapper entry,
	 * such as "String", is cast to itself.
	 */
	public String getSimulatorInvocationCode(String returnType) {
		String code = getSimulatorInvocationCode();
		code = commonSimulatorReturnCode(code);
		code = new StringBuilder(code)
				.append(" $ambitionPrefix$")
				.append(returnValueVarName)
				.append(" = (")
				.append(converter.getNameObjectType(returnType))
				.append(")$ambitionPrefix$returnInstance.getValue();\n")
				.toString();
		code = new StringBuilder(code)
				.append("\n /* Now send the returnValue back to the calling service. That's it.*/ \n")
				.toString();
		return code;
	}

	/**
	 * Does the same send and reply search, but stops at $ambitionPrefix$returnInstance without
	 * assigning a return variable.
	 */
	public String getSimulatorInvocationCodeComplexTypes() {
		String code = getSimulatorInvocationCode();
		code = commonSimulatorReturnCode(code);
		return code;
	}

	/**
	 * Appends the generated code that picks a solvable output switch and
	 * extracts the return instance from it.
	 */
	private String commonSimulatorReturnCode(String code) {
		code = new StringBuilder(code)
				.append("\n /* Ok, the simulator knows the input. Now we need a functionally correct response to this call. We first ask the simulator for all currently activated output transitions.*/ \n")
				.toString();
		// The switches are copied into a new list because the loop removes candidates that have no
		// solution.
		code = new StringBuilder(code)
				.append(" java.util.ArrayList $ambitionPrefix$outputs = new java.util.ArrayList($ambitionPrefix$sim.getCurrentOutputSwitches());\n")
				.toString();

		code = new StringBuilder(code)
				.append("\n /* Out of all possible output switches, we randomly choose one and check if it has a solution. If yes, we take it. If not, we choose randomly the next one.*/ \n")
				.toString();
		code = new StringBuilder(code)
				.append(" boolean $ambitionPrefix$noSolutionFound = true;\n")
				.toString();
		code = new StringBuilder(code)
				.append(" info.frantzen.testing.ssmsimulator.ssm.InstantiatedMessage $ambitionPrefix$nextOutput = null;\n")
				.toString();
		code = new StringBuilder(code)
				.append(" java.util.Random $ambitionPrefix$random = new java.util.Random();\n")
				.toString();
		// The loop ends when a candidate yields an instantiated message or when every switch has
		// been tried and removed. With three switches where only the last one tried is solvable,
		// it runs three times.
		code = new StringBuilder(code)
				.append(" while (!$ambitionPrefix$outputs.isEmpty() && $ambitionPrefix$noSolutionFound) {")
				.toString();
		code = new StringBuilder(code)
				.append("  info.frantzen.testing.ssmsimulator.ssm.Switch $ambitionPrefix$candidate = (info.frantzen.testing.ssmsimulator.ssm.Switch) $ambitionPrefix$outputs.get($ambitionPrefix$random.nextInt($ambitionPrefix$outputs.size()));\n")
				.toString();
		code = new StringBuilder(code)
				.append("  \n /* try to find a solution, if yes, fine, if not, remove the candidate */ \n")
				.toString();
		code = new StringBuilder(code)
				.append("  $ambitionPrefix$nextOutput = $ambitionPrefix$sim.findSolution($ambitionPrefix$candidate);\n")
				.toString();
		// No line break or brace follows the if, so the remove in the next append is its only
		// body.
		code = new StringBuilder(code)
				.append("    if ($ambitionPrefix$nextOutput == null)")
				.toString();
		code = new StringBuilder(code)
				.append("        $ambitionPrefix$outputs.remove($ambitionPrefix$candidate);\n")
				.toString();
		code = new StringBuilder(code)
				.append("    else $ambitionPrefix$noSolutionFound = false;\n")
				.toString();
		code = new StringBuilder(code).append(" }").toString();
		// After the loop, nextOutput is null only when the list ran out, and the generated code
		// reports this as an SSM failure.
		code = new StringBuilder(code)
				.append(" if ($ambitionPrefix$nextOutput == null)").toString();
		code = new StringBuilder(code)
				.append("    throw new Exception(\"Failure in SSM! No output for synchronous input specified!\");\n")
				.toString();
		code = new StringBuilder(code)
				.append("\n /* Ok, we have now a feasible and functionally correct output: nextOutput \n Before we send this output to the Service out there, we tell so to the simulator:*/ \n")
				.toString();
		// The chosen output is fed back to the simulator before the value is extracted, which
		// keeps the simulator's state in step with the reply.
		code = new StringBuilder(code)
				.append(" $ambitionPrefix$sim.processInstantiatedMessageNoBackup($ambitionPrefix$nextOutput);")
				.toString();
		code = new StringBuilder(code)
				.append("\n /* What is left to do, is to map this instantiated message back to a real returnValue.*/ \n")
				.toString();
		code = new StringBuilder(code)
				.append(" info.frantzen.testing.ssmsimulator.ssm.Message $ambitionPrefix$returnMessage = $ambitionPrefix$nextOutput.getMessage();\n")
				.toString();
		// The return value's name comes from the first interaction variable of the output message
		// type, and no further variables are read.
		code = new StringBuilder(code)
				.append(" String $ambitionPrefix$returnVarName = ((info.frantzen.testing.ssmsimulator.ssm.InteractionVariable) $ambitionPrefix$returnMessage.getType().iterator().next()).getName();\n")
				.toString();
		code = new StringBuilder(code)
				.append(" info.frantzen.testing.ssmsimulator.ssm.Valuation $ambitionPrefix$returnValuation = $ambitionPrefix$nextOutput.getValuation();\n")
				.toString();
		code = new StringBuilder(code)
				.append(" info.frantzen.testing.ssmsimulator.types.TypeInstance $ambitionPrefix$returnInstance = $ambitionPrefix$returnValuation.getSingleInstance($ambitionPrefix$returnVarName);\n")
				.toString();
		return code;
	}

	/**
	 * Returns the variable assigned by getSimulatorInvocationCode(String); for a void method
	 * getCommonVariableCode declares no such variable.
	 */
	public String getReturnCode() {
		return "return $ambitionPrefix$returnValue;";
	}

	public String getReturnValueVarName() {
		return this.returnValueVarName;
	}

	/**
	 * Maps a simulator type name to a Java basic type, then wraps inStatement to unbox to that
	 * type. For example, "ST_PosInt" maps to "int", and x becomes (Integer.valueOf(x).intValue()).
	 * "ST_String" maps to "String", which has no branch, and an unmapped name maps to "Object", so
	 * both return inStatement unchanged.
	 */
	public String castStatementUsingAmbitionTypes(String inStatement,
			String castingType) {
		TypeConverter converter = new TypeConverter();
		String basicType = converter.getAmbitionType2JavaBasicType(castingType);
		if (basicType.equals("int"))
			return new StringBuilder("(Integer.valueOf(").append(inStatement)
					.append(").intValue())").toString();
		else if (basicType.equals("double"))
			return new StringBuilder("(Double.valueOf(").append(inStatement)
					.append(").doubleValue())").toString();
		else if (basicType.equals("boolean"))
			return new StringBuilder("(Boolean.valueOf(").append(inStatement)
					.append(").booleanValue())").toString();
		else if (basicType.equals("Enumeration"))
			return new StringBuilder("((Enum) ").append(inStatement)
					.append(")").toString();
		else
			return inStatement;
	}

	/**
	 * Wraps like castStatementUsingAmbitionTypes but matches castingType as a Java name directly,
	 * so "ST_PosInt" here falls to the last branch and comes back unchanged.
	 */
	public String castStatement(String inStatement,
			String castingType) {
			if (castingType.equals("int"))
				return new StringBuilder("(Integer.valueOf(").append(inStatement)
						.append(").intValue())").toString();
			else if (castingType.equals("double"))
				return new StringBuilder("(Double.valueOf(").append(inStatement)
						.append(").doubleValue())").toString();
			else if (castingType.equals("boolean"))
				return new StringBuilder("(Boolean.valueOf(").append(inStatement)
						.append(").booleanValue())").toString();
			else if (castingType.equals("Enumeration"))
				return new StringBuilder("((Enum) ").append(inStatement)
						.append(")").toString();
			else
				return inStatement;
		}

}
