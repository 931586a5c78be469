/*
 * Maps between list rows and sections from per-section row counts, acting as a SectionIndexer for
 * fast scrolling; the start offsets are worked out once here and only read afterwards.
 */
package com.mt.marryyou.utils;

import android.widget.SectionIndexer;

/**
 * Sections of a list sorted by section: section i holds counts[i] rows and starts where the rows
 * of the sections before it end.
 */
public class PositionSectionIndexer implements SectionIndexer {

    private final String[] sections;
    private final int[] counts;
    private final int[] positions;
    private final int rowCount;

    public PositionSectionIndexer(String[] sections, int[] counts) {
        this.sections = sections;
        // Both arrays are kept as given; counts is read again later while positions and rowCount
        // are fixed now, so counts must not change afterwards.
        this.counts = counts;
        this.positions = new int[counts.length];
        int position = 0;
        for (int i = 0; i < counts.length; i++) {
            positions[i] = position;
            // Running sum: counts {2, 0, 3} give positions {0, 2, 2} and rowCount 5.
            position += counts[i];
        }
        this.rowCount = position;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    /**
     * The first row of the section (for an empty one, where the next rows start); -1 for a
     * section index outside the sections.
     */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= positions.length) {
            return -1;
        }
        return positions[section];
    }

    /**
     * The non-empty section the row is in; -1 for a row outside the list.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= rowCount) {
            return -1;
        }
        // Scanning from the end picks the last non-empty section that starts at or before the row,
        // e.g. row 2 with positions {0, 2, 2} gives section 2, not the empty section 1.
        for (int i = positions.length - 1; i >= 0; i--) {
            if (counts[i] > 0 && positions[i] <= position) {
                return i;
            }
        }
        return -1;
    }
}
