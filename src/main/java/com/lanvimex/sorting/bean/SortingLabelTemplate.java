/*
 * Holds a label layout as a tree of plain mutable objects. The root keeps a list of panels, each
 * panel keeps its page size, offsets and a list of print elements, and each element pairs a
 * placement-and-content options object with a type descriptor. Nothing here computes or validates,
 * and every accessor only reads or writes one field. Callers must fill the tree from the top down
 * before walking it, and must check each level for null, since object fields start as null and
 * primitives as zero or false.
 */
package com.lanvimex.sorting.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 打印标签数据
 */
public class SortingLabelTemplate {

    /**
     * Starts null and stays null until setPanels is called, so readers must check it before
     * iterating.
     */
    private List<PanelsBean> panels;

    /**
     * Returns the stored list itself, so changes made through it are seen by this template.
     */
    public List<PanelsBean> getPanels() {
        return panels;
    }

    /**
     * Keeps the caller's list reference as given; a null or empty list is accepted.
     */
    public void setPanels(List<PanelsBean> panels) {
        this.panels = panels;
    }

    /**
     * One page of the label. Its size, offsets and element list are independent of other panels,
     * and nothing here ties index to the panel's position in the outer list.
     */
    public static class PanelsBean {

        private int index;
        /**
         * Numeric rather than text; it reads as 0 when never set.
         */
        private int name;
        private int paperHeader;
        /**
         * Held as a double while paperHeader is an int, so only this value keeps fractions.
         */
        private double paperFooter;
        private boolean paperNumberDisabled;
        private boolean paperNumberContinue;
        /**
         * Size and offset fields use BigDecimal so decimal values keep their exact scale. All four
         * start null rather than zero, so calling arithmetic on an unset one throws
         * NullPointerException.
         */
        private BigDecimal height;
        private BigDecimal width;
        private BigDecimal topOffset;
        private BigDecimal leftOffset;
        private WatermarkOptionsBean watermarkOptions;
        /**
         * Elements drawn on this panel. The list order is the only ordering kept, and the list
         * starts null.
         */
        private List<PrintElementsBean> printElements;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }

        public int getPaperHeader() {
            return paperHeader;
        }

        public void setPaperHeader(int paperHeader) {
            this.paperHeader = paperHeader;
        }

        public double getPaperFooter() {
            return paperFooter;
        }

        public void setPaperFooter(double paperFooter) {
            this.paperFooter = paperFooter;
        }

        public boolean isPaperNumberDisabled() {
            return paperNumberDisabled;
        }

        public void setPaperNumberDisabled(boolean paperNumberDisabled) {
            this.paperNumberDisabled = paperNumberDisabled;
        }

        public boolean isPaperNumberContinue() {
            return paperNumberContinue;
        }

        public void setPaperNumberContinue(boolean paperNumberContinue) {
            this.paperNumberContinue = paperNumberContinue;
        }

        public BigDecimal getHeight() {
            return height;
        }

        public void setHeight(BigDecimal height) {
            this.height = height;
        }

        public BigDecimal getWidth() {
            return width;
        }

        public void setWidth(BigDecimal width) {
            this.width = width;
        }

        public BigDecimal getTopOffset() {
            return topOffset;
        }

        public void setTopOffset(BigDecimal topOffset) {
            this.topOffset = topOffset;
        }

        public BigDecimal getLeftOffset() {
            return leftOffset;
        }

        public void setLeftOffset(BigDecimal leftOffset) {
            this.leftOffset = leftOffset;
        }

        public WatermarkOptionsBean getWatermarkOptions() {
            return watermarkOptions;
        }

        public void setWatermarkOptions(WatermarkOptionsBean watermarkOptions) {
            this.watermarkOptions = watermarkOptions;
        }

        public List<PrintElementsBean> getPrintElements() {
            return printElements;
        }

        public void setPrintElements(List<PrintElementsBean> printElements) {
            this.printElements = printElements;
        }

        public static class WatermarkOptionsBean {
        }

        /**
         * One drawable item: options holds where and what to draw, and printElementType holds its
         * kind. Either may be null on its own.
         */
        public static class PrintElementsBean {

            private OptionsBean options;
            private PrintElementTypeBean printElementType;

            public OptionsBean getOptions() {
                return options;
            }

            public void setOptions(OptionsBean options) {
                this.options = options;
            }

            public PrintElementTypeBean getPrintElementType() {
                return printElementType;
            }

            public void setPrintElementType(PrintElementTypeBean printElementType) {
                this.printElementType = printElementType;
            }

            /**
             * Placement and content settings of one element. Every BigDecimal field starts null
             * and both sync flags start false.
             */
            public static class OptionsBean {
                /**
                 * The left, top, right, bottom, hCenter and vCenter values are stored
                 * independently, and setting one never updates another. For example, setting left
                 * to 10 and width to 50 leaves right null, so any consistency between them must be
                 * kept by the caller.
                 */
                private BigDecimal left;
                private BigDecimal top;
                private BigDecimal height;
                private BigDecimal width;
                private String field;
                private String testData;
                private BigDecimal fontSize;
                private String title;
                /**
                 * These flags are only stored, and nothing in this class reacts to them. Turning
                 * widthHeightSync on does not make setWidth change height.
                 */
                private boolean coordinateSync;
                private boolean widthHeightSync ;
                /**
                 * A BigDecimal rather than an int, so any scale the caller gives is retained.
                 */
                private BigDecimal qrCodeLevel;
                private BigDecimal right;
                private BigDecimal bottom;
                private BigDecimal hCenter;
                private BigDecimal vCenter;
                private String qrcodeType;
                /**
                 * The initializer gives the same value Java would assign by default.
                 */
                private boolean hideTitle = false;

                public String getField() {
                    return field;
                }

                public void setField(String field) {
                    this.field = field;
                }

                public BigDecimal getLeft() {
                    return left;
                }

                public void setLeft(BigDecimal left) {
                    this.left = left;
                }

                public BigDecimal getTop() {
                    return top;
                }

                public void setTop(BigDecimal top) {
                    this.top = top;
                }

                public BigDecimal getHeight() {
                    return height;
                }

                public void setHeight(BigDecimal height) {
                    this.height = height;
                }

                public void setQrCodeLevel(BigDecimal qrCodeLevel) {
                    this.qrCodeLevel = qrCodeLevel;
                }

                public void setFontSize(BigDecimal fontSize) {
                    this.fontSize = fontSize;
                }

                public BigDecimal getWidth() {
                    return width;
                }

                public void setWidth(BigDecimal width) {
                    this.width = width;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public boolean isCoordinateSync() {
                    return coordinateSync;
                }

                public void setCoordinateSync(boolean coordinateSync) {
                    this.coordinateSync = coordinateSync;
                }

                public boolean isWidthHeightSync() {
                    return widthHeightSync;
                }

                public void setWidthHeightSync(boolean widthHeightSync) {
                    this.widthHeightSync = widthHeightSync;
                }


                public BigDecimal getQrCodeLevel() {
                    return qrCodeLevel;
                }

                public BigDecimal getFontSize() {
                    return fontSize;
                }

                public BigDecimal getRight() {
                    return right;
                }

                public void setRight(BigDecimal right) {
                    this.right = right;
                }

                public BigDecimal getBottom() {
                    return bottom;
                }

                public void setBottom(BigDecimal bottom) {
                    this.bottom = bottom;
                }

                /**
                 * The accessor names keep the lower-case letter after get and set, matching the
                 * field spelling. Renaming one to getVCenter would change the bean property name
                 * that introspection derives.
                 */
                public BigDecimal getvCenter() {
                    return vCenter;
                }

                public void setvCenter(BigDecimal vCenter) {
                    this.vCenter = vCenter;
                }

                public BigDecimal gethCenter() {
                    return hCenter;
                }

                public void sethCenter(BigDecimal hCenter) {
                    this.hCenter = hCenter;
                }

                public String getTestData() {
                    return testData;
                }

                public void setTestData(String testData) {
                    this.testData = testData;
                }

                public String getQrcodeType() {
                    return qrcodeType;
                }

                public void setQrcodeType(String qrcodeType) {
                    this.qrcodeType = qrcodeType;
                }

                /**
                 * Boxes the primitive on return, so it never yields null even though the return
                 * type allows it.
                 */
                public Boolean getHideTitle() {
                    return hideTitle;
                }

                /**
                 * Unboxes on assignment, so passing null throws NullPointerException instead of
                 * clearing the flag.
                 */
                public void setHideTitle(Boolean hideTitle) {
                    this.hideTitle = hideTitle;
                }
            }

            /**
             * Describes the element's kind with two free strings; no set of allowed type values is
             * enforced here.
             */
            public static class PrintElementTypeBean {

                private String title;
                private String type;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }


        }
    }
}
