// Stand-in for AndroidAutoSize's Subunits: the extra layout unit that follows the design size.
package me.jessyan.autosize.unit;

public enum Subunits {
    /** 1mm in a layout is one design unit (like dp), by adapting DisplayMetrics.xdpi. */
    MM
}
