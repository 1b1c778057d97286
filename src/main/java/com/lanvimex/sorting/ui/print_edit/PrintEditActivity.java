/*
 * Edits the style of printed labels and shows a live preview of it. The view model supplies the
 * label rows, via its data LiveData, and the page settings, via its printConfig LiveData. The rows
 * fill dataList, which is the list given to PrintEditAdapter, and they can be checked, reordered,
 * restyled or edited. setPrintData renders the checked rows into printLabelLayout using
 * printConfig, while setPrintLayout sizes and pads that preview. Each change is saved through the
 * view model, and custom field rows are also sent through addAutoLabel. printConfig stays null
 * until its LiveData emits, and every preview, popup and radio handler reads it.
 */
package com.lanvimex.sorting.ui.print_edit;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.BaseBindVMActivity;
import com.lanvimex.base_ui.utils.DisplayUtil;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.PrintEditAdapter;
import com.lanvimex.sorting.constant.Constant;
import com.lanvimex.sorting.databinding.PrintEditActivityBinding;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.widget.AdapterTouchCallback;
import com.lanvimex.sorting.widget.AddPrintLabelDialog;
import com.lanvimex.sorting.widget.MyDividerItemDecoration;
import com.lanvimex.sorting.widget.MyListPopupWindow;
import com.lanvimex.steelyard_library.bean.PrintConfig;
import com.lanvimex.steelyard_library.bean.PrintLabelContentInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class PrintEditActivity extends BaseBindVMActivity<PrintEditActivityBinding, PrintEditViewModel> implements View.OnClickListener {
    private AddPrintLabelDialog addPrintLabelDialog = null;
    private PrintEditAdapter printEditAdapter = null;
    /**
     * Refilled in place by the data observer rather than reassigned, and this same list object is
     * passed to PrintEditAdapter, so edits here are what the adapter displays.
     */
    private List<PrintLabelContentInfo> dataList = new ArrayList<>();
    /**
     * Assigned only by the printConfig observer; the radio listeners and popups change this object
     * directly before saving it.
     */
    private PrintConfig printConfig = null;
    /**
     * Index of the row whose child view was last clicked; -1 means addPrintLabel opens in add
     * mode, and showPrintPop type 4 uses it to pick the row whose font changes.
     */
    private int selPosition = -1;

    @Override
    protected PrintEditActivityBinding initBinding() {
        return PrintEditActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewObservable() {
        viewModel.loading.observe(this, show -> {
            if (show) showLoadingDialog(getString(R.string.loading));
            else dismissLoadDialog();
        });
        viewModel.error.observe(this, this::showToast);
        viewModel.data.observe(this, new Observer<List<PrintLabelContentInfo>>() {
            @Override
            public void onChanged(List<PrintLabelContentInfo> printLabelContentInfos) {
                // clear plus addAll keeps the list object shared with the adapter instead of
                // replacing it.
                dataList.clear();
                dataList.addAll(printLabelContentInfos);
                printEditAdapter.notifyDataSetChanged();
            }
        });
        viewModel.successType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // Only type 1 produces a toast; other values are ignored here.
                if (type == 1) showToast(getString(R.string.success_operate));
            }
        });
        viewModel.printConfig.observe(this, new Observer<PrintConfig>() {
            @Override
            public void onChanged(PrintConfig config) {
                // The field must be set first because setPrintLayout and bindRight both read it.
                printConfig = config;
                setPrintLayout();
                bindRight();
            }
        });

        binding.titleLayout.llBack.setOnClickListener(this);
        binding.printTest.setOnClickListener(this);
        binding.printAddLabel.setOnClickListener(this);
        binding.printTvWidth.setOnClickListener(this);
        binding.printTvHeight.setOnClickListener(this);
        binding.printTvLeft.setOnClickListener(this);
        binding.printTvTop.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        binding.titleLayout.tvTitle.setText(getString(R.string.edit_print_label_style));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new MyDividerItemDecoration(LinearLayoutManager.VERTICAL, R.color.dark_primary));

        // Popup position i in this array maps to row font size i + 1 in showPrintPop.
        String[] fonts = new String[]{getString(R.string.font_1), getString(R.string.font_2), getString(R.string.font_3), getString(R.string.font_4), getString(R.string.font_5)};

        printEditAdapter = new PrintEditAdapter(fonts, dataList);
        printEditAdapter.addChildClickViewIds();
        // Only these two child views are routed to onItemChildClick.
        printEditAdapter.addChildClickViewIds(R.id.print_ll_font, R.id.print_item_edit);
        printEditAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PrintLabelContentInfo data = dataList.get(position);
                // Toggles the tapped row's check flag, and the preview is then rebuilt from the
                // checked rows.
                dataList.get(position).setCheck(!data.isCheck());
                printEditAdapter.notifyItemChanged(position);
                setPrintData();
                // The reload after addAutoLabel reads the other rows from labelShowJson.
                viewModel.savePrintData(dataList);
                // Only a field row triggers addAutoLabel; the list sent holds just the field rows,
                // in their current order.
                if (data.isField())
                    viewModel.addAutoLabel(false, dataList.stream().filter(info -> info.isField()).collect(Collectors.toList()));
            }
        });
        printEditAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stored before branching because both showPrintPop type 4 and the dialog's
                // confirm handler read selPosition later.
                selPosition = position;
                int itemId = view.getId();
                if (itemId == R.id.print_ll_font) {
                    showPrintPop(4, view, fonts);
                } else if (itemId == R.id.print_item_edit) {
                    addPrintLabel();
                }
            }
        });
        printEditAdapter.setItemChangeClickListener(new PrintEditAdapter.ItemChangeClickListener() {
            @Override
            public void showCheckedListener() {
                // Lets the adapter rebuild the preview when it changes a row's state itself.
                setPrintData();
            }
        });
        binding.recyclerView.setAdapter(printEditAdapter);
        // Touch gestures on rows are handled by AdapterTouchCallback through ItemTouchHelper.
        AdapterTouchCallback callback = new AdapterTouchCallback(printEditAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        // Four resource arrays are passed to the view model to build the default rows, and the
        // result comes back through the data observer.
        String[] value = getResources().getStringArray(R.array.label_value);
        String[] print = getResources().getStringArray(R.array.label_print_value);
        String[] key = getResources().getStringArray(R.array.label_key);
        String[] test = getResources().getStringArray(R.array.label_test_values);
        viewModel.getDefaultPrintData(value, print, key, test);
    }

    @Override
    public void onClick(View view) {
        int itemId = view.getId();
        if (itemId == R.id.ll_back) {
            finish();
        } else if (itemId == R.id.print_add_label) {
            // Resets selPosition so the dialog opens empty and confirming creates a new field row.
            selPosition = -1;
            addPrintLabel();
        } else if (itemId == R.id.print_test) {
            if (PrintKitHelper.getInstance(this).isConnect()) {
                // Only checked rows are test-printed, in their current list order.
                List<PrintLabelContentInfo> printLabelList = dataList.stream().filter(info -> info.isCheck()).collect(Collectors.toList());
                PrintKitHelper.getInstance(this).testTagPrint(printLabelList);
            } else showToast(getString(R.string.printer_disconnect));
        } else if (itemId == R.id.print_tv_width) {
            // Popup type codes: 0 width, 1 height, 2 top, 3 left, each filled from a numeric
            // Constant array.
            showPrintPop(0, view, Constant.PRINT_SIZE);
        } else if (itemId == R.id.print_tv_height) {
            showPrintPop(1, view, Constant.PRINT_SIZE);
        } else if (itemId == R.id.print_tv_top) {
            showPrintPop(2, view, Constant.DEVIATION_SIZE);
        } else if (itemId == R.id.print_tv_left) {
            showPrintPop(3, view, Constant.DEVIATION_SIZE);
        }
    }

    /**
     * 保存数据
     **/
    @Override
    protected void onStop() {
        // The current rows are saved each time the page stops, so edits that are not sent at once
        // are still kept.
        viewModel.savePrintData(dataList);
        super.onStop();
    }

    private void bindRight() {
        binding.printTvWidth.setText(String.valueOf(printConfig.getWidth()));
        binding.printTvHeight.setText(String.valueOf(printConfig.getHeight()));
        binding.printTvTop.setText(String.valueOf(printConfig.getTop()));
        binding.printTvLeft.setText(String.valueOf(printConfig.getLeft()));

        // A spaceSize outside 0 to 2 leaves the spacing group as it was.
        if (printConfig.getSpaceSize() == 0) binding.radioSpacing0.setChecked(true);
        else if (printConfig.getSpaceSize() == 1) binding.radioSpacing1.setChecked(true);
        else if (printConfig.getSpaceSize() == 2) binding.radioSpacing2.setChecked(true);

        binding.radioBold1.setChecked(printConfig.isBold());

        // A font size of 5 or any other value checks no button here.
        if (printConfig.getFontSize() == 1) binding.radioSize1.setChecked(true);
        else if (printConfig.getFontSize() == 2) binding.radioSize2.setChecked(true);
        else if (printConfig.getFontSize() == 3) binding.radioSize3.setChecked(true);
        else if (printConfig.getFontSize() == 4) binding.radioSize4.setChecked(true);

        // The listeners are attached after the checks above, so on the first call setting the
        // initial states does not fire them; a fired size listener would overwrite every row's
        // font size.
        bindRadioGroupChecked();
        setPrintData();
    }

    private void addPrintLabel() {
        // Created once with a single listener; that listener reads selPosition when confirm is
        // pressed, so one dialog serves both adding and editing.
        if (addPrintLabelDialog == null) {
            addPrintLabelDialog = new AddPrintLabelDialog();
            addPrintLabelDialog.setLabelListener(new AddPrintLabelDialog.AddPrintLabelListener() {
                @Override
                public void onConfirm(String sel, String value) {
                    // The list is saved before it is changed.
                    viewModel.savePrintData(dataList);
                    List<PrintLabelContentInfo> list = new ArrayList<>();
                    // A null selection deletes the row at selPosition; the remaining field rows
                    // are then sent.
                    if (sel == null) {
                        dataList.remove(selPosition);
                        list = dataList.stream().filter(info -> info.isField()).collect(Collectors.toList());
                    } else {
                        // In edit mode the existing row object is updated in place; otherwise a
                        // fresh one is built.
                        PrintLabelContentInfo data = selPosition > -1 ? dataList.get(selPosition) : new PrintLabelContentInfo();
                        // An edited entry is changed in dataList and a new one is only put in the
                        // list sent to addAutoLabel, not into dataList here; either is indexed after
                        // all existing entries.
                        data.setIndex(dataList.size());
                        data.setField(true);
                        data.setName(sel);
                        data.setPrintName(sel);
                        data.setPrintType("TXT");
                        data.setValue(value);
                        // The filter runs after the edit, so an edited row is included with its
                        // new name and value.
                        list = dataList.stream().filter(info -> info.isField()).collect(Collectors.toList());
                        if (selPosition == -1) list.add(data);
                    }
                    // An edited or deleted entry may be on the preview.
                    setPrintData();
                    viewModel.addAutoLabel(true, list);
                }
            });
        }
        if (selPosition > -1) {
            // In edit mode the dialog is prefilled with the row's current name and value.
            PrintLabelContentInfo data = dataList.get(selPosition);
            addPrintLabelDialog.showDialog(data.getName(), data.getValue(), this);
        } else {
            addPrintLabelDialog.showDialog(null, null, this);
        }
    }

    private void showPrintPop(int type, View v, String[] popArr) {
        MyListPopupWindow popupWindow = new MyListPopupWindow(this, Arrays.asList(popArr), v.getWidth());
        popupWindow.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int position, String content) {
                // The font popup (type 4) uses the picked index; the other popups parse the entry
                // text, so an entry "40" gives 40.
                int value = type == 4 ? position : Integer.parseInt(popArr[position]);
                if (type == 0) {
                    binding.printTvWidth.setText(content);
                    // Each of the four page settings updates its text, resizes the preview and
                    // saves the config.
                    printConfig.setWidth(value);
                    setPrintLayout();

                    viewModel.savePrintConfig(printConfig);
                } else if (type == 1) {
                    binding.printTvHeight.setText(content);
                    printConfig.setHeight(value);
                    setPrintLayout();

                    viewModel.savePrintConfig(printConfig);
                } else if (type == 2) {
                    binding.printTvTop.setText(content);
                    printConfig.setTop(value);
                    setPrintLayout();

                    viewModel.savePrintConfig(printConfig);
                } else if (type == 3) {
                    binding.printTvLeft.setText(content);
                    printConfig.setLeft(value);
                    setPrintLayout();

                    viewModel.savePrintConfig(printConfig);
                } else if (type == 4) {
                    // Position 0 gives font size 1; for example, the third font (position 2) sets
                    // size 3, which setPrintData draws at 26 px.
                    dataList.get(selPosition).setFontSize(position + 1);
                    printEditAdapter.notifyItemChanged(selPosition);
                    setPrintData();
                    // Only field rows are saved and sent at once; other rows are saved in onStop.
                    if (dataList.get(selPosition).isField()) {
                        viewModel.savePrintData(dataList);
                        viewModel.addAutoLabel(false, dataList.stream().filter(info -> info.isField()).collect(Collectors.toList()));
                    }
                }
            }
        });
        // The top-offset popup opens above its anchor, at the anchor's screen y minus the popup
        // height; the others drop down below the anchor.
        if (type == 2) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int height = popupWindow.getHeight();
            popupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, location[0], location[1] - height);
        } else popupWindow.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
    }

    private void setPrintLayout() {
        // Each config unit becomes 4 dp, so a width of 40 gives a 160 dp preview converted to
        // pixels.
        float pxWidth = DisplayUtil.dip2px(this, (printConfig.getWidth() * 4));
        float pxHeight = DisplayUtil.dip2px(this, (printConfig.getHeight() * 4));
        int pxDp2 = (int) getResources().getDimension(com.lanvimex.base_ui.R.dimen.dp2);
        // Left padding is dp2 when left is 0, otherwise 1.6 px per unit, so left 10 gives 16 px;
        // top is 1.6 px per unit with no minimum.
        float left = pxDp2, top = printConfig.getTop() * 1.6f;
        if (printConfig.getLeft() != 0) left = 1.6f * printConfig.getLeft();
        binding.printLabelLayout.setPadding((int) left, (int) top, pxDp2, pxDp2);
        // New layout params replace the old ones on each call, so the preview follows the latest
        // width and height.
        binding.printLabelLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams((int) pxWidth, (int) pxHeight));
    }

    private void setPrintData() {
        // The preview is rebuilt from scratch each time, with one view per checked row in dataList
        // order.
        List<PrintLabelContentInfo> printList = dataList.stream().filter(info -> info.isCheck()).collect(Collectors.toList());
        binding.printLabelLayout.removeAllViews();
        for (PrintLabelContentInfo data : printList) {
            // Barcode rows use the fixed barcode layout, and no text, spacing or font settings are
            // applied to them.
            if ("BARCODE".equals(data.getPrintType())) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.print_label_barcode, binding.printLabelLayout, false);
                binding.printLabelLayout.addView(inflate);
            } else {
                View inflate = LayoutInflater.from(this).inflate(R.layout.print_label_code, binding.printLabelLayout, false);
                AppCompatTextView tv = inflate.findViewById(R.id.print_item_label);
                AppCompatImageView iv = inflate.findViewById(R.id.print_item_code);
                String value = data.getPrintName();
                // QR code rows show only the print name beside the code image; other rows show
                // "name:value", so "Weight" with value "2.5" reads "Weight:2.5".
                if ("QRCODE".equals(data.getPrintType())) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    value += ":" + data.getValue();
                    iv.setVisibility(View.GONE);
                }
                LogUtil.e("printData-value=" + value);
                tv.setText(JsonUtils.toDBC(value));
                // spaceSize 0, 1 or 2 gives 0, 1 or 3 px of padding above and below each row.
                if (printConfig.getSpaceSize() == 0) {
                    inflate.setPadding(0, 0, 0, 0);
                } else if (printConfig.getSpaceSize() == 1) {
                    inflate.setPadding(0, 1, 0, 1);
                } else if (printConfig.getSpaceSize() == 2) {
                    inflate.setPadding(0, 3, 0, 3);
                }
                if (printConfig.isBold()) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // Size 1 is the largest (36 px) and 5 the smallest (18 px); the pixel values are
                // converted to sp because setTextSize takes sp, and negative extra spacing
                // tightens the lines at the three largest sizes.
                if (data.getFontSize() == 5) {
                    tv.setTextSize(DisplayUtil.px2sp(this, 18));
                } else if (data.getFontSize() == 4) {
                    tv.setTextSize(DisplayUtil.px2sp(this, 22));
                } else if (data.getFontSize() == 3) {
                    tv.setTextSize(DisplayUtil.px2sp(this, 26));
                    tv.setLineSpacing(-2.0f, 1.0f);
                } else if (data.getFontSize() == 2) {
                    tv.setTextSize(DisplayUtil.px2sp(this, 30));
                    tv.setLineSpacing(-4.0f, 1.0f);
                } else if (data.getFontSize() == 1) {
                    tv.setTextSize(DisplayUtil.px2sp(this, 36));
                    tv.setLineSpacing(-8.0f, 1.0f);
                }
                binding.printLabelLayout.addView(inflate);
            }
        }
        binding.printLabelLayout.requestLayout();
    }

    private void bindRadioGroupChecked() {
        binding.radioGroupSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stays 5 when radio_size_5 or any unlisted id is checked.
                int fontSize = 5;
                if (checkedId == R.id.radio_size_4) {
                    fontSize = 4;
                } else if (checkedId == R.id.radio_size_3) {
                    fontSize = 3;
                } else if (checkedId == R.id.radio_size_2) {
                    fontSize = 2;
                } else if (checkedId == R.id.radio_size_1) {
                    fontSize = 1;
                }
                printConfig.setFontSize(fontSize);
                // A global size choice overwrites each row's own font size set through the font
                // popup.
                for (PrintLabelContentInfo data : dataList) {
                    data.setFontSize(fontSize);
                }
                printEditAdapter.notifyDataSetChanged();
                setPrintData();
                viewModel.savePrintConfig(printConfig);
            }
        });

        binding.radioGroupSpacing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_spacing_0) {
                    printConfig.setSpaceSize(0);
                } else if (checkedId == R.id.radio_spacing_1) {
                    printConfig.setSpaceSize(1);
                } else if (checkedId == R.id.radio_spacing_2) {
                    printConfig.setSpaceSize(2);
                }
                setPrintData();
                viewModel.savePrintConfig(printConfig);
            }
        });
        binding.radioGroupBold.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Bold is on only when radio_bold_1 is the checked button.
                printConfig.setBold(checkedId == R.id.radio_bold_1);
                setPrintData();
                viewModel.savePrintConfig(printConfig);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        printConfig = null;
        dataList = null;
        addPrintLabelDialog = null;
    }
}
