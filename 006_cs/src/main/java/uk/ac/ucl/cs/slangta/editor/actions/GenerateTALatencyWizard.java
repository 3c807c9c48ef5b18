package uk.ac.ucl.cs.slangta.editor.actions;

import org.eclipse.jface.wizard.Wizard;

public class GenerateTALatencyWizard extends Wizard 
{
	
    private GenerateTALatencyWizardPage firstPage;
    private double durms;

    /**
     *  Creates a new instance.
     */

    public GenerateTALatencyWizard()
    {
	super();

    }

    /**
     * Must be called before the dialog opens, since addPages reads durms when the WizardDialog
     * creates its pages.
     */
    public void init( double durms2 ) {
	this.durms = durms2;
    }
    
    /**
     *  Creates and adds the first wizard page.
     */

    public void addPages()
    {

	// The page receives the value as a primitive, so later init calls do not reach it.
	this.firstPage = new GenerateTALatencyWizardPage( durms );
	addPage( this.firstPage );

    }

    /**
     *  Initiates the creation of the files, and starts the generation process.
     * @return the result of the first page's finish
     */

    public boolean performFinish()
    {
	return this.firstPage.finish();

    }
}
