// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): the OCL expressions that
// EMOFOCLXMIReader makes of an operation's body text and EMOFOCLInterpreter evaluates, and the parser of that text.
package uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.TypedElementImpl;

/**
 * OCL expression trees of the forms the SLAng metamodel's bodies use: if c then a else b endif,
 * a = b, a * b, a / b (* and / bind tighter than =), number literals (as Real), self and its
 * properties (self.name), and enumeration literals (Enumeration::literal). parse reads such text;
 * anything else is an IllegalArgumentException.
 */
public final class OclExpressions {

	private static final Pattern TOKEN = Pattern.compile("\\s*(\\d+(?:\\.\\d+)?|\\w+|::|\\S)");

	private OclExpressions() {
	}

	public static OclExpression parse(String text) {
		Parser parser = new Parser(text);
		OclExpression expression = parser.expression();
		if (parser.token != null)
			throw new IllegalArgumentException("OCL: unexpected '" + parser.token + "'");
		return expression;
	}

	abstract static class Expression extends TypedElementImpl implements OclExpression {
		Expression() {
			super(null, null);
		}
	}

	public static class IfExp extends Expression {
		public final OclExpression condition, thenExpression, elseExpression;

		IfExp(OclExpression condition, OclExpression thenExpression, OclExpression elseExpression) {
			this.condition = condition;
			this.thenExpression = thenExpression;
			this.elseExpression = elseExpression;
		}
	}

	/** source operation argument, for the infix operations =, * and /. */
	public static class OperationCallExp extends Expression {
		public final OclExpression source, argument;
		public final String operation;

		OperationCallExp(OclExpression source, String operation, OclExpression argument) {
			this.source = source;
			this.operation = operation;
			this.argument = argument;
		}
	}

	public static class PropertyCallExp extends Expression {
		public final OclExpression source;
		public final String property;

		PropertyCallExp(OclExpression source, String property) {
			this.source = source;
			this.property = property;
		}
	}

	/** self, the only variable. */
	public static class VariableExp extends Expression {
	}

	public static class RealLiteralExp extends Expression {
		public final Double value;

		RealLiteralExp(Double value) {
			this.value = value;
		}
	}

	public static class EnumLiteralExp extends Expression {
		public final String enumeration, literal;

		EnumLiteralExp(String enumeration, String literal) {
			this.enumeration = enumeration;
			this.literal = literal;
		}
	}

	private static class Parser {
		private final Matcher tokens;
		String token;

		Parser(String text) {
			tokens = TOKEN.matcher(text);
			next();
		}

		private void next() {
			token = tokens.find() ? tokens.group(1) : null;
		}

		private String take() {
			String taken = token;
			if (taken == null)
				throw new IllegalArgumentException("OCL: unexpected end");
			next();
			return taken;
		}

		private String name() {
			String name = take();
			if (!name.matches("[A-Za-z_]\\w*"))
				throw new IllegalArgumentException("OCL: name expected, not '" + name + "'");
			return name;
		}

		private void expect(String keyword) {
			if (!keyword.equals(take()))
				throw new IllegalArgumentException("OCL: '" + keyword + "' expected");
		}

		OclExpression expression() {
			if ("if".equals(token)) {
				next();
				OclExpression condition = expression();
				expect("then");
				OclExpression thenExpression = expression();
				expect("else");
				OclExpression elseExpression = expression();
				expect("endif");
				return new IfExp(condition, thenExpression, elseExpression);
			}
			OclExpression left = product();
			if (!"=".equals(token))
				return left;
			next();
			return new OperationCallExp(left, "=", product());
		}

		private OclExpression product() {
			OclExpression left = primary();
			while ("*".equals(token) || "/".equals(token))
				left = new OperationCallExp(left, take(), primary());
			return left;
		}

		private OclExpression primary() {
			if (token != null && Character.isDigit(token.charAt(0)))
				return new RealLiteralExp(Double.valueOf(take()));
			String name = name();
			if ("::".equals(token)) {
				next();
				return new EnumLiteralExp(name, name());
			}
			if (!name.equals("self"))
				throw new IllegalArgumentException("OCL: unknown variable '" + name + "'");
			OclExpression expression = new VariableExp();
			while (".".equals(token)) {
				next();
				expression = new PropertyCallExp(expression, name());
			}
			return expression;
		}
	}
}
