package uk.ac.ucl.cs.slangta.editor.actions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

import uk.ac.ucl.cs.slangta.tautils.Automaton;
import uk.ac.ucl.cs.slangta.tautils.Transition;

/** The wizard initially generates a TA for InputThroughputScheduledSlidingPenaltyClause and then generates the java code for the handler. For that we need to generate the
 *    RunningAutomatonInputThroughput.java file that will contain the java code for the automaton.
 *    We need the engineer to specify the directory of the AXIS server.
 *	  In the case of InputThroughputScheduledSlidingPenaltyClause the handler is generated on a request event
 *    and calls makeTrans(timestamp, "req", writer) on the automaton.
 */

public class GenerateTAInputThroughputWizardPage extends WizardPage {
	
	private ArrayList plnkTypes = new ArrayList();
	
	/** Name and location of the directory that will contain the elements of the webservice.
	 */
	private String directoryLocation;

	
	protected String selectedPLTName;
	
	
	/** Name of the webservice.
	 */
	private String serviceName;
	
	/** User name.
	 */
	private String usernameName;
	
	protected Text directoryText;
	protected Text serviceText;
	protected Text userText;
	protected Text concurText;
	protected Text durText;
	protected Button axis1Button;
	protected Button axis2Button;
	private int concur;
	private double durms;
	private boolean handlerGenerated;
	protected Composite container;

	public GenerateTAInputThroughputWizardPage(int concurrency,double duration) {
		super("generateHandlers");
		setTitle("Generate AXIS Handlers");
		setDescription("Generat AXIS handlers to monitor an SLA clause.");
		// Finish stays disabled until a field edit makes validatePage pass.
		setPageComplete(false);
		concur=concurrency;
		durms=duration;

	}
	protected GenerateTAInputThroughputWizardPage(String pageName) {
		super(pageName);
	}
	
	public void createControl(Composite parent) {
		//create the composite to hold the widgets
		container = new Composite(parent, SWT.NULL);
		FormLayout gl = new FormLayout();
		gl.marginHeight = 10;
		gl.marginWidth = 10;
		container.setLayout(gl);
		// data to control page size
		GridData gridData = new GridData();
		gridData.widthHint = 450;
		gridData.heightHint = 150;
		container.setLayoutData(gridData);
		//create the widgets
		Label directoryLabel = new Label(container, SWT.NONE);
		Label serviceLabel = new Label(container, SWT.NONE);
		Label userLabel = new Label(container, SWT.NONE);
		Label destArchLabel = new Label(container, SWT.NONE);
		Label concurLabel = new Label(container, SWT.NONE);
		Label durLabel = new Label(container, SWT.NONE);
		directoryText = new Text(container, SWT.BORDER);
		// Listeners are attached before the default texts are set, so those setText calls also
		// trigger validation.
		directoryText.addModifyListener(modifyListener);
		serviceText = new Text(container, SWT.BORDER);
		serviceText.addModifyListener(modifyListener);
		userText = new Text(container, SWT.BORDER);
		userText.addModifyListener(modifyListener);
		//concurrency and duration of the window set by the user. Needed to specify the output handler
		durText = new Text(container, SWT.BORDER);
		durText.addModifyListener(modifyListener);
		concurText = new Text(container, SWT.BORDER);
		concurText.addModifyListener(modifyListener);
		//	 Labels for the widgets
		directoryLabel.setText("Destination Directory:");
		directoryLabel.setToolTipText("Choose destination directory");
		serviceLabel.setText("Service Name:");
		serviceLabel.setToolTipText("Set Service Name");
		userLabel.setText("User Name:");
		userLabel.setToolTipText("Set User Name");
		destArchLabel.setText("Destination Architecture:");
		destArchLabel.setToolTipText("Select destination (AXIS 1.5 or AXIS 2.0).");
		concurLabel.setText("Concurrency: ");
		concurLabel.setToolTipText("Number of events in a given time window");
		durLabel.setText("Window (milliseconds): ");
		durLabel.setToolTipText("Time window for concurrency");

		//	 Directory Browse button
		Button browseButton2 = new Button(container, SWT.PUSH);
		browseButton2.setText("Browse");
		browseButton2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleDirectoryBrowseButton();
			}
		});

		//	 Architecture radio buttons
		axis1Button = new Button(container, SWT.RADIO );
		axis1Button.setText("AXIS 1.5");
		axis2Button = new Button(container, SWT.RADIO );
		axis2Button.setText("AXIS 2");

		// Assignment of the widget positions
		FormData rtdata1 = new FormData();
		rtdata1.width = 200;
		rtdata1.left = new FormAttachment(directoryLabel, 20);
		directoryText.setLayoutData(rtdata1);
		FormData rtdata2 = new FormData();
		rtdata2.width = 100;
		rtdata2.left = new FormAttachment(directoryText, 20);
		browseButton2.setLayoutData(rtdata2);

		FormData ltdata1 = new FormData();
		ltdata1.top = new FormAttachment(directoryLabel, 30);
		serviceLabel.setLayoutData(ltdata1);
		FormData ltdata2 = new FormData();
		ltdata2.top = new FormAttachment(serviceLabel, 30);
		userLabel.setLayoutData(ltdata2);
		FormData ltdata3 = new FormData();
		ltdata3.top = new FormAttachment(userLabel, 30);
		destArchLabel.setLayoutData(ltdata3);

		FormData textdata1 = new FormData();
		textdata1.width = 200;
		textdata1.left = new FormAttachment(directoryLabel, 20);
		textdata1.top = new FormAttachment(directoryLabel, 30);
		serviceText.setLayoutData(textdata1);
		serviceText.setText("SampleService");

		FormData textdata2 = new FormData();
		textdata2.width = 200;
		textdata2.left = new FormAttachment(directoryLabel, 20);
		textdata2.top = new FormAttachment(serviceLabel, 30);
		userText.setLayoutData(textdata2);
		userText.setText("SampleUser");

		FormData rbdata1 = new FormData();
		rbdata1.top = new FormAttachment(userLabel, 30);
		rbdata1.left = new FormAttachment(destArchLabel, 20);
		axis1Button.setLayoutData(rbdata1);

		FormData rbdata2 = new FormData();
		rbdata2.top = new FormAttachment(userLabel, 30);
		rbdata2.left = new FormAttachment(destArchLabel, 120);
		axis2Button.setLayoutData(rbdata2);

		//Assignment of the concurrency and window duration values.
		FormData durData1 = new FormData();
		durData1.top = new FormAttachment(destArchLabel, 30);
		durLabel.setLayoutData(durData1);

		FormData durTextData = new FormData();
		durTextData.top = new FormAttachment(destArchLabel, 25);
		durTextData.left = new FormAttachment(durLabel, 10);
		durTextData.width = 50;
		durText.setLayoutData(durTextData);
		// Double.toString renders zero as "0.0", the exact text validatePage refuses.
		durText.setText(new Double(durms).toString());

		FormData concurData1 = new FormData();
		concurData1.top = new FormAttachment(destArchLabel, 30);
		concurData1.left = new FormAttachment(durText, 50);
		concurLabel.setLayoutData(concurData1);

		FormData concurTextData = new FormData();
		concurTextData.top = new FormAttachment(destArchLabel, 23);
		concurTextData.left = new FormAttachment(concurLabel, 10);
		concurTextData.width = 50;
		concurText.setLayoutData(concurTextData);
		concurText.setText(""+concur);

		// Required to avoid an error in the system.
		setControl(container);
	}


	/**
	 * Handles the browse button to find the directory for storing the webservice.
	 */
	public void handleDirectoryBrowseButton() {
		DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.OPEN);

		// Returns null on cancel, which leaves the directory text unchanged.
		directoryLocation = dialog.open();

		if (directoryLocation == null){
			return;
		} 

		// Fires the modify listener, so the page is revalidated.
		directoryText.setText(directoryLocation);
	}

	/**
	 * This method checks that all the parameters are set and notifies the user
	 */
	protected boolean validatePage() {
		if (directoryText.getText().equals("")) {
			setMessage("Please select an output directory");
			return false;
		}

		// Both values must parse as numbers. The window is refused when empty or exactly "0.0", and
		// concurrency when empty or exactly "0".
		if (durText.getText().equals("") || durText.getText().equals("0.0")) {
			setMessage("Please set the time window");
			return false;
		}

		if (concurText.getText().equals("") || concurText.getText().equals("0")) {
			setMessage("Please set concurrency");
			return false;
		}
		try {
			Double.parseDouble(durText.getText());
			Integer.parseInt(concurText.getText());
		} catch (NumberFormatException nfe) {
			setMessage("Please set numeric values for the time window and concurrency");
			return false;
		}
		return true;
	}

	/**
	 * Returns destination directory for the package files.
	 */
	public String getDirectoryLocation() {
		return directoryLocation;
	}

	/**
	 * Handles updates on the fields
	 */

	private ModifyListener modifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			// Every edit in any field re-evaluates whether Finish is allowed.
			setPageComplete(validatePage());
		}
	};

	/**
	 * Generates a Timed Automaton from the concurrency and the length of the time window set on this page.
	 */
	public Automaton generateAutomaton() {
		Automaton ta = new Automaton();
		ta.setName(userText.getText());
		// The automaton has a single clock attribute that is x
		ta.addClock("x");
		// insert the locations and the initial and final states
		// select the number of states: concurrency + 2
		int numStates=Integer.parseInt(concurText.getText());
		// One state per allowed request plus the initial and final states. With concurrency 3:
		// l0..l4, where l0->l1 resets x, l1->l2 and l2->l3 count requests, and l3->l4 fires only
		// if the 4th request comes within the window.
		numStates +=2;
		System.out.println("numStates = "+numStates);
		// Add the locations 
		for (int i =0 ; i<numStates ; i++) {
			ta.addLocation("l"+i);
			System.out.println(" Location l"+i+" created");
		}
		ta.setInitState("l0");
		ta.setEndState("l"+(numStates-1));	
		//add one transition that resets the clock.
		Transition mytransition = new Transition();
		mytransition.setSource("l0");
		mytransition.setTarget("l1");
		Vector tmpvector=new Vector();
		tmpvector.addElement("req");
		mytransition.setLabels(tmpvector);
		mytransition.addReset("x");
		ta.addTransition(mytransition);

		// generate one serial list of states to accumulate requests.
		for (int i=1; i<numStates-2;i++) {
			Transition myt=new Transition();
			myt.setSource("l"+i);
			myt.setTarget("l"+(i+1));
			Vector tmpv=new Vector();
			tmpv.addElement("req");
			myt.setLabels(tmpv);
			ta.addTransition(myt);
		}

		// add error transition 
		Transition myt2=new Transition();
		myt2.setSource("l"+(numStates-2));
		// into the final state
		myt2.setTarget("l"+(numStates-1));
		Vector tmpv2=new Vector();
		tmpv2.addElement("req");
		myt2.setLabels(tmpv2);
		Double tmpd= new Double(durText.getText());
		// Truncated toward zero, so a 1500.9 ms window gives the guard x < 1500.
		int tmpdi=tmpd.intValue();
		myt2.setGuard("x < "+tmpdi);
		ta.addTransition(myt2);

		return ta;
	}
	/** 
	 * generateHandler
	 * @param classname is the name of the class that includes the automaton call
	 * @param filename is the name of the file that will contain the handler.
	 */
	public void generateHandler(String classname, String filename){
		handlerGenerated = false;
		try{
			// An existing file is replaced, so each run writes a single class.
			FileOutputStream fos1 = new FileOutputStream (filename,false); 
			PrintWriter writer1 = new PrintWriter (fos1);
			System.out.println("Starting generation of AXIS handler code");
			writer1.print("package slamonitor;\n");
			writer1.print("import org.apache.axis.AxisFault; \n");
			writer1.print("import org.apache.axis.MessageContext; \n");
			writer1.print("import org.apache.axis.handlers.BasicHandler; \n");
			writer1.print("import org.apache.axis.Message; \n");
			writer1.print("import javax.xml.soap.*; \n");
			writer1.print("import java.io.FileOutputStream; \n");
			writer1.print("import java.io.PrintWriter; \n");
			writer1.print("import java.util.Date; \n");
			writer1.print("import tautils.*; \n");
			writer1.print("public class SLAMonitorInputThroughput extends BasicHandler { \n");
			writer1.print("  private " + classname + " raitc; \n");
			writer1.print("  String filename; \n");
			writer1.print(" \n");
			// The generated handler keeps one automaton per handler instance, created on first
			// use. Its synchronized invoke serialises the transitions.
			writer1.print("  public synchronized void invoke(MessageContext msgContext) throws AxisFault { \n");
			writer1.print("    PrintWriter writer = null; \n    PrintWriter writer1 = null; \n");
			writer1.print("    try { \n");
			writer1.print("      if ( filename == null ) { \n");
			writer1.print("        filename = (String)getOption(\"filename\"); \n");
			writer1.print("      } \n");
			writer1.print("      if ((filename == null) || (filename.equals(\"\"))) \n");
			writer1.print("        throw new AxisFault(\"Server.NoLogFile\", \n");
			writer1.print("                            \"No log file configured for the LogHandler!\", \n");
			writer1.print("                              null, null); \n");
			writer1.print(" \n");
			writer1.print("      FileOutputStream fos = new FileOutputStream(filename, true); \n");
			writer1.print("      writer = new PrintWriter(fos); \n");
			writer1.print("      FileOutputStream fos1 = new FileOutputStream(\"SLAMonitorTimeStamp.log\", true); \n");
			writer1.print("      writer1 = new PrintWriter(fos1); \n");
			writer1.print(" \n");
			writer1.print("      if ( raitc == null ) { \n");
			writer1.print("        raitc = new " + classname + "(); \n");
			writer1.print("      } \n");
			writer1.print(" \n");
			writer1.print("      Date date = new Date(); \n");
			writer1.print("      long datemillisec = date.getTime(); \n");
			writer1.print("      Message reqmsg = msgContext.getRequestMessage(); \n");
			writer1.print("      Message respmsg = msgContext.getResponseMessage(); \n");
			// Only a message with no response yet is fed to the automaton, as "req" stamped with
			// the current time.
			writer1.print("      if ( respmsg == null ) { \n");
			writer1.print("        // This is a request only. \n");
			writer1.print("         writer1.println(reqmsg + \"-- Entry: REQUEST at \" + datemillisec); \n");
			writer1.print("         AttachmentPart tStamp = reqmsg.createAttachmentPart(); \n");
			writer1.print("         String contentString1 = String.valueOf(datemillisec); \n");
			writer1.print("         tStamp.setContent(contentString1, \"text/plain\"); \n");
			writer1.print("         reqmsg.addAttachmentPart(tStamp); \n");
			writer1.print("         raitc.makeTrans(datemillisec, \"req\",writer); \n");
			writer1.print("         writer1.println(reqmsg + \"-- Exit: REQUEST at \" + System.currentTimeMillis());" );
			writer1.print("      } \n");
			writer1.print("");
			writer1.print("      writer.close(); \n      writer1.close(); \n    } catch (Exception e) { \n      Date t = new Date(); \n      System.out.println(\"ERROR: \" + t + \" = \" + t.getTime()); \n      e.printStackTrace(); \n      if (writer != null) writer.close(); \n      if (writer1 != null) writer1.close(); \n      throw AxisFault.makeFault(e); \n    } \n  } \n} \n");
			writer1.close();
			handlerGenerated = !writer1.checkError();
			System.out.println("Java code for the handler generated in " + filename);
		}
		catch( Exception err ) {
			// Errors are printed, and finish then returns false.
			System.err.println( err );
		}
	}


	/**
	 * This method implements the behaviour of the Finish button.
	 * generates the code for a handler for the Input Throughput clause (InputThroughputScheduledSlidingPenaltyClause)
	 */
	public boolean finish() {
		// Built first, so a bad concurrency value fails before any directory is created.
		Automaton ta= generateAutomaton();
		ta.printAutomaton();
		// mkdirs returns false for a directory that already exists, so each check also accepts an
		// existing one. Only a real failure returns false, which keeps the wizard open.
		String destdir=directoryText.getText();
		//The directory structure under destination client and server	
		if (new File(destdir+"/server/tautils").mkdirs() || new File(destdir+"/server/tautils").exists()){

		} else {
			System.out.println(" CANNOT CREATE DESTINATION DIRECTORY -- Exiting");
			return false;
		}
		if (new File(destdir+"/server/slamonitor").mkdirs() || new File(destdir+"/server/slamonitor").exists()){

		} else {
			System.out.println(" CANNOT CREATE DESTINATION DIRECTORY -- Exiting");
			return false;
		}

		if (new File(destdir+"/client/").mkdirs() || new File(destdir+"/client/").exists()){

		} else {
			System.out.println(" CANNOT CREATE DESTINATION DIRECTORY -- Exiting");
			return false;
		}

		// generate the Java file for the automaton in Java.
		ta.generateJava("RunningAutomatonInputThroughput", directoryText.getText()+"/server/tautils/RunningAutomatonInputThroughput.java");

		// Generate the java handler for InputThroughputcheck
		generateHandler("RunningAutomatonInputThroughput", directoryText.getText()+"/server/slamonitor/SLAMonitorInputThroughput.java");

		// False if the handler file could not be written.
		return handlerGenerated;
	}	
}
