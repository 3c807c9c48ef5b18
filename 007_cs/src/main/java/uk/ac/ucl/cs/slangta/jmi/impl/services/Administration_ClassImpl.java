/*
 * Acts as the class-level proxy for Administration objects. The constructor picks an
 * implementation class, either from a system property or the default Administration_Impl, and
 * createInstance builds objects of it through a public four-argument constructor, attaching
 * listeners as needed. refVerifyConstraints gathers constraint errors from every instance of the
 * class. XMI reading takes two passes: extCreateFromXMI creates the object and records it in the
 * shared id map, then extPopulateFromXMI resolves its references through that map, so the create
 * pass must run for an id before the populate pass. extWriteToXMI writes an element whose linked
 * objects appear only as id references.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

public class Administration_ClassImpl extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl implements uk.ac.ucl.cs.slangta.jmi.services.AdministrationClass
{
	// Meta-Level Operations	

	public Object refGetValue(String attrName) {
		// Class-level attribute access and operation invocation are rejected outright, here and in
		// the two methods below, so callers must use instances instead.
		throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
	}
	
	public void refSetValue(String attrName, Object newValue) {
		throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
	}
	
	public Object refInvokeOperation(String opName, java.util.List newParameters) throws javax.jmi.reflect.RefException {
		throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
	}
	
	// Constructor
	
	public Administration_ClassImpl(uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl immediatePackage, javax.jmi.reflect.RefObject metaObject) {			
		// The superclass receives the package and meta object before the implementation class is
		// chosen, because Java requires the super call first.
		super(immediatePackage, metaObject);

		// Try to find Implementation class
		String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.Administration");
		// With no system property set, the default implementation is used, so overriding the
		// implementation only needs that property at construction time.
		if (implClassName == null) {
			implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.Administration_Impl";
		}

		try {
			// This goes through the override below, so a named class that does not extend
			// Administration_Impl fails construction with IllegalArgumentException, while a
			// missing class becomes a RuntimeException.
			extSetImplementationClass(Class.forName(implClassName));
		} catch (ClassNotFoundException e1) {
			throw new java.lang.RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.Administration");
		}
	}
	
	// JMI-visible methods
	
	public uk.ac.ucl.cs.slangta.jmi.services.Administration createAdministration() throws javax.jmi.reflect.JmiException {
		// No delegator is passed. The returned RefObject is cast to Administration, so an object
		// that does not implement that interface raises ClassCastException here.
		return (uk.ac.ucl.cs.slangta.jmi.services.Administration) this.refCreateInstance(null);	
	}
	
	// Methods inherited from ExtClassImpl
	
	protected javax.jmi.reflect.RefObject createInstance(javax.jmi.reflect.RefObject delegator) {
			
		// The variable stays null if the constructor lookup throws, which routes control to the
		// RuntimeException in the null check below.
		java.lang.reflect.Constructor cons = null;
		
		try {
			// The Class objects are fetched lazily into static fields on first use and reused
			// afterwards. getConstructor matches only a public constructor with exactly the
			// parameter types (RefPackageImpl, RefObject, RefClassImpl, RefObject). The second and
			// fourth parameters both use the cached RefObject class.
			cons = implementationClass.getConstructor(refPackageImplClass == null ? refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass,
											refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject") : refObjectClass,
											refClassImplClass == null ? refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
											refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject") : refObjectClass);
		} catch (java.lang.NoSuchMethodException e) {
			// Swallow exception and throw Runtime exception in next step
			e.printStackTrace();
		} catch (java.lang.SecurityException e) {
			// Swallow exception and throw Runtime exception in next step
			e.printStackTrace();
		}		
		
		// Reached only when getConstructor threw NoSuchMethodException or SecurityException, whose
		// stack traces have already been printed.
		if (cons == null) {
			throw new java.lang.RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		} else {
			Administration_Impl newInst = null;
			
			try {
				// The arguments follow the constructor signature: package, meta object, this class
				// proxy, then the delegator. Any failure, including a constructor that throws or
				// an object that is not an Administration_Impl, is wrapped with only the original
				// message kept.
				newInst = (Administration_Impl) cons.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator);
			} catch (java.lang.Exception e) {
				// Solve very inconvenience checked exception problem...
				// and just wrap it into runtime exception.
				e.printStackTrace();
				throw new java.lang.RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.Administration: " + e.getMessage());
			}
			
			// If needed register new instance with listeners
			if (classListeners != null) {
				// The class and type listeners are attached only when the matching listener
				// collections exist, so instances created before listeners are registered are not
				// wired by this method.
				newInst.extAddObjectListener(CLASS_LISTENER);
			}
			
			if (typeListeners != null) {
				newInst.extAddObjectListener(TYPE_LISTENER);
			}
			
			return newInst;
		}
	}

	public void extSetImplementationClass(Class impl) {
		// The implementation is accepted only if it is Administration_Impl itself or a subclass,
		// which guarantees the Administration_Impl cast in createInstance. A null argument makes
		// isAssignableFrom throw NullPointerException.
		if ((Administration_ClassImpl.administrationImplClass == null ? Administration_ClassImpl.administrationImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.Administration_Impl") : Administration_ClassImpl.administrationImplClass).isAssignableFrom(impl)) {
			super.extSetImplementationClass(impl);
		} else {
			throw new java.lang.IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.Administration must extend Administration_Impl");
		}
	}
	
	// Validation methods
	
	public java.util.Collection refVerifyConstraints(boolean considerSubclasses) {
		// Constraint checking is delegated to each instance, and each instance's errors are
		// concatenated in iteration order.
		java.util.Collection allOfClass = refAllOfClass();
		
		if (allOfClass != null) {
			java.util.ArrayList allErrors = new java.util.ArrayList();
			
			java.util.Iterator iter = allOfClass.iterator();
			while(iter.hasNext()) {
				Object cur = iter.next();
				
				// Each element is cast to RefObject. An instance that returns null contributes
				// nothing.
				java.util.Collection errors = ((javax.jmi.reflect.RefObject) cur).refVerifyConstraints(considerSubclasses);
				if (errors != null) {
					allErrors.addAll(errors);
				}
			}
			
			// An empty result is reported as null rather than an empty list, so callers must test
			// for null. For example, instances returning 2 errors and null give a list of 2.
			return allErrors.isEmpty() ? null : allErrors;
		} else {
			return null;
		}
	}
	
	// XMI methods
	
	public void extCreateFromXMI(java.util.Map objects, java.util.List selectedElements, org.w3c.dom.Element mof) {
		// This is the first pass: it creates the object without setting any features.
		uk.ac.ucl.cs.slangta.jmi.services.Administration newObject = createAdministration();
		// The new object is registered under its xmi.id so that the populate pass, and other
		// elements referring to it, can look it up.
		objects.put(mof.getAttribute("xmi.id"), newObject);

		org.w3c.dom.NodeList subNodeLst = mof.getChildNodes();
		if (subNodeLst != null) {
			for (int i = 0; i < subNodeLst.getLength(); i++) {
				org.w3c.dom.Node cur = subNodeLst.item(i);
			
				final String nodeName = cur.getNodeName();
				
				// <Event.date>, <Administration.submittedEvidence>, <Administration.participants>, <Administration.administrationClause>, <Event.evidence>, <Event.witnesses>, <Administration.agreed>, <Administration.violations>
				if (nodeName == "SLAng:Event.date" || nodeName ==  "SLAng:Administration.submittedEvidence" || nodeName ==  "SLAng:Administration.participants" || nodeName ==  "SLAng:Administration.administrationClause" || nodeName ==  "SLAng:Event.evidence" || nodeName ==  "SLAng:Event.witnesses" || nodeName ==  "SLAng:Administration.agreed" || nodeName ==  "SLAng:Administration.violations") {
					// For each recognised feature wrapper, nested definitions are queued in
					// selectedElements, so the caller can create them before any references are
					// resolved.
					org.w3c.dom.NodeList subSubNodeLst = cur.getChildNodes();	
					if (subSubNodeLst != null) {
						for (int j = 0; j < subSubNodeLst.getLength(); j++) {
							 // Only element children that carry their own xmi.id are queued.
							 // Children with xmi.idref are plain references to objects defined
							 // elsewhere.
							 if (subSubNodeLst.item(j).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE && ((org.w3c.dom.Element)subSubNodeLst.item(j)).hasAttribute("xmi.id")) {
								selectedElements.add(subSubNodeLst.item(j));
							}
						}
					}
				}
			}
		}
	}
	
	public void extPopulateFromXMI(java.util.Map objects, java.util.List selectedElements, org.w3c.dom.Element mof) {
		uk.ac.ucl.cs.slangta.jmi.services.Administration newObject = null;
		
		try {
			// The object must already have been created by extCreateFromXMI. If the map holds
			// something of the wrong type, the ClassCastException is rethrown with the id added.
			newObject = (uk.ac.ucl.cs.slangta.jmi.services.Administration) objects.get(mof.getAttribute("xmi.id"));	
		} catch (java.lang.ClassCastException e) {
			throw new java.lang.RuntimeException("Wrong type of object found in map: Expected: " + "uk.ac.ucl.cs.slangta.jmi.services.Administration" + " with xmi.id = '" + mof.getAttribute("xmi.id") + "' but got exception: " + e.getMessage());
		}
		
		// A missing entry means the create pass was not run for this element.
		if (newObject == null) {
			throw new java.lang.IllegalArgumentException("objects map should contain object with xmi.id = " + mof.getAttribute("xmi.id"));
		}
		
		// Attributes
		java.lang.String attrDate = mof.getAttribute("date");
		// The date may be given as an attribute holding the referenced object's id, which is the
		// form extWriteToXMI produces. The object is fetched from the map by that id.
		if (attrDate != null && attrDate.length() > 0) newObject.setDate((uk.ac.ucl.cs.slangta.jmi.types.Date) objects.get(attrDate));		

		java.lang.String attrAdministrationClause = mof.getAttribute("administrationClause");
		// The administration clause is resolved from an id attribute in the same way as the date.
		if (attrAdministrationClause != null && attrAdministrationClause.length() > 0) newObject.setAdministrationClause((uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause) objects.get(attrAdministrationClause));		

		// Compositions and associations
		org.w3c.dom.NodeList components = mof.getChildNodes();
		if (components != null) {
			for (int i = 0; i < components.getLength(); i++) {
				org.w3c.dom.Node cur = components.item(i);
			
				final String nodeName = cur.getNodeName();
				
				// Within each wrapper, a child with xmi.id is an inline definition: it is queued
				// in selectedElements and also linked. A child with xmi.idref is only linked, and
				// a child with neither is skipped. The child's element name is never checked.
				if (nodeName == "SLAng:Event.date") {
					org.w3c.dom.NodeList subNodeLst = cur.getChildNodes();	

					if (subNodeLst != null) {
						for (int j = 0; j < subNodeLst.getLength(); j++) {
							 if (subNodeLst.item(j).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
								org.w3c.dom.Element child = (org.w3c.dom.Element) subNodeLst.item(j);
								
								java.lang.String id = null;
								
								if (child.hasAttribute("xmi.id")) {
									id = child.getAttribute("xmi.id");
									selectedElements.add(child);
								} else if (child.hasAttribute("xmi.idref")) {
									id = child.getAttribute("xmi.idref");
								}
								
								if (id != null) {
									// setDate runs once per child element, so with two children
									// under Event.date the second one is kept.
									newObject.setDate((uk.ac.ucl.cs.slangta.jmi.types.Date) objects.get(id));
								}
							}
						}
					}	
				} else if (nodeName == "SLAng:Administration.submittedEvidence") {
					org.w3c.dom.NodeList subNodeLst = cur.getChildNodes();	

					if (subNodeLst != null) {
						for (int j = 0; j < subNodeLst.getLength(); j++) {
							 if (subNodeLst.item(j).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
								org.w3c.dom.Element child = (org.w3c.dom.Element) subNodeLst.item(j);
								
								java.lang.String id = null;
								
								if (child.hasAttribute("xmi.id")) {
									id = child.getAttribute("xmi.id");
									selectedElements.add(child);
								} else if (child.hasAttribute("xmi.idref")) {
									id = child.getAttribute("xmi.idref");
								}
								
								if (id != null) {
									// Multi-valued features add one entry per child element, in
									// document order. What happens on duplicates depends on the
									// collection that getSubmittedEvidence returns.
									newObject.getSubmittedEvidence().add((uk.ac.ucl.cs.slangta.jmi.services.Account) objects.get(id));
								}
							}
						}
					}	
				} else if (nodeName == "SLAng:Administration.participants") {
					org.w3c.dom.NodeList subNodeLst = cur.getChildNodes();	

					if (subNodeLst != null) {
						for (int j = 0; j < subNodeLst.getLength(); j++) {
							 if (subNodeLst.item(j).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
								org.w3c.dom.Element child = (org.w3c.dom.Element) subNodeLst.item(j);
								
								java.lang.String id = null;
								
								if (child.hasAttribute("xmi.id")) {
									id = child.getAttribute("xmi.id");
									selectedElements.add(child);
								} else if (child.hasAttribute("xmi.idref")) {
									id = child.getAttribute("xmi.idref");
								}
								
								if (id != null) {
									// Participants are resolved the same way and cast to Party. An
									// id with no map entry adds null.
									newObject.getParticipants().add((uk.ac.ucl.cs.slangta.jmi.services.Party) objects.get(id));
								}
							}
						}
					}	
				} else if (nodeName == "SLAng:Administration.administrationClause") {
					org.w3c.dom.NodeList subNodeLst = cur.getChildNodes();	

					if (subNodeLst != null) {
						for (int j = 0; j < subNodeLst.getLength(); j++) {
							 if (subNodeLst.item(j).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
								org.w3c.dom.Element child = (org.w3c.dom.Element) subNodeLst.item(j);
								
								java.lang.String id = null;
								
								if (child.hasAttribute("xmi.id")) {
									id = child.getAttribute("xmi.id");
									selectedElements.add(child);
								} else if (child.hasAttribute("xmi.idref")) {
									id = child.getAttribute("xmi.idref");
								}
								
								if (id != null) {
									// As with the date, the last child element wins, and this
									// child-element form is applied after the attribute form read
									// above.
									newObject.setAdministrationClause((uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause) objects.get(id));
								}
							}
						}
					}	
				} else if (nodeName == "SLAng:Event.evidence") {
					org.w3c.dom.NodeList subNodeLst = cur.getChildNodes();	

					if (subNodeLst != null) {
						for (int j = 0; j < subNodeLst.getLength(); j++) {
							 if (subNodeLst.item(j).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
								org.w3c.dom.Element child = (org.w3c.dom.Element) subNodeLst.item(j);
								
								java.lang.String id = null;
								
								if (child.hasAttribute("xmi.id")) {
									id = child.getAttribute("xmi.id");
									selectedElements.add(child);
								} else if (child.hasAttribute("xmi.idref")) {
									id = child.getAttribute("xmi.idref");
								}
								
								if (id != null) {
									// Evidence entries are appended to the collection that
									// getEvidence returns.
									newObject.getEvidence().add((uk.ac.ucl.cs.slangta.jmi.services.Evidence) objects.get(id));
								}
							}
						}
					}	
				} else if (nodeName == "SLAng:Event.witnesses") {
					org.w3c.dom.NodeList subNodeLst = cur.getChildNodes();	

					if (subNodeLst != null) {
						for (int j = 0; j < subNodeLst.getLength(); j++) {
							 if (subNodeLst.item(j).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
								org.w3c.dom.Element child = (org.w3c.dom.Element) subNodeLst.item(j);
								
								java.lang.String id = null;
								
								if (child.hasAttribute("xmi.id")) {
									id = child.getAttribute("xmi.id");
									selectedElements.add(child);
								} else if (child.hasAttribute("xmi.idref")) {
									id = child.getAttribute("xmi.idref");
								}
								
								if (id != null) {
									// Witnesses are Party objects, just like participants.
									newObject.getWitnesses().add((uk.ac.ucl.cs.slangta.jmi.services.Party) objects.get(id));
								}
							}
						}
					}	
				} else if (nodeName == "SLAng:Administration.agreed") {
					org.w3c.dom.NodeList subNodeLst = cur.getChildNodes();	

					if (subNodeLst != null) {
						for (int j = 0; j < subNodeLst.getLength(); j++) {
							 if (subNodeLst.item(j).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
								org.w3c.dom.Element child = (org.w3c.dom.Element) subNodeLst.item(j);
								
								java.lang.String id = null;
								
								if (child.hasAttribute("xmi.id")) {
									id = child.getAttribute("xmi.id");
									selectedElements.add(child);
								} else if (child.hasAttribute("xmi.idref")) {
									id = child.getAttribute("xmi.idref");
								}
								
								if (id != null) {
									// Agreed entries are Evidence objects, held separately from
									// getEvidence.
									newObject.getAgreed().add((uk.ac.ucl.cs.slangta.jmi.services.Evidence) objects.get(id));
								}
							}
						}
					}	
				} else if (nodeName == "SLAng:Administration.violations") {
					org.w3c.dom.NodeList subNodeLst = cur.getChildNodes();	

					if (subNodeLst != null) {
						for (int j = 0; j < subNodeLst.getLength(); j++) {
							 if (subNodeLst.item(j).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
								org.w3c.dom.Element child = (org.w3c.dom.Element) subNodeLst.item(j);
								
								java.lang.String id = null;
								
								if (child.hasAttribute("xmi.id")) {
									id = child.getAttribute("xmi.id");
									selectedElements.add(child);
								} else if (child.hasAttribute("xmi.idref")) {
									id = child.getAttribute("xmi.idref");
								}
								
								if (id != null) {
									// Violations are appended from each child's id in order.
									newObject.getViolations().add((uk.ac.ucl.cs.slangta.jmi.services.Violation) objects.get(id));
								}
							}
						}
					}	
				}
			}
		}
	}
	
	public void extWriteToXMI(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extObject, org.w3c.dom.Element xmi, boolean serializeComposites) {
		// The check is done before casting, so a wrong type produces IllegalArgumentException
		// rather than ClassCastException.
		if (!(extObject instanceof Administration_Impl)) {
			throw new java.lang.IllegalArgumentException("extObject argument must be of type Administration_Impl");
		}
		
		Administration_Impl obj = (Administration_Impl) extObject;
		
		javax.jmi.reflect.RefPackage outPkg = null;
		
		if (serializeComposites) {
			outPkg = extObject.refOutermostPackage();
		}
		
		org.w3c.dom.Document document = xmi.getOwnerDocument();
		
		// The new element is appended to the supplied parent, so repeated calls add sibling
		// elements.
		org.w3c.dom.Element myMof = document.createElement("SLAng:Administration");
		xmi.appendChild(myMof);
		
		org.w3c.dom.Attr attr = document.createAttribute("xmi.id");
		// The written xmi.id is the object's MOF id, matching the key that extCreateFromXMI uses
		// when reading back.
		attr.setNodeValue(obj.refMofId());
		myMof.setAttributeNode(attr);
		
		// Attributes
		if(obj.getDate() != null) {
			// Single-valued references are written as attributes holding the target's MOF id and
			// are read back through the attribute path in extPopulateFromXMI. Child-element forms
			// are never written for them.
			attr = document.createAttribute("date");
			attr.setNodeValue("" + obj.getDate().refMofId());
			myMof.setAttributeNode(attr);
		}
		if(obj.getAdministrationClause() != null) {
			attr = document.createAttribute("administrationClause");
			attr.setNodeValue("" + obj.getAdministrationClause().refMofId());
			myMof.setAttributeNode(attr);
		}
		
		// Compositions
		java.util.Collection submittedEvidenceList = obj.getSubmittedEvidence();
		
		// A null or empty collection produces no wrapper element at all. Each member is written
		// only as an xmi.idref, never inline, so the referenced objects must be written elsewhere
		// for their ids to resolve on reading.
		if (submittedEvidenceList != null && submittedEvidenceList.size() > 0) {
			org.w3c.dom.Element submittedEvidenceBaseNode = document.createElement("SLAng:Administration.submittedEvidence");
			myMof.appendChild(submittedEvidenceBaseNode);
			
			java.util.Iterator iter = submittedEvidenceList.iterator();
			
			while (iter.hasNext()) {
				javax.jmi.reflect.RefObject child = (javax.jmi.reflect.RefObject) iter.next();
				
				// The child element name is chosen by the target type here, but the reader ignores
				// it and uses only the id attributes.
				org.w3c.dom.Element submittedEvidenceNode = document.createElement("SLAng:Account");
				submittedEvidenceBaseNode.appendChild(submittedEvidenceNode);
				
				attr = document.createAttribute("xmi.idref");
				attr.setNodeValue(child.refMofId());
				submittedEvidenceNode.setAttributeNode(attr);
			}
		}	
		// Participants are written as Party references under their own wrapper, in the same way.
		java.util.Collection participantsList = obj.getParticipants();
		
		if (participantsList != null && participantsList.size() > 0) {
			org.w3c.dom.Element participantsBaseNode = document.createElement("SLAng:Administration.participants");
			myMof.appendChild(participantsBaseNode);
			
			java.util.Iterator iter = participantsList.iterator();
			
			while (iter.hasNext()) {
				javax.jmi.reflect.RefObject child = (javax.jmi.reflect.RefObject) iter.next();
				
				org.w3c.dom.Element participantsNode = document.createElement("SLAng:Party");
				participantsBaseNode.appendChild(participantsNode);
				
				attr = document.createAttribute("xmi.idref");
				attr.setNodeValue(child.refMofId());
				participantsNode.setAttributeNode(attr);
			}
		}	
		// Evidence is written under the Event.evidence wrapper name, which the reader recognises.
		java.util.Collection evidenceList = obj.getEvidence();
		
		if (evidenceList != null && evidenceList.size() > 0) {
			org.w3c.dom.Element evidenceBaseNode = document.createElement("SLAng:Event.evidence");
			myMof.appendChild(evidenceBaseNode);
			
			java.util.Iterator iter = evidenceList.iterator();
			
			while (iter.hasNext()) {
				javax.jmi.reflect.RefObject child = (javax.jmi.reflect.RefObject) iter.next();
				
				org.w3c.dom.Element evidenceNode = document.createElement("SLAng:Evidence");
				evidenceBaseNode.appendChild(evidenceNode);
				
				attr = document.createAttribute("xmi.idref");
				attr.setNodeValue(child.refMofId());
				evidenceNode.setAttributeNode(attr);
			}
		}	
		// Witnesses are also written as Party references.
		java.util.Collection witnessesList = obj.getWitnesses();
		
		if (witnessesList != null && witnessesList.size() > 0) {
			org.w3c.dom.Element witnessesBaseNode = document.createElement("SLAng:Event.witnesses");
			myMof.appendChild(witnessesBaseNode);
			
			java.util.Iterator iter = witnessesList.iterator();
			
			while (iter.hasNext()) {
				javax.jmi.reflect.RefObject child = (javax.jmi.reflect.RefObject) iter.next();
				
				org.w3c.dom.Element witnessesNode = document.createElement("SLAng:Party");
				witnessesBaseNode.appendChild(witnessesNode);
				
				attr = document.createAttribute("xmi.idref");
				attr.setNodeValue(child.refMofId());
				witnessesNode.setAttributeNode(attr);
			}
		}	
		// Agreed evidence is written separately from the general evidence list.
		java.util.Collection agreedList = obj.getAgreed();
		
		if (agreedList != null && agreedList.size() > 0) {
			org.w3c.dom.Element agreedBaseNode = document.createElement("SLAng:Administration.agreed");
			myMof.appendChild(agreedBaseNode);
			
			java.util.Iterator iter = agreedList.iterator();
			
			while (iter.hasNext()) {
				javax.jmi.reflect.RefObject child = (javax.jmi.reflect.RefObject) iter.next();
				
				org.w3c.dom.Element agreedNode = document.createElement("SLAng:Evidence");
				agreedBaseNode.appendChild(agreedNode);
				
				attr = document.createAttribute("xmi.idref");
				attr.setNodeValue(child.refMofId());
				agreedNode.setAttributeNode(attr);
			}
		}	
		// Violations come last. The reader does not depend on the order of the wrappers.
		java.util.Collection violationsList = obj.getViolations();
		
		if (violationsList != null && violationsList.size() > 0) {
			org.w3c.dom.Element violationsBaseNode = document.createElement("SLAng:Administration.violations");
			myMof.appendChild(violationsBaseNode);
			
			java.util.Iterator iter = violationsList.iterator();
			
			while (iter.hasNext()) {
				javax.jmi.reflect.RefObject child = (javax.jmi.reflect.RefObject) iter.next();
				
				org.w3c.dom.Element violationsNode = document.createElement("SLAng:Violation");
				violationsBaseNode.appendChild(violationsNode);
				
				attr = document.createAttribute("xmi.idref");
				attr.setNodeValue(child.refMofId());
				violationsNode.setAttributeNode(attr);
			}
		}	
	}

	// Internal fields
	static java.lang.Class refPackageImplClass;
	/**
	 * These static Class caches are shared by all instances. They start as null and are filled on
	 * first use by createInstance and extSetImplementationClass.
	 */
	static java.lang.Class refObjectClass;
	static java.lang.Class refClassImplClass;
	static java.lang.Class administrationImplClass;

	// Helper methods
	static java.lang.Class classForName(java.lang.String className) {
		try {
			// Each name is looked up on every call. Callers cache the result themselves in the
			// static fields above.
			return java.lang.Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		// A ClassNotFoundException is turned into an unchecked NoClassDefFoundError, keeping
    		// the original as the cause, so the ternary expressions above need no try blocks.
    		throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }	

}
