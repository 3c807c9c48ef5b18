// Plain stand-in for the EMOFOCL OCL interpreter (not served by any package registry): it evaluates nothing.
// Without a metamodel the generated SLAng classes never call it (they throw UnsupportedOperationException for an
// OCL-defined operation instead); when called, it says so.
package uk.ac.ucl.cs.emofocl.ocl.interpreter;

import java.util.List;

import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;

public class EMOFOCLInterpreter {
	/** Evaluates expression with self bound to self; argument is the model extent. */
	public Object evaluate(OclExpression expression, Object self, Object argument) {
		throw new UnsupportedOperationException("OCL interpreter stand-in: OCL expressions are not evaluated");
	}

	/** Evaluates the body of operation on self with the given arguments. */
	public Object evaluate(Operation operation, Object self, List arguments, Object argument) {
		throw new UnsupportedOperationException("OCL interpreter stand-in: OCL operation bodies are not evaluated");
	}
}
