/*
 * Tests that SLAng models survive a round trip through XMI. buildModel and party fill a fresh
 * extent with a small linked model. saveAndOpen writes that model with SLAngXMIWriter into memory
 * and reads it back into a second fresh extent. The tests then check objects, links and values
 * through each class proxy's extent, using only to demand exactly one instance. Further tests
 * cover OCL-bodied operations on opened durations, each proxy's no-argument create method, package
 * events raised by edits to an opened model, and malformed documents that must be refused.
 */
package uk.ac.ucl.cs.slangta.jmi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.MalformedXMIException;

import org.junit.jupiter.api.Test;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassExtentEvent;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectEvent;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackageEvent;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface;
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.slang.Definition;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.SlangPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.EsPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum;

/** Models opened with SLAngXMIReader into extents bound to the SLAng metamodel (SLAngFactory.getModel(true)). */
class SLAngXMIReaderTest {

	/** An SLA with two parties and a service with an interface, an operation and a latency failure mode. */
	private static SLAngPackage buildModel() {
		SLAngPackage model = (SLAngPackage) SLAngFactory.getModel(true);
		SlangPackage slang = model.getSlang();
		EsPackage es = slang.getEs();
		SLA sla = slang.getSLA().createSLA();
		sla.setIdentifier("sla-1");
		sla.setDescription("latency SLA");
		// The provider and client are separate PartyDefinitions, each given its own Party by
		// party(), so the opened model must hold two Party objects.
		PartyDefinition provider = party(model, sla, "provider");
		PartyDefinition client = party(model, sla, "client");
		ElectronicServiceDefinition service = es.getElectronicServiceDefinition().createElectronicServiceDefinition();
		service.setIdentifier("quotes");
		service.setProvider(provider);
		service.setClient(client);
		sla.getServices().add(service);
		ElectronicServiceInterfaceDefinition iface = es.getElectronicServiceInterfaceDefinition().createElectronicServiceInterfaceDefinition();
		iface.setIdentifier("quoteInterface");
		iface.setOwner(provider);
		// The definition wraps a services-level interface whose owner is the provider's Party, not
		// the PartyDefinition; the test checks both owners separately.
		ElectronicServiceInterface serviceInterface = model.getServices().getEs().getElectronicServiceInterface().createElectronicServiceInterface();
		serviceInterface.setOwner(provider.getParty());
		iface.setElectronicServiceInterface(serviceInterface);
		service.getInterfaces().add(iface);
		OperationDefinition definition = es.getOperationDefinition().createOperationDefinition();
		definition.setIdentifier("getQuote");
		// The Operation is reached from two places, the service interface's operations and the
		// OperationDefinition, so the reader must resolve both references to one object.
		Operation operation = model.getServices().getEs().getOperation().createOperation();
		serviceInterface.getOperations().add(operation);
		definition.setOperation(operation);
		iface.getOperations().add(definition);
		// The value 250 in mS is read back and compared as 250.0 with the same enum constant.
		Duration maxDuration = model.getTypes().getDuration().createDuration();
		maxDuration.setValue(250);
		maxDuration.setUnit(TimeUnitEnum.mS);
		FixedLatencyFailureModeDefinition latency = es.getFixedLatencyFailureModeDefinition().createFixedLatencyFailureModeDefinition();
		latency.setIdentifier("slow");
		latency.setMaxDuration(maxDuration);
		latency.setOperations(definition);
		service.getFailureModes().add(latency);
		return model;
	}

	/**
	 * Appends a new PartyDefinition with a fresh Party to the SLA's parties; it is also used on an
	 * opened model to raise a "parties" change.
	 */
	private static PartyDefinition party(SLAngPackage model, SLA sla, String name) {
		PartyDefinition definition = model.getSlang().getPartyDefinition().createPartyDefinition();
		definition.setIdentifier(name);
		definition.setParty(model.getServices().getParty().createParty());
		sla.getParties().add(definition);
		return definition;
	}

	/**
	 * The model is written to a byte array, so no files are involved. It is read into a new extent
	 * rather than the written one, so every object found there was created by the reader.
	 */
	private static SLAngPackage saveAndOpen(SLAngPackage model) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SLAngXMIWriter().write(out, model, "1.2");
		SLAngPackage opened = (SLAngPackage) SLAngFactory.getModel(true);
		new SLAngXMIReader().read(new ByteArrayInputStream(out.toByteArray()), null, opened);
		return opened;
	}

	/**
	 * Fails, listing the extent, unless the proxy has exactly one instance. refAllOfClass leaves
	 * out instances of subclasses, so the count is per exact class.
	 */
	private static Object only(RefClass proxy) {
		Collection all = proxy.refAllOfClass();
		assertEquals(1, all.size(), all.toString());
		return all.iterator().next();
	}

	@Test
	void savedModelOpensWithTheSameObjectsAndValues() throws Exception {
		SLAngPackage opened = saveAndOpen(buildModel());
		EsPackage es = opened.getSlang().getEs();

		SLA sla = (SLA) only(opened.getSlang().getSLA());
		assertEquals("sla-1", sla.getIdentifier());
		assertEquals("latency SLA", sla.getDescription());
		// The extent's two party definitions must be exactly the SLA's parties, so the reader
		// neither drops nor duplicates them.
		assertEquals(2, opened.getSlang().getPartyDefinition().refAllOfClass().size());
		assertEquals(opened.getSlang().getPartyDefinition().refAllOfClass(), new ArrayList(sla.getParties()));
		ElectronicServiceDefinition service = (ElectronicServiceDefinition) only(es.getElectronicServiceDefinition());
		assertEquals(List.of(service), new ArrayList(sla.getServices()));
		// The reader must also set the opposite end of the SLA-to-services link, as the same
		// object.
		assertSame(sla, service.getSLA());
		assertEquals("provider", service.getProvider().getIdentifier());
		assertEquals("client", service.getClient().getIdentifier());
		assertTrue(sla.getParties().contains(service.getProvider()));
		assertEquals(2, opened.getServices().getParty().refAllOfClass().size());

		ElectronicServiceInterfaceDefinition iface = (ElectronicServiceInterfaceDefinition) only(es.getElectronicServiceInterfaceDefinition());
		assertEquals(List.of(iface), new ArrayList(service.getInterfaces()));
		assertSame(service.getProvider(), iface.getOwner());
		assertSame(service.getProvider().getParty(), iface.getElectronicServiceInterface().getOwner());
		OperationDefinition definition = (OperationDefinition) only(es.getOperationDefinition());
		assertEquals(List.of(definition), new ArrayList(iface.getOperations()));
		// The definition must point at the single Operation in the extent, not at a separate copy.
		assertSame(only(opened.getServices().getEs().getOperation()), definition.getOperation());
		assertTrue(iface.getElectronicServiceInterface().getOperations().contains(definition.getOperation()));

		FixedLatencyFailureModeDefinition latency = (FixedLatencyFailureModeDefinition) only(es.getFixedLatencyFailureModeDefinition());
		assertEquals(List.of(latency), new ArrayList(service.getFailureModes()));
		assertEquals("slow", latency.getIdentifier());
		assertSame(definition, latency.getOperations());
		Duration maxDuration = (Duration) only(opened.getTypes().getDuration());
		assertSame(maxDuration, latency.getMaxDuration());
		assertEquals(250.0, maxDuration.getValue());
		assertSame(TimeUnitEnum.mS, maxDuration.getUnit());

		// the objects are bound to the metamodel
		assertEquals("SLA", ((MOFClass) sla.refMetaObject()).getName());
		// The opened package is bound to the very metamodel object that getMetaModel returns.
		assertSame(SLAngFactory.getMetaModel(), opened.refMetaObject());
	}

	@Test
	void identifiersAndDescriptionsWhoseTextIsNullSurviveSaveAndOpen() throws Exception {
		SLAngPackage model = buildModel();
		SLA sla = (SLA) only(model.getSlang().getSLA());
		// Texts spelled "null" must come back as that string and not as a missing value.
		sla.setIdentifier("null");
		// An extra client definition is added as an auxiliary clause so that one more kind of
		// Definition goes through the round trip.
		sla.getAuxiliaryClauses().add(model.getSlang().getEs().getElectronicServiceClientDefinition().createElectronicServiceClientDefinition());
		// refAllOfType covers every subclass of Definition, so each definition in the model gets
		// the "null" description.
		for (Object definition : model.getSlang().getDefinition().refAllOfType())
			((Definition) definition).setDescription("null");
		SLAngPackage opened = saveAndOpen(model);
		assertEquals("null", ((SLA) only(opened.getSlang().getSLA())).getIdentifier());
		Collection definitions = opened.getSlang().getDefinition().refAllOfType();
		// 8 is the number of Definition instances of every subtype in the built model once the
		// clause is added.
		assertEquals(8, definitions.size());
		for (Object definition : definitions)
			assertEquals("null", ((Definition) definition).getDescription(), definition.toString());
	}

	@Test
	void openedDurationsGiveTheirMillisecondsFromTheMetamodelsOclBody() throws Exception {
		SLAngPackage model = (SLAngPackage) SLAngFactory.getModel(true);
		// Each unit appears once, so the map built from the opened durations has three entries.
		// For example, 2.5 S gives 2500 ms, 3 min gives 180000 ms and 7000000 nS gives 7 ms.
		for (Object[] duration : new Object[][] { { 2.5, TimeUnitEnum.S }, { 3.0, TimeUnitEnum.min }, { 7000000.0, TimeUnitEnum.nS } }) {
			Duration created = model.getTypes().getDuration().createDuration();
			created.setValue((Double) duration[0]);
			created.setUnit((TimeUnitEnum) duration[1]);
		}
		Map<String, Double> ms = new HashMap<>();
		for (Object opened : saveAndOpen(model).getTypes().getDuration().refAllOfClass())
			ms.put(((Duration) opened).getUnit().toString(), ((Duration) opened).inMs());
		assertEquals(Map.of("S", 2500.0, "min", 180000.0, "nS", 7.0), ms);
		// eq has no OCL body in the metamodel
		Duration any = model.getTypes().getDuration().createDuration();
		// The duration comes from the unsaved model, so the exception does not depend on reading.
		assertThrows(UnsupportedOperationException.class, () -> any.eq(any));
	}

	@Test
	void everyClassOfTheMetamodelExtentCreatesItsObjects() throws Exception {
		// The list grows while it is walked, since each package appends its nested packages. Index
		// n therefore reaches every package breadth-first.
		List packages = new ArrayList(List.of(SLAngFactory.getModel(true)));
		int created = 0;
		for (int n = 0; n < packages.size(); n++) {
			RefPackage pkg = (RefPackage) packages.get(n);
			packages.addAll(pkg.refAllPackages());
			for (Iterator it = pkg.refAllClasses().iterator(); it.hasNext();) {
				RefClass proxy = (RefClass) it.next();
				// The proxy's implementation class name, minus "_ClassImpl", must equal the
				// metaclass name; that name then selects the createX method.
				String name = proxy.getClass().getSimpleName().replace("_ClassImpl", "");
				assertEquals(name, ((MOFClass) proxy.refMetaObject()).getName());
				for (Method m : proxy.getClass().getMethods()) {
					// Only a no-argument create method named after the class counts.
					if (m.getName().equals("create" + name) && m.getParameterCount() == 0) {
						// the generated constructors bind the metamodel's attributes and operations by position
						RefObject object = (RefObject) m.invoke(proxy);
						assertSame(proxy.refMetaObject(), object.refMetaObject());
						created++;
					}
				}
			}
		}
		// 41 is the total number of such create methods across all packages; adding or removing
		// one in the metamodel changes it.
		assertEquals(41, created);
	}

	@Test
	void changesToAnOpenedModelReachThePackageListener() throws Exception {
		SLAngPackage opened = saveAndOpen(buildModel());
		List events = new ArrayList();
		// The listener is added after opening, so events raised by the reader itself never reach
		// the list.
		opened.extAddPackageListener(event -> events.add(event));
		Duration maxDuration = (Duration) only(opened.getTypes().getDuration());
		maxDuration.setValue(300);
		maxDuration.setUnit(TimeUnitEnum.S);
		// Each setter raises one event, and they arrive in call order.
		assertEquals(List.of("value", "unit"), propertiesChanged(events));
		events.clear();
		SLA sla = (SLA) only(opened.getSlang().getSLA());
		// Adding a party raises several events, so the test only requires that "parties" appears
		// among them.
		party(opened, sla, "auditor");
		assertTrue(propertiesChanged(events).contains("parties"), propertiesChanged(events).toString());
	}

	/** The names of the properties of the object events the package events were caused by. */
	private static List propertiesChanged(List packageEvents) {
		// Unwraps nested package events down to the class extent event that caused them, and
		// records the property of its object event. Events with no object event add nothing.
		List names = new ArrayList();
		for (Object event : packageEvents) {
			Object cause = event;
			while (cause instanceof ExtPackageEvent)
				cause = ((ExtPackageEvent) cause).getCause();
			ExtObjectEvent objectEvent = ((ExtClassExtentEvent) cause).getObjectEvent();
			if (objectEvent != null)
				names.add(objectEvent.getProperty().getName());
		}
		return names;
	}

	@Test
	void malformedXmiIsRefused() throws Exception {
		String head = "<XMI xmi.version=\"1.2\"><XMI.content>";
		String tail = "</XMI.content></XMI>";
		// In order, the cases are: an unclosed element, a root that is not XMI, no content, an
		// unknown class, a missing xmi.id, a non-numeric value, a duplicate id "a", an idref to no
		// object, and an idref to a Duration where a PartyDefinition is needed.
		String[] documents = {
			"<XMI><XMI.content>", // not well-formed
			"<model/>", // not XMI
			"<XMI xmi.version=\"1.2\"/>", // no content
			head + "<SLAng:NoSuchClass xmi.id=\"a\"/>" + tail,
			head + "<SLAng:Duration value=\"1\"/>" + tail, // no xmi.id
			head + "<SLAng:Duration xmi.id=\"a\" value=\"fast\"/>" + tail,
			head + "<SLAng:Duration xmi.id=\"a\"/><SLAng:Duration xmi.id=\"a\"/>" + tail,
			head + "<SLAng:SLA xmi.id=\"s\"><SLAng:SLA.parties><SLAng:PartyDefinition xmi.idref=\"missing\"/></SLAng:SLA.parties></SLAng:SLA>" + tail,
			head + "<SLAng:Duration xmi.id=\"d\"/><SLAng:SLA xmi.id=\"s\"><SLAng:SLA.parties><SLAng:PartyDefinition xmi.idref=\"d\"/></SLAng:SLA.parties></SLAng:SLA>" + tail,
		};
		for (String document : documents) {
			// Each document gets its own fresh extent, so what one partial read leaves behind
			// cannot affect the next.
			RefPackage model = SLAngFactory.getModel(true);
			assertThrows(MalformedXMIException.class,
					() -> new SLAngXMIReader().read(new ByteArrayInputStream(document.getBytes(StandardCharsets.UTF_8)), null, model), document);
		}
	}
}
