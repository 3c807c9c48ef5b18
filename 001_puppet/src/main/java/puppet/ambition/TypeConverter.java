/*
 * Keeps four fixed name tables, filled by the constructor, that translate between Java type names,
 * simulator type names and wrapper names. It also builds simulator Type objects from Java type
 * names. getConvertedAmbitionType walks a class's public getters by reflection and recurses into
 * their return types. It uses typesInProgress to stop when a type refers back to one still being
 * converted. The lookup methods return a default for names not in their table.
 */
package puppet.ambition;

import info.frantzen.testing.ssmsimulator.types.ComplexType;
import info.frantzen.testing.ssmsimulator.types.ST_Boolean;
import info.frantzen.testing.ssmsimulator.types.ST_PosInt;
import info.frantzen.testing.ssmsimulator.types.ST_PseudoPosDouble;
import info.frantzen.testing.ssmsimulator.types.ST_String;
import info.frantzen.testing.ssmsimulator.types.Type;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.xml.namespace.QName;

public class TypeConverter {

	/**
	 * Keys are Java names, primitive, simple or fully qualified, and values are simulator type
	 * names. isAnAmbitionComplexType tests membership in this map.
	 */
	private HashMap<String, String> ambitionTypeMapping;
	private HashMap<String, String> ambition2JavaTypeMapping;
	private HashMap<String, String> objectNameTypeMapping;
	private HashMap<String, String> xsdWrapperTypeMapping;
	/**
	 * Names of the types whose conversion is on the current recursion path. The finally block
	 * removes each entry, so the set is empty again after every top-level call.
	 */
	private HashSet<String> typesInProgress = new HashSet<String>();

	public TypeConverter() {
		this.ambitionTypeMapping = new HashMap<String, String>();
		this.ambition2JavaTypeMapping = new HashMap<String, String>();
		this.objectNameTypeMapping = new HashMap<String, String>();
		this.xsdWrapperTypeMapping = new HashMap<String, String>();

		configureAmbitionTypeMapping();
		configureAmbition2JavaBasicTypeMapping();
		configureNameObjectType();
		configureXSDWrapperType();
	}

	private void configureAmbitionTypeMapping() {
		this.ambitionTypeMapping.put("int", "ST_PosInt");
		this.ambitionTypeMapping.put("Integer", "ST_PosInt");
		this.ambitionTypeMapping.put("java.lang.Integer", "ST_PosInt");
		this.ambitionTypeMapping.put("boolean", "ST_Boolean");
		this.ambitionTypeMapping.put("Boolean", "ST_Boolean");
		this.ambitionTypeMapping.put("java.lang.Boolean", "ST_Boolean");
		this.ambitionTypeMapping.put("double", "ST_PseudoPosDouble");
		this.ambitionTypeMapping.put("Double", "ST_PseudoPosDouble");
		this.ambitionTypeMapping.put("java.lang.Double", "ST_PseudoPosDouble");
		this.ambitionTypeMapping.put("String", "ST_String");
		this.ambitionTypeMapping.put("java.lang.String", "ST_String");
		// Maps to itself, so isAnAmbitionComplexType treats it as simple. getConvertedAmbitionType
		// matches none of its branches and tries to load the name as a class.
		this.ambitionTypeMapping.put("Enumeration", "Enumeration");
	}

	private void configureAmbition2JavaBasicTypeMapping() {
		this.ambition2JavaTypeMapping.put("ST_PosInt", "int");
		this.ambition2JavaTypeMapping.put("ST_Boolean", "boolean");
		this.ambition2JavaTypeMapping.put("ST_PseudoPosDouble", "double");
		this.ambition2JavaTypeMapping.put("ST_String", "String");
		this.ambition2JavaTypeMapping.put("Enumeration", "Enumeration");
	}

	private void configureNameObjectType() {
		this.objectNameTypeMapping.put("int", "Integer");
		this.objectNameTypeMapping.put("boolean", "Boolean");
		this.objectNameTypeMapping.put("double", "Double");
		this.objectNameTypeMapping.put("char", "String");
	}

	private void configureXSDWrapperType() {
		this.xsdWrapperTypeMapping.put("int", "int");
		this.xsdWrapperTypeMapping.put("boolean", "boolean");
		this.xsdWrapperTypeMapping.put("double", "double");
		this.xsdWrapperTypeMapping.put("char", "char");
		this.xsdWrapperTypeMapping.put("string", "String");
	}

	/**
	 * Mapped simple names give a fresh simulator type. Any other name is loaded as a class and
	 * turned into a ComplexType built from its public instance getters, each getter's type
	 * converted recursively; a name that cannot be loaded throws IllegalStateException.
	 */
	public Type getConvertedAmbitionType(String inType) {
		Object[][] fields = null;
		if (this.ambitionTypeMapping.containsKey(inType)) {
			if (this.ambitionTypeMapping.get(inType).equals("ST_PosInt"))
				return new ST_PosInt();
			if (this.ambitionTypeMapping.get(inType).equals("ST_Boolean"))
				return new ST_Boolean();
			if (this.ambitionTypeMapping.get(inType).equals(
					"ST_PseudoPosDouble"))
				return new ST_PseudoPosDouble();
			if (this.ambitionTypeMapping.get(inType).equals("ST_String")) {
				return new ST_String();
			}
		}

		// add returns false when inType is already on the path. For a class Node with getNext()
		// returning Node, the inner call returns a ComplexType with null fields instead of
		// recursing without end.
		if (!this.typesInProgress.add(inType))
			return new ComplexType(new QName(inType), fields);
		try {
			Class genericClass = Class.forName(inType);
			Method[] methodList = genericClass.getDeclaredMethods();
			ArrayList<Type> fieldTypes = new ArrayList<Type>();
			ArrayList<String> fieldNames = new ArrayList<String>();
			for (int i = 0; i < methodList.length; i++) {
				// Only public instance methods pass. Each is printed with its return type before
				// the get-prefix filter, so non-getters appear in that output too.
				if ((!Modifier.isPublic(methodList[i].getModifiers())) || 
						(Modifier.isStatic(methodList[i].getModifiers()))) continue;
				System.out.println(new StringBuilder(String.valueOf(genericClass.getName())).append(": ").append(methodList[i].getName()).toString());
				System.out.println(new StringBuilder(String.valueOf(genericClass.getName())).append(": ").append(methodList[i].getReturnType().getName()).toString());
				if (!methodList[i].getName().startsWith("get")) {
					continue;
				}
				// getName gives fully qualified names such as java.lang.String, or primitive names
				// such as int, so both forms are keys in ambitionTypeMapping.
				fieldTypes.add(getConvertedAmbitionType(methodList[i].getReturnType().getName()));
				fieldNames.add(methodList[i].getName());
			}

			// Fields are stored in reverse of the reflection order: getters found as A, B, C end
			// up as C, B, A. Class.getDeclaredMethods returns methods in no particular order, so
			// the source does not fix the field order.
			fields = new Object[fieldNames.size()][2];
			for (int i = 0; i < fieldNames.size(); i++) {
				fields[(fieldNames.size() - 1 - i)][0] = fieldNames.get(i);
				fields[(fieldNames.size() - 1 - i)][1] = fieldTypes.get(i);
			}

		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException("Cannot load type " + inType, e);
		}
		finally
		{
			// Because of this removal, only ancestors stop the recursion: two getters that return
			// the same class each get a full conversion.
			this.typesInProgress.remove(inType);
		}

		ComplexType currentComplexType = new ComplexType(new QName(inType), 
				fields);
		return currentComplexType;
	}

	/**
	 * Any unmapped name, including Java names such as "int", gives "Object".
	 */
	public String getAmbitionType2JavaBasicType(String inType) {
		if (this.ambition2JavaTypeMapping.containsKey(inType))
			return this.ambition2JavaTypeMapping.get(inType);
		return "Object";
	}

	/**
	 * "int" gives "Integer" and "char" gives "String"; any other name comes back unchanged.
	 */
	public String getNameObjectType(String inType) {
		if (this.objectNameTypeMapping.containsKey(inType))
			return this.objectNameTypeMapping.get(inType);
		return inType;
	}

	/**
	 * Lowercase "string" becomes "String", and every other name comes back as given.
	 */
	public String getJavaTypeFromXSD(String inType) {
		if (this.xsdWrapperTypeMapping.containsKey(inType))
			return this.xsdWrapperTypeMapping.get(inType);
		return inType;
	}

	/**
	 * True for any name missing from ambitionTypeMapping, and the test is case-sensitive: "string"
	 * counts as complex, while "Enumeration" does not.
	 */
	public boolean isAnAmbitionComplexType(String inTypeName) {
		return !this.ambitionTypeMapping.containsKey(inTypeName);
	}
}
