package puppet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.xmlbeans.XmlException;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.AgreementOfferDocument;

/**
 * Common services of the Puppet: loading the agreement offer, reading and writing the generated
 * Java source, and preparing that source as a template whose attributes $import$, $static$,
 * $code$ and $WL_Function$ receive the code mapped from the GuaranteeTerms.
 */
public class Support {

	/**
	 * Errors are printed and give null, as in BuilderLogicGTT.
	 */
	public AgreementOfferDocument getAgreementOffer(String filename) {
		AgreementOfferDocument agreement = null;
		try {
			agreement = AgreementOfferDocument.Factory.parse(new File(filename));
		} catch (XmlException e) {
			System.out.println("Support:AgreementOfferDocument " + e);
		} catch (IOException e) {
			System.out.println("Support:AgreementOfferDocument " + e);
		}
		return agreement;
	}

	/**
	 * The whole file as one string; "" when it can't be read.
	 */
	public String GetJavaSource(String filename) {
		try {
			return new String(Files.readAllBytes(new File(filename).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			System.out.println("Support:GetJavaSource " + e);
			return "";
		}
	}

	public void PutJavaSource(String filename, String source) {
		try {
			FileOutputStream fos = new FileOutputStream(filename);
			PrintStream ps = new PrintStream(fos, false, "UTF-8");
			ps.print(source);
			ps.close();
		} catch (IOException e) {
			System.out.println("Support:PutJavaSource " + e);
		}
	}

	/**
	 * Marks where the imports and the static members go and opens the body of the method with
	 * $code$. Marks already present are not repeated.
	 */
	public String PrepareJavaSource(String java, String method) {
		java = prepareImportAndStatic(java);
		Matcher m = Pattern.compile("\\s" + Pattern.quote(method) + "\\s*\\([^)]*\\)[^{;]*\\{").matcher(java);
		if (m.find() && !java.startsWith("\n$code$", m.end()))
			java = java.substring(0, m.end()) + "\n$code$" + java.substring(m.end());
		return java;
	}

	/**
	 * As PrepareJavaSource, with $WL_Function$ among the class members instead of a method's code.
	 */
	public String PrepareWorkLoadJavaSource(String java) {
		java = prepareImportAndStatic(java);
		if (!java.contains("$WL_Function$"))
			java = java.replace("$static$", "$static$\n$WL_Function$");
		return java;
	}

	private String prepareImportAndStatic(String java) {
		if (!java.contains("$import$")) {
			Matcher pkg = Pattern.compile("^\\s*package\\s[^;]*;", Pattern.MULTILINE).matcher(java);
			int at = pkg.find() ? pkg.end() : 0;
			java = java.substring(0, at) + "\n$import$\n" + java.substring(at);
		}
		if (!java.contains("$static$")) {
			Matcher cls = Pattern.compile("\\sclass\\s[^{]*\\{").matcher(java);
			if (cls.find())
				java = java.substring(0, cls.end()) + "\n$static$\n" + java.substring(cls.end());
		}
		return java;
	}
}
