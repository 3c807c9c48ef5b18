/*
 * Acts as the class-level proxy for InputThroughputScheduledSlidingPenaltyClause objects. It picks
 * and checks the implementation class, builds instances by reflection, gathers constraint errors
 * across all instances, and converts instances to and from XMI DOM trees. Reading XMI takes two
 * passes that must run in order. extCreateFromXMI creates an empty instance per element, records
 * it in the shared objects map keyed by xmi.id and queues nested identified elements.
 * extPopulateFromXMI later resolves attributes and references through that same map, and
 * extWriteToXMI does the reverse.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Class proxy for InputThroughputScheduledSlidingPenaltyClause: creates
 * instances and reads and writes them as XMI.
 */
public class InputThroughputScheduledSlidingPenaltyClause_ClassImpl
		extends ExtClassImpl
		implements InputThroughputScheduledSlidingPenaltyClauseClass {
	/**
	 * Class objects are looked up through classForName the first time createInstance or
	 * extSetImplementationClass needs them, then reused by every proxy of this type;
	 * refObjectClass fills both the second and the fourth constructor parameter slot.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	static Class inputThroughputScheduledSlidingPenaltyClauseImplClass;

	/**
	 * Always throws, because per its message the type has no class-level features to read;
	 * refSetValue and refInvokeOperation below do the same for writes and operation calls.
	 */
	public Object refGetValue(final String featureName) {
		throw new UnsupportedOperationException(
				"EMOF types have no static features");
	}

	public void refSetValue(final String featureName, final Object value) {
		throw new UnsupportedOperationException(
				"EMOF types have no static features");
	}

	public Object refInvokeOperation(final String requestedOperation,
			final List args) throws RefException {
		throw new UnsupportedOperationException(
				"EMOF types have no static features");
	}

	public InputThroughputScheduledSlidingPenaltyClause_ClassImpl(
			final RefPackageImpl immediatePackage, final RefObject metaObject) {
		super(immediatePackage, metaObject);
		// The system property key is the prefix uk.ac.ucl.cs.emofocl.jmi.impl. followed by the
		// interface's qualified name, and it can name a replacement implementation class.
		String implementationClassName = System
				.getProperty(
						"uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause");
		// getProperty returns null when the property is unset, which selects the generated _Impl
		// class.
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InputThroughputScheduledSlidingPenaltyClause_Impl";
		} // if
		try {
			// This goes through the overridden check below, so a configured class that does not
			// extend InputThroughputScheduledSlidingPenaltyClause_Impl makes this constructor
			// throw IllegalArgumentException, while a name that cannot be loaded becomes a
			// RuntimeException.
			this.extSetImplementationClass(Class.forName(implementationClassName));
		} catch (final ClassNotFoundException cNFE) {
			throw new RuntimeException(
					"No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause");
		} // catch
	}

	/**
	 * Creates an instance with no initial values by passing a null argument list to
	 * refCreateInstance; extCreateFromXMI uses it to make the empty objects that population later
	 * fills in.
	 */
	public InputThroughputScheduledSlidingPenaltyClause createInputThroughputScheduledSlidingPenaltyClause()
			throws JmiException {
		return (InputThroughputScheduledSlidingPenaltyClause) this
				.refCreateInstance((List) null);
	}

	/**
	 * Builds one instance by reflection on the implementation class. It looks up the public
	 * constructor taking a RefPackageImpl, a RefObject, a RefClassImpl, a RefObject and a Set, and
	 * calls it with this proxy's package, its meta object, the proxy itself, the given delegator
	 * and the given superclass set.
	 */
	protected RefObject createInstance(final RefObject delegator,
			final Set superClasses) {
		Constructor constructor = null;
		try {
			// Each ternary loads and caches its Class on first use, so later calls skip
			// classForName.
			constructor = this.implementationClass
					.getConstructor(
							new Class[] {
									refPackageImplClass == null ? refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")
											: refPackageImplClass,
									refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject")
											: refObjectClass,
									refClassImplClass == null ? refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")
											: refClassImplClass,
									refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject")
											: refObjectClass,
									setClass == null ? setClass = classForName("java.util.Set")
											: setClass });
		} catch (final NoSuchMethodException nSME) {
			// Lookup failures are only printed here; the null check below turns them into a
			// RuntimeException.
			nSME.printStackTrace();
		} catch (final SecurityException sE) {
			sE.printStackTrace();
		}
		if (constructor == null) {
			throw new RuntimeException(
					new StringBuffer()
							.append("Specified type '")
							.append(this.implementationClass.getCanonicalName())
							.append("' does not implement required constructor: ")
							.append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)")
							.toString());
		} // if
		InputThroughputScheduledSlidingPenaltyClause_Impl obj = null;
		try {
			// The cast holds because extSetImplementationClass only accepts subclasses of
			// InputThroughputScheduledSlidingPenaltyClause_Impl; any exception from the call, cast
			// included, is printed and rethrown as a RuntimeException carrying its message.
			obj = (InputThroughputScheduledSlidingPenaltyClause_Impl) constructor
					.newInstance(new Object[] { this.IMMEDIATE_PACKAGE,
							this.META_OBJECT, this, delegator, superClasses });
		} catch (final Exception e) {
			e.printStackTrace();
			throw new RuntimeException(
					new StringBuffer()
							.append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause: ")
							.append(e.getMessage()).toString());
		} // catch
		// Each new object gets CLASS_LISTENER or TYPE_LISTENER attached only when the matching
		// listener collection on this proxy is non-null.
		if (this.classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);
		} // if
		if (this.typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		} // if
		return obj;
	}

	/**
	 * Sets the implementing class of the managed objects, which must extend
	 * InputThroughputScheduledSlidingPenaltyClause_Impl.
	 */
	public void extSetImplementationClass(final Class implementationClass) {
		// The required base class is resolved and cached on the first call, then isAssignableFrom
		// accepts that class itself or any subclass. For example the default _Impl passes, while
		// an unrelated class is rejected before the superclass records it.
		if (!(inputThroughputScheduledSlidingPenaltyClauseImplClass == null ? inputThroughputScheduledSlidingPenaltyClauseImplClass =
				classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InputThroughputScheduledSlidingPenaltyClause_Impl")
				: inputThroughputScheduledSlidingPenaltyClauseImplClass)
				.isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException(
					"Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause must extend InputThroughputScheduledSlidingPenaltyClause_Impl");
		} // if
		super.extSetImplementationClass(implementationClass);
	}

	/**
	 * Collects constraint errors from every existing instance of this class, passing deepVerify
	 * through to each instance's own check.
	 */
	public Collection refVerifyConstraints(final boolean deepVerify) {
		final Collection all = this.refAllOfClass();
		if (all != null) {
			final ArrayList allErrors = new ArrayList();
			final Iterator it = all.iterator();
			while (it.hasNext()) {
				final RefObject ofClass = (RefObject) it.next();
				final Collection errors = ofClass.refVerifyConstraints(deepVerify);
				// An instance that returns null has no errors and contributes nothing.
				if (errors != null) {
					allErrors.addAll(errors);
				} // if
			} // while
			// No errors yields null rather than an empty list, and a null result from
			// refAllOfClass also yields null.
			return allErrors.isEmpty() ? null : allErrors;
		} else
			return null;
	}

	/**
	 * First XMI pass for one element. It makes an empty instance, stores it in objects under the
	 * element's xmi.id, and appends to elements every nested element carrying its own xmi.id
	 * inside the seven known feature containers, so the caller can create those nested objects too
	 * before population runs.
	 */
	public void extCreateFromXMI(final Map objects, final List elements,
			final Element element) {
		objects.put(element.getAttribute("xmi.id"),
				this.createInputThroughputScheduledSlidingPenaltyClause());
		final NodeList children = element.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				final Node child = children.item(n);
				final String nodeName = child.getNodeName();
				// Only these feature containers are scanned; other children, including text nodes
				// between elements, are ignored in this pass.
				if ("SLAng:AuxiliaryClause.sLA".equals(nodeName)
						|| "SLAng:SlidingPenaltyClause.penalties".equals(nodeName)
						|| "SLAng:ServiceBehaviourRestrictionConditionClause.restrictedBehaviours".equals(nodeName)
						|| "SLAng:InputThroughputScheduledSlidingPenaltyClause.concurrency".equals(nodeName)
						|| "SLAng:ConditionClause.administrationClauses".equals(nodeName)
						|| "SLAng:InputThroughputScheduledSlidingPenaltyClause.window".equals(nodeName)
						|| "SLAng:ScheduledClause.schedule".equals(nodeName)) {
					final NodeList components = child.getChildNodes();
					if (components != null) {
						for (int m = 0; m < components.getLength(); m++) {
							if (components.item(m).getNodeType() == Node.ELEMENT_NODE) {
								// Elements with only an xmi.idref point at objects defined
								// elsewhere and are not queued.
								if (((Element) components.item(m))
										.hasAttribute("xmi.id")) {
									elements.add(components.item(m));
								} // if
							} // if
						} // for
					} // if
				} // if
			} // for
		} // if
	}

	/**
	 * Second XMI pass. It finds the instance made in the first pass and fills its features,
	 * resolving every reference through objects, so all referenced objects must already be in the
	 * map. Attribute values are applied first and child containers afterwards, so for sLA, window
	 * or concurrency a child element overrides an attribute.
	 */
	public void extPopulateFromXMI(final Map objects, final List elements,
			final Element element) {
		InputThroughputScheduledSlidingPenaltyClause instance = null;
		try {
			instance = (InputThroughputScheduledSlidingPenaltyClause) objects
					.get(element.getAttribute("xmi.id"));
		} catch (final ClassCastException cCE) {
			throw new RuntimeException(
					new StringBuffer()
							.append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause with xmi.id = '")
							.append(element.getAttribute("xmi.id"))
							.append("' but got exception: ")
							.append(cCE.getMessage()).toString());
		} // catch
		// A missing entry means extCreateFromXMI was not run for this element first.
		if (instance == null) {
			throw new IllegalArgumentException(new StringBuffer()
					.append("objects map should contain object with xmi.id = ")
					.append(element.getAttribute("xmi.id")).toString());
		} // if
		// DOM getAttribute returns an empty string for an absent attribute, so the length test
		// skips features that are not present.
		String slaId = element.getAttribute("sLA");
		if (slaId != null && slaId.length() > 0) {
			// An id that is not in the map sets null, since Map.get returns null for unknown keys.
			instance
					.setSLA((SLA) objects.get(slaId));
		} // if
		String concurrencyText = element.getAttribute("concurrency");
		if (concurrencyText != null && concurrencyText.length() > 0) {
			// The text must be a plain decimal integer; for example concurrency="4" sets 4, while
			// non-numeric text makes parseInt throw NumberFormatException.
			instance.setConcurrency(Integer.parseInt(concurrencyText));
		} // if
		String windowId = element.getAttribute("window");
		if (windowId != null && windowId.length() > 0) {
			instance.setWindow((Duration) objects.get(windowId));
		} // if
		final NodeList children = element.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				final Node child = children.item(n);
				// For each reference container, every element child is resolved either by its own
				// xmi.id, in which case it is also appended to elements, or by its xmi.idref; a
				// child with neither is skipped.
				if ("SLAng:AuxiliaryClause.sLA".equals(child.getNodeName())) {
					final NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							final Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
								final Element objectElement = (Element) valueNode;
								String xMIId = null;
								if (objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								} else if (objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								} // if
								if (xMIId != null) {
									// For single-valued features each resolved child replaces the
									// previous one, so the last child in document order wins.
									instance.setSLA((SLA) objects.get(xMIId));
								} // if
							} // if
						} // for
					} // if
				} else
				if ("SLAng:SlidingPenaltyClause.penalties".equals(child.getNodeName())) {
					final NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							final Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
								final Element objectElement = (Element) valueNode;
								String xMIId = null;
								if (objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								} else if (objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								} // if
								if (xMIId != null) {
									// Multi-valued features are added to the collection returned
									// by the getter, in document order.
									instance
											.getPenalties()
											.add(
													(SlidingPenalty) objects
															.get(xMIId));
								} // if
							} // if
						} // for
					} // if
				} else
				if ("SLAng:ServiceBehaviourRestrictionConditionClause.restrictedBehaviours".equals(child.getNodeName())) {
					final NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							final Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
								final Element objectElement = (Element) valueNode;
								String xMIId = null;
								if (objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								} else if (objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								} // if
								if (xMIId != null) {
									instance
											.getRestrictedBehaviours()
											.add(
													(ServiceBehaviourDefinition) objects
															.get(xMIId));
								} // if
							} // if
						} // for
					} // if
				} else
				if ("SLAng:InputThroughputScheduledSlidingPenaltyClause.concurrency".equals(child.getNodeName())) {
					final NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							final Node valueNode = values.item(m);
							// In element form, concurrency is read from text or CDATA children;
							// each non-empty one is parsed and set in turn, so the last one wins.
							if (valueNode.getNodeType() == Node.TEXT_NODE
									|| valueNode.getNodeType() == Node.CDATA_SECTION_NODE) {
								final String stringValue = valueNode
										.getNodeValue();
								if (stringValue != null
										&& stringValue.length() > 0) {
									instance.setConcurrency(Integer
											.parseInt(stringValue));
								} // if
							} // if
						} // for
					} // if
				} else
				if ("SLAng:ConditionClause.administrationClauses".equals(child.getNodeName())) {
					final NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							final Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
								final Element objectElement = (Element) valueNode;
								String xMIId = null;
								if (objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								} else if (objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								} // if
								if (xMIId != null) {
									instance
											.getAdministrationClauses()
											.add(
													(AdministrationClause) objects
															.get(xMIId));
								} // if
							} // if
						} // for
					} // if
				} else
				if ("SLAng:InputThroughputScheduledSlidingPenaltyClause.window".equals(child.getNodeName())) {
					final NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							final Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
								final Element objectElement = (Element) valueNode;
								String xMIId = null;
								if (objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								} else if (objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								} // if
								if (xMIId != null) {
									instance
											.setWindow((Duration) objects
													.get(xMIId));
								} // if
							} // if
						} // for
					} // if
				} else
				if ("SLAng:ScheduledClause.schedule".equals(child.getNodeName())) {
					final NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							final Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
								final Element objectElement = (Element) valueNode;
								String xMIId = null;
								if (objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								} else if (objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								} // if
								if (xMIId != null) {
									instance
											.getSchedule()
											.add(
													(PeriodicInterval) objects
															.get(xMIId));
								} // if
							} // if
						} // for
					} // if
				} // if
			} // for
		} // if
	}

	/**
	 * Writes the instance as a new element appended to parent, using refMofId values as xmi.id and
	 * xmi.idref so that a later read can match references. sLA, window and concurrency become
	 * attributes, and non-empty collections become container elements whose names match those the
	 * two reading passes look for.
	 */
	public void extWriteToXMI(final ExtObject extObject, final Element parent,
			final boolean writeComponents) {
		// Only the generated implementation type or a subclass is accepted, because its getters
		// are called below.
		if (!(extObject instanceof InputThroughputScheduledSlidingPenaltyClause_Impl)) {
			throw new IllegalArgumentException(
					"extObject argument must be of type InputThroughputScheduledSlidingPenaltyClause_Impl");
		} // if
		final InputThroughputScheduledSlidingPenaltyClause_Impl modelElement = (InputThroughputScheduledSlidingPenaltyClause_Impl) extObject;
		RefPackage outermost = null;
		if (writeComponents) {
			outermost = extObject.refOutermostPackage();
		} // if
		final Document doc = parent.getOwnerDocument();
		final Element element = doc
				.createElement("SLAng:InputThroughputScheduledSlidingPenaltyClause");
		parent.appendChild(element);
		Attr id = doc.createAttribute("xmi.id");
		id.setNodeValue(modelElement.refMofId());
		element.setAttributeNode(id);
		// A null SLA writes no attribute, which the reader treats as absent.
		if (modelElement.getSLA() != null) {
			Attr at = doc.createAttribute("sLA");
			at
					.setNodeValue(new StringBuffer().append("").append(
							modelElement.getSLA().refMofId()).toString());
			element.setAttributeNode(at);
		} // if
		final Collection penalties = modelElement.getPenalties();
		if (penalties != null && penalties.size() > 0) {
			final Element container = doc
					.createElement("SLAng:SlidingPenaltyClause.penalties");
			element.appendChild(container);
			final Iterator it = penalties.iterator();
			while (it.hasNext()) {
				final ExtObject component = (ExtObject) it.next();
				// Penalties are the only feature that can be written inline. With writeComponents
				// each penalty is serialised by its own class proxy inside the container, and the
				// reader later queues it by its xmi.id; otherwise only an xmi.idref reference
				// element is written.
				if (writeComponents) {
					final ExtClass proxy = (ExtClass) component.refClass();
					proxy.extWriteToXMI(component, container, true);
				} else {
					final Element reference = doc
							.createElement("SLAng:SlidingPenalty");
					container.appendChild(reference);
					id = doc.createAttribute("xmi.idref");
					id.setNodeValue(component.refMofId());
					reference.setAttributeNode(id);
				} // if
			} // while
		} // if
		// Restricted behaviours, administration clauses and schedule entries are always written as
		// xmi.idref references, whatever writeComponents says, so on reading the referenced
		// objects must already be in the objects map to resolve.
		final Collection restrictedBehaviours = modelElement
				.getRestrictedBehaviours();
		if (restrictedBehaviours != null && restrictedBehaviours.size() > 0) {
			final Element container = doc
					.createElement("SLAng:ServiceBehaviourRestrictionConditionClause.restrictedBehaviours");
			element.appendChild(container);
			final Iterator it = restrictedBehaviours.iterator();
			while (it.hasNext()) {
				final RefObject refObject = (RefObject) it.next();
				final Element reference = doc
						.createElement("SLAng:ServiceBehaviourDefinition");
				container.appendChild(reference);
				id = doc.createAttribute("xmi.idref");
				id.setNodeValue(refObject.refMofId());
				reference.setAttributeNode(id);
			} // while
		} // if
		// The concurrency attribute is left out only when the value's text form is the word null;
		// any other value, zero included, is written as its decimal text.
		final String value = new StringBuffer().append("").append(
				modelElement.getConcurrency()).toString();
		if (!value.equals("null")) {
			Attr at = doc.createAttribute("concurrency");
			at.setNodeValue(new StringBuffer().append("").append(
					modelElement.getConcurrency()).toString());
			element.setAttributeNode(at);
		} // if
		final Collection administrationClauses = modelElement
				.getAdministrationClauses();
		if (administrationClauses != null && administrationClauses.size() > 0) {
			final Element container = doc
					.createElement("SLAng:ConditionClause.administrationClauses");
			element.appendChild(container);
			final Iterator it = administrationClauses.iterator();
			while (it.hasNext()) {
				final RefObject refObject = (RefObject) it.next();
				final Element reference = doc
						.createElement("SLAng:AdministrationClause");
				container.appendChild(reference);
				id = doc.createAttribute("xmi.idref");
				id.setNodeValue(refObject.refMofId());
				reference.setAttributeNode(id);
			} // while
		} // if
		// window is written as the Duration's MOF id, which matches the reader's lookup of the
		// window attribute in objects.
		if (modelElement.getWindow() != null) {
			Attr at = doc.createAttribute("window");
			at
					.setNodeValue(new StringBuffer().append("").append(
							modelElement.getWindow().refMofId()).toString());
			element.setAttributeNode(at);
		} // if
		final Collection schedule = modelElement.getSchedule();
		if (schedule != null && schedule.size() > 0) {
			final Element container = doc
					.createElement("SLAng:ScheduledClause.schedule");
			element.appendChild(container);
			final Iterator it = schedule.iterator();
			while (it.hasNext()) {
				final RefObject refObject = (RefObject) it.next();
				final Element reference = doc
						.createElement("SLAng:PeriodicInterval");
				container.appendChild(reference);
				id = doc.createAttribute("xmi.idref");
				id.setNodeValue(refObject.refMofId());
				reference.setAttributeNode(id);
			} // while
		} // if
	}

	/**
	 * Turns a checked ClassNotFoundException into a NoClassDefFoundError with the original cause,
	 * so the lookups above can run inside expressions without try blocks.
	 */
	static Class classForName(final String className) {
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
		} // catch
	}
}
