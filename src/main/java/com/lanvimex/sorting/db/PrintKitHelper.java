/*
 * Turns sorting data into label-printer command bytes and sends them through the USB or Bluetooth
 * link inherited from BaseConnect, where connectType 2000 selects usbUtils and any other value
 * selects bluetoothUtils. A single shared PrintKitHelper keeps its own connection flag, which
 * connectStateChanged and disconnect update, and it passes state changes to an optional
 * KitConnectCallback. There are three label paths. Saved field lists from preferences are filled
 * from a PrintParam and drawn top to bottom by toUsbPrintByteData or toBluetoothPrintByteData. A
 * JSON template matched to the customer is turned into positioned elements that
 * toUsbPrintByteDataPC draws, and box labels use the fixed layout in toPrintBoxByteData. Each
 * public print call starts its own thread, so jobs from separate calls can interleave, and labels
 * within one job are spaced by 100 ms sleeps.
 */
package com.lanvimex.sorting.db;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.PrintBoxParam;
import com.lanvimex.sorting.bean.PrintPCLabelInfo;
import com.lanvimex.sorting.bean.PrintParam;
import com.lanvimex.sorting.bean.SortingLabelTemplate;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.NumberUtils;
import com.lanvimex.steelyard_library.ConnectCallback;
import com.lanvimex.steelyard_library.bean.PrintConfig;
import com.lanvimex.steelyard_library.bean.PrintLabelContentInfo;
import com.lanvimex.steelyard_library.bean.PrintLabelPCInfo;
import com.lanvimex.steelyard_library.usb.EscCommand;
import com.lanvimex.steelyard_library.usb.GpUtils;
import com.lanvimex.steelyard_library.usb.LabelCommand;
import com.lanvimex.steelyard_library.utils.QRCodeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Shared print helper whose isConnect answers from the isConnectPrint flag kept here, not from a
 * query to the device.
 */
public class PrintKitHelper extends BaseConnect implements ConnectCallback {

    /**
     * Optional listener; while it is null, state changes still update isConnectPrint but nothing
     * is reported. Setting a new one replaces the old one.
     */
    private KitConnectCallback printCallback;
    /**
     * Last known connection state: set true by states 0 and 2, cleared by states 3 and 4 and by
     * disconnect.
     */
    private boolean isConnectPrint;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile PrintKitHelper instance;

    /**
     * The constructor is public, so instances besides the shared one can be made; each starts with
     * no callback and as disconnected.
     */
    public PrintKitHelper(Context context) {
        super(context);
        printCallback = null;
        isConnectPrint = false;
    }

    /**
     * The first null check skips locking once the instance exists, and the second, inside the
     * lock, stops two threads that both saw null from building two instances. Only the context
     * from the call that creates the instance is used; contexts passed later are ignored.
     */
    public static PrintKitHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PrintKitHelper.class) {
                if (instance == null) {
                    instance = new PrintKitHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns this so the setter can be chained, e.g.
     * getInstance(ctx).setPrintCallback(cb).initPrintConnect().
     */
    public PrintKitHelper setPrintCallback(KitConnectCallback printCallback) {
        this.printCallback = printCallback;
        return this;
    }

    public void initPrintConnect() {
        // A missing or empty "print_address" preference means there is nothing to reconnect to, so
        // the method returns without starting a thread.
        String st = SharePreferenceUtils.getString("print_address");
        if (TextUtils.isEmpty(st)) {
            return;
        }

        // The stored string is split on "0#", and connectPrint reads the pieces positionally as
        // type, address and device mark.
        String[] devices = st.split("0#");
        connectPrint(devices);
    }

    /**
     * Needs at least three entries, with the first parseable as an int; otherwise the worker
     * thread throws before connect is reached. The result arrives later through
     * connectStateChanged, not through this method.
     */
    public void connectPrint(String[] devices) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int type = Integer.parseInt(devices[0]);
                String address = devices[1];
                String deviceMark = devices[2];
                LogUtil.e(type + "-----address=" + address + "-----deviceMark=" + deviceMark);
                // connect runs on the new thread, so the caller is not blocked while the link is
                // set up.
                connect(type, address, deviceMark);
            }
        }).start();
    }

    @Override
    public void disconnect() {
        // The base link is closed first and the flag cleared after; this method sends no
        // connectMsg itself.
        super.disconnect();
        isConnectPrint = false;
    }

    @Override
    public void connectStateChanged(int errorCode, int state) {
        LogUtil.e("打印机连接响应" + state);
        // States 0 and 2 set isConnectPrint, 3 and 4 clear it; a message is reported only while
        // a callback is set.
        if (state == 0 || state == 2) isConnectPrint = true;
        else if (state == 3 || state == 4) isConnectPrint = false;
        // The flag is updated before this check so isConnect stays correct even when no listener
        // is registered.
        if (printCallback == null) {
            return;
        }
        switch (state) {
            // States 0 and 2 report message 0. State 3 reports message 1. State 4 reports 3 for
            // error code 2003 and 2 otherwise. Other states report nothing.
            case 0:
            case 2:
                printCallback.connectMsg(true, 0);
                break;
            case 3:
                printCallback.connectMsg(false, 1);
                break;
            case 4:
                printCallback.connectMsg(false, errorCode == 2003 ? 3 : 2);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isConnect() {
        return isConnectPrint;
    }

    /**
     * Sends one text item at font size 3, which the builders draw at double width and height with
     * a line limit of width/4. The layout comes from the saved "labelSettingJson" like any other
     * print.
     */
    public void testPrint(String test) {
        List<PrintLabelContentInfo> printLabelList = new ArrayList<>();
        PrintLabelContentInfo printLabel = new PrintLabelContentInfo();
        printLabel.setValue(test);
        printLabel.setPrintType("TXT");
        printLabel.setFontSize(3);
        printLabelList.add(printLabel);
        printThread(printLabelList);
    }

    /**
     * The caller's list is sent as given, on a background thread, with no lookup in
     * "labelShowJson" and no values filled in.
     */
    public void testTagPrint(List<PrintLabelContentInfo> printLabel) {
        printThread(printLabel);
    }

    /**
     * Each param is printed getPrintCount times; zero or a negative count prints nothing for it.
     */
    public void printStoring(List<PrintParam> paramList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (PrintParam param : paramList) {
                    for (int i = 0; i < param.getPrintCount(); i++) {
                        // The field list is rebuilt for every copy, so time fields such as
                        // currentDate are taken at the moment each copy is built.
                        print(setPrintKeyValue(param));
                        // Pause between consecutive sends.
                        SystemClock.sleep(100);
                    }
                }
            }
        }).start();
    }

    /**
     * For each param, a template from printPCList that matches the customer produces positioned
     * elements; with no match, the saved field list is used instead.
     */
    public void printStoring(List<PrintParam> paramList, List<PrintPCLabelInfo> printPCList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (PrintParam param : paramList) {
                    List<PrintLabelContentInfo> printLabelList = new ArrayList<>();
                    List<PrintLabelPCInfo> printPCLabelInfoList1 = new ArrayList<>();
                    // Matching rule: a customer-group match records the template but the scan
                    // continues, while a customer-id match records it and stops. Example: list
                    // [A(group g), B(group g), C(customer c)] with group g and customer c picks C;
                    // without C it picks B, the last group match.
                    String fontSetting = null;
                    for (PrintPCLabelInfo printPCLabelInfo : printPCList) {
                        if (param.getCustomerGroupId() != null
                                && printPCLabelInfo.getCustomerGroupIds() != null
                                && printPCLabelInfo.getCustomerGroupIds().contains(param.getCustomerGroupId())) {
                            fontSetting = printPCLabelInfo.getFontSetting();
                        }
                        if (param.getCustomerId() != null
                                && printPCLabelInfo.getCustomerIds() != null
                                && printPCLabelInfo.getCustomerIds().contains(param.getCustomerId())) {
                            fontSetting = printPCLabelInfo.getFontSetting();
                            break;
                        }
                    }

                    // Starts from PrintConfig defaults, which stay in place when the template has
                    // no panels.
                    PrintConfig labelJson = new PrintConfig();
                    if (fontSetting != null) {
                        // Only the first panel of the template is used, and its width, height and
                        // offsets are truncated to int.
                        SortingLabelTemplate sortingLabelTemplate = JsonUtils.jsonToObject(fontSetting, SortingLabelTemplate.class);
                        List<SortingLabelTemplate.PanelsBean> panelsBeans = sortingLabelTemplate.getPanels();
                        if (!panelsBeans.isEmpty()) {
                            SortingLabelTemplate.PanelsBean panelsBean = panelsBeans.get(0);
                            labelJson.setWidth(panelsBean.getWidth().intValue());
                            labelJson.setHeight(panelsBean.getHeight().intValue());
                            labelJson.setLeft(panelsBean.getLeftOffset().intValue());
                            labelJson.setTop(panelsBean.getTopOffset().intValue());
                            List<SortingLabelTemplate.PanelsBean.PrintElementsBean> printElements = panelsBean.getPrintElements();
                            if (!printElements.isEmpty()) {
                                // limitTop counts row units. Before each visible element after the
                                // first, it adds getHeightMultiple of the previous element's font
                                // size, even when that previous element had a hidden title,
                                // provided it had options.
                                int limitTop = 0;
                                for (int i = 0; i < printElements.size(); i++) {
                                    SortingLabelTemplate.PanelsBean.PrintElementsBean printElementsBean = printElements.get(i);
                                    SortingLabelTemplate.PanelsBean.PrintElementsBean.OptionsBean optionsBean = printElementsBean.getOptions();
                                    SortingLabelTemplate.PanelsBean.PrintElementsBean.PrintElementTypeBean printElementTypeBean = printElementsBean.getPrintElementType();
                                    PrintLabelPCInfo printLabelPCInfo = new PrintLabelPCInfo();
                                    // Elements without options, or with hideTitle set, are left
                                    // out of the label entirely.
                                    if (optionsBean != null) {
                                        if (!optionsBean.getHideTitle()) {
                                            printLabelPCInfo.setPrintName(printElementTypeBean.getTitle());
                                            printLabelPCInfo.setPrintType(printElementTypeBean.getType());
                                            // The template font size is doubled and then mapped to
                                            // a printer size. Example: 9 becomes 18, 18/5 = 3, so
                                            // size 3; 12 becomes 24, so size 2.
                                            int fontSize = getFontSize(NumberUtils.multiply(optionsBean.getFontSize(), BigDecimal.valueOf(2)).intValue());
                                            if (i > 0) {
                                                SortingLabelTemplate.PanelsBean.PrintElementsBean printElementsBean2 = printElements.get(i - 1);
                                                SortingLabelTemplate.PanelsBean.PrintElementsBean.OptionsBean optionsBean2 = printElementsBean2.getOptions();
                                                if (optionsBean2 != null) {
                                                    int fontSize2 = getFontSize(NumberUtils.multiply(optionsBean2.getFontSize(), BigDecimal.valueOf(2)).intValue());
                                                    // Example: a previous element of template size 9
                                                    // maps to size 3, which is one row unit, so limitTop
                                                    // goes up by 1.
                                                    limitTop += getHeightMultiple(fontSize2);
                                                }
                                            }
                                            printLabelPCInfo.setFontSize(fontSize);
                                            // Template left is doubled, e.g. 10 becomes 20 dots.
                                            printLabelPCInfo.setLeft(NumberUtils.multiply(optionsBean.getLeft(), BigDecimal.valueOf(2)).intValue());
                                            // top = limitTop × 20 + template top × 2; e.g.
                                            // limitTop 2 and template top 15 give 40 + 30 = 70.
                                            printLabelPCInfo.setTop(NumberUtils.multiply(new BigDecimal(limitTop + ""), new BigDecimal("20")).intValue()
                                                    + NumberUtils.multiply(optionsBean.getTop(), BigDecimal.valueOf(2)).intValue());
                                            // Without a bound field, the element type serves as
                                            // the code. getPrintValue returns "" for any code it
                                            // does not know.
                                            String labelCode = TextUtils.isEmpty(optionsBean.getField()) ? printLabelPCInfo.getPrintType() : optionsBean.getField();
                                            printLabelPCInfo.setLabelCode(labelCode);
                                            printLabelPCInfo.setValue(getPrintValue(labelCode, param));
                                            // A title set in the options replaces the element-type
                                            // title chosen above.
                                            if (!TextUtils.isEmpty(optionsBean.getTitle())) {
                                                printLabelPCInfo.setPrintName(optionsBean.getTitle());
                                            }
                                            printPCLabelInfoList1.add(printLabelPCInfo);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Fallback path; this list being non-empty is what sends copies through
                        // print below.
                        printLabelList = setPrintKeyValue(param);
                    }

                    // For each copy, a non-empty printLabelList goes to print, and otherwise
                    // printPC is used with the template elements.
                    for (int i = 0; i < param.getPrintCount(); i++) {
                        if(!printLabelList.isEmpty()){
                            LogUtil.objToString(printLabelList);
                            print(printLabelList);
                        }else{
                            // Sorting by top puts the text elements in vertical order before
                            // toUsbPrintByteDataPC adds its running y to them. The sort is stable,
                            // so elements with equal tops keep their template order.
                            printPCLabelInfoList1 = printPCLabelInfoList1.stream().sorted(Comparator.comparing(p -> p.getTop())).collect(Collectors.toList());
                            LogUtil.objToString(printPCLabelInfoList1);
                            printPC(labelJson,printPCLabelInfoList1);
                        }
                        // Pause between copies and between params.
                        SystemClock.sleep(100);
                    }
                }
            }
        }).start();
    }

    /**
     * All boxes go in one thread, and a single "print_success" event is posted at the end. status
     * holds only the result of the last box, and an empty list posts false because status stays 0.
     */
    public void printBoxTag(String sortingName, String sortingNum, String deliveryDate, List<PrintBoxParam> param) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess;
                int status = 0;
                for (PrintBoxParam printBoxParam : param) {
                    // Each box gets its own command block, and with it its own label.
                    byte[] data = toPrintBoxByteData(sortingName, sortingNum, deliveryDate, printBoxParam);
                    // connectType 2000 writes through usbUtils; any other value goes through
                    // bluetoothUtils.
                    if (connectType == 2000) {
                        status = usbUtils.writeDataImmediately(data);
                    } else {
                        status = bluetoothUtils.print(data);
                    }
                    SystemClock.sleep(100);
                }
                isSuccess = status == 1;
                LiveEventBus.get("print_success").post(isSuccess);
            }
        }).start();
    }

    /**
     * Fire and forget: the outcome is only logged inside print.
     */
    private void printThread(List<PrintLabelContentInfo> printLabelList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                print(printLabelList);
            }
        }).start();
    }

    /**
     * The language preference "zh_Hant" selects the traditional font with the BIG5 charset; any
     * other value, including null, selects the simplified font and a null charset. Status 1 counts
     * as success, and the result is only logged.
     */
    private void print(List<PrintLabelContentInfo> printLabelList) {
        boolean isSuccess;
        int status;
        String language = SharePreferenceUtils.getString("language");
        boolean traditionalChinese = language != null && language.equals("zh_Hant");

        if (connectType == 2000) {
            status = usbUtils.writeDataImmediately(toUsbPrintByteData(traditionalChinese, printLabelList));
        } else {
            status = bluetoothUtils.printV2(toBluetoothPrintByteData(traditionalChinese, printLabelList));
        }
        isSuccess = status == 1;
        LogUtil.e("print_success=" + isSuccess);
    }

    /**
     * Same send logic as print, but the layout comes from the template's PrintConfig and not from
     * preferences.
     */
    private void printPC(PrintConfig labelJson,List<PrintLabelPCInfo> printPCLabelInfoList) {
        boolean isSuccess;
        int status;
        String language = SharePreferenceUtils.getString("language");
        boolean traditionalChinese = language != null && language.equals("zh_Hant");

        if (connectType == 2000) {
            status = usbUtils.writeDataImmediately(toUsbPrintByteDataPC(traditionalChinese,labelJson, printPCLabelInfoList));
        } else {
            status = bluetoothUtils.printV2(toUsbPrintByteDataPC(traditionalChinese,labelJson, printPCLabelInfoList));
        }
        isSuccess = status == 1;
        LogUtil.e("print_success=" + isSuccess);
    }

    /**
     * Reads the layout from "labelSettingJson" on every call, falling back to PrintConfig defaults
     * when it is missing. It then draws the items top to bottom from y = top, at x = left + 10,
     * and each item type advances y by its own height.
     */
    private byte[] toUsbPrintByteData(boolean traditionalChinese, List<PrintLabelContentInfo> printLabelList) {
        LabelCommand.FONTTYPE fonttype = traditionalChinese ? LabelCommand.FONTTYPE.TRADITIONAL_CHINESE : LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE;
        String charsetName = traditionalChinese ? "BIG5" : null;

        PrintConfig labelJson = new PrintConfig();
        String labelSetting = SharePreferenceUtils.getString("labelSettingJson");
        if (labelSetting != null) {
            labelJson = JsonUtils.jsonToObject(labelSetting, PrintConfig.class);
        }

        LabelCommand tsc = new LabelCommand();
        tsc.addUserCommand("\r\n");
        // 设置标签尺寸
        tsc.addSize(labelJson.getWidth(), labelJson.getHeight());
        // 设置标签间隙
        tsc.addGap(3);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 设置打印速度
        tsc.addSpeed(LabelCommand.SPEED.SPEED1DIV5);
        // 设置打印浓度
        if (labelJson.isBold()) {
            tsc.addDensity(LabelCommand.DENSITY.DNESITY15);
        } else {
            tsc.addDensity(LabelCommand.DENSITY.DNESITY5);
        }
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();

        // x stays fixed for the whole label; y is the running cursor shared by all items.
        int x = labelJson.getLeft() + 10;
        int y = labelJson.getTop();
        int widthActual = labelJson.getWidth();
        for (int i = 0; i < printLabelList.size(); i++) {
            PrintLabelContentInfo info = printLabelList.get(i);
            // maxLength is the number of characters allowed before a value-only line wraps.
            // Example, width 60: size 3 gives 15, size 2 gives 10, size 1 gives 6, and any other
            // size gives 20 at single width and height.
            int maxLength = widthActual / 3;
            LabelCommand.FONTMUL widthOption = LabelCommand.FONTMUL.MUL_1;
            LabelCommand.FONTMUL heightOption = LabelCommand.FONTMUL.MUL_1;
            if (info.getFontSize() == 4) {
                heightOption = LabelCommand.FONTMUL.MUL_2;
            } else if (info.getFontSize() == 3) {
                widthOption = LabelCommand.FONTMUL.MUL_2;
                heightOption = LabelCommand.FONTMUL.MUL_2;
                maxLength = widthActual / 4;
            } else if (info.getFontSize() == 2) {
                widthOption = LabelCommand.FONTMUL.MUL_2;
                heightOption = LabelCommand.FONTMUL.MUL_3;
                maxLength = widthActual / 2 / 3;
            } else if (info.getFontSize() == 1) {
                widthOption = LabelCommand.FONTMUL.MUL_3;
                heightOption = LabelCommand.FONTMUL.MUL_3;
                maxLength = widthActual / 10;
            }

            int max;
            switch (info.getPrintType()) {
                case "BARCODE":
                    // Bar height is max × 10 + 8 with max = max(width/10, 5); width 60 gives max
                    // 6, height 68, and y advances by 92.
                    max = Math.max(widthActual / 10, 5);
                    tsc.add1DBarcode(x + 10, y, LabelCommand.BARCODETYPE.CODE128M, max * 10 + 8, LabelCommand.READABLE.EANBLE, LabelCommand.ROTATION.ROTATION_0, info.getValue());
                    y += max * 10 + 32;
                    break;
                case "QRCODE":
                    if (!TextUtils.isEmpty(info.getPrintName())) {
                        // The caption sits 40 dots below the cursor at single size. The QR is
                        // placed at x = max + 120, which does not depend on the left offset.
                        tsc.addText(x, y + 40, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, info.getPrintName() + ":", charsetName);
                    }
                    max = Math.max(widthActual / 10, 5);
                    tsc.addQRCode(max + 120, y, LabelCommand.EEC.LEVEL_L, max, LabelCommand.ROTATION.ROTATION_0, info.getValue());
                    // Example: width 60 gives max 6, so y advances by 80 + 10 = 90; any width
                    // below 60 advances by 80.
                    y += 80 + (max - 5) * 10;
                    break;
                case "BITMAP":
                    // The value is rendered as a QR bitmap. If none is produced, nothing is drawn
                    // but y still moves by 80, so the following lines keep their place.
                    Bitmap bitmapQrCode = QRCodeUtils.syncQRCodeBitmap(info.getValue());
                    if (bitmapQrCode != null) {
                        tsc.addBitmap(x, y, LabelCommand.BITMAP_MODE.OVERWRITE, 100, bitmapQrCode);
                    }
                    y += 80;
                    break;
                default:
                    // A null label code, or a code listed in isNeedPrintName, prints the value
                    // alone; otherwise the line is "name:value", or just the name when the value
                    // is empty.
                    boolean isNeedPrintName = info.getLabelCode() == null || isNeedPrintName(info.getLabelCode());
                    String valueStr = TextUtils.isEmpty(info.getValue()) ? "" : ":" + info.getValue();
                    String printLine = isNeedPrintName ? info.getValue() : info.getPrintName() + valueStr;
                    Log.e("print_line", "商品换行打印=----" + maxLength + "----" + printLine);
                    // An empty line draws nothing and does not move y.
                    if (TextUtils.isEmpty(printLine)) {
                        break;
                    }
                    // Only value-only lines wrap, and only once; names with values never split.
                    // Example: maxLength 15 and 20 characters give 15 characters, then 5 on the
                    // next line. A remainder longer than maxLength is still drawn whole.
                    if (printLine.length() > maxLength && isNeedPrintName) {
                        String substring = printLine.substring(0, maxLength);
                        String substring1 = printLine.substring(maxLength);
                        tsc.addText(x, y, fonttype, LabelCommand.ROTATION.ROTATION_0, widthOption, heightOption, substring, charsetName);
                        // A wrapped line advances y twice: once between its halves and once after.
                        y = getPrintY(y, info.getFontSize(), labelJson.getSpaceSize());
                        tsc.addText(x, y, fonttype, LabelCommand.ROTATION.ROTATION_0, widthOption, heightOption, substring1, charsetName);
                    } else {
                        tsc.addText(x, y, fonttype, LabelCommand.ROTATION.ROTATION_0, widthOption, heightOption, printLine, charsetName);
                    }
                    y = getPrintY(y, info.getFontSize(), labelJson.getSpaceSize());
                    break;
            }
        }
        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // These bytes are what print passes to usbUtils.
        return GpUtils.ByteTo_byte(tsc.getCommand());
    }

    /**
     * Same layout as the USB builder, apart from the text case. There a name always gets ":" even
     * with an empty value, and only a null line is skipped, so an empty value-only line still
     * moves y.
     */
    private byte[] toBluetoothPrintByteData(boolean traditionalChinese, List<PrintLabelContentInfo> printLabelList) {
        LabelCommand.FONTTYPE fonttype = traditionalChinese ? LabelCommand.FONTTYPE.TRADITIONAL_CHINESE : LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE;
        String charsetName = traditionalChinese ? "BIG5" : null;
        PrintConfig labelJson = new PrintConfig();
        String labelSetting = SharePreferenceUtils.getString("labelSettingJson");
        if (labelSetting != null) {
            labelJson = JsonUtils.jsonToObject(labelSetting, PrintConfig.class);
        }
        LabelCommand tsc = new LabelCommand();
        tsc.addUserCommand("\r\n");
        // 设置标签尺寸
        tsc.addSize(labelJson.getWidth(), labelJson.getHeight());
        // 设置标签间隙
        tsc.addGap(3);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 设置打印速度
        tsc.addSpeed(LabelCommand.SPEED.SPEED1DIV5);
        // 设置打印浓度
        if (labelJson.isBold()) {
            tsc.addDensity(LabelCommand.DENSITY.DNESITY15);
        } else {
            tsc.addDensity(LabelCommand.DENSITY.DNESITY5);
        }
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();
        int x = labelJson.getLeft() + 10;
        int y = labelJson.getTop();
        int widthActual = labelJson.getWidth();
        for (int i = 0; i < printLabelList.size(); i++) {
            PrintLabelContentInfo info = printLabelList.get(i);
            int maxLength = widthActual / 3;
            LabelCommand.FONTMUL widthOption = LabelCommand.FONTMUL.MUL_1;
            LabelCommand.FONTMUL heightOption = LabelCommand.FONTMUL.MUL_1;
            if (info.getFontSize() == 4) {
                heightOption = LabelCommand.FONTMUL.MUL_2;
            } else if (info.getFontSize() == 3) {
                widthOption = LabelCommand.FONTMUL.MUL_2;
                heightOption = LabelCommand.FONTMUL.MUL_2;
                maxLength = widthActual / 4;
            } else if (info.getFontSize() == 2) {
                widthOption = LabelCommand.FONTMUL.MUL_2;
                heightOption = LabelCommand.FONTMUL.MUL_3;
                maxLength = widthActual / 2 / 3;
            } else if (info.getFontSize() == 1) {
                widthOption = LabelCommand.FONTMUL.MUL_3;
                heightOption = LabelCommand.FONTMUL.MUL_3;
                maxLength = widthActual / 10;
            }
            int max;
            switch (info.getPrintType()) {
                case "BARCODE":
                    max = Math.max(widthActual / 10, 5);
                    tsc.add1DBarcode(x + 10, y, LabelCommand.BARCODETYPE.CODE128M, max * 10 + 8, LabelCommand.READABLE.EANBLE, LabelCommand.ROTATION.ROTATION_0, info.getValue());
                    y += max * 10 + 32;
                    break;
                case "QRCODE":
                    if (!TextUtils.isEmpty(info.getPrintName())) {
                        tsc.addText(x, y + 40, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, info.getPrintName() + ":", charsetName);
                    }
                    max = Math.max(widthActual / 10, 5);
                    tsc.addQRCode(max + 120, y, LabelCommand.EEC.LEVEL_L, max, LabelCommand.ROTATION.ROTATION_0, info.getValue());
                    y += 80 + (max - 5) * 10;
                    break;
                case "BITMAP":
                    Bitmap bitmapQrCode = QRCodeUtils.syncQRCodeBitmap(info.getValue());
                    if (bitmapQrCode != null) {
                        tsc.addBitmap(x, y, LabelCommand.BITMAP_MODE.OVERWRITE, 100, bitmapQrCode);
                    }
                    y += 80;
                    break;
                default:
                    boolean isNeedPrintName = info.getLabelCode() == null || isNeedPrintName(info.getLabelCode());
                    // Unlike the USB builder, an empty value still leaves "name:" on the label.
                    String printLine = isNeedPrintName ? info.getValue() : info.getPrintName() + ":" + (info.getValue() == null ? "" : info.getValue());
                    Log.e("print_line", "商品换行打印=----" + maxLength + "----" + printLine);
                    // Only null is checked here, so "" passes and is drawn as an empty line.
                    if (printLine == null) {
                        break;
                    }
                    if (printLine.length() > maxLength && isNeedPrintName) {
                        String substring = printLine.substring(0, maxLength);
                        String substring1 = printLine.substring(maxLength);
                        tsc.addText(x, y, fonttype, LabelCommand.ROTATION.ROTATION_0, widthOption, heightOption, substring, charsetName);
                        y = getPrintY(y, info.getFontSize(), labelJson.getSpaceSize());
                        tsc.addText(x, y, fonttype, LabelCommand.ROTATION.ROTATION_0, widthOption, heightOption, substring1, charsetName);
                    } else {
                        tsc.addText(x, y, fonttype, LabelCommand.ROTATION.ROTATION_0, widthOption, heightOption, printLine, charsetName);
                    }
                    y = getPrintY(y, info.getFontSize(), labelJson.getSpaceSize());
                    break;
            }
        }
        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        return GpUtils.ByteTo_byte(tsc.getCommand());
    }

    /**
     * 按模板配置生成标签打印数据
     */
    private byte[] toUsbPrintByteDataPC(boolean traditionalChinese,PrintConfig labelJson,List<PrintLabelPCInfo> printLabelList) {
        // Layout comes from the caller's PrintConfig, and each element carries its own left and
        // top in dots, already doubled by printStoring.
        LabelCommand.FONTTYPE fonttype = traditionalChinese ? LabelCommand.FONTTYPE.TRADITIONAL_CHINESE : LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE;
        String charsetName = traditionalChinese ? "BIG5" : null;
        LabelCommand tsc = new LabelCommand();
        tsc.addUserCommand("\r\n");
        // 设置标签尺寸
        tsc.addSize(labelJson.getWidth(), labelJson.getHeight());
        // 设置标签间隙
        tsc.addGap(3);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 设置打印速度
        tsc.addSpeed(LabelCommand.SPEED.SPEED1DIV5);
        // 设置打印浓度
        if (labelJson.isBold()) {
            tsc.addDensity(LabelCommand.DENSITY.DNESITY15);
        } else {
            tsc.addDensity(LabelCommand.DENSITY.DNESITY5);
        }
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();

        // Elements are drawn at x + left. Text also adds the running y, which starts at the config
        // top and grows with each text element, while the other types use their own top alone.
        // Example: config top 5, two size-3 text elements at tops 0 and 40, spaceSize 0 — the
        // first is at y 5, y becomes 55, and the second is at 95.
        int x = labelJson.getLeft() + 10;
        int y = labelJson.getTop();
        int widthActual = labelJson.getWidth();
        for (int i = 0; i < printLabelList.size(); i++) {
            PrintLabelPCInfo info = printLabelList.get(i);
            int maxLength = widthActual / 3;
            LabelCommand.FONTMUL widthOption = LabelCommand.FONTMUL.MUL_1;
            LabelCommand.FONTMUL heightOption = LabelCommand.FONTMUL.MUL_1;
            if (info.getFontSize() == 4) {
                heightOption = LabelCommand.FONTMUL.MUL_2;
            } else if (info.getFontSize() == 3) {
                widthOption = LabelCommand.FONTMUL.MUL_2;
                heightOption = LabelCommand.FONTMUL.MUL_2;
                maxLength = widthActual / 4;
            } else if (info.getFontSize() == 2) {
                widthOption = LabelCommand.FONTMUL.MUL_2;
                heightOption = LabelCommand.FONTMUL.MUL_3;
                maxLength = widthActual / 2 / 3;
            } else if (info.getFontSize() == 1) {
                widthOption = LabelCommand.FONTMUL.MUL_3;
                heightOption = LabelCommand.FONTMUL.MUL_3;
                maxLength = widthActual / 10;
            }

            int max;
            // The type is upper-cased, so template types match in any case; a null type throws
            // here.
            switch (info.getPrintType().toUpperCase()) {
                case "HLINE":
                    // One dash per dot of label width (60 wide gives 60 dashes), drawn 10 dots
                    // above the element's top.
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < labelJson.getWidth(); j++) {
                        sb.append("-");
                    }
                    tsc.addText(x + info.getLeft(), info.getTop() - 10, fonttype, LabelCommand.ROTATION.ROTATION_0, widthOption, heightOption, sb.toString(), charsetName);
                    break;
                case "QRCODE":
                    // Module size grows with label width, with a floor of 5.
                    max = Math.max(widthActual / 10, 5);
                    tsc.addQRCode((info.getLeft() + 100)-widthActual, info.getTop(), LabelCommand.EEC.LEVEL_L, max, LabelCommand.ROTATION.ROTATION_0, info.getValue());
                    break;
                case "BARCODE":
                    max = Math.max(widthActual / 10, 5);
                    tsc.add1DBarcode(info.getLeft() + x + 10, info.getTop(), LabelCommand.BARCODETYPE.CODE128M, max * 10 + 8, LabelCommand.READABLE.EANBLE, LabelCommand.ROTATION.ROTATION_0, info.getValue());
                    break;
                case "BITMAP":
                // BITMAP and IMAGE both render the value as a QR bitmap, and nothing is drawn when
                // no bitmap comes back.
                case "IMAGE":
                    Bitmap bitmapQrCode = QRCodeUtils.syncQRCodeBitmap(info.getValue());
                    if (bitmapQrCode != null) {
                        tsc.addBitmap(x + info.getLeft(), info.getTop(), LabelCommand.BITMAP_MODE.OVERWRITE, 100, bitmapQrCode);
                    }
                    break;
                default:
                    boolean isNeedPrintName = info.getLabelCode() == null || isNeedPrintName(info.getLabelCode());
                    String valueStr = TextUtils.isEmpty(info.getValue()) ? "" : ":" + info.getValue();
                    String printLine = isNeedPrintName ? info.getValue() : info.getPrintName() + valueStr;
                    if (TextUtils.isEmpty(printLine)) {
                        break;
                    }
                    // The line is drawn in one piece, without the single wrap the other builders
                    // apply.
                    tsc.addText(x + info.getLeft(), y + info.getTop(), fonttype, LabelCommand.ROTATION.ROTATION_0, widthOption, heightOption, printLine, charsetName);
                    // Only text elements advance y, so barcodes, QR codes and lines between them
                    // leave later text offsets unchanged.
                    y = getPrintY(y, info.getFontSize(), labelJson.getSpaceSize());
                    break;
            }
        }
        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        return GpUtils.ByteTo_byte(tsc.getCommand());
    }

    /**
     * Box labels use a fixed 90 by 90 size and the heavier density, whatever the saved settings.
     * Top to bottom: box name and count with the product count at the right, stacked short-name
     * images, an optional customer name, a two-column product table, then the delivery date line.
     */
    private byte[] toPrintBoxByteData(String sortingName, String sortingNum, String deliveryDate, PrintBoxParam printBoxParam) {
        int y;
        String language = SharePreferenceUtils.getString("language");
        boolean traditionalChinese = language != null && language.equals("zh_Hant");
        String charsetName = traditionalChinese ? "BIG5" : null;
        LabelCommand.FONTTYPE fonttype = traditionalChinese ? LabelCommand.FONTTYPE.TRADITIONAL_CHINESE : LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE;
        LabelCommand tsc = new LabelCommand();
        tsc.addUserCommand("\r\n");
        // 设置标签尺寸
        tsc.addSize(90, 90);
        // 设置标签间隙
        tsc.addGap(3);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 设置打印速度
        tsc.addSpeed(LabelCommand.SPEED.SPEED1DIV5);
        // 设置打印浓度
        tsc.addDensity(LabelCommand.DENSITY.DNESITY15);
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();
        StringBuilder boxText = new StringBuilder();
        // Example: box "B3" with count "12" gives "B3/12"; with no count, only "B3".
        boxText.append(printBoxParam.getBoxName()).append(TextUtils.isEmpty(printBoxParam.getBoxCountStr()) ? "" : "/" + printBoxParam.getBoxCountStr());
        tsc.addText(16, 16, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, boxText.toString(), charsetName);
        tsc.addText(496, 16, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, printBoxParam.getProductCountStr(), charsetName);

        // 绘制简称图片
        y = 66;
        // Each image takes a 160-dot slot below the header, starting at y 66.
        if (!printBoxParam.getShortNameBitmap().isEmpty()) {
            for (Bitmap shortNameBitmap : printBoxParam.getShortNameBitmap()) {
                tsc.drawXmlImage(24, y, 640, shortNameBitmap);
                y += 160;
            }
        }

        y += 20;
        if (!TextUtils.isEmpty(printBoxParam.getCustomerName())) {
            String customerName = "(" + printBoxParam.getCustomerName() + ")";
            // x = |24 − length| × 12 roughly centres shorter names. Example: "(Li)" has length 4,
            // so x = 240; length 30 gives 72.
            tsc.addText(Math.abs(24 - customerName.length()) * 12, y, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, customerName, charsetName);
            y += 70;
        }
        // 表格首行
        tsc.addBox(16, y, 216, y + 30, 1);
        tsc.addText(26, y + 2, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sortingName, charsetName);
        tsc.addBox(216, y, 356, y + 30, 1);
        tsc.addText(226, y + 2, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sortingNum, charsetName);
        tsc.addBox(356, y, 556, y + 30, 1);
        tsc.addText(366, y + 2, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sortingName, charsetName);
        tsc.addBox(556, y, 696, y + 30, 1);
        tsc.addText(566, y + 2, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sortingNum, charsetName);

        // 绘制商品表单
        for (int i = 0; i < printBoxParam.getProductList().size(); i++) {
            PrintBoxParam.PrintBoxProduct product = printBoxParam.getProductList().get(i);
            StringBuilder productNum = new StringBuilder();
            productNum.append(product.getCompletedQuantity().toPlainString()).append(product.getSortingUnit());
            // Products are paired per row. An even index opens a new row 30 dots lower in the left
            // two cells, and the following odd index fills the right two cells of that row. Trace
            // from y: the boxes span y + 30 to y + 60, y becomes y + 32, then y − 2, leaving y +
            // 30 as the row top that the odd branch reuses.
            if (i % 2 == 0) {
                tsc.addBox(16, y + 30, 216, y + 60, 1);
                y += 32;
                tsc.addText(26, y, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, product.getProductName(), charsetName);
                tsc.addBox(216, y - 2, 356, y + 28, 1);
                tsc.addText(226, y, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, productNum.toString(), charsetName);
                y -= 2;
            } else {
                tsc.addBox(356, y, 556, y + 30, 1);
                tsc.addText(366, y + 2, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, product.getProductName(), charsetName);
                tsc.addBox(556, y, 696, y + 30, 1);
                tsc.addText(566, y + 2, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, productNum.toString(), charsetName);
            }
        }

        // Gap of 60 dots below the last table row before the date line.
        y += 60;// 间距
        StringBuilder printTime = new StringBuilder();
        // The deliveryDate argument is the caption and the box's own date is the value, e.g.
        // caption + ":" + date.
        printTime.append(deliveryDate).append(":").append(printBoxParam.getDeliveryDate());
        tsc.addText(16, y, fonttype, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, printTime.toString(), charsetName);
        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        return GpUtils.ByteTo_byte(tsc.getCommand());
    }

    /**
     * "labelShowJson" is parsed again on every call and only checked items are kept, so setting
     * values changes only this fresh list and not the stored JSON.
     */
    private List<PrintLabelContentInfo> setPrintKeyValue(PrintParam param) {
        List<PrintLabelContentInfo> printLabelList = JsonUtils.jsonToList(SharePreferenceUtils.getString(
                        "labelShowJson"), PrintLabelContentInfo.class)
                .stream().filter(p -> p.isCheck()).collect(Collectors.toList());
        for (PrintLabelContentInfo printLabel : printLabelList) {
            // A custom field (no label code) keeps the content stored for it.
            if (!printLabel.isField()) printLabel.setValue(getPrintValue(printLabel.getLabelCode(), param));
        }
        return printLabelList;
    }

    /**
     * Maps a label code to a value from param, with "" for unknown or null codes. The guarded
     * codes (productNameNoSku, skuBarCodeValue, PR) fall through to "" when their source field is
     * empty.
     */
    private String getPrintValue(String labelCode, PrintParam param) {
        // 商品名称
        if ("productName".equals(labelCode)) {
            return param.getProductName();
        } else if ("productNameNoSku".equals(labelCode) && !TextUtils.isEmpty(param.getProductName())) {
            // Keeps the text before the first space, e.g. "Apple 500g" gives "Apple".
            return param.getProductName().split(" ")[0];
        } else if ("skuBarCodeValue".equals(labelCode) && !TextUtils.isEmpty(param.getSkuBarCode())) {
            return param.getSkuBarCode();
        } else if ("skuBarCode".equals(labelCode)) {
            // 包装条码
            return param.getSkuBarCode();
        } else if ("skuCode".equals(labelCode)) {
            // 包装编码
            return param.getSkuCode();
        } else if ("completedQuantity".equals(labelCode)) {
            // 已分单数
            return param.getSortingWay() == 1 ? param.getCompletedQuantity().toPlainString() + param.getSortingUnit() : param.getCompletedQuantity().toPlainString() + param.getSortingUnit() + "(追加)";
        } else if ("skuCompletedQuantity".equals(labelCode)) {
            // 已分包数
            return param.getSortingWay() == 1 ? param.getSkuCompletedQuantity().toPlainString() + param.getSkuUnit() : param.getSkuCompletedQuantity().toPlainString() + param.getSkuUnit() + "(追加)";
        } else if ("realName".equals(labelCode)) {
            // 分拣员工名称
            return param.getSortingStaffName();
        } else if ("customerName".equals(labelCode)) {
            // 客户名称
            return param.getCustomerName();
        } else if ("customerCode".equals(labelCode)) {
            // 客户编码
            return param.getCustomerCode();
        } else if ("currentDate".equals(labelCode)) {
            // 打印时间
            return DateUtils.getCurrentDate("yyyy-MM-dd HH:mm");
        } else if ("plannedQuantity".equals(labelCode)) {
            // 计划数量
            return param.getPlannedQuantity().toPlainString() + " " + param.getSortingUnit();
        } else if ("remark".equals(labelCode)) {//备注
            return param.getRemark();
        } else if ("package".equals(labelCode)) {
            return "包装1";
        } else if ("traceability".equals(labelCode)) {//商品溯源二维码
            // A link is built from the tenant id and the traceability id only when the latter is
            // non-empty.
            if(!TextUtils.isEmpty(param.getProductTraceabilityInfoId())){
                return "https://erp.tracing.example/tracing/" + param.getTenantId() + "/" + param.getProductTraceabilityInfoId();
            }
            return "";
        } else if ("deliveryBasket".equals(labelCode)) {
            // 配送篮号
            return param.getDeliveryBasket();
        } else if ("OCP".equals(labelCode)) {
            return param.getSellOrderProductId();
        } else if ("PR".equals(labelCode) && !TextUtils.isEmpty(param.getSortingDataId())) {
            // 分拣单号
            return param.getSortingDataId();
        } else if ("consignee".equals(labelCode)) {// 收货人
            return param.getConsignee();
        } else if ("basket".equals(labelCode)) {
            // 分拣篮号
            return param.getBasket();
        } else if ("shortName".equals(labelCode)) {
            // 商品简称
            return param.getShortName();
        } else if ("orderQuantity".equals(labelCode)) {
            // 订单数量
            return param.getOrderQuantity().toPlainString() + param.getSkuUnit();
        } else if ("deliveryDate".equals(labelCode)) {
            // 配送日期
            return param.getDeliveryDate();
        } else if ("address".equals(labelCode)) {
            // 地址
            return param.getAddress();
        } else if ("productAlias".equals(labelCode)) {
            // 商品别名
            return param.getProductAlias();
        } else if ("customerProductName".equals(labelCode)) {
            // 客户商品别名
            return param.getCustomerProductName();
        } else if ("subCustomerName".equals(labelCode)) {
            // 下级客户名字
            return param.getSubCustomerName();
        } else if ("orderRemark".equals(labelCode)) {
            // 订单备注
            return param.getOrderRemark();
        } else if ("orderAttribute".equals(labelCode)) {
            // 订单属性
            return param.getOrderAttributeName() + (!TextUtils.isEmpty(param.getOrderAttributeRemark())
                    ? "_" + param.getOrderAttributeRemark() : "");
        } else if ("company".equals(labelCode)) {
            return param.getCompany();
        }else if ("customProductCode".equals(labelCode)) {
            return param.getCustomerCode();
        }else if ("customProductName".equals(labelCode)) { // 商品名称
            return param.getProductName();
        }else if ("customCurrentDate".equals(labelCode)) { // 打印日期
            return DateUtils.getCurrentDate("yyyy-MM-dd HH:mm");
        }else if ("lineCustomerRegion".equals(labelCode)) { // 线路+客户区域
            return param.getLineCustomerRegion();
        }else if ("divisionLine".equals(labelCode)) { // 分割线
            return "----------------------------------------";
        }else if ("producedDate".equals(labelCode)) { //生产日期
            return param.getProducedDate();
        }else if ("expirationDate".equals(labelCode)) { //有效期
            return param.getExpirationDate();
        }else if ("manufacturer".equals(labelCode)) { //生产商
            return param.getManufacturer();
        }
        return "";
    }

    /**
     * 这些字段只打印值，不加标签名
     */
    private boolean isNeedPrintName(String labelCode) {
        // Only called with a non-null code; true sends the value to the label without its name.
        return "productName".equals(labelCode)
                || "customProductName".equals(labelCode)
                || "productNameNoSku".equals(labelCode)
                || "skuBarCodeValue".equals(labelCode)
                || "customerName".equals(labelCode)
                || "customerCode".equals(labelCode)
                || "currentDate".equals(labelCode)
                || "deliveryBasket".equals(labelCode)
                || "customerProductName".equals(labelCode)
                || "shortName".equals(labelCode)
                || "subCustomerName".equals(labelCode)
                || "divisionLine".equals(labelCode)
                || "lineCustomerRegionLabel".equals(labelCode)
                || "lineCustomerRegion".equals(labelCode)
                || "remark".equals(labelCode);
    }

    /**
     * 字体处理
     */
    private int getFontSize(int fontSize) {
        // Maps a doubled template size to printer sizes 1 (largest) to 5 (smallest) in steps of 5.
        // Example: 24/5 = 4 gives 2, and anything below 10, including negative values, gives 5.
        int size = fontSize / 5;
        if (size >= 5) {
            return 1;
        } else if (size == 4) {
            return 2;
        } else if (size == 3) {
            return 3;
        } else if (size == 2) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * 行高处理
     */
    private int getHeightMultiple(int fontSize) {
        // Row units a size occupies in printStoring's limitTop: 5 takes 0, sizes 3 and 4 take 1,
        // sizes 1 and 2 take 2, and any other value takes 0.
        int size = 0;
        if (fontSize == 5) {
            size = 0;
        } else if (fontSize == 4) {
            size = 1;
        } else if (fontSize == 3) {
            size = 1;
        } else if (fontSize == 2) {
            size = 2;
        } else if (fontSize == 1) {
            size = 2;
        }
        return size;
    }

    /**
     * y advances by a font step and then by a spacing step, and values outside the listed cases
     * add nothing. Example: size 3 with spaceSize 1 adds 40 + 20 = 60; size 6 with spaceSize 5
     * leaves y unchanged.
     */
    private int getPrintY(int y, int fontSize, int spaceSize) {
        if (fontSize == 5) {
            y += 16;
        } else if (fontSize == 4) {
            y += 36;
        } else if (fontSize == 3) {
            y += 40;
        } else if (fontSize == 2 || fontSize == 1) {
            y += 60;
        } else if (fontSize == 0) {
            y += 90;
        }
        if (spaceSize == 0) {
            y += 10;
        } else if (spaceSize == 1) {
            y += 20;
        } else if (spaceSize == 2) {
            y += 26;
        }
        return y;
    }
}
