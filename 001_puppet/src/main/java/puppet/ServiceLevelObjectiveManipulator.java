package puppet;

import it.cnr.isti.setest0.mappedSLO.MappedSLODocument;
import it.cnr.isti.setest0.puppetSLO.PuppetSLODocument;
import it.cnr.isti.setest0.puppetScope.PuppetScopeDocument;

import java.io.File;

import org.antlr.stringtemplate.StringTemplate;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.GuaranteeTermType;

/**
 * Maps the ServiceLevelObjective (PuppetSLO) of a GuaranteeTerm to Java code through the
 * templates of the mapped SLO file: latency code by Latency, workload code by WorkLoad, plus the
 * static members and imports each kind of objective needs.
 */
public class ServiceLevelObjectiveManipulator extends MappedManipulator {

	private String sloMappingFilename;
	/** Kept as given; the mapped code is the same in both modes (ambition mode rewrites it later). */
	private String ambitionMode;
	private Latency latency = new Latency();
	private WorkLoad workLoad = new WorkLoad();

	public ServiceLevelObjectiveManipulator(String sloMappingFilename, String ambitionMode) {
		this.sloMappingFilename = sloMappingFilename;
		this.ambitionMode = ambitionMode;
	}

	/**
	 * The mapped SLO file is read again on every call; an error is printed and gives null.
	 */
	private MappedSLODocument getMappedSLO() {
		try {
			return MappedSLODocument.Factory.parse(new File(sloMappingFilename));
		} catch (Exception e) {
			System.out.println("ServiceLevelObjectiveManipulator: " + e);
			return null;
		}
	}

	public PuppetSLODocument getServiceLevelObjective(GuaranteeTermType GTT) {
		try {
			return PuppetSLODocument.Factory.parse(GTT.getServiceLevelObjective().toString());
		} catch (Exception e) {
			System.out.println("ServiceLevelObjectiveManipulator: getServiceLevelObjective " + e);
			return null;
		}
	}

	public String MapServiceLevelObjective(PuppetSLODocument.PuppetSLO slo, String TipoObligated,
			PuppetScopeDocument.PuppetScope scope) {
		MappedSLODocument mapped = getMappedSLO();
		return latency.prepareLatency(slo, TipoObligated, mapped)
				+ workLoad.prepareWorkLoad(slo, TipoObligated, scope, mapped);
	}

	/**
	 * kind is "Reliability" or "WorkLoad"; any other kind has no static members.
	 */
	public String getSLOStatic(String kind) {
		MappedSLODocument.MappedSLO mapped = getMappedSLO().getMappedSLO();
		if (kind.equals("Reliability"))
			return mapped.getReliability().getStatic();
		if (kind.equals("WorkLoad"))
			return mapped.getWorkLoad().getStatic();
		return "";
	}

	/**
	 * kind is "Latency", "Reliability" or "WorkLoad".
	 */
	public String getSLOImport(String kind) {
		MappedSLODocument.MappedSLO mapped = getMappedSLO().getMappedSLO();
		if (kind.equals("Latency"))
			return mapped.getLatency().getImport();
		if (kind.equals("Reliability"))
			return mapped.getReliability().getImport();
		if (kind.equals("WorkLoad"))
			return mapped.getWorkLoad().getImport();
		return "";
	}

	/**
	 * The class member that runs the workload of a term whose scope lists no methods: the
	 * Functions template with the workload code as $code$.
	 */
	public String getWorkLoad_Function(PuppetSLODocument.PuppetSLO slo, String TipoObligated,
			PuppetScopeDocument.PuppetScope scope) {
		MappedSLODocument mapped = getMappedSLO();
		String code = workLoad.prepareWorkLoad(slo, TipoObligated, scope, mapped);
		if (code.length() == 0)
			return "";
		StringTemplate function = new StringTemplate(mapped.getMappedSLO().getWorkLoad().getFunctions());
		function.setAttribute("code", code);
		return function.toString();
	}
}
