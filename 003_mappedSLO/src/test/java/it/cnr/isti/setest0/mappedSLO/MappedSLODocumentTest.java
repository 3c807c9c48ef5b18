/*
 * Checks the XMLBeans classes of the mappedSLO schema. A full mapping parses and validates, and
 * its templates, imports and static members read back as written, while elements left out report
 * as not set. Each part also validates as a document of its own, except a WorkLoad without
 * Functions, and a wrong root is refused at parse time.
 */
package it.cnr.isti.setest0.mappedSLO;

import static org.junit.jupiter.api.Assertions.*;

import org.apache.xmlbeans.XmlException;
import org.junit.jupiter.api.Test;

class MappedSLODocumentTest {

    private static final String NS = "xmlns:m=\"http://setest0.isti.cnr.it/mappedSLO\"";

    @Test
    void parsesAndValidatesMapping() throws Exception {
        // Templates keep their $...$ placeholders as plain text, and Availability is left empty.
        MappedSLODocument doc = MappedSLODocument.Factory.parse(
              "<m:mappedSLO " + NS + ">"
            + "<m:Latency><m:Distribution><Gaussian>sleepGauss($t$);</Gaussian><Poisson>sleepPoisson($t$);</Poisson>"
            + "</m:Distribution><import>java.util.Random</import></m:Latency>"
            + "<m:Availability/>"
            + "<m:Reliability><static>static int calls;</static><import>java.io.*</import></m:Reliability>"
            + "<m:WorkLoad><m:Distribution><Gaussian>g</Gaussian></m:Distribution>"
            + "<Functions>void load($n$) {}</Functions><static>s</static></m:WorkLoad>"
            + "</m:mappedSLO>");
        assertTrue(doc.validate());
        MappedSLODocument.MappedSLO m = doc.getMappedSLO();
        assertEquals("sleepPoisson($t$);", m.getLatency().getDistribution().getPoisson());
        assertEquals("java.util.Random", m.getLatency().getImport());
        assertTrue(m.isSetAvailability());
        assertEquals("static int calls;", m.getReliability().getStatic());
        assertFalse(m.getReliability().isSetDistribution());
        assertEquals("void load($n$) {}", m.getWorkLoad().getFunctions());
        assertEquals("g", m.getWorkLoad().getDistribution().getGaussian());
        assertFalse(m.getWorkLoad().getDistribution().isSetPoisson());
        assertFalse(m.getWorkLoad().isSetImport());

        // Empty Latency, Reliability and Availability documents all validate, so none of their
        // children is required.
        assertTrue(LatencyDocument.Factory.parse("<m:Latency " + NS + "/>").validate());
        assertTrue(ReliabilityDocument.Factory.parse("<m:Reliability " + NS + "/>").validate());
        assertTrue(AvailabilityDocument.Factory.parse("<m:Availability " + NS + "/>").validate());
        assertTrue(DistributionDocument.Factory.parse("<m:Distribution " + NS + "><Gaussian>g</Gaussian></m:Distribution>").validate());
    }

    @Test
    void rejectsWrongRootAndMissingFunctions() throws Exception {
        // MappedSLODocument refuses a WorkLoad root at parse time; on its own, a WorkLoad with
        // only static still fails validation because it lacks Functions.
        assertThrows(XmlException.class, () -> MappedSLODocument.Factory.parse("<m:WorkLoad " + NS + "/>"));
        assertFalse(WorkLoadDocument.Factory.parse("<m:WorkLoad " + NS + "><static>s</static></m:WorkLoad>").validate());
    }
}
