/*
 * A wizard page collects an output directory, service and user names, an AXIS version choice, a
 * maximum failure count and a time window, then turns them into generated Java source. Every text
 * field shares one modify listener that reruns validatePage and sets whether the page is complete.
 * On finish, generateAutomaton builds a timed automaton from the count and window fields; finish
 * then creates the output folders, has the automaton write its own Java class, and calls
 * generateHandler to write an AXIS handler that creates that class by name. createControl must run
 * before any other method, because it creates the text fields they all read.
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


public class GenerateTAReliabilityWizardPage extends WizardPage {

    private ArrayList plnkTypes = new ArrayList();

    private String directoryLocation;

    protected String selectedPLTName;

    private String serviceName;

    private String usernameName;

    protected Text directoryText;

    protected Text serviceText;

    protected Text userText;

    protected Text concurText;

    protected Text durText;

    protected Button axis1Button;

    protected Button axis2Button;

    /**
     * Starting values for the failure count and window fields; only the public constructor sets
     * them, so the protected one leaves 0, shown as "0" and "0.0", which validatePage rejects.
     */
    private int concur;
    private double durms;

    /**
     * Set to false when generateHandler starts and to true only once every write and the close
     * succeed; finish returns it, so a failed write makes finish return false.
     */
    private boolean handlerGenerated;


    protected Composite container;


    /**
     * c becomes the starting failure count and d the starting window in milliseconds; the page
     * starts incomplete, so it cannot finish until an edit makes validatePage pass.
     */
    public GenerateTAReliabilityWizardPage(int c, double d) {
        super("generateHandlers");
        setTitle("Generate AXIS Handlers");
        setDescription("Generat AXIS handlers to monitor an SLA clause.");
        setPageComplete(false);
        concur = c;
        durms = d;
    }

    /**
     * Sets only the page name; title, description, completion state and the two starting values
     * keep their defaults.
     */
    protected GenerateTAReliabilityWizardPage(String name) {
        super(name);
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        container = new Composite(parent, SWT.NONE);
        FormLayout layout = new FormLayout();
        layout.marginHeight = 10;
        layout.marginWidth = 10;
        container.setLayout(layout);

        // The width and height hints take effect only if the parent composite uses a GridLayout;
        // inside the container, controls are placed with FormLayout.
        GridData layoutData = new GridData();
        layoutData.widthHint = 450;
        layoutData.heightHint = 150;
        container.setLayoutData(layoutData);

        Label directoryLabel = new Label(container, SWT.NONE);
        Label serviceLabel = new Label(container, SWT.NONE);
        Label userLabel = new Label(container, SWT.NONE);
        Label destArchLabel = new Label(container, SWT.NONE);
        Label concurLabel = new Label(container, SWT.NONE);
        Label durLabel = new Label(container, SWT.NONE);

        // All five text fields are created before any of them gets text, because setText fires the
        // shared listener, and validatePage reads the directory, window and count fields, which
        // must already exist.
        directoryText = new Text(container, SWT.BORDER);
        directoryText.addModifyListener(modifyListener);

        serviceText = new Text(container, SWT.BORDER);
        serviceText.addModifyListener(modifyListener);

        userText = new Text(container, SWT.BORDER);
        userText.addModifyListener(modifyListener);

        durText = new Text(container, SWT.BORDER);
        durText.addModifyListener(modifyListener);

        concurText = new Text(container, SWT.BORDER);
        concurText.addModifyListener(modifyListener);


        directoryLabel.setText("Destination Directory:");
        directoryLabel.setToolTipText("Choose destination directory");

        serviceLabel.setText("Service Name:");
        serviceLabel.setToolTipText("Set Service Name");

        userLabel.setText("User Name:");
        userLabel.setToolTipText("Set User Name");

        destArchLabel.setText("Destination Architecture:");
        destArchLabel.setToolTipText("Select destination (AXIS 1.5 or AXIS 2.0).");

        concurLabel.setText("Max n. failures: ");
        concurLabel.setToolTipText("Maximum number of failures in a given time window");

        durLabel.setText("Window (milliseconds): ");
        durLabel.setToolTipText("Time window for failures");

        Button browseButton = new Button(container, SWT.PUSH);
        browseButton.setText("Browse");
        browseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleDirectoryBrowseButton();
            }
        });

        // Both radio buttons share the container, so SWT lets only one be selected at a time;
        // neither is selected at first.
        axis1Button = new Button(container, SWT.RADIO);
        axis1Button.setText("AXIS 1.5");
        axis2Button = new Button(container, SWT.RADIO);
        axis2Button.setText("AXIS 2");

        // The directory row has no top attachment, so it sits at the top margin; each later row is
        // attached 30 pixels below the label of the row above.
        FormData directoryTextLData = new FormData();
        directoryTextLData.width = 200;
        directoryTextLData.left = new FormAttachment(directoryLabel, 20);
        directoryText.setLayoutData(directoryTextLData);

        FormData browseButtonLData = new FormData();
        browseButtonLData.width = 100;
        browseButtonLData.left = new FormAttachment(directoryText, 20);
        browseButton.setLayoutData(browseButtonLData);

        FormData serviceLabelLData = new FormData();
        serviceLabelLData.top = new FormAttachment(directoryLabel, 30);
        serviceLabel.setLayoutData(serviceLabelLData);

        FormData userLabelLData = new FormData();
        userLabelLData.top = new FormAttachment(serviceLabel, 30);
        userLabel.setLayoutData(userLabelLData);

        FormData archDestLabelData = new FormData();
        archDestLabelData.top = new FormAttachment(userLabel, 30);
        destArchLabel.setLayoutData(archDestLabelData);

        FormData serviceTextLData = new FormData();
        serviceTextLData.width = 200;
        serviceTextLData.left = new FormAttachment(directoryLabel, 20);
        serviceTextLData.top = new FormAttachment(directoryLabel, 30);
        serviceText.setLayoutData(serviceTextLData);
        // This setText fires the modify listener; the directory field is still empty then, so the
        // page stays incomplete.
        serviceText.setText("SampleService");

        FormData userTextLData = new FormData();
        userTextLData.width = 200;
        userTextLData.left = new FormAttachment(directoryLabel, 20);
        userTextLData.top = new FormAttachment(serviceLabel, 30);
        userText.setLayoutData(userTextLData);
        userText.setText("SampleUser");

        FormData axis1ButtonLData = new FormData();
        axis1ButtonLData.top = new FormAttachment(userLabel, 30);
        axis1ButtonLData.left = new FormAttachment(destArchLabel, 20);
        axis1Button.setLayoutData(axis1ButtonLData);

        FormData axis2ButtonLData = new FormData();
        axis2ButtonLData.top = new FormAttachment(userLabel, 30);
        axis2ButtonLData.left = new FormAttachment(destArchLabel, 120);
        axis2Button.setLayoutData(axis2ButtonLData);

        FormData durLData = new FormData();
        durLData.top = new FormAttachment(destArchLabel, 30);
        durLabel.setLayoutData(durLData);

        FormData durTextData = new FormData();
        durTextData.top = new FormAttachment(destArchLabel, 25);
        durTextData.left = new FormAttachment(durLabel, 10);
        durTextData.width = 50;
        durText.setLayoutData(durTextData);
        // Double.toString gives forms such as "1500.0" or "0.0"; the zero check in validatePage
        // compares against that exact "0.0" string.
        durText.setText((new Double(durms)).toString());

        FormData concurLData = new FormData();
        concurLData.top = new FormAttachment(destArchLabel, 30);
        concurLData.left = new FormAttachment(durText, 50);
        concurLabel.setLayoutData(concurLData);

        FormData concurTextData = new FormData();
        concurTextData.top = new FormAttachment(destArchLabel, 23);
        concurTextData.left = new FormAttachment(concurLabel, 10);
        concurTextData.width = 50;
        concurText.setLayoutData(concurTextData);
        concurText.setText("" + concur);

        setControl(container);
    }

    /**
     * Uses the standard directory dialog to choose the new value for the
     * directory field.
     */

    public void handleDirectoryBrowseButton() {
        // open returns null when the dialog is cancelled; the field then keeps its old text, but
        // directoryLocation is left null.
        DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.OPEN);
        directoryLocation = dialog.open();
        if (directoryLocation == null) {
            return;
        }
        directoryText.setText(directoryLocation);
    }

    /**
     * Checks run in order and stop at the first failure, whose message is shown; the tests are
     * exact string comparisons, so text that is not a number passes here and is caught only when
     * finish parses it.
     */
    protected boolean validatePage() {
        if (directoryText.getText().equals(""))
        {
            setMessage("Please select an output directory");
            return false;
        } else if (durText.getText().equals("") | durText.getText().equals("0.0")) {
            setMessage("Please set the time window");
            return false;
        } else if (concurText.getText().equals("") | concurText.getText().equals("0")) {
            setMessage("Please set concurrency");
            return false;
        }
        return true;
    }

    /**
     * Returns only the value set by the Browse dialog; a path typed into the field is not
     * reflected here, and finish reads the text field instead.
     */
    public String getDirectoryLocation() {
        return directoryLocation;
    }

    /**
     * This field initializer runs before any constructor body, so the listener already exists when
     * createControl attaches it.
     */
    private ModifyListener modifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            setPageComplete(validatePage());
        }
    };

    /**
     * For a failure count n it builds locations l0 to l(n+1) on clock x: l0 to l1 on "fail" resets
     * x, each later step is labelled "req", and the last step is guarded by the window. For
     * example, n = 3 gives l0 to l4 with l1 to l2 and l2 to l3 unguarded and l3 to l4 guarded; n =
     * 0 gives two transitions, both from l0 to l1.
     */
    public Automaton generateAutomaton() {
        //Create an automaton counting failures within the time window
        Automaton ta = new Automaton();
        ta.setName(userText.getText());
        ta.addClock("x");
        // Throws NumberFormatException for text that is not an integer; finish catches it and
        // shows a message.
        int numStates = Integer.parseInt(concurText.getText());
        // Two more than the count, for the start location and the end location.
        numStates += 2;
        System.out.println("numStates = " + numStates);
        int i = 0;
        while (i < numStates) {
            ta.addLocation("l" + i);
            System.out.println(" Location l" + i + " created");
            i++;
        }
        ta.setInitState("l0");
        ta.setEndState("l" + (numStates - 1));

        //Add first transition
        Transition mytransition = new Transition();
        mytransition.setSource("l0");
        mytransition.setTarget("l1");
        Vector tmpvector = new Vector();
        tmpvector.addElement("fail");
        mytransition.setLabels(tmpvector);
        mytransition.addReset("x");
        ta.addTransition(mytransition);

        i = 1;
        // Runs for i from 1 to numStates - 3 and adds numStates - 3 unguarded "req" steps, leaving
        // the last step for the guarded transition below.
        while (i < numStates - 2) {
            Transition myt = new Transition();
            myt.setSource("l" + i);
            myt.setTarget("l" + (i + 1));
            Vector tmpv = new Vector();
            tmpv.addElement("req");
            myt.setLabels(tmpv);
            ta.addTransition(myt);
            i++;
        }

        Transition myt2 = new Transition();
        myt2.setSource("l" + (numStates - 2));
        myt2.setTarget("l" + (numStates - 1));
        Vector tmpv2 = new Vector();
        tmpv2.addElement("req");
        myt2.setLabels(tmpv2);
        // The guard takes the window typed in the window field.
        // intValue truncates it, so 1500.9 becomes "x < 1500".
        Double tmpd = new Double(durText.getText());
        int tmpdi = tmpd.intValue();
        myt2.setGuard("x < " + tmpdi);

        ta.addTransition(myt2);
        return ta;
    }

    /**
     * Writes a fixed AXIS handler source, class SLAMonitorReliability in package slamonitor,
     * inserting classname only as the type of the field raf and in the code that creates it. The
     * generated invoke reads the "filename" option and appends to that log and to
     * SLAMonitorTimeStamp.log. For a request with no response it attaches the current time to the
     * request; for a response it reads the first attachment back. The class name is written the
     * same whatever filename is given, so the caller must pick a file name to match.
     */
    public void generateHandler(String classname, String filename) {
        handlerGenerated = false;
        try {
            // Opens the file in overwrite mode. If the file already exists, the new handler source
            // replaces the old content.
            FileOutputStream fos = new FileOutputStream(filename, false);
            PrintWriter writer = new PrintWriter(fos);
            System.out.println("Starting generation of AXIS handler code");
            writer.print("package slamonitor;\n" +
                "import org.apache.axis.AxisFault; \n" +
                "import org.apache.axis.MessageContext; \n" +
                "import org.apache.axis.handlers.BasicHandler; \n" +
                "import org.apache.axis.Message; \n" +
                "import javax.xml.soap.*; \n" +
                "import java.io.FileOutputStream; \n" +
                "import java.io.PrintWriter; \n" +
                "import java.util.Date; \n" +
                "import tautils.*; \n" +
                "public class SLAMonitorReliability extends BasicHandler { \n" +
                "  private " + classname + " raf; \n" +
                "  String filename; \n" +
                " \n" +
                "  public synchronized void invoke(MessageContext msgContext) throws AxisFault { \n" +
                "    PrintWriter writer = null; \n" +
                "    PrintWriter writer1 = null; \n" +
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
                "      writer = new PrintWriter(fos); \n" +
                "      FileOutputStream fos1 = new FileOutputStream(\"SLAMonitorTimeStamp.log\", true); \n" +
                "      writer1 = new PrintWriter(fos1); \n" +
                " \n");
            // The generated handler creates raf lazily on its first call, so the named class must
            // have a no-argument constructor.
            writer.print("      if ( raf == null ) { \n" +
                "        raf = new " + classname + "(); \n" +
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
                "         String contentString1 = String.valueOf(datemillisec); \n" +
                "         tStamp.setContent(contentString1, \"text/plain\"); \n" +
                "         reqmsg.addAttachmentPart(tStamp); \n" +
                "         // raf.makeTrans(datemillisec, \"req\",writer); \n" +
                "         writer1.println(reqmsg + \"-- Exit: REQUEST at \" + System.currentTimeMillis());" +
                "      } \n" +
                "      else { \n" +
                "         // This is a request-reply pair \n" +
                "         writer.println(\"Calling latency checker at time \" + datemillisec); \n" +
                "         writer1.println(reqmsg + \"-- Entry: RESPONSE at \" + datemillisec); \n" +
                "         AttachmentPart tStamp = (AttachmentPart) reqmsg.getAttachments().next(); \n" +
                "         String contentString1 = (String) tStamp.getContent(); \n" +
                //ATTENTION!!! Instead of false write the guard you dedined!!
                "         if (false) { // ATTENTION!!! CHANGE HERE TO DEFINE FAILURES!\n" +
                "           //ral.makeTrans(Long.valueOf(contentString1).longValue(),\"req\",writer); \n" +
                "           //ral.makeTrans(datemillisec, \"resp\",writer); \n" +
                "         }\n" +
                "         writer1.println(reqmsg + \"-- Exit: RESPONSE at \" + System.currentTimeMillis()); \n" +
                "      } \n");
            writer.print("      writer.close(); \n" +
                "      writer1.close(); \n" +
                "    } catch (Exception e) { \n" +
                "      Date t = new Date(); \n" +
                "      System.out.println(\"ERROR: \" + t + \" = \" + t.getTime()); \n" +
                "      e.printStackTrace(); \n" +
                "      throw AxisFault.makeFault(e); \n" +
                "    } finally { \n" +
                "      if (writer != null) writer.close(); \n" +
                "      if (writer1 != null) writer1.close(); \n" +
                "    } \n" +
                "  } \n" +
                "} \n");
            writer.close();
            // PrintWriter does not throw on write errors; close flushes the buffered text, and
            // checkError then reports whether any write or the close failed.
            handlerGenerated = !writer.checkError();
            System.out.println("Java code for the handler generated in " + filename);
        } catch (Exception e) {
            System.err.println(e); // prints any error message
        }
        return;
    }

    /**
     * Returns false, leaving the wizard open, when a number cannot be parsed or a folder cannot be
     * created. Otherwise it returns whether the handler source was written without error.
     */
    public boolean finish() {
        Automaton ta;
        try {
            ta = generateAutomaton();
        } catch (NumberFormatException e) {
            setMessage("Please enter numeric values for the time window and failures");
            return false;
        }
        ta.printAutomaton();
//Generate java code
        String destdir = directoryText.getText();
        // mkdirs also returns false when the folder already exists, so the exists check tells that
        // case apart from a real failure; mkdirs also creates any missing parent folders such as
        // server.
        if (!(new File(destdir + "/server/tautils").mkdirs())) {
            File f = new File(destdir + "/server/tautils");
            if (!f.exists()) {
                System.out.println(" CANNOT CREATE DESTINATION DIRECTORY -- Exiting");
                return false;
            }
        }

        if (!(new File(destdir + "/server/slamonitor").mkdirs())) {
            File f = new File(destdir + "/server/slamonitor");
            if (!f.exists()) {
                System.out.println(" CANNOT CREATE DESTINATION DIRECTORY -- Exiting");
                return false;
            }
        }
        if (!(new File(destdir + "/client/").mkdirs())) {
            File f = new File(destdir + "/client/");
            if (!f.exists()) {
                System.out.println(" CANNOT CREATE DESTINATION DIRECTORY -- Exiting");
                return false;
            }
        }
        // The class name given here must match the one given to generateHandler, because the
        // handler source creates an instance of the class written to this file.
        ta.generateJava("RunningAutomatonReliability", directoryText.getText() + "/server/tautils/RunningAutomatonReliability.java");
        // Errors inside generateHandler are printed, and finish returns false if writing the
        // handler fails.
        generateHandler("RunningAutomatonReliability", directoryText.getText() + "/server/slamonitor/SLAMonitorReliability.java");
        return handlerGenerated;
    }

}
