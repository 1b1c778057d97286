// Stand-in for AndroidAutoSize's UnitsManager: holds the subunit adapted along with dp.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private Subunits supportSubunits;

    public void setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }
}
