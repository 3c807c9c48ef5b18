package uk.ac.ucl.cs.slangta.editor.actions;

import org.eclipse.jface.wizard.Wizard;

public class GenerateTAReliabilityWizard extends Wizard 
{
	
    private GenerateTAReliabilityWizardPage firstPage;
    private double durms;
    private int concur;

    /**
     *  Creates a new instance.
     */

    public GenerateTAReliabilityWizard()
    {
	super();

    }

    /**
     * Must run before the dialog opens, since addPages reads both values when the WizardDialog
     * creates its pages.
     */
    public void init( int concur2, double durms2 ) {
	this.durms = durms2;
	this.concur = concur2;
    }
    
    /**
     *  Creates and adds the first wizard page.
     */

    public void addPages()
    {

	// Same order as init: failure count, then window in milliseconds.
	this.firstPage = new GenerateTAReliabilityWizardPage( this.concur, durms );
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
