package com.jalvorix.inchtommfree;

/**
 * Data structure for global constants.
 */
public final class Constants {
    /**
     * Pager page count; each page index below identifies one calculator page.
     */
    public static final int NUM_PAGES = 4;              // Number of pager pages
    public static final int MATCHING_PAGE = 0;          // Matching calculator page
    public static final int SIDEWALL_PAGE = 1;          // Sidewall calculator page
    public static final int SPEED_PAGE = 2;             // Speed calculator page
    public static final int LOAD_PAGE = 3;              // Load calculator page
    public static final int ASPECT_PAGE = 4;            // Aspect ratio calculator page

    /**
     * Exact factor, so 2 inches is 50.8 mm; dividing by it converts mm back to inches.
     */
    public static final double INCHES_TO_MM = 25.4;     // Multiplier for converting inches to mm.
}
