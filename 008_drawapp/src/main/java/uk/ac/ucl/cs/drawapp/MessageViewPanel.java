/*
 * A read-only, six-row scrolling text area that collects posted messages.
 */
package uk.ac.ucl.cs.drawapp;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class MessageViewPanel extends JPanel implements MessageView {

    private final JTextArea messageView;

    public MessageViewPanel() {
        super(new BorderLayout());
        this.messageView = new JTextArea();
        messageView.setRows(6);
        messageView.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(messageView);
        add(scrollPane, BorderLayout.CENTER);
    }


    @Override
    public void postMessage(String m) {
        // Parser posts from the main thread, so the append is queued onto the Swing event thread;
        // no newline is added, so callers end their own lines.
        SwingUtilities.invokeLater(() -> {
            messageView.append(m);
            messageView.repaint();

        });
    }


}
