// Stand-in for the EMOFOCL OCL interpreter (not served by any package registry): it evaluates the OCL expression
// trees of OclExpressions (the operation bodies EMOFOCLXMIReader reads from a metamodel's XMI) on the model's objects:
// if-then-else-endif, =, *, /, number literals, self's properties read through refGetValue and enumeration literals
// (Enumeration::literal) given by refGetEnum of self's package. Undefined (null) operands give an undefined result.
package uk.ac.ucl.cs.emofocl.ocl.interpreter;

import java.util.List;

import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefFeatured;

import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpressions.EnumLiteralExp;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpressions.IfExp;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpressions.OperationCallExp;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpressions.PropertyCallExp;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpressions.RealLiteralExp;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpressions.VariableExp;

public class EMOFOCLInterpreter {
	/** Evaluates expression with self bound to self; argument is the model extent. */
	public Object evaluate(OclExpression expression, Object self, Object argument) {
		if (expression instanceof IfExp) {
			IfExp ifExp = (IfExp) expression;
			Boolean condition = (Boolean) evaluate(ifExp.condition, self, argument);
			if (condition == null)
				return null;
			return evaluate(condition.booleanValue() ? ifExp.thenExpression : ifExp.elseExpression, self, argument);
		}
		if (expression instanceof OperationCallExp) {
			OperationCallExp call = (OperationCallExp) expression;
			Object left = evaluate(call.source, self, argument);
			Object right = evaluate(call.argument, self, argument);
			if (left == null || right == null)
				return null;
			if (call.operation.equals("="))
				return Boolean.valueOf(left.equals(right));
			double l = ((Number) left).doubleValue();
			double r = ((Number) right).doubleValue();
			return Double.valueOf(call.operation.equals("*") ? l * r : l / r);
		}
		if (expression instanceof PropertyCallExp) {
			PropertyCallExp call = (PropertyCallExp) expression;
			RefFeatured source = (RefFeatured) evaluate(call.source, self, argument);
			return source == null ? null : source.refGetValue(call.property);
		}
		if (expression instanceof VariableExp)
			return self;
		if (expression instanceof RealLiteralExp)
			return ((RealLiteralExp) expression).value;
		if (expression instanceof EnumLiteralExp) {
			EnumLiteralExp literal = (EnumLiteralExp) expression;
			return ((RefBaseObject) self).refImmediatePackage().refGetEnum(literal.enumeration, literal.literal);
		}
		throw new UnsupportedOperationException("OCL interpreter stand-in: cannot evaluate " + expression);
	}

	/** Evaluates the body of operation on self (the bodies read take no parameters, so arguments are not used). */
	public Object evaluate(Operation operation, Object self, List arguments, Object argument) {
		return evaluate(operation.getResult(), self, argument);
	}
}
