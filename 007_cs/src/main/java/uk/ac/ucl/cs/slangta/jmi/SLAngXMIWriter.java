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
 * Writes a JMI extent or a set of objects as an XMI 1.2 DOM and serializes it to a stream. Both
 * write methods build the same skeleton: a comment, then XMI.header, then XMI.content.
 */
public class SLAngXMIWriter implements XmiWriter {
    /**
	 * Logger 
	 */
	public static Logger LOGGER = Logger
			.getLogger(SLAngXMIWriter.class.getCanonicalName());
    
    public SLAngXMIWriter() {
    }
    
    /**
     * The extent must be an ExtPackage. Any other RefPackage fails the cast with a
     * ClassCastException, which none of the catch clauses below handle.
     */
    public void write (OutputStream stream, RefPackage extent, String xmiVersion) throws IOException {
        try {
            // create a new empty DOM Document to hold the Document object
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            DOMImplementation impl = builder.getDOMImplementation();
            // A null namespace and a null doctype give a plain XMI root element with no DOCTYPE
            // declaration.
            Document doc = impl.createDocument(null, "XMI", null);
            
            // Fill up the empty document with the mandatory XMI elements
            
            // get Document element: <XMI>
            Element top = doc.getDocumentElement();
            
            // add comment that these document is according to OMG XMI 1.2 format
            Comment comment = doc.createComment("This document is in XMI "+
                                                "format according to the OMG XML Metadata "+
                                                "Interchange (XMI) Specification v.1.2, OMG "+
                                                "Document formal/02-01-01 (http://www.omg.org/)");
            // The comment is appended first, so it comes before XMI.header in the output.
            top.appendChild(comment);
            
            // fill attribute 'xmi.version'; always 1.2, the requested version is not used
            Attr version = doc.createAttribute("xmi.version");
            version.setNodeValue("1.2");
            top.setAttributeNode(version);
            

            // add the 'xmlns:SLAng' namespace association for the SLAng metamodel
            Attr ns = doc.createAttribute("xmlns:SLAng");
            ns.setNodeValue("file:////Users/modeller/project/SLAngPuppet/gen/uk/ac/ucl/cs/slangta/specification/slangta.emofxmi");
            top.setAttributeNode(ns);
            
            // add 'XMI.header' element 
            Element header = doc.createElement("XMI.header");
            top.appendChild(header);
            
            // add 'XMI.metamodel' element as a child of 'XMI.header'; reference to the used SLAng metamodel
            Element metamodel = doc.createElement("XMI.metamodel");
            Attr href = doc.createAttribute("href");
            href.setNodeValue("file:////Users/modeller/project/SLAngPuppet/gen/uk/ac/ucl/cs/slangta/specification/slangta.emofxmi");
            metamodel.setAttributeNode(href);
            header.appendChild(metamodel);
            
            // add 'XMI.content' element 
            Element content = doc.createElement("XMI.content");
            // XMI.content is appended after XMI.header, so the header always comes first among the
            // root's elements.
            top.appendChild(content);
            
            // write the content of this particular package extent
            ((ExtPackage)extent).extWriteToXMI(content);
            
            // serialize the document on the specified OutputStream
            TransformerFactory xformFactory = TransformerFactory.newInstance();
            // A Transformer created without a stylesheet is an identity copy, so the DOM is
            // written out unchanged.
            Transformer idTransform = xformFactory.newTransformer();
            idTransform.setOutputProperty("indent", "yes"); // format
            idTransform.setOutputProperty("method", "xml"); // XMI is in the XML format
            Source input = new DOMSource(doc);
            Result output = new StreamResult(stream);
            // The stream is not closed here. Closing it is up to the caller.
            idTransform.transform(input, output);
            
        } catch (FactoryConfigurationError e) {
            // Configuration and transform failures are logged and rethrown as an IOException,
            // since the stream may hold nothing or only part of the document.
            LOGGER.severe("Could not locate a factory class");
            throw new IOException("Could not locate a factory class", e);
        } catch (ParserConfigurationException e) {
            LOGGER.severe("Could not locate a JAXP parser");
            throw new IOException("Could not locate a JAXP parser", e);
        } catch (TransformerConfigurationException e) {
            LOGGER.severe("This DOM does not support transforms.");
            throw new IOException("This DOM does not support transforms.", e);
        } catch (TransformerException e) {
            LOGGER.severe("Transform failed.");
            throw new IOException("Transform failed.", e);
        }
    }
    
    /**
     * A null collection throws NullPointerException and an empty one throws
     * IllegalArgumentException, both before any DOM work.
     */
    public void write (OutputStream stream, Collection objects, String xmiVersion) throws IOException {
        if (objects==null) {
            throw new NullPointerException("Parameter 'objects' is null");
        }
        if (objects.size() == 0) {
            throw new IllegalArgumentException("Parameter 'objects' is empty");
        }
        
        try {
            // create a new empty DOM Document to hold the Document object
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            DOMImplementation impl = builder.getDOMImplementation();
            Document doc = impl.createDocument(null, "XMI", null);
            
            // Fill up the empty document with the mandatory XMI elements
            
            // get Document element: <XMI>
            Element top = doc.getDocumentElement();
            
            // add comment that these document is according to OMG XMI 1.2 format
            Comment comment = doc.createComment("This document is in XMI "+
                                                "format according to the OMG XML Metadata "+
                                                "Interchange (XMI) Specification v.1.2, OMG "+
                                                "Document formal/02-01-01 (http://www.omg.org/)");
            top.appendChild(comment);
            
            // fill attribute 'xmi.version'; always 1.2, the requested version is not used
            Attr version = doc.createAttribute("xmi.version");
            version.setNodeValue("1.2");
            top.setAttributeNode(version);
            
            // add the 'xmlns:SLAng' namespace association for the SLAng metamodel
            Attr ns = doc.createAttribute("xmlns:SLAng");
            ns.setNodeValue("file:////Users/modeller/project/SLAngPuppet/gen/uk/ac/ucl/cs/slangta/specification/slangta.emofxmi");
            top.setAttributeNode(ns);
            
            // add 'XMI.header' element
            Element header = doc.createElement("XMI.header");
            top.appendChild(header);
            
            // add 'XMI.metamodel' element as a child of 'XMI.header'; reference to the used SLAng metamodel
            Element metamodel = doc.createElement("XMI.metamodel");
            Attr href = doc.createAttribute("href");
            href.setNodeValue("file:////Users/modeller/project/SLAngPuppet/gen/uk/ac/ucl/cs/slangta/specification/slangta.emofxmi");
            metamodel.setAttributeNode(href);
            header.appendChild(metamodel);
            
            // add 'XMI.content' element
            Element content = doc.createElement("XMI.content");
            top.appendChild(content);
            
            // write each of the given objects through its class proxy
            Iterator it = objects.iterator();
            // All objects go into the DOM before anything is serialized. An
            // IllegalArgumentException on any element means nothing at all reaches the stream.
            while (it.hasNext()) {
                // This try also covers the call to extWriteToXMI, so a ClassCastException raised
                // while writing an object also becomes an IllegalArgumentException.
                try {
                    ExtObject object = (ExtObject)it.next();
                    ExtClass proxy = (ExtClass)object.refClass();
                    proxy.extWriteToXMI(object, content, true); // always write out the feature content
                }
                catch (ClassCastException cce) {
                    throw new IllegalArgumentException("Parameter 'objects' contained something that was not a javax.jmi.reflect.RefObject or with an unexpected type proxy implementation: " + cce.getMessage());
                }
            }
            
            // serialize the document on the specified OutputStream
            TransformerFactory xformFactory = TransformerFactory.newInstance();
            Transformer idTransform = xformFactory.newTransformer();
            idTransform.setOutputProperty("indent", "yes"); // format
            idTransform.setOutputProperty("method", "xml"); // XMI is in the XML format
            Source input = new DOMSource(doc);
            Result output = new StreamResult(stream);
            idTransform.transform(input, output);
            
        } catch (FactoryConfigurationError e) {
            LOGGER.severe("Could not locate a factory class");
            throw new IOException("Could not locate a factory class", e);
        } catch (ParserConfigurationException e) {
            LOGGER.severe("Could not locate a JAXP parser");
            throw new IOException("Could not locate a JAXP parser", e);
        } catch (TransformerConfigurationException e) {
            LOGGER.severe("This DOM does not support transforms.");
            throw new IOException("This DOM does not support transforms.", e);
        } catch (TransformerException e) {
            LOGGER.severe("Transform failed.");
            throw new IOException("Transform failed.", e);
        }
    }
}
