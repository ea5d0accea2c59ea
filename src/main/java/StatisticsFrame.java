/*
 * Keeps per-item success and attempt counters in one or two parallel sets and shows them as AWT
 * rows of item name, count text and rounded percentage, with optional totals rows. The constructor
 * sizes every counter array from the item names, then initLayout builds the label grids that
 * refreshDisplay later writes into, so counters and labels share one index per item. recordSuccess
 * and recordFailure change the counters but repaint only while the frame is showing, and
 * setVisible repaints on every call, so counts gathered while hidden appear when the frame is
 * shown. The reset and close buttons route through actionPerformed to resetCounts and to hiding
 * the frame.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * StatisticsFrame is a frame used for recording and displaying statistics. You
 * can include up to two sets of statistics in the display, and optionally some
 * totals.
 *
 */
public class StatisticsFrame extends Frame implements ActionListener {

    /**
     * When non-null at construction this sets extended, which adds the second counter set and the
     * titled two-section layout.
     */
    protected String primaryTitle = null;

    protected String secondaryTitle = null;

    /**
     * Filled from the constructor's names; its length fixes the length of every counter and label
     * array below.
     */
    protected String[] kItemNames;

    /**
     * Successes per item; recordSuccess raises it together with kTotalCounts, so the shown methods
     * keep it no larger than the matching total.
     */
    protected int[] kSuccessCounts;

    protected int[] kTotalCounts;

    /**
     * Second counter set, allocated only when extended; every shown read or write of it is guarded
     * by that flag or by an early return.
     */
    protected int[] kSecondarySuccessCounts;

    protected int[] kSecondaryTotalCounts;

    /**
     * Running sums over all items, updated alongside the per-item arrays rather than summed at
     * display time.
     */
    protected int kOverallSuccesses;

    protected int kOverallTotals;

    protected int kSecondaryOverallSuccesses;

    protected int kSecondaryOverallTotals;

    protected boolean showTotals = true;

    /**
     * Rows that show kSuccessCounts and kTotalCounts; in extended mode buildSecondarySection
     * replaces these arrays with the rows under secondaryTitle.
     */
    protected TextLabel[] itemNameFields;

    protected TextLabel[] countFields;

    protected TextLabel[] percentFields;

    /**
     * Rows built under primaryTitle in extended mode; refreshDisplay fills them from the
     * kSecondary counters, and they stay null otherwise.
     */
    protected TextLabel[] primaryItemNameFields;

    protected TextLabel[] primaryCountFields;

    protected TextLabel[] primaryPercentFields;

    /**
     * Totals row for the first counter set; null when totals are off or there is only one item,
     * which refreshDisplay and setVisible check for.
     */
    protected TextLabel totalNameField;

    protected TextLabel totalCountField;

    protected TextLabel totalPercentField;

    /**
     * Totals row under primaryTitle, built only in extended mode with totals on and more than one
     * item; shows the kSecondary overall counts.
     */
    protected TextLabel primaryTotalNameField;

    protected TextLabel primaryTotalCountField;

    protected TextLabel primaryTotalPercentField;

    protected Button resetButton;

    protected Button closeButton;

    /**
     * Set once the bold font has reached the totals labels, so setVisible applies it only on the
     * first call where those labels exist.
     */
    protected boolean fontApplied = false;

    protected boolean hasApplet = false;

    public Applet applet;

    protected ActionListener listener;

    /**
     * Width passed to every item-name label; the constructor overwrites this default with
     * nameWidth.
     */
    private int fieldWidth = 200;

    int nameWidth = 200;

    int valueWidth = 200;

    /**
     * Three strings built once at class load by running each literal through prepareChars and then
     * decode.
     */
    public static final String[] bundleStrings = new String[]{
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars(""))};

    boolean extended = false;

    /**
     * When false, recordSuccess and recordFailure return without counting; changed only through
     * setCountingEnabled.
     */
    protected boolean countingEnabled = true;

    /**
     * Button labels, layout constraint names and messages, looked up by index throughout the
     * layout and display code; index 12 is placed between successes and attempts in every count
     * text.
     */
    private static final String[] uiStrings = new String[]{
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars(""))};

    public StatisticsFrame(String primaryTitle, String secondaryTitle, String[] itemNames, String windowName,
                           boolean showTotals, Applet applet, ActionListener listener, int nameWidth, int valueWidth,
                           int rowHeight) {
        super();
        boolean skipGuard = TextLabel.skipGuard;

        this.fieldWidth = nameWidth;

        // A fresh array receives the names, so the frame does not keep the caller's array.
        kItemNames = new String[itemNames.length];

        // extended depends only on primaryTitle; secondaryTitle may still be null.
        if (primaryTitle != null) {
            extended = true;
        }

        this.primaryTitle = primaryTitle;
        this.secondaryTitle = secondaryTitle;
        this.nameWidth = nameWidth;
        this.valueWidth = valueWidth;
        this.setTitle(windowName);

        for (int i = 0; i < itemNames.length; i++) {
            kItemNames[i] = itemNames[i];
            if (skipGuard) {
                break;
            }
        }

        this.showTotals = showTotals;
        kSuccessCounts = new int[itemNames.length];
        kTotalCounts = new int[itemNames.length];
        for (int i = 0; i < kTotalCounts.length; i++) {
            kTotalCounts[i] = 0;
            if (skipGuard) {
                break;
            }
        }

        kOverallSuccesses = 0;
        kOverallTotals = 0;

        // The second counter set exists only in extended mode, matching the guards in the record
        // and reset methods.
        if (extended) {
            kSecondarySuccessCounts = new int[itemNames.length];
            kSecondaryTotalCounts = new int[itemNames.length];
            for (int i = 0; i < kSecondaryTotalCounts.length; i++) {
                kSecondaryTotalCounts[i] = 0;
                if (skipGuard) {
                    break;
                }
            }

            kSecondaryOverallSuccesses = 0;
            kSecondaryOverallTotals = 0;
        }

        // The applet and listener fields are left unset when null is passed, and hasApplet records
        // which case applied.
        hasApplet = false;
        if (applet != null) {
            hasApplet = true;
            this.applet = applet;
        }
        if (listener != null) {
            this.listener = listener;
        }

        setResizable(true);

        // Layout runs after all counters exist, since it sizes its label arrays from kItemNames.
        initLayout();

        addWindowListener(new WindowCloseHider(this));
        if (GuardState.level != 0) {
            TextLabel.skipGuard = (!skipGuard);
        }
    }

    /**
     * Record a success and refresh the display if necessary.
     *
     * @param i The index of the item to record the success for.
     */
    public void recordSuccess(int i) {
        recordSuccess(i, true);
    }

    /**
     * Record a success and optionally refresh the display.
     *
     * @param i       The index of the item to record the success for.
     * @param refresh If true, refresh the display.
     */
    public void recordSuccess(int i, boolean refresh) {
        // Paused counting drops the event entirely, for both counter sets.
        if (!countingEnabled) {
            return;
        }

        // An index at or past the item count is ignored rather than throwing; only the upper bound
        // is checked here.
        if (i >= kSuccessCounts.length) {
            return;
        }

        // A success counts as an attempt too, so 3 successes and 1 failure read as 3 of 4, which
        // is 75 percent.
        kSuccessCounts[i]++;
        kTotalCounts[i]++;
        kOverallSuccesses++;
        kOverallTotals++;

        // In extended mode both sets count the same event; they drift apart only when
        // resetSecondaryCounts clears the second set.
        if (extended) {
            kSecondarySuccessCounts[i]++;
            kSecondaryTotalCounts[i]++;
            kSecondaryOverallSuccesses++;
            kSecondaryOverallTotals++;

        }
        // While hidden the counts still change but the labels are left alone; passing refresh as
        // false lets a caller record several events and repaint once.
        if ((isShowing()) && (refresh)) {
            refreshDisplay();
        }

    }

    /**
     * Record a failure and refresh the display if necessary.
     *
     * @param i The index of the item to record the failure for.
     */
    public void recordFailure(int i) {
        recordFailure(i, true);
    }

    /**
     * Record a failure and optionally refresh the display.
     *
     * @param i       The index of the item to record the failure for.
     * @param refresh If true, refresh the display.
     */
    public void recordFailure(int i, boolean refresh) {
        if (!countingEnabled) {
            return;
        }

        if (i >= kSuccessCounts.length) {
            return;
        }

        // A failure raises only the attempt counts, which lowers the percentage.
        kTotalCounts[i]++;
        kOverallTotals++;

        if (extended) {
            kSecondaryTotalCounts[i]++;
            kSecondaryOverallTotals++;
        }

        if ((isShowing()) && (refresh)) {
            refreshDisplay();
        }

    }

    /**
     * Reset the counts for primary and secondary sets of statistics and refresh
     * the display.
     */
    public void resetCounts() {
        // Clears both sets, unlike resetSecondaryCounts, which clears only the second.
        for (int i = 0; i < kSuccessCounts.length; i++) {
            kSuccessCounts[i] = 0;
            kTotalCounts[i] = 0;
            if (extended) {
                kSecondarySuccessCounts[i] = 0;
                kSecondaryTotalCounts[i] = 0;
            }
            if (TextLabel.skipGuard) {
                break;
            }
        }
        kOverallSuccesses = 0;
        kOverallTotals = 0;
        if (extended) {
            kSecondaryOverallSuccesses = 0;
            kSecondaryOverallTotals = 0;
        }

        // Unlike the record methods, resets repaint even when the frame is hidden.
        refreshDisplay();

    }

    /**
     * Resets the secondary set of statistics.
     */
    public void resetSecondaryCounts() {
        // Without the second set there is nothing to clear, so a message is printed and all counts
        // are left as they are.
        if (!extended) {
            System.out.println(uiStrings[14]);
            return;
        }

        for (int i = 0; i < kSecondarySuccessCounts.length; i++) {
            kSecondarySuccessCounts[i] = 0;
            kSecondaryTotalCounts[i] = 0;
            if (TextLabel.skipGuard) {
                break;
            }
        }
        kSecondaryOverallSuccesses = 0;
        kSecondaryOverallTotals = 0;

        refreshDisplay();

    }

    /**
     * Refresh the display without altering the counts.
     */
    protected void refreshDisplay() {
        int percent = 0;

        for (int i = 0; i < kItemNames.length; i++) {

            // Count text is successes, the separator string, then attempts.
            countFields[i].setText(kSuccessCounts[i] + uiStrings[12] + kTotalCounts[i]);
            percent = 0;
            // Zero attempts shows 0 percent instead of dividing by zero; otherwise the ratio is
            // rounded, so 2 of 3 gives 66.67 and shows 67.
            if (kTotalCounts[i] != 0) {
                percent = (int) Math.round(((double) kSuccessCounts[i] / kTotalCounts[i]) * 100.0);
                if (TextLabel.skipGuard) {
                    percent = 0;
                }
            }

            percentFields[i].setText(percent + "");

            // The rows under primaryTitle show the kSecondary counters, while countFields show the
            // first set.
            if (extended) {
                primaryCountFields[i]
                        .setText(kSecondarySuccessCounts[i] + uiStrings[12] + kSecondaryTotalCounts[i]);
                percent = 0;
                if (kSecondaryTotalCounts[i] != 0) {
                    percent = (int) Math.round((((double) kSecondarySuccessCounts[i]
                            / kSecondaryTotalCounts[i]) * 100.0));
                    if (TextLabel.skipGuard) {
                        percent = 0;
                    }
                }

                primaryPercentFields[i].setText(percent + "");

            }

            if (TextLabel.skipGuard) {
                break;
            }
        }

        // The null checks cover layouts where no totals row was built because there is only one
        // item.
        if (showTotals) {
            if (totalCountField != null) {
                totalCountField.setText(kOverallSuccesses + uiStrings[12] + kOverallTotals);
            }

            if (totalPercentField != null) {
                percent = 0;
                if (kOverallTotals != 0) {
                    percent = (int) Math.round((((double) kOverallSuccesses / kOverallTotals) * 100.0));
                    if (TextLabel.skipGuard) {
                        percent = 0;
                    }
                }
                totalPercentField.setText(percent + "");

            }

            if (extended) {
                if (primaryTotalCountField != null) {
                    primaryTotalCountField.setText(kSecondaryOverallSuccesses + uiStrings[12]
                            + kSecondaryOverallTotals);
                }

                if (primaryTotalPercentField != null) {
                    percent = 0;
                    if (kSecondaryOverallTotals != 0) {
                        percent = (int) Math.round((((double) kSecondaryOverallSuccesses / kSecondaryOverallTotals) * 100.0));
                        if (TextLabel.skipGuard) {
                            percent = 0;
                        }
                    }
                    primaryTotalPercentField.setText(percent + "");
                }

            }

        }
        // refresh
        validate();
        // Packing after the text changes lets the frame resize to fit longer count strings.
        pack();
    }

    /**
     * Builds the statistics sections and the reset and close buttons.
     */
    protected void initLayout() {

        // The frame's layout and every add call below use constraint names taken from uiStrings.
        this.setLayout(new LayoutState(uiStrings[2]));

        itemNameFields = new TextLabel[kItemNames.length];
        countFields = new TextLabel[kItemNames.length];
        percentFields = new TextLabel[kItemNames.length];

        // Extended mode builds the primary-title section first and passes its row count into the
        // secondary section; the basic section is used otherwise, and initLayout keeps neither
        // returned count.
        if (extended) {
            buildSecondarySection(buildExtendedSection());
            if (TextLabel.skipGuard) {
                buildBasicSection();
            }
        } else {
            buildBasicSection();
        }

        // Both buttons report to this frame's actionPerformed, which tells them apart by event
        // source.
        resetButton = new Button(uiStrings[0]);
        resetButton.addActionListener(this);

        Panel buttonPanel = new Panel(new NamedFlowLayout(uiStrings[2]));

        buttonPanel.add(uiStrings[1], resetButton);

        closeButton = new Button(uiStrings[3]);
        closeButton.addActionListener(this);

        buttonPanel.add(uiStrings[1], closeButton);
        add(uiStrings[1], buttonPanel);

        validate();
        pack();

    }

    /**
     * Builds the single set of statistics with an optional totals row.
     *
     * @return the number of rows added
     */
    protected int buildBasicSection() {

        int row = 0;
        Panel startPanel;
        // A totals row for a single item would repeat that item's row, so it needs at least two
        // items as well as showTotals.
        boolean totalsVisible = (kItemNames.length > 1) && (showTotals);

        // Three columns per row: name, count and percent; counts start as uiStrings[11] and
        // percents as uiStrings[10] until the first refresh.
        startPanel = new Panel(new AlignedGridLayout(kItemNames.length, 3));

        while (row < kItemNames.length) {

            itemNameFields[row] = new TextLabel(kItemNames[row], fieldWidth, 30, 0);
            countFields[row] = new TextLabel(uiStrings[11], 101, 30, 1);
            percentFields[row] = new TextLabel(uiStrings[10], 51, 30, 1);
            startPanel.add(uiStrings[8], itemNameFields[row]);
            startPanel.add(uiStrings[1], countFields[row]);
            startPanel.add(uiStrings[9], percentFields[row]);
            row++;
            if (TextLabel.skipGuard) {
                break;
            }
        }

        add(uiStrings[5], startPanel);

        // The spacer and totals panel are added after the item grid with the same constraint,
        // below it.
        if (totalsVisible) {
            add(uiStrings[5], new SpacerPanel());

            totalNameField = new TextLabel(uiStrings[13], fieldWidth, 30, 0);
            totalCountField = new TextLabel(uiStrings[11], 101, 30, 1);
            totalPercentField = new TextLabel(uiStrings[10], 51, 30, 1);

            // Spacer and totals row add one each, so 3 items with totals return 5.
            row++;

            startPanel = new Panel(new AlignedGridLayout(1, 3));

            startPanel.add(uiStrings[8], totalNameField);
            startPanel.add(uiStrings[1], totalCountField);
            startPanel.add(uiStrings[9], totalPercentField);

            add(uiStrings[5], startPanel);
            row++;

        }
        return row;
    }

    /**
     * Builds the section headed by the primary title.
     *
     * @return the number of rows added
     */
    protected int buildExtendedSection() {

        TextLabel primarySetLabel;
        int row = 0;
        int rows = 0;
        Panel startPanel;

        // Title width is the sum of one row's label widths, 20 indent + name + 101 count + 51
        // percent; with fieldWidth 200 that is 372.
        primarySetLabel = new TextLabel(primaryTitle, 20 + fieldWidth + 101 + 51, 30, 0);

        add(uiStrings[6], primarySetLabel);

        primaryItemNameFields = new TextLabel[kItemNames.length];
        primaryCountFields = new TextLabel[kItemNames.length];
        primaryPercentFields = new TextLabel[kItemNames.length];

        // Four columns: an empty 20-wide label comes first in each row, indenting the items
        // beneath the title.
        startPanel = new Panel(new AlignedGridLayout(kItemNames.length, 4));

        while (rows < kItemNames.length) {

            primaryItemNameFields[rows] = new TextLabel(kItemNames[rows], fieldWidth, 30, 0);
            primaryCountFields[rows] = new TextLabel(uiStrings[11], 101, 30, 1);
            primaryPercentFields[rows] = new TextLabel(uiStrings[10], 51, 30, 1);
            startPanel.add(uiStrings[8], new TextLabel("", 20, 30, 2));

            startPanel.add(uiStrings[8], primaryItemNameFields[rows]);
            startPanel.add(uiStrings[1], primaryCountFields[rows]);
            startPanel.add(uiStrings[9], primaryPercentFields[rows]);
            rows++;
            if (TextLabel.skipGuard) {
                break;
            }
        }

        add(uiStrings[5], startPanel);

        if ((kItemNames.length > 1) && (showTotals)) {
            add(uiStrings[5], new SpacerPanel());
            rows++;

            // The totals name is 20 wider than item names so it also spans the indent, since this
            // row uses a flow layout without the blank cell.
            primaryTotalNameField = new TextLabel(uiStrings[7], 20 + fieldWidth, 30, 0);
            primaryTotalCountField = new TextLabel(uiStrings[11], 101, 30, 1);
            primaryTotalPercentField = new TextLabel(uiStrings[10], 51, 30, 1);

            startPanel = new Panel(new NamedFlowLayout(uiStrings[2]));

            startPanel.add(uiStrings[8], primaryTotalNameField);
            startPanel.add(uiStrings[1], primaryTotalCountField);
            startPanel.add(uiStrings[9], primaryTotalPercentField);

            add(uiStrings[5], startPanel);
        }
        // Returned count is the items, plus one when the totals row is built, plus two more; 3
        // items with totals give 6.
        row += 2;
        row += rows;
        return row;
    }

    /**
     * Builds the section headed by the secondary title.
     *
     * @param row the number of rows already added
     * @return the total number of rows
     */
    protected int buildSecondarySection(int row) {

        Panel startPanel;
        int rows = 0;
        TextLabel secondarySetLabel;

        // Same layout as buildExtendedSection, but these labels fill the fields that
        // refreshDisplay uses for the first counter set.
        secondarySetLabel = new TextLabel(secondaryTitle, 20 + fieldWidth + 101 + 51, 30, 0);
        add(uiStrings[6], secondarySetLabel);

        // Replaces the arrays initLayout allocated, so refreshDisplay writes to the labels built
        // here.
        itemNameFields = new TextLabel[kItemNames.length];
        countFields = new TextLabel[kItemNames.length];
        percentFields = new TextLabel[kItemNames.length];

        startPanel = new Panel(new AlignedGridLayout(kItemNames.length, 4));

        while (rows < kItemNames.length) {

            itemNameFields[rows] = new TextLabel(kItemNames[rows], fieldWidth, 30, 0);
            countFields[rows] = new TextLabel(uiStrings[11], 101, 30, 1);
            percentFields[rows] = new TextLabel(uiStrings[10], 51, 30, 1);
            startPanel.add(uiStrings[8], new TextLabel("", 20, 30, 2));

            startPanel.add(uiStrings[8], itemNameFields[rows]);
            startPanel.add(uiStrings[1], countFields[rows]);
            startPanel.add(uiStrings[9], percentFields[rows]);
            rows++;
            if (TextLabel.skipGuard) {
                break;
            }
        }

        add(uiStrings[5], startPanel);

        if ((kItemNames.length > 1) && (showTotals)) {
            add(uiStrings[5], new SpacerPanel());
            rows++;

            totalNameField = new TextLabel(uiStrings[7], 20 + fieldWidth, 30, 0);
            totalCountField = new TextLabel(uiStrings[11], 101, 30, 1);
            totalPercentField = new TextLabel(uiStrings[10], 51, 30, 1);

            startPanel = new Panel(new NamedFlowLayout(uiStrings[2]));

            startPanel.add(uiStrings[8], totalNameField);
            startPanel.add(uiStrings[1], totalCountField);
            startPanel.add(uiStrings[9], totalPercentField);

            add(uiStrings[5], startPanel);
        }
        // The incoming count is carried forward: 6 from the extended section with 3 items and
        // totals gives 6 + 2 + 4 = 12.
        row += 2;
        row += rows;
        return row;
    }

    /**
     * Process action events.
     *
     * @param e The event to process.
     */
    public void actionPerformed(ActionEvent e) {
        // Events from other sources are ignored, and the stored listener is not called here.
        if (e.getSource() == resetButton) {
            resetCounts();
            return;
        }
        if (e.getSource() == closeButton) {
            setVisible(false);
            return;
        }
    }

    /**
     * Show or hide the window. The first time, sets a bold font on the total
     * fields.
     *
     * @param visible If true, the frame will be shown. Otherwise it will be hidden.
     */
    public void setVisible(boolean visible) {
        // Showing an already visible frame first hides it, so the later super call shows it again;
        // the nested call also runs the font and refresh steps.
        if (visible) {
            if ((isShowing()) || (isVisible())) {
                setVisible(false);
            }

        }
        // Only totalNameField is checked, since the count and percent totals labels are always
        // created in the same block.
        if (!fontApplied) {
            if (totalNameField != null) {
                Font statsFont = new Font(uiStrings[4], Font.BOLD, 12);
                totalNameField.applyFont(statsFont);
                totalCountField.applyFont(statsFont);
                totalPercentField.applyFont(statsFont);

                if ((extended) && (primaryTotalNameField != null)) {
                    primaryTotalNameField.applyFont(statsFont);
                    primaryTotalCountField.applyFont(statsFont);
                    primaryTotalPercentField.applyFont(statsFont);
                }
                fontApplied = true;
            }
        }
        super.setVisible(visible);

        validate();
        pack();

        // Refreshing on every show or hide brings the labels up to date with counts recorded while
        // hidden.
        refreshDisplay();

    }

    /**
     * If true, current successes and attempts will be counted. Useful for
     * pausing. Normally all successes and attempts are counted.
     *
     * @param state The state of counting enabled
     */

    public void setCountingEnabled(boolean state) {
        countingEnabled = state;
    }

    /**
     * A one-character input is XORed with 'e' before decode; inputs of any other length pass
     * through unchanged.
     */
    private static char[] prepareChars(String input) {
        char[] result = input.toCharArray();
        if (result.length == 1) {
            result[0] ^= 'e';
        }
        return result;
    }

    /**
     * Each character is XORed with one of five keys chosen by its index mod 5, and the result is
     * interned so equal strings share one instance.
     */
    private static String decode(char[] input) {
        int length = input.length;
        for (int i = 0; length > i; i++) {
            char cr = input[i];
            int key = 0;
            switch (i % 5) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 90;
                    break;
                default:
                    key = 101;
                    break;
            }
            input[i] = ((char) (cr ^ key));
        }
        return new String(input).intern();
    }
}
