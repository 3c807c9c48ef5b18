/*
 * Collects a destination directory, service and user names, an AXIS version choice and a maximum
 * latency in milliseconds, and turns them into generated source files. Every edit to a text field
 * re-runs validatePage, which enables Finish only when a directory is given and the latency parses
 * as a positive-looking number. On finish it builds a three-location timed automaton with one
 * clock, whose response transition is guarded by the latency. It writes Java for that automaton
 * through Automaton.generateJava and then writes an AXIS BasicHandler source that timestamps
 * requests and feeds req/resp events to it. createControl must run before validatePage,
 * generateAutomaton or finish, since they all read the text widgets.
 */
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

public class GenerateTALatencyWizardPage extends WizardPage
{
	
	private ArrayList plnkTypes = new ArrayList();
    /**
     * Set only by the browse dialog, so a path typed by hand is not reflected here; finish reads
     * directoryText instead.
     */
    private String directoryLocation;
    protected String selectedPLTName;
    private String serviceName;
    private String usernameName;
    protected Text directoryText;
    protected Text serviceText;
    protected Text userText;
    /**
     * Holds the latency as text, seeded from durms in createControl and parsed again in
     * generateAutomaton when the guard is built.
     */
    protected Text durText;
    protected Button axis1Button;
    protected Button axis2Button;
    /**
     * Supplied by the wizard and used only to seed durText.
     */
    private double durms;
    /**
     * Written by generateHandler and returned by finish as the wizard's result.
     */
    private boolean handlerGenerated;
    
    protected Composite container;

    /**
     *  Constructs a new wizard page instance.
     */

    public GenerateTALatencyWizardPage(double durms)
    {
	// Finish stays disabled until validatePage succeeds through the modify listener.
	super( "generateHandlers" );
	setTitle( "Generate AXIS Handlers" );
	setDescription( "Generat AXIS handlers to monitor an SLA clause." );
	setPageComplete( false );
	this.durms = durms;
    }

    /**
     *  Creates a new wizard page instance, with identity.
     * @param id identity of the new wizard instance
     */

    protected GenerateTALatencyWizardPage( final String id )
    {
	// Leaves durms at 0.0, so durText would start as "0.0", which validatePage rejects until the
	// user edits it.
	super( id );
    }

    /**
     *  Creates and initializes the management interface.
     * @param parent The parent composite
     */

    public void createControl( final Composite parent )
    {

	this.container = new Composite( parent, SWT.NONE );
	FormLayout layout = new FormLayout();
	layout.marginHeight = 10;
	layout.marginWidth = 10;
	this.container.setLayout( layout );

	GridData gridData = new GridData();
	gridData.widthHint = 450;
	gridData.heightHint = 150;
	this.container.setLayoutData( gridData );

	Label directoryLabel = new Label( this.container, SWT.NONE );
	Label serviceLabel = new Label( this.container, SWT.NONE );
	Label userLabel = new Label( this.container, SWT.NONE );
	Label destArchLabel = new Label( this.container,SWT.NONE );
	Label durLabel = new Label( this.container,SWT.NONE );

	this.directoryText = new Text( this.container, SWT.BORDER );
	// All four text fields are created before any setText call below, so the validation those
	// calls trigger never reads a null widget.
	this.directoryText.addModifyListener( this.modifyListener );

	this.serviceText = new Text( this.container, SWT.BORDER );
	this.serviceText.addModifyListener( this.modifyListener );

	this.userText = new Text( this.container, SWT.BORDER );
	this.userText.addModifyListener( this.modifyListener );

	this.durText = new Text( this.container, SWT.BORDER );
	this.durText.addModifyListener( this.modifyListener );
	

	directoryLabel.setText( "Destination Directory:" );
	directoryLabel.setToolTipText( "Choose destination directory" );

	serviceLabel.setText( "Service Name:" );
	serviceLabel.setToolTipText( "Set Service Name" );

	userLabel.setText( "User Name:" );
	userLabel.setToolTipText( "Set User Name" );

	destArchLabel.setText( "Destination Architecture:");
	destArchLabel.setToolTipText( "Select destination (AXIS 1.5 or AXIS 2.0).");

	durLabel.setText( "Max Latency (milliseconds): ");
	durLabel.setToolTipText( "Time window for latency");
	
	Button browseButton = new Button( this.container, SWT.PUSH );
	browseButton.setText( "Browse" );

	browseButton.addSelectionListener( new SelectionAdapter()
	    {

		public void widgetSelected( final SelectionEvent e )
			{

			    handleDirectoryBrowseButton();
			    
			}

	    } );

	// radio buttons for the destination architecture
	this.axis1Button = new Button( this.container, SWT.RADIO );
	this.axis1Button.setText( "AXIS 1.5" );
	this.axis2Button = new Button( this.container, SWT.RADIO );
	this.axis2Button.setText( "AXIS 2" );

	// layout of widgets

	FormData directoryTextLData = new FormData();
	directoryTextLData.width = 200;
	// Attaching left edges to directoryLabel with the same 20 pixel offset lines the three text
	// fields up in one column.
	directoryTextLData.left = new FormAttachment( directoryLabel, 20 );
	this.directoryText.setLayoutData( directoryTextLData );
   
	FormData browseButtonLData = new FormData();
	browseButtonLData.width = 100;
	browseButtonLData.left = new FormAttachment( this.directoryText, 20 );
	browseButton.setLayoutData( browseButtonLData );

	FormData serviceLabelLData = new FormData();
	// Each label is placed 30 pixels below the previous one, giving rows for directory, service,
	// user, architecture and latency.
	serviceLabelLData.top = new FormAttachment( directoryLabel, 30 );
	serviceLabel.setLayoutData( serviceLabelLData );
   
	FormData userLabelLData = new FormData();
	userLabelLData.top = new FormAttachment( serviceLabel, 30 );
	userLabel.setLayoutData( userLabelLData );

	FormData archDestLabelData = new FormData();
	archDestLabelData.top = new FormAttachment( userLabel, 30 );
	destArchLabel.setLayoutData(archDestLabelData);

	FormData serviceTextLData = new FormData();
	serviceTextLData.width = 200;
	serviceTextLData.left = new FormAttachment( directoryLabel, 20 );
	serviceTextLData.top = new FormAttachment( directoryLabel, 30 );
	this.serviceText.setLayoutData( serviceTextLData );
	// This setText fires the modify listener, and with the directory still empty validatePage
	// leaves the page incomplete with a prompt.
	this.serviceText.setText("SampleService");

	FormData userTextLData = new FormData();
	userTextLData.width = 200;	
	userTextLData.left = new FormAttachment( directoryLabel, 20 );
	userTextLData.top = new FormAttachment( serviceLabel, 30 );
	this.userText.setLayoutData( userTextLData );
	this.userText.setText("SampleUser");

	FormData axis1ButtonLData = new FormData();
	axis1ButtonLData.top = new FormAttachment( userLabel, 30);
	axis1ButtonLData.left = new FormAttachment( destArchLabel, 20);
	this.axis1Button.setLayoutData(axis1ButtonLData);
	
	FormData axis2ButtonLData = new FormData();
	axis2ButtonLData.top = new FormAttachment( userLabel, 30);
	axis2ButtonLData.left = new FormAttachment( destArchLabel, 120);
	this.axis2Button.setLayoutData(axis2ButtonLData);

	FormData durLData = new FormData();
	durLData.top = new FormAttachment( destArchLabel, 30 );
	durLabel.setLayoutData( durLData );

	FormData durTextData = new FormData();
	// A 25 pixel offset, against 30 for the label, lifts the taller text box so it sits level with
	// its label.
	durTextData.top = new FormAttachment( destArchLabel, 25);
	durTextData.left = new FormAttachment( durLabel, 10);
	durTextData.width = 50;
	this.durText.setLayoutData(durTextData);
	// Double.toString gives "2000.0" for 2000 ms; a clause with no maximum duration gives 0, shown
	// as "0.0" and rejected.
	this.durText.setText(new Double(this.durms).toString());

	setControl( this.container );
	
    }

    /**
     *  Handles the directory browse button.
     */

    public void handleDirectoryBrowseButton()
    {

	// open returns null when the dialog is cancelled, which leaves any earlier text in place.
	DirectoryDialog dialog = new DirectoryDialog( getShell(), SWT.OPEN );
	this.directoryLocation = dialog.open();

	if ( this.directoryLocation == null )
	    {

		return;
		
	    }

	// Setting the text fires the modify listener, so the page is revalidated with the chosen path.
	this.directoryText.setText( this.directoryLocation );


    }

    /**
     *  Validates the page.
     * @return true if the specification is valid, false otherwise
     */

    protected boolean validatePage()
    {

	// Only emptiness is checked here; finish creates the needed subdirectories under whatever path
	// is given.
	if ( this.directoryText.getText().equals( "" ) )
	    {

		setMessage( "Please select an output directory" );

		return ( false );

	    }

	// An empty field, the exact text "0.0", and text that is not a non-negative number are
	// rejected here.
	if ( this.durText.getText().equals( "" ) ||
	     this.durText.getText().equals("0.0") ||
	     !isNonNegativeNumber( this.durText.getText() )) {

	    // For example "1500" passes, while "-1" and "abc" end here and keep Finish disabled.
	    setMessage( "Please set the time window" );

	    return ( false );
	} 
	
	return ( true );

    }

    /**
     * parseDouble trims surrounding whitespace and accepts forms like "1e3"; "NaN" parses but
     * fails the comparison, so it is rejected.
     */
    private boolean isNonNegativeNumber( final String s )
    {
	try {
	    return Double.parseDouble( s ) >= 0;
	} catch ( NumberFormatException e ) {
	    return false;
	}
    }

    /**
     *  Returns the directory chosen with the browse dialog.
     * @return the directory location
     */


    public String getDirectoryLocation()
    {

        // Null until a directory has been picked with the browse button.
        return this.directoryLocation;

    }

    /**
     * One listener is shared by all four text fields, so each keystroke recomputes whether the
     * page is complete.
     */
    private ModifyListener modifyListener = new ModifyListener()
    {

        public void modifyText( final ModifyEvent e )
		{

		    setPageComplete( validatePage() );
		    
		}
        
    };

    /**
     * Generate the timed automaton for this failure mode
     */

     public Automaton generateAutomaton() {
	// Builds the automaton from the current widget text, so it reflects what is on screen when it
	// is called.
	Automaton ta = new Automaton();

	// Set the name of the ta
	ta.setName( this.userText.getText() );

	// Declare the only clock
	ta.addClock("x");

	// Three locations give l0 (idle), l1 (request seen) and l2, the end state reached when the
	// response is too late.
	int numStates = 3;
	System.out.println("numStates = " + numStates );

	// Location are named in order l0, l1, l2, ..., *lmax*
	// Where the final state lmax is the one reached in case of 
	// failure.

	for (int i = 0; i<numStates; i++) {
	    ta.addLocation("l"+i);
	    System.out.println(" Location l"+i+" created");
	}

	// Define the initial state
	ta.setInitState("l0");
	// Define the final/accepting state
	ta.setEndState("l"+(numStates-1));

	// Construct the first transition
	Transition mytransition = new Transition();
	// Reading a request moves l0 to l1 and resets clock x, so x measures time since the request.
	mytransition.setSource("l0");
	mytransition.setTarget("l1");
	Vector tmpvector = new Vector();
	tmpvector.addElement("req");
	mytransition.setLabels(tmpvector);
	mytransition.addReset("x");
	ta.addTransition(mytransition);

	// Construct transitions for the others
	for (int i=1; i < numStates-2; i++) {
	    Transition myt = new Transition();
	    myt.setSource("l"+i);
	    myt.setTarget("l"+(i+1));
	    Vector tmpv = new Vector();
	    tmpv.addElement("req");
	    myt.setLabels(tmpv);
	    ta.addTransition(myt);
	}

	// Construct the final transition
	Transition myt2 = new Transition();
	// The response edge runs from l1 to l2, and its guard makes that edge fire only when the
	// response comes after the latency.
	myt2.setSource("l"+(numStates-2));
	myt2.setTarget("l"+(numStates-1));
	Vector tmpv2 = new Vector();
	tmpv2.addElement("resp");
	myt2.setLabels(tmpv2);
	// Define the guard on this last transition
	Double tmpd = new Double(this.durText.getText());
	int tmpdi = tmpd.intValue();
	myt2.setGuard("x > "+ tmpdi );
	ta.addTransition(myt2);

	return ta;

}

    public void generateHandler(String classname, String filename) {
	// Cleared first so that any failure below leaves the result false.
	handlerGenerated = false;
	try {
	    // Get the stream ready to be used
	    FileOutputStream fos = new FileOutputStream(filename, false);
	    PrintWriter writer = new PrintWriter(fos);


	    System.out.println("Starting generation of AXIS handler code");

	    // The emitted class is always named SLAMonitorLatency in package slamonitor, whatever
	    // filename is given; finish passes a matching path.
	    writer.print( 
			 "package slamonitor;\n" +
			 "import org.apache.axis.AxisFault; \n" +
			 "import org.apache.axis.MessageContext; \n" +
			 "import org.apache.axis.handlers.BasicHandler; \n" +
			 "import org.apache.axis.Message; \n" +
			 "import javax.xml.soap.*; \n" +
			 "import java.io.FileOutputStream; \n" +
			 "import java.io.PrintWriter; \n" +
			 "import java.util.Date; \n" +
			 "import tautils.*; \n" +
			 "public class SLAMonitorLatency extends BasicHandler { \n" +
			 "  private ");

			 
	    // The handler keeps one lazily created instance of the automaton class and reads its log
	    // file name from the handler option "filename", failing if it is empty.
	    writer.print( classname + " ral; \n"+
			    "  String filename; \n" +
			    " \n" +  
			    "  public synchronized void invoke(MessageContext msgContext) throws AxisFault { \n" +
			    "    try { \n" +
			    "      if ( filename == null ) { \n" +
			    "        filename = (String)getOption(\"filename\"); \n" +
			    "      } \n" +
			    "      if ((filename == null) || (filename.equals(\"\"))) \n" +
			    "        throw new AxisFault(\"Server.NoLogFile\", \n" +
			    "                            \"No log file configured for the LogHandler!\", \n" +
			    "                              null, null); \n" +
			    " \n" +
			    "      FileOutputStream fos = new FileOutputStream(filename, true); \n" +
			    "      PrintWriter writer = new PrintWriter(fos); \n" +
			    "      FileOutputStream fos1 = new FileOutputStream(\"SLAMonitorTimeStamp.log\", true); \n" +
			    "      PrintWriter writer1 = new PrintWriter(fos1); \n" +
			    "      try { \n" +
			    " \n");

	    // A request with no response gets the current time attached as a text/plain part; on the
	    // response, that attachment is read back to replay req at the request time and resp at the
	    // current time.
	    writer.print(
			 "      if ( ral == null ) { \n" +
			 "        ral = new "+ classname +"(); \n" +
			 "      } \n" +
			 " \n" +
			 "      Date date = new Date(); \n" +
			 "      long datemillisec = date.getTime();" +
			 " \n" +
			 "      Message reqmsg = msgContext.getRequestMessage(); \n" +
			 "      Message respmsg = msgContext.getResponseMessage(); \n" +
			 "      if ( respmsg == null ) { \n" +
			 "        // This is a request only. \n" +
			 "         writer1.println(reqmsg + \"-- Entry: REQUEST at \" + datemillisec); \n" +
			 "         AttachmentPart tStamp = reqmsg.createAttachmentPart(); \n" +
			 "         String contentString1 = String.valueOf(datemillisec); \n"+
			 "         tStamp.setContent(contentString1, \"text/plain\"); \n" +
			 "         reqmsg.addAttachmentPart(tStamp); \n" +
			 "         // ral.makeTrans(datemillisec, \"req\",writer); \n" +
			 "         writer1.println(reqmsg + \"-- Exit: REQUEST at \" + System.currentTimeMillis());"+
			 "      } \n" +
			 "      else { \n"+
                         "         // This is a request-reply pair \n" +
			 "         writer.println(\"Calling latency checker at time \" + datemillisec); \n" +
			 "         writer1.println(reqmsg + \"-- Entry: RESPONSE at \" + datemillisec); \n" +
			 "         AttachmentPart tStamp = (AttachmentPart) reqmsg.getAttachments().next(); \n" +
			 "         String contentString1 = (String) tStamp.getContent(); \n" +
			 "         ral.makeTrans(Long.valueOf(contentString1).longValue(),\"req\",writer); \n" +
			 "         ral.makeTrans(datemillisec, \"resp\",writer); \n" +
	                 "         writer1.println(reqmsg + \"-- Exit: RESPONSE at \" + System.currentTimeMillis()); \n" +
			 "      } \n");
	    // The generated finally block closes both logs, and any exception is printed and rethrown
	    // as an AxisFault.
	    writer.print(
			 "      } finally { \n" +
			 "        writer.close(); \n" +
			 "        writer1.close(); \n" +
			 "      } \n" +
			 "    } catch (Exception e) { \n" +
			 "      Date t = new Date(); \n" +
			 "      System.out.println(\"ERROR: \" + t + \" = \" + t.getTime()); \n" +
			 "      e.printStackTrace(); \n" +
			 "      throw AxisFault.makeFault(e); \n" +
			 "    } \n" +
			 "  } \n" +
			 "} \n");

	    // PrintWriter hides IOExceptions, so checkError is the only signal that a write failed.
	    writer.close();
	    // True only if every write to the handler file succeeded.
	    handlerGenerated = !writer.checkError();
	    System.out.println("Java code for the handler generated in " + filename);

	} catch (Exception e) {
	    // Reached, for example, when the target directory is missing; handlerGenerated then stays
	    // false.
	    System.err.println(e);
	}

    }


    /**
     *  Initiates the creation of the files, and starts the generation process.
     */
    public boolean finish()
    {

	// Built from the current widget values before any directory is touched.
	Automaton ta = generateAutomaton();
	//Show the timed automaton
	ta.printAutomaton();

	// Create the directory if it doesn't exist
        String destdir = directoryText.getText(); 
        // mkdirs returns false when the directory already exists, so exists() is checked too; only
        // a directory that cannot be created stops the finish.
        if( (new File(destdir+"/server/tautils")).mkdirs() 
            || (new File(destdir+"/server/tautils")).exists() ) {
	    // DIRECTORY EXISTS
        } else {
            System.out.println(" CANNOT CREATE DESTINATION DIRECTORY -- Exiting");
            return false;
        }
        // Create the directory if it doesn't exist
        if( (new File(destdir+"/server/slamonitor")).mkdirs() 
            || (new File(destdir+"/server/slamonitor")).exists() ) {
	    // Directory exists
        } else {
            System.out.println(" CANNOT CREATE DESTINATION DIRECTORY -- Exiting");
            return false;
        }
        // Create the directory if it doesn't exist
        if( (new File(destdir+"/client/")).mkdirs() 
            || (new File(destdir+"/client/")).exists() ) {
	    // Directory exists
        } else {
            System.out.println(" CANNOT CREATE DESTINATION DIRECTORY -- Exiting");
            return false;
        }

	// Generate java code for the runningautomaton class
	String classname = "RunningAutomatonLatency";
	// The result of this call is not checked, so the wizard's outcome depends only on the handler
	// step.
	ta.generateJava(classname,directoryText.getText() + "/server/tautils/" +classname+".java");
	
	// Generate the AXIS handlers
	generateHandler(classname,directoryText.getText() + "/server/slamonitor/SLAMonitorLatency.java");
    // Returning false keeps the wizard dialog open.
    return handlerGenerated;
    }
}
