/*
 * Tests the XMLBeans bindings for the PuppetSLO schema: a full document with all four objectives,
 * each objective parsed as a document of its own, and the rejection cases. The getters show how
 * the schema types each value. value and WorkloadConnection come back as BigInteger, Intensity and
 * ReliabilityPerc as BigDecimal, and Gaussian as a String.
 */
package it.cnr.isti.setest0.puppetSLO;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.apache.xmlbeans.XmlException;
import org.junit.jupiter.api.Test;

class PuppetSLODocumentTest {

    private static final String NS = "xmlns:s=\"http://setest0.isti.cnr.it/puppetSLO\"";

    @Test
    void parsesAndValidatesAllObjectives() throws Exception {
        PuppetSLODocument doc = PuppetSLODocument.Factory.parse(
              "<s:PuppetSLO " + NS + ">"
            + "<s:Latency><value>250</value><s:Distribution><Gaussian>0.5</Gaussian></s:Distribution></s:Latency>"
            + "<s:WorkLoad><WorkloadWindow>60</WorkloadWindow><WorkloadConnection>10</WorkloadConnection>"
            + "<s:Distribution><Poisson><Intensity>2.5</Intensity></Poisson></s:Distribution></s:WorkLoad>"
            + "<s:Availability/>"
            + "<s:Reliability><Reliabilitywindow>100</Reliabilitywindow><ReliabilityPerc>99.5</ReliabilityPerc>"
            + "<s:Distribution/></s:Reliability>"
            + "</s:PuppetSLO>");
        // validate() is asserted before any getter runs, because parse alone accepts content the
        // schema rejects.
        assertTrue(doc.validate());
        PuppetSLODocument.PuppetSLO slo = doc.getPuppetSLO();
        assertEquals(BigInteger.valueOf(250), slo.getLatency().getValue());
        // Gaussian is compared as the string "0.5", not as a number.
        assertEquals("0.5", slo.getLatency().getDistribution().getGaussian());
        // Poisson is optional inside Distribution, so isSetPoisson tells an absent element from an
        // empty one.
        assertFalse(slo.getLatency().getDistribution().isSetPoisson());
        assertEquals(BigInteger.TEN, slo.getWorkLoad().getWorkloadConnection());
        assertEquals(new BigDecimal("2.5"), slo.getWorkLoad().getDistribution().getPoisson().getIntensity());
        // The empty Availability element still counts as set.
        assertTrue(slo.isSetAvailability());
        assertEquals(new BigDecimal("99.5"), slo.getReliability().getReliabilityPerc());
    }

    @Test
    void standaloneObjectiveDocumentsParse() throws Exception {
        LatencyDocument lat = LatencyDocument.Factory.parse(
            "<s:Latency " + NS + "><value>5</value><s:Distribution/></s:Latency>");
        assertTrue(lat.validate());
        // WorkLoad validates without a Distribution, whereas Latency does not (see the last test).
        assertTrue(WorkLoadDocument.Factory.parse("<s:WorkLoad " + NS
            + "><WorkloadWindow>1</WorkloadWindow><WorkloadConnection>2</WorkloadConnection></s:WorkLoad>").validate());
        assertTrue(ReliabilityDocument.Factory.parse("<s:Reliability " + NS
            + "><Reliabilitywindow>1</Reliabilitywindow><ReliabilityPerc>90</ReliabilityPerc></s:Reliability>").validate());
        assertTrue(AvailabilityDocument.Factory.parse("<s:Availability " + NS + "/>").validate());
        // The text "x" validates as Gaussian content, which confirms the element is string-typed.
        assertTrue(DistributionDocument.Factory.parse("<s:Distribution " + NS + "><Gaussian>x</Gaussian></s:Distribution>").validate());
    }

    @Test
    void rejectsWrongRootAndInvalidContent() throws Exception {
        // Latency is not the PuppetSLO root, so parse throws before any validation.
        assertThrows(XmlException.class, () -> PuppetSLODocument.Factory.parse("<s:Latency " + NS + "/>"));
        // a latency without its distribution does not validate
        assertFalse(LatencyDocument.Factory.parse("<s:Latency " + NS + "><value>5</value></s:Latency>").validate());
    }
}
