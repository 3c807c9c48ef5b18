package puppet.ambition;

/**
 * Holds the value filled into the ambitionPrefix template placeholder. The default is "aMbItIoN".
 */
public class AmbitionVariableWrapper {
	private String ambitionPrefix;
	
	public AmbitionVariableWrapper() {
		ambitionPrefix = "aMbItIoN";
	}

	/**
	 * prefixName is stored exactly as given.
	 */
	public AmbitionVariableWrapper(String prefixName) {
		//implementare le verifiche per vedere se prefixName è valido
		ambitionPrefix = prefixName;
	}
	
	public String getAmbitionPrefix() {
		return ambitionPrefix;
	}

}
