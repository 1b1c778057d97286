/*
 * Builds, stores and publishes the list of label fields for the print-edit screen, along with the
 * printer settings. getDefaultPrintData uses the list saved under labelShowJson when there is one,
 * and otherwise builds it from parallel arrays. savePrintData writes that same key, so a saved
 * list replaces the defaults on the next load. addAutoLabel uploads the list and, on success,
 * rebuilds it in getPrintConfig by merging saved non-field entries with fields fetched from the
 * server.
 */
package com.lanvimex.sorting.ui.print_edit;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.repository.PrintEditRepository;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.steelyard_library.bean.PrintConfig;
import com.lanvimex.steelyard_library.bean.PrintLabelContentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PrintEditViewModel extends BaseViewModel<List<PrintLabelContentInfo>> implements PrintEditRepository {

    /**
     * Printer settings loaded in getDefaultPrintData; a fresh PrintConfig is published when
     * nothing is stored under labelSettingJson.
     */
    public MutableLiveData<PrintConfig> printConfig = new MutableLiveData<>();

    @Override
    public void getDefaultPrintData(String[] name, String[] printName, String[] labelCode, String[] value) {
        List<PrintLabelContentInfo> labelShowList = new ArrayList<>();
        String labelShowJson = SharePreferenceUtils.getString("labelShowJson");
        if (!TextUtils.isEmpty(labelShowJson)) {
            labelShowList.addAll(JsonUtils.jsonToList(labelShowJson, PrintLabelContentInfo.class));
            // Refresh the stored date label with the current time
            for (PrintLabelContentInfo contentInfo : labelShowList) {
                // Only the first currentDate entry is updated, then the loop stops; every other
                // saved value, check state and font size stays as stored.
                if ("currentDate".equals(contentInfo.getLabelCode())) {
                    contentInfo.setValue(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));
                    break;
                }
            }
        } else {
            // The arrays are parallel, so entry i takes element i of each; labelCode, printName
            // and value must be at least as long as name, or an ArrayIndexOutOfBoundsException is
            // thrown.
            for (int i = 0; i < name.length; i++) {
                PrintLabelContentInfo printLabelContentInfo = new PrintLabelContentInfo();
                printLabelContentInfo.setIndex(i);
                printLabelContentInfo.setLabelCode(labelCode[i]);
                printLabelContentInfo.setName(name[i]);
                // For example, labelCode "skuBarCode" gives print type BARCODE and check false,
                // while "currentDate" gives TXT, check true and the current time instead of
                // value[i].
                printLabelContentInfo.setPrintType(getPrintType(labelCode[i]));
                printLabelContentInfo.setPrintName(printName[i]);
                printLabelContentInfo.setValue("currentDate".equals(labelCode[i]) ? DateUtils.getCurrentDate("yyyy-MM-dd HH:mm") : value[i]);
                printLabelContentInfo.setFontSize(5);
                printLabelContentInfo.setCheck(getDefaultPrint(labelCode[i]));
                labelShowList.add(printLabelContentInfo);
            }
        }
        data.setValue(labelShowList);
        LogUtil.objToString(data.getValue());
        PrintConfig printConfig = new PrintConfig();
        String labelJson = SharePreferenceUtils.getString("labelSettingJson");
        // Only a null stored string keeps the default PrintConfig; any non-null string is parsed,
        // and its result replaces the default.
        if (labelJson != null) {
            printConfig = JsonUtils.jsonToObject(labelJson, PrintConfig.class);
        }
        this.printConfig.setValue(printConfig);
    }

    @Override
    public void addAutoLabel(boolean isAutoLabel, List<PrintLabelContentInfo> contentInfos) {
        PrintEditModel.getInstance().addAutoLabel(JsonUtils.objectToJson(contentInfos), new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The list is rebuilt before success is signalled; successType is 1 when auto
                // label was turned on and -1 when it was turned off.
                getPrintConfig();
                successType.setValue(isAutoLabel ? 1 : -1);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    protected void getPrintConfig() {
        // Saved entries flagged as fields are dropped, because the server's custom sorting fields
        // are appended in their place.
        List<PrintLabelContentInfo> labelList = JsonUtils.jsonToList(SharePreferenceUtils.getString("labelShowJson"), PrintLabelContentInfo.class).stream().filter(info -> !info.isField()).collect(Collectors.toList());
        PrintEditModel.getInstance().getCustomSortingField(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    labelList.addAll(JsonUtils.jsonToList(s, PrintLabelContentInfo.class));
                }
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
                // Publishing here rather than in onSuccess sends out the filtered saved entries
                // whether or not the server added any fields.
                data.setValue(labelList);
            }
        });
    }

    protected void savePrintConfig(PrintConfig printConfig) {
        // A null config is ignored, which leaves the previously saved settings in place.
        if (printConfig != null) {
            SharePreferenceUtils.putString("labelSettingJson", JsonUtils.objectToJson(printConfig));
        }
    }

    protected void savePrintData(List<PrintLabelContentInfo> contentInfos) {
        // Overwrites the whole saved list, which both getDefaultPrintData and getPrintConfig read
        // back from this key.
        SharePreferenceUtils.putString("labelShowJson", JsonUtils.objectToJson(contentInfos));
    }

    /**
     * Maps skuBarCode to BARCODE, OCP and PR to QRCODE, and any other code to TXT; labelCode must
     * not be null because equals is called on it.
     */
    private String getPrintType(String labelCode) {
        if (labelCode.equals("skuBarCode")) {
            return "BARCODE";
        } else if (labelCode.equals("OCP") || labelCode.equals("PR")) {
            return "QRCODE";
        } else {
            return "TXT";
        }
    }

    private boolean getDefaultPrint(String code) {
        // True only for the five codes that are checked by default when no saved list exists.
        return code.equals("customerName") || code.equals("productNameNoSku") || code.equals("completedQuantity") || code.equals("currentDate") || code.equals("realName");
    }

    @Override
    public void detachView() {
        PrintEditModel.getInstance().detachModel();
    }
}
