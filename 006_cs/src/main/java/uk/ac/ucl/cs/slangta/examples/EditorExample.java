package uk.ac.ucl.cs.slangta.examples;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.FileEditorInput;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uk.ac.ucl.cs.emofocl.plugin.JMIEditorPart;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.DAGNode;
import uk.ac.ucl.cs.emofocl.plugin.xmieditor.tree.JMITreeViewer;
import uk.ac.ucl.cs.slangta.editor.actions.GeneratePuppetWizard;
import uk.ac.ucl.cs.slangta.editor.actions.GenerateTAInputThroughputWizard;
import uk.ac.ucl.cs.slangta.editor.actions.GenerateTALatencyWizard;
import uk.ac.ucl.cs.slangta.editor.actions.GenerateTAReliabilityWizard;
import uk.ac.ucl.cs.slangta.jmi.SLAngFactory;
import uk.ac.ucl.cs.slangta.jmi.SLAngPackage;
import uk.ac.ucl.cs.slangta.jmi.SLAngXMIWriter;
import uk.ac.ucl.cs.slangta.jmi.slang.es.EsPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.TimeUnit;
import uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum;

/**
 * Example: does by hand what the Eclipse workbench does for the SLAng/TA editor. It saves a small
 * SLAng model (three clauses with their durations: 2.5 S, 3 min, 1 hr) as a model file, opens the
 * editor that plugin.xml registers for such files on an SWT Shell, and for each of the four nodes
 * the editor's actions work on it selects the node, checks the context menu (exactly the matching
 * action is enabled), then opens that action's wizard with the clause's values as the action's
 * run() does (durations through inMs(); run() itself asks the running workbench for its shell),
 * types values into it and finishes it. The generated files end up in the directory given as argument.
 */
public class EditorExample {

	public static void main(String[] args) throws Exception {
		File out = new File(args.length > 0 ? args[0] : "editor-example");
		out.mkdirs();
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setText("SLAng/TA editor example");
		shell.setLayout(new FillLayout());

		// The model file: an SLA's electronic-service clauses, built through SLAngFactory.
		SLAngPackage built = (SLAngPackage) SLAngFactory.getModel(false);
		EsPackage es = built.getSlang().getEs();
		es.getFixedLatencyFailureModeDefinition().createFixedLatencyFailureModeDefinition()
				.setMaxDuration(duration(built, 2.5, TimeUnitEnum.S));
		InputThroughputScheduledSlidingPenaltyClause builtThroughput = es.getInputThroughputScheduledSlidingPenaltyClause()
				.createInputThroughputScheduledSlidingPenaltyClause();
		builtThroughput.setConcurrency(3);
		builtThroughput.setWindow(duration(built, 3, TimeUnitEnum.min));
		ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause builtReliability = es
				.getReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause()
				.createReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause();
		builtReliability.setMaxFailures(2);
		builtReliability.setReliabilityWindow(duration(built, 1, TimeUnitEnum.hr));
		File modelFile = new File(out, "example.slang");
		try (OutputStream stream = new FileOutputStream(modelFile)) {
			new SLAngXMIWriter().write(stream, built, null);
		}

		// The workbench opens the editor registered for the file's extension.
		Host host = new Host(shell, modelFile);
		IEditorPart editor = (IEditorPart) Class.forName(editorFor("slang")).getDeclaredConstructor().newInstance();
		editor.init(host.as(IEditorSite.class), new FileEditorInput(host.as(IFile.class)));
		editor.createPartControl(shell);
		shell.setSize(600, 700);
		shell.open();
		JMITreeViewer viewer = (JMITreeViewer) host.selectionProvider;

		es = ((SLAngPackage) ((JMIEditorPart) editor).getModelExtent()).getSlang().getEs();
		FixedLatencyFailureModeDefinition latency = (FixedLatencyFailureModeDefinition) es
				.getFixedLatencyFailureModeDefinition().refAllOfClass().iterator().next();
		select(viewer, latency);
		checkMenu(viewer, host.menu, "GenerateTALatencyAction");
		GenerateTALatencyWizard latencyWizard = new GenerateTALatencyWizard();
		latencyWizard.init(ms(latency.getMaxDuration()));
		fill(shell, latencyWizard, new File(out, "latency"), "250");

		InputThroughputScheduledSlidingPenaltyClause throughput = (InputThroughputScheduledSlidingPenaltyClause) es
				.getInputThroughputScheduledSlidingPenaltyClause().refAllOfClass().iterator().next();
		select(viewer, throughput);
		checkMenu(viewer, host.menu, "GenerateTAInputThroughputAction");
		GenerateTAInputThroughputWizard throughputWizard = new GenerateTAInputThroughputWizard();
		throughputWizard.init(throughput.getConcurrency(), ms(throughput.getWindow()));
		fill(shell, throughputWizard, new File(out, "throughput"), "1000");

		ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause reliability = (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause) es
				.getReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause().refAllOfClass().iterator().next();
		select(viewer, reliability);
		checkMenu(viewer, host.menu, "GenerateTAReliabilityAction");
		GenerateTAReliabilityWizard reliabilityWizard = new GenerateTAReliabilityWizard();
		reliabilityWizard.init(reliability.getMaxFailures(), ms(reliability.getReliabilityWindow()));
		fill(shell, reliabilityWizard, new File(out, "reliability"), "60000");

		select(viewer, es);
		checkMenu(viewer, host.menu, "PuppetAction");
		GeneratePuppetWizard puppetWizard = new GeneratePuppetWizard();
		puppetWizard.init(1, 1.0);
		fill(shell, puppetWizard, new File(out, "puppet"));

		editor.dispose();
		display.dispose();
		list(out);
	}

	/** The editor class that a plug-in manifest on the class path registers for the extension. */
	static String editorFor(String extension) throws Exception {
		Enumeration<URL> manifests = EditorExample.class.getClassLoader().getResources("plugin.xml");
		while (manifests.hasMoreElements()) {
			NodeList editors;
			try (InputStream stream = manifests.nextElement().openStream()) {
				editors = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(stream).getElementsByTagName("editor");
			}
			for (int i = 0; i < editors.getLength(); i++) {
				Element editor = (Element) editors.item(i);
				if ("org.eclipse.ui.editors".equals(((Element) editor.getParentNode()).getAttribute("point"))
						&& Arrays.asList(editor.getAttribute("extensions").split(",")).contains(extension)) {
					return editor.getAttribute("class");
				}
			}
		}
		throw new IllegalStateException("no plug-in registers an editor for *." + extension);
	}

	private static Duration duration(SLAngPackage model, double value, TimeUnit unit) {
		Duration duration = model.getTypes().getDuration().createDuration();
		duration.setValue(value);
		duration.setUnit(unit);
		return duration;
	}

	/** The duration in ms as the action's run() reads it (Duration.inMs(), computed from the metamodel's OCL body). */
	private static double ms(Duration duration) {
		return duration == null ? 0 : duration.inMs();
	}

	/** Selects the tree node that shows the object, as a click on it does. */
	public static void select(JMITreeViewer viewer, Object object) {
		viewer.expandAll();
		TreeItem item = find(viewer.getTree().getItems(), object);
		if (item == null) {
			throw new IllegalStateException("no tree node shows " + object);
		}
		viewer.setSelection(new StructuredSelection(item.getData()));
	}

	private static TreeItem find(TreeItem[] items, Object object) {
		for (TreeItem item : items) {
			if (((DAGNode) item.getData()).object == object) {
				return item;
			}
			TreeItem found = find(item.getItems(), object);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Opens the context menu and checks that of the SLAng/TA actions exactly the named one is enabled. */
	private static void checkMenu(JMITreeViewer viewer, MenuManager manager, String expected) {
		Menu menu = viewer.getControl().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		List<String> enabled = new ArrayList<>();
		for (IContributionItem item : manager.getItems()) {
			IAction action = item instanceof ActionContributionItem ? ((ActionContributionItem) item).getAction() : null;
			if (action != null && action.isEnabled()
					&& action.getClass().getName().startsWith("uk.ac.ucl.cs.slangta.editor.actions.")) {
				enabled.add(action.getClass().getSimpleName());
			}
		}
		menu.notifyListeners(SWT.Hide, new Event());
		System.out.println("Context menu: enabled " + enabled);
		if (!enabled.equals(List.of(expected))) {
			throw new IllegalStateException("expected only " + expected + " to be enabled");
		}
	}

	/**
	 * Opens the wizard on the shell, types the directory (an existing one, as the browse dialog gives)
	 * and then the given values into the fields after directory, service and user name (the window or
	 * latency, the concurrency), and finishes.
	 */
	private static void fill(Shell shell, Wizard wizard, File directory, String... values) {
		directory.mkdirs();
		WizardDialog dialog = open(shell, wizard);
		List<Text> fields = new ArrayList<>();
		for (Control control : ((Composite) wizard.getPages()[0].getControl()).getChildren()) {
			if (control instanceof Text) {
				fields.add((Text) control);
			}
		}
		fields.get(0).setText(directory.getPath());
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < values.length; i++) {
			shown.add(fields.get(3 + i).getText());
			fields.get(3 + i).setText(values[i]);
		}
		System.out.println(wizard.getClass().getSimpleName() + ": opened with " + shown + ", typed " + Arrays.asList(values));
		if (!finish(dialog)) {
			throw new IllegalStateException(wizard.getPages()[0].getMessage());
		}
	}

	/** Opens the wizard in a dialog on the shell without waiting for it to close. */
	public static WizardDialog open(Shell shell, Wizard wizard) {
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	/** Presses the dialog's Finish button if it is enabled; true if the dialog closed. */
	public static boolean finish(WizardDialog dialog) {
		Button button = finishButton(dialog.getShell());
		if (!button.isEnabled()) {
			return false;
		}
		button.notifyListeners(SWT.Selection, new Event());
		return dialog.getShell() == null;
	}

	private static Button finishButton(Composite parent) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Button && IDialogConstants.FINISH_LABEL.equals(((Button) child).getText())) {
				return (Button) child;
			}
			Button found = child instanceof Composite ? finishButton((Composite) child) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void list(File file) {
		if (file.isDirectory()) {
			for (File child : file.listFiles()) {
				list(child);
			}
		} else {
			System.out.println("Written: " + file.getPath());
		}
	}

	/**
	 * The workbench's side, answering the editor's calls on its site and on the file it is opened
	 * on: the shell, the context menu and selection provider the editor registers, the file's name
	 * and contents. Other calls answer null, false or 0.
	 */
	private static class Host implements InvocationHandler {

		private final Shell shell;
		private final File file;
		MenuManager menu;
		ISelectionProvider selectionProvider;

		Host(Shell shell, File file) {
			this.shell = shell;
			this.file = file;
		}

		<T> T as(Class<T> type) {
			return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, this));
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
			switch (method.getName()) {
			case "getShell":
				return shell;
			case "registerContextMenu":
				menu = (MenuManager) args[args.length - 2];
				return null;
			case "setSelectionProvider":
				selectionProvider = (ISelectionProvider) args[0];
				return null;
			case "getSelectionProvider":
				return selectionProvider;
			case "getName":
				return file.getName();
			case "getContents":
				return new FileInputStream(file);
			case "equals":
				return proxy == args[0];
			case "hashCode":
				return System.identityHashCode(proxy);
			case "toString":
				return file.getPath();
			default:
				Class<?> type = method.getReturnType();
				return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
			}
		}
	}
}
