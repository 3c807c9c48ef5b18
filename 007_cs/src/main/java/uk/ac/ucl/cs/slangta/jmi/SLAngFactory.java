/*
 * Lazily loads, once per JVM, an EMOF/OCL meta-meta-model extent and reads into it the
 * metamodel.xmi resource found beside this class. It then picks the Specification named "SLAng"
 * from that extent. getModel hands out new SLAng package extents either bound to that shared
 * specification or unbound. The meta-model state lives in static fields, so all extents made with
 * meta true share one specification.
 */
package uk.ac.ucl.cs.slangta.jmi;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.MalformedXMIException;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLFactory;
import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLPackage;
import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLXMIReader;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.extensions.SpecificationClass;
import uk.ac.ucl.cs.slangta.jmi.impl.SLAng_PackageImpl;

public class SLAngFactory {

	/**
	 * slangFactoryClass is declared further down with no initializer, so the value cached here
	 * during class initialisation is kept for loadMeta to reuse.
	 */
	public static Logger LOGGER = Logger.getLogger(((SLAngFactory.slangFactoryClass == null) ? (SLAngFactory.slangFactoryClass =  loadClassLiteral("uk.ac.ucl.cs.slangta.jmi.SLAngFactory")) : SLAngFactory.slangFactoryClass).getCanonicalName());
	private static EMOFOCLPackage metaMetaModel = null;
	private static Specification metaModel = null;
	
	private static boolean metaLoaded = false;

	/**
	 * metaLoaded is set before anything is read, so a call never retries. If reading throws
	 * IOException or MalformedXMIException, the error is only printed and metaModel stays null,
	 * and getMetaModel then returns null.
	 */
	private static void loadMeta(){
		// Open meta-model:
		metaLoaded = true;
		try {
			// Create empty meta-meta-model:
			LOGGER.info("Instantiate meta-meta-model");
			metaMetaModel = (EMOFOCLPackage) EMOFOCLFactory.getModel(true);

			// Find meta-model resource:
			LOGGER.info("Open meta-model");
			URL metamodelURL = ((slangFactoryClass == null) ? (slangFactoryClass =  loadClassLiteral("uk.ac.ucl.cs.slangta.jmi.SLAngFactory")) : slangFactoryClass).getResource("metamodel.xmi");
			InputStream metamodelIS = metamodelURL.openStream();
			try {

			// Read meta-model
			LOGGER.info("Read meta-model");
			EMOFOCLXMIReader reader = new EMOFOCLXMIReader();
			reader.read(metamodelIS, null, metaMetaModel);
			} finally {
				metamodelIS.close();
			}

			// Find model package element
			LOGGER.info("Find Model package element");
			SpecificationClass specificationProxy =  metaMetaModel.getExtensions().getSpecification();
			Collection specifications = specificationProxy.refAllOfType();
			Iterator it = specifications.iterator();
			metaModel = null;
			// The scan stops at the first Specification named exactly "SLAng". If none matches, a
			// RuntimeException escapes, and later calls still see metaLoaded true with metaModel
			// null.
			while( it.hasNext() && metaModel == null ){
				Specification s = (Specification)it.next();
				if(s.getName().equals("SLAng"))
					metaModel = s;
			}
			if ( metaModel == null )
				throw new RuntimeException("Specification 'SLAng'not found in meta-model");

		} catch (IOException ioException ) {
			ioException.printStackTrace();
		} catch (MalformedXMIException malformedXMIException) {
			malformedXMIException.printStackTrace();
		}
	}


	public static Specification getMetaModel(){
		if(!metaLoaded)
			loadMeta();
		return metaModel;
	}

	/**
	 * With meta true, the new extent is bound to the shared SLAng specification, loading it first
	 * if needed. With meta false, it gets null and no meta-model is loaded.
	 */
	public static RefPackage getModel(boolean meta){
		if(meta){
			if(!metaLoaded)
				loadMeta();
			return new SLAng_PackageImpl(metaModel); 
		}else
			return new SLAng_PackageImpl(null);
	}

	/**
	 * Turns a ClassNotFoundException into an unchecked NoClassDefFoundError with the original
	 * cause attached, so static initialisers can use it.
	 */
	static Class loadClassLiteral(String name){
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}
	static Class slangFactoryClass;
}
