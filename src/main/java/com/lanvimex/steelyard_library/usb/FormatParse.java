/*
 * Turns a list of template lines into one printer byte stream. Each line is split on "^|" into
 * columns. A single column is dispatched by its attribute tags to plain text, a filled line, a
 * padded line, a barcode, an image, a QR code, a paper cut or a beep. Several columns are laid out
 * by width ratio against a character count taken from the paper width. Every helper appends to
 * formatList, and lastFontSize, lastAlignStyle and lastBold cache the style last emitted, so
 * setFontSize, setBold and setAlign only write a command when the style changes. Widths are
 * counted in GB2312 bytes, so a Chinese character takes two columns.
 */
package com.lanvimex.steelyard_library.usb;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.lanvimex.steelyard_library.utils.ByteUtil;
import com.lanvimex.steelyard_library.utils.ESCCommand;
import com.lanvimex.steelyard_library.utils.QRCodeUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Concrete parser for BaseFormatParse; format is the public entry point, and every other method
 * shown is a private helper that appends to formatList.
 */
public class FormatParse extends BaseFormatParse
{
    /**
     * Compared in getCharsCount and printMoreColumnLine, where only 80 selects 48 characters per
     * line and any other value gives 32.
     */
    private int paperWidth;

    /**
     * Byte buffer for the job being built; it is cleared at the start of each format call and
     * turned into an array at the end, so bytes from one call do not carry into the next.
     */
    private LinkedList<Byte> formatList;

    /**
     * Padding and column-separator byte, appended directly as a byte without going through text
     * encoding.
     */
    private final static char SPACE = ' ';

    public FormatParse(int paperWidth)
    {
        this.paperWidth = paperWidth;
        formatList = new LinkedList<>();
    }

    /**
     * Restored into the cache at the start of format and used by addText(String) for untagged
     * text; "1X" maps to the single-size font command.
     */
    private String defaultFontSize = "1X";

    /**
     * Last font size written into formatList; setFontSize compares against it, so it must always
     * mirror what was last sent or a needed command will be skipped.
     */
    private String lastFontSize = "1X";

    private String defaultAlignStyle = "_L";

    /**
     * Last alignment written, kept in step by setAlign and overwritten by addBarCode.
     */
    private String lastAlignStyle = "_L";

    private String defalutBold = "";

    /**
     * Last bold setting written, "#B" or ""; compared in setBold.
     */
    private String lastBold = "";


    @Override
    public byte[] format(List<String> list)
    {
        // Clearing the buffer and resetting the caches before INIT means a style cached by an
        // earlier job cannot suppress a command in this one.
        formatList.clear();
        lastFontSize = defaultFontSize;
        lastAlignStyle = defaultAlignStyle;
        lastBold = defalutBold;
        ByteUtil.addByteArray2List(formatList, ESCCommand.INIT);
        // A null or empty list still yields INIT followed by the two trailing empty lines.
        if (null != list && !list.isEmpty())
        {
            for (String line : list)
            {
                if (!TextUtils.isEmpty(line))
                {
                    // 按照^|拆开
                    String[] lineArray = split(line);
                    // lineArray can have length 0: String.split drops trailing empty strings, so a
                    // line of only separators such as "^|^|" yields an empty array.
                    resolveLine(lineArray);
                }
                else
                {
                    // 空
                    ByteUtil.addByteArray2List(formatList, ESCCommand.PRINT_AND_NEXT_LINE);
                }
            }
        }
        // Two blank lines follow the last template line.
        ByteUtil.addByteArray2List(formatList, ESCCommand.addEmptyLine(2));
        return ByteUtil.list2ByteArray(formatList);
    }

    /**
     * 切分{@param content}按照 ^|
     * 返回切割后的数组
     *
     * @param content String
     * @return String[]
     */
    private String[] split(String content)
    {
        // Both characters are escaped because ^ and | are regex metacharacters; "A^|B^|C" gives
        // ["A","B","C"].
        return content.split("\\^\\|");
    }

    /**
     * 解析一行字符串模板
     *
     * @param lineArray string array
     */
    private void resolveLine(String[] lineArray)
    {
        // Several pieces go to column layout, no pieces print a blank line in the default style,
        // and one piece is a single-column line.
        if (lineArray.length > 1)
        {
            // 多列
            resolveMoreColumn(lineArray);
        }
        else if (lineArray.length == 0)
        {
            // 全部为空列
            addText("");
        }
        else
        {
            // 单列
            resolveTypeSingle(lineArray[0]);
        }
    }

    /**
     * 处理多列的一行字符串
     *
     * @param lineArray string array, 分割行获得的列集合
     */
    private void resolveMoreColumn(String[] lineArray)
    {
        // Only alignment, bold, size and width ratio are read from each column's attribute; tags
        // such as ^FL, ^BC or ^QRC are not acted on inside columns.
        List<TextPrintFormat> list = new ArrayList<>();
        for (String column : lineArray)
        {
            TextPrintFormat textPrintFormat = new TextPrintFormat();
            String attribute = getAttribute(column);
            String content = getContent(column);
            textPrintFormat.setAlignStyle(resolveAlignStyleAttribute(attribute));
            textPrintFormat.setIsBold(resolveFontBoldAttribute(attribute));
            textPrintFormat.setFontSize(resolveFontSizeAttribute(attribute));
            // A missing ratio comes back as 0; printMoreColumnLine uses the first column's ratio
            // to choose between fixed-width and plain concatenated layout.
            textPrintFormat.setWidthRatio(resolveWidthRatio(attribute));
            textPrintFormat.setContent(content);
            list.add(textPrintFormat);
        }

        printMoreColumnLine(list);
    }

    /**
     * 处理单列的一行字符串
     *
     * @param column string, 一列的字符串
     */
    private void resolveTypeSingle(String column)
    {
        String attribute = getAttribute(column);
        String content = getContent(column);

        // Untagged content prints with the default size, weight and alignment, which may emit
        // commands switching back from the previous line's style.
        if (TextUtils.isEmpty(attribute))
        {
            // 如果是属性为空，则为普通字符打印
            addText(content);
        }
        else
        {
            resolvePrintTypeSingle(attribute, content);
        }
    }

    /**
     * @param attribute string with attribute, eg.^REP=-^FS_L
     * @param content   string content
     */
    private void resolvePrintTypeSingle(String attribute, String content)
    {
        String fontStyle = resolveFontSizeAttribute(attribute);
        String isBold = resolveFontBoldAttribute(attribute);
        String alignStyle = resolveAlignStyleAttribute(attribute);

        // Tags are tested by substring in this fixed order and the first match wins, so an
        // attribute with both ^FL and ^REP prints as a full line; an attribute with no recognised
        // tag falls through to styled text.
        if (attribute.contains("^FL"))
        {
            printFullLine(content, fontStyle, isBold, alignStyle);
        }
        else if (attribute.contains("^REP"))
        {
            printReplacePatch(attribute, content, fontStyle, isBold, alignStyle);
        }
        else if (attribute.contains("^BC"))
        {
            resolveBarCodeAttribute(content, attribute, alignStyle);
        }
        else if (attribute.contains("^I"))
        {
            resolveImageAttribute(content, attribute, alignStyle);
        }
        else if (attribute.contains("^CP"))
        {
            // Cut and beep lines emit only their command; the content is not printed.
            ByteUtil.addByteArray2List(formatList, ESCCommand.CUT_PAPER);
        }
        else if (attribute.contains("^BEEP"))
        {
            ByteUtil.addByteArray2List(formatList, ESCCommand.BEEP);
        }
        else if (attribute.contains("^QRC"))
        {
            resolveQRCodeAttribute(content, attribute, alignStyle);
        }
        else
        {
            addText(content, fontStyle, isBold, alignStyle);
        }
    }

    // -------------------------------------------------------------------------------------------------------

    /**
     * @param attribute string with attribute
     * @return font size, eg."2X","3X","4X" default "1X".
     * @description 匹配属性内容中的字体大小的设置
     */
    private String resolveFontSizeAttribute(String attribute)
    {
        String fontSize;
        // Substrings are tested in the order 2X, 3X, 4X, so when several appear the earliest in
        // that order wins; anything else gives "1X".
        if (attribute.contains("2X"))
        {
            fontSize = "2X";
        }
        else if (attribute.contains("3X"))
        {
            fontSize = "3X";
        }
        else if (attribute.contains("4X"))
        {
            fontSize = "4X";
        }
        else
        {
            fontSize = "1X";
        }
        return fontSize;
    }

    /**
     * @param attribute string with attribute.
     * @return String, font bold style, "#B" means bold, default "".
     * @description 解析属性中粗体字的设置
     */
    private String resolveFontBoldAttribute(String attribute)
    {
        String fontBold;
        // "#B" anywhere in the attribute marks bold; "" stands for normal weight and is what
        // setBold compares against.
        if (attribute.contains("#B"))
        {
            fontBold = "#B";
        }
        else
        {
            fontBold = "";
        }
        return fontBold;
    }

    /**
     * @param attribute string with attribute
     * @return int ,width ratio， default 0.
     * @description 提取属性中宽度比例的参数
     */
    private int resolveWidthRatio(String attribute)
    {
        int widthRatio = 0;
        try
        {
            // Any exception while reading or parsing the parameter, such as a non-numeric value,
            // is caught and leaves the ratio at 0.
            String params = getParams(attribute);
            if (!TextUtils.isEmpty(params.trim()))
            {
                params = params.trim();
                widthRatio = Integer.valueOf(params);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return widthRatio;
    }

    /**
     * @param attribute string with attribute
     * @return String ,align style, "_C" center, "_R" right, default "_L" left align.
     * @description C:center R:right L:left
     */
    private String resolveAlignStyleAttribute(String attribute)
    {
        String alignStyle;
        // "_C" is checked before "_R", so an attribute containing both is centred.
        if (attribute.contains("_C"))
        {
            alignStyle = "_C";
        }
        else if (attribute.contains("_R"))
        {
            alignStyle = "_R";
        }
        else
        {
            alignStyle = "_L";
        }
        return alignStyle;
    }

    // ---------------------条码的处理-------------------------------------------------

    /**
     * @param content
     * @param attribute
     * @param alignStyle ，对齐方式
     * @description 解析条形码属性的属性 ，检查属性设置中是否有高度等设置，进行处理高度
     */
    private void resolveBarCodeAttribute(String content, String attribute, String alignStyle)
    {
        // Height 0 goes to ESCCommand.printBarCode when no usable height is given.
        int height = 0;
        // 判断是否有其他属性
        try
        {
            String params = getParams(attribute);
            if (!TextUtils.isEmpty(params.trim()))
            {
                // "2,80" uses only the second value, 80; a single value is the height itself, and
                // three or more values leave 0.
                String[] split = params.split(",");
                if (split.length == 2)
                {
                    // 宽度,高度：只取高度
                    height = Integer.valueOf(split[1].trim());
                }
                else if (split.length == 1)
                {
                    height = Integer.valueOf(split[0].trim());
                }
            }
        }
        catch (Exception e)
        {
            Log.e("PrintTag", "Exception", e);
        }
        addBarCode(content, height, alignStyle);
    }

    // -----------------------图片的处理-----------------------------------------------

    /**
     * @param content
     * @param attribute
     * @param alignStyle 对齐方式
     * @description 解析图片属性 。检查属性设置中是否有宽度高度设置，进行处理
     */
    private void resolveImageAttribute(String content, String attribute, String alignStyle)
    {
        // 默认宽高
        int width = 0;
        // Both stay 0 when no size is given and are passed to ESCCommand.printImage that way.
        int height = 0;
        // 判断是否有其他属性
        try
        {
            String params = getParams(attribute);
            if (!TextUtils.isEmpty(params.trim()))
            {
                // "w,h" sets both and a single value gives a square, so "200" means 200 by 200; if
                // the second value fails to parse, the width stays set and the height stays 0.
                String[] split = params.split(",");
                if (split.length == 2)
                {
                    // 宽度,高度
                    width = Integer.parseInt(split[0].trim());
                    height = Integer.parseInt(split[1].trim());
                }
                else if (split.length == 1)
                {
                    width = Integer.parseInt(split[0].trim());
                    height = width;
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        addImage(content, alignStyle, width, height);
    }

    // --------------------------------------二维码-----------------------------------------------

    /**
     * @description 处理二维码标签的属性。判断是否需要宽度、高度的数值进行设置，提取。
     */
    private void resolveQRCodeAttribute(String content, String attribute, String alignStyle)
    {
        // 250 by 250 is kept when no parameter is given or parsing fails before an assignment.
        int width = 250;
        int height = 250;
        // 判断是否有其他属性
        try
        {
            String params = getParams(attribute);
            if (!TextUtils.isEmpty(params.trim()))
            {
                // 处理宽度与高度，默认250,250
                String[] split = params.split(",");
                if (split.length == 2)
                {
                    // 宽 高
                    width = Integer.parseInt(split[0].trim());
                    height = Integer.parseInt(split[1].trim());
                }
                else if (split.length == 1)
                {
                    width = Integer.parseInt(split[0].trim());
                    height = width;
                }
            }
        }
        catch (Exception e)
        {
            Log.e("PrintTag", "Exception=", e);
        }
        // The encoded text comes from getQRCodeContent(attribute), not from the content argument.
        addQRCode(getQRCodeContent(attribute), alignStyle, width, height);
    }

    private void addQRCode(String content, String alignStyle, int width, int height)
    {
        // Alignment is emitted before the bitmap so it applies to the image; the size and bold
        // caches are not touched.
        setAlign(alignStyle);
        // 获取二维码位图
        Bitmap bmp = QRCodeUtils.createQRImage(content, width, height);
        // 打印二维码
        ByteUtil.addByteArray2List(formatList, ESCCommand.printBitmap(bmp, width, height));
    }

    // ----------------------------------------------------------------------------------

    private void addText(String text)
    {
        // Uses the default size, weight and alignment, not the last ones, so the line resets any
        // style left by earlier lines.
        addText(text, defaultFontSize, defalutBold, defaultAlignStyle);
    }

    private void addText(String text, String fontSize, String fontStyle, String alignStyle)
    {
        // Null becomes empty, so the line still ends with a line feed.
        if (TextUtils.isEmpty(text))
        {
            text = "";
        }

        byte[] content = null;
        try
        {
            // Encoding comes first, so if GB2312 is unavailable nothing is added for this line,
            // not even the style commands.
            content = text.getBytes("GB2312");
            // Size, bold and alignment are emitted before the text bytes so they apply to it;
            // unchanged values emit nothing.
            setFontSize(fontSize);
            setBold(fontStyle);
            setAlign(alignStyle);
            ByteUtil.addByteArray2List(formatList, content);
            // 换行
            ByteUtil.addByteArray2List(formatList, ESCCommand.PRINT_AND_NEXT_LINE);

        }
        catch (UnsupportedEncodingException e)
        {
            Log.e("PrintTag", "UnsupportedEncodingException=", e);
        }
    }

    /**
     * 多列内容时使用的字符有可能是汉字，因此需要用此方法来编译成GB2312的字节组，避免多加空格的情况。
     * byte.length进行计算的中文1个byte占两位
     *
     * @param text
     */
    private void addText4MoreColumn(String text)
    {
        if (TextUtils.isEmpty(text))
        {
            text = "";
        }

        byte[] content;
        try
        {
            // No line feed is added; the column caller ends the row itself.
            content = text.getBytes("GB2312");
            addText4MoreColumn(content);

        }
        catch (UnsupportedEncodingException e)
        {
            Log.e("PrintTag", "UnsupportedEncodingException=", e);
        }
    }

    /**
     * 多列内容加一个byte组。
     *
     * @param content
     */
    private void addText4MoreColumn(byte[] content)
    {
        // A null array is ignored.
        if (null != content)
        {
            ByteUtil.addByteArray2List(formatList, content);
        }
    }

    private void addImage(String url, String alignStyle, int width, int height)
    {
        setAlign(alignStyle);
        // Image bytes are appended exactly as ESCCommand.printImage returns them.
        byte[] imageContent = ESCCommand.printImage(url, width, height);
        ByteUtil.addByteArray2List(formatList, imageContent);
    }

    private void addBarCode(String barCode, int height, String alignStyle)
    {
        if (TextUtils.isEmpty(barCode)) barCode = "";
        byte[] barCodeByteArray = ESCCommand.printBarCode(barCode, height, alignStyle);
        ByteUtil.addByteArray2List(formatList, barCodeByteArray);
        // After the barcode bytes the caches are set to the barcode's alignment and the default
        // size and weight, so later setAlign, setFontSize and setBold calls compare against that
        // state rather than the state before the barcode.
        lastAlignStyle = alignStyle;
        lastFontSize = defaultFontSize;
        lastBold = defalutBold;
    }

    private void setFontSize(String fontSize)
    {
        // Two consecutive "2X" lines emit FONT_SIZE_1W2H once; values other than 2X, 3X and 4X
        // fall to the single-size command.
        if (!Objects.equals(lastFontSize, fontSize))
        {
            lastFontSize = fontSize;
            switch (fontSize)
            {
                case "2X":
                    ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_SIZE_1W2H);
                    break;
                case "3X":
                    ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_SIZE_2W1H);
                    break;
                case "4X":
                    ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_SIZE_2W2H);
                    break;
                default:
                    ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_SIZE_1W1H);
                    break;
            }
        }
    }

    private void setBold(String bold)
    {
        // Any value other than "#B", including "", emits FONT_NO_BOLD when it differs from the
        // cache.
        if (!Objects.equals(lastBold, bold))
        {
            lastBold = bold;
            if (bold.equals("#B"))
            {
                ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_BOLD);
            }
            else
            {
                ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_NO_BOLD);
            }
        }
    }

    private void setAlign(String alignStyle)
    {
        // Values other than "_C" and "_R" emit ALIGN_LEFT when they differ from the cache.
        if (!Objects.equals(lastAlignStyle, alignStyle))
        {
            lastAlignStyle = alignStyle;
            switch (alignStyle)
            {
                case "_C":
                    ByteUtil.addByteArray2List(formatList, ESCCommand.ALIGN_CENTER);
                    break;
                case "_R":
                    ByteUtil.addByteArray2List(formatList, ESCCommand.ALIGN_RIGHT);
                    break;
                default:
                    ByteUtil.addByteArray2List(formatList, ESCCommand.ALIGN_LEFT);
                    break;
            }
        }
    }

    private int getCharsCount(int paperWidth, String fontSize)
    {
        // 字符数量与纸张的宽度有关，80mm纸宽支持48个字符，57mm纸宽支持32个字符
        int count;
        // Paper 80 at "4X" gives 48 / 2 = 24 columns and any other width at "3X" gives 16; "2X"
        // keeps the full count because only 3X and 4X are halved.
        if (80 == paperWidth)
        {
            count = 48;
        }
        else
        {
            count = 32;
        }

        // 如果字体宽度翻倍后，能打印字符的数量减半
        if ("3X".equals(fontSize) || "4X".equals(fontSize))
        {
            count = count / 2;
        }
        return count;
    }


    /**
     * 填充一行
     *
     * @param content
     */
    private void printFullLine(String content, String fontStyle, String isBold, String alignStyle)
    {

        // Empty content becomes one space, which also keeps the modulo below from dividing by
        // zero.
        if (TextUtils.isEmpty(content))
        {
            content = " ";
        }

        int n = 0;
        int count = 0;

        // 字符数量与纸张的宽度有关，80mm纸宽支持48个字符，57mm纸宽支持32个字符
        int charsPerLine = getCharsCount(paperWidth, fontStyle);

        StringBuilder sb = new StringBuilder();
        char[] contentCharArray = content.toCharArray();
        // Content characters repeat cyclically until the line is full, with chars above 128
        // counting two columns; "ab" with 5 columns gives "ababa", and a two-column char with one
        // column left stops the loop, so the line can end one short.
        while (n < charsPerLine)
        {
            char c = contentCharArray[count % contentCharArray.length];
            count++;
            // 如果是汉字，则+2
            n += c > 128 ? 2 : 1;
            if (n <= charsPerLine)
            {
                sb.append(c);
            }
            else
            {
                break;
            }
        }
        addText(sb.toString(), fontStyle, isBold, alignStyle);
    }

    /**
     * 填充替换符的打印
     *
     * @param attribute
     * @param content
     * @param fontStyle
     * @param isBold
     * @param alignStyle
     */
    private void printReplacePatch(String attribute, String content, String fontStyle, String isBold, String alignStyle)
    {
        // 空格替代符，默认空格
        String space = getParams(attribute);

        // An empty fill parameter falls back to a single space, which also keeps the modulo in the
        // fill loops from dividing by zero.
        if (TextUtils.isEmpty(space))
        {
            space = " ";
        }

        int charsPerLine = getCharsCount(paperWidth, fontStyle);

        String formatData;
        if ("_C".equals(alignStyle))
        {
            formatData = alignCenter4ReplacePatch(charsPerLine, content, space);
        }
        else if ("_R".equals(alignStyle))
        {
            formatData = alignRight4ReplacePatch(charsPerLine, content, space);
        }
        else
        {
            formatData = alignLeft4RelacePatch(charsPerLine, content, space);
        }

        // The padding already positions the text, so the line is always sent left-aligned whatever
        // alignStyle was.
        addText(formatData, fontStyle, isBold, "_L");
    }

    /**
     * 替换符的居中对齐处理(前后)
     *
     * @param charsPerLine
     * @param content
     * @param space
     * @return
     */
    private String alignCenter4ReplacePatch(int charsPerLine, String content, String space)
    {
        StringBuilder builder = new StringBuilder();
        try
        {
            // 获取中英文字符串长度
            int length = content.getBytes("GB2312").length;

            // Length is the GB2312 byte count, so a Chinese char counts two columns; content as
            // wide as the line or wider is returned unpadded.
            if (length < charsPerLine)
            {
                int n = 0;
                int count = 0;
                // With 32 columns, content "TOTAL" (5 bytes) and fill "-": (32 - 5) / 2 = 13,
                // giving 13 dashes, TOTAL and 13 dashes, 31 columns in all, because the odd
                // remainder is dropped.
                int fillLength = (charsPerLine - length) / 2;

                StringBuilder sb = new StringBuilder();
                char[] spaceCharArray = space.toCharArray();
                while (n < fillLength)
                {
                    char c = spaceCharArray[count % spaceCharArray.length];
                    count++;
                    n += c > 128 ? 2 : 1;
                    if (n <= fillLength)
                    {
                        sb.append(c);
                    }
                    else
                    {
                        break;
                    }
                }
                // The same fill is placed on both sides, so centring is exact only when the
                // remainder is even.
                builder.append(sb).append(content).append(sb);
            }
            else
            {
                builder.append(content);
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            // On encoding failure the content is returned without padding.
            builder.append(content);
        }
        return builder.toString();
    }

    /**
     * 替换符的居右对齐处理(前)
     */
    private String alignRight4ReplacePatch(int charsPerLine, String content, String space)
    {
        StringBuilder builder = new StringBuilder();
        try
        {
            // 获取中英文字符串长度
            int length = content.getBytes("GB2312").length;

            if (length < charsPerLine)
            {
                int n = 0;
                int count = 0;
                // With 32 columns and 5-byte content, 27 fill columns go before the text.
                int fillLength = charsPerLine - length;

                char[] spaceCharArray = space.toCharArray();
                while (n < fillLength)
                {
                    char c = spaceCharArray[count % spaceCharArray.length];
                    count++;
                    n += c > 128 ? 2 : 1;
                    if (n <= fillLength)
                    {
                        builder.append(c);
                    }
                    else
                    {
                        break;
                    }
                }
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Content follows the fill; if encoding failed, the builder is empty and only the content
        // is returned.
        return builder.append(content).toString();
    }

    /**
     * 替换符的居左对齐处理(后)
     */
    private String alignLeft4RelacePatch(int charPerLine, String content, String space)
    {
        StringBuilder builder = new StringBuilder();
        // Content goes in first so the fill trails it; an encoding failure therefore returns the
        // content alone.
        builder.append(content);

        // 获取中英文字符串长度
        try
        {
            int length = content.getBytes("GB2312").length;

            if (length < charPerLine)
            {
                int n = 0;
                int count = 0;
                // 用空格填充
                int fillLength = charPerLine - length;

                char[] spaceCharArray = space.toCharArray();

                while (n < fillLength)
                {
                    char c = spaceCharArray[count % spaceCharArray.length];
                    count++;
                    n += c > 128 ? 2 : 1;
                    if (n <= fillLength)
                    {

                        builder.append(c);
                    }
                    else
                    {
                        break;
                    }
                }
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return builder.toString();
    }

    // ---------------------------------多列功能--------------------------------------------

    private void printMoreColumnLine(List<TextPrintFormat> textPrintFormats)
    {
        if (null == textPrintFormats || textPrintFormats.isEmpty()) return;
        // The layout mode is chosen from the first column alone: a ratio there switches on
        // fixed-width layout, otherwise the columns are simply concatenated.
        if (textPrintFormats.get(0).getWidthRatio() > 0)
        {
            // 列宽有设置
            int totalRatio = 0;

            for (int i = 0; i < textPrintFormats.size(); i++)
            {
                // Columns without a ratio get 20, so ratios 50,0 become 50,20 with a total of 70.
                if (textPrintFormats.get(i).getWidthRatio() == 0)
                {
                    // 避免有的未设置
                    textPrintFormats.get(i).setWidthRatio(20);
                }
                totalRatio += textPrintFormats.get(i).getWidthRatio();
            }

            // Left alignment is used because padding positions each column.
            setAlign("_L");

            // 字符数量与纸张的宽度有关，80mm纸宽支持48个字符，57mm纸宽支持32个字符
            int charsPerLine;
            if (80 == paperWidth)
            {
                charsPerLine = 48;
            }
            else
            {
                charsPerLine = 32;
            }

            // One separator space sits between adjacent columns, so size - 1 columns are reserved;
            // three columns on 32 leave 30.
            int printableWidth = charsPerLine - textPrintFormats.size() + 1;
            int n = 0;

            // 重置列宽为实际打印内容列宽
            for (int i = textPrintFormats.size() - 1; i >= 0; i--)
            {
                if (i == 0)
                {
                    textPrintFormats.get(0).setWidthRatio(printableWidth - n);
                }
                else
                {
                    // Columns from last to second get their truncated share, and n += float also
                    // truncates the running total; column 0 takes the remainder so the widths sum
                    // to printableWidth. With ratios 50,25,25 and width 30: third 7.5 gives 7
                    // (n=7), second gives 7 (n=14), first 30 - 14 = 16.
                    float realWidth = printableWidth * ((float) textPrintFormats.get(i).getWidthRatio() / totalRatio);
                    n += realWidth;
                    // From here on widthRatio holds a width in character columns, not a ratio.
                    textPrintFormats.get(i).setWidthRatio((int) (realWidth));
                }
            }

            for (int i = 0; i < textPrintFormats.size(); i++)
            {
                TextPrintFormat textPrintFormat = textPrintFormats.get(i);
                byte[] content = null;
                try
                {
                    content = textPrintFormat.getContent().getBytes("GB2312");
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                // A column whose encoding failed is skipped entirely, including its separator.
                if (null == content) continue;

                int printWidth = textPrintFormats.get(i).getWidthRatio();
                String fontSize = textPrintFormat.getFontSize();
                String alignStyle = textPrintFormat.getAlignStyle();
                String bold = textPrintFormat.getIsBold();

                // Content at 3X or 4X counts double width against printWidth.
                int textLength = getContentCountWithFontSize(content, fontSize);

                if (0 == i)
                {
                    makeFirstColumn(content, alignStyle, fontSize, bold, printWidth, textLength, charsPerLine);
                }
                else
                {
                    // 列间隔的空格使用单倍字体大小
                    setFontSize("1X");
                    // The separator is written at single size so it takes exactly one column.
                    formatList.addLast((byte) SPACE);
                    makeOtherColumn(content, alignStyle, fontSize, bold, printWidth, textLength);
                }
            }
        }
        else
        {
            // 以第一列的对齐方式为主
            setAlign(textPrintFormats.get(0).getAlignStyle());
            // No padding is added here; each column follows the previous one with its own size and
            // weight.
            for (TextPrintFormat textPrintFormat : textPrintFormats)
            {
                setFontSize(textPrintFormat.getFontSize());
                setBold(textPrintFormat.getIsBold());
                addText4MoreColumn(textPrintFormat.getContent());
            }
        }
        // One line feed ends the row in both modes.
        ByteUtil.addByteArray2List(formatList, ESCCommand.PRINT_AND_NEXT_LINE);
    }

    private void makeFirstColumn(byte[] content, String alignStyle, String fontSize, String bold, int printWidth, int textLength, int charsPerLine)
    {
        // If the text is longer than its width, for example 20 columns into 16, the first column
        // is printed alone on its own line, and the remaining columns follow on the next line
        // under right alignment.
        if (textLength > printWidth)
        {
            // 实际长度比预设长度大，则单独打印一行后换行，其余列右对齐
            setBold(bold);
            setAlign("_L");
            setFontSize(fontSize);
            addText4MoreColumn(content);
            //换行
            ByteUtil.addByteArray2List(formatList, ESCCommand.PRINT_AND_NEXT_LINE);
            setAlign("_R");
        }
        else
        {
            // Padding fills the rest of the column width; for example, width 16 with 10 columns of
            // text leaves 6.
            addSpace(content, alignStyle, fontSize, bold, printWidth - textLength);
        }
    }

    private void makeOtherColumn(byte[] content, String alignStyle, String fontSize, String bold, int printWidth, int textLength)
    {
        // Overlong text is not truncated; its padding is clamped to zero and it pushes later
        // columns along.
        int space = printWidth - textLength;
        addSpace(content, alignStyle, fontSize, bold, space < 0 ? 0 : space);
    }

    private void addSpace(byte[] content, String alignStyle, String fontSize, String bold, int space)
    {
        LinkedList<Byte> left = new LinkedList<>();
        LinkedList<Byte> right = new LinkedList<>();
        int spaceLeft = 0;
        int spaceRight = 0;
        // "_R" puts all padding before the text and "_C" splits it with the extra space after, so
        // 5 becomes 2 and 3; anything else pads after.
        switch (alignStyle)
        {
            case "_R":
                spaceLeft = space;
                break;
            case "_C":
                spaceLeft = space / 2;
                spaceRight = space - spaceLeft;
                break;
            default:
                spaceRight = space;
                break;
        }
        // Bold is set before the leading padding, so the padding shares the column's weight.
        setBold(bold);
        for (int i = 0; i < spaceLeft; i++)
        {
            left.addLast((byte) SPACE);
        }

        if (!left.isEmpty())
        {
            // Padding is written at single size so each space is one column whatever the content's
            // size.
            setFontSize("1X");
            formatList.addAll(left);
        }

        setFontSize(fontSize);
        addText4MoreColumn(content);

        for (int i = 0; i < spaceRight; i++)
        {
            right.add((byte) SPACE);
        }

        if (right.size() > 0)
        {
            setFontSize("1X");
            formatList.addAll(right);
        }
    }

    private int getContentCountWithFontSize(byte[] content, String fontSize)
    {
        int contentCount;
        // Six bytes at "4X" count 12 columns, while "2X" leaves the count unchanged, matching the
        // halving in getCharsCount.
        if ("3X".equals(fontSize) || "4X".equals(fontSize))
        {
            contentCount = content.length * 2;
        }
        else
        {
            contentCount = content.length;
        }
        return contentCount;
    }
}
