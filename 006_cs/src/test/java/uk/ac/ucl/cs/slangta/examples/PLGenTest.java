/*
 * Starts Axis's SimpleAxisServer on port 8080 with the server configuration bundled in the Axis
 * jar, deploys the service described by deploy.wsdd through the AdminService, then runs
 * PLGenClient twice with standard output captured: with two arguments it prints its usage line,
 * with three it calls the service and prints the sample. The other tests call PLGen directly to
 * check its range and its refusal of a zero minimum with a negative exponent.
 */
package uk.ac.ucl.cs.slangta.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.axis.client.AdminClient;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.jupiter.api.Test;

/** PLGen served by Axis as PLGenerator (deploy.wsdd) and called by PLGenClient. */
class PLGenTest {

	@Test
	void clientGetsPowerLawSampleFromDeployedService() throws Exception {
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(SimpleAxisServer.class
				.getResourceAsStream("/org/apache/axis/server/server-config.wsdd")));
		server.setServerSocket(new ServerSocket(8080));
		server.start(true);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			new AdminClient().process(new String[] {
					"-lhttp://localhost:8080/axis/services/AdminService",
					getClass().getResource("deploy.wsdd").getPath() });
			// Output is captured only after deployment, so the buffer begins with the client's
			// usage line.
			System.setOut(new PrintStream(printed, true));
			PLGenClient.main(new String[] { "2", "10" });
			PLGenClient.main(new String[] { "2", "10", "-2.0" });
		} finally {
			// Restoring System.out and stopping the server in finally keeps later tests from
			// printing into the buffer or finding port 8080 taken.
			System.setOut(out);
			server.stop();
		}
		assertTrue(printed.toString().startsWith("Usage: PLGenClient xmin xmax exp"), printed.toString());
		Matcher m = Pattern.compile("Got result : (\\d+)").matcher(printed.toString());
		assertTrue(m.find(), printed.toString());
		int result = Integer.parseInt(m.group(1));
		assertTrue(result >= 2 && result <= 10, "out of range: " + result);
	}

	@Test
	void samplesStayWithinMinAndMax() {
		PLGen gen = new PLGen();
		for (double exp : new double[] { -3.0, -2.0, -1.0, -0.5 }) {
			for (int i = 0; i < 200; i++) {
				int x = gen.get("test", 3, 7, exp);
				assertTrue(x >= 3 && x <= 7, exp + ": " + x);
			}
		}
		// With min equal to max the only possible sample is 5.
		assertEquals(5, gen.get("test", 5, 5, -2.0));
	}

	@Test
	void aZeroMinimumWithANegativeExponentIsRefused() {
		// A call that never returns fails here after ten seconds instead of hanging the build.
		assertTimeoutPreemptively(Duration.ofSeconds(10),
				() -> assertThrows(IllegalArgumentException.class, () -> new PLGen().get("test", 0, 10, -2.0)));
	}
}
