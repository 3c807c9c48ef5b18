/*
 * Top-level Swing frame that holds a drawing panel above a message panel and a Close Window
 * button. buildGUI creates fresh panels from the stored width and height. Because of that, reSize
 * replaces both views, and any caller that holds the old ones must fetch them again, as Parser
 * does. isValidSize gives the bounds that the SW command must meet.
 */
package uk.ac.ucl.cs.drawapp;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class MainWindowFrame extends JFrame implements ActionListener, MainWindow {

    /**
     * Size used by the no-argument constructor, which Main calls.
     */
    public static final int DEFAULT_WIDTH = 500;
    public static final int DEFAULT_HEIGHT = 300;
    public static final int MIN_WIDTH = 50;
    public static final int MIN_HEIGHT = 50;
    public static final int MAX_WIDTH = 2500;
    public static final int MAX_HEIGHT = 1500;

    private int width;

    private int height;

    private DrawingViewPanel imagePanel;
    private MessageViewPanel messagePanel;
    private JPanel backPanel;

    public MainWindowFrame() {
        this(DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    public MainWindowFrame(int width, int height) {
        super("Draw App");
        this.width = width;
        this.height = height;
        buildGUI();
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        pack();
        setVisible(true);
    }

    @Override
    public void reSize(int width, int height) {

        this.width = width;
        this.height = height;
        setSize(width, height);
        remove(backPanel);
        buildGUI();
        this.pack();
        this.repaint();

    }


    private void buildGUI() {

        backPanel = new JPanel();
        backPanel.setLayout(new BorderLayout());

        imagePanel = new DrawingViewPanel(width, height);
        backPanel.add(imagePanel, BorderLayout.CENTER);
        JPanel lowerPanel = new JPanel();
        lowerPanel.setLayout(new BorderLayout());

        messagePanel = new MessageViewPanel();
        lowerPanel.add(messagePanel, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout());
        JButton quitButton = new JButton("Close Window");
        buttonPanel.add(quitButton);
        quitButton.addActionListener(this);
        lowerPanel.add(buttonPanel, BorderLayout.SOUTH);

        backPanel.add(lowerPanel, BorderLayout.SOUTH);


        add(backPanel);
    }

    @Override
    public DrawingView getImageView() {

        return imagePanel;
    }

    @Override
    public MessageView getMessageView() {

        return messagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        this.setVisible(false);
        dispose();
        System.exit(0);
    }

    @Override
    public void update() {
        repaint();
    }

    /**
     * Bounds are inclusive: 500 by 300 passes, 2500 by 1500 passes, 40 by 300 fails on width.
     */
    public static boolean isValidSize(int width, int height) {

        return width >= MIN_WIDTH && width <= MAX_WIDTH && height >= MIN_HEIGHT && height <= MAX_HEIGHT;
    }
}
