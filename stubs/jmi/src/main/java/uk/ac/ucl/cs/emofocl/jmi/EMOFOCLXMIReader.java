// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.MalformedXMIException;
import javax.jmi.xmi.XmiReader;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import uk.ac.ucl.cs.emofocl.jmi.emof.EmofPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.Enumeration;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.MultiplicityElement;
import uk.ac.ucl.cs.emofocl.jmi.emof.NamedElement;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Type;
import uk.ac.ucl.cs.emofocl.jmi.emof.TypedElement;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.OperationImpl;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpressions;

/**
 * Reads a metamodel written as EMOF XMI into an EMOFOCLPackage. The document element is xmi:XMI
 * holding the outermost packages (extensions:Specification or emof:Package), or is itself one. An
 * object's composite features are nested elements (nestedPackage, ownedType, ownedAttribute,
 * ownedOperation, ownedParameter, ownedLiteral), typed by xmi:type where the feature allows more
 * than one kind; its values are attributes: name, lower, upper ("*" for no bound), isOrdered,
 * isUnique, and the references type and superClass, which hold xmi:ids (superClass a list of them).
 * An operation's OCL body is the text of its body element, parsed into the OclExpression that the
 * operation's getResult() returns (the forms OclExpressions parses).
 */
public class EMOFOCLXMIReader implements XmiReader {

	/** Returns the objects of the outermost elements. */
	public Collection read(InputStream stream, String uri, RefPackage extent) throws IOException, MalformedXMIException {
		Document document;
		try {
			document = uri == null ? DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream)
					: DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream, uri);
		}
		catch (ParserConfigurationException e) {
			throw new IOException(e.getMessage());
		}
		catch (SAXException e) {
			throw new MalformedXMIException("Not well-formed XML: " + e.getMessage());
		}
		EMOFOCLPackage model = (EMOFOCLPackage) extent;
		Element root = document.getDocumentElement();
		List outermost = root.getNodeName().equals("xmi:XMI") ? elements(root) : Collections.singletonList(root);

		Map ids = new HashMap();
		List references = new ArrayList(); // the elements whose type and superClass are set once all ids are known
		List objects = new ArrayList();
		List result = new ArrayList();
		for (Iterator it = outermost.iterator(); it.hasNext();) {
			Element element = (Element) it.next();
			result.add(read(model, element, element.getNodeName(), ids, references, objects));
		}
		for (int i = 0; i < references.size(); i++) {
			Element element = (Element) references.get(i);
			RefObject object = (RefObject) objects.get(i);
			try {
				if (element.hasAttribute("type"))
					((TypedElement) object).setType((Type) lookUp(ids, element.getAttribute("type")));
				if (element.hasAttribute("superClass")) {
					StringTokenizer superClasses = new StringTokenizer(element.getAttribute("superClass"));
					while (superClasses.hasMoreTokens())
						((MOFClass) object).getSuperClass().add((MOFClass) lookUp(ids, superClasses.nextToken()));
				}
			}
			catch (ClassCastException cCE) {
				throw new MalformedXMIException("Wrong kind of reference from " + element.getNodeName() + " '" + element.getAttribute("name") + "'");
			}
		}
		return result;
	}

	private RefObject read(EMOFOCLPackage model, Element element, String defaultType, Map ids, List references, List objects)
			throws MalformedXMIException {
		String type = element.hasAttribute("xmi:type") ? element.getAttribute("xmi:type") : defaultType;
		RefObject object = create(model, type);
		try {
			NamedNodeMap attributes = element.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				Attr attribute = (Attr) attributes.item(i);
				String name = attribute.getName();
				String value = attribute.getValue();
				if (name.equals("xmi:id")) {
					if (ids.put(value, object) != null)
						throw new MalformedXMIException("Duplicate xmi:id '" + value + "'");
				}
				else if (name.equals("name"))
					((NamedElement) object).setName(value);
				else if (name.equals("lower"))
					((MultiplicityElement) object).setLower(Integer.parseInt(value));
				else if (name.equals("upper"))
					((MultiplicityElement) object).setUpper(value.equals("*") ? -1 : Integer.parseInt(value));
				else if (name.equals("isOrdered"))
					((MultiplicityElement) object).setIsOrdered(Boolean.parseBoolean(value));
				else if (name.equals("isUnique"))
					((MultiplicityElement) object).setIsUnique(Boolean.parseBoolean(value));
				else if (!name.equals("type") && !name.equals("superClass") && !name.startsWith("xmi:") && !name.startsWith("xmlns"))
					throw new MalformedXMIException("Unknown feature '" + name + "' of " + type);
			}
			if (element.hasAttribute("type") || element.hasAttribute("superClass")) {
				references.add(element);
				objects.add(object);
			}

			List parts = elements(element);
			for (Iterator it = parts.iterator(); it.hasNext();) {
				Element part = (Element) it.next();
				String feature = part.getNodeName();
				if (feature.equals("nestedPackage"))
					((MOFPackage) object).getNestedPackage().add(read(model, part, "emof:Package", ids, references, objects));
				else if (feature.equals("ownedType"))
					((MOFPackage) object).getOwnedType().add(read(model, part, null, ids, references, objects));
				else if (feature.equals("ownedAttribute"))
					((MOFClass) object).getOwnedAttribute().add(read(model, part, "emof:Property", ids, references, objects));
				else if (feature.equals("ownedOperation"))
					((MOFClass) object).getOwnedOperation().add(read(model, part, "emof:Operation", ids, references, objects));
				else if (feature.equals("ownedParameter"))
					((Operation) object).getOwnedParameter().add(read(model, part, "emof:Parameter", ids, references, objects));
				else if (feature.equals("body"))
					((OperationImpl) object).setResult(OclExpressions.parse(part.getTextContent()));
				else if (feature.equals("ownedLiteral"))
					((Enumeration) object).getOwnedLiteral().add(read(model, part, "emof:EnumerationLiteral", ids, references, objects));
				else
					throw new MalformedXMIException("Unknown feature '" + feature + "' of " + type);
			}
		}
		catch (ClassCastException cCE) {
			throw new MalformedXMIException("Feature not allowed on " + type + " (element " + element.getNodeName() + ")");
		}
		catch (NumberFormatException nFE) {
			throw new MalformedXMIException("Not a number in " + type + ": " + nFE.getMessage());
		}
		catch (IllegalArgumentException iAE) {
			throw new MalformedXMIException("Bad OCL body of " + type + " '" + element.getAttribute("name") + "': " + iAE.getMessage());
		}
		return object;
	}

	private RefObject create(EMOFOCLPackage model, String type) throws MalformedXMIException {
		EmofPackage emof = model.getEmof();
		if ("emof:Package".equals(type))
			return emof.getPackage().createPackage();
		if ("emof:Class".equals(type))
			return emof.getMOFClass().createClass();
		if ("emof:Property".equals(type))
			return emof.getProperty().createProperty();
		if ("emof:Operation".equals(type))
			return emof.getOperation().createOperation();
		if ("emof:Parameter".equals(type))
			return emof.getParameter().createParameter();
		if ("emof:PrimitiveType".equals(type))
			return emof.getPrimitiveType().createPrimitiveType();
		if ("emof:Enumeration".equals(type))
			return emof.getEnumeration().createEnumeration();
		if ("emof:EnumerationLiteral".equals(type))
			return emof.getEnumerationLiteral().createEnumerationLiteral();
		if ("extensions:Specification".equals(type))
			return model.getExtensions().getSpecification().createSpecification();
		throw new MalformedXMIException("Unknown type '" + type + "'");
	}

	private RefObject lookUp(Map ids, String id) throws MalformedXMIException {
		RefObject object = (RefObject) ids.get(id);
		if (object == null)
			throw new MalformedXMIException("Unresolved reference '" + id + "'");
		return object;
	}

	private static List elements(Element parent) {
		List elements = new ArrayList();
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
				elements.add(children.item(i));
		}
		return elements;
	}
}
