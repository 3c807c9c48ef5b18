package uk.ac.ucl.cs.slangta.jmi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.MalformedXMIException;
import javax.jmi.xmi.XmiReader;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Counterpart of SLAngXMIWriter: reads a document written by it back into a model extent. The
 * elements under <code>XMI.content</code> are named <code>SLAng:&lt;Class&gt;</code> after the
 * class proxy that reads them. Reading takes two passes: every element carrying an
 * <code>xmi.id</code> (and every such element nested in it) is first created by its class proxy
 * (extCreateFromXMI), then each is populated (extPopulateFromXMI), when the references given by
 * <code>xmi.idref</code> are resolved against the objects created in the first pass.
 */
public class SLAngXMIReader implements XmiReader {

	public static Logger LOGGER = Logger.getLogger(SLAngXMIReader.class.getCanonicalName());

	private static final String PREFIX = "SLAng:";

	/**
	 * Reads the document into the extent, which must be an extent of the SLAng model, and returns
	 * the objects of the outermost elements (those directly under XMI.content). uri, if not null,
	 * is the base URI of the document.
	 */
	public Collection read(InputStream stream, String uri, RefPackage extent)
	throws IOException, MalformedXMIException {
		Document document;
		try {
			// Not namespace aware: the generated proxies compare the qualified node names.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setXIncludeAware(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = uri == null ? builder.parse(stream) : builder.parse(stream, uri);
		} catch (ParserConfigurationException e) {
			throw new IOException("Could not locate a JAXP parser: " + e.getMessage());
		} catch (SAXException e) {
			throw new MalformedXMIException("Not well-formed XML: " + e.getMessage());
		}

		Element root = document.getDocumentElement();
		if (!root.getNodeName().equals("XMI")) {
			throw new MalformedXMIException("Document element is '" + root.getNodeName() + "', not 'XMI'");
		}
		Element content = null;
		NodeList children = root.getChildNodes();
		for (int i = 0; i < children.getLength() && content == null; i++) {
			if (children.item(i).getNodeName().equals("XMI.content")) {
				content = (Element) children.item(i);
			}
		}
		if (content == null) {
			throw new MalformedXMIException("No XMI.content element");
		}

		List elements = new ArrayList();
		children = content.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
				elements.add(children.item(i));
			}
		}
		int outermost = elements.size();

		Map objects = new HashMap();
		Map proxies = new HashMap();
		try {
			// 1st pass: create. The proxies append the nested elements that carry an xmi.id.
			for (int i = 0; i < elements.size(); i++) {
				Element element = (Element) elements.get(i);
				if (!element.hasAttribute("xmi.id")) {
					throw new MalformedXMIException("Element '" + element.getNodeName() + "' has no xmi.id");
				}
				if (objects.containsKey(element.getAttribute("xmi.id"))) {
					throw new MalformedXMIException("Duplicate xmi.id '" + element.getAttribute("xmi.id") + "'");
				}
				proxyFor(element, extent, proxies).extCreateFromXMI(objects, elements, element);
			}
			checkReferences(content, objects);

			// 2nd pass: populate, outermost elements first. The proxies append the nested elements
			// they meet, which are populated in turn.
			List forPopulate = new ArrayList(elements.subList(0, outermost));
			for (int i = 0; i < forPopulate.size(); i++) {
				Element element = (Element) forPopulate.get(i);
				proxyFor(element, extent, proxies).extPopulateFromXMI(objects, forPopulate, element);
			}
		} catch (MalformedXMIException e) {
			throw e;
		} catch (RuntimeException e) {
			// Values or references the generated proxies cannot take (wrong type, bad number,
			// unknown enumeration literal, too many values)
			LOGGER.warning("Reading XMI failed: " + e);
			throw new MalformedXMIException("Cannot read model: " + e);
		}

		List result = new ArrayList(outermost);
		for (int i = 0; i < outermost; i++) {
			result.add(objects.get(((Element) elements.get(i)).getAttribute("xmi.id")));
		}
		return result;
	}

	/** Every xmi.idref in the document must name an object created in the first pass. */
	private void checkReferences(Element content, Map objects) throws MalformedXMIException {
		NodeList all = content.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			Element element = (Element) all.item(i);
			if (element.hasAttribute("xmi.idref") && !objects.containsKey(element.getAttribute("xmi.idref"))) {
				throw new MalformedXMIException("Unresolved reference xmi.idref='" + element.getAttribute("xmi.idref") + "'");
			}
		}
	}

	/** The class proxy named by the element, found in the extent or in one of its nested packages. */
	private ExtClass proxyFor(Element element, RefPackage extent, Map proxies) throws MalformedXMIException {
		String name = element.getNodeName();
		ExtClass proxy = (ExtClass) proxies.get(name);
		if (proxy == null) {
			if (name.startsWith(PREFIX)) {
				proxy = findProxy(extent, name.substring(PREFIX.length()));
			}
			if (proxy == null) {
				throw new MalformedXMIException("Unknown element '" + name + "'");
			}
			proxies.put(name, proxy);
		}
		return proxy;
	}

	private ExtClass findProxy(RefPackage pkg, String className) {
		try {
			return (ExtClass) pkg.refClass(className);
		} catch (InvalidNameException e) {
			// not in this package
		}
		Iterator it = pkg.refAllPackages().iterator();
		while (it.hasNext()) {
			ExtClass proxy = findProxy((RefPackage) it.next(), className);
			if (proxy != null) {
				return proxy;
			}
		}
		return null;
	}
}
