/*
 * Command-line SOAP client for the power law generator. It parses min, max and the exponent from
 * its three arguments, sends them with a fixed caller ID to the remote get operation, and prints
 * the integer returned.
 */
package uk.ac.ucl.cs.slangta.examples;

import java.net.URL;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * Simple SOAP client to access the power law generator web service.
 */
public class PLGenClient {

	public static void main(String[] args) throws Exception {
		String endpoint = "http://localhost:8080/axis/services/PLGenerator";

		if (args == null || args.length != 3) {
			System.out.println("Usage: PLGenClient xmin xmax exp");
			return;
		}

		String source = "Robin";
		// Non-numeric arguments throw NumberFormatException here, before any connection is
		// attempted.
		int min = Integer.parseInt(args[0]);
		int max = Integer.parseInt(args[1]);
		double exp = Double.parseDouble(args[2]);

		Service service = new Service();
		Call call = (Call) service.createCall();

		call.setTargetEndpointAddress(new URL(endpoint));
		call.setOperationName("get");
		// The argument order must match get(source, min, max, exp); the reply is cast to Integer,
		// so any other return type fails with ClassCastException.
		Integer ret = (Integer) call.invoke(new Object[] { source,
				new Integer(min), new Integer(max), new Double(exp) });

		// Display the result
		System.out.println("Got result : " + ret);
	}
}
