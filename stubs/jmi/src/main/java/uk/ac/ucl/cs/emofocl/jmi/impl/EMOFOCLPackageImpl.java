// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.impl;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefObject;

import org.w3c.dom.Element;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.EmofPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.Enumeration;
import uk.ac.ucl.cs.emofocl.jmi.emof.EnumerationClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.EnumerationLiteral;
import uk.ac.ucl.cs.emofocl.jmi.emof.EnumerationLiteralClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClassClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackageClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.OperationClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Parameter;
import uk.ac.ucl.cs.emofocl.jmi.emof.ParameterClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.PrimitiveType;
import uk.ac.ucl.cs.emofocl.jmi.emof.PrimitiveTypeClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.emof.PropertyClass;
import uk.ac.ucl.cs.emofocl.jmi.extensions.ExtensionsPackage;
import uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentPrimitiveType;
import uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentPrimitiveTypeClass;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.extensions.SpecificationClass;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.ClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.EnumerationImpl;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.EnumerationLiteralImpl;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.OCLEquivalentPrimitiveTypeImpl;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.OperationImpl;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.PackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.ParameterImpl;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.PrimitiveTypeImpl;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.PropertyImpl;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects.SpecificationImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackageImpl;

/**
 * An EMOFOCL extent: its packages "emof" and "extensions" hand out the class proxies that create
 * EMOF objects (EMOFObjects) and keep their extents. The objects have no meta-objects, and XMI
 * reading and writing of EMOF objects is not part of this stand-in.
 */
public class EMOFOCLPackageImpl extends ExtPackageImpl implements EMOFOCLPackage {

	private final EmofPackageImpl emof = new EmofPackageImpl(this);
	private final ExtensionsPackageImpl extensions = new ExtensionsPackageImpl(this);

	public EMOFOCLPackageImpl() {
		// The meta-object passed up is null, so refMetaObject gives null for this package. The
		// nested packages and class proxies built below also pass null. Under the JMI contract,
		// refMetaObject returns the metamodel element that describes the package or class proxy.
		super(null, null);
		PACKAGES.put("emof", emof);
		PACKAGES.put("extensions", extensions);
	}

	public EmofPackage getEmof() {
		return emof;
	}

	public ExtensionsPackage getExtensions() {
		return extensions;
	}

	public void extWriteToXMI(Element parent) {
		throw new UnsupportedOperationException("EMOFOCL stand-in: EMOF objects are not written as XMI");
	}

	static class EmofPackageImpl extends ExtPackageImpl implements EmofPackage {
		EmofPackageImpl(RefPackageImpl outer) {
			super(outer, null);
			CLASSES.put("Package", new PackageProxy(this));
			CLASSES.put("Class", new ClassProxy(this));
			CLASSES.put("Property", new PropertyProxy(this));
			CLASSES.put("Operation", new OperationProxy(this));
			CLASSES.put("Parameter", new ParameterProxy(this));
			CLASSES.put("PrimitiveType", new PrimitiveTypeProxy(this));
			CLASSES.put("Enumeration", new EnumerationProxy(this));
			CLASSES.put("EnumerationLiteral", new EnumerationLiteralProxy(this));
		}

		public MOFPackageClass getPackage() {
			return (MOFPackageClass) CLASSES.get("Package");
		}

		public MOFClassClass getMOFClass() {
			return (MOFClassClass) CLASSES.get("Class");
		}

		public PropertyClass getProperty() {
			return (PropertyClass) CLASSES.get("Property");
		}

		public OperationClass getOperation() {
			return (OperationClass) CLASSES.get("Operation");
		}

		public ParameterClass getParameter() {
			return (ParameterClass) CLASSES.get("Parameter");
		}

		public PrimitiveTypeClass getPrimitiveType() {
			return (PrimitiveTypeClass) CLASSES.get("PrimitiveType");
		}

		public EnumerationClass getEnumeration() {
			return (EnumerationClass) CLASSES.get("Enumeration");
		}

		public EnumerationLiteralClass getEnumerationLiteral() {
			return (EnumerationLiteralClass) CLASSES.get("EnumerationLiteral");
		}

		public void extWriteToXMI(Element parent) {
			throw new UnsupportedOperationException("EMOFOCL stand-in: EMOF objects are not written as XMI");
		}
	}

	static class ExtensionsPackageImpl extends ExtPackageImpl implements ExtensionsPackage {
		ExtensionsPackageImpl(RefPackageImpl outer) {
			super(outer, null);
			CLASSES.put("Specification", new SpecificationProxy(this));
			CLASSES.put("OCLEquivalentPrimitiveType", new OCLEquivalentPrimitiveTypeProxy(this));
		}

		public SpecificationClass getSpecification() {
			return (SpecificationClass) CLASSES.get("Specification");
		}

		public OCLEquivalentPrimitiveTypeClass getOCLEquivalentPrimitiveType() {
			return (OCLEquivalentPrimitiveTypeClass) CLASSES.get("OCLEquivalentPrimitiveType");
		}

		public void extWriteToXMI(Element parent) {
			throw new UnsupportedOperationException("EMOFOCL stand-in: EMOF objects are not written as XMI");
		}
	}

	/** Base of the class proxies: createInstance makes the proxy's kind of EMOF object. */
	abstract static class Proxy extends ExtClassImpl {
		Proxy(RefPackageImpl immediatePackage) {
			super(immediatePackage, null);
		}

		protected abstract RefObject create();

		protected RefObject createInstance(RefObject delegator, Set superClasses) {
			return create();
		}

		public void extCreateFromXMI(Map objects, List elements, Element element) {
			throw new UnsupportedOperationException("EMOFOCL stand-in: EMOF objects are not read from XMI");
		}

		public void extPopulateFromXMI(Map objects, List elements, Element element) {
			throw new UnsupportedOperationException("EMOFOCL stand-in: EMOF objects are not read from XMI");
		}

		public void extWriteToXMI(ExtObject object, Element parent, boolean writeComponents) {
			throw new UnsupportedOperationException("EMOFOCL stand-in: EMOF objects are not written as XMI");
		}
	}

	static class PackageProxy extends Proxy implements MOFPackageClass {
		PackageProxy(RefPackageImpl p) {
			super(p);
		}

		protected RefObject create() {
			return new PackageImpl(IMMEDIATE_PACKAGE, this);
		}

		public MOFPackage createPackage() {
			return (MOFPackage) refCreateInstance(null);
		}
	}

	static class ClassProxy extends Proxy implements MOFClassClass {
		ClassProxy(RefPackageImpl p) {
			super(p);
		}

		protected RefObject create() {
			return new ClassImpl(IMMEDIATE_PACKAGE, this);
		}

		public MOFClass createClass() {
			return (MOFClass) refCreateInstance(null);
		}
	}

	static class PropertyProxy extends Proxy implements PropertyClass {
		PropertyProxy(RefPackageImpl p) {
			super(p);
		}

		protected RefObject create() {
			return new PropertyImpl(IMMEDIATE_PACKAGE, this);
		}

		public Property createProperty() {
			return (Property) refCreateInstance(null);
		}
	}

	static class OperationProxy extends Proxy implements OperationClass {
		OperationProxy(RefPackageImpl p) {
			super(p);
		}

		protected RefObject create() {
			return new OperationImpl(IMMEDIATE_PACKAGE, this);
		}

		public Operation createOperation() {
			return (Operation) refCreateInstance(null);
		}
	}

	static class ParameterProxy extends Proxy implements ParameterClass {
		ParameterProxy(RefPackageImpl p) {
			super(p);
		}

		protected RefObject create() {
			return new ParameterImpl(IMMEDIATE_PACKAGE, this);
		}

		public Parameter createParameter() {
			return (Parameter) refCreateInstance(null);
		}
	}

	static class PrimitiveTypeProxy extends Proxy implements PrimitiveTypeClass {
		PrimitiveTypeProxy(RefPackageImpl p) {
			super(p);
		}

		protected RefObject create() {
			return new PrimitiveTypeImpl(IMMEDIATE_PACKAGE, this);
		}

		public PrimitiveType createPrimitiveType() {
			return (PrimitiveType) refCreateInstance(null);
		}
	}

	static class EnumerationProxy extends Proxy implements EnumerationClass {
		EnumerationProxy(RefPackageImpl p) {
			super(p);
		}

		protected RefObject create() {
			return new EnumerationImpl(IMMEDIATE_PACKAGE, this);
		}

		public Enumeration createEnumeration() {
			return (Enumeration) refCreateInstance(null);
		}
	}

	static class EnumerationLiteralProxy extends Proxy implements EnumerationLiteralClass {
		EnumerationLiteralProxy(RefPackageImpl p) {
			super(p);
		}

		protected RefObject create() {
			return new EnumerationLiteralImpl(IMMEDIATE_PACKAGE, this);
		}

		public EnumerationLiteral createEnumerationLiteral() {
			return (EnumerationLiteral) refCreateInstance(null);
		}
	}

	static class SpecificationProxy extends Proxy implements SpecificationClass {
		SpecificationProxy(RefPackageImpl p) {
			super(p);
		}

		protected RefObject create() {
			return new SpecificationImpl(IMMEDIATE_PACKAGE, this);
		}

		public Specification createSpecification() {
			return (Specification) refCreateInstance(null);
		}
	}

	static class OCLEquivalentPrimitiveTypeProxy extends Proxy implements OCLEquivalentPrimitiveTypeClass {
		OCLEquivalentPrimitiveTypeProxy(RefPackageImpl p) {
			super(p);
		}

		protected RefObject create() {
			return new OCLEquivalentPrimitiveTypeImpl(IMMEDIATE_PACKAGE, this);
		}

		public OCLEquivalentPrimitiveType createOCLEquivalentPrimitiveType() {
			return (OCLEquivalentPrimitiveType) refCreateInstance(null);
		}
	}
}
