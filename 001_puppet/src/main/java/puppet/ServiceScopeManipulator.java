package puppet;

import it.cnr.isti.setest0.puppetScope.PuppetScopeDocument;

import java.util.Iterator;
import java.util.Vector;

import org.ggf.schemas.graap.x2005.x09.wsAgreement.GuaranteeTermType;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.ServiceSelectorType;

/**
 * Reads the ServiceScope of a GuaranteeTerm: the names of the services it covers and, from the
 * PuppetScope each scope holds, the methods of a service and its workload target.
 */
public class ServiceScopeManipulator {

	public String[] getListServiceScope(GuaranteeTermType GTT) {
		Vector<String> names = new Vector<String>();
		Iterator scopes = GTT.getServiceScopeList().iterator();
		while (scopes.hasNext()) {
			names.add(((ServiceSelectorType) scopes.next()).getServiceName());
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * The methods listed in the PuppetScope of the service; none when the scope has no PuppetScope.
	 */
	public String[] getMethods(String serviceName, GuaranteeTermType GTT) {
		PuppetScopeDocument.PuppetScope scope = GetPuppetScope(serviceName, GTT);
		if (scope == null)
			return new String[0];
		return scope.getMethodArray();
	}

	/**
	 * The PuppetScope inside the first ServiceScope named serviceName, or null.
	 */
	public PuppetScopeDocument.PuppetScope GetPuppetScope(String serviceName, GuaranteeTermType GTT) {
		Iterator scopes = GTT.getServiceScopeList().iterator();
		while (scopes.hasNext()) {
			ServiceSelectorType scope = (ServiceSelectorType) scopes.next();
			if (serviceName.equals(scope.getServiceName())) {
				try {
					return PuppetScopeDocument.Factory.parse(scope.toString()).getPuppetScope();
				} catch (Exception e) {
					System.out.println("ServiceScopeManipulator: GetPuppetScope " + e);
				}
			}
		}
		return null;
	}
}
