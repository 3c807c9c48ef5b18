/*
 * A wizard page that collects a destination directory, service and user names, an AXIS target, and
 * concurrency and window values. On finish it writes a new agreement offer document named test.xml
 * into the typed directory. createControl builds the widgets and positions them with form
 * attachments, seeding the concurrency and window fields from the constructor values. All text
 * fields share one modify listener, which recomputes page completeness through validatePage. The
 * browse button fills the directory field from a directory dialog.
 */
package uk.ac.ucl.cs.slangta.editor.actions;

import java.io.File;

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
import org.ggf.schemas.graap.x2005.x09.wsAgreement.AgreementOfferDocument;

public class GeneratePuppetWizardPage extends WizardPage {

    private String directoryLocation;
    protected String selectedPLTName; // the name for the generated archive

    /**
     * These fields are only created in createControl and stay null until the page's control
     * exists.
     */
    protected Text
        directoryText, serviceText, userText, concurText, durText;

    protected Button axis1Button, axis2Button;
    
    private int concur; // number of events occurring in a given time window
    private double durms; // the duration of the time window

    protected Composite container;

    /*
     *UI Stuff The following component will create the GUI for a simple choose
     * directory dialog.
     */

    public GeneratePuppetWizardPage(int concur, double durms) {

        super("generatePuppet");
        setTitle("Generate Puppet file");
        setDescription("Generat Puppet for testing.");
        // Finish starts disabled; the shared modify listener updates completeness whenever a text
        // field's content changes.
        setPageComplete(false);

        this.concur = concur;
        this.durms = durms;
        
    }

    /**
     * concur and durms keep their defaults of 0 and 0.0 here, so createControl would show "0.0"
     * and "0" in the window and concurrency fields.
     */
    protected GeneratePuppetWizardPage(String pageName) {
        super(pageName);
    }

    
    public void createControl(Composite parent) {

                
        /*
         * This code will create the controls for selecting the initial text
         * fields.
         */

        container = new Composite(parent, SWT.NONE);

        // FormLayout places each child through its FormData attachments to other controls, with a
        // 10-pixel margin around the whole page.
        FormLayout layout = new FormLayout();
        layout.marginHeight = 10;
        layout.marginWidth = 10;
        container.setLayout(layout);

        // The 450 by 150 size hint is read by the parent's layout, not by the FormLayout of this
        // container.
        GridData layoutData = new GridData();

        layoutData.widthHint = 450;
        layoutData.heightHint = 150;

        container.setLayoutData(layoutData);

        // All labels are created first so that later FormData can attach to them; their positions
        // are set further down.
        Label directoryLabel = new Label(container, SWT.NONE);
        Label serviceLabel = new Label(container, SWT.NONE);
        Label userLabel = new Label(container, SWT.NONE);
        Label destArchLabel = new Label(container, SWT.NONE);
        Label concurLabel = new Label(container, SWT.NONE);
        Label durLabel = new Label(container, SWT.NONE);
        

        // modifyListener is a field initialised at declaration, so it already exists when the text
        // fields register it.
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
        
        concurLabel.setText("Concurrency: ");
        concurLabel.setToolTipText("Number of events in a given time window");
        
        durLabel.setText("Window (milliseconds): ");
        durLabel.setToolTipText("Time window for concurrency");

        Button browseButton = new Button(container, SWT.PUSH);
        browseButton.setText("Browse");
        
        browseButton.addSelectionListener(new SelectionAdapter() {
            
            public void widgetSelected(SelectionEvent e) {
            
                handleDirectoryBrowseButton();
                
            }
        
        });
        
        /* AXIS Buttons */
        
        axis1Button = new Button(container, SWT.RADIO);
        // Both radio buttons start unselected, and neither is read when the page finishes.
        axis1Button.setText("AXIS 1.5");
        
        axis2Button = new Button(container, SWT.RADIO);
        axis2Button.setText("AXIS 2");
        
        /*
         * This code is simply to position the controls into place. Please note
         * that the Layout and the actual data components are different!
         */

        FormData directoryTextLData = new FormData();
        // The directory text has no top attachment, so it sits on the first row, 20 pixels right
        // of directoryLabel.
        directoryTextLData.width = 200;
        directoryTextLData.left = new FormAttachment(directoryLabel, 20);
        directoryText.setLayoutData(directoryTextLData);

        FormData browseButtonLData = new FormData();
        browseButtonLData.width = 100;
        browseButtonLData.left = new FormAttachment(directoryText, 20);
        browseButton.setLayoutData(browseButtonLData);

        FormData serviceLabelLData = new FormData();
        // Each label attaches 30 pixels below the previous label, which stacks the rows
        // vertically.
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
        // All text fields attach to the right side of directoryLabel, so they line up in one
        // column.
        serviceTextLData.left = new FormAttachment(directoryLabel, 20);
        serviceTextLData.top = new FormAttachment(directoryLabel, 30);
        serviceText.setLayoutData(serviceTextLData);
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
        // The 120-pixel offset leaves room for the AXIS 1.5 button on the same row, which sits at
        // offset 20.
        axis2ButtonLData.left = new FormAttachment(destArchLabel, 120);
        axis2Button.setLayoutData(axis2ButtonLData);
        
        FormData durLData = new FormData();
        durLData.top = new FormAttachment(destArchLabel, 30);
        durLabel.setLayoutData(durLData);
        
        FormData durTextData = new FormData();
        // The text boxes use top offsets of 25 and 23 instead of the labels' 30, so they sit
        // slightly higher than their labels.
        durTextData.top = new FormAttachment(destArchLabel, 25);
        durTextData.left = new FormAttachment(durLabel, 10);
        durTextData.width = 50;
        durText.setLayoutData(durTextData);
        // Double.toString renders the duration, for example 1.0 becomes "1.0".
        durText.setText(new Double(durms).toString());
        
        FormData concurLData = new FormData();
        concurLData.top = new FormAttachment(destArchLabel, 30);
        // The concurrency label sits on the same row as the window field, 50 pixels to its right.
        concurLData.left = new FormAttachment(durText, 50);
        concurLabel.setLayoutData(concurLData);
              
        FormData concurTextData = new FormData();
        concurTextData.top = new FormAttachment(destArchLabel, 23);
        concurTextData.left = new FormAttachment(concurLabel, 10);
        concurTextData.width = 50;
        concurText.setLayoutData(concurTextData);
        // String concatenation renders the count, for example 1 becomes "1".
        concurText.setText("" + concur);
        

        // Registers the container as the page's top control, which the wizard dialog needs in
        // order to show the page.
        setControl(container);

    }

    
    public void handleDirectoryBrowseButton()

    {

        /*
         * This code handles the browse button code
         */

        DirectoryDialog dialog = new DirectoryDialog( getShell(), SWT.SAVE);
        
        // open blocks until the user chooses a directory or cancels, and returns null on cancel.
        directoryLocation = dialog.open();
        

        /*
         * Allows the user to cancel the browse without putting stupid errors.
         */

        if (directoryLocation == null) return;

        // Writing the path into the field triggers the shared modify listener, which recomputes
        // completeness.
        directoryText.setText(directoryLocation);

    }

    protected boolean validatePage(){
        
        return true;

    }

    /**
     * Only returns a value chosen through the browse dialog; a path typed by hand is not stored
     * here.
     */
    public String getDirectoryLocation() {

        return directoryLocation;

    }

    private ModifyListener modifyListener = new ModifyListener() {

        public void modifyText(ModifyEvent e) {

            // Recomputed on every text change, so the Finish button follows validatePage.
            setPageComplete(validatePage());

        }

    };

    /**
     * Called from the wizard's performFinish. The result decides whether the dialog closes.
     */
    public boolean finish(){
        
         System.out.println("Performing finish...");
                 
         // Uses the text field rather than directoryLocation, so a typed path works too; for
         // example "out" gives the file out/test.xml.
         String destdir = this.directoryText.getText();
          
         /* Create File for test */
         File file = new File(destdir, "test.xml");
            
         
         System.out.println("I'M HERE");
        
         // The XMLBeans factory creates an empty document, which is saved without further content.
         AgreementOfferDocument aod = AgreementOfferDocument.Factory.newInstance();
        
         System.out.println("I'M HERE");
         try {
             aod.save(file);
         } catch (java.io.IOException e) {
             System.err.println(e);
             // Returning false makes performFinish fail, so the wizard dialog stays open after a
             // write error.
             return false;
         }
     
        return true;

    }
    
}
