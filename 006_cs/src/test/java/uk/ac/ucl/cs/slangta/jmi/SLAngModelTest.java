/*
 * Builds a small SLA in a model created without a metamodel and exercises the generated JMI layer
 * on it: reflective class proxies and packages, reflective get and set, constraint checks,
 * ExtObject deep copy with value equality and hashing, two-way association ends, deletion of
 * composites, and XMI output. buildSla runs before every test and refills the fields, so each test
 * can change one part of the SLA and inspect another. Copied objects are looked up in the map
 * handed to extDeepCopy, which is keyed by the original's MOF id.
 */
package uk.ac.ucl.cs.slangta.jmi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.TypeMismatchException;
import javax.jmi.reflect.WrongSizeException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface;
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.SlangPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.EsPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.TAIDate;
import uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum;

/** The SLAng JMI model without a metamodel (SLAngFactory.getModel(false)). */
class SLAngModelTest {

	/**
	 * Filled by buildSla before every test; the extent counts asserted below rely on the model
	 * holding only what buildSla created.
	 */
	SLAngPackage model;
	SLA sla;
	PartyDefinition provider;
	PartyDefinition client;
	ElectronicServiceDefinition service;
	FixedLatencyFailureModeDefinition latency;
	Duration maxDuration;
	InputThroughputScheduledSlidingPenaltyClause penaltyClause;

	/** A small SLA: two parties, a service, a latency failure mode with its Duration, a sliding-penalty clause. */
	@BeforeEach
	void buildSla() {
		model = (SLAngPackage) SLAngFactory.getModel(false);
		SlangPackage slang = model.getSlang();
		EsPackage es = slang.getEs();
		// The SLA must exist before party() runs, because party() adds each definition to the
		// SLA's parties.
		sla = slang.getSLA().createSLA();
		sla.setIdentifier("sla-1");
		sla.setDescription("latency SLA");
		provider = party(slang, "provider");
		client = party(slang, "client");
		service = es.getElectronicServiceDefinition().createElectronicServiceDefinition();
		service.setIdentifier("quotes");
		service.setDescription("quote service");
		service.setProvider(provider);
		service.setClient(client);
		sla.getServices().add(service);
		maxDuration = model.getTypes().getDuration().createDuration();
		maxDuration.setValue(250);
		maxDuration.setUnit(TimeUnitEnum.mS);
		latency = es.getFixedLatencyFailureModeDefinition().createFixedLatencyFailureModeDefinition();
		latency.setIdentifier("slow");
		latency.setMaxDuration(maxDuration);
		// operation() reads the provider and service fields, so it must run after both are set.
		latency.setOperations(operation(es));
		service.getFailureModes().add(latency);
		penaltyClause = es.getInputThroughputScheduledSlidingPenaltyClause().createInputThroughputScheduledSlidingPenaltyClause();
		penaltyClause.setConcurrency(4);
		Duration window = model.getTypes().getDuration().createDuration();
		window.setValue(1);
		window.setUnit(TimeUnitEnum.min);
		penaltyClause.setWindow(window);
		sla.getAuxiliaryClauses().add(penaltyClause);
	}

	/** The operation getQuote of an interface of the service, both also described at the services level. */
	private OperationDefinition operation(EsPackage es) {
		// Fully qualified because the services-level es package shares its simple name with the
		// slang-level EsPackage imported above.
		uk.ac.ucl.cs.slangta.jmi.services.es.EsPackage services = model.getServices().getEs();
		ElectronicServiceInterfaceDefinition iface = es.getElectronicServiceInterfaceDefinition().createElectronicServiceInterfaceDefinition();
		iface.setIdentifier("quoteInterface");
		iface.setOwner(provider);
		ElectronicServiceInterface serviceInterface = services.getElectronicServiceInterface().createElectronicServiceInterface();
		// The services-level interface is owned by the Party behind the provider definition,
		// mirroring the owner set on the slang-level definition.
		serviceInterface.setOwner(provider.getParty());
		iface.setElectronicServiceInterface(serviceInterface);
		service.getInterfaces().add(iface);
		OperationDefinition definition = es.getOperationDefinition().createOperationDefinition();
		definition.setIdentifier("getQuote");
		Operation operation = services.getOperation().createOperation();
		serviceInterface.getOperations().add(operation);
		definition.setOperation(operation);
		iface.getOperations().add(definition);
		return definition;
	}

	private PartyDefinition party(SlangPackage slang, String name) {
		PartyDefinition definition = slang.getPartyDefinition().createPartyDefinition();
		definition.setIdentifier(name);
		definition.setDescription(name + " party");
		Party party = model.getServices().getParty().createParty();
		definition.setParty(party);
		sla.getParties().add(definition);
		return definition;
	}

	@Test
	void everyClassProxyCreatesObjectsOfItsClass() throws Exception {
		SLAngPackage fresh = (SLAngPackage) SLAngFactory.getModel(false);
		// Packages are appended while this loop runs, so an index loop is used: it reaches every
		// nested package breadth first, where an iterator over the list would fail on the
		// concurrent change.
		List packages = new ArrayList();
		packages.add(fresh);
		HashSet mofIds = new HashSet();
		int proxies = 0;
		int created = 0;
		for (int n = 0; n < packages.size(); n++) {
			RefPackage pkg = (RefPackage) packages.get(n);
			packages.addAll(pkg.refAllPackages());
			for (Iterator it = pkg.refAllClasses().iterator(); it.hasNext();) {
				RefClass proxy = (RefClass) it.next();
				proxies++;
				// The class name comes from the proxy's implementation class; for example, a proxy
				// class SLA_ClassImpl gives SLA and the factory method createSLA.
				String name = proxy.getClass().getSimpleName().replace("_ClassImpl", "");
				assertSame(proxy, pkg.refClass(name));
				Method create = findCreate(proxy, "create" + name);
				if (create == null)
					continue; // abstract class: no factory method
				RefObject object = (RefObject) create.invoke(proxy);
				created++;
				assertEquals(name, object.getClass().getSimpleName().replace("_Impl", ""));
				assertSame(proxy, object.refClass());
				assertSame(fresh, object.refOutermostPackage());
				// The class extent holds exactly the one object just created, since each proxy
				// creates only once here.
				assertEquals(List.of(object), new ArrayList(proxy.refAllOfClass()));
				// Set.add returns false for a repeated id, which fails the check.
				assertTrue(mofIds.add(object.refMofId()), "MOF ids are unique");
			}
		}
		// There are 66 proxies over all nested packages, of which 41 have a zero-argument create
		// method, so 25 were skipped.
		assertEquals(66, proxies);
		assertEquals(41, created, "every concrete class");
		assertSame(fresh.getSlang(), fresh.refPackage("slang"));
		assertSame(fresh.getSlang().getEs(), fresh.refPackage("slang").refPackage("es"));
		// a subclass object is in its superclass's type extent, not in its class extent
		RefClass definition = fresh.getSlang().getDefinition();
		assertTrue(definition.refAllOfClass().isEmpty());
		assertTrue(definition.refAllOfType().containsAll(fresh.getSlang().getSLA().refAllOfClass()));
		assertThrows(InvalidNameException.class, () -> fresh.refClass("NoSuchClass"));
	}

	/**
	 * Returns the first public method, inherited ones included, with the given name and no
	 * parameters, or null when there is none.
	 */
	private static Method findCreate(Object proxy, String name) {
		for (Method m : proxy.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == 0)
				return m;
		return null;
	}

	@Test
	void reflectiveAccessGoesThroughTheGeneratedAccessors() throws Exception {
		// 2.5 is boxed to a Double here; a value of another type is refused further down.
		maxDuration.refSetValue("value", 2.5);
		maxDuration.refSetValue("unit", TimeUnitEnum.S);
		assertEquals(2.5, maxDuration.getValue());
		assertSame(TimeUnitEnum.S, maxDuration.refGetValue("unit"));
		// a feature inherited from Definition, reached through the subclass object
		service.refSetValue("identifier", "renamed");
		assertEquals("renamed", service.getIdentifier());
		assertSame(provider, service.refGetValue("provider"));
		// setting a multi-valued feature adds to it
		PartyDefinition third = model.getSlang().getPartyDefinition().createPartyDefinition();
		sla.refSetValue("parties", third);
		assertTrue(((Collection) sla.refGetValue("parties")).contains(third));
		// Adding through the reflective setter also sets the other end of the association, so
		// third now points back at sla.
		assertSame(sla, third.getSLA());
		assertThrows(InvalidNameException.class, () -> sla.refGetValue("noSuchFeature"));
		// A String for the numeric value feature is refused with TypeMismatchException rather than
		// converted.
		assertThrows(TypeMismatchException.class, () -> maxDuration.refSetValue("value", "fast"));
		// an OCL-defined operation has no body without a metamodel
		assertThrows(UnsupportedOperationException.class, () -> maxDuration.refInvokeOperation("inMs", List.of()));
	}

	@Test
	void constraintCheckReportsMissingMandatoryProperties() {
		// This is a deep check of the SLA and the objects it contains; buildSla leaves several
		// mandatory properties unset, so errors come back.
		Collection errors = sla.refVerifyConstraints(true);
		assertNotNull(errors);
		// Only multiplicity errors are expected: every entry must be a WrongSizeException.
		assertTrue(errors.stream().allMatch(e -> e instanceof WrongSizeException), errors.toString());
		// buildSla never sets the latency failure mode's responsibleParty.
		assertTrue(mentions(errors, "'responsibleParty'", latency), errors.toString());
		// a shallow check of the SLA does not reach the failure mode
		assertFalse(mentions(sla.refVerifyConstraints(false), "'responsibleParty'", latency));
		maxDuration.setUnit(null);
		// Clearing the unit leaves the Duration's mandatory unit missing, and the model-level deep
		// check reaches it.
		assertTrue(mentions(model.refVerifyConstraints(true), "'unit'", maxDuration));
		// too few values of a multi-valued property
		assertTrue(mentions(service.refVerifyConstraints(false), "'clients'", service));
	}

	/**
	 * An error counts when its message holds both the quoted property name and the object's MOF
	 * id; a null collection counts as no errors.
	 */
	private static boolean mentions(Collection errors, String property, RefObject object) {
		if (errors == null)
			return false;
		for (Object error : errors)
			if (((Exception) error).getMessage().contains(property) && ((Exception) error).getMessage().contains(object.refMofId()))
				return true;
		return false;
	}

	@Test
	void deepCopyCopiesTheSlaWithItsParts() {
		// extDeepCopy fills this map from each original's MOF id to its copy, which lets the test
		// reach the copied parts.
		HashMap copies = new HashMap();
		SLA copy = (SLA) sla.extDeepCopy(copies);
		assertNotSame(sla, copy);
		assertTrue(sla.extEquals(copy));
		assertEquals(2, copy.getParties().size());
		PartyDefinition copiedProvider = (PartyDefinition) copies.get(provider.refMofId());
		assertNotSame(provider, copiedProvider);
		assertTrue(copy.getParties().contains(copiedProvider));
		// The copied party points back at the copied SLA, not at the original.
		assertSame(copy, copiedProvider.getSLA());
		// The original and its copy are now the only two SLAs in the class extent.
		assertEquals(2, model.getSlang().getSLA().refAllOfClass().size());
		ElectronicServiceDefinition copiedService = (ElectronicServiceDefinition) copies.get(service.refMofId());
		assertSame(copy, copiedService.getSLA());
		// Clearing the copy's failure modes leaves the original's one in place, and the two SLAs
		// then differ by value.
		copiedService.getFailureModes().clear();
		assertEquals(1, service.getFailureModes().size());
		assertFalse(sla.extEquals(copy));
	}

	@Test
	void deepCopyKeepsInheritedFeatures() {
		HashMap copies = new HashMap();
		SLA copy = (SLA) sla.extDeepCopy(copies);
		assertEquals("sla-1", copy.getIdentifier());
		assertEquals("latency SLA", copy.getDescription());
		ElectronicServiceDefinition copiedService = (ElectronicServiceDefinition) copies.get(service.refMofId());
		assertEquals("quotes", copiedService.getIdentifier());
		// References inside the copy go to copied objects: the copied service's provider is the
		// copied provider found in the map.
		assertSame(copies.get(provider.refMofId()), copiedService.getProvider());
		// a clause copied on its own gets a copy of its SLA; the original SLA keeps only its clause
		InputThroughputScheduledSlidingPenaltyClause clause = (InputThroughputScheduledSlidingPenaltyClause) penaltyClause.extDeepCopy(new HashMap());
		assertNotSame(sla, clause.getSLA());
		assertEquals("sla-1", clause.getSLA().getIdentifier());
		assertEquals(1, sla.getAuxiliaryClauses().size());
		// a record's supporter is copied once, though copying the party links it back too
		ServiceUsageRecord record = model.getServices().getEs().getServiceUsageRecord().createServiceUsageRecord();
		record.getSupporters().add(provider.getParty());
		assertEquals(1, ((ServiceUsageRecord) record.extDeepCopy(new HashMap())).getSupporters().size());
	}

	@Test
	void freshServicesAndTypesObjectsCopyAndHashByValue() throws Exception {
		// Only the services, services es and types packages are walked; slang classes are not part
		// of this check.
		for (RefPackage pkg : new RefPackage[] { model.getServices(), model.getServices().getEs(), model.getTypes() }) {
			for (Iterator it = pkg.refAllClasses().iterator(); it.hasNext();) {
				RefClass proxy = (RefClass) it.next();
				Method create = findCreate(proxy, "create" + proxy.getClass().getSimpleName().replace("_ClassImpl", ""));
				if (create == null)
					continue;
				// nothing set yet, mandatory references included
				ExtObject object = (ExtObject) create.invoke(proxy);
				ExtObject copy = object.extDeepCopy(new HashMap());
				assertNotSame(object, copy);
				assertTrue(object.extEquals(copy), object.toString());
				// Hashing the same object twice must give the same number, and a copy must hash
				// like its original.
				assertEquals(object.extValueHash(), object.extValueHash(), object.toString());
				assertEquals(object.extValueHash(), copy.extValueHash(), object.toString());
			}
		}
	}

	@Test
	void removingFromAnInheritedAssociationEndUpdatesTheOtherEnd() {
		uk.ac.ucl.cs.slangta.jmi.services.es.EsPackage services = model.getServices().getEs();
		ServiceRequest request = services.getServiceRequest().createServiceRequest();
		ServiceUsageRecord record = services.getServiceUsageRecord().createServiceUsageRecord();
		// Adding on one end of the association updates the other: the record's events now list the
		// request.
		request.getEvidence().add(record);
		assertTrue(record.getEvents().contains(request));
		request.getEvidence().remove(record);
		assertFalse(record.getEvents().contains(request));
		Party party = provider.getParty();
		record.getSupporters().add(party);
		// supporters takes the same party twice; the first remove takes one occurrence and leaves
		// the reverse link, which goes only with the second.
		record.getSupporters().add(party);
		assertTrue(record.getSupporters().remove(party), "one of two occurrences removed");
		assertTrue(party.getEvidence().contains(record));
		assertTrue(record.getSupporters().remove(party));
		assertFalse(party.getEvidence().contains(record));
	}

	@Test
	void deepCopyLeavesUnsetReferencesUnset() {
		PartyDefinition third = model.getSlang().getPartyDefinition().createPartyDefinition();
		sla.getParties().add(third); // no party yet
		latency.setMaxDuration(null);
		HashMap copies = new HashMap();
		SLA copy = (SLA) sla.extDeepCopy(copies);
		// The copy holds three party definitions: provider, client and the third added above.
		assertEquals(3, copy.getParties().size());
		assertNull(((PartyDefinition) copies.get(third.refMofId())).getParty());
		assertNull(((FixedLatencyFailureModeDefinition) copies.get(latency.refMofId())).getMaxDuration());
	}

	@Test
	void deepCopyOfAnInformalFailureModeKeepsItsDefinitionAndLeavesTheOriginalAlone() {
		InformalFailureModeDefinition informal = model.getSlang().getEs().getInformalFailureModeDefinition().createInformalFailureModeDefinition();
		informal.setIdentifier("down");
		// The informal mode becomes the SLA's second auxiliary clause; copying it alone copies its
		// SLA too, and the original SLA keeps both clauses.
		sla.getAuxiliaryClauses().add(informal);
		InformalFailureModeDefinition copy = (InformalFailureModeDefinition) informal.extDeepCopy(new HashMap());
		assertEquals("down", copy.getIdentifier());
		assertNotSame(sla, copy.getSLA());
		assertEquals(2, sla.getAuxiliaryClauses().size());
	}

	@Test
	void periodicIntervalsCompareAndHashByValue() {
		PeriodicInterval first = model.getSlang().getPeriodicInterval().createPeriodicInterval();
		PeriodicInterval second = model.getSlang().getPeriodicInterval().createPeriodicInterval();
		// Only first has a duration, so the two intervals differ, while first equals its own deep
		// copy.
		first.setDuration(maxDuration);
		assertEquals(first.extValueHash(), first.extValueHash());
		assertFalse(first.extEquals(second));
		assertTrue(first.extEquals(first.extDeepCopy(new HashMap())));
	}

	@Test
	void inheritedAndOwnValuesDecideEqualityAndHash() {
		EsPackage es = model.getSlang().getEs();
		InformalFailureModeDefinition down = es.getInformalFailureModeDefinition().createInformalFailureModeDefinition();
		down.setIdentifier("down");
		// The two modes differ only in the inherited identifier, which is enough for extEquals to
		// tell them apart.
		assertFalse(down.extEquals(es.getInformalFailureModeDefinition().createInformalFailureModeDefinition()));
		TerminationReport report = model.getServices().getTerminationReport().createTerminationReport();
		TAIDate date = model.getTypes().getTAIDate().createTAIDate();
		// The year set on a nested TAIDate is enough to separate this report from an empty one.
		date.setYear(2026);
		report.setDate(date);
		assertFalse(report.extEquals(model.getServices().getTerminationReport().createTerminationReport()));
		PermanentFixedAvailabilityReportingAccuracyClause clause = es.getPermanentFixedAvailabilityReportingAccuracyClause().createPermanentFixedAvailabilityReportingAccuracyClause();
		// The hash taken before errorMargin is set serves as a reference; setting that single
		// reference must change it.
		int unset = clause.extValueHash();
		clause.setErrorMargin(maxDuration);
		assertNotEquals(unset, clause.extValueHash());
	}

	@Test
	void deleteRemovesTheObjectAndWhatItComposes() {
		// latency is composed by the service through failureModes, and the service by the SLA, so
		// its outermost composite is the SLA.
		assertSame(service, latency.refImmediateComposite());
		assertSame(sla, latency.refOutermostComposite());
		latency.refDelete();
		assertFalse(service.getFailureModes().contains(latency));
		assertTrue(model.getSlang().getEs().getFixedLatencyFailureModeDefinition().refAllOfClass().isEmpty());
		// Deletion removes latency from its class extent and from the Definition type extent as
		// well.
		assertFalse(model.getSlang().getDefinition().refAllOfType().contains(latency));
		// Deleting the SLA also deletes what it composes: the party definitions and the service,
		// whose class extents end up empty.
		sla.refDelete();
		assertTrue(model.getSlang().getSLA().refAllOfClass().isEmpty());
		assertTrue(model.getSlang().getPartyDefinition().refAllOfClass().isEmpty());
		assertTrue(model.getSlang().getEs().getElectronicServiceDefinition().refAllOfClass().isEmpty());
	}

	@Test
	void xmiWriterWritesTheObjectsWithTheirValues() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The model is written as XMI version 1.2 into memory and parsed back with DOM so element
		// attributes can be checked.
		new SLAngXMIWriter().write(out, model, "1.2");
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
		Element duration = byId(document, "SLAng:Duration", maxDuration.refMofId());
		assertEquals("250.0", duration.getAttribute("value"));
		assertEquals("mS", duration.getAttribute("unit"));
		Element failureMode = only(document, "SLAng:FixedLatencyFailureModeDefinition");
		// A single-valued reference is written as an attribute holding the referenced object's MOF
		// id.
		assertEquals(maxDuration.refMofId(), failureMode.getAttribute("maxDuration"));
		assertEquals("slow", failureMode.getAttribute("identifier"));
		assertEquals("4", only(document, "SLAng:InputThroughputScheduledSlidingPenaltyClause").getAttribute("concurrency"));
		assertEquals("sla-1", only(document, "SLAng:SLA").getAttribute("identifier"));
		// getElementsByTagName also counts the reference elements nested under SLA.parties, so
		// four elements are found for the two parties.
		assertEquals(2, document.getElementsByTagName("SLAng:PartyDefinition").getLength() - 2, "two parties, each also referenced from SLA.parties");
	}

	/**
	 * Scans the elements of the given tag for a matching xmi.id attribute; fail throws, and its
	 * generic return type lets it stand as the return value.
	 */
	private static Element byId(Document document, String tag, String id) {
		NodeList elements = document.getElementsByTagName(tag);
		for (int n = 0; n < elements.getLength(); n++)
			if (((Element) elements.item(n)).getAttribute("xmi.id").equals(id))
				return (Element) elements.item(n);
		return fail(tag + " " + id);
	}

	/**
	 * Fails unless exactly one element has the tag, then returns that element.
	 */
	private static Element only(Document document, String tag) {
		NodeList elements = document.getElementsByTagName(tag);
		assertEquals(1, elements.getLength(), tag);
		return (Element) elements.item(0);
	}
}
