/*
 * A one-page wizard that passes a concurrency count and a window duration to its page. init must
 * be called before addPages, and finishing is handed to the page.
 */
package uk.ac.ucl.cs.slangta.editor.actions;

import org.eclipse.jface.wizard.Wizard;

public class GeneratePuppetWizard extends Wizard {

    private GeneratePuppetWizardPage firstPage;
    private double durms;
    private int concur;
    

    public void init(int concur, double durms){
        this.durms = durms;
        this.concur = concur;

    }

    public void addPages() {
        
        // The page copies the values at construction, so changes made through init after this
        // point never reach it.
        firstPage = new GeneratePuppetWizardPage(concur, durms);
        addPage(firstPage);
    
    }

    public boolean performFinish() {
        return firstPage.finish();
    }
    
}
