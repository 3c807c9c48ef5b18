/*
 * Serialises a JMI model to XMI 1.2 text by building a DOM in memory and then writing it to a
 * stream through a JAXP identity transformer. Both write methods build the same skeleton: an XMI
 * root with version and namespace attributes, a header naming the metamodel, and an XMI.content
 * element. They differ only in what fills XMI.content: the whole package extent, or each object of
 * a collection, written by its class proxy. Parser and transformer configuration failures are only
 * logged, while a failed transform is reported as an IOException.
 */
package uk.ac.ucl.cs.slangta.jmi;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.XmiWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage;

/**
 * The write() methods create a DOM Tree with a <code>XMI</code> element
 * serving as the document element. Under this <code>XMI</code> element, an
 * <code>XMI.header</code> element is formed with the header data of the
 * model, and a <code>XMI.content</code> as appended to it. The
 * <code>XMI.content</code> element holds
 * all the elements of this model.
 * <code><br>&lt;XMI xmlns:SLAng="file://'metaModelPath'.emodel"&gt;<br>
 *   &lt;XMI.header&gt;<br>
 *     &lt;XMI.metamodel href="file://'metaModelPath'.emodel/"/&gt;<br>
 *   &lt;/XMI.header>&lt;br>
 *   &lt;XMI.content&gt;<br>
 *          &lt;MyModell&lt;br>
 *          ...<br>
 *          &lt;/MyModell&gt;<br>
 *      &lt;/XMI.content>&lt;br>
 * &lt;/XMI&gt;</code>
 *  
 * 
 */
public class SLAngXMIWriter implements XmiWriter {
	
	/**
	 * Shared by both write methods to log a severe message from each of their catch blocks.
	 */
	public static Logger LOGGER = Logger.getLogger(SLAngXMIWriter.class.getCanonicalName());
	
	/**
	 * The ext argument is cast to ExtPackage without a check, so another RefPackage implementation
	 * raises a ClassCastException that none of these handlers catch.
	 */
	public void write(OutputStream out, RefPackage ext, String xmiVersion)
	throws IOException {
		try {
			// XMI Document creation
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			DOMImplementation domImpl = builder.getDOMImplementation();
			// The null namespace and null doctype give a plain document whose element is named
			// XMI; every other node is attached beneath it.
			Document document = domImpl.createDocument(null, "XMI", null);
			Element rootElement = document.getDocumentElement();
			
			// Write elements
			Comment comment = document.createComment("This document is in XMI format according to the OMG XML Metadata Interchange (XMI) Specification v.1.2, OMG Document formal/02-01-01 (http://www.omg.org/)");
			// The comment is appended before the header, so it comes first inside the XMI element
			// in the output.
			rootElement.appendChild(comment);
			Attr attr = document.createAttribute("xmi.version");
			attr.setNodeValue("1.2");
			rootElement.setAttributeNode(attr);
			// The same metamodel URI is used for this namespace declaration and for the header
			// href below, so both values must be changed together.
			attr = document.createAttribute("xmlns:SLAng");
			attr.setNodeValue("file:////Users/someuser/workspace/SLAngTA/gen/uk/ac/ucl/cs/slangta/specification/slangta.emofxmi");
			rootElement.setAttributeNode(attr);
			Element headerElement = document.createElement("XMI.header");
			rootElement.appendChild(headerElement);
			Element metaModelElement = document.createElement("XMI.metamodel");
			attr = document.createAttribute("href");
			attr.setNodeValue("file:////Users/someuser/workspace/SLAngTA/gen/uk/ac/ucl/cs/slangta/specification/slangta.emofxmi");
			metaModelElement.setAttributeNode(attr);
			headerElement.appendChild(metaModelElement);
			
			// XMI.content is appended after the header, keeping header-then-content order, and the
			// package then writes all of its elements into it.
			Element contentElement = document.createElement("XMI.content");
			rootElement.appendChild(contentElement);
			
			((ExtPackage) ext).extWriteToXMI(contentElement);
			
			// Create the Transformer
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			// Indentation only affects layout; METHOD xml keeps the output as XML markup.
			transformer.setOutputProperty(OutputKeys.INDENT,"yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			
			Source source = new DOMSource(document);
			Result result = new StreamResult(out);
			
			// Closing out is left to the caller; SaveAction in the editor flushes and closes its
			// buffer after this returns.
			transformer.transform(source, result);
		} catch (FactoryConfigurationError e) {
			// After any of the three configuration failures is logged, the method returns normally
			// and nothing has been written to out.
			LOGGER.severe("Could not locate a factory class");
		} catch (ParserConfigurationException e) {
			LOGGER.severe("Could not locate a JAXP parser");
		} catch (TransformerConfigurationException e) {
			LOGGER.severe("This DOM does not support transforms.");
		} catch (TransformerException e) {
			LOGGER.severe("Transform failed.");
			// Only a transform failure propagates, as an IOException that carries the
			// transformer's message but not the original exception.
			throw new IOException("Transform failed: " + e.getMessage());
		}
	}

	/**
	 * Both checks run before any DOM is built, so a null collection gives a NullPointerException
	 * and an empty one an IllegalArgumentException.
	 */
	public void write(OutputStream out, Collection objects, String xmiVersion)
	throws IOException {
		if (objects == null) {
			throw new NullPointerException("Parameter 'objects' is null");
		}
		
		if (objects.size() == 0) {
			throw new IllegalArgumentException("Parameter 'objects' is empty");
		}
		
		try {
			// XMI Document creation
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			DOMImplementation domImpl = builder.getDOMImplementation();
			Document document = domImpl.createDocument(null, "XMI", null);
			Element rootElement = document.getDocumentElement();
			
			// Write elements
			
			Comment comment = document.createComment("This document is in XMI format according to the OMG XML Metadata Interchange (XMI) Specification v.1.2, OMG Document formal/02-01-01 (http://www.omg.org/)");
			rootElement.appendChild(comment);
			Attr attr = document.createAttribute("xmi.version");
			attr.setNodeValue("1.2");
			rootElement.setAttributeNode(attr);
			attr = document.createAttribute("xmlns:SLAng");
			attr.setNodeValue("file:////Users/someuser/workspace/SLAngTA/gen/uk/ac/ucl/cs/slangta/specification/slangta.emofxmi");
			rootElement.setAttributeNode(attr);
			Element headerElement = document.createElement("XMI.header");
			rootElement.appendChild(headerElement);
			Element metaModelElement = document.createElement("XMI.metamodel");
			attr = document.createAttribute("href");
			attr.setNodeValue("file:////Users/someuser/workspace/SLAngTA/gen/uk/ac/ucl/cs/slangta/specification/slangta.emofxmi");
			metaModelElement.setAttributeNode(attr);
			headerElement.appendChild(metaModelElement);
			
			Element contentElement = document.createElement("XMI.content");
			rootElement.appendChild(contentElement);

			// Each element must be an ExtObject whose refClass() is an ExtClass. A failed cast
			// becomes an IllegalArgumentException, which escapes before the transform, so out
			// stays untouched even if earlier objects were already added to the DOM.
			Iterator it = objects.iterator();
			while (it.hasNext()) {
				try {
					ExtObject object = (ExtObject) it.next();
					ExtClass cls = (ExtClass)object.refClass();
					cls.extWriteToXMI(object, contentElement, true);
				} catch (ClassCastException cCE) {
					throw new IllegalArgumentException("Parameter 'objects' contained something that was not a javax.jmi.reflect.RefObject or " +
					"with an unexpected type proxy implementation: " + cCE.getMessage());
				}
			}
			
			// Create the Transformer
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT,"yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			
			// Transform the in-memory DOM and write it to the stream out
			Source source = new DOMSource(document);
			// The rest mirrors the package variant: same output properties, same stream ownership
			// and same logging.
			Result result = new StreamResult(out);
			
			// Failures in this step are logged and reported as IOException, as in the package variant.
			transformer.transform(source, result);
		} catch (FactoryConfigurationError e) {
			// As in the package variant, configuration failures are logged and the method returns
			// without writing.
			LOGGER.severe("Could not locate a factory class");
		} catch (ParserConfigurationException e) {
			LOGGER.severe("Could not locate a JAXP parser");
		} catch (TransformerConfigurationException e) {
			LOGGER.severe("This DOM does not support transforms.");
		} catch (TransformerException e) {
			LOGGER.severe("Transform failed.");
			throw new IOException("Transform failed: " + e.getMessage());
		}
	}
	
}
