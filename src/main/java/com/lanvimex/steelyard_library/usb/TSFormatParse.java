/*
 * Turns a list of strings into one byte array of label-printer commands. It appends an init
 * command first. Each string is then either parsed as a "^{" command into text, barcode or QR
 * placement, or wrapped into plain text rows. A print command goes last. Plain rows and
 * parameterless commands stack downward through the shared currentHeight, and plain rows stop once
 * that height reaches maxHeight. formatList and currentHeight are kept on the instance and not
 * reset, so each call on the same object appends to what earlier calls built.
 */
package com.lanvimex.steelyard_library.usb;

import android.text.TextUtils;
import android.util.Log;

import com.lanvimex.steelyard_library.bean.TSConfig;
import com.lanvimex.steelyard_library.utils.ByteUtil;
import com.lanvimex.steelyard_library.utils.ESCCommand;
import com.lanvimex.steelyard_library.utils.PrintStyle;
import com.lanvimex.steelyard_library.utils.TSCCommand;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TSFormatParse extends BaseFormatParse {
    private int paperWidth;//打印机的纸宽 单位 mm
    /**
     * xOffset is the default left x for text and codes; currentHeight is the next free y, advanced
     * as rows and codes are stacked.
     */
    private int currentHeight = 0,xOffset = 4;
    private static final int LINE_HEIGHT_1X=30;
    private int maxWidthCounts;// 打印机一行可打印的最大字数
    private int maxHeight;// 打印机最大可打印高度
    /**
     * Accumulates every command byte until format converts it to an array.
     */
    private LinkedList<Byte> formatList;
    private TSConfig tsConfig;
    public TSFormatParse(TSConfig tsConfig) {
        if (tsConfig != null) {
           this.tsConfig=tsConfig;
        }else {
            this.tsConfig=new TSConfig();
        }
        this.paperWidth = this.tsConfig.getPaperWidth();
        // Two width units per 3 mm of paper, integer-divided: 40 mm gives 26 units, i.e. 26 ASCII
        // or 13 double-width characters per row.
        this.maxWidthCounts=this.tsConfig.getPaperWidth()*2/3;
        // maxHeight is a whole number of 30-dot rows: a height of 40 gives (8 + 1) × 30 = 270,
        // while a height of exactly 30 gets one extra row, (6 + 2) × 30 = 240.
        if (this.tsConfig.getPaperHeight()!=LINE_HEIGHT_1X){
            this.maxHeight=((int) (this.tsConfig.getPaperHeight() * 0.2f) + 1) *LINE_HEIGHT_1X;
        }else {
            this.maxHeight=((int) (this.tsConfig.getPaperHeight() * 0.2f) + 2) *LINE_HEIGHT_1X;
        }
        this.formatList = new LinkedList<>();
    }

    @Override
    public byte[] format(List<String> list) {
        ByteUtil.addByteArray2List(this.formatList, TSCCommand.tsCommandInit(tsConfig));
        if (list != null && !list.isEmpty()) {
            for (String s : list) {
                // Null or empty strings skip the command test and, within height, reach
                // formatLines, which just advances one blank 30-dot row.
                if (!TextUtils.isEmpty(s) && s.startsWith("^{")) {
                    this.formatCommand(s);
                }else if (this.currentHeight < this.maxHeight) {
                    this.formatLines(s, 1, 1, 0);
                }
            }

        }
        ByteUtil.addByteArray2List(this.formatList, TSCCommand.addPrint(tsConfig));
        return ByteUtil.list2ByteArray(this.formatList);

    }
    /**
     * Same as format(list), but after the list it places one QR code (type 1) or Code 128 barcode
     * of height 80 (type 2) at fixed coordinates. Other types add nothing, and nothing is placed
     * when list is null or empty.
     */
    public byte[] format(List<String> list, int type, String content) {
        ByteUtil.addByteArray2List(this.formatList, TSCCommand.tsCommandInit(tsConfig));
        if (list != null && !list.isEmpty()) {
            for (String s : list) {
                if (!TextUtils.isEmpty(s) && s.startsWith("^{")) {
                    this.formatCommand(s);
                }else if (this.currentHeight < this.maxHeight) {
                    this.formatLines(s, 1, 1, 0);
                }
            }
            if (type == 1) {//打印二维码
                int x = 180;//二维码打印横坐标
                int y = 90;// 二维码打印纵坐标
                // On 40 mm paper the code is shifted right and down.
                if (paperWidth == 40) {
                    x = 200;
                    y = 125;
                }
                ByteUtil.addByteArray2List(this.formatList, TSCCommand.addQRCode(content, x, y, 0));
            }else if (type == 2){//打印条形码
                int x = 140;//条形码打印横坐标
                int y = 90;// 条形码打印纵坐标
                if (paperWidth == 40) {
                    x = 160;
                    y = 120;
                }
                ByteUtil.addByteArray2List(this.formatList, TSCCommand.addBarCode(content, x, y, "128", 80, 0, 0));
            }
        }
        ByteUtil.addByteArray2List(this.formatList, TSCCommand.addPrint(tsConfig));
        return ByteUtil.list2ByteArray(this.formatList);

    }

    private void addQRCode(String content, PrintStyle.ALIGN_STYLE align_style,int x, int y,String needVersion) {


    }

    /**
     * Wraps one string into rows that fit the width budget, then emits each row as text at the
     * current height, stepping down 30 dots per row, or 60 when magV is 2.
     */
    private void formatLines(String line, int magH, int magV, int aliment) {
        if (!TextUtils.isEmpty(line)) {
            List<String> stringList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            int count = 0;
            int index = 0;
            int maxCount = this.maxWidthCounts;
            int height = LINE_HEIGHT_1X;
            int x = this.xOffset;
            // Double horizontal magnification halves the row capacity, e.g. 26 becomes 13.
            if (2 == magH) {
                maxCount = this.maxWidthCounts / 2;
            }
            if (2 == magV) {
                height *= 2;
            }
            char[] chars = line.toCharArray();

            // 按可打印宽度拆分成多行，非ASCII字符占两个宽度
            while (index < chars.length) {
                int i = 1;
                // Characters with a code above 128 count as two width units.
                if (chars[index] > 128) {
                    i = 2;
                }

                count += i;
                // With maxCount 26, thirteen wide characters fill 26 exactly; the fourteenth makes
                // 28, so the row is flushed and the count restarts at that character's 2.
                if (count > maxCount) {
                    stringList.add(stringBuilder.toString());
                    stringBuilder.delete(0, stringBuilder.length());
                    count = i;
                }

                stringBuilder.append(chars[index]);
                // The final partial row is flushed only here, after its last character is
                // appended.
                if (index == chars.length - 1) {
                    stringList.add(stringBuilder.toString());
                }
                ++index;
            }

            // A positive aliment replaces the left margin as x; this is how setAlign's
            // center/right offset reaches plain-text rows.
            if (aliment > 0) {
                x = aliment;
            }

            for (index = 0; index < stringList.size(); ++index) {
                // Rows past maxHeight are silently skipped, though the loop still runs over them.
                if (this.currentHeight < this.maxHeight) {
                    ByteUtil.addByteArray2List(this.formatList, TSCCommand.addText(stringList.get(index), x, this.currentHeight, magH, magV, 0));
                    this.currentHeight += height;
                }
            }
        } else {
            // An empty line still consumes one 1X row of vertical space.
            this.currentHeight += 30;
        }

    }
    /**
     * Splits the command into attribute and content, then dispatches on the attribute text; "^BC"
     * is tested before "^QRC", and anything else is treated as text.
     */
    private void formatCommand(String line) {
        String erayCommand = this.getAttribute(line);
        String content = this.getContent(line);
        if (erayCommand.contains("^BC")) {
            this.formatBarCode(erayCommand, content);
        } else if (erayCommand.contains("^QRC")) {
            this.formatQRCode(erayCommand, content);
        }else {
            this.formatText(erayCommand, content);
        }

    }

    private void formatText(String erayCommand, String content) {
        int x = this.xOffset;
        int y = this.currentHeight;


        int magH=1,magV=1;
        String s = resolveFontSizeAttribute(erayCommand);
        // 2X doubles height only, 3X doubles width only, 4X doubles both; anything else stays 1×1.
        switch (s) {
            case "2X":
                magH = 1;
                magV = 2;
                break;
            case "3X":
                magH = 2;
                magV = 1;
                break;
            case "4X":
                magH = 2;
                magV = 2;
                break;
        }
        String isBold=resolveFontBoldAttribute(erayCommand);
        String align_Style=resolveAlignStyleAttribute(erayCommand);
        int align = setAlign(content,align_Style);
        String xy = this.getParams(erayCommand);
        // With explicit parameters the text is placed once at a fixed spot; without them it goes
        // through formatLines and wraps.
        if (!TextUtils.isEmpty(xy.trim())) {
            String[] split = xy.split(",");
            int aliment = 0;
            // One value is an alignment passed to addText; two are x,y; three are x,y plus
            // alignment. Non-numeric values make parseInt throw NumberFormatException.
            if (split.length == 1) {// 没有传xy值的时候，说明传的是对齐方式
                aliment = Integer.parseInt(split[0].trim());
            } else if (split.length == 2) {
                x = Integer.parseInt(split[0].trim());
                y = Integer.parseInt(split[1].trim());
            } else if (split.length == 3) {// x,y参数后面加了对齐方式的参数
                x = Integer.parseInt(split[0].trim());
                y = Integer.parseInt(split[1].trim());
                aliment = Integer.parseInt(split[2].trim());
            }

            // A _C/_R offset overrides even an explicitly given x.
            if (align > 0) {
                x = align;
            }
            // Bold on/off bytes are emitted only on this explicit-parameter path.
            if (isBold.equals("#B")){
                Log.e("tsFormat","执行加粗");
                ByteUtil.addByteArray2List(this.formatList, ESCCommand.FONT_BOLD);
            }else {
                ByteUtil.addByteArray2List(this.formatList, ESCCommand.FONT_NO_BOLD);
            }
            // currentHeight is not advanced here, so the next row can land at the same y.
            ByteUtil.addByteArray2List(this.formatList, TSCCommand.addText(content, x, y, magH, magV, aliment));
        } else {
            this.formatLines(content, magH, magV, align);
        }
    }

    /**
     * Places a barcode of the configured type; parameters are read positionally as x, y,
     * barHeight, direction, showCode.
     */
    private void formatBarCode(String erayCommand, String content) {
        String xy = this.getParams(erayCommand);
        int x = this.xOffset;
        int y = this.currentHeight;
        int barHeight = 40;
        int direction = 0;
        int showCode = 0;
        if (!TextUtils.isEmpty(xy.trim())) {
            String[] split = xy.split(",");
            // A single value is the bar height; the code is drawn at the old currentHeight, which
            // then advances by height + 10, e.g. 60 reserves 70 dots.
            if (split.length == 1) {
                barHeight = Integer.parseInt(split[0].trim());
                this.currentHeight += barHeight + 10;
            } else if (split.length == 2) {
                x = Integer.parseInt(split[0].trim());
                y = Integer.parseInt(split[1].trim());
            } else if (split.length == 3) {
                x = Integer.parseInt(split[0].trim());
                y = Integer.parseInt(split[1].trim());
                barHeight = Integer.parseInt(split[2].trim());
            } else if (split.length == 4) {
                x = Integer.parseInt(split[0].trim());
                y = Integer.parseInt(split[1].trim());
                barHeight = Integer.parseInt(split[2].trim());
                direction = Integer.parseInt(split[3].trim());
            } else if (split.length == 5) {
                x = Integer.parseInt(split[0].trim());
                y = Integer.parseInt(split[1].trim());
                barHeight = Integer.parseInt(split[2].trim());
                direction = Integer.parseInt(split[3].trim());
                showCode = Integer.parseInt(split[4].trim());

            } else {
                // More than five values fall back to defaults and reserve 50 dots.
                this.currentHeight += 50;
            }
        } else {
            this.currentHeight += 50;
        }
        ByteUtil.addByteArray2List(this.formatList, TSCCommand.addBarCode(content, x,y,this.tsConfig.getBarCodeType(),barHeight,direction,showCode));
    }

    /**
     * Places a QR code at currentHeight by default; one value is a height that advances
     * currentHeight by that value + 10, and two or three values set x,y without advancing.
     */
    private void formatQRCode(String erayCommand, String content) {
        String xy = this.getParams(erayCommand);
        int x = this.xOffset;
        int y = this.currentHeight;
        if (!TextUtils.isEmpty(xy.trim())) {
            String[] split = xy.split(",");
            if (split.length == 1) {
                int h = Integer.parseInt(split[0].trim());
                this.currentHeight += h + 10;
            } else if (split.length == 2) {
                x = Integer.parseInt(split[0].trim());
                y = Integer.parseInt(split[1].trim());
            } else if (split.length == 3) {
                x = Integer.parseInt(split[0].trim());
                y = Integer.parseInt(split[1].trim());
                int width=Integer.parseInt(split[2].trim());
            } else {
                this.currentHeight += 50;
            }
        } else {
            this.currentHeight += 50;
        }
        ByteUtil.addByteArray2List(this.formatList, TSCCommand.addQRCode(content, x, y, 0));
    }

    /**
     * Checked in order 2X, 3X, 4X, so a command containing several markers takes the first match.
     */
    private String resolveFontSizeAttribute(String erayCommand) {
        String fontSize;
        if (erayCommand.contains("2X")) {
            fontSize = "2X";
        } else if (erayCommand.contains("3X")) {
            fontSize = "3X";
        } else if (erayCommand.contains("4X")) {
            fontSize = "4X";
        } else {
            fontSize = "1X";
        }
        return fontSize;
    }

    private String resolveFontBoldAttribute(String erayCommand) {
        String bold;
        if (erayCommand.contains("#B")) {
            bold = "#B";
        } else { bold = ""; }
        return bold;
    }

    /**
     * _C wins over _R; without either the style is left-aligned.
     */
    private String resolveAlignStyleAttribute(String erayCommand) {
        String alignStyle;
        if (erayCommand.contains("_C")) {
            alignStyle = "_C";
        } else if (erayCommand.contains("_R")) {
            alignStyle = "_R";
        } else {
            alignStyle = "_L";
        }
        return alignStyle;
    }
    private void setBold(String bold) {
        if (bold.equals("#B")){
            ByteUtil.addByteArray2List(this.formatList, ESCCommand.FONT_BOLD);
        }else {
            ByteUtil.addByteArray2List(this.formatList, ESCCommand.FONT_NO_BOLD);
        }

    }
    /**
     * Returns 0 for left alignment or when the text is too wide; callers treat 0 as "keep the
     * default x".
     */
    private int setAlign(String content, String alinment) {
        int align = 0;
        if (alinment.equals("_C")) {
            align = this.GetCenter(this.paperWidth, content);
        } else if (alinment.equals("_R")) {
            align = this.GetRight(this.paperWidth, content);
        }
        return align;
    }

    /**
     * A 35 mm width is handled as 30 mm. The paper width × 8 minus 12 per encoded byte of text
     * gives the free space, which is halved. For 40 mm and text that encodes to 10 bytes: 320 −
     * 120 = 200, giving 100.
     */
    private int GetCenter(int paperType, String text) {
        if (paperType == 35) {
            paperType = 30;
        }
        int offset = paperType * 8 - TSCCommand.string2ByteArray(text).length * 12;
        if (offset > 0) {
            offset /= 2;
        } else {
            offset = 0;
        }

        return offset;
    }

    /**
     * Same arithmetic as GetCenter, minus a further 16 and not halved: 40 mm with 10 bytes gives
     * 320 − 120 − 16 = 184; a result ≤ 0 becomes 0.
     */
    private int GetRight(int paperType, String text) {
        int offset = paperType * 8 - TSCCommand.string2ByteArray(text).length * 12 - 16;
        if (offset <= 0) {
            offset = 0;
        }

        return offset;
    }
}
