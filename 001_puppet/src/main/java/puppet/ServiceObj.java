package puppet;

/**
 * A service of the WSDD file that a GuaranteeTerm maps: its name and the path, relative to the
 * target folder, of the Java source that implements it (e.g. "pkg/FooImpl.java").
 */
public class ServiceObj {

	private String nameService;
	private String mappedService;

	public ServiceObj(String nameService, String mappedService) {
		this.nameService = nameService;
		this.mappedService = mappedService;
	}

	public String getNameService() {
		return nameService;
	}

	public String getMappedService() {
		return mappedService;
	}
}
